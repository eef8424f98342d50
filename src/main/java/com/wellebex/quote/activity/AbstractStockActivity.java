/*
 * Base activity for stock detail screens. It reads the chosen stock from the launching intent,
 * publishes it as the runtime's current stock, and pairs a non-futures stock with a futures stock
 * whose code contains its code. When a touch ends with a long vertical swipe, it moves circularly
 * through the shared stock list, skipping stocks that cannot be switched to, and hands the chosen
 * stock to subclasses through onPrevStockSelected or onNextStockSelected. A pinch helper refreshes
 * or reloads a trend quote view. H5 replies replace the current or watched stock with the freshest
 * record.
 */
package com.wellebex.quote.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.base.StockDetailQuoteBaseView;
import com.wellebex.quote.trade.QuoteTradeView;
import com.wellebex.quote.trend.ScaleGestureDetectorHelper;
import com.wellebex.quote.trend.StockFenshiView;
import com.wellebex.quote.view.detail.F10View;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the screens and implement the two selection callbacks; the swipe code here
 * only picks the target stock and updates the name label.
 */
public abstract class AbstractStockActivity extends AbstractBaseActivity {
    protected ImageButton leftButton;

    protected ImageButton rightButton;

    protected ImageButton refreshButton;

    /**
     * 全屏锁定按钮
     */
    protected ImageButton fullscreenButton;

    protected ImageButton moreButton;

    /**
     * 设置
     */
    protected ImageButton settingButton;

    /**
     * 股票名称
     */
    protected TextView stockNameView;

    protected StockDetailQuoteBaseView quoteView;

    /**
     * 当前的股票
     */
    protected Stock currentStock;

    protected Button actionButton;

    /**
     * 弹出菜单
     */
    PopupWindow popupWindow;

    /**
     * primaryStock holds the non-futures side of a pairing and secondaryStock the futures side;
     * initContentView fills whichever one matches the current stock's type.
     */
    protected Stock primaryStock;
    protected Stock secondaryStock;

    /**
     * Compared by code in dataHandler; when a matching record arrives it becomes primaryStock and
     * the current stock becomes secondaryStock.
     */
    protected Stock watchedStock;

    public final String TAG = AbstractStockActivity.class.getSimpleName();

    /**
     * 是否配对,即深综股指期货配对时与期货为一组
     */
    public boolean paired = false;
    /**
     * Rebuilt on every setStock: it holds three fixed refresh ids when the current stock has code
     * info, and is empty otherwise.
     */
    private List<String> pageIds = new ArrayList<>();

    /**
     * Set to true only from the isFromMyStock intent extra; it stays false otherwise.
     */
    private boolean fromMyStock = false;

    /**
     * Taken from the shared activity data, so it may be null; swiping only acts when it holds more
     * than one stock.
     */
    private List<Stock> stockList = new ArrayList<>();
    /**
     * Minimum vertical travel between touch down and touch up. For example, a start of 100 and an
     * end of 450 gives 350, which is more than 300, so the previous stock is chosen.
     */
    private float swipeThreshold = 300f;

    // 触摸屏幕的y坐标
    public float touchStartY = 0, touchEndY = 0;
    private static final long DELAY_MILLIS = 500; // 延迟时间（毫秒）
    private long lastActionTime = 0; // 上次执行操作的时间
    private boolean ready = false;
    // 连续跳过的股票数量
    private int skipCount = 0;

    /**
     * Created in initContentView, so pinch handling exists only after the content view is set up.
     */
    private ScaleGestureDetectorHelper gestureHelper;

    @Override
    protected void initContentView() {
        // Precondition: the intent carries a Stock under "stock_key"; it is dereferenced below
        // without a null check.
        Intent intent = getIntent();
        currentStock = (Stock) intent.getSerializableExtra("stock_key");
        // 点击股票进入详情页时，设置 CurrentStock 数据
        HsConfiguration.getInstance().getRuntimeConfig().setCurrentStock(currentStock);
        // When no StockInfoNew is attached, a minimal one is built from the stock's own code, type
        // code, code type (narrowed to short) and name.
        if (currentStock.getmCodeInfoNew() == null) {
            StockInfoNew stockInfoNew = new StockInfoNew();
            stockInfoNew.setCode(currentStock.getCode());
            stockInfoNew.setStockTypeCode(Tool.getStockTypeCode(currentStock));
            stockInfoNew.setStockType((short) currentStock.getCodeType());
            stockInfoNew.setStockName(currentStock.getStockName());
            currentStock.setmCodeInfoNew(stockInfoNew);
        }

        if (intent.getBooleanExtra("isFromMyStock", false)) {
            fromMyStock = true;
        }

        // setStock also rebuilds pageIds for this stock.
        setStock(currentStock);

        // With neither side of a pair known, any earlier pairing flag is cleared.
        if (primaryStock == null && secondaryStock == null) {
            paired = false;
        }

        // A futures stock becomes secondary and is paired when its code contains the primary's
        // code, ignoring case. Otherwise a non-futures stock becomes primary and is paired when
        // the secondary's code contains it. Example: primary "ABC" and current futures "abc01"
        // gives "ABC01", which contains "ABC", so paired is true.
        if (!paired) {
            if (Tool.isFuturesType(currentStock.getCodeType())) {
                if (primaryStock != null) {
                    if (currentStock.getCode().toUpperCase().contains(primaryStock.getCode().toUpperCase())) {
                        secondaryStock = currentStock;
                        paired = true;
                    } else {
                        secondaryStock = null;
                        paired = false;
                    }
                } else {
                    // With no primary yet, the futures stock is kept as secondary, unpaired, until
                    // a matching stock appears.
                    secondaryStock = currentStock;
                    paired = false;
                }

            } else {
                if (secondaryStock != null) {
                    if (secondaryStock.getCode().toUpperCase().contains(currentStock.getCode().toUpperCase())) {
                        primaryStock = currentStock;
                        paired = true;
                    } else {
                        primaryStock = null;
                        paired = false;
                    }
                } else {
                    primaryStock = currentStock;
                    paired = false;
                }

            }

        }
        stockList = new ArrayList<>();
        // The list is held by the shared configuration and can be null, which dispatchTouchEvent
        // checks before swiping.
        stockList = HsConfiguration.getInstance().getActivityShareData().getStockList();

        ready = true;
        // Both pinch callbacks act only when the quote view is a StockFenshiView: zoomIn refreshes
        // its trends and zoomOut reloads them. Other views ignore the gesture.
        gestureHelper = new ScaleGestureDetectorHelper(this, new ScaleGestureDetectorHelper.ScaleCallback() {
            @Override
            public void zoomIn() {
                if (quoteView instanceof StockFenshiView) {
                    StockFenshiView view = (StockFenshiView) quoteView;
                    view.refreshTrends();
                }
            }

            @Override
            public void zoomOut() {
                if (quoteView instanceof StockFenshiView) {
                    StockFenshiView view = (StockFenshiView) quoteView;
                    view.reloadTrends();
                    return;
                }
            }
        });

    }



    /**
     * Handles touch events for screen swipe gestures. This method detects swipe
     * actions by tracking the y-coordinates of the touch events. If the user
     * swipes up or down beyond a certain threshold, it triggers specific actions
     * based on the swipe direction.
     *
     * @param ev The MotionEvent object containing information about the touch event
     * @return boolean indicating whether the event has been consumed
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Handle null events by passing them to the parent class
        if (ev == null) {
            return super.dispatchTouchEvent(ev);
        }

        // Only DOWN and UP/CANCEL are inspected, and move events pass straight through, so a swipe
        // is measured only from its start point to its end point.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Record the initial Y position when touch begins
                touchStartY = ev.getY();
                // DOWN is always forwarded, so child views still receive the start of every
                // gesture.
                return super.dispatchTouchEvent(ev);

            case MotionEvent.ACTION_UP:
            // CANCEL is handled like UP, so a cancelled gesture that travelled far enough still
            // switches stocks.
            case MotionEvent.ACTION_CANCEL:
                // Record the final Y position when touch ends
                touchEndY = ev.getY();

                // Check if stock list is null to prevent null pointer exceptions
                if (null == stockList) {
                    return super.dispatchTouchEvent(ev);
                }

                // Only proceed if we have multiple stocks and user is at bottom of F10 view
                if (stockList.size() > 1 && F10View.isAtBottom) {
                    // Handle single pointer touches that aren't being intercepted
                    if (ev.getPointerCount() == 1 && !interceptTouch) {
                        // Check if swipe distance exceeds threshold
                        // Positive difference means downward swipe
                        if (touchEndY - touchStartY > swipeThreshold) {
                            // Any selected point in the trend view is set to -1 before the stock
                            // changes, so the next stock does not open with the old selection.
                            if (this.quoteView instanceof StockFenshiView) {
                                StockFenshiView fenShiView = (StockFenshiView) this.quoteView;
                                // A selected point of the trend view (selectedIndex) is cleared to -1 before the stock
                                // changes.
                                if (0 != fenShiView.getFenshiView().selectedIndex) {
                                    fenShiView.getFenshiView().selectedIndex = -1;
                                }
                            }
                            // Coordinates are zeroed before switching, so the next gesture starts
                            // without stale values.
                            resetTouchY();
                            switchToPrevStock();
                            // Returning true consumes the UP, so child views never receive the end
                            // of a swipe that switched stocks.
                            return true;
                            // Negative difference means upward swipe
                        } else if (touchEndY - touchStartY < -swipeThreshold) {
                            // Example: a start of 800 and an end of 400 gives -400, which is below
                            // -300, so the next stock is chosen.
                            if (this.quoteView instanceof StockFenshiView) {
                                StockFenshiView fenShiView = (StockFenshiView) this.quoteView;
                                if (0 != fenShiView.getFenshiView().selectedIndex) {
                                    fenShiView.getFenshiView().selectedIndex = -1;
                                }
                            }
                            resetTouchY();
                            switchToNextStock();
                            return true;
                        }
                    }
                }
                // Short swipes, multi-touch, intercepted touches, a list of one stock, or F10View
                // not at the bottom all fall through to normal dispatch.
                return super.dispatchTouchEvent(ev);

            default:
                return super.dispatchTouchEvent(ev);
        }
    }


    /**
     * A null stock is ignored, which keeps the previous stock and its page ids.
     */
    protected void setStock(Stock stock) {
        if (null != stock) {
            currentStock = stock;
            rebuildPageIds();
        }
    }


    private void rebuildPageIds() {
        pageIds.clear();
        if (currentStock != null && currentStock.getCodeInfo() != null) {
            // 拼装刷新ids
            pageIds.add("1-6-1");
            pageIds.add("1-6-2");
            pageIds.add("1-6-3");
        }
    }





    public ImageButton getSettingButton() {
        return settingButton;
    }

    /**
     * 重置触摸的y坐标
     */
    public void resetTouchY() {
        touchStartY = 0;
        touchEndY = 0;
    }

    /**
     * 获取H5数据
     *
     * @param url
     */
    public void requestH5Data(String url) {
        // Replies are posted to dataHandler, which reacts only to messages with what equal to
        // 3002.
        H5DataCenter.getInstance().request(url, 0, dataHandler, null);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so
     * handleMessage runs on that thread.
     */
    @SuppressLint("HandlerLeak")
    Handler dataHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 3002) {
                ArrayList<Stock> list;
                if (msg.obj != null) {
                    // getList receives an empty typed list. A null result leaves every stock
                    // unchanged.
                    list = ((DataCenterMessage) msg.obj).getList(new ArrayList<Stock>());

                    if (list == null) {

                    } else {
                        Stock stock;
                        // The loop stops at the first record whose code matches the current stock,
                        // ignoring case, and that record replaces currentStock. Each watched-stock
                        // match found before it re-pairs the stocks and requests realtime data.
                        for (int i = 0; i < list.size(); i++) {
                            stock = list.get(i);
                            if (currentStock.getCode() != null && currentStock.getCode().equalsIgnoreCase(stock.getCode())) {
                                currentStock = stock;
                                break;
                            } else if (watchedStock != null && watchedStock.getCode().equalsIgnoreCase(stock.getCode())) {
                                watchedStock = stock;
                                primaryStock = watchedStock;
                                secondaryStock = currentStock;

                                requestWatchedStockRealtime();
                            }
                        }
                    }
                }
            }
        }

    };

    /**
     * Does nothing by default; subclasses override it to fetch realtime data for watchedStock
     * after dataHandler pairs it.
     */
    protected void requestWatchedStockRealtime() {

    }
    /**
     * 滑动切换到上一支股票
     *
     */
    protected abstract void onPrevStockSelected(Stock stock);

    /**
     * 滑动切换到下一支股票
     */
    protected abstract void onNextStockSelected(Stock stock);

    protected void switchToPrevStock() {
        // The list is read fresh from shared data on each call, including the recursive calls made
        // while skipping.
        List<Stock> list = HsConfiguration.getInstance().getActivityShareData().getStockList();
        if (null == list) {
            return;
        }
        // Index stays 0 when there is no current stock or its code is not in the list, so the
        // previous candidate is then the last entry.
        int index = 0;
        // 获取当前Stock 在位置，左划使用
        if (currentStock != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getCode().equals(currentStock.getCode())) {
                    index = i;
                    break;
                }
            }
        }
        // Example with size 5: index 2 gives (2 + 5 - 1) % 5 = 1, and index 0 takes the last
        // entry, 4. Adding the size before subtracting keeps the modulo non-negative.
        if (list.size() > 0) {
            Stock prevStock;
            if (index == 0) {
                prevStock = list.get(list.size() - 1);
            } else {
                prevStock = list.get((index + list.size() - 1) % list.size());
            }
            // A stock that cannot be switched to becomes the current one and the search recurses,
            // so it is skipped and the next candidate is tried. If every stock in the list is
            // skipped this way, the search stops after one full pass.
            if (Tool.isNotSwitchable(prevStock.getStockTypeCode())) {
                currentStock = prevStock;
                if (skipAnother(list.size())) {
                    switchToPrevStock();
                }
                return;
            } else if ((quoteView instanceof QuoteTradeView)) {
                if (Tool.isTradeRestricted(prevStock.getCodeInfo()) && !Tool.isTradeAllowedType(prevStock.getStockTypeCode())) {
                    currentStock = prevStock;
                    if (skipAnother(list.size())) {
                        switchToPrevStock();
                    }
                    return;
                }
            }
            // A switchable candidate ends the run of skips, so the next search starts counting
            // from zero.
            skipCount = 0;

            // stockNameView must already be bound by the subclass. The label shows currentStock's
            // formatted name.
            stockNameView.setText(Tool.formatStockName(currentStock.getStockName()));

            // The subclass receives the target; this method does not itself assign prevStock to
            // currentStock.
            onPrevStockSelected(prevStock);
        }
    }

    /** Counts one more skipped stock; false once a whole list of listSize has been skipped, which starts the count again. */
    private boolean skipAnother(int listSize) {
        // Example with a list of 3: the first skip makes the count 1 and recurses, the second
        // makes it 2 and recurses, and the third reaches 3, resets the count and stops.
        if (++skipCount < listSize) {
            return true;
        }
        skipCount = 0;
        return false;
    }

    /**
     * 切换到列表中的下一支股票
     */
    protected void switchToNextStock() {
        // Index stays 0 when the current stock is missing or not listed, so the next candidate is
        // then the second entry, or the only one in a list of one.
        int index = 0;
        List<Stock> list = HsConfiguration.getInstance().getActivityShareData().getStockList();

        /**
         * 此处的index：当前股票在列表中的索引位置
         */
        if (list != null & currentStock != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getCode().equals(currentStock.getCode())) {
                    index = i;
                    break;
                }
            }
        }

        if (null != list && list.size() > 0) {
            Stock nextStock;
            if (index == list.size() - 1) {// 如果当前是最后一支股票，则置为第一个
                nextStock = list.get(0);
            } else {
                // Example with size 5: index 2 gives 3. The last index is sent to 0 by the branch
                // above.
                nextStock = list.get((index + 1) % list.size());
            }

            // Skips non-switchable stocks by making them current and recursing. The recursion
            // stops after one full pass if no stock in the list qualifies.
            if (Tool.isNotSwitchable(nextStock.getStockTypeCode())) {
                currentStock = nextStock;
                if (skipAnother(list.size())) {
                    switchToNextStock();
                }
                return;
            } else if ((quoteView instanceof QuoteTradeView)) {
                if (Tool.isTradeRestricted(nextStock.getCodeInfo()) && !Tool.isTradeAllowedType(nextStock.getStockTypeCode())) {
                    currentStock = nextStock;
                    if (skipAnother(list.size())) {
                        switchToNextStock();
                    }
                    return;
                }
            }
            // A usable target ends the skip run.
            skipCount = 0;

            stockNameView.setText(Tool.formatStockName( currentStock.getStockName()));
            // The subclass performs the switch; currentStock is not set to nextStock here.
            onNextStockSelected(nextStock);
        }
    }

    @Override
    protected void registerGestureChangeActivity() {
        // F10View.isAtBottom is static, so turning it on here enables swipe switching anywhere
        // that reads the flag.
        F10View.isAtBottom = true;
    }

    protected void disableStockSwipe() {
        // Clearing the shared flag makes dispatchTouchEvent pass every swipe to normal dispatch.
        F10View.isAtBottom = false;
    }





}
