/*
 * Shows a collapsible stop-loss panel for a futures order form, where the user enters a trigger
 * price and an entrust price. Two text watchers clean up each keystroke and keep the decimal
 * places within the instrument's precision. The trigger watcher also updates a spread label that
 * shows the trigger minus the latest quote. setRealtime supplies that quote and the precision, so
 * it should run before input starts. The expand/collapse button switches between the input form
 * and a one-line summary, and saveStopLoss turns the entered values into a parameter map for the
 * stop-loss save call.
 */
package com.wellebex.trade.home.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixneria.uicalulatelibrary.UIUtils;
import com.ixneria.uicalulatelibrary.ViewCalculateUtil;
import com.wellebex.business.hswidget.softkeyboard.KeyBoardDissMissListener;
import com.wellebex.business.hswidget.softkeyboard.MySoftKeyBoard;
import com.wellebex.business.hswidget.softkeyboard.MyStockSoftkeyboard;
import com.wellebex.business.utils.DrawLineTradeUtils;
import com.wellebex.business.utils.textwatcher.TextViewWatcher;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.dialog.TipsDialog;
import com.wellebex.winner.skin_module.SkinManager;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Listens for its own button clicks. onTouch never consumes an event. One numeric keyboard is
 * shared by both price fields, and any keyboards passed in from outside are closed whenever that
 * numeric keyboard closes.
 */
public class FutureTradeStopLossView extends LinearLayout implements View.OnClickListener, View.OnTouchListener {

    private TextView topTips;
    private TextView rightButton;
    /**
     * The trigger price field. Its tag, "stopLossTriggerPrice", lets the shared keyboard or other
     * code tell it apart from the entrust field.
     */
    EditText triggerPrice;
    EditText entrustPrice;
    /**
     * Shows the rounded trigger price minus the latest price. reset writes a single space here,
     * while resetExpanded writes an empty string.
     */
    TextView spreadPrice;
    private LinearLayout container;
    /**
     * Holds the two input rows. GONE means the panel is collapsed and shows only the tip line and
     * button.
     */
    private RelativeLayout bottomLayout;
    private RelativeLayout bottomPrice;
    private RelativeLayout bottomEntrust;
    /**
     * Set from outside and only ever dismissed here, when a price field is clicked or the numeric
     * keyboard closes. May be null.
     */
    MySoftKeyBoard softKeyBoard;
    /**
     * Latest quote, used to compute the spread. It is null after any reset, and the spread then
     * uses a last price of 0.
     */
    Realtime realtime;
    private MySoftKeyBoard numKeyBoard;

    private RelativeLayout spreadPriceLayout;

    /**
     * Maximum number of digits allowed after the decimal point. Every reset sets it back to 3
     * until setRealtime loads the instrument's value.
     */
    int precision = 3;
    /**
     * Last text each watcher handled. Calling setText inside a watcher fires afterTextChanged
     * again, and comparing against this value ends that repeat call right away.
     */
    String lastTriggerText = "";
    String lastEntrustText = "";
    /**
     * Built by saveStopLoss and cleared on every reset. setParams swaps in the caller's own map,
     * so later puts and clears change that map.
     */
    private Map<String, String> params = new HashMap<>();

    /**
     * Normalizes the trigger price as the user types and, once the text is numeric, refreshes the
     * spread label.
     */
    TextViewWatcher triggerWatcher = new TextViewWatcher(10, -1) {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);

            String priceContent = s.toString();
            int contentSize = s.toString().length();
            // Stops when the text has not changed since the last pass, which is the case when this
            // watcher's own setText calls fire it again.
            if (priceContent.equals(lastTriggerText)) {
                return;
            }
            lastTriggerText = priceContent;

            // "00" becomes "0".
            if (contentSize == 2 && "00".equals(priceContent)) {
                // 两次输入0时自动换成一个0
                triggerPrice.setText("0");
                return;
            }
            // A leading zero that is not followed by a point is dropped, so "05" becomes "5". This
            // branch does not return, so the checks below still run on the old text.
            if (priceContent.startsWith("0") && !priceContent.startsWith("0.") && priceContent.length() >= 2) {
                String td = priceContent.substring(1);
                triggerPrice.setText(td);
            }
            // A trailing point is removed if the text already had a point, so "1.2." becomes
            // "1.2". It is also removed when precision is 0, so "5." becomes "5".
            if (priceContent.endsWith(".")) {
                //最后一位为小数点,最多保留1个小数点
                String priceStr = priceContent.substring(0, priceContent.lastIndexOf("."));
                if (priceStr.contains(".")) {
                    triggerPrice.setText(priceContent.substring(0, priceContent.lastIndexOf(".")));
                    if (triggerPrice.getText().length() > 0) {
                        triggerPrice.setSelection(triggerPrice.getText().toString().length());
                    }
                    return;
                } else if (precision == 0) {
                    triggerPrice.setText(priceContent.substring(0, priceContent.lastIndexOf(".")));
                    if (triggerPrice.getText().length() > 0) {
                        triggerPrice.setSelection(triggerPrice.getText().toString().length());
                    }
                    return;
                }
            }

            //合法性校验,根据精度限制小数点后位数
            if (Tool.isNumeric(priceContent)) {
                // Any digit beyond precision is cut off the end. With precision 3, "1.2345"
                // becomes "1.234", and the spread is then recomputed on the pass fired by that
                // setText.
                if (priceContent.contains(".")) {
                    String priceStr = priceContent.substring(priceContent.lastIndexOf(".") + 1);
                    if (priceStr.length() > precision) {
                        String date = priceContent.substring(0, priceContent.length() - 1);
                        triggerPrice.setText(date);
                        if (triggerPrice.getText().length() > 0) {
                            triggerPrice.setSelection(triggerPrice.getText().toString().length());
                        }
                        return;
                    }
                }

                String triggerPriceValue = "";
                // BigDecimal is built from the text, not from a double, so the rounding to
                // precision with HALF_UP works on the decimal value exactly as typed.
                BigDecimal decimal = new BigDecimal((priceContent));
                triggerPriceValue = decimal.setScale(precision, BigDecimal.ROUND_HALF_UP).doubleValue() + "";

                double lastPrice = realtime != null ? realtime.getLastPrice() : 0;
                // Spread equals the trigger minus the last price. With precision 2, trigger "10.5"
                // and last price 10.2, this gives 0.30 after the formatting below.
                double combCommodityTheoryPrice = Double.parseDouble(triggerPriceValue) - lastPrice;

                // 保留小数点后位数补零
                String strCombCommodityTheoryPrice = Tool.formatDecimal(precision, combCommodityTheoryPrice + "");
                // The spread label changes only for numeric text. If the user clears the field, it
                // keeps its last value.
                spreadPrice.setText(strCombCommodityTheoryPrice);
            }

            // Puts the cursor at the end again, because setText moves it to the start.
            if (triggerPrice.getText().length() > 0) {
                triggerPrice.setSelection(triggerPrice.getText().toString().length());
            }
        }
    };

    /**
     * Applies the same cleanup to the entrust price but does not touch the spread. Named price
     * types such as "对手价" are not numeric, so they pass through unchanged.
     */
    TextViewWatcher entrustWatcher = new TextViewWatcher(10, -1) {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);

            String priceContent = s.toString();
            int contentSize = s.toString().length();
            if (priceContent.equals(lastEntrustText)) {
                return;
            }
            lastEntrustText = priceContent;

            if (contentSize == 2 && "00".equals(priceContent)) {
                // 两次输入0时自动换成一个0
                entrustPrice.setText("0");
                return;
            }
            // "05" becomes "5". The point checks below still run on the text as typed.
            if (priceContent.startsWith("0") && !priceContent.startsWith("0.") && priceContent.length() >= 2) {
                String td = priceContent.substring(1);
                entrustPrice.setText(td);
            }
            // A second point is removed, and so is any point when precision is 0. This watcher
            // returns without moving the cursor in this case.
            if (priceContent.endsWith(".")) {
                //最后一位为小数点,最多保留1个小数点
                String priceStr = priceContent.substring(0, priceContent.lastIndexOf("."));
                if (priceStr.contains(".")) {
                    entrustPrice.setText(priceContent.substring(0, priceContent.lastIndexOf(".")));
                    return;
                } else if (precision == 0) {
                    entrustPrice.setText(priceContent.substring(0, priceContent.lastIndexOf(".")));
                    return;
                }
            }

            //合法性校验,根据精度限制小数点后位数
            if (Tool.isNumeric(priceContent)) {
                // With precision 3, "2.1234" is cut back to "2.123".
                if (priceContent.contains(".")) {
                    String priceStr = priceContent.substring(priceContent.lastIndexOf(".") + 1);
                    if (priceStr.length() > precision) {
                        String date = priceContent.substring(0, priceContent.length() - 1);
                        entrustPrice.setText(date);
                    }
                }
            }

            if (entrustPrice.getText().length() > 0) {
                entrustPrice.setSelection(entrustPrice.getText().toString().length());
            }
        }
    };

    /**
     * Both constructors build the whole view hierarchy, so any instance can be used right away.
     */
    public FutureTradeStopLossView(Context context) {
        super(context);
        initView();
    }

    public FutureTradeStopLossView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Inflates the layout into this view and applies scaled sizes, paddings and skin colors. It
     * then creates the numeric keyboard. The view's context must be an Activity, or the cast for
     * the keyboard fails.
     */
    private void initView() {
        // The scaling helper and the inflater both use the activity currently on top, not this
        // view's own context.
        UIUtils.init(HsActivityManager.getInstance().getCurrentActivity());
        View view = LayoutInflater.from(HsActivityManager.getInstance().getCurrentActivity()).inflate(R.layout.layout_trade_stop_loss, this);
        container = (LinearLayout) view.findViewById(R.id.container);
        SkinManager.getInstance().applySkin(container);
        // Sizes, margins and paddings here and below are in the scaling helper's design units, not
        // in pixels. The container starts at the collapsed height of 86 and grows to 340 when
        // expanded.
        ViewCalculateUtil.setLinearLayoutParams(container, 1034, 86, 20, 29, 23, 23);
        ViewCalculateUtil.setScaledPadding(container, 14, 14, 29, 29);
        topTips = (TextView) view.findViewById(R.id.top_tips);
        ViewCalculateUtil.setScaledTextSize(topTips,40);
        ViewCalculateUtil.setRelativeLayout(topTips, 766, 58, 0, 0, 0, 0);
        rightButton = (TextView) view.findViewById(R.id.right_btn);
        ViewCalculateUtil.setScaledTextSize(rightButton,40);
        rightButton.setOnClickListener(this);
        final TextView text1 = (TextView) view.findViewById(R.id.text1);
        ViewCalculateUtil.setScaledTextSize(text1,46);
        final TextView text2 = (TextView) view.findViewById(R.id.text2);
        ViewCalculateUtil.setScaledTextSize(text2,46);

        final TextView triggerTv = (TextView) view.findViewById(R.id.trigger_tv);
        ViewCalculateUtil.setScaledTextSize(triggerTv,46);
        triggerPrice = (EditText) view.findViewById(R.id.trigger_price);
        ViewCalculateUtil.setScaledTextSize(triggerPrice,46);
        ViewCalculateUtil.setRelativeLayout(triggerPrice,-1,69,0,0,10,0);
        // The tag separates this field from the entrust field, which is tagged "stopLossPrice".
        triggerPrice.setTag("stopLossTriggerPrice");
        triggerPrice.addTextChangedListener(triggerWatcher);

        spreadPriceLayout = (RelativeLayout) view.findViewById(R.id.spead_price_layout);
        ViewCalculateUtil.setRelativeLayout(spreadPriceLayout,199,-1,0,0,10,0);
        ViewCalculateUtil.setScaledPadding(spreadPriceLayout,0,26,16,16);

        final TextView spreadTv = (TextView) view.findViewById(R.id.spread_tv);
        ViewCalculateUtil.setScaledTextSize(spreadTv,40);
        RelativeLayout.LayoutParams spreadTvParams = (RelativeLayout.LayoutParams) spreadTv.getLayoutParams();
        spreadTvParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        spreadTv.setLayoutParams(spreadTvParams);

        spreadPrice = (TextView) view.findViewById(R.id.spread_price);
        RelativeLayout.LayoutParams spreadPriceParams = (RelativeLayout.LayoutParams) spreadPrice.getLayoutParams();
        // The spread value gets a fixed scaled width of 80, while its caption wraps its content.
        spreadPriceParams.width = UIUtils.getInstance().getWidth(80);
        spreadPrice.setLayoutParams(spreadPriceParams);

        final TextView entrustTv = (TextView) view.findViewById(R.id.entrust_tv);
        ViewCalculateUtil.setScaledTextSize(entrustTv,46);
        entrustPrice = (EditText) view.findViewById(R.id.entrust_price);
        ViewCalculateUtil.setScaledTextSize(entrustPrice,46);
        entrustPrice.setTag("stopLossPrice");
        entrustPrice.addTextChangedListener(entrustWatcher);

        final TextView tips = (TextView) view.findViewById(R.id.tips);
        ViewCalculateUtil.setRelativeLayout(tips, 58, 58,0, 0, 29, 0);
        tips.setOnClickListener(this);

        // These lookups run on this view itself, which works because the layout was inflated into
        // it above.
        bottomLayout = (RelativeLayout) findViewById(R.id.bottom_layout);
        bottomPrice = (RelativeLayout) findViewById(R.id.bottom_price);
        ViewCalculateUtil.setRelativeLayout(bottomPrice, 374, 104, 29, 0, 0, 0);
        bottomEntrust = (RelativeLayout) findViewById(R.id.bottom_entrust);
        ViewCalculateUtil.setScaledPadding(bottomEntrust, 0, 0, 23, 23);
        ViewCalculateUtil.setRelativeLayout(bottomEntrust, 403, 104, 29, 0, 29, 0);

        // The input backgrounds come from the current color theme. changeSkin does not update
        // them.
        bottomPrice.setBackgroundDrawable(getResources().getDrawable(ColorUtils.getInputBackground()));
        bottomEntrust.setBackgroundDrawable(getResources().getDrawable(ColorUtils.getInputBackground()));
        ViewCalculateUtil.setScaledPadding(bottomPrice, 0, 0, 23, 23);

        // 软键盘初始化
        numKeyBoard = new MySoftKeyBoard((Activity) getContext(), 4);
        // Both price fields share one keyboard, created with mode 4.
        numKeyBoard.bindEditText(entrustPrice);
        numKeyBoard.bindEditText(triggerPrice);
        // When the numeric keyboard closes, any stock or general keyboard supplied from outside
        // that is still open closes too.
        numKeyBoard.setDismissListener(new KeyBoardDissMissListener() {
            @Override
            public void onDismiss() {
                if (softKeyBoard != null && softKeyBoard.isShowing()) {
                    softKeyBoard.dismiss();
                }

                if (stockKeyBoard != null && stockKeyBoard.isShowing()) {
                    stockKeyBoard.dismiss();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The right button toggles between the expanded and collapsed states.
        if (view.getId() == R.id.right_btn) {
            // Expanding shows the inputs, enlarges the container, and sets the button text to
            // "收起".
            if (bottomLayout.getVisibility() == View.GONE) {
                bottomLayout.setVisibility(View.VISIBLE);
                topTips.setText(getResources().getText(R.string.stop_loss_top_tips));
                ViewCalculateUtil.setRelativeLayout(topTips, 766, 58, 0, 0, 0, 0);
                ViewCalculateUtil.setScaledPadding(container, 14, 29, 29, 29);
                ViewCalculateUtil.setLinearLayoutParams(container, 1034, 340, 20, 29, 23, 23);
                rightButton.setText("收起");
                // In a stock detail screen whose class name contains "MyStockDetail53Activity", a
                // layout request is posted on the event bus so the quote module can adjust to the
                // new height.
                if (HsActivityManager.getInstance().getCurrentActivity().getClass().getName().contains("MyStockDetail53Activity")){
                    EventBus.getDefault().post(new EventAction("quote_module", "requestlayout"));
                }
            } else {
                ViewCalculateUtil.setScaledPadding(container, 14, 14, 29, 29);
                ViewCalculateUtil.setLinearLayoutParams(container, 1034, 86, 20, 29, 23, 23);
                // Collapsing with an empty trigger and the default "对手价" goes back to the initial
                // prompt and the "立即设置" button.
                if (Tool.isEmpty(triggerPrice.getText().toString())&&"对手价".equals(entrustPrice.getText().toString())) {
                    // 未修改时恢复为立即设置
                    bottomLayout.setVisibility(View.GONE);
                    ViewCalculateUtil.setRelativeLayout(topTips, 766, 58, 0, 0, 0, 0);
                    topTips.setText(getResources().getText(R.string.stop_loss_top_tips));
                    rightButton.setText("立即设置");
                } else {
                    // 设置成功
                    bottomLayout.setVisibility(View.GONE);
                    // Otherwise the collapsed tip line shows a summary, for example
                    // "止损单：3500触发，对手价委托，当前交易日有效". It is widened to 882 to fit that text, and the
                    // button reads "展开".
                    String triggerValue = triggerPrice.getText().toString();
                    String entrustValue = entrustPrice.getText().toString();
                    ViewCalculateUtil.setRelativeLayout(topTips, 882, 58, 0, 0, 0, 0);
                    topTips.setText("止损单：" + triggerValue + "触发，" + entrustValue + "委托，当前交易日有效");
                    rightButton.setText("展开");
                }
                // Same layout request as on expand, because the height has changed again.
                if (HsActivityManager.getInstance().getCurrentActivity().getClass().getName().contains("MyStockDetail53Activity")){
                    EventBus.getDefault().post(new EventAction("quote_module", "requestlayout"));
                }
            }
        } else if (view.getId() == R.id.tips) {
            // The tips icon opens the shared tips dialog with the stop-loss explanation and a
            // confirm button.
            TipsDialog.getInstance().prepare(HsActivityManager.getInstance().getCurrentActivity());
            TipsDialog.getInstance().setCancelable(true);
            TipsDialog.getInstance().setTipsText(getContext().getResources().getString(R.string.stop_loss_tips));
            TipsDialog.getInstance().setConfirmButtonText("已了解");
            TipsDialog.getInstance().setupTipsLayout();
            TipsDialog.getInstance().show();
        } else if (view.getId() == R.id.trigger_price) {
            if (softKeyBoard != null && softKeyBoard.isShowing()) {
                softKeyBoard.dismiss();
            }
        } else if (view.getId() == R.id.entrust_price) {
            if (softKeyBoard != null && softKeyBoard.isShowing()) {
                softKeyBoard.dismiss();
            }
        }
    }

    /**
     * Clears both inputs, the quote, the params and the precision, and closes the numeric
     * keyboard. It leaves the expanded or collapsed state and the button text as they are.
     */
    public void reset() {
        this.topTips.setText(getResources().getText(R.string.stop_loss_top_tips));
        this.triggerPrice.setText("");
        this.spreadPrice.setText(" ");
        this.realtime = null;
        this.params.clear();
        // The keyboard's "stopLoss" value is set back to 0.
        this.numKeyBoard.setKeyValue("stopLoss", 0.0f);
        this.precision = 3;
        this.entrustPrice.setText("对手价");
        ViewCalculateUtil.setRelativeLayout(topTips, 766, 58, 0, 0, 0, 0);
        if (this.numKeyBoard.isShowing()) {
            this.numKeyBoard.dismiss();
        }
    }

    /**
     * Clears the inputs and forces the expanded state. Unlike reset, it keeps the keyboard value
     * and precision and does not close the keyboard.
     */
    public void resetExpanded() {
        this.topTips.setText(getResources().getText(R.string.stop_loss_top_tips));
        this.triggerPrice.setText("");
        this.spreadPrice.setText("");
        this.realtime = null;
        this.params.clear();
        this.entrustPrice.setText("对手价");
        this.bottomLayout.setVisibility(View.VISIBLE);
        ViewCalculateUtil.setRelativeLayout(topTips, 766, 58, 0, 0, 0, 0);
        ViewCalculateUtil.setScaledPadding(container, 14, 29, 29, 29);
        ViewCalculateUtil.setLinearLayoutParams(container, 1034, 340, 20, 29, 23, 23);
        rightButton.setText("收起");
    }

    /**
     * Does a full reset like reset and also forces the collapsed initial state, with the button
     * reading "立即设置".
     */
    public void resetCollapsed() {
        this.triggerPrice.setText("");
        this.spreadPrice.setText(" ");
        this.realtime = null;
        this.params.clear();
        this.numKeyBoard.setKeyValue("stopLoss", 0.0f);
        this.precision = 3;
        this.entrustPrice.setText("对手价");
        this.bottomLayout.setVisibility(View.GONE);
        ViewCalculateUtil.setScaledPadding(container, 14, 14, 29, 29);
        ViewCalculateUtil.setLinearLayoutParams(container, 1034, 86, 20, 29, 23, 23);
        ViewCalculateUtil.setRelativeLayout(topTips, 766, 58, 0, 0, 0, 0);
        topTips.setText(getResources().getText(R.string.stop_loss_top_tips));
        rightButton.setText("立即设置");
    }

    /**
     * Supplied from outside and closed when a price field is clicked or when the numeric keyboard
     * closes.
     */
    public void setSoftKeyBoard(MySoftKeyBoard softKeyBoard) {
        this.softKeyBoard = softKeyBoard;
    }

    /**
     * Supplied through setStockKeyBoard and closed whenever the numeric keyboard closes.
     */
    MyStockSoftkeyboard stockKeyBoard;

    public void setStockKeyBoard(MyStockSoftkeyboard softKeyBoard) {
        this.stockKeyBoard = softKeyBoard;
    }

    /**
     * The realtime argument must not be null, because its stock type code is read at once.
     * Precision is looked up from that code, so call this before the user types.
     */
    public void setRealtime(Realtime realtime) {
        this.realtime = realtime;
        this.precision = H5DataCenter.getInstance().getPrecision(realtime.getStock().getStockTypeCode());
    }

    public MySoftKeyBoard getNumKeyBoard() {
        return numKeyBoard;
    }

    /**
     * Passes the value to the shared keyboard under the key "stopLoss", the same key that reset
     * sets back to 0.
     */
    public void setStopLossValue(float value) {
        this.numKeyBoard.setKeyValue("stopLoss", value);
    }

    public String getTriggerPrice() {
        return triggerPrice.getText().toString();
    }

    public String getEntrustPrice() {
        return entrustPrice.getText().toString();
    }

    /**
     * Fills the shared params and passes them to the save call. expiry_days is "1", which matches
     * the summary text saying the order is valid for the current trading day only.
     */
    public void saveStopLoss(String entrustNo) {
        this.params.put("price_type",getPriceType());
        // A fixed_price is sent only when the entrust text is not one of the named price types,
        // meaning the user typed a number.
        if ("4".equals(getPriceType())) {
            this.params.put("fixed_price",entrustPrice.getText().toString());
        }
        this.params.put("entrust_no", entrustNo);
        this.params.put("expiry_days", "1");
        DrawLineTradeUtils.saveStopLossParams(params);
    }

    /**
     * Maps the entrust text to a price type code: "对手价" to 1, "最新价" to 2, "排队价" to 3, "市价" to 5,
     * and any other text, such as a typed number, to 4.
     */
    private String getPriceType() {
        if ("对手价".equals(entrustPrice.getText().toString())) {
            return "1";
        } else if ("最新价".equals(entrustPrice.getText().toString())) {
            return "2";
        } else if ("排队价".equals(entrustPrice.getText().toString())) {
            return "3";
        } else if ("市价".equals(entrustPrice.getText().toString())) {
            return "5";
        } else {
            return "4";
        }
    }

    /**
     * Replaces the map that saveStopLoss fills and every reset clears.
     */
    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    /**
     * 软键盘上选中的价格（如“对手价”或数字）填入委托价.
     */
    public void setEntrustPrice(String price) {
        entrustPrice.setText(price);
    }

    public String getEntrustText() {
        return entrustPrice.getText().toString();
    }

    /**
     * Reapplies the skin to the container. The two price fields get dark text in the "day" skin
     * and light text in any other skin.
     */
    public void changeSkin() {
        SkinManager.getInstance().applySkin(container);
        if (SkinManager.getInstance().getSkinName().equals("day")) {
            entrustPrice.setTextColor(0xff303030);
            triggerPrice.setTextColor(0xff303030);
        } else {
            entrustPrice.setTextColor(0xfff0f0f0);
            triggerPrice.setTextColor(0xfff0f0f0);
        }
    }

    /**
     * Replaces the key labels on the shared numeric keyboard, which serves both price fields.
     */
    public void setKeys(String[] keysList) {
        this.numKeyBoard.setKeys(keysList);
    }

    /**
     * Returns false, so touches are never consumed and the touched view keeps its normal handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
