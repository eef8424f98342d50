package com.wellebex.webgmu;

class WebGmuActivity$7
    implements Runnable
{

    final String result;
    final WebGmuActivity this$0;

    @Override
    public void run()
    {
        // On "true", the page handles the refresh and must call stopPulldownRefresh itself. Any
        // other value reloads the page.
        if (result.equals("true"))
        {
            this$0.mWebView.loadUrl("javascript:try{LightJSBridge.onPulldownRefresh(function(){window.callnativemethod.stopPulldownRefresh();})}catch(e){console.log('no defined onPulldownRefresh() function.'); };");
            return;
        } else
        {
            this$0.mWebView.reload();
            return;
        }
    }

    WebGmuActivity$7(WebGmuActivity webgmuactivity, String s)
    {
        this.this$0 = webgmuactivity;
        result = s;
    }
}
