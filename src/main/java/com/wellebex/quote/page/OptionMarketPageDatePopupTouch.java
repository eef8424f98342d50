/*
 * Touch listener that acts only while the page's date popup exists and is showing; otherwise it
 * changes nothing.
 */
package com.wellebex.quote.page;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that closes the date dropdown when the user touches elsewhere.
 */
class OptionMarketPageDatePopupTouch implements View.OnTouchListener {
    final OptionMarketPage page;

    OptionMarketPageDatePopupTouch(OptionMarketPage page) {
        this.page = page;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The null check covers a popup never built or already cleared by an earlier touch.
        if (this.page.datePopup != null && this.page.datePopup.isShowing()) {
            this.page.datePopup.dismiss();
            // The popup is cleared after dismissal, so it must be built again before it is shown.
            this.page.datePopup = null;
        }
        // Returning false lets the touch go on to the underlying view.
        return false;
    }
}
