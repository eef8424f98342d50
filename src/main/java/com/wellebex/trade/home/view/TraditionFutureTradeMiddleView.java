/*
 * A futures order-entry panel: the user picks a contract, the panel reads the session's cached
 * position query to preset buy/sell and open/close, keeps quotes current through H5DataCenter and
 * push subscription, and turns the trade button into a FutsEntrustConfirmPacket. An order runs
 * placeOrder, then checkStopLossAndSubmit, then submitOrder, and each of the three re-checks the
 * price text. When the contract cannot be resolved, the order's parameters are parked in
 * pendingMessages under the request's sequence number and the method returns. The methods share
 * the direction/openClose strings, enableAmount and todayOpenAmount from updatePositionState, and
 * exchangeType and currentCode from loadCodeInfo or applyCodeMessage. Listeners and handlers are
 * separate classes that take this view, and destroy must run to unregister the receiver and drop
 * queued handler work.
 */
package com.wellebex.trade.home.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustPriceQuery;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.hswidget.softkeyboard.MySoftKeyBoard;
import com.wellebex.business.hswidget.softkeyboard.MyStockSoftkeyboard;
import com.wellebex.business.utils.MyCount;
import com.wellebex.business.hswidget.softkeyboard.TradeKeyBoardListener;
import com.wellebex.business.utils.DrawLineTradeUtils;
import com.wellebex.business.utils.SchemeUtils;
import com.wellebex.business.utils.textwatcher.TextViewWatcher;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.model.PingCangModel;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Session;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.TradeAccountUtils;
import com.wellebex.common.utils.autopush.AutoPushListener;
import com.wellebex.common.utils.autopush.AutoPushUtil;
import com.wellebex.trade.R;
import com.wellebex.trade.dialog.TipsDialog;
import com.wellebex.trade.home.adapter.MyCodeSearchAdapter;
import com.wellebex.trade.home.inter.FutureTradeMiddleListener;
import com.wellebex.trade.home.model.TradeSendMsg;
import com.wellebex.trade.utils.TradeTools;
import com.wellebex.trade.view.FutureTradeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * As an AutoPushListener it reports, through getSubscribedStocks, the one stock to push and gets
 * quotes back in onRealtimeUpdate; as an OnTouchListener it closes the stop-loss keypad when an
 * input field is touched.
 */
public class TraditionFutureTradeMiddleView extends LinearLayout implements View.OnTouchListener, AutoPushListener {
	/**
	 * 交易方向切换:买入/卖出/开仓/平仓/平今
	 */
	String direction = "买入", openClose = "开仓", exchangeType = null;
	/**
	 * 行情
	 */
	Realtime realtime;
	/**
	 * fillStock sets this to true and setStock sets it back to false afterwards; confirmStockCode
	 * writes an amount of "1" only while it is false and otherwise clears autoFill.
	 */
	boolean stockLoaded = false;

	/**
	 * The contract's base price from its CodeMessage, rounded to the stock type's price precision;
	 * it is added to the first sell level to build orderParams[4].
	 */
	float basePrice = 0.0f;

	/**
	 * The entrust_bs values of every cached position row whose code matches, rebuilt on each
	 * loadPosition call.
	 */
	HashSet<String> entrustBsSet = new HashSet<String>();
	/**
	 * Lots available in the matched position row, or 0 when no row matches or the field does not
	 * parse; placeOrder caps close orders with it.
	 */
	int enableAmount = 0;
	boolean cancelled = false;
	boolean refreshing = false;
	/**
	 * 当选中代码时，是否自动切换买卖方向
	 */
	boolean autoDirection = true;
	/**
	 * During loadPosition it marks that the first matching row has already been captured;
	 * fillStock leaves it true.
	 */
	private boolean queryMatched = false;
	/**
	 * 是否选中
	 */
	boolean stockSelected = false;
	/**
	 * Passed to softKeyBoard.setPriceData; queryEntrustPrice resets it to 0.
	 */
	int listIndex = 0;
	/**
	 * 代码信息获取成功
	 */
	private boolean codeResolved = false;
	/**
	 * Normalized contract code. A null value sends checkStopLossAndSubmit and submitOrder into the
	 * deferred code lookup.
	 */
	private String currentCode = "";

	/**
	 * Futures accounts of the current session for exchangeType; only the first entry goes into
	 * packets. submitOrder keeps the previous list when the session has no account map.
	 */
	private List<String> futureAccounts;

	private TextView leftLabel, rightLabel, topLabel, bottomLabel;
	/**
	 * 开仓之类布局
	 */
	private LinearLayout openPingCangLayout;
	/**
	 * 买卖布局
	 */
	private LinearLayout buySellLayout;
	Stock stock;
	/**
	 * 股票名称
	 */
	String stockName;

	/**
	 * 是否有同代码的多条持仓记录
	 */
	private boolean multipleMatches = false;
	/**
	 * 标志今日开仓数
	 */
	int todayOpenAmount;


	/**
	 * An odd value shows the price-link icon as on in refreshSkin, and an even value shows it as
	 * off.
	 */
	int skinType = 0;
	/**
	 * Emptied by fillStock so that the code watcher handles the newly written contract.
	 */
	String lastCode = "";
	private int lastCodeLen;
	private boolean pendingRefresh = false;
	ArrayList<Stock> stockList = new ArrayList<Stock>();
	/**
	 * 是否被销毁
	 */
	boolean destroyed = false;
	/**
	 * 上下文
	 */
	Context context;

	/**
	 * 视图
	 */
	View rootView;
	/**
	 * 股票代码输入框
	 */
    AutoCompleteTextView stockNameEdit;

    /**
	 * 委托价格输入框
	 */
	EditText priceEdit;
	/**
	 * 委托数量输入框
	 */
	EditText amountEdit;
	/**
	 * 买价格
	 */
	TextView buyPriceText;
	/**
	 * 卖价格
	 */
	TextView sellPriceText;
	TextView buyButton, sellButton, openButton, pingCangButton, todayCloseButton, tradeButton;
	TextView leftDivider;
    TextView rightDivider;

	CheckBox hedgeCheckBox;
    ImageButton priceLinkButton;

	FutureTradeStopLossView stopLossView;
	MyStockSoftkeyboard stockKeyBoard;
	MySoftKeyBoard softKeyBoard;
    MySoftKeyBoard secondKeyBoard;
    /**
     * Five strings for the keypad: buy-1 price, sell-1 price, PB ratio, market value
     * (applyCodeMessage) or last price (loadCodeInfo), and floor(sell-1 + basePrice) or "0" when
     * buy-1 reads "--".
     */
    String[] orderParams;
    private int spareCount;
	@SuppressLint("HandlerLeak")
	HsHandler networkHandler = new TraditionFutureTradeMiddleViewNetworkHandler(this);
	FutureTradeMiddleListener middleListener;
    MyCodeSearchAdapter codeSearchAdapter;
    /**
     * Looked up with the raw text of the code box when currentCode is still null before an order
     * goes out.
     */
    HashMap<String, CodeMessage> codeMessageCache = new HashMap<String, CodeMessage>();
    /**
     * Orders waiting for a code lookup, keyed by the sequence number that
     * RequestAPI.requestStockInfo returned for that lookup.
     */
    HashMap<Integer, TradeSendMsg> pendingMessages = new HashMap<Integer, TradeSendMsg>();
    /**
     * Direction applied later by applyPendingDirection, which then empties it.
     */
    String pendingDirection;
    boolean pendingFlag;
    boolean stockChanged;
    /**
     * Not read or written in this class's methods.
     */
    int selectedIndex;
    int matchCount;
    boolean autoFill;
	/**
	 * 判断是否需要止损
	 */
	boolean stopLossTriggered = false;
	// 以下由各监听器和任务读写：价格联动点击次数（奇数为开启）、F3/F5 第二笔委托的状态和上次的委托方向、
	// 价格输入框上次的内容
	int priceLinkClickCount = 0;
	PopupWindow popupWindow;
	boolean pendingSecondEntrust = false;
	boolean secondEntrustSent = false;
	String lastEntrustDirection;
	String lastPriceInput = "";

    private BroadcastReceiver dismissReceiver;

	TradeKeyBoardListener keyBoardListener = new TraditionFutureTradeMiddleViewAmountKeyBoardListener(this);
	private TextWatcher amountWatcher = new TraditionFutureTradeMiddleViewAmountWatcher(this);
	TextViewWatcher stockNameWatcher = new TraditionFutureTradeMiddleViewStockNameWatcher(this, 10, -1);
	TextViewWatcher priceWatcher = new TraditionFutureTradeMiddleViewPriceWatcher(this, 10, -1);
	View.OnClickListener clickListener = new TraditionFutureTradeMiddleViewButtonClick(this);
	@SuppressLint("HandlerLeak")
	Handler quoteHandler = new TraditionFutureTradeMiddleViewQuoteHandler(this);
	Handler tradeHandler = new TraditionFutureTradeMiddleViewTradeHandler(this);

	/**
	 * Static pass-throughs that let the helper classes in this package call the private methods
	 * below on a given view.
	 */
	static void checkOrderExists(TraditionFutureTradeMiddleView view, TradeQuery query) {
		view.checkOrderExists(query);
	}

	static void applyRealtime(TraditionFutureTradeMiddleView view, Realtime realtime, boolean subscribe) {
		view.applyRealtime(realtime, subscribe);
	}

	static void placeOrder(TraditionFutureTradeMiddleView view, String entrustBs, String futuresDirection) {
		view.placeOrder(entrustBs, futuresDirection);
	}

	/**
	 * Both constructors inflate the layout and register the dismiss receiver, so destroy has to be
	 * called to unregister it.
	 */
	public TraditionFutureTradeMiddleView(Context context) {
		super(context);
		this.context = context;
		initViews();
        registerDismissReceiver(context);
	}

    /**
     * Listens on the local broadcast bus for the "dismissKeyBoard" action; the receiver is kept in
     * a field so destroy can remove it.
     */
    private void registerDismissReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("dismissKeyBoard");
        dismissReceiver = new TraditionFutureTradeMiddleViewDismissKeyBoardReceiver(this);
        LocalBroadcastManager.getInstance(context).registerReceiver(dismissReceiver, filter);
    }

	public TraditionFutureTradeMiddleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
        registerDismissReceiver(context);
	}

	/**
	 * 初始化
	 */
	private void initViews() {
		// Inflating into this view attaches the layout, so the findViewById calls below resolve
		// against it.
		rootView = LayoutInflater.from(getContext()).inflate(R.layout.tradition_future_trade_middle_view, this);
		stockNameEdit = (AutoCompleteTextView) findViewById(R.id.et_stock_name);
        priceEdit = (EditText) findViewById(R.id.tv_price);
        amountEdit = (EditText) findViewById(R.id.stock_amount);
		buyPriceText = (TextView) findViewById(R.id.future_buy_price);
		sellPriceText = (TextView) findViewById(R.id.future_sell_price);
        buySellLayout = (LinearLayout) findViewById(R.id.buy_sell);
        openPingCangLayout = (LinearLayout) findViewById(R.id.open_pingcang);
		buyButton = (TextView) findViewById(R.id.buy);
		buyButton.setOnClickListener(clickListener);
		sellButton = (TextView) findViewById(R.id.sell);
		sellButton.setOnClickListener(clickListener);
		openButton = (TextView) findViewById(R.id.open);
		openButton.setOnClickListener(clickListener);
		searchCodeView = (ImageView) findViewById(R.id.search_code);
		pingCangButton = (TextView) findViewById(R.id.pingcang);
		pingCangButton.setOnClickListener(clickListener);
		todayCloseButton = (TextView) findViewById(R.id.pingjin);
		todayCloseButton.setOnClickListener(clickListener);
		tradeButton = (TextView) findViewById(R.id.trade);
        leftDivider = (TextView) findViewById(R.id.left_devider);
        rightDivider = (TextView) findViewById(R.id.right_devider);
		tradeButton.setOnClickListener(clickListener);
        priceLinkButton = (ImageButton) findViewById(R.id.price_liandong);
        priceLinkButton.setOnClickListener(clickListener);
        hedgeCheckBox = (CheckBox) findViewById(R.id.istbtj);
		stopLossView = (FutureTradeStopLossView) findViewById(R.id.future_stop_loss);
		// A configuration flag shows the stop-loss section; checkStopLossAndSubmit reads the same
		// flag to decide whether stop-loss rules apply.
		if (HsConfiguration.getInstance().getParamConfig().getBoolean("is_need_stop_loss_trade")) {
			stopLossView.setVisibility(View.VISIBLE);
        } else {
            stopLossView.setVisibility(View.GONE);
		}
		searchCodeView.setOnClickListener(new TraditionFutureTradeMiddleViewSearchCodeClick(this));
		// The cast needs an Activity context, or construction fails with a ClassCastException.
		// futureMode is set on the class, so it applies to every MySoftKeyBoard.
		softKeyBoard = new MySoftKeyBoard((Activity) getContext(), 3);
		MySoftKeyBoard.futureMode = true;
		stopLossView.setSoftKeyBoard(softKeyBoard);
		stopLossView.setStockKeyBoard(stockKeyBoard);
		softKeyBoard.setKeyBoardListener(keyBoardListener);
		softKeyBoard.setKeyboardChangeListener(new TraditionFutureTradeMiddleViewKeyBoardStatusListener(this));
		amountEdit.setTag("pire");
		priceEdit.setTag("num");
		// Both fields take input from the custom keypad, and the amount field's text changes are
		// also watched.
		softKeyBoard.registerEditText(amountEdit);
		softKeyBoard.registerEditText(priceEdit);
		amountEdit.addTextChangedListener(amountWatcher);
		softKeyBoard.setKeyboardType(3);
		stockNameEdit.setThreshold(1);
		// The second entry of the scaled screen size becomes the height of the suggestion
		// drop-down, even though the local is named popWidth.
		int popWidth = ((Integer) (Tool.getScaledScreenSize(context, 1.0, 0.25).get(1)))
				.intValue();
		stockNameEdit.setDropDownHeight(popWidth);
		stockNameEdit.addTextChangedListener(stockNameWatcher);
		priceEdit.addTextChangedListener(priceWatcher);
		stockNameEdit.setOnTouchListener(new TraditionFutureTradeMiddleViewCodeTouchListener(this));
		stockNameEdit.setOnItemClickListener(new TraditionFutureTradeMiddleViewCodeItemClick(this));
		hedgeCheckBox.setOnCheckedChangeListener(new TraditionFutureTradeMiddleViewHedgeCheckListener(this));
		// The starting selection, buy and open, matches the field defaults for direction and
		// openClose.
		buyButton.setSelected(true);
		openButton.setSelected(true);
        leftDivider.setVisibility(View.GONE);
        rightDivider.setVisibility(View.VISIBLE);

        ArrayList<String> risk_level_list = new ArrayList<String>();
		ArrayList<Stock> stocks = new ArrayList<Stock>();
		codeSearchAdapter = new MyCodeSearchAdapter(getContext(), stocks,
				risk_level_list);
		codeSearchAdapter.getFilter().filter(stockNameEdit.getText());
		// The adapter is built and filtered but not attached; the code watcher attaches one over the
		// contract typed.
		stockNameEdit.setAdapter(null);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Touching the code, amount or price field hides the stop-loss keypad. Returning false
		// lets the field go on with its normal touch handling, such as focus and caret placement.
		if ((event.getAction() == MotionEvent.ACTION_DOWN && (v.getId() == R.id.et_stock_name || v.getId() == R.id.stock_amount || v.getId() == R.id.tv_price))) {
			if (stopLossView.getNumKeyBoard().isKeyboardVisible()) {
				stopLossView.getNumKeyBoard().hideKeyboard();
			}
		}
        return false;
	}

	public void refreshSkin() {

		// 当前背景改变
		findViewById(R.id.middle_container).setBackgroundColor(ColorUtils.getMainBackgroundColor());
		// 当前背景改变
		rootView.findViewById(R.id.table_layout).setBackgroundColor(ColorUtils.getTableBackgroundColor());
		// 中间分割线颜色改变
		findViewById(R.id.divider).setBackgroundColor(ColorUtils.getDividerColor());
		// 输入框背景
		findViewById(R.id.price_layout).setBackgroundResource(ColorUtils.getPriceLayoutBackground());
        hedgeCheckBox.setTextColor(ColorUtils.getInputTextColor());
		amountEdit.setTextColor(ColorUtils.getInputTextColor());
		priceEdit.setTextColor(ColorUtils.getInputTextColor());
        stockNameEdit.setHintTextColor(ColorUtils.getHintTextColor());
        stockNameEdit.setTextColor(ColorUtils.getInputTextColor());
        leftDivider.setBackgroundResource(ColorUtils.getSplitLineBackground());
        rightDivider.setBackgroundResource(ColorUtils.getSplitLineBackground());

        ((RelativeLayout)findViewById(R.id.bbb)).setBackgroundDrawable(getResources().getDrawable(ColorUtils.getInputBoxBackground()));
        ((RelativeLayout)findViewById(R.id.aaa)).setBackgroundDrawable(getResources().getDrawable(ColorUtils.getInputBoxBackground()));
        ((TextView)findViewById(R.id.textView22)).setTextColor(ColorUtils.getHintTextColor());
        ((TextView)findViewById(R.id.tv_price_type)).setTextColor(ColorUtils.getHintTextColor());
        ((RelativeLayout)findViewById(R.id.editText1)).setBackgroundDrawable(getResources().getDrawable(ColorUtils.getInputBoxBackground()));

        ((TextView)findViewById(R.id.buy_price_label)).setTextColor(ColorUtils.getPriceLabelColor());
        ((TextView)findViewById(R.id.sell_price_label)).setTextColor(ColorUtils.getPriceLabelColor());
        ((TextView)findViewById(R.id.future_buy_price)).setTextColor(ColorUtils.getPriceLabelColor());
        ((TextView)findViewById(R.id.future_sell_price)).setTextColor(ColorUtils.getPriceLabelColor());

        // skinType parity picks the on or off price-link icon; this depends on skinType being kept
        // in step with priceLinkClickCount elsewhere.
        if (skinType % 2 != 0) {
            priceLinkButton.setImageResource(ColorUtils.getPriceLinkOnIcon());
        } else {
            priceLinkButton.setImageResource(ColorUtils.getPriceLinkOffIcon());
        }
        // 开仓平仓
        buyButton.setBackgroundResource(ColorUtils.getBuyOptionBackground());
        sellButton.setBackgroundResource(ColorUtils.getSellOptionBackground());
        openButton.setBackgroundResource(ColorUtils.getBuyOptionBackground());
        pingCangButton.setBackgroundResource(ColorUtils.getCloseOptionBackground());
        todayCloseButton.setBackgroundResource(ColorUtils.getSellOptionBackground());
        stockNameEdit.setDropDownBackgroundDrawable(getResources().getDrawable(ColorUtils.getDropDownBackground()));
        searchCodeView.setImageDrawable(getResources().getDrawable(ColorUtils.getSearchIcon()));
		stopLossView.changeSkin();
		// stockKeyBoard is null-checked here because initViews never assigns it.
		if (stockKeyBoard != null) {
			stockKeyBoard.refreshSkin();
		}

	}

	private ImageView searchCodeView;

	public MySoftKeyBoard getSoftKeyBoard() {
		return softKeyBoard;
	}

	/***
	 * 重新订阅行情
	 */
	public void resubscribe() {
		// getSubscribedStocks never returns null, and it returns an empty list when no stock is
		// set, so without a stock this does nothing. Unsubscribing first means only the current
		// stock stays registered.
		if (getSubscribedStocks() != null
				&& getSubscribedStocks().size() > 0) {
			AutoPushUtil.unsubscribe(this);
			AutoPushUtil.subscribeAsync(this);
		}
	}

	/**
	 * Presets the buttons from the scheme action label: "买多" gives buy/open, "卖空" gives sell/open,
	 * "平仓" gives buy/close. An empty or unknown label changes nothing; placeOrder clears the label
	 * before each order.
	 */
	public void applySchemeAction() {
		String action = SchemeUtils.getInstance().getActionLabel();
		if (!Tool.isEmpty(action)) {
			switch (action) {
				case "买多":
					direction = "买入";
					openClose = "开仓";
					buyButton.setSelected(true);
					leftDivider.setVisibility(View.GONE);
					rightDivider.setVisibility(View.VISIBLE);
					sellButton.setSelected(false);
					tradeButton.setBackgroundResource(ColorUtils.getBuyTradeBackground());
					openButton.setSelected(true);
					pingCangButton.setSelected(false);
					todayCloseButton.setSelected(false);
					break;
				case "卖空":
					direction = "卖出";
					openClose = "开仓";
					buyButton.setSelected(false);
					sellButton.setSelected(true);
					leftDivider.setVisibility(View.GONE);
					rightDivider.setVisibility(View.VISIBLE);
					tradeButton.setBackgroundResource(ColorUtils.getSellTradeBackground());
					openButton.setSelected(true);
					pingCangButton.setSelected(false);
					todayCloseButton.setSelected(false);
					break;
				case "平仓":
					direction = "买入";
					openClose = "平仓";
					// Only this branch takes the raw box text as currentCode, without normalizing
					// it.
					currentCode = stockNameEdit.getText().toString();
					buyButton.setSelected(true);
					leftDivider.setVisibility(View.GONE);
					rightDivider.setVisibility(View.GONE);
					tradeButton.setBackgroundResource(ColorUtils.getBuyTradeBackground());
					sellButton.setSelected(false);
					openButton.setSelected(false);
					pingCangButton.setSelected(true);
					todayCloseButton.setSelected(false);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * 停止行情推送
	 */
	public void stopAutoPush() {
		AutoPushUtil.unsubscribe(this);
	}

	/**
	 * 刷新行情
	 */
	public void refreshQuote() {
		// Nothing is requested until a stock is chosen; the reply goes to networkHandler.
		if (stock != null) {
			RequestAPI.requestStockInfo(stock.getCode(), networkHandler);
		}
	}

	public void queryEntrustPrice() {
		FutsEntrustPriceQuery packet = new FutsEntrustPriceQuery();
		// Needs an exchange type and a non-empty code box; no request is sent otherwise.
		if (exchangeType == null || Tool.isEmpty(stockNameEdit.getText().toString())) {
			return;
		}
		packet.setFutuExchType(exchangeType);
		if (HsConfiguration.getInstance().getSessionManager().getCurrentSession() == null || HsConfiguration.getInstance().getSessionManager().getCurrentSession().getFuturesAccountMap() == null) {
			return;
		}
		// The account list is keyed by the exchange type before it is normalized. When no list
		// exists, an account check starts and the packet goes out with no account.
		this.futureAccounts = (List<String>) HsConfiguration.getInstance().getSessionManager().getCurrentSession().getFuturesAccountMap()
				.get(exchangeType);
		if (futureAccounts == null) {
			TradeAccountUtils.checkAccountInfo((TradeAccountUtils.ICompletedNotification) null);
		} else {
			packet.setFuturesAccount(futureAccounts.get(0));
		}
		currentCode = stockNameEdit.getText().toString();
		exchangeType = Tool.normalizeExchangeType(exchangeType);

		currentCode = Tool.normalizeCode(currentCode);
		CodeMessage codeMessage = Tool.getCodeMessage(currentCode);
		// A known CodeMessage supplies the contract code. Otherwise F3, F2 and F5 take lower case
		// and other exchanges upper case; for example, "Ab12" on F5 becomes "ab12".
		if (codeMessage != null) {
			packet.setContractCode(codeMessage.getCode());
		} else {
			if ("F3".equals(exchangeType) || "F2".equals(exchangeType) || "F5".equals(exchangeType)) {
				packet.setContractCode(currentCode.toLowerCase());
			} else {
				packet.setContractCode(currentCode.toUpperCase());
			}
		}
		// The price query always asks as buy/open ("1"/"1"), whatever direction is currently
		// selected.
		packet.setEntrustBs("1");
		packet.setFuturesDirection("1");
		if (hedgeCheckBox.isChecked()) {
			packet.setHedgeType("0");
		} else {
			packet.setHedgeType("1");
		}
		if (realtime != null) {
			packet.setFutuEntrustPrice("" + realtime.getLastPrice());
		}
		listIndex = 0;
		// Even after the packet is filled, it is sent only while the runtime flag "trade_style" is
		// set.
		if (HsConfiguration.getInstance().getRuntimeConfig().getFlag("trade_style")) {
			RequestAPI.sendQuery(networkHandler, packet);
		}
	}

	public void fillStock(String code, String direction, String amount) {
		// Clearing stock here means a later confirmStockCode or setStock has to supply it again.
		stock = null;
		// the code written below goes through the code watcher again, which takes its contract
		lastCode = "";
		if (!Tool.isEmpty(code)) {
			String tmpStr = code.toUpperCase();
			this.direction = direction;
			enableAmount = 0;
			todayOpenAmount = 0;

			stockNameEdit.setText(tmpStr);
			// Setting the text runs the code watcher, which can change it; the guard keeps the
			// caret position inside the text, because setSelection throws past the end.
			if (tmpStr.length() <= stockNameEdit.getText().toString().length()) {
				stockNameEdit.setSelection(tmpStr.length());
			}
			// With a threshold of 10, typing fewer characters than that does not open the
			// suggestion list.
			stockNameEdit.setThreshold(10);
			stockLoaded = true;
			if (!Tool.isEmpty(this.direction)) {
				// This loads enableAmount and todayOpenAmount from the matching position row and
				// sets autoDirection to true on a match. loadPosition clears autoDirection
				// beforehand, so the branch below runs only when such a row exists.
				updatePositionState(tmpStr, this.direction);
			}
			// A held position is preset to be closed by trading the other way: "卖出" becomes
			// buy-to-close and "买入" becomes sell-to-close.
			if (autoDirection) {
				if ("卖出".equals(this.direction)) {
					this.direction = "买入";
					openClose = "平仓";
					buyButton.setSelected(true);
					sellButton.setSelected(false);
					leftDivider.setVisibility(View.GONE);
					rightDivider.setVisibility(View.GONE);

					tradeButton.setBackgroundResource(ColorUtils.getBuyTradeBackground());
					openButton.setSelected(false);
					pingCangButton.setSelected(false);
					todayCloseButton.setSelected(false);
				} else if ("买入".equals(this.direction)) {
					this.direction = "卖出";
					openClose = "平仓";
					buyButton.setSelected(false);
					leftDivider.setVisibility(View.GONE);
					rightDivider.setVisibility(View.GONE);
					sellButton.setSelected(true);
					tradeButton.setBackgroundResource(ColorUtils.getSellTradeBackground());
					openButton.setSelected(false);
					pingCangButton.setSelected(false);
					todayCloseButton.setSelected(false);
				}
				CodeMessage cm = Tool.getCodeMessage(stockNameEdit.getText().toString());
				if (cm != null) {
					String exchangeType = cm.getExchangeType();
					// On F3 or F5, a position with lots opened today preselects "平今", closing
					// today's lots; other cases preselect an ordinary close.
					if (exchangeType != null && (exchangeType.equals("F3") || exchangeType.equals("F5")) && todayOpenAmount > 0) {
						openClose = "平今";
						openButton.setSelected(false);
						leftDivider.setVisibility(View.VISIBLE);
						rightDivider.setVisibility(View.GONE);
						pingCangButton.setSelected(false);
						todayCloseButton.setSelected(true);
					} else {
						openClose = "平仓";
                        leftDivider.setVisibility(View.GONE);
                        rightDivider.setVisibility(View.GONE);
                        openButton.setSelected(false);
						pingCangButton.setSelected(true);
						todayCloseButton.setSelected(false);
					}
				}
			} else {
				// With no matching position the form falls back to buy/open and no available lots.
				this.direction = "买入";
				openClose = "开仓";
				enableAmount = 0;
                leftDivider.setVisibility(View.GONE);
                rightDivider.setVisibility(View.VISIBLE);
                buyButton.setSelected(true);
				sellButton.setSelected(false);
				tradeButton.setBackgroundResource(ColorUtils.getBuyTradeBackground());
				openButton.setSelected(true);
				pingCangButton.setSelected(false);
				todayCloseButton.setSelected(false);
			}
			// The scheme action runs last, so a pending action label overrides the direction
			// chosen above.
			applySchemeAction();

			priceEdit.setSelection(priceEdit.getText().length());
			amountEdit.setText(amount);
			// If the field ends up shorter than amount, setSelection throws and the caret is left
			// where it was.
			try {
				amountEdit.setSelection(amount.length());
			} catch (IndexOutOfBoundsException e) {
			}
			// These flags record that the form was filled from a code lookup; multipleMatches is
			// reset here, and loadPosition sets it again after calling this method.
			autoFill = true;
			stockLoaded = true;
			stockChanged = true;
			multipleMatches = false;
			queryMatched = true;
		}
	}

    private void unregisterDismissReceiver() {
        if (dismissReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(dismissReceiver);
        }
    }

    /**
     * Only clears the destroyed flag; it neither registers the receiver again nor resubscribes to
     * push.
     */
    public void resumeView() {
		destroyed = false;
	}

	/**
	 * 视图销毁
	 */
	public void destroy() {
	    // The handler queues are emptied so that tasks posted by applyRealtime, postReset or
	    // postRefresh do not run on a destroyed view.
	    unregisterDismissReceiver();
		destroyed = true;
		quoteHandler.removeCallbacksAndMessages(null);
		networkHandler.removeCallbacksAndMessages(null);
		tradeHandler.removeCallbacksAndMessages(null);
		stopAutoPush();
	}

	/**
	 * 取消刷新进度条
	 */
	final void dismissProgress() {
		try {
			((AbstractBaseActivity) getContext()).dismissProgressDialog();
		} catch (Exception ex) {
		}
	}

	/**
	 * 行情数据
	 * @param realtime
	 * @param subscribe
	 */
	private void applyRealtime(Realtime realtime, boolean subscribe) {
		// Quotes that arrive before a stock is chosen are dropped. middleListener must already be
		// set, or the next line throws.
		if (stock == null) {
			return;
		}
		middleListener.onRealtimeUpdate(realtime);
		stopLossView.setRealtime(realtime);

		// The rest of the quote handling is posted to networkHandler, so it runs after this call
		// returns and is dropped if destroy clears the queue first.
		networkHandler.post(new TraditionFutureTradeMiddleViewApplyRealtimeTask(this, realtime, subscribe));
	}

	/**
	 * 检查待交易代码是否存在相关交易记录
	 *
	 * @param qPosition
	 */
	private void checkOrderExists(TradeQuery qPosition) {
		// Returns early with no rows or no stock. Otherwise it walks the rows after reset and
		// stops at the first contract_code equal to the box text, so the query is left on that row
		// or on the last one.
		if (qPosition.getRecordCount() <= 0 || stock == null) {
			return;
		}
		qPosition.reset();
		String stockCode = stockNameEdit.getText().toString();
		for (int i = 0; i < qPosition.getRecordCount(); i++) {
			qPosition.moveToNext();
			String code = qPosition.getString("contract_code");
			if (code != null && code.equals(stockCode)) {
				break;
			}
		}
	}

	/**
	 * 根据输入框的代码确认股票并请求行情
	 */
	public void confirmStockCode() {
		// A code that the attached adapter can resolve replaces stock; an unknown code keeps the
		// previous stock.
		if (stockNameEdit.getAdapter() != null) {
			Stock matched = ((MyCodeSearchAdapter) stockNameEdit.getAdapter()).findStockByCode(stockNameEdit.getText().toString());
			if (matched != null) {
				stock = matched;
			}
		}
		if (stock != null) {
			// A non-futures code shows a toast, clears the quote through postReset, sets the form
			// back to open, and drops the stock.
			if (!Tool.isFuturesType(stock.getStockTypeCode())) {
				TradeTools.showToast("非期货代码,请重新输入!");
				postReset();
				openClose = "开仓";
				openButton.setSelected(true);
				leftDivider.setVisibility(View.GONE);
				rightDivider.setVisibility(View.VISIBLE);
				pingCangButton.setSelected(false);
				todayCloseButton.setSelected(false);
				stock = null;
				return;
			}
			// exchangeType is cleared so that the next loadCodeInfo or order takes it from the new
			// contract's CodeMessage.
			exchangeType = null;
			H5DataCenter.getInstance().requestRealtime(stock, quoteHandler, null);
			resubscribe();
			if (!stockLoaded) {
				amountEdit.setText("1");
			} else {
				autoFill = false;
			}
		}
	}

	public void restoreState(Bundle savedInstanceState) {

		if (savedInstanceState != null) {
			// Reads the stock stored under "stock_key"; quotes are not requested here.
			stock = (Stock) savedInstanceState.get("stock_key");
		}
	}

	/**
	 * 获取股票代码信息
	 * @param codeMessage
	 */
	private void applyCodeMessage(CodeMessage codeMessage) {
		// A missing CodeMessage nulls currentCode, which starts the deferred lookup on the next
		// order.
		if (codeMessage == null) {
			currentCode = null;
			return;
		}
		exchangeType = codeMessage.getExchangeType();
		currentCode = codeMessage.getCode();
		codeResolved = true;
		// Without a stock, only the exchange type and code are taken; the price fields wait for
		// the next call.
		if (stock == null) {
			return;
		}
		int pricePrecis = H5DataCenter.getInstance().getPricePrecision(stock.getStockTypeCode());
		basePrice = (float) codeMessage.getBasePrice();
		basePrice = Float.parseFloat(Tool.formatDecimal(pricePrecis, basePrice + ""));

		if (realtime != null && realtime.getBuyLevels() != null && realtime.getBuyLevels().size() > 0) {
			orderParams = null;
			// orderParams[4] is floor(sell-1 + basePrice); for example, sell-1 3500.0 and
			// basePrice 2.5 give "3502.0". When buy-1 reads "--" it is "0". Unlike loadCodeInfo,
			// this method does not push the values to the keypad.
			if ("--".equals("" + ((Realtime.PriceVolumeItem) realtime.getBuyLevels().get(0)).price)) {
				orderParams = new String[]{
						"" + ((Realtime.PriceVolumeItem) realtime.getBuyLevels().get(0)).price,
						"" + ((Realtime.PriceVolumeItem) realtime.getSellLevels().get(0)).price,
						String.valueOf(realtime.getPbRatio()),
						"" + realtime.getTotalMarketValue(),
						"0"
				};
			} else {
				orderParams = new String[]{
						"" + ((Realtime.PriceVolumeItem) realtime.getBuyLevels().get(0)).price,
						"" + ((Realtime.PriceVolumeItem) realtime.getSellLevels().get(0)).price,
						String.valueOf(realtime.getPbRatio()),
						"" + realtime.getTotalMarketValue(),
						String.valueOf(Math.floor(((Realtime.PriceVolumeItem) realtime.getSellLevels().get(0)).price + Double.valueOf(this.basePrice)))
				};
			}
		}
	}

	/**
	 * 获取股票代码信息
	 * @param code
	 */
	public void loadCodeInfo(String code) {
		// Same lookup as applyCodeMessage, but the code comes from Tool.getCodeMessage, and with a
		// stock it also sets the stop-loss base value and refreshes the keypad.
		CodeMessage codeMessage = Tool.getCodeMessage(code);
		if (codeMessage == null) {
			currentCode = null;
			return;
		}
		exchangeType = codeMessage.getExchangeType();
		currentCode = codeMessage.getCode();
		if (stock == null) {
			return;
		}
		int pricePrecis = H5DataCenter.getInstance().getPricePrecision(stock.getStockTypeCode());
		codeResolved = true;
		basePrice = (float) codeMessage.getBasePrice();
		basePrice = Float.parseFloat(Tool.formatDecimal(pricePrecis, basePrice + ""));
		stopLossView.setStopLossValue(basePrice);
		// When quotes exist but have no buy levels, orderParams stays null and the keypad still
		// gets that null.
		if (realtime != null) {
			orderParams = null;
			ArrayList items = realtime.getBuyLevels();
			// When there are no buy levels, orderParams stays null.
			if (items != null && items.size() > 0 && "--".equals("" + ((Realtime.PriceVolumeItem) realtime.getBuyLevels().get(0)).price)) {
				orderParams = new String[]{
						"" + ((Realtime.PriceVolumeItem) realtime.getBuyLevels().get(0)).price,
						"" + ((Realtime.PriceVolumeItem) realtime.getSellLevels().get(0)).price,
						String.valueOf(realtime.getPbRatio()),
						"" + realtime.getLastPrice(),
						"0"
				};
			} else if (items != null && items.size() > 0) {
				orderParams = new String[]{
						"" + ((Realtime.PriceVolumeItem) realtime.getBuyLevels().get(0)).price,
						"" + ((Realtime.PriceVolumeItem) realtime.getSellLevels().get(0)).price,
						String.valueOf(realtime.getPbRatio()),
						"" + realtime.getLastPrice(),
						String.valueOf(Math.floor(Double.valueOf(((Realtime.PriceVolumeItem) realtime.getSellLevels().get(0)).price) + Double.valueOf(this.basePrice)))
				};
			}

			stopLossView.setStopLossValue(basePrice);
			softKeyBoard.setPriceData("open", orderParams, basePrice, realtime.getPbRatio(), realtime.getTotalMarketValue(), listIndex);
		}
	}

	private void placeOrder(String entrustBs, String futuresDirection) {
		// Each order consumes the scheme action, so a preset direction applies only once.
		// middleListener must be set.
		SchemeUtils.getInstance().setEnabled(false);
		SchemeUtils.getInstance().setActionLabel("");
		middleListener.onDataCleared();
		String stockCode = Tool.normalizeCode(stockNameEdit.getText().toString());
		if (TextUtils.isEmpty(stockCode)) {
			TradeTools.showResToast(R.string.codeisforbidden);
			return;
		} else if (codeResolved && TextUtils.isEmpty(stockCode)) {
			TradeTools.showResToast(R.string.codebackisnull);
			RequestAPI.requestStockInfo(stock.getCode(), networkHandler);
			codeResolved = false;
			return;
		} else if (!codeResolved && TextUtils.isEmpty(stockCode)) {
			TradeTools.showResToast(R.string.codeisforbidden);
			return;
		}
		// Price checks, in order: empty, not parsable or not above zero, then Tool.isInvalidPrice;
		// each failure shows the same toast.
		String price = priceEdit.getText().toString();
		if (TextUtils.isEmpty(price)) {
			TradeTools.showResToast(R.string.priceisnull);
			return;
		}
		try {
			if (Double.parseDouble(price) <= 0) {
				TradeTools.showResToast(R.string.priceisnull);
				return;
			}
		} catch (NumberFormatException e) {
			TradeTools.showResToast(R.string.priceisnull);
			return;
		}
		if (Tool.isInvalidPrice(price)) {
			TradeTools.showResToast(R.string.priceisnull);
			return;
		}
        String[] amountValue = {amountEdit.getText().toString()};
		if (TextUtils.isEmpty(amountValue[0])) {
			TradeTools.showResToast(R.string.amountisnull);
		} else {
			try {
				// Loads the exchange type from the code when no contract has set it yet; a failed
				// lookup nulls currentCode.
				if (exchangeType == null || "".equals(exchangeType)) {
					loadCodeInfo(stockCode);
				}
				exchangeType = Tool.normalizeExchangeType(exchangeType);
				int amountNum = Integer.parseInt(amountValue[0]);
				// To check closing limits, a buy looks up the held sell position and a sell looks
				// up the held buy position, which sets enableAmount and todayOpenAmount. The
				// lookup is skipped when currentCode is null.
				if ("买入".equals(entrustBs) && currentCode != null) {
					updatePositionState(stockCode, "卖出");
					direction = "买入";
				} else if ("卖出".equals(entrustBs) && currentCode != null) {
					updatePositionState(stockCode, "买入");
					direction = "卖出";
				}
				if (amountNum == 0) {
					TradeTools.showResToast(R.string.amountiszero);
				} else if ("平仓".equals(futuresDirection)) {
					// On F3/F5 an ordinary close may use only lots older than today. For example,
					// enable 5, today 2 and a request for 4 give 4 > 3, so the dialog offers 3
					// lots, and confirming passes "3" along.
					if (amountNum > (enableAmount - todayOpenAmount) && ("F3".equals(exchangeType) || "F5".equals(exchangeType))) {//enableAmount为可用数量，todayOpenAmount为当日开仓数
						if ((enableAmount - todayOpenAmount) == 0) {
							FutureTradeDialog.getInstance().initDialog(getContext(), 18, "现有0手老仓可用，无法继续发送委托。");
						} else {
							FutureTradeDialog.getInstance().initDialog(getContext(), 18, "手机显示目前仅有" + (enableAmount - todayOpenAmount) + "手老仓可用,是否按照实际手数发委托?");
						}
						amountValue[0] = "" + (enableAmount - todayOpenAmount);
						final String ama11 = amountValue[0];
						FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new TraditionFutureTradeMiddleViewOldPositionConfirmClick(this, ama11, stockCode, entrustBs, futuresDirection));
						FutureTradeDialog.getInstance().show();
					} else if (amountNum > enableAmount && !"F3".equals(exchangeType) && !"F5".equals(exchangeType)) {
						if (enableAmount == 0) {
							FutureTradeDialog.getInstance().initDialog(getContext(), 18, "现有0手持仓可用，无法继续发送委托。");
						} else {
							FutureTradeDialog.getInstance().initDialog(getContext(), 18, "手机显示目前仅有" + (enableAmount) + "手持仓可用,是否按照实际手数发委托?");
						}
						final String ama2 = "" + enableAmount;
						FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new TraditionFutureTradeMiddleViewHoldAmountConfirmClick(this, ama2, stockCode, entrustBs, futuresDirection));
						FutureTradeDialog.getInstance().show();
					} else {
						checkStopLossAndSubmit(amountNum + "", stockCode, entrustBs, futuresDirection);
					}
				} else {
					// "平今" on F3/F5 is capped by todayOpenAmount. Here the dialog is shown before
					// its confirm listener is set.
					if (("F3".equals(exchangeType) || "F5".equals(exchangeType)) && "平今".equals(futuresDirection) && (amountNum > todayOpenAmount)) {
						if (todayOpenAmount == 0) {
							FutureTradeDialog.getInstance().initDialog(getContext(),
								18,
								"现有0手今仓可用，无法继续发送委托。");
						} else {
							FutureTradeDialog.getInstance().initDialog(getContext(),
								18,
								"手机显示目前仅有" + todayOpenAmount + "手今仓可用,是否按照实际手数发委托?");
						}
						FutureTradeDialog.getInstance().show();
						FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new TraditionFutureTradeMiddleViewTodayAmountConfirmClick(this, stockCode, entrustBs, futuresDirection));
					} else {
						checkStopLossAndSubmit(amountValue[0], stockCode, entrustBs, futuresDirection);
					}
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
				TradeTools.showResToast(R.string.amountiserror);
			}
		}
	}

	/**
	 * 处理买卖方向
	 */
	private void updatePositionState(String stockCode, String entrustBs) {
		// Codes are compared after Tool.stripCode and ignoring case, and entrust_bs must equal the
		// requested string exactly. Without a session or a cached position query, nothing changes.
		String code = Tool.stripCode(stockCode);
		Session session = HsConfiguration.getInstance().getSessionManager().getCurrentSession();
        if (session == null) {
            return;
        }
		TradeQuery qPosition = session.getCachedQuery(session.getCacheKeyPrefix() + session.getPositionCacheKey());
		if (qPosition != null) {
			boolean isQuery = false;
			for (int i = 0; i < qPosition.getRecordCount(); i++) {
				qPosition.setRowIndex(i);
				String tanCode = qPosition.getString("contract_code");
				tanCode = Tool.stripCode(tanCode);
				String isBuy = qPosition.getString("entrust_bs");
				if (code.equalsIgnoreCase(tanCode)) {
					if (isBuy.equals(entrustBs)) {
						direction = isBuy;
						isQuery = true;
						autoDirection = true;
						try {
							// A missing or unparsable amount counts as 0 instead of failing the
							// lookup.
							todayOpenAmount = Integer.parseInt(qPosition.getString("today_open_amount"));
						} catch (Exception e) {
							todayOpenAmount = 0;
						}
						try {
							enableAmount = Integer.parseInt(qPosition.getString("enable_amount"));
						} catch (Exception e) {
							enableAmount = 0;
						}
						break;
					}
				}
			}
			// No matching row resets both amounts to 0; direction and autoDirection keep their
			// earlier values.
			if (!isQuery) {
				todayOpenAmount = 0;
				enableAmount = 0;
			}
		}
	}

	/**
	 * 检查止损设置并提交
	 */
	final void checkStopLossAndSubmit(String amount, String code, String entrustBs, String futuresDirection) {
		// Price is checked again here, the same way as in placeOrder, so this method is also
		// correct when entered directly.
		String price = priceEdit.getText().toString();
		if (TextUtils.isEmpty(price)) {
			TradeTools.showResToast(R.string.priceisnull);
			return;
		}
		try {
			if (Double.parseDouble(price) <= 0) {
				TradeTools.showResToast(R.string.priceisnull);
				return;
			}
		} catch (NumberFormatException e) {
			TradeTools.showResToast(R.string.priceisnull);
            return;
		}
        if (Tool.isInvalidPrice(price)) {
            TradeTools.showResToast(R.string.priceisnull);
            return;
        }
        if (exchangeType == null || "".equals(exchangeType)) {
            loadCodeInfo(stockNameEdit.getText().toString());
        }
        // If neither the code box nor the cache yields a code, the order is parked (name =
        // direction, value = open/close, type = amount, extra = code) under the lookup's sequence
        // number, a progress dialog opens, and nothing is sent yet. The context must be an
        // AbstractBaseActivity.
        if (currentCode == null) {
            applyCodeMessage(codeMessageCache.get(stockNameEdit.getText().toString()));
            if (TextUtils.isEmpty(currentCode)) {
                TradeSendMsg msg = new TradeSendMsg();
                msg.name = entrustBs;
                msg.value = futuresDirection;
                msg.type = amount;
                msg.extra = code;
                ((AbstractBaseActivity) context).showProgressDialog("代码查询中");
                int seqNo = RequestAPI.requestStockInfo(stockNameEdit.getText().toString(), networkHandler);
                pendingMessages.put(seqNo, msg);
                MyCount.getInstance().start();
                return;
            }
        }
		if (Tool.isEmpty(exchangeType)) {
			TradeTools.showToast("交易所标志异常");
			return;
		}
		// "平今" is refused for any exchange type other than F3 and F5.
		if (!("F3".equals(exchangeType) || "F5".equals(exchangeType)) && "平今".equals(futuresDirection)) {
			TradeTools.showToast("平今选项只限于上海交易所");
			return;
		}
		boolean registerStopLoss = HsConfiguration.getInstance().getParamConfig().getBoolean("is_need_stop_loss_trade");
		boolean clickStopLoss = HsConfiguration.getInstance().getRuntimeConfig().getFlag("is_click_stoploss_tips");
		// With stop-loss turned off, the order goes straight to submitOrder and stopLossTriggered
		// keeps its earlier value.
		if (registerStopLoss) {//止损开启
		    // 期权类
			if (stock != null && Tool.isOptionType(stock.getStockTypeCode())) {
				// Options go straight through only when no trigger price is set and the entrust
				// text is "对手价"; otherwise a tip dialog hands the order to its listener.
				if (Tool.isEmpty(stopLossView.getTriggerPrice()) && "对手价".equals(stopLossView.getEntrustText())) {
                    stopLossTriggered = false;
					submitOrder(amount, code, entrustBs, futuresDirection);
				} else {
					TipsDialog.getInstance().prepare(HsActivityManager.getInstance().getCurrentActivity());
					TipsDialog.getInstance().setConfirmButtonText("确定");
					TipsDialog.getInstance().setTipsText("              " + "期权暂不支持开仓止损设置" + "          ");
					TipsDialog.getInstance().setupTipsLayout();
					TipsDialog.getInstance().show();
					TipsDialog.getInstance().setStopLossListener(new TraditionFutureTradeMiddleViewOptionStopLossTipListener(this, amount, code, entrustBs, futuresDirection));
				}
				return;
			}
			if (!("平仓".equals(futuresDirection) || "平今".equals(futuresDirection))) {
				// For an opening order with the prompt flag on and no stop-loss filled in, a
				// dialog offers to set one and the order waits for its listener.
				if (clickStopLoss && Tool.isEmpty(stopLossView.getTriggerPrice()) && "对手价".equals(stopLossView.getEntrustText())) {
					TipsDialog.getInstance().prepare(HsActivityManager.getInstance().getCurrentActivity());
					TipsDialog.getInstance().setTipsText(HsActivityManager.getInstance().getCurrentActivity().getResources().getString(R.string.stop_loss_tips1));
					TipsDialog.getInstance().setConfirmButtonText("立即设置");
					TipsDialog.getInstance().setupTitleLayout();
					TipsDialog.getInstance().setStopLossListener(new TraditionFutureTradeMiddleViewOpenStopLossTipListener(this, amount, code, entrustBs, futuresDirection));
					TipsDialog.getInstance().show();
					return;
				}
				// An empty trigger price sends the order without stop-loss. A numeric one must be
				// non-zero, the stop-loss entrust price must be numeric and non-zero or contain
				// "价", and validateTrigger must pass.
				if (Tool.isEmpty(stopLossView.getTriggerPrice())) {
					stopLossTriggered = false;//没触发价
					submitOrder(amount, code, entrustBs, futuresDirection);
				} else if (Tool.isNumeric(stopLossView.getTriggerPrice())) {
					if (Double.parseDouble(stopLossView.getTriggerPrice()) == 0) {
						TradeTools.showToast("触发价必须大于0");
						return;
					}
					if (!Tool.isNumeric(stopLossView.getEntrustPrice()) && !stopLossView.getEntrustPrice().contains("价")) {
						TradeTools.showToast("委托价不符合规则");
						return;
					}
					if (Tool.isNumeric(stopLossView.getEntrustPrice()) && Double.parseDouble(stopLossView.getEntrustPrice()) == 0) {
						TradeTools.showToast("委托价必须大于0");
						return;
					}
					if (!validateTrigger(entrustBs)) {
						return;
					}
					stopLossTriggered = true;
					submitOrder(amount, code, entrustBs, futuresDirection);
				} else {
					TradeTools.showToast("触发价不符合规则");
				}
			} else {
				// Closing orders cannot carry a stop-loss: if any stop-loss value is filled in, a
				// non-cancelable dialog asks before continuing through its listener.
				if (Tool.isEmpty(stopLossView.getTriggerPrice()) && "对手价".equals(stopLossView.getEntrustText())) {
					stopLossTriggered = false;
					submitOrder(amount, code, entrustBs, futuresDirection);
				} else {
					TipsDialog.getInstance().prepare(getContext());
					TipsDialog.getInstance().setTipsText(getContext().getResources().getString(R.string.stop_loss_not_pc));
					TipsDialog.getInstance().setConfirmButtonText("继续");
					TipsDialog.getInstance().setCancelButtonText("取消");
					TipsDialog.getInstance().setCancelable(false);
					TipsDialog.getInstance().setStopLossListener(new TraditionFutureTradeMiddleViewCloseStopLossTipListener(this, amount, code, entrustBs, futuresDirection));
					TipsDialog.getInstance().setupTitleLayout();
					TipsDialog.getInstance().show();
				}
			}
		} else {
			submitOrder(amount, code, entrustBs, futuresDirection);
		}
	}

	/**
	 * 判断触发价是否满足条件
	 * @param entrustBs
	 * @return
	 */
	private boolean validateTrigger(String entrustBs) {
		// Returns false and shows a message on any failure. A buy needs trigger < last price and
		// trigger < order price; a sell needs both reversed. For example, a buy with last 100,
		// trigger 98 and price 99 passes, while trigger 99.5 fails the second test.
		if (realtime == null) {
			TradeTools.showToast("行情数据未返回,请稍后再试");
			return false;
		}
		double priceCha = Double.parseDouble(stopLossView.getTriggerPrice()) - realtime.getLastPrice();
		if (!(("买入".equals(entrustBs) && priceCha < 0) || ("卖出".equals(entrustBs) && priceCha > 0))) {
			TipsDialog.getInstance().prepare(HsActivityManager.getInstance().getCurrentActivity());
			TipsDialog.getInstance().setConfirmButtonText("确定");
			TipsDialog.getInstance().setTipsText(getContext().getResources().getString(R.string.trigger_price_tips));
			TipsDialog.getInstance().setupTipsLayout();
			TipsDialog.getInstance().show();
			return false;
		} else if (("买入".equals(entrustBs) && Double.parseDouble(stopLossView.getTriggerPrice()) >= Double.parseDouble(priceEdit.getText().toString())) || ("卖出".equals(entrustBs) && Double.parseDouble(stopLossView.getTriggerPrice()) <= Double.parseDouble(priceEdit.getText().toString()))) {
			TipsDialog.getInstance().prepare(HsActivityManager.getInstance().getCurrentActivity());
			TipsDialog.getInstance().setConfirmButtonText("确定");
			TipsDialog.getInstance().setTipsText(getContext().getResources().getString(R.string.trigger_price_tips2));
			TipsDialog.getInstance().setupTipsLayout();
			TipsDialog.getInstance().show();
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 提交委托
	 * @param amount
	 * @param code
	 * @param entrustBs
	 * @param futuresDirection
	 */
	final void submitOrder(String amount, String code, String entrustBs, String futuresDirection) {
		// Price is checked a third time because this method can be entered from the dialog paths
		// as well as from checkStopLossAndSubmit.
		String price = priceEdit.getText().toString();
		if (TextUtils.isEmpty(price)) {
			TradeTools.showResToast(R.string.priceisnull);
			return;
		}
		try {
			if (Double.parseDouble(price) <= 0) {
				TradeTools.showResToast(R.string.priceisnull);
				return;
			}
		} catch (NumberFormatException e) {
			TradeTools.showResToast(R.string.priceisnull);
			return;
		}
        if (Tool.isInvalidPrice(price)) {
            TradeTools.showResToast(R.string.priceisnull);
            return;
        }
		FutsEntrustConfirmPacket packet = new FutsEntrustConfirmPacket();
		packet.setString("opposite_flag", "0");

		if (exchangeType == null || "".equals(exchangeType)) {
			loadCodeInfo(stockNameEdit.getText().toString());
		}
		// The deferred lookup here matches the one in checkStopLossAndSubmit, so an order held
		// back at either step waits for the same stock-info reply.
		if (currentCode == null) {
			applyCodeMessage(codeMessageCache.get(stockNameEdit.getText().toString()));
			if (TextUtils.isEmpty(currentCode)) {
				TradeSendMsg msg = new TradeSendMsg();
				msg.name = entrustBs;
				msg.value = futuresDirection;
				msg.type = amount;
				msg.extra = code;
				((AbstractBaseActivity) context).showProgressDialog("代码查询中");
				int seqNo = RequestAPI.requestStockInfo(stockNameEdit.getText().toString(), networkHandler);
				pendingMessages.put(seqNo, msg);
				MyCount.getInstance().start();
				return;
			}
		}
		if (Tool.isEmpty(exchangeType)) {
			TradeTools.showToast("交易所标志异常");
			return;
		}
		if (!("F3".equals(exchangeType) || "F5".equals(exchangeType)) && "平今".equals(futuresDirection)) {
			TradeTools.showToast("平今选项只限于上海交易所");
			return;
		}
		// The contract code follows the same rule as queryEntrustPrice: the CodeMessage code, or
		// else lower case for F3/F2/F5 and upper case for other exchanges.
		currentCode = stockNameEdit.getText().toString();

		currentCode = Tool.normalizeCode(currentCode);
        CodeMessage codeMessage = Tool.getCodeMessage(currentCode);
		if (codeMessage != null) {
			packet.setContractCode(codeMessage.getCode());
		} else {
			if ("F3".equals(exchangeType) || "F2".equals(exchangeType) || "F5".equals(exchangeType)) {
				packet.setContractCode(currentCode.toLowerCase());
			} else {
				packet.setContractCode(currentCode.toUpperCase());
			}
		}
		// Direction words become codes: buy "1", sell "2", open "1", close "2"; "平今" maps to "1"
		// here and is changed to "4" further down.
		packet.setEntrustBs(toEntrustBs(entrustBs));
		packet.setFuturesDirection(toOpenCloseFlag(futuresDirection));
		if (hedgeCheckBox.isChecked()) {
			packet.setHedgeType("0");
		} else {
			packet.setHedgeType("1");
		}
		packet.setEntrustAmount(amount);
		packet.setFutuEntrustPrice(price);
		// This assumes a current session exists. When it has no account map, the exchange type is
		// not set and the previous futureAccounts list is used.
		if (HsConfiguration.getInstance().getSessionManager().getCurrentSession().getFuturesAccountMap() != null) {
			packet.setFutuExchType(exchangeType);
			futureAccounts = (List<String>) HsConfiguration.getInstance().getSessionManager().getCurrentSession().getFuturesAccountMap().get(exchangeType);
		}
		String futuresAccount = null;
		if (futureAccounts == null) {
			TradeAccountUtils.checkAccountInfo((TradeAccountUtils.ICompletedNotification) null);
		} else {
			futuresAccount = futureAccounts.get(0);
			packet.setFuturesAccount(futuresAccount);
		}
		List<Session.SeatModel> seat = HsConfiguration.getInstance().getSessionManager().getCurrentSession().getSeatModels(exchangeType);
		// A seat number is set only when the exchange has exactly one seat.
		if (seat != null && seat.size() == 1) {
			packet.setSeatNo(seat.get(0).getSeatNo());
		}
		Map<String, String> dialogMap = new HashMap<String, String>();
		stockName = code.toUpperCase();
		dialogMap.put("stockname", stockName);
		dialogMap.put("stockcode", Tool.stripCode(code));
		dialogMap.put("entrustPrice", price);
		dialogMap.put("amount", amount);
		dialogMap.put("buyorsell", entrustBs);
		dialogMap.put("openorclose", futuresDirection);
		// The checked box is labelled "投机" with hedge type "0"; unchecked gives "套保" with "1".
		if (hedgeCheckBox.isChecked()) {
			dialogMap.put("istbtj", "投机");
		} else {
			dialogMap.put("istbtj", "套保");
		}
		if ("平今".equals(futuresDirection)){
			packet.setFuturesDirection("4");
		}
		dialogMap.put("triggerprice", stopLossView.getTriggerPrice());//止损触发价
		dialogMap.put("stoplossprice", stopLossView.getEntrustPrice());//止损委托价
		dialogMap.put("tradedate", "当前交易日有效");
		HashMap<String, String> stopLossParams = new HashMap<String, String>();
		stopLossParams.put("cost_price", price);
		stopLossParams.put("futu_entrust_price", price);
		stopLossParams.put("amount", amount);
		stopLossParams.put("entrust_amount", futuresAccount);
		stopLossParams.put("price", stopLossView.getTriggerPrice());//止损触发价
		stopLossParams.put("entrust_bs", packet.getString("entrust_bs"));
		stopLossParams.put("futures_direction", packet.getString("futures_direction"));
		// bull_or_bear follows entrust_bs: a buy ("1") gives "1" and a sell ("2") gives "0".
		if (packet.getString("entrust_bs").equals("1")) {
			//买入
			stopLossParams.put("bull_or_bear", "1");//多仓
		} else if (packet.getString("entrust_bs").equals("2")) {
			stopLossParams.put("bull_or_bear", "0");//空仓
		}

		stopLossView.setParams(stopLossParams);
		DrawLineTradeUtils.setTradeStock(stock);

        // Close orders ("2" and "4") append a flag to the session's per-code close record, looked
        // up by upper-cased code: "0" for a buy and "1" for a sell. A record holding "0" becomes
        // "01" after a sell close.
        if (packet.getString("futures_direction").equals("2") || packet.getString("futures_direction").equals("4")) {
			String meimaichanbuzu = "1";
            if (packet.getString("entrust_bs").equals("1")) {
                meimaichanbuzu = "0";
            } else if (packet.getString("entrust_bs").equals("2")) {
                meimaichanbuzu = "1";
            }
			HashMap<String, PingCangModel> pingCangHashMap = HsConfiguration.getInstance().getSessionManager().getCurrentSession().getPingCangMap();
			if (pingCangHashMap.get(currentCode.toUpperCase()) == null) {
				PingCangModel pingCangModel = new PingCangModel(currentCode.toUpperCase(), meimaichanbuzu);
				pingCangHashMap.put(currentCode, pingCangModel);
			} else {
				PingCangModel pingCangModel = pingCangHashMap.get(currentCode.toUpperCase());
				pingCangModel.setDirection(pingCangModel.getDirection() + meimaichanbuzu);
				pingCangHashMap.put(currentCode.toUpperCase(), pingCangModel);
			}
		}

		FutureTradeDialog.getInstance().setData(dialogMap);
		// The stop-loss confirmation (type 19) is chosen only when checkStopLossAndSubmit accepted
		// a trigger price.
		if (stopLossTriggered) {
			FutureTradeDialog.getInstance().initDialog(getContext(), 19, "");
		} else {
			FutureTradeDialog.getInstance().initDialog(getContext(), 2, "");
		}
		// With "trade_confirm" set, the packet waits for the dialog's confirm button; without it,
		// any dialog is dismissed and the entrust is sent at once.
		if (Boolean.valueOf(HsConfiguration.getInstance().getRuntimeConfig().getFlag("trade_confirm"))) {
			FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new TraditionFutureTradeMiddleViewResendEntrustClick(this, packet));
			FutureTradeDialog.getInstance().show();
		} else {
			if (FutureTradeDialog.getInstance() != null) {
				FutureTradeDialog.getInstance().dismiss();
			}
			RequestAPI.sendEntrust(packet, networkHandler);
		}
	}

	public String toEntrustBs(String entrustBs) {
		// Null or blank gives "1"; any text containing "买" gives "1" and everything else "2", so
		// "卖出" gives "2".
		if (entrustBs == null || entrustBs.trim().length() <= 0) {
			return "1";
		}
		if (entrustBs.contains("买")) {
			return "1";
		} else {
			return "2";
		}
	}

	public String toOpenCloseFlag(String futureDirection) {
		// "开仓" gives "1", "平仓" gives "2", and anything else, including "平今" and blank, gives "1".
		if (futureDirection == null || futureDirection.trim().length() <= 0) {
			return "1";
		}
		if (futureDirection.contains("开仓")) {
			return "1";
		} else if (futureDirection.contains("平仓")) {
			return "2";
		} else {
			return "1";
		}
	}

	@Override
	public CopyOnWriteArrayList<StockInfoNew> getSubscribedStocks() {
		// Returns a new list on every call, never null, holding the stock's code info when a stock
		// is set.
		CopyOnWriteArrayList<StockInfoNew> list = new CopyOnWriteArrayList<StockInfoNew>();
		if (stock != null) {
			StockInfoNew stockInfoNew = stock.getmCodeInfoNew();
			list.add(stockInfoNew);
		}
		return list;
	}

	public void applyPendingDirection() {
		// Needs both a current code and a pending direction. It uses the same reverse position
		// lookup as placeOrder, then empties pendingDirection so it is applied only once.
		if (Tool.isEmpty(currentCode) || Tool.isEmpty(pendingDirection)) {
			return;
		}
		if ("买入".equals(pendingDirection)) {
			updatePositionState(currentCode, "卖出");
		} else if ("卖出".equals(pendingDirection)) {
			updatePositionState(currentCode, "买入");
		}
		direction = pendingDirection;
		pendingDirection = "";
	}

	public void setMiddleListener(
			FutureTradeMiddleListener futureTradeMiddleListener) {
		this.middleListener = futureTradeMiddleListener;
	}

	/**
	 * 选择股票代码
	 * @param stock
	 */
	public void setStock(Stock stock) {
		// Writing the code runs the code watcher. stockLoaded is cleared after loadPosition
		// because fillStock sets it to true, and this order lets confirmStockCode default the
		// amount to "1".
		this.stock = stock;
		stockSelected = true;
		stockNameEdit.setText(stock.getCode().toUpperCase());
		stockChanged = true;
		direction = "";
		loadPosition(stockNameEdit.getText().toString(), 1);
		softKeyBoard.dismissKeyboard();
		stockLoaded = false;
		middleListener.onRefreshStart();
	}

	public void loadPosition(String stockCode, int flag) {
		// Without a cached position query the form is filled directly: flag 0 passes no direction,
		// so fillStock skips the position lookup.
		Session session = HsConfiguration.getInstance().getSessionManager().getCurrentSession();
		if (session == null) {
			return;
		}
		TradeQuery qPosition = session.getCachedQuery(session.getCacheKeyPrefix() + session.getPositionCacheKey());
		if (qPosition == null) {
			if (flag == 0) {
				fillStock(stockCode, "", "1");
			} else {
				fillStock(stockCode, "买入", "1");
			}
			return;
		}
		int index = 0;
		autoDirection = false;
		queryMatched = false;
		direction = "买入";
		matchCount = 0;
		entrustBsSet.clear();
		int count = 0;
		boolean isQuery = false;
		// Matching here compares exact strings against the upper-cased contract_code, so the
		// caller must pass an upper-case code; updatePositionState instead strips codes and
		// ignores case.
		for (int i = 0; qPosition.getRecordCount() > i; i++) {
			qPosition.setRowIndex(i);
			String upInc = qPosition.getString("contract_code").toUpperCase();
			if (stockCode.equals(upInc)) {
				isQuery = true;
				autoDirection = false;
				matchCount++;
				count++;

				entrustBsSet.add(qPosition.getString("entrust_bs"));
				if (!queryMatched) {
					queryMatched = true;
					index = i;
				}
			}
		}
		// The first matching row's entrust_bs becomes the direction when it equals the localized
		// buy or sell string. fillStock then flips that direction to preset a close.
		if (isQuery) {
			qPosition.setRowIndex(index);
			String isbuy = qPosition.getString("entrust_bs");
			String buy = this.getContext().getResources().getString(R.string.buy);
			String sell = this.getContext().getResources().getString(R.string.sell);
			if (isbuy.equals(buy)) {
				direction = buy;
			} else if (isbuy.equals(sell)) {
				direction = sell;
			}
			if (flag == 0) {
				fillStock(stockCode, direction, "1");
			} else {
				fillStock(stockCode, direction, "1");
			}
		} else {
			fillStock(stockCode, direction, "1");
		}
		// This runs after fillStock, which resets multipleMatches, so more than one matching row
		// is what leaves it true.
		if (count > 1) {
			multipleMatches = true;
		} else {
			multipleMatches = false;
		}
		// The keypad receives the current orderParams with zero base price, PB ratio and market
		// value until the next quote or code load fills them.
		softKeyBoard.setPriceData("open",
			orderParams, 0.0f, 0.0, 0.0, listIndex);
	}

	@Override
	public void onRealtimeUpdate(Realtime realtime) {
		if (realtime == null) {
			return;
		}
		if (stock == null) {
			return;
		}
		// Push data for any other code, compared ignoring case, is ignored, so a push that arrives
		// after the stock changes cannot overwrite it.
		if (!stock.getCode().toUpperCase().equals(realtime.getStock().getCode().toUpperCase())) {
			return;
		}
		Stock stTmp = realtime.getStock();
		stock.setStockName(stTmp.getStockName());
		stock.getmCodeInfoNew().setStockName(stTmp.getStockName());
		stock.setNewPrice(realtime.getLastPrice());
		stock.setPrevClosePrice(realtime.getPrevClosePrice());
		stock.setPrevSettlementPrice(realtime.getPrevSettlementPrice());
		stock.setChiCang(realtime.getTotalCapital());
		stock.setRiZeng(realtime.getPendingOrders() + "");
		stock.setAmount(realtime.getTradeCount() + "");
		// The quote is applied before the code info is reloaded, so loadCodeInfo builds
		// orderParams from this quote.
		applyRealtime(realtime, true);
		loadCodeInfo(stockNameEdit.getText().toString().toUpperCase());
	}

	public void postReset() {
		// Posted rather than run at once, so it runs after the current call and is dropped by
		// destroy's queue clearing.
		networkHandler.post(new TraditionFutureTradeMiddleViewQuoteClearTask(this));
	}

	public void postRefresh() {
		networkHandler.post(new TraditionFutureTradeMiddleViewFormResetTask(this));
	}

	/**
	 * 隐藏所有键盘
	 */
	public void hideAllKeyBoards() {
		// Closes each of the three keypads only when it exists and is showing; stockKeyBoard may
		// be null.
		if (softKeyBoard != null && softKeyBoard.isKeyboardVisible()) {
			softKeyBoard.dismissKeyboard();
		}
		if (stopLossView.getNumKeyBoard().isKeyboardVisible()) {
			stopLossView.getNumKeyBoard().dismissKeyboard();
		}
		if (stockKeyBoard != null && stockKeyBoard.isShowing()) {
			stockKeyBoard.dismiss();
		}
	}
}
