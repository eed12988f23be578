/*
 * Encodes text as a QR code with ZXing and paints the resulting bit matrix into a black-and-white
 * ARGB bitmap, one pixel per matrix cell.
 */
package cn.galrino.base.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成（ZXing core 编码）
 */
public class QRCodeUtil {

    /**
     * 生成 width x height 的黑白二维码图片，UTF-8 编码、纠错等级 H、边距 1 格；
     * 内容为空、尺寸不合法或编码失败时返回 null。
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height) {
        // Empty text or a non-positive size returns null before ZXing is called, so a bad request
        // never builds a matrix.
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Level H lets roughly 30% of the code be damaged and still scan, at the cost of a denser
        // pattern.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A margin of 1 keeps a one-module quiet zone instead of ZXing's wider default border.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        // 内容太长时 ZXing 给出的矩阵会大于请求的尺寸，此时按矩阵尺寸出图，不裁掉码
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Pixels are stored row by row, so cell (x, y) lands at y * w + x; for example, x
                // = 3, y = 2 in a 100-wide matrix is index 203.
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The stride w matches the row length used to fill the array, so rows are copied without
        // gaps or overlap.
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
