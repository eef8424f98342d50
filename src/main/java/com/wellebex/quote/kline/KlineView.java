package com.wellebex.quote.kline;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.wellebex.armo.quote.initdata.SecuTypeTime;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleXR;
import com.wellebex.armo.sdk.common.busi.quote.hk.QuoteSimpleXRHK;
import com.wellebex.business.hswidget.ShapeDrawer;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockKline;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.dialog.KLineSetDialog;
import com.wellebex.quote.interfaces.ColligateComponent;
import com.wellebex.quote.interfaces.KlineHistroyListener;
import com.wellebex.winner.skin_module.SkinManager;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.common.busi.quote.fields.XR.AnsXR;
import com.wellebex.armo.sdk.common.busi.quote.fields.XR.XRItem;
import com.wellebex.armo.sdk.common.busi.quote.hk.AnsXRHK;
import com.wellebex.armo.sdk.common.busi.quote.hk.XRItemHK;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.business.model.CloudTime;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.common.model.Market;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.TradeTime;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.NumberUtil;
import com.wellebex.quote.view.detail.F10View;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * K线图
 */
public class KlineView extends View implements ColligateComponent, IBSUpdateView {
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;

    private static final int DEFAULT_TYPE_7 = 7;
    private static final int DEFAULT_TYPE_0 = 0;
    private static final int DEFAULT_TYPE_14 = 14;
    private static final int MODE_0 = 0;
    private static final float DEFAULT_TEXT_WIDTH = 30.0F;
    private static final int MODE_ZERO = 0;
    private static final int MODE_ONE = 1;
    public static final int ID_9997 = 9997;
    public static final int ID_9995 = 9995;
    public static final int SPECIAL_CODE_9999 = 9999;
    public static final int SPECIAL_CODE_9998 = 9998;
    public static final int SPECIAL_CODE_9996 = 9996;
    public static final int SPECIAL_CODE_9994 = 9994;
    public static final String LOG_TAG = "KlineView";
    public static final String CLOSE_PRICE_KEY = "closePrice";
    public static final String CLOSE_PRICE_COLOR_KEY = "closePriceColor";
    public static final String CLOSE_PRICE_KEY2 = "closePrice";
    public static final String closePriceColorAltKey = "closePriceColor";
    public static final String PREV_CLOSE_PRICE_KEY = "prevClosePrice";
    public static final String PREV_CLOSE_PRICE_COLOR_KEY = "prevClosePriceColor";
    public static final String PREV_SETTLEMENT_PRICE_KEY = "prevSettlementPrice";
    public static final int CHART_STYLE_0 = 0;
    public static final int CHART_STYLE_1 = 1;
    public static final int CHART_STYLE_2 = 2;
    public static final int CHART_STYLE_3 = 3;
    public static final int CHART_STYLE_ALT_3 = 3;
    public static final short MIN_BAR_COUNT = 600;
    public static final String OPEN_PRICE_KEY = "openPrice";
    public static final String OPEN_PRICE_COLOR_KEY = "openPriceColor";
    public static final String MAX_PRICE_KEY = "maxPrice";
    public static final String MAX_PRICE_COLOR_KEY = "maxPriceColor";
    public static final String RANGE_KEY = "range";
    public static final String RANGE_COLOR_KEY = "rangeColor";
    public static final String MONEY_KEY = "money";
    public static final String moneyColorKey = "moneyColor";
    public static final String minPriceKey = "minPrice";
    public static final String minPriceColorKey = "minPriceColor";
    public static final String AMOUNT_KEY = "amount";
    public static final String AMOUNT_COLOR_KEY = "amountColor";
    public static final String HAND_KEY = "hand";
    public static final String handColorKey = "handColor";
    public static final String timeKey = "time";
    public static final int LINE_WIDTH = Tool.dip2px(1.2F);
    private static final int DEFAULT_VISIBLE_BARS = 50;
    private static final String[] COLUMN_LABELS = {"\u65f6\u95f4", "\u5f00\u76d8", "\u6700\u9ad8", "\u6700\u4f4e",
            "\u6536\u76d8", "\u6da8\u8dcc\u5e45", "\u6210\u4ea4\u91cf", "\u6210\u4ea4\u989d"};
    public static final Typeface BOLD_TYPEFACE = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
    public static final Typeface REGULAR_TYPEFACE = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
    public static int DEFAULT_MAIN_INDEX = 1;
    public static int DEFAULT_SUB_INDEX = 6;
    public static final int INDICATOR_MACD = 0;
    public static final int INDICATOR_RSI = 1;
    public static final int INDICATOR_WR = 2;
    public static final int INDICATOR_KDJ = 3;
    public static final int INDICATOR_PSY = 4;
    public static final int INDICATOR_BIAS = 5;
    public static final int INDICATOR_BOLL = 6;
    public static final int INDICATOR_DMA = 7;
    public static final int INDICATOR_ASI = 8;
    public static final int INDICATOR_VR = 9;
    public static final int INDICATOR_OBV = 10;
    public static final int INDICATOR_DMI = 11;
    public static final int INDICATOR_VOL = 12;
    public static final int INDICATOR_CCI = 13;
    public static final int INDICATOR_SAR = 14;

    public interface CursorShowListener {
        void onCursorShow(boolean show);
    }

    private PaintType paintType = PaintType.NORMAL;

    public enum PaintType {
        NORMAL, SHAPE
    }

    public void setPaintType(PaintType mPaintType) {
        this.paintType = mPaintType;
    }

    public PaintType getPaintType() {
        return paintType;
    }
    
    /**
     * 注入 ShapeDrawer 对象
     */
    private ShapeDrawer shapeDrawer;

    public void setShapeDrawer(ShapeDrawer shapeDrawer) {
        this.shapeDrawer = shapeDrawer;
    }

    private List<KlineBSBean> bsBeansPrimary;
    private List<KlineBSBean> bsBeansSecondary;

    @Override
    public void updateBsList(List<KlineBSBean> bsBeans, boolean isBsChart) {
        if (!isBsChart) {
            if (bsBeansPrimary == null) {
                bsBeansPrimary = new ArrayList<KlineBSBean>();
            }
            bsBeansPrimary.clear();
            bsBeansPrimary.addAll(bsBeans);
        } else {
            if (bsBeansSecondary == null) {
                bsBeansSecondary = new ArrayList<KlineBSBean>();
            }
            bsBeansSecondary.clear();
            bsBeansSecondary.addAll(bsBeans);
        }
        this.postInvalidate();
    }

    /**
     * Drops a buy/sell list whose first entry's upper-cased product code differs from the bound
     * stock's code. Only the first entry is checked, so the whole list is assumed to belong to one
     * product. Does nothing when no stock is bound.
     */
    public void clearMismatchedBs() {
        if (stock == null) {
            return;
        }
        if (bsBeansPrimary != null && bsBeansPrimary.size() > 0 && !bsBeansPrimary.get(0).getProd_code().toUpperCase().equals(stock.getmCodeInfoNew().getCode())) {
                bsBeansPrimary.clear();
        }
        if (bsBeansSecondary != null && bsBeansSecondary.size() > 0 && !bsBeansSecondary.get(0).getProd_code().toUpperCase().equals(stock.getmCodeInfoNew().getCode())) {
                bsBeansSecondary.clear();
        } 
    }

    @Override
    public Stock getStock() {
        return stock;
    }

    public void invalidateShape() {
        if (shapeDrawer != null) {
            shapeDrawer.redraw();
        }
    }

    /**
     * Maps an indicator name to its slot in the lower panel's switch (drawIndicators: 0 ZSCY, 1 MACD,
     * 2 KDJ, 3 RSI, 4 WR, 5 ATR, 6 DMI, 7 CCI, 8 PSY, 9 DMA, 10 ASI). An empty or null name, a name
     * with no slot there (BIAS, BOLL, VR, OBV, VOL, SAR) and any unknown name map to 0, the first
     * enabled panel.
     */
    private int getIndicatorIndex(String indicatorName) {
        int indicatorIndex = 0;
        if (TextUtils.isEmpty(indicatorName)) {
            return indicatorIndex;
        }
        if (indicatorName.equals("MACD")) {
            indicatorIndex = 1;
        } else {
            if (indicatorName.equals("RSI")) {
                indicatorIndex = 3;
            } else if (indicatorName.equals("WR")) {
                indicatorIndex = 4;
            } else if (indicatorName.equals("KDJ")) {
                indicatorIndex = 2;
            } else if (indicatorName.equals("PSY")) {
                indicatorIndex = 8;
            } else if (indicatorName.equals("DMA")) {
                indicatorIndex = 9;
            } else if (indicatorName.equals("DMI")) {
                indicatorIndex = 6;
            } else if (indicatorName.equals("CCI")) {
                indicatorIndex = 7;
            } else if (indicatorName.equals("ASI")) {
                indicatorIndex = 10;
            }
        }
        return indicatorIndex;
    }

    int maEnabled;
    int expmaEnabled;
    int sarEnabled;
    int bollEnabled;
    int pubuEnabled;
    private int cjlFlag; 
    private int wrEnabled;
    private int macdEnabled;
    private int kdjEnabled;
    private int asiEnabled;
    private int rsiEnabled;
    private int atrEnabled;
    private int dmiEnabled;
    private int cciEnabled;
    private int psyEnabled;
    private int dmaEnabled;
    private int vrEnabled;
    private int biasPeriod;
    private int obvEnabled;
    int zscyEnabled;
    private int zscyFlag;
    private int zscyEnabled2;

    /**
     * 初始化
     */
    private void initDimens() {
        // Software layering is set before anything is drawn, so all drawing uses the software
        // path.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        dayMode = SkinManager.getInstance().getCurrentSkinName().equals("day");
        
        gestureDetector = new GestureDetector(gestureListener);
        gestureDetector.setIsLongpressEnabled(true);
        dataWidth = context.getResources().getDimensionPixelSize(R.dimen.fenshidata_datawidth);

        textSize = getResources().getDimensionPixelSize(R.dimen.kline_text_size);
        smallTextSize = getResources().getDimensionPixelSize(R.dimen.font_small);
        Paint textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(REGULAR_TYPEFACE);
        textPaint.measureText("test");
        charWidth = 7f;

        setBackgroundDrawable(null);
        // The "0" measurement overwrites the 7f placeholder and serves as the per-character width
        // for axis labels. It uses textSize because the paint's size is only switched to
        // labelTextSize afterwards.
        charWidth = textPaint.measureText("0");

        topMargin = context.getResources().getDimensionPixelSize(R.dimen.kline_M5height);

        labelOffset = context.getResources().getDimensionPixelSize(R.dimen.kline_spacetozhibiao_height);

        topPadding = context.getResources().getDimensionPixelSize(R.dimen.kline_spacetozhibiao_height);

        barWidth = context.getResources().getDimensionPixelSize(R.dimen.kline_bar_width);
        labelTextSize = context.getResources().getDimensionPixelSize(R.dimen.font_super_smallest);
        Rect labelRect = new Rect();
        textPaint.setTextSize(labelTextSize);
        textPaint.getTextBounds("test", 0, 4, labelRect);
        // textHeight comes from labelTextSize, not textSize, so it matches the small labels.
        textHeight = labelRect.height();
        // Called last, so setupView sees every dimension loaded above.
        setupView();
    }

    /**
     * True only for the "tzyjpaqh" flavor when the bound stock is not one of the special types.
     * With no stock bound, isSpecialStockType is false, so the flavor check alone decides.
     */
    final boolean isForeignStock() {
        if (!"tzyjpaqh".equals(Tool.getAppFlavor())) {
            return false;
        }
        if (isSpecialStockType()) {
            return false;
        }
        return true;
    }

    private boolean isSpecialStockType() {
        if (stock != null && (Tool.isSpecialStockType(stock.getStockTypeCode()) || Tool.isSpecialStockTypeExt(stock.getStockTypeCode()))) {
            return true;
        }
        return false;
    }

    /* 历史k线数据回调 */
    private KlineHistroyListener historyListener;


    /**
     * 设置 k线历史数据回调
     * 
     * @param listener KlineHistroyListener
     */
    public void setHistroyListener(KlineHistroyListener listener) {
        historyListener = listener;
    }

    /**
     * 把 k线日期数值转换成 yyyy-MM-dd 或 yyyy-MM-dd HH:mm 格式, 高位部分为距 1990 年的年数
     */
    private String formatKlineDate(long date) {
        // The low eight digits hold the date part, and the higher part counts years from 1990. A
        // missing leading zero is restored when the low part has 7 digits. For example, 310011530
        // gives year 1993 and low part "10011530", which formats as "1993-10-01 15:30". A value
        // below 100000000, such as 20240105, is kept as an 8-digit date and gives "2024-01-05".
        String text = String.valueOf(date % 100000000L);
        if (text.length() == 7) {
            text = "0" + text;
        }
        int year = (int) (date / 100000000L);
        if (year != 0) {
            year += 1990;
            text = year + text;
        }
        // Only 8, 9 or 12 characters are formatted. Any other length is returned unchanged. A
        // 9-character text uses only its first 8 characters.
        if (text.length() != 8 && text.length() != 9) {
            if (text.length() == 12) {
                text = text.substring(0, 4) + "-" + text.substring(4, 6) + "-" + text.substring(6, 8) + " "
                        + text.substring(8, 10) + ":" + text.substring(10, 12);
            }
        } else {
            text = text.substring(0, 4) + "-" + text.substring(4, 6) + "-" + text.substring(6, 8);
        }
        return text;
    }

    /**
     * 12 位日期转换成 MM-dd HH:mm, 8 位日期转换成 yyyy-MM-dd
     */
    private String formatDateString(String text) {
        // For example, "202401051430" becomes "01-05 14:30", and "20240105" becomes "2024-01-05".
        // Any other length is returned unchanged.
        if (text.length() == 12) {
            text = text.substring(4, 6) + "-" + text.substring(6, 8) + " " + text.substring(8, 10) + ":"
                    + text.substring(10, 12);
        }
        return text.length() == 8 ? text.substring(0, 4) + "-" + text.substring(4, 6) + "-" + text.substring(6, 8)
                : text;
    }

    private List<StockKline.Item> klineItems = new ArrayList<StockKline.Item>();
    private long amountValue = 0l;

    String currentIndicator = "";


    // k线数据
    ArrayList<StockKline.Item> klineItemsCopy = new ArrayList<StockKline.Item>();
    private ConcurrentHashMap<Integer, ArrayList<Double>> emaSeries = new ConcurrentHashMap<Integer, ArrayList<Double>>();
    private ConcurrentHashMap<Integer, ArrayList<Double>> indicatorValues = new ConcurrentHashMap<Integer, ArrayList<Double>>();
    private LinkedHashMap<Integer, ArrayList<Float>> maMap = new LinkedHashMap<Integer, ArrayList<Float>>();
    private PathEffect dashEffect = new DashPathEffect(new float[]{Tool.dip2px(4.0F), Tool.dip2px(2.0F),
            Tool.dip2px(4.0F), Tool.dip2px(2.0F)}, 1.0F);

    private String crossPriceText;
    private int cursorLabelWidth;
    private float crossBoxX;
    private int crossBoxY;
    private int crossBoxWidth;
    private int labelOffset;
    private int topPadding;
    private float charWidth; // 坐标轴标签所占一个字符的宽度
    private int textSize = 14; // 坐标轴标签的文本大小
    private int textHeight;
    private int smallTextSize = 30;
    private int mainChartHeight;
    private int subChartHeight;
    private int axisTextWidth;
    private int rightPadding;
    private int bottomPadding;

    int labelTextSize = 10;

    public boolean shouldDraw = true;
    private Context context = null;
    private int dataWidth = 80;
    private Stock stock;
    Paint paint = new Paint();
    private boolean enableOverlay = true;
    private boolean fixedMode = false;
    private QuoteKlinePacket klinePacket;
    private Handler dataHandler;
    private int selectedIndicator;
    float scaleFactor;
    List<Integer> fibonacciPeriods;
    private int visibleCount;
    private int topMargin;
    private float barSpacing;
    private float chartMaxValue;
    private float chartMinValue;
    private float chartValueRange;

    ImageButton scrollLeftButton;
    ImageButton scrollRightButton;

    float maxValue = 0.0F;
    float minValue = 0.0F;
    boolean hasMoreHistory = false;
    private int scrollOffset = 0;
    private Bitmap backBitmap;
    private KLineSetDialog klineSetDialog;

    public int decimalDigits = 2;
    private boolean dayMode = true;
    private int scrollPadding = Tool.dip2px(4f);
    private boolean isScrolling = false;
    public Handler innerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the indicator name chosen in the settings dialog; its index is saved
            // under key_kline_type before the redraw.
            if (msg.obj != null) {
                int index = getIndicatorIndex(msg.obj.toString());
                HsConfiguration.getInstance().getRuntimeConfig().setValue("key_kline_type", String.valueOf(index));
                setIndicatorIndexAndRedraw(index);
            }
            invalidate();
        }
    };

    private Handler handler = new Handler();

    float barWidth = 5f;  

    private float anchorX = 0;

    private boolean isLandscape = false; // 是否横屏

    int firstIndicator = 0;
    int secondIndicator = 0;
    int thirdIndicator = 0;

    private boolean canLoadMore = false;

    private boolean historyRequested = false;

    private int gestureMode = 0;
    private PointF firstTouchPoint = new PointF();

    private PointF pinchCenter = new PointF();

    int touchState = 0;
    float startDistance = 0.0F;
    float currentDistance = 0.0F;

    float zoomScale;

    float lastTouchX;

    float lastTouchY;

    float moveStartX = 0.0F;
    float moveStartY = 0.0F;

    public int selectedIndex;

    private boolean isLongPressed;
    float touchOffsetX;
    float touchOffsetY;

    private float cursorPrice = 0.0F;
    private String cursorPriceText = "";
    private float cursorVolume = 0.0F;
    private String cursorVolumeText = "";
    private String cursorTimeText = "";
    private String cursorDateText = "";

    private float lastMoveX;

    private final Object dataLock = new Object();

    Handler longPressHandler = new Handler();
    float downX = 0;
    float downY = 0;
    float lastX = 0;

    Runnable longPressRunnable = new Runnable() {

        @Override
        public void run() {
            // The cursor is only shown when there is data. This matches onLongPress, except that
            // onLongPress does not check for data.
            if (klineItemsCopy.size() != 0) {
                isLongPressed = true; 
                invalidate(); 
                if (cursorListener != null) {
                    cursorListener.onCursorShow(true);
                }
            }
        }
    };

    /**
     * Gesture handling for the kline: scrolls, flings and long presses stop the parent from taking the
     * touch, and taps cycle the indicators.
     */
    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            KlineView.this.getParent().requestDisallowInterceptTouchEvent(true);
            // A zero delay still posts, so the cursor update runs after this callback returns.
            KlineView.this.longPressHandler.postDelayed(KlineView.this.longPressRunnable, 0);
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap while the cursor is shown only hides it, and indicators do not cycle.
            if (KlineView.this.selectedIndex2 != 0) {
                KlineView.this.selectedIndex2 = 0;
                KlineView.this.resetCursor();
            } else {
                KlineView.this.downY = e.getY();
                // Which index is bumped depends on the tap's height. The new value is saved under a
                // separate key for foreign stocks so each market keeps its own choice.
                if (KlineView.this.downY < KlineView.this.mainChartBottom) {
                    KlineView.this.startIndex2 = KlineView.this.startIndex2 + 1;
                    if (KlineView.this.isForeignStock()) {
                        HsConfiguration.getInstance().getRuntimeConfig().setValue("key_kline_foreign_zhibiao_click_1", String.valueOf(KlineView.this.startIndex2));
                    } else {
                        HsConfiguration.getInstance().getRuntimeConfig().setValue("key_kline_zhibiao_click_1", String.valueOf(KlineView.this.startIndex2));
                    }
                } else if (KlineView.this.downY > KlineView.this.subChartBottom) {
                    KlineView.this.indicatorIndex = KlineView.this.indicatorIndex + 1;
                    if (KlineView.this.isForeignStock()) {
                        HsConfiguration.getInstance().getRuntimeConfig().setValue("key_kline_foreign_zhibiao_click_2", String.valueOf(KlineView.this.indicatorIndex));
                    } else {
                        HsConfiguration.getInstance().getRuntimeConfig().setValue("key_kline_zhibiao_click_2", String.valueOf(KlineView.this.indicatorIndex));
                    }
                } else {
                    KlineView.this.indicatorIndex2 = KlineView.this.indicatorIndex2 + 1;
                    if (KlineView.this.isForeignStock()) {
                        HsConfiguration.getInstance().getRuntimeConfig().setValue("key_kline_foreign_zhibiao_click_3", String.valueOf(KlineView.this.indicatorIndex2));
                    } else {
                        HsConfiguration.getInstance().getRuntimeConfig().setValue("key_kline_zhibiao_click_3", String.valueOf(KlineView.this.indicatorIndex2));
                    }
                }
            }
            // Redraws only if at least one overlay flag is non-zero.
            if ((((KlineView.this.maEnabled + KlineView.this.expmaEnabled) + KlineView.this.sarEnabled) + KlineView.this.bollEnabled) + KlineView.this.pubuEnabled + KlineView.this.zscyEnabled != 0) {
                KlineView.this.postRedraw();
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            KlineView.this.getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            KlineView.this.getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
    };

    // 长按的光标
    private boolean longPressTriggered = false;

    private GestureDetector gestureDetector;

    private boolean isAnimating = false;

    private final class CheckForTap implements Runnable {
        @Override
        public void run() {
            canTap = true;
        }
    }

    private float minTouchDistance;

    private float flingVelocity;

    private CheckForTap checkForTap = new CheckForTap();

    private boolean canTap = true;

    private boolean isClickHandled = false;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each tap cycles thirdIndicator 0 → 1 → 2 → 0, but is ignored while an animation
            // runs. A value outside 0 to 2 from config is never changed by a tap.
            if (!isAnimating) {
                if (thirdIndicator == 0) {
                    thirdIndicator = 1;
                } else if (thirdIndicator == 1) {
                    thirdIndicator = 2;
                } else if (thirdIndicator == 2) {
                    thirdIndicator = 0;
                }
                invalidate();
                // 是否处理过点击事件
                isClickHandled = true;
            }
        }
    };

    // 长按光标显示监听器
    private CursorShowListener cursorListener;
    private List<SecuTypeTime> secuTypeTimes = new ArrayList<SecuTypeTime>();
    private Handler callbackHandler;
    private QuoteSimpleXR quoteSimpleXR;
    private QuoteSimpleXRHK quoteSimpleXRHK;
    int startIndex = -1;

    /**
     * Hooks the tap listener (cycles thirdIndicator) and makes the view take focus and key events,
     * so the cursor can also be moved with the keys.
     */
    private void setupView() {
        setOnClickListener(clickListener);
        setFocusable(true);
        setLongClickable(true);
    }

    public KlineView(Context mContext) {
        super(mContext);
        this.context = mContext;
        initDimens();
        loadIndicatorConfig();
    }

    public KlineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initDimens();
        loadIndicatorConfig();
    }

    public void loadIndicatorConfig() {
        // Every key is parsed with Integer.parseInt, so a missing or non-numeric config value
        // throws. This runs from the constructors, so such a value stops the view from being
        // created.
        maEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getConfig("ma"));
        expmaEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getConfig("expma"));
        sarEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getConfig("sar"));
        bollEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getConfig("boll"));
        pubuEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getConfig("pubu"));
        wrEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getConfig("wr"));
        macdEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getConfig("macd"));
        kdjEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getConfig("kdj"));
        rsiEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getConfig("rsi"));
        atrEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getConfig("atr"));
        dmiEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getConfig("dmi"));
        cciEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getConfig("cci"));
        psyEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getConfig("psy"));
        dmaEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getConfig("dma"));
        vrEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getConfig("vr"));
        biasPeriod = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig()
                .getConfig("bias"));
        obvEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getConfig("obv"));
        asiEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getConfig("asi"));
        cjlFlag = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getConfig("cjl"));
        sarEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getConfig("sar"));
        // Foreign stocks read their own three indicator slots and the zscy flags. All other stocks
        // zero the zscy flags and use the standard slot keys.
        if (isForeignStock()) {
            zscyEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig()
                    .getConfig("zscy_k"));
            zscyFlag = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig()
                    .getConfig("zscy_jj"));
            zscyEnabled2 = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig()
                    .getConfig("zscy_zjll"));
            firstIndicator = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig()
                    .getConfig("key_kline_foreign_zhibiao_click_1"));
            secondIndicator = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig()
                    .getConfig("key_kline_foreign_zhibiao_click_2"));
            thirdIndicator = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig()
                    .getConfig("key_kline_foreign_zhibiao_click_3"));
        } else {
            zscyEnabled = 0;
            zscyFlag = 0;
            zscyEnabled2 = 0;
            firstIndicator = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig()
                    .getConfig("key_kline_zhibiao_click_1"));
            secondIndicator = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig()
                    .getConfig("key_kline_zhibiao_click_2"));
            thirdIndicator = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig()
                    .getConfig("key_kline_zhibiao_click_3"));
        }
    }

    /**
     * Appends to the current packet when recieved3538 is true, so a packet must already have been
     * set by an earlier call without that flag. Otherwise klinePacket is still null and addPacket
     * throws. A null pa becomes an empty packet, so both paths always have a non-null argument.
     */
    public void setKlinePacket(QuoteKlinePacket pa, Handler handler, boolean recieved3538) {
        if (pa == null) {
            pa = new QuoteKlinePacket();
        }
        if (recieved3538) {
            // The incoming packet's record count is read before merging, and startIndex records
            // how many new records arrived. For example, a 120-record page appended to 600
            // existing records sets startIndex to 120.
            int startIndex = pa.getCount();
            klinePacket.addPacket(pa);
            this.startIndex = startIndex;
        } else {
            // A fresh packet replaces the old one and resets startIndex to -1, the same value
            // setKlineData uses for "no prepended page".
            startIndex = -1;
            klinePacket = pa;
        }
        dataHandler = handler;
        callbackHandler = handler;
        // Any packet delivery re-enables paging. This differs from setKlineData, which decides
        // paging from the page size.
        canLoadMore = true;
    }

    /**
     * Replaces all bars under dataLock. The list reference is kept as given, and a separate copy
     * is filled, so later changes the caller makes to its list also show up in klineItems. stock
     * must already be bound, because decimalDigits is read from it without a null check.
     */
    public void setKlineData(List<StockKline.Item> klineItems, Handler handler) {
        synchronized (dataLock) {
            if (this.klineItems == null) {
                this.klineItems = new ArrayList<StockKline.Item>();
            }
            // This assignment always overwrites the list created just above. A null argument
            // therefore leaves klineItems null, and the addAll below throws.
            this.klineItems = klineItems;
            if (stock != null) {
                try {
                    // If the amount string does not parse, the exception is swallowed and
                    // amountValue keeps its previous value.
                    amountValue = Long.valueOf(stock.getAmount());
                } catch (Exception e) {

                }
            }
            klineItemsCopy.clear();
            klineItemsCopy.addAll(klineItems);
            // The pubu averages are computed before calculateIndicators and before the MA map
            // refresh, so they use the new copy of the bars.
            loadPubuSettings();
            decimalDigits = H5DataCenter.getInstance().getDecimalDigits(stock.getmCodeInfoNew().getStockTypeCode());
            startIndex = -1;
            dataHandler = handler;
            callbackHandler = handler;
            // A page shorter than MIN_BAR_COUNT (600) means there is no more history to load. For
            // example, 599 bars disables loading more, while 600 or more enables it.
            if (klineItems.size() < MIN_BAR_COUNT) {
                canLoadMore = false;
            } else {
                canLoadMore = true;
            }
            hasLoadedData = canLoadMore;
            loadIndexParams();
        }
        // Runs outside the lock, so a draw can briefly see new bars together with the old MA map.
        refreshPubuSeries();
    }

    public void refreshPubuSeries() {
        maMap = getAllMaSeries();
        indicatorValues2 = maMap;
    }

    /**
     * Each of the six configured periods that passes isValidPeriod gets its multi-average stored
     * under that period. If two settings hold the same period, the later put overwrites the
     * earlier result. Entries for periods that were valid before are never removed here.
     */
    private void loadPubuSettings() {
        int load1 = (HsConfiguration.getInstance().getRuntimeConfig()
                .getConfigInt("kline_set_pubu1"));
        int load2 = (HsConfiguration.getInstance().getRuntimeConfig()
            .getConfigInt("kline_set_pubu2"));
        int load3 = (HsConfiguration.getInstance().getRuntimeConfig()
                .getConfigInt("kline_set_pubu3"));
        int load4 = (HsConfiguration.getInstance().getRuntimeConfig()
                .getConfigInt("kline_set_pubu4"));
        int load5 = (HsConfiguration.getInstance().getRuntimeConfig()
                .getConfigInt("kline_set_pubu5"));
        int load6 = (HsConfiguration.getInstance().getRuntimeConfig()
                .getConfigInt("kline_set_pubu6"));
        if (isPositive(load1)) {
            indicatorValues.put(load1, calcBullBearIndex(load1));
        }
        if (isPositive(load2)) {
            indicatorValues.put(load2, calcBullBearIndex(load2));
        }
        if (isPositive(load3)) {
            indicatorValues.put(load3, calcBullBearIndex(load3));
        }
        if (isPositive(load4)) {
            indicatorValues.put(load4, calcBullBearIndex(load4));
        }
        if (isPositive(load5)) {
            indicatorValues.put(load5, calcBullBearIndex(load5));
        }
        if (isPositive(load6)) {
            indicatorValues.put(load6, calcBullBearIndex(load6));
        }
    }

    /**
     * Inserts an older page of bars at the front of both lists under dataLock. Paging is decided
     * by the size of this page, not the total, using the same rule of 600.
     */
    public void prependKlineData(List<StockKline.Item> klineItems) {
        synchronized (dataLock) {
            if (this.klineItems == null) {
                this.klineItems = new ArrayList<StockKline.Item>();
            }
            int initialSize = this.klineItems.size();
            if (klineItems.size() < MIN_BAR_COUNT) {
                canLoadMore = false;
            } else {
                canLoadMore = true;
            }
            hasLoadedData = canLoadMore;
            // Both lists get the same front insert, which keeps the copy index-aligned with
            // klineItems.
            this.klineItems.addAll(0, klineItems);
            klineItemsCopy.addAll(0, klineItems);
            loadIndexParams();
            refreshPubuSeries();
            loadPubuSettings();
            // startIndex becomes the number of bars inserted, so existing indices shift right by
            // that amount. For example, 600 existing bars plus a 600-bar page gives startIndex
            // 600. An empty page gives 0.
            if (this.klineItems.size() - initialSize > 0) {
                startIndex = this.klineItems.size() - initialSize;
            } else {
                startIndex = 0;
            }
        }
        // The redraw is posted after the lock is released.
        postRedraw();
    }

    @Override
    public void bindStock(Stock inputStock) {
        stock = inputStock;
        // The indicator config is reloaded because isForeignStock depends on the bound stock's
        // type, which changes which config keys are read.
        loadIndicatorConfig();
        clearMismatchedBs();
        // Without new-style code info, no decimal digits or stock data are set up. The stock stays
        // bound, and the indicator config stays reloaded.
        if (stock.getmCodeInfoNew() == null) {
            return;
        }
        loadTradeTimes(stock);
        decimalDigits = H5DataCenter.getInstance().getDecimalDigits(stock.getmCodeInfoNew().getStockTypeCode());
        // The legacy code info is checked separately, and initStockData is only reached when it is
        // present.
        if (inputStock.getCodeInfo() == null) {
            return;
        }
        loadIndexParams();
    }

    @Override
    protected void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        // The orientation comes from the current configuration, not the new size. Only landscape
        // reloads topMargin, and only landscape pushes the new size to the shape drawer.
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true;
            topMargin = context.getResources().getDimensionPixelSize(R.dimen.kline_M5height);
        } else {
            isLandscape = false;
        }
        if (shapeDrawer != null && isLandscape) {
            shapeDrawer.setSize(newWidth, newHeight);
        }
    }


    // ---- members from KlineView.2.java ----
	public boolean leftAligned = true;

	private float subChartX, subChartY;

	int startIndex2 = 0;

	public int selectedIndex2;

	private boolean darkBackground = true;
	float mainChartBottom, subChartBottom;

	private int chartWidth2, chartHeight, indicatorSpacing, volumeHeight, secondaryHeight, timeAxisHeight;

	private boolean drawDisabled = false;
	float maxValue2 = 0, minValue2 = 0;
	private int crossBoxHeight;

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// When disabled, only the base View drawing happens.
		if (drawDisabled) {
			return;
		}
		// Missing data is replaced with empty holders so the drawing code below can dereference
		// them.
		if (klineItems == null) {
			klineItems = new ArrayList<StockKline.Item>();
		}
		if (klinePacket == null) {
			klinePacket = new QuoteKlinePacket();
		}
		int width = getWidth();
		chartWidth2 = width - 40;
		timeAxisHeight = 0;
		paint.setTextSize(textSize);
		paint.setTypeface(REGULAR_TYPEFACE);
		paint.setAntiAlias(true);
		fillBackground(canvas, paint, 0, 0, width, getHeight());

		// the price chart takes 320/566 of the free height, the lower area 120/566
		int contentHeight = getHeight() - topMargin - indicatorSpacing
				- timeAxisHeight;
		// Fixed ratios of the free height. For a contentHeight of 566, the lower area is 120 and
		// the price chart is 320.
		secondaryHeight = contentHeight * 120 / 566;
		volumeHeight = secondaryHeight;
		// Only one lower area is kept. With overlay on, volume keeps the height and the secondary
		// area is 0. With overlay off, it is the reverse.
		if (enableOverlay) {
			secondaryHeight = 0;
		} else {
			volumeHeight = 0;
		}
		chartHeight = contentHeight * 320 / 566;
		mainChartBottom = topMargin + chartHeight;
		// This must run before the crosshair code, because it fixes startIndex and the
		// maxValue2/minValue2 range that the crosshair uses.
		drawIndicators(startIndex2, 0, 0, canvas);
		drawIndicatorExtremes(0, topMargin, canvas);
		subChartBottom = mainChartBottom + volumeHeight;
		drawIndicators2(0, 0, width, canvas);
		if (!enableOverlay) {
			subChartX = 0;
			subChartY = topMargin + chartHeight + indicatorSpacing
					+ volumeHeight + timeAxisHeight;
		}
		drawIndicators(0, topMargin + chartHeight + indicatorSpacing
				+ volumeHeight + timeAxisHeight, width, volumeHeight, canvas,
				paint);
		drawTimeLabels(0, textHeight + chartHeight + volumeHeight, width,
				timeAxisHeight, canvas, paint);

		// selectedIndex2 is 1-based within the visible window starting at startIndex. 0 means
		// nothing is selected.
		if (selectedIndex2 > 0) {
			if (darkBackground) {
				paint.setColor(-15394780);
			} else {
				paint.setColor(-1);
			}
			// Each bar takes barWidth plus 1 px, and selectedIndex2 counts from 1, so the
			// crosshair sits at the centre of that slot. With barWidth 5 and selectedIndex2 3 this
			// gives 2*6 + 3 = 15.
			float crossX = (int) ((selectedIndex2 - 1) * (barWidth + 1.0F) + (barWidth + 1.0F) / 2.0F);
			anchorX = crossX;
			paint.setStrokeWidth(1.0F);
			canvas.drawLine(crossX, topMargin + 1, crossX, getHeight(), paint);
			float closePrice = (float) klineItems.get(
					startIndex + selectedIndex2 - 1).getClosePrice();
			// Maps the close price linearly so that maxValue2 lands at topMargin and minValue2 at
			// topMargin + chartHeight. With topMargin 20, chartHeight 300, max 12, min 10 and
			// close 11 this gives 20 + 150 = 170. It relies on maxValue2 and minValue2 set by
			// drawIndicators earlier in this pass.
			int crossY = (int) (topMargin + chartHeight
					* (maxValue2 - closePrice) / (maxValue2 - minValue2));
			canvas.drawLine(1, crossY, width - 2, crossY, paint);
			backBitmap = getGrayPointBitmap();
			crossBoxX = anchorX - backBitmap.getWidth() / 2.0F;
			crossBoxY = crossY - backBitmap.getHeight() / 2;
			crossBoxWidth = backBitmap.getWidth();
			crossBoxHeight = backBitmap.getHeight();
			canvas.drawBitmap(backBitmap, anchorX - backBitmap.getWidth()
					/ 2.0F, crossY - backBitmap.getHeight() / 2.0F, paint);
			if (crossY < topMargin) {
				int clampedY = topMargin;
			}
			crossPriceText = QuoteSimpleInitPacket.getPriceFormat(
					stock.getCodeInfo()).format(closePrice);
		}
		// Cross info needs both a selection and at least one loaded item.
		if (selectedIndex2 != 0 && klineItems.size() > 0) {
			drawCrossInfo(canvas, selectedIndex2);
		}
		// Shapes are drawn only in landscape shape mode and are clipped to the price chart. When
		// the chart is not left aligned, the clip is inset by scrollOffset.
		if (paintType == PaintType.SHAPE && shapeDrawer != null && isLandscape) {
			float left = 0;
			float top = topMargin;
			float right = width;
			float height = chartHeight;
			if (!leftAligned) {
				float offset = scrollOffset;
				left += offset;
				right -= offset;
			}
			canvas.save();
			canvas.clipRect(left, top, right + left, height + top);
			shapeDrawer.draw(canvas);
			canvas.restore();
		}
	}

	public void setKlineType(short klineType) {
		// The value is stored in a static field, so it changes the period for every KlineView
		// instance.
		DEFAULT_SUB_INDEX = klineType;
	}

	private float getKlineValue(int selectedIndex2) {

		// Special codes at periods 16, 128 and 144 read the alternate price instead of the close.
		if (Tool.isSpecialKlineCode(stock.getCodeInfo())
				&& (DEFAULT_SUB_INDEX == 16
						|| DEFAULT_SUB_INDEX == 128 || DEFAULT_SUB_INDEX == 144)) {
			return klinePacket.getAlternatePrice(selectedIndex2);
		} else {
			return klinePacket.getClosePrice(selectedIndex2);

		}
	}

	/**
	 * Returns 0 for positions outside klineItems.
	 */
	public double getChangePercent(int position) {
		double result = 0D;
		if (position >= 0 && position < klineItems.size()) {
			if (position > 0
					&& !(klineItems.get(position - 1).getClosePrice() <= 0)) {
				// Computes the change against the previous close in hundredths of a percent, then
				// divides by 100 to get percent. A previous close of 10 and a close of 10.5 give
				// 500, then 5.0. A previous close of 0 or below leaves the result at 0.
				result = 10000.0
						* klineItems.get(position).getClosePrice()
						/ klineItems.get(position - 1).getClosePrice()
						- 10000.0;
			} else if (position == 0) {
				// The first item has no previous close, so its own open price is used as the base.
				result = 10000.0
						* klineItems.get(position).getClosePrice()
						/ klineItems.get(position).getOpenPrice()
						- 10000.0;
			}
			result /= 100;
		}
		return result;
	}

	public void drawIndicators(int i, int startX, int startY, Canvas canvas) {
		int count = maEnabled + expmaEnabled + sarEnabled + bollEnabled
				+ pubuEnabled + zscyEnabled;
		List<String> slist = new ArrayList<String>();

		if (zscyEnabled == 1) {
			slist.add("ZSCY_K");
		}

		if (maEnabled == 1) {
			slist.add("MA");
		}
		if (expmaEnabled == 1) {
			slist.add("EXPMA");
		}
		if (sarEnabled == 1) {
			slist.add("SAR");
		}
		if (bollEnabled == 1) {
			slist.add("BOLL");
		}
		if (pubuEnabled == 1) {
			slist.add("PUBU");
		}

		// Number of bars that fit in the width. With chartWidth2 400 and barWidth 5 this is 400 /
		// 6 = 66.
		visibleCount = (int) (chartWidth2 / (barWidth + 1));
		// -1 means no position has been chosen yet. In that case the newest visibleCount items are
		// shown, or everything from 0 when there are fewer.
		if (-1 == startIndex) {
			if ((klineItems.size() - visibleCount) > 0) {
				startIndex = klineItems.size() - visibleCount;
			} else {
				startIndex = 0;
			}
		}

		maxValue2 = calcMaxPrice();
		minValue2 = calcMinPrice();
		if (count > 0) {
			// Indicator flags are summed into count, so they are expected to be 0 or 1. slist is
			// built in the fixed order ZSCY_K, MA, EXPMA, SAR, BOLL, PUBU. Style i % count selects
			// slist entry n, so a case only tests names that can sit at that position.
			switch (i % count) {
			case CHART_STYLE_0:
				if ("MA".equals(slist.get(0))) {
					currentIndicator = "MA";
					drawMaIndicators(startX, startY
							+ (topMargin - textHeight * 2) / 2, chartWidth2,
							textHeight * 2, canvas, paint);

				}
				if ("EXPMA".equals(slist.get(0))) {
					currentIndicator = "EXPMA";
					drawEmaIndicator(startX, startY
							+ (topMargin - textHeight * 2) / 2, chartWidth2,
							chartHeight, canvas, paint);

				}
				if ("SAR".equals(slist.get(0))) {

					currentIndicator = "SAR";
					drawSarIndicator(startX, startY + topMargin, chartWidth2,
							chartHeight, canvas, paint);

				}

				if ("BOLL".equals(slist.get(0))) {

					currentIndicator = "BOLL";
					drawBoll(startX, startY + topMargin, chartWidth2,
							chartHeight, canvas, paint);

				}

				if ("PUBU".equals(slist.get(0))) {

					currentIndicator = "PUBU";
					drawPubu(startX, startY
							+ (topMargin - textHeight * 2)
							/ 2, chartWidth2, chartHeight, canvas, paint);
				}

				if ("ZSCY_K".equals(slist.get(0))) {

					currentIndicator = "ZSCY_K";

				}
				break;

			case 1:

				if ("MA".equals(slist.get(1))) {

					currentIndicator = "MA";
					drawMaIndicators(startX, startY
							+ (topMargin - textHeight * 2) / 2, chartWidth2,
							textHeight * 2, canvas, paint);

				}

				if ("EXPMA".equals(slist.get(1))) {

					currentIndicator = "EXPMA";
					drawEmaIndicator(startX, startY
							+ (topMargin - textHeight * 2) / 2, chartWidth2,
							chartHeight, canvas, paint);

				}
				if ("SAR".equals(slist.get(1))) {

					currentIndicator = "SAR";
					drawSarIndicator(startX, startY + topMargin, chartWidth2,
							chartHeight, canvas, paint);

				}

				if ("BOLL".equals(slist.get(1))) {

					drawBoll(startX, startY + topMargin, chartWidth2,
							chartHeight, canvas, paint);

				}

				if ("PUBU".equals(slist.get(1))) {

					currentIndicator = "PUBU";
					drawPubu(startX, startY
							+ (topMargin - textHeight * 2) / 2, chartWidth2,
							chartHeight, canvas, paint);
				}

				break;
			case 2:

				if ("EXPMA".equals(slist.get(2))) {
					
					currentIndicator = "EXPMA";
					drawEmaIndicator(startX, startY
							+ (topMargin - textHeight * 2) / 2, chartWidth2,
							chartHeight, canvas, paint);
					
				}
				if ("SAR".equals(slist.get(2))) {
					
					currentIndicator = "SAR";
					drawSarIndicator(startX, startY + topMargin, chartWidth2,
							chartHeight, canvas, paint);
					
				}
				
				if ("BOLL".equals(slist.get(2))) {
					
					currentIndicator = "BOLL";
					drawBoll(startX, startY + topMargin, chartWidth2,
							chartHeight, canvas, paint);
					
				}
				
				if ("PUBU".equals(slist.get(2))) {
					
					currentIndicator = "PUBU";
					drawPubu(startX, startY
							+ (topMargin - textHeight * 2) / 2, chartWidth2,
							chartHeight, canvas, paint);
				}
				
				break;
			case 3:
				
				if ("SAR".equals(slist.get(3))) {
					
					currentIndicator = "SAR";
					drawSarIndicator(startX, startY + topMargin, chartWidth2,
							chartHeight, canvas, paint);
					
				}
				
				if ("BOLL".equals(slist.get(3))) {
					
					currentIndicator = "BOLL";
					drawBoll(startX, startY + topMargin, chartWidth2,
							chartHeight, canvas, paint);
					
				}
				
				if ("PUBU".equals(slist.get(3))) {
					
					currentIndicator = "PUBU";
					drawPubu(startX, startY
							+ (topMargin - textHeight * 2) / 2, chartWidth2,
							chartHeight, canvas, paint);
				}
				
				break;
			case 4:
				
				if ("BOLL".equals(slist.get(4))) {
					
					currentIndicator = "BOLL";
					drawBoll(startX, startY + topMargin, chartWidth2,
							chartHeight, canvas, paint);
					
				}
				
				if ("PUBU".equals(slist.get(4))) {
					
					currentIndicator = "PUBU";
					drawPubu(startX, startY
							+ (topMargin - textHeight * 2) / 2, chartWidth2,
							chartHeight, canvas, paint);
				}
				
				break;
			case 5:
				
				if ("PUBU".equals(slist.get(5))) {
					
					currentIndicator = "PUBU";
					drawPubu(startX, startY
							+ (topMargin - textHeight * 2) / 2, chartWidth2,
							chartHeight, canvas, paint);
				}
				
				break;

			default:
				break;
			}
		}
		// The ZSCY_K range is updated before the candles are drawn so they are scaled to it. Its
		// overlay is drawn after them so it stays on top.
		if("ZSCY_K".equals(currentIndicator)){
			updateValueRange();
		}
		drawPriceChart(startX, startY + topMargin, chartWidth2, chartHeight,
				canvas, paint, count > 0 ? i % count : -1, slist);
		
		if("ZSCY_K".equals(currentIndicator)){
			drawZscyIndicator2(startX, startY + (topMargin - textHeight * 2)
					/ 2, chartWidth2, chartHeight, canvas, paint);
		}
	}

	private void drawCrossInfo(Canvas canvas, int i) {

		// Nothing is drawn and no message is sent unless a handler is set. The message carries
		// ID_9997.
		if (null != callbackHandler) {

			Message message = new Message();
			for (int index = startIndex + i - 1; index >= klineItems.size(); index--)
				;

			int hi = textHeight * 2 + 5;
			int y1 = topMargin + 1;
			int y2 = hi * 16 + 4;

			// the info box is placed on the side away from the touch point
			int x1 = 3;

			// Box width is dataWidth plus room for seven characters.
			int x2 = (int) (dataWidth + charWidth * 7);

			// The box goes on the side away from the touch point. A touch near the left edge moves
			// it to the right, and a touch near the right edge keeps it on the left.
			if(lastX < (dataWidth + charWidth * 7)){
				x1 = (int) (chartWidth2 - (dataWidth + charWidth * 7) - 3);
				x2 = chartWidth2;
			} else if(lastX > (chartWidth2 - (dataWidth + charWidth * 7))){
				x2 = (int) (dataWidth + charWidth * 7);
				x1 = 3;
			}

			paint.setColor(ColorUtils.getCrossInfoBackgroundColor());
			paint.setStyle(Paint.Style.FILL);
			canvas.drawRect(x1, y1, x2, y2 + 3, paint);

			if (darkBackground) {
				paint.setColor(-15394780);
			} else {
				paint.setColor(-1);
			}
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(2);
			canvas.drawRect(x1, topMargin, x2, y2 + 4, paint);

			paint.setStrokeWidth(1);

			paint.setStyle(Paint.Style.FILL);

			float klineValueTemp;

			// Reference price for colouring high, low and close and for the change value. The
			// first item uses its own open price, and any later item uses the previous bar's
			// close.
			if ((startIndex + i - 1) == 0) {
				klineValueTemp = (float) klineItems.get(startIndex + i - 1)
						.getOpenPrice();
			} else {
				klineValueTemp = (float) klineItems.get(startIndex + i - 2)
						.getClosePrice();
			}
			message.what = ID_9997;
			
			long klineTime = klineItems.get(startIndex + i - 1).getTime();
			String klineTimeStr;
			// A time of 0 marks a bar that carries only a date. Otherwise the time is zero-padded
			// to four digits and appended to the date, so 930 becomes "0930".
			if (klineTime == 0) {
				klineTimeStr = klineItems.get(startIndex + i - 1).getDate() + "";
				klineTimeStr = formatDateString(klineTimeStr);
			} else if (klineTime < 1000) {
				if (klineTime < 100) {
					if (klineTime < 10) {
						klineTimeStr = klineItems.get(startIndex + i - 1)
								.getDate()
								+ "000" + klineTime;
						klineTimeStr = formatDateString(klineTimeStr);
					} else {
						klineTimeStr = klineItems.get(startIndex + i - 1)
								.getDate()
								+ "00" + klineTime;
						klineTimeStr = formatDateString(klineTimeStr);
					}
				} else {
					klineTimeStr = klineItems.get(startIndex + i - 1).getDate()
							+ "0" + klineTime;
					klineTimeStr = formatDateString(klineTimeStr);
				}
			} else {
				klineTimeStr = klineItems.get(startIndex + i - 1).getDate()
						+ "" + klineTime;
				klineTimeStr = formatDateString(klineTimeStr);
			}

			paint.setTextAlign(Paint.Align.LEFT);

			paint.setColor(-16378);
			paint.setTextSize(labelTextSize);

			canvas.drawText(crossPriceText, x1 + 10, topMargin
					+ textHeight * 2 + 6, paint);

			paint.measureText(klineTimeStr);

			int yy2 = topMargin + textHeight * 2 + 6 + hi;

			// Date plus time is longer than 8 characters, so a smaller font keeps it inside the
			// box.
			if (klineTimeStr.length() > 8) {

				paint.setTextSize(getResources().getDimensionPixelSize(
						R.dimen.font_smallest));
			}
			canvas.drawText(klineTimeStr, x1 + 10,
					yy2, paint);

			paint.setTextSize(labelTextSize);
			double v;

			v = klineItems.get(startIndex + i - 1).getOpenPrice();

			// When the open price is zero, the previous bar's close is shown instead. This reads
			// index - 1, so that bar must exist.
			if (Tool.isZero(v) && startIndex + i - 1 > 0) {
				v = klineItems.get(startIndex + i - 2).getClosePrice();
			}

			paint.setTextAlign(Paint.Align.LEFT);
			if (darkBackground) {
				paint.setColor(-15394780);
			} else {
				paint.setColor(-1);
			}
			canvas.drawText(COLUMN_LABELS[1], x1 + 10,
					yy2 + hi, paint);

			String string = QuoteSimpleInitPacket.getPriceFormat(stock.getCodeInfo())
					.format(v);

			paint.setColor(ColorUtils.getCompareColor(v,
					(float) klineItems.get(startIndex + i - 1)
							.getClosePrice()));

			canvas.drawText(string, x2 - paint.measureText(string) - 3, yy2
					+ hi * 2, paint);

			double highPrice = klineItems.get(startIndex + i - 1)
					.getHighPrice();

			double lowPrice = klineItems.get(startIndex + i - 1)
					.getLowPrice();
			// A zero high or low falls back to the displayed open so the colours compare real
			// prices.
			if (Tool.isZero(lowPrice)) {
				lowPrice = v;
			}

			if (Tool.isZero(highPrice)) {
				highPrice = v;
			}

			paint.setTextAlign(Paint.Align.LEFT);
			if (darkBackground) {
				paint.setColor(-15394780);
			} else {
				paint.setColor(-1);
			}
			canvas.drawText(COLUMN_LABELS[2], x1 + 10,
					yy2 + hi * 3, paint);

			String string2 = QuoteSimpleInitPacket.getPriceFormat(stock.getCodeInfo())
					.format(highPrice);

			float xPosition = paint.measureText(string2);
			paint.setColor(ColorUtils.getCompareColor(highPrice, klineValueTemp));
			canvas.drawText(string2, x2 - xPosition - 3, yy2
					+ hi * 4, paint);
			paint.setTextAlign(Paint.Align.LEFT);

			paint.setColor(ColorUtils.getLabelTextColor());

			canvas.drawText(COLUMN_LABELS[3], x1 + 10,
					yy2 + hi * 5, paint);

			String string3 = QuoteSimpleInitPacket.getPriceFormat(stock.getCodeInfo())
					.format(lowPrice);

			float txw3 = paint.measureText(string3);
			paint.setColor(ColorUtils.getCompareColor(lowPrice, klineValueTemp));
			canvas.drawText(string3, x2 - txw3 - 3, yy2
					+ hi * 6, paint);

			paint.setTextAlign(Paint.Align.LEFT);

			if (darkBackground) {
				paint.setColor(-15394780);
			} else {
				paint.setColor(-1);
			}
			canvas.drawText(COLUMN_LABELS[4], x1 + 10,
					yy2 + hi * 7, paint);

			float closeValue = (float) klineItems.get(startIndex + i - 1)
					.getClosePrice();

			String string4 = QuoteSimpleInitPacket.getPriceFormat(stock.getCodeInfo())
					.format(closeValue);
			paint.setColor(ColorUtils.getCompareColor(closeValue, klineValueTemp));

			canvas.drawText(string4, x2 - paint.measureText(string4) - 3, yy2
					+ hi * 8, paint);

			String strUpward;
			strUpward = QuoteSimpleInitPacket.getPriceFormat(stock.getCodeInfo())
					.format(closeValue - klineValueTemp);

			canvas.drawText(strUpward, x2 - paint.measureText(strUpward) - 3, yy2
					+ hi * 9, paint);

			double percent = getChangePercent(startIndex + i - 1);

			StringBuilder sb = new StringBuilder();
			if (percent > 0) {
				sb.append("+");
			}
			sb.append(QuoteSimpleInitPacket.percentFormat.format(percent)).append("%");

			float txw6 = paint.measureText(sb.toString());

			paint.setColor(ColorUtils.getCompareColor(closeValue, klineValueTemp));
			canvas.drawText(sb.toString(), x2 - txw6 - 3, yy2
					+ hi * 10, paint);

			paint.setTextAlign(Paint.Align.LEFT);

			if (darkBackground) {
				paint.setColor(-15394780);
			} else {
				paint.setColor(-1);
			}
			canvas.drawText(COLUMN_LABELS[6], x1 + 10,
					yy2 + hi * 11, paint);

			String strVolume = klineItems.get(startIndex + i - 1).getVolume()
					+ "";
			float txw7 = paint.measureText(strVolume);
			if (darkBackground) {
				paint.setColor(-15394780);
			} else {
				paint.setColor(-1);
			}
			canvas.drawText(strVolume, x2 - txw7 - 3, yy2 + hi * 12, paint);

			if (null != callbackHandler) {
				callbackHandler.sendMessage(message);
			}
		}
	}

	/**
	 * Formats an HHMM integer. 930 gives "09:30" and 5 gives "00:05". 0 or more than four digits
	 * gives "".
	 */
	private String formatTime(long klineTime) {

		String timeStr = klineTime + "";

		if (klineTime == 0) {
			return "";
		} else if (timeStr.length() == 1) {
			return "00:0" + timeStr;
		} else if (timeStr.length() == 2) {
			return "00:" + timeStr.substring(0, 2);
		} else if (timeStr.length() == 3) {
			return "0" + timeStr.substring(0, 1) + ":"
					+ timeStr.substring(1, 3);
		} else if (timeStr.length() == 4) {
			return timeStr.substring(0, 2) + ":" + timeStr.substring(2, 4);

		} else {
			return "";
		}

	}

    // ---- members from KlineView.3.java ----

    /**
     * 指标数据
     */
    private LinkedHashMap<Integer, ArrayList<Float>> indicatorValues2 = new LinkedHashMap<>();


    //----------------------------方法--------------------------------------

    /**
     * 绘制MA指标的数值和均线
     */
    private void drawMaIndicators(int left, int top, int width, int height, Canvas canvas, Paint paint) {
        RuntimeConfig config = HsConfiguration.getInstance().getRuntimeConfig();
        int ma1 = config.getInt("kline_set_ma1");
        int ma2 = config.getInt("kline_set_ma2");
        int ma3 = config.getInt("kline_set_ma3");
        int ma4 = config.getInt("kline_set_ma4");
        int ma5 = config.getInt("kline_set_ma5");
        int ma6 = config.getInt("kline_set_ma6");
        int ma7 = config.getInt("kline_set_ma7");
        int ma8 = config.getInt("kline_set_ma8");
        //使用局部变量保存一下价格数据
        ArrayList<Float> values1 = new ArrayList<>();
        ArrayList<Float> values2 = new ArrayList<>();
        ArrayList<Float> values3 = new ArrayList<>();
        ArrayList<Float> values4 = new ArrayList<>();
        ArrayList<Float> values5 = new ArrayList<>();
        ArrayList<Float> values6 = new ArrayList<>();
        ArrayList<Float> values7 = new ArrayList<>();
        ArrayList<Float> values8 = new ArrayList<>();

        float textMaxWidth = 0f;
        paint.setColor(ColorUtils.getLineColor(0));
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);

        // When not left aligned, both the labels and the lines shift right by the scroll offset.
        if (!leftAligned) {
            left = left + scrollOffset;
        }

        float value1;
        float value2;
        float value3;
        float value4;
        float value5;
        float value6;
        float value7;
        float value8;
        if (klineItems != null && klineItems.size() > 0) {
            int index = getLastIndex();

            // The vertical range grows to cover the MA values in the visible window. maxValue2 and
            // minValue2 are fields and are only widened here, so the range from earlier steps is
            // kept.
            float maMaxValue = getMaxValue(ma1, startIndex, visibleCount + startIndex);
            if (maxValue2 < maMaxValue) maxValue2 = maMaxValue;
            float maMinValue = minIndicatorValue(ma1, startIndex, visibleCount + startIndex);
            if (minValue2 > maMinValue) minValue2 = maMinValue;

            maMaxValue = getMaxValue(ma2, startIndex, visibleCount + startIndex);
            if (maxValue2 < maMaxValue) maxValue2 = maMaxValue;
            maMinValue = minIndicatorValue(ma2, startIndex, visibleCount + startIndex);
            if (minValue2 > maMinValue) minValue2 = maMinValue;

            maMaxValue = getMaxValue(ma3, startIndex, visibleCount + startIndex);
            if (maxValue2 < maMaxValue) maxValue2 = maMaxValue;
            maMinValue = minIndicatorValue(ma3, startIndex, visibleCount + startIndex);
            if (minValue2 > maMinValue) minValue2 = maMinValue;

            // Any MA period that is not a key of indicatorValues2 ends the method before any text
            // or line is drawn, including periods set to zero.
            if (indicatorValues2 == null) return;
            if (!indicatorValues2.containsKey(ma1)) return;
            values1 = indicatorValues2.get(ma1);
            // Clamps the index to the last available value of the series; the extra index > 0 test
            // applies only to ma1, so an empty ma1 list at index 0 still reaches get and throws.
            if (index >= values1.size() && index > 0) {
                index = values1.size() - 1;
            }

            value1 = values1 != null ? values1.get(index) : 0;

            if (!indicatorValues2.containsKey(ma2)) return;
            values2 = indicatorValues2.get(ma2);
            if (index >= values2.size()) {
                index = values2.size() - 1;
            }
            value2 = values2 != null ? values2.get(index) : 0;

            if (!indicatorValues2.containsKey(ma3)) return;
            values3 = indicatorValues2.get(ma3);
            if (index >= values3.size()) {
                index = values3.size() - 1;
            }
            value3 = values3 != null ? values3.get(index) : 0;

            if (!indicatorValues2.containsKey(ma4)) return;
            values4 = indicatorValues2.get(ma4);
            if (index >= values4.size()) {
                index = values4.size() - 1;
            }
            // Periods 4 to 8 count toward the range and show a value only when they are positive;
            // a zero period reports 0.
            if (ma4 > 0 && values4 != null) {
                value4 = values4.get(index);
                maMaxValue = getMaxValue(ma4, startIndex, visibleCount + startIndex);
                maMinValue = minIndicatorValue(ma4, startIndex, visibleCount + startIndex);
                if (maxValue2 < maMaxValue) maxValue2 = maMaxValue;
                if (minValue2 > maMinValue) minValue2 = maMinValue;
            } else {
                value4 = 0;
            }


            if (!indicatorValues2.containsKey(ma5)) return;
            values5 = indicatorValues2.get(ma5);
            if (index >= values5.size()) {
                index = values5.size() - 1;
            }
            if (ma5 > 0 && values5 != null) {
                value5 = values5.get(index);
                maMaxValue = getMaxValue(ma5, startIndex, visibleCount + startIndex);
                maMinValue = minIndicatorValue(ma5, startIndex, visibleCount + startIndex);
                if (maxValue2 < maMaxValue) maxValue2 = maMaxValue;
                if (minValue2 > maMinValue) minValue2 = maMinValue;
            } else {
                value5 = 0;
            }


            if (!indicatorValues2.containsKey(ma6)) return;
            values6 = indicatorValues2.get(ma6);
            if (index >= values6.size()) {
                index = values6.size() - 1;
            }
            if (ma6 > 0 && values6 != null) {
                value6 = values6.get(index);
                maMaxValue = getMaxValue(ma6, startIndex, visibleCount + startIndex);
                maMinValue = minIndicatorValue(ma6, startIndex, visibleCount + startIndex);
                if (maxValue2 < maMaxValue) maxValue2 = maMaxValue;
                if (minValue2 > maMinValue) minValue2 = maMinValue;
            } else {
                value6 = 0;
            }

            if (!indicatorValues2.containsKey(ma7)) return;
            values7 = indicatorValues2.get(ma7);
            if (index >= values7.size()) {
                index = values7.size() - 1;
            }
            if (ma7 > 0 && values7 != null) {
                value7 = values7.get(index);
                maMaxValue = getMaxValue(ma7, startIndex, visibleCount + startIndex);
                maMinValue = minIndicatorValue(ma7, startIndex, visibleCount + startIndex);
                if (maxValue2 < maMaxValue) maxValue2 = maMaxValue;
                if (minValue2 > maMinValue) minValue2 = maMinValue;
            } else {
                value7 = 0;
            }

            if (!indicatorValues2.containsKey(ma8)) return;
            values8 = indicatorValues2.get(ma8);
            if (index >= values8.size()) {
                index = values8.size() - 1;
            }
            if (ma8 > 0 && values8 != null) {
                value8 = values8.get(index);
                maMaxValue = getMaxValue(ma8, startIndex, visibleCount + startIndex);
                maMinValue = minIndicatorValue(ma8, startIndex, visibleCount + startIndex);
                if (maxValue2 < maMaxValue) maxValue2 = maMaxValue;
                if (minValue2 > maMinValue) minValue2 = maMinValue;
            } else {
                value8 = 0;
            }

        } else {
            value1 = 0;
            value2 = 0;
            value3 = 0;
            value4 = 0;
            value5 = 0;
            value6 = 0;
            value7 = 0;
            value8 = 0;
        }

        // The range must be final before any y coordinate below is computed from maxValue2 and
        // minValue2.
        expandValueRange();

        //top的偏移
        top = addPadding(top + (height / 2));

        int sub = subtractPadding(chartHeight);
        DecimalFormat format = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo());
        // With every period zero a single placeholder label is drawn and no lines at all.
        if (ma1 == 0 && ma2 == 0 && ma3 == 0 && ma3 == 0 && ma4 == 0 && ma5 == 0 && ma6 == 0 && ma7 == 0 && ma8 == 0) {
            paint.setColor(ColorUtils.getLineColor(0));
            canvas.drawText("MA(0,0,0,0,0,0,0,0)", left, top, paint);
            return;
        }
        boolean isLine2 = false;
        //改变画笔颜色，绘制MA1的Value
        if (ma1 > 0) {
            paint.setColor(ColorUtils.getLineColor(0));
            String value1Str = Tool.formatNumber(format, value1);
            // 12 pixels of gap follow each label; textMaxWidth accumulates label widths on the
            // current text row.
            float textWidth = paint.measureText("MA" + ma1 + "  " + value1Str) + 12;
            canvas.drawText("MA" + ma1 + "  " + value1Str, left, top, paint);
            textMaxWidth += textWidth;
        }


        //改变画笔颜色，绘制MA2的Value
        if (ma2 > 0) {
            paint.setColor(ColorUtils.getLineColor(1));
            String value2Str = Tool.formatNumber(format, value2);
            float textWidth = paint.measureText("MA" + ma2 + "  " + value2Str) + 12;
            float tempLeftX = left;
            tempLeftX = tempLeftX + textMaxWidth;
            // A label that would pass the right edge wraps to a second row one font height lower,
            // and the row width restarts from this label. MA2 and MA3 test against the width
            // argument, while MA4 and later test against getWidth().
            if (tempLeftX + textWidth > width) {
                canvas.drawText("MA" + ma2 + "  " + value2Str, left, top + Tool.getFontHeight(paint), paint);
                textMaxWidth = textWidth;
                isLine2 = true;
            } else {
                canvas.drawText("MA" + ma2 + "  " + value2Str, tempLeftX, top, paint);
                textMaxWidth += textWidth;
            }
        }

        //绘制MA3的Value
        if (ma3 > 0) {
            paint.setColor(ColorUtils.getLineColor(2));
            String value3Str = Tool.formatNumber(format, value3);
            float textWidth = paint.measureText("MA" + ma3 + "  " + value3Str) + 12;


            float tempLeftX = left;
            if (ma1 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma2 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            }

            if (tempLeftX + textWidth > width) {
                canvas.drawText("MA" + ma3 + "  " + value3Str, left, top + Tool.getFontHeight(paint), paint);
                textMaxWidth = textWidth;
                isLine2 = true;
            } else {

                // Once any label has wrapped, the following labels that fit stay on the second
                // row.
                if (!isLine2) {
                    canvas.drawText("MA" + ma3 + "  " + value3Str, tempLeftX, top, paint);
                } else {
                    canvas.drawText("MA" + ma3 + "  " + value3Str, tempLeftX, top + Tool.getFontHeight(paint), paint);
                }
                textMaxWidth += textWidth;

            }
        }

        //绘制MA4的Value
        if (ma4 > 0) {
            paint.setColor(ColorUtils.getLineColor(3));
            String value3Str = Tool.formatNumber(format, value4);
            float textWidth = paint.measureText("MA" + ma4 + "  " + value3Str) + 12;


            float tempLeftX = left;
            if (ma1 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma2 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma3 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            }

            if (tempLeftX + textWidth > getWidth()) {
                canvas.drawText("MA" + ma4 + "  " + value3Str, left, top + Tool.getFontHeight(paint), paint);
                textMaxWidth = textWidth;
                isLine2 = true;
            } else {

                if (!isLine2) {
                    canvas.drawText("MA" + ma4 + "  " + value3Str, tempLeftX, top, paint);
                } else {
                    canvas.drawText("MA" + ma4 + "  " + value3Str, tempLeftX, top + Tool.getFontHeight(paint), paint);
                }
                textMaxWidth += textWidth;

            }
        }

        //绘制MA5的Value
        if (ma5 > 0) {
            paint.setColor(ColorUtils.getLineColor(4));
            String value3Str = Tool.formatNumber(format, value5);
            float textWidth = paint.measureText("MA" + ma5 + "  " + value3Str) + 12;


            float tempLeftX = left;
            if (ma1 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma2 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma3 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma4 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            }

            if (tempLeftX + textWidth > getWidth()) {
                canvas.drawText("MA" + ma5 + "  " + value3Str, left, top + Tool.getFontHeight(paint), paint);
                textMaxWidth = textWidth;
                isLine2 = true;
            } else {

                if (!isLine2) {
                    canvas.drawText("MA" + ma5 + "  " + value3Str, tempLeftX, top, paint);
                } else {
                    canvas.drawText("MA" + ma5 + "  " + value3Str, tempLeftX, top + Tool.getFontHeight(paint), paint);
                }
                textMaxWidth += textWidth;

            }
        }

        //绘制MA6的Value
        if (ma6 > 0) {
            paint.setColor(ColorUtils.getLineColor(5));
            String value3Str = Tool.formatNumber(format, value6);
            float textWidth = paint.measureText("MA" + ma6 + "  " + value3Str) + 12;


            float tempLeftX = left;
            if (ma1 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma2 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma3 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma4 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma5 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            }

            if (tempLeftX + textWidth > getWidth()) {
                canvas.drawText("MA" + ma6 + "  " + value3Str, left, top + Tool.getFontHeight(paint), paint);
                textMaxWidth = textWidth;
                isLine2 = true;
            } else {

                if (!isLine2) {
                    canvas.drawText("MA" + ma6 + "  " + value3Str, tempLeftX, top, paint);
                } else {
                    canvas.drawText("MA" + ma6 + "  " + value3Str, tempLeftX, top + Tool.getFontHeight(paint), paint);
                }
                textMaxWidth += textWidth;

            }
        }

        //绘制MA7的Value
        if (ma7 > 0) {
            paint.setColor(ColorUtils.getLineColor(6));
            String value3Str = Tool.formatNumber(format, value7);
            float textWidth = paint.measureText("MA" + ma7 + "  " + value3Str) + 12;


            float tempLeftX = left;
            if (ma1 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma2 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma3 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma4 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma5 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma6 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            }

            if (tempLeftX + textWidth > getWidth()) {
                canvas.drawText("MA" + ma7 + "  " + value3Str, left, top + Tool.getFontHeight(paint), paint);
                textMaxWidth = textWidth;
                isLine2 = true;
            } else {

                if (!isLine2) {
                    canvas.drawText("MA" + ma7 + "  " + value3Str, tempLeftX, top, paint);
                } else {
                    canvas.drawText("MA" + ma7 + "  " + value3Str, tempLeftX, top + Tool.getFontHeight(paint), paint);
                }
                textMaxWidth += textWidth;

            }
        }

        //绘制MA8的Value
        if (ma8 > 0) {
            paint.setColor(ColorUtils.getLineColor(7));
            String value3Str = Tool.formatNumber(format, value8);
            float textWidth = paint.measureText("MA" + ma8 + "  " + value3Str) + 12;


            float tempLeftX = left;
            if (ma1 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma2 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma3 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma4 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma5 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma6 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            } else if (ma7 > 0) {
                tempLeftX = tempLeftX + textMaxWidth;
            }

            // The last label does not update textMaxWidth or isLine2, since nothing is laid out
            // after it.
            if (tempLeftX + textWidth > getWidth()) {
                canvas.drawText("MA" + ma8 + "  " + value3Str, left, top + Tool.getFontHeight(paint), paint);
            } else {

                if (!isLine2) {
                    canvas.drawText("MA" + ma8 + "  " + value3Str, tempLeftX, top, paint);
                } else {
                    canvas.drawText("MA" + ma8 + "  " + value3Str, tempLeftX, top + Tool.getFontHeight(paint), paint);
                }

            }
        }

        int[] ma_value = new int[]{ma1, ma2, ma3, ma4, ma5, ma6, ma7, ma8};
        //均线绘制区域的顶部
        top += height;
        int index = startIndex;

        float previousMA1 = 0;
        float previousMA2 = 0;
        float previousMA3 = 0;
        float previousMA4 = 0;
        float previousMA5 = 0;
        float previousMA6 = 0;
        float previousMA7 = 0;
        float previousMA8 = 0;
        // The loop runs only while index stays within the visible window, klineItems, and the ma1
        // series; it assumes ma1 is a key of indicatorValues2, since a missing key makes get
        // return null and this condition throw.
        while (index < visibleCount + startIndex && index < klineItems.size() && index < indicatorValues2.get(ma_value[0]).size() && index >= 0) {

            //当前K线的中心横坐标
            float x = left + (barWidth + 1) * (index - startIndex) + (barWidth + 1) / 2;

            if (values1 != null) {
                // Clamping index here to the series length also changes the loop counter itself,
                // so a shorter series pulls index back and later iterations reuse that point for
                // every series.
                if (index >= values1.size()) index = values1.size() - 1;
                value1 = values1.get(index);
            }

            if (values2 != null) {

                if (index >= values2.size()) index = values2.size() - 1;
                value2 = values2.get(index);
            }

            if (values3 != null) {

                if (index >= values3.size()) index = values3.size() - 1;
                value3 = values3.get(index);
            }

            if (values4 != null) {

                if (index >= values4.size()) index = values4.size() - 1;
                value4 = values4.get(index);

            }

            if (values5 != null) {

                if (index >= values5.size()) index = values5.size() - 1;
                value5 = values5.get(index);

            }

            if (values6 != null) {

                if (index >= values6.size()) index = values6.size() - 1;
                value6 = values6.get(index);

            }

            if (values7 != null) {

                if (index >= values7.size()) index = values7.size() - 1;
                value7 = values7.get(index);

            }

            if (values8 != null) {

                if (index >= values8.size()) index = values8.size() - 1;
                value8 = values8.get(index);

            }

            // On the first visible bar no segment is drawn; it only seeds the previous values so
            // the next bar can draw a line from this one. MA1 to MA3 are seeded after the branch
            // instead, at the bottom of the loop.
            if (index == startIndex) {
                previousMA4 = value4;
                previousMA5 = value5;
                previousMA6 = value6;
                previousMA7 = value7;
                previousMA8 = value8;
            } else {
                paint.setStrokeWidth(2);
                //绘制MA1
                if (0 != previousMA1 && 0 != value1) {
                    // Maps a value into the chart by its distance from maxValue2: with top 100,
                    // sub 200, max 12 and min 10, a value of 11 lands at 100 + 200 * 1 / 2 = 200.
                    // If maxValue2 equals minValue2 the divisor is zero and the float result is
                    // infinite or NaN.
                    float y = top + sub * (maxValue2 - previousMA1) / (maxValue2 - minValue2);
                    paint.setColor(ColorUtils.getLineColor(0));
                    // Each segment starts one bar step (barWidth + 1) left of the current bar
                    // centre, which is the previous bar's centre.
                    canvas.drawLine(x - barWidth - 1, (int) y, x, (int) (top + sub * (maxValue2 - value1)
                            / (maxValue2 - minValue2)), paint);

                }

                //绘制MA2
                if (0 != previousMA2 && 0 != value2) {
                    float y = top + sub * (maxValue2 - previousMA2) / (maxValue2 - minValue2);
                    paint.setColor(ColorUtils.getLineColor(1));
                    canvas.drawLine(x - barWidth - 1, (int) y, x, (int) (top + sub * (maxValue2 - value2)
                            / (maxValue2 - minValue2)), paint);
                }

                //绘制MA3
                if (0 != previousMA3 && 0 != value3) {
                    float y = top + sub * (maxValue2 - previousMA3) / (maxValue2 - minValue2);
                    paint.setColor(ColorUtils.getLineColor(2));
                    canvas.drawLine(x - barWidth - 1, (int) y, x, (int) (top + sub * (maxValue2 - value3)
                            / (maxValue2 - minValue2)), paint);
                }


                if (ma4 > 0) {
                    //绘制MA4
                    if (0 != previousMA4 && 0 != value4) {
                        float y = top + sub * (maxValue2 - previousMA4) / (maxValue2 - minValue2);
                        paint.setColor(ColorUtils.getLineColor(3));
                        canvas.drawLine(x - barWidth - 1, (int) y, x, (int) (top + sub * (maxValue2 - value4)
                                / (maxValue2 - minValue2)), paint);
                    }


                    previousMA4 = value4;
                }
                if (ma5 > 0) {
                    // MA5 to MA8 are read again at the unclamped index, unlike the clamped reads
                    // above, so these lists must be at least as long as the index reached.
                    value5 = values5.get(index);
                    //绘制MA5
                    if (0 != previousMA5 && 0 != value5) {
                        float y = top + sub * (maxValue2 - previousMA5) / (maxValue2 - minValue2);
                        paint.setColor(ColorUtils.getLineColor(4));
                        canvas.drawLine(x - barWidth - 1, (int) y, x, (int) (top + sub * (maxValue2 - value5)
                                / (maxValue2 - minValue2)), paint);
                    }
                    previousMA5 = value5;
                }
                if (ma6 > 0) {
                    value6 = values6.get(index);
                    //绘制MA6
                    if (0 != previousMA6 && 0 != value6) {
                        float y = top + sub * (maxValue2 - previousMA6) / (maxValue2 - minValue2);
                        paint.setColor(ColorUtils.getLineColor(5));
                        canvas.drawLine(x - barWidth - 1, (int) y, x, (int) (top + sub * (maxValue2 - value6)
                                / (maxValue2 - minValue2)), paint);
                    }
                    previousMA6 = value6;
                }


                if (ma7 > 0) {
                    value7 = values7.get(index);
                    //绘制MA7
                    if (0 != previousMA7 && 0 != value7) {
                        float y = top + sub * (maxValue2 - previousMA7) / (maxValue2 - minValue2);
                        paint.setColor(ColorUtils.getLineColor(6));
                        canvas.drawLine(x - barWidth - 1, (int) y, x, (int) (top + sub * (maxValue2 - value7)
                                / (maxValue2 - minValue2)), paint);
                    }
                    previousMA7 = value7;
                }

                if (ma8 > 0) {
                    value8 = values8.get(index);
                    //绘制MA8
                    if (0 != previousMA8 && 0 != value8) {
                        float y = top + sub * (maxValue2 - previousMA8) / (maxValue2 - minValue2);
                        paint.setColor(ColorUtils.getLineColor(7));
                        canvas.drawLine(x - barWidth - 1, (int) y, x, (int) (top + sub * (maxValue2 - value8)
                                / (maxValue2 - minValue2)), paint);
                    }
                    previousMA8 = value8;
                }

            }
            // The previous MA1 to MA3 values are stored after the increment; the values themselves
            // were read before it, so they still belong to the bar just drawn.
            index++;

            previousMA1 = value1;

            previousMA2 = value2;

            previousMA3 = value3;
        }
    }

    /**
     * 获取这些指标的最大值
     */
    private float getMaxValue(int index5, int start, int end) {

        ArrayList<Float> values = indicatorValues2.get(index5);
        if (indicatorValues2 == null || values == null || values.size() == 0)
            return 0;
        // Float.MIN_VALUE is the smallest positive float, not the most negative, so an empty range
        // or one with only negative values returns that tiny positive number.
        float max = Float.MIN_VALUE;
        // A negative start, such as the initial startIndex of -1, is treated as 0.
        if (start < 0) {
            start = 0;
        }
        List<Float> result;
        if (start < end) {
            if (values.size() >= end) {
                result = values.subList(start, end);
            } else if (values.size() - 1 > start) {
                // When the list is shorter than end, this sublist stops before the last element,
                // so the final value is left out of the maximum.
                result = values.subList(start, values.size() - 1);
            } else {
                result = new ArrayList<>();
            }
        } else {
            result = new ArrayList<>();
        }

        for (int i = 0; i < result.size(); i++) {
            float value = result.get(i);
            // Values that Tool.isInvalidNumber rejects are skipped and never become the maximum.
            if (!Tool.isInvalidNumber(value)) {
                if (max < value) {
                    max = value;
                }
            }
        }
        return max;
    }

    // ---- members from KlineView.4.java ----
    private int chartTop;
    private float chartLeft, chartWidth;
    private float holdPrice1 = 0;
    private String holdLabel1 = "";
    private float holdPrice2 = 0;
    private String holdLabel2 = "";
    private String holdExtra1 = "";
    private String holdExtra2 = "";

    private float minIndicatorValue(int category, int startIndex, int count) {
        ArrayList<Float> list = indicatorValues2.get(category);
        // A missing or empty series yields 0 rather than Float.MAX_VALUE.
        if (indicatorValues2 == null || list == null || list.size() == 0) {
            return 0.0f;
        }
        float minValue = Float.MAX_VALUE;
        List<Float> values = new ArrayList<>();
        // Takes values in [startIndex, count), where count acts as an end index, not a length.
        // When the list is shorter, the last element is also left out (end is size - 1). If
        // startIndex >= count nothing is scanned and Float.MAX_VALUE is returned, as it is when
        // every value is invalid.
        if (startIndex < count) {
            if (list.size() >= count) {
                values = list.subList(startIndex, count);
            } else if (list.size() - 1 > startIndex) {
                values = list.subList(startIndex, list.size() - 1);
            } else {
                values = new ArrayList<>();
            }
        }
        for (int i = 0; i < values.size(); ++i) {
            float floatValue = values.get(i);
            if (!Tool.isInvalidNumber(floatValue) && minValue > floatValue) {
                minValue = floatValue;
            }
        }
        return minValue;
    }

    private Bitmap getGrayPointBitmap() {
        if (backBitmap == null) {
            backBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.graypoint);
        }

        return backBitmap;
    }

    private void drawLineSegment(float x1, float y1, float x2, float y2, Path path, Paint paint, Canvas canvas) {
        paint.setColor(ColorUtils.getGridLineColor());
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    private void drawPriceChart(int left, final int top, int width, int height, final Canvas canvas, Paint paint, int nowPaintType, List<String> drawers) {
        if (!leftAligned) {
            width -= scrollOffset;
            left += scrollOffset;
        }
        chartLeft = left;
        chartWidth = width;
        chartTop = top;
        int top2 = top + 4;
        // Narrows the bar width by 2 on each call while a bar exceeds one fifteenth of the width,
        // so repeated redraws shrink it step by step instead of in one jump.
        if (barWidth > width / 15) {
            barWidth = barWidth - 2;
        }
        paint.setColor(ColorUtils.getGridLineColor());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setAntiAlias(false);
        paint.setPathEffect(new DashPathEffect(new float[]{5, 2}, 1));
        Path path = new Path();
        drawLineSegment(left, top2, left + width + 40 - 1, top2, path, paint, canvas); // 上边
        drawLineSegment(left, top2 + height, left + width + 40 - 1, top2 + height, path, paint, canvas); // 下边
        if (this.fixedMode) {
            drawLineSegment(left, top2, left, top2 + height, path, paint, canvas);
            drawLineSegment(left + width + 40 - 1, top2, left + width + 40 - 1, top2 + height, path, paint, canvas);
        }
        // 横向分隔线
        for (int i = 1; i < 3; i++) {
            float f = (float) top2 + ((float) (height * i) / 3.0f);
            drawLineSegment(left, f, left + width + 40, f, path, paint, canvas);
        }
        // 左右边线
        drawLineSegment(left, top2, left, top2 + height, path, paint, canvas);
        drawLineSegment(left + width + 40 - 1, top2, left + width + 40 - 1, top2 + height, path, paint, canvas);
        checkKlinePacket();
        // -1 means no start has been chosen yet; the window is then anchored to the newest data so
        // that the last visibleCount bars are shown, or from 0 when there are fewer items.
        if (-1 == startIndex) {
            if (klineItems.size() - visibleCount > 0) {
                startIndex = klineItems.size() - visibleCount;
            } else {
                startIndex = 0;
            }
        }
        float paintMaxValue = calcMaxPrice();
        float paintMinValue = calcMinPrice();

        // The range widens to the high and low values of the ZSCY_K overlay only when that overlay
        // is the active drawer; drawers must hold at least nowPaintType + 1 entries or get()
        // throws.
        if (nowPaintType == 0 && "ZSCY_K".equals(drawers.get(0)) || nowPaintType == 1 && "ZSCY_K".equals(drawers.get(1)) ||
                nowPaintType == 2 && "ZSCY_K".equals(drawers.get(2)) || nowPaintType == 3 && "ZSCY_K".equals(drawers.get(3)) ||
                nowPaintType == 4 && "ZSCY_K".equals(drawers.get(4)) || nowPaintType == 5 && "ZSCY_K".equals(drawers.get(5))) {
            Kline_53ZSCY zscy = new Kline_53ZSCY(klineItems);
            ArrayList<Double> cListValue = zscy.getHighValues();
            int reverseMode = getEndIndex();
            double maxValue = maxInRange(cListValue, startIndex, reverseMode);
            double minValue = minInRange(zscy.getLowValues(), startIndex, reverseMode);
            paintMaxValue = (float) Math.max(maxValue, paintMaxValue);
            paintMinValue = (float) Math.min(minValue, paintMinValue);
        }
        // maxValue2 and minValue2 only ever grow outward here and are not reset in this method, so
        // the scale keeps the widest range seen until they are reset elsewhere.
        if (maxValue2 < paintMaxValue)
            maxValue2 = paintMaxValue;

        if (minValue2 > paintMinValue) {
            minValue2 = paintMinValue;
        }

        HsConfiguration.getInstance().getRuntimeConfig();

        // Keeps the range nonzero, since every price-to-y mapping divides by maxValue2 -
        // minValue2.
        if (maxValue2 == minValue2) {
            minValue2 -= 0.01;
        }
        drawCandles(left, top2, width, height, canvas, paint, maxValue2, minValue2); // 画图
        Bitmap CURENT_PRICE_BM = null;
        CURENT_PRICE_BM = BitmapFactory.decodeResource(context.getResources(), R.drawable.new_price_img);
        // 当前价标记
        double closePrice = stock.getNewPrice();
        // The latest-price marker is drawn only inside the current range; the bitmap is centred
        // vertically on the price's y coordinate.
        if (closePrice <= maxValue2 && closePrice >= minValue2) {
            float y = (float) (top2 + (maxValue2 - closePrice) / (maxValue2 - minValue2) * height - CURENT_PRICE_BM.getHeight() / 2);
            canvas.drawBitmap(CURENT_PRICE_BM, width + 40 - CURENT_PRICE_BM.getWidth(), y, paint);
        }

        paint.setStrokeWidth(1.5f);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setAntiAlias(true);
        DecimalFormat decimalFormat = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo());
        // The axis labels use values rounded to the stock's display precision, so the middle
        // labels are thirds of the rounded range; e.g. 12.00 to 9.00 gives 11.00 and 10.00.
        String maxValue1 = decimalFormat.format(maxValue2);
        String minValue1 = decimalFormat.format(minValue2 / 1.0f);
        float maxValueF = Tool.parseFloat(maxValue1, 0.0f);
        float minValueF = Tool.parseFloat(minValue1, 0.0f);
        float intervalF;
        intervalF = (maxValueF - minValueF);
        float heightTmp1 = maxValueF - intervalF / 3.0f;
        float heightTmp2 = maxValueF - 2.0f * intervalF / 3.0f;
        int maxValuePoint = NumberUtil.getDecimalDigits(maxValue1);
        paint.setColor(ColorUtils.getAxisTextColor());
        int leftOffset;
        if (fixedMode) {
            leftOffset = left;
            paint.setTextSize(textSize);
        } else {
            paint.setTextSize(textSize);
            // Outside fixedMode the labels are right-aligned at a point just past the widest
            // (maximum) label, so they sit inside the chart.
            leftOffset = left + (int) paint.measureText(maxValue1) + 7;
        }
        canvas.drawText("" + NumberUtil.formatNumber(maxValueF, maxValuePoint), leftOffset, top2 + textHeight, paint);
        canvas.drawText("" + NumberUtil.formatNumber(heightTmp1, maxValuePoint), leftOffset, top2 + height / 3 + textHeight, paint);
        canvas.drawText("" + NumberUtil.formatNumber(heightTmp2, maxValuePoint), leftOffset, top2 + height * 2 / 3 + textHeight, paint);
        canvas.drawText("" + NumberUtil.formatNumber(minValueF, maxValuePoint), leftOffset, top2 + height - textHeight - 10, paint);

        paint.setTextSize(textSize);
        // When both hold lines are visible, their labels are shifted together so they neither
        // overlap each other nor fall off the bottom; a label shift of textHeight + 15 equals one
        // label box height.
        if (holdPrice1 > 0 && holdPrice1 > minValue2 && holdPrice1 < maxValue2 && holdPrice2 > 0 && holdPrice2 > minValue2 && holdPrice2 < maxValue2) {
            // 计算持仓1
            float syjValue = height;
            float holdPrice1Y = clampRatio(syjValue, holdPrice1, maxValue2, minValue2) + 10;
            // 计算持仓2
            float holdPrice2Y = clampRatio(syjValue, holdPrice2, maxValue2, minValue2);
            // y坐标调整系数
            float holdPrice1_y_coef = 0f;
            float holdPrice2_y_top_coef = 0f;

            // A label that would extend past the chart bottom is flipped to sit above its line.
            if (holdPrice1Y + textHeight + 15 > syjValue) {
                holdPrice1_y_coef = -(textHeight + 15);
            }
            if (holdPrice2Y + textHeight + 15 > syjValue) {
                holdPrice2_y_top_coef = -(textHeight + 15);
            }
            //持仓线间距
            float hold_line_distance = holdPrice1Y - holdPrice2Y;
            if (Math.abs(hold_line_distance) >= textHeight + 15) {
                if (Math.abs(hold_line_distance) + 2 * holdPrice1_y_coef < 0) {
                    holdPrice2_y_top_coef = -(textHeight + 15);
                }
                if (Math.abs(hold_line_distance) + 2 * holdPrice2_y_top_coef < 0) {
                    holdPrice1_y_coef = -(textHeight + 15);
                }
            } else {
                // When the lines are closer than one label height, one label is moved: near the
                // top, sideways by its text width plus 10; otherwise, the upper line's label is
                // lifted above it.
                if (holdPrice1Y < textHeight + 15 || holdPrice2Y < textHeight + 15) {
                    if (holdPrice1Y <= holdPrice2Y) {
                        holdPrice2_y_top_coef = -(paint.measureText(holdLabel2) + 10);
                    } else {
                        holdPrice1_y_coef = -(paint.measureText(holdLabel1) + 10);
                    }
                } else {
                    if (holdPrice1Y <= holdPrice2Y) {
                        holdPrice1_y_coef = -(textHeight + 15);
                    } else {
                        holdPrice2_y_top_coef = -(textHeight + 15);
                    }
                }
            }
            drawHoldLineLabelAlt(paint, holdPrice1Y, canvas, left, top2, 0f, holdPrice1_y_coef, chartWidth, holdLabel1, holdExtra1);
            drawHoldLineLabelAlt(paint, holdPrice2Y, canvas, left, top2, 0f, holdPrice2_y_top_coef, chartWidth, holdLabel2, holdExtra2);
        } else {
            if (holdPrice1 > 0 && holdPrice1 > minValue2 && holdPrice1 < maxValue2) {
                drawHoldLineLabel(paint, height, holdPrice1, canvas, left, top2, chartWidth, holdLabel1, holdExtra1, maxValue2, minValue2);
            }
            if (holdPrice2 > 0 && holdPrice2 > minValue2 && holdPrice2 < maxValue2) {
                drawHoldLineLabel(paint, height, holdPrice2, canvas, left, top2, chartWidth, holdLabel2, holdExtra2, maxValue2, minValue2);
            }
        }
    }

    /**
     * 设置持仓价，标签以“多”开头时记为第一条持仓线，否则记为第二条
     */
    public void setHoldPrice(float price, String label, String extra) {
        // Only a "多" prefix selects slot 1; any other label, including an empty one, overwrites
        // slot 2. A null label throws.
        if (label.startsWith("多")) {
            holdPrice1 = price;
            holdLabel1 = label;
            holdExtra1 = extra;
        } else {
            holdPrice2 = price;
            holdLabel2 = label;
            holdExtra2 = extra;
        }
    }

    /**
     * 画当前持仓价的线
     */
    private void drawHoldLineLabel(Paint paint, float height, float holdPrice, Canvas canvas, float x, float y, float width, String holdLabel, String extra, float maxValue, float minValue) {
        if (HsConfiguration.getInstance().getRuntimeConfig().getBoolean("drawline_chicang")) {
            paint.setStrokeWidth(2);
            paint.setColor(ColorUtils.getHoldLineColor());
            // Maps price to y from the chart top, clamped to [0, height]; e.g. max 20, min 10,
            // price 15, height 300 gives 150.
            float holdPrice1Y = (maxValue - holdPrice) * height / (maxValue - minValue);
            if (holdPrice1Y < 0 || holdPrice > maxValue) {
                holdPrice1Y = 0;
            } else if ((holdPrice1Y > height || holdPrice < minValue)) {
                holdPrice1Y = height;
            }
            paint.setPathEffect(new DashPathEffect(new float[]{10, 10, 10, 10}, 1));
            canvas.drawLine(x, y + holdPrice1Y, x + width, y + holdPrice1Y, paint);
            paint.setPathEffect(null);
            // 画背景框及文字
            float holdPriceWidth = paint.measureText(holdLabel + extra);
            paint.setAlpha(255);
            paint.setStyle(Paint.Style.FILL);
            RectF textRect = new RectF();
            textRect.left = x;
            textRect.top = y + holdPrice1Y;
            textRect.right = holdPriceWidth + x + 10;
            textRect.bottom = y + holdPrice1Y + textHeight + 15;
            // A box pushed above the canvas is moved down to 0 while keeping its full height.
            if (textRect.top < 0) {
                holdPrice1Y = textRect.top;
                textRect.top = 0;
                textRect.bottom -= holdPrice1Y;
            }
            paint.setColor(ColorUtils.getHoldLabelBgColor());
            canvas.drawRect(textRect, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(holdLabel + extra, x + holdPriceWidth, textRect.bottom - 10, paint);
        }
    }

    /**
     * 按偏移量画持仓线及其标签
     */
    private void drawHoldLineLabelAlt(Paint paint, float adjusted, Canvas canvas, float x, float y, float xCoeff, float yCoeff, float width, String holdLabel, String extra) {
        if (HsConfiguration.getInstance().getRuntimeConfig().getBoolean("drawline_chicang")) {
            paint.setAntiAlias(true);
            paint.setColor(ColorUtils.getHoldLineColor());
            paint.setTextSize(textSize);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(2);
            paint.setPathEffect(new DashPathEffect(new float[]{10, 10, 10, 10}, 1));
            // 画线
            canvas.drawLine(x, y + adjusted, x + width, y + adjusted, paint);
            paint.setPathEffect(null);
            // 画背景框及文字
            float textWidth = paint.measureText(holdLabel + extra);
            paint.setAlpha(255);
            paint.setStyle(Paint.Style.FILL);
            RectF textRect = new RectF();
            textRect.left = xCoeff + x;
            textRect.top = yCoeff + y + adjusted;
            textRect.right = textWidth + x + xCoeff + 10;
            textRect.bottom = yCoeff + y + adjusted + textHeight + 15;
            // As in drawHoldLineLabel, a box starting above 0 is shifted down but keeps its
            // height.
            if (textRect.top < 0) {
                adjusted = textRect.top;
                textRect.top = 0;
                textRect.bottom -= adjusted;
            }
            paint.setColor(ColorUtils.getHoldLabelBgColor());
            canvas.drawRect(textRect, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(holdLabel + extra, textWidth + x, textRect.bottom - 10, paint);
        }
    }

    /**
     * 画出最大值和最小值
     */
    private void drawIndicatorExtremes(int i, int top, Canvas canvas) {      //左右标示
        int left = i;
        if (!leftAligned) {
            left = i + scrollOffset;
        }
        if (klineItems == null || klineItems.size() == 0)
            return;
        int maxClosePriceIndex = 0, minClosePriceIndex = 0;
        // Clamps a negative start in place. The index is also clamped for the seed read, so an
        // oversized startIndex seeds from the last item and the loop below does not run.
        if (startIndex < 0) {
            startIndex = 0;
        }
        float maxClosePrice;
        int start = startIndex;
        if (startIndex >= klineItems.size()) {
            start = klineItems.size() - 1;
        }
        maxClosePrice = (float) klineItems.get(start).getClosePrice();
        float minClosePrice = (float) klineItems.get(start).getClosePrice();
        for (int i1 = startIndex; i1 < visibleCount + startIndex && i1 < klineItems.size(); i1++) {
            if (maxClosePrice < klineItems.get(i1).getClosePrice()) {
                maxClosePrice = (float) klineItems.get(i1).getClosePrice();
                maxClosePriceIndex = i1;
            }
            if (maxClosePrice < klineItems.get(i1).getHighPrice()) {
                maxClosePrice = (float) klineItems.get(i1).getHighPrice();
                maxClosePriceIndex = i1;
            }
            if (maxClosePrice < klineItems.get(i1).getOpenPrice()) {
                maxClosePrice = (float) klineItems.get(i1).getOpenPrice();
                maxClosePriceIndex = i1;
            }
            // Zero or negative prices are skipped for the minimum, so empty fields do not pull the
            // low label to 0.
            if (minClosePrice > klineItems.get(i1).getClosePrice()) {
                if (klineItems.get(i1).getClosePrice() > 0) {
                    minClosePrice = (float) klineItems.get(i1).getClosePrice();
                    minClosePriceIndex = i1;
                }
            }
            if (minClosePrice > klineItems.get(i1).getLowPrice()) {
                if (klineItems.get(i1).getLowPrice() > 0) {
                    minClosePrice = (float) klineItems.get(i1).getLowPrice();
                    minClosePriceIndex = i1;
                }
            }
            if (minClosePrice > klineItems.get(i1).getHighPrice()) {
                if (klineItems.get(i1).getHighPrice() > 0) {
                    minClosePrice = (float) klineItems.get(i1).getHighPrice();
                    minClosePriceIndex = i1;
                }
            }
            if (minClosePrice > klineItems.get(i1).getOpenPrice()) {
                if (klineItems.get(i1).getOpenPrice() > 0) {
                    minClosePrice = (float) klineItems.get(i1).getOpenPrice();
                    minClosePriceIndex = i1;
                }
            }
        }
        Paint paint = new Paint();
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setTextSize(labelTextSize);
        String maxText = formatExtremeLabel(maxClosePriceIndex, maxClosePrice);
        String minText = formatExtremeLabel(minClosePriceIndex, minClosePrice);
        Rect testBound = new Rect();
        paint.getTextBounds("test", 0, "test".length(), testBound);
        textHeight = testBound.height();
        paint.setColor(ColorUtils.getHighPriceLabelColor());
        drawExtremeLabel(left, top + textHeight, maxText, maxClosePriceIndex, canvas, paint);
        // The low label's y uses chartHeight, unlike the price chart's height argument, and relies
        // on maxValue2 and minValue2 from the last price chart draw.
        int y = (int) (top + chartHeight * (maxValue2 - minClosePrice) / (maxValue2 - minValue2));
        paint.setColor(ColorUtils.getLowPriceLabelColor());
        drawExtremeLabel(left, y, minText, minClosePriceIndex, canvas, paint);
    }

    private void drawExtremeLabel(int left, int top, String nowMaxText, int j, Canvas canvas, Paint paint) {
        int x;
        // An extreme whose index comes before the window start is placed just past the first bar
        // rather than at a negative x.
        if (j >= startIndex) {
            x = (int) (left + (j - startIndex) * (barWidth + 1));
        } else {
            x = (int) (left + (barWidth + 1));
        }
        // Labels in the right half of the drawable width are drawn to the left of their bar, so
        // the text stays on screen; the arrow direction in formatExtremeLabel follows the same
        // test.
        if (isOnRightSide(j)) {
            canvas.drawText(nowMaxText, (int) (x - paint.measureText(nowMaxText)), top, paint);
        } else {
            canvas.drawText(nowMaxText, (int) (x + (barWidth + 1)), top, paint);
        }
    }

    private boolean isOnRightSide(int currentDataIndex) {
        float localMinClosePrice = getWidth() - scrollOffset;
        float half = localMinClosePrice / 2;
        if ((currentDataIndex - startIndex) * (barWidth + 1) > half) {
            return true;
        }
        return false;
    }

    private String formatExtremeLabel(int currentDataIndex,
                                      float closePrice) {
        DecimalFormat df = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo());

        if (isOnRightSide(currentDataIndex))
            return df.format(closePrice) + "-->";
        else
            return "<--" + df.format(closePrice);
    }

    private void drawFrameAndBars(int i, int top, int chartWidth, int chartHeight, Canvas canvas, Paint paint) {
        int left = i;
        int width = chartWidth;
        if (!leftAligned) {
            width = chartWidth - scrollOffset;
            left = i + scrollOffset;
        }
        paint.setColor(-15395557);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setAntiAlias(false);

        canvas.drawLine(left, top, left + width - 1, top, paint);//上边
        canvas.drawLine(left, top + chartHeight - 1, left + width - 1, top + chartHeight - 1, paint);//下边
        canvas.drawLine(left + width - 1, top, left + width - 1, top + chartHeight - 1, paint);//右边
        canvas.drawLine(left, top, left, top + chartHeight - 1, paint);//左边

        new Path();
        paint.setPathEffect(new DashPathEffect(new float[]{5, 2, 5, 2}, 1));

        if (klineItems.size() == 0) {
            return;
        }
        // The bar heights are scaled to the largest volume between startIndex and the clamped end
        // index.
        int lastIndex = getEndIndex();

        float centerY = maxVolume(startIndex, lastIndex);
        // One pixel is kept back so the bars do not overdraw the bottom border drawn at top +
        // chartHeight - 1.
        chartHeight--;
        paint.setPathEffect(null);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        drawVolumeBars(left, top, width, chartHeight, canvas, paint, centerY, 0.0f, true);
        if (selectedIndex2 != 0) { // 选中位置的竖线
            paint.setColor(-16777216);
            // selectedIndex2 is 1-based with 0 meaning none; the line runs through the centre of
            // that bar slot, each slot being barWidth + 1 wide.
            int selDrawX = (int) (left + (selectedIndex2 - 1) * (barWidth + 1) + (barWidth + 1) / 2);
            canvas.drawLine(selDrawX, top + 1, selDrawX, top + chartHeight - 1, paint);
        }
    }

    private void drawXrMarkers(int klineIndex, int x, int i, Canvas canvas, Paint paint) {
        // 4 matches the top2 = top + 4 offset used for the price chart frame.
        int y = i + 4; // 4是画布上边的间隔
        if (quoteSimpleXR == null && quoteSimpleXRHK == null)
            return;

        if (klinePacket == null)
            return;

        paint.setColor(ColorUtils.markColors[0]);
        long preDate;
        if (klineIndex > 0) {
            preDate = klinePacket.getDate(klineIndex - 1);
        } else {
            preDate = -1;
        }

        long curDate = klinePacket.getDate(klineIndex);
        // The A-share source takes precedence; the Hong Kong source is read only when
        // quoteSimpleXR is null.
        if (quoteSimpleXR != null) {
            AnsXR xr = quoteSimpleXR.getAnsXR(stock.getCodeInfo());
            if (xr == null)
                return;

            List<XRItem> items = xr.items;
            Calendar cal = Calendar.getInstance();
            for (XRItem item : items) {
                cal.setTimeInMillis(item.date * 1000L);
                // Converts the epoch-seconds date into a yyyyMMdd integer in the device time zone
                // so it compares directly with the packet dates; e.g. 5 March 2021 becomes
                // 20210305. MONTH is zero-based, hence the +1.
                int xrDate = cal.get(Calendar.YEAR) * 10000
                        + (cal.get(Calendar.MONTH) + 1) * 100
                        + cal.get(Calendar.DAY_OF_MONTH);
                // The first bar has no predecessor, so only an exact date match marks it.
                if (preDate == -1) {
                    if (curDate == xrDate) {
                        canvas.drawText("q", x, y, paint);
                        break;
                    }
                } else {
                    // A marker belongs to the first bar whose date range (previous bar date, this
                    // bar date] contains the ex-right date, so a date falling between trading
                    // days, or inside a weekly or monthly bar, still lands on exactly one bar.
                    if (xrDate > preDate && xrDate <= curDate) {
                        canvas.drawText("q", x, y, paint);
                        break;
                    }
                }
            }
        } else {
            AnsXRHK xr = quoteSimpleXRHK.getXRByCode(stock.getCodeInfo());
            if (xr == null) return;

            for (XRItemHK item : xr.items) {
                // Hong Kong items already carry exDate as a yyyyMMdd integer, so no calendar
                // conversion is done here.
                int xrDate = item.exDate;

                if (preDate == -1) {
                    if (curDate == xrDate) {
                        canvas.drawText("q", x, y, paint);
                        break;
                    }
                } else {
                    if (xrDate > preDate && xrDate <= curDate) {
                        canvas.drawText("q", x, y, paint);
                        break;
                    }
                }
            }
        }
    }

    private int getLastIndex() {
        // Index of the last bar covered by the selection: with no selection (selectedIndex2 == 0)
        // it is the last loaded item; otherwise selectedIndex2 is 1-based relative to startIndex,
        // e.g. startIndex 100 and selectedIndex2 3 give 102. An empty list yields -1.
        return (selectedIndex2 == 0 ? klineItems.size() : selectedIndex2 + startIndex) - 1;
    }

    private int getEndIndex() {
        // Clamped to the last valid index, so a window that runs past the data ends at size - 1;
        // e.g. 50 items, startIndex 40, visibleCount 20 gives 49, not 60. On an empty list the
        // result is -1.
        int endIndex = startIndex + visibleCount;
        return (endIndex > klineItems.size() - 1) ? (klineItems.size() - 1) : endIndex;
    }

    // ---- members from KlineView.5.java ----


	/**
	 * Draws the MACD pane: a title row with the current DIFF/DEA/MACD values, max/min axis labels,
	 * histogram bars around the zero line, and DIFF and DEA polylines.
	 */
	private void drawMacd(int left, int top, int width, int height, Canvas canvas, Paint paint)
	{
		paint.setStrokeWidth(0);
		int lastIndex =getLastIndex();
		RuntimeConfig config = HsConfiguration.getInstance().getRuntimeConfig();
		// The periods are set through a static setter before the calculator is constructed, so
		// this call must stay ahead of the constructor.
		Kline_53MACD.setPeriods(new int[] { config.getInt("kline_index_macd1"), config.getInt("kline_index_macd2"),
				config.getInt("kline_index_macd3") });
		Kline_53MACD kline53MACD = new Kline_53MACD(klineItems);
		// 标题及当前值
		paint.setColor(ColorUtils.getTitleColor());
		paint.setTextAlign(Paint.Align.LEFT);
		int pointY = top+topPadding;
		String label = "MACD (" +
				config.getInt("kline_index_macd1") + "," +
				config.getInt("kline_index_macd2") + "," +
				config.getInt("kline_index_macd3") +
				")";

		// The text baseline sits half a text height above pointY, inside the title row.
		canvas.drawText(label, left, pointY - textHeight / 2, paint);
		paint.setColor(ColorUtils.getIndexLineColor(0));
		// Text x positions are counted in characters and multiplied by charWidth. The +1 leaves a
		// one-character gap between labels.
		int index = label.length()+1;
		String difTxt = "DIFF "+ QuoteSimpleInitPacket.VALUE_FORMAT.format(kline53MACD.getDif(lastIndex));
		canvas.drawText(difTxt, left + charWidth * index, pointY - textHeight / 2, paint);
		paint.setColor(ColorUtils.getIndexLineColor(1));
		index += difTxt.length()+1;
		String deaTxt = "DEA "+ QuoteSimpleInitPacket.VALUE_FORMAT.format(kline53MACD.getDea(lastIndex));
		canvas.drawText(deaTxt, left + charWidth * index, pointY - textHeight/2, paint);
		paint.setColor(ColorUtils.getIndexLineColor(2));
		index += difTxt.length()+1;
		canvas.drawText("MACD "+ QuoteSimpleInitPacket.VALUE_FORMAT.format(kline53MACD.getHistogram(lastIndex)), left + charWidth * index, pointY - textHeight/2, paint);

		int endIndex = getEndIndex();

		double max = 0;

		// The vertical scale covers only the visible window from startIndex to endIndex, not the
		// whole series.
		max = kline53MACD.maxValue(startIndex, endIndex);

		paint.setColor(ColorUtils.getAxisTextColor());
		if(leftAligned)
		{
			paint.setTextAlign(Paint.Align.LEFT);
			canvas.drawText(QuoteSimpleInitPacket.VALUE_FORMAT.format(max), left, top+topPadding+textHeight, paint);
		}
		else
		{
			paint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText(QuoteSimpleInitPacket.VALUE_FORMAT.format(max), left-2, top+topPadding+textHeight, paint);
		}

		double min = 0;
		min = kline53MACD.minValue(startIndex, endIndex);
		int contentHeight = height;

		if(leftAligned)
		{
			canvas.drawText(QuoteSimpleInitPacket.VALUE_FORMAT.format(min), left, top+contentHeight, paint);
		}
		else
		{
			canvas.drawText(QuoteSimpleInitPacket.VALUE_FORMAT.format(min), left-2, top+contentHeight, paint);
		}

		// Anti-aliasing is off for the one-pixel bars and lines that follow.
		paint.setAntiAlias(false);

		// 数值范围
		float unit = (float) (max - min);
		// Plotting starts below the title row, so the usable height shrinks by topPadding.
		int base = top + topPadding;
		int drawHeight = height - topPadding;
		float macd;
		float dif;
		float dea;
		float px;
		float old = 0, nDif = 0;

		for (int endIdx = startIndex + visibleCount, i = startIndex; i < endIdx && i < klineItems.size(); i++)
		{
			// Each candle takes a slot of barWidth + 1 pixels, and px is the slot centre. With
			// barWidth 5 and the third visible candle, px = left + 6*2 + 3 = left + 15.
			px = left + (barWidth + 1) * (i - startIndex) + (barWidth + 1)/2;
			macd = (float) kline53MACD.getHistogram(i);
			dif = (float) kline53MACD.getDif(i);
			dea = (float) kline53MACD.getDea(i);
			// Maps a value onto the pane as base + drawHeight * (max - v) / unit. With max 2, min
			// -2 and drawHeight 100, v = 0 gives base + 50 and v = 2 gives base.
			float macdY = (float) (base + drawHeight * (max - macd) / unit);
			float geY = (float) (base + drawHeight * (max - 0) / unit);
			if (macd > 0) {
				paint.setColor(ColorUtils.getUpColor());

				canvas.drawLine(px, macdY, px, geY, paint);

			} else {
				paint.setColor(ColorUtils.getDownColor());
				canvas.drawLine(px, macdY, px, geY, paint);
			}


			//绘制DIF、DEA线

			if(i != startIndex)
			{
				paint.setStrokeWidth(2.0f);
				if(0.0f != unit)
				{
					paint.setColor(ColorUtils.getIndexLineColor(0));
					// px - barWidth - 1 is the centre of the previous slot.
					canvas.drawLine(px - barWidth - 1,
							(int) (base + drawHeight * (max - old) / unit),
							px,
							(int) (base + drawHeight * (max - dif) / unit),
							paint);
				}

				if(0.0f != unit)
				{
					paint.setColor(ColorUtils.getIndexLineColor(1));
					canvas.drawLine(px - barWidth - 1,
							(int) (base + drawHeight * (max - nDif) / unit),
							px,
							(int) (base + drawHeight * (max - dea) / unit),
							paint);
				}
			}
			// Carry this candle's DEA and DIFF forward as the start points of the next segments.
			nDif = dea;
			old = dif;
		}
	}


	/**
	 * Draws the RSI pane with two periods on a fixed 0 to 100 scale, plus dashed guide lines at 80
	 * and 20.
	 */
	private void drawRsi(int left, int top, int width, int height, Canvas canvas, Paint paint)
	{
		int lastIndex =getLastIndex();
		getEndIndex();

		// 标题及当前值
		paint.setColor(ColorUtils.getTitleColor());
		paint.setTextAlign(Paint.Align.LEFT);
		RuntimeConfig config = HsConfiguration.getInstance().getRuntimeConfig();
		int[] period = new int[] { config.getInt("kline_index_rsi1"), config.getInt("kline_index_rsi2") };
		Kline_53RSI.setPeriods(period);
		Kline_53RSI kline53RSI = new Kline_53RSI(klineItems);
		int pointY = top+topPadding;
		String label = "RSI" + "(" + period[0] + "," +period[1]+")";
		canvas.drawText(label, left, pointY - textHeight / 2, paint);
		paint.setColor(ColorUtils.getIndexLineColor(0));
		// Unlike MACD, no extra space is added here, so the labels sit directly after one another.
		int index = label.length();
		String maTxt = "RSI1 "+ QuoteSimpleInitPacket.VALUE_FORMAT.format(kline53RSI.getValue(period[0], lastIndex));
		canvas.drawText(maTxt, left + charWidth * index, pointY - textHeight / 2, paint);
		paint.setColor(ColorUtils.getIndexLineColor(1));
		index += maTxt.length();
		maTxt = "RSI2 " + QuoteSimpleInitPacket.VALUE_FORMAT.format(kline53RSI.getValue(period[1], lastIndex));
		canvas.drawText(maTxt, left + charWidth * index, pointY - textHeight/2, paint);
		paint.setColor(ColorUtils.getIndexLineColor(2));

        //绘制20, 80的虚线

        float yIndex80 = top+height-(float)80*height/100;
        float yIndex20 = top+height-(float)20*height/100;


        paint.setPathEffect(dashEffect);
        paint.setColor(0xFF555555);
        paint.setAntiAlias(false);
        canvas.drawLine(left, yIndex80, left+width, yIndex80, paint);
        canvas.drawLine(left, yIndex20, left+width, yIndex20, paint);

        // Clear the dash effect and restore anti-aliasing so later drawing with this paint is
        // solid.
        paint.setPathEffect(null);
        paint.setAntiAlias(true);
        paint.setColor(ColorUtils.getAxisTextColor());


        if(leftAligned)
        {
			canvas.drawText("80",left, yIndex80, paint);
        	canvas.drawText("20", left, yIndex20, paint);
        }
        else
        {
			canvas.drawText("80",left-2, yIndex80, paint);
        	canvas.drawText("20", left-2, yIndex20, paint);
        }

        // RSI取值范围 0~100
        double pxStep = 100;
        int base = top + topPadding;
        int drawHeight = height - topPadding;
        double nLastPx = 0, nLastPx2 = 0;
        
        
        for (int endIdx = startIndex + visibleCount, i = startIndex; i < endIdx && i < klineItems.size(); i++) {
            // X轴位置
           int px = (int) (left + (barWidth+1) * (i - startIndex) +(barWidth+1)/2);
           
            double closeValue1 = kline53RSI.getValue(period[0], i);
            double closeValue2 = kline53RSI.getValue(period[1], i);
            //绘制RSI线, 值为0时跳过
            if(i != startIndex)
            {
            	paint.setStrokeWidth(2.0f);

            	// A value of 0 on either end is treated as no data, and that segment is skipped.
            	if(0.0 != nLastPx && 0.0 != closeValue1)
            	{
            		paint.setColor(ColorUtils.getIndexLineColor(0));
            		canvas.drawLine(px - barWidth - 1,
            				(int) (base + drawHeight * (pxStep - nLastPx) / pxStep),
				            px,
				            (int) (base + drawHeight * (pxStep - closeValue1) / pxStep),
				            paint);
            	}
            	if(0.0 != nLastPx2 && 0.0 != closeValue2)
            	{
            		paint.setColor(ColorUtils.getIndexLineColor(1));
            		canvas.drawLine(px - barWidth - 1,
            				(int) (base + drawHeight * (pxStep - nLastPx2) / pxStep),
				            px,
				            (int) (base + drawHeight * (pxStep - closeValue2) / pxStep),
				            paint);
            	}
            }
            nLastPx = closeValue1;
            nLastPx2 = closeValue2;
        }
	}



	/**
	 * Draws the WR pane on a fixed 0 to 100 scale. The title value uses period[0], while the
	 * plotted line uses period[1].
	 */
	private void drawWr(int left, int top, int width, int height, Canvas canvas, Paint paint)
	{
		int lastIndex =getLastIndex();


		// 标题
		paint.setColor(ColorUtils.getTitleColor());
		paint.setTextAlign(Paint.Align.LEFT);
		int pointY = top+topPadding;

		RuntimeConfig config = HsConfiguration.getInstance().getRuntimeConfig();
		int[] period = new int[] { config.getInt("kline_index_wr1"), config.getInt("kline_index_wr2") };
		String label = "WR" + "(" + period[0] + ")";
		canvas.drawText(label, left, pointY - textHeight / 2, paint);
		paint.setColor(ColorUtils.getAxisTextColor());
		// The 100 and 0 axis labels are right-aligned. Alignment is then reset to LEFT before the
		// value text is drawn.
		paint.setTextAlign(Paint.Align.RIGHT);

		int contentHeight = height ;
		if(leftAligned)
		{
			canvas.drawText("100",left, top+topPadding, paint);
		}
		else
		{
			canvas.drawText("100",left - 2, top+topPadding, paint);
		}

		if(leftAligned)
		{
			canvas.drawText("0",left, top + contentHeight, paint);
		}
		else
		{
			canvas.drawText("0",left - 2, top + contentHeight, paint);
		}

		Kline_53WR.setPeriods(period);
		Kline_53WR kline53WR = new Kline_53WR(klineItems);
		
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setColor(ColorUtils.getIndexLineColor(0));
		int index = label.length()+1;
		String wr1Txt = "WR1:"+ QuoteSimpleInitPacket.VALUE_FORMAT.format(kline53WR.getValue(period[0], lastIndex));
		canvas.drawText(wr1Txt, left + charWidth * index, pointY - textHeight / 2, paint);
		paint.setTextAlign(Paint.Align.LEFT);
		// WR取值范围 0~100
		float pxStep = 100;
		int base = top + topPadding;
		int drawHeight = height - topPadding;
		float nLastPx = 0;

		for (int endIdx = startIndex + visibleCount, i = startIndex; i < endIdx && i < klineItems.size(); i++)
		{
			// X轴位置
			float px = left + (barWidth + 1) * (i - startIndex) + (barWidth + 1) / 2;

			// The line is plotted from the period the settings save (kline_index_wr1), as WR1 above.
			float closeValue1 = (float) kline53WR.getValue(period[0], i);
			//绘制WR线
			if (i != startIndex)
			{
				paint.setStrokeWidth(2.0f);
				paint.setColor(ColorUtils.getIndexLineColor(0));
				canvas.drawLine( px  - barWidth - 1,
						base + drawHeight * (pxStep - nLastPx) / pxStep,
						px,
						base + drawHeight * (pxStep - closeValue1) / pxStep,
					    paint);
			}
			nLastPx = closeValue1;
		}
	}

	/**
	 * Draws the ATR pane: the ATR line and the true range line, scaled together between their
	 * shared max and min over the visible window.
	 */
	private void drawAtr(int left, int top, int width, int height, Canvas canvas, Paint paint)
	{
		int lastIndex = getLastIndex();
		RuntimeConfig config = HsConfiguration.getInstance().getRuntimeConfig();
		int atrRoc = config.getInt("kline_set_atr");
		int[] period = new int[] { atrRoc };
		Kline_53ATR.setPeriods(period);
		Kline_53ATR kline53ATR = new Kline_53ATR(klineItems);
		// 标题及当前值
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.LEFT);
		int pointY = top+topPadding;
		paint.setColor(ColorUtils.getTitleColor());
		String label = "ATR(" + period[0] + ") ";
		canvas.drawText(label, left, pointY - textHeight / 2, paint);
		paint.setColor(ColorUtils.getIndexLineColor(0));
		int index = (label).length()+1;
		String dmiTxt = QuoteSimpleInitPacket.VALUE_FORMAT.format(kline53ATR.getAtr(lastIndex));
		canvas.drawText(dmiTxt, left + charWidth * index, pointY - textHeight/2, paint);

		getEndIndex();

		// Starts from the float extremes, then takes the larger of the two series maxima so both
		// lines fit the pane.
		double max = Float.MIN_VALUE;
		// The window end here is startIndex + visibleCount, not bounded by klineItems.size().
		double atrMax = maxAtr(kline53ATR, this.startIndex, this.startIndex + visibleCount);
		double maxATF = maxAtrSignal(kline53ATR, this.startIndex, this.startIndex + visibleCount);
		max = atrMax < maxATF ? maxATF : atrMax;

		paint.setColor(ColorUtils.getAxisTextColor());
		if(leftAligned)
		{
			paint.setTextAlign(Paint.Align.LEFT);
			canvas.drawText(QuoteSimpleInitPacket.VALUE_FORMAT.format(max), left , top + topPadding + textHeight, paint);
		}
		else
		{
			paint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText(QuoteSimpleInitPacket.VALUE_FORMAT.format(max), left  - 2, top + topPadding + textHeight, paint);
		}


		double min = Float.MAX_VALUE;
		double atrMin = minAtr(kline53ATR, this.startIndex, this.startIndex + visibleCount);
		double minAtf = minAtrSignal(kline53ATR, this.startIndex, this.startIndex + visibleCount);


		// The smaller of the two series minima becomes the bottom of the scale.
		min = atrMin > minAtf ? minAtf : atrMin;

		if(leftAligned)
		{
			// The min label is lifted 3 pixels above the pane bottom.
			canvas.drawText(QuoteSimpleInitPacket.VALUE_FORMAT.format(min), left, top + height - 3, paint);
		}
		else
		{
			canvas.drawText(QuoteSimpleInitPacket.VALUE_FORMAT.format(min), left - 2, top + height - 3, paint);
		}


		paint.setAntiAlias(false);

		// 数值范围
		float unit = (float) (max - min);
		int base = top + topPadding;
		int drawHeight = height - topPadding;
		float atr;
		float adx;
		float px;
		float old = 0, nDif = 0;

		for (int endIdx = this.startIndex + visibleCount, i = this.startIndex; i < endIdx && i < klineItems.size(); i++)
		{
			px = left + (barWidth + 1) * (i - this.startIndex) + (barWidth + 1)/2;
			atr = kline53ATR.getAtr(i);
			adx = kline53ATR.getTrueRange(i);
			if(i != this.startIndex)
			{


				paint.setStrokeWidth(2.0f);
				paint.setColor(ColorUtils.getIndexLineColor(0));
				// Same slot geometry as MACD, with old holding the previous ATR and nDif the
				// previous true range.
				canvas.drawLine(px - barWidth - 1,
						(int) (base + drawHeight * (max - old) / unit),
						px,
						(int) (base + drawHeight * (max - atr) / unit),
						paint);

				paint.setColor(ColorUtils.getIndexLineColor(1));
				canvas.drawLine(px - barWidth - 1,
						(int) (base + drawHeight * (max - nDif) / unit),
						px,
						(int) (base + drawHeight * (max - adx) / unit),
						paint);


			}


			old = atr;
			nDif = adx;
		}
	}


    /**
     * atr最大值
     *
     * @return 最大值
     */
    private double maxAtr(Kline_53ATR atr, int startIdx, int endIdx) {
        // A null calculator gives 0. An empty range, where startIdx >= endIdx, returns the initial
        // Float.MIN_VALUE.
        if (atr == null) {
            return 0;
        }
        double max = Float.MIN_VALUE;
        // Scans the half-open range [startIdx, endIdx).
        for (int start = startIdx, end = endIdx; start < end; start++) {
            if (max < atr.getAtr(start)) {
                max = atr.getAtr(start);
            }
        }
        return max;
    }

    /**
     * atr最小值
     *
     * @return 最小值
     */
    private double minAtr(Kline_53ATR atr,int startIdx, int endIdx) {
        if (atr == null) {
            return 0;
        }
        // For an empty range, Float.MAX_VALUE is returned unchanged.
        double min = Float.MAX_VALUE;
        for (int start = startIdx, end = endIdx; start < end; start++) {
            if (min > atr.getAtr(start)) {
                min = atr.getAtr(start);
            }
        }
        return min;
    }


    /**
     * 真实波幅最大值
     *
     * @return 最大值
     */
    private double maxAtrSignal(Kline_53ATR atr, int startIdx, int endIdx) {
        if (atr == null) {
            return 0;
        }
        // Same scan as maxAtr, but over the true range values.
        double max = Float.MIN_VALUE;
        for (int start = startIdx, end = endIdx; start < end; start++) {
            if (max < atr.getTrueRange(start)) {
                max = atr.getTrueRange(start);
            }
        }
        return max;
    }

    /**
     * 真实波幅最小值
     *
     * @return 最小值
     */
    private double minAtrSignal(Kline_53ATR atr, int startIdx, int endIdx) {
        if (atr == null) {
            return 0;
        }
        // Same scan as minAtr, but over the true range values. An empty range returns
        // Float.MAX_VALUE.
        double min = Float.MAX_VALUE;
        for (int start = startIdx, end = endIdx; start < end; start++) {
            if (min > atr.getTrueRange(start)) {
                min = atr.getTrueRange(start);
            }
        }
        return min;
    }

    // ---- members from KlineView.6.java ----

	int indicatorIndex2 = 0;
 
	private void drawZscyPanel(int left, int top, int width, int bottom,
			Canvas canvas, Paint paint) {
		paint.setStrokeWidth(2);
		final int lastEndIndex = getLastIndex();
		int endIndex = getEndIndex();
		Kline_53ZSCY kline = new Kline_53ZSCY(klineItems);
		ArrayList<Double> hashIs = kline.getMainForce();

		ArrayList<Double> fLines = kline.getBarValues();

		double fTotalMin = minInRange(fLines, this.startIndex, endIndex);
		// Bar values are shown at one third scale here and again per bar, so the range and the
		// bars agree; the 0.6 factor matches bs*0.4*1.5 in the loop.
		fTotalMin /= 3f;

		double fTotalMax = maxInRange(fLines, this.startIndex, endIndex);
		fTotalMax /= 3f;

		double hTotalMin = minInRange(hashIs, this.startIndex, endIndex);
		double hTotalMax = maxInRange(hashIs, this.startIndex, endIndex);

		ArrayList<Double> upList = kline.getMomentum();
		double rawTotalMin = minInRange(upList, this.startIndex, endIndex);
		double rawTotalMax = maxInRange(upList, this.startIndex, endIndex);

		ArrayList<Double> midList = kline.getBaseline();
		double midTotalMin = minInRange(midList, this.startIndex, endIndex);
		double midTotalMax = maxInRange(midList, this.startIndex, endIndex);

		paint.setColor(Color.parseColor("#787878"));
		paint.setTextAlign(android.graphics.Paint.Align.LEFT);

		// Needs lastEndIndex to be a valid index in every series; an empty list throws here.
		double lastMain = hashIs.get(lastEndIndex);
		double lastVol = upList.get(lastEndIndex);
		double lastMid = midList.get(lastEndIndex);

		// 在panel顶部，画一个标尺
		int p = top + topPadding;
		String strMianLi = "周氏资金流量";
		float strWidth = paint.measureText(strMianLi) + 12;
		canvas.drawText("周氏资金流量", left, p - (textHeight / 2), paint);

		paint.setColor(Color.parseColor("#FFFF00"));
		strMianLi = "主力:" + Math.round(lastMain * 10000.0) / 10000.0;
		canvas.drawText(strMianLi, left + strWidth, p - (textHeight / 2), paint);

		paint.setColor(Color.parseColor("#FF0000"));
		strWidth += paint.measureText(strMianLi) + 12;
		strMianLi = "动量:" + Math.round(lastVol * 10.0) / 10.0;
		canvas.drawText(strMianLi, left + strWidth, p - (textHeight / 2), paint);

		paint.setColor(Color.WHITE);
		strWidth += paint.measureText(strMianLi) + 12;
		strMianLi = "流量基线:" + Math.round(lastMid * 10000.0) / 10000.0;
		canvas.drawText(strMianLi, left + strWidth, p - (textHeight / 2), paint);

		paint.setColor(Color.parseColor("#787878"));
		strWidth += paint.measureText(strMianLi) + 12;
		strMianLi = "" + Math.round(lastMid * 10000.0) / 10000.0;
		canvas.drawText(strMianLi, left + strWidth, p - (textHeight / 2), paint);

		// 计算Y轴坐标最值
		double totalMax = Math.max(Math.max(Math.max(hTotalMax, rawTotalMax),
				midTotalMax), fTotalMax * 0.6);

		paint.setColor(ColorUtils.getScaleTextColor());
		double totalMin = Math.min(fTotalMin * 0.6, Math.min(midTotalMin,
				Math.min(hTotalMin, rawTotalMin)));
		// Y轴关于0对称
		if (totalMax > Math.abs(totalMin)) {
			totalMin = (-1) * totalMax;
		} else {
			totalMax = (-1) * totalMin;
		}

		if (leftAligned) {
			paint.setTextAlign(android.graphics.Paint.Align.LEFT);
			canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(totalMax), left, top
					+ topPadding + textHeight, paint);
		} else {
			paint.setTextAlign(android.graphics.Paint.Align.RIGHT);
			canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(totalMax), left - 2, top
					+ topPadding + textHeight, paint);
		}
		double panelRange = totalMax - totalMin;
		// 连线使用单精度的范围
		float panelRangeF = (float) panelRange;

		if (leftAligned) {
			canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(totalMin), left, top + bottom,
					paint);
		} else {
			canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(totalMin), left - 2, top
					+ bottom, paint);
		}

		float xstartVal;

		paint.setAntiAlias(false);

		int chartTopMargin = top + topPadding;
		int chartHeight = bottom - topPadding;
		// 零轴的Y坐标
		int n;
		double prevMain = 0.0;
		double prevMid = 0.0;

		for (int index = startIndex; index < visibleCount + startIndex
				&& index < klineItems.size(); index++) {
			// Each bar takes barWidth+1 pixels and x is the slot centre. Example: barWidth 5,
			// third visible bar gives 6*2+left+3 = left+15.
			xstartVal = (barWidth + 1) * (index - startIndex) + left + (barWidth + 1) / 2;

			double main = hashIs.get(index);
			double vol = upList.get(index);
			double mid = midList.get(index);
			double bs = fLines.get(index) / 3f;

			// Zero-axis Y: the top plus the share of height above zero. With a symmetric range
			// this is chartTopMargin + chartHeight/2.
			n = (int) (chartTopMargin + (chartHeight * (totalMax - 0) / panelRange));

			float lx1 = xstartVal;
			if (barWidth > 1) {
				lx1 -= (barWidth - 1) / 2;
			}
			paint.setStyle(Paint.Style.STROKE);
			if (vol >= 0) {
				paint.setColor(Color.parseColor("#FF0000"));
				canvas.drawRect(lx1 - 3, n
						- (float) (chartHeight * (vol - 0) / panelRange) + 0,
						lx1 + barWidth + 3, n, paint);
			} else {
				paint.setColor(Color.parseColor("#0000FF"));
				canvas.drawRect(lx1 - 3, n, lx1 + barWidth + 3, n
						+ (float) (chartHeight * (0 - vol) / panelRange) - 0,
						paint);
			}
			paint.setStyle(Paint.Style.FILL);
			if (bs >= 0) {
				paint.setColor(Color.parseColor("#FFFF00"));
				canvas.drawRect(lx1 + (barWidth - 1) / 2 - 2, n
						- (float) (chartHeight * (bs * 0.4 * 1.5 - 0) / panelRange)
						+ 0, lx1 + (barWidth - 1) / 2 + 2, n,
						paint);
			} else {
				paint.setColor(Color.parseColor("#00FFFF"));
				canvas.drawRect(lx1 + (barWidth - 1) / 2 - 2, n,
						lx1 + (barWidth - 1) / 2 + 2, n
								+ (float) ((0 - bs * 0.4 * 1.5) * chartHeight
								/ panelRange) + 0, paint);
			}

			// Lines join the previous point to this one, so the first visible bar has only a start
			// point.
			if (index != startIndex) {
				paint.setStrokeWidth(2);

				if (mid > prevMid) {
					paint.setColor(Color.parseColor("#FF0000"));
				} else {
					paint.setColor(Color.WHITE);
				}
				canvas.drawLine(xstartVal - barWidth - 1, (int) (chartTopMargin
						+ (chartHeight * (totalMax - prevMid) / panelRangeF)),
						xstartVal, (int) (chartTopMargin + (chartHeight
								* (totalMax - mid) / panelRangeF)), paint);

				paint.setColor(Color.parseColor("#FFFF00"));
				canvas.drawLine(xstartVal - barWidth - 1, (int) (chartTopMargin
						+ (chartHeight * (totalMax - prevMain) / panelRangeF)),
						xstartVal, (int) (chartTopMargin + (chartHeight
								* (totalMax - main) / panelRangeF)), paint);

			
				// An empty text is drawn when there is no crossing, which draws nothing.
				String extremeText = "";
				float extremeXpos = xstartVal - barWidth - 1;
				float extremeYpos = n;
				// A sign change of the baseline between two bars marks a crossing. A value of
				// exactly 0 matches both tests; the first one (空) wins.
				if (mid <= 0 && prevMid >= 0) {
					paint.setColor(Color.WHITE);
					extremeText = "空";
					extremeXpos -= 3;
					extremeYpos -= textHeight / 2 + 10;

				} else if (mid >= 0 && prevMid <= 0) {
					paint.setColor(Color.parseColor("#FFFF00"));
					extremeText = "多";
					extremeXpos += 3;
					extremeYpos += textHeight / 2 + 25;
				} 
				// 画基线穿越零轴的多空标记
				canvas.drawText(extremeText, extremeXpos, extremeYpos, paint);

			}
			prevMain = main;
			prevMid = mid;
		}
	}

	// 绘制时间轴
	private void drawTimeLabels(int left, int top, int width, int bottom,
			Canvas canvas, Paint paint) {
		// In right-aligned mode the axis is narrowed by scrollOffset so it lines up with the
		// shifted scale.
		if (!leftAligned) {
			left += scrollOffset;
			width -= scrollOffset;
		}

		int color = ColorUtils.getTimeAxisLineColor();
		paint.setColor(color);
		paint.setStrokeWidth(1);

		canvas.drawLine(left, top + labelOffset - 10, left + width, top
				+ labelOffset - 10, paint);

		color = ColorUtils.getTimeAxisTextColor();
		paint.setColor(color);

		paint.setTextAlign(android.graphics.Paint.Align.LEFT);
		paint.setAntiAlias(true);

		checkKlineItems();
		
		// Clamps startIndex into the data; on an empty list it becomes -1 and is then set to 0,
		// and the size check below skips the start label.
		if (this.klineItems.size() <= this.startIndex) {
			this.startIndex = this.klineItems.size() - 1;
		}
		
		if (this.startIndex == -1) {
			this.startIndex = 0;
		}
		if (this.startIndex < this.klineItems.size()) {
			String strStartTime = formatKlineDate(klineItems.get(startIndex)
					.getDate());
			canvas.drawText(strStartTime, left,
					top + labelOffset * 1.5f, paint);
		}
		
		// The end label is the last visible bar, at most size-1 and never negative.
		int endIndex = startIndex + this.visibleCount;
		if (endIndex > klineItems.size() - 1) {
			endIndex = klineItems.size() - 1;
		}
		if (endIndex >= this.klineItems.size()) {
			endIndex = this.klineItems.size() - 1;
		}
		if (endIndex < 0) {
			endIndex = 0;
		}
		paint.setTextAlign(android.graphics.Paint.Align.RIGHT);
		if (endIndex < this.klineItems.size()) {
			String strEndTime = formatKlineDate(klineItems.get(endIndex)
					.getDate());
			canvas.drawText(strEndTime, left + width, top
					+ labelOffset + textHeight * 1.5f, paint);
		}

	}

	private void drawIndicators2(int left, int top, int width, Canvas canvas) {

		// Integer.parseInt throws NumberFormatException if a runtime value is missing or not
		// numeric.
		vrEnabled = Integer.parseInt(HsConfiguration.getInstance()
				.getRuntimeConfig().getValue("vr"));
		obvEnabled = Integer.parseInt(HsConfiguration.getInstance()
				.getRuntimeConfig().getValue("obv"));

		cjlFlag = Integer.parseInt(HsConfiguration.getInstance()
				.getRuntimeConfig().getValue("cjl"));

		// zscyFlag is read only here; otherwise it keeps its value from an earlier call (0 if
		// never set), so the ZSCY panel can stay on after the stock changes.
		if (isForeignStock()) {
			zscyFlag = Integer.parseInt(HsConfiguration.getInstance()
					.getRuntimeConfig().getValue("zscy_jj"));
		}
 
		ArrayList<String> allIndex = new ArrayList<String>();
		if(zscyFlag==1){
			allIndex.add("ZSCY_JJ");

		}
		
		if(cjlFlag==1){
			allIndex.add("CJL");
		}
		
		if(obvEnabled==1){
			allIndex.add("OBV");
		}
		
		if(vrEnabled==1){
			allIndex.add("VR");
 		}

		// The flags are read and the list is built even when there is no data; only drawing is
		// skipped.
		if(klineItems.size() == 0){
			return;
		}
		// 当前指标未开启时依次落到下一个指标
		switch (indicatorIndex2 % 4) {
		
		case 0:
			if (zscyFlag == 1) {
				drawZscyIndicator(left,
						top + topMargin + chartHeight + textHeight * 2, width,
						indicatorSpacing - topMargin, canvas, paint);
				// The index is rewritten to the panel actually drawn, so the next cycle advances
				// from what the user saw, not from a disabled slot.
				indicatorIndex2 = 0;

				break;
			}
			
		case 1:
			if (cjlFlag == 1) {
				drawFrameAndBars(left,
						top + topMargin + chartHeight + textHeight * 2, width,
						indicatorSpacing - topMargin + textHeight, canvas, paint);

				drawCjlPanel(left,
						top + topMargin + chartHeight + textHeight * 2, width,
						indicatorSpacing - topMargin + textHeight, canvas, paint);
				indicatorIndex2 = 1;

				break;
			}
		case 2:
			if (obvEnabled == 1) {
				drawObvIndicator(left,
						top + topMargin + chartHeight + textHeight * 2, width,
						indicatorSpacing - topMargin, canvas, paint);
				indicatorIndex2 = 2;
				break;
			} 
		case 3:
			if (vrEnabled == 1) {
				drawVrIndicator(left,
						top + topMargin + chartHeight + textHeight * 2, width,
						indicatorSpacing - topMargin, canvas, paint);
				indicatorIndex2 = 3;
				break;
			} 
		case 5:
			if (zscyFlag == 1) {
				drawZscyIndicator(left,
						top + topMargin + chartHeight + textHeight * 2, width,
						indicatorSpacing - topMargin, canvas, paint);
				indicatorIndex2 = 0;

				break;
			}
		case 6:
			if (cjlFlag == 1) {
				drawFrameAndBars(left,
						top + topMargin + chartHeight + textHeight * 2, width,
						indicatorSpacing - topMargin + textHeight, canvas, paint);

				drawCjlPanel(left,
						top + topMargin + chartHeight + textHeight * 2, width,
						indicatorSpacing - topMargin + textHeight, canvas, paint);
				indicatorIndex2 = 1;

				break;
			}
		case 7:
			if (obvEnabled == 1) {
				drawObvIndicator(left,
						top + topMargin + chartHeight + textHeight * 2, width,
						indicatorSpacing - topMargin, canvas, paint);
				indicatorIndex2 = 2;
			}
			break;
		default:
			break;

		}
	}

	private void drawCjlPanel(int left, int top, int width, int height,
			Canvas canvas, Paint paint) {
		paint.setTextAlign(android.graphics.Paint.Align.LEFT);
		top += (topPadding - textHeight) / 2;
		String strMianLi;
		paint.setColor(ColorUtils.getIndicatorTitleColor());
		strMianLi="CJL";
		canvas.drawText(strMianLi, left, top + (textHeight / 2), paint);

		paint.setColor(ColorUtils.getIndicatorValueColor());
		// Stops before reading an item when the last index is past the data, so only the title is
		// drawn.
		if (getLastIndex() >= klineItems.size()) {
			return;
		}
		
		// Negative volumes are shown as 0.
		strMianLi ="VOL:" + ((klineItems.size() > getLastIndex())
				? (klineItems.get(getLastIndex()).getVolume() < 0 ? "0"
						: "" + klineItems.get(getLastIndex()).getVolume())
				: "");
		canvas.drawText(strMianLi, left + Tool.dip2px(88), top + (textHeight / 2), paint);
		
		
		strMianLi ="OPID:" + klineItems.get(getLastIndex()).getAuxValue();
		canvas.drawText(strMianLi, left+Tool.dip2px(220), top + (textHeight / 2), paint);
		
		int endIndex = getEndIndex();
		// Clamps startIndex so the item read below stays in range; it is still -1 on an empty
		// list.
		if(this.startIndex >= klineItems.size()){
			this.startIndex = klineItems.size()-1;
		}
		 long openIntMax = maxOpenInterest(this.startIndex, endIndex);
		 long openIntMin = minOpenInterest(this.startIndex, endIndex);

		paint.setColor(ColorUtils.getVolumeScaleColor());
		long vol = maxVolume(this.startIndex, endIndex);
		canvas.drawText(vol + "", left, top + (textHeight * 2), paint);
		
 
		if (Tool.isFutures(stock
				.getStockTypeCode())) {
			paint.setAntiAlias(false);
			paint.setColor(ColorUtils.getIndicatorValueColor());
 
			// 最高与最低持仓量之差，用于计算y轴
			float f = (openIntMax - openIntMin) * 1.0f;

			int y = top + textHeight;
 
			// Leaves 10 pixels at the bottom of the line area.
			int acturHeight = height - 10;

			long tempLastEndOpenInterest = klineItems.get(this.startIndex).getAuxValue();
			

			paint.setStrokeWidth(3);

			for (int index = this.startIndex; index < visibleCount + this.startIndex
					&& index < klineItems.size() ; index++) {
			
				int x = (int) ((barWidth + 1) * (index - this.startIndex)
						+ left + (barWidth + 1) / 2);
				// 无效的持仓量沿用前一根的值
				long lastEndOpenInterest = klineItems.get(
						index ).getAuxValue();
				// Items with open interest 0 or less keep the previous value, so gaps do not drop
				// the line to the bottom.
				if(lastEndOpenInterest <= 0){
					lastEndOpenInterest = tempLastEndOpenInterest;
				}
				if (f == 0) {
					canvas.drawLine(x - barWidth - 1, y, x, y, paint);
				} else {
					// x坐标固定，y坐标由此刻的持仓量-最高的持仓量的差值比上范围
					// （最高的持仓量-最低的持仓量）得出一个比例
					canvas.drawLine(
							x - barWidth - 1,
							y + ((openIntMax - tempLastEndOpenInterest) / f *acturHeight ),
							x,
							y + ((openIntMax - lastEndOpenInterest) / f *acturHeight),
							paint);

				}

				tempLastEndOpenInterest = lastEndOpenInterest;

			}

		} 
	}
	 

	/**
	 * 获取区间内最高成交量
	 */
	private long maxVolume(int startIndex, int endIndex) {
		if (startIndex >= klineItems.size()) {
			startIndex = klineItems.size() - 1;
		}
		if (endIndex >= klineItems.size()) {
			endIndex = klineItems.size() - 1;
		}
		// Starts at Integer.MIN_VALUE, so an empty range returns that value, not 0. The null check
		// below comes after size() has already been called, so it cannot guard a null list.
		long maxVol = Integer.MIN_VALUE;
		if (klineItems != null) {
			while (startIndex <= endIndex && startIndex < klineItems.size()) {
				if (klineItems.get(startIndex).getVolume() > maxVol) {
					maxVol = klineItems.get(startIndex).getVolume();
				}
				startIndex++;
			}
			return maxVol;
		} else {
			return 0;
		}
	}

	/**
	 * 获取区间内最高持仓量,用于画持仓量线
	 */
	private long maxOpenInterest(int startIndex, int endIndex) {
		if (startIndex >= klineItems.size()) {
			startIndex = klineItems.size() - 1;
		}
		if (endIndex >= klineItems.size()) {
			endIndex = klineItems.size() - 1;
		}
		long maxVol = Integer.MIN_VALUE;
		if (klineItems != null) {
			while (startIndex <= endIndex && startIndex < klineItems.size()) {
				if (klineItems.get(startIndex).getAuxValue() > maxVol) {
					maxVol = klineItems.get(startIndex).getAuxValue();
				}
				startIndex++;
			}
			return maxVol;
		} else {
			return 0;
		}
	}

	/**
	 * 获取区间内最低的有效持仓量,用于画持仓量线
	 */
	private long minOpenInterest(int startIndex, int endIndex) {
		if (startIndex >= klineItems.size()) {
			startIndex = klineItems.size() - 1;
		}
		if (endIndex >= klineItems.size()) {
			endIndex = klineItems.size() - 1;
		}
		// The first item is the start value even when it is 0 or less, so an invalid first value
		// can stay as the minimum. Later items count only when positive. An empty list throws
		// here.
		long minVol = klineItems.get(startIndex).getAuxValue();
		if (klineItems != null) {
			// The pre-increment skips the first item, which is already in minVol.
			while (++startIndex <= endIndex && startIndex < klineItems.size()) {
				if (klineItems.get(startIndex).getAuxValue() < minVol && klineItems.get(startIndex).getAuxValue() > 0) {
					minVol = klineItems.get(startIndex).getAuxValue();
				}
			}
			return minVol;
		} else {
			return 0;
		}
	}

    // ---- members from KlineView.7.java ----

    /**
     * These IDs sit at the top of the int range below 10000, apart from the small indicator slot
     * numbers used in drawIndicators.
     */
    public static final int SPECIAL_MACD = 9999;
    public static final int SPECIAL_KDJ = 9998;
    public static final int RSI_ID = 9997;
    public static final int SPECIAL_WR = 9996;
    public static final int ATR_ID = 9995;
    int indicatorIndex = 0;

    // 当前显示的指标序号
    private int indicatorIndex3;
    float barSpace = 5.0F;

    private void drawZscyIndicator(int x, int y, int width, int height, Canvas canvas, Paint paint) {
        Kline_53ZSCY calculator = new Kline_53ZSCY(klineItems);
        int lastIndex = getLastIndex();
        getEndIndex();
        // startIndex is clamped to the last item so the reads at startIndex below stay in range.
        // An empty list makes it -1.
        if (startIndex >= klineItems.size()) {
            startIndex = klineItems.size() - 1;
        }
        ArrayList<Double> va = calculator.getKValues();
        ArrayList<Double> vm = calculator.getDValues();
        double maxa = maxInRange(va, 0, va.size());
        double mina = minInRange(va, 0, va.size());
        double maxm = maxInRange(vm, 0, va.size());
        double minm = minInRange(vm, 0, va.size());
        double max = Math.max(maxa, maxm);
        double min = Math.min(mina, minm);

        double d_va = va.get(lastIndex);
        double d_vm = vm.get(lastIndex);

        // J = 3K - 2D，各值先按4位小数取整
        String[] strs = {
                "JJ", "D:" + Math.round(d_vm * 10000) / (double) 10000, "" + Math.round(d_vm * 10000) / (double) 10000,
                "J:" + (Math.round(d_va * 10000) * 3 - Math.round(d_vm * 10000) * 2) / (double) 10000,
                "80.0000", "50.0000", "20.0000"};
        int[] colors = {Color.parseColor("#787878"), Color.parseColor("#00FF0F"), Color.parseColor("#787878"), Color.WHITE, Color.parseColor("#0000FF"),
                Color.parseColor("#0000FF"), Color.parseColor("#0000FF")};
        float first_x = x;
        int first_y = y + topPadding;
        // Each label is placed 12 pixels after the measured width of the previous one, so the
        // header advances with the real text width rather than a fixed character width.
        for (int i = 0; i < strs.length; i++) {
            paint.setColor(colors[i]);
            String s = strs[i];
            float w = paint.measureText(s) + 12;
            canvas.drawText(s, first_x, first_y, paint);
            first_x += w;
        }
        // The header text is drawn even when there is nothing to plot. Only the curves are skipped
        // when the last index falls outside the data.
        if (getLastIndex() >= klineItems.size()) {
            return;
        }

        if (Tool.isSupportedStockType(stock.getStockTypeCode())) {
            paint.setAntiAlias(false);

            // The vertical scale is the full value span times one. A zero span would divide by
            // zero below, so both the reference lines and the curves check unit_ch_y before
            // scaling.
            float unit_ch_y = (float) (max - min) * 1;
            int vabh_y = first_y + textHeight;
            int vabh = height - 10;

            // The previous values start at the first visible bar, so the first segment has zero
            // length. This needs startIndex to be a valid index into both series.
            double prev_av = va.get(startIndex);
            double prev_mv = vm.get(startIndex);

            // Each segment starts barSpace + tw pixels left of the current bar centre, so with tw
            // = 1 it reaches back exactly one bar pitch (barSpace + 1) to the previous centre.
            int tw = 1;
            paint.setStrokeWidth(2);
            int line_s = Math.min(visibleCount + startIndex, klineItems.size()) - 1;

            paint.setColor(0xff555555);
            paint.setPathEffect(dashEffect);
            paint.setAntiAlias(false);
            // Each reference level maps to vabh_y + (max - level) / span * vabh. For example, with
            // max 100, min 0 and vabh 90, the 80 line sits 18 pixels below vabh_y.
            if (unit_ch_y != 0) {
                //绘制80 50 20线
                canvas.drawLine(x - (barSpace + 1) / 2,
                        (float) (vabh_y + (max - 80) / unit_ch_y * vabh),
                        x + (barSpace + 1) * (line_s - startIndex) + (barSpace + 1) / 2,
                        (float) (vabh_y + (max - 80) / unit_ch_y * vabh),
                        paint);
                canvas.drawLine(x - (barSpace + 1) / 2,
                        (float) (vabh_y + (max - 50) / unit_ch_y * vabh),
                        x + (barSpace + 1) * (line_s - startIndex) + (barSpace + 1) / 2,
                        (float) (vabh_y + (max - 50) / unit_ch_y * vabh),
                        paint);
                canvas.drawLine(x - (barSpace + 1) / 2,
                        (float) (vabh_y + (max - 20) / unit_ch_y * vabh),
                        x + (barSpace + 1) * (line_s - startIndex) + (barSpace + 1) / 2,
                        (float) (vabh_y + (max - 20) / unit_ch_y * vabh),
                        paint);
            }
            paint.setPathEffect(null);
            paint.setAntiAlias(true);
            for (int i = startIndex; i < startIndex + visibleCount
                    && i < klineItems.size(); i++) {
                int cur_x = (int) (x + (barSpace + 1) * (i - startIndex)
                        + (barSpace + 1) / 2);
                double av = va.get(i);
                double mv = vm.get(i);

                // With a flat series every value maps to the same row, so a plain horizontal
                // segment is drawn at the top of the plot area.
                if (unit_ch_y == 0) {

                    paint.setColor(Color.parseColor("#00FFFF"));
                    canvas.drawLine(cur_x - barSpace - tw, vabh_y, cur_x, vabh_y, paint);// va
                } else {
                    paint.setColor(Color.parseColor("#00FFFF"));
                    canvas.drawLine(cur_x - barSpace - tw,
                            (float) (vabh_y + (max - prev_av) / unit_ch_y * vabh),
                            cur_x,
                            (float) (vabh_y + (max - av) / unit_ch_y * vabh),
                            paint);// va
                    // The second curve is coloured per segment: red where it rises from the
                    // previous bar, green otherwise, including when it is equal.
                    if (mv > prev_mv) {
                        paint.setColor(Color.parseColor("#FF0000"));
                    } else {
                        paint.setColor(Color.parseColor("#00FF0F"));
                    }
                    canvas.drawLine(cur_x - barSpace - tw,
                            (float) (vabh_y + (max - prev_mv) / unit_ch_y * vabh),
                            cur_x,
                            (float) (vabh_y + (max - mv) / unit_ch_y * vabh),
                            paint);// mv
                }
                prev_av = av;
                prev_mv = mv;
            }
        }
    }

    private void drawIndicators(int x, int y, int width, int height, Canvas canvas, Paint paint) {
        int indicatorTop = y;
        int indicatorHeight = height;
        // When the chart is not left-aligned, the drawing area is shifted right by scrollOffset
        // and narrowed by the same amount, so the right edge stays put.
        if (!leftAligned) {// 非左对齐时按偏移量平移绘制区域
            x += scrollOffset;
            width -= scrollOffset;
        }
        final int viewTop = indicatorTop + topPadding;
        final int viewHeight = indicatorHeight - topPadding;

        ArrayList<String> datas = new ArrayList();

        if (zscyEnabled2 == 1) {
            datas.add("ZSCY_ZJLL");
        }
        if (macdEnabled == 1) {
            datas.add("MACD");
        }
        if (kdjEnabled == 1) {
            datas.add("KDJ");
        }
        if (rsiEnabled == 1) {
            datas.add("RSI");
        }
        if (wrEnabled == 1) {
            datas.add("WR");
        }
        if (atrEnabled == 1) {
            datas.add("ATR");
        }
        if (dmiEnabled == 1) {
            datas.add("DMI");
        }
        if (cciEnabled == 1) {
            datas.add("CCI");
        }
        if (psyEnabled == 1) {
            datas.add("PSY");
        }
        if (dmaEnabled == 1) {
            datas.add("DMA");
        }
        if (asiEnabled == 1) {
            datas.add("ASI");
        }
        if (obvEnabled == 1) {
            datas.add("OBV");
        }
        if (vrEnabled == 1) {
            datas.add("VR");
        }

        // 绘制边框和中线
        paint.setColor(0xff4c4c4c);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(ColorUtils.getBorderColor());
        paint.setStrokeWidth(1);
        canvas.drawRect(x, viewTop, x + width, viewTop + viewHeight, paint);
        int middleY = y + topPadding + (indicatorHeight - topPadding) / 2;
        // Only indices 0 to 10 are kept before dispatch, so cases 11 and above are reached only by
        // falling through from a lower case whose indicator is disabled.
        indicatorIndex3 = indicatorIndex % 11;
        // The middle guide line is left out for slot 0.
        if (indicatorIndex3 != 0)
            canvas.drawLine(x, middleY, x + width, middleY, paint);

        // The frame is drawn before this return, so an empty data list still shows an empty
        // bordered panel.
        if (klineItems.size() == 0) {
            return;
        }

        paint.setStyle(Paint.Style.FILL);

        // 当前指标未开启时顺延到下一个已开启的指标
        switch (indicatorIndex3) {
            case 0:
                if (zscyEnabled2 == 1) {
                    drawZscyPanel(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 0;
                    break;
                }
            case 1:
                if (macdEnabled == 1) {
                    drawMacd(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 1;
                    break;
                }
            case 2:
                if (kdjEnabled == 1) {
                    drawKdjIndicator(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 2;
                    break;
                }
            case 3:
                if (rsiEnabled == 1) {
                    drawRsi(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 3;
                    break;
                }
            case 4:
                if (wrEnabled == 1) {
                    drawWr(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 4;
                    break;
                }
            case 5:
                if (atrEnabled == 1) {
                    drawAtr(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 5;
                    break;
                }
            case 6:
                if (dmiEnabled == 1) {
                    drawDmi(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 6;
                    break;
                }
            case 7:
                if (cciEnabled == 1) {
                    drawCci(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 7;
                    break;
                }
            case 8:
                if (psyEnabled == 1) {
                    drawPsyIndicator(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 8;
                    break;
                }
            case 9:
                if (dmaEnabled == 1) {
                    drawDmaIndicator(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 9;
                    break;
                }
            case 10:
                if (asiEnabled == 1) {
                    drawAsiIndicator(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 10;
                    break;
                }
            case 11:
                if (zscyEnabled2 == 1) {
                    drawZscyPanel(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 0;
                    break;
                }
            case 12:
                if (macdEnabled == 1) {
                    drawMacd(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 1;
                    break;
                }
            case 13:
                if (kdjEnabled == 1) {
                    drawKdjIndicator(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 2;
                    break;
                }
            case 14:
                if (rsiEnabled == 1) {
                    drawRsi(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 3;
                    break;
                }
            case 15:
                if (wrEnabled == 1) {
                    drawWr(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 4;
                    break;
                }
            case 16:
                if (atrEnabled == 1) {
                    drawAtr(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 5;
                    break;
                }
            case 17:
                if (dmiEnabled == 1) {
                    drawDmi(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 6;
                    break;
                }
            case 18:
                if (cciEnabled == 1) {
                    drawCci(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 7;
                    break;
                }
            case 19:
                if (psyEnabled == 1) {
                    drawPsyIndicator(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 8;
                    break;
                }
            case 20:
                if (dmaEnabled == 1) {
                    drawDmaIndicator(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 9;
                    break;
                }
            default:
                if (zscyEnabled2 == 1) {
                    drawZscyPanel(x, indicatorTop, width, indicatorHeight, canvas, paint);
                    indicatorIndex = 0;
                    break;
                }
        }

        // selectedIndex2 is 1-based and 0 means no selection. The cross line is drawn at the
        // centre of bar (selectedIndex2 - 1) counted from the left edge of the panel.
        if (selectedIndex2 != 0) {
            paint.setColor(0xff000000);
            // Bar centres are x + n * (barSpace + 1) + (barSpace + 1) / 2. With barSpace 5 and
            // selection 3, that is x + 12 + 3 = x + 15.
            int tx = (int) (x + (selectedIndex2 - 1) * (barSpace + 1) + (barSpace + 1) / 2.0f);
            canvas.drawLine(tx, indicatorTop + 1 + textHeight, tx, indicatorTop + indicatorHeight - 1, paint);
        }
    }

    /**
     * KDJ指标
     */
    private void drawKdjIndicator(int x, int y, int width, int height, Canvas canvas, Paint paint) {
        // The stroke width is saved and restored at the end so the caller's paint keeps its width
        // after this panel draws lines with width 2.
        float oldStrokeWidth = paint.getStrokeWidth();
        paint.setStrokeWidth(0);
        final int lastIndex = getLastIndex();
        getEndIndex();
        paint.setColor(ColorUtils.getIndicatorTitleColor());
        paint.setTextAlign(Paint.Align.LEFT);

        RuntimeConfig runtimeConfig = HsConfiguration.getInstance().getRuntimeConfig();
        // The three KDJ periods come from runtime config and are set on the calculator before it
        // is built, so the header text and the curves use the same parameters.
        int[] args = {runtimeConfig.getInt("kline_index_kdj1"), runtimeConfig.getInt("kline_index_kdj2"), runtimeConfig.getInt("kline_index_kdj3")};
        Kline_53KDJ.setPeriods(args);
        Kline_53KDJ kdj = new Kline_53KDJ(klineItems);

        String label = "KDJ(" + args[0] + "," + args[1] + "," + args[2] + ")";
        int infoY = y + topPadding;

        canvas.drawText(label, x, infoY - textHeight / 2, paint);
        // The values after the title are positioned by character count times charWidth, plus a
        // one-character gap between each entry.
        int textOffset = label.length();

        label = "K " + QuoteSimpleInitPacket.decimalFormat.format(kdj.getK(lastIndex));
        paint.setColor(ColorUtils.getIndicatorColor(0));
        canvas.drawText(label, x + charWidth * (textOffset + 1),
                infoY - textHeight / 2, paint);
        textOffset += label.length() + 1;
        label = "D " + QuoteSimpleInitPacket.decimalFormat.format(kdj.getD(lastIndex));
        paint.setColor(ColorUtils.getIndicatorColor(1));
        canvas.drawText(label, x + charWidth * (textOffset + 1),
                infoY - textHeight / 2, paint);
        textOffset += label.length() + 1;
        label = "J " + QuoteSimpleInitPacket.decimalFormat.format(kdj.getJ(lastIndex));
        paint.setColor(ColorUtils.getIndicatorColor(2));
        canvas.drawText(label, x + charWidth * (textOffset + 1),
                infoY - textHeight / 2, paint);

        // The 80 and 20 guide lines are placed on the full panel height, while the curves below
        // use the padded area from viewTop, so the two scales are offset by topPadding.
        float _80Y = (float) (y + height - 80.0 * height / 100.0);
        float _20Y = (float) (y + height - height * 20.0 / 100.0);

        paint.setPathEffect(dashEffect);
        paint.setColor(0xff555555);
        paint.setAntiAlias(false);
        canvas.drawLine(x, _80Y, x + width, _80Y, paint);
        canvas.drawLine(x, _20Y, x + width, _20Y, paint);

        paint.setPathEffect(null);
        paint.setAntiAlias(true);

        paint.setColor(ColorUtils.getAxisTextColor());
        if (leftAligned) {
            canvas.drawText("80", x, _80Y, paint);
            canvas.drawText("20", x, _20Y, paint);
        } else {
            canvas.drawText("80", x - 2, _80Y, paint);
            canvas.drawText("20", x - 2, _20Y, paint);
        }
        int viewTop = y + topPadding;
        int viewHeight = height - topPadding;

        // K, D and J map linearly from 0..100 onto the padded area, with 100 at viewTop. Values
        // outside that range are drawn beyond the panel edges.
        double prevK = 0, prevD = 0, preJ = 0, k, d, j;
        for (int i = startIndex; i < (visibleCount + startIndex)
                && i < klineItems.size(); i++) {
            int cur_x = (int) (x + (barSpace + 1) * (i - startIndex) + (barSpace + 1) / 2.0f);
            k = kdj.getK(i);
            d = kdj.getD(i);
            j = kdj.getJ(i);

            // No segment is drawn for the first visible bar. It only seeds the previous values, so
            // n visible bars give n - 1 segments.
            if (i != startIndex) {
                paint.setStrokeWidth(2);
                paint.setColor(ColorUtils.getIndicatorColor(0));
                canvas.drawLine(
                        cur_x - barSpace - 1,
                        (int) ((100D - prevK) * viewHeight / 100D + viewTop),
                        cur_x,
                        (int) ((100D - k) * viewHeight / 100D + viewTop),
                        paint); // K
                paint.setColor(ColorUtils.getIndicatorColor(1));
                canvas.drawLine(
                        cur_x - barSpace - 1,
                        (int) ((100D - prevD) * viewHeight / 100D + viewTop),
                        cur_x,
                        (int) ((100D - d) * viewHeight / 100D + viewTop),
                        paint); // D
                paint.setColor(ColorUtils.getIndicatorColor(2));
                canvas.drawLine(
                        cur_x - barSpace - 1,
                        (int) ((100D - preJ) * viewHeight / 100D + viewTop),
                        cur_x,
                        (int) (viewTop + viewHeight * (100D - j) / 100D),
                        paint); // J
            }
            prevK = k;
            prevD = d;
            preJ = j;
        }
        paint.setStrokeWidth(oldStrokeWidth);
    }

    /**
     * 心理指标PSY
     */
    private void drawPsyIndicator(int x, int y, int width, int height, Canvas canvas, Paint paint) {
        int lastIndex = getLastIndex();
        int endIndex = getEndIndex();
        paint.setColor(ColorUtils.getIndicatorTitleColor());
        paint.setTextAlign(Paint.Align.LEFT);
        int infoY = y + topPadding;

        RuntimeConfig runtimeConfig = HsConfiguration.getInstance().getRuntimeConfig();

        int[] args = {runtimeConfig.getInt("kline_index_psy1"), runtimeConfig.getInt("kline_index_psy2")};
        //指标计算
        Kline_53PSY.setPeriods(args);
        Kline_53PSY calculator = new Kline_53PSY(klineItems);

        String strInfo = "PSY(" + args[0] + "," + args[1] + ")";
        canvas.drawText(strInfo, x, infoY - textHeight / 2, paint);
        int tl = strInfo.length();

        strInfo = "PSY " + QuoteSimpleInitPacket.decimalFormat.format(calculator.getPsy(lastIndex));
        paint.setColor(ColorUtils.getIndicatorColor(0));
        canvas.drawText(strInfo, x + charWidth * (tl + 1), infoY - textHeight / 2, paint);
        tl += strInfo.length() + 1;

        strInfo = "PSYMA " + QuoteSimpleInitPacket.decimalFormat.format(calculator.getPsyAverage(lastIndex));
        paint.setColor(ColorUtils.getIndicatorColor(1));
        canvas.drawText(strInfo, x + charWidth * (tl + 1), infoY - textHeight / 2, paint);

        paint.setColor(ColorUtils.getAxisTextColor());
        // The PSY scale runs from max at the top to min at the bottom of the padded area. For
        // example, max 80, min 20 and a 120-pixel plot put PSY 50 at 60 pixels below the top.
        float max = (float) calculator.getMax(startIndex, endIndex);
        float min = (float) calculator.getMin(startIndex, endIndex);
        if (leftAligned) {
            canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(max), x, y + topPadding + textHeight, paint);
        } else {
            // Right alignment is set here and not reset, so the following labels, and any later
            // text drawn with this paint, stay right-aligned.
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(max), x - 2, y + topPadding + textHeight, paint);
        }
        if (leftAligned)
            canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(min), x, y + height, paint);
        else
            canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(min), x - 2, y + height, paint);
        int upper = y + topPadding;
        int lower = height - topPadding;
        // k is the span used as a divisor. When every visible value is equal it is zero and the
        // float division gives infinite or NaN coordinates.
        float k = max - min;
        float curPsy, curPsyma, prePsy = 0, prePsyma = 0, preX = 0, currentX = 0;
        for (int i = startIndex; i < visibleCount + startIndex
                && i < klineItems.size(); i++) {
            // The packet cursor is moved to each plotted bar in step with the loop.
            klinePacket.setIndex(i);
            currentX = x + (barSpace + 1) * (i - startIndex) + (barSpace + 1) / 2.0f;
            curPsy = upper + (max - (float) calculator.getPsy(i)) * lower / k;
            curPsyma = upper + lower * (max - (float) calculator.getPsyAverage(i)) / k;
            paint.setStrokeWidth(2);

            // As with KDJ, the first visible bar only records its position, and lines start from
            // the second bar.
            if (i != startIndex) {
                paint.setColor(ColorUtils.getIndicatorColor(0));
                canvas.drawLine(preX, prePsy, currentX, curPsy, paint);//PSY
                paint.setColor(ColorUtils.getIndicatorColor(1));
                canvas.drawLine(preX, prePsyma, currentX, curPsyma, paint);//MA
            }
            preX = currentX;
            prePsy = curPsy; // 记录前一数据的x,y(PSY), y(MA)
            prePsyma = curPsyma;
        }
    }

    // ---- members from KlineView.8.java ---- /* 可以显示的条数数目 */

    private void fillBackground(Canvas canvas, Paint paint, int left, int top, int w, int h) {
        paint.setColor(ColorUtils.getKlineBgColor());
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(left, top, left + w, top + h, paint);
    }

    /**
     * 画BIAS指标
     */
    private void drawBias(int left, int top, int w, int h, Canvas canvas, Paint paint) {
        int lastIndex = getLastIndex();
        int endIndex = getEndIndex();
        /* 计算参数 */
        RuntimeConfig runtimeConfig = HsConfiguration.getInstance().getRuntimeConfig();
        // The three BIAS periods come from runtime config. They are set on Kline_53BIAS before it
        // is built, and they also label the title.
        int[] periods = {runtimeConfig.getInt("kline_index_bias1"), runtimeConfig.getInt("kline_index_bias2"),
                runtimeConfig.getInt("kline_index_bias3")};
        paint.setColor(ColorUtils.getIndexTitleColor());
        paint.setTextAlign(Paint.Align.LEFT);
        int baseY = top + topPadding;
        String label = "BIAS(" + periods[0] + "," + periods[1] + "," + periods[2] + ")";
        /* 画最上面的那个字符串 */
        canvas.drawText(label, left, baseY - textHeight / 2, paint);
        paint.setColor(ColorUtils.getIndexLineColor(0));
        Kline_53BIAS.setPeriods(periods);
        Kline_53BIAS bias = new Kline_53BIAS(klineItems);
        // Labels are laid out by character count times charWidth, so each value starts right after
        // the previous string.
        int offset = label.length();
        label = "BIAS1 " + QuoteSimpleInitPacket.decimalFormat.format(bias.getBias(periods[0], lastIndex));
        canvas.drawText(label, left + charWidth * offset, baseY - textHeight / 2, paint);/* 画第一个BIAS */
        paint.setColor(ColorUtils.getIndexLineColor(1));
        offset += label.length();
        label = "BIAS2 " + QuoteSimpleInitPacket.decimalFormat.format(bias.getBias(periods[1], lastIndex));
        canvas.drawText(label, left + charWidth * offset, baseY - textHeight / 2, paint);/* 画第二个BIAS */
        paint.setColor(ColorUtils.getIndexLineColor(2));
        offset += label.length();
        label = "BIAS3 " + QuoteSimpleInitPacket.decimalFormat.format(bias.getBias(periods[2], lastIndex));
        canvas.drawText(label, left + charWidth * offset, baseY - textHeight / 2, paint);/* 画第三个BIAS */
        // The top bound starts at 0, so it is never below 0. The bottom bound starts from the
        // current minValue2.
        double maxValue = 0, v;
        double minValue = minValue2;

        v = bias.getBiasAverage(periods[0], startIndex, endIndex);
        if (maxValue < v)
            maxValue = v;

        v = bias.getBiasAverage(periods[1], startIndex, endIndex);
        if (maxValue < v)
            maxValue = v;

        v = bias.getBiasAverage(periods[2], startIndex, endIndex);
        if (maxValue < v)
            maxValue = v;

        v = bias.getBiasDeviation(periods[0], startIndex, endIndex);
        if (minValue > v)
            minValue = v;

        v = bias.getBiasDeviation(periods[1], startIndex, endIndex);
        if (minValue > v)
            minValue = v;

        v = bias.getBiasDeviation(periods[2], startIndex, endIndex);
        if (minValue > v)
            minValue = v;

        paint.setColor(ColorUtils.getAxisTextColor());
        /* 画BIAS的最大值 */

        if (leftAligned) {
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(maxValue), left,
                    top + topPadding + textHeight, paint);
        } else {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(maxValue), left - 2, top
                    + topPadding + textHeight, paint);
        }
        if (leftAligned) {
            /*画BIAS最小值*/
            canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(minValue), left, top + h, paint);
        } else {
            canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(minValue), left - 2, top + h, paint);
        }

        int currentTop = top + topPadding;
        int currentHeight = h - topPadding;
        // t is the vertical span in value units. Points map as currentTop + currentHeight * (max -
        // value) / t.
        double t = maxValue - minValue;
        float prevBias1 = 0;
        float prevBias2 = 0;
        float prevBias3 = 0;
        for (int i = startIndex; i < visibleCount + startIndex && i < klineItems.size(); ++i) {
            int currentX = (int) (left + (barWidth + 1) * (i - startIndex) + (barWidth + 1) / 2);
            /*  分别计算 BIAS 1 BIAS 2 BIAS 3 的值 */
            float bias1 = (float) bias.getBias(periods[0], i);
            float bias2 = (float) bias.getBias(periods[1], i);
            float bias3 = (float) bias.getBias(periods[2], i);
            // The first visible item has no previous point, so segments start at the second item.
            if (i != startIndex) {
                paint.setStrokeWidth(2f);
                /*上一个点和这个点都不是零 就画*/
                if (0 != prevBias1 && 0 != bias1) {
                    paint.setColor(ColorUtils.getIndexLineColor(0));
                    int sy = (int) (currentTop + currentHeight * (maxValue - prevBias1) / t);
                    int y = (int) (currentTop + currentHeight * (maxValue - bias1) / t);
                    canvas.drawLine(currentX - barWidth - 1, sy, currentX, y, paint);
                }
                if (0 != prevBias2 && 0 != bias2) {
                    paint.setColor(ColorUtils.getIndexLineColor(1));
                    int sy = (int) (currentTop + currentHeight * (maxValue - prevBias2) / t);
                    int y = (int) (currentTop + currentHeight * (maxValue - bias2) / t);
                    canvas.drawLine(currentX - barWidth - 1, sy, currentX, y, paint);
                }

                if (0 != prevBias3 && 0 != bias3) {
                    paint.setColor(ColorUtils.getIndexLineColor(2));
                    int sy = (int) (currentTop + currentHeight * (maxValue - prevBias3) / t);
                    int y = (int) (currentTop + currentHeight * (maxValue - bias3) / t);
                    canvas.drawLine(currentX - barWidth - 1, sy, currentX, y, paint);/* 指标线 */
                }

            }
            // The previous values are stored even when zero, so the point after a gap gets no
            // joining segment.
            prevBias1 = bias1;
            prevBias2 = bias2;
            prevBias3 = bias3;
        }
    }

    /**
     * 画K线蜡烛图
     */
    private void drawCandles(int left, int top, int w, int h, Canvas canvas, Paint paint,
                             float maxV, float minV) {

        // A flat range would make maxV - minV zero and break every position below, so the bottom
        // is pushed down by 0.01.
        if (maxV == minV)
            minV -= 0.01;
        double openPrice;
        double closePrice;
        double highPrice;
        double lowPrice;
        float highPosition;
        float lowPosition;

        checkKlineItems();

        int tmpPosition = startIndex;

        // A startIndex of -1 means nothing has been positioned yet, so drawing begins at the first
        // item. The x offset still uses the raw startIndex.
        if (tmpPosition == -1)
            tmpPosition = 0;

        for (int i = tmpPosition; i < visibleCount + startIndex && i < klineItems.size()
                && i >= 0; ++i) { /* 画现在数据 */

            float currentX = left + (barWidth + 1) * (i - startIndex) + (barWidth + 1) / 2;

            openPrice = klineItems.get(i).getOpenPrice();
            closePrice = klineItems.get(i).getClosePrice();
            highPrice = klineItems.get(i).getHighPrice();
            lowPrice = klineItems.get(i).getLowPrice();

            // A zero price counts as missing, so the wick end falls back to the open price and is
            // not stretched down to the zero line.
            if (Tool.isZero(lowPrice)) {
                /* 特殊处理。如果没有最小值，使用开盘价 */

                lowPrice = openPrice;
            }
            if (Tool.isZero(highPrice)) {
                /* 特殊处理。如果没有最大值，使用开盘价 */

                highPrice = openPrice;
            }
            // Prices map linearly so that maxV lands on top and minV on top + h. With maxV 12,
            // minV 10, h 200 and a low of 11, the low sits at top + 100.
            lowPosition = (int) (top + h * (maxV - lowPrice) / (maxV - minV));
            highPosition = (int) (top + h * (maxV - highPrice) / (maxV - minV));

            {
                long date = klineItems.get(i).getDate();

                // Markers are drawn before the bar's paint is set up, because drawBsMarker resets
                // the shared paint. The style, width and colour that follow restore it for the
                // bar.
                drawBsMarks(date, currentX, highPosition, lowPosition, paint, canvas);

            }

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2f);
            paint.setPathEffect(null);
            if (closePrice > openPrice) { /* 画涨的柱 */

                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(ColorUtils.getRiseColor());
                float closePosition = (int) (top + h * (maxV - closePrice) / (maxV - minV));
                paint.setStrokeWidth(2f);
                canvas.drawLine(currentX, highPosition, currentX, closePosition, paint);

                // The open price is measured down from the close position using the open-to-close
                // price gap, so the body's bottom edge matches the lower wick's start.
                float openPosition = (int) (h * (closePrice - openPrice) / (maxV - minV)) + closePosition;

                canvas.drawLine(currentX, openPosition, currentX, lowPosition, paint);
                //画bar
                if (barWidth > 1) {/* bar 大于1  画空心柱 */
                    float barLeft = currentX - (barWidth - 1) / 2;
                    // A non-positive open price leaves the wick without a hollow body.
                    if (openPrice > 0) {
                        canvas.drawRect(barLeft, closePosition, barLeft + barWidth, openPosition, paint);
                    }
                }

            } else if (closePrice == openPrice) {
                /* 画十字 */

                paint.setColor(ColorUtils.getFlatColor());
                canvas.drawLine(currentX, highPosition, currentX, lowPosition, paint);
                /* 画横线 */

                float barLeft = currentX - (barWidth - 1) / 2;
                float openPosition = (int) (top + h * (maxV - openPrice) / (maxV - minV));
                canvas.drawLine(barLeft, openPosition, currentX + (barWidth - 1) / 2,
                        openPosition, paint);
            } else {
                /* 画跌的柱子 */

                paint.setStyle(Paint.Style.FILL);
                paint.setColor(ColorUtils.getFallColor());
                canvas.drawLine(currentX, highPosition, currentX, lowPosition, paint);

                if (barWidth > 1) { /* 画bar */

                    // A falling body is drawn only for a positive close. It runs from the open
                    // position down by the open-to-close gap in pixels.
                    if (closePrice > 0) {
                        float barLeft = currentX - (barWidth - 1) / 2;
                        float openPosition = (int) (top + (maxV - openPrice) * h / (maxV - minV));
                        canvas.drawRect(barLeft, openPosition, barLeft + barWidth,
                                openPosition + (int) (h * (openPrice - closePrice) / (maxV - minV)),
                                paint);
                    }
                }
            }

        }
        // The stroke width goes back to 1 for whatever draws after the candles.
        paint.setStrokeWidth(1f);

    }

    /**
     * Marks one candle with a B, S or T marker when a buy/sell record carries the same data date.
     * The dates compare as yyyyMMdd numbers.
     */
    private void drawBsMarks(long dataDate, float currentX, float highPosition, float lowPosition, Paint paint, Canvas canvas) {
        // Markers only appear with sub-index 6 or 16. The same guard is in drawBsMarker and
        // expandValueRange.
        if (DEFAULT_SUB_INDEX != 6 && DEFAULT_SUB_INDEX != 16) {
            return;
        }
        // Both record lists are merged into one, so a buy in one list and a sell in the other for
        // the same day still combine into T.
        List<KlineBSBean> beans = new ArrayList<>();
        if (bsBeansPrimary != null) {
            beans.addAll(bsBeansPrimary);
        }
        if (bsBeansSecondary != null) {
            beans.addAll(bsBeansSecondary);
        }
        if (beans.size() == 0) {
            return;
        }
        String color = "#BEBEBE";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String typeName = "";
        for (KlineBSBean bean : beans) {
            if (bean.getData_date() == dataDate) {
                // Direction "1" is a buy and "2", "4" and "5" are sells. Once the same day has
                // both a buy and a sell the mark becomes T, whatever the order. Other directions
                // leave the mark as it was.
                switch (bean.getFutures_direction()) {
                    case "1":
                        if (!"S".equals(typeName) && !"T".equals(typeName)) {
                            typeName = "B";
                        } else {
                            typeName = "T";
                        }
                        break;
                    case "2":
                    case "4":
                    case "5":
                        if (!"B".equals(typeName) && !"T".equals(typeName)) {
                            typeName = "S";
                        } else {
                            typeName = "T";
                        }
                        break;
                    default:
                        break;
                }
                /*将当天日期转换为数字 */
                String stringDate = simpleDateFormat.format(new Date());
                // Only a record dated today gets a coloured marker. Older days keep the grey
                // default.
                long todayDate = Long.valueOf(stringDate).longValue();
                /*如果是最新那一天的箭头，则需要有颜色*/
                if (dataDate == todayDate) {
                    switch (typeName) {
                        case "T":
                            color = "#FF8A54";
                            break;
                        case "B":
                            color = "#EB3349";
                            break;
                        case "S":
                            color = "#01B48D";
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // An empty typeName means no matching record had a known direction, so nothing is drawn.
        if (!TextUtils.isEmpty(typeName)) {
            // B and T markers sit above the high and point down at it. S markers sit below the
            // low.
            drawBsMarker(currentX, isBsBoth(typeName) ? highPosition : lowPosition, paint, canvas, typeName, Color.parseColor(color));
        }
    }

    /**
     * Draws a pin: a dot, a dashed stem, a triangle tip and a rounded label box. All offsets are
     * multiples of LINE_WIDTH, taken from y in the direction away from the candle.
     */
    private void drawBsMarker(float x, float y, Paint paint, Canvas canvas, String typeName, @ColorInt int bgColor) {

        if (DEFAULT_SUB_INDEX != 6 && DEFAULT_SUB_INDEX != 16) {
            return;
        }
        // This clears every setting the caller had on the shared paint, including its text
        // alignment.
        paint.reset();
        int lw = LINE_WIDTH;
        // A negative direction grows the marker upward, above the candle high. A positive one
        // grows it downward, below the low.
        int direction = isBsBoth(typeName) ? -lw : lw;//B 和 T 画在上方
        paint.setAntiAlias(true);
        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x, y + 2 * direction, lw, paint);//圆形

        //笔锋
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        Path path = new Path();
        // Three dashes, each one unit long, span units 3 to 8, with one-unit gaps from the dot at
        // unit 2.
        for (int i = 1; i <= 3; i++) {
            path.moveTo(x, y + (2 * i + 1) * direction);
            path.lineTo(x, y + (2 * i + 2) * direction);
        }
        canvas.drawPath(path, paint);

        //三角
        paint.setStyle(Paint.Style.FILL);
        Path path1 = new Path();
        path1.moveTo(x, y + 8 * direction);
        path1.lineTo(x + lw, y + 9 * direction);
        path1.lineTo(x - lw, y + 9 * direction);
        path1.close();
        canvas.drawPath(path1, paint);

        // The label box spans units 9 to 15 and is six units wide, centred on x.
        RectF rectF = new RectF();
        rectF.left = x - lw * 3;
        rectF.top = y + 9 * direction;
        rectF.right = x + lw * 3;
        rectF.bottom = y + 15 * direction;

        //如果 上下倒置了
        if (rectF.top > rectF.bottom) {
            float temp = rectF.bottom;
            rectF.bottom = rectF.top;
            rectF.top = temp;
        }
        canvas.drawRoundRect(rectF, lw, lw, paint);

        paint.setColor(Color.WHITE);
        paint.setTextSize(lw * 6);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        float strw = paint.measureText(typeName) / 2;
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Half of ascent minus descent moves the baseline so the letter is centred vertically
        // around unit 12, the middle of the box.
        float strh = (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2;
        canvas.drawText(typeName, x - strw, y + 12 * direction + strh, paint);
    }

    private boolean isBsBoth(String typeName) {
        return "B".equals(typeName) || "T".equals(typeName);
    }

    /* 配置了买卖点数据时，把数值区间上下各扩展13% */
    private void expandValueRange() {
        // Extra room is added only when a buy/sell point source is configured, the sub-index shows
        // markers, and the range is non-empty. This leaves space for the pins above and below the
        // candles.
        if (TextUtils.isEmpty(HsConfiguration.getInstance().getParamConfig()
                .getValue("market_bs_point_data_url"))
                || (DEFAULT_SUB_INDEX != 6 && DEFAULT_SUB_INDEX != 16)
                || maxValue2 <= minValue2) {
            return;
        }

        // Each side grows by 13% of the span. A range of 10 to 20 becomes 8.7 to 21.3.
        float distant = Math.abs(maxValue2 - minValue2);
        double pad = distant * 0.13;
        float maxValue = maxValue2;
        maxValue += pad;
        maxValue2 = maxValue;
        float minValue = minValue2;
        minValue -= pad;
        minValue2 = minValue;
    }

    /**
     * 画BOLL指标
     */
    private void drawBoll(int left, int top, int w, int h, Canvas canvas, Paint paint) {
        // getEndIndex is called here for its side effects only; its result is not used.
        checkKlineItems();
        int lastIndex = getLastIndex();
        getEndIndex();
        paint.setColor(ColorUtils.getIndexTitleColor());
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.FILL);
        int baseY = top + topPadding + textHeight; /* 基准线 */
        RuntimeConfig runtimeConfig = HsConfiguration.getInstance().getRuntimeConfig();

        int[] periods = {runtimeConfig.getInt("kline_index_boll1"), runtimeConfig.getInt("kline_index_boll2"),
                runtimeConfig.getInt("kline_index_boll3")};/* 三个参数 */
        Kline_53BOLL.setPeriods(periods);
        Kline_53BOLL boll = new Kline_53BOLL(klineItems);
        String label = "BOLL(" + periods[0] + "," + periods[1] + "," + periods[2] + ")";
        canvas.drawText(label, left, baseY
                - topMargin + textHeight / 2, paint);
        int offset;
        float maxValue;
        float minValue;
        paint.setColor(ColorUtils.getIndexLineColor(0));
        offset = label.length();
        label = "MID " + Tool.toDisplayValue(Tool.formatDecimal(decimalDigits, "" + boll.getMiddle(lastIndex)));
        // maxValue2 and minValue2 only widen here, so the BOLL bands share one scale with whatever
        // set them before.
        maxValue = maxBollUpper2(boll, startIndex, startIndex + visibleCount);
        if (maxValue2 < maxValue)
            maxValue2 = maxValue;

        minValue = minBollMiddle(boll, startIndex, startIndex + visibleCount);
        if (minValue2 > minValue)
            minValue2 = minValue;
        canvas.drawText(label, left + charWidth * (offset + 1), baseY - topMargin + textHeight / 2,
                paint);
        paint.setColor(ColorUtils.getIndexLineColor(1));
        offset += label.length() + 1;

        label = "UPPER " + Tool.toDisplayValue(Tool.formatDecimal(decimalDigits, "" + boll.getUpper(lastIndex)));
        /*计算并设置boll 上轨*/

        canvas.drawText(label, left + charWidth * (offset + 1), baseY - topMargin + textHeight / 2,
                paint);
        maxValue = maxBollUpper(boll, startIndex, startIndex + visibleCount);
        if (maxValue2 < maxValue)
            maxValue2 = maxValue;
        minValue = minBollUpper(boll, startIndex, startIndex + visibleCount);
        if (minValue2 > minValue)
            minValue2 = minValue;
        paint.setColor(ColorUtils.getIndexLineColor(2));

        offset += label.length() + 1;
        label = "LOWER " + Tool.toDisplayValue(Tool.formatDecimal(decimalDigits, "" + boll.getLower(lastIndex)));

        /*计算并设置boll 下轨*/

        canvas.drawText(label, left + charWidth * (offset + 1), baseY + textHeight / 2 - topMargin,
                paint);
        maxValue = maxBollLower(boll, startIndex, startIndex + visibleCount);
        if (maxValue2 < maxValue)
            maxValue2 = maxValue;
        minValue = minBollLower(boll, startIndex, startIndex + visibleCount);
        if (minValue2 > minValue)
            minValue2 = minValue;

        // Nearly equal bounds would make t about zero, so the bottom drops by 0.01.
        if (Math.abs(maxValue2 - minValue2) < 0.000001) {
            minValue2 -= 0.01;
        }

        int currentTop = top + topPadding;
        int currentHeight = h - topPadding;
        float t = maxValue2 - minValue2;

        float xb1 = 0, xb2 = 0, xb3 = 0;
        float yb1, yb2, yb3;

        paint.setColor(ColorUtils.getIndexLineColor(0));
        // A startIndex of -1 starts drawing from the first item, as in drawCandles.
        int i = startIndex;
        if (i == -1) {
            i = 0;
        }
        for (; i < visibleCount + startIndex && i < klineItems.size(); ++i) {

            float currentX = left + (barWidth + 1) * (i - startIndex) + (barWidth + 1) / 2;

            yb1 = (float) boll.getMiddle(i);/* 设置中间线 */

            yb2 = (float) boll.getUpper(i);/* 设置上轨 */

            yb3 = (float) boll.getLower(i);/*设置下轨*/

            // If the previous middle value was zero, none of the three bands is drawn for this
            // step, even when the upper and lower values exist.
            if (i != startIndex && 0 != xb1) { /*上一个中轨点不为零时 画线*/
                paint.setStrokeWidth(2f);
                /*画上轨*/
                if (0 != yb2 && 0 != xb2) {/*当上轨的两个值都不为 0 画线*/
                    paint.setColor(ColorUtils.getIndexLineColor(1));
                    int sy = (int) (currentTop + currentHeight * (maxValue2 - xb2) / t);
                    int y2n = (int) (currentTop + currentHeight * (maxValue2 - yb2) / t);
                    canvas.drawLine(currentX - barWidth - 1, sy, currentX, y2n, paint);
                }
                /*画中轨*/
                if (0 != yb1) {/*需要判断当前的点数据*/
                    paint.setColor(ColorUtils.getIndexLineColor(0));
                    int sy = (int) (currentTop + currentHeight * (maxValue2 - xb1) / t);
                    int y1n = (int) (currentTop + currentHeight * (maxValue2 - yb1) / t);
                    canvas.drawLine(currentX - barWidth - 1, sy, currentX, y1n, paint);
                }
                /*画下轨*/
                if (0 != yb3 && 0 != xb3) {/*下轨的两个点都不为零时  画指标线*/
                    paint.setColor(ColorUtils.getIndexLineColor(2));
                    int sy = (int) (currentTop + currentHeight * (maxValue2 - xb3) / t);
                    int y3n = (int) (currentTop + currentHeight * (maxValue2 - yb3) / t);
                    canvas.drawLine(currentX - barWidth - 1, sy, currentX, y3n, paint);/* 指标线 */

                }
            }
            xb1 = yb1;
            xb2 = yb2;
            xb3 = yb3;
        }
    }

    /**
     * Scans [idx, end) for the highest upper band. A null indicator gives 0. The starting value is
     * Float.MIN_VALUE, the smallest positive float, so the result is never below it.
     */
    private float maxBollUpper(Kline_53BOLL boll, int idx, int end) {
        if (boll == null)
            return 0f;
        float maxV = Float.MIN_VALUE;
        for (int i = idx; i < end; ++i) {
            if (maxV < boll.getUpper(i))
                maxV = (float) boll.getUpper(i);
        }
        return maxV;
    }

    // ---- members from KlineView.9.java ----// 坐标间隔

	/**
	 * 主图BOLL上轨最小值
	 * @param arrList
	 * @param from
	 * @param to
	 * @return
	 */
	private float minBollUpper(Kline_53BOLL arrList, int from, int to) {
		// The BOLL helpers also start from the current minValue2/maxValue2, so the result is never
		// inside the existing range. A null list returns 0.
		if (arrList == null) return 0F;

		float min = minValue2;
		for (int i = from; i < to; i++) {
			// Bars whose middle band is 0 are treated as having no data and are skipped for the
			// minimum.
			if (min > arrList.getUpper(i) && arrList.getMiddle(i) != 0) {
				min = (float) arrList.getUpper(i);
			}
		}

		return min;
	}

	/**
	 * 主图BOLL中轨最大值
	 * @param arrList
	 * @param from
	 * @param to
	 * @return
	 */
	private float maxBollUpper2(Kline_53BOLL arrList, int from, int to) {
		if (arrList == null) return 0F;

		float max = maxValue2;
		for (int i = from; i < to; i++) {
			// Zero values are not filtered here, so only the minimum helpers skip empty bars.
			if (max < arrList.getMiddle(i)) {
				max = (float) arrList.getMiddle(i);
			}
		}

		return max;
	}

	/**
	 * 主图BOLL中轨最小值
	 * @param arrList
	 * @param from
	 * @param to
	 * @return
	 */
	private float minBollMiddle(Kline_53BOLL arrList, int from, int to) {
		if (arrList == null) return 0F;

		float min = minValue2;
		for (int i = from; i < to; i++) {
			if (min > arrList.getMiddle(i) && arrList.getMiddle(i) != 0) {
				min = (float) arrList.getMiddle(i);
			}
		}

		return min;
	}

	/**
	 * 主图BOLL下轨最大值
	 * @param arrList
	 * @param from
	 * @param to
	 * @return
	 */
	private float maxBollLower(Kline_53BOLL arrList, int from, int to) {
		if (arrList == null) return 0F;

		float max = maxValue2;
		for (int i = from; i < to; i++) {
			if (max < arrList.getLower(i)) {
				max = (float) arrList.getLower(i);
			}
		}

		return max;
	}

	/**
	 * 主图BOLL下轨最小值
	 * @param arrList
	 * @param from
	 * @param to
	 * @return
	 */

	private float minBollLower(Kline_53BOLL arrList, int from, int to) {
		if (arrList == null) return 0F;
		float min = minValue2;
		for (int i = from; i < to; i++) {
			// The lower-band minimum is gated on the middle band, not the lower one, being
			// non-zero.
			if (min > arrList.getLower(i) && arrList.getMiddle(i) != 0) {
				min = (float) arrList.getLower(i);
			}
		}

		return min;
	}

    /**
     * @描述 瀑布线
     * @param x
     * @param y
     * @param right
     * @param height
     * @param canvas
     * @param paint
     */

    private void drawPubu(int x, int y, int right, int height, Canvas canvas, Paint paint) {
        int cx = x; // 线的显示从左到右偏移
        int cy = y;

        // Six line ids come from runtime config; an id of 0 means that line is not configured, and
        // all six being 0 draws only the bare "PUBU(...)" label.
        int id1 = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_set_pubu1");
        int id2 = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_set_pubu2");
        int id3 = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_set_pubu3");
        int id4 = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_set_pubu4");
        int id5 = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_set_pubu5");
        int id6 = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_set_pubu6");
        //文字颜色设置
        paint.setColor( ColorUtils.getLineColor(0));
        //去除锯齿
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        // When not left aligned, the whole block (labels and lines) shifts right by the scroll
        // distance.
        if (!leftAligned) cx = x +scrollOffset;

        // 计算当前页面各条瀑布线的最新值，以及最高值和最低值
        float id1Value = 0,id2Value = 0,id3Value = 0,id4Value = 0,id5Value = 0,id6Value = 0; // 存储当前页面最后一个值
        long bk = System.currentTimeMillis();

        // With no kline items, the range stays as it is and the lines are drawn from whatever
        // indicator lists exist.
        if (null != klineItems && klineItems.size() > 0) {
            // Position starts at the last shown index and is only ever lowered below, so a short
            // list clamps it for every later line too.
            int position = getLastIndex();

            HsConfiguration.getInstance().getRuntimeConfig();

            long fk = System.currentTimeMillis();

            //ma1
            if (!indicatorValues.containsKey(id1)) return;
            // Clamp to the list's last entry. For example, position 120 with a 100-entry list
            // reads index 99.
            if(position >= indicatorValues.get(id1).size()) {
                position = indicatorValues.get(id1).size()-1;
            }
            // A disabled or unset line shows 0 in its label and does not widen the price range.
            if (!isPositive(id1) || id1 == 0) {
                id1Value = 0;
            } else {
                id1Value = (float) indicatorValues.get(id1).get(position).doubleValue();
                // The range helpers start from the current maxValue2/minValue2, so they can only
                // widen it. The widened range stays in the fields after this call.
                float max = maxValueInRange(id1, startIndex, startIndex + visibleCount);
                float min = minValueInRange(id1, startIndex, startIndex + visibleCount);
                if (max > maxValue2) maxValue2 = max;
                if (min < minValue2) minValue2 = min;
            }

            //ma2
            if (!indicatorValues.containsKey(id2)) return;
            if(position >= indicatorValues.get(id2).size()) {
                position = indicatorValues.get(id2).size()-1;
            }
            if (!isPositive(id2)|| id2 == 0) {
                id2Value = 0;
            } else {
                id2Value = (float) indicatorValues.get(id2).get(position).doubleValue();
                float ma2 = maxValueInRange(id2, startIndex, startIndex + visibleCount);
                float ma_min2 = minValueInRange(id2, startIndex, startIndex + visibleCount);
                // 组装比较数据
                if (ma2 > maxValue2)
                    maxValue2 = ma2;
                if (ma_min2 < minValue2)
                    minValue2 = ma_min2;
            }

            //ma3
            if (!indicatorValues.containsKey(id3)) return;
            if(position >= indicatorValues.get(id3).size()) {
                position = indicatorValues.get(id3).size()-1;
            }
            if (!isPositive(id3) || id3 == 0) {
                id3Value = 0;
            } else {
                id3Value = (float) indicatorValues.get(id3).get(position).doubleValue();
                float ma3 = maxValueInRange(id3, startIndex, startIndex + visibleCount);
                float ma_min3 = minValueInRange(id3, startIndex, startIndex + visibleCount);
                // 组装比较数据
                if (ma3 > maxValue2)
                    maxValue2 = ma3;
                if (ma_min3 < minValue2)
                    minValue2 = ma_min3;
            }

            //ma4
            if (!indicatorValues.containsKey(id4)) return;
            if(position >= indicatorValues.get(id4).size()) {
                position = indicatorValues.get(id4).size()-1;
            }
            if (!isPositive(id4) || id4 == 0) {
                id4Value = 0;
            } else {
                id4Value = (float) indicatorValues.get(id4).get(position).doubleValue();
                float ma4 = maxValueInRange(id4, startIndex, startIndex + visibleCount);
                float ma_min4 = minValueInRange(id4, startIndex, startIndex + visibleCount);
                // 组装比较数据
                if (ma4 > maxValue2)
                    maxValue2 = ma4;
                if (ma_min4 < minValue2)
                    minValue2 = ma_min4;
            }

            //ma5
            if (!indicatorValues.containsKey(id5)) return;
            if(position >= indicatorValues.get(id5).size()) {
                position = indicatorValues.get(id5).size()-1;
            }
            if (!isPositive(id5) || id5 == 0) {
                id5Value = 0;
            } else {
                id5Value = (float) indicatorValues.get(id5).get(position).doubleValue();
                float ma5 = maxValueInRange(id5, startIndex, startIndex + visibleCount);
                float ma_min5 = minValueInRange(id5, startIndex, startIndex + visibleCount);
                // 组装比较数据
                if (ma5 > maxValue2)
                    maxValue2 = ma5;
                if (ma_min5 < minValue2)
                    minValue2 = ma_min5;
            }

            //ma6
            if (!indicatorValues.containsKey(id6)) return;
            if(position >= indicatorValues.get(id6).size()) {
                position = indicatorValues.get(id6).size()-1;
            }
            if (!isPositive(id6) || id6 == 0) {
                id6Value = 0;
            } else {
                id6Value = (float) indicatorValues.get(id6).get(position).doubleValue();
                float ma6 = maxValueInRange(id6, startIndex, startIndex + visibleCount);
                float ma_min6 = minValueInRange(id6, startIndex, startIndex + visibleCount);
                // 组装比较数据
                if (ma6 > maxValue2)
                    maxValue2 = ma6;
                if (ma_min6 < minValue2)
                    minValue2 = ma_min6;
            }

        }

        // The number format is chosen from the stock's code info, so the decimal places follow the
        // instrument. A null stock fails here.
        DecimalFormat numberFormat = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo());
        if (id1 == 0 && id2 == 0 && id3 == 0 && id4 == 0
                && id5 == 0 && id6 == 0) {
            paint.setColor( ColorUtils.getLineColor(0));
            canvas.drawText(
                    "PUBU" + "(" + id1 + "," + id2 + "," + id3 + "," + id4 + "," + id5 + ","+ id6+")",
                    cx, cy, paint);
        } else {

            // Running width of labels already placed on the current line, each with 12 px padding.
            float labelWidth = 0F;// 需要绘制的V值宽度，根据提示文本计算
            float labelWidthTmp = 0F;// 需要绘制的V值宽度，根据提示文本计算
            boolean isNewLine = false;

            // 设置指标名称和V值
            if (isPositive(id1)) {
                paint.setColor( ColorUtils.getLineColor(0));
                canvas.drawText("PUBU" + id1 + "  " + numberFormat.format(id1Value), cx, cy, paint);
                labelWidth += paint.measureText("PUBU" + id1 + "  "+ numberFormat.format(id1Value)) + 12;
            }
            if (isPositive(id2)) {
                paint.setColor( ColorUtils.getLineColor(1));
                labelWidthTmp = paint.measureText("PUBU" + id2 + "  "+ numberFormat.format(id2Value)) + 12;
                // Wrap when the next label would pass the right edge. For example, cx 10, used
                // 100, next 80, right 180: 10+100+80=190, so it moves down one font height and the
                // width restarts at 80.
                if (cx + labelWidth + labelWidthTmp > right) {
                    // 换行则V值Y坐标向下移动一行
                    canvas.drawText("PUBU" + id2 + "  " + numberFormat.format(id2Value), cx, cy + Tool.getFontHeight(paint), paint);
                    labelWidth = labelWidthTmp;
                    isNewLine = true;
                } else {
                    canvas.drawText("PUBU" + id2 + "  " + numberFormat.format(id2Value), cx + labelWidth, cy,paint);
                    labelWidth += labelWidthTmp;
                }
            }
            if (isPositive(id3)) {
                paint.setColor( ColorUtils.getLineColor(2));
                labelWidthTmp = paint.measureText("PUBU" + id3 + "  "+ numberFormat.format(id3Value)) + 12;
                if (cx + labelWidth + labelWidthTmp > right) {
                    canvas.drawText("PUBU" + id3 + "  " + numberFormat.format(id3Value), cx, cy + Tool.getFontHeight(paint), paint);
                    labelWidth = labelWidthTmp;
                    isNewLine = true;
                } else {
                    // Once a wrap happened, later labels that fit stay on the second line.
                    if (isNewLine) {
                        canvas.drawText("PUBU" + id3 + "  " + numberFormat.format(id3Value), cx + labelWidth, cy + Tool.getFontHeight(paint), paint);
                    } else {
                        canvas.drawText("PUBU" + id3 + "  " + numberFormat.format(id3Value), cx + labelWidth, cy, paint);
                    }
                    labelWidth += labelWidthTmp;
                }
            }
            if (isPositive(id4)) {
                paint.setColor( ColorUtils.getLineColor(3));
                labelWidthTmp = paint.measureText("PUBU" + id4+ "  " + numberFormat.format(id4Value)) + 12;
                // From the fourth label on, the wrap test uses the view width instead of the right
                // argument.
                if (cx + labelWidth + labelWidthTmp > getWidth()) {
                    canvas.drawText("PUBU" + id4+ "  " + numberFormat.format(id4Value), cx, cy + Tool.getFontHeight(paint), paint);
                    labelWidth = labelWidthTmp;
                    isNewLine = true;
                } else {
                    if (isNewLine) {
                        canvas.drawText("PUBU" + id4 + "  " + numberFormat.format(id4Value), cx + labelWidth,  cy + Tool.getFontHeight(paint), paint);
                    } else {
                        canvas.drawText("PUBU" + id4 + "  " + numberFormat.format(id4Value), cx + labelWidth, cy, paint);
                    }
                    labelWidth += labelWidthTmp;
                }

            }
            if (isPositive(id5)) {
                paint.setColor( ColorUtils.getLineColor(4));
                labelWidthTmp = paint.measureText("PUBU" + id5 + "  "+ numberFormat.format(id5Value)) + 12;
                if (cx + labelWidth + labelWidthTmp > getWidth()) {
                    canvas.drawText("PUBU" + id5 + "  " + numberFormat.format(id5Value), cx, cy + Tool.getFontHeight(paint), paint);
                    labelWidth = labelWidthTmp;
                    isNewLine = true;
                } else {
                    if (isNewLine) {
                        canvas.drawText("PUBU" + id5 + "  " + numberFormat.format(id5Value), cx + labelWidth,cy + Tool.getFontHeight(paint), paint);
                    } else {
                        canvas.drawText("PUBU" + id5 + "  " + numberFormat.format(id5Value), cx + labelWidth,cy, paint);
                    }
                    labelWidth += labelWidthTmp;
                }


            }

            if (isPositive(id6)) {
                paint.setColor( ColorUtils.getLineColor(5));
                labelWidthTmp = paint.measureText("PUBU" + id6 + "  "+ numberFormat.format(id6Value)) + 12;
                if (cx + labelWidth + labelWidthTmp > getWidth()) {
                    canvas.drawText("PUBU" + id6 + "  " + numberFormat.format(id6Value), cx, cy + Tool.getFontHeight(paint), paint);
                } else {
                    if (isNewLine) {
                        canvas.drawText("PUBU" + id6 + "  " + numberFormat.format(id6Value), cx + labelWidth,  cy + Tool.getFontHeight(paint), paint);
                    } else {
                        canvas.drawText("PUBU" + id6 + "  " + numberFormat.format(id6Value),cx + labelWidth, cy, paint);
                    }
                }
            }

            float ma1 = 0;
            float ma2 = 0;
            float ma3 = 0;
            float ma4 = 0;
            float ma5 = 0;
            float ma6 = 0;

            // 开始从start遍历
            int start = startIndex;
            // startIndex -1 means no scroll position is set yet, so drawing starts from the first
            // bar.
            if (start == -1) start = 0;
            // Lines are placed below the label row plus the top margin, inside the panel height
            // worked out next.
            int Y = addPadding(cy + topMargin);
            // 实际坐标高度
            int layoutH = subtractPadding(height);

            float id1Start = 0F;
            float id2Start = 0F;
            float id3Start = 0F;
            float id4Start = 0F;
            float id5Start = 0F;
            float id6Start = 0F;


            // 遍历绘制六条瀑布线
            for (int i = start; i <  visibleCount+startIndex && i < klineItems.size(); i++) {
                // 计算横坐标位置
                float X = 0F;
                // Each bar takes barWidth+1 px, and X is the bar's centre. For example, barWidth
                // 5, third bar after start: cx + 6*3 + 3 = cx + 21.
                X = cx + (barWidth + 1) * (i-startIndex) + (barWidth + 1) / 2;

                // 每条线取值，超出数据范围时取最后一个值
                if (i >= indicatorValues.get(id1).size())
                    i =indicatorValues.get(id1).size()-1;
                ma1 = (float)indicatorValues.get(id1).get(i).doubleValue();
                if (i >= indicatorValues.get(id2).size()) i =indicatorValues.get(id2).size()-1;
                ma2 = (float)indicatorValues.get(id2).get(i).doubleValue();
                if (i >= indicatorValues.get(id3).size()) i =indicatorValues.get(id3).size()-1;
                ma3 = (float)indicatorValues.get(id3).get(i).doubleValue();
                if (i >= indicatorValues.get(id4).size()) i =indicatorValues.get(id4).size()-1;
                ma4 = (float)indicatorValues.get(id4).get(i).doubleValue();
                if (i >= indicatorValues.get(id5).size()) i =indicatorValues.get(id5).size()-1;
                ma5 = (float)indicatorValues.get(id5).get(i).doubleValue();
                if (i >= indicatorValues.get(id6).size()) i =indicatorValues.get(id6).size()-1;
                ma6 = (float)indicatorValues.get(id6).get(i).doubleValue();

                // The first visible bar only records the starting point of line 6. Lines 1 to 5
                // take their start values after this branch.
                if (i == startIndex) {
                    //第一个赋值--第二个点与第一个点成线
                    id6Start = ma6;

                } else {
                    // ma1
                    paint.setStrokeWidth(2f);
                    // A 0 at either end means no data, and that segment is skipped so no line
                    // drops to the chart floor.
                    if (0 != id1Start
                            && 0 != ma1) {
                        paint.setColor( ColorUtils.getLineColor(0));

                        // Value to pixel mapping: maxValue2 sits at Y, minValue2 at Y+layoutH. For
                        // example, max 20, min 10, layoutH 200, value 15 gives Y+100. Equal max
                        // and min divide by zero.
                        canvas.drawLine(
                                X - (barWidth + 1),
                                (int) (Y+ (layoutH
                                        * (maxValue2 - id1Start) /(maxValue2- minValue2))),
                                X,
                                (int) (Y+(layoutH
                                        * (maxValue2 - ma1) / (maxValue2 - minValue2))),
                                paint);
                    }

                    if (0 != id2Start
                            && 0 != ma2) {
                        paint.setColor( ColorUtils.getLineColor(1));
                        canvas.drawLine(
                                X - (barWidth + 1),
                                (int) (Y+ (layoutH
                                        * (maxValue2 - id2Start) /(maxValue2- minValue2))),
                                X,
                                (int) (Y+(layoutH
                                        * (maxValue2 - ma2) / (maxValue2 - minValue2))),
                                paint);
                    }
                    if (0 != id3Start
                            && 0 != ma3) {
                        paint.setColor( ColorUtils.getLineColor(2));

                        canvas.drawLine(
                                X - (barWidth + 1),
                                (int) (Y+ (layoutH
                                        * (maxValue2 - id3Start) /(maxValue2- minValue2))),
                                X,
                                (int) (Y+(layoutH
                                        * (maxValue2 - ma3) / (maxValue2 - minValue2))),
                                paint);
                    }
                    // Lines 4 to 6 are also checked for being enabled. Lines 1 to 3 draw whenever
                    // both ends are non-zero.
                    if (isPositive(id4)) {
                        if (0 != id4Start
                                && 0 != ma4) {
                            paint.setColor( ColorUtils.getLineColor(3));

                            canvas.drawLine(
                                    X - (barWidth + 1),
                                    (int) (Y+ (layoutH
                                            * (maxValue2 - id4Start) /(maxValue2- minValue2))),
                                    X,
                                    (int) (Y+(layoutH
                                            * (maxValue2 - ma4) / (maxValue2 - minValue2))),
                                    paint);
                        }
                    } else {
                        // A disabled line keeps its previous start value, so that carried value is
                        // stored again below.
                        ma4 = id4Start;
                    }
                    if (isPositive(id5)) {
                        if (0 != id5Start
                                && 0 != ma5) {
                            paint.setColor( ColorUtils.getLineColor(4));

                            canvas.drawLine(
                                    X - (barWidth + 1),
                                    (int) (Y+ (layoutH
                                            * (maxValue2 - id5Start) /(maxValue2- minValue2))),
                                    X,
                                    (int) (Y+(layoutH
                                            * (maxValue2 - ma5) / (maxValue2 - minValue2))),
                                    paint);
                        }
                    } else {
                        ma5 = id5Start;
                    }
                    if (isPositive(id6)) {
                        if (0 != id6Start
                                && 0 != ma6) {
                            paint.setColor( ColorUtils.getLineColor(5));

                            canvas.drawLine(
                                    X - (barWidth + 1),
                                    (int) (Y+ (layoutH
                                            * (maxValue2 - id6Start) /(maxValue2- minValue2))),
                                    X,
                                    (int) (Y+(layoutH
                                            * (maxValue2 - ma6) / (maxValue2 - minValue2))),
                                    paint);
                        }
                        // Line 6 updates its start value only when enabled or on the first bar,
                        // unlike lines 1 to 5, which update after every bar.
                        id6Start = ma6;
                    }
                }
                // The current values become the left ends of the next bar's segments.
                id1Start = ma1;
                id2Start = ma2;
                id4Start = ma4;
                id5Start = ma5;
                id3Start = ma3;



            }
        }


    }

    /**
     * 范围内的最大值
     *
     * @param from
     *            开始位置
     * @param to
     *            结束位置
     * @return
     */
    private float maxValueInRange(int ma, int from, int to) {
        //线属性
        ArrayList<Double> arrList = indicatorValues.get(ma);
        if (arrList == null) return 0F;

        float max = maxValue2;
        // The loop stops at the smaller of the end index and the list size, so a window past the
        // data end reads only what exists.
        for (int i = from; i < to && i < arrList.size(); i++) {
            if (max < arrList.get(i)) {
                if (i > -1) {
                    max = arrList.get(i).floatValue();
                }
            }

        }
        return max;
    }

    /**
     * 范围内的最小值
     *
     * @param from
     *            开始位置
     * @param to
     *            结束位置
     * @return
     */
    private float minValueInRange(int ma, int from, int to) {
        //线属性
        ArrayList<Double> arrList = indicatorValues.get(ma);
        if (arrList == null) return 0F;

        float min = minValue2;
        for (int i = from; i < to && i < arrList.size(); i++) {
            // Only positive values can lower the minimum, so 0 placeholders for bars without data
            // never pull the range down to zero.
            if (min > arrList.get(i)) {
                if (i > -1) {
                    if(arrList.get(i) > 0) {
                        min = arrList.get(i).floatValue();
                    }
                }
            }
        }
        return min;
    }

    // ---- members from KlineView.10.java ----

	

    
    
    private void drawEmaIndicator(int x,int y, int cumX, int bottom, Canvas canvas,
			Paint paint) {
		// The map created here is not kept.
		new LinkedHashMap<Integer, Float>();
		paint.setColor(ColorUtils.getColor(0));
		paint.setAntiAlias(true);
		paint.setTextSize(this.textSize);
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setPathEffect(null);
		paint.setStyle(Paint.Style.FILL);

	
		float v1_x = 0;
		float v2_x = 0;
		float v3_x = 0;
		float v4_x = 0;
		float v5_x = 0;
		float v6_x = 0;
		float v7_x = 0;
		float v8_x = 0;

		// When not left-aligned, the labels and lines are shifted right by scrollOffset.
		if (!leftAligned) {
			x += scrollOffset;
		}
		
		int ma1 = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_set_expma1");
		int ma2 = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_set_expma2");
		int ma3 = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_set_expma3");
		int ma4 = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_set_expma4");
		int ma5 = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_set_expma5");
		int ma6 = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_set_expma6");
		int ma7 = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_set_expma7");
		int ma8 = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_set_expma8");
		
		// The items are validated before the series are built and scanned below.
		checkKlineItems();
		
		
		if (klineItems != null && klineItems.size() > 0) {
			
			// Header labels show each period's EMA at this index, not at the last visible bar.
			int idx = getLastIndex();
			
			HsConfiguration.getInstance().getRuntimeConfig();
			
			// The series must exist before the range scans and getEmaValue calls below. The scans
			// read emaSeries by period.
			calcEmaSeries(new int[]{ma1,ma2,ma3,ma4,ma5,ma6,ma7,ma8});
			
			
			if (isPositive(ma1)) {
				int item = ma1; 
				v1_x = (float) (getEmaValue(idx, item));
				float	periodMax = maxIndicatorValue(startIndex, startIndex
						+ visibleCount, item);
				float periodMin = minIndicatorValue2(startIndex, startIndex
						+ visibleCount, item);
				// maxValue2 and minValue2 are fields, so the range also carries values set before
				// this method runs.
				if (maxValue2 < periodMax) {
					maxValue2 = periodMax;
				}
				if (minValue2 > periodMin) {
					minValue2 = periodMin;
				}
				
			}

			if (isPositive(ma2)) {
				int item = ma2; 
				v2_x = (float) (getEmaValue(idx, item));
				float	periodMax = maxIndicatorValue(startIndex, startIndex
						+ visibleCount, item);
				float periodMin = minIndicatorValue2(startIndex, startIndex
						+ visibleCount, item);
				if (maxValue2 < periodMax) {
					maxValue2 = periodMax;
				}
				if (minValue2 > periodMin) {
					minValue2 = periodMin;
				}
				
			}

			
			if (isPositive(ma3)) {
				int item = ma3; 
				v3_x = (float) (getEmaValue(idx, item));
				float	periodMax = maxIndicatorValue(startIndex, startIndex
						+ visibleCount, item);
				float periodMin = minIndicatorValue2(startIndex, startIndex
						+ visibleCount, item);
				if (maxValue2 < periodMax) {
					maxValue2 = periodMax;
				}
				if (minValue2 > periodMin) {
					minValue2 = periodMin;
				}
				
			}

			
			if (isPositive(ma4)) {
				int item = ma4; 
				v4_x = (float) (getEmaValue(idx, item));
				float	periodMax = maxIndicatorValue(startIndex, startIndex
						+ visibleCount, item);
				float periodMin = minIndicatorValue2(startIndex, startIndex
						+ visibleCount, item);
				if (maxValue2 < periodMax) {
					maxValue2 = periodMax;
				}
				if (minValue2 > periodMin) {
					minValue2 = periodMin;
				}
				
			}

			
			if (isPositive(ma5)) {
				int item = ma5; 
				v5_x = (float) (getEmaValue(idx, item));
				float	periodMax = maxIndicatorValue(startIndex, startIndex
						+ visibleCount, item);
				float periodMin = minIndicatorValue2(startIndex, startIndex
						+ visibleCount, item);
				if (maxValue2 < periodMax) {
					maxValue2 = periodMax;
				}
				if (minValue2 > periodMin) {
					minValue2 = periodMin;
				}
				
			}

			
			if (isPositive(ma6)) {
				int item = ma6; 
				v6_x = (float) (getEmaValue(idx, item));
				float	periodMax = maxIndicatorValue(startIndex, startIndex
						+ visibleCount, item);
				float periodMin = minIndicatorValue2(startIndex, startIndex
						+ visibleCount, item);
				if (maxValue2 < periodMax) {
					maxValue2 = periodMax;
				}
				if (minValue2 > periodMin) {
					minValue2 = periodMin;
				}
				
			}

			
			if (isPositive(ma7)) {
				int item = ma7; 
				v7_x = (float) (getEmaValue(idx, item));
				float	periodMax = maxIndicatorValue(startIndex, startIndex
						+ visibleCount, item);
				float periodMin = minIndicatorValue2(startIndex, startIndex
						+ visibleCount, item);
				if (maxValue2 < periodMax) {
					maxValue2 = periodMax;
				}
				if (minValue2 > periodMin) {
					minValue2 = periodMin;
				}
				
			}

			
			if (isPositive(ma8)) {
				int item = ma8; 
				v8_x = (float) (getEmaValue(idx, item));
				float	periodMax = maxIndicatorValue(startIndex, startIndex
						+ visibleCount, item);
				float periodMin = minIndicatorValue2(startIndex, startIndex
						+ visibleCount, item);
				if (maxValue2 < periodMax) {
					maxValue2 = periodMax;
				}
				if (minValue2 > periodMin) {
					minValue2 = periodMin;
				}
				
			}

		
		
		}
		
		// Label values use the stock's own decimal format, so their precision follows its code
		// info.
		DecimalFormat df3 = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo());
		

		// When no period is configured, a fixed all-zero label is drawn and no lines are drawn.
		if (ma1 ==0 && ma2 ==0 && ma3 == 0 && ma4 ==0 && ma5 == 0 && ma6 == 0&& ma5==0 && ma7 == 0 && ma8 ==0) {

			paint.setColor(ColorUtils.getColor(0));
			canvas.drawText("EMA(0,0,0,0,0,0,0,0)", x, y, paint);
		} else {
			// offset is the x distance of the next label from x. Each label adds its text width
			// plus a 12 pixel gap.
			float offset = 0;
			// 标签超出宽度后换到第二行绘制，hasDeal 标记是否已换行
			int hasDeal = 0;
			 
			
			// Each period has a fixed colour index from 0 to 7. The labels and lines of the same
			// period share one colour.
			int ma1_color = 0;
			int ma2_color = 1;
			int ma3_color = 2;
			int ma4_color = 3;
			int ma5_color = 4;

			
			int ma6_color = 5;
			int ma7_color = 6;
			int ma8_color = 7;

			// The first label always goes on the first line at x.
			if (ma1 > 0) {
				paint.setColor(ColorUtils.getColor(ma1_color));
				canvas.drawText("EMA"+ma1+"  "+ df3.format(v1_x) , x, y, paint);
				offset = offset + paint.measureText("EMA"+ma1+"  "+ df3.format(v1_x)) + 12;
			}
			
			if (ma2 > 0) {
				paint.setColor(ColorUtils.getColor(ma2_color));
				float tmp =  paint.measureText("EMA"+ma2+"  "+ df3.format(v2_x)) + 12;
				// If the label would pass cumX, it is drawn on a second line, one font height
				// lower. offset then restarts at this label's width.
				if (x + offset + tmp > cumX) {
					canvas.drawText("EMA"+ma2+"  "+ df3.format(v2_x), x, y + Tool.getFontHeight(paint), paint);
					hasDeal = 1;
					offset =  tmp;
				} else {

					canvas.drawText("EMA"+ma2+"  "+ df3.format(v2_x), x + offset, y, paint);

					offset = offset + tmp;
				}

			}

			
			if (ma3 > 0) {
				paint.setColor(ColorUtils.getColor(ma3_color));
				float tmp =  paint.measureText("EMA"+ma3+"  "+ df3.format(v3_x)) + 12;
				if (x + offset + tmp > cumX) {
					canvas.drawText("EMA"+ma3+"  "+ df3.format(v3_x), x, y + Tool.getFontHeight(paint), paint);
					hasDeal = 1;
					offset = tmp;
				} else{
					// Once a label has moved to the second line, every later label that fits stays
					// on that second line.
					if (hasDeal != 0) {
						canvas.drawText("EMA"+ma3+"  "+ df3.format(v3_x), x + offset, y + Tool.getFontHeight(paint), paint);
					} else {
						canvas.drawText("EMA"+ma3+"  "+ df3.format(v3_x), x + offset, y, paint);
					}

					offset = offset + tmp;
				}
			}

			if (ma4 > 0) {
				paint.setColor(ColorUtils.getColor(ma4_color));
				float tmp =  paint.measureText("EMA"+ma4+"  "+ df3.format(v4_x)) + 12;
				// From this period on, the wrap limit is the view width, not cumX.
				if (x + offset + tmp > this.getWidth()) {
					canvas.drawText("EMA"+ma4+"  "+ df3.format(v4_x), x, y + Tool.getFontHeight(paint), paint);
					hasDeal = 1;
					offset = tmp;
				} else{
					if (hasDeal != 0) {
						canvas.drawText("EMA"+ma4+"  "+ df3.format(v4_x), x + offset, y + Tool.getFontHeight(paint), paint);
					} else {
						canvas.drawText("EMA"+ma4+"  "+ df3.format(v4_x), x + offset, y, paint);
					}

					offset = offset + tmp;
				}
			}


			if (ma5 > 0) {
				paint.setColor(ColorUtils.getColor(ma5_color));
				float tmp =  paint.measureText("EMA"+ma5+"  "+ df3.format(v5_x)) + 12;
				if (x + offset + tmp > this.getWidth()) {
					canvas.drawText("EMA"+ma5+"  "+ df3.format(v5_x), x, y + Tool.getFontHeight(paint), paint);
					hasDeal = 1;
					offset = tmp;
				} else{
					if (hasDeal != 0) {
						canvas.drawText("EMA"+ma5+"  "+ df3.format(v5_x), x + offset, y + Tool.getFontHeight(paint), paint);
					} else {
						canvas.drawText("EMA"+ma5+"  "+ df3.format(v5_x), x + offset, y, paint);
					}

					offset = offset + tmp;
				}
			}

			
			if (ma6 > 0) {
				paint.setColor(ColorUtils.getColor(ma6_color));
				float tmp =  paint.measureText("EMA"+ma6+"  "+ df3.format(v6_x)) + 12;
				if (x + offset + tmp > this.getWidth()) {
					canvas.drawText("EMA"+ma6+"  "+ df3.format(v6_x), x, y + Tool.getFontHeight(paint), paint);
					hasDeal = 1;
					offset = tmp;
				} else{
					if (hasDeal != 0) {
						canvas.drawText("EMA"+ma6+"  "+ df3.format(v6_x), x + offset, y + Tool.getFontHeight(paint), paint);
					} else {
						canvas.drawText("EMA"+ma6+"  "+ df3.format(v6_x), x + offset, y, paint);
					}

					offset = offset + tmp;
				}
			}

			if (ma7 > 0) {
				paint.setColor(ColorUtils.getColor(ma7_color));
				float tmp =  paint.measureText("EMA"+ma7+"  "+ df3.format(v7_x)) + 12;
				if (x + offset + tmp > this.getWidth()) {
					canvas.drawText("EMA"+ma7+"  "+ df3.format(v7_x), x, y + Tool.getFontHeight(paint), paint);
					hasDeal = 1;
					offset = tmp;
				} else{
					if (hasDeal != 0) {
						canvas.drawText("EMA"+ma7+"  "+ df3.format(v7_x), x + offset, y + Tool.getFontHeight(paint), paint);
					} else {
						canvas.drawText("EMA"+ma7+"  "+ df3.format(v7_x), x + offset, y, paint);
					}

					offset = offset + tmp;
				}
			}

			
			if (ma8 > 0) {
				paint.setColor(ColorUtils.getColor(ma8_color));
				float tmp =  paint.measureText("EMA"+ma8+"  "+ df3.format(v8_x)) + 12;
				if (x + offset + tmp > this.getWidth()) {
					canvas.drawText("EMA"+ma8+"  "+ df3.format(v8_x), x, y + Tool.getFontHeight(paint), paint);
				} else{
					if (hasDeal != 0) {
						canvas.drawText("EMA"+ma8+"  "+ df3.format(v8_x), x + offset, y + Tool.getFontHeight(paint), paint);
					} else {
						canvas.drawText("EMA"+ma8+"  "+ df3.format(v8_x), x + offset, y, paint);
					}
				}
			}

		

	

		
		
		

		// When startIndex is still -1, the loop starts from item 0. The loop also stops at the end
		// of klineItems, so fewer items than visibleCount is fine.
		int start = this.startIndex == -1?0 : this.startIndex;

		int ch = bottom;

		int chartTop = addPadding( this.topMargin + y);
		int chartHeight =subtractPadding(ch);
		
		float x0 = 0;
		float x0_y = 0;
		float x1_y = 0;
		float x2_y = 0;
		float x3_y = 0;
		float x4_y = 0;
		
		float x5_y = 0;
		float x6_y = 0;
		float x7_y = 0;

		// Draws only the visible window, from startIndex up to startIndex + visibleCount.
		while (start < visibleCount + this.startIndex && start < klineItems.size()) {
			// 价格转换为y轴上的长度
			
			x0 = x + (barWidth + 1) * (start - this.startIndex) + (barWidth + 1) / 2;
			v1_x = (float) (getEmaValue(start, ma1));
			v2_x = (float) (getEmaValue(start, ma2));
			v3_x = (float) (getEmaValue(start, ma3));
			v4_x = (float) (getEmaValue(start, ma4));
			v5_x = (float) (getEmaValue(start, ma5));
			v6_x = (float) (getEmaValue(start, ma6));
			v7_x = (float) (getEmaValue(start, ma7));
			v8_x = (float) (getEmaValue(start, ma8));
			
			// The first visible bar has no left neighbour. It only records the starting values for
			// the next segment.
			if (start == this.startIndex) {
				x0_y = v1_x;
				x1_y = v2_x;
				x2_y = v3_x;
				x3_y = v4_x;
				x4_y = v5_x;
				x5_y = v6_x;
				x6_y = v7_x;
				x7_y = v8_x;
				
			} else {
				// All EMA lines are drawn with a stroke width of 2.
				paint.setStrokeWidth(2);

				// A value of 0 is treated as "no EMA here". A segment is drawn only when both its
				// ends are non-zero, so gaps stay blank instead of dropping to the zero line.
				if (0 !=x0_y  && 0 != v1_x ) {
					
					paint.setColor(ColorUtils.getColor(ma1_color));
					
					// Maps a value to a y pixel inside the panel: chartTop + chartHeight * (max -
					// v) / (max - min). With max 12, min 8, height 200 and v 10, this gives
					// chartTop + 100. Higher values sit nearer the top.
					canvas.drawLine(x0 - this.barWidth - 1, (int)(chartTop + chartHeight *(maxValue2- x0_y)/(maxValue2-minValue2))
							, x0, (int)(chartTop + chartHeight *(maxValue2-v1_x)/(maxValue2-minValue2)), paint);
					
				}

				if (0 !=x1_y ) {
					if (0 != v2_x && this.startIndex != start) {
						paint.setColor(ColorUtils.getColor(ma2_color));
						
						canvas.drawLine(x0 - this.barWidth -1, (int)(chartTop + chartHeight * (maxValue2-x1_y)/(maxValue2-minValue2))
								, x0, (int)(chartTop + chartHeight * (maxValue2-v2_x)/(maxValue2-minValue2)), paint);
					}
				}

				if (0 !=x2_y  ) {
					if (  0 != v3_x) {
						paint.setColor(ColorUtils.getColor(ma3_color));
						
						canvas.drawLine(x0 - this.barWidth - 1, (int)(chartTop + chartHeight * (maxValue2-x2_y)/(maxValue2-minValue2)),
								x0, (int)(chartTop + chartHeight * (maxValue2-v3_x)/(maxValue2-minValue2)), paint);
					}
				}
				
				if (ma4 > 0) {
				
					if (0 !=x3_y   ) {
						if ( 0 != v4_x) {
							paint.setColor(ColorUtils.getColor(ma4_color));
							
							canvas.drawLine(x0 - this.barWidth-1, (int)((chartTop + chartHeight *(maxValue2- x3_y)/(maxValue2-minValue2)))
									,x0, (int)((chartTop + chartHeight *(maxValue2-v4_x)/(maxValue2-minValue2) )), paint);
						}
					}
				}
				
				
				if (ma5 > 0) {
					if ( 0 !=x4_y ) {
						if (  0 != v5_x) {
							paint.setColor(ColorUtils.getColor(ma5_color));
							
							canvas.drawLine(x0 - this.barWidth-1, (int)((chartTop + chartHeight *(maxValue2- x4_y)/(maxValue2-minValue2)))
									,x0, (int)((chartTop + chartHeight *(maxValue2-v5_x)/(maxValue2-minValue2) )), paint);
						}
					}
					x4_y = v5_x;
				}
				
				if (ma6 > 0) {
					if ( 0 !=x5_y ) {
						if (  0 != v6_x) {
							paint.setColor(ColorUtils.getColor(ma6_color));
							
							canvas.drawLine(x0 - this.barWidth-1, (int)((chartTop + chartHeight *(maxValue2- x5_y)/(maxValue2-minValue2)))
									,x0, (int)((chartTop + chartHeight *(maxValue2-v6_x)/(maxValue2-minValue2) )), paint);
						}
					}
					x5_y = v6_x;
				}
				
				
				if (ma7 > 0) {
					if (0 !=x6_y  ) {
						if ( 0 != v7_x) {
							paint.setColor(ColorUtils.getColor(ma7_color));
							
							canvas.drawLine(x0 - this.barWidth-1, (int)((chartTop + chartHeight *(maxValue2- x6_y)/(maxValue2-minValue2)))
									,x0, (int)((chartTop + chartHeight *(maxValue2-v7_x)/(maxValue2-minValue2) )), paint);
						}
					}
					x6_y = v7_x;
				}
				
				if (ma8 > 0) {
					if (0 !=x7_y  ) {
						if (  0 != v8_x) {
							paint.setColor(ColorUtils.getColor(ma8_color));
							
							canvas.drawLine(x0 - this.barWidth-1, (int)((chartTop + chartHeight *(maxValue2- x7_y)/(maxValue2-minValue2)))
									,x0, (int)((chartTop + chartHeight *(maxValue2-v8_x)/(maxValue2-minValue2) )), paint);
						}
					}
					x7_y = v8_x;
				}
				
				// Keep this bar's values as the left end of the next segment.
				x0_y = v1_x;
				
				x1_y = v2_x;
				
				x2_y = v3_x;
				
				if(ma4 >0){
				x3_y = v4_x;
				}
				
				if(ma5 >0){
				x4_y = v5_x;
				}
				
				if(ma6 >0){
				x5_y = v6_x;
				}
				if(ma7 > 0){
				x6_y = v7_x;
				}
				if(ma8 >0){
				x7_y = v8_x;
				}

			}


			start++;
		}

		
		}
			
		
	}
	
	

    
	/**
	 * Returns the larger of maxValue2 and the highest value of the series for this period in
	 * [startIndex, endIndex). Because the scan starts from maxValue2, the result is never below
	 * the current maximum. The shared range can only widen across periods, never shrink. A period
	 * with no series yields 0f.
	 */
	private float maxIndicatorValue(int startIndex, int endIndex, int item) {

		if (emaSeries == null || emaSeries.get(item) == null) {
			return 0f;
		}
		// Seeding with the running maximum lets each period's call fold into one range for all
		// enabled periods.
		double ret = maxValue2;

		int start = startIndex;
		// Stops at endIndex or at the series length, whichever comes first. A short series is
		// simply scanned only as far as it goes.
		while (start < endIndex && start < emaSeries.get(item).size()) {
			double dv = ret;
			if (dv < emaSeries.get(item).get(start).doubleValue()) {
				dv = emaSeries.get(item).get(start);
			}
			
			ret = dv;
			start++;
		}

		return (float) ret;
	}

	/**
	 * Mirror of maxIndicatorValue. The scan starts from minValue2, so the result is never above
	 * the current minimum. A missing series yields 0f. Note that a 0f return then lowers minValue2
	 * to 0 if it was positive.
	 */
	private float minIndicatorValue2(int startIndex, int endIndex, int item) {

		if (emaSeries == null || emaSeries.get(item) == null) {
			return 0f;
		}
		
		double ret = minValue2;
		int start = startIndex;
		while (start < endIndex && start < emaSeries.get(item).size()) {
			double dv = ret;
			if (dv > emaSeries.get(item).get(start).doubleValue()) {
				dv = emaSeries.get(item).get(start).doubleValue();
			}
			
			ret = dv;
			start++;
		}

		return (float) ret;
	}

    // ---- members from KlineView.11.java ----
	
	public static final String CLOSE_PRICE_COLOR = "closePriceColor";
	public static final String CLOSE_PRICE = "closePrice";
	public static final String PREV_CLOSE_PRICE = "prevClosePrice";
	public static final String MAX_PRICE = "maxPrice";
	public static final String MAX_PRICE_COLOR = "maxPriceColor";
	public static final String RANGE = "range";

	float blockWidth = 5.0F;

	private void drawSarIndicator(int topLeftX, int topLeftY,
			int bottomRightX,  int bottomRightY, Canvas canvas, Paint paint) {
		checkKlineItems();
		getLastIndex();
		getEndIndex();

		paint.setColor(ColorUtils.getKlineTextColor());
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setStyle(Paint.Style.FILL);

		int topOfLeft = topLeftY + topPadding + textHeight;

		RuntimeConfig rConfig = HsConfiguration.getInstance().getRuntimeConfig();
		int[] params = {
				rConfig.getInt("kline_set_sar1"),
				rConfig.getInt("kline_set_sar2"),
				rConfig.getInt("kline_set_sar3")
		};
		// The parameters are set on the class before the instance is built, so the SAR values
		// below use the current runtime settings.
		Kline_53SAR.setParams(params);
		Kline_53SAR	sar = new Kline_53SAR(klineItems);
		String c_text = "SAR(" + params[0]
				+ "," + params[1]
				+ "," + params[2]
				+ ")";
		
		canvas.drawText(c_text, topLeftX, textHeight / 2 + topOfLeft - topMargin, paint);

		paint.setColor(ColorUtils.getIndicatorColor(0));

		int len = c_text.length();

		// 画SAR指标的值
		String sarValue = c_text;
		if (klineItems != null) {
			// A selectedIndex2 of 0 means no selection, and the header shows the latest SAR value
			// instead of index 0.
			if (selectedIndex2 == 0) {
				if (sar.getSarObj(sar.size() - 1) != null) {
					float sar1 = sar.getSarObj(sar.size() - 1).getValue();
					sarValue = Tool.formatPrice(QuoteSimpleInitPacket.PRICE_PRECISION, sar1);
				} else {
					sarValue = "--";
				}
			} else {
				if(sar.getSarObj(selectedIndex2) == null){
					sarValue = "--";
				}else{
					float sar1 = sar.getSarObj(selectedIndex2).getValue();
					sarValue = Tool.formatPrice(QuoteSimpleInitPacket.PRICE_PRECISION, sar1);
				}
			}
		}
		
		canvas.drawText(sarValue, (len + 1) * charWidth + topLeftX, topOfLeft
						+ textHeight / 2 - topMargin, paint);
		
		// 画左下标尺
		float pValMax1;
		float pValMin1;
		if (klineItems != null) {
			pValMax1 = calcMaxPrice();
			pValMin1 = calcMinPrice();
		} else {
			pValMax1 = 0f;
			pValMin1 = 0f;
		}

		// 相等会出现分母为0，会导致无法画
		if (Math.abs(pValMax1 - pValMin1) < 0.000001) {
			pValMin1 = (float) (pValMin1 - 0.01);
		}

		double max ;
		double min;
		if (sar.size() > 0) {
			double sarMax = sar.getMax(this.startIndex, this.startIndex + visibleCount);
			double sarMin = sar.getMin(this.startIndex, this.startIndex + visibleCount);
			max = Math.max(sarMax, pValMax1) ;
			// An invalid SAR minimum falls back to the price minimum alone, so one bad SAR value
			// cannot blank the scale.
			min = Tool.isInvalidNumber(sarMin) ? pValMin1 : Math.min(sarMin, pValMin1) ;
		} else {
			max = 0;
			min = 0;
		}
		int topBD = topLeftY + topPadding;
		int botBD = bottomRightY - topPadding;

		double diff = max - min; 

		paint.setColor(ColorUtils.indicatorColors[0]);

		// A startIndex of -1 means nothing has scrolled yet. The loop starts at 0, but leftX still
		// offsets by this.startIndex.
		int startIndex = (this.startIndex == -1 ? 0 : this.startIndex);
		int topY = addPadding(topBD);
		int bottomY = subtractPadding(botBD);
		float sarPrice = 0;
		for (int i = startIndex; (i < visibleCount + this.startIndex)
				&& (i < klineItems.size()); i++) {
			float leftX = topLeftX
					+ (blockWidth + 1) * (i - this.startIndex)
					+ (blockWidth + 1) / 2;

			// Clamping i to the last SAR index also rewinds the loop counter. When sar.size() is
			// smaller than the visible range, later bars reuse the last SAR point.
			if(i>=sar.size()){
				i = sar.size()-1;
			}
			Kline_53SAR.SarObj sarObj = sar.getSarObj(i);
			if(sarObj != null){
				sarPrice = sarObj.getValue();
				// The SAR value is clipped into [min, max] so a dot never plots outside the panel.
				if(sarPrice > max){
					sarPrice = (float) max;
				}
				if(sarPrice < min){
					sarPrice = (float) min;
				}
			}
			
			// No dot is drawn at this.startIndex, so the first visible bar is always skipped.
			if(i != this.startIndex) {
				paint.setStrokeWidth(2);
				if(sarObj != null && sarObj.isUp()){
					paint.setColor(ColorUtils.getRiseColor());
				}else{
					paint.setColor(ColorUtils.getFallColor());
				}
				paint.setStyle(Paint.Style.FILL);

				double sp4 = sarPrice ;
				double duanS = max-sp4;
				if(duanS<0) {
					duanS = 0;
				}
				// Maps the value to pixels. Here bottomY is used as the scale height and topY as
				// the offset. With max 20, min 10, value 15 and bottomY 200, the dot sits at topY
				// + 100.
				int h = (int) (topY + bottomY * duanS / diff);
				canvas.drawCircle(leftX, h, 5, paint);
			}
		}
	}
	
	private void updateValueRange() {
		checkKlineItems();
		if (getLastIndex() < 0) {
			return;
		}
		int endIndex = getEndIndex();
		
		Kline_53ZSCY zscy = new Kline_53ZSCY(klineItems);
		// 取出数据
		ArrayList<Double> line1 = zscy.getLine1();
		ArrayList<Double> line2 = zscy.getLine2();
		ArrayList<Double> line3 = zscy.getLine3();
		ArrayList<Double> line4 = zscy.getLine4();

		// maxValue2 and minValue2 are only ever widened here, never reset, so the range keeps
		// growing across calls and starts from the initial 0 bounds. With all lines positive,
		// minValue2 stays 0.
		maxValue2 = (float) Math.max(maxInRange(line1, startIndex, endIndex), maxValue2 );
		maxValue2 = (float) Math.max(maxInRange(line2, startIndex, endIndex), maxValue2 );
		maxValue2 = (float) Math.max(maxInRange(line3, startIndex, endIndex), maxValue2 );
		maxValue2 = (float) Math.max(maxInRange(line4, startIndex, endIndex), maxValue2 );
		minValue2 = (float) Math.min(minInRange(line1, startIndex, endIndex), minValue2);
		minValue2 = (float) Math.min(minInRange(line2, startIndex, endIndex), minValue2);
		minValue2 = (float) Math.min(minInRange(line3, startIndex, endIndex), minValue2);
		minValue2 = (float) Math.min(minInRange(line4, startIndex, endIndex), minValue2);
	}

	private void drawZscyIndicator2(int topLeftX, int topLeftY,
			int bottomRightX,
			int bottomRightY, Canvas canvas, Paint paint) {
		checkKlineItems();
		int lastIndex = getLastIndex();
		if (lastIndex < 0) {
			return;
		}
		int endIndex = getEndIndex();

		paint.setColor(ColorUtils.getKlineTextColor());
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setStyle(Paint.Style.FILL);

		int topOfLeft = topPadding + topLeftY + textHeight * 2;
		
		Kline_53ZSCY zscy = new Kline_53ZSCY(klineItems);
		// 取出数据
		ArrayList<Double> line1a = zscy.getLine1();
		ArrayList<Double> line2a = zscy.getLine2();
		ArrayList<Double> line3a = zscy.getLine3();
		ArrayList<Double> line4a = zscy.getLine4();
		ArrayList<Boolean> flags1 = zscy.getFlags1();
		ArrayList<Boolean> flags2 = zscy.getFlags2();

		// Same widening as in updateValueRange; the scale used below is the union of every range
		// folded in so far.
		maxValue2 = (float) Math.max(maxInRange(line1a, startIndex, endIndex), maxValue2 );
		maxValue2 = (float) Math.max(maxInRange(line2a, startIndex, endIndex), maxValue2 );
		maxValue2 = (float) Math.max(maxInRange(line3a, startIndex, endIndex), maxValue2 );
		maxValue2 = (float) Math.max(maxInRange(line4a, startIndex, endIndex), maxValue2 );
		minValue2 = (float) Math.min(minInRange(line1a, startIndex, endIndex), minValue2);
		minValue2 = (float) Math.min(minInRange(line2a, startIndex, endIndex), minValue2);
		minValue2 = (float) Math.min(minInRange(line3a, startIndex, endIndex), minValue2);
		minValue2 = (float) Math.min(minInRange(line4a, startIndex, endIndex), minValue2);
		
		// The header shows the newest bar's values (lastIndex), not the selected bar's.
		double bz = line1a.get(lastIndex);
		double lzx = line2a.get(lastIndex);
		double s = line3a.get(lastIndex);
		double x1 = line4a.get(lastIndex);

		// headTexts and headColors are matched by index, so both arrays must keep the same length
		// and order.
		String[] headTexts = {
				"K HZ9999(5)",
				"BZ:"+Math.round(bz),
				"零轴线:"+Math.round(lzx),
				""+Math.round(lzx),
				"B:"+Math.round(bz),
				""+Math.round(Math.max(bz, lzx)),
				""+Math.round(lzx),
				"上:"+Math.round(s*10)/10.,
				""+Math.round(s),
				"下:"+Math.round(x1*10)/10.,
				""+Math.round(x1),
		};
		int[] headColors = new int[]{
				Color.parseColor("#787878"),
				Color.parseColor("#00FF0F"),
				Color.parseColor("#FF00FF"),
				Color.parseColor("#787878"),
				Color.parseColor("#00FF0F"),
				Color.parseColor("#787878"),
				Color.parseColor("#787878"),
				Color.parseColor("#0000FF"),
				Color.parseColor("#787878"),
				Color.parseColor("#FFFF00"),
				Color.parseColor("#787878"),
		};
		// 标题文字超出右边界时换到第二行
		boolean wraped = false;
		float prevLeft = 0;
		for (int i = 0; i<headTexts.length ; i++) {		
			paint.setColor(headColors[i]);
			String txt = headTexts[i];
			// The 12 pixels add a gap between adjacent header labels.
			float displayLen = paint.measureText(txt)+12;
			// When the next label would pass bottomRightX, it starts again at topLeftX one font
			// height lower. Every label after that stays on the second row, and a third row is
			// never opened.
			if( prevLeft+displayLen+topLeftX > bottomRightX  ) {
				canvas.drawText(txt, topLeftX, topLeftY+Tool.getFontHeight(paint), paint);
				prevLeft = displayLen;
				wraped = true;
			}
			else {
				if(wraped) {
					canvas.drawText(txt, topLeftX+prevLeft, topLeftY + Tool.getFontHeight(paint), paint);
				}else {
					canvas.drawText(txt, topLeftX+prevLeft, topLeftY, paint);				
				}
				prevLeft += displayLen;				
			}
		}

		int chartTop = topLeftY + topOfLeft;
		int startIndex = this.startIndex;
		double y1 =0;
		double y2 =0;
		double y3 =0;
		double y4 =0;
		double preY1 =0;
		double preY2 =0;
		double preY3 =0;
		double preY4 =0;
		double diff=0;

		for (int i = startIndex; (i < visibleCount + this.startIndex)
				&& (i < klineItems.size()) && i >= 0; i++) {
			// 得到x轴座标
			float leftX = topLeftX
					+ (blockWidth + 1) * (i - this.startIndex)
					+ (blockWidth + 1) / 2;

			if(line1a != null){
				// If a line is shorter than klineItems, i is pulled back to that line's last
				// index. This also moves the loop counter, so the same last point is reused and
				// the loop goes on from there.
				if(i >= line1a.size()){
					i = line1a.size() - 1;
				}
				y1 = line1a.get(i);
			}
			
			if(line2a != null){
				if(i >= line2a.size()){
					i = line2a.size() - 1;
				}
				y2 = line2a.get(i);
			}

			if(line3a != null){
				if(i >= line3a.size()){
					i = line3a.size() - 1;
				}
				y3 = line3a.get(i);
			}
			
			if(line4a != null){
				if(i >= line4a.size()){
					i = line4a.size() - 1;
				}
				y4 = line4a.get(i);
			}

			double close = klineItems.get(i).getClosePrice();
			double open = klineItems.get(i).getOpenPrice();
			klineItems.get(i).getHighPrice();
			klineItems.get(i).getLowPrice();

			boolean fr = flags1.get(i);
			boolean to = flags2.get(i);

			this.calcMaxPrice();
			this.calcMinPrice();
			paint.setStyle(Paint.Style.FILL);
			paint.setStrokeWidth(2);
			
			if(fr && close<open) {
				paint.setColor(Color.parseColor("#FF00FF"));
				// Bar height is the open-close gap scaled to a third of bottomRightY over the
				// value span. With a span of 100, bottomRightY 300 and a gap of 10, h is
				// 10*300/3/100 = 10 pixels.
				int h = (int) ((open - close) * bottomRightY / 3.0 / (this.maxValue2-this.minValue2));
				if(blockWidth > 1){
					float x = leftX - (blockWidth - 1) / 2;
					int baseY = (int) (chartTop + bottomRightY * (this.maxValue2-open) /(this.maxValue2-this.minValue2));
					canvas.drawRect(x-2, baseY+4, blockWidth + x, baseY+h+4, paint);
				}
			}
			//画黄色
			if(to && close>open){
				paint.setColor(Color.parseColor("#FFFF00"));
				int h = (int) ((close - open) * bottomRightY / 3.0 / (this.maxValue2-this.minValue2));
				if(blockWidth > 1){
					float x = leftX - (blockWidth - 1) / 2;
					int baseY = (int) (chartTop + bottomRightY * (this.maxValue2-open) /(this.maxValue2-this.minValue2));
					canvas.drawRect(x-2, baseY-h+4, x + blockWidth, baseY+4, paint);
				}
			}
			//画龙头
			if(i == this.startIndex){
				// The first visible bar draws no segments because there is no previous point yet;
				// it only seeds diff for the next bar's colour.
				diff = y1-y2;
			}else{
				paint.setStrokeWidth(2);
				
				// A value of 0 is treated as "no data", and no segment is drawn to or from it.
				if(0!=y1 && 0!=preY1) {
					if(y1>preY1) {
						paint.setColor(Color.parseColor("#FF0000"));
					} else {
						paint.setColor(Color.parseColor("#00FF0F"));
					}
					float leftBR = leftX-blockWidth-1;
					int y1_ = (int) (chartHeight
							* (this.maxValue2-preY1) 
							/ (this.maxValue2-this.minValue2) + chartTop);
					int y1_z = (int) (chartTop  + chartHeight
							* (this.maxValue2-y1) 
							/ (this.maxValue2-this.minValue2));
					canvas.drawLine(leftBR, y1_, leftX, y1_z, paint);
				}
				
				if (0!=y2 && 0!=preY2) {
					if(y2>preY2) {
						paint.setColor(Color.parseColor("#FF00FF"));
					}else {
						paint.setColor(Color.parseColor("#00FF0F"));
					}
					float leftBR = leftX-blockWidth-1;
					int y2_ = (int) (chartHeight * (maxValue2-preY2) 
							/ (maxValue2-this.minValue2) + chartTop);
					int y2_z = (int) (chartTop + chartHeight * (maxValue2-y2) 
							/ (maxValue2-this.minValue2));
					canvas.drawLine(leftBR, y2_, leftX, y2_z, paint);					
				}

				// The colour of the vertical line between line1 and line2 comes from the previous
				// bar's y1-y2, since diff is updated only after drawing.
				if (diff > 0.0) {
					paint.setColor(Color.parseColor("#FF0000"));
				} else {
					paint.setColor(Color.parseColor("#00FF0F"));
				}
				int tempTopY1 =  (int) (chartHeight
						* (this.maxValue2 - y1) / (this.maxValue2-this.minValue2) + chartTop);
				int tempTopY2 =  (int) (chartHeight
						* (this.maxValue2 - y2) 
						/ (this.maxValue2-this.minValue2) + chartTop);
				canvas.drawLine(leftX, tempTopY1, leftX, tempTopY2, paint);

				if (0 != y3 && 0 != preY3) {
					if(y3>preY3) {
						paint.setColor(Color.parseColor("#FFFF00"));
					}else {
						paint.setColor(Color.parseColor("#0000FF"));
					}
					float leftBR = leftX-blockWidth-1;
					int y1_9999 = (int) (chartHeight*(maxValue2-preY3) 
							/ (maxValue2-minValue2) + chartTop);
					int y2_y_9999 = (int) (chartHeight*(maxValue2-y3) 
							/ (maxValue2 -this.minValue2) + chartTop);
					canvas.drawLine(leftBR, y1_9999, 
							leftX, y2_y_9999, paint);
				}

				if (0 != y4 && 0 != preY4) {
					if(y4>preY4) {
						paint.setColor(Color.parseColor("#0000FF"));
					}else {
						paint.setColor(Color.parseColor("#FFFF00"));
					}
					float leftBR = leftX-blockWidth-1;
					int y1_9998 = (int) (chartHeight*(maxValue2-preY4) 
							/ (maxValue2-minValue2) + chartTop);
					int y2_y_9998 = (int) (chartTop + chartHeight*(maxValue2-y4) 
							/ (maxValue2 -this.minValue2));
					canvas.drawLine(leftBR, y1_9998, 
							leftX, y2_y_9998, paint);
				}
				diff = y1-y2;
			}
			
			preY4 = y4;
			preY3 = y3;
			preY1 = y1;
			preY2 = y2;
		}
	}

	/**
	 * Starts from Double.MIN_VALUE, the smallest positive double, not the most negative one, so a
	 * range holding only negative or zero values returns that tiny positive number. An empty range
	 * (start past end or past data.size()) also returns it.
	 */
	private double maxInRange(ArrayList<Double> data, int start, int end) {
		double max = Double.MIN_VALUE;
		for (int i = start; i<=end && i<data.size(); i++) {
			double d = data.get(i).doubleValue();
			if(d>max) {
				max = d;
			}
		}
		return max;
	}

	/**
	 * An empty range returns Double.MAX_VALUE; callers fold it with Math.min, so an empty range
	 * leaves the running minimum unchanged.
	 */
	private double minInRange(ArrayList<Double> data, int start, int end) {
		double min = Double.MAX_VALUE;
		for (int i = start; i<=end && i<data.size(); i++) {
			double d = data.get(i).doubleValue();
			if(d<min) {
				min = d;
			}
		}
		return min;
	}

    // ---- members from KlineView.12.java ----
	public static final String MIN_PRICE_KEY = "minPrice";
	public static final String MIN_PRICE_COLOR_KEY = "minPriceColor";
	
	private void drawDmaIndicator(int left, int topK, int width, int height, Canvas canvas, Paint painter) {
		int index = getLastIndex();
		
		
		painter.setColor(-1);
		painter.setTextAlign(Align.LEFT);
		// This is twice the width of a seven-digit label with a colon, used as the horizontal
		// offset of the second value on the title row.
		int maxWidth = (int) (painter.measureText("0000000:") * 2.0f);
		
		painter.setColor(ColorUtils.getIndexTitleColor());
		painter.setTextAlign(Align.LEFT);
		String key;
		int startX = left;
		
		RuntimeConfig config = HsConfiguration.getInstance()
				.getRuntimeConfig();
		
		int[] params = new int[]{config.getInt("kline_index_dma1"), config.getInt("kline_index_dma2"), config.getInt("kline_index_dma3")};

		// setPeriods is static and must run before the constructor, because the new Kline_53DMA
		// presumably computes with the periods set at that moment.
		Kline_53DMA.setPeriods(params);

		Kline_53DMA dmaIndex = new Kline_53DMA(klineItems);
		int top = topK + topPadding + textHeight * 3;
		key = "DMA(" + params[0] + "," + params[1] + "," + params[2] + ")" ;
		canvas.drawText(key, startX, top + textHeight - topMargin, painter);
		
		key = "DDD ";
		painter.setColor(ColorUtils.getIndexLineColor(0));
		canvas.drawText(key
				+ (QuoteSimpleInitPacket.indexFormat.format(dmaIndex
						.getDma(index))), startX + charWidth * 13, top
				+ textHeight - topMargin, painter);
		
		key = "DMA ";
		painter.setColor(ColorUtils.getIndexLineColor(1));
		canvas.drawText(
				key
						+ (QuoteSimpleInitPacket.indexFormat.format(dmaIndex
								.getAma(index))), left + maxWidth + charWidth
						* 11, top + textHeight - topMargin, painter);
		int endIndex = this.getEndIndex();
		float maxHigh = (float) dmaIndex.averageDmaRange(startIndex, endIndex);
		// The top label takes whichever of the two range values is larger, so both lines fit under
		// it.
		if(maxHigh < dmaIndex.averageAmaRange(startIndex, endIndex)) {
			maxHigh = dmaIndex.averageAmaRange(startIndex, endIndex);
		}		

		
		// 绘制最高值
		painter.setColor(ColorUtils.getAxisTextColor());
		
		// When left aligned, labels start at startX. Otherwise they are right aligned so they end
		// 2 px before left, outside the plot.
		if (this.leftAligned) {
			painter.setTextAlign(Align.LEFT);
			canvas.drawText(QuoteSimpleInitPacket.priceFormat
					.format(maxHigh), startX, topK + topPadding + textHeight,
					painter);
		} else {
			painter.setTextAlign(Align.RIGHT);
			canvas.drawText(QuoteSimpleInitPacket.priceFormat
					.format(maxHigh), left - 2, topK + topPadding + textHeight,
					painter);
		}

		float minHigh = (float) dmaIndex.maxDmaRange(startIndex, endIndex);
		// The bottom label takes whichever of the two range values is smaller.
		if(minHigh > dmaIndex.maxAmaRange(startIndex, endIndex)){
			minHigh = (float) dmaIndex.maxAmaRange(startIndex, endIndex);
		}

		if (this.leftAligned) {
			canvas.drawText(QuoteSimpleInitPacket.priceFormat
					.format(minHigh), startX, topK + height - 3, painter);
		} else {
			canvas.drawText(QuoteSimpleInitPacket.priceFormat
					.format(minHigh), left - 2, topK + height - 3, painter);
		}

		
		// 设置抗锯齿
		painter.setAntiAlias(false);

		int count = visibleCount;
		float range = maxHigh - minHigh;
		int tempTop = topK + topPadding;
		int tempHeight = height - topPadding;
		float lastXValue = 0, lastXValue_ma = 0;
		for (int i = startIndex; i < count + startIndex; i++) {
			// This stops early when fewer items exist than visibleCount, so no index past the list
			// is read.
			if (i >= klineItems.size()) {
				break;
			}
			// 每个类目的开端
			float xOffset = (barWidth + 1) * (i - startIndex)
					+ startX + (barWidth + 1) / 2.0f;
			float tempValue = (float) dmaIndex.getDma(i);
			float newXValue = tempValue;

			// 均线
			float tempValue_ma = (float) dmaIndex.getAma(i);
			float newXValue_ma = tempValue_ma;
			
			// The first visible point only seeds lastXValue. Each later point draws a segment back
			// to the previous centre, which sits exactly barWidth + 1 px to the left.
			if (i != startIndex) {
				// 画 dma线段
				painter.setStrokeWidth(2);
				painter.setColor(ColorUtils.getIndexLineColor(0));
				
				// The y value maps from the value range onto the pane with the maximum at the top.
				// For example, with max 10, min 0, tempTop 20 and tempHeight 100, v = 10 lands at
				// y = 20, v = 5 at 70 and v = 0 at 120.
				canvas.drawLine(
						xOffset - barWidth - 1,
						(int) (tempTop + tempHeight * (maxHigh - lastXValue)
								/ range),
						xOffset,
						(int) (tempTop + tempHeight * (maxHigh - newXValue)
								/ range), painter);

				// 画 Ama线段
				painter.setColor(ColorUtils.getIndexLineColor(1));
							canvas.drawLine(xOffset - barWidth - 1,
									(int) (tempTop
											+ tempHeight
											* (maxHigh - lastXValue_ma)
											/ range),
									xOffset,
									(int) (tempTop
											+ tempHeight
											* (maxHigh - newXValue_ma)
											/ range), painter);
			}
			lastXValue = newXValue;
			lastXValue_ma = newXValue_ma;
		}
	}

	private void drawAsiIndicator(int left, int topK, int width, int height, Canvas canvas, Paint painter) {
		int index = this.getLastIndex();

		Kline_53ASI asiIndex = new Kline_53ASI(klineItems);
		
		painter.setColor(ColorUtils.getIndexTitleColor());
		int maxWidth = (int) (painter.measureText("0000000:") * 2.0f);
		painter.setTextAlign(Align.LEFT);
		String key = "ASI ";
		int top = topK + topPadding;
		int startX = left;
		canvas.drawText(key, startX, top - textHeight / 2, painter);
		painter.setColor(ColorUtils.getIndexLineColor(0));
		canvas.drawText(
				key + (QuoteSimpleInitPacket.indexFormat.format(asiIndex.getSi(index)))
				,  startX
						+ charWidth * 5, top - textHeight / 2, painter);
		painter.setColor(ColorUtils.getIndexLineColor(1));
		canvas.drawText(
				"MASI "
						+ (QuoteSimpleInitPacket.indexFormat.format(asiIndex
								.getMaSi(index))), left + maxWidth + charWidth
						* 5, top - textHeight / 2, painter);
		
		int endIndex = this.getEndIndex();
		// The scale spans both the SI and MASI series, so neither line leaves the pane.
		float maxHigh = (float) Math.max((float)asiIndex.maxSiInRange(startIndex, endIndex), asiIndex.maxMaSiInRange(startIndex, endIndex));

		// 绘制最高值
		painter.setColor(ColorUtils.getAxisTextColor());
		if (this.leftAligned) {
			painter.setTextAlign(Align.LEFT);
			canvas.drawText(QuoteSimpleInitPacket.priceFormat
					.format(maxHigh), startX, topK + topPadding + textHeight,
					painter);
		} else {
			painter.setTextAlign(Align.RIGHT);
			canvas.drawText(QuoteSimpleInitPacket.priceFormat
					.format(maxHigh), left - 2, topK + topPadding + textHeight,
					painter);
		}
		

		float minHigh = (float) Math.min((float)asiIndex.minSiInRange(startIndex, endIndex), asiIndex.minMaSiInRange(startIndex, endIndex));

		if (this.leftAligned) {
			canvas.drawText(QuoteSimpleInitPacket.priceFormat
					.format(minHigh), startX, topK + height - 3, painter);
		} else {
			canvas.drawText(QuoteSimpleInitPacket.priceFormat
					.format(minHigh), left - 2, topK + height - 3, painter);
		}

		// 设置抗锯齿
		painter.setAntiAlias(false);

		int count = visibleCount;
		float range = maxHigh - minHigh;
		int tempTop = topK + topPadding;
		int tempHeight = height - topPadding;
		float lastXValue = 0;
		float lastXValue_MaSi = 0;
		for (int i = startIndex; i < count + startIndex; i++) {
			if (i >= klineItems.size()) {
				break;
			}
			// 每个类目的开端
			float xOffset = (barWidth + 1) * (i - startIndex)
					+ startX + (barWidth + 1) / 2.0f;
			float tempValue = (float) asiIndex.getSi(i);
			float newXValue = tempValue;

			// 均线
			float tempValue_MaSi = (float) asiIndex.getMaSi(i);
			float newXValue_MaSi = tempValue_MaSi;
			
			if (i != startIndex) {
				// 画 asi线段
				painter.setStrokeWidth(2);
				painter.setColor(ColorUtils.getIndexLineColor(0));
				
				canvas.drawLine(
						xOffset - barWidth - 1,
						(int) (tempTop + tempHeight * (maxHigh - lastXValue)
								/ range),
						xOffset,
						(int) (tempTop + tempHeight * (maxHigh - newXValue)
								/ range), painter);

				// 画 maAsi线段
				painter.setColor(ColorUtils.getIndexLineColor(1));
							canvas.drawLine(xOffset - barWidth - 1,
									(int) (tempTop
											+ tempHeight
											* (maxHigh - lastXValue_MaSi)
											/ range),
									xOffset,
									(int) (tempTop
											+ tempHeight
											* (maxHigh - newXValue_MaSi)
											/ range), painter);
			}
			lastXValue = newXValue;
			lastXValue_MaSi = newXValue_MaSi;
		}
		
	}
	
	
	
	private void drawVrIndicator(int left, int topK, int width, int height, Canvas canvas, Paint painter) {
		int endIndex = getLastIndex();
		int startIndex2 = startIndex;


		painter.setColor(ColorUtils.getIndexTitleColor());
		painter.setTextAlign(Align.LEFT);
		int top = topK + (topPadding - textHeight) / 2;
		String key;
		int startX = left;
		
		
		
		RuntimeConfig config = HsConfiguration.getInstance()
				.getRuntimeConfig();

		int vr1 = config.getInt("kline_index_vr1");
		
		int[] array = new int[]{vr1};
		// As with DMA, the static periods are set first so that the Kline_53VR built next uses the
		// configured vr1.
		Kline_53VR.setPeriods(array);
		Kline_53VR vrIndex = new Kline_53VR(klineItems);
		
		key = "VR(" + array[0] + ")";
		canvas.drawText(key, startX, top + textHeight/2, painter);
		painter.setColor(ColorUtils.getIndexLineColor(0));
		canvas.drawText("VR " + QuoteSimpleInitPacket.priceFormat.format(vrIndex.getValue(endIndex)), startX + charWidth * 7, top + textHeight/2, painter);

		painter.setColor(-11776948);

		canvas.drawLine(startX, top + textHeight,
				width, top + textHeight, painter);
		int endIndex2 = this.getEndIndex();
		float maxHigh = maxVrInRange(vrIndex, startIndex2, endIndex2);
		// -1 packs to opaque white (0xFFFFFFFF) in ARGB.
		painter.setColor(-1);
		
		
		float minHigh = minVrInRange(vrIndex, startIndex2, endIndex2);
		// 设置抗锯齿
		painter.setAntiAlias(false);

		int count = visibleCount;
		float range = maxHigh - minHigh;
		int tempTop = topK + (topPadding + textHeight/2);
		int tempHeight = height - topPadding;
		float lastXValue = 0;
		for (int i = startIndex2; i < count + startIndex2; i++) {
			if (i >= klineItems.size()) {
				break;
			}
			// 每个类目的开端
			float xOffset = (barWidth + 1) * (i - startIndex2)
					+ startX + (barWidth + 1) / 2.0f;
			float tempValue = (float) vrIndex.getValue(i);
			float newXValue = tempValue;

			if (i != startIndex2) {
				// 画 vr线段
				painter.setStrokeWidth(2);
				painter.setColor(ColorUtils.getIndexLineColor(0));
				
				canvas.drawLine(
						xOffset - barWidth - 1,
						(int) (tempTop + tempHeight * (maxHigh - lastXValue)
								/ range),
						xOffset,
						(int) (tempTop + tempHeight * (maxHigh - newXValue)
								/ range), painter);

			}
			lastXValue = newXValue;
		}
	}

	private float maxVrInRange(Kline_53VR vrIndex, int startIndex2, int endIndex) {
		if(vrIndex == null)
			return 0;
		// Float.MIN_VALUE is the smallest positive float, not the most negative one, so the result
		// never drops below that tiny positive value. For an empty range (startIndex2 >= endIndex)
		// the loop does not run and that value is returned.
		float result = Float.MIN_VALUE;
		for(int i = startIndex2; i < endIndex; i++) {
			if(result < vrIndex.getValue(i))
				result = (float) vrIndex.getValue(i);
		}
		return result;
	}
	private float minVrInRange(Kline_53VR vrIndex, int startIndex2, int endIndex) {
		if(vrIndex == null)
			return 0;
		// An empty range returns Float.MAX_VALUE. A null index returns 0 from both helpers, so the
		// range is 0.
		float result = Float.MAX_VALUE;
		for(int i = startIndex2; i < endIndex; i++) {
			if(result > vrIndex.getValue(i))
				result = (float) vrIndex.getValue(i);
		}
		return result;
	}
	
	private float maxObvInRange(Kline_53OBV obvIndex, int startIndex2, int endIndex) {
		if(obvIndex == null)
			return 0;
		// OBV 可能为负数，从最小的负数开始比较
		float result = -Float.MAX_VALUE;
		for(int i = startIndex2; i < endIndex; i++) {
			if(result < obvIndex.getValue(i))
				result = (float) obvIndex.getValue(i);
		}
		return result;
	}
	private float minObvInRange(Kline_53OBV obvIndex, int startIndex2, int endIndex) {
		if(obvIndex == null)
			return 0;
		float result = Float.MAX_VALUE;
		for(int i = startIndex2; i < endIndex; i++) {
			if(result > obvIndex.getValue(i))
				result = (float) obvIndex.getValue(i);
		}
		return result;
	}
	
	private void drawObvIndicator(int left, int topK, int width, int height, Canvas canvas, Paint painter) {
		int endIndex = getLastIndex();
		int startIndex2 = startIndex;

		Kline_53VR.setPeriods(new int[]{HsConfiguration.getInstance()
				.getRuntimeConfig().getInt("obv")});
		Kline_53OBV obvIndex = new Kline_53OBV(klineItems);
		
		painter.setColor(ColorUtils.lineColors[0]);
		painter.setTextAlign(Align.LEFT);
		int top = topK + (topPadding - textHeight) / 2;
		painter.setColor(ColorUtils.getIndexTitleColor());
		// The title shows the OBV of the last index, formatted with a unit suffix to two decimals.
		String key = "OBV " + Tool.formatWithUnit(String.valueOf(obvIndex.getValue(endIndex)), 2);
		int startX = left;
		canvas.drawText(key, startX, top + textHeight/2, painter);
		painter.setColor(-11776948);
		canvas.drawLine(startX, top + textHeight, width, top
				+ textHeight, painter);
		// The OBV scale covers the window [startIndex, startIndex + visibleCount), with the end
		// exclusive in both helpers.
		float maxHigh = maxObvInRange(obvIndex, startIndex2, startIndex2 + visibleCount);
		float minHigh = minObvInRange(obvIndex, startIndex2, startIndex2 + visibleCount);
		
		painter.setTextSize(textSize);
		painter.setColor(-1);
		
		// 设置抗锯齿
		painter.setAntiAlias(false);

		int count = visibleCount;
		float range = maxHigh - minHigh;
		int tempTop = topK + (topPadding + textHeight/2);
		int tempHeight = height - topPadding;
		float lastXValue = 0;
		for (int i = startIndex2; i < count + startIndex2; i++) {
			if (i >= klineItems.size()) {
				break;
			}
			// 每个类目的开端
			float xOffset = (barWidth + 1) * (i - startIndex2)
					+ startX + (barWidth + 1) / 2.0f;
			float tempValue = (float) obvIndex.getValue(i);
			float newXValue = tempValue;

			if (i != startIndex2) {
				// 画 obv线段
				painter.setStrokeWidth(2);
				painter.setColor(ColorUtils.lineColors[0]);
				// 正方向是从上向下画的
				canvas.drawLine(
						xOffset - barWidth - 1,
						(int) (tempTop + tempHeight * (maxHigh - lastXValue)
								/ range),
						xOffset,
						(int) (tempTop + tempHeight * (maxHigh - newXValue)
								/ range), painter);

			}
			lastXValue = newXValue;
		}
	}
	
	
	
	/**
	 * 计算区间内的最大成交量
	 */
	private long maxItemVolume(int startIndex2, int endIndex) {
		// The end index is inclusive, and indices past the list are skipped, so an empty list
		// yields 0.
		long result = 0l;

		for (int i = startIndex2; i <= endIndex; i++) {
			if (i < klineItems.size()) {
				if (klineItems.get(i).getVolume() > result) {
					result = klineItems.get(i).getVolume();
				}
			}
		}
		return result;
	}

	/**
	 * 画成交量柱状图
	 *
	 * @param maxVolume
	 *            最大成交量
	 * @param minVolume
	 *            最小成交量
	 */
	private void drawVolumeBars(int startX, int topK, int width, int height,
			Canvas canvas, Paint painter, float maxVolume, float minVolume,
			boolean showVolumeLabel) {
		for (int i = startIndex; i < visibleCount + startIndex; i++) {
			if (i >= klineItems.size()) {
				break;
			}
			// 每个类目的开端
			int xOffset = (int) (startX + (barWidth + 1) * (i - startIndex)
					+ (barWidth + 1) / 2.0f);
			long tempValue = klineItems.get(i).getVolume();
			// Bars with zero or negative volume are not drawn, and no label is drawn for them.
			if (tempValue <= 0)
				continue;
			double row = klineItems.get(i).getOpenPrice();
			double nowPirce = klineItems.get(i).getClosePrice();
			painter.setStyle(Style.FILL);
			// yOffset is the gap above the bar, and the bar always ends at topK + height. For
			// example, with max 1000, min 0, height 100 and volume 250, yOffset = 75 - 1 = 74.
			int yOffset = (int) (height * (maxVolume - tempValue) / (maxVolume - minVolume)) - 1;
			// When all volumes are equal, every bar is drawn full height.
			if( minVolume == maxVolume){
				yOffset = 0;
				minVolume=0;
			}
				painter.setStrokeWidth(2);
				long barLeft = (long) (xOffset - (barWidth - 1) / 2);
				// Rising or flat bars (close >= open) are drawn as outlines 1 px narrower. Falling
				// bars are drawn filled at the full barWidth.
				if (nowPirce >= row) {
					painter.setColor(ColorUtils.getRiseColor());
					painter.setStyle(Style.STROKE);
					canvas.drawRect(barLeft,
							topK + yOffset, barLeft + barWidth - 1, topK + yOffset
							+ height - yOffset, painter);
				} else {
					painter.setColor(ColorUtils.getFallColor());
					painter.setStyle(Style.FILL);
					canvas.drawRect(barLeft, topK
							+ yOffset, barLeft + barWidth, topK + yOffset + height
							- yOffset, painter);
				}

			// 画vol
			drawXrMarkers(i, (int) (xOffset + barWidth - 1),
					topK - 2, canvas, painter);
		}

		painter.setStyle(Style.FILL);
		painter.setStrokeWidth(0.5f);
		painter.setColor(ColorUtils.lineColors[0]);
		painter.setTextAlign(Align.RIGHT);
		// 设置抗锯齿
		painter.setAntiAlias(true);

		String vol = "" + (long) maxVolume;
		vol = Tool.formatWithUnit(vol, 2);
		String sub = "";
		// If the formatted maximum ends in a non-digit, that character is taken as the unit and
		// removed from the number. A unit of 亿 is shown as 万.
		String ext = vol.substring(vol.length() - 1);
		if (!Tool.isNumeric(ext)) {
			ext = vol.substring(vol.length() - 1);
			vol = vol.substring(0, vol.length() - 1);
			sub = ext; // 单位取自成交量
			if(sub.equals("亿")){
				sub="万";
			}
		}
		painter.setTextSize(fitTextSize(vol, ""));
		// This overrides the size computed on the line above, so the fixed dimension is what takes
		// effect.
		painter.setTextSize(
				getResources().getDimensionPixelSize(R.dimen.font_super_smallest));
		
		
		String sub2 = "手";
		
		
		// The later check wins, so yuan takes precedence over shares, which takes precedence over
		// the default 手.
		if(stock != null && Tool.isVolumeInShares(stock.getCodeInfo())) {
			sub2 = "股";
		}
		if (stock != null
				&& Tool.isVolumeInYuan(stock.getCodeType())) {
			sub2 = "元";
		}
		
		// The unit label is drawn only in fixed mode.
		if (fixedMode) {
			canvas.drawText(sub + sub2, startX, topK
					+ height - 2, painter);
		}
	}

	/**
	 * 计算区间内的最大成交量
	 */
	private long maxPacketVolume(int startIndex2, int endIndex) {
		// setIndex moves the packet's shared cursor, and getVolume reads the row under it. After
		// this call the cursor is left on the last valid index visited.
		long result = 0l;

		for (int i = startIndex2; i <= endIndex; i++) {
			if (i >= 0 && i < klinePacket.getCount()) {
				klinePacket.setIndex(i);
				if (result < klinePacket.getVolume())
					result = klinePacket.getVolume();
			}
		}
		return result;
	}

	private float minPacketValue(int first, int last) {
		float minValue = 0;
		// An empty packet yields 0. The first index is clamped into [0, size - 1] so that the seed
		// read is always in bounds, and last is inclusive.
		if (klinePacket.getCount() <= 0)
			return 0;
		if (first < 0)
			first = 0;
		if (first >= klinePacket.getCount())
			first = klinePacket.getCount() - 1;
		klinePacket.setIndex(first);
		minValue = (float) klinePacket.getVolume();
		for (int i = first; i <= last && i < klinePacket.getCount(); i++) {
			klinePacket.setIndex(i);
			if (minValue > klinePacket.getVolume())
				minValue = (float) klinePacket.getVolume();
		}
		return minValue;
	}

	private void drawVolIndicator(int leftOffset, int top, int rightOffset, int bottom,
			Canvas canvas, Paint painter) {
		checkKlineItems();
		
		painter.setStyle(Style.FILL);
		int endIndex = this.getLastIndex();
		int endIndex2 = this.getEndIndex();

		if(klinePacket != null) {
			// The cursor is placed on the last index so that getCurrentVolume below reads that
			// item.
			klinePacket.setIndex(endIndex);
		}
		
		RuntimeConfig config = HsConfiguration.getInstance()
				.getRuntimeConfig();
		
		int volhs1 = config.getInt("kline_index_volhs1");
		int volhs2 = config.getInt("kline_index_volhs2");
		
		int[] array = new int[]{volhs1, volhs2};
		
		painter.setColor(ColorUtils.lineColors[0]);
		painter.setTextAlign(Align.LEFT);
		int turnoverTop = top + (topPadding - textHeight) / 2;
		int startX = leftOffset;
		String key = "VOL" + "(" + array[0] + "," + array[1] + ")";
		canvas.drawText(key, startX, turnoverTop + textHeight * 2, painter);
		painter.setColor(ColorUtils.lineColors[1]);
		canvas.drawText(
				"VOL" + ":" + String.valueOf((int) (klinePacket.getCurrentVolume())),
				 startX
						+ charWidth * 9, turnoverTop + textHeight * 2, painter);
		String vol_5_info = String.valueOf((int) klinePacket.getVolumeMa().getMa5(
				endIndex));
		String vol_10_info = String.valueOf((int) klinePacket.getVolumeMa().getMa10(
				endIndex));
		painter.setColor(ColorUtils.lineColors[0]);
		key = "MA5: " + vol_5_info;
		canvas.drawText(key, startX + charWidth * 20, turnoverTop + textHeight * 2,
				painter);
		painter.setColor(ColorUtils.lineColors[1]);
		key = "MA10: " + vol_10_info;
		canvas.drawText(key, startX + charWidth * 34, turnoverTop + textHeight * 2,
				painter);

		painter.setColor(-7763575);
		painter.setStrokeWidth(0.5f);
		// draw line;
		canvas.drawLine(startX, turnoverTop + textHeight * 2 + 5, rightOffset,
				turnoverTop + textHeight * 2 + 5, painter);
		canvas.drawLine(startX, top + bottom + 1, rightOffset,
				top + bottom + 1, painter);

		float maxHigh = this.minValue2;
		// The MA lines are scaled by the larger MA10/MA5 maximum and the smaller minimum over the
		// window. The bars use their own scale, from getMaxHighFrom and getMinLowFrom.
		maxHigh = Math.max(klinePacket.getVolumeMa().getMaxMa10(startIndex, endIndex2), klinePacket.getVolumeMa().getMaxMa5(startIndex, endIndex2));
		float minHigh = Math.min(klinePacket.getVolumeMa().getMinMa10(startIndex, endIndex2), klinePacket.getVolumeMa().getMinMa5(startIndex, endIndex2));
		
		float maxVolume = this.maxPacketVolume(startIndex, startIndex + visibleCount - 1);
		float minVolume = this.minPacketValue(startIndex, startIndex + visibleCount - 1);

		int startY = top + topPadding;
		int endY = bottom - topPadding;
		// The bars are drawn before the MA lines so that the lines appear on top.
		drawVolumeBars(leftOffset, startY + topMargin, rightOffset, endY - topMargin,
				canvas, painter, maxVolume, minVolume, false);

		final float range = maxHigh - minHigh;
		float lastXValue = 0, lastXValue1 = 0;
		int count = visibleCount;
		for (int i = startIndex; i < count + startIndex; i++) {
			if (i >= klinePacket.getCount()) {
				break;
			}
			// The cursor is advanced to each row before the per-row reads.
			klinePacket.setIndex(i);
			// 每个类目的开端
			int xOffset = (int) ((barWidth + 1) * (i - startIndex)
					+ leftOffset + (barWidth + 1) / 2.0f);
			float tempValue = klinePacket.getVolumeMa().getMa5(i);
			float newXValue = tempValue;

			float tempValue_1 = klinePacket.getVolumeMa().getMa10(i);
			float newXValue_1 = tempValue_1;
			if (i != startIndex) {
				// 画 ma线段
				painter.setStrokeWidth(2);

				// A zero on either end means no MA value is available there, so that segment is
				// skipped rather than drawn down to the baseline.
				if (0.0f != lastXValue && 0 != newXValue) {
					painter.setColor(ColorUtils.lineColors[0]);
					// The y value uses the same mapping as the bars' area, endY - topMargin tall
					// and shifted down by topMargin, so the lines line up with the bars.
					canvas.drawLine(
							xOffset - barWidth - 1,
							(int) (startY + (endY - topMargin) * (maxHigh - lastXValue) / range) + topMargin,
							xOffset,
							(int) (startY + (endY - topMargin) * (maxHigh - newXValue) / range) + topMargin,
							painter);
				}
				if (0.0f != lastXValue1 && 0 != newXValue_1) {
					painter.setColor(ColorUtils.lineColors[1]);
					canvas.drawLine(
							xOffset - barWidth - 1,
							(int) (startY + (endY - topMargin) * (maxHigh - lastXValue1) / range) + topMargin,
							xOffset,
							(int) (startY + (endY - topMargin) * (maxHigh - newXValue_1) / range) + topMargin,
							painter);
				}
			}
			lastXValue = newXValue;
			lastXValue1 = newXValue_1;
		}
	}

    // ---- members from KlineView.13.java ----

    public static final int DEFAULT_LINE_WIDTH = Tool.dpToPx(1.2F);

    public boolean leftAlign = true;
    /**
     * 单指按下时的X坐标
     */
    float falg1 = 0.0F;
    /**
     * 单指按下时的Y坐标
     */
    float falg3 = 0.0F;
    /**
     * 多指按下时的X坐标
     */
    float falg2;
    /**
     * 双指缩放开始时的柱子宽度
     */
    float secondpX;
    /**
     * 多指按下时的Y坐标
     */
    float secondpY;
    private boolean isCursorShown;
    /**
     * 双指缩放开始时两指间的距离
     */
    private float lastX2;
    private boolean hasLoadedData = false;
    private PathEffect mPathEffect = new DashPathEffect(new float[]{
            Tool.dpToPx(4.0F), Tool.dpToPx(2.0F), Tool.dpToPx(4.0F), Tool.dpToPx(2.0F)}, 1.0F);
    /**
     * 是否处于触摸状态
     */
    private boolean isTouching = false;
    /**
     * 画笔模式,更新方式
     */
    private int mode = MODE_NONE;
    private float floatRectX;
    private int floatRectY;
    private int floatRectWidth;
    private int floatRectHeight;
    private float panelLeft;
    private float panelTop;
    private int panelHeight;
    /**
     * 主图区域高度
     */
    private int mainAreaHeight;

    /**
     * 绘制DMI面板
     *
     * @param kXStart The x pos of the kline canvas
     * @param kYStart The y pos of the top of the kline canvas
     * @param pWidth  The width of the panel canvas
     * @param pHeight The height of the panel canvas
     * @param canvas  the canvas
     * @param paint   Paint of the canvas
     */
    private void drawDmi(int kXStart, int kYStart, int pWidth, int pHeight, Canvas canvas, Paint paint) {
        int curIndex = getLastIndex();
        getEndIndex();
        paint.setColor(ColorUtils.getIndicatorTitleColor());

        paint.setTextAlign(Paint.Align.LEFT);
        int textY = kYStart + topPadding;
        RuntimeConfig runtimeConfig = HsConfiguration.getInstance().getRuntimeConfig();
        int[] periods = {runtimeConfig.getInt("kline_index_dmi1"), runtimeConfig
                .getInt("kline_index_dmi2")};
        Kline_53DMI.setPeriods(periods);
        Kline_53DMI dmi = new Kline_53DMI(klineItems);
        String dmiName = "DMI(" + periods[0] + "," + periods[1] + ")";
        canvas.drawText(dmiName, kXStart, textY - textHeight / 2, paint);
        paint.setColor(ColorUtils.getIndicatorLineColor(0));
        // 每段文字后空出一个字符宽度
        int charOffset = dmiName.length() + 1;
        String pdiText = "PDI " + QuoteSimpleInitPacket.valueFormat.format(dmi.getPlusDi(curIndex));
        canvas.drawText(pdiText, charWidth * charOffset + kXStart, textY - textHeight / 2, paint);
        paint.setColor(ColorUtils.getIndicatorLineColor(1));
        charOffset = charOffset + pdiText.length() + 1;
        String mdiText = "MDI " + QuoteSimpleInitPacket.valueFormat.format(dmi.getMinusDi(curIndex));
        canvas.drawText(mdiText, charWidth * charOffset + kXStart, textY - textHeight / 2, paint);
        paint.setColor(ColorUtils.getIndicatorLineColor(2));
        charOffset = charOffset + mdiText.length() + 1;
        String adxText = "ADX " + QuoteSimpleInitPacket.valueFormat.format(dmi.getAdx(curIndex));
        canvas.drawText(adxText, charWidth * charOffset + kXStart, textY - textHeight / 2, paint);
        paint.setColor(ColorUtils.getIndicatorLineColor(3));
        charOffset = charOffset + adxText.length() + 1;
        canvas.drawText(
                "ADXR " + QuoteSimpleInitPacket.valueFormat.format(dmi.getAdxr(curIndex)),
                charWidth * charOffset + kXStart,
                textY - textHeight / 2, paint);

        float bottom = kYStart + pHeight;
        // Dashed guide lines at the 80 and 20 levels of the fixed 0..100 DMI scale, measured up
        // from the panel bottom.
        float y1 = bottom - 80.0F * pHeight / 100.0F;
        float y3 = bottom - pHeight * 20.0F / 100.0F;

        paint.setPathEffect(mPathEffect);
        paint.setColor(0xff555555);
        paint.setAntiAlias(false);
        canvas.drawLine(kXStart, y1, kXStart + pWidth, y1,
                paint);
        canvas.drawLine(kXStart, y3,
                kXStart + pWidth, y3,
                paint);
        paint.setPathEffect(null);
        paint.setAntiAlias(true);
        paint.setColor(ColorUtils.getAxisTextColor());
        if (leftAlign) {
            canvas.drawText("80", kXStart, y1, paint);
            canvas.drawText("20", kXStart, y3, paint);
        } else {
            canvas.drawText("80", kXStart - 2, y1, paint);
            canvas.drawText("20", kXStart - 2, y3, paint);
        }
        int top = kYStart + topPadding;
        int dmiHeight = pHeight - topPadding;
        float lastPdi = 0;
        float lastMdi = 0;
        float lastAdx = 0;
        float lastAdxr = 0;
        for (int i = startIndex; i < visibleCount + startIndex
                && i < klineItems.size(); i++) {
            // X of the bar centre for item i; each slot is barWidth plus a 1px gap. With barWidth
            // 5 and kXStart 0, item startIndex+2 centres at 6*2+3 = 15.
            int right = (int) ((barWidth + 1.0f) * (i - startIndex) + kXStart
                    + (barWidth + 1.0f) / 2);
            float pdi = (float) dmi.getPlusDi(i);
            float mdi = (float) dmi.getMinusDi(i);
            float adx = (float) dmi.getAdx(i);
            float adxr = (float) dmi.getAdxr(i);
            // The first visible bar only records its values; each later bar draws a segment back
            // to the previous centre, so one visible bar draws no lines.
            if (i != startIndex) {
                paint.setStrokeWidth(2.0f);
                paint.setColor(ColorUtils.getIndicatorLineColor(0));
                // DMI values are plotted on a fixed 0..100 scale: 100 maps to top and 0 to
                // top+dmiHeight. A PDI of 25 in a 100px panel lands 75px below top.
                canvas.drawLine(right - barWidth - 1.0f,
                        (int) (top + dmiHeight * (100 - lastPdi) / 100), right,
                        (int) (top + dmiHeight * (100 - pdi) / 100),
                        paint);
                paint.setColor(ColorUtils.getIndicatorLineColor(1));
                canvas.drawLine(right - barWidth - 1.0f,
                        (int) (top + dmiHeight * (100 - lastMdi) / 100),
                        right,
                        (int) (top + dmiHeight * (100 - mdi) / 100),
                        paint);

                paint.setColor(ColorUtils.getIndicatorLineColor(2));
                canvas.drawLine(right - barWidth - 1.0f,
                        (int) (top + dmiHeight * (100 - lastAdx) / 100),
                        right,
                        (int) (top + dmiHeight * (100 - adx) / 100),
                        paint);
                paint.setColor(ColorUtils.getIndicatorLineColor(3));
                canvas.drawLine(right - barWidth - 1.0f,
                        (int) (top + dmiHeight * (100 - lastAdxr) / 100),
                        right,
                        (int) (top + dmiHeight * (100 - adxr) / 100),
                        paint);

            }

            // All four previous values must be updated every iteration, including the first, or
            // the next segment starts from 0.
            lastPdi = pdi;
            lastAdx = adx;
            lastAdxr = adxr;
            lastMdi = mdi;
        }

    }

    /**
     * 绘制cci面板
     *
     * @param kXStart The x pos of the kline canvas
     * @param kYStart The y pos of the top of the kline canvas
     * @param pWidth  The width of the panel canvas
     * @param pHeight The height of the panel canvas
     * @param canvas  the canvas
     * @param paint   Paint of the canvas
     */
    private void drawCci(int kXStart, int kYStart, int pWidth, int pHeight, Canvas canvas, Paint paint) {
        int curIndex = getLastIndex();
        RuntimeConfig runtimeConfig = HsConfiguration.getInstance().getRuntimeConfig();
        int[] periods = {runtimeConfig.getInt("kline_index_cci1")};
        Kline_53CCI.setPeriods(periods);
        Kline_53CCI cci = new Kline_53CCI(klineItems);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.LEFT);
        int textY = topPadding + kYStart;
        paint.setColor(ColorUtils.getIndicatorTitleColor());
        String cciStr = "CCI(" + periods[0] + ") ";
        canvas.drawText(cciStr, kXStart, textY - textHeight / 2, paint);
        paint.setColor(ColorUtils.getIndicatorLineColor(0));
        canvas.drawText(
                QuoteSimpleInitPacket.valueFormat.format(cci.getCci(curIndex)),
                kXStart + charWidth * (cciStr.length() + 1), textY
                        - textHeight / 2, paint);
        int endIndex = getEndIndex();
        double maxValue = cci.averageCciRange(startIndex, endIndex);
        paint.setColor(ColorUtils.getAxisTextColor());
        if (leftAlign) {
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(QuoteSimpleInitPacket.valueFormat.format(maxValue),
                    kXStart, kYStart + topPadding + textHeight, paint);
        } else {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(QuoteSimpleInitPacket.valueFormat.format(maxValue),
                    kXStart - 2, kYStart + topPadding + textHeight, paint);
        }

        double minValue = cci.maxCciRange(startIndex, endIndex);
        if (leftAlign) {
            canvas.drawText(QuoteSimpleInitPacket.valueFormat.format(minValue), kXStart,
                    kYStart + pHeight - 3, paint);
        } else {
            canvas.drawText(QuoteSimpleInitPacket.valueFormat.format(minValue), kXStart - 2,
                    kYStart + pHeight - 3, paint);
        }
        paint.setAntiAlias(false);
        // Range of the visible CCI values; if max equals min this is zero and the y coordinates
        // below become non-finite.
        float range = (float) (maxValue - minValue);
        double top = kYStart + topPadding;
        double height = (double) pHeight - topPadding;
        float y = 0;
        float right = 0;
        for (int i = startIndex; i < visibleCount + startIndex
                && i < klineItems.size(); i++) {
            // Left edge of the slot; mx below is its centre.
            right = kXStart + (barWidth + 1.0f) * (i - startIndex);
            float mx = right + (barWidth + 1.0f) / 2;
            float pdi = (float) cci.getCci(i);
            if (i != startIndex) {
                paint.setStrokeWidth(2.0f);
                paint.setColor(ColorUtils.getIndicatorLineColor(0));
                // CCI is scaled to the visible max/min, unlike DMI: maxValue maps to top and
                // minValue to top+height.
                canvas.drawLine(mx - barWidth - 1.0f,
                        (int) (top + height * (maxValue - y) / range),
                        mx,
                        (int) (top + height * (maxValue - pdi) / range),
                        paint);
            }
            // Keeps the previous CCI value for the start of the next segment.
            y = pdi;
        }
    }


    public void postRedraw() {
        // Invalidation is posted to this view's handler so it can be called from any thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                KlineView.this.invalidate();
            }
        });
    }

    /**
     * 处理方向键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT)
                || (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
                || (keyCode == KeyEvent.KEYCODE_DPAD_DOWN)
                || (keyCode == KeyEvent.KEYCODE_DPAD_UP)) {
            handleKeyCode(keyCode);
            invalidate();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 按键后事件
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT)
                || (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
                || (keyCode == KeyEvent.KEYCODE_DPAD_DOWN)
                || (keyCode == KeyEvent.KEYCODE_DPAD_UP)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }


    /**
     * 处理key参数
     *
     * @param keyCode params
     */
    final void handleKeyCode(int keyCode) {
        if (KeyEvent.KEYCODE_DPAD_UP == keyCode) {
            System.out.println("=====放大=");
            startIndex = -1;
            // Widening stops once a bar would exceed one fifteenth of the chart width; narrowing
            // keeps the width above zero. Both reset startIndex to -1.
            if (barWidth + 2.0f < chartWidth2 / 15) {
                barWidth = barWidth + 2.0f;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            System.out.println("=====缩小=");

            startIndex = -1;
            if (barWidth - 2.0f > 0) {
                barWidth = barWidth - 2.0f;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            System.out.println("=====KEYCODE_DPAD_LEFT=");

            if (klinePacket == null) {
                return;
            }
            // Left with no cursor places it on the last visible bar, or the last record if fewer.
            // At cursor 1 the window scrolls back, and at the start older data is requested once.
            if (selectedIndex2 == 0) {
                if (visibleCount > klinePacket.getCount()) {
                    selectedIndex2 = klinePacket.getCount();
                } else {
                    selectedIndex2 = visibleCount;
                }
            } else if (selectedIndex2 == 1) {
                if (startIndex > 0) {
                    startIndex -= 1;
                } else {
                    if (hasLoadedData) {
                        hasLoadedData = false;

                        historyListener.onIndexSelected(klinePacket.getCount());
                    }
                }
            } else {
                selectedIndex2 -= 1;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            System.out.println("=====KEYCODE_DPAD_RIGHT=");

            if (klinePacket == null) {
                return;
            }
            // Right with the cursor on the last visible bar scrolls the window while records
            // remain; otherwise the cursor moves right within the data.
            if (selectedIndex2 == visibleCount) {
                if (startIndex + visibleCount < klinePacket.getCount()) {
                    startIndex += 1;
                }
            } else {
                if (startIndex + selectedIndex2 < klinePacket.getCount()) {
                    selectedIndex2 += 1;
                }
            }

        }

        postRedraw();
    }

    /**
     * 重置光标
     */
    public void resetCursor() {
        // Clearing the cursor then tells the listener whether bars are visible and sends message
        // 9998 to the callback handler.
        if (selectedIndex2 != 0) {
            selectedIndex2 = 0;
        }
        if (cursorListener != null) {
            cursorListener.onCursorShow((getDisplayCount() > 0));
        }
        Message msg = new Message();
        msg.what = SPECIAL_CODE_9998;
        if (callbackHandler != null) {
            callbackHandler.sendMessage(msg);
        }
    }

    /**
     * update touch state
     */
    private void updateTouchState(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isTouching = true;
                break;
            case MotionEvent.ACTION_UP:
                isTouching = false;
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In landscape shape-drawing mode all touches go to the shape drawer and none of the
        // scroll, zoom or cursor handling runs.
        if (paintType == PaintType.SHAPE && shapeDrawer != null && isLandscape) {
            return shapeDrawer.handleTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        updateTouchState(event);
        int pointCount = event.getPointerCount();
        if (pointCount == 1) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    if (!isLongPressed) {
                        if (canTap) {
                            falg1 = event.getX();
                            falg3 = event.getY();
                            lastX = event.getX();
                        }
                    }
                    isCursorShown = false;
                    break;
                // Release cancels the long-press cursor and clears the stored press point.
                case MotionEvent.ACTION_UP:
                    falg1 = 0;
                    falg3 = 0;
                    F10View.isAtBottom = true;
                    longPressHandler.removeCallbacks(longPressRunnable);
                    isCursorShown = true;
                    if (canTap && selectedIndex2 != 0) {
                        postRedraw();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!isLongPressed && canTap && !isCursorShown
                            && event.getPointerCount() == 1) {
                        // Moving more than 30px from the press point cancels the pending
                        // long-press cursor.
                        if (Math.abs(event.getX() - falg1) > 30
                                || Math.abs(event.getY() - falg3) > 30) {
                            longPressHandler.removeCallbacks(longPressRunnable);
                        }
                        // With the cursor shown, lastX follows the finger so that drag scrolling
                        // later starts from the current point.
                        if (selectedIndex2 != 0) {
                            lastX = event.getX();
                        }
                        if (selectedIndex2 == 0) {// K线拖动行为
                            if (event.getX() < lastX) { // ⬅️
                                // Number of whole bars the finger moved; under one bar width
                                // nothing scrolls and lastX is kept so small moves accumulate.
                                int subIndex = (int) ((lastX - event.getX()) / barWidth);
                                if (subIndex == 0) {
                                    break;
                                }
                                lastX = event.getX();
                                if (klineItems == null) {
                                    return true;
                                }
                                // Dragging left reveals newer bars. If a full jump would overrun
                                // the data only one step is taken; if already at the end,
                                // startIndex is pinned so the last bar is the last visible one.
                                if (startIndex + visibleCount < klineItems
                                        .size()) {
                                    if (startIndex + visibleCount + subIndex < klineItems
                                            .size()) {
                                        startIndex += subIndex;
                                    } else {
                                        startIndex += 1;
                                    }

                                } else {
                                    if (klineItems.size() > visibleCount) {
                                        startIndex = klineItems.size()
                                                - visibleCount;
                                    } else {
                                        startIndex = 0;
                                    }
                                }
                            } else if (event.getX() > lastX) { // ➡️

                                int addIndex = (int) ((event.getX() - lastX) / barWidth);
                                if (addIndex == 0) {
                                    break;
                                }
                                lastX = event.getX();
                                // Dragging right reveals older bars. A jump below zero is reduced
                                // to one step. At index 0 the listener is asked once for older
                                // data, keyed by the first item's date and time; hasLoadedData
                                // blocks repeat requests until it is set again.
                                if (startIndex > 0) {
                                    if (startIndex - addIndex >= 0) {
                                        startIndex -= addIndex;

                                    } else {
                                        startIndex -= 1;
                                    }

                                } else {
                                    if (historyListener != null) {
                                        if (hasLoadedData && klineItems != null && klineItems.size() > 0) {
                                            StockKline.Item item = klineItems
                                                    .get(0);
                                            historyListener.onTimeRangeChanged(item.getDate(),
                                                    item.getTime());
                                            hasLoadedData = false;
                                        }
                                    }
                                }
                            }
                            postRedraw();
                        } else {// 十字光标
                            if (klineItems == null) {
                                return true;
                            }
                            if (!(getDisplayCount() > 0)) {
                                return true;
                            }
                            float mx = event.getX();
                            if (mx >= chartLeft && mx <= chartLeft + chartWidth) {
                                // This position is overwritten by the next assignment whenever mx
                                // is inside the chart less its last 2px; it only survives in that
                                // narrow right strip.
                                selectedIndex2 = (int) ((mx - chartLeft) * 241 / chartWidth);
                            }
                            if (mx >= chartLeft
                                    && mx < chartLeft + chartWidth - 2) {
                                // Cursor index is 1-based: x just past chartLeft gives 1, and each
                                // barWidth+1 pixels adds one.
                                selectedIndex2 = (int) ((mx - chartLeft) / (barWidth + 1) + 1);
                            }
                            // Clamp to the visible count, then to the items left after startIndex,
                            // so the cursor never points past the data.
                            if (selectedIndex2 > visibleCount) {
                                selectedIndex2 = visibleCount;
                            }
                            if (selectedIndex2 + startIndex > klineItems.size()
                                    && klineItems.size() > startIndex) {
                                selectedIndex2 = klineItems.size() - startIndex;
                            }

                            postRedraw();

                        }

                    }

                    break;
                default:
                    break;
            }

        } else if (pointCount >= 2) {
            // Any multi-touch marks the gesture as multi-finger, which blocks single-finger drag
            // and tap until ACTION_POINTER_UP.
            isLongPressed = true;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    falg2 = event.getX();
                    secondpY = event.getY();
                    secondpX = barWidth;
                    isCursorShown = false;
                    handler.removeCallbacks(checkForTap);
                    canTap = false;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    F10View.isAtBottom = false;
                    flingVelocity = spacing(event);
                    // Only a finger spacing over 200px switches to pinch mode 2 and records the
                    // pinch centre.
                    if (flingVelocity > 200.0f) {
                        midPoint(pinchCenter, event);
                        mode = MODE_ZOOM;
                    }
                    falg2 = event.getX();
                    secondpY = event.getY();
                    secondpX = barWidth;
                    canTap = false;
                    // The starting finger distance and starting bar width are captured here;
                    // zoomByPinch scales barWidth by the ratio of the current distance to this
                    // one.
                    if (pointCount == 2) {
                        resetCursor();
                        lastX2 = (float) Math.sqrt((event.getX(0) - (event.getX(1))) * (event.getX(0) - event.getX(1))
                                + (event.getY(0) - event.getY(1)) * (event.getY(0) - event.getY(1)));
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Keeps the parent from stealing the gesture unless both fingers moved over
                    // 20dp in x and y with no bars visible.
                    if (!(Math.abs(event.getY() - secondpY) > Tool.dpToPx(20.0F))
                            || !(Math.abs(event.getX() - falg2) > Tool.dpToPx(20.0F))
                            || (getDisplayCount() > 0)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    zoomByPinch(event);
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Lifting a finger clears the cursor; taps are re-enabled through checkForTap
                    // after 100ms, so the release itself is not taken as a tap.
                    selectedIndex2 = 0;
                    mode = MODE_NONE;
                    isLongPressed = false;
                    isCursorShown = true;
                    /** Do Not support Single Tap Here **/
                    handler.postDelayed(checkForTap, 100);
                    invalidate();
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    private int stepFibonacci(float scale, int base) {
        if (fibonacciPeriods == null) {
            fibonacciPeriods = new ArrayList<Integer>();
            fibonacciPeriods.add(Tool.dpToPx(1.0F));
            fibonacciPeriods.add(Tool.dpToPx(3.0F));
            fibonacciPeriods.add(Tool.dpToPx(5.0F));
            fibonacciPeriods.add(Tool.dpToPx(8.0F));
            fibonacciPeriods.add(Tool.dpToPx(13.0F));
        }
        // Steps to the neighbouring size in the 1,3,5,8,13 dp list; if base is not in the list
        // indexOf gives -1, zooming in returns the first entry and zooming out returns base.
        int index = fibonacciPeriods.indexOf(base);
        if (scale > 1) {
            if (++index > 0 && index < fibonacciPeriods.size()) {
                return fibonacciPeriods.get(index);
            }
        } else if (scale < 1) {
            if (--index >= 0 && index < fibonacciPeriods.size()) {
                return fibonacciPeriods.get(index);
            }
        }
        return base;
    }

    /**
     * 按双指当前距离缩放柱子宽度
     */
    private void zoomByPinch(MotionEvent event) {
        // New bar width = starting width * current finger distance / starting distance. Starting
        // at 5px with the fingers moved from 200 to 300 apart gives 7.5px.
        final float newScaleFactor = (float) Math.sqrt((event.getX(0) - (event.getX(1)))
                * (event.getX(0) - event.getX(1))
                + (event.getY(0) - event.getY(1))
                * (event.getY(0) - event.getY(1))) / lastX2 * secondpX;
        final int TotalLen = chartWidth2;
        // Bars that fit at the new width, each slot being width+1: 600px at 7.5 gives 70.
        int data_num = (int) (TotalLen / (1 + newScaleFactor));
        int t = 0;
        if (klineItems != null) {
            t = klineItems.size();
        }
        // Fewer bars fit, so this zooms in; it is allowed only while the starting width is under
        // 13dp and shifts startIndex to keep the newest bars in view. -1 means the start is
        // recomputed from the data.
        if (data_num < visibleCount) {
            if (secondpX < Tool.dpToPx(13.0F)) {
                barWidth = newScaleFactor;
                if (data_num < t) {
                    int offset = visibleCount - data_num;
                    startIndex += offset;
                } else {
                    startIndex = -1;
                }
                invalidate();
            }
        } else if (data_num > visibleCount) {
            if (secondpX > Tool.dpToPx(1.0F)) {
                barWidth = newScaleFactor;
                if (data_num < t) {
                    int offset = data_num - visibleCount;
                    if (offset <= startIndex) {
                        startIndex -= offset;
                    } else {
                        startIndex = -1;
                    }
                } else {
                    startIndex = -1;
                }
                invalidate();
            }
        }
    }

    /**
     * SHOW settings dialog
     */
    public void showSettingDialog() {
        if (klineSetDialog == null) {
            klineSetDialog = new KLineSetDialog(context);

            Window window = klineSetDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // 此处可以设置dialog显示的位置
            window.setGravity(Gravity.CENTER);
            int width = getContext().getResources().getDimensionPixelSize(
                    R.dimen.kline_setting_dialog_width);
            int height = getContext().getResources().getDimensionPixelSize(
                    R.dimen.kline_setting_dialog_height);
            // Height takes the width dimension and width takes the height dimension.
            lp.height = width;
            lp.width = height;
            window.setAttributes(lp);
        } else {
            if (klineSetDialog.isShowing())
                return;
        }
        klineSetDialog.setChangeHandler(dataHandler);
        klineSetDialog.setConfirmHandler(innerHandler);
        klineSetDialog.show();
    }

    /**
     * whether the point is on the floating rect or near the anchor
     */
    protected boolean isInTouchArea(float x, float y) {
        // True if x is within the rect's horizontal span, or y within its vertical span, or x
        // within 50px of the anchor; one axis alone is enough.
        return (x > floatRectX && x < floatRectX + floatRectWidth
                || y > floatRectY && y < floatRectY + floatRectHeight || (x >= anchorX - 50 && x <= anchorX + 50));
    }

    /**
     * get the index of item at the given x
     */
    private int indexAtX(float x) {
        // Same 1-based mapping as the drag cursor: bar n covers x from
        // chartLeft+(n-1)*(barWidth+1).
        int selectedIndex = (int) ((x - chartLeft) / (barWidth + 1) + 1);
        if (selectedIndex > visibleCount) {
            selectedIndex = visibleCount;
        }
        if (selectedIndex + startIndex > klineItems.size()
                && klineItems.size() > startIndex) {
            selectedIndex = klineItems.size() - startIndex;
        }
        return selectedIndex;
    }


    /**
     * Test if touched point is inside of the chart
     */
    private boolean isInChart(float x, float y) {
        return x > chartLeft && x < chartLeft + chartWidth && y > chartTop && y < chartTop
                + mainAreaHeight;
    }

    /**
     * Test if an event is in the Panel Area
     */
    private boolean isInPanel(float x, float y) {
        return x > panelLeft && x < panelLeft + chartWidth2 && y > panelTop
                && y < panelTop + panelHeight;
    }

    /**
     * set the indicator index, negative values are taken as positive
     *
     * @param index
     */
    public void setIndicatorIndex(final int index) {
        // Negative indexes are flipped to positive and the result wraps into 0..13; -15 gives 1.
        indicatorIndex = (index < 0 ? 0 - index : index) % 14;
    }

    /**
     * used for update current index and redraw views
     */
    public void setIndicatorIndexAndRedraw(int index) {
        setEnableOverlay(false);
        // Unlike setIndicatorIndex, this stores the index without flipping or wrapping it.
        this.indicatorIndex = index;
        postRedraw();
    }

    // ---- members from KlineView.14.java ----

    public boolean leftAlginRight = true;//固定显示时的间距
    float maxMa = 0;
    float minMa = 0;

    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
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
        // With neither ex-rights table set, the packet is left untouched and no refresh happens.
        if (quoteSimpleXR == null && quoteSimpleXRHK == null) {
            return;
        }
        // The A-share table takes priority; the HK table is used only when quoteSimpleXR is null.
        // Operate 0 is forward, 1 is backward, 2 uses period, 3 clears, and any other value still
        // refreshes.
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

        // Refreshing after the adjustment keeps the drawing in step with the adjusted prices.
        postRedraw();
    }

    public void loadIndexParams() {
        RuntimeConfig mRuntimeConfig = HsConfiguration.getInstance().getRuntimeConfig();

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

        int periodStart = mRuntimeConfig.getInt("kline_set_sar1");
        int periodStep = mRuntimeConfig.getInt("kline_set_sar2");
        int periodMax = mRuntimeConfig.getInt("kline_set_sar3");
        QuoteKlinePacket.setSarParams(new int[]{periodStart, periodStep, periodMax});

        // The parameters are static on QuoteKlinePacket, so an existing packet must recompute its
        // indexes to pick them up; a packet created later reads them itself.
        if (klinePacket != null)
            klinePacket.refreshIndexes();
    }

    @Override
    public void updateFields(Stock stock, QuoteFieldsPacket fieldsPacket) {
        // Kind 2 uses total share capital and other kinds use circulating capital; both are scaled
        // by 10000 and stored for the hand figure sent in sendCursorInfo.
        if (stock.getCodeInfo().getKind() == 2)
            minTouchDistance = fieldsPacket.getShareCapital() * 10000;
        else
            minTouchDistance = fieldsPacket.getCirculatingCapital() * 10000;
    }


    /**
     * Scans every bar in order and returns the index whose date equals code; -1 means no packet or
     * code is before the first bar, -2 means code is after the last bar, -3 means it falls in a
     * gap between bars or there are no bars.
     */
    public int findDateIndex(int code) {
        if (klinePacket == null) {
            return -1; // 没有数据
        }
        for (int i = 0; i < klinePacket.getCount(); i++) {
            long tempCode = klinePacket.getDate(i);
            // Dates with nine or more digits carry a time part: they are divided by 10000 and
            // 19900000 is added to get a yyyyMMdd-sized number, while shorter dates are compared
            // unchanged.
            if (tempCode / 100000000 > 0) {
                tempCode = tempCode / 10000 + 19900000;
            }
            // The early return relies on bars being in ascending date order, so a code below the
            // first date cannot match any later bar.
            if (i == 0 && code < tempCode) {
                return -1;
            }
            if (code == tempCode) {
                return i;
            } else if (i == klinePacket.getCount() - 1 && code > tempCode) {
                return -2;
            }
        }
        return -3;
    }

    private void updateScrollOffset() {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.setTypeface(REGULAR_TYPEFACE);

        // In fixed mode the offset leaves room for a "999.99" label measured at the current text
        // size, plus 7 pixels.
        if (fixedMode) {
            String mString = "999.99";
            scrollOffset = (int) paint.measureText(mString) + 7;
        } else {
            scrollOffset = 0;
        }
    }

    /**
     * Shrinks the text size in proportion to the longer label past six characters. For example,
     * with size 14 and a 9-character label, the result is (int)(14*6/9) = 9.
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
     * Uses the same one-based selection offset as sendCursorInfo. It expects klinePacket to be
     * set.
     */
    public long getSelectedDate() {
        return klinePacket.getDate(startIndex + selectedIndex2 - 1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Stops parents from intercepting any gesture that starts here, so scrolling inside the
        // chart is never taken by the parent.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    public void setEnableOverlay(boolean enableOverlay) {
        this.enableOverlay = enableOverlay;
    }

    public void setFixedMode(boolean fixedMode) {
        this.fixedMode = fixedMode;
        leftAlginRight = !fixedMode;
    }

    public void setCallbackHandler(Handler callbackHandler) {
        this.callbackHandler = callbackHandler;
    }

    public void setCursorShowListener(CursorShowListener cursorListener) {
        this.cursorListener = cursorListener;
    }

    /**
     * The cursor bar is startIndex + selectedIndex2 - 1, so selectedIndex2 counts from 1 within
     * the visible window; 0 means no selection, as in hasSelection.
     */
    private void sendCursorInfo() {
        // The packet's current index is set first because the getOpenPrice, getMaxPrice and other
        // getters below take no index and read from that bar.
        klinePacket.setCurrentIndex(startIndex + selectedIndex2 - 1);

        // The previous bar is clamped to 0, so the first bar is compared against its own base
        // price instead of reading index -1.
        int prevCursorIndex = startIndex + selectedIndex2 - 1 <= 0 ? 0 : startIndex + selectedIndex2 - 1 - 1;
        float preBar = getKlineValue(prevCursorIndex);
        Message message1 = new Message();
        message1.what = SPECIAL_CODE_9999;
        Bundle bundle = new Bundle();
        bundle.putString(OPEN_PRICE_KEY, QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(klinePacket.getOpenPrice()));
        bundle.putInt(OPEN_PRICE_COLOR_KEY, ColorUtils.getCompareColor(klinePacket.getOpenPrice(), preBar));

        bundle.putString(MAX_PRICE_KEY, QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(klinePacket.getMaxPrice()));
        bundle.putInt(MAX_PRICE_COLOR_KEY, ColorUtils.getCompareColor(klinePacket.getMaxPrice(), preBar));

        // The first bar has no previous bar, so its range colour compares the first bar's close or
        // settlement price with the open price instead of using preBar.
        if (startIndex + selectedIndex2 - 1 <= 0) {
            bundle.putString(RANGE_KEY,
                    QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(getChangePercent(startIndex + selectedIndex2 - 1)) + "%");

            if (Tool.isFuturesType(stock.getCodeType())) {
                // Futures packets with fewer than 600 bars are coloured against 0 rather than the
                // first settlement price.
                if (klinePacket.getCount() < 600) {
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
                    QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(getChangePercent(startIndex + selectedIndex2 - 1)) + "%");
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

        // Market code 16384 gets "--" for money; both branches use the same colour.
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

        bundle.putFloat("closePrice", klinePacket.getClosePrice());
        bundle.putInt("closePriceColor", ColorUtils.getCompareColor(klinePacket.getClosePrice(), preBar));

        bundle.putString("prevClosePrice",
                QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(klinePacket.getPrevClosePrice()));
        bundle.putInt(PREV_CLOSE_PRICE_COLOR_KEY, Color.WHITE);

        if (Tool.isFuturesType(stock.getCodeType()))
            bundle.putString(PREV_SETTLEMENT_PRICE_KEY,
                    "" + klinePacket.getItemSettlementPrice(prevCursorIndex));

        float multiple = QuoteTool.getHandMultiple(stock.getCodeInfo());
        // minTouchDistance holds the capital value set in updateQuoteFields, which is divided by
        // the stock's hand multiple to give a count in hands.
        bundle.putString(HAND_KEY, klinePacket.formatHand(minTouchDistance
                / multiple));
        bundle.putInt("handColor", 0xFFF2E400);

        message1.setData(bundle);
        // The bundle is built even when no handler is set; it is then dropped.
        if (callbackHandler != null)
            callbackHandler.sendMessage(message1);
    }

    // 两个手指间的距离
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    // 取两个手指的中间点
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Starts at 0 and keeps only larger values, so non-positive prices give 0. This method also
     * rewrites startIndex to 0 when it is negative.
     */
    public float calcMaxPrice() {

        float maxValue2 = 0;
        if (klineItems != null && klineItems.size() > 0)
        {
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

    public float calcMinPrice() {

        if (klineItems != null && klineItems.size() > 0) {
            float minPrice1 = 1000000000;
            // Zero prices are skipped as missing. If every visible price is 0 or the window is
            // empty, the 1000000000 sentinel is returned.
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
        if (klinePacket != null && klinePacket.getCount() != 0) {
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

    public float calcMinVolume(int i) {
        if (klineItems != null && klineItems.size() > 0) {
            // Seeded from minValue2, so the result never exceeds that field even when every volume
            // is larger.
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
        // These are reset here because calculateMa widens maxMa and minMa as a side effect of
        // every value it computes.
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
                // The series is indexed like klineItems, and entries before a full period are 0.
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
        // Returns 0 until intX bars exist, so an MA5 is 0 for indexes 0 to 3. A zero or negative
        // intX would reach the division below.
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
        // The value is widened into maxMa and minMa here, so any call shifts the shared range,
        // including calls from getMaSeries.
        float value = (float) total / intX;
        if (value > maxMa) {
            maxMa = value;
        }

        if (value < minMa) {
            minMa = value;
        }
        return value;
    }

    public float calcMaxValue(ArrayList<Float> list) {

        // Seeded from maxValue2, so the result is never below that field, but an empty or null
        // list returns 0.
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
        // Only the first entry gets an EMA, since the loop runs once; the 2n and 4n periods use
        // simple moving averages.
        int periods[] = { bias1 * 1, bias1 * 2, bias1 * 4 };
        ConcurrentHashMap<Integer, ArrayList<Double>> emaSeries = new ConcurrentHashMap<Integer, ArrayList<Double>>(
                100);
        for (int j = 0; j < 1; j++) {
            ArrayList<Double> listK = new ArrayList<Double>();
            // This is the usual EMA weight 2/(n+1). For n=3, k=0.5, so each value is half the
            // close plus half the previous EMA.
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
            emaSeries.put(periods[j], listK);
        }

        ArrayList<Double> value1 = emaSeries.get(periods[0]);
        ArrayList<Double> value2 = getMaSeries(periods[1]);
        ArrayList<Double> value3 = getMaSeries(periods[2]);

        ArrayList<Double> value4 = new ArrayList<Double>();

        int i = 0;
        while (i < value1.size() && i < value2.size() && i < value3.size()) {
            // Output stays 0 until the 4n average is defined. For bias1=3, indexes 0 to 10 are 0.
            if (i < periods[2] - 1) {
                value4.add((double) 0);
            } else {
                double d = (value1.get(i) + value2.get(i) + value3.get(i)) / 3;
                value4.add(d);
            }
            i++;
        }

        return value4;
    }

    private void calcEmaSeries(int[] periods) {
        int length = periods.length;

        // A new map replaces the field each time, so series for periods not in periods are
        // dropped.
        emaSeries = new ConcurrentHashMap<Integer, ArrayList<Double>>(100);
        for (int j = 0; j < length; j++) {
            ArrayList<Double> listK = new ArrayList<Double>();
            double pre = 0;
            if (klineItems.size() > 0) {
                pre = klineItems.get(0).getClosePrice();
            }
            listK.add(pre);
            for (int i = 1; i < klineItems.size(); i++) {
                // Equivalent to the 2/(n+1) weighting, written as (2*close + (n-1)*prev)/(n+1),
                // and seeded with the first close.
                double value = (klineItems.get(i).getClosePrice() * 2.0 + pre * (periods[j] - 1.0))
                        / (1.0 + periods[j]);
                listK.add(value);
                pre = value;
            }
            emaSeries.put(periods[j], listK);
        }
    }

    /**
     * A position of -1 returns the last value of that series. Any other position also requires
     * series 0 to reach that position, and 0 is returned when data is missing.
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

    public double getEmaValue(int position, int day) {
        if (position == -1) {
            if (emaSeries != null && emaSeries.get(day) != null) {
                return emaSeries.get(day).get(emaSeries.get(day).size() - 1);
            }
        } else {
            // Unlike getIndicatorValue, the size of emaSeries.get(0) is only checked when a series
            // for period 0 exists.
            if (emaSeries != null && (emaSeries.get(0) == null || emaSeries.get(0).size() > position) && emaSeries.get(day) != null
                    && emaSeries.get(day).size() > position) {
                return emaSeries.get(day).get(position);
            } else {
                return 0;
            }
        }
        return 0;
    }

    // ---- members from KlineView.15.java ----

    /**
     * Merges one realtime tick into klineItemsCopy, then refreshes klineItems and startIndex.
     * Ticks that arrive while the user is scrolling are dropped, not queued, so the chart keeps
     * still under the finger.
     */
    public void applyRealtime(Realtime realTime) {
        if (isScrolling) {
            return;
        }
        // klineItemsCopy, klineItems, amountValue and startIndex are read and written together
        // under dataLock; the redraw calls after the block run outside the lock.
        synchronized (dataLock) {
            if (klineItemsCopy == null) {
                return;
            }
            int copySize = klineItemsCopy.size();

            String today = Tool.getCurrentDate();
            double price = realTime.getNewPrice();
            StockKline.Item item = new StockKline.Item();
            String timeStr = timeLabelAt(realTime.getTradeMinutes());
            // timeLabelAt returns "" once the trade minute runs past every session in
            // secuTypeTimes, and Long.parseLong("") throws NumberFormatException, so a tick
            // outside the loaded sessions fails here.
            long  len = Long.parseLong(timeStr);
            // The branch is picked by DEFAULT_SUB_INDEX: 1 and 11 extend or append minute bars by
            // HHmm time, the multi-minute set compares full yyyyMMddHHmm stamps, and 6–9 and 15
            // only update the last bar in place. Any other value adds nothing but still runs the
            // refresh below.
            switch (DEFAULT_SUB_INDEX) {
                case 1:
                case 11:
                    int minute = 1;
                    if (DEFAULT_SUB_INDEX == 11) {
                        minute = 3;
                    }
                    // With an empty list the first bar takes the whole session volume, since
                    // amountValue has no earlier total to subtract yet.
                    if (klineItemsCopy.size() == 0) {
                        item.setOpenPrice(price);
                        item.setHighPrice(price);
                        item.setLowPrice(price);
                        item.setDate(Integer.parseInt(today));
                        item.setTime((int) len);
                        item.setClosePrice(price);
                        item.setVolume(realTime.getTotalVolume());
                        item.setAuxValue(realTime.getAuxValue());

                    } else {
                        int lastIndex = klineItemsCopy.size() - 1;
                        StockKline.Item old = klineItemsCopy.get(lastIndex);
                        // old.getTime() is an int, so leading zeros are lost; 905 becomes "0905"
                        // here. The padded strings are not used in the comparison below, which
                        // parses temp and uses len as numbers.
                        String temp = old.getTime() + "";
                        if (temp.length() == 3) {
                            temp = "0" + temp;
                        }
                        if (temp.length() == 2) {
                            temp = "00" + temp;
                        }
                        if (temp.length() == 1) {
                            temp = "000" + temp;
                        }
                        if (timeStr.length() == 1) {
                            timeStr = "000" + timeStr;
                        }
                        if (timeStr.length() == 2) {
                            timeStr = "00" + timeStr;
                        }
                        if (timeStr.length() == 3) {
                            timeStr = "0" + timeStr;
                        }
                        // The tick still belongs to the last bar when that bar is from today and
                        // its time is at or past the tick time. A len of 0 (midnight as "0000")
                        // always opens a new bar.
                        if(old.getDate() == Integer.parseInt(today) && Long.parseLong(temp)>= len&&len!=0){
                            item = klineItemsCopy.remove(lastIndex);
                            if (item.getHighPrice() < price) {
                                item.setHighPrice(price);
                            }
                            if (item.getLowPrice() > price) {
                                item.setLowPrice(price);
                            }
                            item.setDate(Integer.parseInt(today));
                            item.setClosePrice(price);
                            item.setAuxValue(realTime.getAuxValue());
//                        成交量不断累加
                            item.setVolume(realTime.getTotalVolume() - amountValue + old.getVolume());
                        } else {
                            item.setOpenPrice(price);
                            item.setHighPrice(price);
                            item.setLowPrice(price);
                            // 新增一条时对时间做偏移
                            int second =0;
                            // The new bar is stamped a few units past the tick minute: 2 for the
                            // 3-minute period, and also 2 for futures or tick-offset types when
                            // DEFAULT_MAIN_INDEX is 3. This is plain integer addition on HHmm, so
                            // 1059 + 2 gives 1061, which is not a valid clock time.
                            if(minute==3){
                                second=2;
                            }
                            if((Tool.isFuturesType(stock.getStockTypeCode())
                                    || Tool.needsTickOffset(stock.getStockTypeCode()))
                                    && DEFAULT_MAIN_INDEX == 3) {
                                second=2;
                            }
                            item.setTime((int)len+second);
                            item.setDate(Integer.parseInt(today));
                            item.setClosePrice(price);
                            // A new bar starts with only the volume traded since the previous
                            // tick; amountValue is refreshed right after, for both branches.
                            item.setVolume(realTime.getTotalVolume()-amountValue);
                            item.setAuxValue(realTime.getAuxValue());
                        }
                    }
                    amountValue = realTime.getTotalVolume();
                    klineItemsCopy.add(item);

                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 12:
                case 13:
                case 14:
                case 16:
                    int number = 0;
                    // DEFAULT_SUB_INDEX is never 11 in this case group, so that branch cannot be
                    // taken. Any index without a mapping leaves number at 0, and addMinutes then
                    // returns the last bar's stamp unchanged.
                    if(DEFAULT_SUB_INDEX == 11){
                        number =3;
                    }else if(DEFAULT_SUB_INDEX == 2){
                        number =5;
                    }else if(DEFAULT_SUB_INDEX == 12){
                        number =10;
                    }else if(DEFAULT_SUB_INDEX == 3){
                        number =15;
                    }else if(DEFAULT_SUB_INDEX == 4){
                        number =30;
                    }else if(DEFAULT_SUB_INDEX == 5){
                        number =60;
                    }else if(DEFAULT_SUB_INDEX == 13){
                        number =120;
                    }else if(DEFAULT_SUB_INDEX == 16){
                        number =180;
                    }else if(DEFAULT_SUB_INDEX == 14){
                        number =240;
                    }

                    if (klineItemsCopy.size() == 0) {
                        item.setOpenPrice(price);
                        item.setHighPrice(price);
                        item.setLowPrice(price);
                        // On an empty list the time is divided by 100000. For an HHmm value such
                        // as 930, this gives 0.
                        item.setTime((int)len/100000);
                        item.setDate(Integer.parseInt(today));
                        item.setClosePrice(price);
                        item.setVolume(realTime.getTotalVolume());
                        item.setAuxValue(realTime.getAuxValue());
                    } else {
                        int lastIndex = klineItemsCopy.size() - 1;
                        StockKline.Item old = klineItemsCopy.get(lastIndex);
                        String temp = old.getTime() + "";
                        long last = 0;//判断是否增加数据
                        long changeTime = 0;
                        if (temp.length() == 3) {
                            temp = "0" + temp;
                        }
                        if (temp.length() == 2) {
                            temp = "00" + temp;
                        }
                        if (temp.length() == 1) {
                            temp = "000" + temp;
                        }
                        if (timeStr.length() == 1) {
                            timeStr = "000" + timeStr;
                        }
                        if (timeStr.length() == 2) {
                            timeStr = "00" + timeStr;
                        }
                        if (timeStr.length() == 3) {
                            timeStr = "0" + timeStr;
                        }
                        // Date and padded time are joined into a yyyyMMddHHmm number so bars from
                        // different days compare correctly. Example: date 20240105 and time 0930
                        // give 202401050930. Math.abs and the removal of "-" keep a negative value
                        // from putting a sign into the middle of the number.
                        temp = Math.abs(old.getDate()) + temp.replaceAll("-", "");
                        last = Long.parseLong(temp);
                        changeTime = Long.parseLong(today+timeStr);
                        // Both stamps are 12-digit numbers, well inside the long range. If the
                        // last bar's stamp is not earlier than the tick, the tick is merged into
                        // that bar.
                        if(last>=changeTime){
                            item = klineItemsCopy.remove(lastIndex);
                            if (item.getHighPrice() < price) {
                                item.setHighPrice(price);
                            }
                            if (item.getLowPrice() > price) {
                                item.setLowPrice(price);
                            }
                            item.setClosePrice(price);
                            item.setAuxValue(realTime.getAuxValue());
//                        成交量不断累加
                            item.setVolume(realTime.getTotalVolume() - amountValue + old.getVolume());
                        }else if (last<changeTime){
                            item.setOpenPrice(price);
                            item.setHighPrice(price);
                            item.setLowPrice(price);

                            // The new bar's end is the previous bar's end plus whole steps of number
                            // minutes until it reaches the tick time, so bar boundaries stay aligned
                            // to the series.
                            // Example: last 202401051030 plus 30 gives 202401051100. A parse
                            // failure returns 0, which yields date 0 and time 0.
                            long tickTime = changeTime;
                            changeTime = addMinutes(last,number);
                            while (number > 0 && changeTime != 0 && changeTime < tickTime) {
                                changeTime = addMinutes(changeTime, number);
                            }

                            // Splits yyyyMMddHHmm into the date (yyyyMMdd) and the time (HHmm).
                            int date = (int)(changeTime/10000);
                            int time = (int)(changeTime%10000);
                            item.setDate(date);
                            item.setTime(time);
                            item.setClosePrice(price);
                            item.setAuxValue(realTime.getAuxValue());
                            item.setVolume(realTime.getTotalVolume()-amountValue);
                        }
                    }
                    amountValue = realTime.getTotalVolume();
                    klineItemsCopy.add(item);
                    break;
                case 6:
                case 7:
                case 8:
                case 9:
                case 15:
                    // Periods of a day or longer never add a bar here; the last bar absorbs the
                    // tick. An empty list leaves this method at once, with no redraw.
                    int copySize1 = klineItemsCopy.size();
                    if (copySize1 == 0) {
                        return;
                    }
                    item = klineItemsCopy.remove(copySize1 - 1);
                    if (item.getHighPrice() < price) {
                        item.setHighPrice(price);
                    }
                    if (item.getLowPrice() > price) {
                        item.setLowPrice(price);
                    }
                    item.setClosePrice(price);
                    item.setAuxValue(realTime.getAuxValue());
                    // 总手：日线取当日总手，周、月、季、年线在此前各日的量上累加当日新增的量
                    item.setVolume(DEFAULT_SUB_INDEX == 6 ? realTime.getTotalVolume()
                            : realTime.getTotalVolume() - amountValue + item.getVolume());
                    amountValue = realTime.getTotalVolume();
                    klineItemsCopy.add(item);
                    break;
            }


            // When DEFAULT_MAIN_INDEX > 1, klineItems is rebuilt from the copy as groups of bars.
            // startIndex moves only when the group count changes, which keeps the visible window
            // pinned to the right edge.
            if (DEFAULT_MAIN_INDEX > 1) {
                int currentSize = klineItems.size();
                rebuildAggregatedKline();
                if (currentSize != klineItems.size()) {
                    startIndex++;
                }
            } else {
                // Without grouping, klineItems is replaced only when the copy has exactly one more
                // bar. An updated last bar already appears in klineItems because both lists hold
                // the same Item objects.
                if (klineItemsCopy.size() - 1 == klineItems.size()) {
                    startIndex++;
                    // 复制一份新列表
                    ArrayList<StockKline.Item> tempKlineItems = new ArrayList<StockKline.Item>();
                    tempKlineItems.addAll(klineItemsCopy);
                    klineItems = tempKlineItems;
                }
            }
        }
        refreshPubuSeries();
        loadPubuSettings();
        postRedraw();
    }


    private long sumVolumeByDate(long date) {
        long vol = 0;
        // Walks back from the newest bar and adds volumes while the date matches, stopping at the
        // first other date. Index 0 is never counted (k > 0).
        for (int k = klineItems.size() - 1; k > 0; k--) {
            StockKline.Item item = klineItems.get(k);
            if (date == item.getDate()) {
                vol += item.getVolume();
            } else {
                break;
            }
        }
        return vol;

    }

    private long sumCopyVolumeByDate(long date) {
        long vol = 0;
        // Same as sumVolumeByDate, but over klineItemsCopy; index 0 is also skipped.
        for (int k = klineItemsCopy.size() - 1; k > 0; k--) {
            StockKline.Item item = klineItemsCopy.get(k);
            if (date == item.getDate()) {
                vol += item.getVolume();
            } else {
                break;
            }
        }
        return vol;

    }

    //long类型time+int类型minute
    private long addMinutes(long time,int minute){
        // Returns 0 when time is not a valid yyyyMMddHHmm value. The result rolls over hours, days
        // and months, so 202401312350 plus 30 gives 202402010020.
        SimpleDateFormat format1 = new SimpleDateFormat("yyyyMMddHHmm");
        Date date = null;
        String s = time+"";
        try {
            date = format1.parse(s);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        if (cal == null || date == null) {
            return 0;
        }
        cal.setTime(date);
        cal.add(Calendar.MINUTE, minute);
        String day = format1.format(cal.getTime());
        return Long.parseLong(day);
    }


    public boolean isPositive(int value) {
        return value > 0;
    }

    /**
     * Groups original into bars of DEFAULT_MAIN_INDEX items each, plus a partial last group. With
     * DEFAULT_MAIN_INDEX of 1 the input list is returned as is. DEFAULT_MAIN_INDEX must not be 0,
     * or the division throws.
     */
    private List<StockKline.Item> aggregateList(List<StockKline.Item> original) {
        List<StockKline.Item> kLineList = new ArrayList<StockKline.Item>();
        int pos = original.size() / DEFAULT_MAIN_INDEX;
        if (original.size() < DEFAULT_MAIN_INDEX) {
            StockKline.Item item = aggregateTail(original.size() - 1, original.size());
            if (item != null) {
                kLineList.add(item);
            }
        } else {
            for (int i = 0; i < (original.size() / DEFAULT_MAIN_INDEX) * DEFAULT_MAIN_INDEX; ++i) {
                StockKline.Item item = original.get(i);
                if (i != 0 && DEFAULT_MAIN_INDEX != 1) {
                    // 每满 DEFAULT_MAIN_INDEX 条聚合为一条
                    if (i % DEFAULT_MAIN_INDEX == (DEFAULT_MAIN_INDEX - 1)) {
                        StockKline.Item stockKline = aggregateWindow(i, DEFAULT_MAIN_INDEX, original);
                        if (stockKline != null) {
                            kLineList.add(stockKline);
                        }
                    }
                }
            }
        }

        // 处理剩余不足一个周期的数据
        int lastItemPos = pos * DEFAULT_MAIN_INDEX;
        if (original.size() % DEFAULT_MAIN_INDEX != 0) {
            // This updates the original item in place rather than a copy. The tail loop reads
            // klineItemsCopy, not original, so original and the copy must line up by index.
            StockKline.Item item = original.get(lastItemPos);
            item.setClosePrice(original.get(original.size() - 1).getClosePrice());
            item.setDate((int) original.get(original.size() - 1).getDate());
            item.setTime((int) original.get(original.size() - 1).getTime());
            double max = item.getHighPrice();
            double min = item.getLowPrice();
            long sum = item.getAmount();
            long vol = item.getVolume();
            for (int i = lastItemPos + 1; i < original.size(); i++) {
                StockKline.Item tmp = klineItemsCopy.get(i);
                if (max < tmp.getHighPrice()) {
                    max = tmp.getHighPrice();
                }
                if (min > tmp.getLowPrice()) {
                    min = tmp.getLowPrice();
                }
                vol += tmp.getVolume();
                sum += tmp.getAmount();
            }
            item.setHighPrice(max);
            item.setLowPrice(min);
            item.setAmount(sum);
            item.setVolume(vol);
            kLineList.add(item);
        }

        if(DEFAULT_MAIN_INDEX>1){
            return kLineList;
        }else {
            return original;
        }
    }

    /**
     * 根据聚合周期重新生成K线数据
     */
    private void rebuildAggregatedKline() {
        // Builds klineItems from klineItemsCopy as groups of DEFAULT_MAIN_INDEX bars. The result
        // is assigned only when DEFAULT_MAIN_INDEX > 1.
        ArrayList<StockKline.Item> kLineList = new ArrayList<StockKline.Item>();
        int pos = klineItemsCopy.size() / DEFAULT_MAIN_INDEX;
        if (klineItemsCopy.size() < DEFAULT_MAIN_INDEX) {
            // With fewer bars than one period, aggregateTail looks at klineItems, not the copy.
            // Its bounds check returns null whenever endPos + 1 goes past the last index, so this
            // always yields null here and kLineList starts out empty.
            StockKline.Item item = aggregateTail(klineItemsCopy.size() - 1, klineItemsCopy.size());
            if (item != null) {
                kLineList.add(item);
            }
        } else {
            for (int i = 0; i < (klineItemsCopy.size() / DEFAULT_MAIN_INDEX) * DEFAULT_MAIN_INDEX; ++i) {
                if (i != 0 && DEFAULT_MAIN_INDEX != 1) {
                    // 每满 DEFAULT_MAIN_INDEX 条聚合为一条
                    if (i % DEFAULT_MAIN_INDEX == (DEFAULT_MAIN_INDEX - 1)) {
                        StockKline.Item stockKline = aggregateAlWindow(i, DEFAULT_MAIN_INDEX);
                        if (stockKline != null) {
                            kLineList.add(stockKline);
                        }
                    }
                }
            }
        }

        // 处理剩余不足一个周期的数据
        int lastItemPos = pos * DEFAULT_MAIN_INDEX;
        if (klineItemsCopy.size() % DEFAULT_MAIN_INDEX != 0) {
            // The partial last group is built on a fresh Item via copyFrom, so the bars in
            // klineItemsCopy are not changed. Example: 13 bars with a period of 5 give groups
            // ending at 4 and 9, plus a tail covering 10–12.
            StockKline.Item item = new StockKline.Item();
            StockKline.Item itemToBe = klineItemsCopy.get(lastItemPos);
            item.copyFrom(itemToBe);
            item.setClosePrice(klineItemsCopy.get(klineItemsCopy.size() - 1).getClosePrice());
            double max = itemToBe.getHighPrice();
            double min = itemToBe.getLowPrice();
            long sum = itemToBe.getAmount();
            long vol = itemToBe.getVolume();
            for (int i = lastItemPos + 1; i < klineItemsCopy.size(); i++) {
                StockKline.Item tmp = klineItemsCopy.get(i);
                if (max < tmp.getHighPrice()) {
                    max = tmp.getHighPrice();
                }
                if (min > tmp.getLowPrice()) {
                    min = tmp.getLowPrice();
                }
                vol += tmp.getVolume();
                sum += tmp.getAmount();
            }
            item.setHighPrice(max);
            item.setLowPrice(min);
            item.setAmount(sum);
            item.setVolume(vol);
            item.setAuxValue(klineItemsCopy.get(klineItemsCopy.size() - 1).getAuxValue());
            kLineList.add(item);
        }
        if (DEFAULT_MAIN_INDEX > 1) {
            klineItems = kLineList;
        }
    }

    /**
     * 将 era 中以 endPos 结尾的 num 条数据聚合为一条K线
     */
    private StockKline.Item aggregateWindow(int endPos, int num, List<StockKline.Item> era) {
        // Takes the inclusive range [endPos - num + 1, endPos]. Open and preClose come from the
        // first bar; close, date and time come from the last; high and low are the extremes;
        // volume and amount are summed.
        List<StockKline.Item> subList = era.subList(endPos - num + 1, endPos + 1);
        StockKline.Item item = new StockKline.Item();
        // 取subList的第一个数据进行基础数据的赋值
        StockKline.Item temp = subList.get(0);
        // 将close字段变为最后一条数据的最新值
        item.setClosePrice(subList.get(subList.size() - 1).getClosePrice());
        /** 将date赋值为最后一条 */
        StockKline.Item lastItem = subList.get(subList.size() - 1);
        item.setDate((int) lastItem.getDate());
        item.setTime((int) lastItem.getTime());
        item.setOpenPrice(temp.getOpenPrice());
        item.setPreClosePrice(temp.getPreClosePrice());
        double max = temp.getHighPrice();
        double min = temp.getLowPrice();
        long amount = temp.getAmount();
        long vol = temp.getVolume();
        for (int i = 1; i < subList.size(); i++) {
            StockKline.Item tmp = subList.get(i);
            if (max < tmp.getHighPrice()) {
                max = tmp.getHighPrice();
            }
            if (min > tmp.getLowPrice()) {
                min = tmp.getLowPrice();
            }
            vol += tmp.getVolume();
            amount += tmp.getAmount();
        }
        item.setHighPrice(max);
        item.setLowPrice(min);
        item.setAmount(amount);
        item.setVolume(vol);
        return item;
    }

    private StockKline.Item aggregateTail(int endPos, int num) {
        // Returns null unless endPos + 1 is a valid index in klineItems. The item it returns is
        // the first element of the range, changed in place.
        if (klineItems.size() - 1 < endPos + 1) {
            return null;
        }
        List<StockKline.Item> subList = klineItems.subList(endPos - num + 1, endPos + 1);
        StockKline.Item temp = subList.get(0);
        //将close字段变为最后一条数据的最新值
        temp.setClosePrice(subList.get(subList.size() - 1).getClosePrice());
        double max = temp.getHighPrice();
        double min = temp.getLowPrice();
        long amount = temp.getAmount();
        long vol = temp.getVolume();
        for (int i = 1; i < subList.size(); i++) {
            StockKline.Item tmp = subList.get(i);
            if (max < tmp.getHighPrice()) {
                max = tmp.getHighPrice();
            }
            if (min > tmp.getLowPrice()) {
                min = tmp.getLowPrice();
            }
            vol += tmp.getVolume();
            amount += tmp.getAmount();
        }
        temp.setHighPrice(max);
        temp.setLowPrice(min);
        temp.setAmount(amount);
        temp.setVolume(vol);
        return temp;
    }


    /**
     * 将 klineItemsCopy 中以 endPos 结尾的 num 条数据聚合为一条新的K线
     */
    private StockKline.Item aggregateAlWindow(int endPos, int num) {
        // Same as aggregateWindow, but over klineItemsCopy. Non-price fields come from the first
        // bar through copyFrom, while close, date, time and auxValue come from the last bar.
        List<StockKline.Item> subList = klineItemsCopy.subList(endPos - num + 1, endPos + 1);
        StockKline.Item item = new StockKline.Item();
        // 取subList的第一个数据进行基础数据的赋值
        StockKline.Item temp = subList.get(0);
        item.copyFrom(temp);
        // 将close、日期和时间变为最后一条数据的值
        StockKline.Item temp2 = subList.get(subList.size() - 1);
        item.setClosePrice(temp2.getClosePrice());
        item.setDate((int) temp2.getDate());
        item.setTime((int) temp2.getTime());
        double max = temp.getHighPrice();
        double min = temp.getLowPrice();
        long amount = temp.getAmount();
        long vol = temp.getVolume();
        for (int i = 1; i < subList.size(); i++) {
            StockKline.Item tmp = subList.get(i);
            if (max < tmp.getHighPrice()) {
                max = tmp.getHighPrice();
            }
            if (min > tmp.getLowPrice()) {
                min = tmp.getLowPrice();
            }
            vol += tmp.getVolume();
            amount += tmp.getAmount();
        }
        item.setHighPrice(max);
        item.setLowPrice(min);
        item.setAmount(amount);
        item.setVolume(vol);
        item.setAuxValue(temp2.getAuxValue());
        return item;
    }

    @Override
    public void setActive(boolean isActive) {

    }

    private void loadTradeTimes(Stock stock) {
        secuTypeTimes.clear();
        if (Tool.isFuturesType(stock.getStockTypeCode()) || Tool.hasTradeTimes(stock.getStockTypeCode())) {
            Market.TypeItem item = H5DataCenter.getInstance().getTypeItem(stock.getStockTypeCode());
            if (item != null) {
                for (int i = 0; i < item.getTradeTimes().size(); i++) {
                    TradeTime time = item.getTradeTimes().get(i);
                    // Session open and close times are narrowed to short; timeLabelAt reads these
                    // times back as a session list.
                    secuTypeTimes.add(new SecuTypeTime((short) time.getOpenTime(), (short) time.getCloseTime()));
                }
            }
        }
    }

    private CloudTime toCloudTime(int time) {
        CloudTime ct = new CloudTime();
        // Splits HHmm into hour and minute with two-digit labels. Example: 905 gives hour 9 ("09")
        // and minute 5 ("05").
        int h = time / 100;
        int m = time - h * 100;
        String hStr = h + "";
        String mStr = m + "";
        if (h < 10) {
            hStr = "0" + h;
        }
        if (m < 10) {
            mStr = "0" + m;
        }
        ct.hour = h;
        ct.minute = m;
        ct.hourLabel = hStr;
        ct.minuteLabel = mStr;
        return ct;
    }

    private String formatTimeAt(int time, SecuTypeTime secuTypeTime) {
        CloudTime ctOpen = toCloudTime(secuTypeTime.getOpenTime());

        // Adds an offset of `time` minutes to the session open and returns HHmm, wrapping past 24
        // hours. Example: open 2100 plus 190 minutes gives "0010".
        int hour = time / 60;
        int minute = time % 60;
        int flag = 0;
        if (ctOpen.minute + minute >= 60) {
            flag = 1;
        }
        String openLabel = (minute + ctOpen.minute) % 60 + "";
        if (openLabel.length() == 1) {
            openLabel = "0" + ((minute + ctOpen.minute) % 60);
        }
        int hourInt = hour + ctOpen.hour + flag;
        if (hourInt >= 24) {
            hourInt -= (24);
        }
        String openHour = hourInt + "";
        if (hourInt < 10) {
            openHour = "0" + hourInt;
        }

        return openHour + openLabel;
    }


    /**
     * Maps a minute count across all sessions to a clock label. Each session uses up its length,
     * and the rest falls into the next session. A count exactly equal to a session's length maps
     * to that session's close.
     */
    private String timeLabelAt(int time) {
        int num = time;
        int i = 0;
        for (i = 0; i < secuTypeTimes.size(); i++) {
            SecuTypeTime secuTypeTime = secuTypeTimes.get(i);
            int diff = Tool.getMinutesBetween(secuTypeTime.getOpenTime(), secuTypeTime.getCloseTime());
            if (num <= diff) {
                return formatTimeAt(num, secuTypeTime);
            } else {
                num -= diff;
            }
        }
        return "";
    }




    public int getDisplayCount() {
        int displayCount = visibleCount;
        // When there are more bars than fit on screen, the count is visibleCount plus startIndex;
        // otherwise every bar is shown.
        if(klineItems.size() > visibleCount) {
            displayCount =  visibleCount + startIndex;
        } else {
            displayCount = klineItems.size();
        }
        return displayCount;
    }

    private int addPadding(int x) {
        return x + scrollPadding;
    }
    private int subtractPadding(int x) {
        return x - scrollPadding;
    }


    // 按 value 在 startX 与 endX 之间的位置换算比例，超出范围时取 0 或 ratio
    private float clampRatio(float ratio, float value, float startX, float endX){
        // Maps value linearly from startX (0) to endX (ratio). Example: ratio 1, startX 100, endX
        // 0 and value 25 give 0.75. Values past either end are clamped to 0 or ratio.
        float result = (startX - value) * ratio / (startX - endX);
        if (result < 0 || value > startX) {
            result = 0;
        } else if (result > ratio || value < endX) {
            result = ratio;
        }
        return result;
    }

    @Override
    public void refresh() {

    }

    public void setLayout(LinearLayout container) {

    }

    @Override
    public void bindStockWithExtras(Stock stock, Bundle data) {

    }

    @Override
    public void updateRealTime(Stock stock, QuoteRealTimePacket realTimePacket) {

    }

    @Override
    public void updateData(Stock stock, List<Byte> msgIds) {

    }

     public int getDefaultColor() {
         return -15395557;
     }
}
