/*
 * Reads the installed app's version and asks the server, through ApiService, for the latest
 * AppInfo. It then tells an HttpResponseListener whether a newer build exists. An instance holds a
 * context and can hand a downloaded APK file to the system installer.
 */
package cn.galrino.sqm.utils.upgrade;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.bean.AppInfo;
import cn.galrino.sqm.model.request.ApiError;
import cn.galrino.sqm.model.request.ApiRequest;
import cn.galrino.sqm.model.request.ApiService;
import cn.galrino.sqm.model.response.SqmResponse;

import java.io.File;

/**
 * 更新检测。
 */
public class UpdateHelper {

    /**
     * Returns 0 when the package info can't be read, so any server version of 1 or more then
     * counts as newer.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionName(Context context) {

        // Returns null, not an empty string, when the lookup fails.
        String version = null;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    public interface UpgradeCallback {
        void onResult(boolean result);
    }

    private UpdateInfoData mUpdateInfoData;

    final private String defaultPackageName = "testapp.apk";

    private static final int ALREADY_NEW = 0x1;
    private static final int SHOWUPDATE = 0x2;
    private static final int INSTALLUPDATE = 0x3;

    private Context mContext = null;
    private boolean mShowToast = false;
    private final String savePath = Environment.getExternalStorageDirectory()
            .getPath() + "/updateload";

    private File mDownloadedFile = null;

    public UpdateHelper(Context context, boolean showToast) {
        mContext = context;
        mShowToast = showToast;
        mUpdateInfoData = new UpdateInfoData();
    }

    public static void checkUpdate(Context context, final HttpResponseListener<AppInfo> listener) {
        final int versionCode = getVersionCode(context);
        // The installed code is read before the request so that the callback compares against it.
        // With 12 installed, a server code of 13 passes the AppInfo, while 12 or lower passes null
        // to mean up to date.
        ApiService.getInstance().checkVersion().enqueue(new ApiRequest.Callback<SqmResponse<AppInfo>>() {
            @Override
            public void onResponse(SqmResponse<AppInfo> response) {
                // When the response isn't successful, neither listener method is called.
                if (response.isSuccess()) {
                    if (response.getData().getVersionCode() > versionCode) {
                        listener.onSuccess(response.getData());
                    } else {
                        listener.onSuccess(null);
                    }
                }
            }

            @Override
            public void onErrorResponse(ApiError error) {
                // Errors reported by the request reach the listener only as onFailure(false).
                listener.onFailure(false);
            }
        });
    }

    public static void checkServerVersionInfo(final HttpResponseListener<AppInfo> listener) {

    }

    public void installAPK(Context context) {
        if (null == context) {
            return;
        }

        // Asks the system to open mDownloadedFile as a file Uri with the package-archive MIME
        // type; a null context returns before this point.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(mDownloadedFile),
                "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    private void installUpdate() {
        installAPK(mContext);
    }
}
