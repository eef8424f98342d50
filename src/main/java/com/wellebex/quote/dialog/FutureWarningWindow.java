/*
 * Shows a popup for setting up, changing or removing a cloud price alert on one futures contract,
 * with four optional limits: upper price, lower price, upper change percent and lower change
 * percent. The constructor reads server settings and the push registration ID, builds and wires
 * the views, and dims the host activity. It then seeds lastPrice and changePercent, which edit
 * mode also refreshes from a realtime quote request, and in add mode it starts a token request.
 * submitWarning copies the four inputs into string fields, checks them against lastPrice and
 * changePercent, and starts a background save task; saveWarning and updateWarning later read those
 * same fields. Replies reach uiHandler as messages whose what code (0, 2 or 3) picks how the
 * result is shown, and on success the window closes and the dimming is undone.
 */
package com.wellebex.quote.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixneria.uicalulatelibrary.UIUtils;
import com.wellebex.business.hswidget.softkeyboard.MyStockSoftkeyboard;
import com.wellebex.business.utils.JPushUtils;
import com.wellebex.business.utils.textwatcher.TextViewWatcher;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.AlertTools;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.model.YuJingEntiryCopy;
import com.wellebex.winner.skin_module.SkinManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 期货预警弹窗
 */

public class FutureWarningWindow extends PopupWindow {
    /**
     * The IME slide animation is used unless the Android release string starts with "1.", in which
     * case the dialog animation is used instead; the choice is made in the animationStyle field
     * below.
     */
    private static final int inputMethodAnimStyle = android.R.style.Animation_InputMethod;
    public static final int dialogAnimStyle = android.R.style.Animation_Dialog;
    /**
     * Static, so one value is shared by every window instance; submitWarning only starts the save
     * task while it is true.
     */
    private static boolean submitEnabled = true;
    private View rootView;
    private TextView titleText;
    private TextView stockNameText;
    private ImageView titleImage;
    /**
     * Package-private rather than private, so the listener, watcher and callback helper classes
     * that are given this window can reach them.
     */
    TextView upPriceEdit;
    TextView lowPriceEdit;
    TextView upRangeEdit;
    TextView lowRangeEdit;
    ImageView upPriceClearIcon;
    ImageView lowPriceClearIcon;
    ImageView upRangeClearIcon;
    ImageView lowRangeClearIcon;
    RelativeLayout upPriceLayout;
    RelativeLayout lowPriceLayout;
    RelativeLayout upRangeLayout;
    RelativeLayout lowRangeLayout;
    MyStockSoftkeyboard softKeyboard;
    private Button cancelButton;
    private Button confirmButton;
    Activity activity;
    String pushRegId;
    String stockTypeName;
    String stockCode;
    String displayName;
    String warningListJson;
    String updateResultJson;
    String accessToken;
    String warningStatus;
    int tokenRetries; //令牌应答无法解析后的重试次数
    private int codeType;
    private YuJingEntiryCopy warningData;
    YuJingEntiryCopy.DataBean warningBean;
    private static String priceLabel1 = "排队价";
    private static String priceLabel2 = "对手价";
    private static String priceLabel3 = "市价";
    private static String priceLabel4 = "最新价";
    private static String priceLabel5 = "超价";
    private String[] priceLabels = {priceLabel1, priceLabel2, priceLabel3, priceLabel4, priceLabel5};
    /**
     * Worked case: a release string of "1.6" selects Animation_Dialog, while "9" or "12" selects
     * Animation_InputMethod.
     */
    private int animationStyle = Build.VERSION.RELEASE.startsWith("1.")? dialogAnimStyle:inputMethodAnimStyle;
    private String saveUrl = "";
    private String tokenUrl = "";
    private String alertChannel = "";
    private String updateUrl = "";
    private String deleteUrl = "";
    private String baseUrl = "";
    /**
     * Each use flag is "1" when its input box held text at the last submit and "0" otherwise; it
     * is sent next to its value as useUpPrice, useDownPrice, useUpRange and useDownRange.
     */
    private String upPriceEnabled = "0";
    private String lowPriceEnabled = "0";
    private String upRangeEnabled = "0";
    private String lowRangeEnabled = "0";
    /**
     * The limit values are kept as the raw input text and are sent as strings; a cleared box
     * stores "0" so that Float.parseFloat in submitWarning still succeeds.
     */
    private String upPrice = "0";
    private String lowPrice = "0";
    private String upRange = "0";
    private String lowRange = "0";
    Stock stock;
    int editMode;
    private boolean inputValid = true;
    /**
     * Stays 0 when Tool.getCodeMessage finds nothing for the stock code.
     */
    float basePrice = 0f;
    private String warningId = "";
    /**
     * lastPrice and changePercent are the baselines that submitWarning checks the limits against;
     * the constructor, realtimeHandler and updatePrice all write them.
     */
    double lastPrice = 0;
    float changePercent = 0;
    //设置长点击事件
    View.OnLongClickListener longClickListener = new FutureWarningWindowLongClickListener(this);
    /**
     * One click listener serves the four input boxes, their clear icons, and both buttons.
     */
    View.OnClickListener clickListener = new FutureWarningWindowClickListener(this);

    /**
     * 处理预警请求的返回结果
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Case 0 only logs the by-code query reply, case 2 handles the save or update reply
            // taken from msg.obj, and case 3 handles the delete reply taken from the Bundle key
            // "ssss".
            switch (msg.what) {
                case 0:
                    String result = (String) msg.obj;
                    HsLog.print(result);
                    break;
                case 2:
                    String jsonUpdate = (String) msg.obj;
                    if (jsonUpdate != null) {
                        try {
                            JSONObject json = new JSONObject(jsonUpdate);
                            json.optString("success");
                            if ("true".equals(json.optString("success"))) {
                                // The window closes only on success and only when the activity is
                                // present; on failure the server's msg text is shown and the
                                // window stays open so the user can retry.
                                if (activity != null) {
                                    // editMode 0 means a new alert; any other value is reported as
                                    // a modification.
                                    if (editMode == 0) {
                                        AlertTools.showMessageDialog(activity, "新增预警成功");
                                    } else {
                                        AlertTools.showMessageDialog(activity, "修改预警成功");
                                    }
                                    closeWindow();
                                }
                            } else {
                                AlertTools.showMessageDialog(activity, json.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                case 3:
                    try {
                        // The delete callback stores its reply in the message Bundle instead of
                        // obj, so it is read here under the same key it was written with.
                        JSONObject json = new JSONObject(msg.getData().getString("ssss", ""));
                        if ("true".equals(json.optString("success"))) {
                            AlertTools.showMessageDialog(activity, "删除预警成功！");
                            closeWindow();
                        } else {
                            AlertTools.showMessageDialog(activity, json.optString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
    /**
     * Takes realtime quote messages (what 3001) and applies them only when the quote's stock name
     * matches this window's stock, so a reply for another contract is ignored.
     */
    private Handler realtimeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 3001) {
                DataCenterMessage dServerMsg = (DataCenterMessage) msg.obj;
                Realtime rt = dServerMsg.getData(new Realtime());
                Stock rtStock = rt.getStock();
                if (stock.getStockName().equals(rtStock.getStockName())) {
                    stock.setPrevClosePrice(rt.getPrevClosePrice());
                    stock.setPrevSettlementPrice(rt.getPrevSettlementPrice());
                    // The new last price is written into the Stock first, then copied into
                    // lastPrice, so later limit checks compare against the fresh quote.
                    stock.setNewPrice(rt.getLastPrice());
                    lastPrice = stock.getNewPrice();
                    //涨跌幅
                    if (!Tool.isEmpty(stock.getAnyPersent()) && !"--".equals(stock.getAnyPersent())) {
                        // Worked case: a percent text of "1.25" gives changePercent 1.25f, while
                        // empty or "--" resets it to 0; the text is then set to null on the Stock
                        // after being read.
                        changePercent = Float.parseFloat(stock.getAnyPersent());
                    } else {
                        changePercent = 0f;
                    }
                    stock.setAnyPersent(null);
                }
            }
        }
    };

    /***************************** Constructors ***********************************************************************/
    public FutureWarningWindow(Activity activity, Stock stock, int editMode) {
        // The order matters here: stock and activity must be assigned before initData reads them,
        // initViews must fill the view fields before bindListeners uses them, and softKeyboard is
        // created last, so closeWindow must not run before the constructor finishes.
        super();
        this.stock = stock;
        this.activity = activity;
        this.editMode = editMode;
        initData();
        initViews();
        this.setAnimationStyle(animationStyle);
        this.setContentView(rootView);
        WindowManager.LayoutParams lp = this.activity.getWindow().getAttributes();
        // Dims the host activity to 40% alpha while the popup is up; closeWindow puts it back to
        // 1.
        lp.alpha = 0.4f;
        this.activity.getWindow().setAttributes(lp);
        loadCodeMessage();
        bindListeners();
        //修改模式下请求实时行情
        if (editMode == 1) {
            // The quote reply comes back through realtimeHandler and overwrites lastPrice and
            // changePercent seeded just below.
            H5DataCenter.getInstance().requestRealtime(this.stock, realtimeHandler, null);
        }
        lastPrice = this.stock.getNewPrice();
        //涨跌幅
        if (!Tool.isEmpty(this.stock.getAnyPersent()) && !"--".equals(this.stock.getAnyPersent())) {
            changePercent = Float.parseFloat(this.stock.getAnyPersent());
        } else {
            changePercent = 0f;
        }
        if (editMode == 0) {
            // Add mode starts the token request at once with mode 0; the token callback receives
            // that mode.
            queryWarnings(0);
        }
        softKeyboard = new MyStockSoftkeyboard(this.activity, 1);
    }

    /**
     * Builds the endpoint URLs by plain string concatenation onto warning_base_url with no
     * separator added, so the configured base must already end with one.
     */
    private void initData() {
        this.tokenUrl = HsConfiguration.getInstance().getParamConfig().getValue("warning_token_url");
        this.baseUrl = HsConfiguration.getInstance().getParamConfig().getValue("warning_base_url");
        this.saveUrl = baseUrl + "saveRemindInfo";
        this.alertChannel = Tool.getAlertChannel();
        this.updateUrl = baseUrl + "updateRemindInfo";
        this.deleteUrl = baseUrl + "deleteRemindInfo";
        // The push registration ID saved as "regId" is preferred; only an empty value falls back
        // to asking JPushUtils with the current activity.
        pushRegId = activity.getSharedPreferences(JPushUtils.getInstance().getPreferenceName(), Context.MODE_PRIVATE).getString("regId", "");
        if (Tool.isEmpty(pushRegId)) {
            pushRegId = JPushUtils.getRegistrationId(HsActivityManager.getInstance().getCurrentActivity());
        }
        //获取当前产品codetype
        codeType = stock.getCodeInfo().getCodeType();
        // The numeric code type is kept only long enough for the debug log, then replaced by the
        // market type from Tool.getMarketType, which is what requests send as marketType.
        stockTypeName = String.valueOf(codeType);
        HsLog.debug("codeType", stockTypeName);
        stockTypeName = Tool.getMarketType(stock);
        stockCode = stock.getCode();
        //展示在弹窗上的名称
        displayName = stock.getStockName();
        //部分品种以代码作为展示名称
        if (Tool.isCodeDisplayed(stock.getCodeType())) {
            displayName = stock.getCode().toUpperCase();
        }
    }

    /**
     * Looks up the contract's CodeMessage price and rounds it by passing it through
     * Tool.formatNumber and parsing it back to a float; when there is no entry, basePrice keeps
     * its previous value.
     */
    private void loadCodeMessage() {
        CodeMessage item = Tool.getCodeMessage(stock.getCode());
        if (item == null) {
            return;
        } else {
            basePrice = (float) item.getPrice();
        }
        basePrice = Float.parseFloat(Tool.formatNumber(basePrice + ""));
    }

    /**
     * Must run after initViews, because every view field it touches is assigned there.
     */
    private void bindListeners() {
        upPriceEdit.setTag("num");
        lowPriceEdit.setTag("num");
        upRangeEdit.setTag("num");
        lowRangeEdit.setTag("num");
        //设置监听事件
        upPriceClearIcon.setOnClickListener(clickListener);
        lowPriceClearIcon.setOnClickListener(clickListener);
        lowRangeClearIcon.setOnClickListener(clickListener);
        upRangeClearIcon.setOnClickListener(clickListener);
        upPriceEdit.setOnClickListener(clickListener);
        lowPriceEdit.setOnClickListener(clickListener);
        upRangeEdit.setOnClickListener(clickListener);
        lowRangeEdit.setOnClickListener(clickListener);
        upPriceEdit.setOnLongClickListener(longClickListener);
        lowPriceEdit.setOnLongClickListener(longClickListener);
        upRangeEdit.setOnLongClickListener(longClickListener);
        lowRangeEdit.setOnLongClickListener(longClickListener);
        //取消
        cancelButton.setOnClickListener(clickListener);
        //确认点击事件
        confirmButton.setOnClickListener(clickListener);
        //监听文本变化
        upPriceEdit.addTextChangedListener(new TextViewWatcher(10, -1) {
            // onTextChanged only defers to TextViewWatcher; the input cleanup happens in
            // afterTextChanged.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Worked case: "--" is replaced with "0", and "-12.5" becomes "12.5" with a toast.
                // Each setText calls this watcher again with the cleaned text, which then passes
                // without change.
                String ss = s.toString();
                s.toString().length();
                if (!Tool.isEmpty(ss)) {
                    if ("--".equals(ss)) {
                        upPriceEdit.setText("0");
                    } else if (ss.startsWith("-")) {
                        upPriceEdit.setText(ss.substring(1));
                        Tool.showToast("价格不能为负");
                    }
                }
                // The clear icon is hidden only while the box is empty.
                if (s.toString().length() == 0) {
                    upPriceClearIcon.setVisibility(View.GONE);
                } else {
                    upPriceClearIcon.setVisibility(View.VISIBLE);
                }
            }
        });
        // Same cleanup and clear-icon handling as the upper price box, applied to the lower price
        // box.
        lowPriceEdit.addTextChangedListener(new TextViewWatcher(10, -1) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String ss = s.toString();
                s.toString().length();
                if (!Tool.isEmpty(ss)) {
                    if ("--".equals(ss)) {
                        lowPriceEdit.setText("0");
                    } else if (ss.startsWith("-")) {
                        lowPriceEdit.setText(ss.substring(1));
                        Tool.showToast("价格不能为负");
                    }
                }
                if (s.toString().length() == 0) {
                    lowPriceClearIcon.setVisibility(View.GONE);
                } else {
                    lowPriceClearIcon.setVisibility(View.VISIBLE);
                }
            }
        });
        // The two range boxes get their own watcher classes, which receive this window and the
        // same constructor arguments as the price watchers.
        upRangeEdit.addTextChangedListener(new FutureWarningWindowUpRangeWatcher(this, 10, -1));
        lowRangeEdit.addTextChangedListener(new FutureWarningWindowLowRangeWatcher(this, 10, -1));
    }

    /**
     * Inflates the alert layout and applies the current skin and UIUtils layout scaling before
     * looking up the views, then sets the title and contract label for the mode.
     */
    @SuppressLint("WrongViewCast")
    private void initViews() {
        PreferenceManager.getDefaultSharedPreferences(HsActivityManager.getInstance().getCurrentActivity());
        rootView = LayoutInflater.from(activity).inflate(R.layout.warning_dialog_day, null);
        SkinManager.getInstance().applySkin(rootView);
        UIUtils.init((Context) HsActivityManager.getInstance().getCurrentActivity());
        UIUtils.getInstance().applyLayout(rootView);
        // The popup fills the screen in both directions.
        this.setWindowLayoutMode(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        titleText = (TextView) rootView.findViewById(R.id.top_text);
        titleImage = (ImageView) rootView.findViewById(R.id.top_image);
        stockNameText = (TextView) rootView.findViewById(R.id.warning_stock_name);
        //修改预警时的反显数据
        upPriceEdit = (TextView) rootView.findViewById(R.id.edit_priceupest);
        lowPriceEdit = (TextView) rootView.findViewById(R.id.edit_price_lowest);
        upRangeEdit = (TextView) rootView.findViewById(R.id.edit_upest);
        lowRangeEdit = (TextView) rootView.findViewById(R.id.edit_lowest);
        upPriceClearIcon = ((ImageView) rootView.findViewById(R.id.image_settting));
        lowPriceClearIcon = ((ImageView) rootView.findViewById(R.id.image_settting2));
        upRangeClearIcon = ((ImageView) rootView.findViewById(R.id.image_settting3));
        lowRangeClearIcon = ((ImageView) rootView.findViewById(R.id.image_settting4));
        upPriceLayout = ((RelativeLayout) rootView.findViewById(R.id.price_upest));
        lowPriceLayout = ((RelativeLayout) rootView.findViewById(R.id.price_lowest));
        upRangeLayout = ((RelativeLayout) rootView.findViewById(R.id.upest));
        lowRangeLayout = ((RelativeLayout) rootView.findViewById(R.id.lowest));
        cancelButton = ((Button) rootView.findViewById(R.id.warning_cancle));
        confirmButton = (Button) rootView.findViewById(R.id.warning_true);
        // editMode 1 shows the modify title and icon; any other value shows the add title and
        // icon.
        if (editMode == 1) {
            titleText.setText("修改云端价格预警-");
            titleImage.setImageResource(ColorUtils.getEditWarningIcon());
        } else {
            titleText.setText("设置云端价格预警-");
            titleImage.setImageResource(ColorUtils.getAddWarningIcon());
        }
        // Tool.isCodeDisplayedStockType decides whether the contract code or the stock name is
        // shown.
        if (Tool.isCodeDisplayedStockType(stock.getStockTypeCode())) {
            stockNameText.setText(stock.getCode());
        } else {
            stockNameText.setText(stock.getStockName());
        }
    }

    /**
     * Acts as a toggle: it shows the popup at the top centre, 30 pixels down, when hidden, and
     * otherwise closes it through closeWindow so the dimming is also undone.
     */
    public void toggleVisibility() {
        if (!this.isShowing()) {
            this.showAtLocation(this.rootView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 30);
            this.setFocusable(true);
        } else {
            this.closeWindow();
        }
    }

    /**
     * Besides dismissing, this undoes the 0.4 alpha set in the constructor and hides the custom
     * soft keyboard if it is still showing.
     */
    public void closeWindow() {
        this.dismiss();
        WindowManager.LayoutParams lp = this.activity.getWindow().getAttributes();
        lp.alpha = 1f;
        this.activity.getWindow().setAttributes(lp);
        if (softKeyboard.isShowing()) {
            softKeyboard.dismiss();
        }
    }

    /**
     * Sent as yjId by updateWarning; if this is never called, an empty string is sent.
     */
    public void setWarningId(String id) {
        this.warningId = id;
    }

    /**
     * Unlike the constructor, an empty or "--" percent leaves the previous changePercent in place
     * instead of resetting it to 0.
     */
    public void updatePrice(double lastPrice, String changePercent) {
        this.lastPrice = lastPrice;
        if (!"--".equals(changePercent) && !Tool.isEmpty(changePercent)) {
            this.changePercent = Float.parseFloat(changePercent);
        }
        stock.setNewPrice(lastPrice);
    }

    /**
     * Reads the four boxes into the shared value and flag fields, rejects empty or invalid input,
     * and only then starts the save task. saveWarning and updateWarning send whatever these fields
     * hold at that moment.
     */
    public void submitWarning() {
        if (!"".equals(upPriceEdit.getText().toString())) {
            upPrice = upPriceEdit.getText().toString();
            upPriceEnabled = "1";
        } else {
            upPrice = "0";
            upPriceEnabled = "0";
        }
        if (!"".equals(lowPriceEdit.getText().toString())) {
            lowPrice = lowPriceEdit.getText().toString();
            lowPriceEnabled = "1";
        } else {
            lowPrice = "0";
            lowPriceEnabled = "0";
        }
        if (!"".equals(upRangeEdit.getText().toString())) {
            upRange = upRangeEdit.getText().toString();
            upRangeEnabled = "1";
        } else {
            upRange = "0";
            upRangeEnabled = "0";
        }
        if (!"".equals(lowRangeEdit.getText().toString())) {
            lowRange = lowRangeEdit.getText().toString();
            lowRangeEnabled = "1";
        } else {
            lowRange = "0";
            lowRangeEnabled = "0";
        }
        // With every box empty, edit mode sends a token request with mode 2 instead of saving,
        // while add mode asks for at least one condition.
        if ("".equals(upPriceEdit.getText().toString()) && "".equals(lowPriceEdit.getText().toString()) && "".equals(upRangeEdit.getText().toString()) && "".equals(lowRangeEdit.getText().toString())) {
            if (editMode == 1) {
                queryWarnings(2);
            } else {
                inputValid = false;
                AlertTools.showMessageDialog(activity, "至少使用一个预警条件");
            }
            inputValid = true;
            return;
        }
        //非法数据判断
        if (("".equals(upPriceEdit.getText().toString()) ? false : upPriceEdit.getText().toString().endsWith(".")) || ("".equals(lowPriceEdit.getText().toString()) ? false : lowPriceEdit.getText().toString().endsWith("."))
                || ("".equals(upRangeEdit.getText().toString()) ? false : upRangeEdit.getText().toString().endsWith(".")) || ("".equals(lowRangeEdit.getText().toString()) ? false : lowRangeEdit.getText().toString().endsWith("."))) {
            // Any non-empty box that ends in "." (for example "12.") clears all four boxes, not
            // just the bad one, and then shows the illegal character alert.
            upRangeEdit.setText("");
            lowRangeEdit.setText("");
            lowPriceEdit.setText("");
            upPriceEdit.setText("");
            showIllegalCharAlert();
            return;
        }
        // Float.parseFloat is evaluated before the flag test, which works because disabled fields
        // hold "0". Worked case: with lastPrice 3500, an upper price of "3500" is rejected because
        // the limit is already reached.
        if (Float.parseFloat(upPrice) <= lastPrice && "1".equals(upPriceEnabled)) {
            AlertTools.showMessageDialog(activity, "当前价格已到达设置的价格上限！");
            return;
        }
        // The lower price must be strictly below lastPrice; with lastPrice 3500, "3600" is
        // rejected.
        if (Float.parseFloat(lowPrice) >= lastPrice && "1".equals(lowPriceEnabled)) {
            AlertTools.showMessageDialog(activity, "当前价格已到达设置的价格下限！");
            return;
        }
        // The range limits compare with changePercent in percent units; with changePercent 1.2, an
        // upper range of "1.0" is rejected.
        if (Float.parseFloat(upRange) <= changePercent && "1".equals(upRangeEnabled)) {
            AlertTools.showMessageDialog(activity, "当前涨幅已到达设置的涨幅上限！");
            return;
        }
        // With changePercent 1.2, a lower range of "1.5" is rejected because it is at or above the
        // current change.
        if (Float.parseFloat(lowRange) >= changePercent && "1".equals(lowRangeEnabled)) {
            AlertTools.showMessageDialog(activity, "当前涨幅已到达设置的涨幅下限！");
            return;
        }
        // The save task runs on a new thread, so the network work stays off the UI thread.
        if (submitEnabled && inputValid) {
            new Thread(new FutureWarningWindowSaveQueryTask(this)).start();
        }
        inputValid = true;
    }

    public void showIllegalCharAlert() {
        AlertTools.showMessageDialog(activity, "不能有非法字符！");
    }

    public String queryWarnings(final int mode) {
        // Signs the request by digesting "userId=…&alertChannel=…&timestamp=…&mackey=…" in that
        // fixed order with Tool.digest. The mackey itself is only part of the digest input and is
        // not sent.
        String timestamp = String.valueOf(System.currentTimeMillis());
        String mackey = HsConfiguration.getInstance().getParamConfig().getValue("warning_mackey");
        String signSource = "userId=" + pushRegId + "&alertChannel=" + alertChannel + "&timestamp=" + timestamp + "&mackey=" + mackey;
        String macCode = Tool.digest(signSource);
        // TreeMap keeps the parameters sorted by key (alertChannel, macCode, timestamp, userId)
        // when OkHttpUtils walks them.
        Map<String, String> params = new TreeMap<>();
        params.put("userId", pushRegId);
        params.put("alertChannel", alertChannel);
        params.put("timestamp", timestamp);
        params.put("macCode", macCode);
        // mode is passed on to the token callback, which receives it with the token reply; the
        // constructor passes 0 and an empty edit-mode submit passes 2.
        OkHttpUtils.request(tokenUrl, params, new FutureWarningWindowTokenCallback(this, mode));
        // The result arrives only through the callback, so the return value is always null.
        return null;
    }

    /**
     * Sends a new alert with the limit values and use flags that submitWarning last stored; the
     * reply goes to FutureWarningWindowUpdateCallback.
     */
    public void saveWarning(String stockName, String stockCode, String userId, String stockTypeCode, String token) {
        Map<String, String> params = new HashMap<String, String>(20);
        params.put("userId", userId);
        params.put("contractCode", stockCode);
        params.put("contractName", stockName);
        params.put("yjStatus", "1");
        params.put("strategyId", "1");
        params.put("marketType", stockTypeCode);
        params.put("upPrice", upPrice);
        params.put("useUpPrice", upPriceEnabled);
        params.put("downPrice", lowPrice);
        params.put("useDownPrice", lowPriceEnabled);
        params.put("upRange", upRange);
        params.put("useUpRange", upRangeEnabled);
        params.put("downRange", lowRange);
        params.put("useDownRange", lowRangeEnabled);
        params.put("alertChannel", alertChannel);
        params.put("accessToken", token);
        params.put("specialWkqh", "new");
        // Builds a query-string form of the parameters only for the debug log; HashMap order is
        // unspecified, so the key order in the log can vary.
        Iterator<String> it = params.keySet().iterator();
        StringBuilder debugUrl = new StringBuilder();
        String key;
        while (it.hasNext()) {
            key = it.next();
            // 日志中不输出令牌
            String value = "accessToken".equals(key) ? "***" : params.get(key);
            // The first pair is written without a leading "&", and every later pair is written
            // with one.
            if ("".equals(debugUrl.toString())) {
                debugUrl.append(key + "=" + value);
            } else {
                debugUrl.append("&" + key + "=" + value);
            }
        }
        HsLog.debug("sysp", saveUrl + "?" + debugUrl.toString());
        OkHttpUtils.request(saveUrl, params, new FutureWarningWindowUpdateCallback(this));
    }

    /**
     * Uses the accessToken field rather than a parameter, so that field must already hold a token
     * when this is called; the result arrives through uiHandler case 3, and null is always
     * returned.
     */
    public String deleteWarning(YuJingEntiryCopy.DataBean data) {
        Map<String, String> params = new HashMap<String, String>(5);
        params.put("userId", pushRegId);
        // The alert ID sent as yjId comes from the entry's sort index.
        params.put("yjId", data.getSortIndex() + "");
        params.put("alertChannel", alertChannel);
        params.put("accessToken", accessToken);
        OkHttpUtils.request(deleteUrl, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On network failure only a toast is shown and uiHandler gets no message.
                Tool.showToast("网络异常,请检查网络!");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The reply is placed in a Bundle, not msg.obj; handler case 3 reads it from
                // there.
                warningListJson = response.body().string();
                Message msg = Message.obtain();
                //把返回数据存入Message中
                Bundle bundle = new Bundle();
                bundle.putString("ssss", warningListJson);
                HsLog.info("test", "预警列表！！" + warningListJson);
                msg.what = 3;
                msg.setData(bundle);
                //uiHandler向主线程发送消息
                uiHandler.sendMessage(msg);
            }
        });
        return null;
    }

    public void queryWarningsByCode(String stockName, String stockCode, String userId, String stockTypeCode, String token) {
        // Queries the alerts already stored for this contract; the reply reaches uiHandler as what
        // 0, which only logs it.
        final String path_url = baseUrl + "queryRecordsByCode";
        Map<String, String> params = new HashMap<String, String>(10);
        HsLog.debug("sysp", "path_url=" + path_url);
        params.put("userId", userId);
        params.put("contractCode", stockCode);
        params.put("contractName", stockName);
        params.put("yjStatus", "1");
        params.put("marketType", stockTypeCode);
        params.put("alertChannel", alertChannel);
        params.put("accessToken", token);
        OkHttpUtils.request(path_url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HsLog.print("请求失败！");
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String resultText = response.body().string();
                HsLog.info("RESULT=====", resultText);
                Message msg = new Message();
                msg.what = 0;
                msg.obj = resultText;
                uiHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Same parameters as saveWarning plus yjId from warningId, sent to the update endpoint; the
     * reply reaches uiHandler as what 2, the same case that handles a save.
     */
    public void updateWarning(String stockName, String stockCode, String userId, String stockTypeCode, String token) {
        Map<String, String> params = new HashMap<String, String>(20);
        params.put("userId", userId);
        params.put("contractCode", stockCode);
        params.put("contractName", stockName);
        params.put("yjId", warningId + "");
        params.put("yjStatus", "1");
        params.put("strategyId", "1");
        params.put("marketType", stockTypeCode);
        params.put("upPrice", upPrice);
        params.put("useUpPrice", upPriceEnabled);
        params.put("downPrice", lowPrice);
        params.put("useDownPrice", lowPriceEnabled);
        params.put("upRange", upRange);
        params.put("useUpRange", upRangeEnabled);
        params.put("downRange", lowRange);
        params.put("useDownRange", lowRangeEnabled);
        params.put("alertChannel", alertChannel);
        params.put("accessToken", token);
        params.put("specialWkqh", "new");
        HsLog.debug("sysp", "path_url=" + updateUrl);
        // A network failure only shows a toast, so the window stays open.
        OkHttpUtils.request(updateUrl, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Tool.showToast("网络异常,请检查网络!");
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                updateResultJson = response.body().string();
                Message m = new Message();
                m.obj = updateResultJson;
                m.what = 2;
                uiHandler.sendMessage(m);
            }
        });
    }

    /**
     * Keeps the entry in warningBean and fills each box only when its matching flag field is "1",
     * according to the field mapping below.
     */
    public void fillWarningData(YuJingEntiryCopy.DataBean data) {
        warningBean = data;
        // time 是 最高价
        // date 是 最高价数值
        // content 是 最低价数值
        // level 是 最低价
        // icon 是 涨幅上限
        // color 是 涨幅上限数值
        // summary 是 涨幅下限
        // message 是 涨幅下限数值
        int decimalPlaces = Tool.getDecimalPlaces(data.getCode());
        if ("1".equals(data.getTime())) {
            upPriceEdit.setText(Tool.formatDecimal(decimalPlaces, data.getDate()));
            upPriceClearIcon.setVisibility(View.VISIBLE);
        }
        if ("1".equals(data.getLevel())) {
            lowPriceEdit.setText(Tool.formatDecimal(decimalPlaces, data.getContent()));
            lowPriceClearIcon.setVisibility(View.VISIBLE);
        }
        // Range boxes also show their clear icons at once, without waiting for their text
        // watchers.
        if ("1".equals(data.getIcon())) {
            upRangeEdit.setText(data.getColor());
            upRangeClearIcon.setVisibility(View.VISIBLE);
        }
        if ("1".equals(data.getSummary())) {
            lowRangeEdit.setText(data.getMessage());
            lowRangeClearIcon.setVisibility(View.VISIBLE);
        }
    }
}
