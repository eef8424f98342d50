/*
 * Keeps a single keyboard on screen: when the amount and price keyboard reports that it is shown
 * while the stop-loss keyboard is visible, the stop-loss keyboard is hidden. A closing event does
 * nothing.
 */
package com.wellebex.trade.home.view;

import com.wellebex.business.hswidget.softkeyboard.MySoftKeyBoard;

/**
 * Keyboard state of the amount and price keyboard: when it opens, the stop-loss keyboard is
 * closed so that two keyboards are never shown at once.
 */
class TraditionFutureTradeMiddleViewKeyBoardStatusListener implements MySoftKeyBoard.KeyBoardStatus {
    final TraditionFutureTradeMiddleView view;

    TraditionFutureTradeMiddleViewKeyBoardStatusListener(TraditionFutureTradeMiddleView view) {
        this.view = view;
    }

    @Override
    public void onStatusChanged(boolean isShow) {
        if (isShow && view.stopLossView.getNumKeyBoard().isKeyboardVisible()) {
            view.stopLossView.getNumKeyBoard().hideKeyboard();
        }
    }
}
