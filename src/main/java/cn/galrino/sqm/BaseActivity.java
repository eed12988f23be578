/*
 * Shared base for the app's screens: status bar styling in onCreate, a login gate and a delayed
 * clipboard check in onResume, runtime permission requests, and toast, dialog and loading helpers.
 * Subclasses set fullScreen before calling super.onCreate to skip the coloured status bar, set
 * needAuth to false to skip the login gate, or call disableCodeCheck to stop the clipboard check.
 * Clipboard text is parsed by MallUrlUtil, and a non-empty content value opens a SharedCodeDialog.
 * Permission requests use the codes in permissionMap, and a grant is reported back through
 * permissionGranted.
 */
package cn.galrino.sqm;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.galrino.base.util.ClipboardUtil;
import cn.galrino.base.util.MallUrlUtil;
import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.ui.fragment.SharedCodeDialog;
import cn.galrino.sqm.ui.widget.CommonDialog;
import cn.galrino.sqm.ui.widget.HLToolBar;
import cn.galrino.sqm.ui.widget.LoadingDialog;

import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Read once in onCreate, so a subclass must set it before calling super.onCreate, as
     * BaseActivityFull does.
     */
    protected boolean fullScreen = false;

    /**
     * While true, onResume sends a user with no cached UserInfoDetail to LoginActivity.
     */
    protected boolean needAuth = true;
    /**
     * Read when the delayed task runs, not when it is posted, so disableCodeCheck called within
     * that second still prevents the dialog.
     */
    protected boolean mTkWordCheck = true;

    /**
     * Created lazily and then reused, so repeated resumes do not stack dialogs.
     */
    private SharedCodeDialog mSharedCodeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!fullScreen)
            immersiveStatusBar();
    }

    protected void setUpDefaultNav(HLToolBar toolBar) {
        toolBar.builder().leftIcon(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).commit();
    }

    /**
     * On 4.4 the status bar is made translucent; on 5.0 and later that flag is cleared again and
     * replaced by layout behind the bar with the bar painted colorAccent.
     */
    private void immersiveStatusBar() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4:透明状态栏
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0:绘制系统背景
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorAccent));//设置状态栏颜色
        }
    }

    protected void disableCodeCheck() {
        mTkWordCheck = false;
    }

    /**
     * Also clears the translucent navigation flag and paints the status bar fully transparent, so
     * content laid out under it shows through.
     */
    protected void transparentStatusBar() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        View decorView = window.getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    protected void setStatusBarColor(int color) {
        Window window = getWindow();
        window.setStatusBarColor(color);
    }

    protected void init() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        //需要认证的
        if (!checkAuth() && needAuth) {
            // Reached when no user detail is cached and the screen requires auth; the return skips
            // the clipboard check.
            goLoginActivity();
            return;
        } else {
            // The check runs one second later and is skipped once the fragment manager has saved
            // state, because showing a dialog fragment after that throws IllegalStateException.
            new Handler().postDelayed(() -> {
                if (mTkWordCheck && !getSupportFragmentManager().isStateSaved())
                    checkSharedCode();
            }, 1000);
        }
    }

    /**
     * Returns true only when the clipboard parses to a non-empty content value; a null clipboard
     * returns false at once, and a null type is passed on as it is.
     */
    private boolean checkSharedCode() {
        String clipboardContent = ClipboardUtil.getClipboardContent(this);
        if (clipboardContent == null)
            return false;
        Map<String, String> map = MallUrlUtil.checkPara(clipboardContent);
        String type = map.get("type");
        String content = map.get("content");
        if (!TextUtils.isEmpty(content)) {
            //show dialog
            showSharedCodeDialog(content, type);
            return true;
        }
        return false;
    }

    protected void showSharedCodeDialog(String codeText, String type) {
        if (mSharedCodeDialog == null) {
            mSharedCodeDialog = new SharedCodeDialog();
        }
        // While the dialog is already added it keeps its current text, and the new code is
        // dropped.
        if (mSharedCodeDialog.isAdded())
            return;
        mSharedCodeDialog.setCodeText(codeText);
        mSharedCodeDialog.setType(type);
        mSharedCodeDialog.show(getSupportFragmentManager(), "SharedCodeDialog");
    }

    private void goLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * Treats the user as signed in whenever UserManager holds a non-null UserInfoDetail;
     * subclasses may override this.
     */
    protected boolean checkAuth() {
        return UserManager.getInstance().getUserInfoDetail() != null;
    }

    protected void showDialogTip(String content) {
        showDialogTip(content, null);
    }

    /**
     * Builds a non-cancelable two-button dialog; confirm calls certainListener with a null view,
     * so listeners must not use their argument, and a null listener makes confirm do nothing
     * extra.
     */
    protected void showDialogTip(String content, final View.OnClickListener certainListener) {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setDailogCancelable(false)
                .setTitle("提示")
                .setCancel("取消")
                .setConfirm("确定")
                .setContent(content)
                .setOnCertainButtonClickListener(new CommonDialog.OnCertainButtonClickListener() {
                    @Override
                    public void onCertainButtonClick() {
                        if (certainListener != null)
                            certainListener.onClick(null);
                    }
                })
                .setOnCancelClickListener(new CommonDialog.onCancelClickListener() {
                    @Override
                    public void onCancelClick() {
                    }
                })
                .show(getSupportFragmentManager(), "CommonDialog");
    }


    public <T extends Activity> T getSelfActivity() {
        return null;
    }

    private Toast toast;

    /**
     * Request codes that double as keys into permissionMap; checkPermission looks permissions up
     * by these codes.
     */
    public final static int STORAGE_PERMISSION = 0x111;
    public final static int WRITE_EXTERNAL_STORAGE = 0x112;
    static SparseArray<String> permissionMap = new SparseArray<>();

    static {
        permissionMap.put(STORAGE_PERMISSION, Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionMap.put(WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Returns true when the permission is already granted; otherwise, on API 23 and later, it
     * starts a request with permissionCode as the request code and returns false, so the caller
     * must wait for permissionGranted.
     */
    protected boolean checkPermission(int permissionCode) {
        int permission = ContextCompat.checkSelfPermission(this,
                permissionMap.get(permissionCode));

        if (permission == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{
                        permissionMap.get(permissionCode)}, permissionCode);
            }
        }
        return false;
    }

    protected void permissionGranted(int permissionCode) {

    }

    /**
     * Only the first result is inspected, which fits checkPermission requesting one permission at
     * a time; a denial produces no callback.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //回调
        if (grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionGranted(requestCode);
            }
        }
    }

    /**
     * One Toast is reused so quick successive messages replace each other instead of queuing, and
     * runOnUiThread lets network callbacks call this from any thread.
     */
    protected void showToast(final String content) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (toast == null) {
                    toast = Toast.makeText(getApplicationContext(), content, Toast.LENGTH_SHORT);
                } else {
                    toast.setText(content);
                }
                toast.show();
            }
        });

    }

    private LoadingDialog mLoadingDialog;

    /**
     * Each call creates a new dialog and overwrites the field, so hideLoading dismisses only the
     * most recent one.
     */
    public void showLoading() {
        runOnUiThread(() -> {
            mLoadingDialog = new LoadingDialog(BaseActivity.this);
            mLoadingDialog.show();
        });
    }

    public void hideLoading() {
        runOnUiThread(() -> {
            if (mLoadingDialog != null)
                mLoadingDialog.dismiss();
        });
    }

    private void showToastWhatever(final String content) {

    }

}
