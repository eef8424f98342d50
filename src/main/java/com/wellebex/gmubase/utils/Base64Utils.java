/*
 * Decodes Base64 text, optionally wrapped in a data URL, and writes the raw bytes to a file path.
 */
package com.wellebex.gmubase.utils;

import android.util.Base64;

import java.io.FileOutputStream;
import java.io.IOException;

/** Base64 与文件之间的转换 */
public class Base64Utils {

    /** 把 Base64 文本（可带 "data:...;base64," 前缀）解码后写入文件 */
    public static void decodeToFile(String filePath, String base64) throws IOException {
        String data = base64;
        // Everything up to and including "base64," is dropped, so a data URL keeps only its
        // payload; text without the marker is decoded whole.
        int comma = data.indexOf("base64,");
        if (comma >= 0) {
            data = data.substring(comma + "base64,".length());
        }
        // Malformed Base64 makes decode throw IllegalArgumentException before any file is opened.
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        // FileOutputStream truncates an existing file at this path.
        FileOutputStream out = new FileOutputStream(filePath);
        try {
            out.write(bytes);
            out.flush();
        } finally {
            out.close();
        }
    }
}
