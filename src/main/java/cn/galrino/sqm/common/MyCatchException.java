/*
 * Records crashes for the whole process through a lazily created singleton. Once init installs it
 * as the default uncaught-exception handler, it logs each uncaught throwable and writes a report
 * file with the time, thread, device and stack trace. It then forwards the throwable to the
 * handler it replaced. init must run before a crash for any file to be written, because the
 * context comes from it.
 */
package cn.galrino.sqm.common;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 全局未捕获异常处理：把崩溃信息写进日志和应用私有目录 files/crash/ 下的文件，
 * 再交给原来的默认处理器（系统照常结束进程）。
 */
public class MyCatchException implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "MyCatchException";
    private static final String CRASH_DIR = "crash";

    private static MyCatchException sInstance;

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private MyCatchException() {
    }

    public static synchronized MyCatchException getInstance() {
        if (sInstance == null) {
            sInstance = new MyCatchException();
        }
        return sInstance;
    }

    /**
     * 记下当前的默认处理器并把自己设为默认处理器。Calling it again only updates the context.
     */
    public void init(Context context) {
        // The application context is kept so that a handler living as long as the process does not
        // hold on to an Activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // The identity check stops a second init from storing this handler as its own predecessor,
        // which would make uncaughtException call itself endlessly.
        if (current != this) {
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(TAG, "uncaught exception in thread " + thread.getName(), throwable);
        try {
            // Any failure while writing, unchecked ones included, is caught so that the previous
            // handler below still runs.
            saveCrashInfo(thread, throwable);
        } catch (Throwable e) {
            // 记录失败不能影响后续处理
            Log.e(TAG, "save crash info failed", e);
        }
        // With no previous handler, handling ends here after logging and writing the file.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, throwable);
        }
    }

    /**
     * 写入 files/crash/crash_yyyy-MM-dd_HH-mm-ss-SSS.log；init 之前（没有 context）不写。
     */
    private void saveCrashInfo(Thread thread, Throwable throwable) throws IOException {
        if (mContext == null) {
            return;
        }
        File dir = new File(mContext.getFilesDir(), CRASH_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        Date now = new Date();
        // Millisecond precision in the file name keeps two crashes within the same second from
        // writing to the same file.
        String time = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-SSS", Locale.US).format(now);
        File file = new File(dir, "crash_" + time + ".log");
        PrintWriter writer = new PrintWriter(new FileWriter(file));
        try {
            writer.println("time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now));
            writer.println("thread: " + thread.getName());
            writer.println("device: " + Build.BRAND + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                    + " (SDK " + Build.VERSION.SDK_INT + ")");
            writer.println();
            throwable.printStackTrace(writer);
        } finally {
            // Closing in finally flushes and releases the file even if printing the stack trace
            // throws.
            writer.close();
        }
    }
}
