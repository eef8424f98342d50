/*
 * Space key listener; it uses the same static insertText as the other keys, so a space is handled
 * like any typed text.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;

/**
 * Space key: sends a single space to the board.
 */
class MySoftKeyBoardSpaceClick
  implements View.OnClickListener
{
  final MySoftKeyBoard board;

  MySoftKeyBoardSpaceClick(MySoftKeyBoard board)
  {
    this.board = board;
  }

  @Override
  public void onClick(View view)
  {
    MySoftKeyBoard.insertText(this.board, " ");
  }
}
