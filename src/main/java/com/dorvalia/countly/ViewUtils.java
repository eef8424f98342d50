/*
 * Two lookups on Android views that tolerate null input: an activity's content container, and the
 * resource entry name of a view id.
 */
package com.dorvalia.countly;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

/**
 * View 查找工具：Activity 的内容区、控件 id 的资源名。
 */
public class ViewUtils {

    /**
     * Activity 的内容 FrameLayout（android.R.id.content），取不到时为 null
     */
    public static FrameLayout getContentFrame(Activity activity) {
        if (activity == null) {
            return null;
        }
        // If the content view is absent or is not a FrameLayout, null is returned instead of a
        // cast failing.
        View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return content instanceof FrameLayout ? (FrameLayout) content : null;
    }

    /**
     * 控件 id 的资源名，没有 id 或找不到资源时返回 ""
     */
    public static String getIdName(Context context, int id) {
        if (context == null || id == View.NO_ID) {
            return "";
        }
        try {
            return context.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }
}
