/*
 * Runnable that switches the board's result list over to the search history. It reaches the board
 * through the StockDataHandler it was built with, and it changes views, so it has to run on the UI
 * thread.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;

/**
 * Shows history with a single clear-history footer, in place of the hint.
 */
class MySoftKeyBoardShowHistoryTask implements Runnable {
    final StockDataHandler handler;
    
    MySoftKeyBoardShowHistoryTask(final StockDataHandler handler) {
        super();
        this.handler = handler;
    }
    
    @Override
    public void run() {
        // The footer is removed before it is added again, so repeated runs never stack duplicate
        // footers.
        this.handler.board.resultListView.removeFooterView(this.handler.board.clearHistoryFooter);
        this.handler.board.resultListView.addFooterView(this.handler.board.clearHistoryFooter);
        // The adapter is set after the footer is added, so the footer is included in the list.
        this.handler.board.resultListView.setAdapter(this.handler.board.historyAdapter);
        // Each run creates a new FooterClearClickListener for this task, which replaces the
        // footer's previous listener.
        this.handler.board.clearHistoryFooter.setOnClickListener(new FooterClearClickListener(this));
        this.handler.board.hintLayout.setVisibility(View.GONE);
    }
}
