/*
 * Toggles the keyboard between mode 0 and mode 3, shows the keyboard for the new mode and tells
 * the visibility listener that it is now visible.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;

class MySoftKeyBoardModeSwitchClick
  implements View.OnClickListener
{
  final MySoftKeyBoard board;

  MySoftKeyBoardModeSwitchClick(MySoftKeyBoard board)
  {
    this.board = board;
  }

  @Override
  public void onClick(View view)
  {
    // Mode 3 and mode 0 both move to mode 3, while every other mode moves to mode 0.
    int currentMode = this.board.keyboardMode;
    int newMode = 0;
    if (currentMode != 3)
    {
      if (this.board.keyboardMode == 0)
        newMode = 3;
      else
      {
        int mode = this.board.keyboardMode;
      }
    }
    this.board.setKeyboardMode(newMode);
    this.board.showKeyboardView();
    // Without a listener the mode still changes, and only the notification is skipped.
    if (this.board.visibilityListener != null)
      this.board.visibilityListener.onVisibilityChanged(true);
  }
}
