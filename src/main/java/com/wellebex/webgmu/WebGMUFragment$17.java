/*
 * Runnable that passes a JSON object to the page's LightJSBridge.onAppJump handler in the
 * fragment's WebView.
 */
package com.wellebex.webgmu;

import android.os.Build;

import org.json.JSONObject;

class WebGMUFragment$17
  implements Runnable
{
  final WebGMUFragment fragment;
  final JSONObject jsonob;
  
  WebGMUFragment$17(WebGMUFragment fragment, JSONObject jsonob)
  {
    this.fragment = fragment;
    this.jsonob = jsonob;
  }
  
  public void run()
  {
    // The try/catch keeps a page without LightJSBridge from raising a script error.
    String str = "try{LightJSBridge.onAppJump(" + this.jsonob.toString() + ");}catch(e){}";
    // evaluateJavascript exists from API 19; older versions load a javascript: URL instead.
    if (Build.VERSION.SDK_INT >= 19)
    {
      this.fragment.mWebView.evaluateJavascript(str, null);
      return;
    }
    this.fragment.mWebView.loadUrl("javascript:" + str);
  }
}
