/*
 * Edits the focused input, falling back to board.defaultInput, or edits board.searchEditText in
 * search input mode. The strategy pass and the deletion pass each resolve their own field. In
 * search mode the first pass can therefore act on a different field than the second. After a cut,
 * the caret is placed where the text was removed.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;
import android.widget.EditText;

import com.wellebex.business.R;

/**
 * Delete key: clears strategy labels, then removes one character or the current selection.
 */
class MySoftKeyBoardDeleteClick implements View.OnClickListener {
    final MySoftKeyBoard board;
    
    MySoftKeyBoardDeleteClick(final MySoftKeyBoard board) {
        super();
        this.board = board;
    }
    
    @Override
    public void onClick(final View view) {
        // For non-zero value types, text that does not look like a number, such as a strategy
        // label, is wiped entirely and the strategy highlights are reset.
        if (this.board.valueType != 0) {
            View input = this.board.getFocusedInput();
            if (!(input instanceof EditText)) {
                input = this.board.defaultInput;
            }
            if (input != null && input instanceof EditText) {
                final EditText editText = (EditText)input;
                // The pattern only needs a digit at the start, optionally after "-". Because ".*"
                // accepts anything after it, "12.5", "-3" and even "5abc" match, while "" and a
                // label starting with a letter do not.
                final boolean matches = editText.getText().toString().matches("-?[0-9]+.*[0-9]*");
                // Keys 15 to 19 go back to keyboard_but_b whether or not the text matched, which
                // undoes the keyboard_but_a highlight the decrement key sets.
                for (int i = 15; i < 20; ++i) {
                    if (this.board.keyButtons[i] != null) {
                        this.board.keyButtons[i].setBackgroundResource(R.drawable.keyboard_but_b);
                    }
                }
                // A strategy label is cleared as a whole
                if (!matches) {
                    editText.setText("");
                }
            }
        }
        View target = this.board.getFocusedInput();
        if (!(target instanceof EditText)) {
            target = this.board.defaultInput;
        }
        // In search input mode, deletion always applies to the search field whatever has focus.
        if (this.board.searchInputMode) {
            target = this.board.searchEditText;
        }
        // Type 3 keyboards also notify the callback, in addition to the local edit below.
        if (this.board.keyboardCallback != null && this.board.keyboardCallback.getTarget() != null && this.board.keyboardType == 3) {
            this.board.keyboardCallback.onDelete();
        }
        if (target != null && target instanceof EditText) {
            final EditText editText = (EditText)target;
            final String text = editText.getText().toString();
            int selectionStart = editText.getSelectionStart();
            int selectionEnd = editText.getSelectionEnd();
            // A caret at the start has nothing before it to delete.
            if (selectionStart == 0 && selectionEnd == 0) {
                return;
            }
            // Example: "123" with the caret at 2 gives "13" with the caret at 1. "05" with the
            // caret at 2 leaves "0", which is then cleared to an empty field.
            if (selectionStart == selectionEnd && selectionStart != 0) {
                final int caret = selectionStart - 1;
                final String remaining = text.substring(0, caret) + text.substring(selectionEnd);
                // A lone remaining "0" is cleared too, so no leading zero is left behind.
                if ("0".equals(remaining)) {
                    // No caret position is set here, since the text is now empty.
                    editText.setText("");
                }
                else {
                    editText.setText(remaining);
                    editText.setSelection(caret);
                }
                // Emptying the field in keyboard types 1 or 2 also clears the search results.
                if ("".equals(remaining) && (this.board.keyboardType == 2 || this.board.keyboardType == 1)) {
                    this.board.resultListView.setAdapter(null);
                }
            }
            else {
                // The selection ends may arrive reversed; they are ordered before cutting.
                if (selectionStart > selectionEnd) {
                    // Example: start 4 and end 1 become 1 and 4, so characters 1 to 3 are removed.
                    final int smaller = selectionEnd;
                    selectionEnd = selectionStart;
                    selectionStart = smaller;
                }
                final String remaining = text.substring(0, selectionStart) + text.substring(selectionEnd);
                editText.setText(remaining);
                editText.setSelection(selectionStart);
                // Same rule as the single-character path: an emptied field in keyboard type 1 or 2
                // drops the result list's adapter.
                if ("".equals(remaining) && (this.board.keyboardType == 2 || this.board.keyboardType == 1)) {
                    this.board.resultListView.setAdapter(null);
                }
            }
        }
    }
}
