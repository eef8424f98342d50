/*
 * Defers the work to a MySoftKeyBoardShowInputTask that receives this listener and reaches the
 * board through its board field; Timer runs that task on its own background thread.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;

import java.util.Timer;

/**
 * Click listener that asks for the soft input 200 ms later, unless it is already shown.
 */
class MySoftKeyBoardShowInputClick
  implements View.OnClickListener
{
  final MySoftKeyBoard board;

  MySoftKeyBoardShowInputClick(MySoftKeyBoard board)
  {
    this.board = board;
  }

  @Override
  public void onClick(View view)
  {
    if (!this.board.softInputShown)
    {
      Timer timer = new Timer();
      // Each click makes a new Timer, and nothing here cancels it.
      timer.schedule(new MySoftKeyBoardShowInputTask(this), 200L);
    }
  }
}
