/*
 * Popup dismiss listener that clears activity.drawBuyCheck, so whatever closes the popup, the
 * toggle reads unchecked afterwards.
 */
package com.wellebex.quote.activity;

import android.widget.PopupWindow;

/**
 * Unchecks the popup toggle when its popup is dismissed, keeping the toggle in step with what is
 * shown.
 */
class MyStockDetail53ActivityDrawPanelDismiss implements PopupWindow.OnDismissListener {
    final MyStockDetail53Activity activity;

    MyStockDetail53ActivityDrawPanelDismiss(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    public void onDismiss() {
        activity.drawBuyCheck.setChecked(false);
    }
}
