/*
 * Adapts FastKeyBoardListener for the board. setEditText writes the given field into
 * board.lastEditText, and no other method in the interface has any effect.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.widget.EditText;

/**
 * Listener that records the field to type into; the two getters always return null.
 */
class MySoftKeyBoardEditTextListener
  implements FastKeyBoardListener
{
  final MySoftKeyBoard board;

  MySoftKeyBoardEditTextListener(MySoftKeyBoard board)
  {
    this.board = board;
  }

  @Override
  public EditText getEditText()
  {
    return null;
  }

  @Override
  public String getInputText()
  {
    return null;
  }

  @Override
  public void setEditText(EditText editText)
  {
    // Stores the field on the board and marks it as set, so the board knows a target was supplied.
    this.board.lastEditText = editText;
    // This listener never resets the flag, and a null field still sets it.
    this.board.editTextSet = true;
  }
}
