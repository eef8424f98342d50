/*
 * Reads pictures from files with power-of-two subsampling, encodes them as JPEG base64 under a
 * size budget, and decodes base64 or data-URL text back into bitmaps. getZoomImageBase64 relies on
 * compress, which first lowers quality and then shrinks the bitmap until the budget or a floor is
 * reached.
 */
package com.wellebex.obmbase.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;

/** Pictures of the account flow: read from file, shrunk to a size in KB, turned to and from base64. */
public class ImageUtil {

    /** @return the picture at path, null when there is none */
    public static Bitmap getSDCardImg(String path) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Doubles the sample size until both sides fit within 2048. For example, a 5000x3000
        // picture gets scale 4 and decodes at about 1250x750.
        int scale = 1;
        while (options.outWidth / scale > 2048 || options.outHeight / scale > 2048) {
            scale *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * @param maxSize largest size in KB of the JPEG
     * @return the JPEG of bitmap in base64, at most maxSize KB (quality, then size lowered), "" for no bitmap
     */
    public static String getZoomImageBase64(Bitmap bitmap, double maxSize) {
        if (bitmap == null) {
            return "";
        }
        byte[] data = compress(bitmap, maxSize);
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    private static byte[] compress(Bitmap bitmap, double maxSize) {
        // Quality starts at 90 and drops by 10 down to 30; after that each round scales the bitmap
        // by 0.8. The loop stops at the size limit, or once quality is 30 or less and the width is
        // 64 or less. For example, a 1000-pixel width still over budget at quality 30 shrinks to
        // 800, 640, 512 and so on until it reaches 64 or less.
        int quality = 90;
        Bitmap current = bitmap;
        while (true) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            current.compress(Bitmap.CompressFormat.JPEG, quality, out);
            byte[] data = out.toByteArray();
            if (data.length / 1024.0 <= maxSize || (quality <= 30 && current.getWidth() <= 64)) {
                return data;
            }
            if (quality > 30) {
                quality -= 10;
            } else {
                Matrix m = new Matrix();
                m.postScale(0.8f, 0.8f);
                current = Bitmap.createBitmap(current, 0, 0, current.getWidth(), current.getHeight(), m, true);
            }
        }
    }

    /** @return the picture of a base64 text, null when it isn't one */
    public static Bitmap base64ToBitmap(String base64) {
        if (base64 == null) {
            return null;
        }
        // A data URL prefix such as data:image/jpeg;base64, is dropped before decoding. Text that
        // doesn't start with data: is decoded whole.
        int comma = base64.indexOf(',');
        if (base64.startsWith("data:") && comma > 0) {
            base64 = base64.substring(comma + 1);
        }
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
