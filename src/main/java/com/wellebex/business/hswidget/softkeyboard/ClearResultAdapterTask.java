/*
 * Posted by SearchResultHandler when a 3002 message carries no result, leaving the result list
 * without an adapter.
 */
package com.wellebex.business.hswidget.softkeyboard;

class ClearResultAdapterTask implements Runnable {
    final SearchResultHandler handler;

    ClearResultAdapterTask(SearchResultHandler handler) {
        this.handler = handler;
    }

    public void run() {
        this.handler.board.resultListView.setAdapter(null);
    }
}
