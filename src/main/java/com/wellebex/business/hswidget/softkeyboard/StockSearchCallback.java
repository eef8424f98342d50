/*
 * Receives the HTTP search reply, parses its data array into Stock objects, builds the board's row
 * text and StockInfoNew arrays, and then requests realtime quotes for the found stocks on
 * quoteHandler. OkHttp calls this callback off the main thread, so view changes are posted or sent
 * as messages to listUpdateHandler. Quick entries come first in both arrays, followed by the
 * stocks that pass the type-code filter.
 */
package com.wellebex.business.hswidget.softkeyboard;

import com.wellebex.common.json.JSONArray;
import com.wellebex.common.json.JSONObject;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.Tool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class StockSearchCallback implements Callback {
    final MySoftKeyBoard board;

    StockSearchCallback(MySoftKeyBoard board) {
        this.board = board;
    }

    public void onFailure(Call call, IOException e) {
        // A failed call empties searchStocks but sends no message, so the list on screen stays as
        // it was.
        this.board.searchStocks.clear();
        e.printStackTrace();
    }

    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            try {
                String jsonStr = response.body().string();
                // The data member is read as a string and parsed again as a JSON array; a parse
                // failure is caught below and the response is still closed.
                JSONArray datas = new JSONArray(new JSONObject(jsonStr).optString("data"));
                // Cleared only after the body parses, so a bad body keeps the previous
                // searchStocks.
                this.board.searchStocks.clear();
                for (int i = 0; i < datas.length(); i++) {
                    Stock stock = Tool.parseStock((JSONObject) datas.opt(i));
                    this.board.searchStocks.add(stock);
                }
                List<String> kjEntrys = new ArrayList();
                if (!Tool.isEmpty("1") && "1".length() < 4) {
                    kjEntrys = MySoftKeyBoard.getQuickEntries("1");
                }
                this.board.stockInfos = null;
                if (this.board.searchStocks == null || this.board.searchStocks.size() == 0) {
                    // Message 11 makes listUpdateHandler clear the list, hide the results and show
                    // the skin-coloured empty view.
                    this.board.listUpdateHandler.sendEmptyMessage(11);
                    return;
                }
                // Both view changes are posted so they run on listUpdateHandler's thread rather
                // than this callback's.
                this.board.listUpdateHandler.post(new HideEmptyViewTask(this));
                this.board.listUpdateHandler.post(new ShowEmptyViewTask(this));
                // Sized for all stocks plus quick entries; stocks filtered out below leave null
                // slots at the end of both arrays.
                String[] data = new String[(this.board.searchStocks.size() + kjEntrys.size())];
                this.board.stockInfos = new StockInfoNew[(this.board.searchStocks.size() + kjEntrys.size())];
                this.board.hasQuickEntries = false;
                // j indexes data and j2 indexes stockInfos; both loops advance them together, so
                // they always hold the same value.
                int j = 0;
                int j2 = 0;
                // quick entries come first, each marked by a placeholder stock name
                for (String kjEntry : kjEntrys) {
                    data[j] = kjEntry;
                    StockInfoNew code = new StockInfoNew();
                    code.setStockName("kuaijie");
                    this.board.stockInfos[j2] = code;
                    this.board.hasQuickEntries = true;
                    j++;
                    j2++;
                }
                for (int i = 0; i < this.board.searchStocks.size(); i++) {
                    Stock stock = this.board.searchStocks.get(i);
                    if (stock != null) {
                        String displayName = stock.getStockTypeCode();
                        // A stock is kept when its type code is empty or non-numeric, when it is
                        // not excluded, or when its type code is included; only a numeric,
                        // excluded and not included code drops it.
                        if (displayName.length() <= 0 || !Tool.isNumeric(displayName) || !Tool.isExcludedCode(stock.getCodeInfo())
                                || Tool.isIncludedTypeCode(stock.getStockTypeCode())) {
                            // Code type is left 0 here; the quote reply handled later supplies the
                            // name and stock type code.
                            StockInfoNew code2 = new StockInfoNew(stock.getCode(), (short) 0);
                            code2.setStockName(this.board.searchStocks.get(i).getStockName());
                            code2.setStockTypeCode(displayName);
                            // Row text is code,name,typeCode, e.g. code A1, name N and type code
                            // 17 give A1,N,17.
                            data[j] = code2.getCode() + "," + code2.getStockName() + "," + displayName;
                            this.board.stockInfos[j2] = code2;
                            j++;
                            j2++;
                        }
                    }
                }
                // Each MyData's code and stock share one StockInfoNew until StockDataHandler
                // replaces code with a copy.
                if (data.length > 0) {
                    this.board.resultData = new MySoftKeyBoard.MyData[data.length];
                    for (int i = 0; i < data.length; i++) {
                        MySoftKeyBoard.MyData mData = new MySoftKeyBoard.MyData();
                        mData.text = data[i];
                        mData.code = this.board.stockInfos[i];
                        mData.stock = this.board.stockInfos[i];
                        this.board.resultData[i] = mData;
                    }
                }
                // Quotes are requested for all of searchStocks; the reply updates resultData by
                // matching code and stock type code.
                H5DataCenter.getInstance().requestRealtime((ArrayList) this.board.searchStocks, this.board.quoteHandler, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        response.close();
    }
}
