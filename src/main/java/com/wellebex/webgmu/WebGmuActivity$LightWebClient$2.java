/*
 * Sends the JSON to LightJSBridge.onAppJump in the page, inside a script try/catch, going through
 * the light web client to reach the activity's web view.
 */
package com.wellebex.webgmu;

import org.json.JSONObject;

class WebGmuActivity$LightWebClient$2
    implements Runnable
{

    final WebGmuActivity.LightWebClient this$1;
    final JSONObject json;

    @Override
    public void run()
    {
        String s = (new StringBuilder("try{LightJSBridge.onAppJump(")).append(json.toString()).append(");}catch(e){}").toString();
        // evaluateJavascript is available from API 19; earlier devices load a javascript: URL
        // instead.
        if (android.os.Build.VERSION.SDK_INT >= 19)
        {
            this$1.this$0.mWebView.evaluateJavascript(s, null);
            return;
        } else
        {
            this$1.this$0.mWebView.loadUrl((new StringBuilder("javascript:")).append(s).toString());
            return;
        }
    }

    WebGmuActivity$LightWebClient$2(WebGmuActivity.LightWebClient final_lightwebclient, JSONObject jsonobject)
    {
        this$1 = final_lightwebclient;
        json = jsonobject;
    }
}
