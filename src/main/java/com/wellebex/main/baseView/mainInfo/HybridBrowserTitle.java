/*
 * A title bar for the browser pages: on setup it inflates a fixed layout and adds it as its only
 * child, giving it a solid color background only when the "app_theme_style" setting equals "1".
 */
package com.wellebex.main.baseView.mainInfo;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.wellebex.business.home.base.HomeHeadBaseView;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.main.R;

public class HybridBrowserTitle extends HomeHeadBaseView {

    public HybridBrowserTitle(Context context) {
        super(context);
    }

    public HybridBrowserTitle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HybridBrowserTitle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        // Inflated with a null parent, so the layout's own root size attributes are ignored and
        // addView below applies default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.hybrid_browser_title_layout, null);
        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
            view.setBackgroundResource(R.color._3491f6);
        }
        addView(view);
    }

}
