/*
 * Posted by the show-input task once the soft input was requested, this runnable shows the system
 * keyboard in modes 1 and 2 and hides it in any other mode.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.os.Build;
import android.support.annotation.RequiresApi;

class MySoftKeyBoardSystemKeyboardRunnable
  implements Runnable
{
  final MySoftKeyBoardShowInputTask task;

  MySoftKeyBoardSystemKeyboardRunnable(MySoftKeyBoardShowInputTask task)
  {
    this.task = task;
  }

  @Override
  @RequiresApi(api = Build.VERSION_CODES.KITKAT)
  public void run()
  {
    if ((this.task.listener.board.keyboardMode != 1) && (this.task.listener.board.keyboardMode != 2))
    {
      this.task.listener.board.hideSystemKeyboard();
    }
    else
    {
      this.task.listener.board.showSystemKeyboard();
    }
  }
}
