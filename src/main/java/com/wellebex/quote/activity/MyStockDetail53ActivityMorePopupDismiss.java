/*
 * Popup dismiss listener that sets activity.moreCheck to false, so the toggle never stays checked
 * after its popup closes, whichever path closed it.
 */
package com.wellebex.quote.activity;

import android.widget.PopupWindow;

/**
 * Unchecks the settings toggle when its popup is dismissed.
 */
class MyStockDetail53ActivityMorePopupDismiss implements PopupWindow.OnDismissListener {
    final MyStockDetail53Activity activity;

    MyStockDetail53ActivityMorePopupDismiss(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    public void onDismiss() {
        activity.moreCheck.setChecked(false);
    }
}
