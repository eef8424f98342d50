/*
 * Merges a realtime quote reply into the rows the board is showing and rebuilds the list adapter.
 * For message 3001 it refreshes the history rows while isShowingHistory is set, or else updates
 * resultData in place, matching each row to a Realtime entry by code and stock type code. Message
 * 111 rebuilds the history adapter from historyList and historyStockInfos, and any other message
 * clears the list through ClearAdapterTask. Adapters are installed through a posted task or a
 * message to listUpdateHandler.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.StockInfoNew;

import java.util.ArrayList;

class StockDataHandler extends Handler {
    final MySoftKeyBoard board;

    StockDataHandler(MySoftKeyBoard board) {
        this.board = board;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 3001) {
            try {
                ArrayList codeInfos = new ArrayList<>();
                // Every element is cast to Realtime below, so an element of another type ends in
                // the catch.
                ArrayList result = ((DataCenterMessage) msg.obj).getResult(codeInfos);
                int i;
                int j;
                // History mode: rows come from historyList in order and get fresh StockInfoNew
                // objects built from the matching quote.
                if (this.board.isShowingHistory) {
                    // Sized to historyList; a history row with no matching quote leaves its
                    // resultData and stockInfos slots null.
                    this.board.resultData = new MySoftKeyBoard.MyData[this.board.historyList.size()];
                    this.board.stockInfos = new StockInfoNew[this.board.historyList.size()];
                    for (i = 0; i < this.board.historyList.size(); i++) {
                        MySoftKeyBoard.MyData mData = this.board.historyList.get(i);
                        // A match needs both the code and the stock type code to agree; the break
                        // makes the first match win.
                        for (j = 0; j < result.size(); j++) {
                            if (mData.code.getCode().equals(((Realtime) result.get(j)).getStock().getCode()) && mData.stock.getStockTypeCode().equals(((Realtime) result.get(j)).getStock().getStockTypeCode())) {
                                // Row text becomes code,name,codeType with the history entry's
                                // stored name, e.g. code A1, name N and type 17 give A1,N,17.
                                mData.text = mData.code.getCode() + "," + this.board.historyList.get(i).name + "," + mData.code.getCodeType();
                                StockInfoNew code = new StockInfoNew(mData.code.getCode(), (short) mData.code.getCodeType());
                                code.setStockName(this.board.historyList.get(i).name);
                                if (((Realtime) result.get(j)).getStock().getCode() != null) {
                                    code.setStockTypeCode(((Realtime) result.get(j)).getStock().getStockTypeCode());
                                }
                                mData.code = code;
                                // code and stock now point to the same object, so setting the
                                // quote's name on the next line also replaces the name written on
                                // code.
                                mData.stock = code;
                                mData.stock.setStockName(((Realtime) result.get(j)).getStock().getStockName());
                                this.board.stockInfos[i] = code;
                                this.board.resultData[i] = mData;
                                break;
                            }
                        }
                    }
                    // resultData is large enough, so toArray stores historyList's own elements
                    // into it; unmatched null slots are filled and the matched rows are the same
                    // MyData objects.
                    this.board.historyAdapter = this.board.new MySimpleAdapter(this.board.context, MySoftKeyBoard.buildRows(this.board, this.board.historyList.toArray(this.board.resultData), this.board.stockInfos));
                    if (this.board.resultListView != null) {
                        // The history adapter is installed by the posted
                        // MySoftKeyBoardShowHistoryTask, not here.
                        post(new MySoftKeyBoardShowHistoryTask(this));
                    }
                } else {
                    // Search mode: each existing row is updated in place with the quote's name and
                    // type code, and its code is replaced by a copy.
                    for (i = 0; i < this.board.resultData.length; i++) {
                        MySoftKeyBoard.MyData myData = this.board.resultData[i];
                        j = 0;
                        while (j < result.size()) {
                            // A row with a null code is skipped; otherwise both the code and the
                            // stock type code must match the quote's stock.
                            if (myData.code == null || !myData.code.getCode().equals(((Realtime) result.get(j)).getStock().getCode()) || !myData.stock.getStockTypeCode().equals(((Realtime) result.get(j)).getStock().getStockTypeCode())) {
                                j++;
                            } else {
                                StockInfoNew mCode = new StockInfoNew(myData.code.getCode(), (short) myData.code.getCodeType());
                                this.board.resultData[i].stock.setCode(myData.code.getCode());
                                this.board.resultData[i].stock.setStockName(((Realtime) result.get(j)).getStock().getStockName());
                                this.board.resultData[i].stock.setCodeType((short) myData.code.getCodeType());
                                if (((Realtime) result.get(j)).getStock().getCode() != null) {
                                    this.board.resultData[i].stock.setStockTypeCode(((Realtime) result.get(j)).getStock().getStockTypeCode());
                                }
                                this.board.resultData[i].code = mCode;
                                break;
                            }
                        }
                    }
                    // With no rows the results are hidden and the empty view shown, without
                    // colouring it.
                    if (this.board.resultData == null || this.board.resultData.length == 0) {
                        this.board.resultLayout.setVisibility(View.GONE);
                        if (this.board.emptyView != null) {
                            this.board.emptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // An existing search adapter gets the new rows through setData, so the
                        // list keeps the same adapter object.
                        if (this.board.searchAdapter != null) {
                            this.board.searchAdapter.setData(MySoftKeyBoard.buildRows(this.board, this.board.resultData, this.board.stockInfos));
                        } else {
                            this.board.searchAdapter = this.board.new MySimpleAdapter(this.board.context, MySoftKeyBoard.buildRows(this.board, this.board.resultData, this.board.stockInfos));
                        }
                        if (this.board.resultListView != null) {
                            // Message 22 makes listUpdateHandler set searchAdapter on the list, or
                            // clear it if the search field is empty by then.
                            this.board.listUpdateHandler.sendEmptyMessage(22);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msg.what == 111) {
            // Same toArray copy into resultData as above, paired here with historyStockInfos
            // instead of stockInfos.
            this.board.historyAdapter = this.board.new MySimpleAdapter(this.board.context, MySoftKeyBoard.buildRows(this.board, this.board.historyList.toArray(this.board.resultData), this.board.historyStockInfos));
            if (this.board.resultListView != null) {
                post(new AdapterRefreshTask(this));
            }
        } else {
            // Returns before the reset below, so other messages leave isShowingHistory as it was.
            post(new ClearAdapterTask(this));
            return;
        }
        // Reached after 3001, including when its work ended in the catch, and after 111.
        this.board.isShowingHistory = false;
    }
}
