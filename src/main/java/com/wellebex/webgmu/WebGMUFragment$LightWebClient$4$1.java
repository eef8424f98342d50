package com.wellebex.webgmu;

class WebGMUFragment$LightWebClient$4$1
  implements Runnable
{
  final WebGMUFragment$LightWebClient$4 bridge;
  
  WebGMUFragment$LightWebClient$4$1(WebGMUFragment$LightWebClient$4 bridge)
  {
    this.bridge = bridge;
  }
  
  public void run()
  {
    // mErrorPage is cleared even when it is already null; clearHistory runs before the reload of
    // mUrl.
    if (this.bridge.client.fragment.mErrorPage != null)
    {
      this.bridge.client.fragment.mErrorPage.setVisibility(8);
    }
    this.bridge.client.fragment.mErrorPage = null;
    this.bridge.client.fragment.myWebViewClient.clearHistory();
    this.bridge.client.fragment.loadUrl(this.bridge.client.fragment.mUrl);
  }
}
