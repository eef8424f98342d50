/*
 * Singleton that measures the screen once and scales lengths from the 1080 x 1920 design grid to
 * real pixels. Widths scale by the shorter screen side and heights by the longer. Whichever of
 * init or getInstance runs first creates the instance and fixes the measure for the rest of the
 * process. register and applyLayout only hand the view tree to UIAttrSupport.
 */
package com.ixneria.uicalulatelibrary;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * Holds the ratio between the screen and the design space (1080 x 1920) and scales sizes given in
 * design pixels. init must run once (with any context) before getInstance is used; until then the
 * ratios are 1, so sizes pass through unscaled.
 */
public class UIUtils {

    public static final float STANDARD_WIDTH = 1080f;
    public static final float STANDARD_HEIGHT = 1920f;

    private static UIUtils instance;

    private float displayMetricsWidth;
    private float displayMetricsHeight;

    /**
     * Prefers the default display from WindowManager and uses the resources' metrics only when
     * that service is missing. With a null context the metrics stay at zero, and the fallback
     * below applies.
     */
    private UIUtils(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        if (context != null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                windowManager.getDefaultDisplay().getMetrics(metrics);
            } else {
                metrics = context.getResources().getDisplayMetrics();
            }
        }
        // Portrait is assumed: the shorter side is the width.
        if (metrics.widthPixels > 0 && metrics.heightPixels > 0) {
            // min and max make a landscape reading count as portrait: 1920 x 1080 gives a width of
            // 1080 and a height of 1920.
            displayMetricsWidth = Math.min(metrics.widthPixels, metrics.heightPixels);
            displayMetricsHeight = Math.max(metrics.widthPixels, metrics.heightPixels);
        } else {
            // Used when nothing was measured; it makes both scale factors exactly 1.
            displayMetricsWidth = STANDARD_WIDTH;
            displayMetricsHeight = STANDARD_HEIGHT;
        }
    }

    /** Measures the screen once; later calls keep the first measure. */
    public static UIUtils init(Context context) {
        if (instance == null) {
            instance = new UIUtils(context);
        }
        return instance;
    }

    public static UIUtils getInstance() {
        if (instance == null) {
            instance = new UIUtils(null);
        }
        return instance;
    }

    public float getHorizontalScaleValue() {
        // Example: a screen 720 px wide gives 720 / 1080 ≈ 0.667.
        return displayMetricsWidth / STANDARD_WIDTH;
    }

    public float getVerticalScaleValue() {
        return displayMetricsHeight / STANDARD_HEIGHT;
    }

    public int scaleWidth(int width) {
        // Rounds to the nearest pixel: on that 720 px screen scaleWidth(300) = round(200.0) = 200.
        return Math.round(width * getHorizontalScaleValue());
    }

    public int scaleHeight(int height) {
        // Example: a screen 2560 px tall gives 2560 / 1920 ≈ 1.333, so scaleHeight(90) = 120.
        return Math.round(height * getVerticalScaleValue());
    }

    /** A design width in screen pixels. */
    public int getWidth(int width) {
        return scaleWidth(width);
    }

    public int getHeight(int height) {
        return scaleHeight(height);
    }

    /** Rescales every view under the activity's content root. */
    public void register(Activity activity) {
        UIAttrSupport.collectViews(activity);
    }

    /** Rescales every descendant of the given view (the view itself keeps its params). */
    public void applyLayout(View view) {
        UIAttrSupport.captureAttrs(view);
    }
}
