/*
 * A subclass's load(), reached through refresh(), either hands codes to requestRealtime or starts
 * a list request. Replies arrive on dataHandler, which rebuilds or patches the shared stocks list
 * through copyQuote and then rebuilds every row model in showStocks. requestRealtime, both reply
 * branches and clear() all work on the one stocks list. riskType and amountType are read only when
 * models are built, so changing them takes effect on the next showStocks call.
 */
package com.wellebex.quote.page;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.quote.base.HomeQuoteBaseView;
import com.wellebex.quote.model.QuoteListModel;
import com.wellebex.quote.view.QuoteListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A quote home page made of one QuoteListView. Subclasses say which stocks to show; the page asks
 * the data center for their realtime quotes (reply 3001) or for a whole market list (reply 5001),
 * fills the rows, and keeps the visible rows subscribed to push while the page is shown.
 */
abstract class QuoteListPage extends HomeQuoteBaseView {

    static final int MSG_REALTIME = 3001;
    static final int MSG_STOCK_LIST = 5001;

    protected final QuoteListView listView;
    protected final List<Stock> stocks = new ArrayList<Stock>();
    /** 0: absolute change, else percent (see QuoteListModel). */
    protected int riskType = 1;
    /** 0: open interest, 1: volume, 2: daily increase, 3: open-interest change. */
    protected int amountType = 0;

    /**
     * Messages whose obj is not a DataCenterMessage are dropped. A 5001 reply replaces the whole
     * list in reply order, while a 3001 reply only updates stocks already in the list, so codes
     * that were never requested are ignored.
     */
    protected final Handler dataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!(msg.obj instanceof DataCenterMessage)) {
                return;
            }
            DataCenterMessage message = (DataCenterMessage) msg.obj;
            if (msg.what == MSG_STOCK_LIST) {
                // Realtimes that carry no Stock are skipped, so the new list can be shorter than
                // the reply.
                List<Realtime> realtimes = message.getRealtimeList(new ArrayList<String>());
                stocks.clear();
                for (Realtime realtime : realtimes) {
                    Stock stock = realtime.getStock();
                    if (stock != null) {
                        copyQuote(realtime, stock);
                        stocks.add(stock);
                    }
                }
                showStocks();
            } else if (msg.what == MSG_REALTIME) {
                List<Realtime> realtimes = message.getRealtimeList(new ArrayList<String>());
                for (Realtime realtime : realtimes) {
                    Stock pushed = realtime.getStock();
                    for (Stock stock : stocks) {
                        // A row matches when the codes are equal and the pushed type code contains
                        // the stored one; for example, a stored "AB" matches a pushed "AB-1".
                        // Every matching row is updated, including duplicates.
                        if (pushed != null && stock.getmCodeInfoNew() != null
                                && stock.getmCodeInfoNew().getStockCode().equals(pushed.getCode())
                                && pushed.getStockTypeCode().contains(stock.getmCodeInfoNew().getStockTypeCode())) {
                            stock.setStockName(pushed.getStockName());
                            copyQuote(realtime, stock);
                        }
                    }
                }
                // The models are rebuilt after every reply, even when nothing matched.
                showStocks();
            }
        }
    };

    QuoteListPage(Context context) {
        super(context);
        setOrientation(VERTICAL);
        listView = new QuoteListView(context);
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Prices are narrowed to float, and the daily increase and amount are stored as text through
     * concatenation. The percent is reset to null here rather than computed.
     */
    static void copyQuote(Realtime realtime, Stock stock) {
        stock.setNewPrice((float) realtime.getLastPrice());
        stock.setPrevClosePrice((float) realtime.getPrevClosePrice());
        stock.setPrevSettlementPrice((float) realtime.getPrevSettlementPrice());
        stock.setChiCang(realtime.getChiCang());
        stock.setRiZeng("" + realtime.getRiZeng());
        stock.setAmount("" + realtime.getAmount());
        stock.setAnyPersent(null);
    }

    /** Builds one Stock per code and asks for their realtime quotes. */
    protected void requestRealtime(List<StockInfoNew> infos) {
        // The list is cleared and shown before any request, so old rows disappear at once. With no
        // codes, no request is sent and the page stays empty.
        stocks.clear();
        for (StockInfoNew info : infos) {
            Stock stock = new Stock(info);
            // Each Stock also gets a CodeInfo built from the same code and code type.
            stock.setCodeInfo(new CodeInfo(info.getCode(), info.getCodeType()));
            stocks.add(stock);
        }
        showStocks();
        if (!stocks.isEmpty()) {
            H5DataCenter.getInstance().requestRealtime(stocks, dataHandler, "");
        }
    }

    /**
     * New QuoteListModel objects are built on every call; the list view receives a fresh list and
     * re-collects its visible codes.
     */
    protected void showStocks() {
        List<QuoteListModel> models = new ArrayList<QuoteListModel>();
        for (Stock stock : stocks) {
            models.add(new QuoteListModel(stock, riskType, amountType));
        }
        listView.setData(models);
    }

    /** Hidden (the quote pages' start, see GTMainMarketView.onHide): push paused. */
    @Override
    public void start() {
        // Pausing before listView.stop() means nothing is subscribed again until stop() unpauses.
        visible = false;
        listView.setAutoPushPaused(true);
        listView.stop();
    }

    /** Shown (the quote pages' stop, see GTMainMarketView.onShow): the visible rows subscribed. */
    @Override
    public void stop() {
        // Unpausing makes the list view collect and subscribe the rows on screen right away.
        visible = true;
        listView.setAutoPushPaused(false);
    }

    @Override
    public void refresh() {
        load();
    }

    @Override
    public void clear() {
        // Clearing goes through showStocks, so the list view gets an empty model list.
        stocks.clear();
        showStocks();
    }
}
