/*
 * A LinearLayout for a quote detail page that shows one of two children: a quote panel (prices,
 * volumes, a one- or five-level order book and, for futures options, a block of option valuation
 * figures) or a shared trade-detail view. bindStock picks and inflates the panel layout from the
 * instrument type. For futures options, when a config flag is on, it also reads strike, rate and
 * time to expiry, then requests a token and option data over HTTP; the response fills the
 * valuation figures. onRealtime formats a Realtime snapshot into the panel through the handler.
 * updateOptionPrice and refreshOptionPrice feed an option price into calculateGreeks, which
 * computes the same figures locally through Tool. The trade-detail view is one static instance
 * that every instance of this class shares and moves between parents.
 */
package com.wellebex.quote.view.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.realtime.RealTimeData;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.DealDetails53;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.interfaces.ColligateComponent;
import com.wellebex.winner.skin_module.SkinManager;

import org.json.JSONObject;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 详情页综合版五档
 */
public class ColligatePankouView extends LinearLayout implements ColligateComponent {

    /**
     * This instance's own layout; each buildLayout call replaces it, and switchView re-adds it.
     */
    public LinearLayout pankouLayout;
    /**
     * One trade-detail view shared by all instances of this class. It is created lazily by the
     * first buildLayout or bindStock, and later calls only re-apply its theme. A View has at most
     * one parent, so attaching it here first empties whichever parent holds it.
     */
    @SuppressLint("StaticFieldLeak")
    public static ColligateMingxiView mingxiView;

    /**
     * Set by bindStock, or created from the code in the first onRealtime when still null.
     * buildLayout, calculateGreeks and requestOptionInfo all read it.
     */
    Stock stock;

    /**
     * Remembered by updateOptionPrice and refreshOptionPrice; refreshOptionPrice compares its code
     * to decide whether a futures option may be recalculated.
     */
    private Stock lastStock;

    /**
     * Notified by switchView after every swap of the child view.
     */
    private MyListener listener;

    /**
     * Option price fed to calculateGreeks. updateOptionPrice sets it to last price / 1000, and
     * refreshOptionPrice overwrites it with the stock's new price.
     */
    private double optionPrice;
    private double exercisePrice;
    /**
     * Both rate fields are set from the same config value in prepareFutureParams and passed side
     * by side to each Tool calculation.
     */
    private double wufenxianValue;
    private double wufenxianCurrent = 0;

    /**
     * "C" selects the call formula in calculateGreeks; any other non-null value takes the put
     * branch, and null makes calculateGreeks return at once.
     */
    private String callOrPut;
    private double underlyingPrice;
    /**
     * Time to expiry in years (days / 365.0). It keeps its previous value when the expiry date
     * fails to parse or the type is not an option type.
     */
    double timeToExpiry;
    double impliedVolatility;
    double delta;
    double gamma;
    double rho;
    double theta;
    double vega;
    /**
     * Intrinsic value, extrinsic value and the Greeks below are written both by calculateGreeks
     * and by the requestOptionInfo response, so the display shows whichever ran last.
     */
    double intrinsicValue = 0;
    double extrinsicValue = 0;

    /**
     * Decimal places for every price text; onRealtime replaces the default of 2 with the value
     * H5DataCenter gives for the instrument's type code.
     */
    int priceScale = 2;

    /**
     * buildLayout and switchView both read this, so a rebuild while the detail view is showing
     * keeps the detail view attached.
     */
    private boolean showingMingxi = false; //是否显示逐笔明细

    /**
     * Empty until the first bindStock with a non-null stock. updateWithStock rebuilds the layout
     * when this is empty or differs from the new code.
     */
    private String lastCode = "";

    public ColligatePankouView(Context context) {
        this(context, null);
    }

    /**
     * Both constructors end here. buildLayout runs with stock still null, so every new instance
     * starts with the one-level panel attached and mingxiView non-null.
     */
    public ColligatePankouView(Context context, AttributeSet attrs) {
        super(context, attrs);
        buildLayout();
    }

    TextView openPrice;
    TextView settlementPrice;
    TextView holdAmount;
    TextView rizengAmount;
    TextView innerplatePrice;
    TextView outerplatePrice;
    TextView presettlementPrice;
    TextView averagePrice;
    TextView limitupPrice;
    TextView limitdownPrice;
    TextView dealAmount;
    TextView preclosePrice;
    TextView newPrice;
    TextView updownPrice;

    /**
     * 时间价值
     */
    TextView timeValue;
    //内涵价值
    TextView innerValue;

    //隐含波动率
    TextView impliedVolatilityText;
    //Gamma
    TextView gammaText;
    //Rho
    TextView rhoText;
    //Theta
    TextView thetaText;
    //Delta
    TextView deltaText;
    //Vega
    TextView vegaText;

    /**
     * Order-book views. Five-level layouts assign all twenty, and the one-level layout assigns
     * only the level-1 four. Other fields keep whatever an earlier build left in them, or null.
     */
    TextView buy1Price;
    TextView buy1Amount;
    TextView buy2Price;
    TextView buy2Amount;
    TextView buy3Price;
    TextView buy3Amount;
    TextView buy4Price;
    TextView buy4Amount;
    TextView buy5Price;
    TextView buy5Amount;
    TextView sell1Price;
    TextView sell1Amount;
    TextView sell2Price;
    TextView sell2Amount;
    TextView sell3Price;
    TextView sell3Amount;
    TextView sell4Price;
    TextView sell4Amount;
    TextView sell5Price;
    TextView sell5Amount;

    TextView lowestPrice;
    TextView highestPrice;

    /**
     * 构造五档盘口界面
     */
    private void buildLayout() {
        // Chooses one of four layouts. A futures option with the flag on gets the five-level or
        // the no-five-level option layout, a five-level type gets the five-level layout, and
        // anything else, including a null stock, gets the one-level layout.
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Here the flag is read with getBoolean, while updateWithStock and calculateGreeks compare
        // its string value to "true".
        if (stock != null && Tool.isFutureOption(stock.getStockTypeCode())
                && HsConfiguration.getInstance().getParamConfig().getBoolean("future_siggma_isshow")) {
            if (Tool.isFiveGearType(stock.getStockTypeCode())) {
                pankouLayout = (LinearLayout) inflater.inflate(R.layout.quote_pankou_view_option_fifth_gear,
                        null);
                buy1Price = (TextView) pankouLayout.findViewById(R.id.buy1_price);
                buy1Amount = (TextView) pankouLayout.findViewById(R.id.buy1_amount);
                buy2Price = (TextView) pankouLayout.findViewById(R.id.buy2_price);
                buy2Amount = (TextView) pankouLayout.findViewById(R.id.buy2_amount);
                buy3Price = (TextView) pankouLayout.findViewById(R.id.buy3_price);
                buy3Amount = (TextView) pankouLayout.findViewById(R.id.buy3_amount);
                buy4Price = (TextView) pankouLayout.findViewById(R.id.buy4_price);
                buy4Amount = (TextView) pankouLayout.findViewById(R.id.buy4_amount);
                buy5Price = (TextView) pankouLayout.findViewById(R.id.buy5_price);
                buy5Amount = (TextView) pankouLayout.findViewById(R.id.buy5_amount);
                sell1Price = (TextView) pankouLayout.findViewById(R.id.sell1_price);
                sell1Amount = (TextView) pankouLayout.findViewById(R.id.sell1_amount);
                sell2Price = (TextView) pankouLayout.findViewById(R.id.sell2_price);
                sell2Amount = (TextView) pankouLayout.findViewById(R.id.sell2_amount);
                sell3Price = (TextView) pankouLayout.findViewById(R.id.sell3_price);
                sell3Amount = (TextView) pankouLayout.findViewById(R.id.sell3_amount);
                sell4Price = (TextView) pankouLayout.findViewById(R.id.sell4_price);
                sell4Amount = (TextView) pankouLayout.findViewById(R.id.sell4_amount);
                sell5Price = (TextView) pankouLayout.findViewById(R.id.sell5_price);
                sell5Amount = (TextView) pankouLayout.findViewById(R.id.sell5_amount);
            } else {
                // The no-five-level option layout assigns no order-book views, only the valuation
                // views below.
                pankouLayout = (LinearLayout) inflater.inflate(R.layout.quote_pankou_view_option_no_fifth_gear,
                        null);
            }
            timeValue = (TextView) pankouLayout.findViewById(R.id.time_value);
            innerValue = (TextView) pankouLayout.findViewById(R.id.inner_value);

            impliedVolatilityText = (TextView) pankouLayout.findViewById(R.id.implied_volatility_value);
            rhoText = (TextView) pankouLayout.findViewById(R.id.rho_value);
            thetaText = (TextView) pankouLayout.findViewById(R.id.theta_value);
            deltaText = (TextView) pankouLayout.findViewById(R.id.delta_value);
            gammaText = (TextView) pankouLayout.findViewById(R.id.gamma_value);
            vegaText = (TextView) pankouLayout.findViewById(R.id.vega_value);
        } else if (stock != null && Tool.isFiveGearType(stock.getStockTypeCode())) {
            pankouLayout = (LinearLayout) inflater.inflate(R.layout.quote_pankou_view_fifth_gear,
                    null);
            buy1Price = (TextView) pankouLayout.findViewById(R.id.buy1_price);
            buy1Amount = (TextView) pankouLayout.findViewById(R.id.buy1_amount);
            buy2Price = (TextView) pankouLayout.findViewById(R.id.buy2_price);
            buy2Amount = (TextView) pankouLayout.findViewById(R.id.buy2_amount);
            buy3Price = (TextView) pankouLayout.findViewById(R.id.buy3_price);
            buy3Amount = (TextView) pankouLayout.findViewById(R.id.buy3_amount);
            buy4Price = (TextView) pankouLayout.findViewById(R.id.buy4_price);
            buy4Amount = (TextView) pankouLayout.findViewById(R.id.buy4_amount);
            buy5Price = (TextView) pankouLayout.findViewById(R.id.buy5_price);
            buy5Amount = (TextView) pankouLayout.findViewById(R.id.buy5_amount);
            sell1Price = (TextView) pankouLayout.findViewById(R.id.sell1_price);
            sell1Amount = (TextView) pankouLayout.findViewById(R.id.sell1_amount);
            sell2Price = (TextView) pankouLayout.findViewById(R.id.sell2_price);
            sell2Amount = (TextView) pankouLayout.findViewById(R.id.sell2_amount);
            sell3Price = (TextView) pankouLayout.findViewById(R.id.sell3_price);
            sell3Amount = (TextView) pankouLayout.findViewById(R.id.sell3_amount);
            sell4Price = (TextView) pankouLayout.findViewById(R.id.sell4_price);
            sell4Amount = (TextView) pankouLayout.findViewById(R.id.sell4_amount);
            sell5Price = (TextView) pankouLayout.findViewById(R.id.sell5_price);
            sell5Amount = (TextView) pankouLayout.findViewById(R.id.sell5_amount);
        } else {
            // The one-level layout uses different view ids (buy_price, sell_amount…) but fills the
            // same level-1 fields, so onRealtime can write level 1 without caring which layout is
            // active.
            pankouLayout = (LinearLayout) inflater.inflate(R.layout.quote_pankou_view_no_fifth_gear,
                    null);
            buy1Price = (TextView) pankouLayout.findViewById(R.id.buy_price);
            buy1Amount = (TextView) pankouLayout.findViewById(R.id.buy_amount);
            sell1Price = (TextView) pankouLayout.findViewById(R.id.sell_price);
            sell1Amount = (TextView) pankouLayout.findViewById(R.id.sell_amount);
        }

        // The skin is applied to each freshly inflated panel, because inflation starts from the
        // layout defaults.
        SkinManager.getInstance().applySkin(pankouLayout);

        // Keeps the shared detail view existing and themed on every rebuild; only the first
        // instance to get here creates it.
        if (mingxiView == null) {
            mingxiView = new ColligateMingxiView(getContext());
        } else {
            mingxiView.applyTheme();
        }
        newPrice = (TextView) pankouLayout.findViewById(R.id.new_price);
        openPrice = (TextView) pankouLayout.findViewById(R.id.open_price);

        highestPrice = (TextView) pankouLayout.findViewById(R.id.highest_price);
        lowestPrice = (TextView) pankouLayout.findViewById(R.id.lowest_price);
        averagePrice = (TextView) pankouLayout.findViewById(R.id.average_price);
        settlementPrice = (TextView) pankouLayout.findViewById(R.id.setlement_price);
        preclosePrice = (TextView) pankouLayout.findViewById(R.id.preclose_price);
        presettlementPrice = (TextView) pankouLayout.findViewById(R.id.presetlement_price);
        updownPrice = (TextView) pankouLayout.findViewById(R.id.updown_price);
        dealAmount = (TextView) pankouLayout.findViewById(R.id.deal_amount);
        holdAmount = (TextView) pankouLayout.findViewById(R.id.hold_amount);
        rizengAmount = (TextView) pankouLayout.findViewById(R.id.rizeng_amount);
        innerplatePrice = (TextView) pankouLayout.findViewById(R.id.innerplate_price);
        outerplatePrice = (TextView) pankouLayout.findViewById(R.id.outerplate_price);
        limitupPrice = (TextView) pankouLayout.findViewById(R.id.limitup_price);
        limitdownPrice = (TextView) pankouLayout.findViewById(R.id.limitdown_price);

        // The new panel is attached only when the order book is selected. Otherwise it stays
        // detached until switchView(1) adds it.
        if (!showingMingxi) {
            removeAllViews();
            addView(pankouLayout);
        } else {
            removeAllViews();
            // 先把mingxiView从它的父容器中remove
            LinearLayout parent = (LinearLayout) mingxiView.getParent();
            // The cast assumes the current parent is a LinearLayout. removeAllViews empties that
            // whole former parent, which may be another instance of this class.
            if (parent != null) {
                parent.removeAllViews();
            }
            addView(mingxiView);
        }
    }

    /**
     * Rebuilds the layout for a new code, then, for futures options with the flag set to "true",
     * loads the option parameters. The stock must be non-null here because its type code is read
     * without a check.
     */
    private void updateWithStock(Stock stock) {
        // && binds tighter than ||. For example, on the first bind lastCode is "", so the layout
        // is rebuilt; rebinding code X after X skips the rebuild, and binding Y after X rebuilds.
        if (TextUtils.isEmpty(lastCode) || stock != null && !lastCode.equals(stock.getCode())) {
            buildLayout();
        }

        if (Tool.isFutureOption(stock.getStockTypeCode())) {
            if ("true".equals(HsConfiguration.getInstance().getParamConfig().getString("future_siggma_isshow"))) {
                prepareFutureParams(stock);
            }
        }
    }

    /**
     * Loads the inputs for calculateGreeks from the stock and config, then starts the token and
     * option-info requests. Double.parseDouble throws on a null or non-numeric strike or rate
     * string, and that exception leaves bindStock.
     */
    private void prepareFutureParams(Stock stock) {
        callOrPut = stock.getCallOrPut();
        //行权价
        exercisePrice = Double.parseDouble(stock.getExercisePirce());
        underlyingPrice = stock.getNewPrice();
        //无风险利率
        wufenxianValue = Double.parseDouble(HsConfiguration.getInstance().getParamConfig().getString("future_wufenxian"));
        // The two rate inputs start equal; each Tool.calc call receives both.
        wufenxianCurrent = wufenxianValue;
        //距离到期期限
        if (Tool.isOptionType(stock.getStockTypeCode())) {
            try {
                // daysUntilCompact expects yyyyMMdd text. For example, 73 days to expiry gives 73
                // / 365.0 = 0.2 years, and a past date gives a negative value, which
                // calculateGreeks treats like zero.
                timeToExpiry = daysUntilCompact(String.valueOf(stock.getExpireDate())) / 365.0;
            } catch (Exception e) {
                // 日期解析失败时保留原到期期限
            }
        }

        // Runs after the local fields are set. The later HTTP response overwrites exercisePrice
        // and the displayed figures.
        requestToken();
    }

    /**
     * Derives intrinsic and extrinsic values, then implied volatility and the Greeks, from the
     * fields set earlier. When the instrument qualifies, it posts their display to the handler. It
     * needs prepareFutureParams to have run (callOrPut non-null) and stock to be non-null.
     */
    final void calculateGreeks() {
        if (callOrPut == null) {
            return;
        }
        // For example, with optionPrice 12 and exercisePrice 10, a call gives 12 - 10 = 2, and a
        // put gives 10 - 12 = -2, which the next step clamps to 0.
        if ("C".equals(callOrPut)) {
            intrinsicValue = optionPrice - exercisePrice;
        } else {
            intrinsicValue = exercisePrice - optionPrice;
        }
        // Both branches compute extrinsicValue the same way, underlyingPrice minus the clamped
        // intrinsic value; for example, 15 - 2 = 13.
        if (intrinsicValue < 0) {
            intrinsicValue = 0;
            extrinsicValue = underlyingPrice - intrinsicValue;
        } else {
            extrinsicValue = underlyingPrice - intrinsicValue;
        }
        // With no time left or a zero option price, all six figures are zeroed and no Tool
        // calculation runs.
        if (timeToExpiry <= 0 || optionPrice == 0) {
            impliedVolatility = 0;
            delta = 0;
            gamma = 0;
            rho = 0;
            theta = 0;
            vega = 0;
        } else {
            // Implied volatility is computed first because each of the five Greek calls takes it
            // as an input.
            impliedVolatility = Tool.calcImpliedVolatility(optionPrice, exercisePrice, wufenxianValue,
                    wufenxianCurrent, underlyingPrice, timeToExpiry, callOrPut);
            gamma = Tool.calcGamma(optionPrice, exercisePrice, wufenxianValue, wufenxianCurrent,
                    impliedVolatility, timeToExpiry);
            delta = Tool.calcDelta(optionPrice, exercisePrice, wufenxianValue, wufenxianCurrent,
                    impliedVolatility, timeToExpiry, callOrPut);
            rho = Tool.calcRho(optionPrice, exercisePrice, wufenxianValue, wufenxianCurrent,
                    impliedVolatility, timeToExpiry, callOrPut);
            theta = Tool.calcTheta(optionPrice, exercisePrice, wufenxianValue, wufenxianCurrent,
                    impliedVolatility, timeToExpiry, callOrPut);
            vega = Tool.calcVega(optionPrice, exercisePrice, wufenxianValue, wufenxianCurrent,
                    impliedVolatility, timeToExpiry);
        }

        // Display happens only for option code types or option stock types, and only when the flag
        // string is "true". The values above are computed in either case.
        if (Tool.isOptionCode(stock.getCodeType()) || Tool.isOptionType(stock.getStockTypeCode())) {
            if ("true".equals(HsConfiguration.getInstance().getParamConfig().getString("future_siggma_isshow"))) {
                // The Runnable reads the fields when it runs, so a later write before it runs is
                // what gets shown.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Greeks use four decimals (0.123456 → "0.1235"); values and volatility
                        // use two.
                        DecimalFormat requestFormat = new DecimalFormat("0.0000");
                        DecimalFormat df2 = new DecimalFormat("0.00");
                        // Zero or negative values show as "--" instead of a number.
                        if (intrinsicValue <= 0) {
                            innerValue.setText("--");
                        } else {
                            String inString = df2.format(intrinsicValue);
                            innerValue.setText(inString);
                        }

                        if (extrinsicValue <= 0) {
                            timeValue.setText("--");
                        } else {
                            String exString = df2.format(extrinsicValue);
                            timeValue.setText(exString);
                        }

                        // The local volatility is a fraction shown as a percentage, e.g. 0.2534 →
                        // "25.34%".
                        impliedVolatilityText.setTextColor(ColorUtils.getColor(impliedVolatility + ""));
                        impliedVolatilityText
                                .setText(df2.format(impliedVolatility * 100) + "%");

                        gammaText.setTextColor(ColorUtils.getColor(gamma + ""));
                        gammaText.setText(requestFormat.format(gamma) + "");

                        deltaText.setTextColor(ColorUtils.getColor(delta + ""));
                        deltaText.setText(requestFormat.format(delta) + "");

                        rhoText.setTextColor(ColorUtils.getColor(rho + ""));

                        rhoText.setText(requestFormat.format(rho) + "");

                        thetaText.setTextColor(ColorUtils.getColor(theta + ""));
                        // The test measures the raw double's toString, not the formatted text. For
                        // example, -0.0123 has 7 characters and keeps the small font, while
                        // -0.01234 has 8 and switches to the smaller font.
                        if ((theta + "").length() >= 8) { //大于8位,字体变小
                            thetaText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                    HsConfiguration.getInstance().getContext().getResources().getDimension(
                                            R.dimen.font_smaller));
                        } else {
                            thetaText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                    HsConfiguration.getInstance().getContext().getResources().getDimension(
                                            R.dimen.font_small));
                        }
                        thetaText.setText(requestFormat.format(theta) + "");

                        if ((vega + "").length() >= 8) { //大于8位,字体变小
                            vegaText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                    HsConfiguration.getInstance().getContext().getResources().getDimension(
                                            R.dimen.font_smaller));
                        } else {
                            vegaText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                    HsConfiguration.getInstance().getContext().getResources().getDimension(
                                            R.dimen.font_small));
                        }
                        vegaText.setText(requestFormat.format(vega) + "");
                    }
                });
            }

        }
    }

    /**
     * Does nothing; stock data enters this class through bindStock instead.
     */
    @Override
    public void bindStockWithExtras(Stock stock, Bundle extras) {

    }

    /**
     * this.stock must be set before updateWithStock, because buildLayout reads it. lastCode is
     * updated afterwards so that updateWithStock compares against the previous code.
     */
    @Override
    public void bindStock(Stock stock) {
        this.stock = stock;
        if (mingxiView == null) {
            mingxiView = new ColligateMingxiView(getContext());
        } else {
            mingxiView.applyTheme();
        }
        // The detail view receives the stock even when it is null; only lastCode is guarded.
        mingxiView.setStock(stock);
        updateWithStock(stock);
        if (stock != null) {
            lastCode = stock.getCode();
        }
    }

    /**
     * These interface hooks are empty. In this class, quote data arrives through onRealtime, the
     * option-price methods and the mingxi delegates.
     */
    @Override
    public void updateRealTime(Stock stock, QuoteRealTimePacket realTimePacket) {}

    @Override
    public void updateFields(Stock stock, QuoteFieldsPacket fieldsPacket) {}

    @Override
    public void updateData(Stock stock, List<Byte> realTimeData) {}

    @Override
    public void refresh() {}

    @Override
    public void setActive(boolean active) {}

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the view, so that
     * thread needs a Looper. Instance initializers run before the constructor body, so handler
     * exists before buildLayout runs.
     */
    Handler handler = new Handler();

    /**
     * Realtime holds prices already divided by the price unit (H5DataCenter.fillRealtime), so they
     * are shown as they are, rounded to priceScale.
     */
    private float scale = 1f;

    /**
     * Colours and formats one Realtime snapshot into whichever panel views the current layout
     * assigned. The view writes happen inside a Runnable posted to handler.
     */
    public void onRealtime(Realtime realtime) {
        if (this.stock == null) {
            this.stock = new Stock();
            // Long.parseLong fails on non-numeric text, and the cast to short keeps only 16 bits.
            // For example, 40000 becomes 40000 - 65536 = -25536.
            short marketNo = (short) Long.parseLong(Tool.toCodeTypeString(realtime.getStockTypeCode()));
            CodeInfo codeInfo = new CodeInfo(realtime.getCode(), marketNo);
            stock.setCodeInfo(codeInfo);
        }

        if (realtime != null && realtime.getCodeInfo() != null) {
            // Looked up on every update, so the decimals follow the instrument's current type
            // code.
            priceScale = H5DataCenter.getInstance().getPriceScale(realtime.getCodeInfo().getStockTypeCode());
            realtime.getPreSettlementPrice();

            int newColor;
            // When the runtime compare setting equals this fixed label and the instrument is not a
            // stock type, the latest price is coloured against the previous settlement price;
            // otherwise it is coloured against the previous close.
            if ("\u6628\u7ed3".equals(HsConfiguration.getInstance().getRuntimeConfig().getValue("funck_price_compare"))
                    && !Tool.isStockType(realtime.getStockTypeCode())) {
                newColor = ColorUtils.getCompareColor(realtime.getNewPrice(), realtime.getPreSettlementPrice());
            } else {
                newColor = ColorUtils.getCompareColor(realtime.getNewPrice(), realtime.getPreClosePrice());
            }

            final int newColor1 = newColor;

            // The Runnable reads realtime when it runs, not when it is posted.
            handler.post(new Runnable() {

                @Override
                public void run() {
                    newPrice.setTextColor(newColor1);

                    updownPrice.setTextColor(newColor1);

                    dealAmount.setTextColor(ColorUtils.getColor("0x373a45"));
                    rizengAmount.setTextColor(ColorUtils.getColor("0x373a45"));
                    //结算价
                    settlementPrice.setTextColor(ColorUtils.getColor(realtime.getSettlementPrice() + ""));

                    innerplatePrice.setTextColor(ColorUtils.getColor("0xf56c5c"));

                    outerplatePrice.setTextColor(ColorUtils.getColor("0x43bf9c"));

                    presettlementPrice.setTextColor(ColorUtils.getColor(realtime.getPreSettlementPrice() + ""));

                    // This local delta shadows the Greek field of the same name. It holds the
                    // price change that the relative colours of open, previous close, high and low
                    // are based on.
                    int delta = Tool
                            .getPriceDelta(realtime.getNewPrice(), "", realtime.getPreClosePrice(),
                                    realtime.getStockTypeCode(), priceScale);

                    openPrice.setTextColor(ColorUtils.getRelativeColor(delta, "", realtime.getOpenPrice()));
                    preclosePrice.setTextColor(ColorUtils.getRelativeColor(delta, "", realtime.getPreClosePrice()));
                    limitupPrice.setTextColor(ColorUtils.getColor("0xf56c6c"));
                    limitdownPrice.setTextColor(ColorUtils.getColor("0x3dbe3c"));
                    averagePrice.setTextColor(ColorUtils.getAverageColor(realtime.getPreClosePrice(),
                            realtime.getPreSettlementPrice() + ""));
                    highestPrice.setTextColor(ColorUtils
                            .getRelativeColor(delta, realtime.getLimitUpPrice() + "", realtime.getHighPrice()));
                    lowestPrice.setTextColor(ColorUtils
                            .getRelativeColor(delta, realtime.getLimitDownPrice() + "", realtime.getLowPrice()));

                    // Dividing by scale, which stays 1, leaves the value unchanged;
                    // Tool.formatDecimal then rounds to priceScale places.
                    updownPrice.setText(Tool.formatDecimal(realtime.getUpDown() / scale + "", priceScale));
                    // the latest price, in the colour of its change from the reference price
                    newPrice.setText(ColorUtils
                            .formatStockPrice(Tool.formatDecimal(Tool.parseDouble(realtime.getNewPrice() + "") / scale + "", priceScale),
                                    priceScale));

                    // Outer and inner volumes go through the same price formatting and priceScale
                    // decimals as the prices.
                    outerplatePrice.setText(ColorUtils
                            .formatStockPrice(
                                    Tool.formatDecimal(Tool.parseDouble(realtime.getOuterVolume() + "") / scale
                                            + "", priceScale), priceScale)
                    );

                    innerplatePrice.setText(ColorUtils
                            .formatStockPrice(
                                    Tool.formatDecimal(Tool.parseDouble(realtime.getInnerVolume() + "") / scale
                                            + "", priceScale), priceScale)
                    );

                    openPrice.setText(ColorUtils
                            .formatStockPrice(
                                    Tool.formatDecimal(Tool.parseDouble(realtime.getOpenPrice() + "") / scale
                                            + "", priceScale), priceScale)
                    );

                    preclosePrice.setText(ColorUtils
                            .formatStockPrice(
                                    Tool.formatDecimal(Tool.parseDouble(realtime.getPreClosePrice() + "") / scale
                                            + "", priceScale), priceScale)
                    );
                    averagePrice.setText(ColorUtils
                            .formatStockPrice(
                                    Tool.formatDecimal(Tool.parseDouble(realtime.getAveragePrice() + "") / scale
                                            + "", priceScale), priceScale)
                    );

                    highestPrice.setText(ColorUtils
                            .formatStockPrice(
                                    Tool.formatDecimal(Tool.parseDouble(realtime.getHighPrice() + "") / scale
                                            + "", priceScale), priceScale)
                    );
                    lowestPrice.setText(ColorUtils
                            .formatStockPrice(
                                    Tool.formatDecimal(Tool.parseDouble(realtime.getLowPrice() + "") / scale
                                            + "", priceScale), priceScale)
                    );

                    limitupPrice.setText(ColorUtils
                            .formatStockPrice(
                                    Tool.formatDecimal(Tool.parseDouble(realtime.getLimitUpPrice() + "") / scale
                                            + "", priceScale), priceScale)
                    );
                    limitdownPrice.setText(ColorUtils
                            .formatStockPrice(
                                    Tool.formatDecimal(Tool.parseDouble(realtime.getLimitDownPrice() + "") / scale
                                            + "", priceScale), priceScale)
                    );
                    presettlementPrice.setText(ColorUtils
                            .formatStockPrice(
                                    Tool.formatDecimal(Tool.parseDouble(realtime.getPreSettlementPrice() + "") / scale
                                            + "", priceScale), priceScale)
                    );

                    // Volumes use Tool.cUnit; the daily increase always uses two decimals,
                    // whatever priceScale is.
                    dealAmount.setText(Tool.cUnit(realtime.getVolume(), 1));
                    holdAmount.setText(Tool.cUnit(realtime.getHoldAmount(), 1));
                    rizengAmount.setText(Tool.formatDecimal(realtime.getDailyIncrease() + "", 2) + "");
                    // 指数无需显示五档
                    if (!Tool.isIndex(realtime.getStockTypeCode()) && !"option".equals(realtime.getStockTypeCode())) {

                        // Level 1 is written for every layout, and both its buy and sell prices
                        // get the buy colour at first. The five-level block below recolours the
                        // sell side.
                        buy1Price.setTextColor(ColorUtils.getColor("0xf56c6c"));
                        sell1Price.setTextColor(ColorUtils.getColor("0xf56c6c"));

                        // A zero or negative volume blanks the amount, but the price is still
                        // written.
                        if (realtime.buy1Volume > 0) {
                            buy1Amount.setText(Tool.fUnit(realtime.buy1Volume, 1));
                        } else {
                            buy1Amount.setText("");
                        }
                        buy1Price.setText(Tool
                                .formatDecimal((double) realtime.buy1Price / scale + "", priceScale));

                        if (realtime.sell1Volume > 0) {
                            sell1Amount.setText(Tool.fUnit(realtime.sell1Volume, 1));
                        } else {
                            sell1Amount.setText("");
                        }
                        sell1Price.setText(Tool
                                .formatDecimal(realtime.getSell1Price() / scale + "", priceScale));

                        // buy2Price is assigned only by the five-level layouts. Level 1 is written
                        // again here with the same values as above.
                        if (Tool.isFiveGearType(realtime.getStockTypeCode()) && buy2Price != null) {

                            buy1Price.setTextColor(ColorUtils.getColor("0xf56c6c"));
                            buy2Price.setTextColor(ColorUtils.getColor("0xf56c6c"));
                            buy3Price.setTextColor(ColorUtils.getColor("0xf56c6c"));
                            buy4Price.setTextColor(ColorUtils.getColor("0xf56c6c"));
                            buy5Price.setTextColor(ColorUtils.getColor("0xf56c6c"));

                            // In five-level layouts the sell side gets a different colour from the
                            // buy side.
                            sell1Price.setTextColor(ColorUtils.getColor("0x43bf9c"));
                            sell2Price.setTextColor(ColorUtils.getColor("0x43bf9c"));
                            sell3Price.setTextColor(ColorUtils.getColor("0x43bf9c"));
                            sell4Price.setTextColor(ColorUtils.getColor("0x43bf9c"));
                            sell5Price.setTextColor(ColorUtils.getColor("0x43bf9c"));

                            if (realtime.buy1Volume > 0) {
                                buy1Amount.setText(Tool.fUnit(realtime.buy1Volume, 1));
                            } else {
                                buy1Amount.setText("");
                            }
                            buy1Price.setText(Tool.formatDecimal((double) realtime.buy1Price
                                    / scale + "", priceScale)
                            );

                            if (realtime.buy2Volume > 0) {
                                buy2Amount.setText(Tool.fUnit(realtime.buy2Volume, 1));
                            } else {
                                buy2Amount.setText("");
                            }
                            buy2Price.setText(Tool.formatDecimal((double) realtime.buy2Price
                                    / scale + "", priceScale)
                            );

                            if (realtime.buy3Volume > 0) {
                                buy3Amount.setText(Tool.fUnit(realtime.buy3Volume, 1));
                            } else {
                                buy3Amount.setText("");
                            }
                            buy3Price.setText(Tool.formatDecimal((double) realtime.buy3Price
                                    / scale + "", priceScale)
                            );

                            if (realtime.buy4Volume > 0) {
                                buy4Amount.setText(Tool.fUnit(realtime.buy4Volume, 1));
                            } else {
                                buy4Amount.setText("");
                            }
                            buy4Price.setText(Tool.formatDecimal((double) realtime.buy4Price
                                    / scale + "", priceScale)
                            );

                            if (realtime.buy5Volume > 0) {
                                buy5Amount.setText(Tool.fUnit(realtime.buy5Volume, 1));
                            } else {
                                buy5Amount.setText("");
                            }
                            buy5Price.setText(Tool.formatDecimal((double) realtime.buy5Price
                                    / scale + "", priceScale)
                            );

                            if (realtime.sell1Volume > 0) {
                                sell1Amount.setText(Tool.fUnit(realtime.sell1Volume, 1));
                            } else {
                                sell1Amount.setText("");
                            }
                            sell1Price.setText(Tool.formatDecimal(realtime.getSell1Price()
                                    / scale + "", priceScale)
                            );

                            if (realtime.sell2Volume > 0) {
                                sell2Amount.setText(Tool.fUnit(realtime.sell2Volume, 1));
                            } else {
                                sell2Amount.setText("");
                            }
                            sell2Price.setText(Tool.formatDecimal(realtime.getSell2Price()
                                    / scale + "", priceScale)
                            );

                            if (realtime.sell3Volume > 0) {
                                sell3Amount.setText(Tool.fUnit(realtime.sell3Volume, 1));
                            } else {
                                sell3Amount.setText("");
                            }
                            sell3Price.setText(Tool.formatDecimal((double) realtime.sell3Price
                                    / scale + "", priceScale)
                            );

                            if (realtime.sell4Volume > 0) {
                                sell4Amount.setText(Tool.fUnit(realtime.sell4Volume, 1));
                            } else {
                                sell4Amount.setText("");
                            }
                            sell4Price.setText(Tool.formatDecimal((double) realtime.sell4Price
                                    / scale + "", priceScale)
                            );

                            if (realtime.sell5Volume > 0) {
                                sell5Amount.setText(Tool.fUnit(realtime.sell5Volume, 1));
                            } else {
                                sell5Amount.setText("");
                            }
                            sell5Price.setText(Tool.formatDecimal((double) realtime.sell5Price
                                    / scale + "", priceScale)
                            );
                        }
                    }

                }
            });
        }
    }

    public void setBasePrice(double basePrice) {
        this.basePrice = basePrice;
    }

    double basePrice = 0;

    /**
     * These three methods forward to the shared detail view. It is non-null because every
     * constructor runs buildLayout.
     */
    public void updatePacket(QuoteRealTimePacket realTimePacket) {
        mingxiView.updateFromPacket(realTimePacket);

    }

    public void pushRealtime(Realtime realtime) {
        mingxiView.updateFromRealtime(realtime);
    }

    public void updateDetails(Stock stock, DealDetails53 details) {
        mingxiView.showDetails(details, stock);
    }

    /**
     * A type of 1 shows the order-book panel; any other value shows the detail view.
     * postInvalidate may be called from any thread.
     */
    public void switchView(int type) {
        if (type == 1) {

            showingMingxi = false;
            removeAllViews();
            addView(pankouLayout);
            postInvalidate();
        } else {
            // Recording the choice lets a later buildLayout keep the detail view attached rather
            // than the new panel.
            showingMingxi = true;

            removeAllViews();
            // 先把mingxiView从它的父容器中remove
            LinearLayout parent = (LinearLayout) mingxiView.getParent();
            // Same detaching as in buildLayout: the former parent is emptied completely before the
            // shared view is added here.
            if (parent != null) {
                parent.removeAllViews();
            }
            addView(mingxiView);
            postInvalidate();

        }
        // Called after every switch, even when the same child was already showing.
        if (listener != null) {
            listener.onSwitch();
        }
    }

    /**
     * Callback for a change of the shown child; only switchView fires it.
     */
    public interface MyListener {

        void onSwitch();
    }

    public void setListener(MyListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the price without recalculating, and remembers the stock so refreshOptionPrice can
     * match its code. For example, a last price of 12345 gives 12345 / 1000 = 12.345.
     */
    public void updateOptionPrice(Stock stock, RealTimeData data) {
        lastStock = stock;
        double p = data.getRealTimeData().getLastPrice();
        optionPrice = p / 1000;
    }

    //刷新期权价格
    public void refreshOptionPrice(Stock stock, boolean isFuture) {
        // Non-futures always recalculate. Futures recalculate only when the last stored stock has
        // the same code. For example, after updateOptionPrice for code X, refreshOptionPrice(X,
        // true) runs, while refreshOptionPrice(Y, true) does nothing.
        boolean needInit = !isFuture || lastStock != null && lastStock.getCode()
                .equals(stock.getCode());
        if (needInit) {
            this.lastStock = stock;
            // This replaces any value stored by updateOptionPrice with the stock's new price
            // before calculating.
            optionPrice = stock.getNewPrice();
            calculateGreeks();
        }
    }

    /**
     * Returns whole days from today's midnight to the target date: positive in the future, 0 for
     * today, negative in the past. sdf.parse throws ParseException on unparsable text, and the
     * default lenient parsing rolls out-of-range fields over instead of failing.
     */
    public static int daysUntil(String targetDate) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        // 获取今天的日期（当前系统日期）
        Calendar today = Calendar.getInstance();
        // Formatting and re-parsing today's date drops the time of day, so both timestamps sit at
        // local midnight.
        today.setTime(sdf.parse(sdf.format(new Date())));
        long todayTimestamp = today.getTimeInMillis();

        // 将目标日期字符串转换成Calendar对象
        Calendar targetDay = Calendar.getInstance();
        targetDay.setTime(sdf.parse(targetDate));
        long targetTimestamp = targetDay.getTimeInMillis();

        // 计算两个日期之间的天数差
        long diff = targetTimestamp - todayTimestamp;
        // 1000 * 60 * 60 * 24 = 86,400,000 fits in int. Long division truncates toward zero; for
        // example, 259,200,000 ms gives 3 days.
        long days = diff / (1000 * 60 * 60 * 24); // 将毫秒转换为天数

        // Integer.parseInt throws NumberFormatException if the day count lies outside int range.
        return Integer.parseInt(String.valueOf(days));
    }

    /**
     * Same calculation as daysUntil, but it reads the target as yyyyMMdd. It is the variant
     * prepareFutureParams uses for the expiry date.
     */
    public static int daysUntilCompact(String targetDate) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

        // 获取今天的日期（当前系统日期）
        Calendar today = Calendar.getInstance();
        // The round trip through the compact pattern also drops the time of day, as in daysUntil.
        today.setTime(sdf.parse(sdf.format(new Date())));
        long todayTimestamp = today.getTimeInMillis();

        // 将目标日期字符串转换成Calendar对象
        Calendar targetDay = Calendar.getInstance();
        targetDay.setTime(sdf.parse(targetDate));
        long targetTimestamp = targetDay.getTimeInMillis();

        // 计算两个日期之间的天数差
        long diff = targetTimestamp - todayTimestamp;
        long days = diff / (1000 * 60 * 60 * 24); // 将毫秒转换为天数

        return Integer.parseInt(String.valueOf(days));
    }

    /**
     * https请求令牌
     */
    private void requestToken() {
        String url = "https://token-service.example/wipc_lighttoken/token/getToken";
        // A failed request does nothing, so the figures keep their local or previous values and
        // requestOptionInfo never runs.
        OkHttpUtils.request(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reads the body as text; the parse below expects an object whose data member
                // holds token.
                String result = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject data = jsonObject.optJSONObject("data");
                    // With data missing, optJSONObject returns null and the NullPointerException
                    // is caught below, so no option request is made.
                    String accessToken = data.optString("token");
                    // The token is used at once for the option-info request; it is not stored.
                    requestOptionInfo(accessToken);
                } catch (Exception e) {
                    // 解析失败时不请求期权信息
                }
            }
        });
    }

    /**
     * 期权基础信息请求
     */
    private void requestOptionInfo(String token) {
        // Asks for the current stock's code as the option code, first page of up to 10 entries;
        // stock is read now, when the request is built.
        String query = "https://open-api.example/info/v3/f10_fut_option?" +
                "option_codes=" + stock.getCode() + "&page_no=1&page_count=10&opt_type=2";
        String url = query + "&access_token=" + token;
        // Logs the address before the access token is appended.
        HsLog.debug("test", "uro---" + query);
        OkHttpUtils.request(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The try also covers reading the body, so any read or parse error leaves the
                // display unchanged.
                try {
                    String result = response.body().string();
                    HsLog.debug("test", "result" + result);
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject data = jsonObject.optJSONObject("data");
                        // Only the first list entry is used. A missing data or list member throws
                        // inside the try and skips the update.
                        JSONObject jo = data.optJSONArray("list").optJSONObject(0);
                        // These writes replace the values from prepareFutureParams and
                        // calculateGreeks. optDouble yields NaN for a missing key, and NaN fails
                        // the <= 0 tests below, so it is formatted rather than shown as "--".
                        exercisePrice = jo.optDouble("strikePrice");//行权价
                        impliedVolatility = jo.optDouble("volatility");
                        intrinsicValue = jo.optDouble("inValue");
                        extrinsicValue = jo.optDouble("exValue");
                        delta = jo.optDouble("delta");
                        gamma = jo.optDouble("gamma");
                        rho = jo.optDouble("rho");
                        theta = jo.optDouble("theta");
                        vega = jo.optDouble("vega");
                        // The response is handled in the callback, so view updates are posted to
                        // the handler.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                DecimalFormat requestFormat = new DecimalFormat("0.0000");
                                DecimalFormat df2 = new DecimalFormat("0.00");
                                if (intrinsicValue <= 0) {
                                    innerValue.setText("--");
                                } else {
                                    String inString = df2.format(intrinsicValue);
                                    innerValue.setText(inString);
                                }

                                if (extrinsicValue <= 0) {
                                    timeValue.setText("--");
                                } else {
                                    String exString = df2.format(extrinsicValue);
                                    timeValue.setText(exString);
                                }

                                impliedVolatilityText.setTextColor(
                                        ColorUtils.getColor(impliedVolatility + ""));
                                // The server's volatility is shown as it arrives, without the *
                                // 100 used in calculateGreeks; for example, 25.34 → "25.34%".
                                impliedVolatilityText
                                        .setText(df2.format(impliedVolatility) + "%");

                                gammaText.setTextColor(ColorUtils.getColor(gamma + ""));
                                gammaText.setText(requestFormat.format(gamma) + "");

                                deltaText.setTextColor(ColorUtils.getColor(delta + ""));
                                deltaText.setText(requestFormat.format(delta) + "");

                                rhoText.setTextColor(ColorUtils.getColor(rho + ""));

                                rhoText.setText(requestFormat.format(rho) + "");

                                thetaText.setTextColor(ColorUtils.getColor(theta + ""));
                                // Same rule as in calculateGreeks: the toString length of the raw
                                // theta value picks the font size.
                                if ((theta + "").length() >= 8) { //大于8位,字体变小
                                    thetaText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                            HsConfiguration.getInstance().getContext().getResources()
                                                    .getDimension(R.dimen.font_smaller));
                                } else {
                                    thetaText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                            HsConfiguration.getInstance().getContext().getResources()
                                                    .getDimension(R.dimen.font_small));
                                }
                                thetaText.setText(requestFormat.format(theta) + "");

                                if ((vega + "").length() >= 8) { //大于8位,字体变小
                                    vegaText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                            HsConfiguration.getInstance().getContext().getResources()
                                                    .getDimension(R.dimen.font_smaller));
                                } else {
                                    vegaText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                            HsConfiguration.getInstance().getContext().getResources()
                                                    .getDimension(R.dimen.font_small));
                                }
                                vegaText.setText(requestFormat.format(vega) + "");
                            }
                        });


                    }
                } catch (Exception e) {
                    // 解析失败时保持界面不变
                }
            }
        });
    }
}
