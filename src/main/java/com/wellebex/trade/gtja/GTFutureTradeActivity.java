/*
 * Activity that hosts a FutureTradeView and forwards lifecycle events to it. The view is built in
 * initContentView from the intent extras. After that, resume shows it, pause hides it, destroy
 * calls onRefresh, and saveFanShouInfo hands intents to handleIntent.
 */
package com.wellebex.trade.gtja;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.utils.BaseModuleTools;
import com.wellebex.trade.home.FutureTradeView;

public class GTFutureTradeActivity extends AbstractBaseActivity {


    private FutureTradeView tradeView;

    @Override
    protected void onSetContentView(Context context, ViewGroup viewGroup) {
    }

    @Override
    protected void initContentView() {

        Bundle bundle = getIntent().getExtras();
        // Missing extras are replaced with an empty Bundle, so FutureTradeView always receives a
        // non-null bundle.
        if (bundle == null) {
            bundle = new Bundle();
        }
        // onResume, onPause, onDestroy and saveFanShouInfo all dereference tradeView, so they rely
        // on initContentView having run first.
        tradeView = new FutureTradeView(this, "1-21-31", bundle);
        this.getMainLayout().addView(tradeView.getView());
    }


    @Override
    protected void initTitleBar() {
        hideHeader();
        // On KitKat or later the activity uses immersive mode; on older versions it uses system
        // bar tinting with false.
        if (BaseModuleTools.isKitKatOrLater()) {
            setImmersiveMode(true);
        } else {
            setSystemBarTint(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        tradeView.onShow();
    }

    @Override
    protected void onPause() {
        super.onPause();
        tradeView.onHide();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tradeView.onRefresh();
    }

    @Override
    public void saveFanShouInfo(Intent intent) {
        tradeView.handleIntent(intent);
    }
}
