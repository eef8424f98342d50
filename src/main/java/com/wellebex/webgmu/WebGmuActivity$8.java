package com.wellebex.webgmu;

class WebGmuActivity$8
    implements Runnable
{

    final WebGmuActivity this$0;

    @Override
    public void run()
    {
        // Ends both the refresh state and the load-more state.
        this$0.mXPullRefreshView.stopRefresh();
        this$0.mXPullRefreshView.stopLoadMore();
    }

    WebGmuActivity$8(WebGmuActivity webgmuactivity)
    {
        this.this$0 = webgmuactivity;
    }
}
