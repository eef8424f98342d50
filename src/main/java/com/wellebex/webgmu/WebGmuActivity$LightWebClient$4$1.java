package com.wellebex.webgmu;

class WebGmuActivity$LightWebClient$4$1
    implements Runnable
{

    final WebGmuActivity$LightWebClient$4 this$2;

    @Override
    public void run()
    {
        if (this$2.this$1.this$0.mErrorPage != null)
        {
            this$2.this$1.this$0.mErrorPage.setVisibility(8);
        }
        // History is cleared before reloading, so going back does not return to the failed page.
        this$2.this$1.this$0.mErrorPage = null;
        this$2.this$1.this$0.myWebViewClient.clearHistory();
        this$2.this$1.this$0.loadUrl(this$2.this$1.this$0.mUrl);
    }

    WebGmuActivity$LightWebClient$4$1(WebGmuActivity$LightWebClient$4 parent)
    {
        this$2 = parent;
    }
}
