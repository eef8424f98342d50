/*
 * Drives a custom keyboard shown in a PopupWindow at the bottom of the host activity. The popup is
 * built lazily on the first show. Type 2 builds a full-screen search page with its own field,
 * result list and history. Any other type builds three stacked pages (numbers with price keys,
 * letters, futures varieties), and updatePages picks one from keyboardMode. Touched host EditTexts
 * become the input target, and key listeners in this package call back into insertText, pressKey,
 * openStock and the other package methods. The static flags are shared by every instance.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.business.R;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.utils.Tool;
import com.wellebex.widget.toast.HsToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


/**
 * 自定义软键盘：数字/价格键盘、字母与期货代码键盘、股票搜索键盘。
 * <p>
 * keyboardType 是构造时给定的键盘种类（1 价格设置，2 搜索，3 交易代码，4 价格/数量），
 * keyboardMode 是当前显示的页（0 字母，1 数字，2 搜索，3 代码，4 价格）。
 * 按键放在 keyButtons 里：0-9 数字，10 小数点，11 删除，12 确定，13 空格，14 负号，
 * 15-19 价格策略，20 加，21 减，22 清空，23 隐藏，25-50 字母 a-z，52 大小写。
 */
public class MySoftKeyBoard {
    /** 无效代码 */
    public static final int MSG_INVALID_STOCK = 0x3e9;
    /** 合约过期 */
    public static final int MSG_CONTRACT_EXPIRED = 0x3ea;

    /** 处理键盘单击事件的标志 */
    public static boolean keyboardFlag = false;
    /** 选股结果用于交易 */
    public static boolean forTrade = false;
    /** 交易下单键盘 */
    public static boolean isTradeKeyBoard = false;
    /** 期货模式：代码键盘先显示期货品种页 */
    public static boolean futureMode = false;
    /** 交易页正在显示 */
    public static boolean isTradeShowing = false;
    /** 搜索键盘以代码输入方式打开 */
    public static boolean stockInputMode = false;

    /**
     * Default labels of price strategy keys 15-19; each instance works on its own copy in
     * strategyLabels.
     */
    private static final String[] DEFAULT_STRATEGIES = {"排队价", "对手价", "市价", "最新价", "超价"};
    private static final String[] FUTURE_GROUP_NAMES = {"大商所", "郑商所", "上期所", "中金所", "能源"};
    /**
     * Indexed like FUTURE_GROUP_NAMES and the rowIds table in buildFuturePage, and each group must
     * have exactly two rows. Row lengths differ (8 and 8 for the first three groups, 4 and 4, then
     * 4 and 1), and row() gives every key equal weight, so keys in shorter rows are wider.
     */
    private static final String[][][] FUTURE_GROUPS = {
            {{"a", "b", "c", "cs", "i", "j", "jd", "jm"}, {"l", "m", "p", "pp", "v", "y", "eg", "rr"}},
            {{"AP", "CF", "CJ", "FG", "MA", "OI", "RM", "SA"}, {"SF", "SM", "SR", "TA", "UR", "ZC", "PF", "PK"}},
            {{"ag", "al", "au", "bu", "cu", "fu", "hc", "ni"}, {"pb", "rb", "ru", "sn", "sp", "ss", "wr", "zn"}},
            {{"IF", "IC", "IH", "IM"}, {"T", "TF", "TS", "TL"}},
            {{"sc", "lu", "nr", "bc"}, {"ec"}}};

    // ---- 宿主 ----
    public Activity activity;
    /**
     * The same object as activity, kept as a Context for system services and toasts.
     */
    public Context context;
    /**
     * The constructor and setKeyboardType set keyboardType and keyboardMode to the same value;
     * only setKeyboardMode makes them differ.
     */
    public int keyboardType = 0;
    public int keyboardMode = 0;
    /**
     * 0 for the search type, otherwise 215dp in pixels, which is the same height buildPopup gives
     * the page frame.
     */
    public int keyboardHeight = 0;
    /** 由设置页（如预警设置）打开 */
    public boolean fromSetting = false;

    // ---- 视图 ----
    View rootView;
    PopupWindow popupWindow;
    /**
     * Slots are indexed by the key numbers in the class comment, plus 24 for the number page's ABC
     * key. Keys made with index -1 are not stored. buildPopup replaces the array, so buttons from
     * an earlier popup are no longer reachable.
     */
    Button[] keyButtons = new Button[60];
    /**
     * Page keys: "0" numbers, "1" letters, "2" futures. The keys do not equal keyboardMode values;
     * updatePages maps between them.
     */
    LinkedHashMap<String, View> keyboardViews = new LinkedHashMap<String, View>();
    List<String> keyboardOrder = new ArrayList<String>();
    View customView;
    View anchorView;
    TextView titleView;
    View strategyColumn;
    View stepColumn;

    // ---- 输入框 ----
    List<EditText> registeredEdits = new ArrayList<EditText>();
    EditText activeEditText;
    EditText lastEditText;
    boolean editTextSet = false;
    View defaultInput;
    /**
     * Set by loadStockList to the search field; insertText writes here instead of the focused
     * field while stockMode is true.
     */
    EditText editText;
    EditText selectTarget;
    boolean selectMode = false;
    boolean stockMode = false;
    int editInputType = 0;
    /**
     * Kind of the current target field, derived from its tag by typeOf. updatePages reads it to
     * show the strategy column, insertText to refuse a decimal point, and onConfirmKey to detect
     * the stop-loss price field.
     */
    int valueType = 0;
    boolean softInputShown = false;
    boolean useSystemKeyboard = false;
    boolean searchInputMode = false;
    View pressedView;

    // ---- 价格 ----
    String[] presetPrices = {"", ""};
    /**
     * Starts at 1 and is replaced only by positive values from setTitle, setKeyValue or
     * setPriceData.
     */
    double priceStep = 1;
    int decimalDigits = 2;
    /**
     * -1 means no strategy key is selected; reset() returns to this state.
     */
    int priceStrategy = -1;
    boolean usePresetPrice = false;
    String priceType;
    Map<String, Float> keyValues = new HashMap<String, Float>();

    // ---- 期货品种 ----
    Map<String, List<String>> futureNameMap = new LinkedHashMap<String, List<String>>();
    int futureGroup = 0;

    // ---- 搜索 ----
    EditText searchEditText;
    View clearButton;
    View hintLayout;
    View defaultLayout;
    View resultLayout;
    ListView resultListView;
    ListView stockListView;
    View stockHeader;
    View emptyView;
    TextView hintTextView;
    /**
     * Index 0 is the idle hint, 1 the searching hint and 2 the no-result text used by the empty
     * view.
     */
    String[] hintTexts = {"输入股票代码/名称/首字母", "正在搜索……", "未找到相关合约"};
    View clearHistoryFooter;
    View historyFooterView;
    MySimpleAdapter resultAdapter;
    MySimpleAdapter searchAdapter;
    MySimpleAdapter historyAdapter;
    ArrayList resultList = new ArrayList();
    MyData[] resultData;
    MyData[] searchResults;
    MyData[] stockEntries;
    StockInfoNew[] stockInfos;
    StockInfoNew[] historyStockInfos;
    ArrayList<Stock> searchStocks = new ArrayList<Stock>();
    ArrayList<Stock> historyStocks = new ArrayList<Stock>();
    ArrayList<Stock> quoteStocks = new ArrayList<Stock>();
    List<String> historyKeys = new ArrayList<String>();
    List<StockInfoNew> historyInfos = new ArrayList<StockInfoNew>();
    List<MyData> historyData = new ArrayList<MyData>();
    /**
     * The same list object as historyData, so clearing or filling one is seen through the other.
     */
    List<MyData> historyList = historyData;
    boolean historyRequested = false;
    boolean isShowingHistory = false;
    boolean hasQuickEntries = false;
    boolean searchEnabled = true;
    String lastSearchText = "";
    String openId = "";

    // ---- 监听 ----
    VisibilityListener visibilityListener;
    KeyboardCallback keyboardCallback;
    InputTouchListener keyboardListener;
    ValueProvider valueProvider;
    Object providedValue;
    KeyBoardStatus keyBoardStatus;
    KeyBoardDissMissListener dismissListener;
    OnSoftKeyBoardOnKey onKeyListener;
    TradeKeyBoardListener tradeListener;
    FastKeyBoardListener fastListener;

    // ---- 线程 ----
    SearchResultHandler searchHandler;
    Handler handler;
    ListUpdateHandler listUpdateHandler;
    Handler quoteHandler;
    Handler historyHandler;
    Handler messageHandler;

    public MySoftKeyBoard(Activity activity, int type) {
        this.activity = activity;
        this.context = activity;
        this.keyboardType = type;
        this.keyboardMode = type;
        this.searchHandler = new SearchResultHandler(this);
        // A no-argument Handler binds to the looper of the constructing thread, so the keyboard
        // has to be created on a looper thread such as the UI thread. Only MSG_INVALID_STOCK is
        // handled here (a toast); every other message, MSG_CONTRACT_EXPIRED included, goes to
        // searchHandler.
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_INVALID_STOCK) {
                    HsToast.makeText(context, "无效代码", Toast.LENGTH_SHORT).show();
                } else {
                    searchHandler.handleMessage(msg);
                }
            }
        };
        this.listUpdateHandler = new ListUpdateHandler(this);
        this.quoteHandler = new StockDataHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                // 历史记录与搜索结果的行在不同的地方填写，行情回来前先把各字段补齐
                normalize(historyData);
                // resultData is null until a search has filled it, while historyData is always a
                // non-null list.
                if (resultData != null) {
                    normalize(java.util.Arrays.asList(resultData));
                }
                super.handleMessage(msg);
            }
        };
        this.historyHandler = new MySoftKeyBoardHistoryHandler(this);
        this.messageHandler = new MySoftKeyBoardMessageHandler(this);
        // Flattens each group's two rows into one list; for example key "3" maps to IF, IC, IH,
        // IM, T, TF, TS, TL.
        for (int i = 0; i < FUTURE_GROUPS.length; i++) {
            List<String> names = new ArrayList<String>();
            for (String[] row : FUTURE_GROUPS[i]) {
                for (String name : row) {
                    names.add(name);
                }
            }
            futureNameMap.put(String.valueOf(i), names);
        }
        // Any failure reading the runtime configuration leaves openId as an empty string instead
        // of aborting construction.
        try {
            openId = HsConfiguration.getInstance().getRuntimeConfig().getOpenId();
        } catch (Exception e) {
            openId = "";
        }
        // Same formula as setKeyboardType, so both paths give the same height for the same type.
        keyboardHeight = dp(keyboardType == 2 ? 0 : 215);
    }

    // =====================================================================
    // 对外接口
    // =====================================================================

    public void show() {
        // visibilityListener hears true on every show() call; it hears false only from
        // onPopupDismissed.
        showKeyboardView();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    public boolean isShowing() {
        // False before the first show, because popupWindow is created lazily.
        return popupWindow != null && popupWindow.isShowing();
    }

    public boolean isShown() {
        return isShowing();
    }

    public boolean isKeyboardShowing() {
        return isShowing();
    }

    public boolean isKeyboardVisible() {
        return isShowing();
    }

    /**
     * Popup dismissal errors are only logged. The system input method is hidden on every call,
     * even when the popup was not showing.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            try {
                popupWindow.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        hideSoftKeyBoard();
    }

    public void dismissKeyboard() {
        dismiss();
    }

    public void close() {
        dismiss();
    }

    public void hide() {
        dismiss();
    }

    public void hideKeyboard() {
        dismiss();
    }

    /**
     * While showing, this runs the full show path, which also notifies keyBoardStatus again. Once
     * the popup is built but hidden, only the page visibility is updated, and before the first
     * build nothing happens.
     */
    public void refresh() {
        if (isShowing()) {
            showKeyboardView();
        } else if (rootView != null) {
            updatePages();
        }
    }

    public void reset() {
        // Only the selection state and the key backgrounds are reset; strategy labels are
        // unchanged, and keys not built yet are skipped.
        priceStrategy = -1;
        usePresetPrice = false;
        for (int i = 15; i < 20; i++) {
            if (keyButtons[i] != null) {
                keyButtons[i].setBackgroundResource(R.drawable.keyboard_but_b);
            }
        }
    }

    public void setKeyboardType(int type) {
        // Switching to another type drops the built popup so the next show rebuilds the layout for
        // the new type. Setting the same type keeps the current popup, and setting a type before
        // any popup exists just records it.
        if (type != keyboardType && popupWindow != null) {
            dismiss();
            popupWindow = null;
            rootView = null;
        }
        keyboardType = type;
        keyboardMode = type;
        keyboardHeight = dp(keyboardType == 2 ? 0 : 215);
    }

    public void setKeyBoardType(int type) {
        setKeyboardType(type);
    }

    /**
     * Has no visible effect on the search type, because updatePages returns early for type 2.
     */
    public void setKeyboardMode(int mode) {
        keyboardMode = mode;
        if (rootView != null) {
            updatePages();
        }
    }

    /** 绑定一个输入框，点击时弹出本键盘 */
    public void bindEditView(View view) {
        if (view instanceof EditText) {
            registerEditText((EditText) view);
            activeEditText = (EditText) view;
        }
        defaultInput = view;
    }

    public void bindEditText(EditText edit) {
        registerEditText(edit);
        activeEditText = edit;
        defaultInput = edit;
    }

    /** 搜索键盘选中的合约写回 target；forTradeUse 表示用于交易 */
    public void bindEditText(boolean forTradeUse, EditText target) {
        forTrade = forTradeUse;
        selectMode = true;
        selectTarget = target;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void registerEditText(final EditText edit) {
        if (edit == null) {
            return;
        }
        if (!registeredEdits.contains(edit)) {
            registeredEdits.add(edit);
        }
        final MySoftKeyBoardEditTouchListener touch = new MySoftKeyBoardEditTouchListener(this);
        edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    lastEditText = edit;
                    valueType = typeOf(edit);
                    if (fastListener != null) {
                        fastListener.setEditText(edit);
                    }
                }
                return touch.onTouch(v, event);
            }
        });
        // The first registered field becomes the fallback input unless bindEditView or
        // bindEditText already set one.
        if (defaultInput == null) {
            defaultInput = edit;
        }
    }

    public void setAnchorView(View view) {
        anchorView = view;
    }

    public void setAnchor(View view) {
        setAnchorView(view);
    }

    /** 同 bindEditText(boolean, EditText) */
    public void attachEditText(boolean forTradeUse, EditText target) {
        bindEditText(forTradeUse, target);
    }

    /**
     * A step of 0 or less keeps the previous priceStep. The title is also stored in titleText, so
     * a popup built later shows it; an empty title hides the title row.
     */
    public void setTitle(String title, double step) {
        if (step > 0) {
            priceStep = step;
        }
        titleText = title;
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
    }

    String titleText;

    public void setDecimalDigits(int digits) {
        decimalDigits = digits;
    }

    /**
     * Every value is stored by key, and a positive one also becomes the price step; for example
     * setKeyValue("k", 5f) sets priceStep to 5.0.
     */
    public void setKeyValue(String key, float value) {
        keyValues.put(key, value);
        if (value > 0) {
            priceStep = value;
        }
    }

    /** 价格策略按钮的文字 */
    public void setKeys(String[] keys) {
        // At most five labels are used and extra entries are ignored. A missing or null label
        // gives an empty, INVISIBLE key that still keeps its slot in the column. strategyLabels is
        // updated too, so a number page built later uses the same labels.
        for (int i = 0; i < 5; i++) {
            String label = keys != null && i < keys.length ? keys[i] : null;
            strategyLabels[i] = label;
            if (keyButtons[15 + i] != null) {
                keyButtons[15 + i].setText(label == null ? "" : label);
                keyButtons[15 + i].setVisibility(label == null ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    /**
     * Cloned so that setKeys changes only this instance and never the shared default array.
     */
    String[] strategyLabels = DEFAULT_STRATEGIES.clone();

    /**
     * 行情价：prices[0] 买一价（向下调价时使用），prices[1] 卖一价（向上调价时使用）
     */
    public void setPriceData(String type, String[] prices, double step, double pbRatio, double totalValue, int mode) {
        priceType = type;
        // Only the first two prices are kept; a null array or one shorter than two gives two empty
        // presets.
        if (prices != null && prices.length >= 2) {
            presetPrices = new String[]{prices[0], prices[1]};
        } else {
            presetPrices = new String[]{"", ""};
        }
        if (step > 0) {
            priceStep = step;
        }
    }

    /** 画线下单：value 作为数量框的预设值 */
    public void updateTradeInfo(String type, String[] codes, double value, double pbRatio, double totalValue, int mode) {
        priceType = type;
        // Whole values lose the decimal part: 5.0 becomes "5" and 2.5 stays "2.5". The same string
        // fills both preset slots.
        String preset = value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
        presetPrices = new String[]{preset, preset};
    }

    public void setKeyBoardStatus(KeyBoardStatus status) {
        keyBoardStatus = status;
    }

    /**
     * setKeyBoardStatus, setOnDismissListener and setKeyboardChangeListener all set the same
     * keyBoardStatus; the KeyBoardDissMissListener is set through setDismissListener.
     */
    public void setOnDismissListener(KeyBoardStatus status) {
        keyBoardStatus = status;
    }

    public void setKeyboardChangeListener(KeyBoardStatus status) {
        keyBoardStatus = status;
    }

    public void setDismissListener(KeyBoardDissMissListener listener) {
        dismissListener = listener;
    }

    public void setOnKeyListener(OnSoftKeyBoardOnKey listener) {
        onKeyListener = listener;
    }

    public void setTradeKeyBoardListener(TradeKeyBoardListener listener) {
        tradeListener = listener;
    }

    public void setKeyBoardListener(TradeKeyBoardListener listener) {
        tradeListener = listener;
    }

    public void setFastKeyBoardListener(FastKeyBoardListener listener) {
        fastListener = listener;
    }

    public void setDrawLineListener(DrawLineLinstener listener) {
        // The draw-line listener is not stored; it only receives a MySoftKeyBoardEditTextListener
        // bound to this keyboard. null is ignored.
        if (listener != null) {
            listener.setKeyBoardListener(new MySoftKeyBoardEditTextListener(this));
        }
    }

    public void setVisibilityListener(VisibilityListener listener) {
        visibilityListener = listener;
    }

    public void setKeyboardCallback(KeyboardCallback callback) {
        keyboardCallback = callback;
    }

    public void setInputTouchListener(InputTouchListener listener) {
        keyboardListener = listener;
    }

    public void setValueProvider(ValueProvider provider) {
        valueProvider = provider;
    }

    public void setCustomView(View view) {
        customView = view;
    }

    public int getPriceStrategy() {
        return priceStrategy;
    }

    /** 快捷入口（以 . 开头的指令），无配置时为空 */
    public static List<String> getQuickEntries(String type) {
        // The config value is split on "|" and empty parts are dropped; for example "a||b" gives
        // [a, b]. A missing value or any exception gives an empty list.
        List<String> entries = new ArrayList<String>();
        try {
            String value = HsConfiguration.getInstance().getParamConfig().getConfig("keyboard_quick_entry_" + type);
            if (!TextUtils.isEmpty(value)) {
                for (String item : value.split("\\|")) {
                    if (item.length() > 0) {
                        entries.add(item);
                    }
                }
            }
        } catch (Exception e) {
            // 无配置
        }
        return entries;
    }

    // =====================================================================
    // 显示与隐藏
    // =====================================================================

    void showKeyboardView() {
        // The popup is built on first use or after setKeyboardType discarded it. For non-search
        // types, getFocusedInput refreshes valueType before updatePages, so the strategy column
        // matches the field being edited.
        if (rootView == null || popupWindow == null) {
            buildPopup();
        }
        if (keyboardType != 2) {
            getFocusedInput();
        }
        updatePages();
        if (!popupWindow.isShowing()) {
            try {
                // Non-search keyboards are shown on the anchor's root view when an anchor is set;
                // the search keyboard always uses the activity's decor view.
                View parent = anchorView != null && keyboardType != 2 ? anchorView.getRootView()
                        : activity.getWindow().getDecorView();
                popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // History loading and focusing the search field happen only on the change from hidden
            // to showing, not on repeated calls while already visible.
            if (keyboardType == 2) {
                showHistory();
                if (searchEditText != null) {
                    searchEditText.requestFocus();
                }
            }
        }
        // Notified on every call, including refresh() while the popup is already showing.
        if (keyBoardStatus != null) {
            keyBoardStatus.onStatusChanged(true);
        }
    }

    void showCustomKeyboard() {
        useSystemKeyboard = false;
        hideSystemKeyboard();
        if (rootView != null) {
            updatePages();
        }
    }

    void showSystemKeyboard() {
        // The search field is the target only for the search type; otherwise the active field is
        // used, and with no target nothing happens.
        EditText target = searchEditText != null && keyboardType == 2 ? searchEditText : activeEditText;
        if (target == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(target, 0);
            // Records that a show request was made; the result of showSoftInput is not checked.
            softInputShown = true;
        }
    }

    void hideSystemKeyboard() {
        hideSoftKeyBoard();
    }

    void hideSoftKeyBoard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // The search field's window token is used whenever a search field exists, otherwise the
        // focused view's. The flag is cleared even when neither is available.
        View target = searchEditText != null ? searchEditText : activity.getCurrentFocus();
        if (target != null) {
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
        softInputShown = false;
    }

    /** 弹窗消失 */
    void onPopupDismissed() {
        // Order on dismissal: release the pressed key, notify the dismiss listener, then
        // keyBoardStatus(false), then visibilityListener(false).
        releaseTouch();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        if (keyBoardStatus != null) {
            keyBoardStatus.onStatusChanged(false);
        }
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
    }

    /** 选股完成 */
    void finishSelection() {
        dismiss();
    }

    void onInputCleared() {
        // Resetting lastSearchText and isShowingHistory before showHistory makes clearing the
        // field start over from the history list.
        lastSearchText = "";
        isShowingHistory = false;
        showHistory();
    }

    // =====================================================================
    // 布局
    // =====================================================================

    private int dp(float value) {
        // Converts dp to pixels and truncates, as in the other views here.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }

    private void buildPopup() {
        // The key array and the page maps are reset so that a rebuilt keyboard never keeps buttons
        // or pages of an earlier layout.
        keyButtons = new Button[60];
        keyboardViews.clear();
        keyboardOrder.clear();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // Skin type 2 gets the dark background; every other skin value gets the light one.
        root.setBackgroundColor(ColorUtils.getSkinType() == 2 ? Color.rgb(0x22, 0x22, 0x26) : Color.rgb(0xe8, 0xea, 0xee));
        rootView = root;
        if (keyboardType == 2) {
            buildSearchView(root);
            // The search popup is full screen and focusable so its own EditText can take input.
            // ADJUST_RESIZE lets the system keyboard shrink it, and searchInputMode makes
            // insertText write into the search field.
            popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            searchInputMode = true;
        } else {
            titleView = new TextView(activity);
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(0, dp(6), 0, dp(6));
            titleView.setTextColor(Color.GRAY);
            titleView.setText(titleText == null ? "" : titleText);
            titleView.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
            root.addView(titleView);
            FrameLayout pages = new FrameLayout(activity);
            // The page frame has a fixed 215dp height, matching keyboardHeight; the title row,
            // when shown, sits above it.
            root.addView(pages, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(215)));
            addPage(pages, "0", buildNumberPage());
            addPage(pages, "1", buildLetterPage());
            addPage(pages, "2", buildFuturePage());
            // Not focusable, so the host field keeps focus and its cursor while keys are typed
            // into it.
            popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            popupWindow.setOutsideTouchable(false);
        }
        popupWindow.setOnDismissListener(new MySoftKeyBoardPopupDismissListener(this));
    }

    private void addPage(FrameLayout pages, String key, View page) {
        pages.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        keyboardViews.put(key, page);
        keyboardOrder.add(key);
    }

    /** 按当前模式显示对应页 */
    void updatePages() {
        // The search type has none of these pages, so nothing is changed for it.
        if (keyboardType == 2) {
            return;
        }
        String show;
        // Modes map to page keys as follows. Mode 0 shows the letter page "1". Mode 3 shows the
        // futures page "2" only when the static futureMode is set, otherwise letters. Every other
        // mode shows the number page "0". For example, type 3 in mode 3 with futureMode false
        // shows letters.
        if (keyboardMode == 0) {
            show = "1";
        } else if (keyboardMode == 3) {
            show = futureMode ? "2" : "1";
        } else {
            show = "0";
        }
        for (Map.Entry<String, View> entry : keyboardViews.entrySet()) {
            entry.getValue().setVisibility(entry.getKey().equals(show) ? View.VISIBLE : View.GONE);
        }
        // 价格策略键只在下单价格框（num、止损价）显示，价格设置键盘（类型 1）不显示
        boolean price = keyboardType != 1 && keyboardMode == 4 && (valueType == 1 || valueType == 3 || valueType == 4);
        // For example, type 4 in mode 4 with a field tagged "num" (valueType 1) shows the column;
        // the same field on type 1 hides it.
        if (strategyColumn != null) {
            strategyColumn.setVisibility(price ? View.VISIBLE : View.GONE);
        }
        if (stepColumn != null) {
            // The plus and minus column shows in mode 4 and always on the type 1 keyboard,
            // whatever the mode.
            stepColumn.setVisibility(keyboardMode == 4 || keyboardType == 1 ? View.VISIBLE : View.GONE);
        }
        if (titleView != null) {
            titleView.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Every key gets the shared press-tracking touch listener; the click listener is optional. A
     * non-negative index stores the key in keyButtons, overwriting any earlier key at that slot.
     */
    private Button makeKey(String label, int index, View.OnClickListener listener) {
        Button button = new Button(activity);
        button.setText(label);
        button.setAllCaps(false);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        button.setPadding(0, 0, 0, 0);
        button.setBackgroundResource(R.drawable.keyboard_but_b);
        button.setTextColor(ColorUtils.getSkinType() == 2 ? Color.WHITE : Color.BLACK);
        if (listener != null) {
            button.setOnClickListener(listener);
        }
        button.setOnTouchListener(new MySoftKeyBoardKeyTouchListener(this));
        if (index >= 0) {
            keyButtons[index] = button;
        }
        return button;
    }

    /**
     * Every key gets equal weight and a 2dp margin, so a row's width is shared evenly between its
     * keys.
     */
    private LinearLayout row(View... keys) {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (View key : keys) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(dp(2), dp(2), dp(2), dp(2));
            row.addView(key, lp);
        }
        return row;
    }

    /**
     * Rows get equal heights within the column.
     */
    private LinearLayout column(View... rows) {
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        for (View r : rows) {
            column.addView(r, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        return column;
    }

    /** 数字页：左侧价格策略，中间数字，右侧加减/删除/确定 */
    private View buildNumberPage() {
        View.OnClickListener digit = new MySoftKeyBoardKeyClick(this);
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.HORIZONTAL);

        View.OnClickListener strategy = new MySoftKeyBoardPriceStrategyClick(this);
        Button[] strategies = new Button[5];
        for (int i = 0; i < 5; i++) {
            strategies[i] = makeKey(strategyLabels[i] == null ? "" : strategyLabels[i], 15 + i, strategy);
            strategies[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        LinearLayout left = new LinearLayout(activity);
        left.setOrientation(LinearLayout.VERTICAL);
        for (Button b : strategies) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
            lp.setMargins(dp(2), dp(2), dp(2), dp(2));
            left.addView(b, lp);
        }
        strategyColumn = left;
        page.addView(left, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        Button delete = makeKey("删除", 11, new MySoftKeyBoardDeleteClick(this));
        delete.setOnLongClickListener(new MySoftKeyBoardClearLongClick(this));
        // The ABC key uses slot 24, which the class comment's index list does not mention.
        Button abc = makeKey("ABC", 24, new MySoftKeyBoardPageSwitchClick(this));
        abc.setId(R.id.num_abc);
        LinearLayout center = column(
                row(makeKey("1", 1, digit), makeKey("2", 2, digit), makeKey("3", 3, digit)),
                row(makeKey("4", 4, digit), makeKey("5", 5, digit), makeKey("6", 6, digit)),
                row(makeKey("7", 7, digit), makeKey("8", 8, digit), makeKey("9", 9, digit)),
                row(makeKey(".", 10, digit), makeKey("0", 0, digit), delete));
        page.addView(center, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 3));

        Button plus = makeKey("+", 20, new MySoftKeyBoardIncrementClick(this));
        Button minus = makeKey("-", 21, new MySoftKeyBoardDecrementClick(this));
        // The plus and minus pair gets weight 2 of the right column's 5, the same height as two
        // strategy keys.
        LinearLayout steps = column(row(plus), row(minus));
        stepColumn = steps;
        // Only this number-page hide key also calls tradeListener.onCancel; the letter page's hide
        // key just hides.
        Button hide = makeKey("隐藏", 23, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                if (tradeListener != null) {
                    tradeListener.onCancel();
                }
            }
        });
        hide.setTag("back");
        Button confirm = makeKey("确定", 12, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmKey(v);
            }
        });
        LinearLayout right = new LinearLayout(activity);
        right.setOrientation(LinearLayout.VERTICAL);
        right.addView(steps, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 2));
        right.addView(row(abc), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        right.addView(row(hide), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        right.addView(row(confirm), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        page.addView(right, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return page;
    }

    /** 字母页 */
    private View buildLetterPage() {
        View.OnClickListener letter = new MySoftKeyBoardKeyClick(this);
        // Letter keys use index 25 plus the letter's offset from 'a'; for example 'q' is 25 + 16 =
        // 41.
        String[] rows = {"qwertyuiop", "asdfghjkl", "zxcvbnm"};
        LinearLayout[] rowViews = new LinearLayout[rows.length];
        for (int r = 0; r < rows.length; r++) {
            // The last row holds shift, the seven letters and delete, so 9 keys.
            View[] keys = new View[rows[r].length() + (r == 2 ? 2 : 0)];
            int k = 0;
            if (r == 2) {
                Button shift = makeKey("", 52, new MySoftKeyBoardShiftClick(this));
                shift.setBackgroundResource(R.drawable.keyboard_chese_ab);
                shift.setText("⇧");
                shift.setTag("小");
                keys[k++] = shift;
            }
            for (int i = 0; i < rows[r].length(); i++) {
                char c = rows[r].charAt(i);
                keys[k++] = makeKey(String.valueOf(c), 25 + (c - 'a'), letter);
            }
            if (r == 2) {
                // Index -1, so keyButtons[11] keeps referring to the number page's delete key.
                Button del = makeKey("⌫", -1, new MySoftKeyBoardDeleteClick(this));
                del.setOnLongClickListener(new MySoftKeyBoardClearLongClick(this));
                keys[k++] = del;
            }
            rowViews[r] = row(keys);
        }
        Button num = makeKey("123", -1, new MySoftKeyBoardPageSwitchClick(this));
        num.setId(R.id.eng_123);
        Button space = makeKey("空格", 13, new MySoftKeyBoardSpaceClick(this));
        Button hide = makeKey("隐藏", -1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
            }
        });
        Button ok = makeKey("确定", -1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmKey(v);
            }
        });
        LinearLayout bottom = row(num, space, hide, ok);
        return column(rowViews[0], rowViews[1], rowViews[2], bottom);
    }

    /** 期货品种页：上方交易所按钮，下方各交易所的两行品种 */
    private View buildFuturePage() {
        // The page holds a tab row, ten variety rows (two per group) and a bottom row. Only group
        // 0's rows start visible, and GONE rows take no space, so the four visible rows each get a
        // quarter of the height.
        View.OnClickListener group = new MySoftKeyBoardFutureGroupClick(this);
        View.OnClickListener name = new MySoftKeyBoardReplaceKeyClick(this);
        int[] groupIds = {R.id.futures_name_dl, R.id.futures_name_zz, R.id.futures_name_sh, R.id.futures_name_zj, R.id.futures_name_oil};
        int[][] rowIds = {
                {R.id.linearLayout_futures_dl_first, R.id.linearLayout_futures_dl_second},
                {R.id.linearLayout_futures_zz_first, R.id.linearLayout_futures_zz_second},
                {R.id.linearLayout_futures_sh_first, R.id.linearLayout_futures_sh_second},
                {R.id.linearLayout_futures_zj_first, R.id.linearLayout_futures_zj_second},
                {R.id.linearLayout_futures_oil_first, R.id.linearLayout_futures_oil_second}};
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        View[] tabs = new View[groupIds.length];
        for (int i = 0; i < groupIds.length; i++) {
            Button tab = makeKey(FUTURE_GROUP_NAMES[i], -1, group);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setId(groupIds[i]);
            tabs[i] = tab;
        }
        page.addView(row(tabs), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        for (int g = 0; g < FUTURE_GROUPS.length; g++) {
            for (int r = 0; r < 2; r++) {
                String[] names = FUTURE_GROUPS[g][r];
                View[] keys = new View[names.length];
                for (int i = 0; i < names.length; i++) {
                    keys[i] = makeKey(names[i], -1, name);
                }
                LinearLayout row = row(keys);
                // Each variety row gets its id from rowIds, so rows can be found by id; their
                // position matches FUTURE_GROUPS.
                row.setId(rowIds[g][r]);
                row.setVisibility(g == 0 ? View.VISIBLE : View.GONE);
                page.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            }
        }
        Button digits = makeKey("123", -1, new MySoftKeyBoardPageSwitchClick(this));
        digits.setId(R.id.digital_num_abc);
        Button del = makeKey("删除", -1, new MySoftKeyBoardDeleteClick(this));
        Button ok = makeKey("确定", -1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmKey(v);
            }
        });
        page.addView(row(digits, del, ok), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return page;
    }

    void selectFutureGroup(int group) {
        // Only records the group index; this method changes no row visibility.
        futureGroup = group;
    }

    private void onConfirmKey(View v) {
        // Order: first the stop-loss listener gets the field text (valueType 3 only), then
        // tradeListener.onConfirm. Last, in stockMode the confirm click handler runs, otherwise
        // the keyboard hides. getFocusedInput also refreshes valueType before the check.
        View field = getFocusedInput();
        // 止损委托价框确认时把内容交给监听（止损单视图）
        if (onKeyListener != null && field instanceof EditText && valueType == 3) {
            onKeyListener.onKey(((EditText) field).getText().toString(), v);
        }
        if (tradeListener != null) {
            tradeListener.onConfirm();
        }
        if (stockMode) {
            new MySoftKeyBoardConfirmClick(this).onClick(v);
        } else {
            hideKeyboard();
        }
    }

    /** 搜索页 */
    private void buildSearchView(LinearLayout root) {
        LinearLayout header = new LinearLayout(activity);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(dp(8), dp(6), dp(8), dp(6));
        searchEditText = new EditText(activity);
        searchEditText.setSingleLine(true);
        searchEditText.setHint(hintTexts[0]);
        searchEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        searchEditText.setOnClickListener(new MySoftKeyBoardShowInputClick(this));
        header.addView(searchEditText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ImageView clear = new ImageView(activity);
        clear.setId(R.id.clear_button);
        clear.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // INVISIBLE rather than GONE, so the header keeps the 36dp space and the field does not
        // change width.
        clear.setVisibility(View.INVISIBLE);
        clear.setOnClickListener(new MySoftKeyBoardClearButtonClick(this));
        clearButton = clear;
        header.addView(clear, new LinearLayout.LayoutParams(dp(36), dp(36)));
        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        // Tagged "back", like the number page's hide key.
        cancel.setTag("back");
        cancel.setPadding(dp(10), 0, dp(4), 0);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyBoard();
                dismiss();
            }
        });
        header.addView(cancel);
        root.addView(header);

        // The body frame stacks the hint, the result list and the empty view in the same area, so
        // only their visibility decides which is seen.
        FrameLayout body = new FrameLayout(activity);
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout hint = new LinearLayout(activity);
        hint.setOrientation(LinearLayout.VERTICAL);
        hintTextView = new TextView(activity);
        hintTextView.setText(hintTexts[0]);
        hintTextView.setGravity(Gravity.CENTER);
        hintTextView.setPadding(0, dp(12), 0, dp(12));
        hint.addView(hintTextView);
        hintLayout = hint;
        defaultLayout = hint;
        body.addView(hint, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout results = new LinearLayout(activity);
        results.setOrientation(LinearLayout.VERTICAL);
        resultListView = new ListView(activity);
        resultListView.setOnItemClickListener(new MySoftKeyBoardResultItemClick(this));
        resultListView.setOnTouchListener(new KeyboardTouchListener(this));
        results.addView(resultListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        resultLayout = results;
        // stockListView and resultListView are the same ListView, as are hintLayout and
        // defaultLayout below.
        stockListView = resultListView;
        body.addView(results, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView empty = new TextView(activity);
        empty.setText(hintTexts[2]);
        empty.setGravity(Gravity.CENTER);
        empty.setVisibility(View.GONE);
        empty.setOnClickListener(new HideKeyboardOnClickListener(this));
        emptyView = empty;
        body.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(120)));

        TextView footer = new TextView(activity);
        footer.setText("清除搜索记录");
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, dp(12), 0, dp(12));
        clearHistoryFooter = footer;
        historyFooterView = footer;
    }

    // =====================================================================
    // 输入
    // =====================================================================

    private int typeOf(EditText edit) {
        // Known tags map to 0-4. A missing or unknown tag gives 1 on the type 1 keyboard and 2
        // otherwise; for example an untagged field on type 3 gets 2, which makes insertText refuse
        // ".".
        Object tag = edit.getTag();
        if ("code".equals(tag)) {
            return 0;
        } else if ("num".equals(tag)) {
            return 1;
        } else if ("pire".equals(tag)) {
            return 2;
        } else if ("stopLossPrice".equals(tag)) {
            return 3;
        } else if ("stopLossTriggerPrice".equals(tag)) {
            return 4;
        }
        return keyboardType == 1 ? 1 : 2;
    }

    /** 当前要输入的框：有焦点的输入框，否则最后点过的输入框 */
    View getFocusedInput() {
        View view = activity.getCurrentFocus();
        // A focused EditText is kept when no fields are registered or it is one of them. Otherwise
        // the fallback order is active, then last touched, then default. The result can still be
        // null or a non-EditText view, and valueType is updated only for an EditText.
        if (!(view instanceof EditText) || (!registeredEdits.isEmpty() && !registeredEdits.contains(view))) {
            if (activeEditText != null) {
                view = activeEditText;
            } else if (lastEditText != null) {
                view = lastEditText;
            } else if (defaultInput instanceof EditText) {
                view = defaultInput;
            }
        }
        if (view instanceof EditText) {
            valueType = typeOf((EditText) view);
        }
        return view;
    }

    /** 向当前输入框插入文字 */
    void insertText(String text) {
        // The target is the search field in search input mode, otherwise the focused input. The
        // stock-mode editText overrides both, and defaultInput is the last fallback; with no
        // EditText anywhere the key press is dropped.
        View view = searchInputMode && searchEditText != null ? searchEditText : getFocusedInput();
        if (stockMode && editText != null) {
            view = editText;
        }
        if (!(view instanceof EditText)) {
            view = defaultInput;
        }
        if (!(view instanceof EditText)) {
            return;
        }
        EditText edit = (EditText) view;
        String current = edit.getText().toString();
        // 价格策略文字（含“价”）被新输入替换
        if (current.contains("价")) {
            current = "";
            edit.setText("");
        }
        // A missing selection (-1) becomes 0, a reversed range is swapped, and both ends are
        // clamped to the text length. For example, "12.5" with the cursor at 2 and input "3" gives
        // "123.5" with the cursor at 3.
        int start = Math.max(0, edit.getSelectionStart());
        int end = Math.max(0, edit.getSelectionEnd());
        if (start > end) {
            int t = start;
            start = end;
            end = t;
        }
        start = Math.min(start, current.length());
        end = Math.min(end, current.length());
        // A second decimal point is refused, and so is any point in a field of valueType 2.
        if (".".equals(text) && (current.contains(".") || valueType == 2)) {
            return;
        }
        String next = current.substring(0, start) + text + current.substring(end);
        edit.setText(next);
        edit.setSelection(Math.min(start + text.length(), edit.getText().length()));
        // Only the trade-code keyboard (type 3) with a callback that has a target echoes the typed
        // text.
        if (keyboardCallback != null && keyboardCallback.getTarget() != null && keyboardType == 3) {
            keyboardCallback.onInput(text);
        }
    }

    void pressKey(View view) {
        pressedView = view;
        view.setPressed(true);
    }

    void releaseTouch() {
        pressedView = null;
    }

    // =====================================================================
    // 搜索
    // =====================================================================

    void loadStockList() {
        // Only has an effect once the search view exists.
        if (searchEditText != null) {
            editText = searchEditText;
            stockListView = resultListView;
        }
    }

    void refreshListView() {
        // Does nothing while the list has no adapter, for example right after showHistory cleared
        // it.
        if (resultListView != null && resultListView.getAdapter() instanceof BaseAdapter) {
            ((BaseAdapter) resultListView.getAdapter()).notifyDataSetChanged();
        }
    }

    /** 按关键字经行情会话搜索合约（代码或名称），3002 应答由 SearchResultHandler 处理 */
    void searchStock(String keyword) {
        if (hintTextView != null) {
            // The hint change is posted to the view's queue, and the keyword is trimmed before the
            // request; keyword must not be null.
            hintTextView.post(new SetSecondHintTask(this));
        }
        H5DataCenter.getInstance().request(keyword.trim(), 0, searchHandler, null);
    }

    /** 显示搜索历史：历史键为 “类型_代码” */
    void showHistory() {
        // Every list is cleared first. historyStocks gets a new list object, so the list passed to
        // an earlier realtime request is left as it was.
        if (resultListView == null) {
            return;
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        historyKeys.clear();
        historyInfos.clear();
        historyData.clear();
        quoteStocks.clear();
        historyStocks = new ArrayList<Stock>();
        List<String> keys = null;
        try {
            keys = HsConfiguration.getInstance().getRuntimeConfig().getSearchHistory();
        } catch (Exception e) {
            keys = null;
        }
        // 提示与历史只显示其一：提示（首句）显示在空列表上，到历史的行显示时（MySoftKeyBoardShowHistoryTask）
        hintLayout.setVisibility(View.VISIBLE);
        hintTextView.setText(hintTexts[0]);
        resultListView.setAdapter(null);
        if (keys == null || keys.isEmpty()) {
            return;
        }
        for (String key : keys) {
            // A key without "_" is skipped, and only the first two parts are used, so "a_b_c"
            // reads type "a" and code "b".
            String[] parts = key.split("_");
            if (parts.length < 2) {
                continue;
            }
            historyKeys.add(key);
            Stock stock = new Stock();
            stock.setCodeInfo(new CodeInfo(parts[1], (short) Tool.parseInt(parts[0], 4352)));
            historyStocks.add(stock);
        }
        // Both flags are set before the realtime request; the quote answer is handled by
        // historyHandler.
        isShowingHistory = true;
        historyRequested = true;
        com.wellebex.common.network.H5DataCenter.getInstance().requestRealtime(historyStocks, historyHandler, "");
    }

    /** 以 . 开头的指令：.help.site.trade / .help.site.quote 显示当前站点 */
    boolean handleCommand(String keyword) {
        // The trade command shows siteInfo and the quote command shows backupSiteInfo, or "未连接站点"
        // when that value is empty. The return value tells the caller whether the keyword was
        // consumed as a command.
        if (".help.site.trade".equals(keyword) || ".help.site.quote".equals(keyword)) {
            String site = ".help.site.trade".equals(keyword) ? HsConfiguration.siteInfo : HsConfiguration.backupSiteInfo;
            HsToast.makeText(context, TextUtils.isEmpty(site) ? "未连接站点" : site, Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    /** 打开合约详情 */
    void openStock(String code, Stock stock) {
        // History is saved first; a failure is only logged and navigation still happens. The
        // keyboard hides after forwarding.
        try {
            HsConfiguration.getInstance().getRuntimeConfig().saveSearchHistory(stock);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.putExtra("isSearch", true);
        intent.putExtra("title", stock.getStockName());
        intent.putExtra("stock_code", code);
        intent.putExtra("stock_key", stock);
        ForwardUtils.forward(context, "1-6", intent);
        hideKeyboard();
    }

    /** 补齐一行的同义字段：code/stock/stockInfo 与 name/stockName */
    static void normalize(List<MyData> rows) {
        // Order matters: stockInfo is filled first (from stock, else code), then code and stock
        // are copied from it. For example, a row with only code set ends with all three fields
        // referring to that code.
        for (MyData d : rows) {
            if (d == null) {
                continue;
            }
            if (d.stockInfo == null) {
                d.stockInfo = d.stock != null ? d.stock : d.code;
            }
            if (d.code == null) {
                d.code = d.stockInfo;
            }
            if (d.stock == null) {
                d.stock = d.stockInfo;
            }
            if (d.name == null) {
                d.name = d.stockName != null ? d.stockName : (d.stockInfo != null ? d.stockInfo.getStockName() : null);
            }
            if (d.stockName == null) {
                d.stockName = d.name;
            }
        }
    }

    /** 结果行数据：每行含 codeAndName（代码,名称,类型）与 exist（是否已在自选） */
    List<Map<String, String>> buildRows(MyData[] data, StockInfoNew[] infos) {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        // stockEntries and searchResults are set even when data is null, so an adapter created
        // afterwards captures this array.
        stockEntries = data;
        searchResults = data;
        if (data == null) {
            return rows;
        }
        for (int i = 0; i < data.length; i++) {
            MyData item = data[i];
            if (item == null) {
                continue;
            }
            if (item.stock == null) {
                // The stock falls back to code first, then to infos at the same index, so data and
                // infos must be in step.
                item.stock = item.code != null ? item.code : (infos != null && i < infos.length ? infos[i] : null);
            }
            if (item.stockInfo == null) {
                item.stockInfo = item.stock;
            }
            if (item.text == null && item.stockInfo != null) {
                // For example, code A, name B and type code 1 give text and label "A,B,1".
                item.text = item.stockInfo.getCode() + "," + item.stockInfo.getStockName() + "," + item.stockInfo.getStockTypeCode();
            }
            item.label = item.text == null ? "" : item.text;
            Map<String, String> row = new HashMap<String, String>();
            row.put("codeAndName", item.label);
            boolean exist = false;
            try {
                exist = item.stockInfo != null && MyStockTool.isInMyStocks(item.stockInfo);
            } catch (Exception e) {
                exist = false;
            }
            // The exist value is the label followed by the flag, for example "A,B,1,true"; the
            // adapter checks only its ending. An exception while checking counts as not added.
            row.put("exist", item.label + "," + exist);
            rows.add(row);
        }
        return rows;
    }

    // ---- 带键盘参数的静态转发方法，给同包的监听类使用 ----
    static List<Map<String, String>> buildRows(MySoftKeyBoard board, MyData[] data, StockInfoNew[] infos) {
        return board.buildRows(data, infos);
    }

    static void pressKey(MySoftKeyBoard board, View view) {
        board.pressKey(view);
    }

    static void openStock(MySoftKeyBoard board, String code, Stock stock) {
        board.openStock(code, stock);
    }

    static boolean handleCommand(MySoftKeyBoard board, String keyword) {
        return board.handleCommand(keyword);
    }

    static void insertText(MySoftKeyBoard board, String text) {
        board.insertText(text);
    }

    // =====================================================================
    // 内部类型
    // =====================================================================

    /** 键盘显示状态 */
    public interface KeyBoardStatus {
        void onStatusChanged(boolean isShow);
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    /** 交易代码输入回调 */
    public interface KeyboardCallback {
        void setCodeInput(boolean codeInput);

        void onEditTouched();

        void onEditTouchFinished();

        Object getTarget();

        void onDelete();

        void onInput(String text);
    }

    public interface InputTouchListener {
        void onInputTouched();
    }

    public interface ValueProvider {
        Object provideValue();
    }

    /** 一行候选数据 */
    public static class MyData {
        public String text;
        public String label;
        public String name;
        public String stockName;
        public StockInfoNew code;
        public StockInfoNew stock;
        public StockInfoNew stockInfo;
        public CodeInfo codeInfo;
    }

    static class ViewHolder {
        TextView codeText;
        TextView nameText;
        TextView statusText;
        View addView;
    }

    /** 搜索结果与历史列表的适配器 */
    public class MySimpleAdapter extends BaseAdapter {
        final MySoftKeyBoard board = MySoftKeyBoard.this;
        final Context adapterContext;
        List<Map<String, String>> data;
        final MyData[] entries;
        String addedText = "已添加";

        public MySimpleAdapter(Context context, List<Map<String, String>> data) {
            this.adapterContext = context;
            this.data = data == null ? new ArrayList<Map<String, String>>() : data;
            // entries is captured when the adapter is created; if it was null then, getView reads
            // whatever stockEntries holds at draw time.
            this.entries = stockEntries;
        }

        public void setData(List<Map<String, String>> data) {
            // null becomes an empty list, so getCount never fails.
            this.data = data == null ? new ArrayList<Map<String, String>>() : data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // New rows are built in code and keep their child views in a ViewHolder tag, so
            // recycled rows only need new text and visibility.
            if (convertView == null) {
                LinearLayout row = new LinearLayout(adapterContext);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(dp(12), dp(10), dp(12), dp(10));
                holder = new ViewHolder();
                holder.codeText = new TextView(adapterContext);
                holder.nameText = new TextView(adapterContext);
                holder.statusText = new TextView(adapterContext);
                TextView add = new TextView(adapterContext);
                add.setText("+自选");
                add.setTextColor(Color.rgb(0x32, 0x8d, 0xeb));
                holder.addView = add;
                row.addView(holder.codeText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                row.addView(holder.nameText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                row.addView(holder.statusText);
                row.addView(add);
                row.setTag(holder);
                convertView = row;
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Map<String, String> item = data.get(position);
            // The label is split on commas; "A,B,1" shows code A and name B, and missing parts
            // show as blank.
            String[] parts = String.valueOf(item.get("codeAndName")).split(",");
            holder.codeText.setText(parts.length > 0 ? parts[0] : "");
            holder.nameText.setText(parts.length > 1 ? parts[1] : "");
            String exist = String.valueOf(item.get("exist"));
            // For example, exist "A,B,1,true" hides the add link and shows "已添加".
            boolean added = "true".equals(exist) || exist.endsWith("true");
            holder.addView.setVisibility(added ? View.GONE : View.VISIBLE);
            holder.statusText.setText(added ? addedText : "");
            holder.statusText.setVisibility(added ? View.VISIBLE : View.GONE);
            MyData[] source = entries != null ? entries : stockEntries;
            // The stock info is looked up by list position in the captured entries, and the add
            // link gets a click handler only when an info is found.
            StockInfoNew info = source != null && position < source.length && source[position] != null ? source[position].stockInfo : null;
            if (info != null) {
                holder.addView.setOnClickListener(new MySoftKeyBoardMySimpleAdapterAddStockClick(this, exist,
                        String.valueOf(item.get("codeAndName")), position, info, holder, position));
            }
            return convertView;
        }
    }
}
