/*
 * Routes Base64 encoding and decoding by the static currentMode. java.util.Base64 handles "normal"
 * and any unrecognised value, and android.util.Base64 handles "android". The field is shared and
 * mutable, so a single assignment changes the behaviour for every caller, SM4Utils included.
 */
package com.wellebex.jresplus.security.gm.util;

import android.util.Base64;

public class GmBase64Util {

    /**
     * 正常使用<br>
     */
    public static final String normalMode = "normal";

    /**
     * Android使用环境<br>
     */
    public static final String androidMode = "android";

    /**
     * 当前模式<br>
     */
    public static String currentMode = normalMode;

    public static String encode(byte[] src) {
        switch (currentMode) {
            case normalMode:
                return java.util.Base64.getEncoder().encodeToString(src);
            case androidMode:
                // Base64.DEFAULT inserts line breaks into the encoded output.
                return Base64.encodeToString(src, Base64.DEFAULT);
            default:
                return java.util.Base64.getEncoder().encodeToString(src);
        }
    }

    public static byte[] decode(String src) {
        switch (currentMode) {
            case normalMode:
                // The MIME decoder skips line breaks and other non-alphabet characters.
                return java.util.Base64.getMimeDecoder().decode(src);
            case androidMode:
                return Base64.decode(src, Base64.DEFAULT);
            default:
                return java.util.Base64.getMimeDecoder().decode(src);
        }
    }

    private GmBase64Util() {
    }
}
