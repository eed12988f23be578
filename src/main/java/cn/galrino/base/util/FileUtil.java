/*
 * Copies one file's bytes into another through a 1 KB buffer and closes both streams afterwards;
 * failures are printed rather than thrown, so callers get no signal that a copy failed or was
 * partial.
 */
package cn.galrino.base.util;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {
    public static void copy(File fromFile, File toFile) {
        InputStream input = null;
        OutputStream output = null;
        try {
            input = new FileInputStream(fromFile);
            output = new FileOutputStream(toFile);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Either stream may still be null if opening failed, and closeStream accepts that.
            closeStream(input);
            closeStream(output);
        }
    }

    private static void closeStream(Closeable closeable) {
        if (closeable == null) {
            return;
        }

        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
