/*
 * Tracks the quote list's scroll state on the shared list view and completes a deferred
 * scroll-to-row request. The scrolling flag is true while the user drags or the list settles, and
 * false once it goes idle and the page has been loaded. The pendingScroll and scrollTarget fields
 * on the list view are consumed by the first onScrolled call that follows.
 */
package com.wellebex.quote.view;

import android.support.v7.widget.RecyclerView;

class QuoteListViewScrollListener extends RecyclerView.OnScrollListener
{
  final QuoteListView quoteListView;

  QuoteListViewScrollListener(QuoteListView quoteListView)
  {
    this.quoteListView = quoteListView;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState)
  {
    switch (newState)
    {
    // Idle state: the current page is loaded only once scrolling stops, which avoids requests
    // during flings.
    case 0:
      this.quoteListView.loadPage(0, false);
      this.quoteListView.scrolling = false;
      break;
    // 1 and 2 are RecyclerView's dragging and settling states, and both only mark the list as
    // scrolling.
    case 1:
      this.quoteListView.scrolling = true;
      break;
    case 2:
      this.quoteListView.scrolling = true;
      break;
    default:
      break;
    }
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy)
  {
    super.onScrolled(recyclerView, dx, dy);
    if (this.quoteListView.pendingScroll)
    {
      this.quoteListView.pendingScroll = false;
      // The target row's offset from the first visible row is taken as a child index. The row is
      // scrolled to the top only if it is currently laid out, and the request is dropped
      // otherwise.
      int childIndex = this.quoteListView.scrollTarget - this.quoteListView.getFirstVisiblePosition();
      if ((childIndex >= 0) && (childIndex < recyclerView.getChildCount()))
        recyclerView.scrollBy(0, recyclerView.getChildAt(childIndex).getTop());
    }
  }
}
