/*
 * Shows the user's trade accounts in a bottom-anchored, full-screen window and lets them switch to
 * one or log in with it. Each onResume rebuilds the list from two sources: the logged-in sessions
 * in HsConfiguration, and the history string stored under "account_his_list" in DBUtils. Logged-in
 * entries are placed first. Tapping a row records its index in selectedPosition and opens the
 * shared FutureTradeDialog, whose confirm button runs switchClickListener. For a logged-in
 * account, that listener makes the matching session current and notifies listeners through
 * EventBus; for any other account it forwards to the login page with the account details as intent
 * extras.
 */
package com.wellebex.trade.account;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.trade.view.FutureTradeDialog;
import com.wellebex.business.model.AccountObject;
import com.wellebex.business.utils.DrawLineTradeUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.model.Session;
import com.wellebex.common.model.TradeType;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.base.TradeAbstractActivity;
import com.wellebex.trade.constant.TradeRunTimeValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FutureSwitchSessionActivity extends TradeAbstractActivity
        implements AdapterView.OnItemClickListener {

    /**
     * Rows are TextViews filled by accountAdapter, and onItemClick relies on that when it casts
     * the clicked view.
     */
    private ListView accountList;
    /**
     * Written by onItemClick and read by switchClickListener; it indexes whichever adapter the
     * most recent onResume built.
     */
    protected int selectedPosition = 0;
    /**
     * Replaced on every onResume, so switchClickListener always reads the list the user last saw.
     */
    ArrayAdapter<AccountObject> accountAdapter;
    private Button addAccountButton;
    /**
     * -1 means no value; only the login branch sets it, for account types "1", "3" and "4".
     * Because it is a field, a value set on one confirm stays for later confirms in the same
     * activity instance.
     */
    int tradeType = -1;
    /**
     * Static, so it is shared by every instance; this class only ever sets it to true.
     */
    public static boolean switching;


    /**
     * Runs when the dialog's confirm button is pressed, with two branches: switch to a logged-in
     * session, or go to login. Both branches then reset the request count, mark the account as
     * changed, dismiss the dialog and finish.
     */
    private View.OnClickListener switchClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            switching = true;
            AccountObject account = accountAdapter.getItem(selectedPosition);
            if (account.isLoggedIn()) {
                List<Session> allSession = HsConfiguration.getInstance()
                        .getTradeInfoConfig().getSessions();
                if (allSession != null && allSession.size() > 0) {
                    int listsize = allSession.size();
                    String strSub = "";

                    // Rows built from a server name read "name-account", so the part after the
                    // first dash is the account. For example, "Main-10086" gives "10086". A bare
                    // id is used as it is.
                    if (account.getAccountId().contains("-")) {
                        String[] strArray = account.getAccountId().split("-");
                        strSub = strArray[1];
                    } else {
                        strSub = account.getAccountId();
                    }

                    // Only the first session that matches is used, because of the break below; if
                    // none match, nothing is switched but the shared cleanup after the if still
                    // runs.
                    for (int i = 0; i < listsize; i++) {
                        Session session = allSession.get(i);
                        String tradetype = String.valueOf(allSession.get(i).getTradeType()
                                .getType());
                        // 判断是否登陆成同一个账号
                        HsLog.debug("test--账号切换", "选中账号：" + strSub
                                + "\nSeeion=>trade_server"
                                + session.getSessionInfo().get("trade_server") + "\nAccount"
                                + session.getAccount());
                        // A match needs all three to agree: the trade type as a string, the fund
                        // account or account against the stripped id, and the server id against
                        // account.getPassword(). getPassword() is the same value the login branch
                        // sends as "login_countertype".
                        if (tradetype.equals(account.getAccountType())
                                && (session.getFundAccount().equals(strSub) || session.getAccount()
                                .equals(strSub))
                                && session.getServerId() // "" without a counter list, as the row was built
                                .equals(account.getPassword())) {
                            HsLog.debug("test--账号切换", "session  和  obj相同");
                            HsConfiguration.getInstance().getParamConfig()
                                    .getConfig("trade_servers_list");
                            // The registration packet is sent before the session becomes current,
                            // and it uses the session's own fund account, password and
                            // trade_server.
                            sendRegisterRequest(session.getFundAccount(), session.getPassword(), session.getSessionInfo().get("trade_server"));
                            HsConfiguration.getInstance().getTradeInfoConfig()
                                    .setCurrentSession(session);

                            DBUtils dbUtils = DBUtils
                                    .getInstance(getApplicationContext());
                            // 发送事件通知，切换账户
                            postAccountChangeEvent();

                            // The database transaction begun here is ended before leaving this
                            // block, so later writes through the same DBUtils run outside it.
                            synchronized (dbUtils) {
                                dbUtils.getDatabase().beginTransaction();
                                try {
                                String tradeType = account.getAccountType();
                                List<TradeType> tradeTypeList = HsConfiguration
                                        .getInstance().getTradeInfoConfig()
                                        .getTradeTypes();

                                int pos = 0;
                                for (int typeIndex = 0; typeIndex < tradeTypeList.size(); typeIndex++) {
                                    if (tradeType.equals(String
                                            .valueOf(tradeTypeList.get(typeIndex)
                                                    .getType()))) {
                                        pos = typeIndex;
                                        break;
                                    }
                                }
                                dbUtils.getValue("account_his_list");
                                } finally {
                                    dbUtils.getDatabase().endTransaction();
                                }
                            }

                            // Draw-line state is cleared and set to 1 after the switch, so lines
                            // drawn for the previous account are not kept.
                            DrawLineTradeUtils.clearDrawLines();
                            DrawLineTradeUtils.setTradeState(1);
                            DrawLineTradeUtils.refreshTradeState();
                            finish();
                            if (!account.getAccountType().equals("1")
                                    && !account.getAccountType().equals("3")
                                    && !account.getAccountType().equals("4")) {

                            }
                            break;
                        }
                    }

                }
            } else {
                // The account is not logged in, so the login page gets the details it needs to
                // prefill: the stripped account, the token, the trade type and the server value.
                Intent intent = new Intent();
                String strSub = "";
                if (account.getAccountId().contains("-")) {
                    String[] strArray = account.getAccountId().split("-");
                    strSub = strArray[1];
                } else {
                    strSub = account.getAccountId();
                }
                intent.putExtra("login_account", strSub);
                intent.putExtra("login_account_type", account.getToken());
                intent.putExtra("login_trade_type", account.getAccountType());
                intent.putExtra("login_countertype", account.getPassword());
                // Only types "1", "3" and "4" become an int extra; for any other type the field
                // keeps its earlier value.
                if (account.getAccountType().equals("1")) {
                    tradeType = 1;
                } else if (account.getAccountType().equals("3")) {
                    tradeType = 3;
                } else if (account.getAccountType().equals("4")) {
                    tradeType = 4;
                }
                if (tradeType != -1) {
                    intent.putExtra("tradeType", tradeType);
                }
                // "1-21-1" is the same page code the add-account button forwards to.
                ForwardUtils.forward(FutureSwitchSessionActivity.this, "1-21-1",
                        intent);
            }
            // This runs after either branch, including when a logged-in account found no matching
            // session.
            TradeRunTimeValue.requestCount = 0;
            HsConfiguration.getInstance().getTradeInfoConfig().setAccountChanged(true);
            FutureTradeDialog.getInstance().dismiss();
            finish();
        }
    };

    /**
     * Parses the type and maps 2 to a futures label and 4 to a stock-options label. Any other
     * number, or text that is not numeric such as "abc", falls through to the unknown-type label,
     * because parse errors are swallowed. For example, "3" gives unknown.
     */
    private String getTradeTypeName(String type) {
        try {
            int tradeType = Integer.parseInt(type);
            if (tradeType == 2) {
                return "期货交易";
            } else if (tradeType == 4) {
                return "股票期权";
            }
        } catch (Exception e) {
        }
        return "未知类型";

    }

    @Override
    protected void onSetContentView(Context context, ViewGroup content) {
        // The layout is inflated into the base class's main layout, not set as the whole content
        // view.
        View.inflate(context, R.layout.future_trade_switchusers_activity,
                getMainLayout());
    }

    @Override
    protected void initViews() {
        accountList = (ListView) findViewById(R.id.list);
        accountList.setOnCreateContextMenuListener(this);
        accountList.setTextFilterEnabled(false);
        accountList.requestFocus();
        accountList.requestFocusFromTouch();
        accountList.setScrollingCacheEnabled(true);
        accountList.setScrollContainer(true);
        // The activity itself handles row clicks, which opens the confirmation dialog.
        accountList.setOnItemClickListener(this);
        addAccountButton = (Button) findViewById(R.id.add_account_btn);
        addAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the activity has an intent, flag is that same object, so the extras added
                // here travel with the getIntent() passed to forward below.
                Intent flag = getIntent() != null ? getIntent() : new Intent();
                flag.putExtra("add_stock_account_login", true);
                flag.putExtra("tradeType", 1);
                flag.putExtra("isAccountEnable",true);
                ForwardUtils.forward(FutureSwitchSessionActivity.this, "1-21-1",
                        getIntent());
                FutureSwitchSessionActivity.this.finish();
            }
        });
        // 空白区域，触摸后退出此页面
        findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 在dialog中显示切换账号页面
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        this.getWindow().setBackgroundDrawable(
                this.getResources().getDrawable(
                        R.drawable.bg_futureswitchsession));
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        lp.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        this.getWindow().setAttributes(lp);
        // NOT_TOUCH_MODAL together with WATCH_OUTSIDE_TOUCH makes a touch outside the window
        // arrive at onTouchEvent as ACTION_OUTSIDE, which closes the page.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    @Override
    protected void onSetupComplete() {
    }

    // 在 trade_servers_list 中按服务器编号查找对应的名称
    private String findServerAddress(String accountId, String ivBid) {
        String accountList = HsConfiguration.getInstance().getParamConfig()
                .getConfig("trade_servers_list");
        if (accountList != null) {
            String[] serverList = accountList.split(",");
            for (String serverId : serverList) {
                String[] sessionItem = serverId.split(":");
                if (sessionItem[2].equals(ivBid)) {
                    return sessionItem[3];
                }
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This works only because of the outside-touch window flags set in initViews.
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            finish();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View textView, int position,
                            long id) {
        // The index is stored before the dialog opens, because switchClickListener reads it later
        // through the adapter.
        selectedPosition = position;
        String hintMessage = "是否切换至\n" + ((TextView) textView).getText();
        FutureTradeDialog.getInstance().setup(FutureSwitchSessionActivity.this, 18,
                hintMessage);
        // The shared dialog's confirm button is given this activity's listener again on every
        // click, replacing any listener set earlier.
        FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(switchClickListener);
        FutureTradeDialog.getInstance().show();
    }

    /**
     * 发送账户切换的事件。
     */
    final void postAccountChangeEvent() {
        // It is posted to the default EventBus, so every subscriber registered for EventAction
        // receives it.
        EventAction event = new EventAction(
                "change_trade_account");
        EventBus.getDefault().post(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 已登录账户
        List<Session> sessionsList = HsConfiguration.getInstance()
                .getTradeInfoConfig().getSessions();
        // Keys have the form "fundAccount,tradeType,serverId", so the history rows below can check
        // in one lookup whether they are logged in.
        HashMap<String, Boolean> sessionslist = new HashMap<String, Boolean>(10);
        if (sessionsList.size() > 0) {
            for (Session sessions : sessionsList) {
                sessionslist.put(sessions.getFundAccount() + ","
                        + sessions.getTradeType().getType() + "," + sessions.getServerId(), true);
            }
        }
        // 历史账户
        DBUtils dbUtils = DBUtils.getInstance(this);
        HashMap<String, Boolean> idHistory = new HashMap<String, Boolean>(10);
        ArrayList<AccountObject> elements = new ArrayList<AccountObject>();
        if (dbUtils != null) {
            // Records are separated by "|" and fields by ",". Field 0 is the account, 1 the trade
            // type, 2 the token, 3 the server id, and the last field is a boolean. For example,
            // "10086,2,tk,7,true" builds one enabled row for account 10086 on server 7.
            String accountHistoryList = dbUtils.getValue("account_his_list");
            if (!Tool.isEmpty((CharSequence) accountHistoryList)) {
                String[] idHistoryList = accountHistoryList.split("\\|");
                for (int i = 0; i < idHistoryList.length; i++) {
                    final String[] idListv = idHistoryList[i].split(",");
                    // Records with the same account, trade type and server are shown once; the
                    // first one read wins.
                    if (idHistory.containsKey(idListv[0] + "," + idListv[1]
                            + "," + idListv[3])) {
                        continue;
                    }
                    String serverAdd = findServerAddress(idListv[0],
                            idListv[3]);
                    idHistory.put(idListv[0] + "," + idListv[1] + ","
                            + idListv[3], true);
                    AccountObject accountItem = null;
                    // 找到服务器名称时以“名称-账号”显示
                    if (!Tool.isBlank(serverAdd)) {
                        accountItem = new AccountObject(serverAdd
                                + "-" + idListv[0], idListv[1],
                                getTradeTypeName(idListv[1]), idListv[3], false,
                                Boolean.parseBoolean(idListv[idListv.length - 1]));
                    } else {
                        accountItem = new AccountObject(idListv[0],
                                idListv[1], getTradeTypeName(idListv[1]),
                                idListv[3], false, Boolean.parseBoolean(idListv[idListv.length - 1]));
                    }
                    accountItem.setToken(idListv[2]);
                    // Logged-in history rows go to the top, so later logged-in rows end up above
                    // earlier ones. Other rows appear only when their trailing flag parsed to
                    // enabled; the rest are dropped.
                    if (sessionslist.containsKey(idListv[0] + "," + idListv[1] + ","
                            + idListv[3])) {
                        accountItem.setLoggedIn(true);
                        elements.add(0, accountItem);
                    } else if (accountItem.isEnabled()) { // 只添加始终显示 或已登陆的账号
                        elements.add(accountItem);
                    }

                }
            }
        }

        // Sessions missing from history are added at the top as well, built with both trailing
        // flags set to true.
        if (sessionsList.size() > 0) {
            for (int i = 0; i < sessionsList.size(); i++) {
                Session sessions = sessionsList.get(i);
                String accountId = sessions.getAccount();
                String sessionId = sessions.getFundAccount();
                String tradeType = "" + sessions.getTradeType().getType();
                String server = sessions.getServerId();
                // 历史列表中不包含已登录的账号
                if (!idHistory.containsKey(accountId + "," + tradeType + ","
                        + server)
                        && !idHistory.containsKey(sessionId + ","
                        + tradeType + "," + server)) {
                    // 登陆上的账号也作为历史列表一并显示
                    String tradeTypeValue = String.valueOf(sessions.getTradeType()
                            .getType());
                    String serverAdd = findServerAddress(accountId, server);
                    String displayName = Tool.isBlank(serverAdd)
                            ? sessions.getFundAccount()
                            : serverAdd + "-" + sessions.getFundAccount();
                    AccountObject accountItem = new AccountObject(displayName, tradeTypeValue,
                            getTradeTypeName(tradeTypeValue), server, true, true);
                    accountItem.setToken(sessions.getSessionToken());
                    elements.add(0, accountItem);
                } else {
                    if (!idHistory.containsKey(accountId + "," + tradeType + ","
                            + server)) {
                        idHistory.containsKey(sessionId + "," + tradeType + ","
                                + server);
                    }
                }
            }
        }

        // ArrayAdapter fills each row with AccountObject.toString(), so that method decides the
        // text shown and the text the confirmation message quotes.
        accountAdapter = new ArrayAdapter<AccountObject>(this,
                R.layout.switch_item_layout, elements.toArray(new AccountObject[]{}));
        accountList.setAdapter(accountAdapter);

    }

    /**
     * 发送注册请求
     */
    final void sendRegisterRequest(String account, String tradePWD, String trade_server) {

        // A packet is sent only when the "trade_cjhb_register" parameter is enabled. It carries
        // the fund account, the password and the formatted trade server, and is sent with no
        // response callback.
        if (HsConfiguration.getInstance().getParamConfig().getConfigBoolean("trade_cjhb_register")) {
            TablePacket regiKEYpacket = new TablePacket(111, 60000);
            regiKEYpacket.setString("fund_account", account);
            regiKEYpacket.setString("password", tradePWD);
            regiKEYpacket.setString("trade_server", Tool.formatTradeServer(trade_server));
            MacsNetManager.sendTablePacket(regiKEYpacket, null, false);
        }
    }
}
