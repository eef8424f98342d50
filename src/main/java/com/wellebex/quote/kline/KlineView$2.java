/*
 * Runnable that invalidates its KlineView, so running it requests a new draw pass.
 */
package com.wellebex.quote.kline;

class KlineView$2 implements Runnable {
    final com.wellebex.quote.kline.KlineView this$0;

    KlineView$2(com.wellebex.quote.kline.KlineView view) {
        this.this$0 = view;
    }

    @Override
    public void run() {
        this.this$0.invalidate();
    }
}
