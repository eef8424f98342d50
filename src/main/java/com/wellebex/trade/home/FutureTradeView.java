/*
 * Builds the futures trading screen from a header, an account title panel, two alternative order
 * panels (advanced and traditional) and a bottom query panel, and lets them reach each other only
 * through one shared listener held here. A network presenter runs the queries, and its queue
 * callbacks route each finished packet name to the panel that shows it. A Handler repeats a full
 * query at a configured interval, skipping it while the screen is hidden. EventBus events, onShow
 * and onHide switch the visible order panel by the "trade_style" flag, drive the guide popup and
 * push subscriptions, and keep a map of fanShouMessages keyed by entrust number.
 */
package com.wellebex.trade.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.business.base.BaseView;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.business.hswidget.popwindow.GuidPopwindow;
import com.wellebex.business.hswidget.softkeyboard.MySoftKeyBoard;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.model.FutureFanShouMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.account.FutureSwitchSessionActivity;
import com.wellebex.trade.constant.TradeRunTimeValue;
import com.wellebex.trade.dialog.TipsDialog;
import com.wellebex.trade.gtja.GTTradeHeaderView;
import com.wellebex.trade.home.inter.FutureTradeMiddleListener;
import com.wellebex.trade.home.inter.RequestQueueListener;
import com.wellebex.trade.home.presenter.FutureTradeNetPresenter;
import com.wellebex.trade.home.view.FutureTradeBottomView;
import com.wellebex.trade.home.view.FutureTradeMiddleView;
import com.wellebex.trade.home.view.FutureTradeTitleView;
import com.wellebex.trade.home.view.TradeHeaderView;
import com.wellebex.trade.home.view.TraditionFutureTradeMiddleView;
import com.wellebex.trade.utils.TradeTools;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.HashMap;
import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 期货 高级/传统 视图控制器
 */
public class FutureTradeView extends BaseView {
    FutureTradeTitleView titleView; //账号和账户资金信息View
    FutureTradeMiddleView middleView; //高级下单和查持仓、委托面板
    TraditionFutureTradeMiddleView traditionMiddleView; //传统下单面板
    FutureTradeBottomView bottomView; //未成交、委托、成交查询
    /**
     * Chosen in initView by the "app_theme_style" parameter and inserted as the first child of the
     * root layout.
     */
    TradeHeaderView headerView;

    FutureTradeNetPresenter presenter; //网络请求

    GuidPopwindow guidPopwindow; // 指导层

    /**
     * Filled by handleIntent, trimmed by the "remove_tradeview_message" event and cleared in
     * onHide; panels read the same map through getFanShouMessages.
     */
    HashMap<String, FutureFanShouMessage> fanShouMessages = new HashMap<String, FutureFanShouMessage>();
    /**
     * Set back to true by every onHide, so the next full onShow runs the init branch again unless
     * the needsRefresh path returns first.
     */
    private boolean needsInit = true;
    Stock currentStock = null;
    /**
     * Reassigned in each onHide from Tool.isInForeground; while true, onShow takes its short path
     * and never reaches the init branch.
     */
    private boolean needsRefresh = false;
    /**
     * Read by refreshTask, which keeps rescheduling itself but skips the query while this is true.
     */
    boolean isPaused = false;

    /**
     * Lets onShow ignore calls that arrive within 500 ms of the previous full one.
     */
    private long lastResumeTime = 0;

    /**
     * One instance is handed to the middle, traditional, bottom and header views, so each reaches
     * the others and the presenter through these callbacks.
     */
    private FutureTradeMiddleListener middleListener = new FutureTradeMiddleListener() {

        @Override
        public void onRefreshStart() {
            bottomView.refreshPosition();
        }

        @Override
        public void onRealtimeUpdate(Realtime realtime) {
            bottomView.updateQuote(realtime);
        }

        @Override
        public void onStockSelected(Stock stock) {
            currentStock = stock;
        }

        @Override
        public void setLoading(boolean b) {
            // Writes the static flag that isTradeEnabled below returns.
            TradeRunTimeValue.holdQueryPending = b;
        }

        @Override
        public boolean isTradeEnabled() {
            return TradeRunTimeValue.holdQueryPending;
        }

        @Override
        public TradeQuery getTradeQuery() {
            return bottomView.getQuery();
        }

        @Override
        public void onDataUpdate(final String action, final String stockCode) {
            bottomView.filterPosition(action, stockCode);
        }

        @Override
        public void onLoginRequired() {
            // Runs a full query of funds, holdings, entrusts and deals through the presenter.
            presenter.queryAll();
        }

        @Override
        public void onDataCleared() {
            // The same flag as in onShow: when it is on, the traditional panel is the visible one.
            if (HsConfiguration.getInstance().getRuntimeConfig().isEnabled("trade_style")) {
                middleView.setVisibility(View.GONE);
                traditionMiddleView.setVisibility(View.VISIBLE);
                traditionMiddleView.hideAllKeyBoards();
            } else {
                middleView.setVisibility(View.VISIBLE);
                middleView.hideSelectIcons();
                traditionMiddleView.setVisibility(View.GONE);
            }

        }

        @Override
        public TraditionFutureTradeMiddleView getTraditionView() {
            return traditionMiddleView;
        }

        @Override
        public FutureTradeMiddleView getFutureView() {
            return middleView;
        }

        @Override
        public Stock getSelectedStock() {
            return middleView.getStock();
        }

        @Override
        public void onViewRefresh() {
            bottomView.resetPosition();

            middleView.stopAutoPush();

            traditionMiddleView.stopAutoPush();
        }

        @Override
        public void onOrderUpdate(String code, String exchange, String bsType) {
            // The code is normalized once so both panels receive the same form of it.
            code = Tool.formatContractCode(code);
            middleView.selectStockDirection(code, exchange, bsType);
            traditionMiddleView.fillStock(code, exchange, bsType);
        }

        @Override
        public HashMap<String, FutureFanShouMessage> getFanShouMessages() {
            return fanShouMessages;
        }

        @Override
        public void onPriceChanged(double buyPrice, double sellPrice) {
            titleView.refreshBalanceAsync(buyPrice, sellPrice);
        }

        @Override
        public void onMessage(String msg) {
            titleView.setTimedFlag(msg);
        }

        @Override
        public void onHoldsLoaded(HashMap<String, HashSet<String>> holdsByCode) {
            // Holdings are stored before refreshCodeQuery so that the query sees the new map.
            middleView.setHoldingsByCode(holdsByCode);
            middleView.refreshCodeQuery();
        }
    };
    /**
     * Milliseconds, read in scheduleRefresh; zero means refreshTask is never posted.
     */
    long refreshInterval = 0;
    private Runnable refreshTask = new Runnable() {

        @Override
        public void run() {
            // 按配置的间隔重复调用该方法
            handler.postDelayed(this, refreshInterval);
            // Reposting comes before the pause check, so the loop keeps running while hidden; it
            // only ends when onRefresh removes the Handler's callbacks.
            if (!isPaused) {
                presenter.queryAll();
            }

        }
    };

    /**
     * Shared by refreshTask and onRefresh; the delayed guide dismissal in onHide uses a separate
     * Handler, so onRefresh's removeCallbacksAndMessages does not cancel it.
     */
    Handler handler = new Handler();

    /**
     * initView must run before initPresenter so that the views exist when queue callbacks and the
     * first refresh arrive. A "stock_key" stock in the bundle is pushed into both order panels,
     * and "is_quote" hides the header.
     */
    public FutureTradeView(Context context, String viewName, Bundle bundle) {
        super(context, viewName, bundle);
        this.context = context;
        initView();
        initPresenter();
        if (bundle != null) {
            Stock stock = (Stock) bundle.getSerializable("stock_key");

            if (stock != null) {
                traditionMiddleView.setStock(stock);
                middleView.setStockAndQuery(stock);
            }

            if (bundle.getBoolean("is_quote", false)) {
                headerView.setVisibility(View.GONE);
            }

        }
        // Only builds the popup here; it is actually displayed by showCurrent in onShow.
        if (HsConfiguration.getInstance().getParamConfig().getBoolean("is_show_trade_guide")) {
            showGuide();
        }

    }

    /**
     * 根据Arguments中携带的fu_trade_tab_index字段，切换底部持仓/委托/成交
     */
    private void applyTabFromBundle() {
        if (getArguments() != null) {

            // Maps the tab name to a bottom tab, e.g. "entrust" selects tab 2; a missing or
            // unknown value leaves the tab unchanged. The key is removed either way so the choice
            // applies only once.
            String tabIndex = getArguments().getString("fu_trade_tab_index");
            if ("withdraw".equals(tabIndex)) {
                bottomView.setTab(1);
            } else if ("entrust".equals(tabIndex)) {
                bottomView.setTab(2);
            } else if ("deal".equals(tabIndex)) {
                bottomView.setTab(3);
            }
            getArguments().remove("fu_trade_tab_index");
        }
    }

    /**
     * 显示高级传统交易界面指导层
     */
    public void showGuide() {
        // Both guide pages are skinned before being handed to the popup, which is built with two
        // pages only when none exists yet.
        View moneyView = LayoutInflater.from(context).inflate(R.layout.guide_trade_money, null);
        View holdView = LayoutInflater.from(context).inflate(R.layout.guide_trade_hold, null);
        SkinManager.getInstance().applySkin(moneyView);
        SkinManager.getInstance().applySkin(holdView);
        View[] views = new View[]{moneyView, holdView};

        if (guidPopwindow == null) {
            guidPopwindow = new GuidPopwindow(views, (Activity) context, 2);
        }

    }


    @Override
    protected void initView() {
        //订阅
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.future_trade_view, null);

        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getString("app_theme_style"))) {
            headerView = new GTTradeHeaderView(context);
        } else {
            headerView = new TradeHeaderView(context);
        }

        // Index 0 places the header above the children inflated from the layout.
        rootView.addView(headerView, 0);
        titleView = (FutureTradeTitleView) rootView.findViewById(R.id.title_view);
        middleView = (FutureTradeMiddleView) rootView.findViewById(R.id.middle_view);
        traditionMiddleView = (TraditionFutureTradeMiddleView) rootView.findViewById(R.id.tradition_middleview);
        bottomView = (FutureTradeBottomView) rootView.findViewById(R.id.bottom_view);
        middleView.setMiddleListener(middleListener);
        traditionMiddleView.setMiddleListener(middleListener);
        bottomView.setMiddleListener(middleListener);
        headerView.setMiddleListener(middleListener);
    }

    @Override
    protected void setupView() {

    }

    private void initPresenter() {
        // onShow calls this on every show, so the guard keeps a single presenter and schedules the
        // periodic refresh only once.
        if (presenter == null) {
            presenter = new FutureTradeNetPresenter(new RequestQueueListener() {
                @Override
                public boolean onQueueRequest(String s) {
                    // Routes each finished packet to its panel; the entrust packet refreshes tabs
                    // 2 and 1, the two tabs that applyTabFromBundle maps to "entrust" and
                    // "withdraw". Unlisted names are ignored, and every name returns false.
                    switch (s) {
                        case "fund_query_packet":
                            titleView.refreshFromSession();
                            break;
                        case "hold_query_packet":
                            bottomView.showTab(0);
                            break;
                        case "deal_query_packet":
                            bottomView.showTab(3);
                            break;
                        case "entrust_query_packet":
                            bottomView.showTab(2);
                            bottomView.showTab(1);
                            break;
                    }
                    return false;
                }

                @Override
                public void onQueueFinished() {
                    // Clears the static pending flag, confirms with a toast and stops the header's
                    // refresh indicator started in handleMessage.
                    TradeRunTimeValue.refreshPending = false;
                    TradeTools.showToast("刷新成功");
                    headerView.stopRefresh();
                }
            });
            scheduleRefresh();
        }
    }

    /**
     * Reapplies the theme to all five views; runs on every full onShow.
     */
    public void refreshViews() {
        headerView.updateTheme();
        titleView.applyTheme();
        middleView.applyColorTheme();
        traditionMiddleView.refreshSkin();
        bottomView.refreshTheme();
    }

    /**
     * 处理意图数据
     * @param intent
     */
    @Override
    public void handleIntent(Intent intent) {
        // Builds one message from the intent extras; an empty amount becomes "0", otherwise it is
        // normalized by Tool.toIntegerString before parsing.
        FutureFanShouMessage message = new FutureFanShouMessage();
        String code = intent.getStringExtra("code");
        message.setContract_code(code);
        String entrust_no = intent.getStringExtra("entrust_no");
        if (!Tool.isEmpty(entrust_no)) {
            message.setEntrust_no(entrust_no.trim());
        }

        String amountInfo = intent.getStringExtra("amount");
        amountInfo = (Tool.isEmpty(amountInfo) == false) ? Tool.toIntegerString(intent
                .getStringExtra("amount")) : "0";
        message.setAmount(Integer.parseInt(amountInfo));
        message.setEntrust_bs(intent
                .getStringExtra("entrust_bs"));
        message.setSystem_time(System.currentTimeMillis());
        // A new entrust number is stored as is. For a known one, only the amount is merged:
        // messages with amounts 3 and then 2 leave one entry with amount 5, which keeps the code,
        // direction and time of the first message.
        if (fanShouMessages.size() == 0) {
            fanShouMessages.put(message.getEntrust_no(), message);
        } else if (fanShouMessages.size() > 0) {
            FutureFanShouMessage tempMessage = fanShouMessages.get(message
                    .getEntrust_no());
            if (tempMessage == null) {
                fanShouMessages.put(message.getEntrust_no(), message);
            } else {
                tempMessage.setAmount(tempMessage.getAmount()
                        + message.getAmount());
                fanShouMessages.put(message.getEntrust_no(), tempMessage);
            }
        }
    }

    /**
     * eventBus事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAction(EventAction event) {
        // A fill notice triggers a full requery, pauses bottom updates and records the carried
        // intent.
        if ("event_cjhb_receiver".equals(event.getAction())) {
            middleListener.onLoginRequired();
            bottomView.pauseUpdates();
            Intent intent = (Intent) event.getData();
            if (intent != null) {
                this.handleIntent(intent);
            }
        } else if ("remove_tradeview_message".equals(event.getAction())) {
            // Removes the entry whose entrust-number key equals the event data; null data is
            // ignored.
            String key = (String) event.getData();
            if (key != null) {
                fanShouMessages.remove(key);
            }

        } else if ("change_trade_account".equals(event.getAction())) {
            //切换账户，重新发起请求
            if (presenter != null)
                presenter.startQuery();
        } else if ("trade_login_invalid".equals(event.getAction())) {
            // On an invalid login, the guide and tips dialog are dismissed, both order panels are
            // cleared and the selected stock is dropped.
            if (guidPopwindow != null) {
                guidPopwindow.dismissGuide();
            }

            TipsDialog.getInstance().dismiss();

            middleView.clearAll();

            traditionMiddleView.postRefresh();

            bottomView.pauseUpdates();
            currentStock = null;
        }
    }

    @Override
    public void onShow() {
        // Cleared before the debounce check, so even an ignored call re-enables the periodic
        // query.
        isPaused = false;
        if (System.currentTimeMillis() - lastResumeTime < 500) {
            return;
        }
        initPresenter();
        lastResumeTime = System.currentTimeMillis();
        super.onShow();
        // With the guide enabled, a popup that exists and is hidden is simply shown. Otherwise
        // showGuide creates it if it is null (an existing, already showing popup is kept), and
        // showCurrent is called on it.
        if (HsConfiguration.getInstance().getParamConfig().getBoolean("is_show_trade_guide")) {
            if (guidPopwindow != null && !guidPopwindow.isShowing()) {
                guidPopwindow.showCurrent();
            } else {
                showGuide();
                guidPopwindow.showCurrent();
            }
        } else if (guidPopwindow != null) {
            guidPopwindow.dismissGuide();
        }


        // A stock in the arguments replaces currentStock on every full show.
        if (arguments != null) {
            Stock stock = (Stock) arguments.getSerializable("stock_key");
            if (stock != null) {
                currentStock = stock;
                traditionMiddleView.setStock(stock);
                middleView.setStockAndQuery(stock);
            }
        }

        presenter.startQueryFrom(null);
        if (HsConfiguration.getInstance().getRuntimeConfig().isEnabled("trade_style")) {
            traditionMiddleView.setVisibility(View.VISIBLE);
            middleView.setVisibility(View.GONE);
        } else {
            traditionMiddleView.setVisibility(View.GONE);
            middleView.setVisibility(View.VISIBLE);
        }
        refreshViews();

        //跳转保证金监控中心页面
        if (TradeRunTimeValue.tradeIsTrue) {
            openGuaranteeMonitor();
            TradeRunTimeValue.tradeIsTrue = false;
        }
        TradeRunTimeValue.holdQueryPending = false;

        MySoftKeyBoard.isTradeShowing = true;
        // Short path after a hide that happened while the app was in the foreground: reset the
        // panels, resubscribe push for whichever panel is visible, refresh quotes, focus code
        // input and skip the init branch. The flag stays set until the next onHide reassigns it.
        if (needsRefresh) {
            middleView.onReset();
            if (HsConfiguration.getInstance().getRuntimeConfig().isEnabled("trade_style")) {
                traditionMiddleView.resubscribe();
            } else {
                middleView.startAutoPush();
            }
            bottomView.refreshMarket();

            middleView.focusCodeInput();
            return;
        }
        // Without a current trading session the page opens "1-4" and returns before refreshMarket.
        if (needsInit == true) {
            needsInit = false;
            super.onShow();
            if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() == null) {
                UiManager.getInstance().openPage("1-4", null);
                return;
            }
            // Set by the session switch activity; old prices and the selected stock are discarded,
            // and the flag is cleared so this happens once.
            if (FutureSwitchSessionActivity.switching == true) {
                middleView.resetPriceFields();
                currentStock = null;
                FutureSwitchSessionActivity.switching = false;
            }
            // Restores the remembered stock into both order panels before push starts.
            if (currentStock != null) {
                middleView.setStockAndQuery(currentStock);
                if (traditionMiddleView != null) {
                    traditionMiddleView.setStock(currentStock);
                }
            }
            middleView.onReset();

            if (HsConfiguration.getInstance().getRuntimeConfig().isEnabled("trade_style")) {
                traditionMiddleView.resubscribe();
            } else {
                middleView.startAutoPush();
            }
        }

        bottomView.refreshMarket();
    }


    @Override
    public void onHide() {
        isPaused = true;
        // The guide is dismissed after 260 ms rather than at once.
        if (guidPopwindow != null && guidPopwindow.isShowing()) {
            // 指导层显示时延迟关闭
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    guidPopwindow.dismissGuide();
                }
            }, 260);
        }

        // Decides which path the next onShow takes, based on whether Tool.isInForeground reports
        // the app in the foreground at hide time.
        needsRefresh = Tool.isInForeground(context);
        needsInit = true;

        middleView.hideKeyBoards();
        traditionMiddleView.hideAllKeyBoards();
        middleView.resetSearchThreshold();
        middleView.stopAutoPush();

        traditionMiddleView.stopAutoPush();

        refreshBottomView();
        bottomView.refreshPosition();
        // Because the map is cleared here, amounts merged by handleIntent only accumulate while
        // the screen is shown.
        fanShouMessages.clear();
        TradeRunTimeValue.entrustQueryPending = true;
        headerView.stopRefresh();
    }

    /**
     * Does the same as the listener's onViewRefresh step for the bottom panel.
     */
    private void refreshBottomView() {
        bottomView.resetPosition();
    }

    @Override
    public void onStockChanged(Stock stock) {
        // A null stock is ignored; otherwise the loading flag is cleared and the stock goes into
        // both order panels, with a query from the advanced one.
        if (stock != null) {
            TradeRunTimeValue.holdQueryPending = false;
            middleView.resetSearchThreshold();
            currentStock = stock;
            traditionMiddleView.setStock(stock);
            middleView.setStockAndQuery(stock);
        }
    }

    /**
     * Empties the advanced panel's code and price and forgets the selected stock; the traditional
     * panel is left unchanged.
     */
    public void clearStock() {
        middleView.clearCodeAndPrice();
        currentStock = null;
        middleView.setStock(null);
    }


    @Override
    public void onRefresh() {

        // Tears down event delivery, the periodic refresh loop (via removeCallbacksAndMessages),
        // the presenter's queries and both panels. The presenter is paused but kept, so a later
        // initPresenter does not reschedule the refresh.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        handler.removeCallbacksAndMessages(null);
        presenter.pause();
        middleView.release();
        traditionMiddleView.destroy();
        bottomView.resumeUpdates();
    }

    /**
     * 跳转中国期货保证金监控中心页面
     */
    public void openGuaranteeMonitor() {
        // Opens page "2-47" through ForwardUtils, passing its title and a "trade_login" origin
        // flag.
        Intent intent = new Intent();
        intent.putExtra("title", "中国期货保证金监控中心");
        intent.putExtra("from_flag", "trade_login");
        ForwardUtils.forward(context, "2-47", intent);
    }

    @Override
    public void handleMessage(String msg) {
        // Only "update_trade_hold" is handled; it starts the header indicator that onQueueFinished
        // later stops.
        if ("update_trade_hold".equals(msg)) {

            headerView.startRefresh();
        }
    }


    private void scheduleRefresh() {
        // For example, a value of 5000 gives a first full query after 5 s and one every 5 s after
        // that, skipped while paused; 0 disables the loop.
        refreshInterval = HsConfiguration.getInstance().getParamConfig().getLong("trade_page_refresh_time");
        if (refreshInterval != 0) {
            handler.postDelayed(refreshTask, refreshInterval);
        }

    }

}
