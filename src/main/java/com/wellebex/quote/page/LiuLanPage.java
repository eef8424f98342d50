/*
 * List page built from saved search-history keys. load rebuilds stocks from the runtime config,
 * shows them at once, then asks H5DataCenter for realtime data that comes back through
 * dataHandler. The constructor calls load, and each later load starts again from an empty list.
 */
package com.wellebex.quote.page;

import android.content.Context;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.MoreItem;
import com.wellebex.common.model.Stock;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.Tool;

import java.util.List;

/**
 * Recently browsed page ("1-12"): the stocks of the search history with realtime prices. History
 * keys are "codeType_code", as the search keyboard writes them.
 */
public class LiuLanPage extends QuoteListPage {

    private final MoreItem item;

    public LiuLanPage(Context context, MoreItem item) {
        super(context);
        this.item = item;
        load();
    }

    @Override
    public void load() {
        List<String> keys;
        try {
            keys = HsConfiguration.getInstance().getRuntimeConfig().getSearchHistory();
        } catch (Exception e) {
            keys = null;
        }
        stocks.clear();
        if (keys != null) {
            for (int i = keys.size() - 1; i >= 0; i--) { // the history is kept oldest first; the latest shows on top
                // Example: key "A_B" gives code B with its type taken from A. A key without an
                // underscore is skipped, and parts after the second are ignored.
                String[] parts = keys.get(i).split("_");
                if (parts.length < 2) {
                    continue;
                }
                Stock stock = new Stock();
                stock.setCodeInfo(new CodeInfo(parts[1], (short) Tool.parseInt(parts[0], 4352)));
                stocks.add(stock);
            }
        }
        showStocks();
        // No request is sent for an empty list; showStocks has already shown it empty.
        if (!stocks.isEmpty()) {
            H5DataCenter.getInstance().requestRealtime(stocks, dataHandler, "");
        }
    }
}
