/*
 * A Handler bound to one QuoteListView. Message 997 redraws a single adapter position, and message
 * 998 calls scrollBy(0, 0) on the RecyclerView unless the view's scrolling flag is set. It reads
 * the view's package fields directly.
 */
package com.wellebex.quote.view;

import android.os.Handler;
import android.os.Message;

class QuoteListViewHandler extends Handler
{
  final QuoteListView quoteListView;

  QuoteListViewHandler(QuoteListView quoteListView)
  {
    this.quoteListView = quoteListView;
  }

  @Override
  public void handleMessage(Message msg)
  {
    // Message 997 carries an Integer position in obj. Positions at or past the adapter count are
    // skipped, since the list may have shrunk.
    if (msg.what == 997)
    {
      if (((Integer)msg.obj).intValue() < this.quoteListView.adapter.getItemCount())
      {
        this.quoteListView.adapter.refreshItem(((Integer)msg.obj).intValue(), "quote-list-item");
      }
    }
    else if (msg.what == 998 && !this.quoteListView.scrolling)
      this.quoteListView.recyclerView.scrollBy(0, 0);
  }
}
