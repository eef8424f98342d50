/*
 * When the sort popup closes, the sort label's right-hand icon is reset to the downward arrow
 * drawable, sized to the drawable's minimum width and height.
 */
package com.wellebex.quote.view;

import android.graphics.drawable.Drawable;
import android.widget.PopupWindow;

import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;

class QuoteListViewSortPopupDismiss
  implements PopupWindow.OnDismissListener
{
  final QuoteListView quoteListView;

  QuoteListViewSortPopupDismiss(QuoteListView quoteListView)
  {
    this.quoteListView = quoteListView;
  }

  @Override
  public void onDismiss()
  {
    Drawable arrow = this.quoteListView.getResources().getDrawable(R.drawable.quote_mystock_down);
    // Bounds are set explicitly because setCompoundDrawables draws nothing without bounds, unlike
    // the intrinsic-bounds variant.
    arrow.setBounds(Tool.dip2px(0.0F), 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
    // Only the right slot is filled, and passing null for the other three removes any left, top or
    // bottom drawable.
    this.quoteListView.sortTextView.setCompoundDrawables(null, null, arrow, null);
  }
}
