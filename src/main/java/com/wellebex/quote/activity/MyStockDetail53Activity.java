/*
 * Shows one contract's quote detail screen. It has a custom title bar with toggles (fast buy-sell
 * keyboard, draw-line order, kline period, more menu), a pager of five detail pages padded with a
 * copy at each end, and a bottom radio bar whose tabs match pager positions 1 to 5. Realtime
 * quotes reach onRealtimeUpdate, which copies them into currentStock, forwards them to the shown
 * page (quoteView) and recomputes position labels from the trade session's hold query. Trade
 * actions first check trade login and the risk-test flags; a logged-out user goes to openTradePage
 * with a type code, and the matching action is replayed from the login broadcast. changeStock
 * resets the title, toggles, adapter and push subscription, then requests a fresh quote.
 */
package com.wellebex.quote.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixneria.uicalulatelibrary.UIUtils;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.business.hswidget.popwindow.GuidPopwindow;
import com.wellebex.business.inter.StockDetialDrawLineTradeListener;
import com.wellebex.business.utils.DrawLineTradeUtils;
import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.business.utils.RiskUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.inter.HsMsgManager;
import com.wellebex.common.logcat.Logcat;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Session;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.AlertTools;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.autopush.AutoPushListener;
import com.wellebex.common.utils.autopush.AutoPushUtil;
import com.wellebex.gmubase.utils.StatusBarUitl;
import com.wellebex.quote.R;
import com.wellebex.quote.adapter.StockDetailAdapter;
import com.wellebex.quote.base.StockDetailQuoteBaseView;
import com.wellebex.quote.dialog.FastBuySellKeyBoardView;
import com.wellebex.quote.dialog.FutureWarningWindow;
import com.wellebex.quote.dialog.HuaXianBottomLayout;
import com.wellebex.quote.dialog.MyBottomDialog;
import com.wellebex.quote.kline.StockKlineView;
import com.wellebex.quote.model.DetailQuoteModel;
import com.wellebex.quote.trade.QuoteTradeView;
import com.wellebex.quote.trend.FenshiView;
import com.wellebex.quote.trend.StockFenshiView;
import com.wellebex.quote.utils.QuoteTools;
import com.wellebex.quote.view.detail.F10View;
import com.wellebex.quote.view.detail.HorizontalBottomView;
import com.wellebex.quote.view.detail.PanKouMingxi;
import com.wellebex.widget.ViewPager.LazyViewPager;
import com.wellebex.widget.dialog.HsAlertDialog;
import com.wellebex.winner.skin_module.SkinManager;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Title and popup buttons all route to onClick. The activity subscribes to AutoPushUtil in
 * onResume and unsubscribes in onPause, and getSubscribedStocks decides which codes are pushed.
 */
public class MyStockDetail53Activity extends AbstractStockActivity implements View.OnClickListener, AutoPushListener{

	public String extraText;
	/**
	 * Built lazily in openFastBuyKeyboard. The title toggles set it back to null when they close
	 * it, so the next open builds a new keyboard, while resetFastBuy only dismisses it and keeps
	 * the instance.
	 */
	public FastBuySellKeyBoardView fastBuyKeyboard; //快速买卖view
	/**
	 * Set by showDetailPage when the requested page has no view yet in the adapter.
	 */
	Thread loadThread; //加载视图线程
	/**
	 * Set once in onDestroy and never cleared.
	 */
	boolean isDestroyed;
	private ImageView backImage; //返回按钮
	
	/**
	 * Used only when the "kline_time_set_show" flag is off. changeStock passes it the new contract
	 * so a later period pick applies to the right stock.
	 */
	MyBottomDialog klineDialog; //日线选择弹窗
	/**
	 * Null until startDrawLineBuy first builds it. openFastBuyKeyboard sets it back to null when
	 * it closes the panel while the time-share page exists.
	 */
	private HuaXianBottomLayout drawLineLayout; //划线交易view
	/**
	 * Written only by showPeriodTitle and read by updateTitle and switchToNextKlinePeriod. It must
	 * be set before switchToNextKlinePeriod runs, because labelToPeriodName switches on it and a
	 * switch on a null String throws.
	 */
	String currentPeriodLabel; //当前周期

	/**
	 * Set when a draw-line order is asked for without trade login, just before openTradePage(9)
	 * routes to login.
	 */
	public boolean needDrawLineLogin = false; //画线买登录标识
	/**
	 * Replaced on every refreshPositionInfo and onResume from the session's hold query. It is
	 * handed to the fast keyboard so it sees the same rows used for the chart labels.
	 */
	private TradeQuery positionQuery; //查询持仓
	/**
	 * Read and cleared in openTradePage; while it is false the login intent gets a
	 * "from_activity_id" extra.
	 */
	private boolean fromTradeFlag;
	/**
	 * Holds the option contract while the screen shows its underlying, so a second transfer click
	 * switches back to it.
	 */
	private Stock pendingStock; //切换到标的前的合约
	/**
	 * Built once per contract by addPriceWarning. changeStock drops it so the next warning is
	 * built for the new contract.
	 */
	private FutureWarningWindow warningWindow; //期货预警
	/**
	 * Last quote whose code matched currentStock in onRealtimeUpdate; null until the first match.
	 * refreshView skips the page update while it is null.
	 */
	Realtime realtime;
	LazyViewPager viewPager;
	/**
	 * Set to null in onDestroy, so code running after that must not reach it unguarded.
	 */
	StockDetailAdapter detailAdapter;

	/**
	 * Package-level entry to the private changeStock(Stock) for code outside this class body; it
	 * only delegates.
	 */
	static void changeStock(MyStockDetail53Activity activity, Stock stock) {
		activity.changeStock(stock);
	}
	
	@Override
	protected void onSetContentView(Context context, ViewGroup baseLayout) {
		// Inflates the shared layout into the main layout supplied by the base class;
		// initContentView then looks up the pager and bottom bar inside it.
		View.inflate(this, R.layout.abstract_stock_layout, getMainLayout());
	}
	
	@Override
	protected void initContentView() {
		super.initContentView();
		// The caller passes the contract as a Serializable extra under "stock_key". Everything
		// else here assumes it is non-null, since later code dereferences currentStock without
		// checks.
		this.currentStock = (Stock) this.getIntent().getSerializableExtra("stock_key");
		setStock(this.currentStock);
		viewPager = (LazyViewPager) findViewById(R.id.mviewpager);
		final LinearLayout bottomLayout = (LinearLayout) findViewById(R.id.bootom_bar_layout);
		View inflatedView = null;
		// Only the exact skin type "night" picks the night bar; any other value, including "day",
		// gets the day layout.
		if (SkinManager.getInstance().getSkinType().equals("night")) {
			// With a non-null root, inflate attaches the layout to bottomLayout and returns that
			// root. bottomBarLayout therefore ends up pointing at bottomLayout itself, not at the
			// inflated child.
			inflatedView = getLayoutInflater().inflate(
					R.layout.bottom_bar_night, bottomLayout);
			bottomBarLayout = (LinearLayout) inflatedView;
		} else {
			inflatedView = getLayoutInflater().inflate(
					R.layout.bottom_bar_day, bottomLayout);
			bottomBarLayout =  (LinearLayout) inflatedView;
		}
		// UIUtils must be initialised with this context before applyLayout scales the bottom bar.
		UIUtils.init((Context) this);
		UIUtils.getInstance().applyLayout(bottomBarLayout);
		// Base URL for the cloud snapshot request; requestProductQuote appends "v1/real" to it. It
		// stays "" if this line has not run.
		cloudBaseUrl = HsConfiguration.getInstance().getParamConfig().getConfig("cloud_quote_unify_add");
        SkinManager.getInstance().register(this);
        // Clears any earlier push subscriptions before this screen subscribes in onResume.
        AutoPushUtil.clearAll();
        // Paired with the unregister in onDestroy; onEventReceived gets events only between the
        // two.
        EventBus.getDefault().register(this);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The guide pages are built and shown only when the config flag is true, with the
		// left-right page first and the up-down page second. Both get the current skin before
		// display.
		boolean isShown = HsConfiguration.getInstance().getParamConfig().getBoolean("is_show_stock_detail_guide");
		if (isShown) {
			View upDowemChange = LayoutInflater.from(this).inflate(R.layout.guide_up_dow_change,
					null);
			View leftRightChange = LayoutInflater.from(
					this).inflate(R.layout.guide_right_left_change, null);
			SkinManager.getInstance().applySkin(upDowemChange);
			SkinManager.getInstance().applySkin(leftRightChange);
			View[] views = {leftRightChange, upDowemChange};
			GuidPopwindow guidPopwindow = new GuidPopwindow(views, this, 1);
			guidPopwindow.showCurrent();
		}
	}
	@Override
	protected void onInitPage() {
		super.onInitPage();
		// initDetailPages needs viewPager and currentStock from initContentView; initBottomRadios
		// must run before the next line because fenshiRadio is looked up there.
		initDetailPages();
		initBottomRadios();
		fenshiRadio.requestFocus();
		// setChecked fires the shared bottomCheckListener only if the state actually changes,
		// which makes the time-share tab the first page selected.
		fenshiRadio.setChecked(true);
	}
	private ImageButton refreshButton2; // 刷新
	private ImageButton transferButton; // 切换标的
	LinearLayout refreshLayout;
	LinearLayout transferLayout;
	LinearLayout moreLayout;
	CheckBox moreCheck;
	TextView navTitle;
	LinearLayout klineTimeLayout;
	CheckBox klineTimeCheck;
	LinearLayout drawBuyLayout;
	CheckBox drawBuyCheck;
	LinearLayout fastBuyLayout;
	private CheckBox fastBuyCheck;
	protected Button addStockButton;
	protected Button addToGroupButton;
	protected Button yunQueryButton;
	protected Button warningButton;
	protected Button warningQueryButton;
	protected Button settingButton2;
	protected Button bankButton;
	protected Button stopProfitButton;
	protected Button exerciseButton;
	protected Button abandonButton;
	protected Button cancelExerciseButton;
	protected Button yunTradeButton;
	protected Button tradeSettingButton;
	private LinearLayout bottomBarLayout;

	//绑定标题栏控件
	public void initTitleViews() {
		backImage = (ImageView) findViewById(R.id.back_img);
		fastBuyCheck = (CheckBox) findViewById(R.id.fast_buy);
		klineTimeCheck = (CheckBox) findViewById(R.id.Ktime_button);
		fastBuyLayout = (LinearLayout) findViewById(R.id.fast_buy_layout);
		drawBuyCheck = (CheckBox) findViewById(R.id.draw_buy);
		klineTimeLayout = (LinearLayout) findViewById(R.id.Ktime_button_layout);		
		drawBuyLayout = (LinearLayout) findViewById(R.id.draw_buy_layout);
		if (HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style").equals("1")) {
			backImage.setImageResource(R.drawable.gtja_icon_back_day);
		} else {
			backImage.setImageResource(R.drawable.home_title_btn_back);
		}
		refreshButton2 = (ImageButton) findViewById(R.id.refresh_button);
		refreshLayout = (LinearLayout) findViewById(R.id.refresh_button_layout);
		moreLayout = (LinearLayout) findViewById(R.id.more_btn_layout);
		moreCheck = (CheckBox) findViewById(R.id.more_btn);		
		navTitle = (TextView) findViewById(R.id.nav_title);
		stockNameView = (TextView) findViewById(R.id.stock_name_title);
		transferButton = (ImageButton) findViewById(R.id.transfer_button);
		transferLayout = (LinearLayout) findViewById(R.id.transfer_button_layout);
		transferButton.setOnClickListener(this);
		transferLayout.setOnClickListener(this);
		backImage.setOnClickListener(this);
		moreCheck.setOnClickListener(this);
		klineTimeCheck.setOnClickListener(this);
		drawBuyCheck.setOnClickListener(this);
		fastBuyCheck.setOnClickListener(this);
		refreshButton2.setOnClickListener(this);
		fastBuyLayout.setOnClickListener(this);
		klineTimeLayout.setOnClickListener(this);
		drawBuyLayout.setOnClickListener(this);
		refreshLayout.setOnClickListener(this);
		moreLayout.setOnClickListener(this);
		
	}

	/**
	 * Each model carries a 1-based page number in price and the tab label in time. After padding,
	 * pager positions 1 to 5 hold the real pages and positions 0 and 6 hold copies.
	 */
	List<DetailQuoteModel> detailModels = new ArrayList<DetailQuoteModel>();
	public void initDetailPages() {
		DetailQuoteModel item = new DetailQuoteModel();
        item.price = 1;
        item.time = "F10";
        detailModels.add(item);
        item = new DetailQuoteModel();
        item.price = 2;
        item.time = "盘口明细";
        detailModels.add(item);
        item = new DetailQuoteModel();
        item.price = 3;
        item.time = "分时";
        detailModels.add(item);
        item = new DetailQuoteModel();
        item.price = 4;
        item.time = "日线";
        detailModels.add(item);
        item = new DetailQuoteModel();
        item.price = 5;
        item.time = "下单";
        detailModels.add(item);

        // 首尾各补一页
        detailModels.add(0,detailModels.get(detailModels.size()-1));
        // Appends a copy of the first real page (F10, now at index 1) after the current last
        // entry. With 6 entries this gives 7: 下单, F10, 盘口明细, 分时, 日线, 下单, F10. The adapter
        // receives this exact order and count.
        detailModels.add(detailModels.get(1));

		// The adapter gets the contract before the pager is attached, so the pages it builds start
		// with currentStock.
		detailAdapter = new StockDetailAdapter(this, detailModels);
		detailAdapter.setStock(currentStock);
		// If the layout has no pager, the adapter is still built but never attached, and no page
		// change events arrive.
		if (viewPager != null) {
			viewPager.setAdapter(detailAdapter);
			viewPager.setOnPageChangeListener(pageChangeListener);
		}
	}

	/**
	 * Receives the H5DataCenter realtime replies for both currentStock (requestQuote) and
	 * watchedStock (requestWatchedStockRealtime).
	 */
	public Handler handler7 = new MyStockDetail53ActivityHandler(this);

	@Override
	public void onRealtimeUpdate(Realtime realtime) {
		// Handles two cases. For an option with a watched underlying, a push for the underlying's
		// code goes only to the detail page (PanKouMingxi). A push that matches currentStock
		// updates the page, the stock fields, the keyboard and the position labels.
		Stock stock = realtime.getStock();
		if (Tool.isOption(currentStock.getStockTypeCode()) && watchedStock != null &&
				watchedStock.getmCodeInfoNew() != null) {
			if (watchedStock.getmCodeInfoNew() != null && realtime.getStock().getmCodeInfoNew().getCode()
					.equals(watchedStock.getmCodeInfoNew().getCode())) {
				if (quoteView != null && quoteView instanceof PanKouMingxi) {
					((PanKouMingxi) quoteView).showMingxi(realtime.getStock());
				}
			}
		}
		// Matches when the stock code is equal and the pushed type contains the current type code,
		// so a longer pushed type string still matches. Overseas cloud contracts are skipped here
		// because their quotes come from requestProductQuote instead.
		if (currentStock.getmCodeInfoNew().getStockCode().equals(stock
				.getCode())	&& stock.getStockTypeCode().contains(
						currentStock.getmCodeInfoNew().getStockTypeCode())
				&& !Tool.isOverseasCloudType(currentStock.getmCodeInfoNew().getStockTypeCode())) {

			if (quoteView != null) {
				quoteView.updateRealtime(realtime);
			}

			// The doubles are narrowed to float by the Stock setters. Counts are turned into
			// strings by concatenating with "", so a value of 12 becomes "12".
			currentStock.setNewPrice((float) realtime.getLastPrice());
			currentStock.setPrevClosePrice((float) realtime.getPrevClosePrice());
			currentStock.setPrevSettlementPrice((float) realtime.getPrevSettlementPrice());
			currentStock.setNewPrice((float) realtime.getLastPrice());
			currentStock.setChiCang(realtime.getTotalCapital());

			currentStock.setRiZeng("" +  realtime.getPendingOrders());
			currentStock.setAmount("" +  realtime.getTradeCount());

			currentStock.setUnderlying(realtime.getIndexCode());
			currentStock.setExercisePirce("" + realtime.getMarginRate());
			currentStock.setContractCode(realtime.getContractCode());
			currentStock.setCallOrPut(realtime.getCallOrPut());
			currentStock.setM_futureSetmentPrice(realtime.getSettlementPrice());
			// Kept for refreshView and for the fast keyboard, which openFastBuyKeyboard also feeds
			// with this value.
			this.realtime = realtime;

			// The keyboard is updated only while it is on screen; a hidden keyboard gets the quote
			// the next time openFastBuyKeyboard runs.
			if (fastBuyKeyboard != null && fastBuyKeyboard.isShowing()) {
				fastBuyKeyboard.updateStockRealtime(this.realtime,
						currentStock);
			}
			// Profit labels depend on the new price or settlement price just stored, so they are
			// recomputed after every matching quote.
			refreshPositionInfo();					
		}
	}

	/**
	 * Overseas cloud contracts are fetched over HTTP by code and type. All others go through
	 * H5DataCenter, whose reply goes to handler7.
	 */
	final void requestQuote() {
		if (Tool.isOverseasCloudType(currentStock.getmCodeInfoNew().getStockTypeCode())) {
			requestProductQuote(currentStock.getCode());
		} else {
			H5DataCenter.getInstance().requestRealtime(currentStock, handler7, null);
		}
	}

	//设置标题
	@Override
	protected void initTitleBar() {
		// Replaces the default header with a custom one inserted at index 0, above the content.
		// initTitleViews has to run after the insertion, because its findViewById calls only find
		// views already in the hierarchy.
		hideHeader();
		View headerLayout = getLayoutInflater().inflate(
				R.layout.quote_detail_title_layout, null);

		this.getMainLayout().addView(headerLayout, 0);
		applyTitleBarLayout(headerLayout);
		this.initTitleViews();
	}


	protected void applyStatusTextColor() {
		// Passes true only for the exact skin type "day"; every other skin type passes false.
		if (SkinManager.getInstance().getSkinType().equals("day")) {		
			StatusBarUitl.setStatusTextColor(true, this);
		} else {
			StatusBarUitl.setStatusTextColor(false, this);
		}
	}
	
	/**
	 * 打开快速买卖键盘
	 */
	public void openFastBuyKeyboard() {
		// Three guards run in this order, each showing a toast and unchecking the toggle:
		// continuous non-option contracts, overseas or overseas cloud contracts, then missing code
		// info.
		if (Tool.isContinuousContract(currentStock.getCodeInfo()) && !Tool.isOption(
				currentStock.getStockTypeCode())) {
			Tool.showToast("连续合约不允许下单委托");
			fastBuyCheck.setChecked(false);
			return;
		}
		if (Tool.isOverseasType(currentStock.getmCodeInfoNew().getStockTypeCode()) ||
				Tool.isOverseasCloudType(currentStock.getmCodeInfoNew().getStockTypeCode())) {
			Tool.showToast("暂不支持该功能");
			fastBuyCheck.setChecked(false);
			return;
		}
		//合约信息是否异常
		if (currentStock == null || currentStock.getCodeInfo() == null) {
			Tool.showToast("合约信息异常");
			fastBuyCheck.setChecked(false);
			return;
		}
		// An open draw-line panel is closed first, with its keyboard, toggle and chart crosshair.
		// The chart indicator and the drawn line are also cleared. The panel is released and
		// gestures are restored only when the time-share page exists.
		if (drawLineLayout != null) {
			drawLineLayout.keyBoard.close();
			drawLineLayout.dismiss();
			drawBuyCheck.setChecked(false);
			StockFenshiView view = detailAdapter.getFenshiView();
			if (view != null) {
				view.getFenshiView().setCrosshairActive(false);
				view.getFenshiView().setIndicatorActive(false);
				view.getFenshiView().refresh();
				DrawLineTradeUtils.clearDrawLine();
				drawLineLayout = null;
				this.registerGestureChangeActivity();
			}
		}
		// Shows the normal bottom menu and hides the period panel, in case the period picker was
		// open.
		bottomMenuLayout.setVisibility(View.VISIBLE);
		bottomTimeLayout.setVisibility(View.GONE);
		// When logged in, both branches build or reuse the keyboard, feed it the last quote, the
		// upper-cased code and the hold query, then toggle it. Only the second branch syncs the
		// checkbox: shownState 0 unchecks it and 1 checks it.
		if (HsConfiguration.getInstance().getTradeInfoConfig().isTradeLogin()) {			
			if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("support_risk_test"))
					&& !HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getRiskLevel().equals("3")) {
				if (fastBuyKeyboard == null) {
					fastBuyKeyboard = new FastBuySellKeyBoardView(this);
				}					
				fastBuyKeyboard.updateStockRealtime(realtime, currentStock);
				fastBuyKeyboard.onCodeChanged(currentStock.getCode().toUpperCase());
				fastBuyKeyboard.setTradeQuery(positionQuery);
				fastBuyKeyboard.togglePopup();
			} else {
				if (fastBuyKeyboard == null) {
					fastBuyKeyboard = new FastBuySellKeyBoardView(this);
				}						
				fastBuyKeyboard.updateStockRealtime(realtime, currentStock);
				fastBuyKeyboard.onCodeChanged(currentStock.getCode().toUpperCase());
				fastBuyKeyboard.setTradeQuery(positionQuery);
				fastBuyKeyboard.togglePopup();
				if (fastBuyKeyboard.shownState == 0) {
					fastBuyCheck.setChecked(false);
				}
				if (fastBuyKeyboard.shownState == 1) {
					fastBuyCheck.setChecked(true);
				}
			}
		} else {
			// Without trade login, type 0 makes openTradePage add "quote_title_fast". After login,
			// onTradeLoginSucceed clicks fastBuyCheck so this method runs again.
			HsConfiguration.getInstance().dataLoaded = true;
			openTradePage(0);
		}
	}

	@Override
	protected void requestWatchedStockRealtime() {
		// Uses the same handler7 as requestQuote, so replies for the underlying and for the main
		// contract arrive at one place.
		H5DataCenter.getInstance().requestRealtime(watchedStock, handler7, null);
	}

	/**
	 * 期权合约：准备其标的合约
	 */
	public void prepareUnderlyingStock() {
		// For options only. The option is kept in secondaryStock and watchedStock becomes a new
		// Stock for its underlying code with an empty type. For future options the code first
		// passes through Tool.toUnderlyingCode and the exercise price is copied across.
		if (Tool.isOption(
				currentStock.getStockTypeCode())) {
			String underlying = currentStock.getUnderlying();
			secondaryStock = currentStock;
			watchedStock = new Stock();
			if (Tool.isFutureOption(currentStock.getStockTypeCode())) {
				underlying = Tool.toUnderlyingCode(underlying);
				watchedStock.setExercisePirce(currentStock.getExercisePirce());
			}

			watchedStock.setCodeAndType(underlying, "");
			requestH5Data(underlying);
		}
	}

	public void refreshPositionInfo() {
		// Reads the hold query stored under clientId + accountType. Without a session or a query
		// it returns early and leaves the chart labels and holdStatus as they were.
		Session session = HsConfiguration.getInstance().getTradeInfoConfig()
				.getCurrentSession();
		if (session == null) {
			return;
		}
		positionQuery = session.getHoldQuery(session.getClientId() + session.getAccountType());
		if (positionQuery == null) {
			return;
		}
		// Rows match when their normalized contract_code equals this code, ignoring case. For each
		// direction the last matching row wins, because later rows overwrite the price, amount and
		// profit.
		String code = this.currentStock.getCodeInfo().getCode();
		float longPrice = 0;
		float shortPrice = 0;
		String longAmount = "";
		String longProfit = "0";
		String shortProfit="0";
		// Declared outside the loop, so a row whose CodeMessage lookup returns null reuses the
		// multiplier of an earlier row, or 1 if none was found.
		int multiplier = 1;
		String shortAmount = "";

		for ( int i = 0; i < positionQuery.getRecordCount(); i++)
		{
			positionQuery.setRowIndex(i);
			if(Tool.normalizeCode(positionQuery.getString("contract_code")).equalsIgnoreCase(code))
			{
				try
				{
					CodeMessage message = Tool.getCodeMessage(positionQuery.getString("contract_code"));
					if(message != null){
						multiplier = message.getMultiplier();
					}
					String av = positionQuery.getString(
							"av_position_price");
					// A missing or unparsable average price counts as 0 in the profit formula. The
					// displayed line price (longPrice/shortPrice), however, is parsed with
					// Float.parseFloat, so a bad value there ends up in the NumberFormatException
					// handler and the row is skipped.
					float ac = Tool.isEmpty(av) ? 0f : Tool.parseFloat(av, 0f);
					String es = positionQuery.getString("entrust_bs");
					// Direction is chosen by prefix here, while the second loop below compares the
					// whole value with equals.
					if (es.startsWith("买入"))
					{
						longPrice = Float.parseFloat(positionQuery.getString("av_position_price"));
						longAmount = positionQuery.getString("real_amount");
						// The amount is parsed as a double and truncated, so "2.9" counts as 2
						// lots and an empty string counts as 0.
						int real = Tool.isEmpty(longAmount) ? 0 : Double.valueOf(longAmount).intValue();
						// The settlement price is used when non-zero, otherwise the last price
						// when non-zero; with both at 0 the profit stays "0". Example: last 3520,
						// average 3500, 2 lots, multiplier 10 gives (3520 − 3500) × 2 × 10 = 400,
						// shown as "400".
						if (currentStock.getM_futureSetmentPrice() == 0 && currentStock.getNewPrice() != 0)
						{
							longProfit = String.format("%.0f", (currentStock.getNewPrice() - (double) ac) * real * multiplier);
						}
						else if (currentStock.getM_futureSetmentPrice() != 0)
						{
							longProfit = String.format("%.0f", (currentStock.getM_futureSetmentPrice() - (double) ac) * real * multiplier);
						}
					}
					else if (es.startsWith("卖出"))
					{
						shortPrice = Float.parseFloat(positionQuery.getString("av_position_price"));
						shortAmount = positionQuery.getString("real_amount");
						int real2 = Tool.isEmpty(shortAmount) ? 0 : Double.valueOf(shortAmount).intValue();
						if (currentStock.getM_futureSetmentPrice() == 0 && currentStock.getNewPrice() != 0)
						{
							// Short profit uses the reversed difference. The same numbers give
							// (3500 − 3520) × 2 × 10 = −400, shown as "-400". The %.0f format
							// rounds to whole units.
							shortProfit = String.format("%.0f", ((double) ac - currentStock.getNewPrice()) * real2 * multiplier);
						}
						else if (currentStock.getM_futureSetmentPrice() != 0)
						{
							shortProfit = String.format("%.0f", ((double) ac - currentStock.getM_futureSetmentPrice()) * real2 * multiplier);
						}
					}
				}
				catch (NumberFormatException e)
				{

				}
			}
		}
		// Draws the long line and then the short line, with a redraw after each. With no matching
		// row the price is 0 and the amount empty, so the hint reads "多手" at 0 with "0元".
		if (this.quoteView instanceof StockFenshiView) {
			StockFenshiView fenshiView = (StockFenshiView) this.quoteView;
			fenshiView.updateHint(longPrice, "多"+longAmount+"手", longProfit + "元");
			fenshiView.getFenshiView().refresh();
			fenshiView.updateHint(shortPrice, "空"+shortAmount+"手", shortProfit + "元");
			fenshiView.getFenshiView().refresh();
		} else if (this.quoteView instanceof StockKlineView) {
			StockKlineView klineView = (StockKlineView) this.quoteView;
			klineView.updateKlineLabel(longPrice, "多"+longAmount+"手", longProfit + "元");
			klineView.getKlineView().postRedraw();
			klineView.updateKlineLabel(shortPrice, "空"+shortAmount+"手", shortProfit + "元");
			klineView.getKlineView().postRedraw();
		}

		// The second pass decides which directions still have closable lots. Each matching row
		// first resets its flag and only sets it again when enable_amount parses to a value above
		// 0.
		boolean hasSell = false; //是否有卖持仓
		boolean hasBuy = false; //是否有买持仓
		for ( int i = 0; i < positionQuery.getRecordCount(); i++)
		{
			positionQuery.setRowIndex(i);
			if(Tool.normalizeCode(positionQuery.getString("contract_code")).equalsIgnoreCase(code))
			{
				// Keeps the entrust_bs value of the last matching row in a field.
				entrustBs = positionQuery.getString("entrust_bs");
				if ("买入".equals(entrustBs))
				{
					hasBuy = false;
					try
					{
						enableBuyAmount = Integer.parseInt(positionQuery.getString("enable_amount"));
						hasBuy = true;
					}
					catch (Exception e)
					{

					}
					if (enableBuyAmount <= 0){
						hasBuy = false;
					}
				}
				else if ("卖出".equals(entrustBs))
				{
					hasSell = false;
					try
					{
						enableSellAmount = Integer.parseInt(positionQuery.getString("enable_amount"));
						hasSell = true;
					}
					catch (Exception e)
					{

					}
					if (enableSellAmount <= 0){
						hasSell = false;
					}
				}
			}
		}
		// Both directions, only sell, only buy or neither give the four status strings.
		// startDrawLineBuy and the hold-refresh event hand holdStatus to the draw-line panel.
		if (hasSell && hasBuy)
		{
			holdStatus = "锁仓平";
		}
		else if (hasSell)
		{
			holdStatus = "平空";
		}
		else if (hasBuy)
		{
			holdStatus = "平多";
		}
		else
		{
			holdStatus = "无持仓";
		}
	}

	public void requestProductQuote(String stockCode) {
		// Relies on cloudBaseUrl set in initContentView; with the "" default only the relative
		// path remains.
		String url = cloudBaseUrl + "v1/real";
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(HsConfiguration.getInstance()
						.getContext());
		// The token comes from the default shared preferences and is "" when none is stored.
		String accessToken = sharedPreferences.getString(
				"quote_access_token", "");
		Map<String, String> values = new HashMap<String, String>(5);
		values.put("access_token", accessToken);
		// The code is sent as "<code>.<type>". URLEncoder turns a space into "+", which the
		// replace below changes to "%2B". For example "AB C" gives "AB+C" and then "AB%2BC", while
		// a literal "+" is already encoded as "%2B".
		String code = URLEncoder.encode(stockCode + "." + currentStock
				.getmCodeInfoNew().getStockTypeCode());
		values.put("en_prod_code", code.replaceAll("\\+", "%2B"));
		values.put("prod_code", code.replaceAll("\\+", "%2B"));
		Map<String, String> headers = new HashMap<String, String>();
		// The market type code is sent again as the "finance_mic" header.
		headers.put("finance_mic", currentStock.getmCodeInfoNew()
				.getStockTypeCode());
		OkHttpUtils.request(url, values, headers, new MyStockDetail53ActivitySnapshotCallback(this));
	}

	@Override
	public CopyOnWriteArrayList<StockInfoNew> getSubscribedStocks() {
		CopyOnWriteArrayList<StockInfoNew> stocks = new CopyOnWriteArrayList<StockInfoNew>();
		stocks.add(currentStock.getmCodeInfoNew());
		if (watchedStock != null && watchedStock.getmCodeInfoNew() != null) {
			stocks.add(watchedStock.getmCodeInfoNew());
		}
		return stocks;
	}

	private String cloudBaseUrl = "";
	
	/**
	 * Shared by the news, detail, time-share and trade radios. The kline radio gets a click
	 * listener instead, so tapping it while it is already checked still reaches its handler.
	 */
	CompoundButton.OnCheckedChangeListener bottomCheckListener = new MyStockDetail53ActivityBottomTabListener(this);
	/**
	 * The value 5 makes buildMorePopup inflate the trade menu; any other value gives the watchlist
	 * menu.
	 */
	public int popupMode = 0;

	/**
	 * bottomRadios is filled in pager order (news, detail, time-share, kline, trade), which
	 * matches positions 1 to 5 and the tab array in onPageShown.
	 */
	public void initBottomRadios() {
		bottomMenuLayout = (LinearLayout) findViewById(R.id.bottom_menuu_bar);
		bottomTimeLayout = (LinearLayout) findViewById(R.id.bottomtime);
		newsRadio = (RadioButton) findViewById(R.id.bottom_news);
		newsRadio.setOnCheckedChangeListener(bottomCheckListener);
		bottomRadios.add(newsRadio);
		pankouRadio = (RadioButton) findViewById(R.id.bottom_pankou);
		pankouRadio.setOnCheckedChangeListener(bottomCheckListener);
		bottomRadios.add(pankouRadio);
		fenshiRadio = (RadioButton) findViewById(R.id.bottom_fenshi);
		fenshiRadio.setOnCheckedChangeListener(bottomCheckListener);
		bottomRadios.add(fenshiRadio);
		klineRadio = (RadioButton) findViewById(R.id.bottom_Kline);
		klineRadio.setOnClickListener(new MyStockDetail53ActivityKlineTabClick(this));
		bottomRadios.add(klineRadio);
		tradeRadio = (RadioButton) findViewById(R.id.bottom_trade);
		tradeRadio.setOnCheckedChangeListener(bottomCheckListener);
		bottomRadios.add(tradeRadio);
	}
	
	List<RadioButton> bottomRadios = new ArrayList<RadioButton>();
	LinearLayout bottomMenuLayout;
	RadioButton newsRadio, klineRadio, tradeRadio;
	RadioButton extraRadio;
	LinearLayout bottomTimeLayout;
	private RadioButton pankouRadio;
	private RadioButton fenshiRadio;
	private int enableBuyAmount;
	private int enableSellAmount;
	private String holdStatus = "";

	/**
	 * Passed to the inline period panel built in showKlinePeriodPicker.
	 */
	CompoundButton.OnCheckedChangeListener fastBuyCheckListener = new MyStockDetail53ActivityPeriodBarListener(this);

	/**
	 * The buy and sell line prices and their units are handed to the draw-line panel each time it
	 * opens and on every hold refresh; they start at "0" and 1.
	 */
	private String drawLineValueA = "0";

	private String drawLineValueB = "0";
	int drawLineUnitA = 1;
	int drawLineUnitB = 1;

	private String entrustBs = "0";
	
	/**
	 * Index into klinePeriods of the period that follows the current one. It keeps its previous
	 * value when the current label is not found in the list.
	 */
	private int klineIndex = 0;
	/**
	 * Index handed to the kline view when it is not in custom-period mode; −1 means none yet.
	 */
	private int klineIndexPending = -1;
	private ArrayList<String> klinePeriods = null;
	HorizontalBottomView klinePeriodPanel;
	boolean pendingFlag = false;

	/**
	 * Attached to the pager in initDetailPages only when the pager exists.
	 */
	LazyViewPager.OnPageChangeListener pageChangeListener = new MyStockDetail53ActivityPageChangeListener(this);

	/**
	 * Registered with DrawLineTradeUtils in every onResume, together with the current stock.
	 */
	StockDetialDrawLineTradeListener drawLineListener = new MyStockDetail53ActivityDrawLineTradeListener(this);

	/** Last position of the draw-line trade tip on the chart. */
	int tradePositionX;
	int tradePositionY;
	private final DrawLineLayer drawLineLayer = new DrawLineLayer();

	/**
	 * Package-level access to the draw-line layer.
	 */
	DrawLineLayer getDrawLineLayer() {
		return drawLineLayer;
	}

	/**
	 * The draw-line order shown on the time-share chart: the tip text ("多..." for a buy line,
	 * anything else for a sell line) at the line price. Events that arrive before the time-share
	 * page exists are kept and shown with the next one.
	 */
	class DrawLineLayer {
		private String text = "";
		private double price;
		private boolean visible;

		void setTradeText(String text) {
			this.text = text == null ? "" : text;
			apply();
		}

		void setTradePrice(double price) {
			this.price = price;
			apply();
		}

		void setTradePosition(int x, int y) {
			// Only re-applies the stored text, price and visibility, since the chart level is set
			// from price alone.
			apply();
		}

		void setTradeVisible(boolean visible) {
			this.visible = visible;
			apply();
		}

		void clearTrade() {
			text = "";
			price = 0;
			visible = false;
			apply();
		}

		private void apply() {
			// After onDestroy sets detailAdapter to null, this returns at once, so late events are
			// dropped instead of drawn.
			StockFenshiView page = detailAdapter == null ? null : detailAdapter.getFenshiView();
			if (page == null || page.getFenshiView() == null) {
				return;
			}
			FenshiView chart = page.getFenshiView();
			// A hidden or cleared tip moves the line to 0, which is outside every price range.
			chart.setTradeLevel(visible ? (float) price : 0F, text, "");
			chart.postInvalidate();
		}
	}

	public void switchToNextKlinePeriod() {
		// loadKlinePeriods appends "+" as a last entry. The search loop stops before it, and the
		// index wraps to 0 instead of landing on it. Example: [1分钟, 5分钟, 1日, +] with label "日线"
		// finds "1日" at index 2; 3 equals size − 1, so the index wraps to 0 and "1分钟" is chosen
		// and saved as "1m".
		loadKlinePeriods();
		if (klinePeriods == null) {
			return;
		}
		if (klinePeriods.size() <= 0) {
			return;
		}
		for (int i = 0; i < klinePeriods.size() - 1; i++) {
			if (klinePeriods.get(i).equals(labelToPeriodName(currentPeriodLabel))) {
				klineIndex = i;
				break;
			}
		}
		klineIndex++;
		if (klineIndex == klinePeriods.size() - 1) {
			klineIndex = 0;
		}
		// Without a kline page the index has moved but nothing is selected or saved.
		StockKlineView view = detailAdapter.getKlineView();
		if (view == null) {
			return;
		}
		// A view in custom-period mode is taken out of it and switched directly. Otherwise the
		// index is only queued on the view as its pending period.
		if (view.isCustomPeriod()) {
			view.setCustomPeriod(false);
			view.selectPeriod(klinePeriods.get(klineIndex));
		} else {
			klineIndexPending = klineIndex;
			if (klineIndexPending == klinePeriods.size() - 1) {
				klineIndexPending = 0;
			}
			view.setPendingPeriodIndex(klineIndexPending);
		}
		// Saves the period key chosen above, which selectKlinePeriod and showPeriodTitle also
		// accept.
		HsConfiguration.getInstance().getRuntimeConfig().setValue("default_kline_date",
				periodNameToKey(klinePeriods.get(klineIndex)));
	}

	public void loadKlinePeriods() {
		// The new list is replaced at once by the configured periods. The "+" entry is appended to
		// whatever list the runtime config returns.
		klinePeriods = new ArrayList<String>();
		klinePeriods = HsConfiguration.getInstance().getRuntimeConfig().getKlinePeriods();
		klinePeriods.add("+");
	}

	public String labelToPeriodName(String label) {
		// Maps the title labels for day and longer periods to the period names in klinePeriods.
		// Minute and hour labels already equal their names and pass through unchanged; a null
		// label throws in the switch.
		switch (label) {
			case "日线":
				label = "1日";
				break;
			case "周线":
				label = "1周";
				break;
			case "月线":
				label = "1月";
				break;
			case "年线":
				label = "1年";
				break;
			case "季线":
				label = "1季";
				break;
			default:
				break;
		}
		return label;
	}

	public String periodNameToKey(String name) {
		// Minute and hour names become short keys, for example "1小时" → "1h". Day-and-longer names
		// such as "1日" come back unchanged, and the other period methods accept them in that form.
		switch (name) {
			case "1分钟":
				name = "1m";
				break;
			case "3分钟":
				name = "3m";
				break;
			case "5分钟":
				name = "5m";
				break;
			case "10分钟":
				name = "10m";
				break;
			case "15分钟":
				name = "15m";
				break;
			case "30分钟":
				name = "30m";
				break;
			case "1小时":
				name = "1h";
				break;
			case "2小时":
				name = "2h";
				break;
			case "3小时":
				name = "3h";
				break;
			case "4小时":
				name = "4h";
				break;
			default:
				break;
		}
		return name;
	}

	public void resetDrawBuy() {
		// Unchecks and hides the panel but keeps the instance, so a later startDrawLineBuy reuses
		// it.
		drawBuyCheck.setChecked(false);
		if (drawLineLayout != null) {
			drawLineLayout.hide();
		}
	}

	public void updateOptionalVisibility() {
		// The transfer button is managed only when "is_need_optional" is on; otherwise its
		// visibility is left untouched.
		if (HsConfiguration.getInstance().getParamConfig().getBoolean("is_need_optional")) {
			if (QuoteTools.canTransfer(currentStock) && !Tool.isContinuousContract(currentStock.getCodeInfo())) {
				transferLayout.setVisibility(View.VISIBLE);
			} else {
				transferLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * The result is true only for a non-continuous contract whose type is neither overseas nor
	 * overseas cloud; every other case returns false. changeStock uses it to leave the F10 page.
	 */
	public boolean isDetailTabAllowed() {
		if (Tool.isContinuousContract(currentStock.getCodeInfo())) {
			return false;
		}
		if (!Tool.isOverseasType(currentStock.getmCodeInfoNew().getStockTypeCode())
				&& !Tool.isOverseasCloudType(currentStock.getmCodeInfoNew().getStockTypeCode())) {
			return true;
		}
		if (Tool.isGoldExchangeType(currentStock.getmCodeInfoNew().getStockTypeCode())) {
			return false;
		}
		return false;
	}

	/**
	 * Same rule as isDetailTabAllowed; changeStock uses it to leave the trade page for the kline
	 * tab.
	 */
	public boolean isTradeTabAllowed() {
		if (Tool.isContinuousContract(currentStock.getCodeInfo())) {
			return false;
		}
		if (!Tool.isOverseasType(currentStock.getmCodeInfoNew().getStockTypeCode())
				&& !Tool.isOverseasCloudType(currentStock.getmCodeInfoNew().getStockTypeCode())) {
			return true;
		}
		if (Tool.isGoldExchangeType(currentStock.getmCodeInfoNew().getStockTypeCode())) {
			return false;
		}
		return false;
	}

	public void showDetailPage(Class c, int position) {
		// A page the adapter has already built becomes quoteView, gets the refresh its type needs
		// and then a fresh quote. Otherwise a load thread is started with the page class.
		if (detailAdapter.getPageView(position) != null) {
			quoteView = (StockDetailQuoteBaseView) detailAdapter.getPageView(position);
			if (quoteView instanceof StockFenshiView) {
				((StockFenshiView) quoteView).refreshHead();
			}
			if (quoteView instanceof StockKlineView) {
				((StockKlineView) quoteView).refreshQuoteHead();
			} else if (quoteView instanceof PanKouMingxi) {
				((PanKouMingxi) quoteView).toggleTab();
			} else if (quoteView instanceof QuoteTradeView) {
				((QuoteTradeView) quoteView).onResume();
			}
			requestQuote();
		} else {
			loadThread = new MyStockDetail53ActivityPageLoadThread(this, c);
			loadThread.start();
		}
	}

	/** Pager position of each detail page (positions 0 and 6 are padding copies). */
	int pagePosition(Class pageClass) {
		// Positions follow the padded model list; an unknown class falls back to the time-share
		// position 3.
		if (pageClass == F10View.class) {
			return 1;
		} else if (pageClass == PanKouMingxi.class) {
			return 2;
		} else if (pageClass == StockFenshiView.class) {
			return 3;
		} else if (pageClass == StockKlineView.class) {
			return 4;
		} else if (pageClass == QuoteTradeView.class) {
			return 5;
		}
		return 3;
	}

	/** Moves the pager to the page and shows it (built first when needed). */
	public void showPage(Class pageClass) {
		int position = pagePosition(pageClass);
		if (viewPager != null) {
			// Jumps without a smooth scroll, so the pager does not pass through the pages in
			// between.
			viewPager.setCurrentItem(position, false);
		}
		showDetailPage(pageClass, position);
	}

	/** UI-thread part of building a page: the pager creates it on becoming current. */
	void selectPage(Class pageClass) {
		int position = pagePosition(pageClass);
		if (viewPager != null) {
			viewPager.setCurrentItem(position, false);
		}
		onPageShown(position);
	}

	/** The page at this position became the shown page: it gets the contract and quote held, takes the quotes, its tab is checked. */
	void onPageShown(int position) {
		// Only views of the quote base type become quoteView; a missing adapter or view leaves
		// quoteView as it was.
		View page = detailAdapter == null ? null : detailAdapter.getPageView(position);
		if (page instanceof StockDetailQuoteBaseView) {
			quoteView = (StockDetailQuoteBaseView) page;
			refreshView();
		}
		// Array index equals pager position: position 4 checks klineRadio, slot 0 is empty, and
		// the padding position 6 lies outside the array so no tab changes. A tab is checked only
		// when it is not already, which avoids firing its listener again.
		RadioButton[] tabs = {null, newsRadio, pankouRadio, fenshiRadio, klineRadio, tradeRadio};
		if (position > 0 && position < tabs.length && tabs[position] != null && !tabs[position].isChecked()) {
			tabs[position].setChecked(true);
		}
		requestQuote();
	}

	/** Redraws the head of the screen and the shown page from the current stock and quote. */
	public void refreshView() {
		// The page is updated only once both a page and a quote exist; before the first quote only
		// the title and transfer button change.
		updateTitle();
		updateOptionalVisibility();
		if (quoteView != null && realtime != null) {
			quoteView.updateStock(currentStock, realtime);
		}
	}

	public void showKlinePeriodPicker() {
		// Boolean.valueOf is true only for "true" in any case, and a null flag counts as false.
		// True shows the inline period panel in place of the bottom menu; false opens the dialog
		// bound to the title and the base refreshButton.
		if (Boolean.valueOf(HsConfiguration.getInstance().getRuntimeConfig().getFlag("kline_time_set_show"))) {
			klinePeriodPanel = new HorizontalBottomView(getBaseContext(), navTitle.getText().toString(),
					fastBuyCheckListener, currentStock);
			klinePeriodPanel.setStock(currentStock);
			bottomTimeLayout.removeAllViews();
			bottomTimeLayout.addView(klinePeriodPanel);
			bottomMenuLayout.setVisibility(View.GONE);
			bottomTimeLayout.setVisibility(View.VISIBLE);
		} else {
			klineDialog = new MyBottomDialog(this, navTitle, refreshButton);
			klineDialog.setStock(currentStock);
			klineDialog.setKlineView(quoteView);
			klineDialog.show();
			klineDialog.setOnDismissListener(new MyStockDetail53ActivityPeriodDialogDismiss(this));
		}
	}

	public void showPeriodTitle(String period) {
		// Accepts the short keys and the Chinese day-and-longer names. Both the title and
		// currentPeriodLabel get the same text, and an unknown key falls back to the daily label.
		switch (period) {
			case "1m":
				navTitle.setText("1分钟");
				currentPeriodLabel = "1分钟";
				break;
			case "3m":
				navTitle.setText("3分钟");
				currentPeriodLabel = "3分钟";
				break;
			case "5m":
				navTitle.setText("5分钟");
				currentPeriodLabel = "5分钟";
				break;
			case "10m":
				navTitle.setText("10分钟");
				currentPeriodLabel = "10分钟";
				break;
			case "15m":
				navTitle.setText("15分钟");
				currentPeriodLabel = "15分钟";
				break;
			case "30m":
				navTitle.setText("30分钟");
				currentPeriodLabel = "30分钟";
				break;
			case "1h":
				navTitle.setText("1小时");
				currentPeriodLabel = "1小时";
				break;
			case "2h":
				navTitle.setText("2小时");
				currentPeriodLabel = "2小时";
				break;
			case "3h":
				navTitle.setText("3小时");
				currentPeriodLabel = "3小时";
				break;
			case "4h":
				navTitle.setText("4小时");
				currentPeriodLabel = "4小时";
				break;
			case "1日":
				navTitle.setText("日线");
				currentPeriodLabel = "日线";
				break;
			case "1周":
				navTitle.setText("周线");
				currentPeriodLabel = "周线";
				break;
			case "1月":
				navTitle.setText("月线");
				currentPeriodLabel = "月线";
				break;
			case "1季":
				navTitle.setText("季线");
				currentPeriodLabel = "季线";
				break;
			case "1年":
				navTitle.setText("年线");
				currentPeriodLabel = "年线";
				break;
			default:
				navTitle.setText("日线");
				currentPeriodLabel = "日线";
				break;
		}
	}

	public void selectKlinePeriod(String period) {
		// Nothing is changed or saved when the kline page has not been built.
		StockKlineView view = detailAdapter.getKlineView();
		if (view == null) {
			return;
		}
		switch (period) {
			case "1m":
				// Minute and hour periods are refused for overseas cloud contracts, and the early
				// return also skips saving the default period.
				if (Tool.isOverseasCloudType(currentStock.getmCodeInfoNew().getStockTypeCode())) {
					return;
				}
				view.setPeriod(R.string.Period1Minute);
				break;
			case "3m":
				if (Tool.isOverseasCloudType(currentStock.getmCodeInfoNew().getStockTypeCode())) {
					return;
				}
				view.setPeriod(R.string.Period3Minute);
				break;
			case "5m":
				if (Tool.isOverseasCloudType(currentStock.getmCodeInfoNew().getStockTypeCode())) {
					return;
				}
				view.setPeriod(R.string.Period5Minute);
				break;
			case "10m":
				if (Tool.isOverseasCloudType(currentStock.getmCodeInfoNew().getStockTypeCode())) {
					return;
				}
				view.setPeriod(R.string.Period10Minute);
				break;
			case "15m":
				if (Tool.isOverseasCloudType(currentStock.getmCodeInfoNew().getStockTypeCode())) {
					return;
				}
				view.setPeriod(R.string.Period15Minute);
				break;
			case "30m":
				if (Tool.isOverseasCloudType(currentStock.getmCodeInfoNew().getStockTypeCode())) {
					return;
				}
				view.setPeriod(R.string.Period30Minute);
				break;
			case "1h":
				if (Tool.isOverseasCloudType(currentStock.getmCodeInfoNew().getStockTypeCode())) {
					return;
				}
				view.setPeriod(R.string.Period60Minute);
				break;
			case "2h":
				if (Tool.isOverseasCloudType(currentStock.getmCodeInfoNew().getStockTypeCode())) {
					return;
				}
				view.setPeriod(R.string.Period120Minute);
				break;
			case "3h":
				if (Tool.isOverseasCloudType(currentStock.getmCodeInfoNew().getStockTypeCode())) {
					return;
				}
				view.setPeriod(R.string.Period180Minute);
				break;
			case "4h":
				if (Tool.isOverseasCloudType(currentStock.getmCodeInfoNew().getStockTypeCode())) {
					return;
				}
				view.setPeriod(R.string.Period240Minute);
				break;
			case "1日":
				view.setPeriod(R.string.PeriodDay);
				break;
			case "1周":
				navTitle.setText("周线");
				view.setPeriod(R.string.PeriodWeek);
				break;
			case "1月":
				view.setPeriod(R.string.PeriodMonth);
				break;
			case "1季":
				view.setPeriod(R.string.PeriodJidu);
				break;
			case "1年":
				view.setPeriod(R.string.PeriodYear);
				break;
			// "+" is the entry appended by loadKlinePeriods. It restores the bottom menu, unchecks
			// the period toggle and forwards to another page, and it is never saved as the default
			// period.
			case "+":
				{
					Boolean.valueOf(HsConfiguration.getInstance().getRuntimeConfig().getFlag("kline_time_set_show"));
					bottomMenuLayout.setVisibility(View.VISIBLE);
					bottomTimeLayout.setVisibility(View.GONE);
					klineTimeCheck.setChecked(false);
					ForwardUtils.forward(this, "1-20-6");
					break;
				}
			default:
				break;
		}
		// Any other value, including one no case matched, is stored as the default period.
		if (!period.equals("+")) {
			HsConfiguration.getInstance().getRuntimeConfig().setValue("default_kline_date", period);
		}
	}

	public void updateTitle() {
		// Shows the stock name, except for show-code types and options, which show the code
		// instead. For example an option with code info shows its code.
		navTitle.setText(currentPeriodLabel);
		if (!Tool.isShowCodeType(currentStock.getCodeType())
				&& (currentStock.getmCodeInfoNew() == null
						|| !Tool.isOption(currentStock.getmCodeInfoNew().getStockTypeCode()))) {
			stockNameView.setText(Tool.formatTitle(currentStock.getStockName()));
		} else {
			stockNameView.setText(Tool.formatTitle(currentStock.getCode()));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();		
		// DrawLineTradeUtils gets the current stock and listener again on every resume, since
		// onDestroy of another screen may have released them.
		stockNameView.setTextColor(ColorUtils.getTitleTextColor());
		DrawLineTradeUtils.setStock(currentStock);
		DrawLineTradeUtils.setListener(drawLineListener);
		requestQuote();
		AutoPushUtil.subscribeAsync(this);
		if (quoteView instanceof StockFenshiView) {
			((StockFenshiView)quoteView).refreshHead();
		}
		if (quoteView instanceof StockKlineView) {
			((StockKlineView)quoteView).refreshQuoteHead();
		}
		if (quoteView instanceof QuoteTradeView) {
			((QuoteTradeView)quoteView).onResume();
		}
		if (HsConfiguration.getInstance().getTradeInfoConfig().isTradeLogin()) {
			// A one-thread scheduler runs the position refresh task once after 500 ms. Calling
			// shutdown right after schedule still lets that delayed task run, because the
			// scheduled executor keeps queued delayed tasks by default.
			ScheduledExecutorService scheduledPool = Executors
					.newScheduledThreadPool(1);
			scheduledPool.schedule(new MyStockDetail53ActivityPositionRefreshTask(this), 500, TimeUnit.MILLISECONDS);
			scheduledPool.shutdown();
			Session session = HsConfiguration.getInstance().getTradeInfoConfig()
					.getCurrentSession();
			// Returning here also skips the trade view creation below when there is no session.
			if (session == null) {
				return;
			}
			positionQuery = session.getHoldQuery(session.getClientId() + session.getAccountType());
			// With no hold query yet, an event asks the trade module for holdings; its reply comes
			// back through onEventReceived.
			if (positionQuery == null) {
				refreshHoldingData();
			}
			// The trade page is pre-built for futures that are either not continuous or are
			// options.
			if (Tool.isFuture(
					currentStock.getStockTypeCode())&& (!Tool.isContinuousContract(currentStock.getCodeInfo()) || Tool.isOption(currentStock.getStockTypeCode()))) {
			if ((detailAdapter.getTradeView() == null)) {
				detailAdapter.createTradeView();
			}
		}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (detailAdapter.getTradeView() != null) {
			detailAdapter.getTradeView().onPause();
		}
		// Pairs with subscribeAsync in onResume, so no pushes arrive while the screen is paused.
		AutoPushUtil.unsubscribe(this);
	}

	public void hideViews(View ...views) {
		for (int i = 0; i < views.length; i++) {
			views[i].setVisibility(View.GONE);
		}
	}

	public void showViews(View ...views) {
		for (int i = 0; i < views.length; i++) {
			views[i].setVisibility(View.VISIBLE);
		}
		// Even after showing every given view, the draw-line toggle stays hidden for options.
		if (Tool.isOption(currentStock.getStockTypeCode())) {
			drawBuyLayout.setVisibility(View.GONE);
		}
	}

	private long clickTime = 0, lastClickTime = 0;

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.back_img) {
			finish();
		} else if (view.getId() == R.id.more_btn || view.getId() == R.id.more_btn_layout) {
			// The popup is rebuilt on every open so its buttons reflect the current contract and
			// popupMode. Other toggles and panels are closed whichever way the box now stands.
			if(moreCheck.isChecked()){
				buildMorePopup();
				popupWindow.showAsDropDown(view);
			}
			uncheckBoxes(fastBuyCheck, drawBuyCheck);
			if (drawLineLayout != null) {
				drawLineLayout.hide();
			}
			if (fastBuyKeyboard != null) {
				fastBuyKeyboard.dismiss();
				fastBuyKeyboard = null;
			}
		} else if (view.getId() == R.id.Ktime_button || view.getId() == R.id.Ktime_button_layout) {
			MobclickAgentUtils.onEvent(this, "quote_K_cycle");
			if (fastBuyKeyboard != null) {
				fastBuyKeyboard.dismiss();
				fastBuyKeyboard = null;
			}
			// Checked opens the period picker. Unchecked hides the inline panel, if one was built,
			// and brings back the bottom menu.
			if(klineTimeCheck.isChecked()){
				showKlinePeriodPicker();
			}else{
				if(klinePeriodPanel!=null){
					klinePeriodPanel.setVisibility(View.GONE);
					bottomMenuLayout.setVisibility(View.VISIBLE);
				}
			}
			uncheckBoxes(fastBuyCheck, moreCheck);
		} else if (view.getId() == R.id.add_my_stock_layout) {
			toggleMyStock();
		} else if (view.getId() == R.id.add_to_group_layout) {
			if (HsConfiguration.getInstance().getParamConfig().getBoolean("is_need_optional")) {
				// A group list of size 1 shows a message instead of the chooser.
				if (MyStockTool.getGroupNames().size() == 1) {
					AlertTools.showMessageDialog(this, "无定义分组，请添加自定义分组后再试");
				} else{
					showGroupChooser();
				}
			} else {
				if (MyStockTool.getGroupNames().size() == 1) {
					AlertTools.showMessageDialog(this, "无定义分组，请添加自定义分组后再试");
				} else{
					showGroupChooser();
				}
			}
			popupWindow.dismiss();
		} else if (view.getId() == R.id.yun_button) {
			MobclickAgentUtils.onEvent(this, "quote_cloud_condition_sheet");
			openConditionOrderAdd();
			popupWindow.dismiss();
		} else if (view.getId() == R.id.yun_trade_button) {
			openConditionOrderWithSymbol();
		}else if (view.getId() == R.id.yun_query) {
			MobclickAgentUtils.onEvent(this, "quote_cloud_condition_sheet");
			openConditionOrderQuery();
			popupWindow.dismiss();
		} else if (view.getId() == R.id.bank_button) {
			openBankTransfer();
			popupWindow.dismiss();
		} else if (view.getId() == R.id.yujing_button) {
			popupWindow.dismiss();
			addPriceWarning();
		} else if (view.getId() == R.id.yujing_query) {
			popupWindow.dismiss();
			checkRiskThenOpenWarningManage();
		}else if (view.getId() == R.id.setting) {
			ForwardUtils.forward(this, "2-23-1");
			popupWindow.dismiss();
		}else if (view.getId() == R.id.trade_setting) {
			ForwardUtils.forward(this, "2-23-2");
			popupWindow.dismiss();
		} else if (view.getId() == R.id.cancelxingquan_button) {
			checkRiskThenOpen("4-3");
			popupWindow.dismiss();
		} else if (view.getId() == R.id.zhiyingzhishun_button) {
			checkRiskThenOpen("2-8-17");
			popupWindow.dismiss();
		} else if (view.getId() == R.id.qiquanxingquan_button) {
			checkRiskThenOpen("4-1");
			popupWindow.dismiss();
		} else if (view.getId() == R.id.fangqixingquan_button) {
			checkRiskThenOpen("4-2");
			popupWindow.dismiss();
		} else if (view.getId() == R.id.fast_buy || view.getId() == R.id.fast_buy_layout) {
			MobclickAgentUtils.onEvent(this, "quote_buy_or_sell_quickly");
			uncheckBoxes(drawBuyCheck, moreCheck);
			if (drawLineLayout != null) {
				drawLineLayout.hide();
			}
			if (fastBuyCheck.isChecked()) {
				openFastBuyKeyboard();
			} else {
				if (fastBuyKeyboard != null) {
					fastBuyKeyboard.dismiss();
					fastBuyKeyboard = null;
				}
			}
		} else if (view.getId() == R.id.draw_buy || view.getId() == R.id.draw_buy_layout) {
			uncheckBoxes(fastBuyCheck, moreCheck);
			if (fastBuyKeyboard != null) {
				fastBuyKeyboard.dismiss();
				fastBuyKeyboard = null;
			}
			if (drawBuyCheck.isChecked()) {
				startDrawLineBuy();
			} else {
				if (drawLineLayout != null) {
					drawLineLayout.toggle();
					DrawLineTradeUtils.clearDrawLine();
				}
			}
		} else if (view.getId() == R.id.transfer_button || view.getId() == R.id.transfer_button_layout) {
			// An option switches to its underlying and remembers itself in pendingStock. A
			// non-option with a remembered option switches back to it. Otherwise the exchange page
			// for this code opens and this activity finishes.
			if (Tool.isOption(currentStock.getStockTypeCode())) {
				if (watchedStock != null) {
					pendingStock = currentStock;
					changeStock(watchedStock);
				}
			} else {
				if (pendingStock != null) {
					changeStock(pendingStock);
				}else {
					String type = QuoteTools.getExchangeTypeCode(currentStock.getStockTypeCode());
					if (type != null) {
						Bundle data = new Bundle();
						data.putString("quote_page_id", type);
						data.putString("quote_page_code", currentStock.getCode());
						UiManager.getInstance().openPage("1-21-31", data);
						finish();
					}
				}
			}
		} else if (view.getId() == R.id.refresh_button) {
			MobclickAgentUtils.onEvent(this, "trade_refresh");
			// The refresh button asks the trade module to update holdings; onEventReceived
			// forwards the same action to the trade page.
			EventAction event = new EventAction("trade_module", "update_trade_hold");
			EventBus.getDefault().post(event);
			refreshButton2.clearAnimation();
			if (refreshAnimation == null) {
				refreshAnimation = (RotateAnimation) AnimationUtils.loadAnimation(
						this, R.anim.refresh_rotating);
				// A repeat count of 1 plays the rotation twice in total; the animation is loaded
				// once and reused.
				refreshAnimation.setRepeatCount(1);
			}
			refreshButton2.startAnimation(refreshAnimation);
		}
	}

	RotateAnimation refreshAnimation;

	private void checkRiskThenOpenWarningManage() {
		// Continuous non-option contracts and overseas contracts get a toast before any login
		// check.
		if (Tool.isContinuousContract(currentStock.getCodeInfo()) && !Tool.isOption(currentStock.getStockTypeCode())) {
			Tool.showToast("连续合约不允许下单委托");
			return;
		}
		if (Tool.isOverseasType(currentStock.getmCodeInfoNew().getStockTypeCode()) ||
				Tool.isOverseasCloudType(currentStock.getmCodeInfoNew().getStockTypeCode())) {
			Tool.showToast("暂不支持该功能");
			return;
		}
		if (HsConfiguration.getInstance().getTradeInfoConfig().isTradeLogin()) {
			if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("support_risk_test"))) {
				// An empty "corp_end_date" shows one dialog, "valid_flag" "1" shows the other, and
				// only when neither applies does the page open.
				if ("".equals(HsConfiguration.getInstance().getRuntimeConfig().getValue("corp_end_date"))) {
					new HsAlertDialog.Builder(this).setTitle("提示")
					.setMessage(R.string.pingcedaoqi).setNegativeButton("取消")
					.setNeutralButton("去评测", new MyStockDetail53ActivityWarningTestExpiredClick(this)).show();
				} else if ("1".equals(HsConfiguration.getInstance().getRuntimeConfig().getValue("valid_flag"))) {
					new HsAlertDialog.Builder(this).setTitle("提示")
					.setMessage(R.string.pingce).setNegativeButton("取消")
					.setNeutralButton("去评测", new MyStockDetail53ActivityWarningRiskTestClick(this)).show();
				} else {
					openWarningManagePage();
				}
			} else {
				openWarningManagePage();
			}
		} else {
			// Type 6 routes through login with the warning page queued next.
			openTradePage(6);
		}
	}

	private void openWarningManagePage() {
		Intent intent = new Intent();
		intent.putExtra("title", "预警合约管理");
		ForwardUtils.forward(this, "2-8-19", intent);
	}

	private void checkRiskThenOpen(String functionId) {
		// When logged in, the page opens only if RiskUtils passes; otherwise nothing happens here.
		if (HsConfiguration.getInstance().getTradeInfoConfig().isTradeLogin()) {
			if (RiskUtils.isRiskCheckPassed()) {
				openTradeFunction(functionId);
			}
		} else {
			openTradePage(1);
		}
	}

	private void openTradeFunction(String functionId) {
		// Function ids not listed here are ignored.
		if ("2-8-17".equals(functionId)) {
			Intent intent = new Intent();
			MobclickAgentUtils.onEvent(this, "trade_stop_by_profit_only");
			intent.putExtra("title", "止盈止损查询");
			intent.putExtra("isview", "false");
			intent.putExtra("URL", Tool.getStopProfitUrl());
			ForwardUtils.forward(this, "2-8-17", intent);
		} else if ("4-1".equals(functionId)) {
			Intent intent = new Intent();
			intent.putExtra("title", "期权行权");
			intent.putExtra("pager", "exercise");
			ForwardUtils.forward(this, "4-1", intent);
		} else if ("4-2".equals(functionId)) {
			Intent intent = new Intent();
			intent.putExtra("title", "放弃行权");
			intent.putExtra("pager", "abandon");
			ForwardUtils.forward(this, "4-2", intent);
		} else if ("4-3".equals(functionId)) {
			Intent intent = new Intent();
			intent.putExtra("title", "行权指令撤销");
			ForwardUtils.forward(this, "4-3", intent);
		}
	}

	public void uncheckBoxes(CheckBox... boxes) {
		// setChecked does not trigger the boxes' click listeners, so unchecking here never
		// re-enters onClick.
		for (int i = 0; i < boxes.length; i++) {
			boxes[i].setChecked(false);
		}
	}

	public void startDrawLineBuy() {
		// Same guards as openFastBuyKeyboard except that options are refused too, and each guard
		// unchecks the draw toggle.
		if (Tool.isContinuousContract(this.currentStock.getCodeInfo())) {
			Tool.showToast("连续合约不允许下单委托");
			drawBuyCheck.setChecked(false);
			return;
		}
		if (Tool.isOverseasType(currentStock.getmCodeInfoNew().getStockTypeCode()) ||
				Tool.isOverseasCloudType(currentStock.getmCodeInfoNew().getStockTypeCode())) {
			Tool.showToast("暂不支持该功能");
			drawBuyCheck.setChecked(false);
			return;
		}
		//合约信息是否异常
		if (currentStock == null || currentStock.getCodeInfo() == null) {
			Tool.showToast("合约信息异常");
			drawBuyCheck.setChecked(false);
			return;
		}
		if (HsConfiguration.getInstance().getTradeInfoConfig().isTradeLogin()) {
			if (RiskUtils.isRiskCheckPassed()) {
				disableStockSwipe();
				if (drawLineLayout == null) {
					// The panel is bound to the time-share chart when first built, so the
					// time-share page must already exist; a later change of contract reuses the
					// same panel.
					drawLineLayout = new HuaXianBottomLayout(this, detailAdapter.getFenshiView().getFenshiView());
					drawLineLayout.setDrawLineTradeListener(new MyStockDetail53ActivityDrawPanelTradeListener(this));
					drawLineLayout.setOnDismissListener(new MyStockDetail53ActivityDrawPanelDismiss(this));
				}
				HsConfiguration.getInstance().setLoginFlag(true);
				drawLineLayout.setDetailActivity(this);
				drawLineLayout.setStock(currentStock);
				// The hold status from refreshPositionInfo and the stored line prices are pushed
				// into the panel on every open.
				drawLineLayout.setContractCode(holdStatus);
				drawLineLayout.setDirection(drawLineUnitA, drawLineUnitB);
				drawLineLayout.setPrice(drawLineValueA);
				drawLineLayout.setSellPrice(drawLineValueB);
				DrawLineTradeUtils.setStock(currentStock);
				// The branch uses the panel state before toggle() flips it: a shown panel keeps
				// swipe disabled, and a hidden one gets gestures back, the drawn line cleared and
				// the login flag reset.
				if(drawLineLayout.shown){
					disableStockSwipe();
				}else{
					this.registerGestureChangeActivity();
					DrawLineTradeUtils.clearDrawLine();
					HsConfiguration.getInstance().setLoginFlag(false);
				}
				drawLineLayout.toggle();
			}
		} else {
			needDrawLineLogin = true;
			// Type 9 adds "quote_title_draw", which onTradeLoginSucceed turns into a click on
			// drawBuyCheck after login.
			openTradePage(9);
		}
	}

	protected void buildMorePopup() {
		View view = null;
		// Mode 5 builds the trade menu; any other mode builds the watchlist menu, labelled by
		// whether the contract is already a favourite.
		if (popupMode == 5) {
			view = LayoutInflater.from(this).inflate(
					R.layout.my_stock_more_trade_pop, null);
			stopProfitButton = (Button) view.findViewById(R.id.zhiyingzhishun_button);
			exerciseButton = (Button) view.findViewById(R.id.qiquanxingquan_button);
			abandonButton = (Button) view.findViewById(R.id.fangqixingquan_button);
			cancelExerciseButton = (Button) view.findViewById(R.id.cancelxingquan_button);
			yunTradeButton = (Button) view.findViewById(R.id.yun_trade_button);
			tradeSettingButton = (Button) view.findViewById(R.id.trade_setting);

			stopProfitButton.setOnClickListener(this);
			exerciseButton.setOnClickListener(this);
			abandonButton.setOnClickListener(this);
			cancelExerciseButton.setOnClickListener(this);
			yunTradeButton.setOnClickListener(this);
			tradeSettingButton.setOnClickListener(this);
		} else {
			view = LayoutInflater.from(this).inflate(
					R.layout.my_stock_more_pop, null);
			addStockButton = (Button) view
					.findViewById(R.id.add_my_stock_layout);
			addStockButton.setOnClickListener(this);
			addToGroupButton = (Button) view.findViewById(R.id.add_to_group_layout);
			addToGroupButton.setOnClickListener(this);
			if (MyStockTool.isInMyStocks(currentStock.getmCodeInfoNew())) {
				addStockButton.setText("删除自选");
			} else {
				addStockButton.setText("添加自选");
			}
			actionButton = (Button) view.findViewById(R.id.yun_button);
			actionButton.setOnClickListener(this);
			settingButton2 = (Button) view.findViewById(R.id.setting);
			settingButton2.setOnClickListener(this);
		}

		SkinManager.getInstance().applySkin(view);
		// The query, warning and bank buttons are looked up in both layouts without null checks,
		// so each of these menu layouts has to contain them.
		yunQueryButton = (Button) view
				.findViewById(R.id.yun_query);
		yunQueryButton.setOnClickListener(this);
		warningQueryButton = (Button) view.findViewById(R.id.yujing_query);
		warningButton = (Button) view.findViewById(R.id.yujing_button);
		warningButton.setOnClickListener(this);
		warningQueryButton.setOnClickListener(this);
		// The warning entries are shown only when "warning_base_url" is configured.
		if (Tool.isEmpty(HsConfiguration.getInstance().getParamConfig().getConfig("warning_base_url"))) {
			warningButton.setVisibility(View.GONE);
			warningQueryButton.setVisibility(View.GONE);
		} else {
			warningButton.setVisibility(View.VISIBLE);
			warningQueryButton.setVisibility(View.VISIBLE);
		}

		// For options the condition-order entries are hidden. actionButton and yunTradeButton are
		// whatever the latest build of each mode left, so either may still point at a button from
		// an earlier popup.
		if (Tool.isOption(currentStock.getStockTypeCode())) {
			if (actionButton != null) {
				actionButton.setVisibility(View.GONE);
			}
			if (yunTradeButton != null) {
				yunTradeButton.setVisibility(View.GONE);
			}
		}

		bankButton = (Button) view.findViewById(R.id.bank_button);
		bankButton.setOnClickListener(this);
		// A new focusable popup with outside touch is made on each build; the listeners attached
		// to the content view handle touches, dismissal and the back key.
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		view.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		view.setOnTouchListener(new MyStockDetail53ActivityMorePopupTouch(this));
		view.setBackgroundResource(ColorUtils
				.getPopupBackgroundRes());
		popupWindow.setFocusable(true);
		popupWindow.setOnDismissListener(new MyStockDetail53ActivityMorePopupDismiss(this));
		view.setOnKeyListener(new MyStockDetail53ActivityMorePopupBackKey(this));
	}

	/**
	 * Price warnings are refused for continuous, gold exchange and overseas contracts. The warning
	 * window is created once per contract and then toggled.
	 */
	public void addPriceWarning() {
		if (Tool.isContinuousContract(currentStock.getCodeInfo())) {
			Tool.showToast("连续合约不允许增加预警");
			return;
		}
		if (Tool.isGoldExchangeType(currentStock.getStockTypeCode())) {
			Tool.showToast("金交所合约不允许增加预警");
			return;
		}
		if (Tool.isOverseasType(currentStock.getStockTypeCode()) || 
				Tool.isOverseasCloudType(currentStock.getStockTypeCode())) {
			Tool.showToast("国外合约不允许增加预警");
			return;
		}
		// Type 5 gets none of the type-specific extras in openTradePage.
		if (HsConfiguration.getInstance().getTradeInfoConfig().isTradeLogin()) {
			if (warningWindow == null) {
				warningWindow = new FutureWarningWindow(this, currentStock, 0);
			}
			warningWindow.toggleVisibility();
		} else {
			openTradePage(5);
		}
	}

	public void openConditionOrderQuery() {
				
		if (HsConfiguration.getInstance().getTradeInfoConfig().isTradeLogin()) {
			// Same risk-test sequence as the warning page: the expired-test dialog, then the test
			// dialog, then the page. Without login, type 3 queues the condition-order query after
			// login.
			if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("support_risk_test"))) {
				if ("".equals(HsConfiguration.getInstance().getRuntimeConfig().getValue("corp_end_date"))) {
					new HsAlertDialog.Builder(this).setTitle("提示")
					.setMessage(R.string.pingcedaoqi).setNegativeButton("取消")
					.setNeutralButton("去评测", new MyStockDetail53ActivityConditionTestExpiredClick(this)).show();
				} else if ("1".equals(HsConfiguration.getInstance().getRuntimeConfig().getValue("valid_flag"))) {					
					new HsAlertDialog.Builder(this).setTitle("提示")
					.setMessage(R.string.pingce).setNegativeButton("取消")
					.setNeutralButton("去评测", new MyStockDetail53ActivityConditionRiskTestClick(this)).show();
				} else {
					openConditionQueryPage();
				}
			} else {
				openConditionQueryPage();
			}
		}else {
			openTradePage(3);
		}			
	}
	
	public void openBankTransfer() {
		if (HsConfiguration.getInstance().getTradeInfoConfig().isTradeLogin()) {
			// Same risk-test sequence; without login, type 2 queues the bank page after login.
			if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("support_risk_test"))) {
				if ("".equals(HsConfiguration.getInstance().getRuntimeConfig().getValue("corp_end_date"))) {
					new HsAlertDialog.Builder(this).setTitle("提示")
					.setMessage(R.string.pingcedaoqi).setNegativeButton("取消")
					.setNeutralButton("去评测", new MyStockDetail53ActivityBankTestExpiredClick(this)).show();
				} else if ("1".equals(HsConfiguration.getInstance().getRuntimeConfig().getValue("valid_flag"))) {					
					new HsAlertDialog.Builder(this).setTitle("提示")
					.setMessage(R.string.pingce).setNegativeButton("取消")
					.setNeutralButton("去评测", new MyStockDetail53ActivityBankRiskTestClick(this)).show();
				} else {
					openBankPage();
				}
			} else {
				openBankPage();
			}
		}else {
			openTradePage(2);
		}						
	}

	private void openBankPage() {
		Intent intent = new Intent();
		intent.putExtra("title", "银期转账");
		ForwardUtils.forward(this, "bank", intent);
	}
	
	private void openConditionQueryPage() {
		Intent intent = new Intent();
		intent.putExtra("title", "条件单查询");
		intent.putExtra("isview", "false");
		intent.putExtra("URL", Tool.getConditionQueryUrl());
		ForwardUtils.forward(this, "2-8-16", intent);
	}
	
	public void showGroupChooser() {
		// Only custom groups are listed, with nothing preselected; the picked name goes to the
		// click listener together with the array. The dialog is 300 dp wide.
		ArrayList<String> groups = MyStockTool.getCustomGroupNames();
		String[] groupStrings = groups.toArray(new String[groups.size()]);
		final AlertDialog dialog = new AlertDialog.Builder(this, R.style.MyAlertDialog).setTitle("选择分组")
				.setSingleChoiceItems(groupStrings, -1, new MyStockDetail53ActivityGroupPickClick(this, groupStrings)).create();
		dialog.getWindow().setLayout(Tool.dip2px(300.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.show();
	}


	public void openConditionOrderAdd() {
		if (currentStock == null) {
			Tool.showToast("合约信息异常");
			return;
		}
		if (Tool.isContinuousContract(currentStock.getCodeInfo())) {
			Tool.showToast("连续合约不允许添加条件单");
			return;
		}
		if (Tool.isOverseasType(currentStock.getmCodeInfoNew().getStockTypeCode()) ||
				Tool.isOverseasCloudType(currentStock.getmCodeInfoNew().getStockTypeCode())) {
			Tool.showToast("暂不支持该功能");
			return;
		}
		// Both branches open the condition-order page for this code. Without login, type 1 routes
		// there through login.
		if (HsConfiguration.getInstance().getTradeInfoConfig().isTradeLogin()) {
			if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("support_risk_test")) &&
					!HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getRiskLevel().equals("3")) {
				String corpValidFlag = HsConfiguration
						.getInstance().getTradeInfoConfig().getCurrentSession().getUserInfo()
						.get("corp_valid_flag");
				openConditionOrderWithSymbol();
			} else {
				openConditionOrderWithSymbol();
			}
		} else {
			openTradePage(1);
		}			
	}
	
	public void openTradePage(int type) {
		Intent intent = new Intent();
		// All four title toggles are cleared first, so none stays checked while login or the next
		// page opens.
		uncheckBoxes(this.fastBuyCheck, this.drawBuyCheck, this.klineTimeCheck, this.moreCheck);
		if (Tool.isFuture(currentStock.getStockTypeCode())) {
			// Futures need the app type "future"; otherwise a toast is shown and nothing opens.
			if (!HsConfiguration.getInstance().getRequirmentConfig().getAppType().equals("future")) {
				Tool.showToast("本版本暂不支持期货交易");
				return;
			}
			intent.putExtra("stock_key", currentStock);		
			intent.putExtra("toActivityId", "trade");
			intent.putExtra("stock_key", currentStock);			
			// Types 1 and 3 replace the trade destination with the condition-order page. Types 0,
			// 9 and 4 set the "quote_to_login" value that onTradeLoginSucceed matches when the
			// login-success broadcast carries it.
			if (type == 1) {
				intent.putExtra("next_activity_id", "2-8-16");
				intent.putExtra("title", "条件单");
				intent.removeExtra("toActivityId");
				intent.putExtra("quote_to_login", "quote_condition_order_query");
				intent.putExtra("URL", Tool.getConditionOrderUrlForCode(currentStock.getCode()));
			} else if (type == 3) {
				intent.removeExtra("toActivityId");
				intent.putExtra("next_activity_id", "2-8-16");
				intent.putExtra("title", "条件单查询");
				intent.putExtra("URL", Tool.getConditionQueryUrl());
			}
			if (type == 0) {
				intent.putExtra("quote_to_login", "quote_title_fast");
			}
			if (type == 9) {
				intent.putExtra("quote_to_login", "quote_title_draw");
			}
			if (type == 4) {
				intent.putExtra("quote_to_login", "quote_bottom_login");
			}
			// An account that is not bound goes to the binding page with two next pages queued.
			// The second page is replaced per type: condition orders for 1 and 3, bank for 2, the
			// warning page for 6.
			if (!HsConfiguration.getInstance().getRuntimeConfig().isAccountBound()) {
				intent.putExtra("next_activity_id", "1-21-1");
				intent.putExtra("next_next_activity_id", "1-6");
				if (type == 4) {
					intent.putExtra("curPosition", 4);
				}
				if (type == 1 || type == 3) {
					intent.putExtra("next_next_activity_id", "2-8-16");
				}
				if (type == 2) {
					intent.putExtra("next_next_activity_id", "bank");
				}
				intent.putExtra("stock_key", currentStock);
				if (type == 6) {
					intent.putExtra("next_next_activity_id", "2-8-18");
				}
				ForwardUtils.forward(this, "1-50-4", intent);
				return;
			}
			if (!HsConfiguration.getInstance().getParamConfig()
					.getBoolean("asset_view")
					&& !HsConfiguration.getInstance().getTradeInfoConfig().isTradeLogin()) {
				if (HsConfiguration.getInstance().getParamConfig().getBoolean("asset_view")) {
					if (isLoggedIn()) {
						if (!(type == 1 || type == 3)) {
							if (!fromTradeFlag) {
								intent.putExtra("from_activity_id", "1-6");
							}
							fromTradeFlag = false;
						}
						ForwardUtils.forward(this, "1-21-1", intent);
						return;
					}
					ForwardUtils.forward(this, "1-49");
					return;
				}
				// Types other than 1, 2, 3 and 6 return to this detail page after login; 2 and 6
				// queue the bank and warning pages instead.
				if (!(type == 1 || type == 2|| type == 3
						|| type == 6)) {
					if (!fromTradeFlag) {
						intent.putExtra("from_activity_id", "1-6");
					}
					fromTradeFlag = false;
					intent.putExtra("next_activity_id", "1-6");
				}
				if (type == 4) {
					intent.putExtra("from_activity_id", "1-6");
					intent.putExtra("curPosition", 4);
				}
				if (type == 2) {
					intent.putExtra("next_activity_id", "bank");
				}
				if (type == 6) {
					intent.putExtra("next_activity_id", "2-8-18");
				}
				ForwardUtils.forward(this, "1-21-1", intent);
				return;
			}
			if (!HsConfiguration.getInstance().getParamConfig().getBoolean("asset_view")
					&& HsConfiguration.getInstance().getTradeInfoConfig().isTradeLogin()) {
				ForwardUtils.forwardToTrade(this, "1-4", intent);
			}
			ForwardUtils.forwardToTrade(this, "1-4", intent);
		} else if (Tool.isOverseasType(currentStock.getStockTypeCode()) || Tool.isOverseasCloudType(currentStock.getmCodeInfoNew().getStockTypeCode())) {
			// For overseas contracts only types 2 and 3 open anything; bound accounts go straight
			// to login with the next page queued.
			if (type == 2) {
				if (HsConfiguration.getInstance().getRuntimeConfig().isAccountBound()) {
					Tool.prepareTradeLogin();
					intent.putExtra("next_activity_id", "bank");
					ForwardUtils.forward(this, "1-21-1", intent);
				} else {
					intent.putExtra("next_activity_id", "1-21-1");
					intent.putExtra("next_next_activity_id", "bank");
					ForwardUtils.forward(this, "1-50-4", intent);
				}
			} else if (type == 3) {
				if (HsConfiguration.getInstance().getRuntimeConfig().isAccountBound()) {
					intent.putExtra("next_activity_id", "2-8-16");
					intent.putExtra("URL", Tool.getConditionQueryUrl());
					ForwardUtils.forward(this, "1-21-1", intent);
				} else {
					intent.putExtra("next_activity_id", "1-21-1");
					intent.putExtra("next_next_activity_id", "2-8-16");
					intent.putExtra("URL", Tool.getConditionQueryUrl());
					ForwardUtils.forward(this, "1-50-4", intent);
				}
			}
		} else {			
			if (currentStock == null || currentStock.getCodeInfo() == null) {
				Tool.showToast("合约信息异常");
				return;
			}
		}
	}
	
	public boolean isLoggedIn() {
		// A non-null client_id counts as logged in, including an empty one.
		return HsConfiguration.getInstance().getRuntimeConfig().getValue("client_id") == null ? false : true;
	}

	private void openConditionOrderWithSymbol() {
		openConditionOrderPage(true);
	}

	private void openConditionOrderPage(boolean hasSymbol) {
		// Both paths open the same page id; only the URL differs, with or without the contract
		// code.
		String code = currentStock.getCode();
		Intent intent = new Intent();
		intent.putExtra("title", "条件单");
		if (hasSymbol) {
			intent.putExtra("URL", Tool.getConditionOrderUrlForCode(code));
		} else {
			intent.putExtra("URL", Tool.getConditionOrderUrl());
		}
		ForwardUtils.forward(this, "2-8-16", intent);
	}


	public void toggleMyStock() {
		// Flips favourite membership and relabels the menu button only when the add or remove
		// succeeds. It needs the watchlist popup built by buildMorePopup, since addStockButton and
		// popupWindow are used directly.
		if (currentStock == null) {
			return;
		}
		StockInfoNew sin = currentStock.getmCodeInfoNew();
		if (MyStockTool.isInMyStocks(sin)) {
			if (MyStockTool.removeFromMyStocks(sin)) {
				addStockButton.setText("添加自选");
				Tool.showToast(currentStock.getStockName()+" 删除成功");
			}
		} else {
			if (MyStockTool.addMyStock(sin)) {
				addStockButton.setText("删除自选");
				Tool.showToast(currentStock.getStockName()+" 添加成功");
			}
		}
		// The group name is looked up after the change and posted so other screens refresh that
		// group.
		String groupName = MyStockTool.getGroupNameOf(sin);
		EventAction event = new EventAction();
		event.setAction("update_my_stock_date");
		event.setData((Object) groupName);
		EventBus.getDefault().post(event);
		popupWindow.dismiss();
	}

	public boolean isClickAllowed() {
		// Example: a click at 1000 ms is allowed, one at 1200 ms (200 ≤ 333) is refused and leaves
		// lastClickTime at 1000, and one at 1400 ms (400 > 333) is allowed.
		clickTime = (new Date()).getTime();
		if (clickTime - lastClickTime > 333) {
			lastClickTime = clickTime;
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected void onPrevStockSelected(final Stock newStock) {
		// The slide-in animation always starts, but the contract is not switched here when the
		// detail page has its trade-detail tab selected.
		if (!isClickAllowed()) {
			return;
		}
		Animation anim = AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.in_from_top);
		anim.setAnimationListener(new MyStockDetail53ActivityPrevStockAnimListener(this, newStock));
		((View)quoteView).startAnimation(anim);
		if (quoteView instanceof PanKouMingxi) {
			if (((PanKouMingxi) quoteView).isMingxiSelected()) {
				return;
			}
		}
		changeStock(newStock);
	}

	@Override
	protected List<String> getBroadcastActions() {
		// Only the trade-login success broadcast is received; onBroadcastReceived checks the
		// action again before using its extra.
		return Arrays.asList(new String[] {
			"com.wellebex.winner.qh.local.tradeloginsucceed"
		});
	}
	@Override
	protected void onBroadcastReceived(Intent intent) {
		if (intent.getAction() != null && intent.getAction().equals("com.wellebex.winner.qh.local.tradeloginsucceed")) {
			String extraText = intent.getStringExtra("quote_to_login");
			onTradeLoginSucceed(extraText);
		}
	}
	
	final void onTradeLoginSucceed(String extraText) {
		// Each value replays the action that led to login by clicking its control. Unknown or null
		// values do nothing.
		if ("quote_title_fast".equals(extraText)) {
			fastBuyCheck.performClick();
		}else if("quote_bottom_login".equals(extraText)) {
			tradeRadio.setChecked(true);
		}else if ("quote_condition_order_query".equals(extraText)) {
			actionButton.performClick();
		}else if ("quote_title_draw".equals(extraText)) {
			drawBuyCheck.performClick();
		}else if ("quote_bank".equals(extraText)) {
			bankButton.performClick();
		} else if ("quote_condition_order_for_query".equals(extraText)) {
			yunQueryButton.performClick();
		}
	}
	
	private void registerLoginListener(final String action) {
		// Toggles are cleared before the login request so none stays checked while the login
		// screen is up.
		uncheckBoxes(fastBuyCheck, drawBuyCheck, klineTimeCheck, moreCheck);
		HsMsgManager.getInstance().getTradeLoginHandler().requestLogin(this,
				new MyStockDetail53ActivityTradeLoginCallback(this, action));
	}

	public void resetFastBuy() {
		// Dismisses but keeps the keyboard instance, unlike the title toggles, which set it to
		// null.
		fastBuyCheck.setChecked(false);
		if (fastBuyKeyboard != null) {
			fastBuyKeyboard.dismiss();
		}
	}
	
	private void changeStock(Stock newStock) {
		// The last stock is saved for all but overseas cloud contracts. The drawn line is cleared
		// only when logged in.
		currentStock = newStock;
		if (currentStock != null 
				&& !Tool.isOverseasCloudType(currentStock.getStockTypeCode())) {
			HsConfiguration.getInstance().getRuntimeConfig().setLastStock(currentStock);
		}
		DrawLineTradeUtils.setStock(currentStock);
		if (HsConfiguration.getInstance().getTradeInfoConfig().isTradeLogin()) {
			DrawLineTradeUtils.clearDrawLine();
		}
		updateTitle();
		// On chart pages the draw-line toggle shows only for non-options on the time-share page,
		// and any open keyboard or draw panel is reset for the new contract.
		if (quoteView instanceof StockFenshiView
				|| quoteView instanceof StockKlineView) {
			if (!Tool.isOption(currentStock.getStockTypeCode())
					&& !(quoteView instanceof StockKlineView)) {
				drawBuyLayout.setVisibility(View.VISIBLE);
			} else {
				drawBuyLayout.setVisibility(View.GONE);
			}
			updateOptionalVisibility();
			if (drawBuyCheck.isChecked()) {
				resetDrawBuy();
			}
			if (fastBuyCheck.isChecked()) {
				resetFastBuy();
			}
		}
		// Pages the new contract may not use are left: F10 moves to the detail tab and the trade
		// page to the kline tab.
		if (quoteView instanceof F10View) {
			if (!isDetailTabAllowed()) {
				pankouRadio.setChecked(true);
			}
		}
		if (quoteView instanceof QuoteTradeView) {
			if (!isTradeTabAllowed()) {
				klineRadio.setChecked(true);
			}
		}
		// Resubscribing makes the push service read getSubscribedStocks again with the new
		// currentStock.
		AutoPushUtil.unsubscribe(this);
		AutoPushUtil.subscribeAsync(MyStockDetail53Activity.this);
		detailAdapter.setStock(currentStock);
		if (klineDialog != null) {
			klineDialog.setStock(currentStock);
		}
		// Dropping the window makes addPriceWarning build one for the new contract.
		warningWindow = null;
		if (quoteView instanceof PanKouMingxi) {
			((PanKouMingxi)quoteView).toggleTab();
		}
		requestQuote();
	}
	
	@Override
	protected void onNextStockSelected(final Stock newStock) {
		// Mirrors onPrevStockSelected with the slide-from-bottom animation.
		if (!isClickAllowed()) {
			return;
		}
		Animation anim = AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.in_from_bottom);
		anim.setAnimationListener(new MyStockDetail53ActivityNextStockAnimListener(this, newStock));
		((View)quoteView).startAnimation(anim);
		if (quoteView instanceof PanKouMingxi) {
			if (((PanKouMingxi) quoteView).isMingxiSelected()) {
				return;
			}
		}
		changeStock(newStock);
	}

	@Override
	protected void onNewIntent(Intent intent) {
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventReceived(EventAction event) {
		// The hold refresh recomputes labels and pushes the new status into an open draw panel and
		// into the keyboard. "update_trade_hold" goes to the trade page, and "requestlayout"
		// rebuilds the pager pages.
		if ("event_quote_refresh_hold".equals(event.getAction())) {
			refreshPositionInfo();
			if (drawLineLayout != null) {
				if (drawLineLayout.isShowing()) {
					drawLineLayout.setStock(currentStock);
					drawLineLayout.setContractCode(holdStatus);
					drawLineLayout.setDirection(drawLineUnitA, drawLineUnitB);
					drawLineLayout.setPrice(drawLineValueA);
					drawLineLayout.setSellPrice(drawLineValueB);
				}
			}
			if (fastBuyKeyboard != null) {
				fastBuyKeyboard.setTradeQuery(positionQuery);
			}
		} else if ("update_trade_hold".equals(event.getAction())) {
			if (quoteView instanceof QuoteTradeView) {
				((QuoteTradeView)quoteView).setCode("update_trade_hold");
			}
		} else if ("requestlayout".equals(event.getAction())) {
			detailAdapter.notifyDataSetChanged();
		} 
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The chart data and trade view are released before the pager loses its adapter;
		// detailAdapter is still set at this point.
		if (detailAdapter.getFenshiView() != null) {
			detailAdapter.getFenshiView().clearData();
		}
		if(detailAdapter.getTradeView() != null){
			detailAdapter.getTradeView().onPause();
			detailAdapter.getTradeView().onDestroy();
		}
		isDestroyed = true;
		// After this, detailAdapter and quoteView are null, so later callbacks that use them
		// unguarded fail, while DrawLineLayer.apply checks for null.
		this.viewPager.setAdapter((PagerAdapter) null);
		DrawLineTradeUtils.release();
		detailAdapter = null;
		quoteView = null;
		SkinManager.getInstance().unregister(this);
		EventBus.getDefault().unregister(this);
	}
	
	public void refreshHoldingData() {
		// Posted to the trade module, which reloads the hold query.
		EventAction event = new EventAction("trade_module", "event_quote_refresh_hold");//刷新持仓数据
		EventBus.getDefault().post(event);
	}

	@Override
	public void saveFanShouInfo(Intent intent) {
		// The intent is passed only when the trade page exists; otherwise it is dropped.
		if (detailAdapter != null && detailAdapter.getTradeView() != null) {
			detailAdapter.getTradeView().handleIntent(intent);
		}
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Runs on every focus change, gained or lost.
		Logcat.showPopup(this);
	}
}
