/*
 * Lets the user edit their watchlist groups: one tab per group name from MyStockTool, a
 * drag-to-reorder list of the current group's contracts, per-tab checkbox selections and batch
 * deletion. Loading a tab rebuilds `stocks` from the stored group, hands it to the adapter, then
 * requests realtime quotes. dataHandler applies those quotes and drops entries that come back
 * without a usable name. Every reorder or deletion writes the list back through
 * MyStockTool.setGroupStocks and posts an EventBus event. All reads, writes and saved selections
 * are keyed by currentTab, so it must be set before any load or save.
 */
package com.wellebex.quote.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.hswidget.ListViewInterceptor;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.AlertTools;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.adapter.IconicAdapter;
import com.wellebex.quote.interfaces.MyStockItemSelectListener;
import com.wellebex.widget.listener.OnTabSelectListener;
import com.wellebex.widget.sliding.SlidingModel;
import com.wellebex.widget.sliding.SlidingTabLayout;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 自选股编辑页面
 */
public class EditMyStockActivity extends AbstractBaseActivity implements View.OnClickListener, MyStockItemSelectListener,
        OnTabSelectListener {

    @Override
    protected void onSetContentView(Context context, ViewGroup parent) {
        // Registering with SkinManager here pairs with the unregister in onDestroy, so skin tags
        // set on views are applied while the screen lives.
        View.inflate(this, R.layout.quote_mystock_edit, getMainLayout());
        SkinManager.getInstance().register(EditMyStockActivity.this);

    }

    /**
     * 删除按钮
     */
    private LinearLayout deleteBtnLayout;

    /**
     * 全选的Checkbox
     */
    private CheckBox allStockCheckBox;

    /**
     * tab滑动控件
     */
    private SlidingTabLayout tabLayout;

    /**
     * 删除数量
     */
    private TextView deleteNumText;

    /**
     * 列表控件
     */
    private ListViewInterceptor listView;
    /**
     * 自定义adapter
     */
    IconicAdapter adapter = null;
    /**
     * 自选股的集合
     */
    ArrayList<StockInfoNew> stockInfos = new ArrayList<StockInfoNew>();
    /**
     * The default is overwritten in initContentView by the first group name before anything is
     * loaded.
     */
    String currentTab = "国内期货";
    private List<SlidingModel> tabModels = new ArrayList<SlidingModel>();
    /**
     * The same list instance is given to the adapter and changed in place by loadGroupStocks,
     * dataHandler and deleteSelectedStocks.
     */
    ArrayList<Stock> stocks = new ArrayList<Stock>();
    /**
     * Maps a group name to the selection map last reported by the adapter for that group, so
     * switching back to a tab restores its delete count and select-all state.
     */
    private HashMap<String, Map<String, String>> checkedStocksByTab = new HashMap<String, Map<String, String>>();
    private boolean isDayTheme = true;

    @Override
    protected void initContentView() {
        listView = (ListViewInterceptor) findViewById(R.id.edit_mystock_list);
        // Both listeners save the adapter's current order, during the drag and again on drop.
        listView.setDropListener(this.dropListener);
        listView.setDragListener(this.dragListener);
        deleteBtnLayout = (LinearLayout) findViewById(R.id.delete_btn_layout);
        deleteBtnLayout.setOnClickListener(this);
        allStockCheckBox = (CheckBox) findViewById(R.id.all_stock_check_box);
        deleteNumText = (TextView) findViewById(R.id.quote_mystock_delete_num);
        // Theme style "1" swaps the accent to the blue color resource; the same check picks tab
        // colors and selected-tab backgrounds below.
        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
            deleteNumText.setTextColor(getResources().getColor(R.color._3491f6));
        }
        isDayTheme = SkinManager.getInstance().getSkinName().equals("day") ? true : false;

        tabLayout = (SlidingTabLayout) findViewById(R.id.my_stock_tab);
        allStockCheckBox.setOnClickListener(this);

        tabLayout.setOnTabSelectListener(this);
        ArrayList<String> groupNames = MyStockTool.getGroupNames();
        for (int i = 0; i < groupNames.size(); i++) {
            String string = groupNames.get(i);
            SlidingModel item = new SlidingModel();
            item.setTitle(string);
            tabModels.add(item);
        }

        // With zero or one group, the tab bar is hidden because there is nothing to switch
        // between.
        if (tabModels.size() <= 1) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }
        tabLayout.setTabs(tabModels);

        if (SkinManager.getInstance().getSkinName().equals("day")) {
            tabLayout.setTextUnselectColor(0xFF333333);
        } else {
            tabLayout.setTextUnselectColor(0xFFD9D9D9);
        }
        adapter = new IconicAdapter(this, stocks);
        // 显示行列表
        listView.setAdapter(adapter);

        adapter.setSelectListener(this);
        // 初始化

        tabLayout.setTextSelectColor(0xFFEB3349);
        tabLayout.setIndicatorColor(0xFFEB3349);

        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
            tabLayout.setTextSelectColor(getResources().getColor(R.color._3491f6));
            tabLayout.setIndicatorColor(getResources().getColor(R.color._3491f6));
        }

        // Requires MyStockTool.getGroupNames() to return at least one name, otherwise get(0)
        // throws.
        currentTab = groupNames.get(0);
        // The first tab starts with an empty selection.
        adapter.setGroupSelection(currentTab, new HashMap<String, String>());
        checkedStocksByTab.clear();
        loadGroupStocksAndQuotes();

        // The selected tab's background comes from theme style and day/night skin, four
        // combinations; onTabSelected uses the same table for newly selected tabs.
        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
            if (isDayTheme) {
                tabLayout.setTabBackgroundResource(R.drawable.bg_quote_pankou_unselect_day);
                tabLayout.getSelectedTabView().setBackgroundResource(R.drawable.bg_quote_selected_day_gt);
            } else {
                tabLayout.setTabBackgroundResource(R.drawable.bg_quote_pankou_unselect_night);
                tabLayout.getSelectedTabView().setBackgroundResource(R.drawable.bg_quote_pankou_slected_night_gt);
            }
        } else {
            if (isDayTheme) {
                tabLayout.setTabBackgroundResource(R.drawable.bg_quote_pankou_unselect_day);
                tabLayout.getSelectedTabView().setBackgroundResource(R.drawable.bg_quote_pankou_select_day);
            } else {
                tabLayout.setTabBackgroundResource(R.drawable.bg_quote_pankou_unselect_night);
                tabLayout.getSelectedTabView().setBackgroundResource(R.drawable.bg_quote_pankou_select_night);
            }
        }
    }

    /**
     * Clears the list and hands it to the adapter first, so a group with no stored stocks (null)
     * leaves an empty list on screen. Each StockInfoNew is wrapped in a Stock that keeps the
     * original object via setmCodeInfoNew, so extractStockInfos later returns the same objects in
     * the new order.
     */
    public void loadGroupStocks() {
        stocks.clear();
        adapter.setStocks(stocks);

        ArrayList<StockInfoNew> groupStocks = MyStockTool.getGroupStocks(currentTab);
        if (null == groupStocks) {
            return;
        }
        for (int i = 0; i < groupStocks.size(); i++) {
            StockInfoNew stockInfo = groupStocks.get(i);
            CodeInfo codeInfo = new CodeInfo(groupStocks.get(i).getCode(), groupStocks.get(i).getCodeType());
            Stock stock = new Stock(stockInfo);
            stock.setCodeInfo(codeInfo);
            stock.setmCodeInfoNew(stockInfo);
            stocks.add(stock);
        }
    }

    /**
     * Returns the StockInfoNew objects in the order of the given list, which is how adapter order
     * becomes the saved group order.
     */
    private ArrayList<StockInfoNew> extractStockInfos(ArrayList<Stock> stocks) {
        // 重新组装股票数据
        ArrayList<StockInfoNew> mStockInfos = new ArrayList<StockInfoNew>();
        for (Stock stock : stocks) {
            mStockInfos.add(stock.getmCodeInfoNew());
        }
        return mStockInfos;
    }

    /**
     * 加载当前分组并请求行情
     */
    private void loadGroupStocksAndQuotes() {
        loadGroupStocks();
        // Loading is synchronous, so `stocks` is filled before the request; quotes arrive later in
        // dataHandler.
        H5DataCenter.getInstance().requestRealtime(stocks, this.dataHandler, "");
    }

    /**
     * For each returned quote, scans `stocks` for a matching code. A non-empty name other than
     * "--" copies the name (into the StockInfoNew too, so later saves keep it), prices and counts;
     * otherwise the row is removed. Example: three stocks where the second's quote name is "--":
     * the second is removed and j steps back so the third is still checked. The adapter is
     * refreshed once at the end.
     */
    public Handler dataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 3001) {
                // 实时行情返回
                DataCenterMessage dcm = (DataCenterMessage) msg.obj;
                ArrayList<Realtime> realtimes = new ArrayList<Realtime>();
                realtimes = dcm.getRealtimes(realtimes);
                if (msg.what == 3001) {
                    for (int i = 0; i < realtimes.size(); i++) {
                        for (int j = 0; j < stocks.size(); j++) {
                            Stock realtimeStock = realtimes.get(i).getStock();
                            Stock myStock = stocks.get(j);
                            if (myStock.getmCodeInfoNew().getStockCode().equals(realtimeStock.getCode())) {
                                if (!"--".equals(realtimeStock.getStockName()) && !Tool.isEmpty(realtimeStock
                                        .getStockName())) {
                                    myStock.setStockName(realtimeStock.getStockName());
                                    myStock.getmCodeInfoNew().setStockName(realtimeStock.getStockName());
                                    myStock.setNewPrice((float) realtimes.get(i).getLastPrice());
                                    myStock.setPrevClosePrice((float) realtimes.get(i).getPrevClosePrice());
                                    myStock.setPrevSettlementPrice((float) realtimes.get(i).getPrevSettlementPrice());
                                    myStock.setNewPrice((float) realtimes.get(i).getLastPrice());
                                    myStock.setChiCang(realtimes.get(i).getTotalCapital());
                                    myStock.setRiZeng("" + realtimes.get(i).getPendingOrders());
                                    myStock.setAmount("" + realtimes.get(i).getTradeCount());
                                } else {
                                    // The removal is only from the shown list; a later drag or
                                    // delete saves this shortened list to the group.
                                    stocks.remove(j);
                                    //删除后回退下标，避免跳过下一项
                                    j--;
                                }
                            }
                        }
                    }
                    adapter.setStocks(stocks);
                }
            }
        }
    };

    /**
     * 自定义Title栏
     */
    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // The tag strings name the skin colors applied to the title text and header background on
        // theme switches.
        winnerHeader.getTitleView().setTag(R.id.skin_tag_id, "skin:tc_151824_FFFFFF:textColor");
        winnerHeader.setTag(R.id.skin_tag_id, "skin:bg_FFFFFF_212121:background");
    }

    @Override
    public void onTabSelected(int location, View view) {
        // `stocks` is reloaded synchronously, so the select-all comparison below uses the full
        // group size before any quote-based removal. Example: a group of 5 with 5 saved selections
        // checks the select-all box; 3 of 5 unchecks it.
        currentTab = tabModels.get(location).getTitle();
        HashMap<String, String> map;
        if (checkedStocksByTab.get(currentTab) == null) {
            map = new HashMap<String, String>();
        } else {
            map = (HashMap<String, String>) checkedStocksByTab.get(currentTab);
        }
        adapter.setGroupSelection(currentTab, map);
        loadGroupStocksAndQuotes();

        deleteNumText.setText("(" + map.size() + ")");
        if (stocks.size() == map.size()) {
            if (!allStockCheckBox.isChecked()) {
                allStockCheckBox.setChecked(true);
            }
            allStockCheckBox.setButtonDrawable(R.drawable.my_stock_selected_item);
        } else {
            if (allStockCheckBox.isChecked()) {
                allStockCheckBox.setChecked(false);
            }
            allStockCheckBox.setButtonDrawable(R.drawable.my_stock_select_item);
        }

        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
            if (isDayTheme) {
                view.setBackgroundResource(R.drawable.bg_quote_selected_day_gt);
            } else {
                view.setBackgroundResource(R.drawable.bg_quote_pankou_slected_night_gt);
            }
        } else {
            if (isDayTheme) {
                view.setBackgroundResource(R.drawable.bg_quote_pankou_select_day);
            } else {
                view.setBackgroundResource(R.drawable.bg_quote_pankou_select_night);
            }

        }
    }

    @Override
    public void onTabReselected(int location, View view) {
        // Both branches use the same unselected drawables, so a reselected tab shows the
        // unselected background.
        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
            if (isDayTheme) {
                view.setBackgroundResource(R.drawable.bg_quote_pankou_unselect_day);
            } else {
                view.setBackgroundResource(R.drawable.bg_quote_pankou_unselect_night);
            }
        } else {
            if (isDayTheme) {
                view.setBackgroundResource(R.drawable.bg_quote_pankou_unselect_day);
            } else {
                view.setBackgroundResource(R.drawable.bg_quote_pankou_unselect_night);
            }
        }
    }

    /**
     * 内部排序函数
     *
     * @param from 原位置
     * @param to   目标位置
     */
    protected void moveStock(int from, int to) {
        // Shifts the elements between the two positions by one and drops the moved item in the
        // gap. Example from 4 to 1: tmp is item 4, items 3, 2 and 1 move up one slot, then tmp
        // goes to slot 1. Equal positions return without saving.
        if (from > to) {
            StockInfoNew tmp = this.stockInfos.get(from);
            //依次后移元素，再放入目标位置
            while (from > to) {
                this.stockInfos.set(from, this.stockInfos.get(from - 1));
                from--;
            }
            this.stockInfos.set(from, tmp);
        } else if (from < to) {
            StockInfoNew tmp = this.stockInfos.get(from);
            while (from < to) {
                this.stockInfos.set(from, this.stockInfos.get(from + 1));
                from++;
            }
            this.stockInfos.set(from, tmp);
        } else {
            return;
        }
        MyStockTool.setGroupStocks(currentTab, stockInfos);
    }

    /**
     * 拖动的条目
     */
    private ListViewInterceptor.OnDragListener dragListener = new ListViewInterceptor.OnDragListener() {
        @Override
        public void onDrag(int from, int to) {
            // Moves the row in the adapter on each drag step, highlights the target row and saves
            // the new order immediately.
            if (adapter == null)
                return;
            adapter.moveItem(from, to);
            adapter.setSelectedPosition(to);
            adapter.notifyDataSetChanged();
            //重新组装股票数据
            stockInfos = extractStockInfos(adapter.getStocks());
            MyStockTool.setGroupStocks(currentTab, stockInfos);
            notifyMyStocksUpdated();
        }
    };
    /**
     * 拖动结束
     */
    private ListViewInterceptor.DropListener dropListener = new ListViewInterceptor.DropListener() {
        @Override
        public void onDrop(int from, int to) {
            if (adapter == null)
                return;
            // -1 clears the drag highlight; the final order is saved again.
            adapter.setSelectedPosition(-1);
            adapter.notifyDataSetChanged();
            //重新组装股票数据
            ArrayList<StockInfoNew> mStockInfos = extractStockInfos(adapter.getStocks());
            stockInfos = mStockInfos;
            MyStockTool.setGroupStocks(currentTab, mStockInfos);
            notifyMyStocksUpdated();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 移除皮肤
        SkinManager.getInstance().unregister(EditMyStockActivity.this);
    }

    @Override
    public void onItemChecked(Map<String, String> selectedItems, int type) {
        // The adapter's map is stored for this tab. Only the icon switches to "all selected", when
        // every shown row is checked; the checkbox's checked state is not touched here.
        checkedStocksByTab.put(currentTab, selectedItems);
        deleteNumText.setText("(" + selectedItems.size() + ")");
        if (stocks.size() == selectedItems.size()) {
            allStockCheckBox.setButtonDrawable(R.drawable.my_stock_selected_item);
        }
    }

    @Override
    public void onItemUnchecked(Map<String, String> selectedItems, int type) {
        checkedStocksByTab.put(currentTab, selectedItems);
        deleteNumText.setText("(" + selectedItems.size() + ")");
        // Any uncheck means not every row is selected, so the icon always reverts.
        allStockCheckBox.setButtonDrawable(R.drawable.my_stock_select_item);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.all_stock_check_box) {
            // By the time the click listener runs the CheckBox has already toggled, so isChecked()
            // is the new state.
            if (allStockCheckBox.isChecked()) {
                adapter.selectAll();
                allStockCheckBox.setButtonDrawable(R.drawable.my_stock_selected_item);
                deleteNumText.setText("(" + stocks.size() + ")");
            } else {
                adapter.clearSelection();
                allStockCheckBox.setButtonDrawable(R.drawable.my_stock_select_item);
                deleteNumText.setText("(0)");
            }
        } else if (v.getId() == R.id.delete_btn_layout) {
            confirmDeleteStocks();
        }
    }

    private void confirmDeleteStocks() {
        // An empty selection only shows a toast; no dialog is opened.
        if (adapter.getSelectedItems().size() == 0) {
            Tool.showToast("没有选中任何合约");
        } else {
            // Only the confirm button deletes; cancel passes a null listener and just closes.
            AlertTools.showDialog(this, "提示", "是否删除选中自选合约？", "取消", null, "确定", new DialogInterface
                    .OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    deleteSelectedStocks();
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Keys are built as "stockTypeCode-code" and must match the keys the adapter stores. Example:
     * rows [A,B,C] with A and B selected: i=0 removes A and steps back, B moves to 0 and is
     * removed, C stays. Removed keys leave the selection map, so the count shows what is left. The
     * remaining rows are saved as the group's new list.
     */
    final void deleteSelectedStocks() {
        for (int i = 0; i < stocks.size(); i++) {
            StockInfoNew stockInfo = stocks.get(i).getmCodeInfoNew();
            //构造key value对，用于判断选中
            String key = stockInfo.getStockTypeCode() + "-" + stockInfo.getCode();
            if (adapter.getSelectedItems().containsKey(key)) {
                stocks.remove(i);
                adapter.getSelectedItems().remove(key);
                //删除后回退下标，避免跳过下一项
                i--;
                adapter.notifyDataSetChanged();
            }
        }
        //重新组装股票数据
        ArrayList<StockInfoNew> mStockInfos = new ArrayList<StockInfoNew>();
        for (int i = 0; i < stocks.size(); i++) {
            StockInfoNew stockInfo = stocks.get(i).getmCodeInfoNew();
            mStockInfos.add(stockInfo);
        }
        deleteNumText.setText("(" + adapter.getSelectedItems().size() + ")");
        MyStockTool.setGroupStocks(currentTab, mStockInfos);
        Tool.showToast("删除成功");
        notifyMyStocksUpdated();
    }

    @Override
    protected CharSequence getCustomeTitle() {
        return "自选编辑";
    }

    /**
     * 通知更新我的自选
     */
    public void notifyMyStocksUpdated() {
        EventAction event = new EventAction();
        // Listeners get the action string with the edited group name as data.
        event.setAction("update_my_stock_date");
        event.setData((Object) currentTab);
        EventBus.getDefault().post(event);
    }
}
