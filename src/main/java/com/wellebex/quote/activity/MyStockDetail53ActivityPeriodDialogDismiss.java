/*
 * Dismiss listener for the period dialog. It unchecks klineTimeCheck, passes the stored
 * default_kline_date value to showPeriodTitle and then calls updateTitle, so the title follows
 * whatever period the runtime config holds when the dialog closes.
 */
package com.wellebex.quote.activity;

import android.content.DialogInterface;

import com.wellebex.common.config.HsConfiguration;

/**
 * The K-line period dialog closed: the period button is released and the title shows the period
 * now in use.
 */
class MyStockDetail53ActivityPeriodDialogDismiss implements DialogInterface.OnDismissListener {
    final MyStockDetail53Activity activity;

    MyStockDetail53ActivityPeriodDialogDismiss(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.klineTimeCheck.setChecked(false);
        activity.showPeriodTitle(HsConfiguration.getInstance().getRuntimeConfig().getString("default_kline_date"));
        activity.updateTitle();
    }
}
