/*
 * Applies status-bar settings for a page: the content view is made to fit system windows so it
 * leaves room for the bar, and on Lollipop and later a non-zero color is painted onto the status
 * bar.
 */
package com.wellebex.gmubase.widget;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/** 页面打开时的状态栏设置 */
class SystemBarSetting {

    /**
     * @param contentView 页面的内容 View，留出状态栏的位置
     * @param color       状态栏颜色，0 表示保持主题的颜色
     */
    static void setSystemBar(Activity activity, View contentView, int color) {
        if (activity == null) {
            return;
        }
        if (contentView != null) {
            contentView.setFitsSystemWindows(true);
        }
        if (color != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor only takes effect once the window draws the system bar
            // backgrounds.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
