/*
 * Shows a stock's price, change and percent in one horizontal row of text views, plus a ratio text
 * that takes a price from realtime packets. Binding, pushes and refreshes all lead to
 * updateStockInfo. That method posts ColligateHeadViewFiguresTask when the stock and its code info
 * are present, and otherwise queues the reset. The helper tasks read and write this view's
 * package-private fields, so the stock and cached strings they use are the ones held here when
 * each task runs.
 */
package com.wellebex.quote.view.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRtdAutoPacket;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;

/**
 * Head line above the time-share and K-line charts in landscape: last price, change, change
 * percent and a ratio figure of the bound stock. Every update is posted to the UI thread
 * (ColligateHeadViewFiguresTask draws the figures, ColligateHeadViewResetTask shows "no data").
 */
public class ColligateHeadView extends LinearLayout {

    /**
     * The stock currently shown. Queued tasks read this field when they run, so a later bind
     * changes what an earlier queued task draws.
     */
    Stock stock;
    TextView priceText;
    TextView changeText;
    TextView percentText;
    TextView extraText;
    TextView ratioText;

    /** "昨结" compares against the previous settlement, anything else against the previous close. */
    String priceCompareMode;
    /** Price decimals of the stock's type. */
    int typeItem = 2;
    /** Prices within this distance of 0 count as "no price". */
    double zeroThreshold = 1.0E-6D;
    /**
     * Working strings rebuilt on every figures run and then copied into percentText and
     * changeText.
     */
    String percentValue = "";
    String changeValue = "";
    /**
     * Colour chosen by the last figures run, compared against the rise and fall colours to decide
     * the change's sign.
     */
    int textColor;

    public ColligateHeadView(Context context) {
        super(context);
        init(context);
    }

    public ColligateHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Views are added in a fixed order, which is their left-to-right order in the row.
     */
    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        priceText = addText(context);
        changeText = addText(context);
        percentText = addText(context);
        extraText = addText(context);
        ratioText = addText(context);
        // The ratio line shrinks as its text grows.
        ratioText.addTextChangedListener(new ColligateHeadViewRatioSizeWatcher(this, ratioText));
        textColor = ColorUtils.getNormalTextColor();
    }

    private TextView addText(Context context) {
        TextView textView = new TextView(context);
        textView.setSingleLine(true);
        textView.setPadding(8, 0, 8, 0);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return textView;
    }

    /**
     * Only stores the stock; unlike bindStock, nothing is redrawn.
     */
    public void setStock(Stock stock) {
        this.stock = stock;
    }

    public Stock getStock() {
        return stock;
    }

    /** Binds the stock and shows what it holds now. */
    public void bindStock(Stock stock) {
        this.stock = stock;
        post(new ColligateHeadViewBindTask(this));
    }

    /** Copies the pushed prices into the stock and redraws the figures. */
    public void updateRealtime(Stock stock, Realtime realtime) {
        // A null stock is ignored and keeps the previous binding. A null realtime still redraws
        // from the stock's own fields.
        if (stock == null) {
            return;
        }
        this.stock = stock;
        if (realtime != null) {
            stock.setNewPrice(realtime.getLastPrice());
            stock.setPrevClosePrice(realtime.getPrevClosePrice());
            stock.setPrevSettlementPrice(realtime.getPrevSettlementPrice());
            stock.setAnyPersent(null);
        }
        updateStockInfo(stock);
    }

    /** A pushed quote packet: the price is taken when the packet holds this stock. */
    public void onAutoPacket(QuoteRtdAutoPacket packet) {
        if (stock != null && packet != null) {
            post(new ColligateHeadViewAutoPacketTask(this, packet));
        }
    }

    public void refresh() {
        post(new ColligateHeadViewRefreshTask(this));
    }

    /** Redraws from the stock as it is now. */
    void refreshQuote() {
        // Only the no-stock case does anything here. With a stock bound, drawing is left to
        // requestData and updateStockInfo.
        if (stock == null) {
            resetViews();
        }
    }

    /** Shows the bound stock's current figures (no stock: "no data"). */
    void requestData() {
        if (stock == null) {
            resetViews();
            return;
        }
        updateStockInfo(stock);
    }

    void updateStockInfo(Stock updatedStock) {
        // Missing code info resets the views too, since drawing needs the stock's type code.
        if (updatedStock == null || updatedStock.getmCodeInfoNew() == null) {
            resetViews();
            return;
        }
        post(new ColligateHeadViewFiguresTask(this, updatedStock));
    }

    /** Takes price, change and ratio from a realtime packet that holds this stock. */
    void updateFromPacket(QuoteRealTimePacket packet) {
        if (packet == null || stock == null) {
            return;
        }
        // selectCode decides whether the packet carries this stock. Only then is ratioText set, to
        // the packet's new price string formatted to typeItem decimals.
        if (packet.selectCode(stock.getCodeInfo())) {
            ratioText.setText(Tool.formatDecimal(typeItem, packet.getNewPriceStr()));
        }
    }

    /** Takes the last price of an auto-push packet that holds this stock. */
    void updateFromAutoPacket(QuoteRtdAutoPacket packet) {
        if (packet == null || stock == null) {
            return;
        }
        if (packet.selectCode(stock.getCodeInfo())) {
            // The price is formatted from the packet's numeric value, with typeItem decimals as in
            // the figures task.
            priceText.setText(Tool.formatDecimal(typeItem, String.valueOf(packet.getNewPrice())));
        }
    }

    void resetViews() {
        // The reset is posted as well, so it lands after any figures task already queued.
        post(new ColligateHeadViewResetTask(this));
    }
}
