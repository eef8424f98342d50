/*
 * Collects the stock codes of the rows now on screen into the list view's visibleCodes. Unless
 * pushing is paused, it then either subscribes the list for auto-push or refreshes its existing
 * listener, as the autoPush flag chooses. The visible range and dataList are read when the task
 * runs, not when it is created.
 */
package com.wellebex.quote.view;

import com.wellebex.common.utils.autopush.AutoPushUtil;
import com.wellebex.quote.model.QuoteListModel;

class QuoteListViewSubscribeTask
  implements Runnable
{
  final QuoteListView quoteListView;
  final boolean autoPush;

  QuoteListViewSubscribeTask(QuoteListView quoteListView, boolean autoPush)
  {
    this.quoteListView = quoteListView;
    this.autoPush = autoPush;
  }

  @Override
  public void run()
  {
    int first = this.quoteListView.getFirstVisiblePosition();
    int last = this.quoteListView.getLastVisiblePosition();
    // A position of -1 means nothing is laid out yet, so the visible set is left as it was.
    if ((first == -1) || (last == -1))
      return;
    this.quoteListView.visibleCodes.clear();
    // Both ends are inclusive, so first 3 and last 7 collect five codes.
    int position = first;
    while (position <= last)
    {
      // If any visible position lies beyond the data, the whole set is cleared rather than kept
      // partial, and no subscription is made.
      if ((this.quoteListView.dataList == null) || (position >= this.quoteListView.dataList.size()))
      {
        this.quoteListView.visibleCodes.clear();
        return;
      }
      this.quoteListView.visibleCodes.add(this.quoteListView.dataList.get(position).stockData.getmCodeInfoNew());
      position++;
    }
    // While pushing is paused the codes are still collected, but nothing is subscribed or
    // refreshed.
    if (!this.quoteListView.autoPushPaused)
      if (this.autoPush)
        AutoPushUtil.subscribe(this.quoteListView);
      else
        AutoPushUtil.refreshListener(this.quoteListView);
  }
}
