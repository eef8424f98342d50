/*
 * Clear-history footer action reached through an AdapterRefreshTask, whose handler leads to the
 * board that holds the history rows and the result list.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;

import com.wellebex.common.config.HsConfiguration;

/**
 * Clears history from the refresh task's footer, the same way as FooterClearClickListener.
 */
class MySoftKeyBoardFooterClearClick implements View.OnClickListener {
    final AdapterRefreshTask task;
    
    MySoftKeyBoardFooterClearClick(final AdapterRefreshTask task) {
        super();
        this.task = task;
    }
    
    @Override
    public void onClick(final View view) {
        // Stored history, in-memory rows, the footer and the adapter are all cleared together.
        HsConfiguration.getInstance().getRuntimeConfig().clearSearchHistory();
        this.task.handler.board.historyData.clear();
        // The footer is taken off the list as well, so an empty history shows no clear footer.
        this.task.handler.board.resultListView.removeFooterView(this.task.handler.board.clearHistoryFooter);
        this.task.handler.board.resultListView.setAdapter(null);
    }
}
