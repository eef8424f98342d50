/*
 * Shows the futures positions held by the account in a ListView with a totals bar, works out
 * floating profit from quote pushes, and builds reverse-position orders for a selected row.
 * updateTradeQuery is the entry point: it drops rows, binds the query to the adapter, builds the
 * buy/sell sets for each contract, requests quotes for the held contracts, and removes draw-line
 * orders for sides that are no longer held. Quote pushes arrive in onRealtimeUpdate, which feeds
 * latestPriceMap into recalcProfit; the totals then go to middleListener and the adapter.
 * submitReverseOrder sends FutsEntrustConfirmPacket requests and stores a FutureFanShouMessage
 * under each request id, and handleOrderResponse reads that message back by the reply's event id.
 * Every method moves the shared row cursor of currentQuery with setRowIndex before it reads a
 * field, so a read must follow its own setRowIndex.
 */
package com.wellebex.trade.home.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.IdRes;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.quote.StockInfo;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsContractBailQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.trade.view.FutureTradeDialog;
import com.wellebex.business.utils.CJHBUtils;
import com.wellebex.business.utils.DrawLineTradeUtils;
import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.business.utils.SchemeUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.model.FutureFanShouMessage;
import com.wellebex.common.model.PingCangModel;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Session;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.autopush.AutoPushListener;
import com.wellebex.common.utils.autopush.AutoPushUtil;
import com.wellebex.trade.R;
import com.wellebex.trade.constant.TradeRunTimeValue;
import com.wellebex.trade.home.adapter.FutureDataSetTableAdapter;
import com.wellebex.trade.home.inter.FutureTradeMiddleListener;
import com.wellebex.trade.home.inter.HoldItemClick;
import com.wellebex.trade.home.model.FutureCodeMessage;
import com.wellebex.trade.query.view.DataSetTableView;
import com.wellebex.trade.utils.TradeTools;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** 期货持仓列表视图 */
public class FutureChicangView extends LinearLayout implements AdapterView.OnItemClickListener, AutoPushListener, HoldItemClick {

  public static final String UTF8_CHARSET = "utf-8";
  Context context;
  protected ListView listView;
  /**
   * Created on the first refreshAdapter call and null until then; setItemSelected,
   * refreshExpandedRow and the auto-push methods check for null, while reloadData and refreshData
   * expect it to exist.
   */
  protected FutureDataSetTableAdapter<ChicangItemView> adapter;
  /**
   * The latest position query, set by updateTradeQuery; it holds one row cursor that all methods
   * here share.
   */
  protected TradeQuery currentQuery;
  protected Stock selectedStock;
  protected Handler uiHandler;
  private Dialog progressDialog;
  /**
   * Holds the first-leg packet object of a two-leg F3/F5 reverse; handleOrderResponse changes its
   * amount and direction and sends it again as the second leg.
   */
  private FutsEntrustConfirmPacket pendingPacket;
  private FutureFanShouMessage pendingMessage;
  /**
   * Set only when a second leg is waiting; handleOrderResponse clears it before it sends that leg,
   * so one success reply triggers at most one second leg.
   */
  private boolean hasSecondOrder = false;
  private String exchangeType;
  private String accountId = null;
  FutureTradeMiddleListener middleListener;
  public boolean itemExpanded = false;
  public int expandedPosition = -1;
  /**
   * Read once when the view is built; "1" makes the order packets carry a seat number.
   */
  private String seatMode = HsConfiguration.getInstance().getTradeInfoConfig().getSession().getSeatMode();
  private String buyPrice;
  private String sellPrice;
  /**
   * The price step of the contract, set by setOffsetFromCode and used by the "超价" price mode.
   */
  private float priceOffset = 0;
  /**
   * Sent as the futures direction of reverse and custom-price packets, unless an F3/F5 branch
   * overrides it.
   */
  int entrustMode;
  private String longPrice;
  private String shortPrice;
  /**
   * Request ids returned by RequestAPI; the first two are also the keys of the stored
   * FutureFanShouMessage in TradeRunTimeValue.fanShouMessages.
   */
  private int requestId;
  private int secondRequestId;
  private int bailRequestId;
  /**
   * Quote snapshot from setRealtime; submitReverseOrder reads its price levels, so it must be set
   * before that call.
   */
  private Realtime realtime;

  /**
   * Parsed from the selected row in the F3/F5 branches; their difference is the second-leg amount
   * sent after the first leg succeeds.
   */
  private int enableAmount = 0;
  private int todayOpenAmount = 0;


  /**
   * 底部合计栏
   */
  private LinearLayout bottomLayout;
  private TextView bottomTitleView;
  private TextView bottomVolumeView;
  private TextView bottomProfitView;

  /**
   * Placeholder added to columnIndexes for each column value scanned before a match.
   */
  private static final int INVALID_INDEX = -1;
  /**
   * Stands in for blank fund codes and pads columnValues to six entries.
   */
  private static final String EMPTY_VALUE = "empty";

  /**
   * Buy/sell value of the row last expanded by showPositionActions.
   */
  String entrustBs;

  public CallBackChiCang callBack = null;
  /**
   * The list position last opened; submitReverseOrder moves the query cursor to it.
   */
  int selectedRow;

  public void setCallBack(CallBackChiCang callBack) {
    this.callBack = callBack;
  }

  /**
   * operateListener is passed to the adapter as the "操作" column listener; the next five go to the
   * adapter as a list, in the order fixed by getClickListeners.
   */
  private View.OnClickListener operateListener = new FutureChicangViewRowOperateClick(this);
  private View.OnClickListener closeListener = new FutureChicangViewReverseClick(this);
  /**
   * requestHandler receives replies to reverse and code-info requests; orderHandler receives
   * replies to account-info requests and to sendReverseOrder.
   */
  Handler requestHandler = new FutureChicangViewRequestHandler(this);
  HsHandler orderHandler = new FutureChicangViewOrderHandler(this);
  private View.OnClickListener bulkCloseListener = new FutureChicangViewConditionOrderClick(this);
  private View.OnClickListener partialCloseListener = new FutureChicangViewStopProfitLossClick(this);
  private View.OnClickListener holdActionListener = new FutureChicangViewExerciseClick(this);
  private View.OnClickListener extraActionListener = new FutureChicangViewAbandonExerciseClick(this);
  /**
   * Maps the upper-case contract code to its latest price as a string; onRealtimeUpdate only
   * updates codes that are already keys.
   */
  Map<String, String> latestPriceMap = new HashMap<String, String>();
  /**
   * Previous settlement price per upper-case contract code, used as the "yesterday" price in
   * recalcProfit.
   */
  Map<String, String> otherPriceMap = new HashMap<String, String>();
  /**
   * Key is upper-case contract code plus entrust_bs, so long and short positions on one contract
   * stay apart; the value is profit rounded to a whole number.
   */
  private Map<String, Double> profitMap = new HashMap<String, Double>();
  /**
   * Row snapshots built by buildCodeMessages; recalcProfit iterates over them.
   */
  private List<FutureCodeMessage> codeMessages = new ArrayList<FutureCodeMessage>();
  public ArrayList<Integer> columnIndexes;
  private String[] firstColumns;

  private List<StockInfoNew> stockInfos = new ArrayList<StockInfoNew>();
  /**
   * Contracts held in the current query, used for the realtime request and for the push
   * subscription list.
   */
  ArrayList<Stock> stockList = new ArrayList<Stock>();

  /**
   * Rebuilt on each getSubscribedStocks call and returned to AutoPushUtil.
   */
  private CopyOnWriteArrayList<StockInfoNew> stockInfoCache =
      new CopyOnWriteArrayList<StockInfoNew>();
  /**
   * Time of the last account-info request; requestAccountRefresh waits 2000 ms between requests,
   * and -1 lets the first call through.
   */
  private long lastRefreshTime = -1;
  /**
   * Upper-case contract code mapped to the set of entrust_bs values held for it.
   */
  private HashMap<String, HashSet<String>> bsByContract = new HashMap<String, HashSet<String>>();

  /**
   * The display shows avgProfit minus previousAvgProfit; refreshData sets the two equal, so the
   * shown change counts from the last full refresh.
   */
  float avgProfit = 0;
  float totalProfit = 0;
  float previousAvgProfit = 0;
  /**
   * Time submitReverseOrder started; checkAndRemovePending accepts only pending records within
   * 10000 ms of it.
   */
  private long requestTime;

  private StockInfo stockInfo;
  private String contractCode;
  private ArrayList<String> columnValues;
  /**
   * Last click uptime for each list position, used to detect a double click.
   */
  HashMap<Integer, Long> clickTimes;
  Intent intent;
  private View clickedView;
  private int clickedPosition;
  String selectedContractCode = "";
  /**
   * Settlement-based profit with two decimals, passed to middleListener.onMessage.
   */
  String extraProfitText = "0";
  /**
   * Handler given to H5DataCenter.requestRealtime for the quote reply of the held contracts.
   */
  private Handler batchHandler = new FutureChicangViewQuoteHandler(this);

  /**
   *
   * @param context 传入上下文
   */

  public FutureChicangView(Context context) {
    // Inflates the layout at once, so the child views exist when the constructor returns.
    super(context);
    this.context = context;
    this.initView();
  }

  public void setMiddleListener(FutureTradeMiddleListener middleListener) {
    this.middleListener = middleListener;
  }

  /**
   * Looks up the list and the three totals-bar text views that updateSummary writes; columnValues
   * and columnIndexes start empty.
   */
  private void initView() {
    inflate(this.context, R.layout.future_trade_chicang_view_new, this);
    this.listView = (ListView) this.findViewById(android.R.id.list);
    this.bottomLayout = (LinearLayout) this.findViewById(R.id.chicang_bottom);
    this.bottomTitleView = (TextView) this.findViewById(R.id.bottom_tv0);
    this.bottomVolumeView = (TextView) this.findViewById(R.id.bottom_tv2);
    this.bottomProfitView = (TextView) this.findViewById(R.id.bottom_tv5);
    this.listView.setOnItemClickListener(this);
    this.columnValues = new ArrayList<String>();
    this.columnIndexes = new ArrayList<Integer>();
  }

  /**
   * The order here (reverse, condition order, stop profit/loss, exercise, abandon exercise) is the
   * order the adapter receives.
   */
  public List<View.OnClickListener> getClickListeners() {
    List<View.OnClickListener> list = new ArrayList<View.OnClickListener>();
    list.add(this.closeListener);
    list.add(this.bulkCloseListener);
    list.add(this.partialCloseListener);
    list.add(this.holdActionListener);
    list.add(this.extraActionListener);
    return list;
  }

  /**
   * Gives one totals-bar cell the header background and text colors.
   */
  private void applyTextStyle(@IdRes int id){
    TextView textView = (TextView)this.findViewById(id);
    textView.setBackgroundColor(ColorUtils.getHeaderCellBackgroundColor());
    textView.setTextColor(ColorUtils.getHeaderTextColor());
  }

  /**
   * Applies ColorUtils colors to the header cells, the totals bar and the list; call it after the
   * constructor, since it needs the inflated views.
   */
  public void applyTheme(){
    setBackgroundColor(ColorUtils.getMainBackgroundColor());
    listView.setBackgroundColor(ColorUtils.getListBackgroundColor());
    findViewById(R.id.chicang_title).setBackgroundColor(ColorUtils.getTitleBackgroundColor());
    ((TextView) this.findViewById(R.id.tv0)).setBackgroundColor(ColorUtils.getHeaderCellBackgroundColor());
    ((TextView) this.findViewById(R.id.tv1)).setBackgroundColor(ColorUtils.getHeaderCellBackgroundColor());
    ((TextView) this.findViewById(R.id.tv2)).setBackgroundColor(ColorUtils.getHeaderCellBackgroundColor());
    ((TextView) this.findViewById(R.id.tv3)).setBackgroundColor(ColorUtils.getHeaderCellBackgroundColor());
    ((TextView) this.findViewById(R.id.tv4)).setBackgroundColor(ColorUtils.getHeaderCellBackgroundColor());
    ((TextView) this.findViewById(R.id.tv5)).setBackgroundColor(ColorUtils.getHeaderCellBackgroundColor());
    ((TextView) this.findViewById(R.id.tv0)).setTextColor(ColorUtils.getHeaderTextColor());
    ((TextView) this.findViewById(R.id.tv1)).setTextColor(ColorUtils.getHeaderTextColor());
    ((TextView) this.findViewById(R.id.tv2)).setTextColor(ColorUtils.getHeaderTextColor());
    ((TextView) this.findViewById(R.id.tv3)).setTextColor(ColorUtils.getHeaderTextColor());
    ((TextView) this.findViewById(R.id.tv4)).setTextColor(ColorUtils.getHeaderTextColor());
    ((TextView) this.findViewById(R.id.tv5)).setTextColor(ColorUtils.getHeaderTextColor());
    findViewById(R.id.chicang_bottom_layout).setBackgroundColor(ColorUtils.getBottomBackgroundColor());
    bottomLayout.setBackgroundColor(ColorUtils.getTitleBackgroundColor());
    applyTextStyle(R.id.bottom_tv0);
    applyTextStyle(R.id.bottom_tv1);
    applyTextStyle(R.id.bottom_tv2);
    applyTextStyle(R.id.bottom_tv3);
    applyTextStyle(R.id.bottom_tv4);
    ((TextView) this.findViewById(R.id.bottom_tv5)).setBackgroundColor(ColorUtils.getHeaderCellBackgroundColor());
    // A one-pixel divider in the theme color between position rows.
    listView.setDivider(new ColorDrawable(ColorUtils.getDividerColor()));
    listView.setDividerHeight(1);
    // Installs the touch listener on the list each time the theme is applied.
    listView.setOnTouchListener(new FutureChicangViewInterceptTouchListener(this));
  }

  public void setHandler(Handler uiHandler) {
    this.uiHandler = uiHandler;
  }

  /***
   * item点击事件：500ms内重复点击同一项视为双击，跳转详情；否则展开操作
   */
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Sends a local broadcast so that an open keyboard is closed before the row reacts.
    Intent intent = new Intent("dismissKeyBoard");
    LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
    this.clickedView = view;
    this.clickedPosition = position;
    // Clears SchemeUtils state and the middle panel data, so the new selection starts from a clean
    // state.
    SchemeUtils.getInstance().setEnabled(false);
    SchemeUtils.getInstance().setActionLabel("");
    this.middleListener.onDataCleared();
    // Created on the first click, since a view restored without a click has none.
    if (this.clickTimes == null) {
      this.clickTimes = new HashMap<>();
    }
    // lastClick holds the time since the previous click on this position; it stays 0 on the first
    // click.
    long lastClick = 0;
    long currentClick;
    currentClick = SystemClock.uptimeMillis();
    if (this.clickTimes.containsKey(this.clickedPosition)) {
      lastClick = currentClick - this.clickTimes.get(this.clickedPosition);
      this.clickTimes.put(this.clickedPosition, currentClick);

    } else {
      this.clickTimes.put(this.clickedPosition, currentClick);

    }
    // For example, clicks at 1000 ms and 1300 ms give 300, which opens the reverse jump; clicks at
    // 1000 ms and 1700 ms give 700, which toggles the action panel. A first click (0) also
    // toggles.
    if ((lastClick > 500) || (lastClick == 0)) {
      this.showPositionActions(this.clickedPosition, this.clickedView);
    } else {
      this.jumpToReverse(position, view);
    }


  }

  /**
   * Moves the cursor to the clicked row and builds a Stock from its contract; code and type are
   * set only when both are non-blank.
   */
  public void jumpToReverse(int position, View view) {
    this.currentQuery.setRowIndex(position);
    String contract = this.currentQuery.getString("contract_code");
    String tag = "";
    Stock stock = new Stock();
    CodeMessage codeMessage = Tool.getCodeMessage(contract);
    if (codeMessage != null) {
      contract = codeMessage.getContractCode();
      // The exchange tag from the code table is passed to getCodeType to choose the code type.
      tag = Tool.formatExchangeType(codeMessage.getExchangeType());
      stock.setStockName(codeMessage.getContractName());
    }

    contract = Tool.getPureContractCode(contract);
    String type = Tool.getCodeType(contract, tag, this.currentQuery.getString("futu_product_type"));

        if (!Tool.isTrimEmpty(contract) && !Tool.isTrimEmpty(type)) {
      stock.setCodeAndType(contract.toUpperCase(), type);
    }

    // Without a stock selected in the middle panel, the double click acts as a normal toggle.
    if (this.middleListener.getSelectedStock() == null) {
      this.showPositionActions(position, view);
      return;
    }
    // Clears the global stock list before the forward, so the detail screen starts without an old
    // list.
    HsConfiguration.getInstance().setStockList(new ArrayList<Stock>());
    // The host Activity is told apart by the text of context.toString; in HsMainActivity the stock
    // is forwarded to route "1-6" under "stock_key", in MyStockDetail53Activity the row toggles,
    // and in any other context nothing else happens.
    if (this.context.toString().contains("HsMainActivity")) {
      this.middleListener.onViewRefresh();
      Intent intent = new Intent();
      intent.putExtra("stock_key", stock);
      ForwardUtils.forward(this.context, "1-6", intent);
    } else if (this.context.toString().contains("MyStockDetail53Activity")) {
      this.showPositionActions(position, view);
    }


  }

  /***
   * 展开或收起选中项的操作列表
   *
   * @param position 当前持仓列表的下标
   * @param view 当前点击的item视图
   */
  protected void showPositionActions(int position, View view) {


    // The clicked view must be a DataSetTableView; its packet gives the stock column indexes of
    // the row.
    DataSetTableView dataSetTableView = (DataSetTableView) view;
    final TradeQuery selectedQuery = ((TradeQuery) dataSetTableView.getPacket());
    int[] indexes = selectedQuery.getStockRowIndexes();
    this.selectedRow = position;
    // Rows without stock column indexes do nothing, and selectedRow has already been updated.
    if ((indexes == null || indexes.length == 0)) {
      return;
    }
    // Only when the first three indexes are within the row count is the row's contract, direction
    // and enable_amount passed to middleListener.onOrderUpdate.
    if (indexes[0] <= this.currentQuery.getRowCount()
        && indexes[1] <= this.currentQuery.getRowCount()
        && indexes[2] <= this.currentQuery.getRowCount()) {
      this.currentQuery.setRowIndex(position);
      this.selectedContractCode = this.currentQuery.getString("contract_code");
      String entrust_bs = this.currentQuery.getString("entrust_bs");
      this.entrustBs = entrust_bs;
      String enableAmount = this.currentQuery.getString("enable_amount");
      middleListener.onOrderUpdate(this.selectedContractCode, entrustBs, enableAmount);
    } else {
      HsLog.error(FutureChicangView.class.getSimpleName(),
          "TradeQuery cloumn index is invalidate!!!!");
    }
    // Child 1 of the row view is its action panel; its current visibility is read and then
    // inverted, so each click toggles it. A row with fewer children flips the previous
    // itemExpanded value.
    if (dataSetTableView.getChildCount() > 1 && dataSetTableView.getChildAt(1) != null) {
      this.itemExpanded = dataSetTableView.getChildAt(1).getVisibility() == View.VISIBLE;
    }
    this.itemExpanded = !this.itemExpanded;

    this.setItemSelected(position, this.itemExpanded);
    this.expandedPosition = position;
    // Scrolls after 200 ms, so the list can lay out the expanded row first.
    this.listView.postDelayed(new FutureChicangViewScrollToRowTask(this, position), 200);
    return;
  }

  /***
   * 用来改变选中的item项。
   *
   * @param position 选中项的下标
   * @param selected 相应下标的项选中状态
   */
  public void setItemSelected(int position, boolean selected) {
    // Does nothing before the adapter exists; otherwise it marks the row and redraws the list.
    if (this.adapter != null) {
      this.adapter.setSelection(position, selected);
      this.adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onHoldItemClick(View item, int position) {
    // Hold-item clicks take the same path as list clicks; parent is null, which onItemClick does
    // not read.
    this.onItemClick(null, item, position, 0);
  }

  /**
   * Collects rows whose formatted amount (fund column index 3) is "0", or whose futu_product_type
   * is non-blank and neither "1" nor "2", then calls seekRow on them from the last collected row
   * back to the first.
   */
  private TradeQuery removeInvalidRows(TradeQuery query) {
    int rs = query.getRecordCount();
    HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
    // An empty query is returned untouched.
    if (rs < 1) {
      return query;
    }

    int i = 0;

    String amount = "";
    for (int j = 0; j < rs; j++) {
      query.setRowIndex(j);
      int[] rowIndex = query.getFundRowIndexes();
      // If a row has three or fewer fund indexes, amount keeps the value from the previous row.
      if (rowIndex.length > 3) {
        amount = query.getFieldValue(rowIndex[3]);
        amount = Tool.formatNumber(amount).trim();
      }
      // Example: amounts 5, 0, 3 with product types "1", "1", "3" collect rows 1 and 2, so seekRow
      // gets 2 and then 1.
      if ("0".equals(amount)) {
        map.put(i, j);
        i++;
      } else {
        String futuType = query.getString("futu_product_type");
        if (!Tool.isTrimEmpty(futuType) && !"1".equals(futuType) && !"2".equals(futuType)) {
          map.put(i, j);
          i++;
        }
      }
    }
    for (int i2 = map.size() - 1; i2 >= 0; i2--) {
      query.seekRow(map.get(i2));
    }
    return query;
  }

  /***
   * 持仓反手委托：按配置的反手价格类型组包并发送请求
   */
  final void submitReverseOrder() {

    // Recorded before any check, so checkAndRemovePending measures from the moment of the tap.
    this.requestTime = System.currentTimeMillis();
    // sellPrice comes from setPrices; if it is blank no packet is built.
    if (Tool.isTrimEmpty(this.sellPrice)) {
      TradeTools.showToast("价格没有返回，请稍后重试");
      return;
    }
    // Reads the row last opened by showPositionActions.
    this.currentQuery.setRowIndex(this.selectedRow);
    CodeMessage codeMsg =
        Tool.getCodeMessage(this.currentQuery.getString("contract_code").toUpperCase());

    if (codeMsg == null) {
      TradeTools.showToast("请输入有效合约");
      return;
    }
    this.exchangeType = codeMsg.getExchangeType();
    this.contractCode = codeMsg.getContractCode();

    String enableAmount = this.currentQuery.getString("enable_amount");
    String todayOpenAmount = this.currentQuery.getString("today_open_amount");
    FutsEntrustConfirmPacket futsEntrustConfirmPacket = new FutsEntrustConfirmPacket();
    // Marks the packet as a reverse order.
    futsEntrustConfirmPacket.setString("opposite_flag", "1");
    futsEntrustConfirmPacket.setContractCode(this.contractCode);
    // The order side is the opposite of the held side: a held "买入" row sends "2", any other row
    // sends "1".
    String type = "买入".equals(this.currentQuery.getString("entrust_bs")) ? "2" : "1";

    futsEntrustConfirmPacket.setEntrustBs(type);
    futsEntrustConfirmPacket.setFuturesDirection(this.entrustMode + "");
    futsEntrustConfirmPacket.setHedgeType("0");
    // Defaults to the whole enable_amount; the F3/F5 branches below replace it.
    futsEntrustConfirmPacket.setEntrustAmount(enableAmount);


    String priceString = "";

    // The "fanshou_price" setting picks the price: "对手价" takes level 0 of one book side, "排队价"
    // level 0 of the other, "市价" the getPbRatio or getTotalMarketValue value, "超价" level 0 shifted
    // by one price step, and any other value the last price.
    final String price_check = HsConfiguration.getInstance().getRuntimeConfig().getConfig("fanshou_price");
    // Must run before the "超价" branch so that priceOffset is the step of this contract.
    setOffsetFromCode(this.contractCode);
    if ("对手价".equals(price_check)) {
      priceString =

          "卖出".equals(this.currentQuery.getString("entrust_bs"))
              ? (this.realtime.getSellLevels().get(0)).price + "" :
              (this.realtime.getBuyLevels().get(0)).price + "";
    } else if ("排队价".equals(price_check)) {
      priceString =

          "卖出".equals(this.currentQuery.getString("entrust_bs"))
              ? this.realtime.getBuyLevels().get(0).price + "" :
              this.realtime.getSellLevels().get(0).price + "";
    } else if ("市价".equals(price_check)) {
      priceString = "卖出".equals(this.currentQuery.getString("entrust_bs"))
          ? this.realtime.getPbRatio() + "" : this.realtime.getTotalMarketValue() + "";
    } else if ("超价".equals(price_check)) {
      // Example: a held "卖出" row with sell level 3500 and step 1 gives "3501.0"; a held "买入" row
      // with buy level 3500 gives "3499.0".
      priceString = "卖出".equals(this.currentQuery.getString("entrust_bs")) ?
          "" + (this.realtime.getSellLevels().get(0).price + this.priceOffset)
          : "" + (this.realtime.getBuyLevels().get(0).price - this.priceOffset);
    } else {
      priceString = this.realtime.getLastPrice() + "";
    }
    // A market order outside F3 and F5 goes out with price "0", entrust_prop "F1" ("FG" for F4)
    // and time_condition "3".
    if ("市价".equals(price_check) && !"F3".equals(this.exchangeType) && !"F5".equals(this.exchangeType)) {
      futsEntrustConfirmPacket.setEntrustPrice("0");
      futsEntrustConfirmPacket.setString("entrust_prop", "F1");
      if ("F4".equals(this.exchangeType)) {
        futsEntrustConfirmPacket.setString("entrust_prop", "FG");
      }
      futsEntrustConfirmPacket.setString("time_condition", "3");

      priceString = "0";
    }
    // A market order on F3 or F5 sends a limit price from the quote: getTotalMarketValue for a
    // held "买入" row, getPbRatio for "卖出".
    if ("市价".equals(price_check) && ("F3".equals(this.exchangeType) || "F5".equals(this.exchangeType))) {

      if ("买入".equals(this.currentQuery.getString("entrust_bs"))) {
        futsEntrustConfirmPacket.setEntrustPrice(this.realtime.getTotalMarketValue() + "");

        priceString = this.realtime.getTotalMarketValue() + "";
      } else if ("卖出".equals(this.currentQuery.getString("entrust_bs"))) {
        futsEntrustConfirmPacket.setEntrustPrice(this.realtime.getPbRatio() + "");
        priceString = this.realtime.getPbRatio() + "";
      }

    }
    // Rounds to the contract's price decimals; this value replaces any price set on the packet
    // earlier.
    priceString = Tool.formatPrice(Tool.getPriceDecimals(this.contractCode), priceString);
    futsEntrustConfirmPacket.setEntrustPrice(priceString);
    // buyPrice or sellPrice, matched to the held side, only gates the order: if it is blank or "0"
    // an error dialog shows and nothing is sent.
    String price;
    if ("买入".equals(this.currentQuery.getString("entrust_bs"))) {
      price = this.buyPrice;
    } else {
      price = this.sellPrice;
    }
    if (Tool.isTrimEmpty(price)) {
      if ((this.progressDialog != null) && this.progressDialog.isShowing()) {
        this.progressDialog.dismiss();
      }
      FutureTradeDialog.getInstance().prepare(this.context, 8, "价格为空 暂时无法进行反手操作");
      FutureTradeDialog.getInstance().show();
      return;
    }
    if ("0".equals(price)) {
      if ((this.progressDialog != null) && this.progressDialog.isShowing()) {
        this.progressDialog.dismiss();
      }
      FutureTradeDialog.getInstance().prepare(this.context, 8, "价格为0 暂时无法进行反手操作");
      FutureTradeDialog.getInstance().show();
      return;
    }
    // Normalized before it goes on the packet and before the F3/F5 split below.
    this.exchangeType = Tool.formatExchangeType(this.exchangeType);
    futsEntrustConfirmPacket.setFutuExchType(this.exchangeType);
    // In seat mode a seat number is set only when the exchange has exactly one seat.
    if ("1".equals(this.seatMode)) {
      List<Session.SeatModel> seatModelList =
          HsConfiguration.getInstance().getTradeInfoConfig().getSession()
              .getSeatModels(this.exchangeType);
      if (seatModelList != null && seatModelList.size() == 1) {
        Session.SeatModel seatModel = seatModelList.get(0);
        futsEntrustConfirmPacket.setSeatNo(seatModel.getSeatNo());
      }
    }
    // The first futures account of the exchange is used; if the exchange has no account list, an
    // error dialog shows and nothing is sent.
    List<String> accountIdList =
        HsConfiguration.getInstance().getTradeInfoConfig().getSession().getFutuAccounts()
            .get(this.exchangeType);
    if (accountIdList == null) {
      this.hideProgress();
      if ((this.progressDialog != null) && this.progressDialog.isShowing()) {
        this.progressDialog.dismiss();
      }
      FutureTradeDialog.getInstance().prepare(this.context, 8, "获取账户信息失败!");
      FutureTradeDialog.getInstance().show();
      return;
    }
    this.accountId = accountIdList.get(0);
    futsEntrustConfirmPacket.setFuturesAccount(this.accountId);

    // Built with the same price string as the packet, so the stored record matches what was sent.
    FutureFanShouMessage message = buildReverseMessage(this.currentQuery, priceString);
    // Both enable_amount and today_open_amount must parse as integers here. If they are equal, one
    // direction-"4" order covers all; if enable is larger and some were opened today, a
    // direction-"4" order for today's amount goes first and the rest waits; if none were opened
    // today, one direction-"2" order covers all.
    if ("F3".equals(
        this.exchangeType)) {
      this.enableAmount = Integer.parseInt(enableAmount);
      this.todayOpenAmount = Integer.parseInt(todayOpenAmount);

      if (this.enableAmount == this.todayOpenAmount) {
        futsEntrustConfirmPacket.setEntrustAmount(
            todayOpenAmount);
        futsEntrustConfirmPacket.setFuturesDirection("4");
        this.hasSecondOrder = false;
        this.secondRequestId =
            RequestAPI.sendRequest(futsEntrustConfirmPacket, this.requestHandler);
        message.setAmount(this.todayOpenAmount);
        TradeRunTimeValue.fanShouMessages.put(this.secondRequestId,
            message);

      } else if (this.enableAmount > this.todayOpenAmount) {
        // Example: enable 5, today 2 sends 2 now and keeps a record of 3 for the second leg that
        // handleOrderResponse sends after success. If enable is below today, no request is sent.
        if (this.todayOpenAmount > 0) {
          futsEntrustConfirmPacket.setEntrustAmount(
              todayOpenAmount);
          // 分两笔委托，第二笔在第一笔成功后发送
          futsEntrustConfirmPacket.setFuturesDirection("4");
          message.setAmount(this.todayOpenAmount);
          this.hasSecondOrder = true;
          // The same packet object is kept, so handleOrderResponse only changes amount and
          // direction before it sends it again.
          this.pendingPacket = futsEntrustConfirmPacket;
          this.pendingMessage = message.copy();
          this.pendingMessage.setAmount(this.enableAmount - this.todayOpenAmount);
          this.secondRequestId =
              RequestAPI.sendRequest(futsEntrustConfirmPacket, this.requestHandler);
          // The first-leg record is stored under the first leg's request id, which is what the
          // reply's event id is matched against.
          TradeRunTimeValue.fanShouMessages.put(this.secondRequestId, message);
        } else {
          futsEntrustConfirmPacket.setEntrustAmount(
              String.valueOf(this.enableAmount - this.todayOpenAmount));
          futsEntrustConfirmPacket.setFuturesDirection("2");
          this.hasSecondOrder = false;
          this.requestId = RequestAPI.sendRequest(futsEntrustConfirmPacket, this.requestHandler);
          message.setAmount(this.enableAmount - this.todayOpenAmount);
          TradeRunTimeValue.fanShouMessages.put(this.requestId, message);
        }
      }

    }
    else if ("F5".equals(this.exchangeType)) {

      this.enableAmount = Integer.parseInt(enableAmount);
      this.todayOpenAmount = Integer.parseInt(todayOpenAmount);

      if (this.enableAmount == this.todayOpenAmount) {
        futsEntrustConfirmPacket.setEntrustAmount(
            todayOpenAmount);
        futsEntrustConfirmPacket.setFuturesDirection("4");
        this.hasSecondOrder = false;
        this.secondRequestId =
            RequestAPI.sendRequest(futsEntrustConfirmPacket, this.requestHandler);
        message.setAmount(this.todayOpenAmount);
        TradeRunTimeValue.fanShouMessages.put(this.secondRequestId,
            message);
      } else if (this.enableAmount > this.todayOpenAmount) {
        if (this.todayOpenAmount > 0) {
          futsEntrustConfirmPacket.setEntrustAmount(
              todayOpenAmount);
          // 分两笔委托，第二笔在第一笔成功后发送
          futsEntrustConfirmPacket.setFuturesDirection("4");
          message.setAmount(this.todayOpenAmount);
          this.hasSecondOrder = true;
          this.pendingPacket = futsEntrustConfirmPacket;
          this.pendingMessage = message.copy();
          this.pendingMessage.setAmount(this.enableAmount - this.todayOpenAmount);
          this.secondRequestId =
              RequestAPI.sendRequest(futsEntrustConfirmPacket, this.requestHandler);
          TradeRunTimeValue.fanShouMessages.put(this.secondRequestId, message);
        } else {
          futsEntrustConfirmPacket.setEntrustAmount(
              String.valueOf(this.enableAmount - this.todayOpenAmount));
          futsEntrustConfirmPacket.setFuturesDirection("2");
          this.hasSecondOrder = false;
          this.requestId = RequestAPI.sendRequest(futsEntrustConfirmPacket, this.requestHandler);
          message.setAmount(this.enableAmount - this.todayOpenAmount);
          TradeRunTimeValue.fanShouMessages.put(this.requestId, message);
        }
      }
    }

    else {
      // Other exchanges send one order for the whole enable_amount with entrustMode as direction.
      this.hasSecondOrder = false;
      this.requestId = RequestAPI.sendRequest(futsEntrustConfirmPacket, this.requestHandler);
      TradeRunTimeValue.fanShouMessages.put(this.requestId, message);
    }

    return;
  }


  /**
   * msg.obj must be an INetworkEvent. The progress bar is hidden and the expanded row collapsed
   * first, whatever the outcome.
   */
  protected void handleOrderResponse(Message msg) {
    INetworkEvent event = (INetworkEvent) msg.obj;
    this.hideProgress();
    this.setItemSelected(this.expandedPosition, false);
    this.itemExpanded = false;
    // A non-zero return code shows the error text and stops.
    if (event.getReturnCode() != 0) {
      if ((this.progressDialog != null) && this.progressDialog.isShowing()) {
        this.progressDialog.dismiss();
      }
      this.hideProgress();
      TradeTools.showToast(event.getErrorInfo());
      return;
    }
    switch (event.getFunctionId()) {
      // Function 1510: a bail-query reply. On a business error its message is shown; with at least
      // one record the exchange and contract are stored and code info for the current row is
      // requested.
      case 1510: {
        byte[] data = event.getRawData();
        if (data == null) {
          return;
        }
        FutsContractBailQuery futsContractBailQuery = new FutsContractBailQuery(data);
        // It counts as an error only when the error number is not "0" and some error text is
        // present.
        if ((!"0".equals(futsContractBailQuery.getErrorNo())) && (futsContractBailQuery.getErrorInfo() != null)
            && (futsContractBailQuery.getErrorInfo().length() > 0)) {
          if ((this.progressDialog != null) && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
          }
          this.hideProgress();
          Tool.showMessage(futsContractBailQuery.getErrorInfo());
          return;
        }
        if ((futsContractBailQuery.getDataset() != null)
            && (futsContractBailQuery.getRecordCount() >= 1)) {
          this.exchangeType = futsContractBailQuery.getFutuExchType();
          this.contractCode = futsContractBailQuery.getContractCode();
          this.bailRequestId =
              RequestAPI.requestCodeInfo(this.requestHandler, 1,
                  this.currentQuery.getString("contract_code"));
        }
        break;
      }
      // Function 1004: an entrust reply. An error number other than "0" or "" removes the stored
      // record and shows the error in the dialog.
      case 1004: {
        byte[] data = event.getRawData();
        if (data == null) {
          return;
        }
        FutsEntrustConfirmPacket futsEntrustConfirmPacket =
            new FutsEntrustConfirmPacket(data);
        if ((!"0".equals(futsEntrustConfirmPacket.getErrorNo()))
            && (!"".equals(futsEntrustConfirmPacket.getErrorNo()))) {
          TradeRunTimeValue.fanShouMessages.remove(event.getEventId());
          this.hideProgress();
          if ((this.progressDialog != null) && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
          }
          FutureTradeDialog.getInstance().prepare(
              this.context,
              8,
              this.context.getResources().getString(R.string.trade_dialog_title) + "\n"
              + futsEntrustConfirmPacket.getErrorInfo());
          FutureTradeDialog.getInstance().show();
          return;
        }
        // A reply without a dataset leaves the stored record in place.
        if (futsEntrustConfirmPacket.getDataset() == null) {
          return;
        }
        if ((this.progressDialog != null) && this.progressDialog.isShowing()) {
          this.progressDialog.dismiss();
        }
        this.hideProgress();
        // Sends the waiting second leg: the remaining amount (enable minus today, 3 in the 5/2
        // example) with direction "2", stored under its own new request id.
        if (this.hasSecondOrder) {
          this.hasSecondOrder = false;
          this.pendingPacket
              .setEntrustAmount("" + (this.enableAmount - this.todayOpenAmount));
          this.pendingPacket.setFuturesDirection("2");
          this.requestId = RequestAPI.sendRequest(this.pendingPacket, this.requestHandler);
          TradeRunTimeValue.fanShouMessages.put(this.requestId, this.pendingMessage);
        }
        this.middleListener.onLoginRequired();
        String entrustNo = futsEntrustConfirmPacket.getEntrustNo();
        // 保存到Session中
        FutureFanShouMessage message =
            TradeRunTimeValue.fanShouMessages.get(event.getEventId());
        message.setSystem_time(System.currentTimeMillis());
        message.setEntrust_no(entrustNo);
        // The record is saved to the session under its entrust number before pending reverse
        // records are matched against it.
        this.saveToSession(message);
        this.checkAndRemovePending(this.middleListener, message);
        // With "trade_fanshow_notify" enabled, a follow-up check is scheduled for this record.
        if (HsConfiguration.getInstance().getParamConfig().getBoolean("trade_fanshow_notify")) {
          CJHBUtils.scheduleFanShouCheck(message);
        }

        TradeRunTimeValue.fanShouMessages.remove(event.getEventId());
        // The success text is prepared only for a non-blank entrust number; show is called in
        // either case.
        if ((entrustNo != null) && (entrustNo.trim().length() > 0)) {
          FutureTradeDialog.getInstance().prepare(this.context, 8, "委托编号：" + entrustNo + " 反手平仓委托成功");
        }

        FutureTradeDialog.getInstance().show();

        MobclickAgentUtils.onEvent(this.context, "trade_ID");
        break;
      }
      default: {
        break;
      }
    }
    return;
  }

  /***
   * 自定义价格委托请求
   */
  private void sendCustomPriceOrder() {
    // Builds a custom-price order from the stored contract and exchange; longPrice is used when
    // the row's entrust_bs is "1", shortPrice otherwise.
    FutsEntrustConfirmPacket futsEntrustConfirmPacket = new FutsEntrustConfirmPacket();
    futsEntrustConfirmPacket.setContractCode(this.contractCode);
    String type = "买入".equals(this.currentQuery.getString("entrust_bs")) ? "2" : "1";
    futsEntrustConfirmPacket.setEntrustBs(type);
    futsEntrustConfirmPacket.setFuturesDirection(this.entrustMode + "");
    futsEntrustConfirmPacket.setHedgeType("0");
    futsEntrustConfirmPacket.setEntrustAmount(
        this.currentQuery.getString("enable_amount"));
    String price = "1".equals(this.currentQuery.getString("entrust_bs")) ? this.longPrice :
        this.shortPrice;
    futsEntrustConfirmPacket.setEntrustPrice(price);
    // A blank, null or "0" price shows an error dialog instead of sending.
    if (("".equals(price)) || price == null || "0".equals(price)) {
      if ((this.progressDialog != null) && this.progressDialog.isShowing()) {
        this.progressDialog.dismiss();
      }
      FutureTradeDialog.getInstance().prepare(this.context, 8, "价格不能为空\n请重新填写数据");
      FutureTradeDialog.getInstance().show();
      return;
    }
    futsEntrustConfirmPacket.setFutuExchType(this.exchangeType);
    if ("1".equals(this.seatMode)) {
      List<Session.SeatModel> seatModelList =
          HsConfiguration.getInstance().getTradeInfoConfig().getSession()
              .getSeatModels(this.exchangeType);
      if (seatModelList != null && seatModelList.size() == 1) {
        Session.SeatModel seatModel = seatModelList.get(0);
        futsEntrustConfirmPacket.setSeatNo(seatModel.getSeatNo());
      }
    }
    List<String> accountIdList =
        HsConfiguration.getInstance().getTradeInfoConfig().getSession().getFutuAccounts()
            .get(this.exchangeType);
    if (accountIdList == null) {
      this.hideProgress();
      if ((this.progressDialog != null) && this.progressDialog.isShowing()) {
        this.progressDialog.dismiss();
      }
      FutureTradeDialog.getInstance().prepare(this.context, 8, "获取账户信息失败!");
      FutureTradeDialog.getInstance().show();
      return;
    }
    this.accountId = accountIdList.get(0);
    futsEntrustConfirmPacket.setFuturesAccount(this.accountId);
    // The reply goes to requestHandler; no record is stored for this request.
    RequestAPI.sendRequest(futsEntrustConfirmPacket, this.requestHandler);
  }

  // 匹配反手待处理记录，命中则发送反手委托并移除记录
  private void checkAndRemovePending(FutureTradeMiddleListener listener,
      FutureFanShouMessage opOrderMessage) {
    // The listener's map holds pending records keyed by entrust number; an empty map ends the
    // check.
    HashMap<String, FutureFanShouMessage> pendings = listener.getFanShouMessages();
    if ((pendings == null) || (pendings.size() == 0)) {
      return;
    }
    FutureFanShouMessage isPending = pendings.get(opOrderMessage.getEntrust_no());
    if (isPending == null) {
      return;
    }
    // Example: requestTime 1,000,000 and a pending time of 1,012,000 differ by 12000 ms, more than
    // 10000, so no order is sent.
    if ((isPending.getTime() - this.requestTime) > 10000) {
      return;
    }
    // Amounts must match exactly, so only one leg of a split reverse can match a pending record.
    if (isPending.getAmount() != opOrderMessage.getAmount()) {
      return;
    }
    // On a match the opening order is sent, then the pending record is removed from the session
    // map and from the listener map.
    sendReverseOrder(opOrderMessage);
    HsConfiguration.getInstance().getTradeInfoConfig().getSession()
        .getFanShouMessages().remove(isPending.getEntrust_no());
    listener.getFanShouMessages().remove(isPending.getEntrust_no());
    return;
  }

  // 发送反手委托
  public void sendReverseOrder(FutureFanShouMessage message) {
    // Opens the new position after a close: side "1" becomes "2" and any other becomes "1", with
    // direction "1" and the stored kaicang price.
    if (message == null) {
      return;
    }

    // The seat mode is read again here rather than taken from the field.
    String seatMode = HsConfiguration.getInstance().getTradeInfoConfig().getSession().getSeatMode();
    String entrustBs = "1".equals(message.getEntrust_bs()) ? "2" : "1";

    FutsEntrustConfirmPacket futsEntrustConfirmPacket = new FutsEntrustConfirmPacket();
    futsEntrustConfirmPacket.setString("opposite_flag", "1");
    futsEntrustConfirmPacket.setContractCode(message.getContract_code());
    futsEntrustConfirmPacket.setEntrustBs(entrustBs);
    futsEntrustConfirmPacket.setFuturesDirection("1");
    futsEntrustConfirmPacket.setHedgeType("0");
    futsEntrustConfirmPacket.setEntrustAmount("" + message.getAmount());
    futsEntrustConfirmPacket.setEntrustPrice(message.getKaicang_price());
    // entrust_prop and time_condition are copied only when present, which buildReverseMessage does
    // for market orders outside F3 and F5.
    if (!Tool.isTrimEmpty(message.getEntrust_prop()))
    {
      futsEntrustConfirmPacket.setString("entrust_prop", message.getEntrust_prop());
    }
    if (!Tool.isTrimEmpty(message.getTime_condition()))
    {
      futsEntrustConfirmPacket.setString("time_condition", message.getTime_condition());
    }
    futsEntrustConfirmPacket.setFutuExchType(message.getCurFExchType());
    if ("1".equals(seatMode)) {
      futsEntrustConfirmPacket.setSeatNo(message.getSeat_no());
    }
    List<String> accountIdList =
        HsConfiguration.getInstance().getTradeInfoConfig().getSession().getFutuAccounts()
            .get(message.getCurFExchType());
    // With no account list for the stored exchange, an error dialog shows and nothing is sent.
    if (accountIdList == null) {
      FutureTradeDialog.getInstance().prepare(this.context, 8, "获取账户信息失败!");
      FutureTradeDialog.getInstance().show();
      return;
    }
    futsEntrustConfirmPacket.setFuturesAccount(accountIdList.get(0));
    // The reply goes to orderHandler, not requestHandler.
    RequestAPI.sendRequest(futsEntrustConfirmPacket, this.orderHandler);
  }

  /***
   * items list 初始化
   */
  public void bindQuery(TradeQuery data, boolean autoDismissEntrust, HoldItemClick mHoldItemClick) {
    // A null query leaves the list as it is; otherwise the adapter is bound with the given row
    // click handler.
    if (data == null) {
      return;
    }
    this.refreshAdapter(data, true, mHoldItemClick);
    data.getRecordCount();
    return;
  }

  /***
   *adapter刷新
   */
  protected void refreshAdapter(final TradeQuery data, boolean autoDismissEntrust,
                                HoldItemClick mHoldItemClick) {
    // The first call creates the adapter and attaches it to the list; later calls rebind the
    // packet and refresh through runOnUiThread, so context must be an Activity.
    if (this.adapter == null) {
      this.adapter =
          new FutureDataSetTableAdapter<ChicangItemView>(this.context, ChicangItemView.class,
              mHoldItemClick);
      this.adapter.setPacketWithListeners(data, this.operateListener, "操作",
          this.getClickListeners());
      this.setListAdapter(this.adapter);
    } else {
      this.adapter.setPacketWithListeners(data, this.operateListener, "操作",
          this.getClickListeners());
      ((Activity) this.context).runOnUiThread(new FutureChicangViewListRefreshTask(this));
    }
    return;
  }


  public void setListAdapter(ListAdapter adapter) {
    // Locks on this view while the adapter is attached.
    synchronized (this) {
      this.listView.setAdapter(adapter);
    }
    return;
  }

  // 保存
  public void saveToSession(FutureFanShouMessage opOrderMessage) {
    // Creates the session map if the session has none and writes it back each time; a record
    // without an entrust number is not stored.
    Session session = HsConfiguration.getInstance().getTradeInfoConfig().getSession();
    Map<String, FutureFanShouMessage> pendings = session.getFanShouMessages();
    if (pendings == null) {
      pendings = new HashMap<String, FutureFanShouMessage>();
    }
    if (opOrderMessage.getEntrust_no() != null) {
      // The key is the trimmed entrust number.
      pendings.put(opOrderMessage.getEntrust_no().trim(), opOrderMessage);
    }
    session.setFanShouMessages(pendings);
  }

  /***
   * 构建反手信息，委托回调时保存到Session
   *
   * @param query 当前持仓查询结果
   * @param buildPacketPrice 反手委托的委托价
   * @return 返回一个反手的信息结构
   */
  private FutureFanShouMessage buildReverseMessage(TradeQuery query, String buildPacketPrice) {
    // Builds the record saved after a reverse order succeeds; amount is the whole enable_amount,
    // which the F3/F5 branches later replace with the leg amount.
    String price_check = HsConfiguration.getInstance().getRuntimeConfig().getConfig("fanshou_price");
    FutureFanShouMessage message = new FutureFanShouMessage();
    String code = this.contractCode;
    String futuExchType = this.exchangeType;
    String bs = query.getString("entrust_bs");
    // enable_amount must parse as an integer.
    int amount = Integer.parseInt(query.getString("enable_amount"));
    String price = "";
    if (this.realtime != null) {

      if ("对手价".equals(price_check)) {
        price =

            "卖出".equals(query.getString("entrust_bs"))
                ? this.realtime.getSellLevels().get(0).price + "" :
                this.realtime.getBuyLevels().get(0).price + "";
      } else if ("排队价".equals(price_check)) {
        price =

            "卖出".equals(query.getString("entrust_bs"))
                ? this.realtime.getBuyLevels().get(0).price + "" :
                this.realtime.getSellLevels().get(0).price + "";
      } else if ("市价".equals(price_check)) {
        price =

            "卖出".equals(query.getString("entrust_bs"))
                ?

                this.realtime.getPbRatio() + "" : this.realtime.getTotalMarketValue() + "";
      } else if ("超价".equals(price_check)) {
        price =

            "卖出".equals(query.getString("entrust_bs")) ?
                this.realtime.getSellLevels().get(0).price + this.priceOffset + ""
                : this.realtime.getBuyLevels().get(0).price - this.priceOffset + "";
      } else {
        price = this.realtime.getLastPrice() + "";
      }
    }

    String type ;
    // Stores the held side: "1" for a "买入" or "1" row, "2" for any other; sendReverseOrder flips
    // it to open the opposite side.
    if (!"买入".equals(bs) && !"1".equals(bs)) {

       type = "2" ;
    }else{
      type = "1";
    }

    // The row's seat number is kept only in seat mode.
    if ("1".equals(this.seatMode)) {
      message.setSeat_no(query.getString("seat_no"));
    }
    // Market orders outside F3 and F5 get the same entrust_prop and time_condition as the closing
    // packet, so the opening order matches.
    if ("市价".equals(price_check) && !"F3".equals(futuExchType) && !"F5".equals(futuExchType)) {
      message.setEntrust_prop("F1");
      if ("F4".equals(futuExchType)) {
        message.setEntrust_prop("FG");
      }
      message.setTime_condition("3");
    }
    message.setContract_code(code);
    message.setEntrust_bs(type);
    message.setAmount(amount);
    // The closing price is also stored as the opening price that sendReverseOrder sends.
    message.setPing_price(buildPacketPrice);
    message.setKaicang_price(buildPacketPrice);
    message.setCurFExchType(futuExchType);
    return message;
  }

  /**
   * 显示加载框
   *
   */
  private void showProgress() {
    // Only hosts derived from AbstractBaseActivity show a progress dialog; other contexts skip it.
    if (this.context instanceof AbstractBaseActivity) {
      ((AbstractBaseActivity) this.context).showProgressDialog();
    }
  }

  /**
   * 隐藏加载框
   *
   */
  private void hideProgress() {
    // Same host check as showProgress.
    if (this.context instanceof AbstractBaseActivity) {
      ((AbstractBaseActivity) this.context).dismissProgressDialog();
    }
  }

  private TradeQuery positionQuery;

  /**
   * Stores the query and notifies callBack, if one is set.
   */
  public void setPositionQuery(TradeQuery query) {
    this.positionQuery = query;
    if (this.callBack != null) {
      this.callBack.onQueryChanged();
    }
  }


  public TradeQuery getPositionQuery() {

    return this.positionQuery;
  }

  /**
   * Rebuilds columnIndexes from the fund codes of row 1. columnValues is appended to and not
   * cleared here, and firstColumns takes its first six entries.
   */
  private void fillColumnIndexes(TradeQuery query) {

    this.columnIndexes.clear();
    // A count of 0 still goes on to read row 1.
    if (query.getRecordCount() < 0) {
      return;
    }

    query.setRowIndex(1);

    int[] fundCodeIndexes = query.getFundRowIndexes();
    for (int i : fundCodeIndexes) {
      if (Tool.isTrimEmpty(query.getFundCodeAt(i))) {
        this.columnValues.add(EMPTY_VALUE);
      } else {
        this.columnValues.add(query.getFundCodeAt(i));
      }
    }

    this.firstColumns = new String[6];
    for (int j = 0; j < this.columnValues.size(); j++) {
      if (j < 6) { // 确保取前6项数据
        this.firstColumns[j] = this.columnValues.get(j);
      }
    }
    while (this.columnValues.size() < 6) {
      this.columnValues.add(EMPTY_VALUE);
    }


    // For each non-blank first column, the scan adds INVALID_INDEX for each earlier non-matching
    // value and the fund index at the match. Example with fresh values A, B, C gives f0, -1, f1,
    // -1, -1, f2; an index past the fund array is skipped.
    for (String columnValue : this.firstColumns) {
      if (!Tool.isTrimEmpty(columnValue)) {
        for (int i = 0; i < this.columnValues.size(); i++) {
          if (columnValue.equals(this.columnValues.get(i))) {
            try {
              this.columnIndexes.add(fundCodeIndexes[i]);
              break;
            } catch (Exception e) {
            }
          } else {
            this.columnIndexes.add(INVALID_INDEX);
          }
        }
      }
    }

  }

  public void requestAccountRefresh() {
    // Runs only in seat mode "1", and at most once every 2000 ms: with the last request at 10,000
    // ms, a call at 11,500 is skipped and one at 12,100 is sent.
    Session session = HsConfiguration.getInstance().getTradeInfoConfig().getSession();
    if (session == null || !"1".equals(session.getSeatMode())) {
      return;
    }
    if ((System.currentTimeMillis() - this.lastRefreshTime) > 2000) {
      this.lastRefreshTime = System.currentTimeMillis();
      RequestAPI.requestAccountInfo((Handler) this.orderHandler);
    }
  }

  public void updateTradeQuery(TradeQuery tradeQuery) {
    // A null query is ignored. The steps run in order: reset the cursor, drop rows, publish, map
    // columns, bind.
    if (tradeQuery == null) {
      return;
    }
    TradeQuery rs = this.currentQuery = tradeQuery;
    // reset rows
    rs.reset();
    this.removeInvalidRows(rs);


    this.setPositionQuery(rs);
    this.fillColumnIndexes(rs);
    this.bindQuery(rs, true, this);

    TradeQuery query = rs;
    // Draw-line records from the session are keyed by upper-case contract code; their held flags
    // are cleared here and set again from the rows below.
    HashMap<String, PingCangModel> pingCangModels =
        HsConfiguration.getInstance().getTradeInfoConfig().getSession().getPingCangMap();
    for (Map.Entry<String, PingCangModel> bsMap : pingCangModels.entrySet()) {
      PingCangModel pingCangModel = bsMap.getValue();
      HashMap<String, PingCangModel> bsMapTemp = new HashMap<String, PingCangModel>();
      pingCangModel.setShortHeld(false);
      pingCangModel.setLongHeld(false);
      pingCangModels.put(bsMap.getKey(), pingCangModel);
    }
    // With no rows, the caches and profits are cleared and the totals bar is redrawn; the method
    // then goes on, so draw-line records for unheld sides are still removed.
    if (query.getRecordCount() == 0) {
      this.codeMessages.clear();
      this.latestPriceMap.clear();
      this.stockInfos.clear();
      this.stockList.clear();
      this.avgProfit = 0;
      this.totalProfit = 0;
      this.previousAvgProfit = 0;
      this.updateProfitDisplay(this.avgProfit - this.previousAvgProfit, this.totalProfit);
      this.fillColumnIndexes(query);
      this.bindQuery(query, true, this);
      this.adapter.setPrices(this.profitMap);
      this.updateSummary();

      this.setPositionQuery(query);
    }
    TradeQuery tempQuery = query;
    this.bsByContract.clear();
    // Session holds are reset before bsByContract is rebuilt.
    if ((HsConfiguration.getInstance().getTradeInfoConfig().getSession()) != null) {
      HsConfiguration.getInstance().getTradeInfoConfig().getSession()
          .resetHolds();
    }
    TradeQuery data = query;
    HashSet<String> codes = new HashSet<String>();
    if (data != null) {
      // For example, rows IF2309 "买入" and IF2309 "卖出" give IF2309 mapped to both values.
      for (int r = 0; data.getRecordCount() > r; r++) {
        data.setRowIndex(r);
        String code = Tool.getPureContractCode(data.getString("contract_code").toUpperCase());
        String bs = data.getString("entrust_bs");
        HashSet<String> bsSets = this.bsByContract.get(code.toUpperCase());
        if ((bsSets == null) || (bsSets.size() == 0)) {
          bsSets = new HashSet<String>();
        }
        bsSets.add(bs);
        this.bsByContract.put(code.toUpperCase(), bsSets);
      }
    }
    // callBack must be set before this method runs, since it is called here without a check.
    this.middleListener.onHoldsLoaded(this.bsByContract);
    this.callBack.onDataUpdated();
    if (tempQuery.getRecordCount() > 0) {
      this.stockList.clear();
      this.latestPriceMap.clear();
      this.stockInfos.clear();
      StringBuilder sb = new StringBuilder();
      // type carries over from the previous row when a contract has no code entry.
      String type = "";
      for (int i = 0; i < tempQuery.getRecordCount(); i++) {
        tempQuery.setRowIndex(i);
        String code = tempQuery.getString("contract_code");
        // query and tempQuery are the same object, so bs belongs to row i.
        String bs = query.getString("entrust_bs");
        CodeMessage codeMessage = Tool.getCodeMessage(code);
        if (codeMessage != null) {
          code = codeMessage.getContractCode();
          type = codeMessage.getCodeType();
        }
        code = Tool.getPureContractCode(code);
        if (!Tool
            .isTrimEmpty(code) && !Tool.isTrimEmpty(type)) {
          Stock codeTmp = new Stock();
          codeTmp.setCodeAndType(code.toUpperCase(), type);
          this.stockList.add(codeTmp);
        }

        // The bullOrBear string of a draw-line record may hold "1" for long and "0" for short;
        // each side is marked held when a row of that direction exists ("1", "买入", "多" or "2",
        // "卖出", "空").
        if (pingCangModels.containsKey(code.toUpperCase())) {
          PingCangModel bsPingCangModel = pingCangModels.get(code.toUpperCase());
          if (bsPingCangModel.getBullOrBear().contains("1")) {
            if ("1".equals(bs) || "买入".equals(bs)
                || "多".equals(bs)) {
              bsPingCangModel.setLongHeld(true);

            }
          }
          if (bsPingCangModel.getBullOrBear().contains("0")) {
            if ("2".equals(bs) || "卖出".equals(bs) || "空"
                .equals(bs)) {

              bsPingCangModel.setShortHeld(true);
            }
          }

          pingCangModels.put(code.toUpperCase(), bsPingCangModel);
        }
      }

      if (this.stockList.size() > 0) {
        // The quote reply for every held contract goes to batchHandler.
        H5DataCenter.getInstance().requestRealtime(this.stockList, this.batchHandler, "");
      }
    }

    // Removes draw-line orders for sides that are not held and strips that digit: "10" with only
    // long rows sends a removal for "0" and leaves "1".
    Iterator<Map.Entry<String, PingCangModel>> iterator = pingCangModels.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry<String, PingCangModel> bsMap = iterator.next();
      PingCangModel pingCangModel = bsMap.getValue();
      Map<String, String> bsParams = new HashMap<String, String>();
      if (!pingCangModel.isLongHeld() && pingCangModel.getBullOrBear().contains("1")) {
        bsParams.put("contract_code", pingCangModel.getContractCode());
        bsParams.put("bull_or_bear", "1");
        DrawLineTradeUtils.removeDrawLineOrder(bsParams);
        pingCangModel.setBullOrBear(pingCangModel.getBullOrBear().replaceAll("1", ""));
      }
      if (!pingCangModel.isShortHeld() && pingCangModel.getBullOrBear().contains("0")) {
        bsParams.put("contract_code", pingCangModel.getContractCode());
        bsParams.put("bull_or_bear", "0");
        DrawLineTradeUtils.removeDrawLineOrder(bsParams);
        pingCangModel.setBullOrBear(pingCangModel.getBullOrBear().replaceAll("0", ""));
      }

      pingCangModels.put(bsMap.getKey(), pingCangModel);
    }
  }

  @Override
  public void onRealtimeUpdate(Realtime realtime) {
    // Only contracts already in latestPriceMap are used; a push with the same last price and no
    // positive bid amount is ignored.
    if (realtime == null || this.latestPriceMap == null) {
      return;
    }

    if (this.latestPriceMap.containsKey(realtime.getStockCode().toUpperCase())) {
      if (this.latestPriceMap.get(realtime.getStockCode().toUpperCase()).equals(
          realtime.getLastPrice() + "") && realtime.getBidAmount() <= 0) {
        return;
      }
      this.latestPriceMap.put(realtime.getStockCode().toUpperCase(), realtime.getLastPrice() + "");
      // A positive bid amount replaces the last price as the stored value.
      if (realtime.getBidAmount() > 0.0) {
        this.latestPriceMap.put(realtime.getStockCode().toUpperCase(),
            realtime.getBidAmount() + "");
      }

      // Profit is recalculated and shown, then the list refresh is posted to requestHandler.
      this.recalcProfit();
      this.updateProfitDisplay(this.avgProfit - this.previousAvgProfit, this.totalProfit);
      this.requestHandler.post(new FutureChicangViewPushRefreshTask(this));
    }
    // The previous settlement price is replaced only when it changed and the contract is already a
    // key.
    if (this.otherPriceMap.containsKey(realtime.getStockCode().toUpperCase())) {
      if (!this.otherPriceMap.get(realtime.getStockCode().toUpperCase()).equals(
          realtime.getPrevSettlementPrice() + "")) {
        this.otherPriceMap.remove(realtime.getStockCode().toUpperCase());
        this.otherPriceMap.put(realtime.getStockCode().toUpperCase(),
            realtime.getPrevSettlementPrice() + "");
      }
    }
    return;
  }

  /**
   * Sums profit per row snapshot against latestPriceMap; rows with no price are skipped but still
   * get a 0 entry in profitMap.
   */
  public synchronized void recalcProfit() {
    if (this.codeMessages == null || this.codeMessages.size() == 0) {
      return;
    }
    // Wraps codeMessages in a synchronized list view; the method is also synchronized on this
    // view.
    List<FutureCodeMessage> synCodeMessage = Collections.synchronizedList(this.codeMessages);

    if (synCodeMessage == null || synCodeMessage.size() == 0) {
      return;
    }
    String contractCode;
    String entrustBs;


    float floatProfit = 0;
    float avgProfit = 0;
    float extraAmount = 0;

    for (int k = 0; k < synCodeMessage.size()
        && k < synCodeMessage.size(); k++) {

      contractCode = Tool.getPureContractCode(synCodeMessage.get(k).getContract_code().toUpperCase());
      entrustBs = synCodeMessage.get(k).getEntrust_bs();
      if (contractCode == null) {
        continue;

      }
      if (synCodeMessage.size() == 0) {
        continue;

      }
      if (!this.profitMap.containsKey(contractCode.toUpperCase() + entrustBs)) {
        this.profitMap.put(contractCode.toUpperCase() + entrustBs, 0d);
      }
      if (this.latestPriceMap.isEmpty()) {
        continue;
      }
      if (!this.latestPriceMap.containsKey(contractCode.toUpperCase())) {
        continue;
      }
      String avPositionPriceTemp = synCodeMessage.get(k).getAv_position_price();
      String futuAverPriceTemp = synCodeMessage.get(k).getFutu_average_price();
      String inAmountTemp = synCodeMessage.get(k).getReal_amount();
      float avPositionPrice = 0;
      float futu_average_price = 0;
      float amount = 0;
      if (!Tool.isTrimEmpty(
          avPositionPriceTemp)) {
        avPositionPrice = Tool.parseFloat(synCodeMessage.get(k)
            .getAv_position_price(), 0.0F);
      }
      if (!Tool.isTrimEmpty(
          futuAverPriceTemp)) {
        futu_average_price = Tool.parseFloat(synCodeMessage.get(k)
            .getFutu_average_price(), 0.0F);
      }

      if (!Tool
          .isTrimEmpty(inAmountTemp)) {
        amount = Tool.parseFloat(synCodeMessage.get(k)
            .getReal_amount(), 0.0F);
      }
      // amount_per_hand of 0 makes every profit of the row 0.
      int amountPerHand = 0;
      if (!Tool.isTrimEmpty(synCodeMessage.get(k).getAmount_per_hand())) {
        amountPerHand = Tool.parseInt(synCodeMessage.get(k).getAmount_per_hand(), 0);
      }
      if (!this.profitMap.containsKey(contractCode.toUpperCase() + entrustBs)) {
        this.profitMap.put(contractCode.toUpperCase() + entrustBs, 0d);
      }
      String realtimePrice = this.latestPriceMap.get(contractCode.toUpperCase());
      String yesterdayStr = "0";
      if (this.otherPriceMap != null) {
        yesterdayStr = this.otherPriceMap.get(contractCode.toUpperCase());
      }

      if (!Tool.isTrimEmpty(realtimePrice)) {
        float rt = Float.parseFloat(realtimePrice);
        float yesterday = Float.parseFloat(yesterdayStr);
        float settle = yesterday;
        // Short rows ("卖出" or "2") use entry minus current price, long rows the reverse. Example:
        // long, position price 3500, price 3510, 2 lots, 10 per lot gives 200; the same short row
        // gives -200.
        if (synCodeMessage.size() != 0 && synCodeMessage.size() > k
            && ("卖出".equals(synCodeMessage.get(k).getEntrust_bs())
            || "2".equals(synCodeMessage.get(k).getEntrust_bs()))) {
          if (avPositionPrice != 0 && rt != 0) {
            this.profitMap.remove(contractCode.toUpperCase());
            // Rounded to a whole number with "%.0f" before it is stored.
            this.profitMap.put(
                contractCode.toUpperCase() + entrustBs,
                Double.valueOf(String.format("%.0f",
                    (avPositionPrice - rt) * amount * amountPerHand)));
          }
          // avgProfit uses futu_average_price as entry, and extraAmount uses the previous
          // settlement price.
          if (futu_average_price != 0 && rt != 0) {
            avgProfit += (futu_average_price - rt) * amount * amountPerHand;
          }
          if (futu_average_price != 0 && rt != 0) {
            extraAmount += (settle - rt) * amount * amountPerHand;
          }
        } else {
          if (avPositionPrice != 0 && rt != 0) {
            this.profitMap.remove(contractCode.toUpperCase());
            this.profitMap.put(
                contractCode.toUpperCase() + entrustBs,
                Double.valueOf(String.format("%.0f",
                    (rt - avPositionPrice) * amount * amountPerHand)));
          }
          if (futu_average_price != 0 && rt != 0) {
            avgProfit += (rt - futu_average_price) * amount * amountPerHand;
          }
          if (futu_average_price != 0 && rt != 0) {
            extraAmount += (rt - settle) * amount * amountPerHand;
          }
        }
        // Adds the stored entry, so a row whose prices were zero adds its last stored value.
        floatProfit += this.profitMap.get(contractCode.toUpperCase()
            + entrustBs);
      }


    }

    // Rounded to two decimals with Locale.US so the dot parses, then to a whole number.
    this.totalProfit = Math.round(Float.parseFloat(String.format(Locale.US, "%.2f", floatProfit)));
    this.avgProfit = Math.round(Float.parseFloat(String.format(Locale.US, "%.2f", avgProfit)));
    BigDecimal extraProfitTemp = new BigDecimal(extraAmount);
    // Kept with two decimals, half-up: 123.456 becomes "123.46".
    this.extraProfitText = extraProfitTemp.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
  }

  public void updateProfitDisplay(double avgProfit, double totalProfit) {

    // Passes the profit change since the last refreshData, the total, and the settlement-based
    // text.
    this.middleListener.onPriceChanged(avgProfit, totalProfit);
    this.middleListener.onMessage(this.extraProfitText);

  }

  @Override
  public CopyOnWriteArrayList<StockInfoNew> getSubscribedStocks() {
    // Rebuilt from stockList on each call, so the subscription follows the latest held contracts.
    this.stockInfoCache.clear();
    for (int i = 0; i < this.stockList.size(); i++) {
      this.stockInfoCache.add(this.stockList.get(i).getmCodeInfoNew());
    }
    return this.stockInfoCache;
  }

  public void startAutoPush() {
    // Does nothing before the adapter exists or before any price is known.
    if (this.adapter == null
        || this.latestPriceMap.size() <= 0) {
      return;
    }
    // The old subscription is removed before an async subscribe with the current list.
    AutoPushUtil.unsubscribe(this);
    AutoPushUtil.subscribeAsync(this);
  }

  public void stopAutoPush() {
    // Same guard as startAutoPush.
    if (this.adapter == null || this.latestPriceMap.size() <= 0) {
      return;
    }
    AutoPushUtil.unsubscribe(this);
  }

  /**
   * Takes one snapshot per row: prices, amounts and direction for recalcProfit.
   */
  private List<FutureCodeMessage> buildCodeMessages(TradeQuery query) {
    List<FutureCodeMessage> listFutureCodeMessages = new ArrayList<FutureCodeMessage>();
    for (int i = 0; i < query.getRecordCount(); i++) {
      query.setRowIndex(i);
      FutureCodeMessage codeMessages = new FutureCodeMessage();
      String contractCode = query.getString("contract_code");
      CodeMessage codeMsg = Tool.getCodeMessage(contractCode);
      String av_position_price =
          query.getString("av_position_price");// 持仓价
      String priceStep = "";
      String futu_average_price =
          query.getString("futu_average_price");// 成本价
      String enable_amount = query.getString("enable_amount");// 可用数量
      String real_amount = query.getString("real_amount");// 参考持仓量
      String amountPerHand = query.getString("amount_per_hand");// 每手合约数量
      // With no amount_per_hand on the row, the code table value is used, or "0" for an unknown
      // contract.
      if (Tool.isTrimEmpty(amountPerHand)) {
        if (codeMsg == null) {
          amountPerHand = "0";
        } else {
          priceStep = Tool.trimDecimal(codeMsg.getPriceStep() + "");
          amountPerHand = codeMsg.getAmountPerHand() + "";
        }
      }
      Tool.getDecimalCount(priceStep);
      String bs = query.getString("entrust_bs");// 方向
      codeMessages.setContract_code(contractCode);
      codeMessages.setAv_position_price(av_position_price);
      codeMessages.setFutu_average_price(futu_average_price);
      codeMessages.setEnable_amount(enable_amount);
      codeMessages.setAmount_per_hand(amountPerHand);
      codeMessages.setEntrust_bs(bs);
      codeMessages.setReal_amount(real_amount);

      listFutureCodeMessages.add(codeMessages);
    }
    return listFutureCodeMessages;
  }

  /**
   * Clears the selection mark of selectedRow, and only when a row is expanded.
   */
  public void refreshExpandedRow() {
    if (this.adapter == null || !this.itemExpanded) {
      return;
    }
    this.adapter.setSelection(this.selectedRow, false);
    this.adapter.notifyDataSetChanged();
    return;
  }

  /**
   * Clears the selection mark of selectedRow whether or not a row is expanded.
   */
  public void refreshCurrentRow() {
    if (this.adapter == null) {
      return;
    }
    this.adapter.setSelection(this.selectedRow, false);
    this.adapter.notifyDataSetChanged();
    return;
  }

  /**
   * These prices only gate submitReverseOrder; they are not sent in the packet.
   */
  public void setPrices(String buyPrice, String sellPrice) {
    this.buyPrice = buyPrice;
    this.sellPrice = sellPrice;
  }

  /**
   * An unknown contract leaves the previous step in place.
   */
  public void setOffsetFromCode(String contractCode) {
    CodeMessage cm = Tool.getCodeMessage(contractCode);
    if (cm == null) {
      return;
    }
    this.priceOffset = cm.getPriceStep();
  }

  public void setRealtime(Realtime realtime) {
    this.realtime = realtime;
  }

  public TradeQuery getCurrentQuery() {
    return this.currentQuery;
  }

  /**
   * 重新计算盈亏并刷新列表
   *
   */
  final void reloadData() {
    // Rebuilds snapshots from currentQuery, recalculates, and pushes profitMap to the adapter; the
    // adapter and currentQuery must already exist.
    this.codeMessages.clear();
    this.codeMessages = this.buildCodeMessages(this.currentQuery);
    this.recalcProfit();
    this.updateProfitDisplay(this.avgProfit - this.previousAvgProfit, this.totalProfit);
    this.adapter.setPrices(this.profitMap);
    // The list redraw is posted to orderHandler.
    this.orderHandler.post(new FutureChicangViewReloadRefreshTask(this));
  }

  final void updateSummary() {
    // The totals bar shows only with more than one row. Example: real_amount 2, 1, 4 gives "合计(3)"
    // and 7, with unparsable amounts counted as 0.
    int totalHoldAmount = 0;
    int size = 0;
    if (this.currentQuery != null) {
      size = this.currentQuery.getRecordCount();
      if (size > 1) {
        this.bottomLayout.setVisibility(View.VISIBLE);
      } else {
        this.bottomLayout.setVisibility(View.GONE);
      }

      for (int i = 0; i < size; i++) {
        this.currentQuery.setRowIndex(i);
        totalHoldAmount += Tool.parseInt(this.currentQuery.getString("real_amount"), 0);
      }
    }
    String holdAmount = "合计(" + size + ")";
    double profit = this.totalProfit;
    this.bottomTitleView.setText(holdAmount);
    this.bottomVolumeView.setText("" + totalHoldAmount);
    this.bottomProfitView.setText(Tool.formatDouble(profit, 0));
    // The profit color follows its sign: rise, fall, or flat for zero.
    if (profit > 0d) {
      this.bottomProfitView.setTextColor(ColorUtils.getRiseColor());
    } else if (profit < 0d) {
      this.bottomProfitView.setTextColor(ColorUtils.getFallColor());
    } else {
      this.bottomProfitView.setTextColor(ColorUtils.getFlatColor());
    }
  }

  /**
   * 刷新持仓数据并重新订阅行情推送
   *
   */
  final void refreshData() {
    // previousAvgProfit is set just after the recalculation, so the shown change starts at 0 and
    // grows with later pushes.
    this.codeMessages.clear();
    this.codeMessages = this.buildCodeMessages(this.currentQuery);
    this.recalcProfit();
    this.previousAvgProfit = this.avgProfit;
    this.updateProfitDisplay(this.avgProfit - this.previousAvgProfit, this.totalProfit);
    this.fillColumnIndexes(this.currentQuery);
    this.bindQuery(this.currentQuery, true, this);
    this.adapter.setPrices(this.profitMap);
    this.updateSummary();

    this.setPositionQuery(this.currentQuery);
    // Subscribes again so pushes cover the contracts now held.
    AutoPushUtil.unsubscribe(this);
    AutoPushUtil.subscribeAsync(this);
  }

  public void releaseHandlers() {
    // Drops queued messages and posted tasks on all three handlers, then stops the push.
    this.orderHandler.removeCallbacksAndMessages(null);
    this.requestHandler.removeCallbacksAndMessages(null);
    this.batchHandler.removeCallbacksAndMessages(null);
    this.stopAutoPush();
    return;
  }

  /**
   * 回调接口
   */
  public interface CallBackChiCang {

    /**
     * Called by updateTradeQuery after the buy/sell sets are passed to middleListener.
     */
    void onDataUpdated();

    /**
     * Called each time setPositionQuery stores a query.
     */
    void onQueryChanged();
  }

}
