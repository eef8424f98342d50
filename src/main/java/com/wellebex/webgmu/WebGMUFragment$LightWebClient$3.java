/*
 * Chrome client that copies each received page title into the fragment's title and its GMU config,
 * but only when the fragment is a page without a custom title.
 */
package com.wellebex.webgmu;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebGMUFragment$LightWebClient$3
  extends WebChromeClient
{
  final WebGMUFragment.LightWebClient client;
  
  WebGMUFragment$LightWebClient$3(WebGMUFragment.LightWebClient client)
  {
    this.client = client;
  }
  
  public void onReceivedTitle(WebView view, String title)
  {
    super.onReceivedTitle(view, title);
    if ((!this.client.fragment.isUseCustomTitle) && (this.client.fragment.isPage()))
    {
      // During preload the shown title is left alone, but the config still records the new title.
      if (!this.client.fragment.isPreLoad()) {
        this.client.fragment.setTitle(title);
      }
      this.client.fragment.save2GmuConfig("title", title);
    }
  }
}
