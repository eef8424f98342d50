/*
 * Lets the user place a futures order against a price line drawn on a FenshiView chart, shown as a
 * popup along the bottom of the screen. The constructor inflates the layout. It wires four mode
 * buttons, the close and reverse sub-buttons, and a MySoftKeyBoard bound to a volume field, then
 * registers the field and the popup with the chart. Mode choices write shared state (entrustBs,
 * futuresDirection, bullOrBear) and the chart's orderType. An entrust-price query sends the
 * allowed volume back through queryHandler to the keyboard. Confirming builds a parameter map from
 * the chart's priceLabel and current price and hands it to DrawLineTradeUtils.submitTrade.
 */
package com.wellebex.quote.dialog;

import android.content.Context;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustPriceQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.hswidget.softkeyboard.DrawLineLinstener;
import com.wellebex.business.hswidget.softkeyboard.FastKeyBoardListener;
import com.wellebex.business.hswidget.softkeyboard.MySoftKeyBoard;
import com.wellebex.business.inter.StockDetialDrawLineTradeListener;
import com.wellebex.business.utils.DrawLineTradeUtils;
import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.business.utils.textwatcher.TextViewWatcher;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.model.Stock;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.AlertTools;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.TradeAccountUtils;
import com.wellebex.quote.R;
import com.wellebex.quote.activity.MyStockDetail53Activity;
import com.wellebex.quote.trend.FenshiView;
import com.wellebex.tool.ToastTools;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HuaXianBottomLayout extends PopupWindow implements View.OnClickListener {
    Button buyButton;
    Button sellButton;
    Button pingButton;
    private Button fanButton;
    private Button okButton;
    Activity activity;
    FenshiView fenshiView;
    /**
     * One-element array holding an empty string, passed as the code array to every
     * keyBoard.updateTradeInfo call.
     */
    String[] codeArray;
    EditText volumeEdit;

    /**
     * Allowed volume from the last successful entrust-price reply. It starts at 0 and keeps its
     * old value when a query fails.
     */
    int maxVolume = 0;

    private View contentView;
    private LinearLayout popLayout;

    private static final int ANIM_INPUT_METHOD = android.R.style.Animation_InputMethod;
    public static final int ANIM_DIALOG = android.R.style.Animation_Dialog;

    /**
     * The dialog animation is used only when the platform release string starts with "1."; every
     * other release gets the input-method animation.
     */
    private int animStyle = Build.VERSION.RELEASE.startsWith("1.") ? ANIM_DIALOG
            : ANIM_INPUT_METHOD;

    private String orderParam = "";

    private int orderKind = 2;
    /**
     * selectMode compares this against "锁仓平", "平多" and "平空", and onClick compares it against
     * "无持仓". Each onClick first overwrites it with the contract code, replacing whatever
     * updateActionLabel stored.
     */
    private String actionLabel = "";
    public LinearLayout pingLayout;
    private Button pingDuoButton;
    private Button pingKongButton;
    public LinearLayout fanLayout;
    private Button fanDuoButton;
    private Button fanKongButton;
    private String price;
    private String sellPrice;
    /**
     * Side sent as entrust_bs, 1 or 2. A value of 0 means no side was chosen, and submitOrder then
     * shows an alert instead of trading.
     */
    int entrustBs = 1;
    /**
     * Sent as futures_direction: 1 in the buy and sell modes, 2 in the close and reverse modes.
     */
    int futuresDirection = 1;
    /**
     * Sent only when non-zero: 1 after the "反空" choice, 2 after "反多". Buy, sell and the plain
     * close and reverse buttons reset it to 0.
     */
    private int bullOrBear = 0;
    private int expiryDays = 1;
    private String contractCode = "";
    private String stockTypeCode = "";
    private String exchangeType = "";

    public MySoftKeyBoard keyBoard;
    private List<String> codeList;
    private MyStockDetail53Activity detailActivity;
    /**
     * Sent unchanged as price_type with every order.
     */
    private int priceType = 4;
    /**
     * Set to true when toggle shows the popup and to false when toggle hides it. hide leaves it
     * unchanged.
     */
    public boolean shown = true;


    public HuaXianBottomLayout(Activity activity, FenshiView fenshiView) {
        super();
        this.activity = activity;
        this.fenshiView = fenshiView;
        codeArray = new String[1];
        codeArray[0] = "";
        // initView runs last because it needs activity and fenshiView, and it hands this popup to
        // the chart.
        initView();
    }

    protected void initView() {

        contentView = LayoutInflater.from(activity).inflate(
                R.layout.quote_huaxianxiadan_layout, null);
        // The skin is applied right after inflation, so the views take the current theme before
        // they are looked up and wired.
        SkinManager.getInstance().applySkin(contentView);

        // 设置宽度
        this.setWindowLayoutMode(WindowManager.LayoutParams.FILL_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置一个透明的背景
        this.setBackgroundDrawable(new BitmapDrawable());
        // 设置动画
        this.setAnimationStyle(animStyle);
        // 设置布局的大小
        // 设置高
        this.setHeight(200);
        // 设置宽
        this.setWidth(300);

        this.setContentView(contentView);
        // The popup does not take focus, so the activity window keeps it. Volume is typed through
        // the MySoftKeyBoard bound below.
        this.setFocusable(false);
        this.setTouchable(true);
        this.setOutsideTouchable(false);
        this.popLayout =
                (LinearLayout) contentView.findViewById(R.id.huaxian_poplayout);
        pingLayout = (LinearLayout) contentView.findViewById(R.id.hx_ping_layout);
        fanLayout = (LinearLayout) contentView.findViewById(R.id.hx_fan_layout);
        buyButton = (Button) contentView.findViewById(R.id.hx_buy);
        buyButton.setOnClickListener(this);
        sellButton = (Button) contentView.findViewById(R.id.hx_sell);
        sellButton.setOnClickListener(this);
        pingButton = (Button) contentView.findViewById(R.id.hx_ping);
        pingButton.setOnClickListener(this);
        fanButton = (Button) contentView.findViewById(R.id.hx_fan);
        fanButton.setOnClickListener(this);
        okButton = (Button) contentView.findViewById(R.id.hx_ok);
        okButton.setOnClickListener(this);
        pingDuoButton = (Button) contentView.findViewById(R.id.hx_pingduo);
        pingDuoButton.setOnClickListener(this);
        pingKongButton = (Button) contentView.findViewById(R.id.hx_pingkong);
        pingKongButton.setOnClickListener(this);
        fanDuoButton = (Button) contentView.findViewById(R.id.fanduo);
        fanDuoButton.setOnClickListener(this);
        fanKongButton = (Button) contentView.findViewById(R.id.hx_fankong);
        fanKongButton.setOnClickListener(this);
        // Buy is the starting selection, matching the defaults entrustBs 1 and futuresDirection 1.
        // tradeHandler only reapplies a mode whose button is already selected.
        buyButton.setSelected(true);

        volumeEdit = (EditText) contentView.findViewById(R.id.hx_shoushu);


        keyBoard = new MySoftKeyBoard(activity, 4);
        keyBoard.setKeyboardType(4);
        volumeEdit.setTextColor(ColorUtils.getTextColor());
        volumeEdit.setBackgroundColor(ColorUtils.getEditBackgroundColor());
        volumeEdit.setHintTextColor(ColorUtils.getTextColor());
        volumeEdit.setTag("pire");
        keyBoard.bindEditText(volumeEdit);
        // While the keyboard is up, the content is lifted by the keyboard's height so the buttons
        // stay above it. It drops back to 0 when the keyboard hides.
        keyBoard.setKeyBoardStatus(new MySoftKeyBoard.KeyBoardStatus() {

            @Override
            public void onStatusChanged(boolean isShowing) {
                if (isShowing) {
                    setBottomMargin(keyBoard.keyboardHeight);
                } else {
                    setBottomMargin(0);
                }

            }
        });
        // The keyboard hands over its fast-input listener here; onTextChanged below forwards each
        // edit of the volume field to it.
        keyBoard.setDrawLineListener(new DrawLineLinstener() {

            @Override
            public void setKeyBoardListener(FastKeyBoardListener listener) {
                keyBoardListener = listener;
            }
        });


        volumeEdit.addTextChangedListener(new TextViewWatcher(10, -1) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Caches the keyboard height so the field's click handler can lift the popup
                // before the keyboard reports that it is showing.
                keyboardHeight = keyBoard.keyboardHeight;
                if (keyBoardListener != null) {
                    keyBoardListener.onInput(volumeEdit);
                }
                // The chart holds this field (see setPriceEditText below) and is redrawn on every
                // change.
                fenshiView.refresh();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String validate = editable.toString();

                // A lone "0" is cleared, so the volume never starts with zero. Typing just "0"
                // leaves the field empty, and submitOrder then sends amount "1".
                if (editable.toString().length() == 1 && "0".equals(validate)) {
                    editable.clear();
                }
            }
        });

        volumeEdit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Rebinding on every click makes the keyboard target this field again.
                keyBoard.bindEditText(volumeEdit);

                // Refreshes exchangeType from the current stock. queryEntrustPrice sends nothing
                // while exchangeType is empty, so this click is what first enables the query.
                if (stock != null) {
                    updateStockInfo(stock);
                }

                // The allowed volume is queried only in the opening modes. The close and reverse
                // paths push their own figures to the keyboard.
                if (futuresDirection == 1) {
                    queryEntrustPrice();
                }
                // Uses the height cached at the last text change. That value is 0 until the field
                // has been edited once, so the first click gives no lift.
                if (!keyBoard.isKeyboardShowing()) {
                    setBottomMargin(keyboardHeight);
                }

            }
        });

        setBottomMargin(0);


        // Gives the chart this field and this popup so the chart can reach them.
        fenshiView.setPriceEditText(volumeEdit);
        fenshiView.setBottomLayout(this);


    }


    public void setDetailActivity(MyStockDetail53Activity mDetailActivity) {
        this.detailActivity = mDetailActivity;
    }


    /**
     * Records the side and direction and recomputes the action label. It then posts message 1, so
     * tradeHandler copies the chart's quantity and reselects the matching mode on the handler's
     * thread.
     */
    public void setDirection(int bs, int direction) {
        entrustBs = bs;
        futuresDirection = direction;
        updateActionLabel(entrustBs, futuresDirection);
        Message msg = new Message();
        msg.what = 1;
        tradeHandler.sendMessage(msg);
    }


    /**
     * Joins client info, the configured from value, the device id and the client version with ";"
     * in that order, so four parts a, b, c, d give "a;b;c;d".
     */
    private String buildInfoString() {
        String ehsbfrom = HsConfiguration.getInstance().getClientConfig().getFrom();
        String idfa = Tool.getDeviceId();
        String infoStr = Tool.getClientInfo() + ";" + ehsbfrom
                + ";" + idfa + ";"
                + HsConfiguration.getInstance().getClientConfig().getVersion();
        return infoStr;
    }


    /**
     * Maps the pairs as follows: (1,1) gives "买开", (2,1) gives "卖开", (2,2) gives "平多" and (1,2)
     * gives "平空". Any other pair keeps the previous label.
     */
    public void updateActionLabel(int bs, int direction) {
        if (bs == 1 && direction == 1) {
            actionLabel = "买开";
        } else if (bs == 2 && direction == 1) {
            actionLabel = "卖开";
        } else if (bs == 2 && direction == 2) {
            actionLabel = "平多";
        } else if (bs == 1 && direction == 2) {
            actionLabel = "平空";
        }

    }


    /**
     * Set by the keyboard through the DrawLineLinstener callback. It is null until then, which
     * onTextChanged checks before forwarding.
     */
    FastKeyBoardListener keyBoardListener;

    int keyboardHeight;

    private String getContractCode() {
        return contractCode;
    }

    /**
     * The value onClick copies into actionLabel before handling each button, so it decides the
     * close and reverse branches of selectMode.
     */
    public void setContractCode(String code) {
        this.contractCode = code;
    }

    /**
     * Supplies the code and latest price for the entrust-price query. It must be set before
     * queryEntrustPrice reaches its send path.
     */
    Stock stock;

    public void setStock(Stock stock) {
        this.stock = stock;
    }

    /**
     * Read by the close-long and reverse-long paths, which parse it both as a float and as an int
     * for the keyboard.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public void setSellPrice(String sellPrice) {
        // Read by the close-short and reverse-short paths, which parse it the same way as price.
        this.sellPrice = sellPrice;
    }

    /** The context of the popup's content (null before the content is set). */
    public Context getContext() {
        return getContentView() == null ? null : getContentView().getContext();
    }

    /** Fades the popup's content. */
    public void setAlpha(float alpha) {
        if (getContentView() != null) {
            getContentView().setAlpha(alpha);
        }
    }

    /** Shows or hides the popup's content (View.VISIBLE / GONE). */
    public void setVisibility(int visibility) {
        if (getContentView() != null) {
            getContentView().setVisibility(visibility);
        }
    }

    public void setDrawLineTradeListener(
            StockDetialDrawLineTradeListener draleTradeLinstener) {
        // Handed to DrawLineTradeUtils, the same utility that submitOrder passes the finished
        // order map to.
        DrawLineTradeUtils.setTradeListener(draleTradeLinstener);
    }

    @SuppressLint("HandlerLeak")
    public Handler tradeHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            // Only message 1, sent by setDirection, is handled. For example, setDirection(2,1)
            // while sell is selected runs selectMode(2); while buy is selected, nothing is
            // reselected.
            if (msg.what == 1) {

                // The chart's quantity replaces the field's text only when it is non-empty, so a
                // blank chart value keeps what the user typed.
                if (volumeEdit != null
                        && !Tool.isEmpty(fenshiView.getQuantityText())) {
                    volumeEdit.setText(fenshiView.getQuantityText());
                }

                if (entrustBs == 1 && futuresDirection == 1) {//买开
                    if (buyButton.isSelected()) {
                        selectMode(1);
                    }
                } else if (entrustBs == 2 && futuresDirection == 1) {//卖开
                    if (sellButton.isSelected()) {
                        selectMode(2);
                    }
                } else if (futuresDirection == 2) {//平仓
                    if (pingButton.isSelected()) {
                        selectMode(3);
                    }
                }

            }
        }

    };

    @Override
    public void onClick(View v) {

        // Each click first copies the contract code into actionLabel, so the "无持仓" check below and
        // the label tests in selectMode compare against that code.
        this.actionLabel = getContractCode();

        int id = v.getId();
        if (id == R.id.hx_buy) {
            // Buy and sell restore the close button's plain text, reset bullOrBear, and query the
            // allowed volume for the new side.
            selectMode(1);
            fenshiView.refresh();
            pingButton.setText("平");
            bullOrBear = 0;
            queryEntrustPrice();
        } else if (id == R.id.hx_sell) {
            selectMode(2);
            fenshiView.refresh();
            pingButton.setText("平");
            bullOrBear = 0;
            queryEntrustPrice();
        } else if (id == R.id.hx_ping) {
            if (actionLabel.equals("无持仓")) {
                Tool.showToast("您无此合约持仓");
                return;
            }

            // While the button still reads "平", no long or short has been picked. entrustBs 0
            // marks the order as sideless, so confirming shows the "请选择买卖方向" alert.
            if (pingButton.getText().toString().equals("平")) {
                entrustBs = 0;
            }
            selectMode(3);
            fenshiView.refresh();
            bullOrBear = 0;

        } else if (id == R.id.hx_fan) {
            selectMode(4);
            // selectMode(4) may set entrustBs from the label, but it is overridden to 2 here.
            entrustBs = 2;
            fenshiView.refresh();
            bullOrBear = 0;
        } else if (id == R.id.hx_pingduo) {
            // Close long: sells (entrustBs 2) with direction 2, hides the choice row, and feeds
            // the keyboard price.
            fenshiView.orderType = "平多";
            pingButton.setText("平多");
            entrustBs = 2;
            bullOrBear = 0;
            futuresDirection = 2;
            pingLayout.setVisibility(View.INVISIBLE);
            fenshiView.refresh();

            keyBoard.updateTradeInfo("ping", codeArray, Float.parseFloat(price), 0.00, 0.00, Integer.parseInt(price));

        } else if (id == R.id.hx_pingkong) {
            // Close short: buys (entrustBs 1) with direction 2, hides the choice row, and feeds
            // the keyboard sellPrice.
            fenshiView.orderType = "平空";
            entrustBs = 1;
            pingButton.setText("平空");
            bullOrBear = 0;
            futuresDirection = 2;
            pingLayout.setVisibility(View.INVISIBLE);
            fenshiView.refresh();

            keyBoard.updateTradeInfo("ping", codeArray, Float.parseFloat(sellPrice), 0.00, 0.00, Integer.parseInt(sellPrice));

        } else if (id == R.id.hx_fankong) {// 反空
            // Reverse from short: bullOrBear 1 on the selling side, using sellPrice.
            fenshiView.orderType = "反空";
            fanButton.setText("反空");
            bullOrBear = 1;
            entrustBs = 2;
            futuresDirection = 2;
            fanLayout.setVisibility(View.INVISIBLE);
            fenshiView.refresh();

            keyBoard.updateTradeInfo("ping", codeArray, Float.parseFloat(sellPrice), 0.00, 0.00, Integer.parseInt(sellPrice));

        } else if (id == R.id.fanduo) {// 反多
            // Reverse to long: bullOrBear 2 on the buying side. The keyboard gets 0 as the float
            // value and price as the int value.
            fanButton.setText("反多");
            fenshiView.orderType = "反多";
            bullOrBear = 2;
            futuresDirection = 2;
            entrustBs = 1;
            fanLayout.setVisibility(View.INVISIBLE);
            fenshiView.refresh();

            keyBoard.updateTradeInfo("ping", codeArray, 0f, 0.00, 0.00, Integer.parseInt(price));

        } else if (id == R.id.hx_ok) {//确认
            MobclickAgentUtils.onEvent(activity, "quote_crossed");
            // The keyboard, the popup and draw-line mode are all switched off before submitting.
            // Any exception is printed and swallowed, so the chart's crosshair and indicator are
            // still turned off afterwards.
            keyBoard.dismissKeyboard();
            hide();
            HsConfiguration.getInstance().setDrawLineMode(false);
            try {
                submitOrder(orderParam);
            } catch (Exception e) {
                e.printStackTrace();
            }
            fenshiView.setCrosshairActive(false);
            fenshiView.setIndicatorActive(false);
        }

    }


    public void submitOrder(String param) {
        // Gathers the order from the chart: priceLabel is sent as both price1 and fixed_price, and
        // price_mode1 comes from resolveSide on the chart's current price.
        Map map = new HashMap<>();
        // An unparsable priceLabel counts as 0.00, which resolveSide turns into side 2 for any
        // positive current price.
        map.put("price_mode1", "" + resolveSide(this.fenshiView.getCurrentPrice(), Tool.parseDouble(this.fenshiView.priceLabel, 0.00)));
        map.put("price1", this.fenshiView.priceLabel);
        map.put("price_type", "" + priceType);
        map.put("fixed_price", this.fenshiView.priceLabel);
        map.put("expiry_days", "" + expiryDays);
        // An empty volume field sends amount "1"; a field holding "3" sends "3".
        if (Tool.isEmpty(volumeEdit.getText().toString())) {
            map.put("amount", "1");
        } else {
            map.put("amount", volumeEdit.getText().toString());
        }
        map.put("futures_direction", "" + futuresDirection);
        // entrustBs is 0 only after the close button is pressed while it still reads "平". In that
        // case nothing is submitted and the alert asks for a side.
        if (entrustBs != 0) {
            map.put("entrust_bs", "" + entrustBs);
            if (bullOrBear != 0) {
                map.put("&bull_or_bear", "" + bullOrBear);
            }

            DrawLineTradeUtils.submitTrade(map);
        } else {
            alertHandler.sendEmptyMessage(1);
        }

    }

    @SuppressLint("HandlerLeak")
    private Handler alertHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                AlertTools.showSimpleMessage(HsActivityManager.getInstance().getCurrentActivity(), "请选择买卖方向");
            }
        }

    };


    /**
     * The layout params of popLayout are cast to LinearLayout.LayoutParams. Only the bottom margin
     * takes the given value; the other three are forced to 0.
     */
    public void setBottomMargin(int margin) {
        LinearLayout.LayoutParams params =
                (LinearLayout.LayoutParams) popLayout.getLayoutParams();
        params.setMargins(0, 0, 0, margin);
        popLayout.setLayoutParams(params);
    }


    public void toggle() {
        if (!this.isShowing()) {
            // Anchored through the content view at bottom center with no offset; the crosshair is
            // turned on with it.
            this.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            fenshiView.setCrosshairActive(true);
            fenshiView.setIndicatorActive(false);
            fenshiView.refresh();
            shown = true;
        } else {
            shown = false;
            fenshiView.setCrosshairActive(false);
            fenshiView.setIndicatorActive(false);
            fenshiView.refresh();
            // The margin is reset before dismissing, so the next show starts at the bottom edge.
            this.setBottomMargin(0);
            keyBoard.dismissKeyboard();
            this.dismiss();
        }
    }

    /**
     * Unlike toggle, this only dismisses. The shown flag, the margin, the keyboard and the chart's
     * crosshair all stay as they were.
     */
    public void hide() {
        this.dismiss();
    }

    /**
     * Mode 1 is buy, 2 is sell, 3 is close and 4 is reverse. All four selections are cleared
     * first, so one button ends up selected. Any other index leaves every button unselected.
     */
    public void selectMode(int index) {
        clearSelection();
        switch (index) {
            case 1:
                buyButton.setSelected(true);
                pingLayout.setVisibility(View.INVISIBLE);
                fanLayout.setVisibility(View.INVISIBLE);
                fenshiView.orderType = "买";
                entrustBs = 1;
                futuresDirection = 1;
                break;
            case 2:
                sellButton.setSelected(true);
                pingLayout.setVisibility(View.INVISIBLE);
                fanLayout.setVisibility(View.INVISIBLE);
                fenshiView.orderType = "卖";
                futuresDirection = 1;
                entrustBs = 2;
                break;
            case 3:
                fanLayout.setVisibility(View.INVISIBLE);
                pingButton.setSelected(true);
                // For "锁仓平" only the row of long and short choices is shown. The side stays as it
                // was until pingduo or pingkong is clicked.
                if (actionLabel.equals("锁仓平")) {
                    pingLayout.setVisibility(View.VISIBLE);
                } else if (actionLabel.equals("平多")) {
                    fenshiView.orderType = "平多";
                    pingButton.setText("平多");
                    entrustBs = 2;
                    futuresDirection = 2;

                    keyBoard.updateTradeInfo("ping", codeArray, Float.parseFloat(price), 0.00, 0.00, Integer.parseInt(price));

                } else if (actionLabel.equals("平空")) {
                    fenshiView.orderType = "平空";
                    pingButton.setText("平空");
                    entrustBs = 1;
                    futuresDirection = 2;

                    keyBoard.updateTradeInfo("ping", codeArray, Float.parseFloat(sellPrice), 0.00, 0.00, Integer.parseInt(sellPrice));
                }
                break;
            case 4:
                fanButton.setSelected(true);
                pingLayout.setVisibility(View.INVISIBLE);
                // For "锁仓平" only the reverse choice row is shown, and the side is left to fanduo
                // or fankong.
                if ("锁仓平".equals(actionLabel)) {
                    fanLayout.setVisibility(View.VISIBLE);
                } else if ("平多".equals(actionLabel)) {
                    fenshiView.orderType = "反多";
                    fanButton.setText("反多");

                    bullOrBear = 2;
                    entrustBs = 2;
                    futuresDirection = 2;

                    keyBoard.updateTradeInfo("ping", codeArray, Float.parseFloat(price), 0.00, 0.00, Integer.parseInt(price));

                } else if ("平空".equals(actionLabel)) {
                    fenshiView.orderType = "反空";
                    fanButton.setText("反空");

                    bullOrBear = 1;
                    entrustBs = 1;
                    futuresDirection = 2;

                    keyBoard.updateTradeInfo("ping", codeArray, Float.parseFloat(sellPrice), 0.00, 0.00, Integer.parseInt(sellPrice));

                }
                break;
        }
    }

    private void clearSelection() {
        buyButton.setSelected(false);
        sellButton.setSelected(false);
        pingButton.setSelected(false);
        fanButton.setSelected(false);
    }

    /**
     * Runs only when exchangeType is non-empty, and only updateStockInfo sets it. The first
     * account in the session's list for that exchange is used. If there is no list, accounts are
     * refreshed and no request is sent. The reply goes to queryHandler.
     */
    final void queryEntrustPrice() {
        FutsEntrustPriceQuery query = new FutsEntrustPriceQuery();
        if (exchangeType != null && !exchangeType.equals("") && exchangeType.length() > 0) {
            query.setFutuExchType(exchangeType);
            codeList = (List) HsConfiguration.getInstance().getTradeManager().getCurrentSession().getStockAccountMap().get(exchangeType);
            if (codeList == null) {
                TradeAccountUtils.refreshAccounts((TradeAccountUtils.ICompletedNotification) null);
            } else {
                query.setFuturesAccount(codeList.get(0));
                CodeMessage message = Tool.getCodeMessage(stock.getCode());
                if (message != null) {
                    query.setContractCode(message.getCode());
                } else {
                    // Without a code message, the code is lowercased for "F3", "F2" and "F5" and
                    // uppercased otherwise. For example, "ab12" is sent as "ab12" or as "AB12".
                    if ("F3".equals(exchangeType) || "F2".equals(exchangeType) || "F5".equals(exchangeType)) {
                        query.setContractCode(stock.getCode().toLowerCase());
                    } else {
                        query.setContractCode(stock.getCode().toUpperCase());
                    }
                }
                // The query is always for an opening buy with hedge type "1" at the stock's latest
                // price, whatever mode is selected.
                query.setEntrustBs("1");// 委托买卖
                query.setFuturesDirection("1");// 开平标志
                query.setHedgeType("1");// 投机保值
                query.setFutuEntrustPrice("" + stock.getNewPriceStr());
                RequestAPI.sendRequest(queryHandler, query);

            }
        }
    }

    private void updateStockInfo(Stock stock) {
        CodeMessage message = Tool.getCodeMessage(Tool.formatStockCode(stock.getCode()));
        if (message != null) {
            exchangeType = message.getExchangeType();
        }
        // The conversion runs even when no code message was found, so it then reconverts the
        // previous exchangeType.
        exchangeType = Tool.convertExchangeType(exchangeType);
        stockTypeCode = stock.getmCodeInfoNew().getStockTypeCode();
        // Keeps the text before the first dot, so "x.y" becomes "x".
        stockTypeCode = stockTypeCode.split("[.]")[0];
    }

    @SuppressLint("HandlerLeak")
    public Handler queryHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            INetworkEvent networkEvent = (INetworkEvent) msg.obj;
            // On a non-zero return code, the error is shown as a toast unless the function id is
            // 1003. The keyboard is then sent the previous maxVolume.
            if (networkEvent.getReturnCode() != 0) {
                if (networkEvent.getFunctionId() != 1003) {
                    ToastTools.showToast(activity, networkEvent.getErrorInfo());
                }
                keyBoard.updateTradeInfo("open", codeArray, maxVolume, 0.00, 0.00, maxVolume);
                return;
            }
            int hsFunctionId = networkEvent.getFunctionId();
            byte[] data = networkEvent.getRawData();
            // Only a successful 1003 reply with raw data updates the volume. The enable amount is
            // parsed as a float and truncated, so "12.0" gives 12 and an empty amount gives 0.
            if (hsFunctionId == 1003
                    && data != null) {
                FutsEntrustPriceQuery futsEntrustPriceQuery = new FutsEntrustPriceQuery(data);
                if (Tool.isEmpty(futsEntrustPriceQuery.getEnableAmount())) {
                    maxVolume = 0;
                } else {
                    maxVolume = (int) Float.parseFloat(futsEntrustPriceQuery
                            .getEnableAmount());
                }
                keyBoard.updateTradeInfo("open", codeArray, maxVolume, 0.00, 0.00, maxVolume);
            }
        }
    };

    /**
     * Compares the line price with the current price. With a current price of 3500, a line at 3490
     * gives 2 and a line at 3510 gives 1; equal prices also give 2.
     */
    private int resolveSide(double stockPrice, double fixedPrice) {
        return fixedPrice <= stockPrice ? 2 : 1;
    }

}
