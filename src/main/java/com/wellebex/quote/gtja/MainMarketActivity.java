/*
 * Activity that hosts GTMainMarketView. It builds the view from the intent extras and adds it to
 * the main layout, hides the header, and uses immersive mode or a system bar tint depending on
 * BaseModuleTools.isKitKatOrLater. onResume, onPause and onDestroy are forwarded to the view's
 * onShow, onHide and onRefresh.
 */
package com.wellebex.quote.gtja;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.utils.BaseModuleTools;

/**
 * GTQuote模块首页的Activity
 */
public class MainMarketActivity extends AbstractBaseActivity {

    private GTMainMarketView marketView;

    @Override
    protected void initContentView() {
        Bundle bundle = getIntent().getExtras();
        // An empty bundle keeps the arguments non-null, so with no extras getMarketIndex returns
        // index 0 and applyQuotePageCode returns early.
        if (bundle == null) {
            bundle = new Bundle();
        }
        marketView = new GTMainMarketView(this, "1-21-31", bundle);
        getMainLayout().addView(marketView.getView());
    }

    @Override
    protected void initTitleBar() {
        hideHeader();
        if (BaseModuleTools.isKitKatOrLater()) {
            setImmersiveMode(true);
        } else {
            setSystemBarTint(false);
        }
    }

    @Override
    protected void onSetContentView(Context context, ViewGroup viewGroup) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        marketView.onShow();
    }

    @Override
    protected void onPause() {
        super.onPause();
        marketView.onHide();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        marketView.onRefresh();
    }
}
