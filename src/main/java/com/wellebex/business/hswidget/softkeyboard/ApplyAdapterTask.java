/*
 * Posted by SearchResultHandler to install a freshly built search adapter, unless the search field
 * has been emptied meanwhile, and to paint the empty view for the current skin.
 */
package com.wellebex.business.hswidget.softkeyboard;

import com.wellebex.common.utils.ColorUtils;

class ApplyAdapterTask implements Runnable {
    final MySoftKeyBoard.MySimpleAdapter adapter;
    final SearchResultHandler handler;

    ApplyAdapterTask(SearchResultHandler handler, MySoftKeyBoard.MySimpleAdapter mySimpleAdapter) {
        this.handler = handler;
        this.adapter = mySimpleAdapter;
    }

    public void run() {
        // The field is read again at run time, so a search cleared while results were being built
        // leaves the list empty instead of showing stale rows.
        if ("".equals(this.handler.board.searchEditText.getText().toString())) {
            this.handler.board.resultListView.setAdapter(null);
        } else {
            this.handler.board.resultListView.setAdapter(this.adapter);
        }
        // Skin type 2 gets black and every other skin gets white.
        if (ColorUtils.getSkinType() == 2) {
            this.handler.board.emptyView.setBackgroundColor(-16777216);
        } else {
            this.handler.board.emptyView.setBackgroundColor(-1);
        }
    }
}
