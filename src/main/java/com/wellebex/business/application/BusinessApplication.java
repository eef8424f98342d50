/*
 * Performs one-time global setup: loads the page configuration from a raw resource, starts the X5
 * web engine and Umeng, and registers two network listeners. The token listener reacts to
 * automatic trade re-login errors and failures with a disconnect dialog or a forced return to the
 * login flow. The quote listener pushes timeout, recovery and retry states to every live base
 * activity. Each handler finds the current top activity and moves onto its UI thread before
 * touching views.
 */
package com.wellebex.business.application;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.R;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.business.utils.QuoteNetTimeoutHelper;
import com.wellebex.common.application.ApplicationInterface;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.PageConfig;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.inter.HsMsgManager;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.common.utils.ForwardUtils;
import com.tencent.smtt.sdk.QbSdk;

import org.greenrobot.eventbus.EventBus;

import java.util.Stack;

public class BusinessApplication implements ApplicationInterface {

    // 代表配置信息是否初始化完成
    private static volatile boolean initialized = false;

    /**
     * The flag is set before any setup runs, so later calls return at once even if a step below
     * throws, and setup is then not retried.
     */
    public static void init(Application application) {
        if (!initialized) {
            initialized = true;
            // 初始页面配置信息
            PageConfig.getInstance(application).loadRawPages(R.raw.biz_page_config);
            BusinessApplication.initThirdParty(application);
            //业务处理
            //经过dotoken自动登录失败时回调的的监听器；
            MacsNetManager.setDotokenErrorListener(new MacsNetManager.DotokenError() {
                // Called when token-based automatic login reports an error. Builds the shared
                // dialog with the error text, passing View.VISIBLE only when the top activity is
                // an AbstractBaseActivity whose id is "1-6", and View.GONE in every other case.
                @Override
                public void onDotokenError(final INetworkEvent event) {
                    final Activity activity = HsActivityManager.getInstance().getTopActivity();
                    // A null or finishing top activity drops the event without showing anything.
                    if (null != activity && !activity.isFinishing()) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (activity instanceof AbstractBaseActivity) {
                                    AbstractBaseActivity baseActivity = (AbstractBaseActivity) activity;
                                    if ("1-6".equals(baseActivity.getActivityId())) {
                                        FutureTradeDialog.getInstance()
                                                .create(activity,
                                                        View.VISIBLE,
                                                        "连接断开\n" + event.getErrorInfo());
                                    } else {
                                        FutureTradeDialog.getInstance()
                                                .create(activity,
                                                        View.GONE,
                                                        "连接断开\n" + event.getErrorInfo());
                                    }
                                } else {
                                    FutureTradeDialog.getInstance().create(activity,
                                            View.GONE,
                                            "连接断开\n" + event.getErrorInfo());
                                }
                                // The cancel button is hidden, leaving the confirm handler, which
                                // dismisses the dialog and logs out of trading.
                                FutureTradeDialog.getInstance().hideCancelButton();
                                FutureTradeDialog.getInstance().getConfirmButton()
                                        .setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                FutureTradeDialog.getInstance().dismiss();
                                                //退出登录
                                                MacsNetManager.logoutTrade();
                                            }
                                        });
                                // Shown only after create and the button setup, so the listener is
                                // in place before the user can press confirm.
                                FutureTradeDialog.getInstance().show();
                            }
                        });
                    }

                }

                // Called when automatic login fails and the trade login is no longer valid; sends
                // the user back into the login flow.
                @Override
                public void onDotokenFailed(INetworkEvent event) {
                    // dotoken自动登录失败，交易登录失效
                    final Activity topActivity = HsActivityManager.getInstance().getTopActivity();
                    // Nothing happens when there is no top activity or when HsMsgManager already
                    // holds a current message.
                    if (null != topActivity && null == HsMsgManager.getInstance().getCurrentMsg()) {
                        topActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The invalid-login event is posted only when the current
                                // UiManager view is named "trade", and before the page switch
                                // below changes that view.
                                if (UiManager.getInstance().getCurrentView().getName().equals("trade")) {
                                    EventAction action = new EventAction("trade_login_invalid");
                                    EventBus.getDefault().post(action);
                                }
                                // Steps run in this order: switch the main UI to page "1-4", clear
                                // the activity stack, forward to "1-21-1" using the activity
                                // captured before clearing, then clear the session.
                                UiManager.getInstance().switchPage("1-4", null);
                                HsActivityManager.getInstance().clearActivities();
                                ForwardUtils.forward(topActivity, "1-21-1");
                                HsConfiguration.getInstance().getSession().clear();
                            }
                        });
                    }
                }
            });
            //增加net的网络状态监听器；
            H5DataCenter.setQuoteNetStateListener(new H5DataCenter.QuoteNetStateListener() {
                // Called when the quote connection times out; marks the reconnect as failed in the
                // network-state window of each live base activity.
                @Override
                public void onTimeout() {
                    final Activity activity = HsActivityManager.getInstance().getTopActivity();
                    if (null != activity && !activity.isFinishing()) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Stack<Activity> activities = HsActivityManager.getInstance().getActivityStack();
                                // Walks the stack from the top entry down to the bottom, skipping
                                // activities that are not AbstractBaseActivity.
                                for (int i = activities.size() - 1; i >= 0; i--) {
                                    Activity tempActivity = activities.get(i);
                                    if (tempActivity instanceof AbstractBaseActivity) {
                                        // Both the stack entry and the top activity captured
                                        // earlier must still be running; once the top one starts
                                        // finishing, no window in the stack is updated.
                                        if (!tempActivity.isFinishing() && !activity.isFinishing()) {
                                            AbstractBaseActivity baseActivity = (AbstractBaseActivity) activities.get(i);
                                            baseActivity.getFutureNetStateWIndow().showReconnectFailed();
                                        }
                                    }
                                }
                            }
                        });
                    }
                    // Recorded on the listener's thread and outside the top-activity check, so the
                    // timeout counts even when no UI is updated.
                    QuoteNetTimeoutHelper.getInstance().recordTimeout();
                }

                // Called when the quote connection comes back; tells each live base activity's
                // window it has reconnected, using the same top-down walk.
                @Override
                public void onRecover() {
                    final Activity activity = HsActivityManager.getInstance().getTopActivity();
                    if (null != activity && !activity.isFinishing()) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Stack<Activity> activities = HsActivityManager.getInstance().getActivityStack();
                                for (int i = activities.size() - 1; i >= 0; i--) {
                                    Activity tempActivity = activities.get(i);
                                    if (tempActivity instanceof AbstractBaseActivity) {
                                        if (!tempActivity.isFinishing() && !activity.isFinishing()) {
                                            AbstractBaseActivity baseActivity = (AbstractBaseActivity) activities.get(i);
                                            baseActivity.getFutureNetStateWIndow().onReconnected();
                                        }
                                    }
                                }
                            }
                        });
                    }
                    // Clears the timeout record kept by QuoteNetTimeoutHelper, again whether or
                    // not any window was updated.
                    QuoteNetTimeoutHelper.getInstance().reset();
                }

                // Called while a reconnect attempt is in progress; switches each live base
                // activity's window to the reconnecting state.
                @Override
                public void onRetry(final int i) {
                    final Activity activity = HsActivityManager.getInstance().getTopActivity();
                    if (null != activity && !activity.isFinishing()) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Stack<Activity> activities = HsActivityManager.getInstance().getActivityStack();
                                for (int i = activities.size() - 1; i >= 0; i--) {
                                    Activity tempActivity = activities.get(i);
                                    if (tempActivity instanceof AbstractBaseActivity) {
                                        if (!tempActivity.isFinishing() && !activity.isFinishing()) {
                                            AbstractBaseActivity baseActivity = (AbstractBaseActivity) activities.get(i);
                                            baseActivity.getFutureNetStateWIndow().showReconnecting();
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
            });
        }

    }

    /**
     * 初始化第三方库，如X5内核、友盟
     */
    private static void initThirdParty(Application context) {
        //启用X5内核.
        QbSdk.initX5Environment(context, null);
        //启用友盟
        MobclickAgentUtils.initUmeng(context);
        // Runs after initUmeng in the same call, so both Umeng steps follow the X5 start-up.
        MobclickAgentUtils.initPlatformConfig();
    }

}
