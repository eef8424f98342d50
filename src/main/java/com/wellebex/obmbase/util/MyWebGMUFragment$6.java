/*
 * Stops both the refresh and the load-more animations of the pull-refresh view in one step.
 */
package com.wellebex.obmbase.util;

class MyWebGMUFragment$6
  implements Runnable
{
  final MyWebGMUFragment fragment;

  MyWebGMUFragment$6(MyWebGMUFragment paramMyWebGMUFragment)
  {
    this.fragment = paramMyWebGMUFragment;
  }

  public void run()
  {
    this.fragment.mXPullRefreshView.stopRefresh();
    this.fragment.mXPullRefreshView.stopLoadMore();
  }
}
