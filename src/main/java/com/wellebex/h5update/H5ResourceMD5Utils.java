package com.wellebex.h5update;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** H5 资源包与文本的 MD5（小写十六进制），用来校验下载的资源包 */
public class H5ResourceMD5Utils {
    private static final char[] HEX = "0123456789abcdef".toCharArray();
    private static H5ResourceMD5Utils sInstance;

    public static synchronized H5ResourceMD5Utils getInstance() {
        if (sInstance == null) {
            sInstance = new H5ResourceMD5Utils();
        }
        return sInstance;
    }

    private static MessageDigest md5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = HEX[(bytes[i] >> 4) & 0xf];
            out[i * 2 + 1] = HEX[bytes[i] & 0xf];
        }
        return new String(out);
    }

    public String getFileMD5String(File file) throws IOException {
        MessageDigest digest = md5();
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return hex(digest.digest());
    }

    public String getStringMD5(String text) {
        if (text == null) {
            text = "";
        }
        try {
            return hex(md5().digest(text.getBytes("UTF-8")));
        } catch (IOException e) {
            return hex(md5().digest(text.getBytes()));
        }
    }
}
