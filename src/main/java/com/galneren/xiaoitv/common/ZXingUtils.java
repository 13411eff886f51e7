/*
 * Encodes a string as a QR code with ZXing and paints it into an ARGB_8888 bitmap, one pixel per
 * matrix cell.
 */
package com.galneren.xiaoitv.common;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成
 */
public class ZXingUtils {

    /**
     * Black modules on white. The bitmap is at least width x height; a matrix that needs more
     * modules than that comes back larger. Returns null for empty content or a failed encode.
     */
    public static Bitmap createQRImage(String content, int width, int height) {
        // Zero or negative sizes are turned away here, before QRCodeWriter sees them.
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // UTF-8 makes Chinese or other non-ASCII text encode as its UTF-8 bytes. MARGIN 1
            // keeps a one-module quiet zone instead of ZXing's wider default.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Sizes come from the matrix, so the pixel array and bitmap always match what was
            // encoded.
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Row-major index: in a 300-wide matrix, cell x=5, y=2 lands at 2*300+5 = 605,
                    // which agrees with the stride w passed to setPixels.
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
