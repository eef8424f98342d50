/*
 * A futures order-entry panel: the user types or picks a contract code, sees the latest, bid and
 * ask quote, sets price and amount, and taps buy-open, sell-open or close. Typing flows through
 * codeWatcher into fillTypedContract, the search adapter and refreshStockSelection, which chooses
 * a direction from holdingsByCode and asks H5DataCenter for a quote. The quote comes back through
 * h5Handler or auto-push into updateRealtime, and the posted updatePriceView then fills the three
 * button prices. A tap runs submitOrder, then checkStopLossAndSubmit, then sendEntrust, which
 * builds a FutsEntrustConfirmPacket and sends it through RequestAPI, either at once or from the
 * confirm dialog. setMiddleListener must be called before any text reaches the code field, since
 * the watchers call middleListener without a null check, and release() must be called when the
 * host goes away.
 */
package com.wellebex.trade.home.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.quote.QuoteRtdAutoPacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustPriceQuery;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.hswidget.AutofitTextView;
import com.wellebex.business.hswidget.softkeyboard.MySoftKeyBoard;
import com.wellebex.business.hswidget.softkeyboard.MyStockSoftkeyboard;
import com.wellebex.business.hswidget.softkeyboard.OnSoftKeyBoardOnKey;
import com.wellebex.business.hswidget.softkeyboard.TradeKeyBoardListener;
import com.wellebex.business.utils.DrawLineTradeUtils;
import com.wellebex.business.utils.textwatcher.TextViewWatcher;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.model.PingCangModel;
import com.wellebex.common.model.DataCenterMessage;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * AutoPushUtil pushes quotes for whatever getSubscribedStocks returns, and onClick serves every
 * child that initViews registers with this as its click listener.
 */
public class FutureTradeMiddleView extends LinearLayout implements View.OnClickListener, AutoPushListener {
	
	static String sharedValue;
	protected FutureTradeMiddleListener middleListener;
	protected Context context;
	protected EditText priceEdit,amountEdit;
	protected AutoCompleteTextView stockNameEdit;
	
	protected RelativeLayout closeLayout,buyOpenLayout,sellOpenLayout;
	protected TextView buyOpenNumView,sellOpenNumView,closeNumView,priceTypeView;
	protected CheckBox hedgeCheckBox;
	protected AutofitTextView newPriceView,newAmountView,sellPriceView,sellAmountView,buyPriceView,buyAmountView;
	private ImageView searchCodeButton;
	protected Double priceValue;
	protected int digits;
	protected Stock stock;
	protected int stockIndex;
	protected boolean quoteLoaded;
	protected String stockName;
	protected boolean stockChanged;
	/**
	 * Usable and today-opened position sizes for the current code and direction.
	 * loadPositionAmounts fills them from the host's TradeQuery, and each falls to 0 when no row
	 * matches or its value does not parse as an int.
	 */
	protected int enableAmount;
	protected int todayOpenAmount;
	protected int closeAmount;
	String lastSearchText = "";
	protected String oppositeBuyPrice,oppositeSellPrice;
	/**
	 * selectStockDirection sets suppressAmountReset so that the next refreshStockSelection keeps
	 * the amount it wrote; that pass clears the flag again. While both flags are set,
	 * resetDirection leaves tradeDirection alone.
	 */
	protected boolean refreshPending = false, suppressAmountReset;	
	protected List<String> seatNumbers;
	protected String exchangeFlag=null;
	protected int pendingCount;
	/**
	 * Either the R.string.buy or R.string.sell text of the held position, "--" when both are held,
	 * or "" when none is chosen. The initial "0" is treated by refreshStockSelection the same as
	 * empty.
	 */
	protected String tradeDirection ="0";
	/**
	 * Set by setStockAndQuery so that the codeWatcher pass caused by its own text write returns
	 * early, unless priceDirty is set; codeWatcher clears it on every pass.
	 */
	protected boolean stockSelected = false;
	/**
	 * Five strings: bid 1, ask 1, getPbRatio, getTotalMarketValue, and either floor(ask 1 +
	 * priceOffset) or "0". applyCodeInfo and applyCodeText rebuild it, and
	 * keyBoardListener.getOptions hands it to the soft keyboard.
	 */
	public String[] quoteSnapshot;
	protected int pendingIndex;
	/**
	 * Price step of the contract from the code file, rounded to the stock's price digits. The 超价
	 * price type adds it to the ask and subtracts it from the bid.
	 */
	protected float priceOffset = 0;
	/**
	 * codeWatcher clears this set, and priceWatcher reclassifies the price text as manual or named
	 * only while the set is empty.
	 */
	protected HashSet<String> codeSet = new HashSet<String>();
	// holding directions keyed by contract code
	private HashMap<String, HashSet<String>> holdingsByCode = new HashMap<String, HashSet<String>>();
	FutureTradeStopLossView stopLossView;
	int directionState = 0; // 0:"", 1:"buy" , 2 : sell, 3 : --
	/**
	 * Chooses the confirm dialog in sendEntrust: type 19 when a stop-loss goes with the order,
	 * type 2 otherwise.
	 */
	boolean stopLossMode = false;
	View rootView;
	MyCodeSearchAdapter codeSearchAdapter;
	ArrayList<Stock> stockList = new ArrayList<Stock>();
	/**
	 * Set by applyCodeInfo and applyCodeText once the code file has answered for the code, and
	 * cleared after a code query is resent.
	 */
	protected boolean codeLoaded = false;
	/**
	 * Contract code taken from the code file; it is null right after a lookup fails, which is how
	 * sendEntrust knows it must park the order and query the code.
	 */
	protected String currentCode="";
	/**
	 * The five price type names. Their order in priceTypes matters, because updatePriceView,
	 * priceWatcher, sendEntrust and the type-cycling tap all refer to them by index 0 to 4.
	 */
	protected static String queuePriceType = "排队价";
	protected static String oppositePriceType = "对手价";
	protected static String marketPriceType = "市价";
	protected static String latestPriceType = "最新价";
	protected static String overPriceType = "超价";
	private ImageView selectIconOne,selectIconTwo,selectIconThree;
	protected MySoftKeyBoard softKeyBoard;
	private MySoftKeyBoard searchKeyBoard;
	MyStockSoftkeyboard stockKeyBoard;
	/**
	 * Both constructors inflate the layout and then register the dismiss receiver. That receiver
	 * stays registered until release() is called.
	 */
	public FutureTradeMiddleView(Context context) {
		super(context);
		this.context = context;
		initViews();
		registerDismissReceiver(context);
	}
	
	public FutureTradeMiddleView(Context context, AttributeSet attr) {
		super(context, attr);
		this.context = context;
		initViews();
		registerDismissReceiver(context);
	}
	
	private BroadcastReceiver dismissReceiver;

	/**
	 * Any in-app local broadcast with the action "dismissKeyBoard" closes every keyboard this
	 * panel owns, through hideKeyBoards.
	 */
	private void registerDismissReceiver(Context context) {
		IntentFilter filter = new IntentFilter();
		filter.addAction("dismissKeyBoard");
		dismissReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if ("dismissKeyBoard".equals(intent.getAction())) {
					hideKeyBoards();
				}
			}
		};
		LocalBroadcastManager.getInstance(context).registerReceiver(dismissReceiver, filter);
	}

	/**
	 * The receiver instance is kept in a field so that this same object can be unregistered; it is
	 * called only from release.
	 */
	private void unregisterDismissReceiver() {
		if (dismissReceiver != null) {
			LocalBroadcastManager.getInstance(context).unregisterReceiver(dismissReceiver);
		}
	}
	
	/**
	 * The layout is inflated into this view itself, so the findViewById calls below search the
	 * panel's own children. softKeyBoard has to exist before stopLossView receives it, and the
	 * text watchers are attached last.
	 */
	private void initViews() {
		rootView = LayoutInflater.from(getContext()).inflate(R.layout.future_trade_middle_view, this);
		stockNameEdit = (AutoCompleteTextView) findViewById(R.id.et_stock_name);
		priceEdit = (EditText) findViewById(R.id.tv_price);
		amountEdit = (EditText) findViewById(R.id.stock_amount);
		// On touch-down the search threshold goes back to 10. If the code field is empty, a fresh
		// adapter over the current stockList is installed. Returning false lets normal focus and
		// cursor handling continue.
		stockNameEdit.setOnTouchListener(new OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					resetSearchThreshold();
					if (Tool.isEmpty(stockNameEdit.getText().toString())) {
						codeSearchAdapter = new MyCodeSearchAdapter(getContext(), stockList,
								new ArrayList<String>());
						codeSearchAdapter.getFilter().filter(stockNameEdit.getText());
						stockNameEdit.setAdapter(codeSearchAdapter);
					}
				}
				return false;
			}
		});
		
		priceTypeView = (TextView) findViewById(R.id.tv_price_type);
		priceTypeView.setOnClickListener(this);
		
		
		newPriceView = (AutofitTextView) findViewById(R.id.future_new_price);
		newAmountView = (AutofitTextView) findViewById(R.id.future_new_amount);
		sellPriceView = (AutofitTextView) findViewById(R.id.future_sell_price);
		sellAmountView = (AutofitTextView) findViewById(R.id.future_sell_amount);
		buyPriceView = (AutofitTextView) findViewById(R.id.future_buy_price);
		buyAmountView = (AutofitTextView) findViewById(R.id.future_buy_amount);
		buyOpenLayout = (RelativeLayout) findViewById(R.id.future_maiduo);
		buyOpenNumView = (TextView) findViewById(R.id.future_maiduo_num);
		sellOpenLayout = (RelativeLayout) findViewById(R.id.future_maikong);
		sellOpenNumView = (TextView) findViewById(R.id.future_maikong_num);
		closeLayout = (RelativeLayout) findViewById(R.id.future_pingcang);
		closeNumView = (TextView) findViewById(R.id.future_pingcang_num);
		selectIconOne = (ImageView) findViewById(R.id.isselect);
		selectIconTwo = (ImageView) findViewById(R.id.isselect2);
		selectIconThree = (ImageView) findViewById(R.id.isselect3);
		hedgeCheckBox = (CheckBox) findViewById(R.id.istbtj);
		searchCodeButton = (ImageView) findViewById(R.id.search_code);
		
		buyOpenLayout.setOnClickListener(this);
		sellOpenLayout.setOnClickListener(this);
		closeLayout.setOnClickListener(this);
		searchCodeButton.setOnClickListener(this);
		stopLossView = (FutureTradeStopLossView) findViewById(R.id.stop_loss);
		
		// The keyboards need an Activity, so this view must be created with an Activity context,
		// or this cast throws ClassCastException.
		softKeyBoard = new MySoftKeyBoard((Activity)getContext(), 3);
		stopLossView.setSoftKeyBoard(softKeyBoard);
		stopLossView.setStockKeyBoard(stockKeyBoard);
		// Keys pressed on this keyboard are forwarded to stopLossView as its entrust price text.
		softKeyBoard.setOnKeyListener(new OnSoftKeyBoardOnKey() {
			@Override
			public void onKey(Object obj, View v) {
				stopLossView.setEntrustPrice(obj.toString());
			}
		});

		// The same is_need_stop_loss_trade flag also decides, in checkStopLossAndSubmit, whether
		// any stop-loss checks run.
		if (HsConfiguration.getInstance().getParamConfig().getBooleanConfig("is_need_stop_loss_trade")) {
			stopLossView.setVisibility(View.VISIBLE);
		} else {
			stopLossView.setVisibility(View.GONE);
		}

		softKeyBoard.setTradeKeyBoardListener(keyBoardListener);
		// This is a static flag on MySoftKeyBoard, so it applies to all of its instances, not only
		// to this panel's keyboard.
		MySoftKeyBoard.isTradeKeyBoard = true;
		amountEdit.setTag("pire");
		priceEdit.setTag("num");
		stockNameEdit.setOnClickListener(this);
		softKeyBoard.registerEditText(amountEdit);
		softKeyBoard.registerEditText(priceEdit);
		amountEdit.addTextChangedListener(amountWatcher);
		softKeyBoard.setKeyBoardType(3);

		// A threshold of 1 lets the drop-down filter after the first character.
		// selectStockDirection raises it to 10 so that writing a code into the field does not pop
		// the list up again.
		stockNameEdit.setThreshold(1);
		stockNameEdit.setDropDownHeight((Integer) (Tool.getScreenSize(context, 1.0, 0.25).get(1)));
		stockNameEdit.addTextChangedListener(codeWatcher);
		priceEdit.addTextChangedListener(priceWatcher);
		// Picking a row closes the keyboards, empties the amount and moves focus to it. It then
		// resolves the chosen text to a Stock through the adapter; a null result makes
		// setStockAndQuery clear the code and the price.
		stockNameEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				hideKeyBoards();
				amountEdit.requestFocus();
				amountEdit.setText("");
				setStockAndQuery(codeSearchAdapter.findStockByCode(stockNameEdit.getText().toString()));
			}
		});
		// The label follows the box: checked shows 投机, unchecked shows 套保. sendEntrust maps
		// checked to hedge type "0" and unchecked to "1".
		hedgeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (hedgeCheckBox.isChecked() != false) {
					hedgeCheckBox.setText("投机");
				} else {
					hedgeCheckBox.setText("套保");
				}

			}
		});
		// An adapter with no stocks is installed at start, so the field already has an adapter
		// before the first search replaces it.
		ArrayList<String> list = new ArrayList<String>();
		codeSearchAdapter = new MyCodeSearchAdapter(getContext(), new ArrayList<Stock>(),
				list);

		codeSearchAdapter.getFilter().filter(stockNameEdit.getText());
		stockNameEdit.setAdapter(codeSearchAdapter);
	}
	
	/**
	 * Reapplies every colour and background from ColorUtils and asks the stop-loss view to change
	 * its skin too. It has to be called again after each theme change, since nothing here listens
	 * for one.
	 */
	public void applyColorTheme() {
		findViewById(R.id.middle_container).setBackgroundColor(ColorUtils.getMainBackgroundColor());
		rootView.findViewById(R.id.table_layout).setBackgroundColor(ColorUtils.getTableBackgroundColor());
		findViewById(R.id.divider).setBackgroundColor(ColorUtils.getDividerColor());
		newAmountView.setTextColor(ColorUtils.getQuoteTextColor());
		sellAmountView.setTextColor(ColorUtils.getQuoteTextColor());
		buyAmountView.setTextColor(ColorUtils.getQuoteTextColor());
		((LinearLayout)findViewById(R.id.shou_ll)).setBackgroundColor(ColorUtils.getMainBackgroundColor());
		((LinearLayout)findViewById(R.id.price_ll)).setBackgroundColor(ColorUtils.getMainBackgroundColor());
		((TextView)findViewById(R.id.new_label)).setTextColor(ColorUtils.getQuoteTextColor());
		((TextView)findViewById(R.id.sell_label)).setTextColor(ColorUtils.getQuoteTextColor());
		((TextView)findViewById(R.id.buy_label)).setTextColor(ColorUtils.getQuoteTextColor());
		sellPriceView.setTextColor(ColorUtils.getQuoteTextColor());
		findViewById(R.id.buy_devider).setBackgroundColor(ColorUtils.getOpenDividerColor());
		findViewById(R.id.sell_devider).setBackgroundColor(ColorUtils.getOpenDividerColor());
		findViewById(R.id.ping_devider).setBackgroundColor(ColorUtils.getCloseDividerColor());
		buyPriceView.setTextColor(ColorUtils.getQuoteTextColor());
		newPriceView.setTextColor(ColorUtils.getQuoteTextColor());
		newAmountView.setTextColor(ColorUtils.getQuoteTextColor());
		sellAmountView.setTextColor(ColorUtils.getQuoteTextColor());
		buyAmountView.setTextColor(ColorUtils.getQuoteTextColor());
		hedgeCheckBox.setTextColor(ColorUtils.getInputTextColor());
		amountEdit.setTextColor(ColorUtils.getInputTextColor());
		priceEdit.setTextColor(ColorUtils.getInputTextColor());
		stockNameEdit.setHintTextColor(ColorUtils.getHintTextColor());
		((TextView)findViewById(R.id.tv1)).setTextColor(ColorUtils.getLabelTextColor());
		((TextView)findViewById(R.id.tv_price_type)).setTextColor(ColorUtils.getLabelTextColor());
		stockNameEdit.setTextColor(ColorUtils.getInputTextColor());
		((LinearLayout)findViewById(R.id.linear11)).setBackgroundDrawable((getResources().getDrawable(ColorUtils.getInputBackgroundResId())));
		((LinearLayout)findViewById(R.id.shou_ll)).setBackgroundDrawable(getResources().getDrawable(ColorUtils.getInputBackgroundResId()));
		((LinearLayout)findViewById(R.id.price_ll)).setBackgroundDrawable(getResources().getDrawable(ColorUtils.getInputBackgroundResId()));
		((RelativeLayout)findViewById(R.id.future_maiduo)).setBackgroundDrawable(getResources().getDrawable(ColorUtils.getBuyOpenBackgroundResId()));
		((RelativeLayout)findViewById(R.id.future_maikong)).setBackgroundDrawable(getResources().getDrawable(ColorUtils.getSellOpenBackgroundResId()));
		((RelativeLayout)findViewById(R.id.future_pingcang)).setBackgroundDrawable(getResources().getDrawable(ColorUtils.getCloseBackgroundResId()));
		buyOpenNumView.setTextColor(ColorUtils.getOpenButtonTextColor());
		sellOpenNumView.setTextColor(ColorUtils.getOpenButtonTextColor());
		closeNumView.setTextColor(ColorUtils.getCloseButtonTextColor());
		((TextView)findViewById(R.id.maikong_label)).setTextColor(ColorUtils.getOpenButtonTextColor());
		((TextView)findViewById(R.id.maiduo_label)).setTextColor(ColorUtils.getOpenButtonTextColor());
		((TextView)findViewById(R.id.pingcang_label)).setTextColor(ColorUtils.getCloseButtonTextColor());
		stockNameEdit.setDropDownBackgroundDrawable(getResources().getDrawable(ColorUtils.getDropDownBackgroundResId()));
		searchCodeButton.setImageDrawable(getResources().getDrawable(ColorUtils.getSearchIconResId()));
		stopLossView.changeSkin();
		if(stockKeyBoard != null){
			stockKeyBoard.refreshSkin();
		}
	}
	
	/**
	 * State of the price field. priceDirty marks a price that selectStockDirection wrote.
	 * priceSetFlag and manualFlag track typed input through priceWatcher. loadCodeState and
	 * delayHandler message 1991 clear the first two.
	 */
	boolean priceSetFlag = false;
	protected boolean priceDirty = false;
	protected boolean manualFlag = false;
	/**
	 * Index 0 is 排队价, 1 is 对手价, 2 is 市价, 3 is 最新价 and 4 is 超价.
	 */
	protected String[] priceTypes = new String[] { queuePriceType, oppositePriceType, marketPriceType, latestPriceType, overPriceType };
	
	/**
	 * Picks the position direction for newcode from holdingsByCode and passes it, with amount "1",
	 * to selectStockDirection. With source 0 the code itself is passed, so the field and direction
	 * get updated. Any other source passes "", so selectStockDirection only resets the amount and
	 * the stop-loss.
	 */
	public void loadCodeState(String newcode,int source) {
		priceSetFlag = false;
		priceDirty = false;
		
		TradeQuery tradeQuery = middleListener.getTradeQuery();
		// With no TradeQuery from the host, the direction falls back to "" and the method returns
		// before the keyboard's price data is cleared.
		if (tradeQuery == null) {
			directionState = 0;
			if ( source == 0 )
				this.selectStockDirection(newcode, "", "1");
			else
				this.selectStockDirection("", "", "1");
			
			return;
		}
		// Keys of holdingsByCode are upper-case codes. A missing key and an empty set take the
		// same branch, which keeps the current tradeDirection.
		HashSet<String> dirs = holdingsByCode.get(newcode.toUpperCase());
		Iterator<String> itt = null;
		String sessionHasDir = null;
		if (dirs != null && dirs.size() > 0) {
			// When both directions are held, nothing can be picked automatically. tradeDirection
			// becomes "--" with state 3, and the close button later asks the user to pick from the
			// holdings list.
			if (dirs.size() == 2) {
				directionState = 3;
				tradeDirection = "--";
				if ( source == 0 )
					this.selectStockDirection(newcode, tradeDirection, "1");
				else
					this.selectStockDirection("", tradeDirection, "1");
			} else {
				itt = dirs.iterator();
				if (itt.hasNext()) {
					sessionHasDir = itt.next();
				}
				// The entry is compared with the resource texts for buy and sell, so
				// holdingsByCode must hold exactly those strings. An entry that matches neither
				// leaves tradeDirection and directionState unchanged.
				String buyTip = getContext().getResources().getString(R.string.buy);
				String sellTip = getContext().getResources().getString(R.string.sell);
				if (sessionHasDir.equals(buyTip)) {
					tradeDirection = buyTip;
					directionState = 1;
				} else if (sessionHasDir.equals(sellTip)) {
					tradeDirection = sellTip;
					directionState = 2;
				}
				if ( source == 0 )
					this.selectStockDirection(newcode, tradeDirection, "1");
				else
					this.selectStockDirection("", tradeDirection, "1");
			}
		} else {
			if ( source == 0 )
				this.selectStockDirection(newcode, tradeDirection, "1");
		}
		
		// Clears the keyboard's price data while keeping the current quoteSnapshot, so its price
		// shortcuts no longer show stale figures for the previous code.
		softKeyBoard.setPriceData(null,quoteSnapshot, 0,0,0,0);
	}
	
	/**
	 * Any exception here, for example when the context is not an AbstractBaseActivity, is
	 * swallowed, so callers can use it without checking first.
	 */
	final void dismissProgress(){
		try{
			((AbstractBaseActivity)getContext()).dismissProgressDialog();
		}catch(Exception e){}
	}

	/**
	 * Rewinds the query and walks it until the first row whose contract_code exactly equals the
	 * typed text, leaving the cursor on that row or after the last one. Nothing is returned or
	 * changed besides the cursor.
	 */
	private void checkDuplicateContract(TradeQuery query) {
		if (query.getRecordCount() <= 0 || stock == null) {
			return;
		}
		query.reset();
		String currentSearchText = stockNameEdit.getText().toString();
		for (int p = 0; p < query.getRecordCount(); p++) {
			query.moveToNext();
			if (query.getString("contract_code").equals(currentSearchText)) {
				break;
			}
		}
	}
	
	/**
	 * Resolves the typed text to a Stock through the current adapter and keeps the old stock when
	 * there is no match. A non-futures code is refused with a toast, the price fields are reset
	 * and stock becomes null. A futures code gets a direction when none is chosen, a realtime
	 * query and a fresh auto-push registration.
	 */
	public void refreshStockSelection() {
		if (this.stockNameEdit.getAdapter() != null) {
			Stock findStock = ((MyCodeSearchAdapter) this.stockNameEdit.getAdapter())
					.findStockByCode(this.stockNameEdit.getText().toString());
			if (findStock != null) {
				this.stock = findStock;
			}
		}
		if (this.stock != null) {
			if (!Tool.isFuture(stock.getStockTypeCode())) {
				TradeTools.showToast("非期货代码,请重新输入!");
				resetPriceFields();
				closeNumView.setText("无仓位");
				closeLayout.setClickable(false);
				stock = null;
				return;
			}
			// Clearing exchangeFlag makes sendEntrust and the close button look it up again from
			// the code file through applyCodeText, so a flag left over from the previous contract
			// is never reused.
			exchangeFlag = null;
			if ("0".equals(tradeDirection) || "--".equals(tradeDirection) || Tool.isEmpty(tradeDirection)) {
				this.loadCodeState(stock.getCode().toUpperCase(),0/*0：选择期货 1：选择持仓*/);
			}
			H5DataCenter.getInstance().queryRealtime(stock, h5Handler, null);
			restartAutoPush();
			// suppressAmountReset is used up here: one refresh keeps the amount
			// selectStockDirection wrote, and every later refresh resets it to "1".
			if (!suppressAmountReset) {
				amountEdit.setText("1");
			} else {
				suppressAmountReset = false;
			}
		}
	}
	
	public Stock getStock() {
		return stock;
	}
	
	/**
	 * Walks every row by index and takes the first whose contract_code equals the normalized code,
	 * ignoring case, and whose entrust_bs exactly equals direction. If the loop ends without a
	 * match, both amounts drop to 0. A null TradeQuery leaves both amounts unchanged.
	 */
	private void loadPositionAmounts(String code, String direction) {
		String reqcode = Tool.normalizeCode(code.toUpperCase());
		TradeQuery query = middleListener.getTradeQuery();
		if (query != null) {
			int i = 0;
			for (; i < query.getRecordCount(); i++) {
				query.setRowIndex(i);
				String contractCode = query.getString("contract_code");
				String bs = query.getString("entrust_bs");
				if (reqcode != null && reqcode.equalsIgnoreCase(contractCode) && bs.equals(direction)) {
					try {
						todayOpenAmount = Integer.parseInt(query.getString("today_open_amount"));
					} catch (Exception e) {
						todayOpenAmount = 0;
					}
					try {
						enableAmount = Integer.parseInt(query.getString("enable_amount"));
					} catch (Exception e) {
						enableAmount = 0;
					}
					return;
				}
			}
			if (i == query.getRecordCount()) {
				todayOpenAmount = 0;
				enableAmount = 0;
			}
		}
	}
	
	/**
	 * Receives the replies to RequestAPI calls. A CodeMessage reply is applied, and any order
	 * parked under its request id in msg.arg1 is resent. A TradeQuery reply only moves the query
	 * cursor. Everything is dropped after release().
	 */
	@SuppressLint("HandlerLeak")
	HsHandler requestHandler = new HsHandler() {
		@Override
		public void handleMessage(Message msg) {
			if (detached) {
				return;
			}
			if (msg.obj instanceof CodeMessage) {
				dismissProgress();
				applyCodeInfo((CodeMessage) msg.obj);
				// remove, not get, so a parked order is resent at most once even if the same id
				// answers again.
				TradeSendMsg sendMsg = pendingMsgMap.remove(msg.arg1);
				if (sendMsg != null) {
					sendEntrust(sendMsg.type, sendMsg.extra, sendMsg.name, sendMsg.value);
				}
			} else if (msg.obj instanceof TradeQuery) {
				checkDuplicateContract((TradeQuery) msg.obj);
			}
		}

		// handleMessage above handles every reply itself, so the base dispatch is not used.
		@Override
		public void handleResponseMessage(Message msg) {
		}

		// Closes the 代码查询中 progress dialog that sendEntrust opens while it waits for a code query.
		@Override
		public void onHandleComplete() {
			dismissProgress();
		}
	};
	
	/**
	 * Each edit of the code field drives the search. Empty text clears the quote, stock and amount
	 * and closes the keyboards. Text equal to lastSearchText is ignored. Otherwise the fields are
	 * reset, and from two characters on, the code file is searched, the drop-down is shown, and a
	 * whole code is taken as the selection.
	 */
	TextViewWatcher codeWatcher = new TextViewWatcher(10, -1) {
		@Override
		public void afterTextChanged(Editable s) {
			super.afterTextChanged(s);
			String text = stockNameEdit.getText().toString();
			currentCode = text;
			middleListener.setLoading(false);
			// This is the pass caused by setStockAndQuery writing the code itself, so no search
			// runs; the flag is used up either way.
			if (stockSelected && !priceDirty) {
				stockSelected = false;
				return;
			}
			stockSelected = false;
			if (Tool.isEmpty(text)) {
				if (searchKeyBoard != null && searchKeyBoard.isShowing()) {
					searchKeyBoard.dismiss();
				}
				dismissProgress();
				resetPriceFields();
				stock = null;
				amountEdit.setText("");
				hideKeyBoards();
				// Back to a threshold of 1 so that the next character typed into the empty field
				// starts filtering again.
				stockNameEdit.setThreshold(1);
				return;
			} else if (text.equals(lastSearchText)) {
				return;
			}
			resetPriceFields();
			// The search is done in upper case and lastSearchText stores the upper-case form,
			// matching the upper-case keys of the code file and of holdingsByCode.
			text = text.toUpperCase();
			codeSet.clear();
			lastSearchText = text;
			TradeQuery query = middleListener.getTradeQuery();
			if (query != null) {
				checkDuplicateContract(query);
			}
			// One character only resets the price fields. For example "R" finds nothing, while
			// "RB2410" can be matched against the code file.
			if (text.length() >= 2) {
				// the contract typed, from the code file: offered in the list and, once whole, taken and quoted
				fillTypedContract(text, stockList);
				codeSearchAdapter = new MyCodeSearchAdapter(getContext(), stockList, new ArrayList<String>());
				stockNameEdit.setAdapter(codeSearchAdapter);
				codeSearchAdapter.getFilter().filter(text);
				stockNameEdit.showDropDown();
				// stockList is non-empty only when fillTypedContract found a whole code, so a
				// partial code such as "RB24" never changes the stock.
				if (!stockList.isEmpty()) {
					refreshStockSelection();
				}
			}
		}
	};
	
	/** The list holds the contract the code file gives for a whole typed code (upper case), or nothing. */
	static void fillTypedContract(String text, List<Stock> list) {
		// The list is cleared first, so a failed lookup leaves it empty rather than still holding
		// the previous contract.
		list.clear();
		CodeMessage typed = Tool.getCodeMessage(text);
		// The text has to end in at least three digits and the code file must know it with a code
		// type. For example "RB2410" passes the pattern, while "RB24" ends in only two digits and
		// adds nothing.
		if (typed != null && text.matches(".*\\d{3,4}") && !Tool.isTrimEmpty(typed.getCodeType())) {
			Stock found = new Stock();
			found.setCodeAndType(typed.getContractCode(), typed.getCodeType());
			list.add(found);
		}
	}

	/**
	 * Decides whether the price field holds a price the user typed (manualFlag) or a named price
	 * type. Emptying the field clears all three flags. While codeSet is empty, the last test
	 * decides: text containing any type name such as 市价 is named, and any other text such as
	 * "3650" counts as manual.
	 */
	TextViewWatcher priceWatcher = new TextViewWatcher(10, -1) {

		@Override
		public void afterTextChanged(Editable s) {
			super.afterTextChanged(s);
			if (priceEdit.getText() != null && !Tool.isEmpty(priceEdit.getText().toString()) && !priceSetFlag && !priceDirty) {
				priceSetFlag = true;
				manualFlag = true;
			}

			if (Tool.isEmpty(priceEdit.getText().toString())) {
				priceDirty = false;
				priceSetFlag = false;
				manualFlag = false;
			}

			if (priceEdit.getText() == null || Tool.isEmpty(priceEdit.getText().toString())
					|| priceTypes[1].equals(priceEdit.getText().toString())) {
				manualFlag = false;
			}

			String text = priceEdit.getText().toString();

			if ((codeSet == null || codeSet.size() == 0) && !Tool.isEmpty(text)) {
				if (text.contains(priceTypes[0]) || text.contains(priceTypes[1]) || text.contains(priceTypes[2])
						|| text.contains(priceTypes[3]) || text.contains(priceTypes[4])) {
					manualFlag = false;
				} else {
					manualFlag = true;
				}
			}
		}
	};
	/**
	 * Keeps the amount a whole number. Text that does not parse as an int, such as "12a" or a
	 * number above Integer.MAX_VALUE, is replaced with "1". That write fires the watcher again,
	 * and "1" then parses.
	 */
	private TextWatcher amountWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			try {
				if (s.length() > 0) {
					Integer.parseInt(s.toString());
				}
			} catch (NumberFormatException e) {
				amountEdit.setText("1");
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	
	/**
	 * Checks the tap before anything is sent. An empty direction means a close with no held side,
	 * so the user is asked to pick one. The code must be non-empty after normalizing. The price
	 * must be either a named type or a positive number. The amount must be a non-zero int. Only
	 * then does checkStopLossAndSubmit run.
	 */
	protected void submitOrder(String direction, String openClose) {
		if ("".equals(direction)) {
			FutureTradeDialog.getInstance().init(getContext(), 18, "请先在持仓列表中选择要平仓的合约");
			FutureTradeDialog.getInstance().show();
			return;
		}
		String newcode = Tool.normalizeCode(stockNameEdit.getText().toString());
		if (TextUtils.isEmpty(newcode)) {
			TradeTools.showResToast(R.string.codeisforbidden);
			return;
		} else {
			if (codeLoaded && TextUtils.isEmpty(newcode)) {
				TradeTools.showResToast(R.string.codebackisnull);
				RequestAPI.queryCode(stock.getCode(), requestHandler);
				codeLoaded = false;
				return;
			} else if (!codeLoaded && TextUtils.isEmpty(newcode)) {
				TradeTools.showResToast(R.string.codeisforbidden);
				return;
			}
		}
		String price = priceEdit.getText().toString();
		if (TextUtils.isEmpty(price)) {
			TradeTools.showResToast(R.string.priceisnull);
			return;
		} else {
			boolean isException = false;
			try {
				// Text containing 价 is a named price type and is allowed through; sendEntrust
				// later swaps it for the button price. A number must be above 0, so "0" and "-5"
				// fail and "abc" fails by NumberFormatException.
				if (!price.contains("价") && Double.parseDouble(price) <= 0) {
					isException = true;
				}
			} catch (NumberFormatException e) {
				isException = true;
			}
			if (isException) {
				TradeTools.showResToast(R.string.priceisnull);
				return;
			}
		}
		String amount = amountEdit.getText().toString();
		// An empty amount only shows a toast; the method then ends because no other branch runs.
		if (TextUtils.isEmpty(amount)) {
			TradeTools.showResToast(R.string.amountisnull);
		} else {
			try {
				int amountnum = Integer.parseInt(amount);
				if (amountnum == 0) {
					TradeTools.showResToast(R.string.amountiszero);
					return;
				} else {
					// Closing more than the usable amount asks first. For example, with
					// enableAmount 3 and an amount of 5, the dialog appears and only its confirm
					// button continues. An open order skips this comparison.
					if(amountnum > enableAmount && "平仓".equals(openClose)){
						FutureTradeDialog.getInstance().init(getContext(), 18, "平仓数量超出可用数量,是否继续?");
						FutureTradeDialog.getInstance().show();
						FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								checkStopLossAndSubmit(amount, newcode, direction, openClose);
							}
						});
					} else {
						checkStopLossAndSubmit(amount, newcode, direction, openClose);
					}
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
				TradeTools.showResToast(R.string.amountiserror);
				return;
			}
		}
	}

	/**
	 * With the stop-loss feature off, the order goes out plainly. With it on, an empty stop-loss
	 * means no trigger price and an entrust text of 对手价. Options can never carry a stop-loss. A
	 * close with a stop-loss filled in asks to continue without it. An open order either shows the
	 * one-time setup tip or validates the stop-loss fields and then sends with stopLossMode on.
	 */
	private void checkStopLossAndSubmit(String amount, String newcode, String direction, String openClose) {
		boolean islossopen = HsConfiguration.getInstance().getParamConfig().getBooleanConfig("is_need_stop_loss_trade");
		boolean clickTips = HsConfiguration.getInstance().getRuntimeConfig().getBoolean("is_click_stoploss_tips");
		if (islossopen) {
			// For option codes, a filled-in stop-loss only shows a notice; the order is not sent
			// on this tap.
			if (stock != null && Tool.isOption(stock.getStockTypeCode())) {
				if (Tool.isEmpty(stopLossView.getTriggerPrice()) && "对手价".equals(stopLossView.getEntrustText())) {
					stopLossMode = false;
					sendEntrust(amount, newcode, direction, openClose);
				} else {
					TipsDialog.getInstance().prepare(HsActivityManager.getInstance().getCurrentActivity());
					TipsDialog.getInstance().setConfirmButtonText("确定");
					TipsDialog.getInstance().setTipsText("              \u671f\u6743\u6682\u4e0d\u652f\u6301\u5f00\u4ed3\u6b62\u635f\u8bbe\u7f6e          ");
					TipsDialog.getInstance().setupTipsLayout();
					TipsDialog.getInstance().show();
					TipsDialog.getInstance().setOnConfirmListener(new OnClickListener(){
						@Override
						public void onClick(View v) {
							TipsDialog.getInstance().dismiss();
						}});
				}
				return;
			} else if ("平仓".equals(openClose)) {
				if (Tool.isEmpty(stopLossView.getTriggerPrice()) && "对手价".equals(stopLossView.getEntrustText())) {
					stopLossMode = false;
					sendEntrust(amount, newcode, direction, openClose);
				} else {
					TipsDialog.getInstance().prepare(HsActivityManager.getInstance().getCurrentActivity());
					TipsDialog.getInstance().setTipsText(getContext().getResources().getString(R.string.stop_loss_not_pc));
					TipsDialog.getInstance().setConfirmButtonText("继续");
					TipsDialog.getInstance().setCancelButtonText("取消");
					// The dialog cannot be cancelled by touching outside or pressing back, so the
					// user has to choose 继续, which sends without a stop-loss, or 取消.
					TipsDialog.getInstance().setCancelable(false);
					TipsDialog.getInstance().setOnConfirmListener(new OnClickListener(){
						@Override
						public void onClick(View v) {
							stopLossMode = false;
							sendEntrust(amount, newcode, direction, openClose);
							TipsDialog.getInstance().dismiss();
						}});
					TipsDialog.getInstance().setupTitleLayout();
					TipsDialog.getInstance().show();
				}
				return;
			} else {
				// While the runtime flag is_click_stoploss_tips is set, an open order with an
				// empty stop-loss shows a tip instead of being sent. Confirming the tip clears the
				// flag for good and expands the stop-loss panel, so the next tap is sent.
				if (clickTips && Tool.isEmpty(stopLossView.getTriggerPrice()) && "对手价".equals(stopLossView.getEntrustText())) {
					TipsDialog.getInstance().prepare(HsActivityManager.getInstance().getCurrentActivity());
					TipsDialog.getInstance().setTipsText(HsActivityManager.getInstance().getCurrentActivity().getResources().getString(R.string.stop_loss_tips1));
					TipsDialog.getInstance().setConfirmButtonText("立即设置");
					TipsDialog.getInstance().setupTitleLayout();
					TipsDialog.getInstance().setOnConfirmListener(new OnClickListener(){
						@Override
						public void onClick(View v) {
							HsConfiguration.getInstance().getRuntimeConfig().setBoolean("is_click_stoploss_tips", false);
							stopLossView.resetExpanded();
							TipsDialog.getInstance().dismiss();
						}});
					
					TipsDialog.getInstance().show();
					return;
				} else {
					if (Tool.isEmpty(stopLossView.getTriggerPrice()) && "对手价".equals(stopLossView.getEntrustText())) {
						stopLossMode = false;
						sendEntrust(amount, newcode, direction, openClose);
						return;
					} else {
						// Each test below returns after its toast. The trigger price has to be
						// numeric and not 0. The entrust price has to be numeric or a named type
						// containing 价, and not 0 when it is numeric.
						if (!Tool.isNumber(stopLossView.getTriggerPrice())) {
							TradeTools.showToast("触发价不符合规则");
							return;
						} else {
							if (Double.parseDouble(stopLossView.getTriggerPrice()) == 0) {
								TradeTools.showToast("触发价必须大于0");
								return;
							} else {
								if ((!Tool.isNumber(stopLossView.getEntrustPrice()))
										&& !stopLossView.getEntrustPrice().contains("价")) {
									TradeTools.showToast("委托价不符合规则");
									return;
								} else {
									if (Tool.isNumber(stopLossView.getEntrustPrice())
											&& Double.parseDouble(stopLossView.getEntrustPrice()) == 0) {
										TradeTools.showToast("委托价必须大于0");
										return;
									} else {
										if (checkTriggerPrice(direction)) {
											stopLossMode = true;
											sendEntrust(amount, newcode, direction, openClose);
											return;
										}
									}
								}

							}
						}
					}
				}
			}
		} else {
			stopLossMode = false;
			sendEntrust(amount, newcode, direction, openClose);
			return;
		}
	}

	/**
	 * Checks the trigger price against the market in two steps. First it must lie on the stop side
	 * of the last price: below it for 买入, above it for 卖出. For example, with a last price of 3650
	 * a buy trigger of 3600 gives an offset of -50 and passes. Any other direction fails this step
	 * and shows a tip.
	 */
	private boolean checkTriggerPrice(String direction) {
		boolean check1Good = false;
		// realtime is set only by updateRealtime. If no quote has arrived yet, the order is held back.
		if (realtime == null) {
			TradeTools.showToast("行情数据未返回,请稍后再试");
			return false;
		}
		double offset = Double.parseDouble(stopLossView.getTriggerPrice()) - realtime.getLastPrice();
		if ("买入".equals(direction)) {
			if (offset < 0) {
				check1Good = true; 
			}
		} else if ("卖出".equals(direction)) {
			if (offset > 0) {
				check1Good = true;
			}
		}
		if (!check1Good) {
			TipsDialog.getInstance().prepare(HsActivityManager.getInstance().getCurrentActivity());
			TipsDialog.getInstance().setConfirmButtonText("确定");
			TipsDialog.getInstance().setTipsText(getContext().getResources().getString(R.string.trigger_price_tips));
			TipsDialog.getInstance().setupTipsLayout();
			TipsDialog.getInstance().show();
			return false;
		}
		
		// Second, the trigger must not reach the price on the order's own button. Buy triggers
		// must be below the buy-open price and sell triggers above the sell-open price. For
		// example, a buy button of 3652 and a trigger of 3600 pass. The button text is parsed with
		// parseDouble, so it must hold a number here.
		boolean check2Good = false;
		if ("买入".equals(direction)) {
			if (Double.parseDouble(stopLossView.getTriggerPrice()) >= Double.parseDouble(this.buyOpenNumView.getText().toString())) {
				check2Good = true;
			}
		} else if ("卖出".equals(direction)) {
			if (Double.parseDouble(stopLossView.getTriggerPrice()) <= Double.parseDouble(this.sellOpenNumView.getText().toString())) {
				check2Good = true;
			}
		}
		if (check2Good) {
			TipsDialog.getInstance().prepare(HsActivityManager.getInstance().getCurrentActivity());
			TipsDialog.getInstance().setConfirmButtonText("确定");
			TipsDialog.getInstance().setTipsText(getContext().getResources().getString(R.string.trigger_price_tips2));
			TipsDialog.getInstance().setupTipsLayout();
			TipsDialog.getInstance().show();
			return false;
		}
		return true;
	}
	
	/**
	 * closeAll makes a close order skip both the confirm dialog and the close-today cap.
	 * amountCapped records that the close-today cap cut the amount.
	 */
	protected boolean amountCapped = false;
	protected boolean closeAll = false;
	/**
	 * Builds the order packet and hands it to the confirm dialog or sends it. The steps run in
	 * this order: resolve the price, make sure the exchange and contract are known (parking the
	 * order if not), fill in the packet fields, pick account and seat, fill the dialog map, apply
	 * the close-today rule, hand the stop-loss data over, then send.
	 */
	final void sendEntrust(String amount, String stockCode, String direction, String openClose) {

		String newcode = stockCode;
		if (Tool.isEmptyText((CharSequence) newcode)) {
			newcode = stockNameEdit.getText().toString().toUpperCase();
		}
		String price = priceEdit.getText().toString();
		if (TextUtils.isEmpty(price)) {
			TradeTools.showResToast(R.string.priceisnull);
			return;
		} else if (!Tool.isNumber(price)) {
			// A named price type (对手价 ...) goes at the button price of the chosen side, which
			// updatePriceView filled in; a typed or picked price goes as it is.
			if ("开仓".equals(openClose)) {
				if ("买入".equals(direction)) {
					price = buyOpenNumView.getText().toString();
				} else if ("卖出".equals(direction)) {
					price = sellOpenNumView.getText().toString();
				}
			} else if ("平仓".equals(openClose)) {
				price = closeNumView.getText().toString();
			}
		}
		FutsEntrustConfirmPacket futsEntrustPacket = new FutsEntrustConfirmPacket();
		// opposite_flag is always "0" for orders built here.
		futsEntrustPacket.setString("opposite_flag", "0");

		// Without an exchange flag, it and currentCode are loaded from the code file; a miss
		// leaves currentCode null for the check below.
		if (exchangeFlag == null || "".equals(exchangeFlag)) {
			applyCodeText(stockNameEdit.getText().toString());
		}
		// currentCode is null only after applyCodeInfo or applyCodeText failed to find the code.
		// The order is then parked in pendingMsgMap, and requestHandler resumes it once the code
		// query answers with the contract.
		if (currentCode == null) {
			// As a second attempt, the CodeMessage cached under the raw text is tried. A null
			// entry leaves currentCode null, which parks the order.
			CodeMessage model = codeMessageMap.get(stockNameEdit.getText().toString());
			applyCodeInfo(model);
			if (TextUtils.isEmpty(currentCode)) {
				// keep the order until the code query returns
				TradeSendMsg msg = new TradeSendMsg();
				msg.name = direction;
				msg.value = openClose;
				msg.type = amount;
				msg.extra = newcode;
				((AbstractBaseActivity) context).showProgressDialog("代码查询中");
				int handlerId = RequestAPI.queryCode(stockNameEdit.getText().toString(), requestHandler);
				// The request id from queryCode is the key, and requestHandler finds the order
				// again through msg.arg1 when the reply arrives.
				pendingMsgMap.put(handlerId, msg);
				HsConfiguration.getInstance().getCodeFileConfig().reload();
				return;
			}

		}
		// If the exchange is still unknown after every lookup, nothing is sent and the user gets a
		// toast.
		if (Tool.isEmpty(exchangeFlag)) {
			TradeTools.showToast("交易所标志异常");
			return;
		}
		exchangeFlag = Tool.normalizeExchangeType(exchangeFlag);
		// A market order on exchanges other than F3 and F5 carries entrust_prop F1 and
		// time_condition 3; for F4, the branch further down replaces entrust_prop with FG.
		if (priceEdit.getText().toString().equals(priceTypes[2])
				&& !"F3".equals(this.exchangeFlag) && !"F5".equals(this.exchangeFlag)) {
			futsEntrustPacket.setString("entrust_prop", "F1");
			futsEntrustPacket.setString("time_condition", "3");
		}
		currentCode = stockNameEdit.getText().toString();
		currentCode = Tool.normalizeCode(currentCode);
		CodeMessage codeMessage = Tool.getCodeMessage(currentCode);
		// Uses the code file's own contract code when it knows the code. Otherwise the code goes
		// out in upper case, except on F2, F3 and F5, where it goes in lower case.
		// queryEntrustPrice applies the same rule.
		if (codeMessage != null) {
			futsEntrustPacket.setContractCode(codeMessage.getCode());
		} else if (!"F3".equals(this.exchangeFlag) && !"F2".equals(this.exchangeFlag) && !"F5".equals(this.exchangeFlag)) {
			futsEntrustPacket.setContractCode(currentCode.toUpperCase());
		} else {
			futsEntrustPacket.setContractCode(currentCode.toLowerCase());
		}
		// The direction text becomes entrust_bs "1" or "2" and the open or close text becomes
		// futures_direction "1" or "2"; see toEntrustBs and toOffsetFlag.
		futsEntrustPacket.setEntrustBs(toEntrustBs(direction));
		futsEntrustPacket.setFuturesDirection(toOffsetFlag(openClose));
		if (hedgeCheckBox.isChecked()) {
			futsEntrustPacket.setHedgeType("0");
		} else {
			futsEntrustPacket.setHedgeType("1");
		}
		futsEntrustPacket.setEntrustAmount(amount);
		// A market order outside F3 and F5 is sent at price "0", with any named type having
		// already been swapped for a button price above.
		if (priceEdit.getText().toString().equals(priceTypes[2])
				&& !"F3".equals(this.exchangeFlag) && !"F5".equals(this.exchangeFlag)) {
			futsEntrustPacket.setFutuEntrustPrice("0");
			if ("F4".equals(this.exchangeFlag)) {
				futsEntrustPacket.setString("entrust_prop", "FG");
			}
			futsEntrustPacket.setString("time_condition", "3");
		} else {
			futsEntrustPacket.setFutuEntrustPrice(price);
		}
		// A market order on F3 or F5 carries a real price instead: getPbRatio of the last quote
		// for a buy and getTotalMarketValue for a sell. These are the same two figures
		// updatePriceView shows for 市价.
		if ((priceEdit.getText().toString().equals(priceTypes[2]))
				&& ("F3".equals(this.exchangeFlag) || "F5".equals(this.exchangeFlag))) {
			if ("买入".equals(direction)) {
				futsEntrustPacket.setFutuEntrustPrice("" + realtime.getPbRatio());
			} else if ("卖出".equals(direction)) {
				futsEntrustPacket.setFutuEntrustPrice("" + realtime.getTotalMarketValue());
			}
		}

		// Takes the account list for this exchange from the session. If the session has no account
		// map, seatNumbers keeps whatever value it last held.
		if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getExchangeAccountMap() != null) {
			futsEntrustPacket.setFutuExchType(exchangeFlag);
			seatNumbers = (List<String>) HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getExchangeAccountMap().get(exchangeFlag);
		}

		String seatno = null;
		// With no accounts known, a refresh of the trade accounts is started and the order goes on
		// without a futures account.
		if (seatNumbers == null) {
			TradeAccountUtils.refreshAccounts((TradeAccountUtils.ICompletedNotification) null);
		} else {
			seatno = seatNumbers.get(0); 
			futsEntrustPacket.setFuturesAccount(seatno);
		}

		List<Session.SeatModel> sessionSeats = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession()
				.getSeatList(exchangeFlag);
		// A seat number is set only when the session lists exactly one seat for the exchange.
		if (sessionSeats != null && sessionSeats.size() == 1) {
			futsEntrustPacket.setSeatNo(sessionSeats.get(0).getSeatNo());
		}
		Map<String, String> map = new HashMap<String, String>();

		// resetPriceFields empties stockName, so after most code changes the dialog shows the
		// upper-case code as the name.
		if (Tool.isEmpty(stockName)) {
			stockName = newcode.toUpperCase();
		}
		map.put("stockname", stockName);
		map.put("stockcode", Tool.formatStockCode(newcode));
		map.put("entrustPrice", price);
		map.put("amount", amount);
		map.put("buyorsell", direction);
		map.put("openorclose", openClose);
		if (hedgeCheckBox.isChecked()) {
			map.put("istbtj", "投机");
		} else {
			map.put("istbtj", "套保");
		}
		map.put("triggerprice", stopLossView.getTriggerPrice());
		map.put("stoplossprice", stopLossView.getEntrustPrice());
		map.put("tradedate", "当前交易日有效");
		// A close on F3 or F5 while positions opened today exist becomes a close-today with
		// futures_direction "4". Its amount is capped at todayOpenAmount. For example, with 2
		// opened today and 5 typed, the packet carries 2 and amountCapped is set, while the dialog
		// map keeps the typed 5.
		if (("F3".equals(exchangeFlag) || "F5".equals(exchangeFlag)) 
				&& todayOpenAmount > 0 && "平仓".equals(openClose)
				&& !closeAll) {
			closeAmount = Integer.parseInt(amount);
			
			if (closeAmount > todayOpenAmount) {
				futsEntrustPacket.setEntrustAmount("" + todayOpenAmount);
				amountCapped = true;
			} 
			map.put("openorclose", "平今");
			futsEntrustPacket.setFuturesDirection("4"); 
		}
//=======================为止损失做铺垫==============================================
		HashMap<String, String> params = new HashMap<String, String>();		
		params.put("cost_price", price);//参考价     
		params.put("futu_entrust_price", price);//委托价    
		params.put("amount", amount);//委托数量    
		params.put("entrust_amount", seatno);
		params.put("price", stopLossView.getTriggerPrice());//触发价
		params.put("entrust_bs", futsEntrustPacket.getString("entrust_bs"));//买卖方向        
		params.put("futures_direction", futsEntrustPacket.getString("futures_direction"));//开平方向    
		
		// bull_or_bear is derived from the packet's side: entrust_bs "1" gives "1" and "2" gives
		// "0".
		if(futsEntrustPacket.getString("entrust_bs").equals("1")){
			params.put("bull_or_bear", "1");
		}else if(futsEntrustPacket.getString("entrust_bs").equals("2")){
			params.put("bull_or_bear", "0");
		}
		
		// Close and close-today orders add their liquidation type to the session's PingCangMap:
		// "0" for the buy side and "1" for the sell side. A code that already has an entry gets
		// the digit appended, so "0" followed by a sell close becomes "01".
		if(futsEntrustPacket.getString("futures_direction").equals("2") || futsEntrustPacket.getString("futures_direction").equals("4")){  //判断是平仓还是平今
			String is_contract_liq_type = "1";
			if(futsEntrustPacket.getString("entrust_bs").equals("1")){
				is_contract_liq_type = "0";
			}else if(futsEntrustPacket.getString("entrust_bs").equals("2")){
				is_contract_liq_type = "1";
			}
			//------------------------缓存平仓的持仓------------
			HashMap<String,PingCangModel> pingcanScarchmap = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getPingCangMap();
	    	if(pingcanScarchmap.get(currentCode.toUpperCase()) == null){
	    		pingcanScarchmap.put(currentCode, new PingCangModel(currentCode.toUpperCase(),is_contract_liq_type));
	    	}else{
	    		PingCangModel model = pingcanScarchmap.get(currentCode.toUpperCase());
	    		model.setLiqType(model.getLiqType()+is_contract_liq_type);
	    		pingcanScarchmap.put(currentCode.toUpperCase(), model);
	    	}
		}
		// stopLossView receives these parameters before the order goes out, and DrawLineTradeUtils
		// receives the current stock.
		stopLossView.setParams(params);
		DrawLineTradeUtils.setTradeStock(stock);

		FutureTradeDialog.getInstance().setData(map);
		if (stopLossMode) {
			FutureTradeDialog.getInstance().init(getContext(), 19, "");
		} else {
			FutureTradeDialog.getInstance().init(getContext(), 2, "");
		}
		
		// A closeAll close and any order with the runtime trade_confirm flag off are sent at once.
		// Otherwise the packet is sent only from the dialog's confirm button, which replaces any
		// earlier click listener.
		if (closeAll && "平仓".equals(openClose)) {
			FutureTradeDialog.getInstance().dismiss();
			RequestAPI.sendEntrust(futsEntrustPacket, requestHandler);
		} else if (!Boolean.valueOf(HsConfiguration.getInstance().getRuntimeConfig().getBoolean("trade_confirm"))) {
			if ( FutureTradeDialog.getInstance() != null)
				FutureTradeDialog.getInstance().dismiss();
			RequestAPI.sendEntrust(futsEntrustPacket, requestHandler);
		} else {
			FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					FutureTradeDialog.getInstance().dismiss();
					RequestAPI.sendEntrust(futsEntrustPacket, requestHandler);
				}
			});
			FutureTradeDialog.getInstance().show();
		}
	}

	/**
	 * Any text containing 买 maps to "1", other non-blank text maps to "2", and null or blank text
	 * maps to "1". For example 卖出 gives "2".
	 */
	public String toEntrustBs(String direction) {
		if (direction != null && direction.trim().length() > 0) {
			if (direction.contains("买")) {
				return "1";
			} else {
				return "2";
			}
		}
		return "1";
	}

	/**
	 * Text containing 开仓 maps to "1" and text containing 平仓 maps to "2". Anything else, including
	 * null and "平今", gives "1"; sendEntrust writes "4" for close-today itself.
	 */
	public String toOffsetFlag(String openClose) {
		if (openClose != null && openClose.trim().length() > 0) {
			if (openClose.contains("开仓")) {
				return "1";
			} else if (openClose.contains("平仓")) {
				return "2";
			}
		}
		return "1";
	}
	
	/**
	 * Puts the quote cells, button prices, stock name and stop-loss panel back to their empty
	 * state while keeping the code text and the stock. The price returns to 对手价.
	 */
	public void resetPriceFields() {
		priceEdit.setText("对手价");
		 newPriceView.setText(R.string.no_data);
		 newAmountView.setText(R.string.no_data);
		 buyPriceView.setText(R.string.no_data);
		 buyAmountView.setText(R.string.no_data);
		 sellPriceView.setText(R.string.no_data);
		 sellAmountView.setText(R.string.no_data);
		 stopLossView.setStopLossValue(0);
		softKeyBoard.setPriceData(null, quoteSnapshot, priceOffset,0,0,0);
		 buyOpenNumView.setText("");
		 sellOpenNumView.setText("");
		 closeNumView.setText("");
		stockName = "";
		stopLossView.reset();
	}
	
	/**
	 * Like resetPriceFields, but it also empties the code field, which runs codeWatcher, and
	 * collapses the stop-loss panel rather than resetting it.
	 */
	public void clearAll() {
		stockNameEdit.setText("");
		 priceEdit.setText("对手价");
		 newPriceView.setText(R.string.no_data);
		 newAmountView.setText(R.string.no_data);
		 buyPriceView.setText(R.string.no_data);
		 buyAmountView.setText(R.string.no_data);
		 sellPriceView.setText(R.string.no_data);
		 sellAmountView.setText(R.string.no_data);
		 stopLossView.setStopLossValue(0);
		softKeyBoard.setPriceData(null, quoteSnapshot, priceOffset,0,0,0);
		 buyOpenNumView.setText("");
		 sellOpenNumView.setText("");
		 closeNumView.setText("");
		stockName = "";
		stopLossView.resetCollapsed();
	}
	
	/**
	 * Only the stock is restored from the bundle; no quote is requested until a refresh or a
	 * selection runs.
	 */
	public void restoreState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			stock = (Stock) savedInstanceState.get("stock_key");
		}
	}
	
	public void setStock(Stock stock) {
		this.stock = stock;
	}
	
	private boolean forceRefresh = false;
	/**
	 * Selects a stock and starts a refresh. null clears the code and price. A code already in the
	 * field, compared without case, returns early unless forceRefresh is set. Otherwise direction
	 * is cleared, loadCodeState writes the code and direction, the price returns to 对手价 and the
	 * host is told a refresh has started.
	 */
	public void setStockAndQuery(Stock stock) {
		this.stock = stock;
		stockSelected = true;
		if (stock == null) {
			this.clearCodeAndPrice();
			return;
		}
		
		if (!forceRefresh) {
			if (stockNameEdit.getText().toString().equalsIgnoreCase(stock.getCode().toUpperCase())) {
				return;
			}
		}
		
		stockChanged = true;
		tradeDirection = "";
		directionState = 0;
		this.loadCodeState(this.stock.getCode().toUpperCase(),0);
		int priceDigit = Tool.getPriceDigits(stock.getCode());
		if (Tool.isNumber(priceTypes[1])) {
			priceEdit.setText(Tool.formatPrice(priceDigit, priceTypes[1]));
		} else {
			priceEdit.setText(priceTypes[1]);
		}
		softKeyBoard.reset();
		refreshPending = true;
		middleListener.onRefreshStart();
	}
	
	/**
	 * Puts the cursor at the end of a non-empty code and focuses the field; an empty field is left
	 * alone.
	 */
	public void focusCodeInput() {
		if (stockNameEdit != null && !Tool.isEmpty(stockNameEdit.getText().toString())) {
			String text = stockNameEdit.getText().toString();
			stockNameEdit.setSelection(text.length());
			stockNameEdit.requestFocus();
		}
	}

	Realtime realtime;
	/**
	 * Derives three texts from the quote and the price type. predictedPrice goes on the buy-open
	 * button and oppositePrice on the sell-open button; the close button comes from the held
	 * direction. For example, with 超价, an ask of 3651, a bid of 3650 and a step of 1, buy shows
	 * 3652 and sell shows 3649. A price type that matches no name, such as a typed number, shows
	 * the passed strings as they are.
	 */
	public void updatePriceView(Realtime realTime, String newPriceStr, String newAmountStr, String priceType) {
		String newPredictAmount = priceType;
		String oppositePrice = "";
		String predictedPrice = "";
		int priceDigit = 0;
		if (this.stock != null) {
			// Refreshes enableAmount first, because the close button below shows 无仓位 whenever it
			// is 0.
			this.loadPositionAmounts(stock.getCode(), tradeDirection);
		}
		if (realTime != null) {
			String buy1Price = "";
			String sell1Price = "";
			if (realTime.getBuyLevels() != null && realTime.getBuyLevels().size() > 0) {
				buy1Price = ((Realtime.PriceVolumeItem) realTime.getBuyLevels().get(0)).price + "";
			}
			if (realTime.getSellLevels() != null && realTime.getSellLevels().size() > 0) {
				sell1Price = ((Realtime.PriceVolumeItem) realTime.getSellLevels().get(0)).price + "";
			}
			String newPrice = realTime.getLastPrice() + "";
			// "--" from the quote becomes "0", so the 超价 arithmetic parses and a zero price stays
			// zero there rather than having the step applied.
			if ("--".equals(buy1Price)) {
				buy1Price = "0";
			}
			if ("--".equals(sell1Price)) {
				sell1Price = "0";
			}
			if ("--".equals(newPrice)) {
				newPrice = "0";
			}
			priceDigit = Tool.getPriceDigits(realTime.getStockCode());
			if (priceType.equals(priceTypes[0])) {
				predictedPrice = Tool.formatPrice(priceDigit, buy1Price);
				oppositePrice = Tool.formatPrice(priceDigit, sell1Price);
				if (tradeDirection.equals(getContext().getResources().getString(R.string.buy))) {
					newPredictAmount = Tool.formatPrice(priceDigit, buy1Price);
				} else if (tradeDirection.equals(getContext().getResources().getString(R.string.sell))) {
					newPredictAmount = Tool.formatPrice(priceDigit, sell1Price);
				}
			} else if (priceType.equals(priceTypes[1])) {
				predictedPrice = Tool.formatPrice(priceDigit, sell1Price);
				oppositePrice = Tool.formatPrice(priceDigit, buy1Price);
				// The host receives the 对手价 pair (ask for buying, bid for selling), and the fields
				// are emptied again straight after.
				oppositeBuyPrice = predictedPrice;
				oppositeSellPrice = oppositePrice;
				middleListener.onDataUpdate(oppositeBuyPrice, oppositeSellPrice);
				oppositeBuyPrice = "";
				oppositeSellPrice = "";
				if (tradeDirection.equals(getContext().getResources().getString(R.string.buy))) {
					newPredictAmount = Tool.formatPrice(priceDigit, sell1Price);
				} else if (tradeDirection.equals(getContext().getResources().getString(R.string.sell))) {
					newPredictAmount = Tool.formatPrice(priceDigit, buy1Price);
				}
			} else if (priceType.equals(priceTypes[2])) {
				predictedPrice = Tool.formatPrice(priceDigit, realTime.getPbRatio() + "");
				oppositePrice = Tool.formatPrice(priceDigit, realTime.getTotalMarketValue() + "");
				if ("卖出".equals(tradeDirection)) {
					newPredictAmount = Tool.formatPrice(priceDigit, realTime.getPbRatio() + "");
				} else if ("买入".equals(tradeDirection)) {
					newPredictAmount = Tool.formatPrice(priceDigit, realTime.getTotalMarketValue() + "");
				}
			} else if (priceType.equals(priceTypes[3])) {
				predictedPrice = Tool.formatPrice(priceDigit, newPrice);
				oppositePrice = Tool.formatPrice(priceDigit, newPrice);
				newPredictAmount = Tool.formatPrice(priceDigit, newPrice);
			} else if(priceType.equals(priceTypes[4])){
				if(Double.valueOf(sell1Price) == 0) {
					predictedPrice = Tool.formatPrice(priceDigit, Double.valueOf(sell1Price) + "");
				}else {
					predictedPrice = Tool.formatPrice(priceDigit, (Double.valueOf(sell1Price) + priceOffset) + "");
				}

				if(Double.valueOf(buy1Price) == 0) {
					oppositePrice = Tool.formatPrice(priceDigit, Double.valueOf(buy1Price) + "");
				}else {
					oppositePrice = Tool.formatPrice(priceDigit, (Double.valueOf(buy1Price) - priceOffset) + "");
				}

				if ("卖出".equals(tradeDirection)) {
					if(Double.valueOf(buy1Price) == 0) {
						newPredictAmount = Tool.formatPrice(priceDigit, Double.valueOf(buy1Price) + "");
					}else {
						newPredictAmount = Tool.formatPrice(priceDigit, (Double.valueOf(buy1Price) - priceOffset) + "");
					}
				} else if ("买入".equals(tradeDirection)) {
					if(Double.valueOf(buy1Price) == 0) {
						newPredictAmount = Tool.formatPrice(priceDigit, Double.valueOf(sell1Price) + "");
					}else {
						newPredictAmount = Tool.formatPrice(priceDigit, (Double.valueOf(sell1Price) + priceOffset) + "");
					}
				}
			} else {
				predictedPrice = newPriceStr;
				oppositePrice = newAmountStr;
			}
		} else {
			predictedPrice = newPriceStr;
			oppositePrice = newAmountStr;
		}
		// A "--" result is shown as blank text.
		if ("--".equals(predictedPrice)) {
			predictedPrice = "";
		}
		if ("--".equals(oppositePrice)) {
			oppositePrice = "";
		}
		if ("--".equals(newPredictAmount)) {
			newPredictAmount = "";
		}
		HashSet<String> session = holdingsByCode.get(stockNameEdit.getText().toString().toUpperCase());
		// With no chosen direction and no holdings for the typed code, the close button is
		// disabled and shows 无仓位.
		if ("".equals(tradeDirection) && (session == null || session.size() == 0)) {
			newPredictAmount = "无仓位";
			closeLayout.setClickable(false);
		} else {
			closeLayout.setClickable(true);
			// Closing a held 买入 position sells, so it uses the sell-side price oppositePrice;
			// closing a held 卖出 position buys at predictedPrice.
			if ("买入".equals(tradeDirection)) {
				newPredictAmount = oppositePrice;
			} else if ("卖出".equals(tradeDirection)) {
				newPredictAmount = predictedPrice;
			}
		}

		if (Tool.isNumber(predictedPrice)) {
			buyOpenNumView.setText(Tool.formatPrice(priceDigit, predictedPrice));
		} else {
			buyOpenNumView.setText(predictedPrice);
		}

		if (Tool.isNumber(oppositePrice)) {
			sellOpenNumView.setText(Tool.formatPrice(priceDigit, oppositePrice));
		} else {
			sellOpenNumView.setText(oppositePrice);
		}

		// When holdings are known for the code, the close button follows directionState: 0
		// disables it, 1 shows the sell-side price, 2 the buy-side price, and 3 shows "--" until
		// the user picks a side.
		if (session != null) {
			switch (directionState) {
			case 0:
				closeNumView.setText("无仓位");
				closeLayout.setClickable(false);
				break;
			case 1:
				closeNumView.setText("买入");
				closeLayout.setClickable(true);
				if (Tool.isNumber(oppositePrice)) {
					closeNumView.setText(Tool.formatPrice(priceDigit, oppositePrice));
				} else {
					closeNumView.setText(oppositePrice);
				}
				break;
			case 2:
				closeNumView.setText("卖出");
				closeLayout.setClickable(true);
				if (Tool.isNumber(oppositePrice)) {
					closeNumView.setText(Tool.formatPrice(priceDigit, predictedPrice));
				} else {
					closeNumView.setText(predictedPrice);
				}
				break;
			case 3:
				closeNumView.setText("--");
				closeLayout.setClickable(true);
				break;
			}
		} else {
			// Without a holdings entry, the close price is shown only while enableAmount is
			// non-zero.
			if (Tool.isNumber(newPredictAmount)) {
				if (enableAmount == 0) {
					closeNumView.setText("无仓位");
					closeLayout.setClickable(false);
				} else {
					closeNumView.setText(Tool.formatPrice(priceDigit, newPredictAmount));
					closeLayout.setClickable(true);
				}
			} else {
				if (enableAmount == 0) {
					closeNumView.setText("无仓位");
					closeLayout.setClickable(false);
				} else {
					closeNumView.setText(newPredictAmount);
					closeLayout.setClickable(true);
				}
			}
		}
	}

	/**
	 * Only the new price of the selected stock is updated, and only when the packet carries that
	 * stock's code; the percentage change is cleared.
	 */
	public void onQuotePacket(QuoteRtdAutoPacket rtdPkg) {
		if (rtdPkg == null || rtdPkg.getData() == null) {
			return;
		}
		if (stock == null) {
			return;
		}
		if (rtdPkg.selectCode(stock.getCodeInfo())) {
			stock.setNewPrice(rtdPkg.getNewPrice());
			stock.setAnyPersent(null);
		}
	}

	/**
	 * A push for any other code is ignored, comparing without case. For the selected code, the
	 * quote fields are copied onto the stock, the view is redrawn, and applyCodeText then rebuilds
	 * the price step and quoteSnapshot from the quote just stored.
	 */
	@Override
	public void onRealtimeUpdate(Realtime realtime) {
		if (realtime == null || stock == null) {
			return;
		} else {
			if (!stock.getCode().toUpperCase().equals(realtime.getStock().getCode().toUpperCase())) {
				return;
			}
		}
		stock.setStockName(realtime.getStock().getStockName());
		stock.getmCodeInfoNew().setStockName(realtime.getStock().getStockName());
		stock.setNewPrice(realtime.getLastPrice());
		stock.setPrevClosePrice(realtime.getPrevClosePrice());
		stock.setPrevSettlementPrice(realtime.getPrevSettlementPrice());
		stock.setChiCang(realtime.getTotalCapital());
		stock.setRiZeng(realtime.getPendingOrders() + "");
		stock.setAmount(realtime.getTradeCount() + "");
		updateRealtime(realtime, false);
		this.applyCodeText(this.stockNameEdit.getText().toString().toUpperCase());
	}

	/**
	 * Stores the quote for checkTriggerPrice, applyPriceType and the snapshot builders, and passes
	 * it to stopLossView and the host. The price redraw is posted so that it runs later on the UI
	 * thread and reads the price field as it is then.
	 */
	private void updateRealtime(Realtime realtime, boolean isStockCodeChanged) {
		if (stock == null)
			return;
		stopLossView.setRealtime(realtime);
		
		middleListener.onRealtimeUpdate(realtime);

		this.realtime = realtime;
		
		this.post(new Runnable() {
			@Override
			public void run() {
				// a named price type gives its figures; a number in the field is the price shown
				updatePriceView(realtime, priceEdit.getText().toString(), priceEdit.getText().toString(), priceEdit.getText().toString());
			}
		});

		// If the code field was emptied while the quote was on its way, the quote's effects are
		// wiped and the host is told that no stock is selected.
		if (Tool.isEmpty(stockNameEdit.getText().toString())) {
			amountEdit.setText("");
			middleListener.onStockSelected((Stock) null);
			priceEdit.setText("对手价");
			resetPriceFields();
		}
	}

	/**
	 * Returns a new list with zero or one entry. startAutoPush registers with AutoPushUtil only
	 * when it is non-empty.
	 */
	@Override
	public CopyOnWriteArrayList<StockInfoNew> getSubscribedStocks() {
		CopyOnWriteArrayList<StockInfoNew> list = new CopyOnWriteArrayList<StockInfoNew>();
		if (stock != null)
			list.add(stock.getmCodeInfoNew());
		return list;
	}

	@Override
	public void onClick(View v) {
		// Any tap first resets the trade keyboard.
		if (softKeyBoard != null)
			softKeyBoard.reset();
		int viewId = v.getId();
		if (viewId == R.id.search_code) {
			hideKeyBoards();
			if (searchKeyBoard == null) {
				searchKeyBoard = new MySoftKeyBoard((Activity) getContext(),2);
			}
			searchKeyBoard.setKeyBoardType(2);
			searchKeyBoard.bindEditText(true, stockNameEdit);
			searchKeyBoard.setAnchorView(stockNameEdit);
			searchKeyBoard.show();
		} else if (viewId == R.id.tv_price_type) {
			// each tap takes the next price type
			if (realtime != null) {
				applyPriceType(priceTypes[(Arrays.asList(priceTypes).indexOf(priceTypeView.getText().toString()) + 1) % priceTypes.length]);
			}
		} else if (viewId == R.id.future_maiduo) {
			submitOrder("买入", "开仓");
		} else if (viewId == R.id.future_maikong) {
			submitOrder("卖出", "开仓");
		} else if (viewId == R.id.future_pingcang) {
			// The lower-cased code is used only for the empty check and the position lookup;
			// submitOrder reads the field again itself.
			String pingCodeString = stockNameEdit.getText().toString().toLowerCase();
			if (TextUtils.isEmpty(pingCodeString)) {
				TradeTools.showResToast(R.string.codeisforbidden);
				return;
			} else {
				if (codeLoaded && TextUtils.isEmpty(pingCodeString)) {
					TradeTools.showResToast(R.string.codebackisnull);
					RequestAPI.queryCode(stock.getCode(), requestHandler);
					codeLoaded = false;
					return;
				} else if (!codeLoaded && TextUtils.isEmpty(pingCodeString)) {
					TradeTools.showResToast(R.string.codeisforbidden);
					return;
				}
			}
			String amount = amountEdit.getText().toString();
			if (TextUtils.isEmpty(amount)) {
				TradeTools.showResToast(R.string.amountisnull);
			}
			
			HashSet<String> sessionHasDir = holdingsByCode.get(stockNameEdit.getText().toString()
					.toUpperCase());

			// both directions held: the user must pick one from the holdings list
			if (sessionHasDir != null && sessionHasDir.size() == 2 && !stockChanged
					&& ("--".equals(tradeDirection) || "--".equals(closeNumView.getText().toString()))) {
				FutureTradeDialog.getInstance().init(getContext(), 15, "请先在持仓列表中选择要平仓的合约");
				FutureTradeDialog.getInstance().show();
				return;
			}
			// A close trades against the held side: a held 买入 is closed by 卖出 and the reverse.
			// With no held side the direction stays "", and submitOrder then asks the user to
			// choose a position.
			String tmpDirection = "";
			// Reloads enableAmount for the held side so that submitOrder's over-quantity check
			// uses current numbers.
			loadPositionAmounts(pingCodeString, tradeDirection);
			if ("买入".equals(tradeDirection)) {
				tmpDirection = "卖出";
			} else if ("卖出".equals(tradeDirection)) {
				tmpDirection = "买入";
			}
			if (exchangeFlag == null || "".equals(exchangeFlag)) {
				applyCodeText(stockNameEdit.getText().toString());
			}
			if (!"F3".equals(exchangeFlag) && !"F5".equals(exchangeFlag)) {
				submitOrder(tmpDirection, "平仓");
			} else {
				submitOrder(tmpDirection, "平仓");
			}
		}
	}

	/**
	 * Writes the field text for the chosen type: 排队价 writes the formatted bid 1, 对手价 the formatted
	 * ask 1 and 最新价 the formatted last price, while 市价 and 超价 write their names. The quote must
	 * have at least one bid and ask level.
	 */
	private void applyPriceType(String typeName) {
		int priceDigit = Tool.getPriceDigits(realtime.getStockCode());
		for (int p = 0; priceTypes.length > p; p++) {
			if (typeName.equals(queuePriceType)) {
				priceEdit.setText(Tool.formatPrice(priceDigit, ((Realtime.PriceVolumeItem) realtime.getBuyLevels().get(0)).price + ""));
			} else if (typeName.equals(oppositePriceType)) {
				priceEdit.setText(Tool.formatPrice(priceDigit, ((Realtime.PriceVolumeItem) realtime.getSellLevels().get(0)).price + ""));
			} else if (typeName.equals(marketPriceType)) {
				priceEdit.setText(marketPriceType);
			} else if (typeName.equals(latestPriceType)) {
				priceEdit.setText(Tool.formatPrice(priceDigit, realtime.getLastPrice() + ""));
			}else if (typeName.equals(overPriceType)) {
				priceEdit.setText(overPriceType);
			}
		}
		priceTypeView.setText(typeName);
	}
	
	private String lastDirectionText = "--";
	
	/**
	 * Applies a direction picked for a code. The amount is always set to val and the stop-loss
	 * panel reset. A repeat of the last search code with the last direction, or an empty code,
	 * stops there. Otherwise the direction, position amounts, code text and a 对手价 price are
	 * written, and the price flags mark that price as set by the program.
	 */
	public void selectStockDirection(String newcode, String direction,String val) {
		amountEdit.setText(val);
		try{
			// setSelection throws if the field ended up with fewer characters than val, and the
			// cursor is then simply left where it is.
			amountEdit.setSelection(val.length());
		} catch (IndexOutOfBoundsException ex) {
			
		}
		stopLossView.reset();
		if (newcode.equals(lastSearchText) && lastDirectionText.equals(direction)) {
			return;
		}
		
		lastDirectionText = direction ;

		if (Tool.isEmpty(newcode)) {
			return;
		}
			
		newcode = newcode.toUpperCase();
		// Set before the code text is written, so that the refresh the resulting codeWatcher pass
		// may start keeps val as the amount.
		suppressAmountReset = true;
		refreshPending = true;
		if (newcode.equalsIgnoreCase(stockNameEdit.getText().toString()) && tradeDirection.equals(direction)
				&& stockChanged) {
			return;
		}
		this.tradeDirection = direction;

		String buyTip = getContext().getResources().getString(R.string.buy);
		String sellTip = getContext().getResources().getString(R.string.sell);

		if (direction.equals(buyTip)) {
			directionState = 1;
			
		} else if (direction.equals(sellTip)) {
			directionState = 2;
		}
		// Position amounts are loaded for the new direction before the code text changes, so the
		// redraw that follows already uses them.
		loadPositionAmounts(newcode, tradeDirection);
		if (!stockNameEdit.getText().toString().equalsIgnoreCase(newcode))
			stockNameEdit.setText(newcode);
		if (newcode.length() <= stockNameEdit.getText().toString().length())
			stockNameEdit.setSelection(newcode.length());
		// A threshold of 10 keeps the drop-down from reopening over a code that was written by the
		// program.
		stockNameEdit.setThreshold(10);
		if (Tool.isNumber(priceTypes[1])) {
			int priceDigit = Tool.getPriceDigits(newcode);
			priceEdit.setText(Tool.formatPrice(priceDigit, priceTypes[1]));
		} else {
			priceEdit.setText(priceTypes[1]);
		}
		priceEdit.setSelection(priceTypes[1].length());
		stockChanged = true;
		// Set after the price text is written, so that priceWatcher's run during setText does not
		// decide what is stored here. priceDirty then makes the next codeWatcher pass run its
		// search.
		priceSetFlag = true;
		manualFlag = false;
		priceDirty = true;
	}

	public MySoftKeyBoard getSoftKeyBoard() {
		return softKeyBoard;
	}

	public void startAutoPush() {
		if (getSubscribedStocks() != null && getSubscribedStocks().size() > 0)
			AutoPushUtil.register(this);
	}

	public void stopAutoPush() {
		AutoPushUtil.unregister(this);
	}
	
	/**
	 * Set by release and cleared by markAttached; requestHandler, delayHandler and h5Handler drop
	 * every message while it is set.
	 */
	boolean detached = false;
	
	/**
	 * Only the flag is cleared here: the dismiss receiver and auto-push that release removed are
	 * not restored.
	 */
	public void markAttached() {
		detached = false;
	}
	
	/**
	 * Unregisters the receiver, drops every pending handler message and stops auto-push. The order
	 * matters little, except that detached also stops any message already being dispatched.
	 */
	public void release() {
		unregisterDismissReceiver();
		detached = true;
		h5Handler.removeCallbacksAndMessages(null);
		requestHandler.removeCallbacksAndMessages(null);
		delayHandler.removeCallbacksAndMessages(null);
		stopAutoPush();
	}
	
	/**
	 * dispatchMessage is overridden, so runnables posted to this handler are not run either.
	 * Message 1991 requests a new quote for the stock and clears the price flags; message 9991
	 * runs queryEntrustPrice.
	 */
	@SuppressLint("HandlerLeak")
	Handler delayHandler = new Handler() {
		
		@Override
		public void dispatchMessage(Message msg) {
			if (detached)
				return;
				switch (msg.what) {
				case 1991:
					if (stock != null) {
						H5DataCenter.getInstance().queryRealtime(stock, h5Handler, null);
					}
					priceSetFlag = false;
					priceDirty = false;
					break;
				case 9991:
					queryEntrustPrice();
					break;
				}
			
		}
	};
	
	/**
	 * This sends a code query, not a quote request, and the reply reaches applyCodeInfo through
	 * requestHandler.
	 */
	public void requestQuote() {
		if (stock != null) {
			RequestAPI.queryCode(stock.getCode(), requestHandler);
		}
	}
	
	protected int queryIndex = 0;
	/**
	 * Asks for an entrust price for the typed code as a buy-open at the last price. It returns
	 * false only when the session or its account map is missing. Without an exchange flag or code
	 * text it does nothing and returns true, and the request goes out only while the runtime
	 * trade_style flag is off.
	 */
	public boolean queryEntrustPrice() {
		FutsEntrustPriceQuery packet = new FutsEntrustPriceQuery();
		if (exchangeFlag != null && !Tool.isEmpty(stockNameEdit.getText().toString())) {
			packet.setFutuExchType(exchangeFlag);

			Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
			if (session == null || HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getExchangeAccountMap() == null) {
				return false;
			}
			if (session != null && session.getExchangeAccountMap() != null) {
				seatNumbers = (List<String>) session.getExchangeAccountMap().get(exchangeFlag);
			}
			if (seatNumbers == null) {
				TradeAccountUtils.refreshAccounts((TradeAccountUtils.ICompletedNotification) null);
			} else {
				packet.setFuturesAccount(seatNumbers.get(0));
			}

			currentCode = stockNameEdit.getText().toString();
			currentCode = Tool.normalizeCode(currentCode);
			CodeMessage codeMessage = Tool.getCodeMessage(currentCode);
			if (codeMessage != null) {
				packet.setContractCode(codeMessage.getCode());
			} else if (!"F3".equals(this.exchangeFlag) && !"F2".equals(this.exchangeFlag) && !"F5".equals(this.exchangeFlag)) {
				packet.setContractCode(currentCode.toUpperCase());
			} else {
				packet.setContractCode(currentCode.toLowerCase());
			}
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

			queryIndex = 0;

			if (!HsConfiguration.getInstance().getRuntimeConfig().getBoolean("trade_style")) {
				RequestAPI.queryEntrustPrice(requestHandler, packet);
			}
		}
		return true;
	}
	
	/**
	 * A null message marks the code as unknown by setting currentCode to null. Otherwise the
	 * exchange and code are stored, and with a stock selected the price step is rounded to its
	 * price digits; for example, a step of 0.2 at one digit stays 0.2. When a quote with bid
	 * levels is present, quoteSnapshot is rebuilt.
	 */
	private void applyCodeInfo(CodeMessage codeMessage) {
		if (codeMessage == null) {
			currentCode = null;
			return;
		}
		exchangeFlag = codeMessage.getExchangeType();
		currentCode = codeMessage.getCode();
		codeLoaded = true;
		if (stock == null)
			return;
		int priceDigit = H5DataCenter.getInstance().getPriceDigits(stock.getStockTypeCode());
		priceOffset = codeMessage.getPriceStep();
		priceOffset = Float.parseFloat(Tool.formatPrice(priceDigit, priceOffset+""));
		if (realtime == null || realtime.getBuyLevels() == null) {
			return;
		}
		// Slot 4 is floor(ask 1 + step), for example floor(3651.5 + 0.5) = 3652.0. It is "0" when
		// bid 1 reads "--".
		quoteSnapshot = null;
		String buyPriceText = ((Realtime.PriceVolumeItem) realtime.getBuyLevels().get(0)).price + "";
		if ("--".equals(buyPriceText)) {
			quoteSnapshot = new String[5];
			quoteSnapshot[0] = ((Realtime.PriceVolumeItem) realtime.getBuyLevels().get(0)).price + "";
			quoteSnapshot[1] = ((Realtime.PriceVolumeItem) realtime.getSellLevels().get(0)).price + "";
			quoteSnapshot[2] = realtime.getPbRatio() + "";
			quoteSnapshot[3] = realtime.getTotalMarketValue() + "";
			quoteSnapshot[4] = "0";
		} else {
			quoteSnapshot = new String[5];
			quoteSnapshot[0] = ((Realtime.PriceVolumeItem) realtime.getBuyLevels().get(0)).price + "";
			quoteSnapshot[1] = ((Realtime.PriceVolumeItem) realtime.getSellLevels().get(0)).price + "";
			quoteSnapshot[2] = realtime.getPbRatio() + "";
			quoteSnapshot[3] = realtime.getTotalMarketValue() + "";
			quoteSnapshot[4] = Math.floor(((Realtime.PriceVolumeItem) realtime.getSellLevels().get(0)).price
					+ Double.valueOf(priceOffset)) + "";
		}
	}
	
	/**
	 * Same work as applyCodeInfo, except that the CodeMessage comes from the code file for the
	 * normalized text and the rounded step is also passed to stopLossView.
	 */
	public void applyCodeText(String code) {
		code = Tool.normalizeCode(code);
		CodeMessage model = Tool.getCodeMessage(code);
		if (model == null) {
			currentCode = null;
			return;
		}
		exchangeFlag = model.getExchangeType();
		currentCode = model.getCode();
		codeLoaded = true;
		if (stock == null)
			return;
		int priceDigit = H5DataCenter.getInstance().getPriceDigits(stock.getStockTypeCode());
		priceOffset = model.getPriceStep();
		priceOffset = Float.parseFloat(Tool.formatPrice(priceDigit, priceOffset+""));
		stopLossView.setStopLossValue(priceOffset);
		if (realtime == null || realtime.getBuyLevels() == null) {
			return;
		}
		quoteSnapshot = null;
		String buyPriceText = ((Realtime.PriceVolumeItem) realtime.getBuyLevels().get(0)).price + "";
		if ("--".equals(buyPriceText)) {
			quoteSnapshot = new String[5];
			quoteSnapshot[0] = ((Realtime.PriceVolumeItem) realtime.getBuyLevels().get(0)).price + "";
			quoteSnapshot[1] = ((Realtime.PriceVolumeItem) realtime.getSellLevels().get(0)).price + "";
			quoteSnapshot[2] = realtime.getPbRatio() + "";
			quoteSnapshot[3] = realtime.getTotalMarketValue() + "";
			quoteSnapshot[4] = "0";
		} else {
			quoteSnapshot = new String[5];
			quoteSnapshot[0] = ((Realtime.PriceVolumeItem) realtime.getBuyLevels().get(0)).price + "";
			quoteSnapshot[1] = ((Realtime.PriceVolumeItem) realtime.getSellLevels().get(0)).price + "";
			quoteSnapshot[2] = realtime.getPbRatio() + "";
			quoteSnapshot[3] = realtime.getTotalMarketValue() + "";
			quoteSnapshot[4] = Math.floor(((Realtime.PriceVolumeItem) realtime.getSellLevels().get(0)).price
					+ Double.valueOf(priceOffset)) + "";
		}
	}
	
	/**
	 * Receives the quote replies that refreshStockSelection and delayHandler ask H5DataCenter for.
	 * dispatchMessage is overridden, so nothing else on this handler runs. Any reply that is not a
	 * Realtime only closes the progress dialog.
	 */
	@SuppressLint("HandlerLeak")
	Handler h5Handler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			if (detached) {
				return;
			}
			// H5DataCenter wraps the quote in a DataCenterMessage.
			Object data = msg.obj instanceof DataCenterMessage ? ((DataCenterMessage) msg.obj).getData() : msg.obj;
			if (data instanceof Realtime) {
				updateRealtime((Realtime) data, true);
			} else {
				dismissProgress();
			}
		}
	};
	
	public void setMiddleListener(FutureTradeMiddleListener middleListener) {
		this.middleListener = middleListener;
	}

	public void restartAutoPush() {
		AutoPushUtil.unregister(this);
		AutoPushUtil.register(this);
	}
	
	/**
	 * Replaces the map reference rather than copying it. Keys must be upper-case codes and values
	 * the buy and sell resource texts, since loadCodeState, updatePriceView, onClick and
	 * restoreDirectionFromHoldings look it up that way.
	 */
	public void setHoldingsByCode(HashMap<String, HashSet<String>> holdingsByCode) {
		this.holdingsByCode = holdingsByCode;
	}

	public EditText getPriceEdit() {
		return priceEdit;
	}
	
	public String getStockCodeText() {
		if (stockNameEdit.getText() != null)
			return stockNameEdit.getText().toString();
		
		return "";
	}

	public String[] getQuoteSnapshot() {
		return quoteSnapshot;
	}

	public void setQuoteSnapshot(String[] quoteSnapshot) {
		this.quoteSnapshot = quoteSnapshot;
	}

	/**
	 * codeMessageMap is read by sendEntrust under the raw code text. pendingMsgMap holds orders
	 * waiting for a code query, keyed by the request id that requestHandler gets back in msg.arg1.
	 */
	HashMap<String, CodeMessage> codeMessageMap = new HashMap<String, CodeMessage>();
	HashMap<Integer, TradeSendMsg> pendingMsgMap = new HashMap<Integer, TradeSendMsg>();

	/**
	 * Emptying the code runs codeWatcher, and the price goes back to 对手价.
	 */
	public void clearCodeAndPrice() {
		stockNameEdit.setText("");
		priceEdit.setText("对手价");
	}
	
	/**
	 * Re-runs the selection for the same stock while no direction is chosen. forceRefresh lifts
	 * the same-code shortcut in setStockAndQuery for this one call only.
	 */
	public void refreshWhenDirectionEmpty() {
		if (tradeDirection == "" && stock != null) {
			forceRefresh = true;
			loadPositionAmounts(stock.getCode(), tradeDirection);
			setStockAndQuery(stock);
			forceRefresh = false;
		}
	}
	
	public void hideSelectIcons() {
		selectIconOne.setVisibility(View.GONE);
		selectIconTwo.setVisibility(View.GONE);
		selectIconThree.setVisibility(View.GONE);

	}
	/**
	 * A threshold of 1 reopens filtering after one character, and the flag is passed to the host's
	 * loading state.
	 */
	public void setCodeSearchEnabled(boolean enabled) {
		stockNameEdit.setThreshold(1);
		middleListener.setLoading(enabled);
	}
	
	public void resetSearchThreshold() {
		stockNameEdit.setThreshold(10);
	}
	
	/**
	 * While a direction written by selectStockDirection is still pending (both flags set), this
	 * keeps it; otherwise the host is told a refresh has started and the direction is cleared.
	 */
	public void resetDirection() {
		if (!(suppressAmountReset && refreshPending)) {
			middleListener.onRefreshStart();
			tradeDirection = "";
		}
	}
	
	/**
	 * Adopts the held side when exactly one direction is held for the typed code. With two sides
	 * held, no holdings, or an empty code, tradeDirection and directionState are left as they are.
	 */
	public void restoreDirectionFromHoldings() {
		if (!Tool.isEmpty(stockNameEdit.getText().toString())) {
			HashSet<String> sessionHasDir = holdingsByCode.get(stockNameEdit.getText().toString()
					.toUpperCase());
			if (sessionHasDir != null && sessionHasDir.size() > 0) {
				if (sessionHasDir != null && sessionHasDir.size() > 0) {
					if (sessionHasDir.size() != 2) {
						Iterator<String> itt = sessionHasDir.iterator();
						String sessionHasDirStr = null;
						if (itt.hasNext()) {
							sessionHasDirStr = itt.next();
						}
						String buyTip = getContext().getResources().getString(R.string.buy);
						String sellTip = getContext().getResources().getString(R.string.sell);
						if (sessionHasDirStr.equals(buyTip)) {
							tradeDirection = buyTip;
							directionState = 1;
						} else if (sessionHasDirStr.equals(sellTip)) {
							tradeDirection = sellTip;
							directionState = 2;
						}
					}
				} else {
					tradeDirection = "";
					directionState = 0;
				}
			} 
		}
	}
	
	/**
	 * Closes each keyboard that is showing. stopLossView's numeric keyboard is expected to exist,
	 * since it is used without a null check.
	 */
	public void hideKeyBoards() {
		if (softKeyBoard != null && softKeyBoard.isShowing()) {
			softKeyBoard.dismiss();
		}
		
		if (stockKeyBoard != null && stockKeyBoard.isShowing()) {
			stockKeyBoard.dismiss();
		}

		if (stopLossView.getNumKeyBoard().isShowing()) {
			stopLossView.getNumKeyBoard().dismiss();
		}
	}
	
	/**
	 * Clears the direction, unless a selection is pending, and then derives it again from the
	 * holdings for the typed code, as a code selection with source 0.
	 */
	public void refreshCodeQuery() {
		resetDirection();
		loadCodeState(stockNameEdit.getText().toString(),0);
	}
	
	public void onReset() {

	}
	
	/**
	 * Connects the trade keyboard to the amount field. Its options are quoteSnapshot, input counts
	 * as valid only while a stock is selected, and confirming closes all the keyboards.
	 */
	TradeKeyBoardListener keyBoardListener = new TradeKeyBoardListener() {

		@Override
		public void onConfirm() {
			hideKeyBoards();
		}

		@Override
		public void onCancel() {
		}

		@Override
		public void onClear() {
			amountEdit.setText("");
		}

		@Override
		public EditText getInputField() {
			return amountEdit;
		}

		@Override
		public String[] getOptions() {
			return quoteSnapshot;
		}

		@Override
		public boolean isValid() {
			return stock != null;
		}

		@Override
		public String getInputText() {
			return amountEdit.getText().toString();
		}

		@Override
		public void setEditable(boolean editable) {
			amountEdit.setEnabled(editable);
		}
	};
}
