/*
 * Reports screen dimensions in pixels for the app's display. It chooses between the window's
 * display metrics and the physical real size, depending on whether the screen's long-to-short side
 * ratio is at least 1.97. isLongScreen computes that ratio once and caches the answer in static
 * flags. getRealWidth and getRealHeight share a two-slot cache of real sizes, one slot per
 * orientation, filled by whichever method runs first. With a null Context, real-size lookups fall
 * back to the context held by HsConfiguration, while display-metric lookups return 0; two further
 * helpers read the system navigation bar height and scan an Activity's decor view for a navigation
 * bar background.
 */
package com.wellebex.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.wellebex.common.config.HsConfiguration;

/**
 * Description: 屏幕工具类
 */

public class ScreenUtils {

    // 缓存DisplayMetrics
    private static DisplayMetrics cachedMetrics;
    // 缓存真实屏幕大小（适用于android API 17及以上）
    @NonNull
    private static volatile Point[] cachedRealSizes = new Point[2];
    /**
     * Set on the first isLongScreen call; after that longScreenCached is returned without
     * measuring again for the life of the process.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean longScreenCached = false;
    /**
     * Slot indices into cachedRealSizes: portrait uses 0, and every other orientation value,
     * including undefined, uses 1.
     */
    private static final int PORTRAIT_INDEX = 0;
    private static final int LANDSCAPE_INDEX = 1;
    /**
     * Resource entry name of the decor view child that hasNavigationBar looks for.
     */
    private static final String NAV_BAR_BACKGROUND = "navigationBarBackground";

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        // A non-null cachedMetrics takes precedence; otherwise the default display's metrics are
        // read into a new object on each call.
        if (null != cachedMetrics) {
            return cachedMetrics;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * 获取屏幕高度，如果不是长屏则获取去除系统bar以后的高度
     * @return 屏幕高度
     */
    public static int getScreenHeight(@Nullable Context context) {
        // Long screens report the physical size from getRealHeight; others report the
        // DisplayMetrics height, which the doc above says excludes the system bars.
        if (!isLongScreen()) {
            return getDisplayHeight(context);
        } else {
            return getRealHeight(context);
        }
    }

    /**
     * 返回屏幕宽度，如果不是长屏则获取去除系统bar以后的宽度
     * @return 屏幕宽度
     */
    public static int getScreenWidth(@Nullable Context context) {
        if (!isLongScreen()) {
            return getDisplayWidth(context);
        } else {
            return getRealWidth(context);
        }
    }

    /**
     * 获取屏幕的实际宽度，API 17以下返回显示宽度
     * @param context context
     * @return 屏幕宽度，单位pixel
     */
    private static int getRealWidth(Context context) {
        // Display.getRealSize exists only from API 17, so older versions fall back to the
        // DisplayMetrics width, which is 0 for a null context.
        if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return getDisplayWidth(context);
        }
        // orientationIndex 0：表示处于竖屏  1：表示处于横屏
        int orientation = context != null ? context.getResources().getConfiguration().orientation
                : HsConfiguration.getInstance().getContext().getResources().getConfiguration().orientation;
        int orientationIndex = orientation == Configuration.ORIENTATION_PORTRAIT ? PORTRAIT_INDEX : LANDSCAPE_INDEX;
        // The real size is queried at most once per orientation slot; rotating the device switches
        // slots, so portrait and landscape keep their own x and y.
        if (cachedRealSizes[orientationIndex] == null) {
            //1.开启一个WindowManager.
            WindowManager windowManager = context != null ? ((WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE)) :
                    ((WindowManager) HsConfiguration.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE));
            // Without a WindowManager nothing is cached, so a later call tries the lookup again.
            if (windowManager == null) {
                return getDisplayWidth(context);
            }
            //2.获取真实屏幕大小
            Display display = windowManager.getDefaultDisplay();
            Point realSize = new Point();
            display.getRealSize(realSize);
            cachedRealSizes[orientationIndex] = realSize;
        }
        // In the landscape slot x is the long side: a 1080x2340 panel gives 2340 here, and 1080 in
        // the portrait slot.
        return cachedRealSizes[orientationIndex].x;
    }

    /**
     * 返回当前手机是否是全面屏
     *  通过计算获得 window 的宽和高来判断是否是全面屏
     * @return true表示是全面屏,false表示非全面屏
     */
    public static boolean isLongScreen() {
        if (initialized) {
            return longScreenCached;
        }
        // The flag is set before measuring, so the early exits (API level below 21 or no
        // WindowManager) also fix the answer as false.
        initialized = true;
        longScreenCached = false;
        // 判断是否是全面屏，API level 21
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Always uses the HsConfiguration context, since this method takes no Context
            // parameter.
            WindowManager wm = (WindowManager) HsConfiguration.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
            float smallValue;
            float bigValue;
            if (null != wm) {
                Display display = wm.getDefaultDisplay();
                Point point = new Point();
                display.getRealSize(point);
                // Ordering the two sides makes the ratio independent of the current rotation.
                if (point.x < point.y) {
                    smallValue = point.x;
                    bigValue = point.y;

                } else {
                    smallValue = point.y;
                    bigValue = point.x;
                }
                // Example: 1080x2160 gives 2160/1080 = 2.0, a long screen; 1080x1920 gives about
                // 1.78, not long.
                if (bigValue / smallValue >= 1.97f) {
                    longScreenCached = true;
                }
            }
        }
        return longScreenCached;
    }

    /**
     * 获取屏幕的实际高度
     * @param context context
     * @return 屏幕高度，单位pixel
     */
    private static int getRealHeight(@Nullable Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Android版本 < 4.2，返回显示高度
            return getDisplayHeight(context);
        }
        // orientationIndex 0：表示处于竖屏  1：表示处于横屏
        int orientation = context != null ? context.getResources().getConfiguration().orientation
                : HsConfiguration.getInstance().getContext().getResources().getConfiguration().orientation;

        // Same slot choice as getRealWidth; both methods fill and read the same cached Point, so
        // whichever runs first stores the size for that orientation.
        int orientationIndex = orientation == Configuration.ORIENTATION_PORTRAIT ? PORTRAIT_INDEX : LANDSCAPE_INDEX;
        if (cachedRealSizes[orientationIndex] == null) {
            // 1.开启一个WindowManager.
            WindowManager windowManager = context != null ? ((WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE)) :
                    ((WindowManager) HsConfiguration.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE));
            if (windowManager == null) {
                return getDisplayHeight(context);
            }
            // 2.获取真实屏幕大小
            Display display = windowManager.getDefaultDisplay();
            Point realSize = new Point();
            display.getRealSize(realSize);
            cachedRealSizes[orientationIndex] = realSize;
        }
        return cachedRealSizes[orientationIndex].y;
    }

    /**
     * 获取屏幕的高度,已经不包含navigation bar high.
     * @return 屏幕高度，单位pixel
     */
    private static int getDisplayHeight(@Nullable Context context) {
        // A null context yields 0 rather than falling back to the HsConfiguration context as the
        // real-size methods do.
        if (null != context) {
            return context.getResources().getDisplayMetrics().heightPixels;
        }
        return 0;
    }

    private static int getDisplayWidth(@Nullable Context context) {
        if (null != context) {
            return context.getResources().getDisplayMetrics().widthPixels;
        }
        return 0;
    }

    /**
     * 获取底部navigation bar的高度
     *
     * @return 底部navbar的高度
     */
    public static int getNavigationBarHeight(Context context) {
        // The dimension is looked up by name in the platform "android" package; if the name is
        // absent, getIdentifier returns 0 and getDimensionPixelSize throws
        // Resources.NotFoundException.
        Resources resources = context.getResources();
        int resourceId = resources
                .getIdentifier("navigation_bar_height", "dimen", "android");
        //获取NavigationBar的高度
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    /**
     * 判断当前设备是否有控制区域（类似HTC LG这种使用 menu back等 Navigation Bar 的控制区域）
     *
     * @return true表示有，false表示没有
     */
    public static boolean hasNavigationBar(@NonNull Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        boolean hasNavigationBar = false;
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                // Children without an id are skipped because getResourceEntryName throws for
                // View.NO_ID; the first child whose entry name matches ends the scan.
                if (vp.getChildAt(i).getId() != View.NO_ID
                        && NAV_BAR_BACKGROUND.equals(activity.getResources()
                        .getResourceEntryName(vp.getChildAt(i).getId()))) {
                    hasNavigationBar = true;
                    break;
                }
            }
        }
        return hasNavigationBar;
    }
}
