/*
 * Runs after the delayed key click and shows or hides the system keyboard, based on the clicked
 * view's tag and the board's mode.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;

class MySoftKeyBoardKeyClickRunnable
  implements Runnable
{
  final MySoftKeyBoardDelayedKeyClick listener;
  final View view;

  MySoftKeyBoardKeyClickRunnable(MySoftKeyBoardDelayedKeyClick listener, View view)
  {
    this.listener = listener;
    this.view = view;
  }

  @Override
  @RequiresApi(api = Build.VERSION_CODES.KITKAT)
  public void run()
  {
    Object tag = this.view.getTag();
    // Null or non-String tags count as empty, and a "back" tag always hides the keyboard; for
    // example, mode 1 with tag "back" hides it.
    if (!((tag != null) && (tag instanceof String) ? (String)tag : "").equals("back")
        && ((this.listener.board.keyboardMode == 1) || (this.listener.board.keyboardMode == 2)))
    {
      this.listener.board.showSystemKeyboard();
    }
    else
    {
      this.listener.board.hideSystemKeyboard();
    }
  }
}
