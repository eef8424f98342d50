/*
 * A custom Android view that holds one stock's K-line data in two forms: a QuoteKlinePacket for
 * the cursor readout, and a list of StockKline items over which it computes price and volume
 * extremes, moving averages, EMA series and a bull-bear index. The visible window starts at
 * startIndex and spans visibleCount items. The cursor bar sits at startIndex + selectedIndex2 - 1,
 * and sendCursorInfo packs that bar's prices into a Bundle posted to the callback Handler.
 * Indicator parameters are read from the runtime configuration and handed to QuoteKlinePacket's
 * static setters. Ex-rights changes are applied to the packet and followed by refreshData.
 */
package com.wellebex.quote.kline;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleXR;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.common.busi.quote.hk.QuoteSimpleXRHK;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockKline;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.interfaces.ColligateComponent;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * K线看图界面
 */
public class KlineView extends View implements ColligateComponent, IBSUpdateView {

    /**
     * Listener stored through setCursorShowListener; its single method receives a flag named
     * isFirstTouch.
     */
    public interface CursorShowListener {
        void onCursorShow(boolean isFirstTouch);
    }

    /************************************* 常量定义 ********************************************/
    public static final String HAND_KEY = "hand"; // 手数
    /**
     * Used as the Message.what of the cursor message built in sendCursorInfo, so the receiving
     * Handler can tell that message apart.
     */
    public static final int SPECIAL_CODE_9999 = 9999;

    public static final int SPECIAL_CODE_9998 = 9998;

    public static final int ID_9997 = 9997;

    public static final int SPECIAL_CODE_9996 = 9996;

    public static final int ID_9995 = 9995;

    public static final int SPECIAL_CODE_9994 = 9994;

    /**
     * Bundle keys written by sendCursorInfo; a receiver must read the entries back with the same
     * strings.
     */
    public static final String PREV_CLOSE_PRICE_COLOR_KEY = "prevClosePriceColor";
    public static final String PREV_SETTLEMENT_PRICE_KEY = "prevSettlementPrice";

    public static final int CHART_STYLE_1 = 1;
    public static final int CHART_STYLE_2 = 2;
    public static final int CHART_STYLE_ALT_3 = 3;

    public static final short MIN_BAR_COUNT = 600;

    /**
     * Together with the literal keys such as minPrice, amount and closePrice, these name the
     * Bundle entries filled in sendCursorInfo.
     */
    public static final String OPEN_PRICE_KEY = "openPrice"; // 开盘价
    public static final String OPEN_PRICE_COLOR_KEY = "openPriceColor"; // 开盘价色
    public static final String MAX_PRICE_KEY = "maxPrice"; // 最大价
    public static final String MAX_PRICE_COLOR_KEY = "maxPriceColor"; // 最大价色
    public static final String RANGE_KEY = "range"; // 涨幅比
    public static final String RANGE_COLOR_KEY = "rangeColor"; // 涨幅比色
    public static final String MONEY_KEY = "money"; // 成交金额
    public static final String moneyColorKey = "moneyColor"; // 成交金额色

    public static final int LINE_WIDTH = Tool.dpToPx(1.2f); // 线宽
    public static final Typeface REGULAR_TYPEFACE = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);

    /**
     * Kept as the inverse of fixedMode by setFixedMode.
     */
    public boolean leftAlginRight = true;
    private Stock stock; // 保存Stock信息
    /**
     * Upper bound on how many items from startIndex the price-extreme scans look at.
     */
    private int visibleCount; // 一屏显示的最大数量
    private QuoteKlinePacket klinePacket;
    /**
     * Holds share capital (kind 2) or circulating capital, times 10000, as set by
     * updateQuoteFields; sendCursorInfo divides it by the hand multiple for the hand text.
     */
    private float minTouchDistance;
    private Handler callbackHandler;
    private CursorShowListener cursorListener;
    private QuoteSimpleXR quoteSimpleXR;
    private QuoteSimpleXRHK quoteSimpleXRHK;
    private boolean enableOverlay = true;
    /**
     * One-based cursor position inside the visible window, so the absolute bar is startIndex +
     * selectedIndex2 - 1; zero counts as no selection in hasSelection.
     */
    public int selectedIndex2;
    private boolean fixedMode = false;
    /**
     * Recomputed only by updateScrollOffset, from fixedMode and textSize.
     */
    private int scrollOffset = 0;//固定显示时的间距
    /**
     * Running extremes widened by every calculateMa call; getAllMaSeries resets them before
     * recomputing, while getMaSeries does not.
     */
    float maxMa = 0;
    float minMa = 0;
    /**
     * Source list for every calc method below; those methods index into it directly.
     */
    List<StockKline.Item> klineItems = new ArrayList<>();// 记录k线数据
    /**
     * Keyed by EMA period; calcEmaSeries replaces the whole map, and getEmaValue reads it.
     */
    private ConcurrentHashMap<Integer, ArrayList<Double>> emaSeries = new ConcurrentHashMap<>();
    private ConcurrentHashMap<Integer, ArrayList<Double>> indicatorValues = new ConcurrentHashMap<>();    // 由于有的指标有很多线，需要可扩展的map来储存
    /**
     * -1 means no window yet; calcMaxPrice clamps it to 0 the first time it runs on a non-empty
     * list.
     */
    int startIndex = -1;// 记录起始数据位置
    /**
     * Base text size used by updateScrollOffset and scaled down by fitTextSize.
     */
    private int textSize = 14;
    private boolean drawDisabled = false;
    /**
     * Seeds for calcMaxValue, calcMinValue and calcMinVolume, so those results never go past these
     * bounds.
     */
    float maxValue2 = 0;
    float minValue2 = 0;

    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // A purely horizontal move, including an all-zero one, is consumed here and triggers a
        // redraw; the vertical branch below does not call invalidate itself.
        if (y == 0) {
            if (x > 0) {
                handleKeyCode(KeyEvent.KEYCODE_DPAD_RIGHT);
            } else if (x < 0) {
                handleKeyCode(KeyEvent.KEYCODE_DPAD_LEFT);
            }
            invalidate();
            return true;
        }
        if (x == 0) {
            if (y < 0) {
                handleKeyCode(KeyEvent.KEYCODE_DPAD_UP);
            } else if (y > 0) {
                handleKeyCode(KeyEvent.KEYCODE_DPAD_DOWN);
            }
            return true;
        }
        // Moves with both axes nonzero fall through to the default View handling.
        return super.onTrackballEvent(event);
    }

    public boolean hasSelection() {
        return selectedIndex2 != 0;
    }

    public void setDrawDisabled(boolean drawDisabled) {
        this.drawDisabled = drawDisabled;
    }

    public void setQuoteSimpleXR(QuoteSimpleXR simpleXR) {
        this.quoteSimpleXR = simpleXR;
    }

    public boolean hasQuoteSimpleXR() {
        return quoteSimpleXR != null;
    }

    public void setQuoteSimpleXRHK(QuoteSimpleXRHK simpleXRHK) {
        this.quoteSimpleXRHK = simpleXRHK;
    }

    public boolean hasQuoteSimpleXRHK() {
        return quoteSimpleXRHK != null;
    }

    /**
     * 按所选方式对K线数据做除权处理
     */
    public void applyExRights(int operate, int period) {
        // With neither ex-rights table set, nothing changes and refreshData is not called; once a
        // table exists, klinePacket must be non-null.
        if (quoteSimpleXR == null && quoteSimpleXRHK == null) {
            return;
        }
        // The non-HK table takes precedence, so the HK table is used only while quoteSimpleXR is
        // null. Operate 0 is forward, 1 backward, 2 per-period with period, and 3 clears; any
        // other value leaves the data as it is but still reaches refreshData.
        if (quoteSimpleXR != null) {
            switch (operate) {
                case 0:
                    klinePacket.applyForwardXR(quoteSimpleXR);
                    break;
                case 1:
                    klinePacket.applyBackwardXR(quoteSimpleXR);
                    break;
                case 2:
                    klinePacket.applyXR(quoteSimpleXR, period);
                    break;
                case 3:
                    klinePacket.clearXR();
                    break;
                default:
                    break;
            }
        } else {
            switch (operate) {
                case 0:
                    klinePacket.applyForwardXRHK(quoteSimpleXRHK);
                    break;
                case 1:
                    klinePacket.applyBackwardXRHK(quoteSimpleXRHK);
                    break;
                case 2:
                    klinePacket.applyXRHK(quoteSimpleXRHK, period);
                    break;
                case 3:
                    klinePacket.clearXR();
                    break;
                default:
                    break;
            }
        }

        refreshData();
    }

    /**
     * The setters are static on QuoteKlinePacket, so these parameters apply at class level rather
     * than only to this view's packet.
     */
    public void loadIndexParams() {
        RuntimeConfig mRuntimeConfig = HsConfiguration.getInstance().getRuntimeConfig();

        // Eight MA periods from kline_set_ma1 to kline_set_ma8, in order; getAllMaSeries reads the
        // same keys.
        int[] maValues = new int[8];

        maValues[0] = mRuntimeConfig.getInt("kline_set_ma1");
        maValues[1] = mRuntimeConfig.getInt("kline_set_ma2");
        maValues[2] = mRuntimeConfig.getInt("kline_set_ma3");
        maValues[3] = mRuntimeConfig.getInt("kline_set_ma4");
        maValues[4] = mRuntimeConfig.getInt("kline_set_ma5");
        maValues[5] = mRuntimeConfig.getInt("kline_set_ma6");
        maValues[6] = mRuntimeConfig.getInt("kline_set_ma7");
        maValues[7] = mRuntimeConfig.getInt("kline_set_ma8");

        QuoteKlinePacket.setMaParams(maValues);

        int index = mRuntimeConfig.getInt("kline_index_macd1");
        int periodS = mRuntimeConfig.getInt("kline_index_macd2");
        int periodL = mRuntimeConfig.getInt("kline_index_macd3");
        QuoteKlinePacket.setMacdParams(new int[]{index, periodS, periodL});

        index = mRuntimeConfig.getInt("kline_index_rsi1");
        periodS = mRuntimeConfig.getInt("kline_index_rsi2");
        QuoteKlinePacket.setRsiParams(new int[]{index, periodS});

        index = mRuntimeConfig.getInt("kline_index_wr1");
        QuoteKlinePacket.setWrParams(new int[]{index});

        index = mRuntimeConfig.getInt("kline_index_kdj1");
        periodS = mRuntimeConfig.getInt("kline_index_kdj2");
        periodL = mRuntimeConfig.getInt("kline_index_kdj3");
        QuoteKlinePacket.setKdjParams(new int[]{index, periodS, periodL});

        index = mRuntimeConfig.getInt("kline_index_psy1");
        periodS = mRuntimeConfig.getInt("kline_index_psy2");
        QuoteKlinePacket.setPsyParams(new int[]{index, periodS});

        index = mRuntimeConfig.getInt("kline_index_bias1");
        periodS = mRuntimeConfig.getInt("kline_index_bias2");
        periodL = mRuntimeConfig.getInt("kline_index_bias3");
        QuoteKlinePacket.setBiasParams(new int[]{index, periodS, periodL});

        index = mRuntimeConfig.getInt("kline_index_volhs1");
        periodS = mRuntimeConfig.getInt("kline_index_volhs2");
        QuoteKlinePacket.setVolhsParams(new int[]{index, periodS});

        index = mRuntimeConfig.getInt("kline_index_boll1");
        periodS = mRuntimeConfig.getInt("kline_index_boll2");
        QuoteKlinePacket.setBollParams(new int[]{index, periodS});

        index = mRuntimeConfig.getInt("kline_index_dma1");
        periodS = mRuntimeConfig.getInt("kline_index_dma2");
        periodL = mRuntimeConfig.getInt("kline_index_dma3");

        QuoteKlinePacket.setDmaParams(new int[]{index, periodS, periodL});

        index = mRuntimeConfig.getInt("kline_index_vr1");
        QuoteKlinePacket.setVrParams(new int[]{index});

        index = mRuntimeConfig.getInt("kline_index_dmi1");
        periodS = mRuntimeConfig.getInt("kline_index_dmi2");
        QuoteKlinePacket.setDmiParams(new int[]{index, periodS});

        index = mRuntimeConfig.getInt("kline_index_cci1");
        QuoteKlinePacket.setCciParams(new int[]{index});

        // SAR values are passed in start, step, max order.
        int periodStart = mRuntimeConfig.getInt("kline_set_sar1");
        int periodStep = mRuntimeConfig.getInt("kline_set_sar2");
        int periodMax = mRuntimeConfig.getInt("kline_set_sar3");
        QuoteKlinePacket.setSarParams(new int[]{periodStart, periodStep, periodMax});

        // With no packet loaded, only the static parameters change, and there is nothing to
        // recompute.
        if (klinePacket != null)
            klinePacket.refreshIndexes();
    }

    @Override
    public void updateQuoteFields(Stock stock, QuoteFieldsPacket fieldsPacket) {
        // Kind 2 uses total share capital and every other kind uses circulating capital; for
        // example, a circulating value of 1.5 becomes 15000.
        if (stock.getCodeInfo().getKind() == 2)
            minTouchDistance = fieldsPacket.getShareCapital() * 10000;
        else
            minTouchDistance = fieldsPacket.getCirculatingCapital() * 10000;
    }


    /**
     * Linear scan for the bar whose normalized date equals code. Returns its index, -1 when there
     * is no packet or code is below the first date, -2 when code is above the last date, and -3
     * otherwise (a date falling between bars, or an empty packet).
     */
    public int findDateIndex(int code) {
        if (klinePacket == null) {
            return -1; // 没有数据
        }
        for (int i = 0; i < klinePacket.getDataCount(); i++) {
            long tempCode = klinePacket.getDate(i);
            // Values of nine or more digits are shortened: 123456789 becomes 12345 + 19900000 =
            // 19912345 before the comparison.
            if (tempCode / 100000000 > 0) {
                tempCode = tempCode / 10000 + 19900000;
            }
            if (i == 0 && code < tempCode) {
                return -1;
            }
            if (code == tempCode) {
                return i;
            } else if (i == klinePacket.getDataCount() - 1 && code > tempCode) {
                return -2;
            }
        }
        return -3;
    }

    /**
     * In fixed mode the offset is the width of "999.99" at textSize plus 7 pixels; otherwise it is
     * 0.
     */
    private void updateScrollOffset() {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.setTypeface(REGULAR_TYPEFACE);

        if (fixedMode) {
            String mString = "999.99";
            scrollOffset = (int) paint.measureText(mString) + 7;
        } else {
            scrollOffset = 0;
        }
    }

    /**
     * Shrinks textSize in proportion when the longer of the two strings exceeds the six characters
     * of "999.99". For example, textSize 14 with a nine-character string gives 14 * 6 / 9 = 9.33,
     * truncated to 9; six or fewer characters return textSize unchanged.
     */
    private int fitTextSize(String maxText, String minText) {
        int retVal = textSize;
        int curHVCouter = "999.99".length();
        int maxLen = maxText.length();
        if (maxText.length() < minText.length()) {
            maxLen = minText.length();
        }
        if ((float) maxLen / (float) curHVCouter > 1) {
            return (int) (this.textSize * curHVCouter / (float) maxLen);
        } else {
            return retVal;
        }
    }

    /**
     * Reads the absolute cursor bar; klinePacket must be loaded.
     */
    public long getSelectedDate() {
        return klinePacket.getDate(startIndex + selectedIndex2 - 1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Asked on every event, so a parent scroll container does not take over drags that start
        // on the chart.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    public void setEnableOverlay(boolean enableOverlay) {
        this.enableOverlay = enableOverlay;
    }

    public void setFixedMode(boolean fixedMode) {
        // Does not recompute scrollOffset; updateScrollOffset must run for the new mode to affect
        // it.
        this.fixedMode = fixedMode;
        leftAlginRight = !fixedMode;
    }

    public void setCallbackHandler(Handler callbackHandler) {
        this.callbackHandler = callbackHandler;
    }

    public void setCursorShowListener(CursorShowListener cursorListener) {
        this.cursorListener = cursorListener;
    }

    private void sendCursorInfo() {
        // The cursor bar becomes the packet's current index before the no-argument getters below
        // are read.
        klinePacket.setCurrentIndex(startIndex + selectedIndex2 - 1);

        // The previous bar is the cursor index minus one, clamped to 0. For example, startIndex 10
        // and selectedIndex2 3 give cursor 12 and previous 11, while cursor 0 gives previous 0.
        // Its base price preBar is the reference for most colors.
        int prevCursorIndex = startIndex + selectedIndex2 - 1 <= 0 ? 0 : startIndex + selectedIndex2 - 1 - 1;
        float preBar = getBasePrice(prevCursorIndex);
        Message message1 = new Message();
        message1.what = SPECIAL_CODE_9999;
        Bundle bundle = new Bundle();
        bundle.putString(OPEN_PRICE_KEY, QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(klinePacket.getOpenPrice()));
        bundle.putInt(OPEN_PRICE_COLOR_KEY, ColorUtils.getCompareColor(klinePacket.getOpenPrice(), preBar));

        bundle.putString(MAX_PRICE_KEY, QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(klinePacket.getMaxPrice()));
        bundle.putInt(MAX_PRICE_COLOR_KEY, ColorUtils.getCompareColor(klinePacket.getMaxPrice(), preBar));

        // At the first bar there is no earlier bar to compare with. The range color then compares
        // bar 0's close, or for futures its settlement price, against the open; futures packets
        // with fewer than 600 bars compare 0 against the open instead.
        if (startIndex + selectedIndex2 - 1 <= 0) {
            bundle.putString(RANGE_KEY,
                    QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(getRangeText(startIndex + selectedIndex2 - 1)) + "%");

            if (Tool.isFuturesType(stock.getCodeType())) {
                if (klinePacket.getDataCount() < 600) {
                    bundle.putInt(RANGE_COLOR_KEY, ColorUtils.getCompareColor(0, klinePacket.getOpenPrice()));
                }
                else
                    bundle.putInt(RANGE_COLOR_KEY,
                            ColorUtils.getCompareColor(klinePacket.getItemSettlementPrice(0), klinePacket.getOpenPrice()));
            } else {
                bundle.putInt(RANGE_COLOR_KEY,
                        ColorUtils.getCompareColor(klinePacket.getItemClosePrice(0), klinePacket.getOpenPrice()));
            }
        } else {
            bundle.putString(RANGE_KEY,
                    QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(getRangeText(startIndex + selectedIndex2 - 1)) + "%");
            if (Tool.isFuturesType(stock.getCodeType()))
                bundle.putInt(
                        RANGE_COLOR_KEY,
                        ColorUtils.getCompareColor(
                                klinePacket.getItemSettlementPrice(startIndex + selectedIndex2 - 1),
                                preBar));
            else
                bundle.putInt(
                        RANGE_COLOR_KEY,
                        ColorUtils.getCompareColor(
                                klinePacket.getItemClosePrice(startIndex + selectedIndex2 - 1),
                                preBar));
        }

        if (16384 == stock.getCodeInfo().getMarket()) // 此市场不显示成交金额，改显'--'
        {
            bundle.putString(MONEY_KEY, "--");
            bundle.putInt(moneyColorKey, 0xFFF2E400);
        } else {
            bundle.putString(MONEY_KEY,
                    Tool.formatNumber(klinePacket.getMoney(), 2));
            bundle.putInt(moneyColorKey, 0xFFF2E400);
        }
        bundle.putString("minPrice",
                QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(klinePacket.getMinPrice()));
        bundle.putInt("minPriceColor", ColorUtils.getCompareColor(klinePacket.getMinPrice(), preBar));

        // 金额、收价、昨收
        bundle.putString("amount", Tool.formatNumber(klinePacket.getAmount(), 2));
        bundle.putInt("amountColor", 0xFFF2E400);

        // Stored as a float rather than a formatted string, unlike the other prices, so a receiver
        // must use getFloat.
        bundle.putFloat("closePrice", klinePacket.getClosePrice());
        bundle.putInt("closePriceColor", ColorUtils.getCompareColor(klinePacket.getClosePrice(), preBar));

        bundle.putString("prevClosePrice",
                QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(klinePacket.getPrevClosePrice()));
        bundle.putInt(PREV_CLOSE_PRICE_COLOR_KEY, Color.WHITE);

        // Added only for futures; for other codes the key is absent from the Bundle.
        if (Tool.isFuturesType(stock.getCodeType()))
            bundle.putString(PREV_SETTLEMENT_PRICE_KEY,
                    "" + klinePacket.getItemSettlementPrice(prevCursorIndex));

        // The hand text is minTouchDistance divided by the code's hand multiple, formatted by the
        // packet.
        float multiple = QuoteTool.getHandMultiple(stock.getCodeInfo());
        bundle.putString(HAND_KEY, klinePacket.formatHand(minTouchDistance
                / multiple));
        bundle.putInt("handColor", 0xFFF2E400);

        message1.setData(bundle);
        // Without a handler the Bundle is built and dropped, but the packet's current index has
        // still moved.
        if (callbackHandler != null)
            callbackHandler.sendMessage(message1);
    }

    // 两个手指间的距离
    private float spacing(MotionEvent event) {
        // Needs at least two pointers; pointers 3 apart in x and 4 apart in y give 5.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    // 取两个手指的中间点
    private void midPoint(PointF point, MotionEvent event) {
        // The result is written into the caller's PointF rather than returned.
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Highest close, high or open in the visible window, bounded by the list size; low prices are
     * not read. The seed is 0, so an empty list gives 0.
     */
    public float calcMaxPrice() {

        float maxValue2 = 0;
        if (klineItems != null && klineItems.size() > 0)
        {
            // Clamps the shared field, not a local copy, so later calls see 0 as well.
            if (startIndex < 0)
                startIndex = 0;
            for (int i = startIndex; i < klineItems.size()
                    && i < startIndex + visibleCount && i >= 0; i++) {
                StockKline.Item item = klineItems.get(i);
                if (maxValue2 < item.getClosePrice())
                    maxValue2 = (float) item.getClosePrice();
                if (maxValue2 < item.getHighPrice())
                    maxValue2 = (float) item.getHighPrice();
                if (maxValue2 < item.getOpenPrice())
                    maxValue2 = (float) item.getOpenPrice();
            }
        }
        return maxValue2;
    }

    /**
     * Lowest nonzero close, high, open or low in the window, also bounded by getEndIndex(). If
     * every price is zero the seed 1000000000 is returned, and with startIndex still -1 the i >= 0
     * test ends the loop before any item.
     */
    public float calcMinPrice() {

        if (klineItems != null && klineItems.size() > 0) {
            float minPrice1 = 1000000000;
            for (int i = startIndex; i < getEndIndex() && i < klineItems.size()
                    && i < visibleCount + startIndex && i >= 0; i++) {

                StockKline.Item item = klineItems.get(i);
                if (minPrice1 > item.getClosePrice()
                        && item.getClosePrice() != 0)
                    minPrice1 = (float) item.getClosePrice();
                if (minPrice1 > item.getHighPrice()
                        && item.getHighPrice() != 0)
                    minPrice1 = (float) item.getHighPrice();
                if (minPrice1 > item.getOpenPrice()
                        && item.getOpenPrice() != 0)
                    minPrice1 = (float) item.getOpenPrice();

                if (minPrice1 > item.getLowPrice()
                        && item.getLowPrice() != 0)
                    minPrice1 = (float) item.getLowPrice();

            }
            return minPrice1;
        }

        return 0;

    }

    public void checkKlineItems() {
        if (klineItems != null && klineItems.size() != 0) {
            return;
        }
    }

    public void checkKlinePacket() {
        if (klinePacket != null && klinePacket.getDataCount() != 0) {
            return;
        }
    }

    /**
     * 计算从 i 开始的成交量最大值
     */
    public float calcMaxVolume(int i) {

        float maxValue3 = 0;
        if (klineItems != null && klineItems.size() > 0)
        {

            for (; i < klineItems.size(); i++) {
                StockKline.Item item = klineItems.get(i);

                if (maxValue3 < item.getVolume()) // 量
                    maxValue3 = item.getVolume();

            }
        }
        return maxValue3;
    }

    /**
     * Also scans to the end of the list. Because it starts from minValue2, the result never
     * exceeds that field; an empty list gives 0.
     */
    public float calcMinVolume(int i) {
        if (klineItems != null && klineItems.size() > 0) {
            float minValue3 = this.minValue2;
            for (; i < klineItems.size(); i++) {
                StockKline.Item item = klineItems.get(i);
                if (minValue3 > item.getVolume()) // 量
                    minValue3 = (float) item.getVolume();
            }
            return minValue3;
        }
        return 0;
    }

    /**
     * 取多条均线的所有值
     */
    public LinkedHashMap<Integer, ArrayList<Float>> getAllMaSeries() {
        // Reset before the calculateMa calls below widen them again.
        maxMa = Float.MIN_VALUE;
        minMa = Float.MAX_VALUE;
        RuntimeConfig config = HsConfiguration.getInstance().getRuntimeConfig();

        int maCount = 8;
        int[] intsMa = new int[maCount];
        intsMa[0] = config.getInt("kline_set_ma1");
        intsMa[1] = config.getInt("kline_set_ma2");
        intsMa[2] = config.getInt("kline_set_ma3");
        intsMa[3] = config.getInt("kline_set_ma4");
        intsMa[4] = config.getInt("kline_set_ma5");
        intsMa[5] = config.getInt("kline_set_ma6");
        intsMa[6] = config.getInt("kline_set_ma7");
        intsMa[7] = config.getInt("kline_set_ma8");


        LinkedHashMap<Integer, ArrayList<Float>> maTable = new LinkedHashMap<Integer, ArrayList<Float>>();
        for (int j = 0; j < intsMa.length; j++) {
            ArrayList<Float> list = new ArrayList<Float>();
            for (int i = 0; i < klineItems.size(); i++) {
                list.add(calculateMa(intsMa[j], i));
            }
            maTable.put(intsMa[j], list);
        }
        return maTable;
    }

    /**
     * 取单条均线的所有值
     */
    public ArrayList<Double> getMaSeries(int maX) {
        RuntimeConfig config = HsConfiguration.getInstance().getRuntimeConfig();
        LinkedHashMap<Integer, ArrayList<Double>> maTable = new LinkedHashMap<Integer, ArrayList<Double>>();
        // 一次计算 成功后 保存到list中
        ArrayList<Double> list = new ArrayList<Double>();
        for (int i = 0; i < klineItems.size(); i++) {
            list.add(new Double(calculateMa(maX, i)));
        }
        return list;
    }

    /**
     * 计算平均线
     *
     * @param intX      平均参数
     * @param itemIndex 第几个元素
     */
    private float calculateMa(int intX, int itemIndex) {
        if (klineItems.size() <= 0) {
            return 0;
        }
        if (itemIndex < intX - 1) {
            return 0;
        }

        double total = 0;
        for (int j = 0; j < intX; j++) {
            if (itemIndex - j >= klineItems.size()) {
                break;
            }
            total = total + klineItems.get(itemIndex - j).getClosePrice();
        }
        float value = (float) total / intX;
        if (value > maxMa) {
            maxMa = value;
        }

        if (value < minMa) {
            minMa = value;
        }
        return value;
    }

    /**
     * Starts from maxValue2, so the result is at least that field; a null or empty list returns 0,
     * not the seed.
     */
    public float calcMaxValue(ArrayList<Float> list) {

        float maxMaValue = this.maxValue2;
        if (list == null || list.size() <= 0)
            return 0;
        for (int i = 0; i < list.size(); i++) {
            float value = list.get(i).floatValue();
            if (maxMaValue < value) {
                maxMaValue = value;
            }
        }
        return maxMaValue;
    }

    /**
     * Starts from minValue2, so the result is at most that field; a null or empty list returns 0.
     */
    public float calcMinValue(ArrayList<Float> list) {
        if (list != null && list.size() > 0) {
            float minMaValue = this.minValue2;
            for (int i = 0; i < list.size(); i++) {
                float value = list.get(i).floatValue();
                if (minMaValue > value) {
                    minMaValue = value;
                }
            }
            return minMaValue;
        }
        return 0;
    }

    // 多空指标：EMA(n)、MA(2n)、MA(4n) 三者的平均值
    public ArrayList<Double> calcBullBearIndex(int bias1) {
        int paramArrays[] = { bias1 * 1, bias1 * 2, bias1 * 4 };
        ConcurrentHashMap<Integer, ArrayList<Double>> emaSeries = new ConcurrentHashMap<Integer, ArrayList<Double>>(
                100);
        // Only the first period, n, goes through this EMA loop; 2n and 4n come from getMaSeries.
        for (int j = 0; j < 1; j++) {
            ArrayList<Double> listK = new ArrayList<Double>();
            // The smoothing factor is 2 / (n + 1); with n = 3 it is 0.5, so each value is half the
            // close plus half the previous value.
            double k = 2.0 / (1.0 + (double) bias1);
            double pre = 0;
            if (klineItems.size() > 0) {
                pre = klineItems.get(0).getClosePrice();
            }
            listK.add(pre);
            for (int i = 1; i < klineItems.size(); i++) {
                double value = k * klineItems.get(i).getClosePrice() + pre * (1 - k);
                listK.add(value);
                pre = value;
            }
            emaSeries.put(paramArrays[j], listK);
        }

        ArrayList<Double> value1 = emaSeries.get(paramArrays[0]);
        ArrayList<Double> value2 = getMaSeries(paramArrays[1]);
        ArrayList<Double> value3 = getMaSeries(paramArrays[2]);

        ArrayList<Double> value4 = new ArrayList<Double>();

        int i = 0;
        while (i < value1.size() && i < value2.size() && i < value3.size()) {
            if (i < paramArrays[2] - 1) {
                value4.add((double) 0);
            } else {
                double d = (value1.get(i) + value2.get(i) + value3.get(i)) / 3;
                value4.add(d);
            }
            i++;
        }

        return value4;
    }

    /**
     * Same EMA recurrence written as (2 * close + (n - 1) * previous) / (n + 1), seeded with the
     * first close. The field map is replaced, keyed by period, so duplicate periods overwrite. An
     * empty list gives each period a single 0.
     */
    private void calcEmaSeries(int[] paramArray) {
        int length = paramArray.length;

        emaSeries = new ConcurrentHashMap<Integer, ArrayList<Double>>(100);
        for (int j = 0; j < length; j++) {
            ArrayList<Double> listK = new ArrayList<Double>();
            double pre = 0;
            if (klineItems.size() > 0) {
                pre = klineItems.get(0).getClosePrice();
            }
            listK.add(pre);
            for (int i = 1; i < klineItems.size(); i++) {
                double value = (klineItems.get(i).getClosePrice() * 2.0 + pre * (paramArray[j] - 1.0))
                        / (1.0 + paramArray[j]);
                listK.add(value);
                pre = value;
            }
            emaSeries.put(paramArray[j], listK);
        }
    }

    /**
     * Position -1 returns the last value of the day series. Any other position needs both series 0
     * and the day series to be longer than position; a missing series or a short series returns 0.
     */
    public double getIndicatorValue(int positon, int day) {
        if (positon == -1) {
            if (indicatorValues != null && indicatorValues.get(day) != null) {
                return indicatorValues.get(day).get(indicatorValues.get(day).size() - 1);
            } else {
                return 0;
            }
        } else {
            if (indicatorValues != null && indicatorValues.get(0) != null && indicatorValues.get(0).size() > positon
                    && indicatorValues.get(day) != null && indicatorValues.get(day).size() > positon) {
                return indicatorValues.get(day).get(positon);
            } else {
                return 0;
            }
        }
    }

    /**
     * Position -1 returns the last value of the day series; a missing series makes both paths fall
     * through and return 0.
     */
    public double getEmaValue(int position, int day) {
        if (position == -1) {
            if (emaSeries != null && emaSeries.get(day) != null) {
                return emaSeries.get(day).get(emaSeries.get(day).size() - 1);
            }
        } else {
            // Series 0 must reach the position only when it exists; otherwise only the day series
            // is checked.
            if (emaSeries != null && (emaSeries.get(0) == null || emaSeries.get(0).size() > position) && emaSeries.get(day) != null
                    && emaSeries.get(day).size() > position) {
                return emaSeries.get(day).get(position);
            } else {
                return 0;
            }
        }
        return 0;
    }

}
