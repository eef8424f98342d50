package com.wellebex.quote.page;

import android.content.Context;

import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.quote.dialog.MyStockGroupListPopWindow;

import java.util.List;

/**
 * My stocks page: the stocks of the current group (all my stocks when no group is chosen) with
 * realtime prices. The title switches the group.
 */
public class MyStockPage extends QuoteListPage {

    private String groupName;

    public MyStockPage(Context context) {
        super(context);
        load();
    }

    @Override
    public void load() {
        String group = groupName != null ? groupName : MyStockGroupListPopWindow.currentGroupName;
        List<StockInfoNew> infos = (group == null || group.length() == 0)
                ? MyStockTool.getMyStocks() : MyStockTool.getGroupStocks(group);
        requestRealtime(infos);
    }

    /** A group name as title shows that group. */
    @Override
    public void setTitle(String title) {
        if (title != null && MyStockTool.isGroupExist(title)) {
            groupName = title;
            load();
        }
    }
}
