package com.wellebex.webgmu;

class WebGMUFragment$11
  implements Runnable
{
  final WebGMUFragment fragment;
  
  WebGMUFragment$11(WebGMUFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void run()
  {
    // Hides and drops the error page before reloading, so a later retry does not touch a stale
    // view.
    if (this.fragment.mErrorPage != null)
    {
      this.fragment.mErrorPage.setVisibility(8);
      this.fragment.mErrorPage = null;
    }
    // Retries the current mUrl.
    this.fragment.loadUrl(this.fragment.mUrl);
  }
}
