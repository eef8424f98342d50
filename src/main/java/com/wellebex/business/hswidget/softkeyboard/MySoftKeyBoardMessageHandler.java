/*
 * Handler bound to the looper of the thread that creates it; it holds its board but never reads
 * it, so every message gets only the default Handler handling.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.os.Handler;
import android.os.Message;

/**
 * Passes every message to the base handler; the branches on 6002 and 1215 have no effect.
 */
class MySoftKeyBoardMessageHandler extends Handler {
    final MySoftKeyBoard board;
    
    MySoftKeyBoardMessageHandler(final MySoftKeyBoard board) {
        super();
        this.board = board;
    }
    
    @Override
    public void handleMessage(final Message message) {
        if (message != null && message.what != 6002) {
            if (message.what != 1215) {
                final int what = message.what;
            }
        }
        super.handleMessage(message);
    }
}
