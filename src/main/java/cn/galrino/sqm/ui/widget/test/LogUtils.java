/*
 * Debug logger for touch events. It tags each log line with the event's action name and writes the
 * file and method name read from stack frame 3; frames named onInterceptTouchEvent are skipped.
 */
package cn.galrino.sqm.ui.widget.test;

import android.util.Log;
import android.view.MotionEvent;

public class LogUtils {

    public static void logD(MotionEvent motionEvent){
        String methodName = Thread.currentThread().getStackTrace()[3].getMethodName();
        String fileName = Thread.currentThread().getStackTrace()[3].getFileName();
        String tag = MotionEvent.actionToString(motionEvent.getAction());
        if (methodName.equals("onInterceptTouchEvent")) {
            return;
        }
        Log.d(tag,fileName + "-->"+methodName );
    }
}
