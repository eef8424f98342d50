/*
 * Timer task that asks the input method service to show the soft keyboard for the board's active
 * edit text.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class MySoftKeyBoardDelayedInputTask extends TimerTask
{
  final MySoftKeyBoardPageSwitchClick listener;

  MySoftKeyBoardDelayedInputTask(MySoftKeyBoardPageSwitchClick listener)
  {
    this.listener = listener;
  }

  /**
   * activeEditText is not null-checked here, so it must be set before this runs.
   */
  @Override
  public void run()
  {
    ((InputMethodManager)this.listener.board.activeEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.listener.board.activeEditText, 0);
  }
}
