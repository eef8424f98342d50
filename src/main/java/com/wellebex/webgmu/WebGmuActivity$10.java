package com.wellebex.webgmu;

class WebGmuActivity$10
    implements Runnable
{

    final WebGmuActivity this$0;

    @Override
    public void run()
    {
        // The error page is hidden and its reference cleared before reloading mUrl, so a failed
        // retry can show a fresh one.
        if (this$0.mErrorPage != null)
        {
            this$0.mErrorPage.setVisibility(8);
            this$0.mErrorPage = null;
        }
        this$0.loadUrl(this$0.mUrl);
    }

    WebGmuActivity$10(WebGmuActivity webgmuactivity)
    {
        this.this$0 = webgmuactivity;
    }
}
