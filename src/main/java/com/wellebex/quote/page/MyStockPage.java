package com.wellebex.quote.page;

import android.content.Context;

import com.wellebex.common.event.EventAction;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.quote.dialog.MyStockGroupListPopWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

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
        EventBus.getDefault().register(this);
    }

    /** A my-stock edit (detail screen, edit screen) posts update_my_stock_date: the list is read again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAction(EventAction action) {
        if ("update_my_stock_date".equals(action.getAction())) {
            load();
        }
    }

    @Override
    public void load() {
        String group = groupName != null ? groupName : MyStockGroupListPopWindow.currentGroupName;
        List<StockInfoNew> infos = (group == null || group.length() == 0)
                ? MyStockTool.getMyStocks() : MyStockTool.getGroupStocks(group);
        requestRealtime(infos);
    }

    /** Shown: the list is read again (自选编辑's 置顶 saves the order but posts nothing). */
    @Override
    public void stop() {
        load();
        super.stop();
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
