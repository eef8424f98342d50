/*
 * Click listener that closes the system soft keyboard, passing the search field's window token so
 * the input method manager targets the window that holds that field.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardOnClickListener implements View.OnClickListener {
    final MySoftKeyBoard board;

    HideKeyboardOnClickListener(MySoftKeyBoard board) {
        this.board = board;
    }

    public void onClick(View v) {
        InputMethodManager m = (InputMethodManager) this.board.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        m.hideSoftInputFromWindow(this.board.searchEditText.getWindowToken(), 0);
    }
}
