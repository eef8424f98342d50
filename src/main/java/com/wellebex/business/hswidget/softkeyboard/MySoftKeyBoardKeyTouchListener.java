/*
 * Reports each key's press and release to the board while leaving the key's own click handling to
 * run; other actions, such as a cancel or a move, reach neither board method.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that forwards press (action 0) and release (action 1) to the board.
 */
class MySoftKeyBoardKeyTouchListener
  implements View.OnTouchListener
{
  final MySoftKeyBoard board;

  MySoftKeyBoardKeyTouchListener(MySoftKeyBoard board)
  {
    this.board = board;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      MySoftKeyBoard.pressKey(this.board, view);
    else if (event.getAction() == MotionEvent.ACTION_UP)
      this.board.releaseTouch();
    // Returns false so the view still gets the touch as usual.
    return false;
  }
}
