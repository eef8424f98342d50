/*
 * Encrypts a string with AES in CBC mode without cipher padding: the UTF-8 bytes are zero-filled
 * to a multiple of 16, encrypted with key and IV taken from the parameter config, and returned as
 * Base64 without line breaks. A null text, an unusable key or IV, or any cipher failure yields "".
 */
package com.wellebex.common.utils;

import android.util.Base64;

import com.wellebex.common.config.HsConfiguration;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128/CBC without padding (the text is zero-filled to whole blocks) for values handed to web
 * pages and the web API; key and IV are the parameters "aes_cbc_key" and "aes_cbc_iv" (16
 * characters each). The result is Base64 text; "" when no key is configured.
 */
public class AES128CBCNoPaddingCrptUtil {

    private AES128CBCNoPaddingCrptUtil() {
    }

    private static byte[] param(String key) {
        String v = HsConfiguration.getInstance().getParamConfig() == null ? ""
                : HsConfiguration.getInstance().getParamConfig().getString(key);
        byte[] b = v.getBytes(StandardCharsets.UTF_8);
        // Only a value of exactly 16 UTF-8 bytes is used; any other length, including an absent
        // config, gives null and makes encrypt return "".
        return b.length == 16 ? b : null;
    }

    public static String encrypt(String text) {
        byte[] key = param("aes_cbc_key");
        byte[] iv = param("aes_cbc_iv");
        if (text == null || key == null || iv == null) {
            return "";
        }
        try {
            byte[] plain = text.getBytes(StandardCharsets.UTF_8);
            // Rounds up to whole blocks: 20 bytes become (20+15)/16*16 = 32, the last 12 being
            // zero; 16 bytes stay 16.
            byte[] padded = Arrays.copyOf(plain, (plain.length + 15) / 16 * 16);
            Cipher c = Cipher.getInstance("AES/CBC/NoPadding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return Base64.encodeToString(c.doFinal(padded), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}
