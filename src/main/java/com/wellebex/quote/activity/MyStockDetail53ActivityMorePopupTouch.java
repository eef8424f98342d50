/*
 * Touch listener that closes activity.popupWindow on any touch event, whatever its action, then
 * sets the field to null, so later touches find nothing showing and do nothing.
 */
package com.wellebex.quote.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch while the popup is showing dismisses it and clears the reference; false is always
 * returned so the touch still reaches the view.
 */
class MyStockDetail53ActivityMorePopupTouch implements View.OnTouchListener {
    final MyStockDetail53Activity activity;

    MyStockDetail53ActivityMorePopupTouch(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (null != activity.popupWindow && activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
            // From here on activity.popupWindow reads null, so a new popup has to be assigned
            // before one can be shown again.
            activity.popupWindow = null;
            return false;
        }
        return false;
    }
}
