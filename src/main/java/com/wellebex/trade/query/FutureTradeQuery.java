/*
 * Shows a futures account's fund details as 21 label/value rows, and keeps the profit-dependent
 * rows updated from pushed quotes. onResume reads the session's fund query. bindAccountData turns
 * its first row into titleMap and valueMap entries, and fillListViews copies them in fieldKeys
 * order into titleList and valueList, then posts a display task to netHandler. In the same pass,
 * loadHoldStocks turns the session's position rows into the stocks list that getSubscribedStocks
 * hands to the push service. Each pushed quote updates the price kept in haha. calcHoldProfit then
 * recomputes per-position float profit and mark-to-market income, and recalcProfit adjusts
 * available funds, equity and risk rate before posting refreshRunnable.
 */
package com.wellebex.trade.query;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.business.hswidget.header.HeaderTypeName;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Session;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.autopush.AutoPushListener;
import com.wellebex.common.utils.autopush.AutoPushUtil;
import com.wellebex.trade.R;
import com.wellebex.trade.base.TradeAbstractActivity;
import com.wellebex.trade.home.model.FutureCodeMessage;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 期货资金查询模块
 */

public class FutureTradeQuery extends TradeAbstractActivity implements AutoPushListener {

    private static final byte[] keyBytes = new byte[]{1,2,77,49,51};

    private RelativeLayout dateRow;
    private RelativeLayout moneyTypeRow;
    private RelativeLayout preRightsRow;
    private RelativeLayout rightsRow;
    private RelativeLayout marketRow;
    private RelativeLayout enableRow;
    private RelativeLayout riskRateRow;
    private RelativeLayout dropIncomeRow;
    private RelativeLayout dropIncomeRatioRow;
    private RelativeLayout holdIncomeRow;
    private RelativeLayout holdIncomeRatioRow;
    private RelativeLayout holdMarginRow;
    private RelativeLayout preEntrustRow;
    private RelativeLayout outPremiumRow;
    private RelativeLayout inPremiumRow;
    private RelativeLayout businessFareRow;
    private RelativeLayout entrustFareRow;
    private RelativeLayout inOutRow;
    private RelativeLayout fetchRow;
    private RelativeLayout inImpawnRow;
    private RelativeLayout futuImpawnRow;
    /**
     * Built in initViews in the same order as fieldKeys, so index i of rowViews, labelViews and
     * valueViews belongs to fieldKeys[i]. For example, the hold margin trio sits at the
     * bail_balance index, and the out/in premium trios sit at buy_op_balance and sale_op_balance.
     */
    private RelativeLayout[] rowViews;

    private TextView dateLabel;
    private TextView moneyTypeLabel;
    private TextView preRightsLabel;
    private TextView rightsLabel;
    private TextView marketLabel;
    private TextView enableLabel;
    private TextView riskRateLabel;
    private TextView dropIncomeLabel;
    private TextView dropIncomeRatioLabel;
    private TextView holdIncomeLabel;
    private TextView holdIncomeRatioLabel;
    private TextView holdMarginLabel;
    private TextView preEntrustLabel;
    private TextView outPremiumLabel;
    private TextView inPremiumLabel;
    private TextView businessFareLabel;
    private TextView entrustFareLabel;
    private TextView inOutLabel;
    private TextView fetchLabel;
    private TextView inImpawnLabel;
    private TextView futuImpawnLabel;
    private TextView[] labelViews;
    private TextView dateValue;
    private TextView moneyTypeValue;
    private TextView preRightsValue;
    private TextView rightsValue;
    private TextView marketValue;
    private TextView enableValue;
    private TextView riskRateValue;
    private TextView dropIncomeValue;
    private TextView dropIncomeRatioValue;
    private TextView holdIncomeValue;
    private TextView holdIncomeRatioValue;
    private TextView holdMarginValue;
    private TextView preEntrustValue;
    private TextView outPremiumValue;
    private TextView inPremiumValue;
    private TextView businessFareValue;
    private TextView entrustFareValue;
    private TextView inOutValue;
    private TextView fetchValue;
    private TextView inImpawnValue;
    private TextView futuImpawnValue;

    /**
     * Package-private, so other classes in this package can read it, unlike the private row and
     * label arrays.
     */
    TextView[] valueViews;

    private String[] sortKeys;
    TradeQuery positionQuery;
    private TradeQuery accountQuery;
    ImageView image;
    TradeQuery sessionQuery;

    RotateAnimation animation;

    /**
     * Index-aligned pair filled by fillListViews: titleList holds the Chinese label and valueList
     * the formatted value of the same row. volatile covers only the list references, not the
     * elements.
     */
    volatile List<String> titleList = new ArrayList();// 标题名
    volatile List<String> valueList = new ArrayList();

    /**
     * Stays "--" until calcHoldProfit finishes a run and stores the summed mark-to-market income
     * as a two-decimal string. bindAccountData and recalcProfit both read it into valueMap under
     * hold_income.
     */
    private String holdIncomeText = "--";
    /**
     * Set by sumDropIncome to the summed close-out profit and added by calcNetAssets and
     * calcNetEquity.
     */
    private double dropIncomeSum = 0.0;

    /** 列表与页面对应关系 */
    Map<String, String> titleMap = new HashMap<String, String>();
    /**
     * Keyed by fieldKeys entries plus extra keys such as my_top, hold_profit and
     * drop_income_float_ratio. fillListViews does not copy those extra keys, because they are not
     * in fieldKeys.
     */
    Map<String, String> valueMap = new HashMap<String, String>();


    //专为持仓浮动利润的地方服务
    Map<String, Double> prevValueMap = new HashMap<String, Double>();
    /**
     * Both maps are keyed by the upper-case contract code followed by the side, "1" for buy and
     * "2" for sell. When countMap has a positive count and prevValueMap has a price,
     * calcHoldProfit values that many lots from the stored price and the rest from the close
     * price.
     */
    Map<String, Integer> countMap = new HashMap<String, Integer>();

    /**
     * Display order of the rows; fillListViews walks it to look up titles and values.
     */
    String[] fieldKeys = new String[]{"date", "money_type", "pre_rights_balance", "rights_balance", "market_balance", "enable_balance",
            "client_risk_rate", "real_drop", "real_drop_ratio","hold_income", "hold_income_ratio", "bail_balance", "entrust_balance",
            "buy_op_balance", "sale_op_balance", "business_fare", "entrust_fare","in_out_balance", "fetch_balance", "in_impawn_balance",
            "futu_impawn_balance" };

    private String account = "";

    /**
     * Rebuilt by loadHoldStocks from the position rows; getSubscribedStocks converts it into the
     * list handed to the push service.
     */
    ArrayList<Stock> stocks = new ArrayList<Stock>();
    private List<StockInfoNew> stocksToSubscribe = new ArrayList<StockInfoNew>();
    List<StockInfoNew> stockInfos = new ArrayList<StockInfoNew>();
    /**
     * Maps the upper-case contract code to the reference price text that calcHoldProfit measures
     * mark-to-market income from.
     */
    Map<String, String> closePriceMap = new HashMap<String, String>();


    /**
     * Reused and refilled by each getSubscribedStocks call. As a CopyOnWriteArrayList, a caller
     * iterating it sees a snapshot even while it is refilled.
     */
    CopyOnWriteArrayList<StockInfoNew> stockInfoCopy = new CopyOnWriteArrayList<StockInfoNew>();
    /**
     * Position rows read by calcHoldProfit. While it is empty, calcHoldProfit returns at once and
     * leaves the previous results in place.
     */
    List<FutureCodeMessage> data_code = new ArrayList<FutureCodeMessage>();


    float holdProfit = 0.0f;
    /**
     * floatProfit is the whole-number sum of every position's float profit, and floatProfitRatio
     * is the part counted into funds. recalcProfit adds floatProfit - profitBase to equity and
     * floatProfitRatio - baseRatio to available funds. onResume and onPause reset profitBase to 0.
     */
    float floatProfit = 0.0f;  // 保存原始的浮动盈亏
    float floatProfitRatio = 0.0f;  //浮动盈亏率
    float baseRatio = 0.0f; //浮动盈亏的基准率
    float profitBase = 0.0f;   // 重新计算时要对“我的总盈利”减掉的基准数
    /**
     * Maps the upper-case contract code to the latest price text. onRealtimeUpdate only replaces
     * codes already present, and loadHoldStocks clears it. calcHoldProfit skips any position whose
     * code has no entry.
     */
    Map<String, String> haha = new HashMap<String, String>();
    StringBuilder sb = new StringBuilder();

    /**
     * Maps the upper-case contract code plus the entrust_bs text to that position's whole-number
     * float profit. Entries persist across runs, so a position whose price is momentarily zero
     * keeps its last value.
     */
    private Map<String, Double> profitMap = new HashMap<String, Double>();

    /**
     * Set together by startRefresh when the refresh icon starts rotating.
     */
    boolean needStopAnimation = false;
    long startTime = 0;


    /**点击事件监听器*/
    private View.OnClickListener clickListener = new FutureTradeQueryRefreshClick(this);

    @SuppressLint("HandlerLeak")
    Handler uiHandler = new FutureTradeQueryQuoteHandler(this);

    /**
     * These static bridges forward to private instance methods, so other classes in this package
     * can reach them with an activity reference.
     */
    static List toCodeMessages(FutureTradeQuery activity, TradeQuery tradeQuery) {
        return activity.toCodeMessages(tradeQuery);
    }

    static void startRefresh(FutureTradeQuery activity, long minTime) {
        activity.startRefresh(minTime);
    }

    static void bindAccountData(FutureTradeQuery activity, TradeQuery tradeQuery) {
        activity.bindAccountData(tradeQuery);
    }

    /**
     * Looks up the 21 row, label and value views, groups them into index-aligned arrays, and
     * prepares the refresh animation. The current session is used without a null check, so one
     * must exist before this runs.
     */
    @Override
    protected void initViews() {
        // The light status bar flag draws dark status icons, and LAYOUT_FULLSCREEN lets the
        // content extend under the status bar.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
        account = session.getAccount();
        getIntent();
        dateRow = (RelativeLayout) findViewById(R.id.list1_r_date);
        dateLabel = (TextView) findViewById(R.id.list1_text_date);
        dateValue = (TextView) findViewById(R.id.list1_date);

        moneyTypeRow = (RelativeLayout) findViewById(R.id.list_r_money_type);
        moneyTypeLabel = (TextView) findViewById(R.id.list_text_money_type);
        moneyTypeValue = (TextView) findViewById(R.id.list_money_type);

        // 期初权益
        preRightsRow = (RelativeLayout) findViewById(R.id.list_r_pre_rights_balance);
        preRightsLabel = (TextView) findViewById(R.id.list_text_pre_rights_balance);
        preRightsValue = (TextView) findViewById(R.id.list_pre_rights_balance);

        rightsRow = (RelativeLayout) findViewById(R.id.list_r_equity_balance);
        rightsLabel = (TextView) findViewById(R.id.list_text_equity_balance);
        rightsValue = (TextView) findViewById(R.id.list_equity_balance);

        marketRow = (RelativeLayout) findViewById(R.id.list_r_market_balance);
        marketLabel = (TextView) findViewById(R.id.list_text_market_balance);
        marketValue = (TextView) findViewById(R.id.list_market_balance);

        enableRow = (RelativeLayout) findViewById(R.id.list_r_enable_balance);
        enableLabel = (TextView) findViewById(R.id.list_text_enable_balance);
        enableValue = (TextView) findViewById(R.id.list_enable_balance);

        //客户风险率
        riskRateRow = (RelativeLayout) findViewById(R.id.list_r_client_risk_rate);
        riskRateLabel = (TextView) findViewById(R.id.list_text_client_risk_rate);
        riskRateValue = (TextView) findViewById(R.id.list_value_client_risk_rate);

        dropIncomeRow = (RelativeLayout) findViewById(R.id.list_r_drop_income_float);//平仓盈亏
        dropIncomeLabel = (TextView) findViewById(R.id.list_text_drop_income_float);
        dropIncomeValue = (TextView) findViewById(R.id.list_value_drop_income_float);

        dropIncomeRatioRow = (RelativeLayout) findViewById(R.id.list_r_drop_income_float_roate);//平仓盈亏率
        dropIncomeRatioLabel = (TextView) findViewById(R.id.list_text_drop_income_float_roate);
        dropIncomeRatioValue = (TextView) findViewById(R.id.list_value_drop_income_float_roate);

        holdIncomeRow = (RelativeLayout) findViewById(R.id.list_r_hold_income);// 持市浮盈
        holdIncomeLabel = (TextView) findViewById(R.id.list_text_hold_income);
        holdIncomeValue = (TextView) findViewById(R.id.list_value_hold_income);

        holdIncomeRatioRow = (RelativeLayout) findViewById(R.id.list_r_hold_income_roate);
        holdIncomeRatioLabel = (TextView) findViewById(R.id.list_text_hold_income_roate);
        holdIncomeRatioValue = (TextView) findViewById(R.id.list_value_hold_income_roate);

        holdMarginRow = (RelativeLayout) findViewById(R.id.list_r_hold_margin);
        holdMarginLabel = (TextView) findViewById(R.id.list_text_hold_margin);
        holdMarginValue = (TextView) findViewById(R.id.list_value_hold_margin);

        preEntrustRow = (RelativeLayout) findViewById(R.id.list_r_pre_entrust_balance);//挂单保证金
        preEntrustLabel = (TextView) findViewById(R.id.list_text_pre_entrust_balance);
        preEntrustValue = (TextView) findViewById(R.id.list_value_pre_entrust_balance);

        outPremiumRow = (RelativeLayout) findViewById(R.id.list_r_out_premium);
        outPremiumLabel = (TextView) findViewById(R.id.list_text_out_premium);
        outPremiumValue = (TextView) findViewById(R.id.list_value_out_premium);

        inPremiumRow = (RelativeLayout) findViewById(R.id.list_r_in_premium);
        inPremiumLabel = (TextView) findViewById(R.id.list_text_in_premium);
        inPremiumValue = (TextView) findViewById(R.id.list_value_in_premium);

        businessFareRow = (RelativeLayout) findViewById(R.id.list_r_business_fare);
        businessFareLabel = (TextView) findViewById(R.id.list_text_business_fare);
        businessFareValue = (TextView) findViewById(R.id.list_value_business_fare);

        //挂单手续费
        entrustFareRow = (RelativeLayout) findViewById(R.id.list_r_entrust_fare);
        entrustFareLabel = (TextView) findViewById(R.id.list_text_entrust_fare);
        entrustFareValue = (TextView) findViewById(R.id.list_value_entrust_fare);

        inOutRow = (RelativeLayout) findViewById(R.id.list_r_int_out_balance);
        inOutLabel = (TextView) findViewById(R.id.list_text_int_out_balance);
        inOutValue = (TextView) findViewById(R.id.list_value_int_out_balance);

        fetchRow = (RelativeLayout) findViewById(R.id.list_r_fetch_balance);//可取资金
        fetchLabel = (TextView) findViewById(R.id.list_text_fetch_balance);
        fetchValue = (TextView) findViewById(R.id.list_value_fetch_balance);

        inImpawnRow = (RelativeLayout) findViewById(R.id.list_rin_impawn_balance);
        inImpawnLabel = (TextView) findViewById(R.id.lis_text_in_impawn_balance);
        inImpawnValue = (TextView) findViewById(R.id.list_value_in_impawn_balance);

        futuImpawnRow = (RelativeLayout) findViewById(R.id.list_r_futu_impawn_balance);
        futuImpawnLabel = (TextView) findViewById(R.id.list_text_futu_impawn_balance);
        futuImpawnValue = (TextView) findViewById(R.id.list_value_futu_impawn_balance);


        // Order must stay identical to fieldKeys. Inserting a row here without inserting its key
        // at the same position in fieldKeys would shift every later index.
        rowViews = new RelativeLayout[] { dateRow, moneyTypeRow, preRightsRow, rightsRow, marketRow, enableRow,
                riskRateRow, dropIncomeRow, dropIncomeRatioRow, holdIncomeRow, holdIncomeRatioRow, holdMarginRow,
                preEntrustRow, outPremiumRow, inPremiumRow, businessFareRow, entrustFareRow, inOutRow, fetchRow,
                inImpawnRow, futuImpawnRow};
        labelViews = new TextView[] {dateLabel, moneyTypeLabel, preRightsLabel, rightsLabel, marketLabel, enableLabel,
                riskRateLabel, dropIncomeLabel, dropIncomeRatioLabel, holdIncomeLabel, holdIncomeRatioLabel,
                holdMarginLabel, preEntrustLabel, outPremiumLabel, inPremiumLabel, businessFareLabel,
                entrustFareLabel, inOutLabel, fetchLabel, inImpawnLabel, futuImpawnLabel};
        valueViews = new TextView[] {dateValue, moneyTypeValue, preRightsValue, rightsValue, marketValue, enableValue,
                riskRateValue, dropIncomeValue, dropIncomeRatioValue, holdIncomeValue, holdIncomeRatioValue,
                holdMarginValue, preEntrustValue, outPremiumValue, inPremiumValue, businessFareValue,
                entrustFareValue, inOutValue, fetchValue, inImpawnValue, futuImpawnValue};

        // The cast requires the refresh_rotating resource to be a rotate animation. A repeat count
        // of 20 plays it 21 times in total unless it is cleared earlier.
        animation = (RotateAnimation) AnimationUtils.loadAnimation(this, R.anim.refresh_rotating);
        animation.setRepeatCount(20);
    }

    /**
     * Slot 0 gets the back button and slot 1 the refresh button. onHeaderClick recognizes the
     * refresh button by the same "head_btn_refresh" tag.
     */
    @Override
    protected void initHeader() {
        super.initHeader();
        winnerHeader.addItems(0, new HeaderTypeName[]{new HeaderTypeName("head_btn_back", null)});//设置返回按钮背景设置
        winnerHeader.addItems(1, new HeaderTypeName[]{new HeaderTypeName("head_btn_refresh", R.drawable.refresh_img_day)});//设置刷新按钮背景
    }

    /**
     * 开始刷新动画
     */
    private void startRefresh(long minTime) {
        // image must already be set; onHeaderClick assigns it and returns before calling this if
        // it is null. startTime keeps minTime, which is 200 ms on the header-click path.
        needStopAnimation = true;
        // Clearing first restarts the rotation from the beginning when the button is pressed while
        // it is still spinning.
        image.clearAnimation();
        image.startAnimation(animation);
        startTime = minTime;
    }

    /**
     * 加载持仓合约，生成需要订阅行情的股票列表
     */
    final void loadHoldStocks() {
        // Returns quietly when there is no session or no cached position query. When the query has
        // zero rows, stocks keeps whatever the previous call built.
        Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
        if (session == null)
            return;
        // The position query is looked up by the session's position key joined with its key
        // suffix.
        String mtacombin = session.getPositionKey() + session.getKeySuffix();
        positionQuery = session.getPositionQuery(mtacombin);
        if (positionQuery == null)
            return;
        if (positionQuery.getRecordCount() > 0) {
            // Asks the server for fresh positions, while the loop below still works from the
            // cached rows.
            requestPositions();
            stocks.clear();
            haha.clear();
            stocksToSubscribe.clear();
            // Declared outside the loop, so a row whose code cannot be parsed reuses the type of
            // the previous parsed row. If the first row cannot be parsed, type is empty and that
            // row is skipped.
            String type = "";
            for (int i = 0; i < positionQuery.getRecordCount(); i++) {
                positionQuery.setRowIndex(i);
                String contractCode = positionQuery.getString("contract_code");
                CodeMessage codeMessage = Tool.getCodeMessage(contractCode);// 截取合约类型
                if (codeMessage != null) {
                    contractCode = codeMessage.getCode();
                    type = codeMessage.getCodeType() + "";
                }
                contractCode = Tool.getPureContractCode(contractCode);
                if (!Tool.isEmpty(contractCode) && !Tool.isEmpty(type)) {
                    Stock st = new Stock();
                    // Upper-cased so the codes match the upper-case keys used for haha and for the
                    // codes in pushed quotes.
                    st.setCodeAndType(contractCode.toUpperCase(), type);
                    stocks.add(st);
                }
            }
        }
    }

    @Override
    public void onHeaderClick(String type) {
        // type must be non-null. Any other header button falls through to the base class.
        if (type.equals("head_btn_refresh")) {    //刷新状态
            // The icon is looked up on each click as the first child of the view tagged
            // "head_btn_refresh".
            image = (ImageView) ((RelativeLayout) winnerHeader.findViewWithTag("head_btn_refresh"))
                    .getChildAt(0);//拿到刷新按钮的图标
            if (image == null)
                return;
            startRefresh(200L);//刷新动画
            // The fund reply comes back through netHandler, which drives the redisplay.
            RequestAPI.queryFund((Handler) netHandler);//刷新当前的数据
        } else {
            super.onHeaderClick(type);
        }
    }



    /**
     * Order matters here. Flags are reset and both maps cleared, then the fund query is bound,
     * which refills titleMap and valueMap and posts the display. Positions are loaded next, and
     * quotes are resubscribed last, so getSubscribedStocks sees the new stocks list.
     */
    @Override
    public void onResume() {
        super.onResume();
        dirty = true;
        profitBase = 0;
        // Cleared so values from the previous visit do not survive. Any key the new fund row lacks
        // simply has no entry.
        titleMap.clear();
        valueMap.clear();

        Session session = HsConfiguration.getInstance().getTradeInfoConfig()
                .getCurrentSession();
        String mtacombin = session.getAccountKey() + session.getKeySuffix();
        // May be null; bindAccountData then returns without touching the views.
        sessionQuery = session.getFundQuery(mtacombin);   //加载资金数据

        bindAccountData(sessionQuery);
        loadHoldStocks();//加载出来持仓数据
        // 订阅行情推送
        AutoPushUtil.unsubscribe(this);
        // The unsubscribe just before this pairs with the one in onPause, so resuming re-registers
        // the listener with the stocks list just rebuilt.
        AutoPushUtil.subscribeAsync(this);

    }

    /** 请求持仓数据 */
    private void requestPositions() {
        TablePacket packet = new TablePacket(111, 1539);
        packet.setString("request_num", "1000");
        // The response is delivered to netHandler.
        RequestAPI.sendRequest(packet, netHandler);

    }




    /**
     * Quote pushes stop while the screen is hidden, and profitBase returns to 0 so the next
     * recalculation starts from an unshifted base.
     */
    @Override
    public void onPause() {
        super.onPause();
        AutoPushUtil.unsubscribe(this);
        dirty = true;
        profitBase = 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Inflates the fund_query layout into the activity's main container; the view ids looked up in
     * initViews come from that layout.
     */
    @Override
    protected void onSetContentView(Context context, ViewGroup parent) {
        View.inflate(context, R.layout.fund_query, getMainLayout());
    }


    /**
     * 根据最新的浮动盈亏重新计算可用资金、当前权益、资金使用率等数值并刷新界面
     */
    final void recalcProfit() {
        // Locks on the activity, as calcHoldProfit does, so this never reads floatProfit,
        // floatProfitRatio or holdIncomeText midway through an update.
        synchronized (this) {
            double enableBalance = 0.0;  // 可用资金
            double whiteRatio = 0.0;    // 保证金
            double rightsBalance = 0.0;   // 当前权益
            // sessionQuery must be set, which onResume does. A failed parse leaves that value and
            // the ones after it at 0. For example, an unparsable bail_balance also leaves
            // rights_balance at 0.
            try {
                if (!Tool.isEmpty(sessionQuery.getString("enable_balance")))
                    enableBalance = Double.parseDouble(sessionQuery.getString("enable_balance"));
                if (!Tool.isEmpty(sessionQuery.getString("bail_balance")))
                    whiteRatio = Double.parseDouble(sessionQuery.getString("bail_balance"));
                if (!Tool.isEmpty(sessionQuery.getString("rights_balance")))
                    rightsBalance = Double.parseDouble(sessionQuery.getString("rights_balance"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            valueMap.remove("hold_income");
            valueMap.put("hold_income", holdIncomeText);
            valueMap.remove("my_top");
            // my_top gets the whole-number float profit shown with two decimals.
            valueMap.put("my_top", Tool.formatNumber(floatProfit, 2));

            // Example: enable 10000, rights 50000, bail 20000, floatProfit 300, profitBase 0,
            // floatProfitRatio -100 and baseRatio 0. These give available funds 9900, equity
            // 50300, and a risk rate of 20000 / 50300 * 100 ≈ 39.76%.
            double first = floatProfit - profitBase;
            double second = floatProfitRatio - baseRatio;    // 计算浮动盈亏率的差值

            // A parsed value of 0 counts as "no value", so the figure bound by bindAccountData
            // stays on screen.
            if (enableBalance != 0) {      // 可用资金
                valueMap.remove("enable_balance");
                valueMap.put("enable_balance", Tool.formatNumber(enableBalance + second, 2)); //计算可用资金的新值
            }

            // Only a nonzero equity is shifted by the float profit change.
            if (rightsBalance != 0) {      // 当前权益
                valueMap.remove("r");
                valueMap.put("rights_balance", Tool.formatNumber(rightsBalance + first, 2)); //计算权益的新值
            }

            if (whiteRatio != 0) {     // 保证金
                valueMap.remove("client_risk_rate");
                // Guards against dividing by zero when the adjusted equity is exactly 0; the rate
                // then shows as 0.00.
                if (rightsBalance + first == 0)   // 权益为0时避免除0
                    valueMap.put("client_risk_rate", Tool.formatNumber(0.0, 2) + "%");
                else    // 否则计算资金使用率
                    valueMap.put("client_risk_rate", Tool.formatNumber(whiteRatio / (rightsBalance + first) * 100, 2) + "%");
            }

            // 持仓盈亏
            valueMap.remove("hold_profit");
            valueMap.put("hold_profit", Tool.formatNumber(holdProfit, 2)); // 保留两位小数

            // Mark-to-market income as a percentage of margin. For example, holdIncomeText
            // "500.00" and bail 20000 give 2.50%.
            if (whiteRatio != 0) {    //盯市浮盈率
                valueMap.remove("hold_income_ratio");
                valueMap.put("hold_income_ratio", Tool.formatNumber(Tool.parseFloat(holdIncomeText, 0.0F) / whiteRatio * 100, 2) + "%");
            }

            // The view update runs wherever netHandler dispatches, outside this lock.
            postRecalc();
        }

    }

    /**
     * Settlement price, when positive, replaces the last price in haha. Example: last 3480 with
     * settlement 3475 stores 3475. Profit and funds are recalculated on every push, even when the
     * code is not in haha.
     */
    @Override
    public void onRealtimeUpdate(Realtime rtInfo) {
        // 更新recalcProfit()依赖的最新价
        if (haha.containsKey(rtInfo.getStockCode().toUpperCase())) {
            haha.remove(rtInfo.getStockCode().toUpperCase());
            haha.put(rtInfo.getStockCode().toUpperCase(), rtInfo.getLastPrice() + "");
            if (rtInfo.getSettlementPrice() > 0)
                haha.put(rtInfo.getStockCode().toUpperCase(), rtInfo.getSettlementPrice() + "");
        }
        calcHoldProfit();
        recalcProfit();
    }

    /**
     * Rebuilt from stocks on each call, so it reflects the latest loadHoldStocks run.
     */
    @Override
    public CopyOnWriteArrayList<StockInfoNew> getSubscribedStocks() {
        stockInfoCopy.clear();
        for (int i = 0; i < stocks.size(); i++) {
            stockInfoCopy.add(stocks.get(i).getmCodeInfoNew());
        }
        return stockInfoCopy;
    }

    /**
     * 根据最新价计算持仓的浮动盈亏和盯市浮盈
     */
    public void calcHoldProfit() {
        synchronized (this) {
            if (data_code == null || data_code.size() == 0) {
                return;
            }
            // The synchronized wrapper is a view backed by data_code, so it reads the same
            // elements.
            List<FutureCodeMessage> list = Collections.synchronizedList(data_code);
            if (list != null) {
                HsLog.debug("==================计算开始=================");
                double holdIncome = 0.0;  // 盯市浮盈
                float floatProfit = 0.0f; // 浮动盈亏合计
                float countedProfit = 0.0f;   // 计入权益的浮动盈亏
                for (int j = 0; j < list.size(); j++) {
                    FutureCodeMessage data = list.get(j);
                    // getContract_code must be non-null. The pure code is upper-cased to match the
                    // keys in haha, closePriceMap and profitMap.
                    String code = Tool.getPureContractCode(data.getContract_code().toUpperCase());
                    String listType = data.getEntrust_bs();
                    if (code == null || list.size() == 0)
                        continue;
                    // Seeding with 0.0 guarantees the sum below can unbox the entry even when no
                    // profit is computed this run.
                    if (!profitMap.containsKey(code.toUpperCase() + listType)) {
                        profitMap.put(code.toUpperCase() + listType, 0.0);
                    }
                    // Positions without a pushed price contribute nothing to either total.
                    if (haha.isEmpty() || !haha.containsKey(code.toUpperCase()))
                        continue;

                    String av_position_price = data.getAv_position_price();// 持仓均价
                    String futu_average_price = list.get(j).getFutu_average_price();// 成交均价
                    String real_amount = data.getReal_amount();// 持仓数量
                    // Empty fields become 0. Non-numeric text throws NumberFormatException, which
                    // this method does not catch.
                    float openPrice = !Tool.isEmpty(av_position_price) ? Float.parseFloat(av_position_price) : 0.0f;
                    float averagePrice = !Tool.isEmpty(futu_average_price) ? Float.parseFloat(futu_average_price) : 0.0f;
                    int holdAmount = !Tool.isEmpty(real_amount) ? Integer.parseInt(real_amount) : 0;
                    int amountPerHand = 0;  //合约乘数
                    if (!Tool.isEmpty(data.getAmount_per_hand()))
                        amountPerHand = Integer.parseInt(data.getAmount_per_hand());
                    if (haha.get(code.toUpperCase()) == null)
                        continue;
                    if (!profitMap.containsKey(code.toUpperCase() + listType)) {
                        profitMap.put(code.toUpperCase() + listType, 0.0);
                    }
                    String lastprice = "0";
                    if (closePriceMap != null)
                        lastprice = closePriceMap.get(code.toUpperCase());
                    double currentPrice = Double.parseDouble(haha.get(code.toUpperCase())); //当前价格，实时更新的
                    double closePrice = Double.parseDouble(lastprice);

                    //卖出和买入的计算方式不一样
                    if (list.size() != 0 && ("卖出".equals(list.get(j).getEntrust_bs()) || "2".equals(list.get(j).getEntrust_bs()))){
                        //卖出
                        int recordedCount = getCountBySide(code.toUpperCase() + "2");
                        if (openPrice != 0 && currentPrice != 0) {
                            profitMap.remove(code.toUpperCase());
                            // The value is rounded to a whole number through "%.0f". For example,
                            // open 3500, current 3480, 2 lots and multiplier 10 give a sell profit
                            // of 400.
                            profitMap.put(code.toUpperCase() + listType, Double.valueOf(String.format("%.0f", ((openPrice - currentPrice) * holdAmount * amountPerHand))));
                        }
                        // Example: prevPrice 3490, current 3480, 1 recorded lot of 3, close 3500,
                        // multiplier 10. That gives (3490 - 3480) * 1 * 10 + (3500 - 3480) * 2 *
                        // 10 = 100 + 400 = 500. With no stored price, this position adds nothing.
                        if (recordedCount > 0) {
                            // 根据上一次记录的价格计算
                            if (prevValueMap.get(code.toUpperCase() + "2") != null) {
                                double prevPrice = prevValueMap.get(code.toUpperCase() + "2");
                                holdIncome = holdIncome + (prevPrice - currentPrice) * recordedCount * amountPerHand
                                        + (closePrice - currentPrice) * (holdAmount - recordedCount) * amountPerHand;
                            }
                        } else {
                            // Example: close 3500, current 3480, 2 lots and multiplier 10 add
                            // (3500 - 3480) * 2 * 10 = 400.
                            if (closePrice != 0 && currentPrice != 0) {
                                holdIncome += (closePrice - currentPrice) * holdAmount * amountPerHand;
                            }
                        }

                    } else {
                        //买入
                        int recordedCount = getCountBySide(code.toUpperCase() + "1");
                        if (openPrice != 0 && currentPrice != 0) {
                            profitMap.remove(code.toUpperCase());
                            // Rounded to a whole number as in the sell case. For example, open
                            // 3400, current 3480, 2 lots and multiplier 10 give 1600.
                            profitMap.put(code.toUpperCase() + listType, Double.valueOf(String.format("%.0f", ((currentPrice - openPrice) * holdAmount * amountPerHand))));
                        }
                        if (recordedCount > 0) {
                            // 根据上一次记录的价格计算
                            if (prevValueMap.get(code.toUpperCase() + "1") != null) {
                                double prevPrice = prevValueMap.get(code.toUpperCase() + "1");
                                // Mirror of the sell formula with the signs flipped. For example,
                                // prevPrice 3470, current 3480, 1 recorded lot of 3, close 3460
                                // and multiplier 10 give 100 + 400 = 500.
                                holdIncome = holdIncome + (currentPrice - prevPrice) * recordedCount * amountPerHand
                                        + (currentPrice - closePrice) * (holdAmount - recordedCount) * amountPerHand;
                            }
                        } else {
                            // The buy case requires a nonzero average trade price here, where the
                            // sell case checks the close price.
                            if (averagePrice != 0 && currentPrice != 0) {
                                holdIncome += (currentPrice - closePrice) * holdAmount * amountPerHand;
                            }
                        }
                    }

                    floatProfit += profitMap.get(code.toUpperCase() + listType);
                    // With is_add_profit on, every position's profit counts. Otherwise only losses
                    // count. For example, +400 and -150 give countedProfit 250 when on and -150
                    // when off.
                    if (HsConfiguration.getInstance().getParamConfig().getConfigBoolean("is_add_profit")) {
                        countedProfit += profitMap.get(code.toUpperCase() + listType);// 浮动盈亏全部计入
                    } else if (profitMap.get(code.toUpperCase() + listType) < 0) {
                        countedProfit += profitMap.get(code.toUpperCase() + listType);// 只计入亏损
                    }
                }
                // Locale.US forces a '.' decimal separator so Float.parseFloat can read the text
                // back. Math.round then keeps a whole number, for example 1234.56 becomes 1235.
                this.floatProfit = Math.round(Float.parseFloat(String.format(Locale.US, "%.2f", Float.valueOf(floatProfit))));
                this.floatProfitRatio = Math.round(Float.parseFloat(String.format(Locale.US, "%.2f", Float.valueOf(countedProfit))));
                this.holdProfit = Math.round(Float.parseFloat(String.format(Locale.US, "%.2f", Float.valueOf(0.0f))));
                // toPlainString keeps large or tiny sums out of exponent notation.
                holdIncomeText = new BigDecimal(holdIncome).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();// 四舍五入保留2位
            }
        }

    }

    /**
     * 由持仓均价与期初持仓推算新增部分的均价
     */
    private double calcBreakEvenPrice(FutureCodeMessage futureCodeMessage, String current){
        int current_count = Integer.parseInt(futureCodeMessage.getOld_current_amount());
        int real_amount = Integer.parseInt(futureCodeMessage.getReal_amount());

        double optionExercisePrice = Double.parseDouble(futureCodeMessage.getFutu_average_price());
        double currentPriceNew = Double.parseDouble(current);
        double money = real_amount * optionExercisePrice  - current_count * currentPriceNew ;
        //分母
        double change_decline = real_amount - current_count;
        return money/change_decline;
    }


    /**
     * 按合约与买卖方向获取记录的数量
     */
    private int getCountBySide(String key){
        // A side with no recorded count reads as 0, which sends calcHoldProfit to the close-price
        // formula.
        if (countMap.get(key) == null){
            return 0;
        }else {
            return countMap.get(key);
        }
    }

    //将交易查询的结果集TradeQuery转换为持仓对象列表
    private List<FutureCodeMessage> toCodeMessages(TradeQuery query) {
        List<FutureCodeMessage> result = new ArrayList<FutureCodeMessage>();
        for (int i = 0; i < query.getRecordCount(); i++) {
            query.setRowIndex(i);
            FutureCodeMessage fcm = new FutureCodeMessage();//期货持仓数据
            String codeValue = query.getString("contract_code");//合约代码
            CodeMessage codeMessage = Tool.getCodeMessage(codeValue);
            String av_position_price = query.getString("av_position_price");//持仓均价
            String optionExercisePrice = query.getString("futu_average_price");//成交均价
            String enable_amount = query.getString("enable_amount");//可用数量
            String hold_margin = query.getString("real_amount");//持仓数量
            String amount_per_hand = query.getString("amount_per_hand");//每手数量
            String today_current_amount = query.getString("today_current_amount");//今日持仓数量
            String begin_amount = query.getString("begin_amount");//期初持仓数量
            String mpos = "";
            if (Tool.isEmpty(amount_per_hand)) {
                if (codeMessage == null) {
                    amount_per_hand = "0";
                } else {
                    mpos = Tool.toPlainString(codeMessage.getPriceStep() + "");
                    amount_per_hand = codeMessage.getAmountPerHand() + "";
                }
            }
            Tool.getDecimalCount(mpos);
            String listType = query.getString("entrust_bs");//买卖方向,1是买入 ,2是卖出
            fcm.setContract_code(codeValue);
            fcm.setAv_position_price(av_position_price);
            fcm.setFutu_average_price(optionExercisePrice);
            fcm.setEnable_amount(enable_amount);
            fcm.setAmount_per_hand(amount_per_hand);
            fcm.setEntrust_bs(listType);
            fcm.setReal_amount(hold_margin);
            fcm.setReal_current_amount(today_current_amount);
            fcm.setOld_current_amount(begin_amount);
            result.add(fcm);
        }
        return result;
    }


    /**
     * 计算百分比
     */
    private String calcRatioPercent(String num1, String num2, int sig) {
        try {
            double d1 = Double.parseDouble(num1.replace(",", "").replace(" ",
                    ""));
            double d2 = Double.parseDouble(num2.replace(",", "").replace(" ",
                    ""));
            // Dividing a double by 0 yields Infinity or NaN without throwing, and the check just
            // below replaces that result with "0.00%".
            double temp = d1 / d2 * 100;
            if (d2 == 0) {
                return "0.00%";
            }

            DecimalFormat format = new DecimalFormat("#0");
            if (sig == 1) {
                format = new DecimalFormat("#0.0");
            }else if (sig == 2){
                format = new DecimalFormat("#0.00");
            }else if (sig == 3){
                format = new DecimalFormat("#0.000");
            }
            return format.format(temp) + "%";
        } catch (Exception e) {
            // Null input or unparsable text lands here and also yields "0.00%".
            return "0.00%";
        }
    }

    /**
     * 把数据绑定到上边的list里头
     */
    private void bindAccountData(TradeQuery query) {
        if (query == null)
            return;
        query.setRowIndex(-2);
        accountQuery = query;
        titleMap.put("date", "日期");// 日期
        titleMap.put("money_type", "币种");// 币种
        titleMap.put("pre_rights_balance", "期初权益");// "期初权益"
        titleMap.put("rights_balance", "当前权益");// "当前权益"
        titleMap.put("market_balance", "市值权益");// "市值权益"
        titleMap.put("enable_balance", "可用资金");// "可用资金"
        titleMap.put("client_risk_rate", "资金使用率");// "资金使用率"
        titleMap.put("real_drop", "平仓盈亏");// "平仓盈亏"
        titleMap.put("real_drop_ratio", "平仓盈亏率");// "平仓盈亏率"
        titleMap.put("hold_income", "盯市浮盈");// "盯市浮盈"
        titleMap.put("hold_income_ratio", "盯市浮盈率");// "盯市浮盈率"
        titleMap.put("bail_balance", "保证金");// "保证金"
        titleMap.put("entrust_balance", "挂单保证金");// "挂单保证金"
        titleMap.put("buy_op_balance", "支出权利金");// "支出权利金"
        titleMap.put("sale_op_balance", "收入权利金");// "收入权利金"
        titleMap.put("business_fare", "手续费");// "手续费"
        titleMap.put("entrust_fare", "挂单手续费");// "挂单手续费"
        titleMap.put("in_out_balance", "出入金");// "出入金"
        titleMap.put("fetch_balance", "可取资金");// "可取资金"
        titleMap.put("in_impawn_balance", "货币质押资金");// "货币质押资金"
        titleMap.put("futu_impawn_balance", "仓单质押资金");// "仓单质押资金"
        // Every value below is read from this first record.
        query.setRowIndex(0);//切换到第一行

        // The date is the device's current date, not a field of the query.
        String DATE = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));

        valueMap.put("date", DATE);
        valueMap.put("money_type", query.getString("money_type"));// 币种
        valueMap.put("pre_rights_balance",
                formatMoney(query.getString("pre_rights_balance")));// "期初权益"
        valueMap.put("rights_balance",
                formatMoney(query.getString("rights_balance")));// "当前权益"
        valueMap.put("market_balance",getEmptyMarketBalance());//市值权益暂时设置为空
        valueMap.put("enable_balance",
                formatMoney(query.getString("enable_balance")));// "可用资金
        // 计算风险率
        double client_risk_rate = 0.0;
        double rights_balance = 0.0;
        try {
            if (!Tool.isEmpty(query.getString("bail_balance"))) {
                client_risk_rate = Double.parseDouble(query.getString("bail_balance"));
            }
            if (!Tool.isEmpty(query.getString("rights_balance"))) {
                rights_balance = Double.parseDouble(query.getString("rights_balance"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            rights_balance = 0.0;
        }
        try {
            if (client_risk_rate != 0) {// 如果有保证金
                double client_risk_rate_ = rights_balance
                        + (floatProfit == 0 || profitBase == 0 ? 0 : floatProfit
                        - profitBase);// 当前权益加上浮动盈亏的变化
                if (client_risk_rate_ == 0)
                    valueMap.put("client_risk_rate", Tool.formatNumber(0.0, 2) + "%");
                else
                    valueMap.put("client_risk_rate",
                            Tool.formatNumber(client_risk_rate / client_risk_rate_ * 100, 2)
                                    + "%");// 否则计算
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        valueMap.put("real_drop", formatMoney(query.getString("real_drop")));// 平仓盈亏

        valueMap.put("hold_income",holdIncomeText);//盯市浮盈
        valueMap.put("bail_balance",
                formatMoney(query.getString("bail_balance")));// "保证金"
        // calcRatioPercent returns "0.00%" whenever either key lacks an entry, because null input
        // throws inside its try.
        String drop_income_float_ratio = calcRatioPercent(
                valueMap.get("drop_income_float"), valueMap
                        .get("hold_margin"), 2);
        valueMap.put("drop_income_float_ratio", drop_income_float_ratio);// "平仓盈亏率"
        String hold_income_ratio = calcRatioPercent(
                valueMap.get("hold_income"), valueMap.get("hold_margin"),
                2);
        // recalcProfit replaces this with holdIncomeText over margin whenever margin is nonzero.
        valueMap.put("hold_income_ratio", hold_income_ratio);// "盯市浮盈率"
        valueMap.put("entrust_balance",
                formatMoney(query.getString("entrust_balance")));// "挂单保证金"
        valueMap.put("buy_op_balance",
                formatMoney(query.getString("buy_op_balance")));// "支出权利金"
        valueMap.put("sale_op_balance",
                formatMoney(query.getString("sale_op_balance")));// "收入权利金"
        valueMap.put("business_fare",
                formatMoney(query.getString("business_fare")));// "手续费"
        valueMap.put("entrust_fare",
                formatMoney(query.getString("entrust_fare")));// "挂单手续费"
        // Example: in 10000 and out 2500 give "7500.0", shown as "7,500.00".
        String in_out_balance = subtractBalances(query.getString("in_balance"),
                query.getString("out_balance"));
        valueMap.put("in_out_balance", formatMoney(in_out_balance));// "出入金"
        valueMap.put("fetch_balance",
                formatMoney(query.getString("fetch_balance")));// "可取资金"
        valueMap.put("in_impawn_balance",
                formatMoney(query.getString("in_impawn_balance")));// "货币质押资金"
        valueMap.put("futu_impawn_balance",
                formatMoney(query.getString("futu_impawn_balance")));// "仓单质押资金"
        fillListViews();//处理显示界面的填充
    }

    /**
     * 按期初权益、挂单保证金、权利金、持仓盈亏和平仓盈亏计算资金
     */
    private String calcNetAssets() {
        double yuqi_quanli = 0.0d;
        yuqi_quanli = !Tool.isEmpty(accountQuery.getString("pre_rights_balance")) ? Double
                .parseDouble(accountQuery.getString("pre_rights_balance")) : 0.0;

        double yuqi_minus_balance = 0.0d;
        yuqi_minus_balance = !Tool.isEmpty(accountQuery.getString("pre_entrust_balance")) ? Double
                .parseDouble(accountQuery.getString("pre_entrust_balance")) : 0.0;

        double money = 0.0d;
        money = !Tool.isEmpty(accountQuery.getString("entrust_balance")) ? Double
                .parseDouble(accountQuery.getString("entrust_balance")) : 0.0;

        double shouchu = 0.0d;
        shouchu = !Tool.isEmpty(accountQuery.getString("buy_op_balance")) ? Double
                .parseDouble(accountQuery.getString("buy_op_balance")) : 0.0;

        double zhichu = 0.0;
        zhichu = !Tool.isEmpty(accountQuery.getString("sale_op_balance")) ? Double.parseDouble(accountQuery.getString("sale_op_balance")) : 0.0;

        Double.parseDouble(accountQuery.getString("frozen_fare"));
        return "" + ((yuqi_quanli - yuqi_minus_balance - money + zhichu - shouchu)+holdProfit + dropIncomeSum);
    }


    /**
     * 入金减出金
     */
    private String subtractBalances(String balance1, String balance2) {
        Double number1 = !Tool.isEmpty(balance1) ? Double.valueOf(Double.parseDouble(balance1)) : 0.0;
        Double number2 = !Tool.isEmpty(balance2) ? Double.valueOf(Double.parseDouble(balance2)) : 0.0;
        return "" + (number1 - number2);
    }

    /**
     *  @desc: 计算权益净值=期初权益-上日挂单保证金-挂单保证金+收入权利金-支出权利金+持仓盈亏+平仓盈亏
     */
    private String calcNetEquity() {
        double rights_balance = 0.0d; // 期初权益
        rights_balance = !Tool.isEmpty(accountQuery.getString("pre_rights_balance")) ? Double
                .parseDouble(accountQuery.getString("pre_rights_balance")) : 0.0;

        double last_rights_balance = 0.0d;
        last_rights_balance = !Tool.isEmpty(accountQuery.getString("pre_entrust_balance")) ? Double
                .parseDouble(accountQuery.getString("pre_entrust_balance")) : 0.0;

        double entrust_balance = 0.0d; // 挂单保证金
        entrust_balance = !Tool.isEmpty(accountQuery.getString("entrust_balance")) ? Double
                .parseDouble(accountQuery.getString("entrust_balance")) : 0.0;

        String buy_op_balance_text = accountQuery.getString("buy_op_balance");
        double buy_op_balance = !Tool.isEmpty(buy_op_balance_text) ? Double
                .parseDouble(buy_op_balance_text) : 0.0; // 支出权利金

        String sale_op_balance = accountQuery.getString("sale_op_balance");
        double sale_op_balances = 0.0;
        if (!Tool.isEmpty(sale_op_balance)) {
            sale_op_balances = Double.parseDouble(sale_op_balance); // 收入权利金
        }
        String business_fare = accountQuery.getString("frozen_fare");
        if (!Tool.isEmpty(business_fare)) {
            Double.parseDouble(business_fare);
        }

        return (rights_balance - last_rights_balance - entrust_balance + sale_op_balances - buy_op_balance +holdProfit + dropIncomeSum) + "";
    }

    /**
     * Returns "--" whatever the rights_balance field holds.
     */
    private String getPlaceholderRights() {
        String placeholderRights = "--";

        accountQuery.getString("rights_balance");

        return placeholderRights;
    }

    /**
     * 将平仓合约盈亏求和
     */
    private void sumDropIncome() {
        Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
        if (session == null)
            return;
        String mtacombin = session.getAccountKey() + session.getKeySuffix();
        TradeQuery tradeQuery = session.getDealQuery(mtacombin);
        int size = tradeQuery.getRecordCount();
        double dropIncome = 0.00;
        if (size > 0) {
            for (int i = 0; i < tradeQuery.getRecordCount(); i++) {
                tradeQuery.setRowIndex(i);
                String futures_direction = tradeQuery.getString("futures_direction");
                // 只累计方向为2或4的记录
                if ("2".equals(futures_direction)||"4".equals(futures_direction)) {
                    dropIncome += Double.parseDouble(tradeQuery.getString("drop_income"));
                }
            }
        }

        dropIncomeSum = dropIncome;
    }

    /**
     * 增加千分位,保留2位小数
     */
    private String formatMoney(String money) {
        try {
            if (TextUtils.isEmpty(money))
                return "--";
            BigDecimal bigDecimal = new BigDecimal(money);
            DecimalFormat df = new DecimalFormat("#,##0.00");
            return df.format(bigDecimal);
        } catch (NumberFormatException e) {
            return "--";
        }

    }

    /**
     * 把标题和数值填充到界面上
     */
    private void fillListViews() {
        int index = 0;
        for (int i = 0; i < fieldKeys.length; i++) {
            // Only keys that have a title are shown. titleList and valueList are set in place, so
            // they keep one entry per shown row across binds.
            String key = titleMap.get(fieldKeys[i]);// 中文字段
            String value = valueMap.get(fieldKeys[i]);// 数字
            if (!Tool.isEmpty(key)) {
                if (titleList.size() > index)
                    titleList.set(index, key);
                else
                    titleList.add(index, key);
                if (valueList.size() > index)
                    valueList.set(index, value);
                else
                    valueList.add(index, value);
                index++;
            }
        }
        // The lists are shown by a task posted to netHandler, not directly from this call.
        netHandler.post(new FutureTradeQueryShowValuesTask(this));

    }

    private void postRecalc() {
        // Recalculated values reach the views through refreshRunnable on netHandler.
        netHandler.post(refreshRunnable);
    }

    Runnable refreshRunnable = new FutureTradeQueryRecalcTask(this);

    Boolean dirty = true;

    @SuppressLint("HandlerLeak")
    HsHandler netHandler = new FutureTradeQueryNetHandler(this);

    /** Mask the account number when showing it in header of UI. */
    public static String maskAccount(String accountCode) {
        String accountMask;

        if (accountCode.length() > 6) {
            accountMask = accountCode.substring(0, 3)
                    + "****"
                    + accountCode.substring(accountCode.length() - 3,
                    accountCode.length());
        } else if (accountCode.length() > 4) {
            accountMask = accountCode.substring(0, 2)
                    + "****"
                    + accountCode.substring(accountCode.length() - 2,
                    accountCode.length());
        } else if (accountCode.length() > 2) {
            accountMask = accountCode.substring(0, 1)
                    + "****"
                    + accountCode.substring(accountCode.length() - 1,
                    accountCode.length());
        } else {
            accountMask = accountCode;
        }

        return accountMask;
    }


    @Override
    public CharSequence getCustomeTitle() {
        String mtacombin = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getFundAccount();//资金账号
        String accountmask = maskAccount(mtacombin);//账户掩码
        return "资金详情" + "-" + accountmask;
    }


    /**
     * 市值权益暂时返回空值
     */
    private String getEmptyMarketBalance() {
        String placeholderRights = "";

        return placeholderRights;
    }
}
