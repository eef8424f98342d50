/*
 * Runnable, held by the fragment's web client, that passes a JSON object to
 * LightJSBridge.onAppJump in the fragment's WebView.
 */
package com.wellebex.webgmu;

import android.os.Build;

import org.json.JSONObject;

class WebGMUFragment$LightWebClient$2
  implements Runnable
{
  final WebGMUFragment.LightWebClient client;
  final JSONObject jsonob;
  
  WebGMUFragment$LightWebClient$2(WebGMUFragment.LightWebClient client, JSONObject jsonob)
  {
    this.client = client;
    this.jsonob = jsonob;
  }
  
  public void run()
  {
    // The try/catch keeps a page that lacks the bridge from raising a script error.
    String str = "try{LightJSBridge.onAppJump(" + this.jsonob.toString() + ");}catch(e){}";
    // evaluateJavascript exists from API 19; earlier versions load a javascript: URL instead.
    if (Build.VERSION.SDK_INT >= 19)
    {
      this.client.fragment.mWebView.evaluateJavascript(str, null);
      return;
    }
    this.client.fragment.mWebView.loadUrl("javascript:" + str);
  }
}
