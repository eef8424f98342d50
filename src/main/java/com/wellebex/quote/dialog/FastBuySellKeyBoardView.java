/*
 * Shows a popup panel for quick futures orders: buy to open, sell to open, and close, with a
 * custom soft keyboard for entering the amount and the price. Stock, quote and position data come
 * in through updateStockRealtime, setStock and setTradeQuery. Each of these ends in onCodeChanged,
 * which looks up the exchange flag, contract code and price step, then has updatePriceFromRealtime
 * rebuild the buy and sell price texts for the price-type label shown in priceInput and post them
 * to uiHandler. Clicks go through onClick to submitOrder, which checks login, code, amount and
 * price before sendEntrustPacket builds and sends a FutsEntrustConfirmPacket, with uiHandler as
 * the reply target. Mutable fields carry state between these calls, so onCodeChanged must have run
 * with a known code before an order can be sent.
 */
package com.wellebex.quote.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.armo.quote.util.MarketTypeUtils;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustPriceQuery;
import com.wellebex.business.hswidget.softkeyboard.FastKeyBoardListener;
import com.wellebex.business.hswidget.softkeyboard.MySoftKeyBoard;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Session;
import com.wellebex.common.model.Stock;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.AlertTools;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.TradeAccountUtils;
import com.wellebex.quote.R;
import com.wellebex.winner.skin_module.SkinManager;

import java.text.DecimalFormat;
import java.util.List;

/***
 * 
 * FastBuySellKeyBoardView:快速买卖下单面板，以PopupWindow形式弹出
 */
public class FastBuySellKeyBoardView extends PopupWindow implements
		android.view.View.OnClickListener ,FastKeyBoardListener{
	/** 页面弹出动画样式 */
	public static final int ANIMATION_STYLE_DIALOG = android.R.style.Animation_Dialog;
	/**
	 * Used whenever the platform release string does not start with "1.", as the animationStyle
	 * initialiser below decides.
	 */
	private static final int ANIMATION_STYLE_INPUT_METHOD = android.R.style.Animation_InputMethod;

	/** 上下文环境 */
	Activity activity;

	/***
	 * 快速下单面板
	 * */
	private View contentView;
	LinearLayout popLayout;
	EditText amountInput;
	EditText priceInput;
	EditText extraInput;
	/**
	 * Its text is the price submitOrder copies into orderPrice for a buy.
	 */
	TextView fastBuyPriceView;
	/**
	 * Its text is the price used for a sell; submitOrder refuses every order while this view is
	 * empty, whatever the direction.
	 */
	TextView fastSellPriceView;
	/**
	 * Its text ("平多", "平空" or "锁仓平") decides what a click on ll_ping_cang does in onClick.
	 */
	TextView pingCangPriceView;
	/**
	 * Shown or made invisible by the "锁仓平" close button; hidePositionLayout sets it to GONE on
	 * most other clicks.
	 */
	private LinearLayout positionLayout;
	private RelativeLayout amountLayout;
	private RelativeLayout priceTypeLayout;
	private View spareView;
	TextView pingCangPriceLabel;
	public  MySoftKeyBoard keyBoard;
	/**
	 * Four entries handed to the keyboard: the buy text, the sell text, and the realtime
	 * getPbRatio and getTotalMarketValue values; it stays null until a realtime quote has been
	 * seen, and onCodeChanged may pass it as null.
	 */
	String[] panelPrices;
	
	
	
	public Stock stock;

	/** 下拉动画风格 */
	private int animationStyle = ((Build.VERSION.RELEASE).startsWith("1.") ? ANIMATION_STYLE_DIALOG 
			: ANIMATION_STYLE_INPUT_METHOD);

	/** 监听器 */
	private OnEditTextTansferListener transferListener;
    private List<String> accountIds;
    TradeQuery tradeQuery;
    
    /**
     * The order of priceTypeLabels matters: the pricing methods and sendEntrustPacket compare the
     * priceInput text with index 0 (queue), 1 (opposite), 2 (market), 3 (latest) and 4 (over).
     */
    private String queuePriceLabel = "排队价";
	private String oppositePriceLabel = "对手价";
	private String marketPriceLabel = "市价";
	private String latestPriceLabel = "最新价";
	private String overPriceLabel = "超价";
	private String[] priceTypeLabels = { queuePriceLabel, oppositePriceLabel, marketPriceLabel, latestPriceLabel, overPriceLabel };
	public QuoteRealTimePacket realtimePacket = null;
	public Realtime realtime = null;
	/**
	 * Set to true by every onCodeChanged call; only submitOrder resets it.
	 */
	boolean needsCodeRefresh = false;
	/**
	 * Holds values such as "F1" to "F5", or null. onCodeChanged sets it from the code lookup, and
	 * sendEntrustPacket falls back to deriving it from the code type.
	 */
	String exchangeFlag = null;
	String defaultPriceType = "对手价";
	/**
	 * Holds the entrust_bs of the last matching position row. It is compared with R.string.buy and
	 * R.string.sell to choose selectedPriceText, and an empty value turns that text into "无仓位".
	 */
	String entrustDirection = "0";
	String contractCode;
	String buyPriceText;
	String sellPriceText;
	String selectedPriceText;
	private String orderPrice = "";
	private boolean positionSelectRequired = false;
	/**
	 * The buy-side counts cap sell-to-close orders, and the sell-side counts cap buy-to-close
	 * orders, in submitOrder.
	 */
	int buyAvailableAmount;
	int sellAvailableAmount;
	int buyTodayOpenAmount;
	int sellTodayOpenAmount;
	/**
	 * Parsed by submitOrder as an int; the default "1" means one lot until the text changes.
	 */
	String orderAmountText = "1";
	int orderAmount;
	/**
	 * Price step from the code lookup, or 0 when the lookup fails. The "over" price type adds it
	 * to the ask price and subtracts it from the bid price.
	 */
	float priceOffset = 0;
	/**
	 * Copied in submitOrder from the opposite side's today-open count; for F3 and F5 closes,
	 * sendEntrustPacket caps the amount at this value.
	 */
	int todayOpenAmount = 0;
	int pendingSeatCount;
	/**
	 * Together with pendingDirection, this records that sendEntrustPacket lowered the amount to
	 * todayOpenAmount.
	 */
	boolean quantityClamped;
	boolean limitCloseOnly;
	String pendingDirection;
	/**
	 * Passed unchanged to the keyboard on every setPriceData call.
	 */
	int panelMode = 0;
	
	/**
	 * 1 after togglePopup shows the window, 0 after togglePopup hides it.
	 */
	public int shownState = 0;

	/** ui线程handler */
	public Handler uiHandler = new FastBuySellKeyBoardViewHandler(this);

	/**
	 * Static forwarders to the private price updaters, so code holding a panel reference can
	 * trigger a recompute.
	 */
	static void updatePriceFromPacket(FastBuySellKeyBoardView view, QuoteRealTimePacket packet) {
		view.updatePriceFromPacket(packet);
	}

	static void updatePriceFromRealtime(FastBuySellKeyBoardView view, Realtime realtime) {
		view.updatePriceFromRealtime(realtime);
	}
	
	/**
	 * A null query falls back to the current session's position query, keyed by user id plus trade
	 * type; either way the positions are scanned again.
	 */
	public void setTradeQuery(TradeQuery query) {
		if (query != null)
			tradeQuery = query;
		else {
			// Relies on a current session being present whenever no query is passed in.
			Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
			tradeQuery = session.getPositionQuery(session.getUserId() + session.getTradeType());
		}
		updatePositionFromQuery(tradeQuery);
	}

	public void setPanelMode(int mode) {
		panelMode = mode;
	}

	/**
	 * Scans the position rows for the current contract and records the available and today-open
	 * amounts for each side. Example: a row with contract_code matching the code, entrust_bs "1"
	 * and real_amount "5" gives buyAvailableAmount 5 and hasBuy true. The amount fields are not
	 * cleared first, so values from earlier scans stay when no row matches.
	 */
	private void updatePositionFromQuery(final TradeQuery query)
	{
		// Without a stock code nothing is scanned, and onCodeChanged is not reached either.
		if (stock == null || stock.getCodeInfo() == null)
			return;
		String code = Tool.normalizeCode(stock.getCodeInfo().getCode());
		if (query == null)
			return;
		boolean hasSell = false;
		boolean hasBuy = false;
		for (int i = 0; i < query.getRecordCount(); i++) {
			query.setRowIndex(i);
			// Matching ignores case and compares against the normalised code.
			if (query.getString("contract_code").equalsIgnoreCase(code)) {
				entrustDirection = query.getString("entrust_bs");
				if ("买入".equals(entrustDirection)
						|| entrustDirection.equals("1")) {
					try {
						// A missing or non-numeric today_open_amount counts as 0.
						buyTodayOpenAmount = Integer.parseInt(query.getString("today_open_amount"));
					} catch (Exception e) {
						buyTodayOpenAmount = 0;
					}
					try {
						buyAvailableAmount = Integer.parseInt(query.getString("real_amount"));
						hasBuy = true;
					} catch (Exception e) {
						// A failed parse clears the flag but leaves buyAvailableAmount at its
						// previous value.
						hasBuy = false;
					}
					// A zero or negative available amount means there is no usable buy position.
					if (buyAvailableAmount <= 0)
						hasBuy = false;
				} else if ("卖出".equals(entrustDirection)
						|| entrustDirection.equals("2")) {
					try {
						sellTodayOpenAmount = Integer.parseInt(query.getString("today_open_amount"));
					} catch (Exception e) {
						sellTodayOpenAmount = 0;
					}
					try {
						sellAvailableAmount = Integer.parseInt(query.getString("real_amount"));
						hasSell = true;
					} catch (Exception e) {
						hasSell = false;
					}
					if (sellAvailableAmount <= 0)
						hasSell = false;
				}
			}
		}
		// The close-label update runs on the UI thread; onCodeChanged then refreshes the flag,
		// contract code and prices.
		uiHandler.post(new FastBuySellKeyBoardViewCloseLabelTask(this, hasSell, hasBuy));
		onCodeChanged(code);
	}

	private void refreshCurrentCode() {
		if (stock == null || stock.getCodeInfo() == null)
			return;
		onCodeChanged(stock.getCodeInfo().getCode());
	}

	/**
	 * initView must run first, because bindListeners uses the views it looks up.
	 */
	public FastBuySellKeyBoardView(Activity activity) {
		this.activity = activity;
		initView();
		bindListeners();
	}

	public void initView() {
		// Theme mode 1 selects the day layout; any other mode selects the night layout.
		if (ColorUtils.getThemeMode()==1) {
			contentView = LayoutInflater.from(activity).inflate(
					R.layout.fast_sell_buy_dialog, null);
		}else {
			contentView = LayoutInflater.from(activity).inflate(
					R.layout.fast_sell_buy_dialog_night, null);
		}
		SkinManager.getInstance().applySkin(contentView);
		setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new BitmapDrawable());
		setAnimationStyle(animationStyle);
		// Fixed size of 300 by 200 pixels set after the wrap-content layout mode.
		setHeight(200);
		setWidth(300);

		setContentView(contentView);
		// The popup does not take input focus and gets no touches from outside its window.
		setFocusable(false);
		setTouchable(true);
		setOutsideTouchable(false);
		popLayout = (LinearLayout) contentView.findViewById(R.id.pop_layout);
		amountInput = (EditText) contentView.findViewById(R.id.et_input_amount);
		// The night skin needs a white hint so it can be seen on the dark background.
		if ( SkinManager.getInstance().getSkinName().equals("night") ) {
			amountInput.setHintTextColor(Color.WHITE);
		}
		priceInput = (EditText) contentView
				.findViewById(R.id.et_input_price_data);
		fastBuyPriceView = (TextView) contentView
				.findViewById(R.id.tv_fast_buy_price);
		fastSellPriceView = (TextView) contentView
				.findViewById(R.id.tv_fast_sell_price);
		pingCangPriceView = (TextView) contentView
				.findViewById(R.id.tv_ping_cang_price);
		positionLayout = (LinearLayout) contentView.findViewById(R.id.ll_cang);
		amountLayout = (RelativeLayout) contentView
				.findViewById(R.id.rl_amount);
		priceTypeLayout = (RelativeLayout) contentView
				.findViewById(R.id.rl_price_type);

		pingCangPriceLabel = (TextView) contentView.findViewById(R.id.tv_pingcang_price);
	}

	private void bindListeners() {
		/** popwindow触发事件*/
		amountInput.setOnClickListener(this);
		contentView.findViewById(R.id.bt_ping_duo).setOnClickListener(this);
		contentView.findViewById(R.id.bt_ping_kong).setOnClickListener(this);
		contentView.findViewById(R.id.ll_ping_cang).setOnClickListener(this);
		contentView.findViewById(R.id.ll_fast_sell).setOnClickListener(this);
		contentView.findViewById(R.id.ll_fast_buy).setOnClickListener(this);
		amountLayout.setOnClickListener(this);
		priceTypeLayout.setOnClickListener(this);
		// Keyboard type 4 is passed both to the constructor and to setKeyboardType.
		keyBoard =new  MySoftKeyBoard(activity, 4);
		keyBoard.setFastKeyBoardListener(this);
		keyBoard.setKeyboardType(4);
		/** 输入框类型标记 */
		amountInput.setTag("pire");
		priceInput.setTag("num");
		
		/** 价格输入框默认对手价 */
		priceInput.setText(defaultPriceType);
		selectedPriceText = priceInput.getText().toString();
		
		/* 软键盘关闭事件监听*/
		keyBoard.setOnDismissListener( new FastBuySellKeyBoardViewKeyboardStatusListener(this) );
			
		/** 软键盘触发监听事件*/	
		keyBoard.registerEditText(amountInput);
		amountInput.addTextChangedListener(new FastBuySellKeyBoardViewAmountWatcher(this, 10, -1));
		
		keyBoard.registerEditText(priceInput);
		priceInput.addTextChangedListener(new FastBuySellKeyBoardViewPriceWatcher(this, 10, -1));

		// This replaces the panel-wide listener set on amountInput above, because a view keeps
		// only one click listener.
		amountInput.setOnClickListener(new FastBuySellKeyBoardViewAmountClick(this));

		priceInput.setOnClickListener(new FastBuySellKeyBoardViewPriceClick(this));
		setBottomMargin( 0 );
	}

	/**
	 * Stores the new quote and stock, then refreshes the code, which already recomputes prices
	 * once. Prices are recomputed again only while priceInput shows one of the five labels rather
	 * than a typed price.
	 */
	public void updateStockRealtime(Realtime realtime, Stock stock) {
		this.realtime = realtime;
		this.stock = stock;
		refreshCurrentCode();
		String priceText = priceInput.getText().toString();
		if (priceTypeLabels[0].equals(priceText)
				|| priceTypeLabels[1].equals(priceText)
				|| priceTypeLabels[2].equals(priceText)
				|| priceTypeLabels[3].equals(priceText)
				|| priceTypeLabels[4].equals(priceText)) {
			
			updatePriceFromRealtime(realtime);
		}
	}
	
	/** 点击监听 */
	@Override
	public void onClick(View v) {
		// Each branch collapses the position layout except the ll_ping_cang branch, which may
		// toggle it instead.
		int id = v.getId();
		if (id == R.id.rl_amount) {
			amountInput.requestFocus();
			hidePositionLayout();
		} else if (id == R.id.rl_price_type) {
			hidePositionLayout();
		} else if (id == R.id.ll_fast_buy) {
			hidePositionLayout();
			if (stock != null) {
				/** 限制下单股票 */
				if ( ! Tool.isContinuousContract(stock.getCodeInfo() ) || Tool.isFuturesType(stock.getStockTypeCode())) {
					submitOrder("买入", "开仓");
					HsConfiguration.getInstance().getTradeInfoConfig().setOrderPlaced(true);//下单
				} else {
					Tool.showToast("连续合约不允许下单委托");
				}
			}
		} else if (id == R.id.ll_fast_sell) {
			hidePositionLayout();
			if (stock != null) {
				/** 限制下单股票 */
				if ( ! Tool.isContinuousContract(stock.getCodeInfo()) || Tool.isFuturesType(stock.getStockTypeCode())) {
					submitOrder("卖出", "开仓");
					HsConfiguration.getInstance().getTradeInfoConfig().setOrderPlaced(true);
				} else {
					Tool.showToast("连续合约不允许下单委托");
				}
			}
		} else if (id == R.id.ll_ping_cang) {
			String pingDuo = pingCangPriceView.getText().toString();
			// Without an exchange flag from onCodeChanged, the close button does nothing.
			if (exchangeFlag == null || "".equals(exchangeFlag)) {
				return;
			}
			// "平多" closes a long with a sell, "平空" closes a short with a buy, and "锁仓平" only shows
			// or hides the explicit close buttons.
			if ("平多".equals(pingDuo)) {
				submitOrder("卖出", "平仓");
				HsConfiguration.getInstance().getTradeInfoConfig().setOrderPlaced(true);
			} else if ("平空".equals(pingDuo)) {
				submitOrder("买入", "平仓");
				HsConfiguration.getInstance().getTradeInfoConfig().setOrderPlaced(true);
			} else if ("锁仓平".equals(pingDuo)) {
				if (positionLayout.getVisibility() == View.VISIBLE) {
					positionLayout.setVisibility(View.INVISIBLE);
				} else {
					positionLayout.setVisibility(View.VISIBLE);
				}
			}
		} else if (id == R.id.bt_ping_kong) {
			// Buy to close, the same as the "平空" path.
			submitOrder("买入", "平仓");
			HsConfiguration.getInstance().getTradeInfoConfig().setOrderPlaced(true);
			hidePositionLayout();
		} else if (id == R.id.bt_ping_duo) {
			// Sell to close, the same as the "平多" path.
			submitOrder("卖出", "平仓");
			HsConfiguration.getInstance().getTradeInfoConfig().setOrderPlaced(true);
			hidePositionLayout();
		}
	}
	
	/**
	 * Checks run in this order: sell price shown, trade entry allowed, code present, amount text
	 * present, then the price for the direction. After that the amount is compared with the
	 * opposite side's position before sending. The checks end with a toast and return early, so no
	 * packet goes out.
	 */
	public void submitOrder(String direction, String offset) {
	    if ( "".equals( fastSellPriceView.getText().toString() ) ) {
		    Tool.showToastById( R.string.priceisnull );
		    return;
	    }
		if (!checkTradeAvailable()) {
			return;
		}
		// stock must be non-null here; checkTradeAvailable also reads it.
		String code = stock.getCode().toLowerCase();

		if (TextUtils.isEmpty(code)) {
			Tool.showToastById(R.string.codeisforbidden);
			return;
		}

		if ( TextUtils.isEmpty(orderAmountText)  )
		{
			Tool.showToastById(R.string.input_amount);
			return;
		}
		
		if (needsCodeRefresh&&TextUtils.isEmpty(code)) {
			Tool.showToastById(R.string.codebackisnull);
			onCodeChanged(stock.getCodeInfo().getCode());
			needsCodeRefresh = false;
			return;
		}
		
		if (!needsCodeRefresh&&TextUtils.isEmpty(code)) {
			Tool.showToastById(R.string.codeisforbidden);
			return;
		}
		// The price is the text on the button for that direction, not the raw priceInput text.
		if ("买入".equals(direction)) {
			orderPrice = fastBuyPriceView.getText().toString();
		}
		if ("卖出".equals(direction)) {
			orderPrice = fastSellPriceView.getText().toString();
		}
		
		if ( TextUtils.isEmpty(orderPrice) )
		{
			Tool.showToastById(R.string.priceisnull);
			return;
		}

		// A buy closes shorts, so it is limited by the sell-side position, and a sell by the
		// buy-side one. Example: sellAvailableAmount 3, and a buy to close for 5 lots opens the
		// confirm dialog, while a buy to open sends straight away.
		int maxVolume = 0;
		if ("买入".equals(direction)) {
			maxVolume = sellAvailableAmount;
			todayOpenAmount = sellTodayOpenAmount;
		} else if ("卖出".equals(direction)) {
			maxVolume = buyAvailableAmount;
			todayOpenAmount = buyTodayOpenAmount;
		}
		if (TextUtils.isEmpty(orderAmountText)) {
			Tool.showToastById(R.string.amountisnull);
		} else
			try {
				orderAmount = Integer.parseInt(orderAmountText);
				if (orderAmount == 0) {
					Tool.showToastById(R.string.amountiszero);
				} else if (orderAmount > maxVolume && "平仓".equals(offset)) {
					// The confirm click gets direction, offset and code, so it can resend once the
					// user agrees.
					AlertTools.showDialog(activity, "提示", "平仓数量超出可用数量,是否继续?", "取消", null, "确定",
							new FastBuySellKeyBoardViewOrderConfirmClick(this, direction, offset, code));
				} else {
					sendEntrustPacket(direction, offset, code, orderAmount);
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
				Tool.showToastById(R.string.amountiserror);
			}
	}
	
	/**
	 * Builds a futures entrust packet from the current flag, contract code, direction, offset,
	 * amount and orderPrice, then sends it with uiHandler to receive the reply. Many failures
	 * return with a toast and send nothing.
	 */
	public void sendEntrustPacket(String direction, String offset, String code, int amount) {
		FutsEntrustConfirmPacket packet = new FutsEntrustConfirmPacket();

		packet.setString("opposite_flag", "0");
		if (Tool.isEmpty(exchangeFlag)) {
			// Fallback when onCodeChanged left no flag: the high byte of the code type picks one
			// of the F codes. A type outside the five listed leaves the flag empty, and the check
			// further down then stops the send.
			int codeType = MarketTypeUtils.getHighByte(stock.getCodeInfo()
					.getCodeType());

			if (Tool.isEmpty(exchangeFlag)) {
				if (codeType == 0x4300)
					exchangeFlag = "F1";
				else if (codeType == 0x4100)
					exchangeFlag = "F2";
				else if (codeType == 0x4200)
					exchangeFlag = "F3";
				else if (codeType == 0x4500)
					exchangeFlag = "F4";
				else if (codeType == 0x4600)
					exchangeFlag = "F5";
			}
		}

		// The price must parse as a double greater than 0 and pass Tool.isInvalidPrice. For
		// example "0" or "abc" both end with the price-is-null toast.
		if (TextUtils.isEmpty(orderPrice)) {
			Tool.showToastById(R.string.priceisnull);
			return;
		} else {
			try {
				double price = Double.parseDouble(orderPrice);
				if (price <= 0.0) {
					Tool.showToastById(R.string.priceisnull);
					return; // 价格必须为正数
				}
			} catch (NumberFormatException e) {
				Tool.showToastById(R.string.priceisnull);
				return;
			}
			if (Tool.isInvalidPrice(orderPrice)) {
				Tool.showToastById(R.string.priceisnull);
				return;
			}
			
		}

		// contractCode comes only from onCodeChanged and is null after a failed lookup.
		if (contractCode == null) {
			Tool.showToast("合约代码不存在");
			return;
		}

		// A lookup hit supplies the contract code; otherwise F2, F3 and F5 use lower case and
		// every other flag uses upper case.
		CodeMessage message = Tool.getCodeMessage( contractCode );

		if (message != null)
			packet.setContractCode(message.getContractCode());
		else {
			if( "F3".equals( exchangeFlag ) || "F2".equals( exchangeFlag )||"F5".equals( exchangeFlag )){
				packet.setContractCode(contractCode.toLowerCase());
			}else{
				packet.setContractCode(contractCode.toUpperCase());
			}
		}
		// "买入" gives "1" and "卖出" gives "2"; "开仓" gives "1" and "平仓" gives "2".
		packet.setEntrustBs( getDirectionFlag ( direction ) );
		packet.setFuturesDirection( getOffsetFlag( offset ));
		packet.setHedgeType("0");
		packet.setEntrustAmount(amount + "");

		packet.setFutuEntrustPrice(orderPrice);

		// Checked only after the packet is filled, so an empty flag still stops the send.
		if (Tool.isEmpty(exchangeFlag)) {
			Tool.showToast("交易所标志异常");
			return;
		}

		// Without a futures account map in the session, the method ends without sending and
		// without a message.
		if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getFuturesAccountMap() != null) {
			packet.setFutuExchType(exchangeFlag);
			accountIds = (List<String>) HsConfiguration.getInstance().getTradeInfoConfig()
					.getCurrentSession().getFuturesAccountMap().get(exchangeFlag);
			if (accountIds == null) {
				// With no accounts for this flag, a reload starts and the packet is still sent
				// without an account.
				TradeAccountUtils.loadAccounts((TradeAccountUtils.ICompletedNotification) null);
			} else {
				packet.setFuturesAccount(accountIds.get(0));
			}

			List<Session.SeatModel> seatNums = HsConfiguration.getInstance()
					.getTradeInfoConfig().getCurrentSession().getSeatList(exchangeFlag);

			// A seat number is set only when exactly one seat is listed for the flag.
			if (seatNums != null && seatNums.size() == 1)
				packet.setSeatNo(seatNums.get(0).getSeatNo());

			if (positionSelectRequired && "平仓".equals(offset)) {
			    AlertTools.showMessageDialog( activity, "请先在持仓列表中选择要平仓的合约" );
			    return;
			}
			
			// For F3 and F5 closes with today-opened lots, when limitCloseOnly is false the
			// direction becomes "4" and the amount is capped. Example: amount 5 with
			// todayOpenAmount 2 sends 2, sets quantityClamped and keeps pendingDirection.
			if ( ( "F3".equals( exchangeFlag ) ||
			    "F5".equals( exchangeFlag ) ) 
			    && "平仓".equals( offset ) && todayOpenAmount > 0 ) {
			    if ( !limitCloseOnly )
			    {
				    if ( amount > todayOpenAmount ) {
					
					packet.setEntrustAmount( todayOpenAmount + "" );
					quantityClamped = true;
					pendingDirection = direction;
					
				    }
				    packet.setFuturesDirection("4");
			    }
			}
		    /*判断是否使用市价*/
			if (priceInput.getText().toString().equals(priceTypeLabels[2])&&!"F3".equals(exchangeFlag)&& !"F5".equals(exchangeFlag)) {
				// Reached when priceInput shows the market label and the flag is neither F3 nor
				// F5: the price becomes "0" with time_condition "3", and entrust_prop is "FG" for
				// F4 or "F1" otherwise.
				packet.setFutuEntrustPrice("0");
				packet.setString("time_condition", "3");
				if("F4".equals(exchangeFlag)) {
					packet.setString("entrust_prop", "FG");
				} else {
					packet.setString("entrust_prop", "F1");
				}
				packet.setString("time_condition", "3");
			} else {
				packet.setFutuEntrustPrice(orderPrice);
			}
			// For F3 and F5, a market order sends a concrete price instead: getPbRatio for a buy
			// and getTotalMarketValue for a sell. realtime must be set for this.
			if (priceInput.getText().toString().equals(priceTypeLabels[2])
					&& ("F3".equals(exchangeFlag) ||"F5".equals(exchangeFlag))	) {
					if ("买入".equals(direction)) {
						packet.setFutuEntrustPrice(realtime.getPbRatio() + "");
					} else if ("卖出".equals(direction)) {
						packet.setFutuEntrustPrice(realtime.getTotalMarketValue() + "");
					}
				}
			// The reply goes to uiHandler.
			RequestAPI.sendRequest(packet, uiHandler);
		}
	}
	
	/**
	 * Changes the existing layout params in place and applies them through a task posted to
	 * uiHandler.
	 */
	public void setBottomMargin( int margin ) {
	    LinearLayout.LayoutParams params = ( LinearLayout.LayoutParams ) popLayout.getLayoutParams();
	    params.setMargins( 0, 0, 0, margin );
	    uiHandler.post( new FastBuySellKeyBoardViewPopLayoutParamsTask(this, params) );
	}
	
	//检查交易入口
	public boolean checkTradeAvailable() {
		// Returns false with a toast or a forward to a login page when the stock's market cannot
		// be traded now. Code type 9729 needs either no login or a normal account. Futures and
		// futures options need the "future" app type and either the asset_view flag or a login,
		// plus a login when a client_id is set. Code types with high byte 0x1c00 need menu item
		// "1-21-30", and a logged-in user must use a normal account.
		Intent intent = new Intent();
		if (stock.getCodeType() == 9729) {

			if (!HsConfiguration.getInstance().getTradeInfoConfig().isLoggedIn()
					|| HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession()
							.isNormalAccount()) {

			} else {
				Tool.showToast("请切换到普通交易账号,再重新操作");
				return false;
			}
		} else if (Tool.isFuturesType(stock.getStockTypeCode())
				|| Tool.isFuturesOptionType(stock.getStockTypeCode())) {
			if (!HsConfiguration.getInstance().getRequirmentConfig().getAppType()
					.equals("future")) {
				Tool.showToast("本版本暂不支持期货交易");
				return false;
			}

			intent.putExtra("toActivityId", "trade");
			intent.putExtra("stock_key", stock);
			//判断交易入口
			if (HsConfiguration.getInstance().getParamConfig()
					.getBoolean("asset_view")) {

			} else if (HsConfiguration.getInstance().getTradeInfoConfig()
					.isLoggedIn()) {

			} else {
				// Neither asset_view nor a login: the user is sent to page "1-21-1" and the order
				// stops.
				ForwardUtils.forward(activity, "1-21-1");
				return false;
			}

			// With a client_id configured, futures orders also require a login.
			if (hasClientId()) {

				if (HsConfiguration.getInstance().getTradeInfoConfig().isLoggedIn()) {

				} else {
					ForwardUtils.forward(activity, "1-21-1");
					return false;
				}
			} else {

			}

		} else if ((stock.getCodeType() & 0xFF00) == 0x1c00) {
			if (HsConfiguration.getInstance().getTradeSysConfig()
					.getMenuItem("1-21-30") == null) {
				Tool.showToast("本版本暂不支持股转交易");
				return false;
			} else if (HsConfiguration.getInstance().getTradeInfoConfig()
					.isLoggedIn()) {
				if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession()
						.isNormalAccount()) {

				} else {
					Tool.showToast("请切换到普通交易账号,再重新操作");
					return false;
				}
			} else {
				
			}
		}

		// Any other code type is allowed.
		return true;
	}
	
	/**
	 * True when the runtime config has a non-empty client_id.
	 */
	public boolean hasClientId() {
		return !Tool.isEmpty(HsConfiguration.getInstance().getRuntimeConfig()
				.getConfig("client_id"));
	}

	/**
	 * Maps the offset to a flag: text containing "开仓" gives "1", text containing "平仓" gives "2",
	 * and null, blank or anything else gives "1".
	 */
	public String getOffsetFlag(String offset) {
		if (offset == null || offset.trim().length() <= 0)
			return "1";
		if (offset.contains("开仓"))
			return "1";
		else if (offset.contains("平仓"))
			return "2";
		else
			return "1";
	}

	/**
	 * Maps the direction to a flag: null, blank or text containing "买" gives "1", and any other
	 * text gives "2".
	 */
	private String getDirectionFlag(String direction) {
		if (direction == null || direction.trim().length() <= 0)
			return "1";
		if (direction.contains("买"))
			return "1";
		else
			return "2";
	}

	/**
	 * Rebuilds buyPriceText, sellPriceText and selectedPriceText from the top level of depth, with
	 * the selected price-type label deciding how, then posts them to the UI. Without depth on both
	 * sides, all three texts are cleared.
	 */
	private void updatePriceFromRealtime(Realtime realtime) {
		double bidPrice = 0.00;
		double askPrice = 0.00;
		if (realtime != null && realtime.getBuyLevels() != null
				&& realtime.getSellLevels() != null
				&& realtime.getBuyLevels().size() > 0
				&& realtime.getSellLevels().size() > 0) {
			bidPrice = realtime.getBuyLevels().get(0).price;
			askPrice = realtime.getSellLevels().get(0).price;
			// For special code types the top-level prices come from realtimePacket instead, when
			// one is held.
			if (Tool.isSpecialCodeType(stock.getCodeType())
					&& realtimePacket != null) {
				bidPrice = realtimePacket.getBuyPriceAt(0);
				askPrice = realtimePacket.getSellPriceAt(0);
			}

			String buyPriceStr = String.valueOf(bidPrice);
			String sellPriceStr = String.valueOf(askPrice);
			String lastPriceStr = "" + realtime.getLastPrice();

			stock.setNewPrice(realtime.getLastPrice());
			if ("--".equals(buyPriceStr)) {
				buyPriceStr = "0";
			}
			if ("--".equals(sellPriceStr)) {
				sellPriceStr = "0";
			}
			if ("--".equals(lastPriceStr)) {
				lastPriceStr = "0";
			}
			// Example: 3 digits gives "0.000", so 2101.5 shows as "2101.500". Digit counts other
			// than 0 to 3 keep "0.00".
			int dotNum = H5DataCenter.getInstance().getDecimalDigits(stock.getStockTypeCode());
			DecimalFormat decimalFormat = new DecimalFormat("0.00");
			if (dotNum == 2) {
				decimalFormat = new DecimalFormat("0.00");
			} else if (dotNum == 3) {
				decimalFormat = new DecimalFormat("0.000");
			} else if (dotNum == 0) {

				decimalFormat = new DecimalFormat("0");
			} else if (dotNum == 1) {
				decimalFormat = new DecimalFormat("0.0");
			}

			// An empty price field is refilled on the UI thread while a default type is known.
			if (Tool.isEmpty(priceInput.getText().toString())
					&& !Tool.isEmpty(defaultPriceType)) {
				activity.runOnUiThread(new FastBuySellKeyBoardViewRealtimeDefaultPriceTask(this));

			}
			// Example: bid 100.0, ask 100.2 and 1 digit give "100.0" for buy and "100.2" for sell
			// in the queue branch; the opposite branch swaps them.
			if ((priceInput.getText().toString()).equals(priceTypeLabels[0])) {// 排队价
				buyPriceText = decimalFormat.format(Float
						.parseFloat(buyPriceStr));
				sellPriceText = decimalFormat.format(Float
						.parseFloat(sellPriceStr));
				if (entrustDirection.equals(activity.getResources().getString(
						R.string.buy)))
					selectedPriceText = buyPriceText;
				else if (entrustDirection.equals(activity.getResources()
						.getString(R.string.sell)))
					selectedPriceText = sellPriceText;
			} else if ((priceInput.getText().toString())
					.equals(priceTypeLabels[1])) {// 对手价
				buyPriceText = decimalFormat
						.format(Float.parseFloat(sellPriceStr)); // 买进是1档卖出价S
				sellPriceText = decimalFormat.format(Float
						.parseFloat(buyPriceStr));
				if (entrustDirection.equals(activity.getResources().getString(
						R.string.buy)))
					selectedPriceText = buyPriceText;
				else if (entrustDirection.equals(activity.getResources()
						.getString(R.string.sell)))
					selectedPriceText = sellPriceText;
			} else if ((priceInput.getText().toString())
					.equals(priceTypeLabels[2])) {// 市价
				// The market branch shows realtime getPbRatio as the buy value and
				// getTotalMarketValue as the sell value.
				buyPriceText = decimalFormat.format(this.realtime.getPbRatio());
				sellPriceText = decimalFormat.format(this.realtime
						.getTotalMarketValue());
				if (entrustDirection.equals(activity.getResources().getString(
						R.string.sell))) {
					selectedPriceText = decimalFormat.format(this.realtime
							.getPbRatio());
				} else if (entrustDirection.equals(activity.getResources()
						.getString(R.string.buy))) {
					selectedPriceText = decimalFormat.format(this.realtime
							.getTotalMarketValue());
				}
			} else if ((priceInput.getText().toString())
					.equals(priceTypeLabels[3])) {// 最新价
				buyPriceText = decimalFormat
						.format(Float.parseFloat(lastPriceStr));
				sellPriceText = decimalFormat
						.format(Float.parseFloat(lastPriceStr));
				selectedPriceText = decimalFormat.format(Float
						.parseFloat(lastPriceStr));
			} else if ((priceInput.getText().toString())
					.equals(priceTypeLabels[4])) {// 超价
				// Example: ask 100.2 with priceOffset 0.2 gives buy "100.4". A zero price on a
				// side shows "--" for that side.
				if (Tool.isZero(Double.parseDouble(sellPriceStr))) {
					buyPriceText = "--";
				} else {
					buyPriceText = decimalFormat.format(Float
							.parseFloat(sellPriceStr)
							+ priceOffset);
				}
				if (Tool.isZero(Double.parseDouble(buyPriceStr))) {
					sellPriceText = "--";
				} else {
					sellPriceText = decimalFormat.format(Float
							.parseFloat(buyPriceStr)
							- priceOffset);
				}
				if (entrustDirection.equals(activity.getResources().getString(
						R.string.sell))) {
					selectedPriceText = sellPriceText;
				} else if (entrustDirection.equals(activity.getResources()
						.getString(R.string.buy))) {
					selectedPriceText = buyPriceText;
				}
			} else {
				// A typed numeric price is kept as defaultPriceType and used for all three texts.
				defaultPriceType = priceInput.getText().toString();
				if (Tool.isNumeric(defaultPriceType)) {
					buyPriceText = defaultPriceType;
					sellPriceText = defaultPriceType;
					selectedPriceText = defaultPriceType;
				}
			}
		} else {
			buyPriceText = "";
			sellPriceText = "";
			selectedPriceText = "";
		}
		// Only an exact "0" is cleared, so with 2 digits a zero price shows as "0.00" and stays.
		if ("--".equals(buyPriceText) || "0".equals(buyPriceText)) {
			buyPriceText = "";
		}
		if ("--".equals(sellPriceText) || "0".equals(sellPriceText)) {
			sellPriceText = "";
		}
		if ("--".equals(selectedPriceText) || "0".equals(selectedPriceText)) {
			selectedPriceText = "";
		}
		// An empty entrust direction means no position row was matched.
		if ("".equals(this.entrustDirection)) {
			selectedPriceText = "无仓位";
		}
		final String sellPriceText1 = "" + buyPriceText;
		final String buyPriceText1 = sellPriceText;
		final String selectedPriceText1 = selectedPriceText;
		// The task gets buyPriceText as its first text argument and sellPriceText as its second.
		uiHandler.post(new FastBuySellKeyBoardViewRealtimePriceTask(this, sellPriceText1, buyPriceText1));
	}

	
	/**
	 * Same job as updatePriceFromRealtime, but it is driven by a quote packet and acts only when
	 * the packet is for the current stock. The precision comes from QuoteSimpleInitPacket, and
	 * market prices come from realtimePacket.
	 */
	private void updatePriceFromPacket(QuoteRealTimePacket packet) {
		float bidPrice = 0.00f;
		float askPrice = 0.00f;
		if (packet != null && packet.isSameCode(stock.getCodeInfo())) {
			bidPrice = packet.getBuyPrice();
			askPrice = packet.getSellPrice();
			if (Tool.isSpecialCodeType(stock.getCodeType())) {
				bidPrice = realtimePacket.getBuyPriceAt(0);
				askPrice = realtimePacket.getSellPriceAt(0);
			}
			String buyPriceStr = String.valueOf(bidPrice);
			String sellPriceStr = String.valueOf(askPrice);
			// A "--" last price becomes "0" before parsing.
			String lastPriceStr = packet.getNewPriceStr();

			if ("--".equals(buyPriceStr)) {
				buyPriceStr = "0";
			}
			if ("--".equals(sellPriceStr)) {
				sellPriceStr = "0";
			}
			if ("--".equals(lastPriceStr)) {
				lastPriceStr = "0";
			}
			int dotNum = QuoteSimpleInitPacket.getPrecision(packet.getCodeInfo());
			DecimalFormat decimalFormat = new DecimalFormat("0.00");
			if (dotNum == 2) {
				decimalFormat = new DecimalFormat("0.00");
			} else if (dotNum == 3) {
				decimalFormat = new DecimalFormat("0.000");
			} else if (dotNum == 0) {
				decimalFormat = new DecimalFormat("0");
			} else if (dotNum == 1) {
				decimalFormat = new DecimalFormat("0.0");
			}

			if (Tool.isEmpty(priceInput.getText().toString())
					&& !Tool.isEmpty(defaultPriceType)) {
				activity.runOnUiThread(new FastBuySellKeyBoardViewPacketDefaultPriceTask(this));
			}
			if ((priceInput.getText().toString()).equals(priceTypeLabels[0])) {// 排队价
				buyPriceText = decimalFormat.format(Float
						.parseFloat(buyPriceStr));
				sellPriceText = decimalFormat.format(Float
						.parseFloat(sellPriceStr));
				if (entrustDirection.equals(activity.getResources().getString(
						R.string.buy)))
					selectedPriceText = buyPriceText;
				else if (entrustDirection.equals(activity.getResources()
						.getString(R.string.sell)))
					selectedPriceText = sellPriceText;
			} else if ((priceInput.getText().toString())
					.equals(priceTypeLabels[1])) {// 对手价
				buyPriceText = decimalFormat
						.format(Float.parseFloat(sellPriceStr)); // 买进是1档卖出价S
				sellPriceText = decimalFormat.format(Float
						.parseFloat(buyPriceStr));
				if (entrustDirection.equals(activity.getResources().getString(
						R.string.buy)))
					selectedPriceText = buyPriceText;
				else if (entrustDirection.equals(activity.getResources()
						.getString(R.string.sell)))
					selectedPriceText = sellPriceText;
			} else if ((priceInput.getText().toString())
					.equals(priceTypeLabels[2])) {// 市价
				buyPriceText = decimalFormat
						.format(realtimePacket.getMarketBuyPrice());
				sellPriceText = decimalFormat
						.format(realtimePacket.getMarketSellPrice());
				if (entrustDirection.equals(activity.getResources().getString(
						R.string.sell))) {
					selectedPriceText = decimalFormat
							.format(realtimePacket.getMarketBuyPrice());
				} else if (entrustDirection.equals(activity.getResources()
						.getString(R.string.buy))) {
					selectedPriceText = decimalFormat
							.format(realtimePacket.getMarketSellPrice());
				}
			} else if ((priceInput.getText().toString())
					.equals(priceTypeLabels[3])) {// 最新价
				buyPriceText = decimalFormat
						.format(Float.parseFloat(lastPriceStr));
				sellPriceText = decimalFormat
						.format(Float.parseFloat(lastPriceStr));
				selectedPriceText = decimalFormat.format(Float
						.parseFloat(lastPriceStr));
			} else if ((priceInput.getText().toString())
					.equals(priceTypeLabels[4])) {// 超价
				if (Tool.isZero(Double.parseDouble(sellPriceStr))) {
					buyPriceText = "--";
				} else {
					buyPriceText = decimalFormat.format(Float
							.parseFloat(sellPriceStr)
							+ priceOffset);
				}
				if (Tool.isZero(Double.parseDouble(buyPriceStr))) {
					sellPriceText = "--";
				} else {
					sellPriceText = decimalFormat.format(Float
							.parseFloat(buyPriceStr)
							- priceOffset);
				}
				if (entrustDirection.equals(activity.getResources().getString(
						R.string.sell))) {
					selectedPriceText = sellPriceText;
				} else if (entrustDirection.equals(activity.getResources()
						.getString(R.string.buy))) {
					selectedPriceText = buyPriceText;
				}
			}
			// Each matching packet stores the current field text, whether it is a label or a typed
			// price, as the default.
			defaultPriceType = priceInput.getText().toString();
		}
		if ("--".equals(buyPriceText) || "0".equals(buyPriceText)) {
			buyPriceText = "";
		}
		if ("--".equals(sellPriceText) || "0".equals(sellPriceText)) {
			sellPriceText = "";
		}
		if ("--".equals(selectedPriceText) || "0".equals(selectedPriceText)) {
			selectedPriceText = "";
		}
		if ("".equals(entrustDirection)) {
			selectedPriceText = "无仓位";
		}
		// The posted task reads the updated fields itself, because no texts are passed to it.
		uiHandler.post(new FastBuySellKeyBoardViewPacketPriceTask(this));
	}
	
	/**
	 * Both VISIBLE and INVISIBLE become GONE, so the hidden layout no longer takes space.
	 */
	final void hidePositionLayout() {
		if( positionLayout.getVisibility() == View.VISIBLE
			|| positionLayout.getVisibility() == View.INVISIBLE) {
			this.positionLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows the panel at the bottom centre when it is hidden; otherwise resets the margin and
	 * dismisses it. shownState follows each change.
	 */
	public void togglePopup () {
		if ( ! this.isShowing() )
		{
		    this.showAtLocation( this.contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0 );
		    shownState = 1;
		    keyBoard.refresh();
		}
		else
		{
		    keyBoard.refresh();
		    setBottomMargin( 0 );
		    shownState = 0;
		    dismiss ();
		}
		
	}
	
	/** 当页面dismiss时触发 */
	@Override
	public void dismiss() {
		// Every dismissal, by any path, puts the price field back to the opposite-price label and
		// keyboard mode 1.
		defaultPriceType = "对手价";
		priceInput.setText(defaultPriceType);
		keyBoard.keyboardMode = 1;
		keyBoard.refresh();
		super.dismiss();

	}
	
	public void setTransferListener(OnEditTextTansferListener transferListener) {
		this.transferListener = transferListener;
	}

	/**
	 * Storing the stock also reruns the code lookup and price update.
	 */
	public void setStock(Stock stock) {
		this.stock = stock;
		refreshCurrentCode();
	}

	public boolean isKeyBoardShown () {
		return keyBoard.isShown();
	}
	
	public void dismissKeyBoard() {
		setBottomMargin( 0 );
		keyBoard.dismiss();
	}
	
	public interface OnEditTextTansferListener {
		public void onTextTransfer(EditText editText);
	}

	@Override
	public void setEditText(EditText editText) {

		
	}

	@Override
	public EditText getEditText() {
		return extraInput;
	}	
	

	/**
	 * The keyboard reads the last label or typed price recorded as defaultPriceType.
	 */
	@Override
	public String getInputText() {
		return defaultPriceType;
	}

	/**
	 * True only for the back key; the event itself is not checked.
	 */
	public boolean isBackKey( int keyCode, KeyEvent event ) {
	    if ( keyCode == KeyEvent.KEYCODE_BACK )
	    	return true;
	    else
	    	return false;
	}

	/**
	 * Unlike dismiss, this leaves defaultPriceType unchanged.
	 */
	public void resetPriceInput ()
	{
		priceInput.setText( oppositePriceLabel );
	}
	
	/**
	 * With an exchange flag, it sends a price query for the first account listed for that flag,
	 * using the same contract-code casing as orders and the stock's latest price. Without a flag,
	 * it pushes the current panel prices straight to the keyboard.
	 */
	final void queryEntrustPrice() {
		FutsEntrustPriceQuery query = new FutsEntrustPriceQuery();
		if (!Tool.isEmpty(exchangeFlag)) {
			query.setFutuExchType(exchangeFlag);
			// If the session has no futures account map, the query is not sent.
			if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getFuturesAccountMap() == null)
				return;
			accountIds = (List<String>) HsConfiguration.getInstance().getTradeInfoConfig()
					.getCurrentSession().getFuturesAccountMap().get(exchangeFlag);
			if (accountIds == null) {
				// A missing account list starts a reload, and no query is sent this time.
				TradeAccountUtils.loadAccounts((TradeAccountUtils.ICompletedNotification) null);
				return;
			}
			query.setFuturesAccount(accountIds.get(0));
			CodeMessage message = Tool.getCodeMessage( contractCode );
			if (message != null)
				query.setContractCode(message.getContractCode());
			else {
				if( "F3".equals( exchangeFlag ) || "F2".equals( exchangeFlag )||"F5".equals( exchangeFlag )){
					query.setContractCode(contractCode.toLowerCase());
				}else{
					query.setContractCode(contractCode.toUpperCase());
				}
			}
			
			query.setEntrustBs("1");
			query.setFuturesDirection("1");
			query.setHedgeType("1");
			query.setFutuEntrustPrice(stock.getNewPriceStr());
			RequestAPI.sendQuery(uiHandler, query);
		}
		else {
			if (realtime != null) {
				panelPrices = new String[]{buyPriceText, sellPriceText, "" + realtime.getPbRatio(), "" + realtime.getTotalMarketValue()};
				keyBoard.setPriceData("open", panelPrices, priceOffset, realtime.getPbRatio(), realtime.getTotalMarketValue(), panelMode);
			}
		}
	}

	/**
	 * Resolves a code to its price step, exchange flag and contract code, then recomputes prices.
	 * The keyboard gets the buy and sell texts from the previous computation, because
	 * updatePriceFromRealtime runs only at the end.
	 */
	public void onCodeChanged(String newCode) {
		String code = Tool.normalizeCode(newCode);
		CodeMessage message = Tool.getCodeMessage(code);
		// stock must be set, since its code info is read before any null check.
		if (Tool.isContinuousContract(stock.getCodeInfo())  )
			keyBoard.refresh();
		if (message == null)
			priceOffset = 0;
		else
			priceOffset = message.getPriceStep();
		needsCodeRefresh = true;
		if (realtime != null) {
			panelPrices = new String[]{buyPriceText, sellPriceText, "" + realtime.getPbRatio(), "" + realtime.getTotalMarketValue()};
			keyBoard.setPriceData("open", panelPrices, priceOffset, realtime.getPbRatio(), realtime.getTotalMarketValue(), panelMode);
		}
		else
			keyBoard.setPriceData( null, panelPrices, priceOffset, 0, 0, panelMode );
		if (message != null) {
			exchangeFlag = message.getExchangeType();
			exchangeFlag = Tool.convertExchangeType(exchangeFlag);
			contractCode = message.getContractCode();
		
		} else {
			// After a failed lookup, sendEntrustPacket stops at the null contract code, and close
			// clicks do nothing until a code resolves.
			exchangeFlag = null;
			contractCode = null;
			Tool.showToast("交易所标志异常");
		}
		updatePriceFromRealtime(realtime);
	}
	
}
