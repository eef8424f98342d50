/*
 * Builds the home screen and keeps its widgets in step with the page. initView inflates the
 * layout, turns each comma-separated entry of the "home_model" config into a widget inside one
 * container, and wires the title bar to the scroll position. messageHandler is shared by
 * everything: widgets and the home-info request get it, and it passes each INetworkEvent to every
 * widget, shows a questionnaire dialog on what == 1, and otherwise dismisses the main activity's
 * progress dialog. onShow and onHide pass lifecycle calls to the widgets in list order, and onShow
 * collects their subscribed stocks into autoPushCodes, which onHide clears.
 */
package com.wellebex.main.baseView.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.wellebex.common.model.StockInfoNew;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.base.BaseView;
import com.wellebex.business.hswidget.DataInterface;
import com.wellebex.business.hswidget.VerticalScrollView;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.business.model.QuestionModel;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.autopush.AutoPushListener;
import com.wellebex.main.R;
import com.wellebex.main.activity.HsMainActivity;
import com.wellebex.main.baseView.advertise.AdvertiseWidget;
import com.wellebex.main.baseView.calendar.HomeFutureCalendarLayoutWidget;
import com.wellebex.main.baseView.homeBottom.HomeBottomLayoutWidget;
import com.wellebex.main.baseView.homeDataCenter.HomeDataCenterWidget;
import com.wellebex.main.baseView.homeProduct.HomeProductWidget;
import com.wellebex.main.baseView.homenews.HomeNewsLayoutWidget;
import com.wellebex.main.baseView.indexwidget.IndexWidget;
import com.wellebex.main.baseView.newslivewidget.NewsLiveWidget;
import com.wellebex.main.baseView.nineCaseWidget.NinecaseWidget;
import com.wellebex.main.baseView.productwidget.ProductInformationWidget;
import com.wellebex.main.control.view.ControlHomeIntegrationWidget;
import com.wellebex.main.message.model.MessageModel;
import com.wellebex.main.message.model.MessageModelInterface;
import com.wellebex.widget.dialog.CustomDialog;
import com.wellebex.widget.pullable.PullDownScrollView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the pull-down scroll view's refresh listener, so a pull reaches onRefresh, which passes
 * it on to any widget that listens for refreshes itself.
 */
public class HomeConfigView extends BaseView implements PullDownScrollView.RefreshListener {

    /**
     * Hidden or shown by the "home_message_center_show" config in onShow; its icon switches to the
     * unread variant when the logged-in user has unread messages.
     */
    ImageView messageCenterButton;
    /**
     * Holds a color resource id, not a color value; it starts transparent and is reset on every
     * scroll change.
     */
    int titleBackgroundColor = R.color.transparent;
    public VerticalScrollView scrollView;
    PullDownScrollView refreshView;
    /**
     * Widgets in the same order as their entries in "home_model"; only entries that produced a
     * widget are added, so lifecycle, data and refresh calls follow that order.
     */
    ArrayList<DataInterface> widgets = new ArrayList<>();
    LinearLayout widgetContainer;
    CustomDialog returnDialog;
    RelativeLayout titleLayout;
    private View titleSearchLayout;
    private ImageView chatMessageButton;
    /**
     * Union of the stocks subscribed by push-aware widgets, rebuilt in onShow and emptied in
     * onHide.
     */
    private ArrayList<StockInfoNew> autoPushCodes = new ArrayList<>();

    //首页scrollview滚动状态
    public static int scrollState = 0;

    /**
     * Exceptions from initView are printed and swallowed, so a failure part-way leaves every field
     * assigned after the failing step null.
     */
    public HomeConfigView(Context context, String id, Bundle parameters) {
        super(context, id, parameters);
        try {
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Built with no Looper argument, so it binds to the looper of the thread that constructs the
     * view; callbacks from other threads post here to reach that thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what == 1 is tested before the payload type, so a message with what 1 always opens
            // the dialog even if it carries a network event.
            if (msg.what == 1) {
                // The dialog is built once and reused; both of its buttons only dismiss it.
                if (returnDialog == null) {
                    returnDialog = new CustomDialog.Builder(context).setTheme(R.style.BindAlertDialogStyle)
                            .setContentView2(R.layout.questionnaire_return_layout).build();
                    returnDialog.setViewOnClickListener(R.id.bind_account, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            returnDialog.dismiss();
                        }
                    }).setViewOnClickListener(R.id.close, new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            returnDialog.dismiss();
                        }
                    });
                }
                returnDialog.show();
                return;

            } else if (msg.obj instanceof INetworkEvent) {
                INetworkEvent netEvent = (INetworkEvent) msg.obj;
                // Every widget receives every network event and must ignore the ones it did not
                // ask for.
                for (DataInterface dataInterface : widgets) {
                    dataInterface.receiveData(netEvent);
                }

            } else {
                // Any other message is treated as a finished request; if the context is not an
                // HsMainActivity the cast fails and the exception is swallowed.
                try {
                    HsMainActivity activity = (HsMainActivity) context;
                    activity.dismissProgressDialog();
                } catch (Exception e) {

                }

            }
        }
    };

    /**
     * Refreshes the fund account first, then asks for home data, whose result comes back through
     * messageHandler to the widgets.
     */
    protected void requestHomeData() {
        HsConfiguration.getInstance().getFundAccountManager().refresh();

        RequestAPI.requestHomeInfo(messageHandler);
    }

    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    @Override
    public void initView() {
        rootView = (ViewGroup) inflater.inflate(R.layout.home_activity, null);

        titleLayout = (RelativeLayout) rootView.findViewById(R.id.title_layout);
        titleLayout.setVisibility(View.VISIBLE);
        // The bar is 47dp tall plus the status bar, with the status bar height as top padding so
        // its content sits below it; at 3x density with a 72px status bar, that is 141 + 72 =
        // 213px tall with content starting at 72px.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Tool.dpToPx(47.0F) + Tool.getStatusBarHeight());
        titleLayout.setLayoutParams(lp);
        titleLayout.setPadding(0, Tool.getStatusBarHeight(), 0, 0);

        titleSearchLayout = rootView.findViewById(R.id.title_search_layout);
        chatMessageButton = (ImageView) rootView.findViewById(R.id.home_chat_message);
        // One app code shows the chat button and another hides it; every other code keeps whatever
        // visibility the layout declares.
        if ("yaqhhq".equals(Tool.getAppCode())) {
            chatMessageButton.setVisibility(View.VISIBLE);
        } else if ("tzyjhyqh".equals(Tool.getAppCode())) {
            chatMessageButton.setVisibility(View.GONE);
        }
        messageCenterButton = (ImageView) rootView.findViewById(R.id.home_message_center);
        // All four click targets route to onClick, which tells them apart by view id.
        titleSearchLayout.setOnClickListener(this);
        findView(R.id.title_search_edittext).setOnClickListener(this);
        chatMessageButton.setOnClickListener(this);
        messageCenterButton.setOnClickListener(this);

        scrollView = (VerticalScrollView) rootView.findViewById(R.id.home_acscview);
        scrollView.setOnScrollChangedListener(new VerticalScrollView.OnScrollChanged() {
            @Override
            public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
                // Past 150px of vertical scroll the bar takes a solid color, picked by
                // "app_theme_style" ("1" gives one color, any other value the other); at 150 or
                // less it returns to transparent.
                if (top > 150) {
                    scrollState = 1;
                    if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
                        titleBackgroundColor = R.color._3491f6;
                    } else {
                        titleBackgroundColor = R.color._EB3349;
                    }
                } else {
                    scrollState = 0;
                    titleBackgroundColor = R.color.transparent;
                }
                titleLayout.setBackgroundResource(titleBackgroundColor);
            }
        });
        scrollView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On finger lift, and only when "home_model" contains "18" (a substring test on
                // the raw config string), the last widget is pushed back out of view once the
                // fling has had 350ms to settle.
                if (event.getAction() == MotionEvent.ACTION_UP && HsConfiguration.getInstance().getParamConfig().getConfig("home_model").contains("18")) {
                    final View childAt = widgetContainer.getChildAt(widgetContainer.getChildCount() - 1);

                    scrollView.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            int[] location = new int[2];
                            int[] location2 = new int[2];
                            childAt.getLocationInWindow(location);
                            scrollView.getLocationInWindow(location2);
                            // Distance from the top of the last child to the bottom of the scroll
                            // view; e.g. scroll view top 100 and height 1000 with the child top at
                            // 900 gives 200, and scrolling by -200 moves the child's top back to
                            // the bottom edge.
                            int bottomShowHeight = location2[1] + scrollView.getHeight() - location[1];
                            HsLog.debug("scroll", "bottomShowHeight=" + bottomShowHeight);
                            if (bottomShowHeight > 0) {
                                scrollView.smoothScrollBy(0, -bottomShowHeight);
                            }
                        }
                    }, 350);
                }
                // Returning false leaves the touch to the scroll view, so normal scrolling still
                // works.
                return false;
            }
        });
        // Assigned after the listeners above are set; this is fine because they only read it when
        // the user touches or scrolls.
        widgetContainer = (LinearLayout) findView(R.id.linearLayout);
        refreshView = (PullDownScrollView) rootView.findViewById(R.id.refresh_root);
        refreshView.setRefreshListener(this);
        refreshView.initHeaders(HsActivityManager.getInstance().getTopActivity());
        // Only pull-down refresh is used, which is why onLoadMore does nothing.
        refreshView.setPullUpEnabled(false);

        // The session token holds the formatted time the first home page of the process was
        // built; a token already stored (a later home page, e.g. a new main screen) is kept as it is.
        String sessionTime = Tool.formatDateTime(System.currentTimeMillis());
        String sessionStartTime = HsConfiguration.getInstance().getSessionToken();
        if (sessionStartTime != null) {
            sessionTime = sessionStartTime;
        }
        HsConfiguration.getInstance().setSessionToken(sessionTime);

        // Entries are split on commas, blanks are skipped and each entry is trimmed; "2, 3,,x,18"
        // yields an index, an advertise and a bottom widget, while "x" parses to 0 and creates
        // nothing. A repeated code creates a second widget.
        String homeModels = HsConfiguration.getInstance().getParamConfig().getConfig("home_model");
        String[] homeModelArray = homeModels.split(",");
        for (int i = 0; i < homeModelArray.length; i++) {
            String type = homeModelArray[i];
            if (!TextUtils.isEmpty(type)) {
                DataInterface widget = createWidget(widgetContainer, parseWidgetType(type.trim()));
                if (widget != null) {
                    widgets.add(widget);
                }
            }
        }
        // onCreate runs only after every widget has been built and added.
        for (DataInterface data : widgets) {
            data.onCreate();
        }
        Tool.onHomeCreated();
    }


    /**
     * Runs on every onShow; agreeing triggers the privacy check and declining does nothing.
     */
    public void showAgreementDialog() {
        HomeDialogManager.show(context, new HomeDialogManager.AgreeAgreementCallback() {
            @Override
            public void onAgree() {
                checkPrivacyConfirm();
            }

            @Override
            public void onDecline() {

            }
        });
    }

    /**
     * Non-numeric text becomes 0, which matches no case in createWidget.
     */
    private int parseWidgetType(String type) {
        int iType = 0;
        if (Tool.isNumeric(type)) {
            iType = Integer.parseInt(type);
        }
        return iType;
    }

    /**
     * Maps a numeric code to a widget, giving each the context as an Activity and the shared
     * handler; the news widget also gets the scroll view. Unknown codes return null and build no
     * view.
     */
    private DataInterface createWidget(ViewGroup parent, int type) {
        DataInterface widget = null;
        switch (type) {
            case 2:
                widget = new IndexWidget((Activity) context, messageHandler);
                break;
            case 3:
                widget = new AdvertiseWidget((Activity) context, messageHandler);
                break;
            case 7:
                widget = new NinecaseWidget((Activity) context, messageHandler);
                break;
            case 8:
                widget = new HomeNewsLayoutWidget((Activity) context, messageHandler, scrollView);
                break;
            case 13:
                widget = new NewsLiveWidget((Activity) context, messageHandler);
                break;
            case 14:
                widget = new ProductInformationWidget((Activity) context, messageHandler);
                break;
            case 17:
                widget = new HomeFutureCalendarLayoutWidget((Activity) context, messageHandler);
                break;
            case 18:
                widget = new HomeBottomLayoutWidget((Activity) context, messageHandler);
                break;
            case 19:
                widget = new HomeDataCenterWidget((Activity) context, messageHandler);
                break;
            case 21:
                widget = new HomeProductWidget((Activity) context, messageHandler);
                break;
            case 23:
                widget = new ControlHomeIntegrationWidget((Activity) context, messageHandler);
                break;
            default:
                break;
        }
        // The container is passed to getView so the widget can build its view against it before
        // being returned.
        if (widget != null)
            widget.getView(parent);
        return widget;
    }

    @Override
    public void onHide() {
        // Cleared before the widgets pause, so the list is empty while the page is hidden.
        autoPushCodes.clear();
        super.onHide();
        for (DataInterface dataInterface : widgets) {
            dataInterface.onPause();
        }
        // 处理tradeview里面
        if (FutureTradeDialog.getInstance().isDialogShowing()) {
            FutureTradeDialog.getInstance().dismissDialog();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onShow() {
        super.onShow();
        // 弹框同意用户协议
        showAgreementDialog();
        // Only "Y" shows the message center button; any other value, or none, hides it.
        if ("Y".equals(HsConfiguration.getInstance().getParamConfig().getConfig("home_message_center_show"))) {
            messageCenterButton.setVisibility(View.VISIBLE);
            if (HsConfiguration.getInstance().getRuntimeConfig().isLoggedIn()) {
                MessageModel.queryUnreadCount(new MessageModelInterface() {
                    @Override
                    public void onUnreadCount(final int unreadCount) {
                        // The count arrives in a callback, so the icon update is posted to
                        // messageHandler; login is checked again at that point in case the user
                        // logged out in between.
                        messageHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (unreadCount > 0 && HsConfiguration.getInstance().getRuntimeConfig().isLoggedIn()) {
                                    messageCenterButton.setImageResource(R.drawable.home_message_unread_icon);
                                } else {
                                    messageCenterButton.setImageResource(R.drawable.home_message_icon);
                                }
                            }
                        });
                    }
                });
            } else {
                messageCenterButton.setImageResource(R.drawable.home_message_icon);
            }

        } else {
            messageCenterButton.setVisibility(View.GONE);
        }
        // Data is requested before widgets resume, so results can reach widgets that are already
        // resumed.
        checkPrivacyConfirm();
        requestHomeData();
        super.onShow();
        for (DataInterface dataInterface : widgets) {
            dataInterface.onResume();
            if (dataInterface instanceof AutoPushListener) {
                // A null list from a widget is skipped.
                List<StockInfoNew> subscribedStocks = ((AutoPushListener) dataInterface).getSubscribedStocks();
                if (subscribedStocks != null) {
                    // Subscribed codes from all push widgets are merged without duplicates.
                    // Equality is whatever StockInfoNew.equals defines.
                    if (autoPushCodes.isEmpty()) {
                        autoPushCodes.addAll(subscribedStocks);
                    } else {
                        for (StockInfoNew codeInfo : subscribedStocks) {
                            if (!autoPushCodes.contains(codeInfo)) {
                                autoPushCodes.add(codeInfo);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only for one app code, and only when the config needs the privacy step and the runtime flag
     * is set; otherwise it does nothing.
     */
    final void checkPrivacyConfirm() {
        if ("yaqhhq".equals(Tool.getAppCode())) { //仅该版本需要这个功能
            if (HsConfiguration.getInstance().getParamConfig().getBoolean("is_need_individual_privacy")
                    && HsConfiguration.getInstance().getRuntimeConfig().getFlag("is_confirm_individual_privacy")) {
                QuestionModel.requestActPapers(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Network failures and unsuccessful responses are ignored without notice.
                        if (response.isSuccessful()) {
                            // The body is read once into a string; this callback runs off the
                            // handler's thread, so the dialog is requested through messageHandler.
                            String result = response.body().string();
                            int unreadCount = 0;
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                JSONArray jsonArray = jsonObject.getJSONArray("dataSetResult");
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    // Adds up the sizes of the "data" arrays inside each
                                    // "dataSetResult" entry; entries with 2 and 0 items give 2,
                                    // which opens the dialog.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = (JSONObject) jsonArray.get(i);
                                        if (object != null) {
                                            JSONArray childArray = object.getJSONArray("data");
                                            if (childArray != null) {
                                                int length = childArray.length();
                                                if (length < 0) {
                                                    length = 0;
                                                }
                                                unreadCount = unreadCount + length;
                                            }
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                // On a parse error the count gathered so far is kept, so a partial
                                // total can still open the dialog.
                                e.printStackTrace();
                            }
                            if (unreadCount > 0) {
                                messageHandler.sendEmptyMessage(1);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Cancels the notification whose id equals the app icon's drawable resource id, posted to the
     * handler's thread.
     */
    private void clearNotification() {
        messageHandler.post(new Runnable() {
            @Override
            public void run() {
                NotificationManager mNotificationManager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                mNotificationManager.cancel(R.drawable.app_icon);
            }
        });
    }

    @Override
    public void onRefresh(PullDownScrollView view) {
        // Only widgets that implement the refresh listener see the pull; the rest are not
        // refreshed.
        for (DataInterface dataInterface : widgets) {
            if (dataInterface instanceof PullDownScrollView.RefreshListener) {
                ((PullDownScrollView.RefreshListener) dataInterface).onRefresh(view);
            }
        }
        // The spinner stops after a fixed second whether or not widgets have finished, labeled
        // with the current time as month-day hour:minute:second.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Date date = new Date();
                SimpleDateFormat simple = new SimpleDateFormat("MM-dd HH:mm:ss");
                String nowTime = simple.format(date);
                refreshView.stopRefresh(nowTime);
            }
        }, 1000);
    }

    @Override
    public void onLoadMore(PullDownScrollView view) {
    }

    /**
     * Always true, so refresh is enabled for this page.
     */
    protected boolean isRefreshEnabled() {
        return true;
    }


    @Override
    protected void setupView() {

    }

    @Override
    public void onClick(View v) {

        int resId = v.getId();
        // A logged-out user is sent to "1-50-4" with "1-22" as next_activity_id, so the message
        // center opens after login; a logged-in user goes straight to "1-22".
        if (resId == R.id.home_message_center) {
            if (HsConfiguration.getInstance().getRuntimeConfig().isLoggedIn()) {
                ForwardUtils.forward(context, "1-22");
            } else {
                Intent intent = new Intent();
                intent.putExtra("next_activity_id", "1-22");
                ForwardUtils.forward(context, "1-50-4", intent);
            }
        } else if (resId == R.id.home_chat_message) {
            // The chat button posts a plain string event on the default EventBus instead of
            // navigating itself.
            EventBus.getDefault().post("handchatButton");
        } else if (resId == R.id.title_search_layout || resId == R.id.title_search_edittext) {
            ((AbstractBaseActivity) context).handleSoftKeyBoard(v);
        }
    }

}
