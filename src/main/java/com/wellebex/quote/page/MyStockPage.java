package com.wellebex.quote.page;

import android.content.Context;
import android.view.View;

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
    private MyStockGroupListPopWindow groupList;

    public MyStockPage(Context context) {
        super(context);
        load();
        EventBus.getDefault().register(this);
    }

    /**
     * A my-stock edit (detail screen, edit screen) posts update_my_stock_date: the list is read again.
     * A pick in the group list posts update_current_stock_group with the group's name (before the
     * window sets currentGroupName): that group is shown. 编辑分组 posts update_my_stock_group: the
     * group list reads the names again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAction(EventAction action) {
        if ("update_my_stock_date".equals(action.getAction())) {
            load();
        } else if ("update_current_stock_group".equals(action.getAction())) {
            groupName = (String) action.getData();
            load();
        } else if ("update_my_stock_group".equals(action.getAction()) && groupList != null) {
            groupList.switchGroup(MyStockGroupListPopWindow.currentGroupName);
        }
    }

    /** Back on a screen (its tab shown again): my-stock events are taken again (stop reads the list again). */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** Off its screen (replaced, its tab left or its screen closed) the page takes no my-stock events. */
    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /** The title's tap: the group list below the head. */
    public void showGroupList(View head) {
        if (groupList == null) {
            groupList = new MyStockGroupListPopWindow(getContext());
        }
        groupList.showAsDropDown(head);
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
