/*
 * Resets the keyboard's search state when the clear button is pressed. The hint comes back, the
 * search text and result list are emptied, and the clear button is hidden. The board is then told
 * that the input was cleared.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;

import com.wellebex.business.R;

/**
 * Handles the clear button only; any other view id is ignored.
 */
class MySoftKeyBoardClearButtonClick implements View.OnClickListener {
    /**
     * Shared board whose views and adapter field this listener writes directly.
     */
    final MySoftKeyBoard board;
    
    MySoftKeyBoardClearButtonClick(final MySoftKeyBoard board) {
        super();
        this.board = board;
    }
    
    @Override
    public void onClick(final View view) {
        // The hint is shown and the result list emptied even when no search field exists, so the
        // board returns to its idle state.
        if (view.getId() == R.id.clear_button) {
            this.board.hintLayout.setVisibility(View.VISIBLE);
            if (this.board.searchEditText != null) {
                this.board.searchEditText.setText("");
                this.board.resultListView.setAdapter(null);
            }
            this.board.hintLayout.setVisibility(View.VISIBLE);
            this.board.resultListView.setAdapter(null);
            // Clearing resultAdapter as well keeps the board's stored adapter in step with the now
            // empty list.
            this.board.resultAdapter = null;
            if (this.board.clearButton != null) {
                this.board.clearButton.setVisibility(View.GONE);
            }
            // Runs last, after the field, results and clear button are reset.
            this.board.onInputCleared();
        }
    }
}
