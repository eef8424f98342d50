/*
 * Data enters through setData, which replaces the contents of dataList, the adapter's own list,
 * then posts a refresh and a collection of visible codes. Subscription goes through AutoPushUtil
 * with this view as the listener, and visibleCodes is the list it reads back through
 * getSubscribedStocks. Pushed realtimes arrive in onRealtimeUpdate, are moved onto the handler,
 * patched into the matching row Stocks, and refreshed one position at a time. The owning page
 * controls pushing through setAutoPushPaused and stop.
 */
package com.wellebex.quote.view;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.utils.autopush.AutoPushListener;
import com.wellebex.common.utils.autopush.AutoPushUtil;
import com.wellebex.quote.holder.QuoteListViewHolder;
import com.wellebex.quote.model.QuoteListModel;
import com.wellebex.widget.adapter.RAdapter;
import com.wellebex.widget.adapter.RAdapterDelegate;
import com.wellebex.widget.view.RViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Quote list: a sort header and a RecyclerView of QuoteListViewHolder rows. A tap opens the stock
 * (QuoteListViewItemClick), a long press offers to add or remove it from my stocks
 * (QuoteListViewItemLongClick). The rows on screen are subscribed to push (QuoteListViewSubscribeTask) once
 * scrolling stops (QuoteListViewScrollListener); each pushed realtime updates its row through the handler
 * (QuoteListViewHandler, message 997 with the position).
 */
public class QuoteListView extends LinearLayout implements AutoPushListener {

    /**
     * QuoteListViewHandler matches these codes as the literals 997 and 998, so the constants and
     * those literals must change together.
     */
    static final int MSG_REFRESH_ITEM = 997;
    static final int MSG_NUDGE = 998;

    Context context;
    /**
     * The adapter is built on this same list object, so setData fills it in place instead of
     * replacing it.
     */
    List<QuoteListModel> dataList = new ArrayList<QuoteListModel>();
    RecyclerView recyclerView;
    RAdapter<QuoteListModel> adapter;
    LinearLayoutManager layoutManager;
    TextView sortTextView;
    PopupWindow popupWindow;
    TextView favoriteText;

    /** Row chosen by the last long press, -1 when none. */
    int longPressIndex = -1;
    /** Whether the long-pressed stock is already in my stocks. */
    boolean inMyStock;
    /** Codes of the rows on screen; they make up the push subscription. */
    CopyOnWriteArrayList<StockInfoNew> visibleCodes = new CopyOnWriteArrayList<StockInfoNew>();
    /** While true the visible codes are still collected but nothing is subscribed. */
    boolean autoPushPaused;
    /**
     * While true, QuoteListViewHandler skips the zero-distance nudge.
     */
    boolean scrolling;
    /** A scrollToRow request waiting for the next scroll callback. */
    boolean pendingScroll;
    int scrollTarget;

    /**
     * A Handler created with no looper uses the looper of the thread that builds the view.
     */
    Handler handler = new QuoteListViewHandler(this);

    private final RAdapterDelegate<QuoteListModel> adapterDelegate = new RAdapterDelegate<QuoteListModel>() {
        @Override
        public Class<? extends RViewHolder> getViewHolderClass(int position) {
            return QuoteListViewHolder.class;
        }
    };

    public QuoteListView(Context context) {
        super(context);
        init(context);
    }

    public QuoteListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setOrientation(VERTICAL);

        sortTextView = new TextView(context);
        sortTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        addView(sortTextView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The delegate gives every position the same holder class.
        adapter = new RAdapter<QuoteListModel>(context, dataList, adapterDelegate);
        adapter.setOnItemClickListener(new QuoteListViewItemClick(this));
        adapter.setOnItemLongClickListener(new QuoteListViewItemLongClick(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new QuoteListViewScrollListener(this));
        // Zero height with weight 1 lets the list fill whatever the header leaves.
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        favoriteText = new TextView(context);
        favoriteText.setPadding(30, 20, 30, 20);
        favoriteText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMyStock();
            }
        });
        // The popup is focusable and touchable outside, so a touch outside it dismisses it and
        // runs the dismiss listener.
        popupWindow = new PopupWindow(favoriteText, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new QuoteListViewSortPopupDismiss(this));
    }

    /** Adds the long-pressed stock to my stocks, or removes it when it is there already. */
    void toggleMyStock() {
        // The popup is dismissed first, so it closes even when the index turns out to be stale.
        popupWindow.dismiss();
        // An index of -1, or one past a list that has shrunk since the long press, makes the tap
        // do nothing.
        if (longPressIndex < 0 || longPressIndex >= dataList.size()) {
            return;
        }
        Stock stock = dataList.get(longPressIndex).stockData;
        if (inMyStock) {
            MyStockTool.removeFromMyStocks(stock.getmCodeInfoNew());
        } else {
            MyStockTool.addMyStock(stock.getmCodeInfoNew());
        }
        // as the other my-stock edits do: the 自选 list follows this event
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.wellebex.common.event.EventAction("update_my_stock_date"));
        clearSelection();
    }

    public void setData(List<QuoteListModel> models) {
        // The old rows are dropped even when models is null, which yields an empty list.
        dataList.clear();
        if (models != null) {
            dataList.addAll(models);
        }
        // Posting runs the adapter refresh on a later turn of the message queue rather than inside
        // this call.
        post(new QuoteListViewRefreshTask(this));
        // posted from the queue, so the rows are collected after the refresh has laid them out
        post(new Runnable() {
            @Override
            public void run() {
                loadPage(0, true);
            }
        });
    }

    public List<QuoteListModel> getDataList() {
        return dataList;
    }

    public TextView getSortTextView() {
        return sortTextView;
    }

    /** Forgets the long-pressed row. */
    public void clearSelection() {
        longPressIndex = -1;
        inMyStock = false;
    }

    /**
     * Both visible-position getters return RecyclerView.NO_POSITION (-1) when nothing is laid out.
     */
    public int getFirstVisiblePosition() {
        return layoutManager.findFirstVisibleItemPosition();
    }

    public int getLastVisiblePosition() {
        return layoutManager.findLastVisibleItemPosition();
    }

    /**
     * Collects the codes on screen and subscribes them (autoPush true) or refreshes the existing
     * subscription (false). The page number is kept for the callers; the rows come from the
     * layout.
     */
    public void loadPage(int page, boolean autoPush) {
        post(new QuoteListViewSubscribeTask(this, autoPush));
    }

    /** Scrolls so that the given row comes to the top after the next scroll callback. */
    public void scrollToRow(int position) {
        // The target and flag are set before scrolling so the scroll callback can read them. The
        // nudge makes the handler call scrollBy(0, 0) unless a scroll is already in progress.
        scrollTarget = position;
        pendingScroll = true;
        recyclerView.scrollToPosition(position);
        handler.sendEmptyMessage(MSG_NUDGE);
    }

    public void setAutoPushPaused(boolean paused) {
        // Pausing only sets the flag, while unpausing also collects and subscribes the rows on
        // screen at once.
        autoPushPaused = paused;
        if (!paused) {
            loadPage(0, true);
        }
    }

    public void stop() {
        // This removes the listener from AutoPushUtil and leaves the paused flag as it is.
        AutoPushUtil.unsubscribe(this);
    }

    @Override
    public CopyOnWriteArrayList<StockInfoNew> getSubscribedStocks() {
        // The live list is returned rather than a copy, so the push side sees every later
        // collection.
        return visibleCodes;
    }

    @Override
    public void onRealtimeUpdate(final Realtime realtime) {
        // the list belongs to the UI thread, so the update is applied there
        handler.post(new Runnable() {
            @Override
            public void run() {
                applyRealtime(realtime);
            }
        });
    }

    private void applyRealtime(Realtime realtime) {
        Stock pushed = realtime.getStock();
        // Realtimes that carry no Stock are dropped.
        if (pushed == null) {
            return;
        }
        // This uses the same code and type-containment test and the same field copying as
        // QuoteListPage.copyQuote, and every matching row is patched, so a stock shown twice gets
        // both rows refreshed.
        for (int i = 0; i < dataList.size(); i++) {
            Stock stock = dataList.get(i).stockData;
            if (stock != null && stock.getmCodeInfoNew() != null
                    && stock.getmCodeInfoNew().getStockCode().equals(pushed.getCode())
                    && pushed.getStockTypeCode().contains(stock.getmCodeInfoNew().getStockTypeCode())) {
                stock.setNewPrice((float) realtime.getLastPrice());
                stock.setPrevClosePrice((float) realtime.getPrevClosePrice());
                stock.setPrevSettlementPrice((float) realtime.getPrevSettlementPrice());
                stock.setChiCang(realtime.getChiCang());
                stock.setRiZeng("" + realtime.getRiZeng());
                stock.setAmount("" + realtime.getAmount());
                stock.setAnyPersent(null);
                // Each match sends its own message with the boxed position, so a push refreshes
                // only the rows it touched and not the whole list.
                handler.obtainMessage(MSG_REFRESH_ITEM, Integer.valueOf(i)).sendToTarget();
            }
        }
    }
}
