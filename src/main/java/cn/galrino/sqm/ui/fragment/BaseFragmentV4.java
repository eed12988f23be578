/*
 * Base fragment giving subclasses shared helpers: immersive full-screen switching, confirm
 * dialogs, a reused toast, an attachment-checked finish and a runtime permission flow. Subclasses
 * set mRootView in onCreateView, and findViewById depends on it. checkPermission maps a request
 * code to a permission name through permissionMap; when it has to ask, the system reply comes back
 * through onRequestPermissionsResult, which calls permissionGranted with the same code. The empty
 * methods init, initView, showLoading, hideLoading and permissionGranted are hooks for subclasses
 * to override.
 */
package cn.galrino.sqm.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.galrino.sqm.HomeActivity;
import cn.galrino.sqm.ui.widget.CommonDialog;

public class BaseFragmentV4 extends Fragment {

  /**
   * These two values serve both as request codes and as keys into permissionMap, so a code passed
   * to checkPermission needs a matching entry there.
   */
  public static final int STORAGE_PERMISSION = 0x111;
  public static final int WRITE_EXTERNAL_STORAGE = 0x112;
  protected static final int REQUEST_CODE_GALLERY = 0x10;
  protected static final int REQUEST_CODE_CAMERA = 0x11;

  /**
   * Static and filled once in the static block below, so every instance shares it.
   */
  static SparseArray<String> permissionMap;

  static {
    permissionMap = new SparseArray<>();
    permissionMap.put(STORAGE_PERMISSION, Manifest.permission.READ_EXTERNAL_STORAGE);
    permissionMap.put(WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
  }

  protected View mRootView;

  /**
   * Kept so repeated showToast calls update and reshow one toast rather than creating a new one
   * each time.
   */
  private Toast toast;

  protected Window getWindow() {
    return getActivity().getWindow();
  }

  /**
   * Passing true hides the status and navigation bars; false brings them back.
   */
  protected void switchFullScreen(boolean display) {
    if (display) {
      hideSystemUI();
    } else {
      showSystemUI();
    }
  }

  private void hideSystemUI() {
    // Enables regular immersive mode.
    // For "lean back" mode, remove SYSTEM_UI_FLAG_IMMERSIVE.
    // Or for "sticky immersive," replace it with SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    getWindow().getDecorView()
        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            // Set the content to appear under the system bars so that the
            // content doesn't resize when the system bars hide and show.
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // Hide navigation bar
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            // Hide the status bar.
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            // Make sure interactive elements and system bars are "visible".
            | View.SYSTEM_UI_FLAG_IMMERSIVE);
  }

  private void showSystemUI() {
    // Keeps the layout-stable and layout-behind-bars flags so content does not resize when the
    // bars return; only the hide flags are dropped.
    getWindow().getDecorView()
        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            // Set the content to appear under the system bars so that the
            // content doesn't resize when the system bars hide and show.
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
  }

  protected void goRootActivity() {
    startActivity(new Intent(getActivity(), HomeActivity.class));
  }

  /**
   * Searches only mRootView, so it works only after a subclass has assigned that field.
   */
  protected View findViewById(int viewId) {
    return mRootView.findViewById(viewId);
  }

  /**
   * Returns null here; subclasses may override it to supply a name.
   */
  public String getFragmentName() {
    return null;
  }

  protected void init() {

  }

  protected void initView() {

  }

  public void showLoading() {

  }

  public void hideLoading() {

  }

  /**
   * Both button handlers are empty, so this dialog only presents the content; the overload below
   * runs an action on confirm.
   */
  protected void showDialogTip(String content) {
    new CommonDialog().setDailogCancelable(false)
        .setTitle("提示")
        .setCancel("取消")
        .setConfirm("确定")
        .setContent(content)
        .setOnCertainButtonClickListener(new CommonDialog.OnCertainButtonClickListener() {
          @Override public void onCertainButtonClick() {

          }
        })
        .setOnCancelClickListener(new CommonDialog.onCancelClickListener() {
          @Override public void onCancelClick() {

          }
        })
        .show(getFragmentManager(), "CommonDialog");
  }

  /**
   * certainListener may be null; when set it receives a null view, so it must not depend on its
   * argument.
   */
  protected void showDialogTip(String content, final View.OnClickListener certainListener) {
    new CommonDialog().setDailogCancelable(false)
        .setTitle("提示")
        .setCancel("取消")
        .setConfirm("确定")
        .setContent(content)
        .setOnCertainButtonClickListener(new CommonDialog.OnCertainButtonClickListener() {
          @Override public void onCertainButtonClick() {
            if (certainListener != null) {
              certainListener.onClick(null);
            }
          }
        })
        .setOnCancelClickListener(new CommonDialog.onCancelClickListener() {
          @Override public void onCancelClick() {

          }
        })
        .show(getFragmentManager(), "CommonDialog");
  }

  protected void showToast(final String content) {
    // Posts to the UI thread so callers on other threads can use it; the toast is built from the
    // application context.
    getActivity().runOnUiThread(new Runnable() {
      @Override public void run() {
        if (toast == null) {
          toast = Toast.makeText(getActivity().getApplicationContext(), content, Toast.LENGTH_SHORT);
        } else {
          toast.setText(content);
        }
        toast.show();
      }
    });
  }

  /**
   * Returns true only when the permission is already granted; otherwise, on Android M and later,
   * it requests it with the code as request code and returns false, so callers should act in
   * permissionGranted. Below M nothing is requested and false is returned.
   */
  protected boolean checkPermission(int permission) {
    // 判断是否已经赋予权限
    if (ContextCompat.checkSelfPermission(getActivity(), permissionMap.get(permission))
        == PackageManager.PERMISSION_GRANTED) {
      return true;
    } else {
      // 申请授权。
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        requestPermissions(new String[] { permissionMap.get(permission) }, permission);
      }
    }
    return false;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only the first result is checked, which fits the single-permission requests built in
    // checkPermission; a denial or an empty result calls nothing.
    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      permissionGranted(requestCode);
    }
  }

  protected void permissionGranted(int requestCode) {

  }

  protected void finish() {
    // Does nothing when the fragment is not attached to an activity.
    if (isAdded()) {
      getActivity().finish();
    }
  }

}
