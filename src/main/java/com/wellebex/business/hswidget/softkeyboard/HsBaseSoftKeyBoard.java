/*
 * Drives an in-app soft keyboard for a host Activity, sizing it from the screen and typing key
 * presses into a text field itself. initialize reads '|'-separated keyboard type names from
 * configuration, then measures the screen and derives the keyboard height and the height left
 * above it. Key listeners feed their button text into insertText. insertText writes into the
 * focused EditText, or, when no EditText has focus, into the bound activeEditText, picking a
 * branch by that field's "num" or "pire" tag. Touching a bound field switches keyboardType and
 * inputMode by its tag, refreshes the sizes and notifies the KeyBoardStatus listener. hostActivity
 * must be set before initialize or any key listener runs, because nearly every path reads it.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.business.R;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * All keyboard state is per instance except the public static defaults and sFlag, which every
 * instance shares.
 */
public class HsBaseSoftKeyBoard {
    public static final String SEPARATOR = ",";
    /** 默认数字窗口 */
    public static int defaultKeyboardMode = 1;
    /**
     * Code that sendSearchMessage puts in msg.what before queuing the search key on uiHandler.
     */
    private static final int msgWhatSearch = -2;
    /**
     * Chosen by animStyle unless the platform release string starts with "1.", in which case
     * animDialog is used instead.
     */
    private static final int animInputMethod = android.R.style.Animation_InputMethod;
    /**
     * isHelpSite compares an item with this and quoteHelpSite by exact string equality.
     */
    private static final String tradeHelpSite = ".help.site.trade";
    private static final String quoteHelpSite = ".help.site.quote";
    /**
     * backKeyListener hides the keyboard when the clicked view's tag equals this string, whatever
     * the keyboardType.
     */
    private static final String backTag = "back";
    /** 默认键盘样式 */
    public static int defaultKeyType = 1;
    /**
     * 处理键盘单击事件的标志
     */
    public static boolean sFlag = false;
    /**
     * 动画对话框
     */
    public static final int animDialog = android.R.style.Animation_Dialog;
    /**
     * 默认模式
     */
    public static final int modeDefault = 0;
    /**
     * 数字键盘样式
     */
    public static final int modeNumber = 1;
    /**
     * 代码键盘类型
     */
    public static final int modeCode = 2;
    /**
     * 股票键盘类型
     */
    public static final int modeStock = 3;

    /**
     * 价格键盘
     */
    public static final int modePrice = 4;
    /**
     * 初始状态
     */
    public static final int stateNone = 0;
    /**
     * 展开状态
     */
    public static final int stateShown = 1;
    /**
     * 隐藏状态
     */
    public static final int stateHidden = 2;

    ViewGroup keyboardContainer;
    /**
     * numberKeyListener resets the backgrounds of entries 15 to 19. setKeyboardType sets the array
     * to null, so those loops do nothing until it is filled again.
     */
    Button[] keyButtons;
    LinearLayout topLayout; // top layout
    /**
     * primary button on bottom layout
     */
    Button primaryButton;
    /**
     * secondary button on bottom layout
     */
    Button secondaryButton;
    /**
     * tertiary button on bottom layout
     */
    Button tertiaryButton;
    LinearLayout bottomLayout; // bottom layout

    LinearLayout.LayoutParams scrollLayoutParams;

    FrameLayout.LayoutParams frameLayoutParams;

    StockInfoNew[] stockInfos; // stock candidate results

    ListView historyListView; // history candidate view

    HashMap<String, List<String>> keysByType; // map between key type and its keys

    /**
     * Captured once, when the instance is constructed.
     */
    private long creationTime = System.currentTimeMillis(); // creation time

    List<Stock> stockList;

    public String pendingText = ""; // text pending typing

    /**
     * Set by pauseInput and cleared by resumeInput.
     */
    public boolean inputSuspended = false;

    /**
     * 屏幕大小
     */
    private int screenWidth = 0;
    /**
     * Pixel height of the default display, filled by readScreenSize and read by
     * computeLayoutSizes.
     */
    private int screenHeight = 0;

    /**
     * 状态栏高度
     */
    private int statusBarHeight = 0;

    /**
     * 活动区域界面尺寸大小
     */
    private int remainingHeight = 0;
    /**
     * 动画
     */
    private int animStyle = Build.VERSION.RELEASE.startsWith("1.") ? animDialog : animInputMethod;
    /**
     * 软件盘
     */
    private ArrayList<String> softKeyboardTypes = new ArrayList<String>();
    /**
     * 每一个序列及其软键盘Container
     */
    private LinkedHashMap<String, View> keyViews = new LinkedHashMap<String, View>();

    /**
     * 输入模式
     */
    int inputMode = HsBaseSoftKeyBoard.modeDefault;

    private String priceTypeOne = "排队价";
    private String priceTypeTwo = "对手价";
    private String priceTypeThree = "市价";
    private String priceTypeFour = "最新价";
    private String priceTypeFive = "超价";

    /**
     * Default list of five price-type labels; setPriceTypes replaces the whole array.
     */
    private String[] priceTypes = { priceTypeOne, priceTypeTwo, priceTypeThree, priceTypeFour, priceTypeFive };

    // 提示文字
    private String[] tipMessages = { "最小变动价为--，涨停--，跌停--", "最大开仓手数--" };

    private boolean initialized = false;

    /**
     * Selects the layout and behaviour. Types 0, 3 and 4 get a fixed 215 dp keyboard and any other
     * type gets the full screen height. Type 2 also builds clearHistoryView. With types 1 and 2, a
     * back key whose tag is not "back" calls onTypingFinished instead of hiding.
     */
    public int keyboardType = 0;

    /**
     * keyboard visibility change listener
     */

    public KeyBoardStatus keyBoardStatusListener;

    boolean touched = false;

    /**
     * 软键盘按钮
     */
    Button deleteButton;
    // 完成按钮
    Button finishButton;
    ImageButton deleteImageButton;
    /**
     * dismissPopups checks this before closing historyPopup.
     */
    private View popupContentView; // popup content view
    private ImageButton hideButton; // hide popup button
    /**
     * A null value means the keyboard counts as not showing. setKeyboardType dismisses it and sets
     * it back to null, and bindActiveEditText picks its switching path by whether it is null.
     */
    PopupWindow popupWindow; // popup window
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, and
     * every message ends in the base handleMessage.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg != null && msg.what != 6002 && msg.what != 1215) {
                int what = msg.what;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * 键盘是否可用
     */
    private boolean enabled = true;
    /**
     * 软键盘的父layout
     */
    private ScrollView scrollView = null;
    /**
     * 软键盘layout宽度、高度
     */
    private int savedWidth = 0;
    /**
     * Pixel height reserved for the keyboard, recomputed on each computeLayoutSizes call.
     */
    public int keyboardHeight = 0;
    /**
     * 消息队列
     */
    private SparseArray<String> messageCache = new SparseArray<String>();

    /**
     * 拦截onTouch事件
     */
    View.OnTouchListener blockTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true consumes every touch, so a view with this listener never gets its own
            // touch handling.
            return true;
        }
    };
    private int pendingType;
    private ImageView logoView;
    /**
     * popup window touch listener
     */
    private View.OnTouchListener popupTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Both the down and the up event close the history popup. Returning false still lets
            // the touched view handle the event normally.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dismissHistoryOnTouch(v);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                dismissHistoryPopup();
            }
            return false;
        }
    };
    /**
     * history popup window
     */
    private PopupWindow historyPopup = null;
    /**
     * Only created when initialize runs with keyboardType 2, so it stays null for other types.
     */
    private TextView clearHistoryView;

    private int popupStyle = 0;
    /**
     * UIHandler,用于发消息
     */
    Handler uiHandler = new Handler() {
        private Object lock = new byte[0];

        // Search messages queued by sendSearchMessage arrive here 300 ms after posting and go
        // straight to the base Handler.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * 使用自定义活动EditText
     */
    public boolean useDefaultEditText = true;

    /**
     * 数字按键处理
     */
    private View.OnClickListener numberKeyListener = new View.OnClickListener() {
        // In modes other than modeDefault, a field that does not hold a number is emptied first,
        // so the pressed digit replaces it instead of being appended.
        public void onClick(View v) {
            // 如果处于输入状态
            if (inputMode != modeDefault) {
                View view = hostActivity.getCurrentFocus();
                if (view != null && view instanceof EditText) {
                    EditText edit = ((EditText) view);
                    // The pattern needs an optional minus and at least one digit at the start, and
                    // anything may follow. For example "3.2" matches and is kept, while "对手价" or
                    // an empty string fails and is cleared.
                    boolean isPrice = edit.getText().toString().matches("-?[0-9]+.*[0-9]*");
                    // Resets up to five keys, indices 15 to 19, to the keyboard_but_b background.
                    // The loop stops early when the array is shorter and skips null entries.
                    for (int k = 15; k < 20 && keyButtons != null && k < keyButtons.length; k++) {
                        if (keyButtons[k] != null) {
                            keyButtons[k].setBackgroundResource(R.drawable.keyboard_but_b);
                        }
                    }
                    if (!isPrice) {
                        edit.setText("");
                    }
                } else if (activeEditText != null && "pire".equals(activeEditText.getTag())) {
                    boolean isPrice = activeEditText.getText().toString().matches("-?[0-9]+.*[0-9]*");
                    for (int k = 15; k < 20 && keyButtons != null && k < keyButtons.length; k++) {
                        if (keyButtons[k] != null) {
                            keyButtons[k].setBackgroundResource(R.drawable.keyboard_but_b);
                        }
                    }
                    if (!isPrice) {
                        activeEditText.setText("");
                    }
                }
            }
            // The button's label is the exact text inserted, so relabelling a key changes what it
            // types.
            String keyCode = ((Button) v).getText().toString();
            if (keyCode != null) {
                insertText(keyCode);
            }
        }
    };
    /**
     * 空格处理Listener
     */
    private View.OnClickListener spaceKeyListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Goes through insertText like any key. In a field whose input type is exactly 2, the
            // space fails the digit check and is dropped.
            insertText(" ");
        }
    };
    private View.OnClickListener clearKeyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };
    /**
     * 确定
     */
    private View.OnClickListener confirmKeyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };
    /**
     * 返回
     */
    private View.OnClickListener backKeyListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The decision runs 200 ms later on uiHandler, so it reads keyboardType as it is at
            // that moment, not at the click.
            final View view = v;
            uiHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    Object tag = view.getTag();
                    String tagStr = "";
                    if (tag != null && tag instanceof String) {
                        tagStr = (String) tag;
                    }
                    // A non-string or missing tag counts as "". For example, with keyboardType 3
                    // the keyboard hides whatever the tag is; with keyboardType 1 it hides only
                    // when the tag is "back".
                    if (tagStr.equals(backTag) || (keyboardType != 1 && keyboardType != 2)) {
                        hideKeyboard();
                    } else {
                        onTypingFinished();
                    }
                }
            }, 200);
        }
    };
    private View.OnClickListener emptyClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
        }
    };
    /**
     * 长按清空输入
     */
    View.OnLongClickListener clearLongClickListener = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            // When useDefaultEditText is true, which is the default, defaultEditText is cleared
            // instead of the focused view. A null target fails the instanceof test, so nothing is
            // cleared. In that mode historyListView must be non-null, because its adapter is
            // removed.
            View currentFowcus = hostActivity.getCurrentFocus();
            if (useDefaultEditText) {
                currentFowcus = defaultEditText;
            }
            if (currentFowcus instanceof EditText) {
                ((EditText) currentFowcus).setText("");
            }
            if (useDefaultEditText) {
                historyListView.setAdapter(null);
            }
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    };
    /**
     * 在股票代码键盘与默认键盘之间切换
     */
    View.OnClickListener switchKeyboardListener = new View.OnClickListener() {

        // Maps 0 to 3, and 3 or any other type to 0. It then re-initializes through
        // setKeyboardType, recomputes sizes and reports the keyboard as shown.
        @Override
        public void onClick(View v) {
            int type = 0;
            if (keyboardType != 3) {
                if (keyboardType == 0) {
                    type = 3;
                }
            }
            setKeyboardType(type);
            refreshLayout();
            if (keyBoardStatusListener != null) {
                keyBoardStatusListener.onStatusChanged(true);
            }
        }
    };
    View.OnClickListener noopClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
        }
    };
    View.OnClickListener idleClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
        }
    };
    boolean firstTouch = true;

    /**
     * Leaves hostActivity null; it must be assigned before initialize or any listener runs, since
     * they dereference it.
     */
    public HsBaseSoftKeyBoard() {
    }

    /**
     * Stores the activity without initializing and leaves useActiveEdit null.
     */
    public HsBaseSoftKeyBoard(Activity activity) {
        super();
        this.hostActivity = activity;
    }

    /**
     * keyboardType is set before initialize because initialize and computeLayoutSizes read it;
     * this is also the only place useActiveEdit is set.
     */
    public HsBaseSoftKeyBoard(Activity activity, int type) {
        this(activity);
        this.keyboardType = type;
        useActiveEdit = false;
        initialize();
    }

    /**
     * Makes only the group whose name matches the resolved type visible and sets all others to
     * GONE. A null name becomes the string "null" and matches only a key spelled that way.
     */
    private void showKeyGroup(int type) {
        String groupName = getKeyTypeAt(type);

        // 只显示选中的键盘分组
        for (Iterator<Map.Entry<String, View>> iterator = this.keyViews.entrySet().iterator(); iterator.hasNext();) {
            Map.Entry<String, View> entry = iterator.next();
            Object key = entry.getKey();
            View view = entry.getValue();
            if (String.valueOf(groupName).equals(key))
                view.setVisibility(View.VISIBLE);
            else
                view.setVisibility(View.GONE);
        }
    }

    /**
     * readScreenSize must run before computeLayoutSizes, which reads the screen fields it fills.
     * setKeyboardType and the "num" touch path can call this method more than once.
     */
    final void initialize() {
        // 创建清除搜索记录的视图
        if (keyboardType == 2) {
            clearHistoryView = new TextView(hostActivity);
            clearHistoryView.setText("清除搜索记录");
            ColorUtils.init();
            clearHistoryView.setTextColor(ColorUtils.getTextColor());
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The row's minimum height and its text size both come from dimension resources, in
            // pixels.
            clearHistoryView.setMinHeight((int) hostActivity.getResources().getDimension(R.dimen.fenshidata_numwidth));
            clearHistoryView.setGravity(Gravity.CENTER);
            clearHistoryView.setLayoutParams(layoutParams);
            clearHistoryView.setTextSize(TypedValue.COMPLEX_UNIT_PX, hostActivity.getResources().getDimensionPixelSize(R.dimen.t5));
        }

        // obtain soft keyboard types from configurations
        String keyboardTypes = HsConfiguration.getInstance().getParamConfig().getConfig("softkeyboard_type");
        // A null or empty value leaves softKeyboardTypes unchanged. Otherwise the value is split
        // on a literal '|', escaped because split takes a regex, so "a|b|c" adds three entries.
        if (!TextUtils.isEmpty(keyboardTypes)) {
            String[] types = keyboardTypes.split("\\|");
            for (int i = 0; i < types.length; i++) {
                softKeyboardTypes.add(types[i]);
            }
        }

        readScreenSize();
        computeLayoutSizes();
        HsConfiguration.getInstance().requestSiteInfo();
    }

    private void computeLayoutSizes() {
        // 状态栏高度
        statusBarHeight = -1;
        // statusBarHeight stays -1 when the platform has no status_bar_height dimension.
        int statusBarHeightId = hostActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeightId > 0) {
            statusBarHeight = hostActivity.getResources().getDimensionPixelSize(statusBarHeightId);
        }

        savedWidth = screenWidth;
        // For example, with a screen height of 1920 and dpToPx(215) returning 645, types 0, 3 and
        // 4 get 645. Type 1 gets 1920, which makes remainingHeight equal to minus the 70 dp
        // margin.
        if (this.keyboardType != 0 && this.keyboardType != 3 && this.keyboardType != 4) {
            keyboardHeight = screenHeight
                    + 0;
        } else {
            keyboardHeight = Tool.dpToPx(215.0F);

        }
        // Screen height minus the keyboard and a further 70 dp. With 1920, 645 and 210 pixels that
        // gives 1065.
        remainingHeight = screenHeight - keyboardHeight - Tool.dpToPx(70.0F);

    }

    /**
     * Sizes come from the window manager's default display in pixels and overwrite the previous
     * values on every call.
     */
    private void readScreenSize() {
        // 读取窗口大小
        Display display = hostActivity.getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

    }

    /**
     * Skips the work only when inputMode is modeDefault and the type is unchanged. In modes 1 and
     * 2 even the same type dismisses the popup and re-initializes.
     */
    public void setKeyboardType(int type) {
        if (inputMode == modeDefault && type == this.keyboardType) {
            return;
        }
        this.keyboardType = type;
        this.keyButtons = null;
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        initialize();
    }

    public void setCurrentEditText(EditText edittext) {
        this.currentEditText = edittext;
    }

    /**
     * Keeps the bound field as activeEditText and drives the keyboard from taps on it. Returning
     * false on ACTION_DOWN leaves the down event to the EditText itself, so the following
     * ACTION_UP still reaches this listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void bindActiveEditText(EditText activeEditText) {
        this.activeEditText = activeEditText;
        activeEditText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                EditText editText = (EditText) v;
                currentEditText = editText;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    return false;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // While the tap is forwarded, the field has TYPE_NULL and no transformation,
                    // so the tap places the cursor as on a non-editable field. Both settings are
                    // then restored exactly.
                    int oldInputType = editText.getInputType();
                    TransformationMethod oldTransformationMethod = editText.getTransformationMethod();
                    editText.setTransformationMethod(null);
                    editText.setInputType(InputType.TYPE_NULL);
                    editText.onTouchEvent(event);
                    editText.setInputType(oldInputType);
                    editText.setTransformationMethod(oldTransformationMethod);
                    editText.setCursorVisible(true);
                    // Each tap first resets inputMode to 0, and a "pire" field is emptied on every
                    // tap.
                    inputMode = 0;
                    if ("pire".equals(editText.getTag())) {
                        editText.setText("");
                    }

                    // Tag "code" gives mode 0 and type 3, "num" gives mode 1 and type 4, and
                    // "pire" gives mode 2 and type 4. Other tags keep mode 0 and the current type.
                    if (editText.getTag() != null) {
                        // Without a popup the fields are set directly and only "num" re-runs
                        // initialize. With a popup, setKeyboardType dismisses it and
                        // re-initializes.
                        if (popupWindow == null) {
                            if ("code".equals(editText.getTag())) {
                                inputMode = 0;
                                keyboardType = 3;

                            } else if ("num".equals(editText.getTag())) {
                                inputMode = 1;
                                keyboardType = 4;
                                initialize();
                            } else if ("pire".equals(editText.getTag())) {
                                inputMode = 2;
                                keyboardType = 4;
                            }
                        } else {

                            if ("code".equals(editText.getTag())) {
                                inputMode = 0;
                                setKeyboardType(3);
                            } else if ("num".equals(editText.getTag())) {
                                inputMode = 1;
                                setKeyboardType(4);
                            } else if ("pire".equals(editText.getTag())) {
                                inputMode = 2;
                                setKeyboardType(4);
                            }
                        }

                    }
                    v.requestFocus();
                    refreshLayout();
                    if (keyBoardStatusListener != null) {
                        keyBoardStatusListener.onStatusChanged(true);
                    }

                    // The cursor moves to the end of any existing text, and returning true
                    // consumes the up event.
                    String text = editText.getText().toString();
                    if (text != null && text.length() > 0) {
                        editText.setSelection(text.length());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Null unless the (Activity, int) constructor ran, which sets it to false.
     */
    private Boolean useActiveEdit;

    /**
     * The cast needs the scroll view to sit in a LinearLayout; other parents give a
     * ClassCastException.
     */
    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
        scrollLayoutParams = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
    }

    public void initPopupWindow(int layoutResId) {
        popupWindow = resolvePopupWindow(layoutResId);
    }

    /**
     * Only exact matches of the two site strings count; no prefix or suffix match is made.
     */
    private boolean isHelpSite(String item) {
        return item.equals(tradeHelpSite) || item.equals(quoteHelpSite);
    }

    /**
     * test if keyboard is showing.
     */
    public boolean isKeyboardShowing() {
        // A null popup counts as not showing.
        if (popupWindow == null) {
            return false;
        }
        return popupWindow.isShowing();
    }

    /**
     * Maps a position to a group name by walking keyViews in insertion order. For example, with
     * keys A and B, position 1 gives B, while position 5 or -1 falls back to the first configured
     * type. That fallback throws if softKeyboardTypes is empty.
     */
    private String getKeyTypeAt(int position) {

        String result = null;

        if (position < 0 || position >= keyViews.size()) {
            result = softKeyboardTypes.get(0);
            return result;
        }

        int index = 0;
        for (Iterator<String> iterator = keyViews.keySet().iterator(); iterator.hasNext();) {
            String key = iterator.next();
            if (index == position) {
                result = key.toString();
                break;
            }
            index++;
        }
        if (result == null) {
            result = softKeyboardTypes.get(0);
        }
        return result;
    }

    /**
     * Re-reads the screen and recomputes heights, as the touch and switch paths need after
     * keyboardType changes.
     */
    public void refreshLayout(){
        updateLayout(-1121);
    }

    @SuppressLint("NewApi")
    public void updateLayout(int event_type) {
        // obtain screen size
        readScreenSize();
        // re-compute layout size
        computeLayoutSizes();
    }


    /**
     * A null scroll view or null parameters leave the layout as it is.
     */
    private void applyScrollParams(LinearLayout.LayoutParams params) {
        if (scrollView != null && params != null) {
            scrollView.setLayoutParams(params);
        }
    }


    /**
     * 隐藏键盘
     */
    public void dismissPopups() {
        // Closes the history popup before the main one. Any exception is printed and swallowed, so
        // hiding never throws to the caller.
        try {
            if (popupContentView != null && historyPopup.isShowing()) {
                historyPopup.dismiss();
            }
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        // The listener hears false even when no popup was showing.
        dismissPopups();
        if (keyBoardStatusListener != null) {
            keyBoardStatusListener.onStatusChanged(false);
        }
    }

    private PopupWindow resolvePopupWindow(int layoutResId) {
        return popupWindow;

    }
    /**
     * 键盘是否正在显示
     */
    public boolean isKeyboardVisible() {
        // Same result as isKeyboardShowing: false when no popup exists.
        if (popupWindow == null) {
            return false;
        }
        return popupWindow.isShowing();
    }

    /**
     * 保存当前幕布
     */
    Bitmap cachedBitmap;

    /**
     * capture current drawable view.
     */
    private Drawable captureViewDrawable(View target) {
        // Turning the cache off and on forces a fresh capture. createBitmap copies it so the
        // drawable does not depend on the view's cache. Any failure, such as a null cache, yields
        // null.
        try {
            target.setDrawingCacheEnabled(false);
            target.setDrawingCacheEnabled(true);
            target.buildDrawingCache();
            cachedBitmap = Bitmap.createBitmap(target.getDrawingCache());
            if (cachedBitmap.isRecycled()) {
                return null;
            }
            return new BitmapDrawable(hostActivity.getResources(), cachedBitmap);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * register keyboard visibility listener
     */
    public void setKeyBoardStatusListener(KeyBoardStatus keyBoardVisibilityListener) {
        // Only one listener is kept; a new one replaces it, and null stops notifications.
        this.keyBoardStatusListener = keyBoardVisibilityListener;
    }

    /**
     * 用于键盘状态的监听
     */
    public interface KeyBoardStatus {
        /**
         * Called with true after a type change or a tap on a bound field, and with false from
         * hideKeyboard.
         */
        void onStatusChanged(boolean isShow);
    }

    /**
     * 向当前EditText插入字符
     */
    private void insertText(String text) {
        // The focused EditText wins. The bound field is used only when focus is not an EditText,
        // and only if it is tagged "num" or "pire"; otherwise the text is dropped.
        View view = hostActivity.getCurrentFocus();
        if (view != null && view instanceof EditText) {
            try {
                EditText editText = (EditText) view;
                int start = editText.getSelectionStart();
                int end = editText.getSelectionEnd();
                // A backward selection reports start after end, so the two are swapped before
                // slicing.
                if (start > end) {
                    int tmp = end;
                    end = start;
                    start = tmp;
                }
                // 数字键盘
                if (editText.getInputType() == 2) {

                    char sCode = text.charAt(0);
                    if (sCode < '0' || sCode > '9') {
                        return;
                    }
                }
                String curText = editText.getText().toString();
                // Replaces the selection with the text. For example, "1234" with a selection from
                // 1 to 3 and key "9" becomes "194". The cursor then goes to the end, not after the
                // insert.
                curText = curText.substring(0, start) + text + curText.substring(end);
                String txt = editText.getText().toString();
                editText.setText(curText);
                editText.setSelection(editText.getText().toString().length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (activeEditText != null && "num".equals(activeEditText.getTag())) {
            try {
                int start = activeEditText.getSelectionStart();
                int end = activeEditText.getSelectionEnd();
                // A value containing 价 (a price-type label) is replaced by the key text, and
                // nothing more is inserted.
                if (activeEditText.getText().toString().contains("价")) {
                    activeEditText.setText(text);
                    activeEditText.setSelection(activeEditText.getText().toString().length());
                    return;
                }
                if (start > end) {
                    int tmp = end;
                    end = start;
                    start = tmp;
                }
                // 数字键盘
                if (activeEditText.getInputType() == 2) {

                    char sCode = text.charAt(0);
                    if (sCode < '0' || sCode > '9') {
                        return;
                    }
                }
                // Same splice and cursor rule as the focused-field branch, applied to the bound
                // "num" field.
                String curText = activeEditText.getText().toString();
                curText = curText.substring(0, start) + text + curText.substring(end);
                activeEditText.setText(curText);
                activeEditText.setSelection(activeEditText.getText().toString().length());

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (activeEditText != null && "pire".equals(activeEditText.getTag())) {
            try {
                int start = activeEditText.getSelectionStart();
                int end = activeEditText.getSelectionEnd();
                if (start > end) {
                    int tmp = end;
                    end = start;
                    start = tmp;
                }
                // 数字键盘
                if (activeEditText.getInputType() == 2) {

                    char sCode = text.charAt(0);
                    if (sCode < '0' || sCode > '9') {
                        return;
                    }
                }
                String curText = activeEditText.getText().toString();
                curText = curText.substring(0, start) + text + curText.substring(end);
                activeEditText.setText(curText);
                activeEditText.setSelection(activeEditText.getText().toString().length());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 关闭历史候选
     */
    private void dismissHistoryOnTouch(View v) {
        dismissHistoryPopup();
    }

    /**
     * Null-safe, and does nothing when the history popup is already closed.
     */
    final void dismissHistoryPopup() {
        if (historyPopup != null && historyPopup.isShowing()) {
            historyPopup.dismiss();
        }
    }

    // 返回键处理
    final void onTypingFinished() {
    }

    /**
     * 搜索关键字的逻辑
     */
    private void sendSearchMessage(String key) {
        // Takes a pooled Message and delivers the key as obj to uiHandler after 300 ms.
        Message msg = Message.obtain();
        msg.what = msgWhatSearch;
        msg.obj = key;
        uiHandler.sendMessageDelayed(msg, 300);
    }


    public void onActivityStop() {
    }

    /**
     * 暂停键盘
     */
    public void pauseInput() {
        this.inputSuspended = true;
    }

    /**
     * 重新开启键盘
     */
    public void resumeInput() {
        this.inputSuspended = false;
    }
    /**
     * Set by setCurrentEditText and again on every touch of the bound field.
     */
    EditText currentEditText;

    /**
     * Fallback target for insertText when focus is not an EditText, and the field
     * numberKeyListener empties in "pire" mode.
     */
    public EditText activeEditText;
    /**
     * 默认activity EetxView
     */
    EditText defaultEditText;

    /**
     * 公用activity
     */
    public Activity hostActivity;

    /**
     * 获取当前活动的view
     */
    public View getActiveView() {
        // Returns the focused view, which may be null, unless useActiveEdit is true; then it
        // returns the bound field.
        View view = hostActivity.getCurrentFocus();
        // useActiveEdit is a Boolean that only the (Activity, int) constructor sets; with the
        // other constructors it is null and counts as false here.
        if (Boolean.TRUE.equals(useActiveEdit)) {
            view = this.activeEditText;
        }
        return view;
    }

    public void setPriceTypes(String[] priceTypes) {
        // Keeps the caller's array itself, so later changes to it show through here.
        this.priceTypes = priceTypes;
    }

    /**
     * 虚拟按键的高度
     */
    public static int getNavigationBarHeight(Context context) {
        // Returns 0 when the platform has no config_showNavigationBar resource. Otherwise it
        // returns the navigation_bar_height dimension in pixels.
        int result = 0;
        int resourceId = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            int resoureId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            result = context.getResources().getDimensionPixelSize(resoureId);
        }
        return result;
    }

    /**
     * 单选项股票代码的处理逻辑
     */
    private void handleStockSelection(String category, Stock stick) {
    }

    /**
     * 软键盘切换
     */
    private void handleKeyType(int typeValue) {
    }

    private void onInputCleared() {
    }

    // 键盘消失执行
    private void onPopupDismissed() {
    }

    private void onKeyboardHidden() {
    }

    private void onKeyboardShown() {
    }

    private void onLayoutChanged() {
    }
}
