package com.wellebex.jresplus.security.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Key and IV for encrypting configuration values: the key comes from the key file of the type
 * (see SecurityUtils), or, when a pass phrase is given, from its SHA-256 (first 16 bytes).
 */
public class CreateSecurityUtils {

    private CreateSecurityUtils() {
    }

    public static byte[] getKey(String type, String passPhrase) {
        if (passPhrase != null && passPhrase.length() > 0) {
            try {
                byte[] d = MessageDigest.getInstance("SHA-256").digest(passPhrase.getBytes(StandardCharsets.UTF_8));
                byte[] k = new byte[16];
                System.arraycopy(d, 0, k, 0, 16);
                return k;
            } catch (Exception e) {
                return null;
            }
        }
        return SecurityUtils.getKey(type);
    }

    public static byte[] getIv(String type) {
        return SecurityUtils.getIv(type);
    }
}
