/*
 * Writes display values from host.valueMap into the matching host.valueViews on each run, skipping
 * views whose text already matches or whose new value is empty. Each index has its own try block,
 * so an error on one view does not stop the rest. Unlike FutureTradeQueryRecalcTask, it takes no
 * lock and touches no animation state.
 */
package com.wellebex.trade.query;

import android.util.TypedValue;

import com.wellebex.common.utils.Tool;

class FutureTradeQueryShowValuesTask implements Runnable {
    final FutureTradeQuery host;

    FutureTradeQueryShowValuesTask(FutureTradeQuery query) {
        this.host = query;
    }

    @Override
    public void run() {
        // fieldKeys and valueViews are paired by index, so the two arrays must stay the same
        // length and order.
        for (int i = 0; i < this.host.fieldKeys.length; ++i) {
            try {
                String value = this.host.valueMap.get(this.host.fieldKeys[i]);
                // A view is rewritten only when its text changes and the new value is not empty,
                // so blank values keep the old text.
                if (!this.host.valueViews[i].getText().toString().equals(value) && !Tool.isEmptyText(value)) {
                    this.host.valueViews[i].setText(value);
                    // The size is given in dp, fitted between 16 and 14 to the value's length.
                    this.host.valueViews[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, Tool.getFitTextSize(16, 14, value));
                }
            } catch (Exception e) {
                // a failing view is skipped, the others are still updated
            }
        }

    }
}
