/*
 * Key listener for the more popup's content. A back-key event dismisses activity.popupWindow and
 * finishes the activity; the event action is not checked, so down and up are handled alike. Any
 * other key is left unconsumed.
 */
package com.wellebex.quote.activity;

import android.view.KeyEvent;
import android.view.View;

/**
 * Key code 4 is the back key: it dismisses the popup and closes the screen, consuming the event.
 */
class MyStockDetail53ActivityMorePopupBackKey implements View.OnKeyListener {
    final MyStockDetail53Activity activity;

    MyStockDetail53ActivityMorePopupBackKey(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.popupWindow.dismiss();
            activity.finish();
            return true;
        }
        return false;
    }
}
