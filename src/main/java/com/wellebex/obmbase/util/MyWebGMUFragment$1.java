/*
 * Wraps a back-key listener around the fragment: a released back key is routed to the fragment's
 * back-button handling and consumed, while every other key event passes through.
 */
package com.wellebex.obmbase.util;

import android.view.KeyEvent;
import android.view.View;

class MyWebGMUFragment$1
  implements View.OnKeyListener
{
  final MyWebGMUFragment fragment;

  MyWebGMUFragment$1(MyWebGMUFragment paramMyWebGMUFragment)
  {
    this.fragment = paramMyWebGMUFragment;
  }

  public boolean onKey(View paramView, int paramInt, KeyEvent paramKeyEvent)
  {
    // Key code 4 is KeyEvent.KEYCODE_BACK and action 1 is ACTION_UP, so only the release of the
    // back key is acted on; the press is ignored.
    if ((paramInt == 4) && (1 == paramKeyEvent.getAction()))
    {
      if (this.fragment.getHeader() != null)
        this.fragment.onBackButtonClicked(this.fragment.getHeader().getBackBtn());
      // The back key is consumed even when there is no header, so the system default back action
      // does not run.
      return true;
    }
    return false;
  }
}
