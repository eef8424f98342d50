/*
 * Click listener that turns view id 0 into handleKeyCode(20) and id 1 into handleKeyCode(19);
 * clicks from views with any other id do nothing.
 */
package com.wellebex.quote.kline;

import android.view.View;

class KlineView$5 implements View.OnClickListener {
    final com.wellebex.quote.kline.KlineView this$0;

    KlineView$5(com.wellebex.quote.kline.KlineView view) {
        this.this$0 = view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 0:
                this.this$0.handleKeyCode(20);
                return;
            case 1:
                this.this$0.handleKeyCode(19);
                return;
            default:
                return;
        }
    }
}
