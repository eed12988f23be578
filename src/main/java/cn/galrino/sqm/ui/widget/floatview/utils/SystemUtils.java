package cn.galrino.sqm.ui.widget.floatview.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * 悬浮窗用到的系统尺寸。
 */
public class SystemUtils {

    /**
     * Status bar height in pixels from the system dimen "status_bar_height", or 24dp when the
     * system does not define it.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return (int) (24 * resources.getDisplayMetrics().density + 0.5f);
    }
}
