/*
 * Checked-change listener for the period bar. The button text is the label. labelToPeriodName
 * turns it into the period name the K-line view selects, and periodNameToKey turns that name into
 * the value stored under default_kline_date.
 */
package com.wellebex.quote.activity;

import android.widget.CompoundButton;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.quote.kline.StockKlineView;

/**
 * A period of the horizontal K-line period bar was checked: the K-line page switches to it, the
 * title shows it and it is kept as the default period (under its short key, e.g. "5m").
 */
class MyStockDetail53ActivityPeriodBarListener implements CompoundButton.OnCheckedChangeListener {
    final MyStockDetail53Activity activity;

    MyStockDetail53ActivityPeriodBarListener(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Unchecked callbacks are ignored, so only the button being checked applies a period.
        if (!isChecked) {
            return;
        }
        String label = button.getText().toString();
        String periodName = activity.labelToPeriodName(label);
        StockKlineView view = activity.detailAdapter.getKlineView();
        // Without a built K-line view, the period is still recorded as the label, in the title and
        // as the stored default that the K-line tab later applies.
        if (view != null) {
            view.setCustomPeriod(true);
            view.selectPeriod(periodName);
        }
        activity.currentPeriodLabel = label;
        activity.updateTitle();
        HsConfiguration.getInstance().getRuntimeConfig().setValue("default_kline_date",
                activity.periodNameToKey(periodName));
    }
}
