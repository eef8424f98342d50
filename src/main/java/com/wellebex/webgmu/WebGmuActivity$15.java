/*
 * Runnable that hands a JSON object to the page through LightJSBridge.onAppJump, wrapped in a
 * script try/catch so a page without the bridge raises no script error.
 */
package com.wellebex.webgmu;

import org.json.JSONObject;

class WebGmuActivity$15
    implements Runnable
{

    final JSONObject json;
    final WebGmuActivity this$0;

    @Override
    public void run()
    {
        String s = (new StringBuilder("try{LightJSBridge.onAppJump(")).append(json.toString()).append(");}catch(e){}").toString();
        // API 19 and later use evaluateJavascript; older versions fall back to loading a
        // javascript: URL.
        if (android.os.Build.VERSION.SDK_INT >= 19)
        {
            this$0.mWebView.evaluateJavascript(s, null);
            return;
        } else
        {
            this$0.mWebView.loadUrl((new StringBuilder("javascript:")).append(s).toString());
            return;
        }
    }

    WebGmuActivity$15(WebGmuActivity webgmuactivity, JSONObject jsonobject)
    {
        this.this$0 = webgmuactivity;
        json = jsonobject;
    }
}
