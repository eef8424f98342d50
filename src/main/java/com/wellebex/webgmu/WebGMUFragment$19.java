package com.wellebex.webgmu;

import com.wellebex.gmubase.Interface.IAPPStateListener;

class WebGMUFragment$19
  implements IAPPStateListener
{
  final WebGMUFragment fragment;
  
  WebGMUFragment$19(WebGMUFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onAPPEnterBackground()
  {
    if (this.fragment.mWebView != null) {
      this.fragment.mWebView.loadUrl("javascript:try{LightJSBridge.AppDidEnterBackground();}catch(e){}");
    }
  }
  
  public void onEnterForeground()
  {
    if (this.fragment.mWebView != null) {
      // The argument is the time in milliseconds since mResumePeriod was recorded.
      this.fragment.mWebView.loadUrl("javascript:try{ LightJSBridge.AppWillEnterForeground(" + (System.currentTimeMillis() - this.fragment.mResumePeriod) + ");}catch(e){}");
    }
  }
}
