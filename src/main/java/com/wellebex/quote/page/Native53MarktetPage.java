/*
 * Market list page for one MoreItem: load asks H5DataCenter for every instrument of the item's
 * code type, and the reply reaches the page through dataHandler. The constructor loads once. A
 * null item or an empty code type makes load return at once, leaving the list empty.
 */
package com.wellebex.quote.page;

import android.content.Context;

import com.wellebex.common.model.MoreItem;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.Tool;

/**
 * Market list page of one futures or stock market item: every instrument of the item's market,
 * ordered by code, with realtime prices.
 */
public class Native53MarktetPage extends QuoteListPage {

    private final MoreItem item;

    public Native53MarktetPage(Context context, MoreItem item) {
        super(context);
        this.item = item;
        load();
    }

    public MoreItem getItem() {
        return item;
    }

    @Override
    public void load() {
        if (item == null || Tool.isEmpty(item.getCodeType())) {
            return;
        }
        // Up to 3000 instruments from position 0, ordered by code; the reply comes as 5001.
        H5DataCenter.getInstance().requestStockList(new String[]{item.getCodeType()}, "", 0, 3000,
                Tool.SORT.STOCK_CODE, 0, dataHandler, null);
    }
}
