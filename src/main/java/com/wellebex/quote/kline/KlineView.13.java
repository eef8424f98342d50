/*
 * Draws a stock K-line chart with indicator panels such as DMI and CCI, and turns touch gestures
 * and D-pad keys into scrolling, zooming and a cross cursor. The fields startIndex, visibleCount
 * and barWidth describe the window of klineItems on screen. selectedIndex2 is the cursor's 1-based
 * slot in that window, and 0 means no cursor. Touch and key handlers change these fields and then
 * call postRedraw, and the panel drawers read the same fields to choose which items to plot and
 * where. Dragging past the oldest item asks historyListener for earlier data. hasLoadedData limits
 * this to one request until the flag is set again.
 */
package com.wellebex.quote.kline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.business.hswidget.ShapeDrawer;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.common.model.StockKline;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.dialog.KLineSetDialog;
import com.wellebex.quote.interfaces.ColligateComponent;
import com.wellebex.quote.interfaces.KlineHistroyListener;
import com.wellebex.quote.view.detail.F10View;
import java.util.ArrayList;
import java.util.List;

/**
 * K线视图类
 */
public class KlineView extends View implements ColligateComponent,IBSUpdateView {

    /**
     * 画笔类型
     */
    public static enum PaintType {

        /**
         * 正常的画笔类型
         */
        NORMAL,
        /**
         * 画趋势线画笔类型
         */
        SHAPE;
    }

    public final static int SPECIAL_CODE_9999 = 9999;
    /**
     * resetCursor sends this as Message.what to callbackHandler when it clears the cursor.
     */
    public final static int SPECIAL_CODE_9998 = 9998;
    public final static int ID_9997 = 9997;
    public final static int SPECIAL_CODE_9996 = 9996;
    /**
     * 收盘价KEY
     */
    public static final String CLOSE_PRICE_KEY2 = "closePrice";
    /**
     * 收盘价设置KEY
     */
    public static final String CLOSE_PRICE_COLOR_KEY = "closePriceColor";

    /**
     * 成交金额
     */
    public static final String AMOUNT_KEY = "amount";

    /**
     * 成交金额颜色
     */
    public static final String AMOUNT_COLOR_KEY = "amountColor";


    public static final int CHART_STYLE_1 = 0x01;// k线
    public static final int CHART_STYLE_2 = 0x02;// 美国线
    public static final int CHART_STYLE_3 = 0x03;// 收盘价线

    /**
     * 最小值的颜色
     */
    public static final String minPriceColorKey = "minPriceColor";

    public static final int DEFAULT_LINE_WIDTH = Tool.dpToPx(1.2F);

    /**
     * When true, the DMI and CCI axis labels are drawn at kXStart. When false, they are drawn 2 px
     * further left, and the CCI labels are also right-aligned.
     */
    public boolean leftAlign = true;
    /**
     * In SHAPE paint mode in landscape, onTouchEvent hands every event to this drawer and skips
     * all scroll, zoom and cursor handling.
     */
    private ShapeDrawer shapeDrawer;
    /**
     * 第一个可见的柱子的索引位置
     */
    int startIndex = -1;
    /**
     * 长按处理
     */
    Handler longPressHandler = new Handler();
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
     * 上一次拖动处理时的X坐标
     */
    float lastX = 0.0F;
    /**
     * 长按时在按下位置显示十字光标
     */
    Runnable longPressRunnable = new Runnable() {

        // Places the cursor on the bar under the press point. A move of more than 30 px or a
        // finger lift removes it from longPressHandler, so it only fires for a press that stays
        // put.
        @Override
        public void run() {
            // indexAtX returns a 1-based slot that is clamped to the visible window and to the
            // last item.
            selectedIndex2 = indexAtX(falg1);
            postRedraw();
        }
    };
    /**
     * 柱子的宽度
     */
    float barWidth = 5.0f;
    /**
     * computeMidPoint fills this when the second finger lands more than 200 px from the first.
     */
    private PointF pinchCenter = new PointF();
    /**
     * 双指缩放开始时的柱子宽度
     */
    float secondpX;
    /**
     * 多指按下时的Y坐标
     */
    float secondpY;
    /**
     * 是否处于多指操作中
     */
    private boolean isLongPressed = false;
    /**
     * 十字光标所在的柱子序号,0表示不显示光标
     */
    public int selectedIndex2;
    /**
     * Set false on ACTION_DOWN and true on ACTION_UP or ACTION_POINTER_UP. Single-finger moves
     * scroll or move the cursor only while it is false, so nothing more happens after a lift until
     * the next down.
     */
    private boolean isCursorShown;
    /**
     * 双指缩放开始时两指间的距离
     */
    private float lastX2;
    /**
     * Gate for history requests. The left-key path at slot 1 and a rightward drag at startIndex 0
     * fire historyListener only while this is true, and both clear it afterwards.
     */
    private boolean hasLoadedData = false;
    /**
     * Receives SPECIAL_CODE_9998 from resetCursor. If it is null, the message is dropped.
     */
    private Handler callbackHandler;
    /**
     * Key navigation returns early while this is null. Its record count bounds the cursor and
     * scrolling for keys, while touch handling uses klineItems.size() instead.
     */
    private QuoteKlinePacket klinePacket;
    /**
     * Given to the settings dialog as its change handler on every showSettingDialog call.
     */
    private Handler dataHandler;
    /**
     * Gets onIndexSelected(recordCount) from the left key and onTimeRangeChanged(date, time) of
     * the oldest item from a rightward drag.
     */
    private KlineHistroyListener historyListener;
    /**
     * a cache for fibonacci
     */
    List<Integer> fibonacciPeriods;

    /**
     * 正在显示的柱子的个数
     */
    private int visibleCount;

    /**
     * Items that the indicator classes are built from. Their size bounds dragging, the cursor slot
     * and pinch zoom.
     */
    List<StockKline.Item> klineItems = new ArrayList<StockKline.Item>();
    /**
     * Dash pattern of 4 dp on and 2 dp off, with a phase of 1. drawDmi uses it for the dashed 80
     * and 20 reference lines.
     */
    private PathEffect mPathEffect = new DashPathEffect(new float[]{
            Tool.dpToPx(4.0F), Tool.dpToPx(2.0F), Tool.dpToPx(4.0F), Tool.dpToPx(2.0F)}, 1.0F);
    /**
     * resetCursor tells it whether any bars are visible.
     */
    private CursorShowListener cursorListener;

    /**
     * 设置确认后重绘界面
     */
    public Handler innerHandler = new Handler() {
        // Any message triggers a redraw. showSettingDialog registers this as the dialog's confirm
        // handler.
        @Override
        public void handleMessage(Message msg) {
            postRedraw();
        }

    };
    /**
     * 是否处于触摸状态
     */
    private boolean isTouching = false;
    /**
     * 趋势线笔型
     */
    private PaintType paintType = PaintType.NORMAL;
    /**
     * Left edge of the main chart. Cursor slot mapping and isInChart measure x from here.
     */
    private float chartLeft;
    /**
     * Top of the main chart. isInChart tests y from here down through mainAreaHeight.
     */
    private int chartTop;
    /**
     * 是否允许单点点击 假定滑动动作 不允许单点点击
     */
    private boolean canTap = true;
    /**
     * 画笔模式,更新方式
     */
    private int mode = 0;
    /**
     * 两指间的距离
     */
    private float flingVelocity;
    /**
     * 指标索引
     */
    private int indicatorIndex;
    /**
     * Passed to the KLineSetDialog constructor.
     */
    private Context context = null;
    /**
     * postRedraw and checkForTap run through this handler, on the looper of the thread that
     * created the view.
     */
    private Handler handler = new Handler();
    /**
     * Posted 100 ms after a finger lifts out of multi-touch. It is removed when a multi-pointer
     * ACTION_DOWN arrives.
     */
    private KlineView.CheckForTap checkForTap = new KlineView.CheckForTap();
    /**
     * Gets every event first unless SHAPE mode takes it. Its return value is ignored.
     */
    private GestureDetector gestureDetector;
    /**
     * Built on the first showSettingDialog call and reused after that.
     */
    private KLineSetDialog klineSetDialog;
    /**
     * Float width of the main chart. It is used for cursor mapping and isInChart.
     */
    private float chartWidth;
    /**
     * Integer width used by isInPanel, by pinch zoom to count bars that fit, and by the zoom-in
     * key as its limit.
     */
    private int chartWidth2;
    /**
     * Panel titles sit half of this height above the text line.
     */
    private int textHeight;
    /**
     * Title segments are spaced by multiplying this width by their character count.
     */
    private float charWidth;
    protected boolean isLandscape = false;
    /**
     * floatRectX, floatRectY, floatRectWidth and floatRectHeight describe the rectangle tested by
     * isInTouchArea.
     */
    private float floatRectX;
    private int floatRectY;
    private int floatRectWidth;
    private int floatRectHeight;
    /**
     * isInTouchArea accepts any x within 50 px of this on either side.
     */
    private float anchorX = 0.0F;
    /**
     * panelLeft, panelTop and panelHeight bound the area tested by isInPanel. Its width comes from
     * chartWidth2.
     */
    private float panelLeft;
    private float panelTop;
    private int panelHeight;
    /**
     * 主图区域高度
     */
    private int mainAreaHeight;
    /**
     * Height of the title band above each indicator plot. Plotting starts below it.
     */
    private int topPadding;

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
        // Title values come from the item at getLastIndex, not from the visible range.
        int curIndex = getLastIndex();
        getEndIndex();
        paint.setColor(ColorUtils.getIndicatorTitleColor());

        paint.setTextAlign(Paint.Align.LEFT);
        int textY = kYStart + topPadding;
        RuntimeConfig runtimeConfig = HsConfiguration.getInstance().getRuntimeConfig();
        // Both DMI periods come from runtime config. They are passed to the static setter before
        // the instance is built and also shown in the title.
        int[] periods = {runtimeConfig.getInt("kline_index_dmi1"), runtimeConfig
                .getInt("kline_index_dmi2")};
        Kline_53DMI.setPeriods(periods);
        Kline_53DMI dmi = new Kline_53DMI(klineItems);
        String dmiName = "DMI(" + periods[0] + "," + periods[1] + ")";
        canvas.drawText(dmiName, kXStart, textY - textHeight / 2, paint);
        paint.setColor(ColorUtils.getIndicatorLineColor(0));
        // 每段文字后空出一个字符宽度
        int charOffset = dmiName.length() + 1;
        String pdiText = "PDI " + QuoteSimpleInitPacket.valueFormat.format(dmi.getPdi(curIndex));
        canvas.drawText(pdiText, charWidth * charOffset + kXStart, textY - textHeight / 2, paint);
        paint.setColor(ColorUtils.getIndicatorLineColor(1));
        // Each title segment is moved right by its own length plus one character. For example
        // "DMI(14,6)" has 9 characters, so PDI starts at kXStart + 10 × charWidth, and MDI then
        // starts after 10 plus the length of the PDI text plus 1.
        charOffset = charOffset + pdiText.length() + 1;
        String mdiText = "MDI " + QuoteSimpleInitPacket.valueFormat.format(dmi.getMdi(curIndex));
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
        // The 80 and 20 levels are measured up from the panel bottom. With kYStart 100 and pHeight
        // 200, bottom is 300, y1 is 140 and y3 is 260.
        float y1 = bottom - 80.0F * pHeight / 100.0F;
        float y3 = bottom - pHeight * 20.0F / 100.0F;

        paint.setPathEffect(mPathEffect);
        paint.setColor(0xff555555);
        // Dashes are drawn without anti-aliasing. The path effect and anti-aliasing are reset
        // right after, so later text and indicator lines draw solid and smooth.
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
        // Lines are plotted below the title band. A value v maps to top + dmiHeight × (100 − v) /
        // 100, so 100 is at the top and 0 at the bottom. With top 120 and dmiHeight 180, a v of 25
        // lands at 255.
        int top = kYStart + topPadding;
        int dmiHeight = pHeight - topPadding;
        float lastPdi = 0;
        float lastMdi = 0;
        float lastAdx = 0;
        float lastAdxr = 0;
        // Runs over the visible window and stops early if the list is shorter than the window.
        for (int i = startIndex; i < visibleCount + startIndex
                && i < klineItems.size(); i++) {
            // Center x of the bar's slot, where each slot is barWidth + 1 wide. With barWidth 5
            // and the third visible bar (offset 2), it is kXStart + 12 + 3 = kXStart + 15.
            int right = (int) ((barWidth + 1.0f) * (i - startIndex) + kXStart
                    + (barWidth + 1.0f) / 2);
            float pdi = (float) dmi.getPdi(i);
            float mdi = (float) dmi.getMdi(i);
            float adx = (float) dmi.getAdx(i);
            float adxr = (float) dmi.getAdxr(i);
            // The first visible bar has no previous point, so it only records values. Each later
            // bar draws four segments from the previous slot's center to its own.
            if (i != startIndex) {
                paint.setStrokeWidth(2.0f);
                paint.setColor(ColorUtils.getIndicatorLineColor(0));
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

            // These become the start points of the next bar's segments.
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
        // As in drawDmi, the title value is taken at getLastIndex.
        int curIndex = getLastIndex();
        RuntimeConfig runtimeConfig = HsConfiguration.getInstance().getRuntimeConfig();
        int[] periods = {runtimeConfig.getInt("kline_index_cci1")};
        Kline_53CCI.setPeriods(periods);
        Kline_53CCI cci = new Kline_53CCI(klineItems);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.LEFT);
        int textY = topPadding + kYStart;
        paint.setColor(ColorUtils.getIndicatorTitleColor());
        // The title ends with a space. The value is then placed length + 1 characters from
        // kXStart.
        String cciStr = "CCI(" + periods[0] + ") ";
        canvas.drawText(cciStr, kXStart, textY - textHeight / 2, paint);
        paint.setColor(ColorUtils.getIndicatorLineColor(0));
        canvas.drawText(
                QuoteSimpleInitPacket.alternateValueFormat.format(cci.getCci(curIndex)),
                kXStart + charWidth * (cciStr.length() + 1), textY
                        - textHeight / 2, paint);
        int endIndex = getEndIndex();
        // The maximum and minimum over the visible window label the axis and also set the vertical
        // scale.
        double maxValue = cci.getMax(startIndex, endIndex);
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

        double minValue = cci.getMin(startIndex, endIndex);
        if (leftAlign) {
            canvas.drawText(QuoteSimpleInitPacket.valueFormat.format(minValue), kXStart,
                    kYStart + pHeight - 3, paint);
        } else {
            canvas.drawText(QuoteSimpleInitPacket.valueFormat.format(minValue), kXStart - 2,
                    kYStart + pHeight - 3, paint);
        }
        paint.setAntiAlias(false);
        // A value maps to top + height × (maxValue − v) / range, so the window maximum is at the
        // top and the minimum is at the bottom. With max 200, min −100, top 50 and height 150, a v
        // of 50 lands at 125.
        float range = (float) (maxValue - minValue);
        double top = kYStart + topPadding;
        double height = (double) pHeight - topPadding;
        // Holds the previous bar's CCI. Its starting 0 is never drawn because the first bar skips
        // the line.
        float y = 0;
        float right = 0;
        for (int i = startIndex; i < visibleCount + startIndex
                && i < klineItems.size(); i++) {
            right = kXStart + (barWidth + 1.0f) * (i - startIndex);
            // Center of the slot. Segments run from the previous center, one slot width back, to
            // here.
            float mx = right + (barWidth + 1.0f) / 2;
            float pdi = (float) cci.getCci(i);
            if (i != startIndex) {
                paint.setStrokeWidth(2.0f);
                paint.setColor(ColorUtils.getIndicatorLineColor(0));
                canvas.drawLine(mx - barWidth - 1.0f,
                        (int) (top + height * (maxValue - y) / range),
                        mx,
                        (int) (top + height * (maxValue - pdi) / range),
                        paint);
            }
            y = pdi;
        }
    }


    /**
     * Posts invalidate through handler instead of calling it directly. The redraw then runs on
     * handler's looper after the current work finishes.
     */
    public void postRedraw() {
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
        // The four D-pad keys are consumed here and redrawn at once. handleKeyCode also posts a
        // redraw of its own.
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
        // Key-ups of the same four keys are consumed so they match the consumed key-downs.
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
        // Each zoom key resets startIndex to -1. UP widens bars by 2 px while the result stays
        // below chartWidth2 / 15 in integer division. With chartWidth2 720 the limit is 48, so a
        // width of 5 grows in steps and stops at 47.
        if (KeyEvent.KEYCODE_DPAD_UP == keyCode) {
            System.out.println("=====放大=");
            startIndex = -1;
            if (barWidth + 2.0f < chartWidth2 / 15) {
                barWidth = barWidth + 2.0f;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            System.out.println("=====缩小=");

            startIndex = -1;
            // DOWN narrows bars by 2 px while the width stays positive. Starting from 5 it goes to
            // 3, then 1, and stays at 1.
            if (barWidth - 2.0f > 0) {
                barWidth = barWidth - 2.0f;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            System.out.println("=====KEYCODE_DPAD_LEFT=");

            if (klinePacket == null) {
                return;
            }
            // With no cursor, LEFT shows it on the last visible slot, or on the record count when
            // there are fewer records than slots. At slot 1 it scrolls one bar left, or at the
            // start it requests history once.
            if (selectedIndex2 == 0) {
                if (visibleCount > klinePacket.getRecordCount()) {
                    selectedIndex2 = klinePacket.getRecordCount();
                } else {
                    selectedIndex2 = visibleCount;
                }
            } else if (selectedIndex2 == 1) {
                if (startIndex > 0) {
                    startIndex -= 1;
                } else {
                    if (hasLoadedData) {
                        hasLoadedData = false;

                        historyListener.onIndexSelected(klinePacket.getRecordCount());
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
            // At the last slot, RIGHT scrolls one bar while records remain past the window.
            // Otherwise it moves the cursor while startIndex + slot is below the record count.
            if (selectedIndex2 == visibleCount) {
                if (startIndex + visibleCount < klinePacket.getRecordCount()) {
                    startIndex += 1;
                }
            } else {
                if (startIndex + selectedIndex2 < klinePacket.getRecordCount()) {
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
        // Hides the cursor, reports whether bars are visible, and sends the 9998 message.
        if (selectedIndex2 != 0) {
            selectedIndex2 = 0;
        }
        if (cursorListener != null) {
            cursorListener.onCursorShow(hasVisibleBars());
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
        // Only ACTION_DOWN and ACTION_UP change the flag. Cancel and pointer events leave it as it
        // was.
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
        // In landscape SHAPE mode, the shape drawer's result is returned directly.
        if (paintType == PaintType.SHAPE && shapeDrawer != null && isLandscape) {
            return shapeDrawer.handleTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        updateTouchState(event);
        int pointCount = event.getPointerCount();
        if (pointCount == 1) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // The down point is recorded only outside multi-touch and while taps are
                    // allowed. Later moves measure distances from this point.
                    if (!isLongPressed) {
                        if (canTap) {
                            falg1 = event.getX();
                            falg3 = event.getY();
                            lastX = event.getX();
                        }
                    }
                    isCursorShown = false;
                    break;
                case MotionEvent.ACTION_UP:
                    // On lift, the pending long press is cancelled and the static
                    // F10View.isAtBottom is set true. A multi-finger pointer-down sets it false.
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
                        // Moving more than 30 px on either axis cancels the pending long press.
                        if (Math.abs(event.getX() - falg1) > 30
                                || Math.abs(event.getY() - falg3) > 30) {
                            longPressHandler.removeCallbacks(longPressRunnable);
                        }
                        // While the cursor is shown, lastX follows the finger, so a later drag
                        // does not count the distance moved under the cursor.
                        if (selectedIndex2 != 0) {
                            lastX = event.getX();
                        }
                        if (selectedIndex2 == 0) {// K线拖动行为
                            if (event.getX() < lastX) { // ⬅️
                                // Counts the whole bars the finger has passed. From lastX 300 to x
                                // 280 with barWidth 5 that is 4. A count of 0 leaves lastX
                                // unchanged, so small moves add up.
                                int subIndex = (int) ((lastX - event.getX()) / barWidth);
                                if (subIndex == 0) {
                                    break;
                                }
                                lastX = event.getX();
                                if (klineItems == null) {
                                    return true;
                                }
                                // Jumps by the full count when the window still fits. If not, it
                                // steps one bar while room remains. If the window already reaches
                                // the end, it pins to size − visibleCount, or to 0 when everything
                                // fits.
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

                                // Moves back by the bar count, or by only 1 if that would go below
                                // 0. For example, startIndex 2 with addIndex 4 becomes 1. At 0 it
                                // requests history before the oldest item's date and time, once
                                // per hasLoadedData.
                                int addIndex = (int) ((event.getX() - lastX) / barWidth);
                                if (addIndex == 0) {
                                    break;
                                }
                                lastX = event.getX();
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
                            if (!hasVisibleBars()) {
                                return true;
                            }
                            // The 241-slot mapping is kept only in the last 2 px of the chart,
                            // because the bar-based mapping below replaces it everywhere else.
                            // With chartLeft 0 and barWidth 5, an x of 14 gives slot 14 / 6 + 1 =
                            // 3.
                            float mx = event.getX();
                            if (mx >= chartLeft && mx <= chartLeft + chartWidth) {
                                selectedIndex2 = (int) ((mx - chartLeft) * 241 / chartWidth);
                            }
                            if (mx >= chartLeft
                                    && mx < chartLeft + chartWidth - 2) {
                                selectedIndex2 = (int) ((mx - chartLeft) / (barWidth + 1) + 1);
                            }
                            if (selectedIndex2 > visibleCount) {
                                selectedIndex2 = visibleCount;
                            }
                            // Keeps the cursor on an existing item. With 50 items, startIndex 40
                            // and slot 15, it becomes 10.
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
            // Any event with two or more pointers sets this flag. It blocks single-finger down and
            // move handling until the pointer lifts.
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
                    // Finger spacing is stored here. Above 200 px the midpoint is saved and mode
                    // becomes 2.
                    flingVelocity = getTouchSpacing(event);
                    if (flingVelocity > 200.0f) {
                        computeMidPoint(pinchCenter, event);
                        mode = 2;
                    }
                    falg2 = event.getX();
                    secondpY = event.getY();
                    // Records the bar width when the pinch starts. zoomByPinch scales it by the
                    // ratio of the current spacing to lastX2.
                    secondpX = barWidth;
                    canTap = false;
                    if (pointCount == 2) {
                        // A second finger hides the cursor and records the starting spacing
                        // between fingers.
                        resetCursor();
                        lastX2 = (float) Math.sqrt((event.getX(0) - (event.getX(1))) * (event.getX(0) - event.getX(1))
                                + (event.getY(0) - event.getY(1)) * (event.getY(0) - event.getY(1)));
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The parent is allowed to intercept only when the fingers have moved more
                    // than 20 dp on both axes and no bars are visible.
                    if (!(Math.abs(event.getY() - secondpY) > Tool.dpToPx(20.0F))
                            || !(Math.abs(event.getX() - falg2) > Tool.dpToPx(20.0F))
                            || hasVisibleBars()) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    zoomByPinch(event);
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Ends the pinch and clears the cursor. Taps are turned back on through
                    // checkForTap after 100 ms.
                    selectedIndex2 = 0;
                    mode = 0;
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

    /**
     * Steps between pixel sizes of 1, 3, 5, 8 and 13 dp. A scale above 1 returns the next size up
     * and a scale below 1 the next size down. At either end of the list, or when base is not in
     * it, base is returned, for example 8 dp with a scale above 1 gives 13 dp.
     */
    private int stepFibonacci(float scale, int base) {
        if (fibonacciPeriods == null) {
            fibonacciPeriods = new ArrayList<Integer>();
            fibonacciPeriods.add(Tool.dpToPx(1.0F));
            fibonacciPeriods.add(Tool.dpToPx(3.0F));
            fibonacciPeriods.add(Tool.dpToPx(5.0F));
            fibonacciPeriods.add(Tool.dpToPx(8.0F));
            fibonacciPeriods.add(Tool.dpToPx(13.0F));
        }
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
        // The new width is the starting width times the current spacing divided by the starting
        // spacing. With secondpX 5, a starting spacing of 300 and a current spacing of 600, the
        // width is 10.
        final float newScaleFactor = (float) Math.sqrt((event.getX(0) - (event.getX(1)))
                * (event.getX(0) - event.getX(1))
                + (event.getY(0) - event.getY(1))
                * (event.getY(0) - event.getY(1))) / lastX2 * secondpX;
        final int TotalLen = chartWidth2;
        // The number of slots that fit. For example 720 / (1 + 10) = 65.
        int data_num = (int) (TotalLen / (1 + newScaleFactor));
        int t = 0;
        if (klineItems != null) {
            t = klineItems.size();
        }
        // Zooming in applies only when the starting width is below 13 dp. It moves startIndex
        // right by the number of slots lost, or to -1 when every item fits. Both bounds test the
        // starting width, not the new one.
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
            // Zooming out applies only when the starting width is above 1 dp. It moves startIndex
            // left by the slots gained when that stays at or above 0, and otherwise sets -1.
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
        // The dialog is built and sized once from the dimension resources. A call made while it is
        // showing returns without doing anything. Otherwise both handlers are set again before
        // each show.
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
            // Height takes the height dimension and width takes the width dimension.
            lp.height = height;
            lp.width = width;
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
        // The conditions are joined with OR. A point counts if its x is inside the rectangle's
        // horizontal span, or its y is inside the vertical span, or it is within 50 px of anchorX.
        return (x > floatRectX && x < floatRectX + floatRectWidth
                || y > floatRectY && y < floatRectY + floatRectHeight || (x >= anchorX - 50 && x <= anchorX + 50));
    }

    /**
     * get the index of item at the given x
     */
    private int indexAtX(float x) {
        // Each slot is barWidth + 1 wide and the result is 1-based. With chartLeft 10 and barWidth
        // 5, an x of 40 gives 30 / 6 + 1 = 6, then it is clamped to visibleCount and to the items
        // left after startIndex.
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
        // All bounds are strict, so points exactly on an edge are outside.
        return x > chartLeft && x < chartLeft + chartWidth && y > chartTop && y < chartTop
                + mainAreaHeight;
    }

    /**
     * Test if an event is in the Panel Area
     */
    private boolean isInPanel(float x, float y) {
        // The panel's width is chartWidth2, not chartWidth.
        return x > panelLeft && x < panelLeft + chartWidth2 && y > panelTop
                && y < panelTop + panelHeight;
    }

    /**
     * set the indicator index, negative values are taken as positive
     *
     * @param index
     */
    public void setIndicatorIndex(final int index) {
        // Takes the absolute value, then the remainder by 14, so -15 becomes 1. For
        // Integer.MIN_VALUE the negation overflows and the result is -2.
        indicatorIndex = (index < 0 ? 0 - index : index) % 14;
    }

    /**
     * used for update current index and redraw views
     */
    public void setIndicatorIndexAndRedraw(int index) {
        // Stores index as given, without the absolute value and modulo of setIndicatorIndex. It
        // turns the overlay off first and then posts a redraw.
        setEnableOverlay(false);
        this.indicatorIndex = index;
        postRedraw();
    }

}
