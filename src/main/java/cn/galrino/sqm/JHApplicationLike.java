/*
 * Holds the app-wide startup logic that Tinker's DefaultApplicationLike runs. JhTinkerApplication
 * names this class as its delegate. onCreate stores the instance for static access and then
 * initializes the user manager singleton, the crash handler and, when the "switch_log" preference
 * is on, logcat capture. Push registration happens only in the app's main process, which is
 * detected by comparing the current pid and package name against the running processes.
 */
package cn.galrino.sqm;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import cn.galrino.base.util.PreferenceUtil;
import cn.galrino.sqm.common.MyCatchException;
import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.utils.log.LogcatHelper;

import com.tencent.tinker.loader.app.DefaultApplicationLike;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

public class JHApplicationLike extends DefaultApplicationLike {

    private static JHApplicationLike sInstance;

    public JHApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before init, so getInstance already works during initialization. Calling
        // getInstance before onCreate would dereference a null sInstance.
        sInstance = this;

        init();
    }

    /**
     * 获取上下文
     */
    public static Application getInstance() {
        // Returns the real Application object wrapped by Tinker, not this delegate.
        return sInstance.getApplication();
    }

    private void init() {
        UserManager.getInstance();
        MyCatchException.getInstance().init(getApplication().getApplicationContext());

        boolean shouldOpenLog = PreferenceUtil.getPrefBoolean(getApplication(), "switch_log", false);
        if (shouldOpenLog) {
            LogcatHelper.getInstance(getApplication()).start();
        }

        if (shouldInit()) {
            registerMiPush();
        }
    }

    private void registerMiPush() {
        if (shouldInit()) {
            MiPushClient.registerPush(getApplication(), "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        }
    }
    /**
     * Returns true only when a running process has this pid and is named exactly after the
     * package. Other processes of the app use different names and get false, and an empty list
     * also gives false.
     */
    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager) getApplication().getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getApplication().getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }
}
