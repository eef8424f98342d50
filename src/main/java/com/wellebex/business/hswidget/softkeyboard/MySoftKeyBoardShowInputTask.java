/*
 * Timer task that shows the soft input for the board's edit text, then 200 ms later posts a
 * handler runnable that settles the system keyboard by mode.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

class MySoftKeyBoardShowInputTask extends TimerTask
{
  final MySoftKeyBoardShowInputClick listener;

  MySoftKeyBoardShowInputTask(MySoftKeyBoardShowInputClick listener)
  {
    this.listener = listener;
  }

  @Override
  public void run()
  {
    EditText editText = null;
    if (this.listener.board.editText != null)
      editText = this.listener.board.editText;
    // activeEditText wins over editText when both are set; when neither is set, nothing is shown
    // or posted.
    if (this.listener.board.activeEditText != null)
      editText = this.listener.board.activeEditText;
    if (editText != null)
    {
      ((InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
      this.listener.board.handler.postDelayed(new MySoftKeyBoardSystemKeyboardRunnable(this), 200L);
    }
  }
}
