/*
 * Converts between Bitmaps and Base64 text, fetches an image over HTTP, loads icons from the GMU
 * icon directory through GmuManager and GmuUtils.getBitmap, and captures the Activity window.
 * Methods return null or "" for null input and for the failures they catch.
 */
package com.wellebex.gmubase.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;

import com.wellebex.gmubase.manager.GmuManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** 图片：Base64 与位图互转、从网络或 GMU 图标目录读取、截屏 */
public class ImageTool {

    public static Bitmap base64ToBitmap(String base64) {
        if (base64 == null) {
            return null;
        }
        try {
            String data = base64;
            int comma = data.indexOf("base64,");
            if (comma >= 0) {
                data = data.substring(comma + "base64,".length());
            }
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            // Malformed Base64 throws IllegalArgumentException, which is caught below; valid
            // Base64 that is not an image makes decodeByteArray return null.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** PNG 编码后的 Base64（不换行） */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** JPEG 压缩（质量 60）后的 Base64 */
    public static String compressImageBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG has no alpha channel, so transparency is lost in this output.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** 同步下载图片；失败时为 null。不可在主线程调用。 */
    public static Bitmap getImageFromUrl(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading each time out after 5000 ms, and any exception, including one
            // from a null or malformed url, returns null.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            // Only status 200 is accepted; codes such as 204 or 404 return null without reading
            // the body.
            if (conn.getResponseCode() != 200) {
                return null;
            }
            InputStream in = conn.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /** GMU 图标目录中名为 name 的图标 */
    public static Bitmap getImageFromGmuIconFolder(Context context, String name) {
        if (context == null || name == null) {
            return null;
        }
        // GmuManager turns the name into a path, which is then read as a local file or else as an
        // asset.
        return GmuUtils.getBitmap(context, GmuManager.getInstance().getGMUIconDirectory(name));
    }

    /** 当前窗口内容的截图 */
    public static Bitmap getScreenShot(Activity activity) {
        if (activity == null) {
            return null;
        }
        View view = activity.getWindow().getDecorView();
        // Before the first layout the decor view has zero size and createBitmap would throw, so
        // null is returned instead.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        // ARGB_8888 uses 4 bytes per pixel, so a 1080x1920 window needs 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }
}
