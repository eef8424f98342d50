/*
 * Runnable that refreshes every row of the owning quote list and then lets the list's scroll
 * listener react to the new content.
 */
package com.wellebex.quote.view;

class QuoteListViewRefreshTask
  implements Runnable
{
  final QuoteListView quoteListView;

  QuoteListViewRefreshTask(QuoteListView quoteListView)
  {
    this.quoteListView = quoteListView;
  }

  @Override
  public void run()
  {
    this.quoteListView.adapter.refreshAll();
    // A one-pixel scroll fires the scroll callbacks after the full refresh.
    this.quoteListView.recyclerView.scrollBy(0, 1);
  }
}
