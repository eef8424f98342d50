package com.wellebex.webgmu;

import com.wellebex.gmubase.Interface.IAPPStateListener;

class WebGmuActivity$16
    implements IAPPStateListener
{

    final WebGmuActivity this$0;

    @Override
    public void onAPPEnterBackground()
    {
        if (this$0.mWebView != null)
        {
            this$0.mWebView.loadUrl("javascript:try{LightJSBridge.AppDidEnterBackground();}catch(e){}");
        }
    }

    @Override
    public void onEnterForeground()
    {
        if (this$0.mWebView != null)
        {
            // Sends the milliseconds since mResumePeriod. For example, if mResumePeriod is 1000
            // and now is 4500, the value is 3500.
            this$0.mWebView.loadUrl((new StringBuilder("javascript:try{ LightJSBridge.AppWillEnterForeground(")).append(System.currentTimeMillis() - this$0.mResumePeriod).append(");}catch(e){}").toString());
        }
    }

    WebGmuActivity$16(WebGmuActivity webgmuactivity)
    {
        this.this$0 = webgmuactivity;
    }
}
