/*
 * Builds the personal-center page, choosing one of three layouts by app code and theme, then
 * turning menu rows on or off from parameter configuration. Each time the page is shown it
 * re-reads the runtime login state. It switches between a logged-out header and an account header,
 * and refreshes the unread-message icon, the masked phone number, the nickname and a circular
 * avatar. For one app code it also fetches bound trading accounts into shared static holders.
 * Clicks all go through one handler that opens a route id directly when logged in, or opens the
 * login route with `next_activity_id` set so the target can follow login.
 */
package com.wellebex.main.baseView.userinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.wellebex.business.base.BaseView;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.business.hswidget.VerticalScrollView;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.common.config.BindAccountconfig;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.BindAccountModel;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.Des3Filter;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;
import com.wellebex.main.message.model.MessageModel;
import com.wellebex.main.message.model.MessageModelInterface;
import com.wellebex.widget.superTextView.SuperTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Page view whose only state beyond its widgets is the static `bindAccountList` and a main-thread
 * `Handler`. Every screen decision is re-derived from `HsConfiguration` in `onShow`, so the same
 * instance can be shown again after a login or logout.
 */
public class MyUserInfoYA extends BaseView {

    private LinearLayout exitLayout;
    private SuperTextView tradeItem;
    private SuperTextView tradeItemB;
    private SuperTextView allMoney;
    private SuperTextView accountAnalysis;
    private SuperTextView futureTrade;
    private SuperTextView simulationTrade;
    private SuperTextView simulationReservation;
    private SuperTextView updateId;
    private SuperTextView addBank;
    private SuperTextView changeBank;
    private SuperTextView myActivities;
    private SuperTextView myCollection;
    private SuperTextView myIntegral;
    private SuperTextView serverAndFeedback;

    private SuperTextView businessHandling;//业务办理
    private SuperTextView myFeedback;//反馈
    private SuperTextView marginCalculator;


    private TextView userNameText;

    private SuperTextView qrCodeSpread;
    private SuperTextView systemSetUp;
    /**
     * Looked up in `initView`. A click listener is attached only when the lookup returned a view,
     * while `onShow` uses it directly.
     */
    ImageView messageIcon;

    private LinearLayout futureFunctionLayout;
    private LinearLayout wealthFunctionLayout;
    private ImageView futureView;
    private ImageView wealthView;
    ImageView userIcon;
    ImageView messageView;
    private VerticalScrollView scrollView;
    private RelativeLayout topLayout;
    private LinearLayout topAccountLayout;
    private TextView loginButton;
    private TextView phoneText;
    private LinearLayout personLayout;
    private LinearLayout phoneLayout;

    LinearLayout titleLayout;
    LinearLayout functionLayout;

    private SuperTextView accountItemQ;
    private SuperTextView accountItemR;
    private SuperTextView accountItemS;
    private SuperTextView accountItemT;
    private SuperTextView accountItemU;
    private SuperTextView accountItemV;
    private SuperTextView accountItemW;
    private SuperTextView accountItemX;
    private SuperTextView accountItemY;
    private SuperTextView accountItemZ;

    /**
     * Static, so the accounts from the last successful `loadBindAccounts` response outlive this
     * view. It is reset to null before each parse and on logout, so null means "not loaded or none
     * bound".
     */
    public static List<BindAccountModel> bindAccountList;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds this view. Callbacks use it to get back to that thread before touching widgets.
     */
    Handler mainHandler = new Handler();

    /**
     * The layout is inflated into a fresh full-size `LinearLayout`, and the returned root is what
     * `initView` searches. `initView` must run before `refreshMenuVisibility`, which dereferences
     * fields that `initView` assigns.
     */
    public MyUserInfoYA(Context context, String url, Bundle pageParams) {
        super(context, url, pageParams);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Only the "yaqhhq" app code gets this layout and its activity, collection and order rows.
        // Their listeners are attached here because `initView` does not look them up.
        if ("yaqhhq".equals(Tool.getAppCode())) {
            rootView = (LinearLayout) inflater.inflate(
                    R.layout.new_person_message_layout, linearLayout);
            LinearLayout myActivity = rootView.findViewById(R.id.ll_my_activity);
            LinearLayout llMyCollection = rootView.findViewById(R.id.ll_my_shoucang);
            LinearLayout llMyOrder = rootView.findViewById(R.id.ll_my_order);


            myActivity.setOnClickListener(this);
            llMyCollection.setOnClickListener(this);
            llMyOrder.setOnClickListener(this);
        } else {
            // A theme value of "1" selects the blue layout. Any other value, including a missing
            // one, falls through to the default layout.
            if("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))){
                rootView = (LinearLayout) inflater.inflate(
                        R.layout.new_person_message_layout_blue, linearLayout);
            }else{
                rootView = (LinearLayout) inflater.inflate(
                        R.layout.new_person_message_hytlayout, linearLayout);
            }

        }

        rootView.setBackgroundColor(0xffEEEEEE);
        initView();
        refreshMenuVisibility();
    }

    /**
     * Each row is shown only when its boolean parameter is true and is removed from layout
     * (`GONE`) otherwise. This overrides the unconditional `VISIBLE` that `initView` sets on
     * `serverAndFeedback`.
     */
    private void refreshMenuVisibility(){
        qrCodeSpread.setVisibility(HsConfiguration.getInstance().getParamConfig().getBoolean("isshow_extension")?View.VISIBLE:View.GONE);
        myFeedback.setVisibility(HsConfiguration.getInstance().getParamConfig().getBoolean("isshow_feedback")?View.VISIBLE:View.GONE);
        businessHandling.setVisibility(HsConfiguration.getInstance().getParamConfig().getBoolean("isshow_ywbl")?View.VISIBLE:View.GONE);
        serverAndFeedback.setVisibility(HsConfiguration.getInstance().getParamConfig().getBoolean("isshow_my_custom_service")?View.VISIBLE:View.GONE);
        // The same flag also hides the enclosing row, so the container does not stay visible
        // around a hidden item.
        rootView.findViewById(R.id.ll_server_and_feedback).setVisibility(HsConfiguration.getInstance().getParamConfig().getBoolean("isshow_my_custom_service")?View.VISIBLE:View.GONE);
    }

    /**
     * Clears only the stored avatar, password and registration flag before `clearUserInfo`. The
     * logout handler clears session, trade and auto-login state separately.
     */
    protected void clearLoginInfo() {
        HsConfiguration.getInstance().getRuntimeConfig().setValue("user_head_image","");
        HsConfiguration.getInstance().getRuntimeConfig().setValue("user_password","");
        HsConfiguration.getInstance().getRuntimeConfig().setValue("is_registed","false");
        HsConfiguration.getInstance().getRuntimeConfig().clearUserInfo();
    }

    @SuppressLint("NewApi")
    @Override
    protected void initView() {
        scrollView = (VerticalScrollView) rootView.findViewById(R.id.myinfo_scollview);
        topLayout = (RelativeLayout) rootView.findViewById(R.id.myinfo_top_layout);
        topAccountLayout = (LinearLayout) rootView.findViewById(R.id.myinfo_top_account_layout);
        loginButton = (TextView) rootView.findViewById(R.id.login_btn);
        personLayout = (LinearLayout) rootView.findViewById(R.id.my_person);
        phoneText = (TextView) rootView.findViewById(R.id.myinfo_phone);
        phoneLayout = (LinearLayout) rootView.findViewById(R.id.myinfo_phone_layout);

        titleLayout = (LinearLayout) rootView.findViewById(R.id.myinfo_title_layout);
        functionLayout = (LinearLayout) rootView.findViewById(R.id.myinfo_function_layout);
        //退出按钮
        exitLayout = (LinearLayout) rootView.findViewById(R.id.myinfo_exit);
        /*期货业务*/
        futureFunctionLayout = (LinearLayout) rootView.findViewById(R.id.myinfo_future_function_layout);
        futureView = (ImageView) rootView.findViewById(R.id.myinfo_future_view);
        /*财富管理*/
        wealthFunctionLayout = (LinearLayout) rootView.findViewById(R.id.myinfo_wealth_function_layout);
        wealthView = (ImageView) rootView.findViewById(R.id.myinfo_wealth_view);
        messageView = (ImageView) rootView.findViewById(R.id.myinfo_message_view);
        userIcon = (ImageView) rootView.findViewById(R.id.myinfo_home_top_user_icon);
        allMoney = (SuperTextView) rootView.findViewById(R.id.all_monney);
        accountAnalysis = rootView.findViewById(R.id.account_analysis);
        futureTrade = rootView.findViewById(R.id.future_trade);
        simulationTrade = rootView.findViewById(R.id.simulation_trade);
        simulationReservation = rootView.findViewById(R.id.simulation_reservation);
        updateId = rootView.findViewById(R.id.update_id);
        addBank = rootView.findViewById(R.id.add_bank);
        changeBank = rootView.findViewById(R.id.change_bank);
        businessHandling = (SuperTextView) rootView.findViewById(R.id.bussiness_handling);
        myFeedback = rootView.findViewById(R.id.my_feedback);
        if (businessHandling != null)
            businessHandling.setOnClickListener(this);

        if (myFeedback != null)
            myFeedback.setOnClickListener(this);

        userNameText = (TextView) rootView.findViewById(R.id.myinfo_name);
        myActivities = rootView.findViewById(R.id.my_activities);
        myCollection = rootView.findViewById(R.id.my_collection);
        myIntegral = rootView.findViewById(R.id.my_interal);
        serverAndFeedback = rootView.findViewById(R.id.server_and_feedback);

        // Forced visible here, but the constructor calls `refreshMenuVisibility` right after
        // `initView`, which can hide it again from configuration.
        serverAndFeedback.setVisibility(View.VISIBLE);
        qrCodeSpread = rootView.findViewById(R.id.qr_code_spread);
        systemSetUp = rootView.findViewById(R.id.system_set_up);
        TextView exitBtn = (TextView)findView(R.id.tv_login_out);
        // With the blue theme the logout text and two icons are recoloured to match the blue
        // layout picked in the constructor.
        if("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))){
            exitBtn.setTextColor(0xFF3491F6);
            myFeedback.setLeftIcon(R.drawable.my_feedback_blue);
            systemSetUp.setLeftIcon(R.drawable.my_setting_blue);
        }

        marginCalculator = rootView.findViewById(R.id.jisuan);
        // The margin calculator row is made visible in code only for the "tzyjpaqh" app code. For
        // other codes it keeps whatever visibility the layout gives it.
        if ("tzyjpaqh".equals(Tool.getAppCode())) {
            marginCalculator.setVisibility(View.VISIBLE);
        }
        messageIcon = (ImageView) rootView.findViewById(R.id.iv_myinfo_message_view);
        futureFunctionLayout.setOnClickListener(this);
        futureView.setOnClickListener(this);
        wealthFunctionLayout.setOnClickListener(this);
        wealthView.setOnClickListener(this);

        messageView.setOnClickListener(this);
        personLayout.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        findView(R.id.myinfo_user_icon).setOnClickListener(this);
        exitLayout.setOnClickListener(this);
        allMoney.setOnClickListener(this);
        accountAnalysis.setOnClickListener(this);
        futureTrade.setOnClickListener(this);
        simulationTrade.setOnClickListener(this);
        simulationReservation.setOnClickListener(this);
        updateId.setOnClickListener(this);
        addBank.setOnClickListener(this);
        changeBank.setOnClickListener(this);
        myActivities.setOnClickListener(this);
        myCollection.setOnClickListener(this);
        myIntegral.setOnClickListener(this);
        serverAndFeedback.setOnClickListener(this);
        qrCodeSpread.setOnClickListener(this);
        systemSetUp.setOnClickListener(this);
        marginCalculator.setOnClickListener(this);
        if(messageIcon!=null){
            messageIcon.setOnClickListener(this);
        }


        // Cross-fade the title bar and the function area while scrolling between 60 and 200
        scrollView.setOnScrollChangedListener(new VerticalScrollView.OnScrollChanged() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
            // `t` is the vertical scroll offset. Below 60 only the function area shows, and above
            // 200 only the title bar shows. In between, the two alphas are linear complements, so
            // their sum is always 1.
            if(t==60){
                titleLayout.setVisibility(View.VISIBLE);
                titleLayout.setAlpha(0);
                functionLayout.setAlpha(1.0f);
            }else if(t>60&&t<200){
                titleLayout.setVisibility(View.VISIBLE);
                // Example: at t=130 the title alpha is (130-60)/140 = 0.5 and the function alpha
                // is 1-0.5 = 0.5. At t=199 they are about 0.99 and 0.01.
                titleLayout.setAlpha((t-60.0f)/140);
                functionLayout.setAlpha(1.0f - ((t-60.0f)/140));
                functionLayout.setVisibility(View.VISIBLE);
            }else if(t>200){
                titleLayout.setAlpha(1.0f);
                titleLayout.setVisibility(View.VISIBLE);
                functionLayout.setAlpha(0);
                functionLayout.setVisibility(View.INVISIBLE);
            }else if(t<60){
                functionLayout.setVisibility(View.VISIBLE);
                titleLayout.setVisibility(View.INVISIBLE);
                titleLayout.setAlpha(0);
                functionLayout.setAlpha(1.0f);
            }

            }
        });

    }

    @Override
    protected void setupView() {

    }

    @Override
    public void onShow() {
        super.onShow();
        // The message entry appears only when the parameter equals "Y". The unread count is
        // queried only when logged in, and logged-out users get the plain icon.
        if ("Y".equals(HsConfiguration.getInstance().getParamConfig().getConfig("home_message_center_show"))) {
            messageIcon.setVisibility(View.VISIBLE);
            messageView.setVisibility(View.VISIBLE);
            if (HsConfiguration.getInstance().getRuntimeConfig().isLoggedIn()) {
                MessageModel.queryUnreadCount(new MessageModelInterface() {
                    @Override
                    public void onUnreadCount(final int num) {
                        // The count arrives in a callback, so the image changes are posted through
                        // `mainHandler` rather than applied in the callback itself.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Login is checked again because the user may have logged out
                                // between sending the query and receiving the count. A zero or
                                // negative count also shows the plain icon.
                                if (num > 0 && HsConfiguration.getInstance().getRuntimeConfig().isLoggedIn()) {
                                    messageView.setImageResource(R.drawable.home_message_unread_icon);
                                    messageIcon.setImageResource(R.drawable.home_message_unread_icon);
                                } else {
                                    messageView.setImageResource(R.drawable.home_message_icon);
                                    messageIcon.setImageResource(R.drawable.home_message_icon);
                                }
                            }
                        });

                    }
                });

            } else {
                messageIcon.setImageResource(R.drawable.home_message_icon);
            }

        } else {
            messageIcon.setVisibility(View.GONE);
        }

        // Logged out: the login header is shown, and the account header, phone row and exit button
        // are hidden. The scroll view is pushed down 164dp so it starts below the header.
        if (!HsConfiguration.getInstance().getRuntimeConfig().isLoggedIn()) {
            topLayout.setVisibility(View.VISIBLE);
            exitLayout.setVisibility(View.GONE);
            topAccountLayout.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
            layoutParams.topMargin = Tool.dpToPx(164.0f);
            scrollView.setLayoutParams(layoutParams);
        } else {
            // Logged in: the margin drops to 0 because the account header scrolls with the content
            // instead of sitting above it.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
            layoutParams.topMargin = 0;
            scrollView.setLayoutParams(layoutParams);
            topAccountLayout.setVisibility(View.VISIBLE);
            exitLayout.setVisibility(View.VISIBLE);
            exitLayout.setBackgroundColor(0xffffffff);
            topLayout.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.VISIBLE);
            // Example: a stored mobile of 12345678901 is shown as "123****8901", taking characters
            // 0–2, four stars, then everything from index 7.
            String phoneNum = HsConfiguration.getInstance().getRuntimeConfig().getMobile();
            // Mask the middle four digits of the phone number
            phoneText.setText(phoneNum.substring(0, 3) + "****" + phoneNum.substring(7));

            if(userNameText != null){
                String name = HsConfiguration.getInstance().getNickname();
                // An empty nickname falls back to the fixed placeholder text instead of leaving
                // the field blank.
                if (Tool.isEmpty(name)) {
                    userNameText.setText("昵称");
                } else {
                    userNameText.setText(name);
                }
            }

            // Bound accounts are fetched only for the "yaqhhq" app code and only while logged in.
            // The request runs each time the page is shown.
            if("yaqhhq".equals(Tool.getAppCode())){
                loadBindAccounts();
            }
            String headUrl = HsConfiguration.getInstance().getRuntimeConfig().getValue("user_head_image");
            // With no stored avatar URL, a theme-matching default icon is set first. The Glide
            // request below still runs, so its placeholder and result then apply.
            if (Tool.isEmpty(headUrl)) {
                if("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))){
                    userIcon.setImageResource(R.drawable.am_grzx_icon_03_blue);
                }else{
                    userIcon.setImageResource(R.drawable.am_grzx_icon_03);
                }

            }
            // The image is loaded as a bitmap, centre-cropped, and wrapped in a circular
            // `RoundedBitmapDrawable` in `setResource`, so the avatar always appears round
            // whatever the source shape.
            Glide.with(context).asBitmap().load(headUrl).placeholder(R.drawable.am_grzx_icon_03).centerCrop().into(new BitmapImageViewTarget(userIcon) {
                @Override
                protected void setResource(Bitmap resource) {
                    //创建一个RoundedBitmapDrawable对象
                    RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                    //将RoundedBitmapDrawable设置为圆形
                    roundedBitmapDrawable.setCircular(true);
                    userIcon.setImageDrawable(roundedBitmapDrawable);
                }
            });
        }
    }

    @Override
    public void onHide() {

    }

    public void onAccountUpdated(String url) {
    }

    @Override
    public void onClick(View view) {
        // One empty `Intent` is shared by every branch. Branches that need login put the intended
        // route in `next_activity_id` and forward to "1-50-4" with it instead of opening the
        // target.
        Intent intent = new Intent();
        int id = view.getId();
        if (id == R.id.my_person) {
            ForwardUtils.forward(context, "1-50-6-3");
        } else if (id == R.id.login_btn || id == R.id.myinfo_user_icon) {

            // The login button and the avatar go to the same route as the person row once logged
            // in. Otherwise they open the login route without a follow-up target.
            if (HsConfiguration.getInstance().getRuntimeConfig().isLoggedIn()) {
                ForwardUtils.forward(context,"1-50-6-3");
            } else {
                ForwardUtils.forward(context, "1-50-4",intent);
            }

        } else if (id == R.id.all_monney) {
            if(HsConfiguration.getInstance().getRuntimeConfig().isLoggedIn() ){

                ForwardUtils.forward(context, "1-50-1-1",intent);

            }else{
                // Logged-out example: tapping the total-money row forwards to "1-50-4" carrying
                // `next_activity_id`="1-50-1-1", the route a logged-in user would have opened.
                intent.putExtra("next_activity_id", "1-50-1-1");
                ForwardUtils.forward(context, "1-50-4", intent);

            }
        } else if (id == R.id.future_trade) {
            // Trading needs three gates in order: app login, then a bound account
            // (`Tool.isAccountBound`), then a trade login. Each failed gate forwards to its own
            // route, carrying the next step in `next_activity_id` where the code sets it.
            if(HsConfiguration.getInstance().getRuntimeConfig().isLoggedIn()){
                if(Tool.isAccountBound()){
                    if (HsConfiguration.getInstance().getTradeInfoConfig().isTradeLogin()) {
                        UiManager.getInstance().openPage("trade",null);
                    } else {

                        // Bound but not trade-logged-in: opens "1-21-1" with "trade" as the next
                        // target. A logged-out user instead gets "1-21-1" as the next target of
                        // the app login.
                        intent.putExtra("next_activity_id", "trade");
                        ForwardUtils.forward(context, "1-21-1", intent);
                    }
                }else{

                    ForwardUtils.forward(context, "1-50-1-1-1");
                }
            }else{
                intent.putExtra("next_activity_id", "1-21-1");
                ForwardUtils.forward(context, "1-50-4", intent);

            }
        } else if (id == R.id.my_interal) {
            // Logged in and bound opens "1-50-1-1-7". Bound-less users go to "1-50-1-1-1", the
            // same route the trade branch uses. The logged-out path builds a separate `Intent` for
            // the login forward.
            if(HsConfiguration.getInstance().getRuntimeConfig().isLoggedIn()){
                if(Tool.isAccountBound()){
                    intent.putExtra("activity_title_key","我的预约");
                    ForwardUtils.forward(context, "1-50-1-1-7");
                }else{

                    ForwardUtils.forward(context, "1-50-1-1-1");
                }
            }else{
                Intent intent1 = new Intent();
                intent1.putExtra("next_activity_id", "1-50-1-1-7");
                ForwardUtils.forward(context, "1-50-4", intent1);
            }

        } else if (id == R.id.server_and_feedback) {
            // Opens route "1-38" with a title extra, whatever the login state.
            intent.putExtra("activity_title_key","我的客服");
            ForwardUtils.forward(context, "1-38", intent);

        } else if (id == R.id.qr_code_spread) {
            if(HsConfiguration.getInstance().getRuntimeConfig().isLoggedIn() ){
                ForwardUtils.forward(context,"1-28");
            }else{
                intent.putExtra("next_activity_id", "1-28");
                ForwardUtils.forward(context, "1-50-4", intent);
            }
        } else if (id == R.id.system_set_up) {
            ForwardUtils.forward(context, "2-23-3");

        } else if (id == R.id.jisuan) {
                // Opens route "1-90" with a fixed page URL and title passed as extras, without any
                // login check.
                intent.putExtra("key_url", "https://margin-calc.example/newmargin.html");
                intent.putExtra("activity_title_key", "保证金计算");
                ForwardUtils.forward(context, "1-90", intent);

        } else if (id == R.id.myinfo_message_view||id == R.id.iv_myinfo_message_view) {
            if(HsConfiguration.getInstance().getRuntimeConfig().isLoggedIn() ){

                ForwardUtils.forward(context, "1-22");
            }else{
                intent.putExtra("next_activity_id", "1-22");
                ForwardUtils.forward(context,  "1-50-4",intent);

            }

        } else if (id == R.id.myinfo_future_function_layout || id == R.id.myinfo_future_view) {

            if(HsConfiguration.getInstance().getRuntimeConfig().isLoggedIn() ){

                ForwardUtils.forward(context, "1-50-1-1-4",intent);

            }else{
                intent.putExtra("next_activity_id", "1-50-1-1-4");
                ForwardUtils.forward(context,  "1-50-4",intent);

            }

        } else if (id == R.id.myinfo_wealth_function_layout || id == R.id.myinfo_wealth_view) {
            if(HsConfiguration.getInstance().getRuntimeConfig().isLoggedIn() ){
                ForwardUtils.forward(context, "1-50-1-1-5",intent);
            }else{
                intent.putExtra("next_activity_id", "1-50-1-1-5");
                ForwardUtils.forward(context,  "1-50-4",intent);

            }
        } else if (id == R.id.bussiness_handling) {
            // The stored mobile is encrypted with `Des3Filter` and then URL-encoded with
            // `Uri.encode`, so characters the cipher output may contain do not break the query
            // string.
            if(HsConfiguration.getInstance().getRuntimeConfig().isLoggedIn() ){
                String mobile = HsConfiguration.getInstance().getRuntimeConfig().getMobile();
                intent.putExtra("url", "http://203.0.113.10:8082/palmHall-front/index.html?mobile=" + Uri.encode(Des3Filter.INSTANCE.encrypt(mobile)) + "&user_impType=android");
                intent.putExtra("vediostring", "10000000000,YOUR_PASSWORD,www.qualerex.com");
                ForwardUtils.forward(context, "2-57",intent);

            }else{
                intent.putExtra("next_activity_id", "2-57");
                ForwardUtils.forward(context,  "1-50-4",intent);

            }

        } else if (id == R.id.my_feedback) {
            // Same pattern as the other gated rows: direct to "1-21-31-41" when logged in,
            // otherwise login with it as the next target.
            if(HsConfiguration.getInstance().getRuntimeConfig().isLoggedIn() ){

                ForwardUtils.forward(context, "1-21-31-41");

            }else{
                intent.putExtra("next_activity_id", "1-21-31-41");
                ForwardUtils.forward(context,  "1-50-4",intent);

            }

        } else if (id == R.id.myinfo_exit) {

            // The dialog is a shared singleton, so it is re-initialised with this context and
            // message before each show. The confirm listener is replaced each time rather than
            // added.
            FutureTradeDialog.getInstance().init(context, 18, "是否退出登录");
            FutureTradeDialog.getInstance().show();
            FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Logout clears the stored login fields, the static account list, trade info,
                    // auto-login and the session token. It then dismisses the dialog and calls
                    // `onShow` so the page redraws in its logged-out state at once.
                    clearLoginInfo();
                    bindAccountList = null;
                    HsConfiguration.getInstance().getTradeInfoConfig().clear();
                    HsConfiguration.getInstance().getRuntimeConfig().setValue("user_auto_login", "false");
                    HsConfiguration.getInstance().setSessionToken("");
                    //登出时，清除头像
                    HsConfiguration.getInstance().getRuntimeConfig().setValue("user_head_image", "");
                    HsConfiguration.getInstance().getRuntimeConfig().setValue("is_registed", "false");
                    FutureTradeDialog.getInstance().dismiss();
                    onShow();
                }
            });

        } else if (id == R.id.my_activities) {
            // The activities and collection rows only show a toast. The "yaqhhq" layout rows that
            // the constructor wired have no branch here.
            Tool.showToast("敬请期待");

        } else if (id == R.id.my_collection) {
            Tool.showToast("敬请期待");

        }
    }

    /**
     * Builds a request from the configured server address plus a fixed path, with the client id, a
     * fixed app type, the mobile number and a header token from runtime configuration. The result
     * is written only to static holders and not to any widget.
     */
    private void loadBindAccounts() {
        String requestUserUrl = HsConfiguration.getInstance().getParamConfig().getConfig("personcenter_server_addr") + "/clienttrans/queryYALC";

        final Map<String, String> paramsMap = new HashMap<>();
        final Map<String, String> requestHeaders = new HashMap<>();

        paramsMap.put("client_id", HsConfiguration.getInstance().getRuntimeConfig().getValue("client_id2"));
        paramsMap.put("app_type", "115");
        paramsMap.put("mobile_tel", HsConfiguration.getInstance().getRuntimeConfig().getMobile());
        requestHeaders.put("access_token", HsConfiguration.getInstance().getRuntimeConfig().getValue("access_tokrn"));

        // Failures are only logged. The static holders keep their values from before, since they
        // are reset only inside a successful response.
        OkHttpUtils.requestWithHeaders(requestUserUrl, paramsMap, requestHeaders, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HsLog.debug("shi----");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        String responseContent = response.body().string();
                        // The holders are cleared before parsing. An empty array, a null parse
                        // result or a parse exception therefore leaves all three null, and no
                        // accounts from an earlier response survive.
                        MyUserInfoYA.bindAccountList = null;
                        BindAccountconfig.normalAccount = null;
                        BindAccountconfig.optionAccount = null;
                        JSONArray jsonArray = JSONArray.parseArray(responseContent);
                        if (null != jsonArray && jsonArray.size() > 0) {
                            List<BindAccountModel> accountList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                BindAccountModel model = parseBindAccount(object);
                                String fundAccount = model.getFundAccount();
                                accountList.add(model);
                                // Account type "1" fills `normalAccount` and type "7" fills
                                // `optionAccount`, but only with a non-blank fund account. Every
                                // parsed model is still added to the list. With two type "1" rows,
                                // the later one wins.
                                if ("1".equals(model.getAccountType()) && !Tool.isEmpty(fundAccount) && fundAccount.trim().length() > 0) {
                                    BindAccountconfig.normalAccount = model;
                                }
                                if ("7".equals(model.getAccountType()) && !Tool.isEmpty(fundAccount) && fundAccount.trim().length() > 0) {
                                    BindAccountconfig.optionAccount = model;
                                }
                            }
                            // The list is published only after the whole array parsed. An
                            // exception part-way leaves `bindAccountList` null, not partly filled.
                            MyUserInfoYA.bindAccountList = accountList;

                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // On a non-2xx response the body is read as a JSON object, and its
                    // `error_info` is shown as a toast only when present and non-empty.
                    try {
                        JSONObject jsonObject = JSONObject.parseObject(response.body().string());
                        String errMsg = jsonObject == null ? null : jsonObject.getString("error_info");
                        if (!Tool.isEmpty(errMsg)) {
                            Tool.showToast(errMsg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Runs after both branches so the response is released whether or not parsing
                // succeeded. Exceptions inside the branches are caught before this line.
                response.close();
            }
        });
    }

    /**
     * Copies nine string fields by their JSON keys into a new model. A key that is absent gives
     * null for that field, so callers such as `loadBindAccounts` check the fund account before
     * using it.
     */
    public BindAccountModel parseBindAccount(JSONObject json) {
        BindAccountModel model = new BindAccountModel();
        model.setAppClientId(json.getString("app_client_id"));
        model.setFundAccount(json.getString("fund_account"));
        model.setAppType(json.getString("app_type"));
        model.setClientName(json.getString("client_name"));
        model.setIdKind(json.getString("id_kind"));
        model.setIdNo(json.getString("id_no"));
        model.setCountType(json.getString("count_type"));
        model.setAccountType(json.getString("account_type"));
        model.setTradingDesks(json.getString("trading_desks"));
        return model;
    }

}
