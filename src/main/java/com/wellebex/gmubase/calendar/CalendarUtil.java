/*
 * Static helpers that return the package name and the visible app label of a Context, plus a guard
 * that throws IllegalArgumentException when the Context is null.
 */
package com.wellebex.gmubase.calendar;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** 日历账户用到的应用信息 */
public class CalendarUtil {

    public static void checkContextNull(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context can not be null");
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAPPName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info == null ? null : context.getPackageManager().getApplicationLabel(info);
        // Falls back to the package name when no label can be got, so a non-null context never
        // gets null back.
        return label == null ? context.getPackageName() : label.toString();
    }
}
