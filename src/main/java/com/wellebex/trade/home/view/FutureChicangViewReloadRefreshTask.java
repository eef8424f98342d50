/*
 * Notifies the adapter and then updates the summary, the same two steps in the same order as the
 * push task. Because it does adapter work, it is for the UI thread.
 */
package com.wellebex.trade.home.view;

/**
 * Same list-and-summary refresh as the other runnable, posted separately.
 */
class FutureChicangViewReloadRefreshTask
  implements Runnable
{
  final FutureChicangView chicangView;

  FutureChicangViewReloadRefreshTask(FutureChicangView chicangView)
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
