/*
 * Click listener that waits 200 ms after each click, then lets a runnable on the board's handler
 * show or hide the system keyboard.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;

class MySoftKeyBoardDelayedKeyClick
  implements View.OnClickListener
{
  final MySoftKeyBoard board;

  MySoftKeyBoardDelayedKeyClick(MySoftKeyBoard board)
  {
    this.board = board;
  }

  @Override
  public void onClick(View view)
  {
    this.board.handler.postDelayed(new MySoftKeyBoardKeyClickRunnable(this, view), 200L);
  }
}
