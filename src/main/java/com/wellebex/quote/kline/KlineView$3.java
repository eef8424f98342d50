/*
 * Runnable that settles a selection at the stored touch-down point. An existing nonzero
 * selectedIndex2 is cleared with a cursor reset. Otherwise, when access$13100 accepts the point,
 * selectedIndex2 is set from access$12800 of x, unless bars are visible and the point lies inside
 * the touch area. Each branch that acts ends in postRedraw.
 */
package com.wellebex.quote.kline;

class KlineView$3 implements Runnable {
    final com.wellebex.quote.kline.KlineView this$0;

    KlineView$3(com.wellebex.quote.kline.KlineView view) {
        this.this$0 = view;
    }

    @Override
    public void run() {
        if (this.this$0.selectedIndex2 != 0) {
            this.this$0.selectedIndex2 = 0;
            this.this$0.resetCursor();
            this.this$0.postRedraw();
            return;
        }
        float x = this.this$0.downX;
        float y = this.this$0.downY;
        if (com.wellebex.quote.kline.KlineView.access$13100(this.this$0, x, y)) {
            if (!this.this$0.hasVisibleBars()) {
                this.this$0.selectedIndex2 = com.wellebex.quote.kline.KlineView.access$12800(this.this$0, x);
                this.this$0.postRedraw();
            } else if (this.this$0.isInTouchArea(x, y)) {
                this.this$0.postRedraw();
            } else {
                this.this$0.selectedIndex2 = com.wellebex.quote.kline.KlineView.access$12800(this.this$0, x);
                this.this$0.postRedraw();
            }
        }
    }
}
