/*
 * Null-tolerant Base64 helpers: encoding gives a single line, and null input gives "" or an empty
 * array instead of an exception.
 */
package com.wellebex.common.utils;

import android.util.Base64;

/**
 * Base64 text of bytes, without line breaks.
 */
public class HSBase64 {

    private HSBase64() {
    }

    public static String encode(byte[] data) {
        return data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String encode(String text) {
        // Uses the platform default charset, which is UTF-8 on Android.
        return text == null ? "" : encode(text.getBytes());
    }

    public static byte[] decode(String text) {
        // DEFAULT decoding also accepts line breaks and padding, so it reads the output of both
        // encode methods.
        return text == null ? new byte[0] : Base64.decode(text, Base64.DEFAULT);
    }
}
