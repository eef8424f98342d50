/*
 * Posted by StockDataHandler for any message it does not handle, to detach the result list's
 * adapter when the list exists.
 */
package com.wellebex.business.hswidget.softkeyboard;

class ClearAdapterTask implements Runnable {
    final StockDataHandler handler;

    ClearAdapterTask(StockDataHandler handler) {
        this.handler = handler;
    }

    public void run() {
        if (this.handler.board.resultListView != null) {
            this.handler.board.resultListView.setAdapter(null);
        }
    }
}
