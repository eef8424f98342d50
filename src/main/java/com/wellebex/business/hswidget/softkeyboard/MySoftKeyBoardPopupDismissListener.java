/*
 * Passes the dismissal of the keyboard's popup window to the board, which does all the handling in
 * onPopupDismissed.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.PopupWindow;

//消失时的处理
class MySoftKeyBoardPopupDismissListener implements PopupWindow.OnDismissListener {
    /**
     * Keeps the keyboard that owns the popup, so the dismissal can be handed back to it.
     */
    final MySoftKeyBoard board;

    MySoftKeyBoardPopupDismissListener(MySoftKeyBoard board)
    {
        this.board=board;
    }
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onDismiss() {
        // Runs on every dismissal, whatever closed the popup.
        board.onPopupDismissed();
    }
}
