package com.wellebex.quote.view;

import android.support.v7.widget.RecyclerView;

class QuoteListViewScrollListener extends RecyclerView.OnScrollListener
{
  final QuoteListView quoteListView;

  QuoteListViewScrollListener(QuoteListView paramQuoteListView)
  {
    this.quoteListView = paramQuoteListView;
  }

  @Override
  public void onScrollStateChanged(RecyclerView paramRecyclerView, int paramInt)
  {
    switch (paramInt)
    {
    // Idle state: the current page is loaded only once scrolling stops, which avoids requests
    // during flings.
    case 0:
      this.quoteListView.loadPage(0, false);
      this.quoteListView.scrolling = false;
      break;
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
  public void onScrolled(RecyclerView paramRecyclerView, int paramInt1, int paramInt2)
  {
    super.onScrolled(paramRecyclerView, paramInt1, paramInt2);
    if (this.quoteListView.pendingScroll)
    {
      this.quoteListView.pendingScroll = false;
      // The target row's offset from the first visible row is taken as a child index. The row is
      // scrolled to the top only if it is currently laid out, and the request is dropped
      // otherwise.
      int i = this.quoteListView.scrollTarget - this.quoteListView.getFirstVisiblePosition();
      if ((i >= 0) && (i < paramRecyclerView.getChildCount()))
        paramRecyclerView.scrollBy(0, paramRecyclerView.getChildAt(i).getTop());
    }
  }
}
