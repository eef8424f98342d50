/*
 * Runs the steps that follow a futures trade login. sendLoginRequest sends the packet stored by
 * setLoginPacket, and all requests here reply to the shared loginHandler. onLoginResponse then
 * either queries the bill or goes to checkAccountCounter. checkAccountCounter keeps a per-day
 * record in user config, so the table request 111/1532 is sent at most once per day for each
 * entrust/account type pair; otherwise it calls navigateAfterLogin. navigateAfterLogin picks the
 * next screen from the current activity's intent extras, the app type and the event's function id.
 * Static fields carry state between these calls, so loginPacket must be set before
 * sendLoginRequest and queryBill run.
 */
package com.wellebex.trade.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.CompoundButton;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsClientBillConfirmPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsClientBillQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsLoginPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.business.utils.RiskRequset;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.Session;
import com.wellebex.common.model.Stock;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.Des3Filter;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.TradeAccountUtils;
import com.wellebex.trade.constant.TradeRunTimeValue;
import com.wellebex.trade.home.FutureTradeView;
import com.wellebex.trade.utils.TradeConnectUtils;
import com.wellebex.trade.view.FutureTradeDialog;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TradeLoginProcess {

    /**
     * One shared handler receives the replies to every RequestAPI call in this class: login, bill
     * query, bill confirm and the 111/1532 table packet.
     */
    @SuppressLint("HandlerLeak")
    static HsHandler loginHandler = new TradeLoginProcessResponseHandler();
    /**
     * Set only through setLoginPacket here. It must be non-null before sendLoginRequest or
     * queryBill, because queryBill reads the fund account from it.
     */
    static FutsLoginPacket loginPacket;
    private static Session session;
    /**
     * Stored only on the tzyjgtjaqh path, just before requestRiskInfo, so the network event
     * outlives navigateAfterLogin while the HTTP reply is pending.
     */
    static INetworkEvent pendingEvent;
    /**
     * Recomputed on every sendLoginRequest and read by navigateAfterLogin to choose between the
     * risk query and direct navigation; false until the first login request.
     */
    static boolean supportRiskTest = false;
    static String enabledFlag = "1";
    static String noPositionFlag = "-1";


    static CompoundButton.OnCheckedChangeListener checkedChangeListener = new TradeLoginProcessHideSecurityInfoListener();

    /**
     * Empty by default; passed as the key_url extra when next_activity_id is 2-70 and
     * corp_valid_flag is present.
     */
    static String keyUrl = "";

    static Handler uiHandler = new TradeLoginProcessRiskHandler();

    /**
     * Replaces any earlier packet, and the last packet set is the one sendLoginRequest sends.
     */
    public static void setLoginPacket(FutsLoginPacket packet) {
        loginPacket = packet;
    }

    /**
     * Rereads support_risk_test on every call, so a config change applies from the next login.
     * Only the exact string "1" enables it; a missing or null value gives false, because
     * "1".equals(null) is false.
     */
    public static void sendLoginRequest() {
        //判断是否支持评测问卷
        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("support_risk_test")))
            supportRiskTest = true;
        else
            supportRiskTest = false;

        // The reply arrives asynchronously at loginHandler, and nothing after this call waits for
        // it.
        RequestAPI.sendRequest(loginPacket, loginHandler);

    }

    /**
     * Defaults to true and is overwritten by every onLoginResponse call.
     */
    private static Boolean needBillQuery = true;

    /**
     * Handles a login reply: stores the init date, maybe starts an account query, then takes
     * exactly one of two branches, the bill query or the account counter check.
     */
    static void onLoginResponse(FutsLoginPacket packet, INetworkEvent iNetworkEvent) {
        // Stored first, so the follow-up queries in this call already see this login's init date.
        HsConfiguration.getInstance().getSessionManager().setInitDate(packet.getInitDate());
        // Only a tabconfirm flag of exactly "0" skips the bill query. For example, "0" gives false
        // and goes to checkAccountCounter; "1", an empty string or null gives true and sends the
        // bill query.
        needBillQuery = !"0".equals(packet.getTabconfirmFlag());
        // For the yaqhhq app type no account query is sent here; otherwise it is sent with a null
        // completion notification, so nothing is called back.
        if (!"yaqhhq".equals(Tool.getAppType())) {
            TradeAccountUtils.queryAccounts((TradeAccountUtils.ICompletedNotification) null);
        }
        if (needBillQuery) {
            queryBill();
        } else {
            checkAccountCounter(iNetworkEvent);
        }
    }

    /**
     * Builds the confirm packet with the current session's entrust type, and the reply goes to
     * loginHandler like the login reply does.
     */
    static void sendBillConfirm() {
        FutsClientBillConfirmPacket confirmPacket = new FutsClientBillConfirmPacket();
        confirmPacket.setEntrustType(HsConfiguration.getInstance().getSessionManager().getCurrentSession().getEntrustType());
        RequestAPI.sendRequest(confirmPacket, loginHandler);
    }

    /**
     * Reads the fund account from loginPacket, so that field must still hold this login's packet.
     */
    private static void queryBill() {
        FutsClientBillQuery packet = new FutsClientBillQuery();
        packet.setFundAccount(loginPacket.getFundAccount());
        // Only for account type exactly "1" are the begin and end dates set to empty strings;
        // other types keep the packet's own defaults.
        if(HsConfiguration.getInstance().getSessionManager().getCurrentSession().getAccountType().equals("1")) {
            packet.setBeginDate("");
            packet.setEndDate("");
        }
        RequestAPI.sendRequest(packet, loginHandler);
    }

    /**
     * Gate that runs once per day for each pair. The record under account_couner_type holds
     * entries "date-entrustType-accountType" joined by ':'. If today's entry for the current pair
     * exists, it navigates at once; if not, it sends the table request and adds the entry.
     */
    public static void checkAccountCounter(INetworkEvent network) {
        Date date = new Date();
        // Formats the date only, in the device's default locale, so the key changes at midnight
        // and when the locale changes.
        String currentTime = DateFormat.getDateInstance().format(date);
        String str = HsConfiguration.getInstance().getUserConfig().getValue("account_couner_type");
        String entrustType = HsConfiguration.getInstance().getSessionManager().getCurrentSession().getEntrustType();
        String accountType =HsConfiguration.getInstance().getSessionManager().getCurrentSession().getAccountType();
        // With no record at all, it sends the request, saves the request time in seconds and
        // stores a single entry. For example, on date D with entrust type 7 and account type 1 the
        // record becomes "D-7-1".
        if (Tool.isEmpty(str)) {
            RequestAPI.sendRequest(new TablePacket(111, 1532), loginHandler);
            Tool.saveRequestTime(System.currentTimeMillis() / 1000);
            HsConfiguration.getInstance().getUserConfig().setValue("account_couner_type", currentTime + "-" + entrustType + "-" + accountType);

        } else if (!Tool.isEmpty(str)) {
            // Splits on ':' into stored entries; empty segments left by earlier cleanups come back
            // as empty strings.
            String[] streams = str.split(":");
            // 当天该账号是否已记录过
            boolean showAccount = true;
            // Only an exact match with today's key counts as already requested today.
            for(String stream : streams){
                if((currentTime + "-" + entrustType + "-" + accountType).equals(stream)){
                    showAccount = false;
                    break;
                }
            }
            // 清除该账号非当天的记录
            String account_couner_type = "";
            // Rebuilds the record, blanking this pair's entries that lack today's date but keeping
            // their separators. For example, "A-7-1:D-3-0" on date D for pair 7-1 becomes
            // ":D-3-0".
            for(int i = 0; i < streams.length; i ++ ){
                if(streams[i].contains(entrustType + "-" + accountType) && !streams[i].contains(currentTime)) {
                    streams[i] = "";
                }
                if(i == streams.length - 1){
                    account_couner_type = account_couner_type + streams[i];
                }else {
                    account_couner_type = account_couner_type + streams[i] + ":";
                }
            }
            // Not requested today: it sends the table packet and appends today's key. The example
            // above is then stored as ":D-3-0:D-7-1". The cleaned string is saved only on this
            // branch.
            if (showAccount) {
                RequestAPI.sendRequest(new TablePacket(111, 1532), loginHandler);
                HsConfiguration.getInstance().getUserConfig().setValue("account_couner_type", account_couner_type + ":" + currentTime + "-" + entrustType + "-" + accountType);

            } else {
                // Already requested today: it marks the account checked and resets the runtime
                // request count before navigating straight away with the given event.
                HsConfiguration.getInstance().getSessionManager().setAccountChecked(true);

                TradeRunTimeValue.requestCount = 0;

                // Reads the current activity's intent, so a current activity must exist here; the
                // status bar event is posted only when click_bottom_position is "trade".
                if("trade".equals(HsActivityManager.getInstance().getCurrentActivity().getIntent().getStringExtra("click_bottom_position"))){
                    EventBus.getDefault().post(new EventAction("main_module", "setNewsStatusBar2"));
                }
                navigateAfterLogin(network);
            }
        }
    }

    /**
     * 根据初始化密码标志量，来决定是否提示用户修改初始化密码
     */
    static boolean showInitPasswordDialog(FutsLoginPacket packet) {
        // Returns true only when initpasswd_flag is exactly "1". In that case dialog type 18 is
        // shown with its buttons wired first; a true result means the dialog is now on screen.
        if (packet.getString("initpasswd_flag").equals("1")) {
            FutureTradeDialog.getInstance().initDialog(HsActivityManager.getInstance().getCurrentActivity(), 18,
                    "CTP:首次登录必须修改密码,请修改密码后重新登录");
            FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new TradeLoginProcessChangePasswordClick());
            FutureTradeDialog.getInstance().getCancelButton().setOnClickListener(new TradeLoginProcessInitPasswordCancelClick());
            FutureTradeDialog.getInstance().show();
            return true;
        }
        return false;
    }

    /**
     * 登录成功后的处理及页面跳转
     */
    public static void navigateAfterLogin(INetworkEvent iNetworkEvent) {
        // The progress indicator is dismissed only when the current activity is the login screen.
        if (HsActivityManager.getInstance().getCurrentActivity() instanceof TradeLoginActivity) {
            ((TradeLoginActivity) HsActivityManager.getInstance().getCurrentActivity()).dismissProgress();
        }
        // A non-empty drawline_url config posts an init event to the quote module before any
        // navigation.
        String drawLineUrl = HsConfiguration.getInstance().getParamConfig().getConfig("drawline_url");
        if (!Tool.isEmpty(drawLineUrl)) {
            EventBus.getDefault().post(new EventAction("quote_module", "init_drawline"));
        }

        // On the tzyjgtjaqh app without risk test support, this call does no navigation at all:
        // the event is kept in pendingEvent and the risk info request is sent.
        if (Tool.getAppType().equals("tzyjgtjaqh") && !supportRiskTest) {
            //请求客户适当性信息接口
            String clientId = HsConfiguration.getInstance().getSessionManager().getCurrentSession().getClientId();
            pendingEvent = iNetworkEvent;
            requestRiskInfo(clientId);
        } else {
            // Starts keep-online, if configured, before any screen change.
            keepOnlineIfNeeded();
            noop();
            Intent intent = HsActivityManager.getInstance().getCurrentActivity().getIntent();
            intent.getStringExtra("title");
            // Becomes true only when the extra is "true". Nothing here resets it to false, so the
            // static value stays set for later logins in the same process.
            if (intent.getStringExtra("isOpenYAAccount") != null) {
                if ("true".equals(intent.getStringExtra("isOpenYAAccount")))
                    openYaAccount = true;
            }
            // The branches are checked in this order: fast or drawline trade, then
            // from_activity_id, then next_activity_id, then the event's function id.
            final boolean fastTrade = intent.getBooleanExtra("is_fast_trade", false);
            final boolean drawlineTrade = intent.getBooleanExtra("is_drawline_trade", false);
            if (fastTrade || drawlineTrade) {
                if ("yaqhhq".equals(Tool.getAppType())) {
                    // This pattern repeats below: for yaqhhq, a cached fundacco of "0" without
                    // verification is sent to 1-50-1-1-1 with c_institutiontype, stock and a
                    // direction extra naming where the user came from.
                    if ("0".equals(YAInstitutionsOrPersonal.getCachedFundacco())) {
                        if (Tool.isVerified()) {
                            ForwardUtils.forward(HsActivityManager.getInstance().getCurrentActivity(), "1-6", intent);
                        } else {
                            Stock stock = (Stock) intent.getSerializableExtra("stock_key");
                            intent.putExtra("c_institutiontype", YAInstitutionsOrPersonal.getCachedFundacco());
                            intent.putExtra("stock_key", stock);
                            intent.putExtra("direction", "market");
                            ForwardUtils.forward(HsActivityManager.getInstance().getCurrentActivity(), "1-50-1-1-1", intent);
                        }
                    } else {
                        ForwardUtils.forward(HsActivityManager.getInstance().getCurrentActivity(), "1-6", intent);
                    }
                } else {
                    ForwardUtils.forward(HsActivityManager.getInstance().getCurrentActivity(), "1-6", intent);
                }
                // Returning here skips the success broadcast and trade page opening at the end.
                HsActivityManager.getInstance().getCurrentActivity().finish();
                return;
            } else if (!Tool.isBlank((CharSequence) intent.getStringExtra("from_activity_id"))) {
                if ("yaqhhq".equals(Tool.getAppType()) && "0".equals(YAInstitutionsOrPersonal.getCachedFundacco())) {
                    if (Tool.isVerified()) {
                        ForwardUtils.forward(HsActivityManager.getInstance().getCurrentActivity(), intent.getStringExtra("from_activity_id"), intent);
                    } else {
                        Stock stock = (Stock) intent.getSerializableExtra("stock_key");
                        intent.putExtra("c_institutiontype", YAInstitutionsOrPersonal.getCachedFundacco());
                        intent.putExtra("stock_key", stock);
                        intent.putExtra("direction", "market");
                        ForwardUtils.forward(HsActivityManager.getInstance().getCurrentActivity(), "1-50-1-1-1", intent);
                    }
                }
                // The action is set on the launching intent itself, so receivers get all of its
                // extras too.
                intent.setAction("com.wellebex.winner.qh.local.tradeloginsucceed");
                LocalBroadcastManager.getInstance(HsActivityManager.getInstance().getCurrentActivity()).sendBroadcast(intent);
                HsActivityManager.getInstance().getCurrentActivity().finish();
                return;
            } else {
                // A curPosition of -1 means the extra was absent; it is copied onward only when it
                // is set.
                String itemId = intent.getStringExtra("next_activity_id");
                int curPosition = intent.getIntExtra("curPosition", -1);
                if (itemId != null) {
                    // There is no return here, so after finishing, control reaches the common
                    // success broadcast at the end.
                    if (itemId.equals("1-21-31")) {
                        UiManager.getInstance().openPage("1-21-31", null);
                        HsActivityManager.getInstance().getCurrentActivity().finish();

                    } else if (itemId.equals("2-8-16")) {
                        // Clears isNeedFast and dataLoaded before forwarding toward 1-6 or the
                        // verification page.
                        intent.putExtra("isNeedFast", false);
                        HsConfiguration.getInstance().dataLoaded = false;
                        if (curPosition != -1) {
                            intent.putExtra("curPosition", curPosition);
                        }
                        if (curPosition != -1) {
                            intent.putExtra("curPosition", curPosition);
                        }
                        if ("yaqhhq".equals(Tool.getAppType())) {
                            if ("0".equals(YAInstitutionsOrPersonal.getCachedFundacco())) {
                                if (Tool.isVerified()) {
                                    ForwardUtils.forward(HsActivityManager.getInstance().getCurrentActivity(), "1-6", intent);
                                } else {
                                    Stock stock = (Stock) intent.getSerializableExtra("stock_key");
                                    intent.putExtra("c_institutiontype", YAInstitutionsOrPersonal.getCachedFundacco());
                                    intent.putExtra("stock_key", stock);
                                    intent.putExtra("direction", "condition");
                                    ForwardUtils.forward(HsActivityManager.getInstance().getCurrentActivity(), "1-50-1-1-1", intent);
                                }
                            } else {
                                ForwardUtils.forward(HsActivityManager.getInstance().getCurrentActivity(), "1-6", intent);
                            }
                        } else {
                            ForwardUtils.forward(HsActivityManager.getInstance().getCurrentActivity(), "1-6", intent);
                        }

                    } else if (itemId.equals("1-6")) {
                        // The stock is read and put back into the same intent before any forward.
                        Stock stock = (Stock) intent.getSerializableExtra("stock_key");
                        intent.putExtra("stock_key", stock);
                        if ("yaqhhq".equals(Tool.getAppType())) {
                            if ("0".equals(YAInstitutionsOrPersonal.getCachedFundacco())) {
                                if (Tool.isVerified()) {
                                    forwardWithPosition(intent, itemId, curPosition);
                                } else {
                                    intent.putExtra("c_institutiontype", YAInstitutionsOrPersonal.getCachedFundacco());
                                    intent.putExtra("stock_key", stock);
                                    intent.putExtra("direction", "market");
                                    ForwardUtils.forward(HsActivityManager.getInstance().getCurrentActivity(), "1-50-1-1-1", intent);
                                }
                            } else {
                                forwardWithPosition(intent, itemId, curPosition);
                            }
                        } else {
                            forwardWithPosition(intent, itemId, curPosition);
                        }
                    } else if (itemId.equals("trade")) {
                        if ("yaqhhq".equals(Tool.getAppType())) {
                            if ("0".equals(YAInstitutionsOrPersonal.getCachedFundacco())) {
                                if (Tool.isVerified()) {
                                    openTradeActivity(intent, itemId);
                                } else {
                                    Stock stock = (Stock) intent.getSerializableExtra("stock_key");
                                    // The unverified redirect for "trade" uses a new Intent
                                    // carrying only three extras, not the login intent.
                                    Intent transfer = new Intent();
                                    transfer.putExtra("c_institutiontype", YAInstitutionsOrPersonal.getCachedFundacco());
                                    transfer.putExtra("stock_key", stock);
                                    transfer.putExtra("direction", "trade");
                                    ForwardUtils.forward(HsActivityManager.getInstance().getCurrentActivity(), "1-50-1-1-1", transfer);
                                }
                            } else {
                                openTradeActivity(intent, itemId);
                            }
                        } else {
                            openTradeActivity(intent, itemId);
                        }
                        // Returning skips the common tail, because openTradeActivity has already
                        // opened the page and finished the activity.
                        return;
                    } else if (itemId.equals("2-70")) {
                        // A missing or empty corp_valid_flag in the session info map shows dialog
                        // type 8 and stops. Otherwise the trade page opens first and itemId is
                        // forwarded on top of it.
                        if (Tool.isEmpty((String) HsConfiguration.getInstance().getSessionManager().getCurrentSession().getInfoMap().get("corp_valid_flag"))) {
                            FutureTradeDialog.getInstance().initDialog(HsActivityManager.getInstance().getCurrentActivity(), 8, "信息查询失败，请联系公司客服");
                            FutureTradeDialog.getInstance().show();
                            FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new TradeLoginProcessOpenTradeClick());
                            return;
                        } else {
                            intent.putExtra("key_url", keyUrl);
                            intent.putExtra("activity_title_key", "适当性评测");
                            UiManager.getInstance().openPage("trade", null);
                            ForwardUtils.forward(HsActivityManager.getInstance().getCurrentActivity(), itemId, intent);
                        }

                    } else if (itemId.equals("2-59")) {
                        // Forwards to 2-59 without passing the login intent's extras.
                        ForwardUtils.forward(HsActivityManager.getInstance().getCurrentActivity(), "2-59");
                    } else if (itemId.equals("bank")) {
                        if ("yaqhhq".equals(Tool.getAppType())) {
                            if ("0".equals(YAInstitutionsOrPersonal.getCachedFundacco())) {
                                if (Tool.isVerified()) {
                                    ForwardUtils.forward(HsActivityManager.getInstance().getCurrentActivity(), "bank", intent);
                                } else {
                                    intent.putExtra("c_institutiontype", YAInstitutionsOrPersonal.getCachedFundacco());
                                    intent.putExtra("direction", "bank");
                                    ForwardUtils.forward(HsActivityManager.getInstance().getCurrentActivity(), "1-50-1-1-1", intent);
                                }

                            } else {
                                ForwardUtils.forward(HsActivityManager.getInstance().getCurrentActivity(), "bank", intent);
                            }
                        } else {
                            ForwardUtils.forward(HsActivityManager.getInstance().getCurrentActivity(), "bank", intent);
                        }
                    } else if (curPosition != -1) {
                        intent.putExtra("curPosition", curPosition);
                        if (!Tool.isBlank((CharSequence) intent.getStringExtra("from_activity_id"))) {
                            intent.putExtra("isNeedFast", false);
                            HsConfiguration.getInstance().dataLoaded = false;
                            ForwardUtils.forward(HsActivityManager.getInstance().getCurrentActivity(), intent.getStringExtra("from_activity_id"), intent);
                            return;
                        } else {
                            ForwardUtils.forward(HsActivityManager.getInstance().getCurrentActivity(), itemId, intent);
                        }
                    }
                } else if (iNetworkEvent.getFunctionId() == 28017
                        || iNetworkEvent.getFunctionId() == 1008
                        || iNetworkEvent.getFunctionId() == 1510
                        || iNetworkEvent.getFunctionId() == 1532
                        ) {
                    // The 1-21 page opens only if the user asked to open an account and it is not
                    // already one of the main pages.
                    if (openYaAccount && !UiManager.getInstance().getMainPageIds().contains("1-21")) {
                        UiManager.getInstance().openPage("1-21", null);
                    }
                    // The account id is encrypted and any newlines are removed before it goes to
                    // analytics as the sign-in profile.
                    MobclickAgentUtils.onProfileSignIn(Des3Filter.INSTANCE.encrypt(HsConfiguration.getInstance().getSessionManager().getCurrentSession().getAccountId()).replace("\n", ""));
                    MobclickAgentUtils.onEvent(HsActivityManager.getInstance().getCurrentActivity(), "login_ID");
                    // Unless the login was started from quotes, it closes the oil activity, may go
                    // back home and opens trade with the stock if one was given.
                    if (!intent.hasExtra("quote_to_login")) {

                        Bundle bundle = new Bundle();
                        Stock stock = (Stock) intent.getSerializableExtra("stock_key");
                        if (stock != null) {
                            bundle.putSerializable("stock_key", stock);
                        }
                        HsActivityManager.getInstance().finishActivity("com.wellebex.main.oil.YuanYouActivity");
                        if (intent.getBooleanExtra("is_yuanyou_login", false)) {
                            HsActivityManager.getInstance().backToHome();
                        }

                        UiManager.getInstance().openPage("trade", bundle);
                    }

                    // Pushes the chosen stock into an open trade view, or clears it when no stock
                    // came with the login.
                    if (UiManager.getInstance().getCurrentView() instanceof FutureTradeView) {
                        Stock stock = (Stock) intent.getSerializableExtra("stock_key");
                        if (stock != null) {
                            ((FutureTradeView) UiManager.getInstance().getCurrentView()).onStockChanged(stock);
                        } else {
                            ((FutureTradeView) UiManager.getInstance().getCurrentView()).clearStock();
                        }
                    }
                } else if (iNetworkEvent.getFunctionId() == 28017) {
                    ForwardUtils.forward(HsActivityManager.getInstance().getCurrentActivity(), "2-6", intent);
                }
            }
            // Common tail for branches without a return. The null check keeps the broadcast, page
            // opening and finish from running when no activity is current.
            intent.setAction("com.wellebex.winner.qh.local.tradeloginsucceed");
            if (HsActivityManager.getInstance().getCurrentActivity() != null) {
                LocalBroadcastManager.getInstance(HsActivityManager.getInstance().getCurrentActivity()).sendBroadcast(intent);

                UiManager.getInstance().openPage("trade", null);
                HsActivityManager.getInstance().getCurrentActivity().finish();
            }

        }
    }

    /**
     * Static flag shared across calls; false until an isOpenYAAccount extra of "true" is seen.
     */
    private static boolean openYaAccount;

    static private void noop() {
    }

    /**
     * Starts keep-online only when the need_trade_keeponline boolean config is true.
     */
    private static void keepOnlineIfNeeded() {
        if (HsConfiguration.getInstance().getParamConfig().getBoolean("need_trade_keeponline")) {
            TradeConnectUtils.getInstance().startKeepOnline();
        }
    }

    /**
     * Puts the stock in the bundle only when one is present, opens the trade page and finishes the
     * current activity.
     */
    private static void openTradeActivity(Intent intent, String itemId) {
        Bundle bundle1 = new Bundle();
        Stock stock = (Stock) intent.getSerializableExtra("stock_key");
        if (stock != null) {
            bundle1.putSerializable("stock_key", stock);
        }
        UiManager.getInstance().openPage("trade", bundle1);
        HsActivityManager.getInstance().getCurrentActivity().finish();
    }

    /**
     * Sets isNeedFast to false and copies curPosition only when it is not -1, then forwards to
     * itemId with the same intent.
     */
    private static void forwardWithPosition(Intent intent, String itemId, int curPosition) {
        intent.putExtra("isNeedFast", false);
        if (curPosition != -1) {
            intent.putExtra("curPosition", curPosition);
        }
        ForwardUtils.forward(HsActivityManager.getInstance().getCurrentActivity(), itemId, intent);
    }

    /**
     * organ_flag "0" and paper_type "1" are fixed request values; the reply is handled in
     * TradeLoginProcessRiskQueryCallback, which is expected to use pendingEvent.
     */
    private static void requestRiskInfo(String clientId){
        // clientId goes in unchanged, and HashMap accepts a null value; the post is asynchronous
        // and its reply goes to the callback.
        Map<String,String> params = new HashMap<>();
        params.put("client_id",clientId);
        params.put("organ_flag","0");
        params.put("paper_type","1");
        OkHttpUtils.post(RiskRequset.searchCustomerUrl, params, new TradeLoginProcessRiskQueryCallback());
    }
}
