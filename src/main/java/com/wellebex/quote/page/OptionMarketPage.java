/*
 * Shows an options quote board for one market, with one row per strike price: call figures on the
 * left, put figures on the right. stop() asks H5DataCenter for the market's instruments, with
 * uiHandler as receiver. updateRealtimeList groups such a list by kind and expiry month into
 * stocksByKey, kinds and datesByKind. refreshStocks then takes the group named by the shown kind
 * and month texts and splits it into callStocks, putStocks and strikePrices, which ScrollAdapter
 * draws row by row. Row scroll views join static lists so onScrollChanged moves every row
 * together, with the put side mirrored. Push updates come in through onRealtimeUpdate and are
 * applied on uiHandler's thread.
 */
package com.wellebex.quote.page;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.model.MoreItem;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.autopush.AutoPushListener;
import com.wellebex.common.utils.autopush.AutoPushUtil;
import com.wellebex.quote.R;
import com.wellebex.quote.activity.MyStockDetail53Activity;
import com.wellebex.quote.base.HomeQuoteBaseView;
import com.wellebex.quote.dialog.BottomDialog;
import com.wellebex.quote.view.HVScrollView;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Overrides the HomeQuoteBaseView lifecycle (stop, refresh, start, setTitle, load) and, as an
 * AutoPushListener, takes pushes in onRealtimeUpdate and names the codes to push in
 * getSubscribedStocks.
 */
public class OptionMarketPage extends HomeQuoteBaseView implements AutoPushListener {

	/******************************** 
	 * 
	 * 滑动相关变量 
	 * 
	 ************************************/
	/** 滑动的时候用来表示左右同步的 */
	public static HorizontalScrollView leadScrollView;
	/**
	 * Static, so it is shared by every page built. It holds the put-side scroll views of the
	 * header and of each inflated row, and onScrollChanged moves them to the mirrored offset
	 * maxScrollOffset - l.
	 */
	public static List<HVScrollView> rightScrollViews = new ArrayList<HVScrollView>();
	/**
	 * Call-side scroll views, shared across pages like rightScrollViews. onScrollChanged measures
	 * the width of entry 0, which is titleScroll1 when this is the first page to register.
	 */
	public static List<HVScrollView> leftScrollViews = new ArrayList<HVScrollView>();
	/**
	 * Tells onScrollChanged which side the reported offset l belongs to; true means the left
	 * (call) side leads.
	 */
	public static boolean isLeftScrollMaster = true;
	Context context;
	/**
	 * Set by the constructor, so it points at the page built most recently; getView hands it to
	 * each row's scroll views.
	 */
	public static OptionMarketPage instance;
	public static OptionMarketPage getInstance() {
		return instance;
	}
	private LinearLayout dateLayout;
	TextView nameText;
	TextView newPriceText;
	TextView upDownText;
	TextView upDownPresentText;
	TextView buyPriceText;
	TextView sellPriceText;
	private TextView buyPriceLabel;
	private TextView sellPriceLabel;
	private TextView buyAmountLabel;
	private TextView sellAmountLabel;

	TextView buyAmountText;
	TextView sellAmountText;

	PopupWindow queryPricePopup;
	private	TextView zixuanButton;
	ListView optionListView;
	ScrollAdapter scrollAdapter;
	private BottomDialog kindDialog ;
	private 	BottomDialog dateDialog;
	PopupWindow kindPopup;
	PopupWindow datePopup;
	private  ImageView targetImage;
	CodeInfo codeInfo;
	HVScrollView titleScroll1;
	HVScrollView titleScroll2;
	ArrayList<Realtime> realtimeList;
	/**
	 * Last title passed to setTitle. Its last three characters are read as one year digit and two
	 * month digits, so kind and month can be chosen again when a new list arrives.
	 */
	String currentMonth;
	TextView kindText;
	TextView dateText;
	/**
	 * Distinct kinds in arrival order; updateRealtimeList replaces this list with a new object on
	 * each reload.
	 */
	ArrayList<String> kinds = new ArrayList<String>();
	/**
	 * Months of the kind currently shown; it is the same list object that datesByKind holds for
	 * that kind.
	 */
	ArrayList<String> dates = new ArrayList<String>();
	/**
	 * Kind -> its formatted months, with no duplicates and kept sorted.
	 */
	HashMap<String, ArrayList<String>> datesByKind = new HashMap<String, ArrayList<String>>();

	/**
	 * Underlying -> month text; a non-blank entry replaces the expiry date as the month source in
	 * updateRealtimeList.
	 */
	HashMap<String, String> underlyingByKey = new HashMap<String, String>();
	/**
	 * Index into kinds, or -1 when none is chosen yet; the value is kept across reloads.
	 */
	int kindIndex = -1;
	int dateIndex = -1;
	/**
	 * callStocks, putStocks and strikePrices are rebuilt together by refreshStocks. Adapter row i
	 * pairs their i-th entries by position, not by strike value.
	 */
	List<Stock> callStocks = new ArrayList<Stock>();
	List<Stock> putStocks = new ArrayList<Stock>();
	List<String> strikePrices = new ArrayList<String>();
	/**
	 * The underlying instrument. refreshStocks sets its code, and applyRealtime fills its prices
	 * when a push carries that code.
	 */
	Stock underlyingStock = new Stock();
	/**
	 * Best bid and best ask of the underlying, taken from the first book level of a push.
	 */
	float underlyingBuyPrice = 0, underlyingSellPrice = 0;
	/**
	 * Instruments keyed by kind + formatted month. refreshStocks builds the same key from kindText
	 * and dateText, so those texts must match the stored strings exactly.
	 */
	private HashMap<String, ArrayList<Stock>> stocksByKey = new HashMap<String, ArrayList<Stock>>();
	private LinearLayout kindLayout;
	private ArrayList<Stock> pendingStocks = new ArrayList<>();
	/** 滑动中最后一次的左偏移量 */
	private int  scrollOffset=-1;
	/**
	 * Mirror total for the two scroll sides: -1 until the first onScrollChanged computes it.
	 */
	private int  maxScrollOffset=-1;
	private boolean isDayMode = true;
	/**
	 * True when the code type contains "CCFX". It swaps header labels, uses the main contract code
	 * for the underlying, and shades rows by the underlying's new price instead of its previous
	 * settlement.
	 */
	boolean isCcfx = false;
	/**
	 * Row position that getView paints with the selection background on the title and both halves.
	 */
	int selectedRow = -1;
	private MoreItem moreItem;

	/**
	 * Instrument last handed to showTradePopup, set even when no popup follows.
	 */
	public Stock clickedStock = new Stock();

	/**
	 * Set true when a push for the underlying has been applied.
	 */
	boolean underlyingUpdated = false;

	boolean isReady = false;
	/**
	 * Market code type from the MoreItem. "XSHO" makes the underlying the kind and scales strikes
	 * by the price unit.
	 */
	protected String marketCode = "";
	/**
	 * True after start(); stop() and refresh() clear it again.
	 */
	boolean isHidden = false;

	/**
	 * Static forwarders so the page's listener and handler classes can reach these private methods.
	 */
	static void refreshRow(OptionMarketPage page, int pos, boolean isCall) {
		page.refreshRow(pos, isCall);
	}

	static void refreshStocks(OptionMarketPage page, boolean updateUnderlying) {
		page.refreshStocks(updateUnderlying);
	}

	public OptionMarketPage(Context context, MoreItem item) {
		super(context);

		this.moreItem = item;
		if (moreItem != null && moreItem.getCodeType().contains("CCFX")) {
			isCcfx = true;
		}

		instance  =this;
		// context and isCcfx are set before initViews because it inflates with context and picks
		// header labels from isCcfx.
		marketCode = this.moreItem.getCodeType();
			this.context =context;
		initViews();
		// Sends the first list request and registers for skin events.
		initData();
		// Day mode when the skin name is "day"; getView uses it to pick between two palettes.
		isDayMode = SkinManager.getInstance().getSkinName().equals("day")?true:false;

	}

	private void initViews() {
		// Inflates the page layout into this view, so the findViewById calls below search that
		// layout.
		inflate(context, R.layout.optionmarketlayout, this);

		kindText = (TextView) findViewById(R.id.opntion_kind_text);
		dateText = (TextView) findViewById(R.id.option_date_text);
		kindLayout  = (LinearLayout)findViewById(R.id.kind_layout);

		dateLayout  = (LinearLayout)findViewById(R.id.date_layout);

		// The kind box, the month box and the underlying image all share one listener,
		// OptionMarketPageHeaderClick.
		kindLayout.setOnClickListener(kindClickListener);
		dateLayout.setOnClickListener(kindClickListener);
		targetImage = (ImageView)findViewById(R.id.option_biaodi);
		targetImage.setOnClickListener(kindClickListener);
		nameText = (TextView) findViewById(R.id.option_name);
		newPriceText = (TextView) findViewById(R.id.option_new_price);
		upDownText = (TextView) findViewById(R.id.option_up_down);
		upDownPresentText = (TextView) findViewById(R.id.option_up_down_present);

		buyPriceText = (TextView) findViewById(R.id.option_buy_price);
		sellPriceText = (TextView) findViewById(R.id.option_sell_price);
		buyPriceLabel = (TextView) findViewById(R.id.option_buy_price_label);
		sellPriceLabel = (TextView) findViewById(R.id.option_sell_price_label);
		buyAmountText = (TextView) findViewById(R.id.option_buy_amount);
		sellAmountText = (TextView) findViewById(R.id.option_sell_amount);
		buyAmountLabel = (TextView) findViewById(R.id.option_buy_amount_label);
		sellAmountLabel = (TextView) findViewById(R.id.option_sell_amount_label);

		 // Both dialogs start empty; updateRealtimeList fills them through setItems after each
		 // list reply.
		 kindDialog = new BottomDialog(context,false);
		 dateDialog = new BottomDialog(context,false);
		titleScroll1 = (HVScrollView) findViewById(R.id.item_scroll_title1);
		titleScroll2 = (HVScrollView) findViewById(R.id.item_scroll_title2);
		titleScroll1.setMarketPage(this);
		titleScroll2.setMarketPage(this);


		// In CCFX markets the header's bid, ask and sell-amount slots show high, low and turnover
		// labels instead.
		if (isCcfx) {
			buyPriceLabel.setText("最高");
			sellPriceLabel.setText("最低");
			sellAmountLabel.setText("成交额");
		}
		// The header title scrolls are registered before any row, so they take part in every
		// synchronized scroll.
		leftScrollViews.add(titleScroll1);
		rightScrollViews.add(titleScroll2);
		optionListView = (ListView)  findViewById(R.id.hlistview_scroll_list2);

	}

	private void initData() {
		// Sends the list request. refreshStocks then finds no group yet, because stocksByKey is
		// still empty, so it only clears the three row lists and returns.
		stop();
		refreshStocks(true);

		// onAttachedToWindow checks isRegistered first because EventBus throws when the same
		// subscriber registers twice.
		EventBus.getDefault().register(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventAction(EventAction action) {
		if ("change_skin".equals(action.getAction())) {
			isDayMode = SkinManager.getInstance().getSkinName().equals("day")?true:false;
			scrollAdapter.notifyDataSetInvalidated();
		}
	}

	/**
	 * Back on a screen (its tab shown again): skin events are taken again, and a skin changed while
	 * off the screen is applied.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// On the first attach initData has already registered, so this branch runs only after a
		// detach has unregistered the page.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
			isDayMode = SkinManager.getInstance().getSkinName().equals("day")?true:false;
			if (scrollAdapter != null) {
				scrollAdapter.notifyDataSetInvalidated();
			}
		}
	}

	/** Off its screen (replaced, its tab left or its screen closed) the page takes no skin events. */
	@Override
	protected void onDetachedFromWindow() {
		// Unregisters before the base detach so no skin event reaches a page off the screen.
		EventBus.getDefault().unregister(this);
		super.onDetachedFromWindow();
	}

	@Override
	public void stop() {
		isHidden = false;
		H5DataCenter.getInstance().requestStockList(new String[] { marketCode }, "", 0, 3000, Tool.SORT.STOCK_CODE, 0,
				uiHandler, null);
	}

	/**
	 * 根据标题定位品种和月份，数据未到时只记录标题
	 * 
	 * @param title
	 */
	@Override
	public void setTitle(String title) {
		// Before the first list reply there is nothing to match against, so only the title is
		// kept; updateRealtimeList applies it later.
		if (kinds.size() <= 0 || datesByKind.size() <= 0) {
			currentMonth = title;
			return;
		}
		// The kind is parsed out of the title by Tool.
		String kind = Tool.getKindFromTitle(title);
		String month = title.substring(title.length() - 3, title.length() - 2) + "年"
				+ title.substring(title.length() - 2, title.length()) + "月";
		currentMonth = title;
		kindIndex = -1;
		for (int i = 0; i < kinds.size(); i++)
			if (kinds.get(i).equals(kind)) {
				kindIndex = i;
				kindText.setText(kind);
				break;
			}
		// An unknown kind falls back to the first kind, and the month text is cleared so the month
		// search below is skipped and the first month is used.
		if (kindIndex == -1) {
			kindIndex = 0;
			kindText.setText(kinds.get(0));
			month = "";
		}

		// The month list of the chosen kind becomes the active dates list.
		dates = datesByKind.get(kinds.get(kindIndex));
		// The month search runs only with a non-empty month. The month index picked before (maybe
		// of another kind's months) is dropped first, so the first month is used when nothing matches.
		dateIndex = -1;
		for (int i = 0; i < dates.size() && dates != null && !Tool.isEmpty(month); i++) {
			String s = dates.get(i);
			if (s.contains(month)) {
				dateIndex = i;
				break;
			}
		}
		if (dateIndex == -1)
			dateIndex = 0;
		// The kind and month texts are set before refreshStocks, because it builds its lookup key
		// from these two texts.
		dateText.setText(dates.get(dateIndex));
		refreshStocks(true);
	}

	@Override
	public void refresh() {
		if (!visible && !selected) {
			stop();
		}
		visible = false;
		AutoPushUtil.subscribeAsync(this);
		isHidden = false;
	}

	@Override
	public void start() {
		isHidden = true;
		if(kindPopup!=null&&kindPopup.isShowing()){
			kindPopup.dismiss();
		}
		if(datePopup!=null&&datePopup.isShowing()){
			datePopup.dismiss();

		}

		if (queryPricePopup != null && queryPricePopup.isShowing()) {
			queryPricePopup.dismiss();
		}

		MobclickAgentUtils.onPageEnd("shanghai");
		AutoPushUtil.unsubscribe(this);
	}

	/**
	 * 处理realtime信息
	 * 
	 * @param realtimeList
	 */
	protected void updateRealtimeList(ArrayList<Realtime> realtimeList) {
		String s;
		// The groupings are rebuilt from scratch. Dialogs and popups built from the old lists keep
		// those old objects until setItems below hands them the new ones.
		stocksByKey.clear();
		kinds = new ArrayList<String>();
		dates = new ArrayList<String>();
		datesByKind = new HashMap<String, ArrayList<String>>();
		for (int i = 0; i < realtimeList.size(); i++) {
			Realtime r = realtimeList.get(i);
			Stock stock = new Stock();
			s=r.getStockTypeCode();
			// The market number is parsed outside the try block, so a type code whose market part
			// is not numeric aborts the whole reload. The short cast keeps the low 16 bits.
			long marketNoValue = Long.parseLong(Tool.getMarketNo(s));
			short MarketNo = (short) marketNoValue;
			StockInfoNew stockInfo=new StockInfoNew(r.getCode(),	MarketNo);
			stockInfo.setStockTypeCode(r.getStockTypeCode());
			stockInfo.setStockName(r.getStockName());
			stock.setmCodeInfoNew(stockInfo);

			stock.setStockName(r.getStockName());
			CodeInfo codeInfo = new CodeInfo(r.getCode(), MarketNo);
			stock.setCodeInfo(codeInfo);
			// A failing parse ends the filling of this instrument's fields at that point. The
			// instrument is still grouped below with the fields set so far.
			try {
				stock.setNewPrice((float)r.getNewPrice());
				s=""+r.getPrevSettlementPrice();
				String prevCloseText="" + r.getPrevClosePrice();
				stock.setPrevSettlementPrice(Float.parseFloat(s));
				stock.setPrevClosePrice(Float.parseFloat(prevCloseText));

				String chiCangText=""+r.getChiCang();
				// Integer.parseInt accepts only whole-number text, so any other text form of the
				// open interest throws into the catch.
				int chiCang=Integer.parseInt(""+r.getChiCang());
				int zuoChiCang=Integer.parseInt(""+r.getZuoChiCangLiang());

				// Daily change starts as open interest minus previous open interest. The later
				// setRiZeng replaces it with the reply's own value when that line is reached.
				stock.setRiZeng(""+ (chiCang-zuoChiCang));
				stock.setZuoChiCangLiang(zuoChiCang);
					stock.setAmount(""+Integer.parseInt(""+r.getAmount()));
					stock.setChiCang(Integer.parseInt(chiCangText));

					// The first bid level is copied only when the bid side has entries; otherwise
					// the instrument keeps its default bid fields, and the ask side works the same
					// way.
					if (r.getBuyItems () != null&&r.getBuyItems ().size()>0) {
					stock.setBuyPrice("" + r.getBuyItems().get(0).price);
					stock.setBuyAmount("" + r.getBuyItems().get(0).volume);

				}
				if (r.getSellItems () != null&&r.getSellItems().size()>0) {

					stock.setSellPrice("" + r.getSellItems().get(0).price);
					stock.setSellAmount("" + r.getSellItems().get(0).volume);
				}

				stock.setZuoChiCangLiang((int) r.getZuoChiCangLiang());
				stock.setRiZeng(""+r.getRiZeng());
				String stockTypeCode =stock.getmCodeInfoNew().getStockTypeCode();
				// For futures type codes the open-interest field holds the total money instead.
				if(Tool.isFuturesType(stockTypeCode)) {
					stock.setChiCang((float) r.getTotalMoney());
				}

				stock.setCallOrPut(r.getCallOrPut());
				stock.setExercisePirce(""+r.getExercisePrice());
				stock.setUnderlying(r.getUnderlying());
				stock.setContractCode(r.getContractCode());

			} catch (Exception e) {
				e.printStackTrace();;
			}

			// 处理类别kinds
			String kind;
			// In XSHO the underlying is the kind. Other markets use the instrument's kind and fall
			// back to the underlying when it is empty.
			if (marketCode.equals("XSHO"))
				kind = stock.getUnderlying();
			else {
				kind = stock.getStockKind();
				if(TextUtils.isEmpty(kind))
				kind = stock.getUnderlying();
			}
			if (!kinds.contains(kind)) {
				kinds.add(kind);
				// The first kind found is shown at once when the kind text is still empty.
				if (Tool.isEmpty(kindText.getText().toString()))
					kindText.setText(kinds.get(0));
			}
			// The expiry date is the month source unless underlyingByKey holds a non-blank text
			// for this underlying; formatMonth turns either into "YYYY年MM月".
			String date = ""+r.getExpireDate();
			if (underlyingByKey.containsKey(stock.getUnderlying())&&!Tool.isBlank((CharSequence) underlyingByKey.get(stock.getUnderlying())))
				date = underlyingByKey.get(stock.getUnderlying());
			date=formatMonth(date);
			// Months are unique per kind. Because formatMonth yields a fixed-width "YYYY年MM月",
			// case-insensitive string order is also calendar order.
			if (datesByKind.containsKey(kind)) {
				ArrayList<String> arr = datesByKind.get(kind);
				if (!arr.contains(date)) {
					arr.add(date);
					Collections.sort(arr, String.CASE_INSENSITIVE_ORDER);
				}
				datesByKind.put(kind, arr);

			} else {
				ArrayList<String> arr = new ArrayList<String>();
				arr.add(date);
				datesByKind.put(kind, arr);
			}

			// The group key is the same concatenation refreshStocks later builds from kindText +
			// dateText.
			String key = kind + date;

			if (stocksByKey.containsKey(key)) {
				ArrayList<Stock> stocks = stocksByKey.get(key);
				stocks.add(stock);
				stocksByKey.put(key, stocks);
			} else {
				ArrayList<Stock> stocks = new ArrayList<Stock>();
				stocks.add(stock);
				stocksByKey.put(key, stocks);
			}
		}

		String kindname = "";

		kindDialog.setItems(kinds);

		if (kinds.size() > 0) {

			// Kind and month are chosen again from the stored title. A kind missing from the new
			// list leaves kindIndex at its previous value, because the loop sets it only on a
			// match.
			if (!Tool.isEmpty(currentMonth)) {
				String kind = Tool.getKindFromTitle(currentMonth);
				kindname = currentMonth.substring(currentMonth.length() - 3, currentMonth.length() - 2) + "年"
						+ currentMonth.substring(currentMonth.length() - 2, currentMonth.length()) + "月";
				for (int i = 0; i < kinds.size(); i++)
					if (kinds.get(i).equals(kind)) {
						kindIndex = i;
						break;
					}
			}
			// -1 shows the first kind and drops the title month. An index past the end of a
			// shorter new list also falls back to the first kind.
			if (kindIndex < 0) {
				kindname = "";
				kindText.setText(kinds.get(0));
			} else if (kindIndex < kinds.size()) {
				kindText.setText(kinds.get(kindIndex));
			} else {
				kindText.setText(kinds.get(0));
			}
		}

		String datename = "";


		String key = kindText.getText().toString();
		// Lookup by displayed kind text. A reply with no instruments has no months for it, so the
		// month list is empty and the shown month stays.
		dates = datesByKind.get(key);
		if (dates == null)
			dates = new ArrayList<String>();
		dateDialog.setItems(dates);

		if (dates.size() > 0) {

			// The title month is matched with contains(). With no match dateIndex keeps its old
			// value, and the same three-way choice then picks the month shown.
			if (!Tool.isEmpty(kindname)) {
				for (int i = 0; i < dates.size(); i++) {
					String dateText = dates.get(i);
					if (dateText.contains(kindname)) {
						dateIndex = i;
						break;
					}
				}
			}
			if (dateIndex < 0){
				datename = dates.get(0);

			}
			else if (dateIndex < dates.size()){
				datename = dates.get(dateIndex);

			}
			else {
				datename = dates.get(0);

			}
			dateText.setText(datename);
		}

		// Rebuilds the rows for the shown kind and month and requests the underlying's realtime
		// data.
		refreshStocks(true);
	}

	private void refreshStocks(boolean updateUnderlying) {
		// The lookup key comes from the displayed texts, so it matches only while they equal a
		// stored kind and formatted month.
		String key = kindText.getText().toString()
				+ dateText.getText().toString();
		ArrayList<Stock> stocks = stocksByKey.get(key);
		callStocks.clear();
		putStocks.clear();
		strikePrices.clear();
		// With no group for the key, the three lists stay empty, the adapter counts zero rows and
		// no underlying request is sent.
		if (stocks == null || stocks.size() == 0)
			return;
		// Sorts the shared group list in place by numeric strike, so the list inside stocksByKey
		// is reordered too.
		Collections.sort(stocks, new order());
		String underlying = "";
		for (int i = 0; i < stocks.size(); i++) {
			Stock stock= stocks.get(i);
			 // The underlying requested below is the one of the last instrument in sorted order.
			 underlying = stock.getUnderlying();
			String callOrPut = stock.getCallOrPut();
			// Only "C" and "P" sort an instrument into a side; any other value still adds its
			// strike.
			if (!Tool.isEmpty(callOrPut)) {
				if (callOrPut.equals("C"))
					callStocks.add(stock);
				else if (callOrPut.equals("P"))
					putStocks.add(stock);
			}
			String exercisePrice =stock.getExercisePirce();
			// XSHO strikes are divided by the price unit of the type code. Example: "2500" with a
			// unit of 1000 gives 2.5, stored as "2.5".
			if (marketCode.equals("XSHO")) {
				double currentPriceRatio =H5DataCenter.getInstance().getPriceUnit(stock.getmCodeInfoNew().getStockTypeCode());
				double exercisePrice1=Double.parseDouble(exercisePrice);
				double cprice=exercisePrice1/currentPriceRatio;
				exercisePrice=cprice+"";
			}
			// Strikes are unique by string and stay in ascending order because the instruments
			// were sorted first.
			if (!strikePrices.contains(exercisePrice))
				strikePrices.add(exercisePrice);
		}
		if (updateUnderlying) {
			if (isCcfx) {
				underlying = Tool.getMainContractCode(underlying);
			}

			// The code is set before the request so applyRealtime can match pushes for the
			// underlying by code.
			underlyingStock.setCodeAndType(underlying, "");
		H5DataCenter.getInstance().requestRealtime(underlying,0,uiHandler, null);
		}
	}

	/**
	 * Converts the adapter position into a child index. Example: position 12 with first visible
	 * position 10 reads child 2; rows above the screen are skipped, and a null child below it is
	 * ignored by refreshRowFromView.
	 */
	private void refreshRow(int pos, boolean isCall) {
		int firstPos = optionListView.getFirstVisiblePosition();
		if ((pos - firstPos) >= 0) {
			View view = optionListView.getChildAt(pos - firstPos);
			if (isCall) {
				scrollAdapter.refreshRowFromView(view, isCall, callStocks.get(pos));
			} else {
				scrollAdapter.refreshRowFromView(view, isCall, putStocks.get(pos));
			}

		}
	}

	/**
	 * After any scroll (scrollOffset != -1), every registered view except the lead is moved to the
	 * stored offset, left side to scrollOffset and right side to maxScrollOffset - scrollOffset.
	 * The new view is added only afterwards, so it is not moved here.
	 */
	public void registerLeftScroll(HVScrollView scrollView, boolean needInit) {
		if(scrollOffset!=-1){
			for (HVScrollView item : leftScrollViews) {
				if (leadScrollView != item)
					item.smoothScrollTo(scrollOffset, 0);
			}
			for (HVScrollView item : rightScrollViews) {
				if (leadScrollView != item)
					item.smoothScrollTo(maxScrollOffset-scrollOffset, 0);
			}
		}else	if (leftScrollViews.isEmpty() == false) {
			int length = leftScrollViews.size();
			HVScrollView lastScroll = leftScrollViews.get(length - 1);
			// Without a stored offset the last left view registered is the reference; a non-zero
			// offset is posted so it is applied after layout.
			final int offset = lastScroll.getScrollX();
			if (offset != 0 && needInit)
				optionListView.post(new OptionMarketPageLeftScrollTask(this, offset));
			if (needInit) {
				// Distance to the far end of the content. Example: content 1920 px wide in a 1000
				// px viewport scrolls by 920; titleScroll1 follows only while it is still at 0.
				int shit = lastScroll.getChildAt(0).getMeasuredWidth()
						- lastScroll.getMeasuredWidth();
				lastScroll.scrollBy(shit, 0);
				if (titleScroll1.getScrollX() == 0)
					titleScroll1.scrollBy(shit, 0);
			}
		}

		leftScrollViews.add(scrollView);
	}

	/**
	 * Same realignment as registerLeftScroll. Otherwise a non-zero offset of the last right view
	 * is posted for the new view, but only when needInit is true, which getView never passes.
	 */
	public void registerRightScroll(HVScrollView scrollView, boolean needInit) {
		if(scrollOffset!=-1){
			for (HVScrollView item : leftScrollViews) {
				if (leadScrollView != item)
					item.smoothScrollTo(scrollOffset, 0);
			}
			for (HVScrollView item : rightScrollViews) {
				if (leadScrollView != item)
					item.smoothScrollTo(maxScrollOffset-scrollOffset, 0);
			}
		}else if (rightScrollViews.isEmpty() == false) {
			int length = rightScrollViews.size();
			HVScrollView rightestScroll = rightScrollViews.get(length - 1);
			final int offset = rightestScroll.getScrollX();
			if (offset != 0 && needInit)
				optionListView.post(new OptionMarketPageScrollJumpTask(this, scrollView, offset));
		}
		rightScrollViews.add(scrollView);
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		if(maxScrollOffset==-1){
			// Computed once from eight 80 dp columns minus the first left view's width. Example:
			// 240 px columns and a 1000 px view give 1920 - 1000 = 920.
			maxScrollOffset=(Tool.dip2px(80.0F)*8)-leftScrollViews.get(0).getWidth();
		}
		if (isLeftScrollMaster) {
			// 更新锚点位置
			scrollOffset =l;
			for (HVScrollView item : leftScrollViews) {
				if (leadScrollView != item)
					item.smoothScrollTo(l, t);
			}
			for (HVScrollView item : rightScrollViews) {
				if (leadScrollView != item)
					item.smoothScrollTo(
							maxScrollOffset-l , t);
			}
		} else {
			// With the right side leading, the offset is stored in left-side terms (920 - 620 =
			// 300), so later registrations realign both sides the same way.
			scrollOffset =maxScrollOffset-l;
			for (HVScrollView item : rightScrollViews) {
				if (leadScrollView != item)
					item.smoothScrollTo(l, t);
			}
			for (HVScrollView item : leftScrollViews) {
				if (leadScrollView != item)
					item.smoothScrollTo(maxScrollOffset -l , t);
			}
		}
	}

	/**
	 * Field initializers run before the constructor body, so uiHandler and the listeners below
	 * already exist when initViews and initData use them.
	 */
	Handler uiHandler = new OptionMarketPageHandler(this);
	private View.OnClickListener kindClickListener = new OptionMarketPageHeaderClick(this);
	protected View.OnClickListener zixuanClickListener = new OptionMarketPagePricePopupClick(this);

	/**
	 * called when realtime push messages arrive
	 */
	@Override
	public void onRealtimeUpdate(final Realtime realtime) {
		// the lists belong to the UI thread, so the update is applied there
		uiHandler.post(new Runnable() {
			@Override
			public void run() {
				applyRealtime(realtime);
			}
		});
	}

	/**
	 * Scans positions only up to the shorter of the call and put lists. With no rows the body
	 * never runs, so an underlying push is then not applied either.
	 */
	private void applyRealtime(Realtime realtime) {
		for (int i = 0; i < callStocks.size() && i < putStocks.size(); i++) {
			Stock neoStock = realtime.getStock();
			// A push matches by equal stock code and a push type code that contains the row's type
			// code.
			if (callStocks != null && callStocks.get(i) != null
					&& callStocks.get(i).getmCodeInfoNew() != null
					&& callStocks.get(i).getmCodeInfoNew()
							.getStockCode().equals(neoStock.getCode())
					&& neoStock.getStockTypeCode().contains(
							callStocks.get(i).getmCodeInfoNew().getStockTypeCode())) {
				callStocks.get(i).setStockName(neoStock.getStockName());
				callStocks.get(i).getmCodeInfoNew().setStockName(neoStock.getStockName());
				callStocks.get(i).setNewPrice((float)realtime.getNewPrice());
				callStocks.get(i).setPrevClosePrice((float)realtime.getPrevClosePrice());
				callStocks.get(i).setPrevSettlementPrice((float)realtime.getPrevSettlementPrice());
				callStocks.get(i).setAnyPersent(null);
				callStocks.get(i).setChiCang(realtime.getChiCang());
				callStocks.get(i).setRiZeng(""+realtime.getRiZeng());
				callStocks.get(i).setAmount(""+realtime.getAmount());
				callStocks.get(i).setBuyPrice(""+realtime.getBuyItems().get(0).price);
				callStocks.get(i).setSellPrice(""+realtime.getSellItems().get(0).price);
				callStocks.get(i).setSellAmount(""+realtime.getSellItems().get(0).volume);
				callStocks.get(i).setBuyAmount(""+realtime.getBuyItems().get(0).volume);
				// Only a row that is on screen is redrawn; otherwise the model changes are drawn
				// the next time getView binds that row.
				refreshRow(i, true);
			}
			if (putStocks != null && i < putStocks.size()
					&& putStocks.get(i) != null
					&& putStocks.get(i).getmCodeInfoNew() != null
					&& putStocks.get(i).getmCodeInfoNew()
							.getStockCode().equals(neoStock.getCode())
					&& neoStock.getStockTypeCode().contains(
							putStocks.get(i).getmCodeInfoNew().getStockTypeCode())) {
				putStocks.get(i).setStockName(neoStock.getStockName());
				putStocks.get(i).getmCodeInfoNew().setStockName(neoStock.getStockName());
				putStocks.get(i).setNewPrice((float)realtime.getNewPrice());
				putStocks.get(i).setPrevClosePrice((float)realtime.getPrevClosePrice());
				putStocks.get(i).setPrevSettlementPrice((float)realtime.getPrevSettlementPrice());
				putStocks.get(i).setAnyPersent(null);
				putStocks.get(i).setChiCang(realtime.getChiCang());
				putStocks.get(i).setRiZeng(""+realtime.getRiZeng());
				putStocks.get(i).setAmount(""+realtime.getAmount());
				putStocks.get(i).setBuyPrice(""+realtime.getBuyItems().get(0).price);
				putStocks.get(i).setSellPrice(""+realtime.getSellItems().get(0).price);
				putStocks.get(i).setSellAmount(""+realtime.getSellItems().get(0).volume);
				putStocks.get(i).setBuyAmount(""+realtime.getBuyItems().get(0).volume);
				refreshRow(i, false);
			}
			// This check runs once per scanned row, so a matching underlying push is applied again
			// and a message is sent each time.
			if (underlyingStock.getCode().equals(neoStock.getCode())) {
					underlyingStock.setNewPrice((float)realtime.getNewPrice());
					underlyingStock.setPrevClosePrice((float)realtime.getPrevClosePrice());
					underlyingStock.setPrevSettlementPrice((float)realtime.getPrevSettlementPrice());
					underlyingStock.setChiCang(realtime.getChiCang());
					underlyingStock.setRiZeng(""+realtime.getRiZeng());
					underlyingStock.setAmount(""+realtime.getAmount());
					underlyingStock.setTotalMoney(realtime.getTotalMoney());
					underlyingStock.setHighPrice(realtime.getHighPrice());
					underlyingStock.setLowPrice(realtime.getLowPrice());

				underlyingUpdated = true;
					// Bid and ask are kept only when the push carries that book side.
					if (realtime.getBuyItems() != null&&realtime.getBuyItems().size()>0) {
						underlyingBuyPrice = (float) realtime.getBuyItems().get(0).price;
					}
					if (realtime.getSellItems() != null&&realtime.getSellItems().size()>0) {
						underlyingSellPrice = (float) realtime.getSellItems().get(0).price;
					}


				// The empty message goes to uiHandler, whose handler class decides what to redraw.
				uiHandler.sendEmptyMessage(222);
			}
		}
	}

	@Override
	public CopyOnWriteArrayList<StockInfoNew> getSubscribedStocks() {
		CopyOnWriteArrayList<StockInfoNew> subscribedList = new CopyOnWriteArrayList<StockInfoNew>();
		for (int i = 0; i < callStocks.size(); i++)
			subscribedList.add(callStocks.get(i).getmCodeInfoNew());
		for (int i = 0; i < putStocks.size(); i++)
			subscribedList.add(putStocks.get(i).getmCodeInfoNew());
		subscribedList.add(underlyingStock.getmCodeInfoNew());
		return subscribedList;
	}

	/**
	 * Orders instruments by numeric strike, ascending. Example: "2.5" sorts before "10", which
	 * plain string order would reverse. A strike that is not numeric makes parseDouble throw out
	 * of the sort.
	 */
	class order implements Comparator {

		@Override
		public int compare(Object lhs, Object rhs) {
			Stock s1 = (Stock) lhs;
			Stock s2 = (Stock) rhs;
			return compareExercisePrice(s1, s2);
		}

		public int compareExercisePrice(Stock s1, Stock s2) {
			return Double.compare(Double.parseDouble(s1.getExercisePirce()), Double
					.parseDouble(s2.getExercisePirce()));
		}
	}
	@Override
	public void load() {

	}

	/**
	 * Binds row i to callStocks[i], putStocks[i] and strikePrices[i].
	 */
	class ScrollAdapter extends BaseAdapter {

		/** The page this adapter fills; its row listeners reach the page through it. */
		final OptionMarketPage page = OptionMarketPage.this;

		public ScrollAdapter() {
		}

		@Override
		public int getCount() {
			// Row count is the smallest of the three list sizes. Example: 10 calls, 9 puts and 10
			// strikes give 9 rows.
			return callStocks.size() < putStocks.size() ? (callStocks.size() < strikePrices.size() ? callStocks
					.size() : strikePrices.size())
					: (putStocks.size() < strikePrices.size() ? putStocks
							.size() : strikePrices.size());
		}

		@Override
		public Object getItem(int position) {

			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Scroll views are registered only when a row is inflated; a recycled row stays in the
			// static lists with its old registration.
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();

				convertView = LayoutInflater.from(context).inflate(
						R.layout.common_item_hlistview, null);
				holder.leftScroll = (HVScrollView) convertView
						.findViewById(R.id.item_chscroll_scroll1);
				holder.rightScroll = (HVScrollView) convertView
						.findViewById(R.id.item_chscroll_scroll2);
				holder.leftLayout = (LinearLayout) convertView
						.findViewById(R.id.item_left_layout);
				holder.rightLayout = (LinearLayout) convertView
						.findViewById(R.id.item_right_layout);

				holder.leftScroll.setMarketPage(instance);
				holder.rightScroll.setMarketPage(instance);
				// The left view is registered with needInit, so it is scrolled to match the views
				// already registered; the right view is not.
				registerLeftScroll(holder.leftScroll, true);
				registerRightScroll(holder.rightScroll, false);

				holder.amount = (TextView) convertView
						.findViewById(R.id.item_datav11);
				holder.sellAmount = (TextView) convertView
						.findViewById(R.id.item_datav21);
				holder.sellPrice = (TextView) convertView
						.findViewById(R.id.item_datav31);
				holder.buyAmount = (TextView) convertView
						.findViewById(R.id.item_datav41);
				holder.buyPrice = (TextView) convertView
						.findViewById(R.id.item_datav51);
				holder.percent = (TextView) convertView
						.findViewById(R.id.item_datav61);
				holder.upDown = (TextView) convertView
						.findViewById(R.id.item_datav71);
				holder.newPrice = (TextView) convertView
						.findViewById(R.id.item_datav81);

				holder.title = (TextView) convertView
						.findViewById(R.id.item_titlev);
				holder.rightNewPrice = (TextView) convertView
						.findViewById(R.id.item_datav12);
				holder.rightUpDown = (TextView) convertView
						.findViewById(R.id.item_datav22);
				holder.rightPercent = (TextView) convertView
						.findViewById(R.id.item_datav32);
				holder.rightBuyPrice = (TextView) convertView
						.findViewById(R.id.item_datav42);
				holder.rightBuyAmount = (TextView) convertView
						.findViewById(R.id.item_datav52);
				holder.rightSellPrice = (TextView) convertView
						.findViewById(R.id.item_datav62);
				holder.rightSellAmount = (TextView) convertView
						.findViewById(R.id.item_datav72);
				holder.rightAmount = (TextView) convertView
						.findViewById(R.id.item_datav82);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			Stock callStock = callStocks.get(position);
			Stock putStock = putStocks.get(position);
			// The call's decimal digits format both the call and the put cells; the strike title
			// uses the underlying's digits.
			int callRadix = H5DataCenter.getInstance().getDecimalDigits(callStock.getStockTypeCode());
			int callColor = ColorUtils.getUpDownColor(callStock.getNewPrice(),callStock.getPrevSettlementPrice());
			int putColor = ColorUtils.getUpDownColor(putStock.getNewPrice(),putStock.getPrevSettlementPrice());
			int radix = H5DataCenter.getInstance().getDecimalDigits(underlyingStock.getStockTypeCode());
			String exercisePrice =strikePrices.get(position);

			holder.title.setText(Tool.formatDecimal(radix,exercisePrice));
			holder.title.setTextColor(ColorUtils.getMainTextColor());

			// Listeners are made again on each bind, so a recycled row acts on the instruments it
			// now shows.
			holder.leftLayout
					.setOnClickListener(new OptionMarketPageScrollAdapterCallClick(this, callStock));
			holder.rightLayout
					.setOnClickListener(new OptionMarketPageScrollAdapterPutClick(this, putStock));

			holder.leftLayout
					.setOnLongClickListener(new OptionMarketPageScrollAdapterCallLongClick(this, callStock));

			holder.rightLayout
					.setOnLongClickListener(new OptionMarketPageScrollAdapterPutLongClick(this, putStock));

			// Once at least five left views exist, the offsets of entry 4 are posted so the bound
			// row lines up after layout.
			if (leftScrollViews.size() > 4) {
				int scroll = leftScrollViews.get(4).getScrollX();
				if (scroll != 0)
					optionListView.post(new OptionMarketPageScrollAdapterLeftScrollTask(this, scroll));
				int rscroll = rightScrollViews.get(4).getScrollX();
				if (scroll != 0)
					optionListView.post(new OptionMarketPageScrollAdapterRightScrollTask(this, rscroll));
			}
			// Shades by moneyness. Example: underlying 3.1 against strike 3.0 gives the call half
			// the first shade and the put half the second. When the prices are equal, both halves
			// keep whatever background the recycled view had before.
			float strikePrice = Float.parseFloat(strikePrices.get(position));
			double currentPrice = isCcfx ? underlyingStock.getNewPrice()
					: underlyingStock.getPrevSettlementPrice();
			if (currentPrice > strikePrice) {
				if (isDayMode) {
					holder.leftLayout.setBackgroundColor(ColorUtils.getColor(R.color._ffFFFBFB));
				}else {
					holder.leftLayout.setBackgroundColor(ColorUtils.getColor(R.color._ff1F1926));
				}
			}

			else if (currentPrice < strikePrice){
								if (isDayMode) {
									holder.leftLayout.setBackgroundColor(ColorUtils.getColor(R.color._ffF7FCFA));

								}else {
									holder.leftLayout.setBackgroundColor(ColorUtils.getColor(R.color._ff141E26));

								}
			}

			if (currentPrice < strikePrice) {
								if (isDayMode) {
									holder.rightLayout.setBackgroundColor(ColorUtils.getColor(R.color._ffFFFBFB));

								}else {
									holder.rightLayout.setBackgroundColor(ColorUtils.getColor(R.color._ff1F1926));

								}
			}
			else if (currentPrice > strikePrice)
				if (isDayMode) {
					holder.rightLayout.setBackgroundColor(ColorUtils.getColor(R.color._ffF7FCFA));
				}else {
					holder.rightLayout.setBackgroundColor(ColorUtils.getColor(R.color._ff141E26));

				}

			// The selected row gets one neutral color on all three parts, replacing the moneyness
			// shading; other rows reset only the title.
			if (position == selectedRow) {
								if (isDayMode) {
									holder.title.setBackgroundColor(ColorUtils.getColor(R.color._ffF7F7F7));
									holder.rightLayout.setBackgroundColor(ColorUtils.getColor(R.color._ffF7F7F7));
									holder.leftLayout.setBackgroundColor(ColorUtils.getColor(R.color._ffF7F7F7));
								}else {
									holder.title.setBackgroundColor(ColorUtils.getColor(R.color._ff1B1E2E));
									holder.rightLayout.setBackgroundColor(ColorUtils.getColor(R.color._ff1B1E2E));
									holder.leftLayout.setBackgroundColor(ColorUtils.getColor(R.color._ff1B1E2E));
								}
			} else {
								if (isDayMode) {
									holder.title.setBackgroundColor(ColorUtils.getColor(R.color._ffF7F7F7));
								}else {
									holder.title.setBackgroundColor(ColorUtils.getColor(R.color._ff1B1E2E));
								}
			}

			// 左边call


			holder.newPrice.setText(Tool.formatDecimal(callRadix,callStock.getNewPriceStr()));
			holder.upDown.setText(Tool.formatDecimal(callRadix,callStock.getUpDownNum()));
			// A value starting with "--" means no percentage and is shown as it is; otherwise "%"
			// is appended.
			if (callStock.getAnyPersent().startsWith("--")) {
				holder.percent.setText(callStock.getAnyPersent());
			}else {
				holder.percent.setText(callStock.getAnyPersent() + "%");
			}

			holder.buyPrice.setText(Tool.formatDecimal(callRadix,callStock.getBuyPrice()));
			holder.buyAmount.setText(callStock.getBuyAmount());

			holder.sellPrice.setText(Tool.formatDecimal(callRadix,callStock.getSellPrice()));
			holder.sellAmount.setText(callStock.getSellAmount());

			holder.amount.setText(callStock.getAmount());

			holder.newPrice.setTextColor(callColor);
			holder.upDown.setTextColor(callColor);
			holder.percent.setTextColor(callColor);

			holder.buyPrice.setTextColor(callColor);
			holder.buyAmount.setTextColor(callColor);

			holder.sellPrice.setTextColor(callColor);
			holder.sellAmount.setTextColor(callColor);
			holder.amount.setTextColor(ColorUtils.getMainTextColor());

			holder.rightNewPrice.setText(Tool.formatDecimal(callRadix,putStock.getNewPriceStr()));
			holder.rightUpDown.setText(Tool.formatDecimal(callRadix,putStock.getUpDownNum()));
			if (putStock.getAnyPersent().startsWith("--")) {
				holder.rightPercent.setText(putStock.getAnyPersent());
			}else {
				holder.rightPercent.setText(putStock.getAnyPersent() + "%");
			}

			holder.rightBuyPrice.setText(Tool.formatDecimal(callRadix,putStock.getBuyPrice()));
			holder.rightBuyAmount.setText(putStock.getBuyAmount());
			holder.rightSellPrice.setText(Tool.formatDecimal(callRadix,putStock.getSellPrice()));
			holder.rightSellAmount.setText(putStock.getSellAmount());
			holder.rightAmount.setText(putStock.getAmount());

			holder.rightNewPrice.setTextColor(putColor);
			holder.rightUpDown.setTextColor(putColor);
			holder.rightPercent.setTextColor(putColor);
			holder.rightBuyPrice.setTextColor(putColor);
			holder.rightBuyAmount.setTextColor(putColor);
			holder.rightSellAmount.setTextColor(putColor);
			holder.rightSellPrice.setTextColor(putColor);
			holder.rightAmount.setTextColor(ColorUtils.getMainTextColor());
			// Applies the current skin to the finished row view.
			SkinManager.getInstance().applySkin(convertView);
			return convertView;

		}

		/**
		 * 最新价为"--"时，在anchorView处显示queryPricePopup
		 * @param anchorView
		 *            依附的view
		 * @param callStock
		 *            股票实体类
		 */
		final void showTradePopup(View anchorView, Stock callStock,
				List<Stock> category, boolean isBuy) {
			// clickedStock is set before the price check, so it changes even when no popup is
			// shown.
			if (category == null)
				return;

			clickedStock = callStock;
			if (!"--".equals(clickedStock.getNewPriceStr())) {
				return;
			}
			showQueryPricePopup(anchorView);
			// The popup sits 20 px to the left of the computed x. The put side (item_right_layout)
			// anchors at the end edge, the call side at the start edge.
			int[] queryPriceSite = calcPopupPosition(anchorView, anchorView);
			queryPriceSite[0] = queryPriceSite[0] - 20;
			if (anchorView.getId() == R.id.item_right_layout) {
				queryPricePopup.showAtLocation(anchorView, Gravity.TOP
						| Gravity.END, queryPriceSite[0], queryPriceSite[1]);
			} else {
				queryPricePopup.showAtLocation(anchorView, Gravity.TOP
						| Gravity.START, queryPriceSite[0], queryPriceSite[1]);
			}
		}

		final void openStockDetail(Stock stock, List<Stock> category) {

			if (category == null) {
				return;
			}
			// The group is stored in HsConfiguration before the detail screen opens; a null group
			// opens nothing.
			HsConfiguration.getInstance().setStockList(category);
			Intent stockDetails = new Intent(
					context,
					MyStockDetail53Activity.class);
			stockDetails.putExtra("stock_key", stock);
			stockDetails.putExtra("isFromMyStock", false);
			ForwardUtils.forward(context, "1-6", stockDetails);

		}

		/**
		 * A null view means the row is off the screen, so nothing is redrawn.
		 */
		public void refreshRowFromView(View view, boolean leftTable, Stock stock) {
			if (view == null) {
				return;
			}

			ViewHolder viewHolder = (ViewHolder) view.getTag();
			updateHolder(viewHolder, leftTable, stock);
		};

		/**
		 * The redraw is posted to uiHandler with the decimal digits of the given instrument's own
		 * type code.
		 */
		private void updateHolder(ViewHolder holder, boolean leftTable,
				Stock stock) {
			if (leftTable) {
				int radix = H5DataCenter.getInstance().getDecimalDigits(stock.getStockTypeCode());
				uiHandler.post(new OptionMarketPageScrollAdapterLeftRowTask(this, holder, radix, stock));
			} else {
				int	itemRadix = H5DataCenter.getInstance().getDecimalDigits(stock.getStockTypeCode());
				uiHandler.post(new OptionMarketPageScrollAdapterRightRowTask(this, holder, itemRadix, stock));
			}
		}

	}

	/**
	 * Views of one row: the fields without a prefix are the call half, the right-prefixed ones the
	 * put half.
	 */
	static class ViewHolder {
		HVScrollView leftScroll;
		LinearLayout leftLayout;
		LinearLayout rightLayout;
		TextView percent;
		TextView newPrice;
		TextView amount;
		TextView sellAmount;
		TextView buyAmount;
		TextView sellPrice;
		TextView buyPrice;
		TextView upDown;
		TextView title;
		TextView rightNewPrice;
		TextView rightUpDown;
		TextView rightPercent;
		TextView rightBuyPrice;
		TextView rightBuyAmount;
		TextView rightSellPrice;
		TextView rightSellAmount;
		TextView rightAmount;
		HVScrollView rightScroll;
	}

	/**
	 * Turns text whose first six characters are "YYYYMM" into "YYYY年MM月". Empty text gives "", and
	 * text shorter than six characters throws inside the try and also gives "".
	 */
	public String formatMonth(String yearMonth) {
		String month = "";
		try {
			if (!Tool.isEmpty(yearMonth)) {
				month = yearMonth.substring(0, 4) + "年"
						+ yearMonth.substring(4, 6) + "月";
			}
		} catch (Exception e) {
		}
		return month;
	}

	private void bindZixuanView(View anchorView) {
		zixuanButton = (TextView) anchorView.findViewById(R.id.zhuli_zixuan);
		zixuanButton.setOnClickListener(zixuanClickListener);
	}

	/**
	 * Builds a new popup on each call, 2/5 of the page wide with integer math: 1080 px gives
	 * 1080/5*2 = 432. It is focusable and has a background so touches outside can close it.
	 */
	protected void showQueryPricePopup(View anchorView) {
		View queryPricePopupView = LayoutInflater.from(context).inflate(
				R.layout.query_price_popupwindow, null);
		// 设置popupwindow内view里面的控件 逻辑加入
		bindZixuanView(queryPricePopupView);

		int width = getWidth();
		queryPricePopup = new PopupWindow(queryPricePopupView, width / 5 * 2,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		queryPricePopup.setBackgroundDrawable(new PaintDrawable());

		queryPricePopupView.setOnTouchListener(new OptionMarketPagePricePopupTouch(this));
	}
	public boolean hasClientId() {
		// True when the runtime config holds a non-empty "client_id".
		return !Tool.isEmpty(HsConfiguration.getInstance()
				.getRuntimeConfig().getConfig("client_id"));
	}
	@SuppressWarnings("deprecation")
	protected void showKindPopup(ArrayList<String> items) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.option_market_popwinow, null);
		ListView kindList = (ListView) view.findViewById(R.id.option_market_listview);
		OptionAdapter adapter = new OptionAdapter(context, items);
		kindList.setAdapter(adapter);
		kindList.setOnItemClickListener(new OptionMarketPageKindItemClick(this));
		kindList.setDivider(new ColorDrawable(ColorUtils.getPopupBgColor()));
		kindList.setDividerHeight(1);
		Tool.setListViewHeight(kindList);
		// measure(0, 0) passes UNSPECIFIED specs, so the content gets its natural size before the
		// window is made.
		view.measure(0, 0);
		kindPopup = new PopupWindow(view, Tool.dip2px(100f),
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// A background drawable together with outside-touchable lets a touch outside close the
		// window.
		kindPopup.setBackgroundDrawable(new BitmapDrawable());
		kindPopup.setOutsideTouchable(true);
		kindPopup.setFocusable(true);

		view.setOnTouchListener(new OptionMarketPageKindPopupTouch(this));



	}

	@SuppressWarnings("deprecation")
	protected void showDatePopup(ArrayList<String> items) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.option_market_popwinow, null);

		ListView kindList = (ListView) view.findViewById(R.id.option_market_listview);
		OptionAdapter adapter = new OptionAdapter(context, items);
		kindList.setAdapter(adapter);
		kindList.setOnItemClickListener(new OptionMarketPageDateItemClick(this));
		kindList.setDivider(new ColorDrawable(ColorUtils.getPopupBgColor()));
		kindList.setDividerHeight(1);
		Tool.setListViewHeight(kindList);
		view.measure(0, 0);
		datePopup = new PopupWindow(view, Tool.dip2px(100f),
				ViewGroup.LayoutParams.WRAP_CONTENT);
		datePopup.setFocusable(true);
		datePopup.setBackgroundDrawable(new BitmapDrawable());
		datePopup.setOutsideTouchable(true);
		view.setOnTouchListener(new OptionMarketPageDatePopupTouch(this));


	}

	/**
	 * 计算popupwindow出现的位置 <br>
	 * 下方空间不足时显示在anchorView上方，否则显示在下方 <br>
	 *
	 * @param anchorView
	 * @param popupView
	 * @return 2位元素的数组,0-x,1-y
	 */
	private static int[] calcPopupPosition(View anchorView, View popupView) {
		// Example: screen 1920 px high, anchor at y 1700 and 100 px high, popup 300 px high. The
		// 120 px below is too little, so y = 1700 - 300 = 1400; x is screen width minus popup
		// width in both cases.
		int[] rtn = new int[2];
		int[] anchorXY = new int[2];
		anchorView.getLocationOnScreen(anchorXY);

		// 获取anchor view w h
		int anchorHeight = anchorView.getHeight();

		// 获取 popup view w h
		popupView.measure(0, 0);
		int popHeight = popupView.getMeasuredHeight();
		int popWidth = popupView.getMeasuredWidth();

		// 算出Y
		boolean isTopPopWindow = Tool.getScreenHeight() - anchorXY[1]
				- anchorHeight < popHeight;
		if (isTopPopWindow) {
			// 显示向上
			rtn[0] = Tool.getScreenWidth() - popWidth;
			rtn[1] = anchorXY[1] - popHeight;
		} else { // 显示向下
			rtn[0] = Tool.getScreenWidth() - popWidth;
			rtn[1] = anchorXY[1] + anchorHeight;
		}
		return rtn;
	}

	/**
	 * Plain string list for the kind and month popups. It keeps the list object it was given, not
	 * a copy.
	 */
	class OptionAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		private ArrayList<String> items;

		public OptionAdapter(Context context, ArrayList<String> items) {
			inflater = LayoutInflater.from(context);
			this.items = items;
		}

		@Override
		public int getCount() {
			if (items != null) {
				return items.size();
			}
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Within OptionAdapter this ViewHolder is the nested one holding a single text view,
			// not the row holder above.
			ViewHolder holder;
			View itemView;
			if (convertView == null) {
				holder = new ViewHolder();
				itemView = inflater.inflate(R.layout.option_popwindow_item, null);
				holder.text = (TextView) itemView.findViewById(R.id.text);
				itemView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
				itemView = convertView;
			}
			holder.text.setText(items.get(position));
			holder.text.setTextColor(ColorUtils.getMainTextColor());
			// The popup palette is read on each bind, so a skin change shows up as rows are
			// redrawn.
			itemView.setBackgroundColor(ColorUtils.getPopupBgColor());
			return itemView;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			// Every item reports id 0.
			return 0L;
		}

		public final class ViewHolder {
			public TextView text;
		}
	}


}
