/*
 * Writes a bitmap as a PNG file under the external storage DCIM/Camera folder and returns that
 * file, or null if writing failed.
 */
package cn.galrino.base.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存工具
 */
public class PictureUtil {

    /**
     * 保存bitmap到相册
     */
    public static File saveBitmap2Gallery(Bitmap bitmap) {
        FileOutputStream out = null;
        try {
            // 首先保存图片
            File appDir = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator);
            // mkdirs also returns false when the folder already exists, so its result decides
            // nothing here.
            appDir.mkdirs();
            String fileName = "IMG-" + System.currentTimeMillis() + ".png";
            File file = new File(appDir, fileName);
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 is ignored; a false return from compress
            // falls through to null.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)) {
                return file;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.flush();
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
