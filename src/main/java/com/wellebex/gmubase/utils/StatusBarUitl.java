/*
 * Turns the status bar's light mode on or off on API 23 and later; older versions and a null
 * activity are left alone.
 */
package com.wellebex.gmubase.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/** 状态栏文字颜色 */
public class StatusBarUitl {

    /**
     * @param dark true 时状态栏文字与图标为深色（用于浅色背景），false 时为浅色
     */
    public static void setStatusTextColor(boolean dark, Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Read, change, write: only the light status bar bit changes and the other system UI flags
        // are kept.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
