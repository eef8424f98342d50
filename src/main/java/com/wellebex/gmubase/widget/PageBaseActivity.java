/*
 * Hosts a GMU page as an activity. On create it builds a BaseLayout that holds a navigation header
 * and a GMUBaseLayout content area, reads the GmuConfig and input parameters from the launch
 * intent, and pushes itself onto the shared PageManager stack. It then applies navigation-bar,
 * status-bar and transition settings before handing the content view to the subclass through
 * onSetContentView and then onInitPage. Lifecycle callbacks track foreground and background
 * changes through GmuManager static flags, notify the app-state listeners registered by pages, and
 * send analytics events. finish and onDestroy pop this page, and the fragment pages it hosts, from
 * the PageManager, and detach the soft-input listener and the home-key receiver. Header buttons
 * report clicks to the PageManager and then to overridable handlers that open the GMU URL or
 * pop-up menu stored in the button's tag.
 */
package com.wellebex.gmubase.widget;

import android.app.AlarmManager;
import android.app.Fragment;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.frameworkgmu.AssistiveTouch;
import com.wellebex.gmubase.Interface.IAPPStateListener;
import com.wellebex.gmubase.Interface.ISearchHeaderCallBack;
import com.wellebex.gmubase.R;
import com.wellebex.gmubase.adapter.GlobalLayoutForSoftInputDisplayedAdapter;
import com.wellebex.gmubase.buryingPoint.BuryingPointTool;
import com.wellebex.gmubase.buryingPoint.InformationCollection;
import com.wellebex.gmubase.logsave.LogManager;
import com.wellebex.gmubase.manager.GmuConfig;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.PageInfoItem;
import com.wellebex.gmubase.manager.PageManager;
import com.wellebex.gmubase.utils.AntiHijackingUtil;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.ImageTool;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.ResUtil;
import com.wellebex.gmubase.widget.bean.SparseParcelableArray;
import com.wellebex.hybrid.app.SingletonManagerApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * PageBaseActivity作为基类，其功能:
 * 1、所有HybirdActivity的顶层基类，所有的Activity需要继承PageBaseActivity，这样才能使用GMU的功能。
 * 2、封装与GMU GlobalConfig相关内容。
 * 3、封装了返回栈管理,界面推出时，均出栈。
 * 4、IHybridPage接口中，除了isPage和isPreLoad两个接口外，其他方法均实现。Activity作为容器，实现isPage和isPreLoad无意义。
 */

public abstract class PageBaseActivity extends AppCompatActivity implements IHybridPage {

    // ------成员变量------
    public GMUBaseLayout mLayout = null;
    /**
     * Filled in init() from the parcelable extra bundle_key_gmu_config. save2GmuConfig writes
     * runtime header changes back into it and does nothing while it is null.
     */
    public GmuConfig mGmuConfig = null;//默认的GMUConfig为空，因为有些时候直接调用系统Activity，不需要Config
    /**
     * The inputParams section of mGmuConfig, re-read by save2GmuConfig("title"). It supplies
     * pageid, title, subtitle, navBarStyle, navBarType, the status bar settings and the animation
     * overrides.
     */
    protected JSONObject mInputParam = null;
    /**
     * Key under which this activity is pushed onto the PageManager. It comes from
     * inputParams.pageid or, when that is empty, from the class name plus ResUtil.generateId().
     */
    protected String mPageId = null;

    /**
     * 子类的初始化代码须放在onInitPage中，它在init()里读取配置之后调用
     */

    protected boolean mIsCached = true;
    /**
     * Optional receiver of onActivityResult, set through setIActivityEvent and called after the
     * superclass has handled the result.
     */
    protected IActivityEvent mIActivityEvent = null;

    //这里写成JsonObject是因为搜索和图标有自定义的属性
    protected JSONObject searchJsonObject = null;
    /**
     * Set by save2GmuConfig("search"). While true, applyGmuConfigForTitleBar rebuilds the custom
     * title view even when the page has a title.
     */
    private boolean mIsCustomForceCfg = false;//添加这个标志位为了判断Navigationbar是否是真正被动态设置过


    // 动画转场
    private int animIn = 0;//入栈动画
    /**
     * All four animation fields use the encoding set by setAnimStyle: 0 selects the built-in slide
     * animation, Integer.MIN_VALUE selects no animation, and any other value is an anim resource
     * id.
     */
    private int animOut = 0;//出栈动画
    private int prepage_animOut = 0;//切换到下一个页面的出栈动画,这里赋值是为了判断通过config config接口是否配置过
    /**
     * Only pageOut reads nextpage_animIn, and only pageIn reads prepage_animOut.
     */
    private int nextpage_animIn = 0;//切换到下一个页面的入栈动画,这里赋值是为了判断通过config config接口是否配置过

    /**
     * Raw screen coordinates of the latest ACTION_DOWN, recorded in dispatchTouchEvent and
     * returned by getLastTouchDownX/Y.
     */
    private int mLastTouchDownY = 0;
    private int mLastTouchDownX = 0;


    /**
     * Receives search header events: a click on the collapsed header, text changes and the cancel
     * press. It may be null, and every call site checks for that.
     */
    ISearchHeaderCallBack searchHeaderContentCallBack = null;


    /**
     * Created once by registerInputDisplayAdapter. Whichever of finish or onDestroy first finds it
     * non-null removes it from the view tree and sets it back to null.
     */
    private GlobalLayoutForSoftInputDisplayedAdapter mSoftInputAdapter = null;     //键盘弹起输入自动展示适配器
    /**
     * onStop sets it to 0 or 1 from GmuManager.isAppForeground. onResume fires onEnterForeground
     * only when it finds 0, so the first resume after creation (-1) notifies nobody.
     */
    private int appState = -1;  //APP所处的状态，处于后台为0，处于前台为1   此变量为了判断APP是由什么状态转换为另一个状态的，-1代表刚初始化的状态
    /**
     * Number of startActivityForResult calls with a request code other than -1, minus the
     * onActivityResult calls with such codes. isStartedActivity reports whether it is nonzero.
     */
    private int mStartedActivityCount;

    private boolean isFirstOnResume = true;     //第一次onResume为true
    /**
     * Origin GMU URL from the launch intent. It stays empty until init finds
     * bundle_key_origin_gmu_url.
     */
    private String mGmuUrl = "";
    /**
     * True from onStart or onResume until onStop or onDestroy; isStateEnable returns it.
     */
    private boolean mStateEnable = false;

    /**
     * Reset to true on every resume. A first back key press clears it, and then onStop skips the
     * anti-hijacking alert.
     */
    boolean mShowAntiHijackNoticeEnable = true;//是否可以通知反悬浮功能
    /**
     * When set through setBackButtonClickListener, onBackPressed calls it instead of handing the
     * back press to the PageManager.
     */
    private IBackButtonClick mBackButtonClick = null;

    //===================自定义的搜索头===========================//
    private EditText searchInitEditText = null;
    /**
     * Collapsed search header built by initCustomSearchHeader and installed as the header's custom
     * title view. Each call replaces it.
     */
    private View customSerachInitHeader = null;

    /**
     * 滑动切换Activity的手势，需调用registerGestureChangeActivity后才生效
     */
    protected GestureDetector mGestureDetector;

    /**
     * Fling handler for swiping between pages. A subclass that implements IGESTURE may claim the
     * fling first. Otherwise a horizontal swipe longer than five times the scaled minimum fling
     * velocity, whose start and end points both lie more than 125 px from either screen edge,
     * calls startLeftActivity or startRightActivity.
     */
    protected GestureDetector.OnGestureListener mGestureChangeActivityListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            int width = getResources().getDisplayMetrics().widthPixels;// 获得屏幕宽度

            // If the subclass's onGesture returns non-null, the fling is reported as unhandled
            // (false) and no page switch is tried.
            if (PageBaseActivity.this instanceof IGESTURE) {
                Object obj = ((IGESTURE) PageBaseActivity.this).onGesture(new int[]{(int) e1.getRawX(), (int) e1.getRawY()}, new GestureEvent(), new int[]{(int) e2.getRawX(), (int) e2.getRawY()});
                if (obj != null) {
                    return false;
                }
            }

            // Example: with a scaled minimum fling velocity of 50 the threshold is 250. On a 1080
            // px screen a swipe from x=800 to x=500 passes, since 300 > 250 and both points lie
            // between 125 and 955, so it counts as a left swipe.
            if ((e1.getRawX() - e2.getRawX() > ViewConfiguration.get(getActivity()).getScaledMinimumFlingVelocity() * 5) && (125 < e1.getRawX() && e1.getRawX() < width - 125) && (125 < e2.getRawX() && e2.getRawX() < width - 125)) {
                //向左移动
                return startLeftActivity();
            }

            // The same test with start and end swapped: the finger moved right by more than the
            // threshold.
            if ((e2.getRawX() - e1.getRawX() > ViewConfiguration.get(getActivity()).getScaledMinimumFlingVelocity() * 5) && (125 < e1.getRawX() && e1.getRawX() < width - 125) && (125 < e2.getRawX() && e2.getRawX() < width - 125)) {//手指向右边滑动
                //向右移动
                return startRightActivity();
            }
            // Short flings, vertical flings and flings that start or end near an edge fall through
            // unhandled.
            return false;
        }
    };

    public PageBaseActivity() {

    }

    public final GmuConfig getGMUConfig() {
        return mGmuConfig;
    }

    public final JSONObject getGMUInputParam() {
        return mInputParam;
    }

    public GMUBaseLayout getmLayout() {
        return mLayout;
    }

    public void setmLayout(GMUBaseLayout layout) {
        this.mLayout = layout;
    }

    /**
     * 设置屏幕方向，对话框Activity以外的界面固定为竖屏
     */
    public void setScreenOritention() {
        // Only the dialog activity is matched, by its fully qualified class name, and its
        // orientation is left untouched. Every other subclass, including a dialog class under any
        // other name, is locked to portrait.
        String clsName = getActivity().getClass().getName();
        if (clsName.equals("com.wellebex.dialoggmu.dialog.CommonDialogActivity")) {
            //对dilaogActivity的横竖屏设定后面在做处理
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//默认是竖屏
        }
    }

    public void setSearchHeaderContentCallBack(ISearchHeaderCallBack searchHeaderContentCallBack) {
        this.searchHeaderContentCallBack = searchHeaderContentCallBack;
    }

    /**
     * Listeners sit in a GmuManager-wide array keyed by pageId. Every PageBaseActivity's onResume
     * and onStop walks that array, so a listener is notified by any page until
     * removeAPPStateListener drops it.
     */
    public void setAPPStateListener(int pageId, IAPPStateListener stateListener) {
        GmuManager.getInstance().getAPPStateListenerArray().put(pageId, stateListener);
    }

    public void removeAPPStateListener(int pageId) {
        GmuManager.getInstance().getAPPStateListenerArray().remove(pageId);
    }

    //初始化自定义的搜索页面
    public void initCustomSearchHeader(JSONObject searchObj) {

        // With no searchObj, icon stays null and the icon view is hidden. A searchObj without an
        // icon key defaults to "default", which shows the packaged search drawable.
        String icon = null;
        String background = null;
        String title = "";
        String titleColor = null;
        String action = null;
        String type = "";
        if (searchObj != null) {
            // optString with a fallback returns the fallback when the key is missing, and every
            // value is trimmed before use.
            icon = searchObj.optString("icon", "default").trim();
            background = searchObj.optString("backgroundColor", "").trim();
            title = searchObj.optString("placeholderText", "").trim();
            titleColor = searchObj.optString("placeholderTextColor", "").trim();
            action = searchObj.optString("action", "").trim();
            type = searchObj.optString("type", "").trim();
        }
        // A fresh layout is inflated on every call and replaces the previously stored header and
        // edit text.
        customSerachInitHeader = View.inflate(this, R.layout.hlgb_search_custom_init_header, null);
        searchInitEditText = (EditText) customSerachInitHeader.findViewById(R.id.searchInitEditText);
        ImageView searchInitImageView = (ImageView) customSerachInitHeader.findViewById(R.id.searchInitImageView);

        //调整属性
        if (!"input".equalsIgnoreCase(type)) {
            searchInitEditText.setFocusable(false);
            searchInitEditText.setFocusableInTouchMode(false);
        }

        //设置图标
        if (!TextUtils.isEmpty(icon) && !"default".equals(icon)) {
            try {
                // An icon name maps to the asset gmu/gmu_icon/<name>.png. A missing asset throws
                // IOException, which is only logged, and the image view keeps its layout image.
                InputStream rawIcon = getAssets().open(String.format("gmu/gmu_icon/%s.png", icon));
                if (rawIcon != null) {
                    searchInitImageView.setImageDrawable(new BitmapDrawable(null, BitmapFactory.decodeStream(rawIcon)));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if ("default".equals(icon)) {
            searchInitImageView.setImageResource(R.drawable.hlgb_custom_header_search);
        } else {
            searchInitImageView.setVisibility(View.GONE);
        }
        //设置背景色
        float radius = 8.0f;
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setCornerRadius(radius);
        // An empty background falls back to #eeeeee. A non-empty value must use a form
        // Color.parseColor accepts, such as #RRGGBB or #AARRGGBB.
        if (!TextUtils.isEmpty(background)) {
            backgroundDrawable.setColor(Color.parseColor(background));
        } else {
            backgroundDrawable.setColor(Color.parseColor("#eeeeee"));
        }
        customSerachInitHeader.setBackgroundDrawable(backgroundDrawable);
        //设置文本和文本颜色
        if (!"input".equalsIgnoreCase(type)) {
            searchInitEditText.setText(title);
            if (!TextUtils.isEmpty(titleColor))
                searchInitEditText.setTextColor(Color.parseColor(titleColor));
        } else {
            searchInitEditText.setHint(title);
            if (!TextUtils.isEmpty(titleColor))
                searchInitEditText.setHintTextColor(Color.parseColor(titleColor));
        }
        // Button mode: a click first notifies the callback. It then opens the configured action as
        // a GMU URL, or expands the editable search header when no action is set.
        if (!"input".equalsIgnoreCase(type)) {
            //设置跳转动作
            final String searchAction = action;
            // searchAction is copied into a final local so the anonymous listener can capture it.
            searchInitEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (searchHeaderContentCallBack != null)
                        searchHeaderContentCallBack.initSearchHeaderClick(null);
                    if (!TextUtils.isEmpty(searchAction)) {
                        GmuManager.getInstance().openGmu(PageBaseActivity.this, searchAction);
                    } else {
                        invokeCustomSearchHeader();
                    }
                }
            });
        } else {
            //监听文本变化
            searchInitEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The text is read from the field and trimmed, so the callback receives it
                    // without surrounding spaces after each edit.
                    String content = searchInitEditText.getText().toString().trim();
                    if (searchHeaderContentCallBack != null)
                        searchHeaderContentCallBack.changeSearchHeaderContent(content);
                }
            });
        }
        // The header is installed only after all of its listeners and styling are in place.
        getHeader().setCustomTitleView(customSerachInitHeader);
    }

    //点击后展开的搜索头
    public void invokeCustomSearchHeader() {
        // The expanded header is a separate layout placed through BaseLayout.setCustomHeader.
        // recoverCustomSearchHeader brings the default header back.
        View customHeaderView = View.inflate(this, R.layout.hlgb_search_custom_header_clicked, null);
        TextView customCencleButton = (TextView) customHeaderView.findViewById(R.id.cancelButton);
        LinearLayout customSearchHeaderLayout = (LinearLayout) customHeaderView.findViewById(R.id.customSearchLL);
        final ImageView customSearchImageView = (ImageView) customHeaderView.findViewById(R.id.searchImageView);
        EditText customSearchEditText = (EditText) customHeaderView.findViewById(R.id.searchEditText);
        LinearLayout customSearchLL = (LinearLayout) customHeaderView.findViewById(R.id.searchFrame);
        // The header background must be a ColorDrawable, otherwise this cast throws
        // ClassCastException. The expanded layout copies its color so the bar looks the same.
        int color = ((ColorDrawable) getHeader().getBackground()).getColor();
        customSearchHeaderLayout.setBackgroundColor(color);
        float radius = 8.0f;
        GradientDrawable customSearchLLBackgroundDrawable = new GradientDrawable();
        customSearchLLBackgroundDrawable.setCornerRadius(radius);
        // Integer.toHexString(0xffffff) yields "ffffff", so the search frame is drawn opaque white
        // with 8 px rounded corners.
        customSearchLLBackgroundDrawable.setColor(Color.parseColor("#" + Integer.toHexString(0xffffff)));
        customSearchLL.setBackgroundDrawable(customSearchLLBackgroundDrawable);

        //设置取消点击动作
        customCencleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel restores the default header first and then tells the callback.
                recoverCustomSearchHeader();
                if (searchHeaderContentCallBack != null) searchHeaderContentCallBack.cancleButtonOnClick();
            }
        });
        //监听editText中内容，若变化，则显示不同的问题
        customSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 回调
                if (editable.length() == 0) {
                    customSearchImageView.setVisibility(View.VISIBLE);
                } else {
                    customSearchImageView.setVisibility(View.GONE);
                }
                String content = editable.toString().trim();
                if (searchHeaderContentCallBack != null)
                    searchHeaderContentCallBack.changeSearchHeaderContent(content);
            }
        });

        final float scale = getResources().getDisplayMetrics().density; // 像素密度
        // 47 dp converted to pixels: for example 47 * 3.0 = 141 px at density 3.0. The cast drops
        // any fraction.
        int height = (int) (47 * scale);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, height);
        getBaseLayout().setCustomHeader(customHeaderView, layoutParams);

        //触发软键盘，使其上拉
        customSearchEditText.setFocusable(true);
        customSearchEditText.setFocusableInTouchMode(true);
        // Focus is moved to the field before the keyboard is toggled, so the keyboard opens for
        // this field.
        customSearchEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard without the user tapping the field.
        imm.toggleSoftInput(InputMethodManager.RESULT_UNCHANGED_SHOWN, InputMethodManager.SHOW_FORCED);
    }

    //返回默认界面
    public void recoverCustomSearchHeader() {
        // The default header is restored through BaseLayout, because invokeCustomSearchHeader
        // installed the expanded header there.
        getBaseLayout().recoverDefaultHear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All page setup runs in init. onNewIntent reuses it.
        init();
    }

    //从通知栏点击打开时不重新初始化界面
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-initialisation is the default. It is skipped only when the extras carry
        // isFromNotifacation = true: the inversion below turns true into no init and false into
        // init.
        boolean isFromPush = true;
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                if (bundle.containsKey("isFromNotifacation")) {
                    isFromPush = bundle.getBoolean("isFromNotifacation");
                    if (isFromPush == true) {
                        isFromPush = false;
                    } else {
                        isFromPush = true;
                    }
                }
            }
        }
        if (isFromPush == true) {
            // init rebuilds the whole layout, pushes the page onto the PageManager again and calls
            // the subclass hooks again.
            init();
        }
    }

    /**
     * 初始化
     */
    private void init() {

        // Order matters: baseLayout must exist before setTitleButtonClickListener and getHeader
        // run, and it must be the content view before the header is styled.
        baseLayout = new BaseLayout(this, null);
        setTitleButtonClickListener();
        setContentView(baseLayout);

        setScreenOritention();//设置横竖屏

        // GMUBaseLayout is the content area handed to subclasses. It is added to BaseLayout's
        // content container below the header.
        mLayout = new GMUBaseLayout(this);
        mLayout.setActivity(this);
        getBaseLayout().getContent().addView(mLayout);
        SystemBarSetting.setSystemBar(this, findViewById(android.R.id.content), 0);

        // Clears the back button's text and gives it the packaged back drawable. A top_back GMU
        // icon found further down replaces it.
        getHeader().getBackBtn().setText("");
        getHeader().getBackBtn().setBackgroundResource(R.drawable.hlgb_top_back);

        //-------读入参数------
        GmuConfig mainGmuConfig = GmuManager.getInstance().getMainGmuConfig();
        Intent intent = getIntent();
        // Without an intent the method stops here, so there is no page id, no PageManager entry,
        // no title bar styling and no onInitPage call.
        if (intent == null) return;
        Bundle bundle = intent.getExtras();

        if (bundle != null) {
            if (bundle.containsKey("bundle_key_gmu_config")) {
                // The config, its inputParams and the origin URL are all optional extras, and each
                // is read only when present.
                mGmuConfig = (GmuConfig) bundle.getParcelable("bundle_key_gmu_config");
                if (mGmuConfig != null) {
                    mInputParam = mGmuConfig.getByKey("inputParams");
                }
            }
            if (bundle.containsKey("bundle_key_origin_gmu_url")) {
                mGmuUrl = bundle.getString("bundle_key_origin_gmu_url");
                LogUtils.d("jyj", "GMU URL=" + mGmuUrl);
            }
        }

        if (mInputParam != null) {
            setPageId(mInputParam.optString("pageid"));
        }
        // optString returns "" for a missing pageid, so both a missing and an empty pageid end up
        // with the generated class-name id.
        if (mPageId == null || mPageId.isEmpty()) {
            setPageId(this.getClass().getName() + ResUtil.generateId());
        }

        // Caching stays on unless the extras explicitly carry bundle_key_need_cache with the value
        // false.
        if (null != getIntent().getExtras())//默认所有的page都需要缓存，除非打开新的page时明确说明
        {
            if (getIntent().getExtras().containsKey("bundle_key_need_cache")) {
                // 是否需要缓存
                mIsCached = bundle.getBoolean("bundle_key_need_cache");
            } else {
                mIsCached = true;
            }
        } else {
            mIsCached = true;
        }

        // Registers this page on the shared stack. finish and onDestroy pop it, and setCached
        // pushes or pops it again.
        HybridCore.getInstance().getPageManager().pushPage(this, mPageId, mIsCached);

        // When GmuUtils finds a top_back image in the GMU icon directory, it replaces the packaged
        // back drawable. The name is recorded in backButtonDrawableFileName.
        Drawable backBtnDrawable = GmuUtils.getDrawable(this.getActivity(), GmuManager.getInstance().getGMUIconDirectory("top_back")); // 设置返回的图片
        if (backBtnDrawable != null) {
            getHeader().getBackBtn().setBackgroundDrawable(backBtnDrawable);
            getHeader().getBackBtn().setText(null);
            getHeader().backButtonDrawableFileName = "top_back";
        }

        // Header styling reads mGmuConfig, mInputParam and mLayout, so it must run after all three
        // are set.
        applyGmuConfigForTitleBar();

        //防截屏功能
        JSONObject obj = null;
        if (mainGmuConfig != null) {
            obj = mainGmuConfig.getConfig();
        }
        // FLAG_SECURE blocks screenshots and screen recording of this window when the main config
        // sets disableScreenShots. Otherwise the flag is explicitly cleared.
        if (obj != null && obj.optBoolean("disableScreenShots")) {
            getActivity().getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getActivity().getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        // The animation fields must be set before pageIn, which reads them right away.
        setAnimStyle(obj, mInputParam);

        // Called while the activity is still being created, so overridePendingTransition shapes
        // the opening transition.
        pageIn();
        // The subclass hooks run only after the header, the config and the page registration are
        // complete: the content view first, then page initialisation.
        onSetContentView(this, mLayout.getContent());
        onInitPage();

        //增加软键盘自适应适配器
        registerInputDisplayAdapter();

        //home键广播接收
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // ACTION_CLOSE_SYSTEM_DIALOGS is broadcast, for example, when the home key is pressed, and
        // the receiver then finishes this page. onDestroy unregisters it.
        registerReceiver(mSystemKeyEventReceiver, filter);
        //判断手机当前内容是否全部拉起
        mLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // One second after init, the content height is compared with the root view height.
                // A ratio of 0.95 or less is only logged, for example 1700/1920 ≈ 0.885.
                int height = mLayout.getHeight();
                int measuredHeight = mLayout.getRootView().getHeight();
                if ((float) height / (float) measuredHeight > (float) 0.95) {

                } else {
                    LogUtils.d("PageBaseActivity", "content height ratio=" + ((float) height / (float) measuredHeight));
                }
            }
        }, 1000);

        //非page上浮层处理
        JSONObject assistiveTouchConfig = GmuManager.getInstance().loadGmuConfig("assistivetouch");
        // A floating assistive-touch control is added to this page unless the assistivetouch
        // config sets onlyShowInMainPage.
        if (assistiveTouchConfig != null && assistiveTouchConfig.optJSONObject("config") != null) {
            JSONObject config = assistiveTouchConfig.optJSONObject("config");
            if (!config.optBoolean("onlyShowInMainPage")) {
                AssistiveTouch assistiveTouch = new AssistiveTouch(this, getBaseLayout());
                assistiveTouch.init(config);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }


    @Override
    public void onStateNotSaved() {
        super.onStateNotSaved();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only maps the trim level to its constant name for the log. Any other level logs an empty
        // name.
        String logTitle = "";
        switch (level) {
            case TRIM_MEMORY_RUNNING_MODERATE:
                logTitle = "TRIM_MEMORY_RUNNING_MODERATE";
                break;
            case TRIM_MEMORY_RUNNING_LOW:
                logTitle = "TRIM_MEMORY_RUNNING_LOW";
                break;
            case TRIM_MEMORY_RUNNING_CRITICAL:
                logTitle = "TRIM_MEMORY_RUNNING_CRITICAL";
                break;
            case TRIM_MEMORY_UI_HIDDEN:
                logTitle = "TRIM_MEMORY_UI_HIDDEN";
                break;
            case TRIM_MEMORY_BACKGROUND:
                logTitle = "TRIM_MEMORY_BACKGROUND";
                break;
            case TRIM_MEMORY_MODERATE:
                logTitle = "TRIM_MEMORY_MODERATE";
                break;
            case TRIM_MEMORY_COMPLETE:
                logTitle = "TRIM_MEMORY_COMPLETE";
                break;
        }
        LogUtils.d("Core", "==========Light Framework::Memory status=" + logTitle + "==========");
    }

    /**
     * 设置标题栏的点击监听
     */
    protected void setTitleButtonClickListener() {
        // Without a PageManager, none of the header buttons gets a listener.
        final PageManager pageManager = HybridCore.getInstance().getPageManager();
        if (pageManager == null)
            return;

        // The back button goes through the overridable onBackButtonClicked. The other four buttons
        // notify the PageManager first and then the subclass handler.
        getHeader().getBackBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackButtonClicked(view);
            }
        });

        getHeader().getLeftBtn1().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageManager.leftButton1Click();
                onLeft1ButtonClicked(view); // 回调给子类进行处理
            }
        });

        getHeader().getLeftBtn2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageManager.leftButton2Click();
                onLeft2ButtonClicked(view); // 回调给子类进行处理
            }
        });

        getHeader().getRightBtn1().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageManager.rightButton1Click();
                onRight1ButtonClicked(view); // 回调给子类进行处理
            }
        });

        getHeader().getRightBtn2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageManager.rightButton2Click();
                onRight2ButtonClicked(view); // 回调给子类进行处理
            }
        });

    }

    /**
     * 页面动画
     * 按照动画配置种类：入栈、出栈、前一个页面出栈动画及后一个页面入栈动画.
     * 采用"slide_left_in"这种方式写入配置文件中
     */
    public void pageIn() {
        // animIn chooses this page's enter animation (0 gives hlgb_slide_in_right, MIN_VALUE gives
        // none), and prepage_animOut chooses the exit of the page underneath. For example,
        // animIn=0 with prepage_animOut=MIN_VALUE yields the pair (hlgb_slide_in_right, 0).
        if (animIn == 0) {
            if (prepage_animOut == 0) {
                overridePendingTransition(R.anim.hlgb_slide_in_right, R.anim.hlgb_slide_out_left);
            } else if (prepage_animOut == Integer.MIN_VALUE)//前一个Activity无动画
            {
                overridePendingTransition(R.anim.hlgb_slide_in_right, 0);
            } else {
                overridePendingTransition(R.anim.hlgb_slide_in_right, prepage_animOut);
            }
        } else if (animIn != Integer.MIN_VALUE) {
            if (prepage_animOut == 0) {
                // With no prepage_animOut configured, this page's own animOut is passed as the
                // exit animation of the previous page.
                overridePendingTransition(animIn, animOut);
            } else if (prepage_animOut == Integer.MIN_VALUE)//前一个Activity无动画
            {
                overridePendingTransition(animIn, 0);
            } else {
                overridePendingTransition(animIn, prepage_animOut);
            }
        } else if (animIn == Integer.MIN_VALUE) {
            if (prepage_animOut == 0) {
                // A disabled enter animation still lets animOut or prepage_animOut animate the
                // page underneath.
                overridePendingTransition(0, animOut);
            } else if (prepage_animOut == Integer.MIN_VALUE)//前一个Activity无动画
            {
                overridePendingTransition(0, 0);
            } else {
                overridePendingTransition(0, prepage_animOut);
            }
        }
    }

    public void pageOut() {
        // Mirrors pageIn for closing. animOut is this page's exit (0 gives hlgb_slide_out_right),
        // and nextpage_animIn is the enter animation of the page revealed below (0 gives
        // hlgb_slide_in_left). When animOut is MIN_VALUE no branch matches and
        // overridePendingTransition is not called.
        if (animOut == 0) {
            if (nextpage_animIn == 0) {
                overridePendingTransition(R.anim.hlgb_slide_in_left, R.anim.hlgb_slide_out_right);
            } else if (nextpage_animIn == Integer.MIN_VALUE)//后一个Activity无动画
            {
                overridePendingTransition(0, R.anim.hlgb_slide_out_right);
            } else {
                overridePendingTransition(nextpage_animIn, R.anim.hlgb_slide_out_right);
            }


        } else if (animOut != Integer.MIN_VALUE) {
            if (nextpage_animIn == 0) {
                // With no nextpage_animIn configured, this page's animIn is reused as the enter
                // animation of the revealed page.
                overridePendingTransition(animIn, animOut);
            } else if (nextpage_animIn == Integer.MIN_VALUE)//后一个Activity无动画
            {
                overridePendingTransition(0, animOut);
            } else {
                overridePendingTransition(nextpage_animIn, animOut);
            }
        }
    }

    @Override
    protected void onResume() {
        // Resuming turns the state flag back on and re-arms the anti-hijacking notice that onStop
        // may schedule. Any pending notice is cancelled just below.
        mStateEnable = true;
        mShowAntiHijackNoticeEnable = true;
        super.onResume();
        AntiHijackingUtil.getInstance().cancleNotice();

        // FragmentWrapperActivity and FullScreenFragmentWrapperActivity are left out of the page
        // analytics here, in onPause and in onDestroy.
        if (!(this instanceof FragmentWrapperActivity) && !(this instanceof FullScreenFragmentWrapperActivity) && InformationCollection.getInstance() != null) {
            InformationCollection.getInstance().onResume(this, mPageId);
        }

        if (!(this instanceof FragmentWrapperActivity) && !(this instanceof FullScreenFragmentWrapperActivity) && mInputParam != null && !TextUtils.isEmpty(mPageId)) {

            // Records the page id, the start page, the origin GMU URL and the GMU name with the
            // PageManager, except for the GMU named main.
            PageInfoItem item = new PageInfoItem();
            item.setPageid(mPageId);
            item.setUrl(mInputParam.optString("startPage"));
            if (getIntent() != null) {
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    String gmuUrl = bundle.getString("bundle_key_origin_gmu_url");
                    item.setGmuurl(gmuUrl);
                    if (!TextUtils.isEmpty(gmuUrl))
                        item.setGmuname(GmuManager.getInstance().getGmuName(gmuUrl));
                }
            }
            if (!"main".equals(item.getGmuname())) {
                HybridCore.getInstance().getPageManager().recordInfo(item);
            }

        }

        // While the application-wide isNeedRestartAPPNow flag is false, this resume sets it to
        // true and schedules the launch intent 800 ms ahead through AlarmManager with a one-shot
        // PendingIntent. It then ends the process with System.exit(0), and the alarm starts the
        // app again.
        boolean isNeedRestart = SingletonManagerApplication.isNeedRestartAPPNow;
        if (isNeedRestart == false) {
            SingletonManagerApplication.isNeedRestartAPPNow = true;
            Intent launchIntent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
            PendingIntent restartIntent = PendingIntent.getActivity(getApplicationContext(), 0, launchIntent, PendingIntent.FLAG_ONE_SHOT);
            AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 800, restartIntent); // 800毫秒后重启应用
            System.exit(0);
        }

        // 界面恢复时，恢复Back按钮的显示
        restoreBackButton();

        try {
            // isAppBacked is a GmuManager static shared by all pages, and 0 means some onStop saw
            // the app go to the background. The first page to resume afterwards sets it to 1,
            // starts a new analytics session id and sends the app-open and client-info events, so
            // these fire once per return to the foreground.
            if (GmuManager.isAppBacked == 0) {
                GmuManager.isAppBacked = 1;

                BuryingPointTool.getInstance().sessionID = UUID.randomUUID().toString();
                BuryingPointTool.getInstance().appOpenBuryingPoint(PageBaseActivity.this);
                BuryingPointTool.getInstance().appClientInfoBuryingPoint(PageBaseActivity.this);
            }
            // appState belongs to this instance. Only a page whose own onStop recorded 0 notifies
            // the shared listeners and starts fullPackUpdate when it resumes.
            if (appState == 0) {
                appState = 1;
                if (GmuManager.getInstance().getAPPStateListenerArray() != null && GmuManager.getInstance().getAPPStateListenerArray().size() > 0) {
                    for (int i = 0; i < GmuManager.getInstance().getAPPStateListenerArray().size(); i++) {
                        IAPPStateListener appStateListener = (IAPPStateListener) GmuManager.getInstance().getAPPStateListenerArray().valueAt(i);
                        appStateListener.onEnterForeground();
                    }
                }

                //回到前台执行离线包更新
                if (GmuManager.getInstance().getOfflineUpdateManager() != null) {
                    GmuManager.getInstance().getOfflineUpdateManager().fullPackUpdate(this.getActivity());
                }
            }

        } catch (Exception e) {

        }

    }

    /**
     * The back button is shown only when the PageManager reports a page to go back to. It is
     * recomputed on every resume, because the stack can change while this page is hidden.
     */
    public void restoreBackButton() {
        final PageManager pageManager = HybridCore.getInstance().getPageManager();
        if (pageManager != null) {
            boolean canGoBack = pageManager.canGoBack();
            getHeader().getBackBtn().setVisibility(canGoBack ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onPause() {
        // The analytics pause is reported before super.onPause runs.
        if (!(this instanceof FragmentWrapperActivity) && !(this instanceof FullScreenFragmentWrapperActivity) && InformationCollection.getInstance() != null) {
            InformationCollection.getInstance().onPause(this, mPageId);
        }
        super.onPause();
    }

    /**
     * 界面关闭时，popPage、隐藏键盘、移除适配器
     */
    @Override
    public void finish() {
        // After popping this page, walks the stack from the top down and pops every framework or
        // support Fragment page hosted by this activity. Walking downward keeps the remaining
        // indexes valid while entries are removed.
        super.finish();

        HybridCore.getInstance().getPageManager().popPage(this);

        PageManager pageManager = HybridCore.getInstance().getPageManager();
        if (pageManager == null)
            return;

        for (int i = pageManager.getPageCount() - 1; i >= 0; i--) {
            Object page = pageManager.getPageAt(i);
            if (((page instanceof Fragment) && (page instanceof IHybridPage) && (((Fragment) page).getActivity() == this))
                    || ((page instanceof android.support.v4.app.Fragment) && (page instanceof IHybridPage) && (((android.support.v4.app.Fragment) page).getActivity() == this)))
                HybridCore.getInstance().getPageManager().popPage((IHybridPage) page);
        }

        // overridePendingTransition takes effect when called right after finish, so the closing
        // animation is chosen here.
        pageOut();

        // Detaches the soft-input listener from BaseLayout's tree observer, using the older method
        // name below Jelly Bean. It then hides the keyboard and drops the adapter, so onDestroy
        // skips its own removal.
        if (mLayout != null && mSoftInputAdapter != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                getBaseLayout().getViewTreeObserver().removeGlobalOnLayoutListener(mSoftInputAdapter);
            } else {
                getBaseLayout().getViewTreeObserver().removeOnGlobalLayoutListener(mSoftInputAdapter);
            }
            //   finish时需要隐藏键盘
            if (mSoftInputAdapter != null) {
                getSoftInputAdapter().hideSoftInputWindow();
                mSoftInputAdapter = null;
            }
        }
    }

    //----------------------于Trans相关。。----------------
    private BaseLayout baseLayout;

    public BaseLayout getBaseLayout() {
        return baseLayout;
    }

    /**
     * 设置状态栏图标和文字颜色是否反色。
     *
     * @param enabled true 是状态栏为沉浸模式，并且状态栏字体用黑色显示，默认是false
     */
    public void setSystemBarTint(boolean enabled) {
        if (baseLayout != null) {
            baseLayout.setSystemBarTint(enabled);
        }
    }

    /**
     * 沉浸模式
     *
     * @param immersive true 表示状态栏和指示栏颜色为透明色；false 表示状态栏为默认颜色，指示栏为黑色
     */
    public void setImmersiveMode(boolean immersive) {
        if (baseLayout != null) {
            baseLayout.setImmersiveMode(immersive);
        }
    }

    /**
     * 设置状态栏是否隐藏。
     *
     * @param hidden true 是状态栏为隐藏 默认是false
     */
    public void setStatusBarHidden(boolean hidden) {
        // Hiding combines FLAG_FULLSCREEN with immersive mode, and showing clears both, so
        // setStatusBarHidden(false) also turns immersive mode off.
        if (hidden) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setImmersiveMode(true);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setImmersiveMode(false);
        }
    }

    /**
     * 设置状态栏颜色
     *
     * @param color 颜色值,示例：0xffff0000 表示红色
     */
    public void setStausBarColor(int color) {
        if (baseLayout != null) {
            baseLayout.setStausBarColor(color);
        }
    }

    /**
     * 设置状态栏文字颜色,只能是黑色，白色
     *
     * @param color 颜色值 黑:-16777216， 白: -1
     */
    public void setStausBarTextColor(int color) {
        if (baseLayout != null) {
            baseLayout.setStausBarTextColor(color, this);
        }
    }


    //-----------------------------------end------------------

    public NavBarLayout getHeader() {
        // Needs init to have created baseLayout first; before that it throws NullPointerException.
        return baseLayout.getHeader();
    }

    @Override
    public void setTitle(CharSequence title) {
        // Keeps the activity title and the header's title text in step.
        super.setTitle(title);
        getHeader().setTitle(title);
    }

    @Override
    public boolean isCached() {
        return mIsCached;
    }


    @Override
    public void setCached(boolean isCached) {
        // Changing the flag immediately pushes or pops this page on the PageManager under the
        // current mPageId.
        mIsCached = isCached;
        if (mIsCached) {
            HybridCore.getInstance().getPageManager().pushPage(this, mPageId, mIsCached);
        } else {
            HybridCore.getInstance().getPageManager().popPage(this);
        }
    }

    @Override
    public String getPageId() {
        return mPageId;
    }

    @Override
    public void setPageId(String pageId) {
        mPageId = pageId;
    }

    @Override
    public void close() {
        finish();
    }

    /**
     * 系统回退按键按下
     */
    @Override
    public void onBackPressed() {
        // A listener registered through setBackButtonClickListener takes over the system back key
        // completely.
        if (mBackButtonClick != null) {
            mBackButtonClick.onClick();
        } else {
            onBackButtonClicked(getHeader().getBackBtn());
        }
    }

    /**
     * 标题栏的后退按钮点击
     */
    @Override
    public void onBackButtonClicked(View btn) {
        // Back navigation is left entirely to the PageManager. This method calls neither finish
        // nor super.onBackPressed.
        PageManager pageManager = HybridCore.getInstance().getPageManager();
        if (pageManager != null) {
            pageManager.backButtonClick();
        }
    }

    @Override
    protected void onStart() {
        mStateEnable = true;
        super.onStart();
    }

    @Override
    protected void onStop() {
        // The anti-hijacking notice is scheduled unless a back key press since the last resume
        // cleared mShowAntiHijackNoticeEnable.
        mStateEnable = false;
        if (mShowAntiHijackNoticeEnable) {
            AntiHijackingUtil.getInstance().alertNoticeDelayed(PageBaseActivity.this);
        }
        super.onStop();
        try {
            // After super.onStop, GmuManager reports whether the app is still in front. If another
            // page of the app took over, isAppBacked and appState stay 1. Otherwise the app is
            // treated as entering the background.
            boolean isAppForeground = GmuManager.isAppForeground(PageBaseActivity.this);
            if (isAppForeground) {
                GmuManager.isAppBacked = 1;
                appState = 1;
            } else {
                appState = 0;
                // Entering the background saves the log to disk and notifies every listener in the
                // shared array.
                LogManager.getInstance().save2Disk();
                if (GmuManager.getInstance().getAPPStateListenerArray() != null && GmuManager.getInstance().getAPPStateListenerArray().size() > 0) {
                    for (int i = 0; i < GmuManager.getInstance().getAPPStateListenerArray().size(); i++) {
                        IAPPStateListener appStateListener = (IAPPStateListener) GmuManager.getInstance().getAPPStateListenerArray().valueAt(i);
                        appStateListener.onAPPEnterBackground();
                    }
                }

                // The app-close event is sent on a worker thread once per background change.
                // Resetting isAppBacked to 0 also lets the next onResume send the app-open event.
                if (GmuManager.isAppBacked != 0) {
                    GmuManager.isAppBacked = 0;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Context ct = PageBaseActivity.this;
                            BuryingPointTool.getInstance().appCloseBuryingPoint();
                        }
                    }).start();
                }
            }
        } catch (Exception e) {

        }

    }

    @Override
    protected void onDestroy() {
        // Pops the page even when finish already did, and sends a page-close event when the
        // TemplateParser has a template key for this class.
        mStateEnable = false;
        super.onDestroy();
        HybridCore.getInstance().getPageManager().popPage(this);
        try {
            String pageName = getClass().getName();
            String templateName = HybridCore.getInstance().getTemplateParser().getTemplateKeyName(pageName);
            if (!TextUtils.isEmpty(templateName)) {
                BuryingPointTool.getInstance().appClosePageBuryingPoint(getActivity(), templateName);
            }
        } catch (Exception e) {

        }

        // The same listener removal as in finish, reached only when finish did not already clear
        // the adapter.
        if (mLayout != null && mSoftInputAdapter != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                getBaseLayout().getViewTreeObserver().removeOnGlobalLayoutListener(mSoftInputAdapter);
            } else {
                getBaseLayout().getViewTreeObserver().removeGlobalOnLayoutListener(mSoftInputAdapter);
            }
            mSoftInputAdapter = null;
        }
        // Unregisters the home-key receiver that init registered, and nulls it so the unregister
        // runs once.
        if (mSystemKeyEventReceiver != null) {
            unregisterReceiver(mSystemKeyEventReceiver);
            mSystemKeyEventReceiver = null;
        }
        if (!(this instanceof FragmentWrapperActivity) && !(this instanceof FullScreenFragmentWrapperActivity) && InformationCollection.getInstance() != null) {
            InformationCollection.getInstance().closePage(mPageId, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mIActivityEvent != null) {
            mIActivityEvent.onActivityResult(requestCode, resultCode, data);
        }
        // startActivityForResult does not count request code -1, so the decrement skips it as
        // well; any other code reduces mStartedActivityCount.
        if (requestCode != -1) {
            mStartedActivityCount--;
        }
    }


    @Override
    public Map<String, String> outputParams() {
        return null;
    }

    public void setIActivityEvent(IActivityEvent iActivityEvent) {
        mIActivityEvent = iActivityEvent;
    }

    public interface IActivityEvent {

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * 给顶部使用，把config应用到顶部的样式
     */
    public void applyGmuConfigForTitleBar() {
        //白色字：-1， 黑色字：-16777216(0xff000000)
        GmuConfig appConfig = GmuManager.getInstance().getMainGmuConfig();
        // Colors resolve in layers, each overriding the previous one: built-in defaults
        // (background 0xffff0000, white title and buttons, alpha 255), then the main config's
        // navigationbar style, then this GMU's style, then inputParams.navBarStyle for the
        // background and title colors. getStyleColor returns Integer.MIN_VALUE for a missing
        // value.
        int bgColor = 0xffff0000;
        int defaultColor = 0xffffffff;
        int titleColor = defaultColor;
        int buttonColor = defaultColor;
        int alpha = 255;
        if (appConfig != null) {
            bgColor = appConfig.getStyleColor("navigationbar", "backgroundColor");
            if (bgColor == Integer.MIN_VALUE) {
                bgColor = (int) 0xffff0000;
            }
            titleColor = appConfig.getStyleColor("navigationbar", "titleColor");
            if (titleColor == Integer.MIN_VALUE) {
                titleColor = defaultColor;
            }
            buttonColor = appConfig.getStyleColor("navigationbar", "buttonColor");
            if (buttonColor == Integer.MIN_VALUE) {
                buttonColor = defaultColor;
            }
            alpha = appConfig.getStyleColor("navigationbar", "alpha");
            if (alpha == Integer.MIN_VALUE) {
                alpha = 255;
            }

        }

        // This GMU's values replace the main config's only where present. Missing ones keep the
        // main config's value or the default.
        if (mGmuConfig != null) {
            int bgColor1 = mGmuConfig.getStyleColor("navigationbar", "backgroundColor");
            if (bgColor1 != Integer.MIN_VALUE) {
                bgColor = bgColor1;
            }
            int titleColor1 = mGmuConfig.getStyleColor("navigationbar", "titleColor");
            if (titleColor1 != Integer.MIN_VALUE) {
                titleColor = titleColor1;
            }
            int buttonColor1 = mGmuConfig.getStyleColor("navigationbar", "buttonColor");
            if (buttonColor1 != Integer.MIN_VALUE) {
                buttonColor = buttonColor1;
            }

            int alpha1 = mGmuConfig.getStyleColor("navigationbar", "alpha");
            if (alpha1 != Integer.MIN_VALUE) {
                alpha = alpha1;
            }


        }

        /** 先处理inputParam里配置的顶部样式 */

            /*
            "inputParams": {
			"startPage": "basInfo",
			"navBarStyle": "{\"backgroundColor\": \"#FCC6AA0E\", \"backButton\": \"top_back\", \"titleColor\": \"#FFFF00\"}"
			}
			如果在inputParam里配置的"navBarStyle"部分，则使用这部分样式，否则沿用navigationbar部分样式
			*/

        if (mInputParam != null && mInputParam.has("navBarStyle")) {
            try {
                // navBarStyle is a JSON string nested inside inputParams and is parsed here. Any
                // exception skips the rest of this block, and values applied before it stay.
                String navigationBar = mInputParam.optString("navBarStyle", "");
                JSONObject nabStyle = new JSONObject(navigationBar);
                String bgColorStr = nabStyle.optString("backgroundColor");
                // Only values starting with "#" are parsed. Color.parseColor throws
                // IllegalArgumentException on a bad value, which the catch below also handles.
                if (!TextUtils.isEmpty(bgColorStr) && bgColorStr.startsWith("#")) {
                    int parsedColor = Color.parseColor(bgColorStr);
                    if (parsedColor != Integer.MIN_VALUE) {
                        bgColor = parsedColor;
                    }
                }
                String titleColorStr = nabStyle.optString("titleColor");
                if (!TextUtils.isEmpty(titleColorStr) && titleColorStr.startsWith("#")) {
                    int parsedColor = Color.parseColor(titleColorStr);
                    if (parsedColor != Integer.MIN_VALUE) {
                        titleColor = parsedColor;
                    }
                }
                // backButton names a GMU icon. When the icon is found, it replaces the back button
                // image, clears the button text and records the name.
                String backBtnStr = nabStyle.optString("backButton");
                if (!TextUtils.isEmpty(backBtnStr)) {
                    Drawable backBtnDrawable = GmuUtils.getDrawable(this.getActivity(), GmuManager.getInstance().getGMUIconDirectory(backBtnStr)); // 设置返回的图片
                    if (backBtnDrawable != null) {
                        getHeader().getBackBtn().setBackgroundDrawable(backBtnDrawable);
                        getHeader().getBackBtn().setText(null);
                        getHeader().backButtonDrawableFileName = backBtnStr;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }


        // Resets the status bar to visible, which also turns immersive mode off, before navBarType
        // and statusBarHidden decide the final state.
        setStatusBarHidden(false);

        getHeader().setBackgroundColor(bgColor);
        getHeader().setTitleColor(titleColor);
        getHeader().setButtonColor(buttonColor);
        // Alpha 0..255 maps to view alpha 0..1, for example 128 → 0.502.
        getHeader().setAlpha(alpha * 1.0f / 255);


        // 处理标题
        boolean noTitle = false;
        // A standard.backgroundColor in the main config colors the content area.
        if (appConfig != null) {
            int bgColorBody = appConfig.getStyleColor("standard", "backgroundColor");
            if (bgColorBody != Integer.MIN_VALUE) {
                mLayout.setBackgroundColor(bgColorBody);
            }
        }
        // The title comes from inputParams.title, falling back to the bundle_key_gmu_title extra.
        // noTitle becomes true when neither a title nor a subtitle is set, or when inputParams is
        // missing, and it later brings in the custom title view.
        if (mInputParam != null) {
            String title = mInputParam.optString("title");
            if (title == null || title.isEmpty()) {
                Intent intent = getIntent();
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    if (bundle.containsKey("bundle_key_gmu_title")) {
                        title = bundle.getString("bundle_key_gmu_title");
                    }
                }
            }
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }

            String subTitle = mInputParam.optString("subtitle", "");
            getHeader().setSecondTitle(subTitle);
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(subTitle)) {
                noTitle = true;
            }
        } else {
            noTitle = true;
        }

        JSONObject navConfig = null;
        if (appConfig != null) {
            navConfig = appConfig.getNavigationBar();
        }
        JSONObject navConfig2 = null;//navConfig2代表当前GMU的顶部配置，优先级高于主配置
        if (mGmuConfig != null) {
            navConfig2 = mGmuConfig.getNavigationBar();
        }


        // navBarType is taken from inputParams first, then this GMU's navigationbar, then the main
        // one. A missing or non-integer value stays -1 and selects the show/immersiveMode branch.
        int navBarType = -1;//默认如果不修改，navBarType的值就是-1，其他地方的navBarType的值如果有-1，按照-1处理
        if (mInputParam != null && mInputParam.has("navBarType")) {
            navBarType = mInputParam.optInt("navBarType", -1);
        } else if (navConfig2 != null && navConfig2.has("navBarType")) {
            navBarType = navConfig2.optInt("navBarType", -1);
        } else if (navConfig != null && navConfig.has("navBarType")) {
            navBarType = navConfig.optInt("navBarType", -1);
        }

        /** 处理3种类型navBar显示模式，其他参数不在此类型定义范围内，按照原来的方式处理 */
        if (navBarType == 0)//全屏
        {
            // Type 0 (full screen): the header and the filler view are hidden.
            getHeader().setVisibility(View.GONE);
            getBaseLayout().getfillEmptyPostionView().setVisibility(View.GONE);
            // Above Jelly Bean MR2 (API 18) the status bar takes the header background color,
            // unless disableSystemBarTint is true in this GMU's or else the main navigationbar
            // config, which makes it black. On older versions only immersive mode is set.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                setImmersiveMode(true);

                boolean disableSystemBarTint = false;
                if (navConfig2 != null && navConfig2.has("disableSystemBarTint"))//处理disableSystemBarTint优先级,第一配置的优先级高
                {
                    disableSystemBarTint = navConfig2.optBoolean("disableSystemBarTint");
                } else if (navConfig != null && navConfig.has("disableSystemBarTint")) {
                    disableSystemBarTint = navConfig.optBoolean("disableSystemBarTint");
                } else {
                    disableSystemBarTint = false;
                }
                if (disableSystemBarTint == false)//disableSystemBarTint为false，按原逻辑处理
                {
                    setStausBarColor(bgColor);
                } else//否则状态栏背景颜色为黑色
                {
                    setStausBarColor(Color.BLACK);
                }
            } else {
                setImmersiveMode(true);
            }
        } else if (navBarType == 1)//常规
        {
            // Type 1 (regular): the header is shown and immersive mode is off on newer API levels.
            // On older levels immersive mode is turned on instead.
            getHeader().setVisibility(View.VISIBLE);
            getBaseLayout().getfillEmptyPostionView().setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                setImmersiveMode(false);

                boolean disableSystemBarTint = false;
                if (navConfig2 != null && navConfig2.has("disableSystemBarTint"))//处理disableSystemBarTint优先级,第一配置的优先级高
                {
                    disableSystemBarTint = navConfig2.optBoolean("disableSystemBarTint");
                } else if (navConfig != null && navConfig.has("disableSystemBarTint")) {
                    disableSystemBarTint = navConfig.optBoolean("disableSystemBarTint");
                } else {
                    disableSystemBarTint = false;
                }
                if (disableSystemBarTint == false)//disableSystemBarTint为false，按原逻辑处理
                {
                    setStausBarColor(bgColor);
                } else//否则状态栏背景颜色为黑色
                {
                    setStausBarColor(Color.BLACK);
                }
            } else {
                setImmersiveMode(true);
            }
        } else if (navBarType == 2)//隐藏顶部，但是状态栏显示 网页全屏样式
        {
            // Type 2: the header is hidden but the status bar stays, with the same tint rules as
            // type 0.
            getHeader().setVisibility(View.GONE);
            getBaseLayout().getfillEmptyPostionView().setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                setImmersiveMode(false);

                boolean disableSystemBarTint = false;
                if (navConfig2 != null && navConfig2.has("disableSystemBarTint"))//处理disableSystemBarTint优先级,第一配置的优先级高
                {
                    disableSystemBarTint = navConfig2.optBoolean("disableSystemBarTint");
                } else if (navConfig != null && navConfig.has("disableSystemBarTint")) {
                    disableSystemBarTint = navConfig.optBoolean("disableSystemBarTint");
                } else {
                    disableSystemBarTint = false;
                }
                if (disableSystemBarTint == false)//disableSystemBarTint为false，按原逻辑处理
                {
                    setStausBarColor(bgColor);
                } else//否则状态栏背景颜色为黑色
                {
                    setStausBarColor(Color.BLACK);
                }
            } else {
                setImmersiveMode(true);
            }
        } else//按照原来的逻辑处理
        {
            // Any other navBarType: header visibility follows show, looked up in this GMU's config
            // then the main one, visible when neither sets it. Above API 18, immersiveMode follows
            // the same lookup and defaults to false.
            boolean hasShow = false;
            //需要处理在navBar配置里有show字段的情况，当前GMU的配置优先
            if (navConfig2 != null && navConfig2.has("show"))
            {
                hasShow = navConfig2.optBoolean("show");
                getHeader().setVisibility(hasShow ? View.VISIBLE : View.GONE);
                getBaseLayout().getfillEmptyPostionView().setVisibility(hasShow ? View.VISIBLE : View.GONE);
            } else if (navConfig != null && navConfig.has("show")) {
                hasShow = navConfig.optBoolean("show");
                getHeader().setVisibility(hasShow ? View.VISIBLE : View.GONE);
                getBaseLayout().getfillEmptyPostionView().setVisibility(hasShow ? View.VISIBLE : View.GONE);
            } else//都未配置时显示顶部
            {
                getHeader().setVisibility(View.VISIBLE);
                getBaseLayout().getfillEmptyPostionView().setVisibility(View.VISIBLE);
            }


            //接下来处理沉浸模式和状态栏背景颜色
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                if (navConfig2 != null && navConfig2.has("immersiveMode"))//处理沉浸模式，当前GMU的配置优先
                {
                    boolean isNeedImmersive = navConfig2.optBoolean("immersiveMode");
                    setImmersiveMode(isNeedImmersive);
                } else if (navConfig != null && navConfig.has("immersiveMode")) {
                    boolean isNeedImmersive = navConfig.optBoolean("immersiveMode");
                    setImmersiveMode(isNeedImmersive);
                } else {
                    setImmersiveMode(false);  //默认为false
                }

                boolean disableSystemBarTint = false;
                if (navConfig2 != null && navConfig2.has("disableSystemBarTint"))//处理disableSystemBarTint优先级,第一配置的优先级高
                {
                    disableSystemBarTint = navConfig2.optBoolean("disableSystemBarTint");
                } else if (navConfig != null && navConfig.has("disableSystemBarTint")) {
                    disableSystemBarTint = navConfig.optBoolean("disableSystemBarTint");
                } else {
                    // Unlike types 0 to 2, an unset disableSystemBarTint defaults to true here, so
                    // the status bar stays black unless a config sets it to false.
                    disableSystemBarTint = true;
                }
                if (disableSystemBarTint == false)//disableSystemBarTint为false，按原逻辑处理
                {
                    setStausBarColor(bgColor);
                } else//否则状态栏背景颜色为黑色
                {
                    setStausBarColor(Color.BLACK);
                }

            } else {
                setImmersiveMode(true);
            }
        }

        // statusBarHidden from inputParams overrides the visible state set above. A non-boolean
        // value throws JSONException, which is only logged.
        if (mInputParam != null && mInputParam.has("statusBarHidden")) {
            try {
                boolean in = mInputParam.getBoolean("statusBarHidden");
                if (getActivity() instanceof PageBaseActivity) {
                    ((PageBaseActivity) getActivity()).setStatusBarHidden(in);
                }
            } catch (JSONException e) {
                if (e.getMessage() != null) {
                    LogUtils.e("PageBaseFragment", e.getMessage());
                }
            }
        }

        //状态栏文字颜色，inputParam的配置优先于主配置
        String statusBarStyle = "";
        // Status bar text color: inputParams.statusBarStyle first, then the main config's style.
        // Only "black" or "white" is accepted, and anything else gives white.
        String statusBarStyleInput = "";
        if (appConfig != null) {
            statusBarStyle = appConfig.getStyleValue("navigationbar", "statusBarStyle");
        }
        if (mInputParam != null && mInputParam.has("statusBarStyle")) {
            statusBarStyleInput = mInputParam.optString("statusBarStyle", "");
        }
        if ("black".equals(statusBarStyleInput)) {
            setStausBarTextColor(0xff000000);
        } else if ("white".equals(statusBarStyleInput)) {
            setStausBarTextColor(0xffffffff);
        } else if ("black".equals(statusBarStyle)) {
            setStausBarTextColor(0xff000000);
        } else if ("white".equals(statusBarStyle)) {
            setStausBarTextColor(0xffffffff);
        } else {
            setStausBarTextColor(0xffffffff);//默认不设置的话，为白色
        }


        // Button items and the search title come only from this GMU's navigationbar config. Pages
        // without one stop here and skip the custom title handling below.
        if (navConfig2 == null) {
            return;
        }
        JSONObject obj = navConfig2.optJSONObject("left_item");
        if (obj != null) { // 样式
            Button btn = getHeader().getLeftBtn1();
            String icon = obj.optString("icon");
            if (TextUtils.isEmpty(icon)) {
                String title = obj.optString("title");
                if (!TextUtils.isEmpty(title)) {
                    btn.setVisibility(View.VISIBLE);
                    btn.setText(title);
                }
            } else {
                btn.setVisibility(View.VISIBLE);
                btn.setText("");
                try {
                    if (icon.startsWith("base64://")) {
                        final String base64StartPrefex = "base64://";
                        String base64 = icon.substring(base64StartPrefex.length());
                        Bitmap bitmap = ImageTool.base64ToBitmap(base64);
                        btn.setBackgroundDrawable(new BitmapDrawable(bitmap));
                        // Inline images have no asset file name, so the recorded drawable name is
                        // cleared.
                        getHeader().leftButton1DrawableFileName = null;
                    } else {
                        InputStream rawIcon = this.getActivity().getApplicationContext().getAssets().open(String.format("gmu/gmu_icon/%s.png", icon));
                        btn.setBackgroundDrawable(new BitmapDrawable(null, BitmapFactory.decodeStream(rawIcon)));
                        getHeader().leftButton1DrawableFileName = icon;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    btn.setVisibility(View.GONE);
                }
            }
            btn.setTag(obj.optString("action"));
        }

        // right_item follows the same rules on the first right button. Its action tag may hold a
        // URL or a JSON popMenus description, which onRight2ButtonClicked handles.
        obj = navConfig2.optJSONObject("right_item");
        if (obj != null) { // 样式
            Button btn = getHeader().getRightBtn1();
            String icon = obj.optString("icon");
            if (TextUtils.isEmpty(icon)) {
                String title = obj.optString("title");
                if (!TextUtils.isEmpty(title)) {
                    btn.setVisibility(View.VISIBLE);
                    btn.setText(title);
                }
            } else {
                btn.setVisibility(View.VISIBLE);
                btn.setText("");
                try {
                    if (icon.startsWith("base64://")) {
                        final String base64StartPrefex = "base64://";
                        String base64 = icon.substring(base64StartPrefex.length());
                        Bitmap bitmap = ImageTool.base64ToBitmap(base64);
                        btn.setBackgroundDrawable(new BitmapDrawable(bitmap));
                        getHeader().rightButton1DrawableFileName = null;
                    } else {
                        InputStream rawIcon = this.getActivity().getApplicationContext().getAssets().open(String.format("gmu/gmu_icon/%s.png", icon));
                        btn.setBackgroundDrawable(new BitmapDrawable(null, BitmapFactory.decodeStream(rawIcon)));
                        getHeader().rightButton1DrawableFileName = icon;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    btn.setVisibility(View.GONE);
                }
            }
            btn.setTag(obj.optString("action"));
        }

        // The search config is read only while searchJsonObject is unset, so a value from an
        // earlier call or from save2GmuConfig is kept. For title.type "search", keys from
        // style.navigationbar.search are copied into it as strings and overwrite keys of the same
        // name.
        if (searchJsonObject == null) {

            try {
                JSONObject titleObj = navConfig2.optJSONObject("title");
                if (titleObj != null) {
                    String type = titleObj.optString("type", "");
                    if (!TextUtils.isEmpty(type)) {
                        if ("search".equals(type)) {
                            searchJsonObject = titleObj.optJSONObject("search");
                            if (searchJsonObject != null) {
                                if (mGmuConfig != null && mGmuConfig.getStyle() != null) {
                                    JSONObject style = mGmuConfig.getStyle().optJSONObject("navigationbar");
                                    if (style != null) {
                                        JSONObject styleSearch = style.optJSONObject("search");

                                        Iterator<String> it = styleSearch.keys();
                                        while (it.hasNext()) {
                                            String key = it.next();
                                            String value = styleSearch.optString(key, "");
                                            searchJsonObject.put(key, value);
                                        }
                                    }

                                }
                            }
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // The custom title view is applied when the page has no title, or when a search header was
        // set at runtime through save2GmuConfig.
        if (noTitle == true || mIsCustomForceCfg == true) {
            dealCustomTitleView(searchJsonObject);
        }

    }

    /**
     * A null argument means no search config and restores the default title view; otherwise the
     * collapsed search header is built from it.
     */
    private void dealCustomTitleView(JSONObject titleOrSearchObj) {
        if (titleOrSearchObj != null)//有搜索配置
        {
            if (getHeader() != null)
                initCustomSearchHeader(titleOrSearchObj);//搜索框
        } else {
            if (getHeader() != null) getHeader().recoverDefaultTitleView();//恢复正常的顶部

        }
    }

    @Override
    public void onLeft2ButtonClicked(View btn) {
        // The tag holds the action string stored from the item config. A null tag means no action
        // was configured.
        if (btn.getTag() == null)
            return;

        String url = btn.getTag().toString();
        GmuManager.getInstance().openGmu(getActivity(), url);
    }

    @Override
    public void onLeft1ButtonClicked(View btn) {
        // Both left buttons share one handler, which opens the tag as a GMU URL.
        onLeft2ButtonClicked(btn);
    }

    /**
     * 如果action是gmu://或者http开头则直接做跳转的动作，否则按JSON配置处理
     */
    @Override
    public void onRight1ButtonClicked(View btn) {
        onRight2ButtonClicked(btn);

    }

    @Override
    public void onRight2ButtonClicked(View btn) {
        if (btn.getTag() == null)
            return;
        String type = "";
        String action = btn.getTag().toString();
        if (!TextUtils.isEmpty(action) && (action.startsWith("gmu://") || action.startsWith("http"))) {//URL，直接打开就可以了
            GmuManager.getInstance().openGmu(getActivity(), action);
        } else {
            try {
                JSONObject tag = new JSONObject(action);
                type = tag.optString("type");
                if ("popMenus".equals(type)) {
                    String position = tag.optString("position");
                    // This path needs mGmuConfig with a style object. The popMenus style, the item
                    // list and the position are passed to the dialog as strings.
                    JSONObject popupStyle = mGmuConfig.getStyle().optJSONObject("popMenus");
                    JSONArray items = tag.optJSONArray("items");
                    Bundle bundle = new Bundle();
                    bundle.putString("position", position);
                    if (popupStyle != null) {
                        bundle.putString("style", popupStyle.toString());
                    } else {
                        bundle.putString("style", "");
                    }
                    bundle.putString("items", items != null ? items.toString() : "");
                    // Red-point markers stored on the button under R.id.tag_red_point are passed
                    // to the menu along with its arguments.
                    bundle.putSparseParcelableArray("redPoints", (SparseParcelableArray) btn.getTag(R.id.tag_red_point));
                    MenuDialogFragment dialogFragment = new MenuDialogFragment();
                    dialogFragment.setArguments(bundle);
                    dialogFragment.show(getActivity().getFragmentManager(), "popMenus");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    public LinearLayout getFooter() {
        return mLayout.getFooter();
    }

    // --------------其他接口------------
    protected boolean startLeftActivity() {
        // The default does nothing and returns false, so the fling is not consumed. Subclasses
        // override it to switch pages.
        LogUtils.d(this.getClass().getName(), "startLeftActivity");
        return false;
    }

    protected boolean startRightActivity() {
        LogUtils.d(this.getClass().getName(), "startRightActivity");
        return false;
    }

    protected void registerGestureChangeActivity() {
        // Touches reach the fling detector only after this call, because dispatchTouchEvent checks
        // for a non-null detector.
        mGestureDetector = new GestureDetector(this, mGestureChangeActivityListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When the detector consumes an event, it is not passed on to the views and the touch-down
        // position is not updated.
        if (mGestureDetector != null) {
            if (mGestureDetector.onTouchEvent(event)) {
                return true;
            }
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mLastTouchDownY = (int) event.getRawY();
            mLastTouchDownX = (int) event.getRawX();
        }
        return super.dispatchTouchEvent(event);
    }

    public int getLastTouchDownX() {
        return mLastTouchDownX;
    }

    public int getLastTouchDownY() {
        return mLastTouchDownY;
    }

    // --------------私有接口------------
    private boolean checkGmuIconExist(String fileName) {
        boolean fileExist = false;
        try {
            String[] filelist = getAssets().list("gmu/gmu_icon");
            for (String name : filelist) {
                if (name.equals(fileName + ".png")) {
                    fileExist = true;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileExist;
    }

    public boolean isStartedActivity() {
        return mStartedActivityCount == 0 ? false : true;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        // -1 means no result is expected, so it is not counted; onActivityResult applies the same
        // rule when decrementing.
        if (requestCode != -1) {
            mStartedActivityCount++;
        }
    }

    /**
     * 读取转场动画配置，inputParam中的配置优先于config中的配置；"null"表示无动画，空表示默认动画
     */
    public void setAnimStyle(JSONObject config, JSONObject inputparam) {
        // With both sources null, all four animation fields keep their current values.
        if (config == null && inputparam == null) {
            return;
        }

        String anim_in = "";
        String anim_out = "";
        String nextpage_anim_in = "";
        String prepage_anim_out = "";
        // optString returns "" for a missing key, so a key absent from the config means the
        // default animation.
        if (config != null) {
            anim_in = config.optString("anim_in");
            anim_out = config.optString("anim_out");
            nextpage_anim_in = config.optString("nextpage_anim_in");
            prepage_anim_out = config.optString("prepage_anim_out");
        }
        // A key present in inputParams replaces the config value even when empty, which resets it
        // to the default animation.
        if (inputparam != null) {
            if (inputparam.has("anim_in"))
                anim_in = inputparam.optString("anim_in");
            if (inputparam.has("anim_out"))
                anim_out = inputparam.optString("anim_out");
            if (inputparam.has("nextpage_anim_in"))
                nextpage_anim_in = inputparam.optString("nextpage_anim_in");
            if (inputparam.has("prepage_anim_out"))
                prepage_anim_out = inputparam.optString("prepage_anim_out");
        }

        // Example: "null" gives MIN_VALUE (no animation), "" gives 0 (built-in slide), and
        // "slide_left_in" gives the id that ResUtil.getAnimId returns for that name.
        if (anim_in.equals("null"))
        {
            animIn = Integer.MIN_VALUE;
        } else if (anim_in.equals(""))
        {
            animIn = 0;
        }else
        {
            animIn = ResUtil.getAnimId(this, anim_in);

        }

        if (anim_out.equals("null"))
        {
            animOut = Integer.MIN_VALUE;
        } else if (anim_out.equals(""))
        {
            animOut = 0;
        }else
        {
            animOut = ResUtil.getAnimId(this, anim_out);

        }

        if (nextpage_anim_in.equals("null"))
        {
            nextpage_animIn = Integer.MIN_VALUE;
        } else if (nextpage_anim_in.equals(""))
        {
            nextpage_animIn = 0;
        }else
        {
            nextpage_animIn = ResUtil.getAnimId(this, nextpage_anim_in);

        }

        if (prepage_anim_out.equals("null"))
        {
            prepage_animOut = Integer.MIN_VALUE;
        } else if (prepage_anim_out.equals(""))
        {
            prepage_animOut = 0;
        }else
        {
            prepage_animOut = ResUtil.getAnimId(this, prepage_anim_out);

        }
    }

    /**
     * 获取键盘弹起输入适配器
     */
    public GlobalLayoutForSoftInputDisplayedAdapter getSoftInputAdapter() {
        return mSoftInputAdapter;
    }

    /**
     * 注入键盘弹起输入适配器 注册适配器时，必须在layout初始化后
     */
    public void registerInputDisplayAdapter() {
        // A second call while an adapter exists does nothing. The listener is added to mLayout's
        // tree observer, so with mLayout null the adapter is created but never attached.
        if (mSoftInputAdapter == null) {
            mSoftInputAdapter = new GlobalLayoutForSoftInputDisplayedAdapter(this);
            if (mLayout != null) {
                mLayout.getViewTreeObserver().addOnGlobalLayoutListener(getSoftInputAdapter());
            }
        }
    }

    //把动态设置的顶部配置保存到GmuConfig中
    public void save2GmuConfig(String key, Object object) {
        if (key == null) {
            LogUtils.e("PageBaseActivity", key + " is null");
            return;
        }
        if (mGmuConfig == null) {
            LogUtils.e("PageBaseActivity", "mGmuConfig is null");
            return;
        }
        // Each key is written to its own section of mGmuConfig so that a later
        // applyGmuConfigForTitleBar picks it up: title goes into inputParams (and mInputParam is
        // re-read), colors and alpha into style.navigationbar, items and show into navigationbar.
        if (key.equals("title")) {
            mGmuConfig.setStringValue("inputParams", "title", object);
            mInputParam = mGmuConfig.getByKey("inputParams");
        } else if (key.equals("backgroundColor")) {
            // The cast requires a String value; alpha follows the same rule.
            mGmuConfig.setStringValue("style", "navigationbar", "backgroundColor", (String) object);
        } else if (key.equals("left_item")) {
            mGmuConfig.setStringValue("navigationbar", "left_item", object);
        } else if (key.equals("right_item")) {
            mGmuConfig.setStringValue("navigationbar", "right_item", object);
        } else if (key.equals("search")) {
            // search is kept only in memory. A null value clears it together with the force flag,
            // so the next apply restores the default title.
            searchJsonObject = (JSONObject) object;
            if (object == null) {
                mIsCustomForceCfg = false;
                searchJsonObject = null;
            } else
                mIsCustomForceCfg = true;
        } else if (key.equals("alpha")) {
            if (object != null) {
                mGmuConfig.setStringValue("style", "navigationbar", "alpha", (String) object);
            }
        } else if (key.equals("show")) {
            if (object != null) {
                // show requires a Boolean value, which is unboxed and boxed again before it is
                // stored.
                mGmuConfig.setStringValue("navigationbar", "show", Boolean.valueOf(((Boolean) object).booleanValue()));
            }
        } else if (key.equals("statusBarHidden"))  //处理statusBar是否显示问题
        {
            if (object != null) {
                mGmuConfig.setStringValue("inputParams", "statusBarHidden", object);
            }
        }
    }

    public String getGmuURL() {
        return mGmuUrl;
    }

    public boolean isStateEnable() {
        return mStateEnable;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键取消通知反劫持提醒
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            mShowAntiHijackNoticeEnable = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setBackButtonClickListener(IBackButtonClick backButtonClickListener) {
        mBackButtonClick = backButtonClickListener;
    }

    public interface IBackButtonClick {

        void onClick();
    }


    @Override
    public FragmentActivity getActivity() {
        // The activity is its own container for IHybridPage callers.
        return this;
    }

    @Override
    public boolean isEnableAnimation() {
        return true;
    }

    @Override
    public boolean isPage() {
        // isPage is fixed to false and isPreLoad to true, and both setters ignore their argument.
        return false;
    }

    @Override
    public void setIsPage(boolean isPage) {

    }

    @Override
    public boolean isPreLoad() {
        return true;
    }

    @Override
    public void setPreLoad(boolean isPreLoad) {

    }

    @Override
    public void setTabBarCallback(FragmentGroup.ITabBarCallback callback) {
    }


    @Override
    public Object onMessage(String message, Object data) {
        return null;
    }

    @Override
    public void refreshPage() {

    }

    // 供子类实现
    protected abstract void onInitPage();

    /**
     * Receives mLayout's content view group after the header and config are applied, and before
     * onInitPage runs.
     */
    protected abstract void onSetContentView(Context parent, ViewGroup layout);


    /**
     * When ACTION_CLOSE_SYSTEM_DIALOGS arrives, finishes this page unless it is the dialog
     * activity, matched by class name. init registers it and onDestroy unregisters it.
     */
    private BroadcastReceiver mSystemKeyEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (!PageBaseActivity.this.getClass().getName().equals("com.wellebex.dialoggmu.dialog.CommonDialogActivity")) {
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

}
