/*
 * Key listener that routes the hardware back key to the fragment's back-button handling.
 */
package com.wellebex.webgmu;

import android.view.KeyEvent;
import android.view.View;

class WebGMUFragment$3
  implements View.OnKeyListener
{
  final WebGMUFragment fragment;
  
  WebGMUFragment$3(WebGMUFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public boolean onKey(View view, int keyCode, KeyEvent event)
  {
    // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP, so only the key release is handled; it
    // is consumed even when there is no header.
    if ((keyCode == 4) && (1 == event.getAction()))
    {
      if (this.fragment.getHeader() != null) {
        this.fragment.onBackButtonClicked(this.fragment.getHeader().getBackBtn());
      }
      return true;
    }
    return false;
  }
}
