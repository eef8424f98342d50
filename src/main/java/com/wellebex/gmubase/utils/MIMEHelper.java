/*
 * Maps a file name or URL to a MIME type by its extension. It checks a fixed table built once in
 * the private constructor and falls back to Android's MimeTypeMap for extensions the table lacks.
 */
package com.wellebex.gmubase.utils;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.util.HashMap;
import java.util.Map;

/** 由文件名或地址的扩展名得出 MIME 类型 */
public class MIMEHelper {
    private static final MIMEHelper sInstance = new MIMEHelper();
    private final Map<String, String> mTypes = new HashMap<String, String>();

    private MIMEHelper() {
        mTypes.put("html", "text/html");
        mTypes.put("htm", "text/html");
        mTypes.put("js", "application/javascript");
        mTypes.put("css", "text/css");
        mTypes.put("json", "application/json");
        mTypes.put("png", "image/png");
        mTypes.put("jpg", "image/jpeg");
        mTypes.put("jpeg", "image/jpeg");
        mTypes.put("gif", "image/gif");
        mTypes.put("svg", "image/svg+xml");
        mTypes.put("webp", "image/webp");
        mTypes.put("ico", "image/x-icon");
        mTypes.put("woff", "font/woff");
        mTypes.put("woff2", "font/woff2");
        mTypes.put("ttf", "font/ttf");
        mTypes.put("txt", "text/plain");
        mTypes.put("xml", "text/xml");
        mTypes.put("mp3", "audio/mpeg");
        mTypes.put("mp4", "video/mp4");
        mTypes.put("pdf", "application/pdf");
    }

    public static MIMEHelper getInstance() {
        return sInstance;
    }

    public String getMimeType(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String path = url;
        int cut = path.indexOf('?');
        // The query and fragment are cut off first: "a/b.JS?v=2#top" becomes "a/b.JS", giving the
        // extension "js" and application/javascript.
        if (cut >= 0) path = path.substring(0, cut);
        cut = path.indexOf('#');
        if (cut >= 0) path = path.substring(0, cut);
        // The last dot anywhere in the remaining string is taken, so a dotted host with an
        // extension-less path gives text like "com/page", which matches nothing.
        int dot = path.lastIndexOf('.');
        // No dot, or a trailing dot, returns null.
        if (dot < 0 || dot == path.length() - 1) {
            return null;
        }
        String ext = path.substring(dot + 1).toLowerCase();
        String type = mTypes.get(ext);
        if (type == null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        }
        return type;
    }
}
