/*
 * Signing and decryption helpers built on javax.crypto. hmacSHA1 and decrypt catch every failure,
 * log it and return "", so callers cannot tell a failure from an empty result. decryptAES instead
 * throws, reading a Base64 asset and taking the AES key from the app's manifest meta-data.
 */
package com.wellebex.gmubase.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** 梁接口用到的签名与 AES 解密 */
public class EncryptUtils {

    /** HMAC-SHA1 签名，结果为 Base64 */
    public static String hmacSHA1(String data, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            // A null data or key throws NullPointerException inside the try, so that case also
            // ends in the "" result.
            mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
            return Base64.encodeToString(mac.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.e("EncryptUtils", e.getMessage());
            return "";
        }
    }

    /** AES/ECB/PKCS5Padding 解密 Base64 密文，key 为 16 个字符 */
    public static String decrypt(String encrypted, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // AES accepts only 16, 24 or 32 key bytes. Sixteen ASCII characters give a 128-bit
            // key, while non-ASCII characters take more bytes in UTF-8 and usually make init fail.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
            return new String(cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), "UTF-8");
        } catch (Exception e) {
            LogUtils.e("EncryptUtils", e.getMessage());
            return "";
        }
    }

    /**
     * 读出 assets 中名为 name 的加密文件，用 manifest 中 meta-data "LIGHT_LICENSE_KEY" 给出的密钥解密。
     *
     * @throws Exception 文件或密钥不存在、解密失败时
     */
    public static String decryptAES(String name, Context context) throws Exception {
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        // The meta-data value may be of any type; the text from its toString() is used as the key.
        Object key = info.metaData == null ? null : info.metaData.get("LIGHT_LICENSE_KEY");
        if (key == null) {
            throw new IllegalStateException("no licence key for " + name);
        }
        // A missing asset throws an IOException from open, which reaches the caller.
        InputStream in = context.getAssets().open(name);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.toString().getBytes("UTF-8"), "AES"));
        // The asset holds Base64 text. A wrong key or corrupt data makes doFinal throw, which also
        // reaches the caller.
        return new String(cipher.doFinal(Base64.decode(out.toByteArray(), Base64.DEFAULT)), "UTF-8");
    }
}
