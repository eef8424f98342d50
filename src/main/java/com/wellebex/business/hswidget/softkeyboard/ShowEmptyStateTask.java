/*
 * Posted by SearchResultHandler when it builds no rows: it drops the list adapter, hides the
 * result layout and shows the empty view if one is set, leaving its colour unchanged.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;

class ShowEmptyStateTask implements Runnable {
    final SearchResultHandler handler;

    ShowEmptyStateTask(SearchResultHandler handler) {
        this.handler = handler;
    }

    public void run() {
        this.handler.board.resultListView.setAdapter(null);
        this.handler.board.resultLayout.setVisibility(View.GONE);
        if (this.handler.board.emptyView != null) {
            this.handler.board.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
