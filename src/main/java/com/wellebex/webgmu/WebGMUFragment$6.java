package com.wellebex.webgmu;

import com.wellebex.gmubase.utils.SoftKeyboardStateWatcher;

class WebGMUFragment$6
  implements SoftKeyboardStateWatcher.SoftKeyboardStateListener
{
  final WebGMUFragment fragment;
  
  WebGMUFragment$6(WebGMUFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onSoftKeyboardClosed()
  {
    if (this.fragment.mWebView != null)
    {
      // When the keyboard closes, focus goes back to the WebView so it can receive key input.
      this.fragment.mWebView.setFocusableInTouchMode(true);
      this.fragment.mWebView.requestFocus();
    }
  }
  
  public void onSoftKeyboardOpened(int keyboardHeight) {}
}
