/*
 * Turns bytes into single-line Base64 and back. A null input gives "" or an empty array instead of
 * null, and text that is not valid Base64 makes decode throw IllegalArgumentException.
 */
package com.wellebex.crypto;

import android.util.Base64;

/**
 * Base64 text of binary data (keys, cipher text), without line breaks.
 */
public class CodecUtil {

    private CodecUtil() {
    }

    public static String encode(byte[] data) {
        return data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return text == null ? new byte[0] : Base64.decode(text, Base64.DEFAULT);
    }
}
