/*
 * Lenient parsers that turn strings into numbers or booleans and return a default instead of
 * throwing. Two regex checks test digit strings, and a builder turns a comma-separated address
 * string into NetworkAddr objects in shuffled order, each with the same preset connection
 * settings.
 */
package com.wellebex.common.utils;

import android.text.TextUtils;

import com.wellebex.armo.sdk.common.config.NetworkAddr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * Description: 字符串工具类。
 */
public class StringUtils {

    /**
     * "[0-9]*" also matches the empty string; DECIMAL_PATTERN requires digits before the dot and,
     * if a dot is present, digits after it as well.
     */
    public static final Pattern DIGITS_PATTERN = Pattern.compile("[0-9]*");  // 整数
    public static final Pattern DECIMAL_PATTERN = Pattern.compile("^\\d+(\\.\\d+)?$"); // 小数

    /**
     * Accepts "0x" hex and drops any fractional part: "0x1F" gives 31 and "12.9" gives 12. null,
     * "0x", "-0x1F", ".5" or an out-of-range value give defaultValue.
     */
    public static int parseIntOrDefault(String key, int defaultValue) {
        try {
            if (key != null) {
                int result;
                if (key.toUpperCase().startsWith("0X")) {
                    result = Integer.parseInt(key.substring(2), 16);
                } else {
                    int off = key.indexOf(".");
                    if (off != -1) {
                        result = Integer.parseInt(key.substring(0, off));
                    } else {
                        result = Integer.parseInt(key);
                    }
                }
                return result;
            }
        } catch (Exception ex) {
        }

        return defaultValue;
    }

    /**
     * A null key makes parseFloat throw, which is caught, so defaultValue is returned.
     */
    public static float parseFloatOrDefault(String key, float defaultValue) {
        try {
            return Float.parseFloat(key);
        } catch (Exception e) {
        }

        return defaultValue;
    }

    public static double parseDoubleOrDefault(String key, double defaultValue) {
        try {
            return Double.parseDouble(key);
        } catch (Exception e) {
        }

        return defaultValue;
    }

    /**
     * Same rules as parseIntOrDefault, over the long range.
     */
    public static long parseLongOrDefault(String key, long defaultValue) {
        try {
            if (key != null) {
                long result;
                if (key.toUpperCase().startsWith("0X")) {
                    result = Long.parseLong(key.substring(2), 16);
                } else {
                    int off = key.indexOf(".");
                    if (off != -1) {
                        result = Long.parseLong(key.substring(0, off));
                    } else {
                        result = Long.parseLong(key);
                    }
                }
                return result;
            }
        } catch (Exception ex) {
        }

        return defaultValue;
    }

    /**
     * Only a null key yields defaultValue; any other text that is not "true" in some letter case
     * gives false.
     */
    public static boolean parseBooleanOrDefault(String key, boolean defaultValue) {
        try {
            if (key != null) {
                return Boolean.parseBoolean(key);
            }
        } catch (Exception ex) {
        }

        return defaultValue;
    }

    public static boolean isDigits(String key) {
        return DIGITS_PATTERN.matcher(key).matches();
    }

    public static boolean isDecimal(String key) {
        return DECIMAL_PATTERN.matcher(key).matches();
    }

    /**
     * Takes the entries in random order, trimming them and skipping blank ones, so " a, ,b" yields
     * two addresses in either order. Each address gets a 5000 timeout, the send and receive keys
     * from Tool and a fixed username. A null input returns null.
     */
    public static List<NetworkAddr> parseAddrList(String key) {
        if (key == null) {
            return null;
        }
        String[] addrStrs = key.split(",");
        final List<String> list = new ArrayList<String>(Arrays.asList(addrStrs));

        List<NetworkAddr> result = new ArrayList<NetworkAddr>(list.size());

        String addrStr;
        NetworkAddr addr;
        Random r = new Random(System.currentTimeMillis());
        while (list.size() > 0) {
            if (list.size() == 1) {
                addrStr = list.get(0);
            } else {
                int index = r.nextInt(list.size());
                addrStr = list.get(index);
            }

            if (!TextUtils.isEmpty(addrStr.trim())) {
                addr = new NetworkAddr(addrStr.trim());
                addr.setTimeout(5000);
                addr.setSendKey(Tool.getSendKey());
                addr.setUsername("111111");
                addr.setRecvKey(Tool.getRecvKey());
                result.add(addr);
            }

            // remove(Object) drops the first equal string, so a repeated entry such as "a,a" is
            // still added once per occurrence.
            list.remove(addrStr);
        }

        return result;
    }

    /**
     * 判断是否符合指定长度的数字
     * @param length 需要匹配的长度
     * @param str 需要验证的字符串
     * @return 是否为指定长度的数字
     */
    public static boolean matchesDigitLength(int length, String str) {
        // For length 4, "0123" matches while "123" and "12a4" do not; null or empty input returns
        // false before the regex runs.
        String regx = "^[0-9]{" + length + "}$";
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return str.matches(regx);
    }


}
