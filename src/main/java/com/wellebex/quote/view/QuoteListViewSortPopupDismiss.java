package com.wellebex.quote.view;

import android.graphics.drawable.Drawable;
import android.widget.PopupWindow;

import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;

class QuoteListViewSortPopupDismiss
  implements PopupWindow.OnDismissListener
{
  final QuoteListView quoteListView;

  QuoteListViewSortPopupDismiss(QuoteListView paramQuoteListView)
  {
    this.quoteListView = paramQuoteListView;
  }

  @Override
  public void onDismiss()
  {
    Drawable localDrawable = this.quoteListView.getResources().getDrawable(R.drawable.quote_mystock_down);
    // Bounds are set explicitly because setCompoundDrawables draws nothing without bounds, unlike
    // the intrinsic-bounds variant.
    localDrawable.setBounds(Tool.dip2px(0.0F), 0, localDrawable.getMinimumWidth(), localDrawable.getMinimumHeight());
    this.quoteListView.sortTextView.setCompoundDrawables(null, null, localDrawable, null);
  }
}
