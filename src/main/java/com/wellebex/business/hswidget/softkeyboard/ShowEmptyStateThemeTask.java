/*
 * Posted by SearchResultHandler when a search returns no stocks: it clears the list adapter, hides
 * the result layout, shows the empty view and paints it black for skin type 2 or white for any
 * other skin.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;

import com.wellebex.common.utils.ColorUtils;

class ShowEmptyStateThemeTask implements Runnable {
    final SearchResultHandler handler;

    ShowEmptyStateThemeTask(SearchResultHandler handler) {
        this.handler = handler;
    }

    public void run() {
        this.handler.board.resultListView.setAdapter(null);
        this.handler.board.resultLayout.setVisibility(View.GONE);
        if (this.handler.board.emptyView != null) {
            this.handler.board.emptyView.setVisibility(View.VISIBLE);
        }
        if (ColorUtils.getSkinType() == 2) {
            this.handler.board.emptyView.setBackgroundColor(-16777216);
        } else {
            this.handler.board.emptyView.setBackgroundColor(-1);
        }
    }
}
