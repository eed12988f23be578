/*
 * Logs a debug message under the given tag, printing a null message as "null".
 */
package cn.galrino.base.util;

import android.util.Log;

/**
 * 日志（android.util.Log 的封装）
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg == null ? "null" : msg);
    }
}
