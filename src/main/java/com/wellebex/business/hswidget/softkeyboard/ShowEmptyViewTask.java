/*
 * Makes the result layout visible; StockSearchCallback posts it right after HideEmptyViewTask when
 * a search returns stocks.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;

class ShowEmptyViewTask implements Runnable {
    final StockSearchCallback callback;

    ShowEmptyViewTask(StockSearchCallback callback) {
        this.callback = callback;
    }

    public void run() {
        this.callback.board.resultLayout.setVisibility(View.VISIBLE);
    }
}
