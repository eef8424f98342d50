/*
 * Adds the stock of one search result row to the user's own stock list when its add button is
 * clicked. A row is added only if its state ends in false, its entry in board.stockEntries is not
 * an invalid known-type stock, and its codes string has at least two comma-separated parts. A
 * timestamp event is then posted and the row is redrawn as added. The home page is refreshed for
 * every valid stock, whether or not it was added.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;

import com.wellebex.business.home.manager.UiManager;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.utils.Tool;

import org.greenrobot.eventbus.EventBus;

//添加自选
class MySoftKeyBoardMySimpleAdapterAddStockClick implements View.OnClickListener {
    final MySoftKeyBoard.MySimpleAdapter adapter;
    final String existState;
    final String stockCodes;
    /**
     * Index into board.stockEntries, used only for the validity check.
     */
    final int position;
    final StockInfoNew stockInfo;
    /**
     * View holder of the clicked row, whose add button and status text are changed after adding.
     */
    final MySoftKeyBoard.ViewHolder holder;
    /**
     * Index into adapter.data, the row map that is marked as existing; it is kept separate from
     * position.
     */
    final int index;

    MySoftKeyBoardMySimpleAdapterAddStockClick( MySoftKeyBoard.MySimpleAdapter adapter, final String existState,
                                   final String stockCodes, final int position, final StockInfoNew stockInfo, MySoftKeyBoard.ViewHolder holder, final int index){
        this.adapter=adapter;
        this.existState=existState;
        this.stockCodes=stockCodes;
        this.position=position;
        this.stockInfo=stockInfo;
        this.holder=holder;
        this.index=index;
    }
    @Override
    public void onClick(View v) {
        // Only an entry whose state ends in "false" is added; any other state makes the click do
        // nothing.
        if(existState.endsWith("false"))
        {
            // The codes string is split on commas; fewer than two parts means no stock is added,
            // but the home page is still refreshed.
            String[] split = stockCodes.split(",");
            // A known stock type with a missing name or the placeholder "--" counts as an invalid
            // code, and nothing is added.
            if(  Tool.isKnownStockType(adapter.board.stockEntries[position].stock.getStockTypeCode()) &&
                    ( "--".equals(adapter.board.stockEntries[position].stock.getStockName())  ||  Tool.isEmpty(adapter.board.stockEntries[position].stock.getStockName()))	)
            {
                // The board's handler gets MSG_INVALID_STOCK, and the home page is not refreshed.
                adapter.board.handler.sendEmptyMessage(MySoftKeyBoard.MSG_INVALID_STOCK);//无效代码
                // Invalid code
            }
            else
            {
                if(split!=null&&split.length>=2)
                {
                    MyStockTool.addMyStock(stockInfo);
                    // The timestamp is read after adding, so it reflects the entry just stored.
                    String currentTimeStamp=	MyStockTool.getMyStockTimestamp(stockInfo);
                    EventAction action = new EventAction();
                    action.setAction("update_my_stock_date_now");
                    action.setData(currentTimeStamp);//更新自选股的时间戳
                    // Update the timestamp of the selected share
                    EventBus.getDefault().post(action);
                    {
                        // The row changes only after the stock is added and the event is posted,
                        // so a row that fails the checks keeps its add button.
                        holder.addView.setVisibility(View.GONE);
                        // Marking the row data as existing keeps the add button hidden when the
                        // row is bound again.
                        adapter.data.get(index).put("exist", "true");
                        holder.statusText.setText(adapter.addedText);
                        holder.statusText.setVisibility(View.VISIBLE);
                    }
                }
                UiManager.getInstance().refreshHomePage();//更新主页
                // Update home page
            }
        }
    }
}
