/*
 * Handler that applies a k-line indicator choice carried in a message, storing the resulting index
 * and redrawing with it.
 */
package com.wellebex.quote.kline;

import android.os.Handler;
import android.os.Message;

import com.wellebex.common.config.HsConfiguration;

class KlineView$1 extends Handler {
    final com.wellebex.quote.kline.KlineView this$0;

    KlineView$1(com.wellebex.quote.kline.KlineView view) {
        this.this$0 = view;
    }

    @Override
    public void handleMessage(Message msg) {
        String indicator = msg.obj.toString();
        int index = com.wellebex.quote.kline.KlineView.access$12900(this.this$0, indicator);
        // The index is persisted as a string under key_kline_type in the runtime config.
        HsConfiguration.getInstance().getRuntimeConfig().setValue("key_kline_type", String.valueOf(index));
        this.this$0.setIndicatorIndexAndRedraw(index);
        super.handleMessage(msg);
    }
}
