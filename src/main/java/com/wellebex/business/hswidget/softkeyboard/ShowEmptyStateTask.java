package com.wellebex.business.hswidget.softkeyboard;

class ShowEmptyStateTask implements Runnable {
    final SearchResultHandler handler;

    ShowEmptyStateTask(SearchResultHandler handler) {
        this.handler = handler;
    }

    public void run() {
        this.handler.board.resultListView.setAdapter(null);
        this.handler.board.resultLayout.setVisibility(8);
        if (this.handler.board.emptyView != null) {
            this.handler.board.emptyView.setVisibility(0);
        }
    }
}
