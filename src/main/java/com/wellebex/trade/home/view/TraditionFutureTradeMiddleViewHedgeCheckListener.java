/*
 * Keeps the hedge check box label in step with its checked state; only the label changes, and no
 * field of the view is written.
 */
package com.wellebex.trade.home.view;

import android.widget.CompoundButton;

/**
 * The hedge box reads "投机" when checked (speculation, hedge type "0") and "套保" when not
 * (hedge, type "1").
 */
class TraditionFutureTradeMiddleViewHedgeCheckListener implements CompoundButton.OnCheckedChangeListener {
    final TraditionFutureTradeMiddleView view;

    TraditionFutureTradeMiddleViewHedgeCheckListener(TraditionFutureTradeMiddleView view) {
        this.view = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        view.hedgeCheckBox.setText(isChecked ? "投机" : "套保");
    }
}
