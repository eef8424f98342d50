package com.wellebex.business.hswidget.softkeyboard;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.wellebex.common.utils.ColorUtils;

class ListUpdateHandler extends Handler {
    final MySoftKeyBoard board;

    ListUpdateHandler(MySoftKeyBoard board) {
        this.board = board;
    }

    /**
     * Runs on the thread that owns the handler, where the list views can be updated.
     */
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 11:
                this.board.resultListView.setAdapter(null);
                this.board.resultLayout.setVisibility(View.GONE);
                if (this.board.emptyView != null) {
                    this.board.emptyView.setVisibility(View.VISIBLE);
                }
                if (this.board.emptyView == null) {
                    return;
                }
                // Skin type 2 gets an opaque black background, and every other skin gets white.
                // This runs only when the empty view is set.
                if (ColorUtils.getSkinType() == 2) {
                    this.board.emptyView.setBackgroundColor(-16777216);
                    return;
                } else {
                    this.board.emptyView.setBackgroundColor(-1);
                    return;
                }
            case 22:
                // An empty search field clears the list; otherwise the search adapter is set.
                if ("".equals(this.board.searchEditText.getText().toString())) {
                    this.board.resultListView.setAdapter(null);
                    return;
                } else {
                    this.board.resultListView.setAdapter(this.board.searchAdapter);
                    return;
                }
            default:
                return;
        }
    }
}
