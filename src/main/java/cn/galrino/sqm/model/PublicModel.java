/*
 * Saves remote pictures into the device's public Pictures folder. downloadPic starts one AsyncTask
 * per URL; each task uses Glide to fetch the image on a background thread, copies it under a
 * JH_PIC subfolder with a unique name, and asks the media scanner to index it. It then shows a
 * success or failure toast on the main thread. Tasks share only the name counter and hold the
 * Context weakly.
 */
package cn.galrino.sqm.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import cn.galrino.base.util.FileUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 一些共有业务抽象.
 */

public class PublicModel {

    /**
     * Tasks start in list order but run independently; an empty list starts none, and a null list
     * throws before any task starts.
     */
    public static void downloadPic(List<String> picUrlList, Context context) {
        for (String url : picUrlList) {
            new PicDownloadTask(url, context).execute();
        }
    }

    private static final String BASE_PICTURE_PATH = "JH_PIC";

    /**
     * Shared by all tasks so that names stay distinct within one millisecond: two saves at time t
     * become t_1.jpg and t_2.jpg.
     */
    private static final AtomicInteger NAME_COUNTER = new AtomicInteger();

    static class PicDownloadTask extends AsyncTask<Void, Integer, String> {
        /**
         * Held weakly so a pending task does not keep the Context alive; each use reads it again.
         */
        private WeakReference<Context> mContextRef;
        private String mUrl;

        PicDownloadTask(String url, Context context) {
            this.mContextRef = new WeakReference<>(context);
            mUrl = url;
        }

        /**
         * 执行异步方法
         */
        @Override
        protected String doInBackground(Void... params) {
            // A collected Context or an empty URL ends the task at once with null, which
            // onPostExecute reports as a failure only if the Context is still there.
            if (mContextRef.get() == null || TextUtils.isEmpty(mUrl)) {
                return null;
            }

            File resultFile = null;
            String savedPath = null;
            try {
                // get() blocks this worker thread until Glide has the file; SIZE_ORIGINAL keeps
                // the full-size image.
                resultFile = Glide.with(mContextRef.get())
                        .load(mUrl)
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();

                // Files land in the shared Pictures directory, under the JH_PIC subfolder.
                File mediaStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
                File savePath = new File(mediaStorageDir, BASE_PICTURE_PATH);
                if (!savePath.exists()) {
                    savePath.mkdirs();
                }
                // The file name is the current time in milliseconds plus a counter, with a .jpg suffix.
                String name = System.currentTimeMillis() + "_" + NAME_COUNTER.incrementAndGet() + ".jpg";
                File saveFile = new File(savePath, name);

                FileUtil.copy(resultFile, saveFile);
                // savedPath is set only after the copy returns, so an exception in the download or
                // copy leaves it null.
                savedPath = saveFile.getAbsolutePath();

                //相册需要添加.
                mContextRef.get().sendBroadcast(
                        new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.fromFile(new File(saveFile.getPath()))));
            } catch (Exception e) {
                // Failures are only printed. An error in the broadcast comes after savedPath is
                // set, so the save still counts as done.
                e.printStackTrace();
            }

            // The returned path is the copy in Pictures, or null when saving failed.
            return savedPath;
        }

        /**
         * 更新进度
         */
        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        /**
         * 异步方法执行完毕（返回值是doInBackground方法返回的）
         */
        @Override
        protected void onPostExecute(String result) {
            // A vanished Context skips the toast; otherwise a non-null path shows the saved
            // message and null shows the failure message.
            if (mContextRef.get() != null) {
                if (result != null) {
                    Toast.makeText(mContextRef.get(), "图片已保存", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContextRef.get(), "图片保存失败", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
