/*
 * Forwards app background and foreground events to the page as LightJSBridge calls. Each call is
 * wrapped in try/catch in JavaScript, so a page without the bridge ignores it.
 */
package com.wellebex.obmbase.util;

import com.wellebex.gmubase.Interface.IAPPStateListener;

class MyWebGMUFragment$13
  implements IAPPStateListener
{
  final MyWebGMUFragment fragment;

  MyWebGMUFragment$13(MyWebGMUFragment paramMyWebGMUFragment)
  {
    this.fragment = paramMyWebGMUFragment;
  }

  public void onAPPEnterBackground()
  {
    if (this.fragment.mWebView != null)
      this.fragment.mWebView.loadUrl("javascript:try{LightJSBridge.AppDidEnterBackground();}catch(e){}");
  }

  public void onEnterForeground()
  {
    // The argument is the current time minus mResumePeriod; for example, 10000 minus 4000 sends
    // 6000.
    if (this.fragment.mWebView != null)
      this.fragment.mWebView.loadUrl("javascript:try{ LightJSBridge.AppWillEnterForeground(" + (System.currentTimeMillis() - this.fragment.mResumePeriod) + ");}catch(e){}");
  }
}
