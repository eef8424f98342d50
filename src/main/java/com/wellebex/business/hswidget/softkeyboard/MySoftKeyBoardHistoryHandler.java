/*
 * Receives replies for the soft keyboard's history and search lists on the thread whose looper
 * this handler is bound to. A what of 1 only schedules an adapter refresh for the result list. Any
 * other what except -1 is handled only while historyRequested is set. It merges the reply's stocks
 * into historyStocks and resolves each saved key of the form type_code to a StockInfoNew in
 * historyInfos. Once every key is resolved, it builds the historyData rows and the quoteStocks
 * list and asks for realtime quotes.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.Tool;

/**
 * Processes search results (what 1) and history quote data (other values except -1).
 */
class MySoftKeyBoardHistoryHandler extends Handler {
    /**
     * Board whose history lists, result list and quote handler this handler reads and fills.
     */
    final MySoftKeyBoard board;
    
    MySoftKeyBoardHistoryHandler(final MySoftKeyBoard board) {
        super();
        this.board = board;
    }
    
    @Override
    public void handleMessage(final Message message) {
        super.handleMessage(message);
        // A message without a payload is dropped whatever its what, so a what of 1 with a null obj
        // refreshes nothing.
        if (message.obj == null) {
            return;
        }
        if (message.what != 1) {
            if (message.what == -1) {
                return;
            }
            // Replies that arrive while historyRequested is false are ignored.
            if (this.board.historyRequested) {
                final DataCenterMessage dataCenterMessage = (DataCenterMessage)message.obj;
                // Stocks from the reply are merged into historyStocks.
                this.board.historyStocks = dataCenterMessage.getStocks(this.board.historyStocks);
                if (this.board.historyStocks == null) {
                    return;
                }
                // Match the returned stocks against the saved history keys ("type_code")
                for (int i = this.board.historyStocks.size() - 1; i >= 0; --i) {
                    final String stockTypeCode = this.board.historyStocks.get(i).getStockTypeCode();
                    short codeType = 0;
                    // Unsupported or empty type codes keep market type 0.
                    if (stockTypeCode.length() > 0 && Tool.isSupportedTypeCode(stockTypeCode)) {
                        codeType = (short)Long.parseLong(Tool.extractTypeNumber(stockTypeCode));
                    }
                    for (int j = 0; j < this.board.historyKeys.size(); ++j) {
                        // History keys have the form type_code, so index 1 is the code; a key
                        // without "_" would throw.
                        if (this.board.historyKeys.get(j).split("_")[1].equals(this.board.historyStocks.get(i).getCode())) {
                            // Codes are compared without their market type, so a stock already in
                            // historyInfos under the same code is not added twice. For example,
                            // with two entries whose codes differ from the stock's, mismatches
                            // reaches 2 on the last pass and the stock is appended.
                            if (this.board.historyInfos.size() > 0) {
                                int mismatches = 0;
                                for (int k = 0; k < this.board.historyInfos.size(); ++k) {
                                    if (!this.board.historyInfos.get(k).getCode().equals(this.board.historyStocks.get(i).getCode())) {
                                        ++mismatches;
                                        // Added only when no existing entry has this code
                                        if (mismatches == this.board.historyInfos.size()) {
                                            final StockInfoNew stockInfoNew = new StockInfoNew(this.board.historyStocks.get(i).getCode(), codeType);
                                            stockInfoNew.setStockName(this.board.historyStocks.get(i).getStockName());
                                            stockInfoNew.setStockTypeCode(stockTypeCode);
                                            this.board.historyInfos.add(stockInfoNew);
                                        }
                                    }
                                }
                                break;
                            }
                            // The first resolved stock goes in directly, since the mismatch count
                            // above needs at least one entry to compare against.
                            final StockInfoNew stockInfoNew = new StockInfoNew(this.board.historyStocks.get(i).getCode(), codeType);
                            stockInfoNew.setStockName(this.board.historyStocks.get(i).getStockName());
                            stockInfoNew.setStockTypeCode(stockTypeCode);
                            this.board.historyInfos.add(stockInfoNew);
                            break;
                        }
                    }
                }
                // Rows are built only once every history key has a resolved info entry.
                if (this.board.historyKeys.size() == this.board.historyInfos.size()) {
                    // Keys are walked in saved order and each is joined to the info with the same
                    // code; a key with no such info adds no row.
                    for (int l = 0; l < this.board.historyKeys.size(); ++l) {
                        final String[] split = this.board.historyKeys.get(l).split("_");
                        for (int k = 0; k < this.board.historyInfos.size(); ++k) {
                            if (split[1].equals(this.board.historyInfos.get(k).getCode())) {
                                // A key whose type does not parse falls back to type 4352.
                                final CodeInfo codeInfo = new CodeInfo(split[1], (short)Tool.parseInt(split[0], 4352));
                                // Excluded codes are skipped, except those with type 0.
                                if (codeInfo.getCodeType() != 0) {
                                    if (Tool.isExcludedCode(codeInfo)) {
                                        continue;
                                    }
                                }
                                // Each row pairs the key's CodeInfo with the matched info's name
                                // and object.
                                final MySoftKeyBoard.MyData myData = new MySoftKeyBoard.MyData();
                                myData.codeInfo = codeInfo;
                                myData.stockName = this.board.historyInfos.get(k).getStockName();
                                myData.stockInfo = this.board.historyInfos.get(k);
                                // Inserting at index 0 reverses the key order in historyData.
                                this.board.historyData.add(0, myData);
                                // quoteStocks is appended in key order, the reverse of
                                // historyData. Neither list is cleared here, so each completed
                                // pass adds to what they already hold.
                                final Stock stock = new Stock();
                                stock.setCodeAndType(this.board.historyInfos.get(k).getCode(), this.board.historyInfos.get(k).getStockTypeCode());
                                this.board.quoteStocks.add(stock);
                                break;
                            }
                        }
                    }
                    // Requests quotes for the collected stocks; the reply is delivered to
                    // quoteHandler.
                    H5DataCenter.getInstance().requestRealtime(this.board.quoteStocks, this.board.quoteHandler, "");
                }
            }
        }
        else {
            // Without a list or adapter, the post is skipped.
            if (this.board.resultListView == null || this.board.resultAdapter == null) {
                return;
            }
            // The refresh runs later on this handler's queue rather than inside the current
            // message.
            this.post(new AdapterUpdateRunnable(this));
        }
    }
}
