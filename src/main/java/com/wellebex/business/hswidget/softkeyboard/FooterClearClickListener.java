/*
 * Acts on the keyboard board reached through the task's handler, so it changes the board's shared
 * list view, footer, hint and history data.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;

import com.wellebex.common.config.HsConfiguration;

/**
 * Clears saved search history and removes the list footer and its rows; the hint shows again.
 */
class FooterClearClickListener implements View.OnClickListener {
    final MySoftKeyBoardShowHistoryTask task;
    
    FooterClearClickListener(final MySoftKeyBoardShowHistoryTask task) {
        super();
        this.task = task;
    }
    
    @Override
    public void onClick(final View view) {
        HsConfiguration.getInstance().getRuntimeConfig().clearSearchHistory();
        // Empties the in-memory list as well as the stored history, so the two stay in step.
        this.task.handler.board.historyData.clear();
        this.task.handler.board.resultListView.removeFooterView(this.task.handler.board.clearHistoryFooter);
        // A null adapter leaves the list with no rows to show.
        this.task.handler.board.resultListView.setAdapter(null);
        this.task.handler.board.hintLayout.setVisibility(View.VISIBLE);
    }
}
