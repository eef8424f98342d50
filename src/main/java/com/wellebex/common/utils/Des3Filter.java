package com.wellebex.common.utils;

import android.util.Base64;

import com.wellebex.common.config.HsConfiguration;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Triple-DES (ECB, PKCS5 padding) of account values sent to the condition-order pages; the
 * 24-character key is the parameter "des3_key". The result is Base64 text; "" when no key is
 * configured.
 */
public class Des3Filter {

    public static final Des3Filter INSTANCE = new Des3Filter();

    private Des3Filter() {
    }

    public String encrypt(String text) {
        String k = HsConfiguration.getInstance().getParamConfig() == null ? ""
                : HsConfiguration.getInstance().getParamConfig().getString("des3_key");
        byte[] key = k.getBytes(StandardCharsets.UTF_8);
        if (text == null || key.length != 24) {
            return "";
        }
        try {
            Cipher c = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DESede"));
            return Base64.encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
        } catch (Exception e) {
            return "";
        }
    }
}
