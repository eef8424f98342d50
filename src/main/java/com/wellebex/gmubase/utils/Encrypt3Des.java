/*
 * Encrypts and decrypts UTF-8 text with Triple DES in ECB mode with PKCS5 padding, exchanging
 * ciphertext as unwrapped Base64. Both calls rebuild the key from the two public static parts on
 * every call, so the parts must be set before use, and any later change applies from the next
 * call. Exceptions from the cipher propagate to the caller.
 */
package com.wellebex.gmubase.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * 3DES 加解密（DESede/ECB/PKCS5Padding，结果为 Base64）。密钥由两段拼成，两段各自由应用在启动时设置。
 */
public class Encrypt3Des {
    public static String sEncryptKey1 = "";
    public static String sEncryptKey2 = "";

    private static SecretKey key() throws Exception {
        byte[] raw = (sEncryptKey1 + sEncryptKey2).getBytes("UTF-8");
        // The concatenated key bytes are repeated to fill 24 bytes: a 10-byte source gives bytes
        // 0-9, then 0-9 again, then 0-3.
        byte[] keyBytes = new byte[24];
        for (int i = 0; i < keyBytes.length; i++) {
            keyBytes[i] = raw.length == 0 ? 0 : raw[i % raw.length];
        }
        return SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(keyBytes));
    }

    public static String encrypt(String plain) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key());
        return Base64.encodeToString(cipher.doFinal(plain.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    public static String decrypt(String encrypted) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key());
        return new String(cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), "UTF-8");
    }
}
