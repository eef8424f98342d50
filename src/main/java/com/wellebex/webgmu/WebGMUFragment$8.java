package com.wellebex.webgmu;

class WebGMUFragment$8
  implements Runnable
{
  final WebGMUFragment fragment;
  final String result;
  
  WebGMUFragment$8(WebGMUFragment fragment, String result)
  {
    this.fragment = fragment;
    this.result = result;
  }
  
  public void run()
  {
    // For "true" the page's onPulldownRefresh handles the refresh and ends it through
    // stopPulldownRefresh; any other value reloads the WebView.
    if (this.result.equals("true")) {
      this.fragment.mWebView.loadUrl("javascript:try{LightJSBridge.onPulldownRefresh(function(){window.callnativemethod.stopPulldownRefresh();})}catch(e){console.log('no defined onPulldownRefresh() function.'); };");
    } else {
      this.fragment.mWebView.reload();
    }
  }
}
