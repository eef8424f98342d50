/*
 * Sends a JSON payload to the page as a LightJSBridge.onAppJump call.
 */
package com.wellebex.obmbase.util;

import android.os.Build;

import org.json.JSONObject;

class MyWebGMUFragment$LightWebViewClient$1
  implements Runnable
{
  final MyWebGMUFragment.LightWebViewClient client;
  final JSONObject jsonob;

  MyWebGMUFragment$LightWebViewClient$1(MyWebGMUFragment.LightWebViewClient paramLightWebViewClient, JSONObject paramJSONObject)
  {
    this.client = paramLightWebViewClient;
    this.jsonob = paramJSONObject;
  }

  public void run()
  {
    String str = "try{LightJSBridge.onAppJump(" + this.jsonob.toString() + ");}catch(e){}";
    // evaluateJavascript exists from API 19 on, so older versions run the same script through a
    // javascript: URL.
    if (Build.VERSION.SDK_INT >= 19)
    {
      this.client.this$0.mWebView.evaluateJavascript(str, null);
      return;
    }
    this.client.this$0.mWebView.loadUrl("javascript:" + str);
  }
}
