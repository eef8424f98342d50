/*
 * Reacts to each edit of the search field after it is applied: it toggles the clear button, runs
 * dot-prefixed commands, starts a search for new text, or restores the default layout when the
 * field is emptied. lastSearchText keeps the untrimmed text of the last edit and stops a repeat
 * search for the same keyword.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    final MySoftKeyBoard board;

    SearchTextWatcher(MySoftKeyBoard board) {
        this.board = board;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        String keyword = this.board.searchEditText.getText().toString().trim();
        if (keyword.length() > 0) {
            this.board.clearButton.setVisibility(View.VISIBLE);
        } else {
            this.board.clearButton.setVisibility(View.INVISIBLE);
        }
        // Text starting with a dot goes to handleCommand and is never searched; the field is
        // cleared only when the command is handled.
        if (keyword.startsWith(".")) {
            if (MySoftKeyBoard.handleCommand(this.board, keyword)) {
                // setText re-enters this method with an empty keyword, which then takes the
                // empty-field branch below.
                this.board.searchEditText.setText("");
            }
        } else if (!"".equals(keyword) && this.board.searchEnabled && !keyword.equals(this.board.lastSearchText)) {
            this.board.defaultLayout.setVisibility(View.GONE);
            // Leaving history mode and dropping the history footer before searching keeps the
            // footer off the result list.
            this.board.isShowingHistory = false;
            this.board.resultListView.removeFooterView(this.board.historyFooterView);
            this.board.lastSearchText = this.board.searchEditText.getText().toString();
            this.board.searchStock(this.board.lastSearchText);
        } else if ("".equals(keyword) && this.board.resultListView != null) {
            this.board.lastSearchText = this.board.searchEditText.getText().toString();
            this.board.defaultLayout.setVisibility(View.VISIBLE);
            // Dropping historyAdapter and the list adapter leaves an empty list under the default
            // layout.
            this.board.historyAdapter = null;
            this.board.resultListView.removeFooterView(this.board.historyFooterView);
            this.board.resultListView.setAdapter(null);
        } else {
            this.board.lastSearchText = this.board.searchEditText.getText().toString();
        }
    }
}
