/*
 * Makes the window fullscreen and hides the header before the wrapped Fragment is created, then
 * opens it as the parent does.
 */
package com.wellebex.gmubase.widget;

import android.view.View;
import android.view.WindowManager;

/** 全屏（无标题栏、无状态栏）打开 Fragment 页面，如广告页 */
public class FullScreenFragmentWrapperActivity extends FragmentWrapperActivity {
    @Override
    protected void onInitPage() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (getHeader() != null) {
            getHeader().setVisibility(View.GONE);
        }
        super.onInitPage();
    }
}
