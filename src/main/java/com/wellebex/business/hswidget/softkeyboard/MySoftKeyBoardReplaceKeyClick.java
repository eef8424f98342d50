/*
 * Handles a key press by emptying the target EditText and then sending the pressed Button's label
 * through the board's shared static insertText, so the label becomes the whole content.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Key that clears the target field before typing its own label, so it replaces the content.
 */
class MySoftKeyBoardReplaceKeyClick
  implements View.OnClickListener
{
  final MySoftKeyBoard board;

  MySoftKeyBoardReplaceKeyClick(MySoftKeyBoard board)
  {
    this.board = board;
  }

  @Override
  public void onClick(View view)
  {
    View currentFocus = this.board.activity.getCurrentFocus();
    // In stock mode the board's search field is the target, whatever has focus.
    if (this.board.stockMode)
      currentFocus = this.board.editText;
    // If the focus is missing or is not an EditText, nothing is cleared, but the label is still
    // inserted.
    if ((currentFocus instanceof EditText))
      ((EditText)currentFocus).setText("");
    if (this.board.stockMode)
      this.board.stockListView.setAdapter(null);
    String text = ((Button)view).getText().toString();
    if (text != null)
      MySoftKeyBoard.insertText(this.board, text);
  }
}
