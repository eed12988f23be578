/*
 * Copies this process's logcat output into one file per day. The singleton chooses a SQM
 * directory, on external storage when mounted and otherwise under the app's files directory, and
 * records the process id. start() runs a LogDumper thread that executes logcat and writes each
 * non-empty line containing that id to "log_" plus the date plus ".log". stop() asks the thread to
 * end and drops it, so the next start() builds a new dumper.
 */
package cn.galrino.sqm.utils.log;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogcatHelper {
    private static LogcatHelper sInstance;
    private static String PATH_LOGCAT;
    LogDumper mLogDumper;


    private int mPId;

    /**
     * 初始化目录
     */
    private void init(Context context) {
        // Any state other than exactly MEDIA_MOUNTED, read-only mounts included, falls back to the
        // private files directory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            PATH_LOGCAT = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + "SQM";
        } else {// 如果SD卡不存在或无法使用，则使用当前应用目录
            PATH_LOGCAT = context.getFilesDir().getAbsolutePath() + File.separator + "SQM";
        }
        File file = new File(PATH_LOGCAT);
        if (!file.exists()) {
            file.mkdirs();
            Log.e("LogcatHelper", "创建文件夹");
        }
        Log.e("LogcatHelper", PATH_LOGCAT);
    }

    public static LogcatHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LogcatHelper(context);
        }

        return sInstance;
    }

    private LogcatHelper(Context context) {
        init(context);
        mPId = android.os.Process.myPid();
    }

    /**
     * 开始
     */
    public void start() {
        // A Thread can be started only once, so start() must follow a stop() before it is called
        // again; stop() clears this field so that a fresh dumper is built.
        if (mLogDumper == null) {
            mLogDumper = new LogDumper(String.valueOf(mPId), PATH_LOGCAT);
        }
        mLogDumper.start();
    }

    /**
     * 停止
     */
    public void stop() {
        if (mLogDumper != null) {
            mLogDumper.stopLogs();
            mLogDumper = null;
        }
    }

    /**
     * 获取当前日期，作为log文件名
     */
    public String getFileName() {
        // The pattern gives a four-digit year, then a two-digit month and day, joined by hyphens
        // in the default time zone, so one file name covers one calendar day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(new Date(System.currentTimeMillis()));
    }

    private class LogDumper extends Thread {

        private Process logcatProc;
        private BufferedReader mReader = null;
        private boolean mRunning = true;
        String cmds = null;
        private String mPID;
        private FileOutputStream out = null;

        public LogDumper(String pid, String dir) {
            mPID = pid;
            try {
                // Without the append flag FileOutputStream truncates, so a dumper started later on
                // the same day replaces that day's earlier log. If the open fails, out stays null
                // and run() writes nothing.
                out = new FileOutputStream(new File(dir,
                        "log_" + getFileName() + ".log"));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            /**
             *
             *  日志等级：*:v , *:d , *:i , *:w , *:e , *:f , *:s
             *
             *  显示当前mPID程序的 E和I等级的日志.
             *
             * */
            cmds = "logcat *:e *:i | grep \"(" + mPID + ")\"";

        }

        public void stopLogs() {
            mRunning = false;
        }

        @Override
        public void run() {
            try {
                logcatProc = Runtime.getRuntime().exec(cmds);
                mReader = new BufferedReader(new InputStreamReader(logcatProc.getInputStream()), 1024);
                String line;
                // mRunning is checked again after readLine() returns because the read can block. A
                // stop() during that wait drops the line instead of writing it.
                while (mRunning && (line = mReader.readLine()) != null) {
                    if (!mRunning) {
                        break;
                    }
                    if (line.length() == 0) {
                        continue;
                    }
                    // A line is kept when it contains the pid text anywhere, so with pid 4321 any
                    // line mentioning 4321 passes.
                    if (out != null && line.contains(mPID)) {
                        String s = line + "\n";
                        out.write(s.getBytes());
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs whether the loop ends, is stopped or hits an I/O error: the logcat process
                // is destroyed first, then the reader and the file are closed.
                if (logcatProc != null) {
                    logcatProc.destroy();
                    logcatProc = null;
                }
                if (mReader != null) {
                    try {
                        mReader.close();
                        mReader = null;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    out = null;
                }
            }
        }
    }
}
