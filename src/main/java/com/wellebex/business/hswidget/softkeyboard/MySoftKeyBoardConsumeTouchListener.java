/*
 * Stops touches from reaching the view it is attached to. The board reference is stored but never
 * read here.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch event
class MySoftKeyBoardConsumeTouchListener implements View.OnTouchListener {
    final MySoftKeyBoard board;

    MySoftKeyBoardConsumeTouchListener(MySoftKeyBoard board)
    {
        this.board=board;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true marks every touch as handled, so none reaches the view's own handling.
        return true;
    }
}
