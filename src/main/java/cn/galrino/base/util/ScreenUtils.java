/*
 * Converts dp to pixels and reads the screen width, both from the context's display metrics.
 */
package cn.galrino.base.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸相关
 */
public class ScreenUtils {

    /**
     * dp 转 px（四舍五入）
     */
    public static int dip2px(int dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }
}
