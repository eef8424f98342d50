/*
 * Closes the price query popup when the view this listener is attached to is touched.
 */
package com.wellebex.quote.page;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that closes the price query popup; the popup reference is cleared, and false
 * passes the touch on.
 */
class OptionMarketPagePricePopupTouch implements View.OnTouchListener {
    final OptionMarketPage page;

    OptionMarketPagePricePopupTouch(OptionMarketPage page) {
        this.page = page;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The isShowing check skips a popup that is already dismissed, so a second touch does
        // nothing.
        if (this.page.queryPricePopup != null && this.page.queryPricePopup.isShowing()) {
            this.page.queryPricePopup.dismiss();
            this.page.queryPricePopup = null;
        }
        return false;
    }
}
