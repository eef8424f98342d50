/*
 * Looks up resource ids by name in the app's own package, and hands out ids for views built in
 * code. Each lookup goes through Resources.getIdentifier, which yields 0 when no resource of that
 * name and type exists. getColor turns that 0 into a colour value of 0 instead of resolving it.
 */
package com.wellebex.gmubase.utils;

import android.content.Context;
import android.os.Build;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

/** 按名字取资源 id，以及为动态创建的 View 生成 id */
public class ResUtil {
    /**
     * Next id for the path before API 17; it starts at 1 and stays within 1..0x00FFFFFF.
     */
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    public static int getID(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public static int getAnimId(Context context, String name) {
        return context.getResources().getIdentifier(name, "anim", context.getPackageName());
    }

    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int getColorId(Context context, String name) {
        return context.getResources().getIdentifier(name, "color", context.getPackageName());
    }

    /** 名为 name 的颜色资源的颜色值；没有时为 0 */
    public static int getColor(Context context, String name) {
        int id = getColorId(context, name);
        return id == 0 ? 0 : context.getResources().getColor(id);
    }

    /** 与 View.generateViewId 相同：不与 aapt 生成的 id 冲突 */
    public static int generateId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return View.generateViewId();
        }
        // Compare-and-set retry: if another thread moved the counter between get and set, read it
        // again. At 0x00FFFFFF that value is returned and the counter wraps to 1.
        for (; ; ) {
            final int result = sNextGeneratedId.get();
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1;
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }
}
