/*
 * A LinearLayout that pairs a candlestick chart (KlineView) with a quote header
 * (ColligateHeadView), fetches bar data through H5DataCenter and feeds the replies back through
 * its own Handler. The constructor runs initView and then setStock: initView queues the seed
 * period entry and setStock triggers the default request for stock types A and B. Each reply
 * arrives as message 6002, and the handler then either prepends history or replaces the chart
 * data. After that it resolves the queued period and any pending period index. Period changes go
 * from selectPeriod to setPeriod, then into dateQueue and requestNextPeriod. The requesting flag
 * decides whether the request goes out at once or waits for the reply. The static
 * KlineView.DEFAULT_MAIN_INDEX is written here and sets the bar count of each request.
 */
package com.wellebex.quote.kline;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockKline;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.base.StockDetailQuoteBaseView;
import com.wellebex.quote.interfaces.KlineHistroyListener;
import com.wellebex.quote.view.detail.ColligateHeadView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

//K线功能统一实现类
public class StockKlineView extends LinearLayout implements StockDetailQuoteBaseView {

    private static final short DEFAULT_LIMIT = 1000;
    private static final short MINUTES_PER_DAY = 240;

    public static boolean debug = false;

    KlineView klineView;
    public ColligateHeadView colligateHeadView;

    Stock stock;
    private KlineBSModel bsModel;
    /**
     * Gates history fetches: when false, scrolling past the loaded range requests nothing.
     */
    boolean autoRefresh = true;
    /**
     * Set just before each request and cleared when a 6002 reply is handled; setPeriod reads it to
     * choose between requesting now and leaving the entry queued.
     */
    private boolean requesting = false;
    /**
     * The server period of the last request, reused by history fetches. For a 2-hour choice this
     * holds 5, because setPeriod requests 60-minute bars with main index 2.
     */
    private int currentKlineType = 6;
    private int startOffset = 0;
    /**
     * Read and cleared by the 6002 handler. Period changes also reset it, so that the next reply
     * replaces the data instead of being prepended.
     */
    boolean historyPending = false;

    /**
     * Set back to true after every 6002 reply; outside callers write it through setReady and read
     * it through getReady.
     */
    boolean ready = true;
    /**
     * Index into the runtime period list, applied after the next 6002 reply; -1 means nothing is
     * waiting. Out-of-range values are ignored, and they are not reset.
     */
    int pendingPeriodIndex = -1;

    Realtime realtime;

    /**
     * The last full list handed to the chart; prepended history is passed straight to the chart
     * and is not added here.
     */
    List<StockKline.Item> klineItems;

    /**
     * When the chart scrolls past its loaded range, this fetches older bars with the current
     * period. historyPending makes the next response be prepended instead of replacing the data.
     */
    private KlineHistroyListener historyListener = new KlineHistroyListener() {

        @Override
        public void onTimeRangeChanged(long startTime, long endTime) {
            if (autoRefresh) {
                requestKline(startTime, endTime, currentKlineType);
                historyPending = true;
            }
        }

        @Override
        public void onIndexSelected(int index) {
        }
    };

    public StockKlineView(Context context, Stock stock) {
        super(context);
        initView();
        setStock(stock);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds this view, so chart
     * updates happen on that thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 9995 forwards arg1 to the chart as a key code.
            if (msg.what == 9995) {
                klineView.handleKeyCode(msg.arg1);
            } else if (msg.what == 6002) {
                // 强制更新K线
                DataCenterMessage baseDataCenterMessage = (DataCenterMessage) msg.obj;
                List<StockKline.Item> itemList = baseDataCenterMessage.getListData(new ArrayList<StockKline.Item>());
                if (historyPending) {
                    klineView.prependKlineData(itemList);
                    historyPending = false;
                } else {
                    showKlineData(stock, itemList);
                }
                requesting = false;
                // A queued seed entry only has its main index applied; a period chosen while the
                // request was outstanding is requested now.
                if (dateQueue.size() > 0) {
                    // Compares by identity against the seed object. For example, if the user picks
                    // "1周" while the first day request is outstanding, setPeriod clears the seed
                    // and queues a new week entry. The reply then fails this test, and
                    // requestNextPeriod asks for type 7.
                    if (dateQueue.getFirst() == dateData) {
                        applyPendingPeriod();
                    } else {
                        requestNextPeriod();
                    }
                }
                ready = true;
                // 如果存在待执行的切换周期操作,执行回调
                ArrayList<String> periodItems = HsConfiguration.getInstance().getRuntimeConfig().getPeriodList();
                // If there is no period list, any pending index stays set and is tried again on
                // the next reply.
                if (periodItems == null) {
                    return;
                }
                if (pendingPeriodIndex >= 0 && pendingPeriodIndex < periodItems.size()) {
                    // selectPeriod may call setPeriod, and requesting is already false here, so
                    // the chosen period is requested at once.
                    selectPeriod(periodItems.get(getPendingPeriodIndex()));
                    setPendingPeriodIndex(-1);
                }
            } else {
                // Other message codes are dropped; a non-null object for them is also not handled
                // further.
                if (msg.obj == null) {
                    return;
                }
            }
        }
    };
    /**
     * Field initializers run right after super(context), so this flag and dateQueue already hold
     * values when the constructor calls initView.
     */
    private int chartQuoteFlag = HsConfiguration.getInstance().getRuntimeConfig().getIntParam("tubiaobaojia");
    /**
     * Holds at most one period entry. setPeriod replaces the entry while a response is
     * outstanding, and requests at once otherwise.
     */
    LinkedList<DateData> dateQueue = new LinkedList<DateData>();

    /**
     * The seed entry must exist before setStock runs loadDefaultKline, because
     * resolveDefaultPeriod writes the default period into that same object.
     */
    public void initView() {
        dateData = new DateData();
        // Seeds the queue with the default day entry. A setPeriod call replaces this entry, or
        // the first 6002 response consumes it.
        dateQueue.offer(dateData);
        LayoutInflater.from(getContext()).inflate(R.layout.stock_kline_view, this);
        // The chart and header come from the inflated layout, so every later call that uses them
        // depends on this inflation having run first.
        klineView = (KlineView) findViewById(R.id.kline_view);
        colligateHeadView = (ColligateHeadView) findViewById(R.id.quote_colligate_head_view);
        colligateHeadView.bindStock(stock);
        colligateHeadView.setStock(stock);
        if (chartQuoteFlag == 0) {
            colligateHeadView.setVisibility(GONE);
        }
        // Runs after the chart is found, because KlineBSModel is built around klineView.
        initBsModel();
    }

    /**
     * Only stock types A and B get an initial request from here; other stocks show no bars until a
     * period is chosen. Start and end of 0 are passed as they are.
     */
    private void loadDefaultKline() {
        if (Tool.isSpecialTypeA(stock.getStockTypeCode())
                || Tool.isSpecialTypeB(stock.getStockTypeCode())) {
            requestKline(0, 0, resolveDefaultPeriod());
        }
    }

    /**
     * With a null or empty data URL no model is made, and setStock then skips the buy/sell query.
     * The model is created only once. It is registered as a trade listener only when the trade
     * session is logged in at the time of this call.
     */
    public void initBsModel() {
        String bsDataUrl = HsConfiguration.getInstance().getParamConfig().getParam("market_bs_point_data_url");
        if (TextUtils.isEmpty(bsDataUrl)) {
            return;
        }

        if (bsModel == null) {
            bsModel = new KlineBSModel(klineView);
        }
        if (HsConfiguration.getInstance().getTradeInfoConfig().isTradeLoggedIn()) {
            HsConfiguration.getInstance().getTradeInfoConfig().getListenerHub().addListener(bsModel);
        }
    }

    /**
     * The chart is bound and given the history listener before the default request is made, so the
     * reply lands on a chart that already has its stock.
     */
    public void setStock(Stock stock) {
        this.stock = stock;
        klineView.bindStock(stock);
        klineView.setHistroyListener(this.historyListener);

        // 处理买卖标记
        if (bsModel != null) {
            bsModel.queryBsData(this.stock.getCode());
        }
        loadDefaultKline();
    }

    public void updateKlineLabel(float price, String text, String color) {
        this.klineView.setHoldPrice(price, text, color);
    }

    /**
     * Returns quietly when no stock is set or the chart is missing. It sets the chart type and
     * currentKlineType before the request, so history fetches reuse this period.
     */
    private void requestKline(long start, long end, int period) {
        if (stock == null || klineView == null) {
            return;
        }
        klineView.setKlineType((short) period);
        currentKlineType = period;

        if (stock != null) {
            // 请求条数取周期倍数的整数倍
            int limit = 600;
            // Rounds 600 down to a multiple of the main index so bars group evenly; for example,
            // index 7 gives (600 / 7) * 7 = 85 * 7 = 595. The zero check avoids dividing by zero.
            // Indexes 1 to 4, the only ones set in this class, all give 600.
            if (KlineView.DEFAULT_MAIN_INDEX != 0) {
                limit = (600 / KlineView.DEFAULT_MAIN_INDEX) * KlineView.DEFAULT_MAIN_INDEX;
            }
            requesting = true;
            // The handler is passed as the reply target, so data comes back as message 6002.
            H5DataCenter.getInstance().requestKlineData(stock, start, end, period, limit, handler, null);
        }
    }

    /**
     * The stock argument is not read; the chart is rebound to this.stock, and the call returns
     * without effect if that is null.
     */
    public void showKlineData(Stock stock, List<StockKline.Item> itemList) {
        if (this.stock == null || klineView == null) {
            return;
        }
        klineItems = itemList;
        // The crosshair is cleared so it is hidden after new data is loaded.
        klineView.resetCursor();

        klineView.resetCursor();
        klineView.bindStock(this.stock);
        // The handler is passed on so the chart can post messages, such as 9995, back to this
        // view.
        klineView.setKlineData(klineItems, handler);
        klineView.postInvalidate();
    }

    /**
     * Labels must match exactly; an unknown label does nothing. Minute and hour labels are ignored
     * for stock type C, and that check uses the type code from getmCodeInfoNew rather than the
     * stock's own type code.
     */
    public void selectPeriod(String text) {
        switch (text) {
            case "1日":
                setPeriod(R.string.PeriodDay);
                break;
            case "1周":
                setPeriod(R.string.PeriodWeek);
                break;
            case "1月":
                setPeriod(R.string.PeriodMonth);
                break;
            case "1季":
                setPeriod(R.string.PeriodJidu);
                break;
            case "1年":
                setPeriod(R.string.PeriodYear);
                break;
            case "1分钟":
                if (Tool.isSpecialTypeC(stock.getmCodeInfoNew().getStockTypeCode())) {
                    return;
                }
                setPeriod(R.string.Period1Minute);
                break;
            case "3分钟":
                if (Tool.isSpecialTypeC(stock.getmCodeInfoNew().getStockTypeCode())) {
                    return;
                }
                setPeriod(R.string.Period3Minute);
                break;
            case "5分钟":
                if (Tool.isSpecialTypeC(stock.getmCodeInfoNew().getStockTypeCode())) {
                    return;
                }
                setPeriod(R.string.Period5Minute);
                break;
            case "10分钟":
                if (Tool.isSpecialTypeC(stock.getmCodeInfoNew().getStockTypeCode())) {
                    return;
                }
                setPeriod(R.string.Period10Minute);
                break;
            case "15分钟":
                if (Tool.isSpecialTypeC(stock.getmCodeInfoNew().getStockTypeCode())) {
                    return;
                }
                setPeriod(R.string.Period15Minute);
                break;
            case "30分钟":
                if (Tool.isSpecialTypeC(stock.getmCodeInfoNew().getStockTypeCode())) {
                    return;
                }
                setPeriod(R.string.Period30Minute);
                break;
            case "1小时":
                if (Tool.isSpecialTypeC(stock.getmCodeInfoNew().getStockTypeCode())) {
                    return;
                }
                setPeriod(R.string.Period60Minute);
                break;
            case "2小时":
                if (Tool.isSpecialTypeC(stock.getmCodeInfoNew().getStockTypeCode())) {
                    return;
                }
                setPeriod(R.string.Period120Minute);
                break;
            case "3小时":
                if (Tool.isSpecialTypeC(stock.getmCodeInfoNew().getStockTypeCode())) {
                    return;
                }
                setPeriod(R.string.Period180Minute);
                break;
            case "4小时":
                if (Tool.isSpecialTypeC(stock.getmCodeInfoNew().getStockTypeCode())) {
                    return;
                }
                setPeriod(R.string.Period240Minute);
                break;
        }
    }

    /**
     * Maps a period resource id to a server period and a main index, which is the number of server
     * bars per shown bar. For example, 4 hours maps to type 5 with index 4, and 3 minutes maps to
     * type 1 with index 3 for stock types B and D. An unknown id falls back to day, with type 6
     * and index 1.
     */
    public void setPeriod(int period) {
        int klineType = 6;
        int mainIndex = 1; // 用于计算需要拉取的K线数量
        if (period == R.string.PeriodYear) {
            klineType = 9;
        } else if (period == R.string.PeriodJidu) {
            klineType = 15;
        } else if (period == R.string.PeriodDay) {
            klineType = 6;
        } else if (period == R.string.PeriodMonth) {
            klineType = 8;
        } else if (period == R.string.PeriodWeek) {
            klineType = 7;
        } else if (period == R.string.Period1Minute) {
            klineType = 1;
        } else if (period == R.string.Period3Minute) {
            klineType = 11;
            if (Tool.isSpecialTypeB(stock.getStockTypeCode()) || Tool.isSpecialTypeD(stock.getStockTypeCode())) {
                klineType = 1;
                mainIndex = 3;
            }
        } else if (period == R.string.Period5Minute) {
            klineType = 2;
        } else if (period == R.string.Period10Minute) {
            klineType = 12;
            if (Tool.isSpecialTypeB(stock.getStockTypeCode()) || Tool.isSpecialTypeD(stock.getStockTypeCode())) {
                klineType = 2;
                mainIndex = 2;
            }
        } else if (period == R.string.Period15Minute) {
            klineType = 3;
        } else if (period == R.string.Period30Minute) {
            klineType = 4;
        } else if (period == R.string.Period60Minute) {
            klineType = 5;
        } else if (period == R.string.Period120Minute) {
            klineType = 5;
            mainIndex = 2;
        } else if (period == R.string.Period180Minute) {
            klineType = 5;
            mainIndex = 3;
        } else if (period == R.string.Period240Minute) {
            klineType = 5;
            mainIndex = 4;
        }

        DateData orderData = new DateData(mainIndex, (short) klineType);
        // While a response is still outstanding, the latest choice replaces any older one and is
        // requested by the handler.
        if (requesting) {
            // Both branches keep only the newest choice; the only difference is whether the
            // request goes out now or when the reply arrives.
            dateQueue.clear();
            dateQueue.offer(orderData);
        } else {
            dateQueue.clear();
            dateQueue.offer(orderData);
            requestNextPeriod();
        }
    }

    /**
     * Precondition: the queue is not empty, because LinkedList.getFirst throws
     * NoSuchElementException on an empty list. Both callers check this first. The static main
     * index is set before requestKline because the request limit is computed from it.
     */
    private void requestNextPeriod() {
        klineView.selectedIndex2 = 0;
        startOffset = 0;
        this.historyPending = false;
        DateData dataTmp = dateQueue.getFirst();
        dateQueue.removeFirst();
        KlineView.DEFAULT_MAIN_INDEX = dataTmp.mainIndex;
        requestKline(startOffset, 0, dataTmp.klineType);
    }

    /**
     * Same reset as requestNextPeriod but without a request, because the seed period was already
     * requested by loadDefaultKline.
     */
    final void applyPendingPeriod() {
        klineView.selectedIndex2 = 0;
        startOffset = 0;
        this.historyPending = false;
        DateData dataTmp = dateQueue.getFirst();
        dateQueue.removeFirst();
        KlineView.DEFAULT_MAIN_INDEX = dataTmp.mainIndex;
    }

    /**
     * One queued period choice: a server period and its main index, defaulting to day (6) with
     * index 1.
     */
    class DateData {
        int mainIndex = 1;
        short klineType = 6;

        DateData() {
            mainIndex = 1;
            klineType = 6;
        }

        DateData(int mainIndex, short klineType) {
            this.mainIndex = mainIndex;
            this.klineType = klineType;
        }
    }

    /**
     * The seed entry queued by initView and filled by resolveDefaultPeriod; the handler recognises
     * it by reference.
     */
    private DateData dateData;

    /**
     * Turns the "default_kline_date" setting into a server period, setting the chart type and main
     * index as it goes. For example, "2h" sets chart type 13 and index 2 and returns 5, and "1季"
     * sets chart type 15 and index 3 and returns 8. A null setting makes the string switch throw
     * NullPointerException.
     */
    public int resolveDefaultPeriod() {
        String defaultPeriod = HsConfiguration.getInstance().getRuntimeConfig().getStringParam("default_kline_date");
        int klineType = 5;
        int tag = -1;
        switch (defaultPeriod) {
            case "1m":
                tag = 0;
                break;
            case "3m":
                tag = 1;
                break;
            case "5m":
                tag = 2;
                break;
            case "10m":
                tag = 3;
                break;
            case "15m":
                tag = 4;
                break;
            case "30m":
                tag = 5;
                break;
            case "1h":
                tag = 6;
                break;
            case "2h":
                tag = 7;
                break;
            case "3h":
                tag = 8;
                break;
            case "4h":
                tag = 9;
                break;
            case "1日":
                tag = 10;
                break;
            case "1周":
                tag = 11;
                break;
            case "1月":
                tag = 12;
                break;
            case "1季":
                tag = 13;
                break;
            case "1年":
                tag = 14;
                break;
        }

        // An unmatched setting leaves tag at -1 and falls to the default, which returns day (6)
        // without changing the chart type or the static main index.
        switch (tag) {
            case 0:
                klineType = 6;
                klineView.setKlineType((short) 6);
                KlineView.DEFAULT_MAIN_INDEX = 1;
                klineType = 1;
                break;
            case 1:
                klineView.setKlineType((short) 11);
                KlineView.DEFAULT_MAIN_INDEX = 1;
                klineType = 11;
                if (Tool.isSpecialTypeB(stock.getStockTypeCode()) || Tool.isSpecialTypeD(stock.getStockTypeCode())) {
                    klineType = 1;
                    KlineView.DEFAULT_MAIN_INDEX = 3;
                }
                break;
            case 2:
                klineType = 2;
                klineView.setKlineType((short) 2);
                KlineView.DEFAULT_MAIN_INDEX = 1;
                break;
            case 3:
                klineType = 12;
                klineView.setKlineType((short) 12);
                KlineView.DEFAULT_MAIN_INDEX = 1;
                if (Tool.isSpecialTypeB(stock.getStockTypeCode()) || Tool.isSpecialTypeD(stock.getStockTypeCode())) {
                    klineType = 2;
                    KlineView.DEFAULT_MAIN_INDEX = 2;
                }
                break;
            case 4:
                klineType = 3;
                klineView.setKlineType((short) 3);
                KlineView.DEFAULT_MAIN_INDEX = 1;
                break;
            case 5:
                klineType = 4;
                klineView.setKlineType((short) 4);
                KlineView.DEFAULT_MAIN_INDEX = 1;
                break;
            case 6:
                klineType = 5;
                klineView.setKlineType((short) 5);
                KlineView.DEFAULT_MAIN_INDEX = 1;
                break;
            case 7:
                klineType = 5;
                klineView.setKlineType((short) 13);
                KlineView.DEFAULT_MAIN_INDEX = 2;
                break;
            case 8:
                klineType = 5;
                klineView.setKlineType((short) 16);
                KlineView.DEFAULT_MAIN_INDEX = 3;
                break;
            case 9:
                klineType = 5;
                klineView.setKlineType((short) 14);
                KlineView.DEFAULT_MAIN_INDEX = 4;
                break;
            case 10:
                klineType = 6;
                klineView.setKlineType((short) 6);
                KlineView.DEFAULT_MAIN_INDEX = 1;
                break;
            case 11:
                klineType = 7;
                klineView.setKlineType((short) 7);
                KlineView.DEFAULT_MAIN_INDEX = 1;
                break;
            case 12:
                klineType = 8;
                klineView.setKlineType((short) 8);
                KlineView.DEFAULT_MAIN_INDEX = 1;
                break;
            case 13:
                klineType = 8;
                klineView.setKlineType((short) 15);
                KlineView.DEFAULT_MAIN_INDEX = 3;
                break;
            case 14:
                klineType = 9;
                klineView.setKlineType((short) 9);
                KlineView.DEFAULT_MAIN_INDEX = 1;
                break;
            default:
                klineType = 6;
                break;
        }

        // Writes into the seed entry, so when its reply arrives, applyPendingPeriod restores the
        // same main index.
        dateData.klineType = (short) klineType;
        dateData.mainIndex = KlineView.DEFAULT_MAIN_INDEX;
        return klineType;
    }

    /**
     * Reads the header setting fresh each time, but unlike reloadChartQuoteFlag it does not update
     * chartQuoteFlag.
     */
    public void refreshQuoteHead() {
        if (HsConfiguration.getInstance().getRuntimeConfig().getIntParam("tubiaobaojia") == 0) {
            colligateHeadView.setVisibility(GONE);
        } else {
            colligateHeadView.setVisibility(VISIBLE);
            colligateHeadView.refresh();
        }

        // A one-shot flag: the indicator setup is reloaded and redrawn once, and the flag is then
        // set back to "false" so later calls skip this step.
        if (HsConfiguration.getInstance().getRuntimeConfig().isParamEnabled("key_quote_zhibiao_change")) {
            if (klineView != null) {
                klineView.loadIndicatorConfig();
                klineView.postRedraw();
            }
            HsConfiguration.getInstance().getRuntimeConfig().setParam("key_quote_zhibiao_change", "false");
        }
    }

    /**
     * Updates only the header and the stored realtime; the chart is not touched.
     */
    @Override
    public void updateStock(Stock stock, Realtime realtime) {
        colligateHeadView.updateRealtime(stock, realtime);
        this.realtime = realtime;
    }

    /**
     * Copies the latest, previous close and previous settlement prices into the stock before the
     * chart and header use it; a stock must already be set.
     */
    @Override
    public void updateRealtime(Realtime realtime) {
        stock.setNewPrice(realtime.getLastPrice());
        stock.setPrevClosePrice(realtime.getPrevClosePrice());
        stock.setPrevSettlementPrice(realtime.getPrevSettlementPrice());
        klineView.applyRealtime(realtime);
        colligateHeadView.updateRealtime(stock, realtime);
    }

    public KlineView getKlineView() {
        return klineView;
    }

    /**
     * Updates the cached flag and shows or hides the header, refreshing it when it is shown.
     */
    public void reloadChartQuoteFlag() {
        chartQuoteFlag = HsConfiguration.getInstance().getRuntimeConfig().getIntParam("tubiaobaojia");
        if (chartQuoteFlag == 0) {
            colligateHeadView.setVisibility(GONE);
        } else {
            colligateHeadView.setVisibility(VISIBLE);
            colligateHeadView.refresh();
        }
        postInvalidate();
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean getReady() {
        return ready;
    }

    /** True while a period picked from the period list (not the cycling tab) is shown. */
    private boolean customPeriod = false;

    public boolean isCustomPeriod() {
        return customPeriod;
    }

    public void setCustomPeriod(boolean customPeriod) {
        this.customPeriod = customPeriod;
    }

    /**
     * The handler reads this after the next 6002 reply and selects that period list entry; -1
     * clears it.
     */
    public void setPendingPeriodIndex(int index) {
        this.pendingPeriodIndex = index;
    }

    public int getPendingPeriodIndex() {
        return this.pendingPeriodIndex;
    }
}
