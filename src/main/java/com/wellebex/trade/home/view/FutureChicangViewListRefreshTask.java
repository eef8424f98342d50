/*
 * Calls notifyDataSetChanged on the position view's adapter. Because that touches adapter-backed
 * views, the task is meant to run on the UI thread.
 */
package com.wellebex.trade.home.view;

/**
 * Redraws the list rows only, without touching the summary.
 */
class FutureChicangViewListRefreshTask
  implements Runnable
{
  final FutureChicangView chicangView;

  FutureChicangViewListRefreshTask(FutureChicangView chicangView)
  {
    this.chicangView = chicangView;
  }

  @Override
  public void run()
  {
    this.chicangView.adapter.notifyDataSetChanged();
  }
}
