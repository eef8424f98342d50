package com.wellebex.obmbase.util;

class MyWebGMUFragment$5
  implements Runnable
{
  final MyWebGMUFragment fragment;
  final String result;

  MyWebGMUFragment$5(MyWebGMUFragment paramMyWebGMUFragment, String paramString)
  {
    this.fragment = paramMyWebGMUFragment;
    this.result = paramString;
  }

  public void run()
  {
    // A "true" result hands the refresh to the page, which calls stopPulldownRefresh when it is
    // done; any other value reloads the page.
    if (this.result.equals("true"))
      this.fragment.mWebView.loadUrl("javascript:try{LightJSBridge.onPulldownRefresh(function(){window.callnativemethod.stopPulldownRefresh();})}catch(e){console.log('no defined onPulldownRefresh() function.'); };");
    else
      this.fragment.mWebView.reload();
  }
}
