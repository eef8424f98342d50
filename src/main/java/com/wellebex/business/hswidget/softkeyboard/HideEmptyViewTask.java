/*
 * Posted by StockSearchCallback onto listUpdateHandler, so the empty view is hidden on that
 * handler's thread once a search returns stocks.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;

class HideEmptyViewTask implements Runnable {
    final StockSearchCallback callback;

    HideEmptyViewTask(StockSearchCallback callback) {
        this.callback = callback;
    }

    public void run() {
        if (this.callback.board.emptyView != null) {
            this.callback.board.emptyView.setVisibility(View.GONE);
        }
    }
}
