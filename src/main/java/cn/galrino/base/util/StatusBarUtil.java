/*
 * Switches the status bar to dark icons so they stay readable on a light background.
 */
package cn.galrino.base.util;

import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * 状态栏
 */
public class StatusBarUtil {

    /**
     * 亮色状态栏：图标和文字变为深色（Android 6.0 起），用于白色状态栏背景。
     */
    public static void setStatusBarLightMode(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            // OR-ing the flag into the current visibility keeps the flags already set on the decor
            // view; below API 23 nothing changes.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
