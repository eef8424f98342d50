/*
 * Reads the current display metrics from the context's resources: width and height in pixels, and
 * the density factor that turns dp into px.
 */
package com.wellebex.gmubase.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/** 屏幕尺寸 */
public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
