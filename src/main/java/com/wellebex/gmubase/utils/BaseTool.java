/*
 * Static helpers for comparing dotted version strings, the current epoch time as text, the app's
 * version name, the device brand and a check for su binaries. compareVersion relies on parse to
 * turn each dotted segment into a number; the other methods stand alone.
 */
package com.wellebex.gmubase.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.io.File;

/** 版本比较、时间戳与设备信息 */
public class BaseTool {

    /**
     * 比较两个以点分隔的版本号。
     *
     * @return 1 表示 v1 较新，-1 表示 v2 较新，0 表示相同
     */
    public static int compareVersion(String v1, String v2) {
        if (v1 == null) v1 = "";
        if (v2 == null) v2 = "";
        // Identical strings, including two nulls (both turned into ""), return 0 without parsing.
        if (v1.equals(v2)) {
            return 0;
        }
        String[] a = v1.split("\\.");
        String[] b = v2.split("\\.");
        // The shorter version is padded with zero segments, so "1.0" and "1" compare equal, and
        // "1.10" beats "1.9" because 10 > 9.
        int n = Math.max(a.length, b.length);
        for (int i = 0; i < n; i++) {
            long x = i < a.length ? parse(a[i]) : 0;
            long y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    /**
     * Reads only the leading digits of a segment: "2b" gives 2, while "rc1" or "" gives 0, and a
     * digit run too long for a long also gives 0.
     */
    private static long parse(String part) {
        StringBuilder digits = new StringBuilder();
        for (char c : part.trim().toCharArray()) {
            if (Character.isDigit(c)) digits.append(c);
            else break;
        }
        if (digits.length() == 0) return 0;
        try {
            return Long.parseLong(digits.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 当前时间，毫秒 */
    public static String getTimeStamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String getAppVersionNumber(Context context) {
        if (context == null) return "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A missing package or versionName, or any lookup failure, yields "".
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /** 系统目录中有 su 时认为设备已 root */
    public static boolean isDeviceRoot() {
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su", "/vendor/bin/su"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
