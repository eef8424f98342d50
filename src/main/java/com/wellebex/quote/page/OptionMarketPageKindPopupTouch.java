/*
 * Closes the kind dropdown when the view this listener is attached to is touched.
 */
package com.wellebex.quote.page;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that closes the kind dropdown; the popup is cleared afterwards, and false passes
 * the touch on.
 */
class OptionMarketPageKindPopupTouch implements View.OnTouchListener {
    final OptionMarketPage page;

    OptionMarketPageKindPopupTouch(OptionMarketPage page) {
        this.page = page;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (this.page.kindPopup != null && this.page.kindPopup.isShowing()) {
            this.page.kindPopup.dismiss();
            // kindPopup stays null after this until it is assigned again; the header click calls
            // showKindPopup before it uses kindPopup.
            this.page.kindPopup = null;
        }
        return false;
    }
}
