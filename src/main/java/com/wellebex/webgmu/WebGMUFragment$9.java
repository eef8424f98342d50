package com.wellebex.webgmu;

class WebGMUFragment$9
  implements Runnable
{
  final WebGMUFragment fragment;
  
  WebGMUFragment$9(WebGMUFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void run()
  {
    // Ends both the refresh and the load-more indicators.
    this.fragment.mXPullRefreshView.stopRefresh();
    this.fragment.mXPullRefreshView.stopLoadMore();
  }
}
