/*
 * A long press empties the focused text field, or the board's search field in stock mode, and in
 * stock mode also empties the stock list.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;
import android.widget.EditText;

/**
 * Long press clears the target field and returns true, so no click follows.
 */
class MySoftKeyBoardClearLongClick
  implements View.OnLongClickListener
{
  final MySoftKeyBoard board;

  MySoftKeyBoardClearLongClick(MySoftKeyBoard board)
  {
    this.board = board;
  }

  @Override
  public boolean onLongClick(View view)
  {
    View currentFocus = this.board.activity.getCurrentFocus();
    if (this.board.stockMode)
      currentFocus = this.board.editText;
    // With no focus, or with focus on a view that is not an EditText, no text is changed.
    if ((currentFocus instanceof EditText))
      ((EditText)currentFocus).setText("");
    if (this.board.stockMode)
      this.board.stockListView.setAdapter(null);
    return true;
  }
}
