package com.wellebex.common.utils;

import android.content.Context;
import android.util.Base64;

import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Wrapping of the program's own files: logs, crash reports and version tags are written encoded
 * (URL-safe Base64, so they also do as file names), and the raw configuration resources are
 * opened through here. The raw resources of this build are plain files.
 */
public class HsEncrypt {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private HsEncrypt() {
    }

    public static byte[] encrypt(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        return Base64.encode(data, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /** Reads back what encrypt wrote. */
    public static byte[] decrypt(byte[] data) {
        return Base64.decode(data, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    public static byte[] encrypt(String text) {
        return encrypt(text == null ? new byte[0] : text.getBytes(UTF8));
    }

    public static String encode(String text) {
        return new String(encrypt(text), UTF8);
    }

    /** Opens a raw configuration resource. */
    public static InputStream openRawResource(Context context, int rawId) {
        return context.getResources().openRawResource(rawId);
    }

    public static InputStream decryptRawResource(Context context, int rawId) {
        return openRawResource(context, rawId);
    }
}
