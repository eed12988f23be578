/*
 * An about screen that shows the channel and version, checks for a newer build, downloads it
 * through DownloadService and installs it. init registers a local receiver for the
 * cn.galrino.sqm.BROADCAST action and starts a version check. The download button relies on a
 * newer version found by that check and, on Android 8 and later, on permission to install
 * packages. When the broadcast arrives the receiver installs Download/youkaixin.apk, but only if
 * it exists and carries this app's package name and signature set; the receiver is unregistered in
 * onDestroy.
 */
package cn.galrino.sqm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.galrino.sqm.databinding.ActivityContactBinding;
import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.bean.AppInfo;
import cn.galrino.sqm.ui.widget.HLToolBar;
import cn.galrino.sqm.utils.upgrade.UpdateHelper;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class ContactActivity extends BaseActivity implements View.OnClickListener {
    BroadcastReceiver mReceiver;
    /**
     * Request code for the unknown-sources settings screen, matched again in onActivityResult.
     */
    static final int INSTALL_PERMISSION_CODE = 1111;

    ActivityContactBinding mBinding;
    /**
     * Set by a successful version check; the download button reads its URL.
     */
    AppInfo mNewAppInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_contact);
        HLToolBar view = findViewById(R.id.toolbar);
        setSupportActionBar(view);
        setUpDefaultNav(view);
        view.builder().title("关于").commit();
        init();

    }

    @Override
    protected void init() {
        mBinding.btDownload.setOnClickListener(this);
        // Joins channel and version name with an underscore, e.g. channel "a" and version "1.0"
        // give 版本：a_1.0.
        mBinding.tvVersion.setText("版本：" + readChannelInfo() + "_" + UpdateHelper.getVersionName(this));
        mBinding.btCheckVersion.setOnClickListener(v-> autoCheckVersion());

        // Local broadcasts stay inside the app process; the sender must use this action for the
        // receiver to fire.
        IntentFilter filter = new IntentFilter("cn.galrino.sqm.BROADCAST");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        mReceiver = new DownloadReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);

        autoCheckVersion();
    }

    /**
     * Reads the UMENG_CHANNEL entry from the application meta-data; if the package lookup fails it
     * returns the initial empty string.
     */
    private String readChannelInfo() {
        ApplicationInfo appInfo = null;
        String channel = "";
        try {
            appInfo = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            channel = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        return channel;
    }

    /**
     * A non-null result means a newer build exists: the update row is shown and the info kept for
     * download, while null shows the already-latest text; a failure leaves the views as they were.
     */
    private void autoCheckVersion() {
        UpdateHelper.checkUpdate(this, new HttpResponseListener<AppInfo>() {

            @Override
            public void onSuccess(AppInfo appInfo) {
                if (appInfo != null) {
                    mBinding.llNewVersion.setVisibility(View.VISIBLE);
                    mBinding.tvNewVersionAlready.setVisibility(View.GONE);
                    mBinding.tvNewVersion.setText("有新版本:V" + appInfo.getVersionName() + "可更新");
                    mNewAppInfo = appInfo;
                } else {
                    mBinding.tvNewVersionAlready.setVisibility(View.VISIBLE);
                    mBinding.llNewVersion.setVisibility(View.GONE);
                    //显示已是最新版本
                }
            }

            @Override
            public void onFailure(Object tag) {
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v == mBinding.btDownload) {
            // Without install permission the tap only opens settings, and the user must tap again
            // after granting.
            if (!checkPermission())
                return;
            Intent intent = new Intent(this, DownloadService.class);
            Uri uri = Uri.parse(mNewAppInfo.getDownloadUrl());
            intent.setData(uri);
            startService(intent);
            showToast("开始下载最新版APP...");
        }
    }

    /**
     * Below Android 8 no check is needed and it returns true; otherwise a missing grant opens the
     * settings screen for this package and returns false.
     */
    private boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean canInstall = getPackageManager().canRequestPackageInstalls();
            if (!canInstall) {

                Uri packageUri = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        packageUri);
                startActivityForResult(intent, INSTALL_PERMISSION_CODE);
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only shows a toast; the download does not start by itself.
        if (resultCode == RESULT_OK && requestCode == INSTALL_PERMISSION_CODE) {
            showToast("已授权");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }

    private class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            //安装apk
            installApk();

        }
    }

    /**
     * Returns quietly when the file is missing or fails isSignedAsThisApp.
     */
    private void installApk() {
        File file = new File(Environment.getExternalStorageDirectory() + "/Download/youkaixin.apk");
        if (!file.exists()) {
            return;
        }
        if (!isSignedAsThisApp(file)) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // 在Boradcast中启动活动需要添加Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
            Uri uri = FileProvider.getUriForFile(this, "cn.galrino.sqm.fileprovider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
        }

        // 验证是否有可处理该Intent的应用
        if (getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
            // Started only when some activity can handle the intent, which avoids
            // ActivityNotFoundException.
            startActivity(intent);
        }

    }

    /**
     * Returns true only when the archive parses, declares this app's package name, and has the
     * same signature set as the installed app; a parse failure, an empty signature list or a
     * lookup error returns false, and comparing sets ignores order and duplicates.
     */
    private boolean isSignedAsThisApp(File file) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo self = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (self.signatures == null || self.signatures.length == 0) {
                return false;
            }
            return new HashSet<>(Arrays.asList(self.signatures))
                    .equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
