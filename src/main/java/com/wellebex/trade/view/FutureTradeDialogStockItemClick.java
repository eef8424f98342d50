/*
 * Reports a tapped row of the dialog's stock list to the registered OnStockSelectedListener, as
 * the code of the stock at that position in MyStockTool.getMyStocks(). With no listener set, taps
 * are ignored.
 */
package com.wellebex.trade.view;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.common.utils.MyStockTool;

//自选股列表项点击
class FutureTradeDialogStockItemClick implements AdapterView.OnItemClickListener {
    final FutureTradeDialog dialog;

    FutureTradeDialogStockItemClick(FutureTradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (dialog.onStockSelectedListener != null) {
            // Assumes the list positions match the indexes of MyStockTool.getMyStocks(); the item
            // passes its code.
            dialog.onStockSelectedListener.onStockSelected(MyStockTool.getMyStocks().get(position).getCode());
        }
    }
}
