package com.wellebex.quote.view;

import android.os.Handler;
import android.os.Message;

class QuoteListViewHandler extends Handler
{
  final QuoteListView quoteListView;

  QuoteListViewHandler(QuoteListView paramQuoteListView)
  {
    this.quoteListView = paramQuoteListView;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    // Message 997 carries an Integer position in obj. Positions at or past the adapter count are
    // skipped, since the list may have shrunk.
    if (paramMessage.what == 997)
    {
      if (((Integer)paramMessage.obj).intValue() < this.quoteListView.adapter.getItemCount())
      {
        this.quoteListView.adapter.refreshItem(((Integer)paramMessage.obj).intValue(), "quote-list-item");
      }
    }
    else if (paramMessage.what == 998 && !this.quoteListView.scrolling)
      this.quoteListView.recyclerView.scrollBy(0, 0);
  }
}
