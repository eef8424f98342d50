/*
 * Runs on StockDataHandler's thread to show the history list: it re-attaches the history footer,
 * sets the history adapter, wires the footer's clear click and refreshes the list.
 */
package com.wellebex.business.hswidget.softkeyboard;

class AdapterRefreshTask implements Runnable {
    final StockDataHandler handler;

    AdapterRefreshTask(StockDataHandler handler) {
        this.handler = handler;
    }

    public void run() {
        // Removing the footer before adding it keeps it from being attached twice when this task
        // runs again.
        this.handler.board.resultListView.removeFooterView(this.handler.board.historyFooterView);
        this.handler.board.resultListView.addFooterView(this.handler.board.historyFooterView);
        this.handler.board.resultListView.setAdapter(this.handler.board.historyAdapter);
        this.handler.board.historyFooterView.setOnClickListener(new MySoftKeyBoardFooterClearClick(this));
        this.handler.board.refreshListView();
    }
}
