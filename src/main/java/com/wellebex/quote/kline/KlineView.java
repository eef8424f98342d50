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
     * Maps an indicator name to its INDICATOR_* constant. MACD, an empty or null name, and any
     * unknown name all map to 0 (INDICATOR_MACD).
     */
    private int getIndicatorIndex(String indicatorName) {
        int indicatorIndex = 0;
        if (TextUtils.isEmpty(indicatorName)) {
            return indicatorIndex;
        }
        if (!indicatorName.equals("MACD")) {
            if (indicatorName.equals("RSI")) {
                indicatorIndex = 1;
            } else if (indicatorName.equals("WR")) {
                indicatorIndex = 2;
            } else if (indicatorName.equals("KDJ")) {
                indicatorIndex = 3;
            } else if (indicatorName.equals("PSY")) {
                indicatorIndex = 4;
            } else if (indicatorName.equals("BIAS")) {
                indicatorIndex = 5;
            } else if (indicatorName.equals("BOLL")) {
                indicatorIndex = 6;
            } else if (indicatorName.equals("DMA")) {
                indicatorIndex = 7;
            } else if (indicatorName.equals("VR")) {
                indicatorIndex = 9;
            } else if (indicatorName.equals("DMI")) {
                indicatorIndex = 11;
            } else if (indicatorName.equals("VOL")) {
                indicatorIndex = 12;
            } else if (indicatorName.equals("CCI")) {
                indicatorIndex = 13;
            } else if (indicatorName.equals("ASI")) {
                indicatorIndex = 8;
            } else if (indicatorName.equals("OBV")) {
                indicatorIndex = 10;
            } else if (indicatorName.equals("SAR")) {
                indicatorIndex = 14;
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

    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {

        // Returning true on down is required, or the detector drops the rest of the gesture and
        // long presses never fire.
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            isLongPressed = true;
            invalidate(); 
            if (cursorListener != null) {
                cursorListener.onCursorShow(true);
            }
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Only the horizontal fling speed is recorded. Returning false leaves the event
            // unconsumed.
            flingVelocity = velocityX;
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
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
            int startIndex = pa.getRecordCount();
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
            calculateIndicators();
        }
        // Runs outside the lock, so a draw can briefly see new bars together with the old MA map.
        refreshPubuSeries();
    }

    public void refreshPubuSeries() {
        maMap = getMaMap();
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
        if (isValidPeriod(load1)) {
            indicatorValues.put(load1, computeMultiAverage(load1));
        }
        if (isValidPeriod(load2)) {
            indicatorValues.put(load2, computeMultiAverage(load2));
        }
        if (isValidPeriod(load3)) {
            indicatorValues.put(load3, computeMultiAverage(load3));
        }
        if (isValidPeriod(load4)) {
            indicatorValues.put(load4, computeMultiAverage(load4));
        }
        if (isValidPeriod(load5)) {
            indicatorValues.put(load5, computeMultiAverage(load5));
        }
        if (isValidPeriod(load6)) {
            indicatorValues.put(load6, computeMultiAverage(load6));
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
            // Both lists get the same front insert, which keeps the copy index-aligned with
            // klineItems.
            this.klineItems.addAll(0, klineItems);
            klineItemsCopy.addAll(0, klineItems);
            calculateIndicators();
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
        updateStockInfo(stock);
        decimalDigits = H5DataCenter.getInstance().getDecimalDigits(stock.getmCodeInfoNew().getStockTypeCode());
        // The legacy code info is checked separately, and initStockData is only reached when it is
        // present.
        if (inputStock.getCodeInfo() == null) {
            return;
        }
        initStockData();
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

}
