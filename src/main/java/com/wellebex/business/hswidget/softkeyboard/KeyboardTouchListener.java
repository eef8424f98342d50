/*
 * Touch listener that hides the board's own keyboard when its type is 1 or 2, and returns false so
 * the touched view still receives the event.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.view.MotionEvent;
import android.view.View;

class KeyboardTouchListener implements View.OnTouchListener {
    final MySoftKeyBoard board;

    KeyboardTouchListener(MySoftKeyBoard board) {
        this.board = board;
    }

    public boolean onTouch(View view, MotionEvent event) {
        if (this.board.keyboardType == 1) {
            this.board.hideSoftKeyBoard();
        } else if (this.board.keyboardType == 2) {
            this.board.hideSoftKeyBoard();
        }
        return false;
    }
}
