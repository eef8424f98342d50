/*
 * Handles a long press on a quote row. It clears any selection, records the pressed position on
 * the owning list view, and looks up that row's stock. It then checks whether the stock is in the
 * user's list, sets the popup's favourite label to match, and opens the popup under the pressed
 * row. The longPressIndex and inMyStock fields stay set on the shared list view after the call.
 */
package com.wellebex.quote.view;

import android.view.View;

import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.quote.model.QuoteListModel;
import com.wellebex.widget.listener.OnItemLongClickListener;

class QuoteListViewItemLongClick
  implements OnItemLongClickListener
{
  final QuoteListView quoteListView;

  QuoteListViewItemLongClick(QuoteListView quoteListView)
  {
    this.quoteListView = quoteListView;
  }

  @Override
  public boolean onItemLongClick(View view, int position)
  {
    // Selection is cleared before anything else, even when the list turns out to have no data.
    this.quoteListView.clearSelection();
    // The index is stored before the null check, so it is set even when the method returns early.
    this.quoteListView.longPressIndex = position;
    if (this.quoteListView.dataList == null)
    {
      return false;
    }
    Stock stock = this.quoteListView.dataList.get(this.quoteListView.longPressIndex).stockData;
    // The membership result is stored on the list view rather than in a local, so it outlives this
    // call.
    this.quoteListView.inMyStock = MyStockTool.isInMyStocks(stock.getmCodeInfoNew());
    // The popup label follows membership: "删除自选" when the stock is already in the user's list,
    // "添加自选" otherwise.
    if (this.quoteListView.inMyStock)
      this.quoteListView.favoriteText.setText("删除自选");
    else
      this.quoteListView.favoriteText.setText("添加自选");
    this.quoteListView.popupWindow.showAsDropDown(view);
    // Returning false leaves the long press unconsumed.
    return false;
  }
}
