/*
 * Draws an intraday trend chart for one or more StockTrend53.Data sets side by side, each in its
 * own panel with a price curve, an average curve and a lower pane that shows volume or an MACD,
 * RSI or KD indicator, plus an optional five-level order book strip on the right. Callers set a
 * Stock first, which fixes sessionList and sessionMinutes, then pass data through setData or
 * setDataList. While the list is non-empty, each onDraw recomputes the shared price, volume and
 * holding scale in computeScale, draws the panels left to right, then draws the selected-point
 * marker, the trade lines and the crosshair price across the whole width. Touch, trackball and
 * D-pad input either move selectedIndex or, in crosshair mode, drag a price line that snaps to the
 * price step. Two animators fade a bottom layout and the window dim in and out, and the end of the
 * fade-out turns crosshair mode off.
 */
package com.wellebex.quote.trend;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.initdata.SecuTypeTime;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.model.Market;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockTrend53;
import com.wellebex.common.model.TradeTime;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.NumberUtil;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.dialog.HuaXianBottomLayout;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.jetbrains.annotations.NotNull;

public class FenshiView extends View {
    private static final int MAX_TICKS = 500;
    /**
     * Distance in pixels, on either axis, that a finger may move from its ACTION_DOWN point before
     * the pending long-press runnable is cancelled in onTouchEvent.
     */
    private static final float TOUCH_SLOP = 30.0F;
    /**
     * Share of the chart height, after the two font-height margins are removed, that goes to the
     * price pane. onDraw passes the same value to the draw methods as the literal 0.6163166F.
     */
    private static final float PRICE_AREA_RATIO = 0.6163166F;
    private static final int INNER_PADDING = 5;
    private static final float LINE_WIDTH = 2.0F;
    /**
     * Horizontal gap between consecutive legend entries drawn after an indicator title, such as
     * "RSI1 ..." and "RSI2 ...".
     */
    private static final int ITEM_GAP = Tool.dpToPx(18.0F);
    /**
     * Vertical gap between an indicator title's baseline and the top of that indicator's plotting
     * area.
     */
    private static final int SMALL_GAP = Tool.dpToPx(5.0F);
    /**
     * Stroke width for the grid border, the solid middle row and the session divider lines.
     */
    private static final float HAIRLINE_WIDTH = (float) Tool.dpToPx(0.5F);
    /**
     * Fallback trading sessions that drawGrid copies into sessionList when setStock has not filled
     * it.
     */
    private static final SecuTypeTime[] SESSIONS;
    private static final float SMALL_TEXT_SIZE;
    private static final float LARGE_TEXT_SIZE;
    private static final String[] COLUMN_TITLES;

    static {
        // Times are encoded as hour*100+minute, the format that formatTime and calcMinutesBetween
        // read. By calcMinutesBetween these two sessions are 120 minutes each, 240 in total.
        SESSIONS = new SecuTypeTime[]{new SecuTypeTime((short) 930, (short) 1130), new SecuTypeTime((short) 1300, (short) 1500)};

        SMALL_TEXT_SIZE = (float) Tool.spToPx(10.0F);
        LARGE_TEXT_SIZE = (float) Tool.spToPx(14.0F);
        // Row titles for the info panel. drawInfoPanel skips the fifth, empty title when the code
        // kind is 0.
        COLUMN_TITLES = new String[]{"时间", "现价", "均价", "涨跌", ""};
    }

    /**
     * Default typeface with style 0, set on the paint before grid and order book text.
     */
    public static final Typeface TYPEFACE = Typeface.create(Typeface.DEFAULT, 0);
    /**
     * Quantity input read by drawPriceTag while crosshair mode is on; the hide animation clears
     * its focus and hides its cursor.
     */
    private EditText priceEditText;
    /**
     * 坐标起始坐标
     */
    private int originX;
    /**
     * Width of the chart area, excluding the order book strip, recorded on each draw. indexAt and
     * both hit tests use it as the horizontal extent.
     */
    private int plotWidth;
    /**
     * Top of the hit-test areas, set from getTop() on each draw. isInPriceArea and
     * isInIndicatorArea measure chartHeight down from it.
     */
    private int originY;
    /**
     * Position and size of the point bitmap drawn by drawLatestMarker, recorded for
     * isInPointBitmap.
     */
    private float pointBitmapX;
    private float pointBitmapY;
    private int pointBitmapWidth;
    private int pointBitmapHeight;
    /**
     * Panel faded by showAnimator and hideAnimator. Its context is cast to Activity to change the
     * window dim, so it must come from an Activity.
     */
    private HuaXianBottomLayout bottomLayout;
    /**
     * Height of the price pane in pixels, computed in onDraw. It sets the grid row spacing, the
     * hit-test split between price and indicator areas, and the y-to-price mapping on touch.
     */
    private int chartHeight;
    /**
     * Which lower pane is drawn: 1 is MACD, 2 is RSI, 3 is KD and any other value is volume.
     * switchTargetType cycles it through 0 to 3.
     */
    private int indicatorType;
    /**
     * Indicator entries captured at the selected point so the last panel's legend can show them.
     * clearSelection resets all three, and the legend then falls back to the latest entry.
     */
    private IndexKDHelper.Item selectedKdItem;
    private IndexMACDHelper.Item selectedMacdItem;
    private IndexRSIHelper.Item selectedRsiItem;
    private Paint paint;
    private GestureDetector gestureDetector;
    /**
     * Both animators run 0 to 1 over 200 ms; their listeners turn that value into the bottom
     * layout's alpha and a window dim of up to 0.3.
     */
    ValueAnimator showAnimator;
    ValueAnimator hideAnimator;
    /**
     * Latest quote snapshot. drawOrderBook reads its five buy and sell levels, and
     * getRealtimeValue its last price.
     */
    Realtime realtime;
    /**
     * Formatted crosshair price, written by the ACTION_UP handler in crosshair mode and by
     * drawPriceTag.
     */
    public String priceLabel;
    /**
     * Data sets shown left to right, one per panel. onDraw does nothing while it is null or empty.
     */
    public List<StockTrend53.Data> dataList;
    StockFenshiView fenshiView;
    private String tempText;
    private Bitmap pointBitmap;
    boolean needRedraw = true;
    Stock stock = null;
    /**
     * Minutes in one panel's sessions. setStock replaces it with the sum of the session lengths;
     * the column width of every panel is its width divided by this value.
     */
    private int sessionMinutes = 241;
    /**
     * Columns across all panels, which is sessionMinutes times the number of data sets. setData
     * and setDataList set it, and it is the divisor for the marker x in drawLatestMarker.
     */
    private int totalPoints = sessionMinutes;
    /**
     * Total item count over all data sets. It bounds indexAt and the wrap-around of
     * selectPrevPoint and selectNextPoint.
     */
    int dataCount = 0;
    /**
     * Price range of the price pane after computeScale; both methods that map y to price, and
     * every curve, depend on it.
     */
    private double maxPrice = 0.0D;
    private double minPrice = 0.0D;
    private double basePrice = 0.0D;
    /**
     * Volume and holding ranges from computeScale. The holding values come from each item's
     * getDate.
     */
    private long maxVolume = 0L;
    private long maxHolding = 0L;
    private long minHolding = 0L;
    /**
     * Text size in pixels for price labels, loaded from a dimension in initView. Trade-line and
     * crosshair label boxes are this size plus 15 px tall.
     */
    private int priceTextSize = 14;
    /**
     * Margin above and below the chart, reserved for axis text. It is 0 until setStock reaches
     * initPaint, which loads it from a dimension.
     */
    private int fontHeight = 0;
    /**
     * 十字标线y
     */
    public double crosshairY = 0.0D;
    //dataWidth 数据列宽度
    private int dataWidth = 80;
    /**
     * X of the vertical marker line, set in drawLatestMarker. drawInfoPanel moves the info box to
     * the right when this is within dataWidth of the left edge.
     */
    private float crosshairX = 0.0F;
    /**
     * Minimum price step as text. When it is not empty, drawPriceTag parses it and rounds the
     * crosshair price down to a multiple of it.
     */
    public String priceTick = "";
    /**
     * Selected point, 1-based across all panels. -1 means no selection, and 0 also draws no
     * marker. dispatchTouchEvent keeps the parent scroller from intercepting touches while this is
     * positive.
     */
    public int selectedIndex = -1;
    /**
     * Order text, such as "买开", placed in the crosshair label by drawPriceTag. setOrderStatus sets
     * it.
     */
    public String orderType = "";
    /**
     * End point of the price curve, set by drawPriceCurve. drawPanel circles it only when
     * markPaint is non-null.
     */
    private int markX = -1;
    private int markY = -1;
    private int markRadius = 10;
    private Paint markPaint = null;
    private Timer timer = null;
    /**
     * Price levels and texts of the two trade lines; setTradeLevel fills them and drawTradeLines
     * draws them when they fall inside the price range.
     */
    private float buyLevel = 0.0F;
    private String buyLabel = "";
    private float sellLevel = 0.0F;
    private String sellLabel = "";
    private String quantityText = "";
    /**
     * True while the price line follows the finger. Touch, trackball and drawing switch to
     * crosshair behaviour while it is set; hideAnimator clears it when it ends.
     */
    private boolean crosshairActive = false;
    private boolean indicatorActive = false;
    /**
     * Price at which the crosshair should be drawn. -0.0001 lies below any positive range, so by
     * default drawCrosshairPrice falls back to crosshairY.
     */
    private double crosshairPrice = -0.0001D;
    /**
     * Height of the string "test" at the axis text size, measured in drawPriceCurve. drawVolume
     * places its title with it and computeLabelOffset uses it as an overlap threshold.
     */
    private int textHeight = 0;
    private boolean hasData = false;
    /**
     * Reference price chosen in setStock from the "funck_price_compare" setting; computeScale
     * writes it back into the stock before scaling.
     */
    private double prevClose = 0.0D;
    private boolean isDayTheme = true;
    /**
     * Order book layout: when isSplitView and showRightFifeh are both set, the chart stops at
     * splitX and the strip of splitWidth pixels to its right shows the order book.
     */
    boolean showLeftFifeh = true;
    boolean showRightFifeh = true;
    boolean isSplitView = false;
    int splitX = -1;
    int splitWidth = 324;
    private Path path = new Path();
    /**
     * Dash pattern in raw pixels for the order book's middle line; scaledDashEffect below is the
     * dp-scaled pattern for the grid and indicator lines.
     */
    private PathEffect dashEffect = new DashPathEffect(new float[]{5.0F, 2.0F, 5.0F, 2.0F}, 1.0F);
    private RectF labelRect = new RectF();
    /**
     * Trading sessions of the current stock in hour*100+minute form, filled by setStock. drawGrid
     * places its dividers and time labels from it.
     */
    private List<SecuTypeTime> sessionList = new ArrayList<>();
    /**
     * Scratch paths shared by grid lines and indicator curves. Each user resets them before
     * drawing, so no state carries between calls.
     */
    private Path upperPath = new Path();
    private Path lowerPath = new Path();
    /**
     * Indicator helpers cached per data set, so unchanged data is not recomputed on every draw.
     * Lookups rely on the data's equals and hashCode.
     */
    private Map<StockTrend53.Data, TrendsIndexKDHelper> kdHelperCache = new HashMap<>();
    private Map<StockTrend53.Data, TrendsIndexMACDHelper> macdHelperCache = new HashMap<>();
    private Map<StockTrend53.Data, TrendsIndexRSIHelper> rsiHelperCache = new HashMap<>();
    /**
     * Indicator periods read from the runtime config when the view is built. reloadIndexParams
     * overwrites the same arrays in place.
     */
    private int[] kdParams = {HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_index_kdj1"), HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_index_kdj2"), HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_index_kdj3")};
    private int[] macdParams = {HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_index_macd1"), HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_index_macd2"), HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_index_macd3")};
    private int[] rsiParams = {HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_index_rsi1"), HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_index_rsi2")};
    private Rect textBounds = new Rect();
    private PathEffect scaledDashEffect = new DashPathEffect(new float[]{(float) Tool.dpToPx(4.0F), (float) Tool.dpToPx(2.0F), (float) Tool.dpToPx(4.0F), (float) Tool.dpToPx(2.0F)}, 1.0F);
    private String buyExtra = "";
    private String sellExtra = "";
    /**
     * Handles gestures that the detector recognises: a fling in the lower pane cycles the
     * indicator, a long press in the price pane selects a point, and a scroll in crosshair mode
     * moves the price line.
     */
    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning false does not stop later callbacks, because onTouchEvent feeds every
            // event to the detector itself.
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            // Flings are ignored in crosshair mode and outside the indicator area; e1 can be null,
            // so it is checked before its coordinates are read.
            if (isCrosshairActive() || e1 == null || !isInIndicatorArea(e1.getX(), e1.getY())) {
                return false;
            }
            switchTargetType();
            // The stored selected entries belong to the old indicator, so they are cleared before
            // the redraw.
            clearSelection();
            refresh();
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // Long press selects the point under the finger, but only inside the price pane and
            // only once data exists.
            if (dataList == null) {
                return;
            }
            if (!isInPriceArea(e.getX(), e.getY())) {
                return;
            }
            selectedIndex = indexAt(e.getX());
            refresh();
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            // In crosshair mode a scroll moves the price line to the finger's y; otherwise the
            // event is left unconsumed.
            if (isCrosshairActive()) {
                crosshairY = e2.getY();
                refresh();
                return true;
            }
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            return false;
        }
    };
    /**
     * Handler for the 500 ms delayed long-press runnable. ACTION_UP or a move beyond TOUCH_SLOP
     * removes the runnable.
     */
    Handler handler = new Handler();
    float downX = 0.0F;
    float downY = 0.0F;
    /**
     * Selects the point under the ACTION_DOWN position after the delay, if a stock is set and that
     * position was inside the price pane.
     */
    Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            if (stock != null && isInPriceArea(downX, downY)) {
                selectedIndex = indexAt(downX);
                refresh();
            }
        }
    };
    /**
     * Market type entry whose trade times setStock uses for stock types that neither use market
     * trade times nor are futures. setMarketTypeItem replaces it.
     */
    Market.TypeItem typeItem = new Market.TypeItem();
    private Context context;

    /**
     * Both constructors keep the context for resource loading and run initView.
     */
    public FenshiView(Context context) {
        super(context);
        this.context = context;
        this.initView();
    }

    public FenshiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initView();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dataList != null && !dataList.isEmpty()) {
            int totalHeight = this.getHeight();
            if (isSplitView && showRightFifeh) {
                // The order book strip is drawn before the panels, at splitX.
                this.drawOrderBook(canvas, paint, this.splitX, 0, this.splitWidth, totalHeight);
            }
            int totalWidth = this.isSplitView && this.showRightFifeh ? this.splitX : this.getWidth();

            // Integer division: 1000 px over 3 data sets gives 333 px each, and the last pixel
            // stays unused.
            int sessionWidth = totalWidth / this.dataList.size();
            int dataTotal = 0;
            this.originX = 0;
            this.originY = this.getTop();
            // Example: a height of 800 and a fontHeight of 30 give (800 - 60) * 0.6163166 = 456 px
            // of price pane.
            this.chartHeight = (int) ((float) (totalHeight - this.fontHeight * 2) * 0.6163166F);
            this.plotWidth = totalWidth;
            // Scale is recomputed on every draw, so new data or a new stock is picked up without
            // any extra call.
            this.computeScale();
            int currentX = 0;
            for (StockTrend53.Data data : this.dataList) {
                // Null or empty data sets are skipped without moving currentX, so later panels
                // shift left into the free slot.
                if (data != null && !data.getItems().isEmpty()) {
                    int nextX = currentX + sessionWidth;
                    int dataIndex;
                    // Maps the global selection into this panel: -1 means nothing is selected, and
                    // -2 means the selection lies in another panel. With sessionMinutes 241, a
                    // selection of 300 gives 59 in the second panel.
                    if (this.selectedIndex < 0) {
                        dataIndex = -1;
                    } else if (this.selectedIndex > dataTotal && this.selectedIndex < dataTotal + this.sessionMinutes) {
                        dataIndex = this.selectedIndex - dataTotal;
                    } else {
                        dataIndex = -2;
                    }

                    // dataTotal advances by columns, not by item count, so selections map to
                    // panels by position.
                    dataTotal += this.sessionMinutes;
                    this.drawPanel(data, canvas, paint, currentX, 0, nextX, totalHeight, 0, 0, 0, 0, this.sessionMinutes, 0.6163166F, dataIndex);
                    currentX = nextX;
                }
            }
            // The marker, trade lines and crosshair are drawn after all panels so they sit on top.
            // Each spans the whole chart width.
            this.drawLatestMarker(this.dataList, canvas, paint, 0, 0, totalWidth, totalHeight, 0, 0, 0, 0, this.selectedIndex, 0.6163166F);
            this.drawTradeLines(this.dataList, canvas, paint, 0, 0, totalWidth, totalHeight, 0, 0, 0, 0, this.selectedIndex, 0.6163166F);
            this.drawCrosshairPrice(this.dataList, canvas, paint, 0, 0, totalWidth, totalHeight, 0, 0, 0, 0, this.selectedIndex, 0.6163166F);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While a point is selected, the grandparent is asked not to intercept touches, so
        // horizontal drags move the selection instead of scrolling the page. Index 0 and -1
        // release the grandparent.
        if (this.selectedIndex > 0) {
            // Assumes the view sits at least two levels deep; a missing grandparent would throw
            // here.
            this.getParent().getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            this.getParent().getParent().requestDisallowInterceptTouchEvent(false);
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event before the switch. Its callbacks and the code below can
        // both act on the same event.
        this.gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Outside crosshair mode, the down point is recorded and a long press is scheduled
                // unless the touch is in the indicator area, where flings switch the indicator. In
                // crosshair mode, a touch hides the bottom layout's keyboard if it is showing.
                if (!this.isCrosshairActive()) {
                    this.downX = event.getX();
                    this.downY = event.getY();
                    if (!this.isInIndicatorArea(this.downX, this.downY)) {
                        this.handler.postDelayed(this.longPressRunnable, 500L);
                    }
                } else if (this.bottomLayout != null) {
                    if (this.bottomLayout.keyBoard.isShowing()) {
                        this.bottomLayout.keyBoard.hide();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Outside crosshair mode, lifting the finger cancels any pending long press and
                // redraws unless selectedIndex is 0.
                if (!isCrosshairActive()) {
                    this.downX = 0.0F;
                    this.downY = 0.0F;
                    this.handler.removeCallbacks(this.longPressRunnable);
                    if (this.selectedIndex != 0) {
                        this.refresh();
                    }
                } else {
                    this.crosshairY = event.getY();
                    double priceStep = this.getMessageValue();
                    // Converts y to a price linearly. With max 10.5, min 9.5 and chartHeight 400,
                    // y = 100 gives 10.25.
                    double price = this.maxPrice - this.crosshairY * (this.maxPrice - this.minPrice) / (double) this.chartHeight;
                    if (priceStep != 0.0D) {
                        // Rounds down to the price step and moves the line by the same amount.
                        // With step 0.2, 10.25 becomes 10.2 and y grows by 0.05 * 400 / 1 = 20 px.
                        double remainder = price % priceStep;
                        if (remainder != 0.0D) {
                            price -= remainder;
                            this.priceLabel = String.valueOf(price);
                            this.crosshairY += remainder * (double) this.chartHeight / (this.maxPrice - this.minPrice);
                        }
                    }

                    // Decimals come from the step's text form: a step of 0.2 prints as "0.2" and
                    // gives one decimal place.
                    this.priceLabel = Tool.formatPrice(String.valueOf(price), this.countDecimals(String.valueOf(priceStep)), 1L);
                    this.postInvalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!this.isCrosshairActive()) {
                    float moveX = event.getX(), moveY = event.getY();
                    // Once the finger travels past TOUCH_SLOP, the gesture is a drag rather than a
                    // long press.
                    if (Math.abs(moveX - this.downX) > TOUCH_SLOP || Math.abs(moveY - this.downY) > TOUCH_SLOP) {
                        this.handler.removeCallbacks(this.longPressRunnable);
                    }
                    if (this.stock != null) {
                        float x = event.getX();
                        // Without a selection, a drag is not consumed and the parent may scroll;
                        // with one, the selection follows the finger.
                        if (!this.hasSelection()) {
                            return false;
                        }
                        this.selectedIndex = this.indexAt(x);
                        this.refresh();
                    }
                } else {
                    // In crosshair mode a move never becomes a long press, and the price line
                    // follows the finger.
                    this.handler.removeCallbacks(this.longPressRunnable);
                    this.crosshairY = event.getY();
                    this.postInvalidate();
                }
                break;
            default:
                break;
        }

        return true;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (!this.isCrosshairActive()) {
            if (0.0F == y) {
                if (x > 0.0F) {
                    this.selectNextPoint();
                } else if (x < 0.0F) {
                    this.selectPrevPoint();
                }

                this.invalidate();
                return true;
            } else {
                return super.onTrackballEvent(event);
            }
        } else {
            if (x == 0.0F) {
                if (y > 0.0F) {
                    this.crosshairY = y;
                } else if (y < 0.0F) {
                    this.crosshairY = y;
                }
            }

            this.invalidate();
            return true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            this.selectPrevPoint();
            this.invalidate();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            this.selectNextPoint();
            this.invalidate();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void initView() {
        // The theme is read once at construction, so a skin change needs a new view before the day
        // or night colours of the info panel and marker follow it.
        this.isDayTheme = SkinManager.getInstance().getSkinName().equals("day");
        this.indicatorType = HsConfiguration.getInstance().getRuntimeConfig().getInt("trend_target_type_num");
        this.paint = new Paint();
        this.setClickable(true);
        // The view is focusable in touch mode so it receives the D-pad key events that onKeyDown
        // handles.
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        //在构造函数中实例化GestureDetector,创建事件监听器。事件通过onTouchEvent()方法传递给GestureDetector
        this.gestureDetector = new GestureDetector(this.getContext(), this.gestureListener);
        //开启长按识别
        this.gestureDetector.setIsLongpressEnabled(true);
        this.priceTextSize = this.getResources().getDimensionPixelSize(R.dimen.fenshi_price_text_size);
        // Fade-out: alpha falls from 1 to 0 and the window dim from 0.3 to 0 over 200 ms.
        this.hideAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        this.hideAnimator.setInterpolator(new LinearInterpolator());
        this.hideAnimator.setDuration(200L);
        this.hideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (bottomLayout != null && bottomLayout.getContext() != null) {
                    Object animatedValue = valueAnimator.getAnimatedValue();
                    if (animatedValue instanceof Float) {
                        // Example: an animated value of 0.25 gives alpha 0.75 and a dim amount of
                        // 0.225.
                        float alpha = 1.0F - (Float) animatedValue;
                        bottomLayout.setAlpha(alpha);
                        ((Activity) bottomLayout.getContext()).getWindow().setDimAmount(alpha * 0.3F);
                    }

                }
            }
        });
        this.hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // At the end of the fade-out the layout is removed from the layout pass, the price
                // input loses focus and crosshair mode ends.
                if (bottomLayout != null) {
                    bottomLayout.setVisibility(GONE);
                }

                if (priceEditText != null) {
                    priceEditText.clearFocus();
                    priceEditText.setCursorVisible(false);
                }

                crosshairActive = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        // Fade-in, the mirror of hideAnimator: alpha rises from 0 to 1 and the dim from 0 to 0.3.
        this.showAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        this.showAnimator.setInterpolator(new LinearInterpolator());
        this.showAnimator.setDuration(200L);
        this.showAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // The layout becomes visible at the start so the fade-in can be seen.
                if (bottomLayout != null) {
                    bottomLayout.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // At the end, the final alpha and dim are set again in case the last update was
                // skipped.
                if (bottomLayout != null && bottomLayout.getContext() != null) {
                    ((Activity) bottomLayout.getContext()).getWindow().setDimAmount(0.3F);
                    bottomLayout.setAlpha(1.0F);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        this.showAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (bottomLayout != null && bottomLayout.getContext() != null) {
                    Object animatedValue = valueAnimator.getAnimatedValue();
                    if (animatedValue instanceof Float) {
                        float alpha = (Float) animatedValue;
                        bottomLayout.setAlpha(alpha);
                        ((Activity) bottomLayout.getContext()).getWindow().setDimAmount(alpha * 0.3F);
                    }

                }
            }
        });
    }

    private void drawPanel(StockTrend53.Data data, Canvas canvas, Paint paint, int originX,
                           int originY, int endX, int endY, int paddingLeft, int paddingTop, int paddingRight,
                           int paddingBottom, int sessionCount, float ratio, int ticks) {
        int contentWidth = endX - originX - paddingLeft - paddingRight;
        int contentHeight = endY - originY - paddingTop - paddingBottom;
        this.drawGrid(data, canvas, paint, originX, originY, endX, endY, paddingLeft, paddingTop, paddingRight, paddingBottom, (float) this.fontHeight);
        // Example for an 800 px panel with fontHeight 30: priceHeight is 456, the price pane spans
        // y 30 to 486 and the lower pane spans 486 to 800.
        int priceHeight = (int) ((float) (contentHeight - this.fontHeight * 2) * ratio);
        int priceTop = originY + paddingTop + this.fontHeight;
        int volumeTop = priceTop + priceHeight;
        int left = originX + paddingLeft;
        int right = endX - paddingRight;
        this.drawPriceCurve(data, canvas, paint, left, priceTop, right, volumeTop, sessionCount);
        this.drawIndicator(data, canvas, paint, left, volumeTop, right, endY - paddingBottom, this.fontHeight, ticks);
        if (this.isLastData(data)) {
            // The icon is decoded from resources on every draw of the last panel, and drawn only
            // in split view while the left order book is hidden.
            Bitmap openBitmap = BitmapFactory.decodeResource(this.context.getResources(), ColorUtils.getExpandIconRes());
            if (!this.showLeftFifeh && this.isSplitView) {
                canvas.drawBitmap(openBitmap, (float) (originX + contentWidth - openBitmap.getWidth()), (float) (contentHeight / 2 + openBitmap.getHeight() / 2), this.markPaint);
            }
        } else {
            // All panels except the last are covered by a rectangle on a layer with alpha 8 out of
            // 255, so it blends in at about 3 % opacity.
            if (Build.VERSION.SDK_INT >= 21) {
                canvas.saveLayerAlpha((float) originX, (float) originY, (float) endX, (float) endY, 8);
            } else {
                canvas.saveLayerAlpha((float) originX, (float) originY, (float) endX, (float) endY, 8, Canvas.ALL_SAVE_FLAG);
            }

            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(-1);
            canvas.drawRect((float) originX, (float) originY, (float) endX, (float) endY, paint);
            canvas.restore();
        }

        if (this.hasData) {
            // The end-of-curve marker is drawn only after data and a stock are set.
            if (data == null || this.stock == null) {
                return;
            }
            if (this.markPaint != null) {
                canvas.drawCircle((float) this.markX, (float) this.markY, (float) this.markRadius, this.markPaint);
                paint.setColor(-1553589);
                canvas.drawCircle((float) this.markX, (float) this.markY, 6.0F, paint);
            }
        }
    }

    private void drawGrid(StockTrend53.Data data, Canvas canvas, Paint paint, int originX,
                          int originY, int endX, int endY, int paddingLeft, int paddingTop, int paddingRight,
                          int paddingBottom, float threshold) {
        paint.setAntiAlias(true);
        paint.setTextSize((float) this.priceTextSize);
        paint.setPathEffect(null);
        paint.setTypeface(TYPEFACE);
        paint.setStrokeWidth(LINE_WIDTH);
        //画布颜色
        paint.setColor(ColorUtils.getChartBackgroundColor());
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect((float) (originX + paddingLeft), (float) (originY + paddingTop), (float) (endX - paddingRight), (float) (endY - paddingBottom), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(HAIRLINE_WIDTH);
        paint.setColor(ColorUtils.getGridLineColor());
        // The left and right edges are inset by half the stroke so the hairline is not clipped at
        // the panel bounds.
        float halfLine = HAIRLINE_WIDTH / 2.0F;
        float left = (float) originX;
        float top = (float) originY + threshold;
        float right = (float) endX;
        float bottom = (float) endY - threshold;
        //上下边界线
        canvas.drawRect(left + halfLine, top, right - halfLine, bottom, paint);
        // Rows at quarters of the price pane. chartHeight 456 gives 114, so rows fall at top +
        // 114, + 228 (solid) and + 342 (dashed); after the loop rowY is the pane bottom.
        float deltaY = (float) (this.chartHeight / 4);
        float rowY = top + deltaY;
        //行
        for (int i = 1; i < 4; ++i) {
            if (i == 2) {
                paint.setPathEffect(null);
                paint.setStrokeWidth(HAIRLINE_WIDTH);
                canvas.drawLine(left, rowY, right, rowY, paint);
            } else {
                // Dashed rows are drawn without antialiasing and with stroke width 0, which
                // Android draws as a one-pixel hairline.
                paint.setAntiAlias(false);
                paint.setPathEffect(this.scaledDashEffect);
                paint.setStrokeWidth(0.0F);
                this.drawPathLine(canvas, paint, this.lowerPath, left, rowY, right, rowY);
                paint.setAntiAlias(true);
            }

            rowY += deltaY;
        }

        //最下面的线
        canvas.drawLine(left, rowY, right, rowY, paint);
        int sessionIndex = 0;
        // The volume pane gets 5 equal rows with 4 dashed lines. With height 800, threshold 30 and
        // chartHeight 456, each row is (800 - 60 - 456) / 5 = 56.8 px.
        if (this.indicatorType == 0) {
            float volumeRowHeight = ((float) (endY - originY) - threshold - threshold - (float) this.chartHeight) / 5.0F;
            paint.setPathEffect(this.scaledDashEffect);
            paint.setStrokeWidth(0.0F);
            paint.setAntiAlias(false);
            float volumeRowY = rowY + volumeRowHeight;
            for (int i = 1; i < 5; ++i) {
                this.drawPathLine(canvas, paint, this.upperPath, left, volumeRowY, right, volumeRowY);
                volumeRowY += volumeRowHeight;
            }
            paint.setAntiAlias(true);
        }

        // sessionList is empty until setStock fills it, so the default two sessions are used
        // before then.
        if (this.sessionList.isEmpty()) {
            Collections.addAll(this.sessionList, SESSIONS);
        }

        int sessionCount = this.sessionList.size();
        // Up to 3 sessions use the larger text; more sessions use the smaller one. Either size
        // shrinks to 70 % while showLeftFifeh is set.
        if (sessionCount <= 3) {
            paint.setTextSize(LARGE_TEXT_SIZE);
        } else {
            paint.setTextSize(SMALL_TEXT_SIZE);
        }

        if (this.showLeftFifeh) {
            double textSize = paint.getTextSize();
            paint.setTextSize((float) ((int) (textSize * 0.7D)));
        }

        float width = (float) (endX - originX) * 1.0F;
        paint.getTextBounds("0", 0, 1, this.textBounds);
        // Labels sit below the bottom border, one digit height plus 5 px down.
        float textY = bottom + (float) this.textBounds.height() + 5.0F;
        String closeText = "";
        // Each minute is one column. A 600 px panel with 241 minutes gives columns of about 2.49
        // px.
        float columnWidthF = width / (float) this.sessionMinutes;
        int dataSize = this.dataList.size();
        // With more than 2 data sets, each panel shows only its date at the left and solid
        // dividers between sessions, with no times.
        if (dataSize > 2) {
            String dateText = String.valueOf(data.getFormattedDate());
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(ColorUtils.getAxisTextColor());
            canvas.drawText(dateText, left, textY, paint);
            for (; sessionIndex < sessionCount - 1; ++sessionIndex) {
                SecuTypeTime timeItem = this.sessionList.get(sessionIndex);
                // The divider x advances by the session's length in columns. A 9:30 to 11:30
                // session of 120 minutes at 2.49 px per column puts the divider at about 298.8 px.
                left += (float) this.calcMinutesBetween(timeItem.getOpenTime(), timeItem.getCloseTime()) * columnWidthF;
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(HAIRLINE_WIDTH);
                paint.setPathEffect(null);
                paint.setColor(ColorUtils.getGridLineColor());
                canvas.drawLine(left, top, left, bottom, paint);
            }
            return;
        }

        // With exactly 2 data sets, the opening times of the first two sessions are printed and
        // dividers drawn; the last panel also gets the final session's close at the right edge.
        if (dataSize > 1) {
            for (; sessionIndex < sessionCount; ++sessionIndex) {
                SecuTypeTime timeItem = this.sessionList.get(sessionIndex);
                short openTime = timeItem.getOpenTime();
                short stopTime = timeItem.getCloseTime();
                String openText = this.formatTime(openTime);
                closeText = this.formatTime(stopTime);
                // The loop stops at the last session, so the last session has no divider and no
                // opening label; closeText already holds its closing time.
                if (sessionIndex == sessionCount - 1) {
                    break;
                }
                if (sessionIndex < 2) {
                    paint.setTextAlign(Paint.Align.LEFT);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(ColorUtils.getAxisTextColor());
                    canvas.drawText(openText, left, textY, paint);
                }

                left += (float) this.calcMinutesBetween(openTime, stopTime) * columnWidthF;
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(HAIRLINE_WIDTH);
                paint.setPathEffect(null);
                paint.setColor(ColorUtils.getGridLineColor());
                canvas.drawLine(left, top, left, bottom, paint);
            }

            if (this.isLastData(data)) {
                paint.setTextAlign(Paint.Align.RIGHT);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(ColorUtils.getAxisTextColor());
                canvas.drawText(closeText, right, textY, paint);
            }
            return;
        }

        // With a single data set, every boundary gets a divider, and each boundary after the first
        // gets a centred "close/open" label, for example "11:30/13:00".
        String lastCloseText = "";
        int index = 0;
        while (index < sessionCount) {
            SecuTypeTime timeItem = this.sessionList.get(index);
            short openTime = timeItem.getOpenTime();
            short stopTime = timeItem.getCloseTime();
            String sessionTime = this.formatTime(openTime);
            String stopText = this.formatTime(stopTime);
            if (index == 0) {
                paint.setTextAlign(Paint.Align.LEFT);
            } else {
                sessionTime = String.format("%s/%s", lastCloseText, sessionTime);
                paint.setTextAlign(Paint.Align.CENTER);
            }

            // With four or more sessions, the label of the second-to-last session is left out.
            if (sessionCount < 4 || index != sessionCount - 2) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(ColorUtils.getAxisTextColor());
                canvas.drawText(sessionTime, left, textY, paint);
            }

            // Advances hour by hour to the session close. For 9:30 to 11:30: closeHour becomes 12,
            // the first step adds 30 columns, the loop adds 60, then closeMinute adds 30, 120 in
            // total.
            int openHour = openTime / 100;
            int openMinute = openTime % 100;
            int closeHour = stopTime / 100;
            int closeMinute = stopTime % 100;
            // A close hour before the open hour means the session runs past midnight, so 24 hours
            // are added.
            if (closeHour < openHour) {
                closeHour += 24;
            }

            // A close on the hour, such as 15:00, counts as 60 minutes into the previous hour,
            // which keeps the hour loop one step shorter.
            if (closeMinute > 0) {
                ++closeHour;
            } else {
                closeMinute = 60;
            }

            int minutes = 60 - openMinute;
            ++openHour;
            paint.setAntiAlias(false);
            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(this.scaledDashEffect);
            paint.setColor(ColorUtils.getGridLineColor());
            paint.setStrokeWidth(0.0F);
            while (openHour < closeHour) {
                left += (float) minutes * columnWidthF;
                ++openHour;
                minutes = 60;
            }

            paint.setAntiAlias(true);
            paint.setStrokeWidth(HAIRLINE_WIDTH);
            paint.setPathEffect(null);
            left += (float) closeMinute * columnWidthF;
            canvas.drawLine(left, top, left, bottom, paint);
            ++index;
            lastCloseText = stopText;
        }

        // The final session's close is printed right-aligned at the panel's right edge.
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ColorUtils.getAxisTextColor());
        canvas.drawText(lastCloseText, right, textY, paint);
    }

    private void drawPriceCurve(StockTrend53.Data data, Canvas canvas, Paint paint, int originX,
                                int originY, int endX, int endY, int stopX) {
        if (this.stock == null) {
            return;
        }
        int height = endY - originY;
        // The five labels sit on quarter lines of the pane: the maximum at the top, the base in
        // the middle and the minimum at the bottom.
        int root = height / 4;
        int width = endX - originX;
        if (this.hasData) {
            double lastClose = this.basePrice;
            if (data == null || data.getItems() == null || this.stock == null || lastClose == 0.0D) {
                return;
            }

            double maxPrice = this.maxPrice;
            double minPrice = this.minPrice;
            // Decimal digits for this stock type; every price label is formatted with them.
            int digits = H5DataCenter.getInstance().getDecimalDigits(this.stock.getStockTypeCode());
            //根据精度精确数据
            String formatMax = Tool.formatDecimal(digits, String.valueOf(maxPrice));
            String formatMin = Tool.formatDecimal(digits, String.valueOf(minPrice));
            String formatBase = 0.0D != lastClose ? Tool.formatDecimal(digits, String.valueOf(lastClose)) : "--";
            int midDigits = NumberUtil.getDecimalCount(formatMax);
            // Quarter-line values lie halfway between the base and each extreme. A max of 10.50
            // and a base of 10.00 give 10.25; lowMidValue does the same with the minimum.
            float midValue = (Tool.parseFloat(formatMax, 0.0F) + Tool.parseFloat(formatBase, 0.0F)) / 2.0F;
            String midString = Tool.formatDecimal(digits, NumberUtil.formatFloat(Float.valueOf(midValue), midDigits));
            float lowMidValue = (Tool.parseFloat(formatMin, 0.0F) + Tool.parseFloat(formatBase, 0.0F)) / 2.0F;
            //设置文字
            paint.setTextSize(Tool.dpToPx(14.0F));
            paint.setPathEffect(null);
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setStyle(Paint.Style.FILL);
            if (this.isFirstData(data)) {
                paint.setColor(-1363127);
                paint.setTextAlign(Paint.Align.LEFT);
                paint.setColor(ColorUtils.getFlatColor());
                // Each label's baseline is 5 px above its line so the text sits just over the grid
                // row.
                float textX = (float) (originX + 1);
                canvas.drawText(formatBase, textX, (float) (root * 2 + originY - 5), paint);
                paint.setColor(ColorUtils.getRiseColor());
                canvas.drawText(Tool.formatDecimal(digits, formatMax), textX, (float) (originY - 5), paint);
                canvas.drawText(midString, textX, (float) (originY + root - 5), paint);
                paint.setColor(ColorUtils.getFallColor());
                canvas.drawText(formatMin, textX, (float) (originY + height - 5), paint);
                canvas.drawText(Tool.formatDecimal(digits, NumberUtil.formatFloat(Float.valueOf(lowMidValue), midDigits)), textX, (float) (root * 3 + originY - 5), paint);
            }

            // The last panel labels the same lines with change percentages from
            // formatChangePercent. The middle line is always "0.00%".
            if (this.isLastData(data)) {
                paint.setTextAlign(Paint.Align.RIGHT);
                paint.setColor(ColorUtils.getRiseColor());
                String strMax = this.formatChangePercent(maxPrice);
                float textX = (float) (endX - 2);
                canvas.drawText(strMax, textX, (float) (originY - 5), paint);
                canvas.drawText(this.formatChangePercent(midValue), textX, (float) (originY + root - 5), paint);
                paint.setColor(ColorUtils.getFlatColor());
                canvas.drawText("0.00%", textX, (float) (root * 2 + originY - 5), paint);
                paint.setColor(ColorUtils.getFallColor());
                canvas.drawText(this.formatChangePercent(minPrice), textX, (float) (originY + height - 5), paint);
                canvas.drawText(this.formatChangePercent(lowMidValue), textX, (float) (root * 3 + originY - 5), paint);
            }

            paint.measureText("test");
            Rect rect = new Rect();
            paint.getTextBounds("test", 0, 4, rect);
            // textHeight is stored for drawVolume's title and for the overlap threshold in
            // computeLabelOffset.
            this.textHeight = rect.height();
            paint.setAntiAlias(false);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(ColorUtils.getAverageLineColor());
            paint.setAntiAlias(true);
            paint.setStrokeWidth(2.0F);
            this.path.reset();
            // The average line starts at the first item's getAvgPrice. If that is 0 it falls back
            // to the foreign open price or the previous close.
            double tmpPrice = data.getItems().get(0).getAvgPrice();
            if (Tool.isForeignStock(this.stock.getStockTypeCode())) {
                if (0.0D == tmpPrice) {
                    tmpPrice = this.stock.getOtherForienStock().getOpen_price();
                }
            } else if (0.0D == tmpPrice) {
                tmpPrice = this.stock.getPrevClosePrice();
            }
            double top = originY;
            double heightD = height;
            // Price to y: y = top + (max - value) * height / (max - min). With max 10.5, min 9.5
            // and height 456, 10.0 maps to top + 228.
            float lineY = (float) ((this.maxPrice - tmpPrice) * heightD / (this.maxPrice - this.minPrice) + top);
            float startX = (float) originX;
            this.path.moveTo(startX, lineY);
            // Items sit one column apart, so x of item i is startX + i * width / stopX, whatever
            // the number of items.
            float stepX = (float) width * 1.0F / (float) stopX;
            float lineX = 0.0F;
            //计算绘制均线
            for (int i = 1; i < data.getItems().size(); ++i) {
                lineX = (float) i * stepX + startX;
                double average = (float) data.getItems().get(i).getPrevClose();
                float averageY = (float) ((this.maxPrice - average) * heightD / (this.maxPrice - this.minPrice) + top);
                // Non-positive values keep the previous y, so gaps show as flat segments rather
                // than drops to zero.
                if (!(0.0D >= (float) data.getItems().get(i).getPrevClose())) {
                    lineY = averageY;
                }
                this.path.lineTo(lineX, lineY);
            }
            //绘制均线路径
            canvas.drawPath(this.path, paint);
            this.path.reset();
            double firstPrice = data.getItems().get(0).getPrice();
            // A zero first price starts the line at the previous close, and later zero prices
            // repeat the last y.
            double startPrice = 0.0D == firstPrice ? this.stock.getPrevClosePrice() : firstPrice;
            float priceY = (float) ((this.maxPrice - startPrice) * heightD / (this.maxPrice - this.minPrice) + top);
            this.path.moveTo(startX, priceY);
            for (int i = 1; i < data.getItems().size(); ++i) {
                lineX = (float) i * stepX + startX;
                double price = data.getItems().get(i).getPrice();
                float pointY = (float) ((this.maxPrice - price) * heightD / (this.maxPrice - this.minPrice) + top);
                if (0.0D != price) {
                    priceY = pointY;
                }
                this.path.lineTo(lineX, priceY);
            }
            // With a single item, lineX keeps its initial 0, so markX becomes 0.
            this.markX = (int) lineX;
            this.markY = (int) priceY;
            paint.setPathEffect(null);
            paint.setColor(ColorUtils.getPriceLineColor());
            paint.setAntiAlias(true);
            paint.setStrokeWidth(LINE_WIDTH);
            canvas.drawPath(this.path, paint);
        }
    }

    private void drawIndicator(StockTrend53.Data data, Canvas canvas, Paint paint, int originX,
                               int originY, int endX, int endY, int paddingBottom, int dataIndex) {
        if (this.indicatorType == 1) {
            this.drawMacd(canvas, paint, originX, originY, endX, endY - paddingBottom, dataIndex, data);
        } else if (this.indicatorType == 2) {
            this.drawRsi(canvas, paint, originX, originY, endX, endY - paddingBottom, dataIndex, data);
        } else if (this.indicatorType == 3) {
            this.drawKd(canvas, paint, originX, originY, endX, endY - paddingBottom, dataIndex, data);
        } else {
            this.drawVolume(data, canvas, paint, originX, originY, endX, endY - this.fontHeight, this.sessionMinutes);
        }

    }

    private void drawVolume(StockTrend53.Data data, Canvas canvas, Paint paint, int originX,
                            int originY, int endX, int endY, int sessionCount) {
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        float volumeMax = (float) this.maxVolume;
        int width = endX - originX - 1;
        paint.setTextSize((float) Tool.dpToPx(12.0F));
        int left = originX + 1;
        int top = originY + 1;
        int height = endY - originY - 2;
        // The first panel labels 4 of the 5 rows. A maximum of 10000 gives 8000, 6000, 4000 and
        // 2000, each 5 px above its row line.
        if (this.isFirstData(data)) {
            paint.setColor(ColorUtils.getAxisTextColor());
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setAntiAlias(true);
            int startX = left - 5;
            paint.setTextSize((float) Tool.dpToPx(14.0F));
            paint.setColor(ColorUtils.getVolumeTitleColor());
            canvas.drawText("CJL", (float) left, (float) (this.textHeight + originY), paint);

            for (int i = 1; i < 5; ++i) {
                this.tempText = Tool.formatAmount("" + (volumeMax - (float) i * volumeMax / 5.0F), 2, true);
                float textWidth = paint.measureText(this.tempText) + 10.0F;
                // Right-aligned at startX plus the text width plus 10, so each label starts about
                // 5 px inside the left edge.
                canvas.drawText(this.tempText, (float) ((int) ((float) startX + textWidth)), (float) ((int) ((float) height * (float) i / 5.0F - 5.0F) + top), paint);
            }
        }

        if (data != null && data.getItems() != null) {
            int size = data.getItems().size();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(-1);
            float widthF = (float) width;
            float sessionF = (float) sessionCount;
            //绘制线条的宽度
            paint.setStrokeWidth(widthF * 1.0F / sessionF);
            paint.setPathEffect(null);
            float lastPrice = 0.0F;

            for (int i = 0; i < size; ++i) {
                // The first bar is coloured against the stock's previous close. Later bars are
                // coloured against lastPrice, which only updates on bars with volume.
                if (i == 0) {
                    lastPrice = (float) data.getItems().get(0).getPrice();
                    if (this.stock.getPrevClosePrice() > (float) data.getItems().get(0).getPrice()) {
                        paint.setColor(ColorUtils.getVolumeFallColor());
                    } else {
                        paint.setColor(ColorUtils.getVolumeRiseColor());
                    }
                } else if (lastPrice > (float) data.getItems().get(i).getPrice()) {
                    paint.setColor(ColorUtils.getVolumeFallColor());
                } else {
                    paint.setColor(ColorUtils.getVolumeRiseColor());
                }

                long volume = data.getItems().get(i).getVolume();
                if (volume > 0L) {
                    float barX = (float) left + (float) i * widthF / sessionF;
                    // A positive volume implies maxVolume is positive, so this division has a
                    // non-zero divisor. The bar runs from the scaled height down to endY.
                    canvas.drawLine(barX, (float) height * (volumeMax - (float) volume) / volumeMax + (float) top, barX, (float) endY, paint);
                    lastPrice = (float) data.getItems().get(i).getPrice();
                }
            }

            paint.setColor(ColorUtils.getHoldingColor());
            long maxHolding = this.maxHolding;
            long minHolding = this.minHolding;
            // The holding range is made symmetric around the first item's value. With max 1200,
            // min 900 and first 1000, the larger gap of 200 sets the range to 800..1200.
            long firstHolding = data.getItems().get(0).getDate();
            long deltaMax = maxHolding - firstHolding;
            long deltaMin = firstHolding - minHolding;
            if (deltaMax > deltaMin) {
                minHolding = firstHolding - deltaMax;
            } else {
                maxHolding = firstHolding + deltaMin;
            }

            // The last panel prints holding axis labels right-aligned at the pane's right edge, on
            // the same rows as the volume labels.
            if (this.isLastData(data)) {
                paint.setColor(ColorUtils.getHoldingTextColor());
                paint.setStyle(Paint.Style.FILL);
                paint.setTextAlign(Paint.Align.RIGHT);

                for (int i = 1; i < 5; ++i) {
                    this.tempText = Tool.formatAmount("" + (maxHolding - (maxHolding - minHolding) * (long) i / 5L), 2, true);
                    canvas.drawText(this.tempText, (float) (left + width), (float) ((int) ((float) height * (float) i / 5.0F - 5.0F) + top), paint);
                }
            }
            if (Tool.isFutures(this.stock.getStockTypeCode())) {
                float holdingRange = (float) (maxHolding - minHolding) * 1.0F;
                ArrayList<StockTrend53.Item> holdingList = data.getItems();
                long currentValue = holdingList.get(0).getDate();
                this.path.reset();
                float startX = (float) left;
                float startY = (float) originY;
                float drawHeight = (float) (height - 10);
                // Zero or negative holdings repeat the last positive value. A flat range draws the
                // curve along the pane top instead of dividing by zero.
                this.path.moveTo(startX, (float) (maxHolding - firstHolding) / holdingRange * drawHeight + startY);
                for (int holdingIndex = 0; holdingIndex < data.getItems().size(); ++holdingIndex) {
                    float pointX = (float) holdingIndex * widthF / sessionF + startX;
                    long holding = data.getItems().get(holdingIndex).getDate();
                    if (holding > 0L) {
                        currentValue = holding;
                    }

                    if (holdingRange == 0.0F) {
                        this.path.lineTo(pointX, startY);
                    } else {
                        this.path.lineTo(pointX, (float) (maxHolding - currentValue) / holdingRange * drawHeight + startY);
                    }
                }

                paint.setStyle(Paint.Style.STROKE);
                paint.setAntiAlias(true);
                paint.setColor(ColorUtils.getHoldingLineColor());
                paint.setStrokeWidth(2.0F);
                canvas.drawPath(this.path, paint);
            }
        }
    }

    private void drawRsi(Canvas canvas, Paint paint, int originX, int originY, int endX, int endY,
                         int ticks, StockTrend53.Data data) {
        paint.setTextSize((float) Tool.dpToPx(12.0F));
        paint.getTextBounds("0", 0, 1, this.textBounds);
        int titleY = this.textBounds.height() + originY + 5;
        int contentTop = titleY + SMALL_GAP;
        //线颜色
        paint.setColor(ColorUtils.getGridLineColor());
        paint.setStrokeWidth(1.0F);
        paint.setPathEffect(this.scaledDashEffect);
        //绘制左右线
        float left = (float) originX;
        float bottom = (float) endY;
        float top = (float) originY;
        canvas.drawLine(left, top, left, bottom, paint);
        float right = (float) endX;
        canvas.drawLine(right, top, right, bottom, paint);
        canvas.drawLine(left, bottom, right, bottom, paint);
        //绘制中间线
        float contentHeight = (float) (endY - contentTop);
        float middle = (float) contentTop + contentHeight / 2.0F;
        canvas.drawLine(left, middle, right, middle, paint);
        //绘制上下线
        float startY = bottom - 0.8F * contentHeight;
        float endY2 = bottom - 0.2F * contentHeight;
        paint.setPathEffect(this.scaledDashEffect);
        paint.setColor(-11184811);
        this.drawPathLine(canvas, paint, this.upperPath, left, startY, right, startY);
        this.drawPathLine(canvas, paint, this.lowerPath, left, endY2, right, endY2);
        //绘制标题开始
        boolean isLast = this.isLastData(data);
        paint.setPathEffect(null);
        String title = String.format("RSI(%s,%s)", Integer.valueOf(this.rsiParams[0]), Integer.valueOf(this.rsiParams[1]));
        if (isLast) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(ColorUtils.getAxisTextColor());
            canvas.drawText("80", 5.0F, startY - 5.0F, paint);
            canvas.drawText("20", 5.0F, endY2 - 5.0F, paint);
            paint.setColor(ColorUtils.getIndexTitleColor());
            canvas.drawText(title, 5.0F, (float) titleY, paint);
        }
        //绘制标题结束
        if (this.stock != null) {
            // The cached helper is rebuilt when it is missing, belongs to another stock or has
            // periods that differ from rsiParams.
            TrendsIndexRSIHelper rsiHelper = this.rsiHelperCache.get(data);
            if (rsiHelper == null || !this.stock.equals(rsiHelper.getStock()) || !arraysEqual(rsiHelper.getPeriods(), this.rsiParams)) {
                rsiHelper = new TrendsIndexRSIHelper(this.rsiParams, this.stock, data);
                this.rsiHelperCache.put(data, rsiHelper);
            }

            // The helper is given the data again when its stored data or items no longer match, so
            // it can recompute.
            StockTrend53.Data currentData = rsiHelper.getTrendData();
            if (currentData == null) {
                rsiHelper.setTrendData(data);
            } else if (!currentData.equals(data) || !currentData.getItems().equals(data.getItems())) {
                rsiHelper.setTrendData(data);
            }

            List<IndexRSIHelper.Item> dataList = rsiHelper.getItems();
            if (dataList == null || dataList.isEmpty()) {
                return;
            }

            float columnWidth = (float) (endX - originX) * 1.0F / (float) this.sessionMinutes;
            this.upperPath.reset();
            this.lowerPath.reset();
            int dataSize = dataList.size();
            paint.setStrokeWidth(2.0F);
            paint.setStyle(Paint.Style.STROKE);
            boolean moveUp = false;
            boolean moveDown = false;

            float drawValue;
            for (int index = 0; index < dataSize; ++index) {
                IndexRSIHelper.Item item = dataList.get(index);
                double value = item.getFirstValue();
                // A negative value ends the current segment: the path drawn so far is stroked and
                // reset, and the next valid value starts a new segment.
                if (value >= 0.0D) {
                    // Value to y: endY - height * value / 100. With height 260 and endY 770, an
                    // RSI of 70 maps to y 588.
                    drawValue = (float) ((double) endY - (double) contentHeight * (value - 0.0D) / 100.0D);
                    if (moveUp) {
                        this.upperPath.lineTo(left, drawValue);
                    } else {
                        this.upperPath.moveTo(left, drawValue);
                        moveUp = true;
                    }
                } else {
                    paint.setColor(ColorUtils.getIndexLineColor(0));
                    canvas.drawPath(this.upperPath, paint);
                    this.upperPath.reset();
                    moveUp = false;
                }

                value = item.getSecondValue();
                if (value >= 0.0D) {
                    drawValue = (float) ((double) endY - (double) contentHeight * (value - 0.0D) / 100.0D);
                    if (moveDown) {
                        this.lowerPath.lineTo(left, drawValue);
                    } else {
                        this.lowerPath.moveTo(left, drawValue);
                        moveDown = true;
                    }
                } else {
                    paint.setColor(ColorUtils.getIndexLineColor(1));
                    canvas.drawPath(this.lowerPath, paint);
                    this.lowerPath.reset();
                    moveDown = false;
                }

                left += columnWidth;
            }

            paint.setStrokeWidth(2.0F);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(ColorUtils.getIndexLineColor(0));
            canvas.drawPath(this.upperPath, paint);
            paint.setColor(ColorUtils.getIndexLineColor(1));
            canvas.drawPath(this.lowerPath, paint);
            // Only a non-negative index updates the stored selected entry, clamped to the last
            // entry. The -1 and -2 values from onDraw leave it unchanged.
            if (ticks >= 0) {
                if (ticks >= dataSize) {
                    this.selectedRsiItem = dataList.get(dataSize - 1);
                } else {
                    this.selectedRsiItem = dataList.get(ticks);
                }
            }

            // Only the last panel draws the legend, using the stored selection or else the latest
            // entry. A value of exactly -1 prints as a blank.
            if (this.isLastData(data)) {
                IndexRSIHelper.Item rsiItem = this.selectedRsiItem == null ? dataList.get(dataSize - 1) : this.selectedRsiItem;
                paint.setStyle(Paint.Style.FILL);
                paint.setTextAlign(Paint.Align.LEFT);
                paint.setColor(ColorUtils.getIndexLineColor(0));
                float labelX = 5.0F + paint.measureText(title) + (float) ITEM_GAP;
                double value = rsiItem.getFirstValue();
                String rsi1Value = String.format("RSI1 %s", value == -1.0D ? " " : Tool.formatDouble(value, 2));
                float labelY = (float) titleY;
                canvas.drawText(rsi1Value, labelX, labelY, paint);
                paint.setColor(ColorUtils.getIndexLineColor(1));
                labelX += paint.measureText(rsi1Value) + (float) ITEM_GAP;
                value = rsiItem.getSecondValue();
                canvas.drawText(String.format("RSI2 %s", value == -1.0D ? " " : Tool.formatDouble(value, 2)), labelX, labelY, paint);
            }
        }
    }

    private void drawMacd(Canvas canvas, Paint paint, int originX, int originY, int endX, int endY,
                          int ticks, StockTrend53.Data data) {
        paint.setTextSize((float) Tool.dpToPx(12.0F));
        paint.getTextBounds("0", 0, 1, this.textBounds);
        int titleY = this.textBounds.height() + originY + 5;
        int contentTop = titleY + SMALL_GAP;
        paint.setColor(ColorUtils.getGridLineColor());
        paint.setStrokeWidth(1.0F);
        paint.setPathEffect(this.scaledDashEffect);
        float bottom = (float) endY;
        float left = (float) originX;
        float top = (float) originY;
        //绘制线条
        this.drawPathLine(canvas, paint, this.upperPath, left, top, left, bottom);
        float right = (float) endX;
        this.drawPathLine(canvas, paint, this.lowerPath, right, top, right, bottom);
        this.drawPathLine(canvas, paint, this.upperPath, left, bottom, right, bottom);
        float halfHeight = (float) (endY - contentTop) / 2.0F;
        float middle = (float) contentTop + halfHeight;
        this.drawPathLine(canvas, paint, this.lowerPath, left, middle, right, middle);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setPathEffect(null);
        String title = String.format("MACD(%s,%s,%s)", Integer.valueOf(this.macdParams[0]), Integer.valueOf(this.macdParams[1]), Integer.valueOf(this.macdParams[2]));
        if (this.isLastData(data)) {
            paint.setColor(ColorUtils.getAxisTextColor());
            canvas.drawText("0.00", 5.0F, middle - 5.0F, paint);
            paint.setColor(ColorUtils.getIndexTitleColor());
            canvas.drawText(title, 5.0F, (float) titleY, paint);
        }
        if (this.stock != null) {
            TrendsIndexMACDHelper macdHelper = this.macdHelperCache.get(data);
            if (macdHelper == null || !this.stock.equals(macdHelper.getStock())) {
                macdHelper = new TrendsIndexMACDHelper(this.macdParams, this.stock, data);
                this.macdHelperCache.put(data, macdHelper);
            }

            StockTrend53.Data currentData = macdHelper.getTrendData();
            if (currentData == null) {
                macdHelper.setTrendData(data);
            } else if (!currentData.equals(data) || !currentData.getItems().equals(data.getItems())) {
                macdHelper.setTrendData(data);
            }

            List<IndexMACDHelper.Item> dataList = macdHelper.getItems();
            if (dataList == null || dataList.isEmpty()) {
                return;
            }

            double maxValue = macdHelper.getMaxValue();
            double minValue = macdHelper.getMinValue();
            // The scale is the largest absolute value, so the curves fit symmetrically. Max 0.3
            // and min -0.5 give 0.5, so a DIF of 0.25 sits halfway to the top; an all-zero series
            // uses 1.
            double maxOrMin = Math.abs(Math.max(Math.abs(maxValue), Math.abs(minValue)));
            double scale = maxOrMin == 0.0D ? 1.0D : maxOrMin;

            float columnWidth = (float) (endX - originX) * 1.0F / (float) this.sessionMinutes;
            this.upperPath.reset();
            this.lowerPath.reset();
            int dataSize = dataList.size();
            // Bars are one pixel narrower than a column, leaving a one-pixel gap between them.
            paint.setStrokeWidth(columnWidth - 1.0F);

            for (int index = 0; index < dataSize; ++index) {
                IndexMACDHelper.Item item = dataList.get(index);
                double diff = item.getDif();
                float diffY = (float) ((double) middle - diff * (double) halfHeight / scale);
                double dea = item.getDea();
                float deaY = (float) ((double) middle - dea * (double) halfHeight / scale);
                if (index == 0) {
                    this.upperPath.moveTo(left, diffY);
                    this.lowerPath.moveTo(left, deaY);
                } else {
                    this.upperPath.lineTo(left, diffY);
                    this.lowerPath.lineTo(left, deaY);
                }

                double macd = item.getMacd();
                float macdY = (float) ((double) middle - (double) halfHeight * macd / scale);
                // Bars above the zero line use the rise colour and the rest use the fall colour,
                // so a value of exactly 0 gets the fall colour.
                paint.setColor(macdY < middle ? ColorUtils.getMacdRiseColor() : ColorUtils.getMacdFallColor());
                canvas.drawLine(left, macdY, left, middle, paint);
                left += columnWidth;
            }

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2.0F);
            paint.setColor(ColorUtils.getIndexLineColor(0));
            canvas.drawPath(this.upperPath, paint);
            paint.setColor(ColorUtils.getIndexLineColor(1));
            canvas.drawPath(this.lowerPath, paint);
            // As in drawRsi, only a non-negative index replaces the stored selected entry, clamped
            // to the last entry.
            if (ticks >= 0) {
                if (ticks >= dataSize) {
                    this.selectedMacdItem = dataList.get(dataSize - 1);
                } else {
                    this.selectedMacdItem = dataList.get(ticks);
                }
            }

            if (this.isLastData(data)) {
                IndexMACDHelper.Item macdItem = this.selectedMacdItem == null ? dataList.get(dataSize - 1) : this.selectedMacdItem;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(ColorUtils.getIndexLineColor(0));
                float labelX = paint.measureText(title) + 5.0F + (float) ITEM_GAP;
                double value = macdItem.getDif();
                String diffValue = String.format("DIFF %s", value == -1.0D ? " " : Tool.formatDouble(value, 2));
                float labelY = (float) titleY;
                canvas.drawText(diffValue, labelX, labelY, paint);
                paint.setColor(ColorUtils.getIndexLineColor(1));
                labelX += paint.measureText(diffValue) + (float) ITEM_GAP;
                value = macdItem.getDea();
                String deaValue = String.format("DEA %s", value == -1.0D ? " " : Tool.formatDouble(value, 2));
                canvas.drawText(deaValue, labelX, labelY, paint);
                paint.setColor(ColorUtils.getIndexLineColor(2));
                labelX += paint.measureText(deaValue) + (float) ITEM_GAP;
                value = macdItem.getMacd();
                canvas.drawText(String.format("MACD %s", value == -1.0D ? " " : Tool.formatDouble(value, 2)), labelX, labelY, paint);
            }
        }
    }

    private void drawKd(Canvas canvas, Paint paint, int originX, int originY, int endX, int endY,
                        int ticks, StockTrend53.Data data) {
        paint.setTextSize((float) Tool.dpToPx(12.0F));
        paint.getTextBounds("0", 0, 1, this.textBounds);
        int titleY = this.textBounds.height() + originY + 5;
        int contentTop = titleY + SMALL_GAP;
        paint.setColor(ColorUtils.getGridLineColor());
        paint.setStrokeWidth(1.0F);
        //虚线
        paint.setPathEffect(this.scaledDashEffect);
        float left = (float) originX;
        float bottom = (float) endY;
        float top = (float) originY;
        canvas.drawLine(left, top, left, bottom, paint);
        float right = (float) endX;
        canvas.drawLine(right, top, right, bottom, paint);
        canvas.drawLine(left, bottom, right, bottom, paint);

        int contentHeight = endY - contentTop;
        float contentHeightF = (float) contentHeight;
        float middle = (float) contentTop + contentHeightF / 2.0F;
        canvas.drawLine(left, middle, right, middle, paint);
        float startY = bottom - contentHeightF * 0.8F;
        float endY2 = bottom - contentHeightF * 0.2F;
        paint.setPathEffect(this.scaledDashEffect);
        paint.setColor(-11184811);
        this.drawPathLine(canvas, paint, this.upperPath, left, startY, right, startY);
        this.drawPathLine(canvas, paint, this.lowerPath, left, endY2, right, endY2);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);

        boolean isLast = this.isLastData(data);
        paint.setPathEffect(null);
        //绘制标题
        String title = String.format("KD(%s,%s,%s)", Integer.valueOf(this.kdParams[0]), Integer.valueOf(this.kdParams[1]), Integer.valueOf(this.kdParams[2]));
        if (isLast) {
            paint.setColor(ColorUtils.getAxisTextColor());
            canvas.drawText("80", 5.0F, startY - 5.0F, paint);
            canvas.drawText("20", 5.0F, endY2 - 5.0F, paint);
            paint.setColor(ColorUtils.getIndexTitleColor());
            canvas.drawText(title, 5.0F, (float) titleY, paint);
        }
        //绘制标题结束
        if (this.stock != null) {
            TrendsIndexKDHelper kdHelper = this.kdHelperCache.get(data);
            // A new helper is built when none is found or it belongs to another stock.
            if (kdHelper == null || !this.stock.equals(kdHelper.getStock())) {
                kdHelper = new TrendsIndexKDHelper(this.kdParams, this.stock, data);
            }

            StockTrend53.Data currentData = kdHelper.getTrendData();
            if (currentData == null) {
                kdHelper.setTrendData(data);
            } else if (!currentData.equals(data) || !currentData.getItems().equals(data.getItems())) {
                kdHelper.setTrendData(data);
            }

            List<IndexKDHelper.Item> dataList = kdHelper.getItems();
            if (dataList == null || dataList.isEmpty()) {
                return;
            }

            float columnWidth = (float) (endX - originX) * 1.0F / (float) this.sessionMinutes;
            int dataSize = dataList.size();
            this.upperPath.reset();
            this.lowerPath.reset();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2.0F);
            boolean moveDown = false;
            boolean moveUp = false;

            float drawValue;
            for (int index = 0; index < dataSize; ++index) {
                IndexKDHelper.Item item = dataList.get(index);
                double kValue = item.getK();
                double dValue = item.getD();
                if (kValue >= 0.0D) {
                    // Value to y from the top: contentTop + height * (100 - K) / 100, the same as
                    // endY - height * K / 100. K = 80 lands on the upper dashed line.
                    drawValue = (float) ((double) contentTop + (double) contentHeight * (100.0D - kValue) / 100.0D);
                    if (moveUp) {
                        this.upperPath.lineTo(left, drawValue);
                    } else {
                        this.upperPath.moveTo(left, drawValue);
                        moveUp = true;
                    }
                } else {
                    paint.setColor(ColorUtils.getIndexLineColor(0));
                    canvas.drawPath(this.upperPath, paint);
                    this.upperPath.reset();
                    moveUp = false;
                }

                if (dValue >= 0.0D) {
                    drawValue = (float) ((double) contentTop + (double) contentHeight * (100.0D - dValue) / 100.0D);
                    if (moveDown) {
                        this.lowerPath.lineTo(left, drawValue);
                    } else {
                        this.lowerPath.moveTo(left, drawValue);
                        moveDown = true;
                    }
                } else {
                    paint.setColor(ColorUtils.getIndexLineColor(1));
                    canvas.drawPath(this.lowerPath, paint);
                    this.lowerPath.reset();
                    moveDown = false;
                }

                left += columnWidth;
            }

            paint.setColor(ColorUtils.getIndexLineColor(0));
            canvas.drawPath(this.upperPath, paint);
            paint.setColor(ColorUtils.getIndexLineColor(1));
            canvas.drawPath(this.lowerPath, paint);
            // As in the other indicators, -1 and -2 keep the previous selected entry, and indexes
            // past the end use the last entry.
            if (ticks >= 0) {
                if (ticks >= dataSize) {
                    this.selectedKdItem = dataList.get(dataSize - 1);
                } else {
                    this.selectedKdItem = dataList.get(ticks);
                }
            }

            if (this.isLastData(data)) {
                IndexKDHelper.Item kdItem = this.selectedKdItem == null ? dataList.get(dataSize - 1) : this.selectedKdItem;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(ColorUtils.getIndexLineColor(0));
                float labelX = 5.0F + paint.measureText(title) + (float) ITEM_GAP;
                double value = kdItem.getK();
                String kText = String.format("K %s", value == -1.0D ? " " : Tool.formatDouble(value, 2));
                float labelY = (float) titleY;
                canvas.drawText(kText, labelX, labelY, paint);
                paint.setColor(ColorUtils.getIndexLineColor(1));
                labelX += paint.measureText(kText) + (float) ITEM_GAP;
                value = kdItem.getD();
                canvas.drawText(String.format("D %s", value == -1.0D ? " " : Tool.formatDouble(value, 2)), labelX, labelY, paint);
            }
        }
    }

    private void drawOrderBook(Canvas canvas, Paint paint, int paddingLeft, int paddingTop,
                               int paddingRight, int paddingBottom) {
        paint.setAntiAlias(true);
        paint.setTextSize((float) this.priceTextSize);
        paint.setTypeface(TYPEFACE);
        paint.setStrokeWidth(2.0F);
        paint.setColor(ColorUtils.getChartBackgroundColor());
        paint.setColor(ColorUtils.getChartBackgroundColor());
        paint.setStyle(Paint.Style.FILL);
        // The label text size is fixed at 35 px, overriding priceTextSize.
        paint.setTextSize(35.0F);
        float left = (float) paddingLeft;
        int rightEdge = paddingLeft + paddingRight;
        float right = (float) rightEdge;
        canvas.drawRect(left, 0.0F, right, (float) (paddingTop + paddingBottom), paint);
        paint.setColor(ColorUtils.getGridLineColor());
        paint.setPathEffect(this.dashEffect);
        paint.setAntiAlias(false);
        paint.setStrokeWidth(2.0F);
        // A dashed line at half the strip height separates sells above from buys below.
        int centerY = paddingBottom / 2;
        float middleY = (float) (paddingTop + centerY);
        this.drawPathLine(canvas, paint, this.path, left, middleY, right, middleY);
        Bitmap b5quoImage = BitmapFactory.decodeResource(this.getContext().getResources(), ColorUtils.getCollapseIconRes());
        canvas.drawBitmap(b5quoImage, left, (float) ((paddingBottom - b5quoImage.getHeight()) / 2), paint);
        paint.setTextSize(35.0F);
        paint.setTypeface(TYPEFACE);
        paint.setStrokeWidth(2.0F);
        int labelX = b5quoImage.getWidth() + paddingLeft;
        // Ten rows, five per side. A height of 800 with fontHeight 30 gives rows of 77 px.
        int height = (paddingBottom - this.fontHeight) / 10;
        this.measureFontHeight(paint);
        int fontHeightOffset = centerY + this.fontHeight / 2;
        String compareStr = HsConfiguration.getInstance().getRuntimeConfig().getString("funck_price_compare");
        // The stock must be set before the strip is drawn, because its type code sets the decimal
        // digits.
        int xiaoshudian = H5DataCenter.getInstance().getDecimalDigits(this.stock.getStockTypeCode());
        // The reference price for colouring follows the "funck_price_compare" setting and is
        // rounded to the stock's digits. It is 0 until a realtime snapshot arrives.
        double preClosePrice = this.realtime != null ? Double.parseDouble(Tool.formatNumber("" + ("昨结".equals(compareStr) ? this.realtime.getPrevSettlementPrice() : this.realtime.getPrevClosePrice()), xiaoshudian)) : 0.0D;

        for (int i = 0; i < 5; ++i) {
            paint.setColor(ColorUtils.getOrderBookLabelColor());
            paint.setTextAlign(Paint.Align.LEFT);
            if (i == 0) {
                paint.setFakeBoldText(true);
                paint.setColor(ColorUtils.getOrderBookFirstLabelColor());
            }

            int level = i + 1;
            String axes = "买" + level;
            float textX = (float) labelX;
            // Level 1 is nearest the middle. With rows of 77 px, buy 1 sits 38.5 px below the line
            // (plus half a font height) and sell 1 sits 38.5 px above it.
            double rowOffset = ((double) i + 0.5D) * (double) height;
            float buyY = (float) ((double) fontHeightOffset + rowOffset);
            canvas.drawText(axes, textX, buyY, paint);
            axes = "卖" + level;
            float sellY = (float) ((double) centerY - rowOffset);
            canvas.drawText(axes, textX, sellY, paint);
            paint.setFakeBoldText(false);
            paint.setColor(ColorUtils.getOrderBookTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            float volumeX = (float) (rightEdge - 5);
            // Each side's volume is bounded by its own list length.
            if (this.realtime != null && i < this.realtime.getBuyItems().size()) {
                canvas.drawText("" + this.realtime.getBuyItems().get(i).volume, volumeX, buyY, paint);
            } else {
                canvas.drawText("--", volumeX, buyY, paint);
            }
            if (this.realtime != null && i < this.realtime.getSellItems().size()) {
                canvas.drawText("" + this.realtime.getSellItems().get(i).volume, volumeX, sellY, paint);
            } else {
                canvas.drawText("--", volumeX, sellY, paint);
            }

            // Prices are centred in the strip and coloured by comparing them with the reference
            // price; missing levels show "--".
            paint.setTextAlign(Paint.Align.CENTER);
            if (this.realtime != null && i < this.realtime.getBuyItems().size()) {
                double price = this.realtime.getBuyItems().get(i).price;
                paint.setColor(ColorUtils.getPriceColor(price, preClosePrice));
                canvas.drawText(Tool.formatDecimal(xiaoshudian, String.valueOf(price)), (float) (paddingLeft + paddingRight / 2), buyY, paint);
            } else {
                paint.setColor(ColorUtils.getOrderBookTextColor());
                canvas.drawText("--", (float) (paddingLeft + paddingRight / 2), buyY, paint);
            }

            if (this.realtime != null && i < this.realtime.getSellItems().size()) {
                double price = this.realtime.getSellItems().get(i).price;
                paint.setColor(ColorUtils.getPriceColor(price, preClosePrice));
                canvas.drawText(Tool.formatDecimal(xiaoshudian, String.valueOf(price)), (float) (paddingLeft + paddingRight / 2), sellY, paint);
            } else {
                paint.setColor(ColorUtils.getOrderBookTextColor());
                canvas.drawText("--", (float) (paddingLeft + paddingRight / 2), sellY, paint);
            }
        }
    }

    private void drawInfoPanel(@NotNull StockTrend53.Item currentItem,
                               @Nullable StockTrend53.Item previousItem, Canvas canvas, Paint paint,
                               int originX, int originY, int endX, int endY, int ticks) {

        if (this.hasData) {
            this.ensureData();
            // Rows are fontHeight + 6 px apart, and each section below is offset from the previous
            // one by a fixed multiple of that step.
            int yStep = this.fontHeight + 6;
            int panelHeight = yStep * 14 + 4;
            if (this.crosshairX < (float) this.dataWidth) {
                originX = endX - this.dataWidth - 15;
            }

            int digits = H5DataCenter.getInstance().getDecimalDigits(this.stock.getStockTypeCode());
            double itemPrice = currentItem.getPrice();
            String strCur = Tool.formatDecimal(digits, QuoteSimpleInitPacket.getDecimalFormat(this.stock.getCodeInfo()).format(itemPrice));
            //设置字体大小以及绘制内容的第一个框的位置
            paint.setTextSize((float) this.getResources().getDimensionPixelSize(R.dimen.font_small));
            // dataWidth only grows: a price string wider than the box widens it by its width plus
            // 10 px and keeps that width for later draws.
            if ((float) this.dataWidth < paint.measureText(strCur)) {
                this.dataWidth = (int) paint.measureText(strCur) + 10;
            }
            paint.setAntiAlias(false);
            if (this.isDayTheme) {
                paint.setColor(-15394780);
            } else {
                paint.setColor(-1);
            }

            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.STROKE);
            float frameRight = (float) (this.dataWidth + originX + 16);
            int panelBottom = panelHeight + originY + 90;
            canvas.drawRect((float) originX, (float) originY, frameRight, (float) (panelBottom + 1), paint);
            //绘制底部实心的框
            paint.setColor(ColorUtils.getChartBackgroundColor());
            paint.setStyle(Paint.Style.FILL);
            int innerTop = originY + 1;
            canvas.drawRect((float) (originX + 1), (float) innerTop, (float) (this.dataWidth + originX + 15), (float) panelBottom, paint);
            paint.setAlpha(255);
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setAntiAlias(true);
            String[] columnTitles = COLUMN_TITLES;
            int yPosition = yStep + 1;
            // Titles go down the right edge of the box. For codes of kind 0 the fifth, empty title
            // is skipped, so no row is spaced for it.
            for (int idx = 0; idx < columnTitles.length; ++idx) {
                if (this.stock.getCodeInfo().getKind() != 0 || 4 != idx) {
                    if (this.isDayTheme) {
                        paint.setColor(-15394780);
                    } else {
                        paint.setColor(-1);
                    }
                    canvas.drawText(columnTitles[idx] + "  ", (float) (originX + 13 + this.dataWidth), (float) (originY + yPosition), paint);
                    yPosition += yStep * 2 + 15;
                }
            }
            //绘制时间
            paint.setTextAlign(Paint.Align.RIGHT);
            // Time is hour*100+minute. 935 gives hour 9 and minute 35, printed as "09:35".
            long currentTime = currentItem.getTime();
            long nowTime = currentTime / 100L;
            long timeRemainder = currentTime - 100L * nowTime;
            String hourText = "" + nowTime;
            String minuteText = "" + timeRemainder;
            String nowTimeStr = (nowTime < 10L ? "0" + nowTime : hourText) + ":" + (timeRemainder < 10L ? "0" + timeRemainder : minuteText);
            if (this.isDayTheme) {
                paint.setColor(-15394780);
            } else {
                paint.setColor(-1);
            }
            int doubleStep = yStep * 2;
            canvas.drawText(nowTimeStr + "  ", (float) (this.dataWidth + originX + 10), (float) (innerTop + doubleStep), paint);
            double preClosePrice = this.stock.getPrevClosePrice();
            double settlePrice = this.stock.getPrevSettlementPrice();
            double price = currentItem.getPrice();
            // A zero price falls back to the stock's previous close.
            if (price == 0.0D) {
                price = currentItem.getPrice();
                if (0.0D == price) {
                    price = this.stock.getPrevClosePrice();
                }
            }

            // Change follows the "funck_price_compare" setting. "昨收" compares with the previous
            // close; "昨结" compares with the settlement price except for types where
            // comparesWithPrevClose holds; any other value gives 0.
            String compareStr = HsConfiguration.getInstance().getRuntimeConfig().getString("funck_price_compare");
            double change;
            if (compareStr.equals("昨收")) {
                change = price - preClosePrice;
            } else if (compareStr.equals("昨结")) {
                change = Tool.comparesWithPrevClose(this.stock.getStockTypeCode()) ? price - preClosePrice : price - settlePrice;
            } else {
                change = 0.0D;
            }

            // The price colour compares with the previous close, whichever setting is active.
            if (price == preClosePrice) {
                paint.setColor(ColorUtils.getFlatColor());
            } else if (price > preClosePrice) {
                paint.setColor(ColorUtils.getRiseColor());
            } else {
                paint.setColor(ColorUtils.getFallColor());
            }
            //绘制价格这一列
            strCur = Tool.formatDecimal(digits, QuoteSimpleInitPacket.getDecimalFormat(this.stock.getCodeInfo()).format(price));
            int priceRowY = yStep * 4 + 15;
            canvas.drawText(strCur + "  ", (float) (this.dataWidth + originX + 10), (float) (originY + priceRowY), paint);
            int averageRowY;
            // The average row shows the item's getPrevClose, or the price itself when the item's
            // price is 0.
            if (currentItem.getPrice() != 0.0D) {
                String average = Tool.formatDecimal(digits, QuoteSimpleInitPacket.getDecimalFormat(this.stock.getCodeInfo()).format(currentItem.getPrevClose()));
                averageRowY = priceRowY + (doubleStep + 15);
                canvas.drawText(average + "  ", (float) (this.dataWidth + originX + 10), (float) (originY + averageRowY), paint);
            } else {
                String average = Tool.formatDecimal(digits, QuoteSimpleInitPacket.getDecimalFormat(this.stock.getCodeInfo()).format(price));
                averageRowY = priceRowY + (doubleStep + 15);
                canvas.drawText(average + "  ", (float) (this.dataWidth + originX + 10), (float) (originY + averageRowY), paint);
            }
            if (change == 0.0D) {
                paint.setColor(ColorUtils.getFlatColor());
            } else if (change > 0.0D) {
                paint.setColor(ColorUtils.getRiseColor());
            } else {
                paint.setColor(ColorUtils.getFallColor());
            }
            //绘制差额
            String changeText = Tool.formatDecimal(digits, "" + change);
            doubleStep += 15;
            int changeRowY = averageRowY + doubleStep;
            canvas.drawText(changeText, (float) (this.dataWidth + originX - 12), (float) (originY + changeRowY), paint);
            // The percentage uses the same reference as the change. A change of 0.25 on 10 gives
            // "2.5", printed as "2.50%"; a division that yields NaN prints "0.00%".
            if (compareStr.equals("昨收") && preClosePrice != 0.0D) {
                changeText = "" + change / preClosePrice * 100.0D;
            } else if (compareStr.equals("昨结") && settlePrice != 0.0D) {
                changeText = "" + change / settlePrice * 100.0D;
            }

            if (compareStr.equals("昨结") && Tool.comparesWithPrevClose(this.stock.getStockTypeCode()) && preClosePrice != 0.0D) {
                changeText = "" + change / preClosePrice * 100.0D;
            }

            String rateText = Tool.formatDecimal(2, changeText.equals("NaN") ? "0.00" : changeText) + "%";
            int rateRowY = changeRowY + yStep;
            //绘制涨跌幅
            canvas.drawText(rateText + "  ", (float) (this.dataWidth + originX + 10), (float) (originY + rateRowY), paint);
            int sectionGap = yStep + 15;
            int volumeTitleY = rateRowY + sectionGap;
            if (this.isDayTheme) {
                paint.setColor(-15394780);
            } else {
                paint.setColor(-1);
            }

            paint.setTextAlign(Paint.Align.RIGHT);
            int titleX = originX + 13;
            //绘制成交量这一列
            canvas.drawText("成交量  ", (float) (this.dataWidth + titleX), (float) (originY + volumeTitleY), paint);
            paint.setTextAlign(Paint.Align.RIGHT);
            long volume;
            // Non-positive volume prints "0" and counts as 0 in the difference below.
            if (currentItem.getVolume() <= 0L) {
                this.tempText = "0";
                volume = 0L;
            } else {
                volume = currentItem.getVolume();
                this.tempText = Tool.formatVolume(volume, 0L);
            }

            int volumeRowY = volumeTitleY + yStep;
            if (this.isDayTheme) {
                paint.setColor(-15394780);
            } else {
                paint.setColor(-1);
            }

            canvas.drawText(this.tempText + "  ", (float) (this.dataWidth + originX + 10), (float) (originY + volumeRowY), paint);
            long previousVolume;
            if (previousItem != null) {
                if (previousItem.getVolume() >= 0L) {
                    previousVolume = previousItem.getVolume();
                } else {
                    this.tempText = "--";
                    previousVolume = 0L;
                }
            } else {
                previousVolume = 0L;
            }
            // The difference from the previous item's volume is coloured rise or fall; a zero
            // difference keeps the theme text colour.
            long tempVolume = volume - previousVolume;
            if (tempVolume > 0L) {
                paint.setColor(ColorUtils.getRiseColor());
            } else if (tempVolume < 0L) {
                paint.setColor(ColorUtils.getFallColor());
            }

            int volumeChangeRowY = volumeRowY + yStep;
            canvas.drawText(tempVolume + "  ", (float) (this.dataWidth + originX + 10), (float) (originY + volumeChangeRowY), paint);
            int holdingTitleY = volumeChangeRowY + sectionGap;
            //绘制持仓量这一列
            if (this.isDayTheme) {
                paint.setColor(-15394780);
            } else {
                paint.setColor(-1);
            }

            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("持仓量  ", (float) (titleX + this.dataWidth), (float) (originY + holdingTitleY), paint);
            paint.setTextAlign(Paint.Align.RIGHT);
            // Holding comes from getDate, and a zero value falls back to the previous item's
            // value.
            long holding = currentItem.getDate();
            if (holding == 0L && previousItem != null) {
                holding = previousItem.getDate();
            }

            if (holding <= 0L) {
                this.tempText = "0";
            } else {
                this.tempText = Tool.formatVolume(holding, 0L);
            }

            int holdingRowY = holdingTitleY + yStep;
            canvas.drawText(String.valueOf(this.tempText), (float) (originX + this.dataWidth - 12), (float) (originY + holdingRowY), paint);
        }
    }


    private void drawLatestMarker(List<StockTrend53.Data> dataList, Canvas canvas, Paint paint,
                                  int originX, int originY, int endX, int endY, int paddingLeft, int paddingTop, int paddingRight,
                                  int paddingBottom, int ticks, float ratio) {
        if (this.hasData && ticks != 0 && dataList != null && !dataList.isEmpty() && !this.crosshairActive) {
            // tickCount is the total item count, capped at ticks, so a selection past the data
            // uses the last item.
            int tickCount = 0;
            for (StockTrend53.Data data : dataList) {
                if (data == null) {
                    continue;
                }
                tickCount += data.getItems().size();
            }

            if (ticks <= tickCount) {
                tickCount = ticks;
            }
            int contentWidth = endX - originX - paddingLeft - paddingRight;
            float left = (float) (originX + paddingLeft);
            // Marker x from the point index. Point 121 with a content width of 600 and totalPoints
            // 241 gives 120 * 600 / 241 ≈ 298.8 px.
            this.crosshairX = (float) (tickCount - 1) * (float) contentWidth / (float) this.totalPoints + left;
            paint.setAntiAlias(true);
            if (this.isDayTheme) {
                paint.setColor(-15394780);
            } else {
                paint.setColor(-1);
            }

            paint.setStrokeWidth(1.0F);
            canvas.drawLine(this.crosshairX, (float) (originY + paddingTop + this.fontHeight), this.crosshairX, (float) (endY - paddingBottom - this.fontHeight), paint);
            int offset = 0;
            StockTrend53.Item currentItem = null;
            StockTrend53.Item previousItem = null;
            // Finds the item by walking the data sets with a running offset. With sets of 241 and
            // 100 items, point 250 lands in the second set at index 8.
            for (StockTrend53.Data data : dataList) {
                if (data == null) {
                    continue;
                }
                ArrayList<StockTrend53.Item> items = data.getItems();
                int end = items.size() + offset;
                if (tickCount < offset || tickCount > end) {
                    offset = end;
                    continue;
                }
                int itemIndex = tickCount - offset - 1;
                currentItem = items.get(itemIndex);
                if (itemIndex - 1 >= 0) {
                    previousItem = items.get(itemIndex - 1);
                }
                break;
            }

            if (currentItem == null) {
                return;
            }
            double preClosePrice = this.stock.getPrevClosePrice();
            double price = currentItem.getPrice();
            // The horizontal line starts at mid-pane and moves in proportion to the price's
            // distance from the previous close. With max 10.5, previous close 10, half-height 228
            // and price 10.25, it sits 114 px above the middle.
            float originHeight = (float) (endY - originY - this.fontHeight * 2) * ratio / 2.0F;
            float lineY = (float) (originY + this.fontHeight) + originHeight;
            float ticksY;
            if (price > preClosePrice) {
                ticksY = (float) ((double) lineY - (double) originHeight * (price - preClosePrice) / (this.maxPrice - preClosePrice));
            } else if (price < preClosePrice) {
                ticksY = (float) ((double) lineY + (double) originHeight * (preClosePrice - price) / (preClosePrice - this.minPrice));
            } else {
                ticksY = lineY;
            }

            // A zero price keeps the line at mid-pane.
            if (price != 0.0D) {
                lineY = ticksY;
            }

            canvas.drawLine(left, lineY, (float) (endX - paddingRight), lineY, paint);
            // The bitmap is recycled and decoded again on every marker draw.
            this.pointBitmap = this.loadPointBitmap();
            this.pointBitmapX = this.crosshairX - this.crosshairX - this.pointBitmap.getWidth() / 2.0F;
            this.pointBitmapY = lineY - this.pointBitmap.getHeight() / 2.0F;
            this.pointBitmapWidth = this.pointBitmap.getWidth();
            this.pointBitmapHeight = this.pointBitmap.getHeight();
            canvas.drawBitmap(this.pointBitmap, this.crosshairX - this.pointBitmap.getWidth() / 2.0F, lineY - this.pointBitmap.getHeight() / 2.0F, paint);
            this.drawCurrentPriceTag(canvas, paint, (float) originX, lineY, currentItem);
            if (!this.isCrosshairActive() && tickCount != 0) {
                this.drawInfoPanel(currentItem, previousItem, canvas, paint, paddingLeft, originY + 2, contentWidth, this.chartHeight, tickCount);
            }
        }
    }

    private void drawTradeLines(List<StockTrend53.Data> dataList, Canvas canvas, Paint paint,
                                int originX, int originY, int endX, int endY, int paddingLeft, int paddingTop, int paddingRight,
                                int paddingBottom, int ticks, float ratio) {
        float priceHeight = (float) (endY - originY - this.fontHeight * 2) * ratio;
        int contentWidth = endX - originX - paddingLeft - paddingRight;
        int baseLine = originY + this.fontHeight;
        if (this.buyLevel > 0.0F && this.buyLevel < this.maxPrice && this.buyLevel > this.minPrice && this.sellLevel > 0.0F && this.sellLevel < this.maxPrice && this.sellLevel > this.minPrice) {
            float buyTop = this.clampLineY(priceHeight, this.buyLevel, (float) this.maxPrice, (float) this.minPrice);
            float sellTop = this.clampLineY(priceHeight, this.sellLevel, (float) this.maxPrice, (float) this.minPrice);
            float buyOffset;
            // A label box is priceTextSize + 15 px tall. When it would run past the pane bottom,
            // it is moved above its line.
            if (this.priceTextSize + buyTop + 15.0F > priceHeight) {
                buyOffset = (float) (-(this.priceTextSize + 15));
            } else {
                buyOffset = 0.0F;
            }

            float sellOffset;
            if (sellTop + (float) this.priceTextSize + 15.0F > priceHeight) {
                sellOffset = (float) (-(this.priceTextSize + 15));
            } else {
                sellOffset = 0.0F;
            }

            // If the lines are at least one box apart, offsets are only rechecked. If they are
            // closer and neither is near the top, the upper line's label moves above its line;
            // near the top, the lower line's label moves left by its width plus 10.
            float distance = buyTop - sellTop;
            if (Math.abs(distance) >= (float) (this.priceTextSize + 15)) {
                if (Math.abs(distance) + buyOffset * 2.0F < 0.0F) {
                    sellOffset = (float) (-(this.priceTextSize + 15));
                }

                if (Math.abs(distance) + sellOffset * 2.0F < 0.0F) {
                    buyOffset = (float) (-(this.priceTextSize + 15));
                }
            } else if (!(buyTop < (float) (this.priceTextSize + 15)) && !(sellTop < (float) (this.priceTextSize + 15))) {
                if (buyTop <= sellTop) {
                    buyOffset = (float) (-(this.priceTextSize + 15));
                } else {
                    sellOffset = (float) (-(this.priceTextSize + 15));
                }
            } else if (buyTop <= sellTop) {
                sellOffset = -(paint.measureText(this.sellLabel) + 10.0F);
            } else {
                buyOffset = -(paint.measureText(this.buyLabel) + 10.0F);
            }

            float base = (float) baseLine;
            float middle = priceHeight / 2.0F + base;
            // Tries the buy label, then the sell label, against the middle, top, quarter, bottom
            // and three-quarter positions; the first overlap gives a left shift of the buy label's
            // width plus 10, applied to both labels.
            float offsetX = this.computeLabelOffset(base, buyTop, middle, buyOffset, 0.0F);
            if (offsetX == 0.0F) {
                offsetX = this.computeLabelOffset(base, buyTop, (float) (this.fontHeight * 2 / 3 + baseLine), buyOffset, 0.0F);
            }

            if (offsetX == 0.0F) {
                offsetX = this.computeLabelOffset(base, buyTop, priceHeight / 4.0F + base, buyOffset, 0.0F);
            }

            if (offsetX == 0.0F) {
                offsetX = this.computeLabelOffset(base, buyTop, base + priceHeight - 3.0F, buyOffset, 0.0F);
            }

            if (offsetX == 0.0F) {
                offsetX = this.computeLabelOffset(base, buyTop, priceHeight * 3.0F / 4.0F + base - 3.0F, buyOffset, 0.0F);
            }

            if (offsetX == 0.0F) {
                offsetX = this.computeLabelOffset(base, sellTop, middle, sellOffset, 0.0F);
            }

            if (offsetX == 0.0F) {
                offsetX = this.computeLabelOffset(base, sellTop, (float) (baseLine + this.fontHeight * 2 / 3), sellOffset, 0.0F);
            }

            if (offsetX == 0.0F) {
                offsetX = this.computeLabelOffset(base, sellTop, priceHeight / 4.0F + base, sellOffset, 0.0F);
            }

            if (offsetX == 0.0F) {
                offsetX = this.computeLabelOffset(base, sellTop, base + priceHeight - 3.0F, sellOffset, 0.0F);
            }

            if (offsetX == 0.0F) {
                offsetX = this.computeLabelOffset(base, sellTop, priceHeight * 3.0F / 4.0F + base - 3.0F, sellOffset, 0.0F);
            }

            float left = (float) originX;
            float width = (float) contentWidth;
            this.drawSellLabel(paint, buyTop, canvas, left, base, 0.0F, buyOffset, offsetX, width, this.buyLabel, this.buyExtra);
            this.drawSellLabel(paint, sellTop, canvas, left, base, 0.0F, sellOffset, offsetX, width, this.sellLabel, this.sellExtra);
        } else {
            if (this.buyLevel > 0.0F && this.buyLevel < this.maxPrice && this.buyLevel > this.minPrice) {
                this.drawBuyLabel(paint, priceHeight, this.buyLevel, canvas, (float) originX, (float) baseLine, (float) contentWidth, this.buyLabel, this.buyExtra, (float) this.maxPrice, (float) this.minPrice);
            }

            if (this.sellLevel > 0.0F && this.sellLevel < this.maxPrice && this.sellLevel > this.minPrice) {
                // When only one level is in range, the sell line is drawn 10 px lower than a buy
                // line at the same price would be.
                this.drawBuyLabel(paint, priceHeight, this.sellLevel, canvas, (float) originX, (float) (baseLine + 10), (float) contentWidth, this.sellLabel, this.sellExtra, (float) this.maxPrice, (float) this.minPrice);
            }
        }

    }

    private void drawCrosshairPrice(List<StockTrend53.Data> dataList, Canvas canvas, Paint paint,
                                    int originX, int originY, int endX, int endY, int paddingLeft, int paddingTop, int paddingRight,
                                    int paddingBottom, int ticks, float ratio) {
        if (this.stock == null) {
            return;
        }
        if (this.isCrosshairActive() || this.isIndicatorActive()) {
            int height = (int) ((float) (endY - originY - this.fontHeight * 2) * ratio);
            int width = endX - originX - paddingLeft - paddingRight;
            if (this.crosshairPrice >= this.minPrice && this.crosshairPrice <= this.maxPrice) {
                // Price to y in the pane. With max 10.5, min 9.5 and height 456, a price of 10.2
                // gives y 136.8.
                this.crosshairY = (this.maxPrice - this.crosshairPrice) * ((double) height / (this.maxPrice - this.minPrice));
                if (this.isCrosshairActive()) {
                    // In crosshair mode the stored price is pushed far below the range after one
                    // use, so later draws follow crosshairY from touches.
                    this.crosshairPrice = this.minPrice - 30000.0D;
                }

                // drawCrosshairAt hands the pane height to drawPriceTag's maxPrice parameter and
                // the pane width to its width parameter.
                this.drawCrosshairAt(canvas, paint, originX + paddingLeft + 1, originY + paddingTop + this.fontHeight, height, width, this.crosshairY, this.stock);
            } else if (this.isCrosshairActive()) {
                this.drawCrosshairAt(canvas, paint, originX + paddingLeft + 1, originY + paddingTop + this.fontHeight, height, width, this.crosshairY, this.stock);
            } else if (this.isIndicatorActive()) {
                // In indicator mode an out-of-range price is reset to the default sentinel.
                this.crosshairPrice = -0.0001D;
            }
        }
    }

    private void drawPathLine(Canvas canvas, Paint paint, Path path, float startX, float startY,
                              float endX, float endY) {
        path.reset();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        canvas.drawPath(path, paint);
        path.reset();
    }

    private void computeScale() {
        // Sets the price range, picks the base price from the compare setting, and forces the
        // range to be symmetric around the base so the middle grid line is the base. It also
        // refreshes the volume and holding ranges.
        this.maxPrice = (double) this.calcMaxPrice();
        this.minPrice = (double) this.calcMinPrice();
        this.calcMinAveragePrice();
        this.basePrice = 0.0D;
        if (this.stock == null) {
            return;
        }
        // The reference chosen in setStock is written into the stock, so later getPrevClosePrice
        // calls return it.
        this.stock.setPrevClosePrice(this.prevClose);
        if (this.stock.getOtherForienStock() != null && Tool.isForeignStock(this.stock.getStockTypeCode())) {
            this.basePrice = this.stock.getOtherForienStock().getOpen_price();
        } else {
            String compareStr = HsConfiguration.getInstance().getRuntimeConfig().getString("funck_price_compare");
            if (compareStr.equals("昨收")) {
                this.basePrice = this.stock.getPrevClosePrice();
            } else if (compareStr.equals("昨结")) {
                // Under "昨结", type codes containing "LWORK" use the previous close and all others
                // use the settlement price.
                if (this.stock.getStockTypeCode().contains("LWORK")) {
                    this.basePrice = this.stock.getPrevClosePrice();
                } else {
                    this.basePrice = this.stock.getPrevSettlementPrice();
                }
            }
        }

        // With no prices, foreign stocks get a zero-width range at the base price; other stocks
        // keep 0 and 0.
        if (this.maxPrice == 0.0D && this.minPrice == 0.0D) {
            if (Tool.isForeignStock(this.stock.getStockTypeCode())) {
                this.maxPrice = this.basePrice;
                this.minPrice = this.basePrice;
            }
        } else {
            if (this.maxPrice == 0.0D) {
                // A missing side becomes the base plus or minus 1 %.
                this.maxPrice = this.basePrice + this.basePrice * 0.01D;
            }

            if (this.minPrice == 0.0D) {
                this.minPrice = this.basePrice - this.basePrice * 0.01D;
            }

            // A flat range sitting at the base widens to plus or minus 20 %, so base 10 gives 8 to
            // 12.
            if (Math.abs(this.maxPrice - this.minPrice) < 1.0E-7D && Math.abs(this.maxPrice - this.basePrice) < 1.0E-7D) {
                this.maxPrice = this.basePrice + this.basePrice * 0.2D;
                this.minPrice = this.basePrice - this.basePrice * 0.2D;
            }

            // The larger distance from the base sets both sides. Base 10, max 10.3 and min 9.8
            // give a minimum of 9.7.
            if (Math.abs(this.maxPrice - this.basePrice) > Math.abs(this.basePrice - this.minPrice)) {
                this.minPrice = this.basePrice - Math.abs(this.maxPrice - this.basePrice);
            } else if (Math.abs(this.maxPrice - this.basePrice) < Math.abs(this.basePrice - this.minPrice)) {
                this.maxPrice = this.basePrice + Math.abs(this.basePrice - this.minPrice);
            } else {
                if (Math.abs(this.maxPrice - this.basePrice) == 0.0D) {
                    this.maxPrice = this.basePrice + Math.abs(this.basePrice - this.minPrice);
                }

                if (Math.abs(this.basePrice - this.minPrice) == 0.0D) {
                    this.minPrice = this.basePrice - Math.abs(this.maxPrice - this.basePrice);
                }

                if (Math.abs(this.maxPrice - this.minPrice) == 0.0D) {
                    this.maxPrice = this.basePrice + Math.abs(this.basePrice - this.minPrice);
                    this.minPrice = this.basePrice - Math.abs(this.maxPrice - this.basePrice);
                    this.maxPrice += this.basePrice * 0.01D;
                    this.minPrice -= this.basePrice * 0.01D;
                }
            }
        }

        // The volume and holding ranges come from the same data list as the prices.
        this.maxVolume = this.calcMaxVolume();
        this.maxHolding = this.calcMaxHolding();
        this.minHolding = this.calcMinHolding();
    }

    public void reloadIndexParams() {
        // Overwrites the period arrays in place. drawRsi compares the cached helpers' periods with
        // rsiParams and rebuilds on change; the MACD and KD caches check only the stock.
        this.kdParams[0] = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_index_kdj1");
        this.kdParams[1] = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_index_kdj2");
        this.kdParams[2] = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_index_kdj3");
        this.macdParams[0] = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_index_macd1");
        this.macdParams[1] = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_index_macd2");
        this.macdParams[2] = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_index_macd3");
        this.rsiParams[0] = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_index_rsi1");
        this.rsiParams[1] = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_index_rsi2");
    }

    public void cancelTimer() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }

    }

    public void setData(StockTrend53.Data data, CodeInfo codeInfo) {
        // Replaces the list with one data set and recounts items and columns. Null arguments leave
        // everything unchanged.
        if (data != null && codeInfo != null) {
            if (this.dataList == null) {
                this.dataList = new ArrayList<>();
            } else {
                this.dataList.clear();
            }

            this.dataList.add(data);
            this.needRedraw = true;
            this.hasData = true;
            this.dataCount = 0;
            this.totalPoints = 0;
            Iterator<StockTrend53.Data> iterator = this.dataList.iterator();

            while (iterator.hasNext()) {
                StockTrend53.Data item = iterator.next();
                // totalPoints uses the current sessionMinutes, so setStock must run first or the
                // marker x scale is wrong until data is set again.
                this.totalPoints += this.sessionMinutes;
                this.dataCount += item.getItems().size();
            }

            this.refresh();
        }
    }

    public void setDataList(List<StockTrend53.Data> data, CodeInfo codeInfo) {
        // Same as setData for several sets; each element must be non-null here, because the
        // counting loop reads its items.
        if (data != null && codeInfo != null) {
            if (this.dataList == null) {
                this.dataList = new ArrayList<>();
            } else {
                this.dataList.clear();
            }

            this.dataList.addAll(data);
            this.needRedraw = true;
            this.hasData = true;
            this.dataCount = 0;
            this.totalPoints = 0;
            Iterator<StockTrend53.Data> iterator = this.dataList.iterator();

            while (iterator.hasNext()) {
                StockTrend53.Data item = iterator.next();
                this.totalPoints += this.sessionMinutes;
                this.dataCount += item.getItems().size();
            }

            this.refresh();
        }
    }

    public void updateRealtime(final Realtime realtime, CodeInfo codeInfo) {
        // Posts to the UI thread, so callers on other threads can pass snapshots.
        this.post(new Runnable() {
            @Override
            public void run() {
                setRealtime(realtime);
            }
        });
    }

    public void setPriceEditText(EditText editText) {
        this.priceEditText = editText;
    }

    public Stock getStock() {
        return this.stock;
    }

    public void setStock(Stock stock, boolean isShu) {
        // Sets the stock and derives the layout, the reference price and the session list from its
        // type, then reloads dimensions and redraws. The stock must be non-null.
        this.stock = stock;
        this.isSplitView = Tool.supportsOrderBook(this.stock.getStockTypeCode());
        if (this.isSplitView) {
            this.showLeftFifeh = HsConfiguration.getInstance().getRuntimeConfig().getBoolean("is_open_fifeh");
            this.showRightFifeh = HsConfiguration.getInstance().getRuntimeConfig().getBoolean("is_open_fifeh");
            // The strip is a third of the current width. 1080 px gives splitWidth 356 and splitX
            // 724; before layout, getWidth() is 0, so both are 0.
            this.splitWidth = (int) ((double) this.getWidth() * 0.33D);
            this.splitX = this.getWidth() - this.splitWidth;
        } else {
            this.showLeftFifeh = false;
            this.showRightFifeh = false;
        }

        // Foreign stocks always use the previous close. For others, "昨结" uses the settlement price
        // unless comparesWithPrevClose holds for the type.
        if (Tool.isForeignStock(stock.getStockTypeCode())) {
            this.prevClose = stock.getPrevClosePrice();
        } else {
            this.prevClose = stock.getPrevClosePrice();
            String compareStr = HsConfiguration.getInstance().getRuntimeConfig().getString("funck_price_compare");
            if ("昨收".equals(compareStr)) {
                this.prevClose = stock.getPrevClosePrice();
            } else if ("昨结".equals(compareStr)) {
                if (Tool.comparesWithPrevClose(this.stock.getStockTypeCode())) {
                    this.prevClose = stock.getPrevClosePrice();
                } else {
                    this.prevClose = stock.getPrevSettlementPrice();
                }
            }
        }

        this.sessionList.clear();
        int sessionMinutes;
        // Types that use neither market trade times nor are futures take sessions from typeItem.
        // Without one the method returns early, leaving sessionList empty, sessionMinutes
        // unchanged and no reload of dimensions.
        if (!Tool.usesMarketTradeTimes(stock.getStockTypeCode()) && !Tool.isFutures(stock.getStockTypeCode())) {
            if (this.typeItem == null || this.typeItem.getTradeTimes() == null) {
                return;
            }
            sessionMinutes = 0;

            for (int i = 0; i < this.typeItem.getTradeTimes().size(); ++i) {
                TradeTime tradeTime = this.typeItem.getTradeTimes().get(i);
                this.sessionList.add(new SecuTypeTime((short) tradeTime.getOpenTime(), (short) tradeTime.getCloseTime()));
                sessionMinutes += this.calcMinutesBetween(tradeTime.getOpenTime(), tradeTime.getCloseTime());
            }
        } else {
            Market.TypeItem marketItem = H5DataCenter.getInstance().getTypeItem(stock.getStockTypeCode());
            sessionMinutes = 0;
            // With no market entry, the list stays empty and sessionMinutes becomes 0.
            if (marketItem != null) {
                for (int i = 0; i < marketItem.getTradeTimes().size(); ++i) {
                    TradeTime tradeTime = marketItem.getTradeTimes().get(i);
                    this.sessionList.add(new SecuTypeTime((short) tradeTime.getOpenTime(), (short) tradeTime.getCloseTime()));
                    sessionMinutes += this.calcMinutesBetween(tradeTime.getOpenTime(), tradeTime.getCloseTime());
                }
            }
        }

        // A market with no trade times leaves sessionMinutes at 0. The column-width divisions
        // then divide by it; indexAt skips its rounding step.
        this.sessionMinutes = sessionMinutes;
        // initPaint loads fontHeight and dataWidth, which drawing needs; until then fontHeight is
        // 0.
        this.initPaint();
        this.refresh();
    }

    private String formatTime(int i) {
        // Formats hour*100+minute as "HH:MM": 930 gives "09:30" and 1300 gives "13:00".
        int first = i / 100;
        int second = i - first * 100;
        return (first >= 10 ? first : "0" + first) + ":" + (second >= 10 ? second : "0" + second);
    }

    private int calcMinutesBetween(int start, int end) {
        // Minutes from start to end, both hour*100+minute, allowing for midnight. 930 to 1115
        // gives 105; 2100 to 230 gives (26 - 21) * 60 + 30 = 330.
        int startHour = start / 100;
        int startMinute = start - startHour * 100;
        int endHour = end / 100;
        int endMinute = end - endHour * 100;
        if (endHour < startHour) {
            endHour += 24;
        }

        if (endMinute < startMinute) {
            endMinute += 60;
            endHour--;
        }

        return (endHour - startHour) * 60 + (endMinute - startMinute);
    }

    private long calcMaxHolding() {
        // The largest getDate value over all items, starting from the int minimum. It returns that
        // start value when there are no items.
        if (this.dataList != null && !this.dataList.isEmpty()) {
            long max = -2147483648L;
            for (StockTrend53.Data data : this.dataList) {
                if (data == null) {
                    continue;
                }
                for (StockTrend53.Item item : data.getItems()) {
                    long holding = item.getDate();
                    if (holding > max) {
                        max = holding;
                    }
                }
            }
            return max;
        }
        return 0L;
    }

    private long calcMinHolding() {
        // The smallest getDate value over all items; it returns Long.MAX_VALUE when no items
        // exist.
        if (this.dataList != null && !this.dataList.isEmpty()) {
            long min = Long.MAX_VALUE;
            for (StockTrend53.Data data : this.dataList) {
                if (data == null) {
                    continue;
                }
                for (StockTrend53.Item item : data.getItems()) {
                    long holding = item.getDate();
                    if (holding < min) {
                        min = holding;
                    }
                }
            }
            return min;
        }
        return 0L;
    }

    private int indexOfData(StockTrend53.Data data) {
        // Panel identity goes through List.indexOf, so data sets that are equal by equals count as
        // the same panel.
        return this.dataList == null ? -1 : this.dataList.indexOf(data);
    }

    private boolean isFirstData(StockTrend53.Data data) {
        return this.indexOfData(data) == 0;
    }

    private boolean isLastData(StockTrend53.Data data) {
        // With an empty list, any data counts as last, because both sides are -1.
        return this.dataList != null && this.indexOfData(data) == this.dataList.size() - 1;
    }

    private float computeLabelOffset(float baseY, float priceY, float heightOffset, float firstOffset,
                                     float currentOffset) {
        float labelY = priceY + baseY + firstOffset;
        float middleY = baseY + heightOffset / 2.0F;
        return (labelY >= middleY && labelY - middleY < (float) this.textHeight || labelY < middleY && middleY - labelY < (float) this.priceTextSize) && currentOffset == 0.0F ? -(this.paint.measureText(this.buyLabel) + 10.0F) : 0.0F;
    }

    public void setTradeLevel(float level, String label, String extra) {
        // A label starting with "多" sets the buy line; any other label sets the sell line. The
        // label must be non-null.
        if (label.startsWith("多")) {
            this.buyLevel = level;
            this.buyLabel = label;
            this.buyExtra = extra;
        } else {
            this.sellLevel = level;
            this.sellLabel = label;
            this.sellExtra = extra;
        }

    }

    private void drawBuyLabel(Paint paint, float totalHeight, float priceX, Canvas canvas, float x,
                              float y, float width, String label, String fraction, float maxPrice,
                              float minPrice) {
        if (HsConfiguration.getInstance().getRuntimeConfig().getBoolean("drawline_chicang")) {
            paint.setAntiAlias(true);
            paint.setColor(ColorUtils.getTradeLineColor());
            paint.setTextSize((float) this.priceTextSize);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(2.0F);
            // Price to y, clamped to the pane. With max 10.5, min 9.5 and height 456, a price of
            // 10.8 clamps to 0 and 9.0 clamps to 456.
            float baseY = (maxPrice - priceX) * totalHeight / (maxPrice - minPrice);
            if (baseY < 0.0F) {
                baseY = 0.0F;
            } else if (priceX > maxPrice) {
                baseY = 0.0F;
            } else if (baseY > totalHeight) {
                baseY = totalHeight;
            } else if (priceX < minPrice) {
                baseY = totalHeight;
            }

            paint.setPathEffect(new DashPathEffect(new float[]{10.0F, 10.0F}, 1.0F));
            float lineY = y + baseY;
            canvas.drawLine(x, lineY, x + width, lineY, paint);
            paint.setPathEffect(null);
            float textWidth = paint.measureText(label + fraction);
            paint.setAlpha(255);
            paint.setStyle(Paint.Style.FILL);
            RectF rt = new RectF();
            rt.left = x;
            rt.top = lineY;
            float textRight = rt.right = textWidth + x;
            rt.bottom = (float) this.priceTextSize + lineY + 15.0F;
            if (rt.top < 0.0F) {
                float top = rt.top;
                rt.top = 0.0F;
                rt.bottom -= top;
            }

            if (baseY > totalHeight - (float) this.priceTextSize) {
                rt.top = lineY - (float) this.priceTextSize - 15.0F;
                rt.bottom = lineY;
            }

            paint.setColor(ColorUtils.getTradeLabelBackgroundColor());
            canvas.drawRect(rt, paint);
            paint.setColor(-1);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(label + fraction, textRight, rt.bottom - 10.0F, paint);
        }

    }

    private void drawSellLabel(Paint paint, float priceY, Canvas canvas, float x, float y,
                               float extraX, float labelOffset, float offsetX, float width, String label, String fraction) {
        if (HsConfiguration.getInstance().getRuntimeConfig().getBoolean("drawline_chicang")) {
            paint.setAntiAlias(true);
            paint.setColor(ColorUtils.getTradeLineColor());
            paint.setTextSize((float) this.priceTextSize);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(2.0F);
            paint.setPathEffect(new DashPathEffect(new float[]{10.0F, 10.0F, 10.0F, 10.0F}, 1.0F));
            float lineY = y + priceY;
            canvas.drawLine(x, lineY, x + width, lineY, paint);
            paint.setPathEffect(null);
            float textWidth = paint.measureText(label + fraction);
            paint.setAlpha(255);
            paint.setStyle(Paint.Style.FILL);
            RectF rt = new RectF();
            float right = offsetX + extraX + x + width;
            rt.left = right - textWidth - 10.0F;
            float top = rt.top = labelOffset + y + priceY;
            rt.right = right;
            rt.bottom = top + (float) this.priceTextSize + 15.0F;
            // A box that would start above the view is moved down to y 0 and keeps its height.
            if (rt.top < 0.0F) {
                float offsetY = rt.top;
                rt.top = 0.0F;
                rt.bottom -= offsetY;
            }

            paint.setColor(ColorUtils.getTradeLabelBackgroundColor());
            canvas.drawRect(rt, paint);
            paint.setColor(-1);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(label + fraction, right - 5.0F, rt.bottom - 10.0F, paint);
        }

    }

    private float clampLineY(float chartHeight, float price, float maxPrice, float minPrice) {
        // Price to a y offset clamped to the pane. With max 10.5, min 9.5 and height 456, 10.2
        // gives 136.8, and prices outside the range give 0 or 456.
        float offset = (maxPrice - price) * chartHeight / (maxPrice - minPrice);
        if (offset < 0.0F) {
            offset = 0.0F;
        } else if (price > maxPrice) {
            offset = 0.0F;
        } else if (offset > chartHeight) {
            offset = chartHeight;
        } else if (price < minPrice) {
            offset = chartHeight;
        }

        return offset;
    }

    protected boolean isInPointBitmap(float x, float y) {
        return x > this.pointBitmapX && x < this.pointBitmapX + (float) this.pointBitmapWidth || y > this.pointBitmapY && y < this.pointBitmapY + (float) this.pointBitmapHeight;
    }

    public void drawCrosshairAt(Canvas canvas, Paint paint, int x, int y, int width, int height,
                                double points, Stock stock) {
        this.selectedIndex = -1;
        this.clearSelection();
        this.drawPriceTag(paint, (float) width, points, canvas, (float) x, (float) y, (float) height, stock.getCodeInfo());
    }

    private void drawPriceTag(Paint paint, float maxPrice, double minPrice, Canvas canvas,
                              float x, float y, float width, CodeInfo codeInfo) {
        paint.setAntiAlias(true);
        paint.setTextSize((float) this.priceTextSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1.0F);
        //如果当前坐标的Y轴小于当前的坐标系统Top则是top否则则为分时图的height
        if (minPrice < 0.0D) {
            minPrice = 0.0D;
        } else if (minPrice > (double) maxPrice) {
            minPrice = (double) maxPrice;
        } else if (minPrice == 0.0D) {
            minPrice = (double) (maxPrice / 2.0F);
        }

        //计算当前点的价格
        double value = this.maxPrice - (this.maxPrice - this.minPrice) * minPrice / (double) maxPrice;
        // Snapping example: 10.27 with a tick of 0.05 leaves a remainder of 0.02, so the price
        // becomes 10.25 and the line moves down by 0.02 * height / range.
        if (!this.priceTick.isEmpty()) {
            double remainder = value % Double.parseDouble(this.priceTick);
            if (remainder != 0.0D) {
                value -= remainder;
                minPrice += remainder * (double) maxPrice / (this.maxPrice - this.minPrice);
            }
        }

        String orderSuffix;
        if (this.priceEditText != null && this.isCrosshairActive()) {
            String text = this.priceEditText.getText().toString();
            // In crosshair mode the quantity comes from the input field, defaulting to "1";
            // otherwise quantityText is used.
            String quantity = Tool.isEmpty(text) ? "1" : text;
            orderSuffix = "/" + this.orderType + quantity + "手";
        } else {
            orderSuffix = "/" + this.orderType + this.quantityText + "手";
        }

        this.priceLabel = Tool.formatDecimal(H5DataCenter.getInstance().getDecimalDigits(this.stock.getStockTypeCode()), "" + value);
        String label = this.priceLabel + orderSuffix;
        paint.setColor(-45537);
        paint.setStrokeWidth(2.0F);
        double lineY = (double) y + minPrice;
        float lineYF = (float) lineY;
        float right = x + width;
        canvas.drawLine(x, lineYF, right, lineYF, paint);
        if (this.isCrosshairActive()) {
            paint.setStyle(Paint.Style.STROKE);
            // The circle is drawn at half of the right edge's x coordinate.
            float centerX = right / 2.0F;
            canvas.drawCircle(centerX, lineYF, 6.0F, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX, lineYF, 3.0F, paint);
        }

        float priceWidth = paint.measureText(label);
        paint.setAlpha(255);
        paint.setStrokeWidth(1.0F);
        paint.setStyle(Paint.Style.FILL);
        RectF rt = new RectF();
        rt.left = right - priceWidth - 10.0F;
        rt.top = lineYF;
        rt.right = right;
        rt.bottom = (float) (lineY + (double) this.priceTextSize + 15.0D);
        if (rt.top < 0.0F) {
            float top = rt.top;
            rt.top = 0.0F;
            rt.bottom -= top;
        }

        // Near the pane bottom the box flips above the line so it stays inside the pane.
        if (minPrice > (double) (maxPrice - (float) this.priceTextSize)) {
            rt.top = (float) (lineY - (double) this.priceTextSize - 15.0D);
            rt.bottom = lineYF;
        }

        paint.setColor(251658240);
        canvas.drawRect(rt, paint);
        // The text colour depends on which of "买", "卖" or "平" the label contains, in that order.
        if (label.contains("买")) {
            paint.setColor(-1363127);
        } else if (label.contains("卖")) {
            paint.setColor(-16601499);
        } else if (label.contains("平")) {
            paint.setColor(-11164939);
        }

        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(label, right, rt.bottom - 10.0F, paint);
    }

    private int measureFontHeight(Paint paint) {
        // Line height as descent minus top, rounded up, plus 2 px of padding.
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil((double) (fm.descent - fm.top)) + 2;
    }

    private void drawCurrentPriceTag(Canvas canvas, Paint paint, float x, float y,
                                     StockTrend53.Item item) {
        float textSize = paint.getTextSize();
        double price = item.getPrice();
        paint.setTextSize((float) this.fitTextSize("" + price, ""));
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setAntiAlias(true);
        paint.setColor(-15395557);
        int textHeight = this.measureFontHeight(paint);
        float priceWidth = paint.measureText("" + price);
        paint.setStyle(Paint.Style.FILL);
        RectF labelRect = this.labelRect;
        labelRect.left = x + 10.0F + priceWidth + 2.0F;
        float height = (float) textHeight;
        float halfHeight = height / 2.0F;
        labelRect.top = y - halfHeight;
        labelRect.right = x + 2.0F;
        labelRect.bottom = y + halfHeight;
        if (labelRect.top < 0.0F) {
            float top = labelRect.top;
            labelRect.top = 0.0F;
            labelRect.bottom -= top;
        }
        //绘制价格的边框
        paint.setColor(ColorUtils.getChartBackgroundColor());
        paint.setStrokeWidth(2.0F);
        canvas.drawRect(labelRect.left - 1.0F, labelRect.top - 1.0F, 2.0F + labelRect.right, labelRect.bottom + 1.0F, paint);
        //绘制价格
        paint.setColor(ColorUtils.getRiseColor());
        canvas.drawText("" + price, x + priceWidth, labelRect.bottom - height / 4.0F, paint);
        paint.setTextSize(textSize);
    }

    private String formatChangePercent(double price) {
        // Change from the reference price as a percentage. An empty setting counts as "昨结", and a
        // zero reference gives "0.00%". Price 10.5 on a reference of 10 passes 0.05 to
        // formatPercent.
        double basePrice;
        if (Tool.isForeignStock(this.stock.getStockTypeCode())) {
            basePrice = this.stock.getOtherForienStock().getOpen_price();
        } else {
            String compareStr = HsConfiguration.getInstance().getRuntimeConfig().getString("funck_price_compare");
            if (Tool.isEmpty(compareStr)) {
                compareStr = "昨结";
            }

            if (compareStr.equals("昨收")) {
                basePrice = this.stock.getPrevClosePrice();
            } else if (compareStr.equals("昨结")) {
                if (this.stock.getStockTypeCode() != null && this.stock.getStockTypeCode().contains("LWORK")) {
                    basePrice = this.stock.getPrevClosePrice();
                } else {
                    basePrice = this.stock.getPrevSettlementPrice();
                }
            } else {
                basePrice = 0.0D;
            }
        }

        double change = price - basePrice;
        if (basePrice == 0.0D) {
            return "0.00%";
        }
        return Tool.formatPercent(change / basePrice);
    }

    private void initPaint() {
        // Loads the info-box width and the chart margin from dimensions; setStock calls it after
        // the sessions are known.
        Paint measurePaint = new Paint();
        measurePaint.setTextSize((float) this.priceTextSize);
        measurePaint.setTypeface(TYPEFACE);
        dataWidth = this.context.getResources().getDimensionPixelSize(R.dimen.fenshidata_datawidth);
        fontHeight = this.context.getResources().getDimensionPixelSize(R.dimen.fenshidata_fontheight);
    }

    private Bitmap loadPointBitmap() {
        // The previous bitmap is recycled before a new one is decoded, so only the latest decode
        // stays alive.
        if (this.pointBitmap != null) {
            this.pointBitmap.recycle();
        }

        this.pointBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.graypoint);
        return this.pointBitmap;
    }

    final void switchTargetType() {
        // Cycles 0, 1, 2, 3 and back to 0, and saves the choice in the runtime config.
        this.indicatorType = (this.indicatorType + 1) % 4;
        HsConfiguration.getInstance().getRuntimeConfig().putString("trend_target_type_num", String.valueOf(this.indicatorType));
    }

    public boolean hasSelection() {
        return this.selectedIndex >= 0;
    }

    protected int indexAt(float x) {
        // Maps x to a 1-based point index. Columns are rounded up to whole sessions, and the
        // result is capped at the item count. A touch left of the chart keeps the current
        // selection.
        int index = this.selectedIndex;
        int maxTick = this.dataCount > this.totalPoints ? this.totalPoints : this.dataCount;
        int totalTick;
        // Example: 200 items with 241-minute sessions gives 200 % 241 > 0, so the scale spans 241
        // columns. With sessionMinutes 0 this step is skipped.
        if (this.sessionMinutes > 0 && maxTick % this.sessionMinutes > 0) {
            totalTick = (maxTick / this.sessionMinutes + 1) * this.sessionMinutes;
        } else {
            totalTick = maxTick;
        }
        if (x >= (float) this.originX && x <= (float) (this.originX + this.plotWidth)) {
            // The arithmetic equals floor(fraction * totalTick + 0.55). At mid-width with 241
            // columns that is floor(121.05) = 121; near the right edge 237 is capped to 200.
            index = (int) ((((x - (float) this.originX) / (float) this.plotWidth * (float) totalTick * 100.0F + 5.0F) / 10.0F + 5.0F) / 10.0F);
            if (index == 0) {
                index = 1;
            }
        }
        if (x >= (float) (this.originX + this.plotWidth)) {
            index = maxTick;
        }

        return index > maxTick ? maxTick : index;
    }

    private boolean isInPriceArea(float x, float y) {
        // True inside the price pane: from originY down chartHeight pixels, across plotWidth.
        return x >= (float) this.originX && x <= (float) (this.originX + this.plotWidth) && y >= (float) this.originY && y <= (float) (this.originY + this.chartHeight);
    }

    final boolean isInIndicatorArea(float x, float y) {
        // True from the bottom of the price pane to the bottom of the view, across plotWidth.
        return x >= (float) this.originX && x <= (float) (this.originX + this.plotWidth) && y >= (float) (this.originY + this.chartHeight) && y <= (float) this.getHeight();
    }

    private void selectPrevPoint() {
        // Steps back one point; stepping back from 1 wraps to dataCount. Nothing changes with no
        // data.
        if (this.dataCount != 0) {
            --this.selectedIndex;
            if (this.selectedIndex <= 0) {
                this.selectedIndex += this.dataCount;
            }

        }
    }

    private void selectNextPoint() {
        // Steps forward one point; from dataCount it wraps to 1.
        if (this.dataCount != 0) {
            if (this.selectedIndex == this.dataCount) {
                this.selectedIndex = 1;
            } else {
                ++this.selectedIndex;
            }

        }
    }

    public void refresh() {
        // postInvalidate can be called from any thread, so data setters can refresh from
        // background callbacks.
        this.postInvalidate();
    }

    private int fitTextSize(String finalStr, String originalStr) {
        // Shrinks the text in proportion to length beyond six characters. "1234.567" is 8
        // characters, so a size of 14 becomes 14 * 6 / 8 = 10.5, truncated to 10.
        int finalTextSize = this.priceTextSize;
        int originalLen = "999.99".length();
        int finalLen = finalStr.length();
        float length = finalStr.length() < originalStr.length() ? (float) originalStr.length() : (float) finalLen;
        return length / (float) originalLen > 1.0F ? (int) ((float) (this.priceTextSize * originalLen) / length) : finalTextSize;
    }

    private int countDecimals(String xiaoshudian) {
        // Counts digits after the first dot: "0.05" gives 2 and "0.2" gives 1; no dot, or a
        // leading dot, gives 0.
        return xiaoshudian.contains(".") && xiaoshudian.indexOf(".") > 0 ? xiaoshudian.length() - xiaoshudian.indexOf(".") - 1 : 0;
    }

    public double getMessageValue() {
        // Price step from the code message, or 0 when none exists, which turns off snapping on
        // touch. The stock must be set.
        CodeMessage message = Tool.getCodeMessage(this.stock.getCode());
        return message == null ? 0.0D : message.getPriceStep();
    }

    public void setOrderStatus(int priceType, int offsetFlag) {
        // Maps the side and open/close flags to the order text; any other combination keeps the
        // previous text.
        if (priceType == 1 && offsetFlag == 1) {
            this.orderType = "买开";
        } else if (priceType == 2 && offsetFlag == 1) {
            this.orderType = "卖开";
        } else if (priceType == 2 && offsetFlag == 2) {
            this.orderType = "平多";
        } else if (priceType == 1 && offsetFlag == 2) {
            this.orderType = "平空";
        }

    }

    public void setBottomLayout(HuaXianBottomLayout bottomLayout) {
        this.bottomLayout = bottomLayout;
    }

    public boolean isCrosshairActive() {
        return this.crosshairActive;
    }

    public void setCrosshairActive(boolean crosshairActive) {
        this.crosshairActive = crosshairActive;
    }

    /** Latest price of the shown stock (0 before a stock is set), for the draw-line order side. */
    public double getCurrentPrice() {
        return this.stock == null ? 0.0D : this.stock.getNewPrice();
    }

    public boolean isIndicatorActive() {
        return this.indicatorActive;
    }

    public void setIndicatorActive(boolean indicatorActive) {
        this.indicatorActive = indicatorActive;
    }

    public float calcMaxPrice() {
        // Highest item price over all data sets, compared as floats.
        if (this.dataList != null && !this.dataList.isEmpty()) {
            // The search starts at 0. A list whose prices are all zero therefore returns 0, and
            // computeScale treats it as no trade yet.
            float maxPrice = 0.0F;
            for (StockTrend53.Data data : this.dataList) {
                if (data == null) {
                    continue;
                }
                for (StockTrend53.Item item : data.getItems()) {
                    float price = (float) item.getPrice();
                    if (price > maxPrice) {
                        maxPrice = price;
                    }
                }
            }
            return maxPrice;
        }
        return 0.0F;
    }

    public float calcMinPrice() {
        // Lowest price, skipping items whose price is zero with zero volume. Prices [0 with volume
        // 0, 10.2, 10.4, 10.1] give 10.1; when no item counts it returns 0.
        if (this.dataList != null && !this.dataList.isEmpty()) {
            float minPrice = 1E10F;
            boolean started = false;
            for (StockTrend53.Data data : this.dataList) {
                if (data == null) {
                    continue;
                }
                for (StockTrend53.Item item : data.getItems()) {
                    float price = (float) item.getPrice();
                    if (!started) {
                        if (QuoteTool.isZero(price) && item.getVolume() == 0L) {
                            continue;
                        }
                        started = true;
                    } else if (!(price < minPrice) || QuoteTool.isZero(price) && item.getVolume() == 0L) {
                        continue;
                    }
                    minPrice = price;
                }
            }

            if (minPrice == 1E10F) {
                return 0.0F;
            }
            return minPrice;
        }
        return 0.0F;
    }

    public double calcMaxAveragePrice() {
        // Largest getPrevClose value. Double.MIN_VALUE is the smallest positive double, so values
        // at or below it never count, and that value is returned when none is larger.
        if (this.dataList != null && !this.dataList.isEmpty()) {
            double maxPrice = Double.MIN_VALUE;
            Iterator<StockTrend53.Data> iterator = this.dataList.iterator();

            while (iterator.hasNext()) {
                for (StockTrend53.Item item : iterator.next().getItems()) {
                    if (item != null && item.getPrevClose() > maxPrice) {
                        maxPrice = item.getPrevClose();
                    }
                }
            }
            return maxPrice;
        }
        return 0.0D;
    }

    public double calcMinAveragePrice() {
        // Smallest getPrevClose value; it returns Double.MAX_VALUE when there are no items.
        if (this.dataList != null && !this.dataList.isEmpty()) {
            double minPrice = Double.MAX_VALUE;
            Iterator<StockTrend53.Data> iterator = this.dataList.iterator();

            while (iterator.hasNext()) {
                for (StockTrend53.Item item : iterator.next().getItems()) {
                    if (item != null && item.getPrevClose() < minPrice) {
                        minPrice = item.getPrevClose();
                    }
                }
            }
            return minPrice;
        }
        return 0.0D;
    }

    public long calcMaxVolume() {
        // Largest item volume; it returns 0 when no items exist.
        if (this.dataList != null && !this.dataList.isEmpty()) {
            long max = Long.MIN_VALUE;
            for (StockTrend53.Data data : this.dataList) {
                if (data == null) {
                    continue;
                }
                for (StockTrend53.Item item : data.getItems()) {
                    long volume = item.getVolume();
                    if (volume > max) {
                        max = volume;
                    }
                }
            }

            if (max == Long.MIN_VALUE) {
                return 0L;
            }
            return max;
        }
        return 0L;
    }

    public void ensureData() {
        if (this.dataList != null && !this.dataList.isEmpty()) {
            return;
        }
    }

    public void setMarketTypeItem(Market.TypeItem typeItem) {
        // setStock reads these trade times for types that use neither market trade times nor are
        // futures, so this must be called first.
        this.typeItem = typeItem;
    }

    public void setQuantityText(String text) {
        this.quantityText = text;
    }

    public void setCrosshairPrice(double crosshairPrice) {
        // drawCrosshairPrice turns this price into a line position on the next draw, if it falls
        // inside the range.
        this.crosshairPrice = crosshairPrice;
    }

    public String getQuantityText() {
        return this.quantityText;
    }

    public void setFenshiView(StockFenshiView fenshiView) {
        this.fenshiView = fenshiView;
    }

    public void setRealtime(Realtime realtime) {
        // Sets the snapshot and schedules a redraw of the order book; updateRealtime posts this to
        // the UI thread.
        this.realtime = realtime;
        this.refresh();
    }

    private static boolean arraysEqual(int[] a, int[] b) {
        // Equal only if both are non-null, have the same length and match element by element; two
        // nulls compare as unequal.
        if (a == null) {
            return false;
        } else if (b == null) {
            return false;
        } else {
            int length = a.length;
            if (length != b.length) {
                return false;
            } else {
                for (int i = 0; i < length; ++i) {
                    if (a[i] != b[i]) {
                        return false;
                    }
                }

                return true;
            }
        }
    }

    public double getRealtimeValue() {
        // Last price from the realtime snapshot, or 0 before one arrives.
        return this.realtime != null ? this.realtime.getLastPrice() : 0.0D;
    }

    final void clearSelection() {
        // With the stored entries cleared, each indicator legend shows its latest entry.
        this.selectedRsiItem = null;
        this.selectedKdItem = null;
        this.selectedMacdItem = null;
    }
}
