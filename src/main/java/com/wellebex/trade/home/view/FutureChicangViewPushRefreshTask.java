/*
 * Rows are refreshed before the summary within one run, so a single post brings both up to date
 * together.
 */
package com.wellebex.trade.home.view;

/**
 * Refreshes the list rows and then the summary; meant to be posted to the UI thread.
 */
class FutureChicangViewPushRefreshTask
  implements Runnable
{
  final FutureChicangView chicangView;

  FutureChicangViewPushRefreshTask(FutureChicangView chicangView)
  {
    this.chicangView = chicangView;
  }

  @Override
  public void run()
  {
    this.chicangView.adapter.notifyDataSetChanged();
    this.chicangView.updateSummary();
  }
}
