package com.wellebex.quote.activity;

import android.widget.PopupWindow;

/**
 * Unchecks the popup toggle when its popup is dismissed, keeping the toggle in step with what is
 * shown.
 */
class MyStockDetail53ActivityClosure13 implements PopupWindow.OnDismissListener {
    final MyStockDetail53Activity activity;

    MyStockDetail53ActivityClosure13(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    public void onDismiss() {
        activity.drawBuyCheck.setChecked(false);
    }
}
