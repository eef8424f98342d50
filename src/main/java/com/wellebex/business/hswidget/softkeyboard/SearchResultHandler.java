/*
 * Turns search results delivered as messages into the rows of the board's result list. Message -1
 * shows a long toast about the session, the contract-expired code opens a dialog, and 3002 carries
 * a DataCenterMessage whose stocks are merged with quick entries into parallel text and
 * StockInfoNew arrays. Those arrays become the board's resultData and stockInfos, and the adapter
 * built from them is installed by posting ApplyAdapterTask, while empty outcomes post
 * ClearResultAdapterTask or ShowEmptyStateThemeTask. The board fields written here are also
 * written by StockDataHandler and StockSearchCallback.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.widget.toast.HsToast;

import java.util.ArrayList;
import java.util.List;

class SearchResultHandler extends Handler {
    final MySoftKeyBoard board;
    /**
     * Private, so it only orders runs of this handler's rebuild of resultData against each other,
     * not against other writers of the board.
     */
    private Object lock = new byte[0];

    SearchResultHandler(MySoftKeyBoard board) {
        this.board = board;
    }

    public void handleMessage(Message msg) {
        if (msg.what == -1) {
            HsToast.makeText(this.board.context, "Session未连接", Toast.LENGTH_LONG).show();
        } else if (msg.what == MySoftKeyBoard.MSG_CONTRACT_EXPIRED) {
            FutureTradeDialog.getInstance().init(this.board.context, 0, "合约已经过期!自选添加失败！");
            FutureTradeDialog.getInstance().show();
        } else if (msg.what == 3002) {
            // A 3002 message with no payload only clears the list's adapter.
            if (msg.obj == null) {
                post(new ClearResultAdapterTask(this));
                return;
            }
            DataCenterMessage result = (DataCenterMessage) msg.obj;
            // getResult is handed the current list and its return value replaces it; a null or
            // empty return takes the empty-state path below.
            this.board.searchStocks = result.getResult(this.board.searchStocks);
            List<String> kjEntrys = new ArrayList();
            // Quick entries are looked up only for a key that is non-empty and shorter than four
            // characters; the key here is the constant "1".
            if (!Tool.isEmpty("1") && "1".length() < 4) {
                kjEntrys = MySoftKeyBoard.getQuickEntries("1");
            }
            // Cleared before the empty check so a search with no stocks leaves no stale stockInfos
            // behind.
            this.board.stockInfos = null;
            if (this.board.searchStocks == null || this.board.searchStocks.size() == 0) {
                // Quick entries alone never produce rows: with no stocks the skin-coloured empty
                // state is shown.
                post(new ShowEmptyStateThemeTask(this));
                return;
            }
            // These view changes run directly in handleMessage on this handler's thread, not
            // through post.
            if (this.board.emptyView != null) {
                this.board.emptyView.setVisibility(View.GONE);
            }
            this.board.resultLayout.setVisibility(View.VISIBLE);
            // Both arrays are sized for every stock plus every quick entry, e.g. 2 quick entries
            // and 5 stocks give 7 slots; an excluded stock leaves a null slot at the end of each.
            String[] data = new String[(this.board.searchStocks.size() + kjEntrys.size())];
            this.board.stockInfos = new StockInfoNew[(this.board.searchStocks.size() + kjEntrys.size())];
            this.board.hasQuickEntries = false;
            StockInfoNew[] codeArr;
            StockInfoNew code;
            // i indexes stockInfos and j2 indexes data; they advance together so row k's text and
            // its StockInfoNew stay paired.
            int i = 0;
            int j2 = 0;
            // quick entries come first, each marked by a placeholder stock name
            for (String kjEntry : kjEntrys) {
                data[j2] = kjEntry;
                StockInfoNew code2 = new StockInfoNew();
                code2.setStockName("kuaijie");
                codeArr = this.board.stockInfos;
                codeArr[i] = code2;
                this.board.hasQuickEntries = true;
                j2++;
                i++;
            }
            for (int j = 0; j < this.board.searchStocks.size(); j++) {
                // An empty type code keeps code type 0; a non-empty one is turned into a number.
                String titleType = this.board.searchStocks.get(j).getStockTypeCode();
                short codeType = (short) 0;
                if (titleType.length() > 0) {
                    // Only numeric type codes go through the exclusion test, and an excluded stock
                    // is skipped without taking a slot.
                    if (Tool.isNumeric(titleType)) {
                        // Parsed as long and then narrowed to short, so a value above 32767 wraps,
                        // e.g. 40000 becomes -25536.
                        codeType = (short) ((int) Long.parseLong(Tool.getNumberString(titleType)));
                        if (Tool.isExcludedCode(new CodeInfo(this.board.searchStocks.get(j).getCode(), codeType))) {
                            continue;
                        }
                    } else {
                        codeType = (short) ((int) Long.parseLong(Tool.getNumberString(titleType)));
                        new CodeInfo(this.board.searchStocks.get(j).getCode(), codeType);
                    }
                }
                code = new StockInfoNew(this.board.searchStocks.get(j).getCode(), codeType);
                code.setStockName(this.board.searchStocks.get(j).getStockName());
                // Row text is code,name,type: a numeric type writes the parsed number, e.g. code
                // A1, name N and type 17 give A1,N,17, while a non-numeric type keeps its original
                // text.
                if (Tool.isNumeric(titleType)) {
                    code.setStockTypeCode(titleType);
                    data[j2] = code.getCode() + "," + code.getStockName() + "," + ((int) codeType);
                } else {
                    code.setStockTypeCode(titleType);
                    data[j2] = code.getCode() + "," + code.getStockName() + "," + titleType;
                }
                j2++;
                codeArr = this.board.stockInfos;
                codeArr[i] = code;
                i++;
            }
            synchronized (this.lock) {
                if (data.length <= 0) {
                    post(new ShowEmptyStateTask(this));
                    return;
                }
                // Each MyData pairs row text k with stockInfos[k], so the two arrays must have the
                // same length and order.
                this.board.resultData = new MySoftKeyBoard.MyData[data.length];
                for (int k = 0; k < data.length; k++) {
                    MySoftKeyBoard.MyData mData = new MySoftKeyBoard.MyData();
                    mData.text = data[k];
                    mData.code = this.board.stockInfos[k];
                    this.board.resultData[k] = mData;
                }
                if (this.board.resultData == null || this.board.resultData.length == 0) {
                    this.board.resultLayout.setVisibility(View.GONE);
                    if (this.board.emptyView != null) {
                        this.board.emptyView.setVisibility(View.VISIBLE);
                    }
                    if (ColorUtils.getSkinType() == 2) {
                        this.board.emptyView.setBackgroundColor(-16777216);
                        return;
                    } else {
                        this.board.emptyView.setBackgroundColor(-1);
                        return;
                    }
                }
                // The adapter is built here but installed only through the posted
                // ApplyAdapterTask, which rechecks the search field; with no list view it is
                // dropped.
                MySoftKeyBoard.MySimpleAdapter adapter = this.board.new MySimpleAdapter(this.board.context, MySoftKeyBoard.buildRows(this.board, this.board.resultData, this.board.stockInfos));
                if (this.board.resultListView != null) {
                    post(new ApplyAdapterTask(this, adapter));
                    return;
                }
                return;
            }
        }
    }
}
