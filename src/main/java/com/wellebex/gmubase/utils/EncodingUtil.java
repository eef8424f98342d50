/*
 * Produces two URL escaping styles by post-editing URLEncoder's form encoding; both use UTF-8 and
 * return "" for null.
 */
package com.wellebex.gmubase.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** 签名与网关地址用的 URL 编码 */
public class EncodingUtil {

    /** RFC 3986 百分号编码：空格为 %20，* 为 %2A，~ 不编码 */
    public static String percentEncode(String value) {
        if (value == null) {
            return "";
        }
        try {
            // URLEncoder has already turned a literal + into %2B, so only spaces become %20 here;
            // it leaves * bare and escapes ~, which the other two replacements undo.
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /** 与 JavaScript encodeURIComponent 相同的编码 */
    public static String EncodeURIComponentForRPC(String value) {
        if (value == null) {
            return "";
        }
        try {
            // encodeURIComponent leaves ! ' ( ) ~ unescaped, so their escapes are restored: "a
            // b(c)" becomes "a+b%28c%29" and then "a%20b(c)".
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("%21", "!").replace("%27", "'")
                    .replace("%28", "(").replace("%29", ")").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
