/*
 * Main screen. It registers page types with ViewMapping and gives UiManager the page container,
 * then has BottomManager observe UiManager before clickDefaultTab picks the first tab. It also
 * builds a left drawer of market items. EventBus events toggle the drawer, open a market page,
 * show or hide the contract guide overlay and refresh rows after a skin change. The back key
 * closes the keyboard, then the drawer, then returns home, and exits only on a second press on
 * home within two seconds.
 */
package com.wellebex.main.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.base.BaseView;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.business.home.manager.ViewMapping;
import com.wellebex.business.utils.BaseModuleTools;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.logcat.Logcat;
import com.wellebex.common.model.FunctionItem;
import com.wellebex.common.utils.HSBase64;
import com.wellebex.common.utils.ScreenUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.main.R;
import com.wellebex.main.baseView.home.HomeConfigView;
import com.wellebex.main.baseView.mainInfo.HybridBrowserView;
import com.wellebex.main.baseView.mainInfo.WebBrowserView;
import com.wellebex.main.baseView.userinfo.MyUserInfoYA;
import com.wellebex.main.holder.MainMarketHolder;
import com.wellebex.main.manager.BottomManager;
import com.wellebex.main.view.MainMarketDecoration;
import com.wellebex.widget.adapter.RAdapter;
import com.wellebex.widget.adapter.RAdapterDelegate;
import com.wellebex.widget.toast.HsToast;
import com.wellebex.widget.view.RViewHolder;
import com.wellebex.winner.skin_module.SkinManager;
import com.alvoto.ctp.info.DeviceInfoManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面
 */
public class HsMainActivity extends AbstractBaseActivity implements DrawerLayout.DrawerListener {


    public final static int REQUEST_CODE_PRIMARY = 1001;
    public final static int REQUEST_CODE_SECONDARY = 1002;

    private DrawerLayout drawerLayout;
    private RecyclerView marketView;
    private TextView titleText;
    private RAdapter<FunctionItem> marketAdapter;
    //合同布局
    LinearLayout contractLayout;
    private FrameLayout frameLayout;
    private TextView circleLeftText,circleRightText,lineLeftText,lineRightText;
    private TextView pictureView;//标题背景图片
    private TextView contentClickView;//合同内容点击查看

    private LinearLayout upLayout;
    private LinearLayout activityLayout;
    private LinearLayout menuContent;

    private boolean initialized = false;

    /**
     * Each clickable part of the contract overlay just hides the whole overlay; the two line views
     * get no listener.
     */
    protected View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.main_circle_left_tv) {
                contractLayout.setVisibility(View.GONE);

            } else if (id == R.id.main_circle_right_tv) {
                contractLayout.setVisibility(View.GONE);

            } else if (id == R.id.main_content_click) {
                contractLayout.setVisibility(View.GONE);

            }
        }

    };

    @Override
    protected void onSetContentView(Context context, ViewGroup viewGroup) {

        // Inflates into getMainLayout() rather than the passed group, and registers the skin
        // manager before initContentView sets skin tags.
        View.inflate(this, R.layout.hs_main_activity_layout, getMainLayout());
        SkinManager.getInstance().register(this);
    }

    private void storeStatusBarHeight() {
        //获取状态栏高度
        int state=getBaseLayout().getStatusBarHeight();
        // Saved in the code-file config under status_bar_height, next to the screen size that
        // storeScreenSize saves.
        HsConfiguration.getInstance().getWinnerDataManager().getCodeFileConfig().put("status_bar_height", state);
    }

    @Override
    protected void initContentView() {
        storeStatusBarHeight();
        storeScreenSize();
        //1-4
        ViewMapping.getInstance().register("1-4", "首页", HomeConfigView.class);

        // An info_model_type of "1" maps page 1-18 to the hybrid browser. Any other value, null
        // included, maps it to the plain web browser.
        if("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("info_model_type"))){//混合app
            //1-18
            ViewMapping.getInstance().register("1-18", "资讯", HybridBrowserView.class);
        }else {
            //1-18
            ViewMapping.getInstance().register("1-18", "资讯", WebBrowserView.class);
        }

        ViewMapping.getInstance().register("2-30-1", "我的", MyUserInfoYA.class);
        initialized = true;

        // These views are found before UiManager and initltem use them, so this block has to come
        // first.
        upLayout=(LinearLayout)this.findViewById(R.id.main_up_layout);
        //取出容器布局
        activityLayout = (LinearLayout) this.findViewById(R.id.hs_main_activity_layout);
        //任务栏部分布局
        menuContent = (LinearLayout) this.findViewById(R.id.menu_content);
        initltem();

        //注册一个单例的事件订阅总线
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //初始化首页
        UiManager.getInstance().setContainer(upLayout);
        // The container is set before init. BottomManager is initialised and added as an observer
        // before clickDefaultTab, so the default tab's page switch is observed.
        UiManager.getInstance().init(this);
        //初始化底部BottomManager
        BottomManager.getInstance().init(this);
        //注册BottomManager成为观察者
        UiManager.getInstance().addObserver(BottomManager.getInstance());
        //初始化TabbarBottom
        BottomManager.getInstance().clickDefaultTab();

        drawerLayout = (DrawerLayout) this.findViewById(R.id.drawer_layout);
        marketView = (RecyclerView) this.findViewById(R.id.market_view);
        titleText = (TextView) this.findViewById(R.id.title_text);
        //存在主题切换时,变更菜单界面颜色
        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
            titleText.setTag(R.id.skin_tag_id, "skin:bg_home_title_gtja:background");
            findViewById(R.id.rl_menu).setTag(R.id.skin_tag_id, "skin:bg_home_title_gtja:background");
        }
        marketView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        marketView.addItemDecoration(new MainMarketDecoration(this));
        // Rows come from the more-item config; adapterDelegate makes every row a MainMarketHolder.
        marketAdapter = new RAdapter<FunctionItem>(this, HsConfiguration.getInstance().getMoreItemConfig().getFunctionItems(), adapterDelegate);
        marketView.setAdapter(marketAdapter);

        drawerLayout.addDrawerListener(this);
        // A transparent scrim plus the translation in onDrawerSlide lets the drawer push the
        // content aside rather than dim it. Locked closed blocks swipe gestures, so only
        // main_drawer_event opens the drawer.
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Places the menu below the status bar. The cast requires menuContent's parent to give it
        // LinearLayout params.
        LinearLayout.LayoutParams menuContentParams = (LinearLayout.LayoutParams) menuContent.getLayoutParams();
        menuContentParams.topMargin = getBaseLayout().getStatusBarHeight();
        menuContent.setLayoutParams(menuContentParams);
        collectDeviceInfo();
        //开启自动登录时执行登录
        if(HsConfiguration.getInstance().getRuntimeConfig().getValue("user_auto_login").equals("true")){
            if("yaqhhq".equals(Tool.getAppType())){
                HsConfiguration.getInstance().getBindAccountConfig().prepareAutoLogin();

                HsConfiguration.getInstance().getBindAccountConfig().autoLogin();
            }
        }
        GmuManager.getInstance().getOfflineUpdateManager().fullPackUpdate(this);

    }

    //后台采集设备信息，编码后保存
    private void collectDeviceInfo() {
        // Runs on its own thread. The HSBase64-encoded result is stored as ctp_app_sys_info, and
        // any exception leaves that value unchanged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] collected = DeviceInfoManager.getCollectInfo(HsMainActivity.this);
                    String info = HSBase64.encode(collected);
                    HsConfiguration.getInstance().getRuntimeConfig().setValue("ctp_app_sys_info", info);
                } catch (Exception e) {

                }
            }
        }).start();
    }

    /**
     * Delivered on the main thread because every branch touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAction(EventAction event) {
        // The drawer closes without animation before page 1-21-31 opens. The event data must be a
        // String or the cast throws.
        if ("main_drawer_click_event".equals(event.getAction())) {
            // A market item of the drawer: its key is the quote page id of that market's list.
            drawerLayout.closeDrawer(Gravity.START, false);
            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putString("quote_page_id", (String) event.getData());
            UiManager.getInstance().openPage("1-21-31", bundle);
        } else if ("main_drawer_event".equals(event.getAction())) {
            // Toggles the drawer without animation; it is locked closed, so this event is the only
            // way to open it.
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START, false);
            } else {
                drawerLayout.openDrawer(Gravity.START, false);
            }
        } else if ("show_trade_guide".equals(event.getAction())) {//展开交易
            hideContractOverlay();
        }else if ("show_quote_guide".equals(event.getAction())) {//展开点击
            showMarketContractOverlay();
        } else if ("change_skin".equals(event.getAction())) {
            // Rebinds the drawer rows so they pick up the new skin.
            marketAdapter.notifyDataSetChanged();
        }

    }

    /**
     * initContentView calls this before registering with EventBus, so the overlay views exist
     * before any guide event arrives.
     */
    private void initltem() {
        contractLayout = (LinearLayout)this.findViewById(R.id.main_contract_ly);
        frameLayout = (FrameLayout)this.findViewById(R.id.frame_layout);
        circleLeftText = (TextView)this.findViewById(R.id.main_circle_left_tv);
        circleRightText = (TextView)this.findViewById(R.id.main_circle_right_tv);
        lineLeftText = (TextView)this.findViewById(R.id.main_line_left_tv);
        lineRightText = (TextView)this.findViewById(R.id.main_line_right_tv);
        pictureView = (TextView)this.findViewById(R.id.main_picture);
        contentClickView = (TextView)this.findViewById(R.id.main_content_click);
        circleLeftText.setOnClickListener(clickListener);
        circleRightText.setOnClickListener(clickListener);
        contentClickView.setOnClickListener(clickListener);
    }

    /**
     * Shows the left-side variant, with the left circle and line visible, the right pair hidden,
     * and the market picture as background.
     */
    public void showMarketContractOverlay() {
        pictureView.setBackgroundResource(R.drawable.ya_picture_market);
        contractLayout.setVisibility(View.VISIBLE);
        circleLeftText.setVisibility(View.VISIBLE);
        circleRightText.setVisibility(View.GONE);
        lineLeftText.setVisibility(View.VISIBLE);
        lineRightText.setVisibility(View.GONE);
        pictureView.setVisibility(View.VISIBLE);
        contentClickView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides every overlay view and switches the picture background back.
     */
    public void hideContractOverlay() {
        pictureView.setBackgroundResource(R.drawable.ya_turn_monney);
        contractLayout.setVisibility(View.GONE);
        circleLeftText.setVisibility(View.GONE);
        circleRightText.setVisibility(View.GONE);
        lineLeftText.setVisibility(View.GONE);
        lineRightText.setVisibility(View.GONE);
        pictureView.setVisibility(View.GONE);
        contentClickView.setVisibility(View.GONE);
    }

    @Override
    public void initTitleBar() {
        // Hides the shared header and its placeholder. Immersive mode is used where supported;
        // otherwise system bar tinting is turned off.
        getHeader().removeAllViews();
        getHeader().setVisibility(View.GONE);
        getBaseLayout().getfillEmptyPostionView().setVisibility(View.GONE);
        if (BaseModuleTools.isImmersiveSupported()) {
            setImmersiveMode(true);
        } else {
            setSystemBarTint(false);
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Passes lifecycle calls to whichever page UiManager is showing; there is none before the
        // first page is shown.
        BaseView baseView = UiManager.getInstance().getCurrentView();
        if (baseView != null) {
            baseView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        BaseView baseView = UiManager.getInstance().getCurrentView();
        if (baseView != null) {
            baseView.pause();
        }
    }
    /**
     * Time of the last back press that showed the exit hint; 0 means no press yet, so the first
     * press always shows the hint.
     */
    private long lastBackPressTime=0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Each step that applies consumes the key: keyboard, then drawer, then non-home page,
            // then the exit check.
            if (closeMySoftKeyBoard())
                return true;
            //任务栏打开状态
            if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.START)) {
                //任务栏打开关闭任务栏
                drawerLayout.closeDrawer(Gravity.START);
                return true;
            } else {
                if (UiManager.getInstance().getCurrentView() != null && UiManager.getInstance().getCurrentView().getType().equals("1-4")) {//首页
                    long now=System.currentTimeMillis();
                    // Example: a press at 10000 ms shows the hint and records 10000. A press at
                    // 11500 is 1500 ≤ 2000 after it, so the app exits; one at 12500 shows the hint
                    // again.
                    if(now-lastBackPressTime>2000){
                        HsToast.makeText(this,"再按一次退出程序",Toast.LENGTH_SHORT).show();
                        lastBackPressTime=now;
                        return true;
                    }else {
                        BaseModuleTools.exitApp();
                        return true;
                    }
                } else {
                    // From any other page, back returns to home instead of exiting.
                    UiManager.getInstance().showView("1-4", null);//跳转首页
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // The content shifts right by the drawer's visible width, and the menu's left padding
        // shrinks from 38.2% of the drawer width to 0. Example: width 500 at offset 0.5 gives a
        // shift of 250 and padding (int)(500×0.382×0.5) = 95.
        int drawerWidth = drawerView.getWidth();
        activityLayout.setTranslationX(drawerWidth * slideOffset);
        menuContent.setPadding((int) (drawerWidth * 0.382 * (1 - slideOffset)), 0, 0, 0);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void pageOut() {

    }

    /**
     * 记录屏幕宽高
     */
    private void storeScreenSize() {
        //获取屏幕宽度
        int screen_width= ScreenUtils.getScreenWidth(this);
        //获取屏幕高度
        int screen_height=ScreenUtils.getScreenHeight(this);
        HsConfiguration.getInstance().getWinnerDataManager().getCodeFileConfig().put("screen_width", screen_width);
        HsConfiguration.getInstance().getWinnerDataManager().getCodeFileConfig().put("screen_height", screen_height);
    }

    RAdapterDelegate<FunctionItem> adapterDelegate = new RAdapterDelegate<FunctionItem>() {
        @Override
        public Class<? extends RViewHolder> getViewHolderClass(int viewType) {
            return MainMarketHolder.class;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in initContentView, so no events reach this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, not only the first.
        Logcat.showPopup(this);
    }
}
