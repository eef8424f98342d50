/*
 * Builds the "more trade" screen. It inflates the layout into the base activity's main layout and
 * fills the account row (last-login date, masked account value, switch button) from the current
 * session in HsConfiguration. It also shows or hides menu rows according to parameter-config flags
 * and URLs, and routes row clicks by view id, mostly to ForwardUtils with an intent that carries a
 * title and extras. Each resume refreshes the account value, which can also send a registration
 * packet, and opens the margin monitor once if TradeRunTimeValue.tradeIsTrue was set. Once the
 * views are set up, a questionnaire check goes out over OkHttp and can open an HTML page.
 */
package com.wellebex.trade.more;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.trade.view.FutureTradeDialog;
import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.business.utils.RiskUtils;
import com.wellebex.business.webview.HtmlActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.TradeSysConfig;
import com.wellebex.common.json.JSONException;
import com.wellebex.common.json.JSONObject;
import com.wellebex.common.model.Session;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.TradeAccountUtils;
import com.wellebex.trade.R;
import com.wellebex.trade.base.TradeAbstractActivity;
import com.wellebex.trade.constant.TradeRunTimeValue;
import com.wellebex.trade.utils.TradeTools;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 更多交易页
 */
public class TradeMoreActivity extends TradeAbstractActivity   implements View.OnClickListener {
    private ImageButton accountChangeButton; // 切换账户button
    private TextView accountNameView;        // 账户名
    private TextView accountValueView;       // 账户显示的值
    private TextView lastLoginDateView;       // 上一次登录日期

    /**
     * 期货注册请求的回调
     */
    HsHandler netHandler = new HsHandler() {

        // Reads the return code from the INetworkEvent in message.obj and does nothing with it, so
        // a registration reply never changes the screen. The cast requires message.obj to be an
        // INetworkEvent.
        @Override
        public void handleResponseMessage(Message message) {
            ((INetworkEvent) message.obj).getReturnCode();
        }

        @Override
        public void onHandleComplete() {
        }
    };

    /**
     * Binds the fields and click listeners, then sets row visibility from the parameter config.
     * initAccountRow must run after accountChangeButton is bound, since it calls methods on it
     * without a null check.
     */
    @Override
    protected void initViews() {

        accountChangeButton = (ImageButton) findViewById(R.id.account_row_accountChangeBtn);
        // This uses the same id as lastLoginDateView below, so accountNameView and
        // lastLoginDateView refer to one view; initAccountRow also fills it from getLastLoginDate.
        accountNameView = (TextView) findViewById(R.id.account_row_lastLoginDate);
        accountValueView = (TextView) findViewById(R.id.account_row_accountValue);

        // 设置上一次登录日期
        lastLoginDateView = (TextView) findViewById(R.id.account_row_lastLoginDate);
        // With no trade session the date stays empty, so the view is cleared rather than keeping
        // older text.
        String date = "";
        if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() != null) {
            Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
            date = session.getLastLoginDate();
        }
        lastLoginDateView.setText(date);

        // Every clickable row uses this activity as its listener; onClick tells them apart by view
        // id.
        findViewById(R.id.linear_layout0).setOnClickListener(this);
        findViewById(R.id.linear_layout1).setOnClickListener(this);
        findViewById(R.id.linear_layout2).setOnClickListener(this);
        findViewById(R.id.linear_layout3).setOnClickListener(this);
        findViewById(R.id.linear_layout4).setOnClickListener(this);
        findViewById(R.id.linear_layout5).setOnClickListener(this);
        findViewById(R.id.linear_layout6).setOnClickListener(this);
        findViewById(R.id.linear_layout_fund).setOnClickListener(this);
        findViewById(R.id.trade_set_lin).setOnClickListener(this);

        findViewById(R.id.option_abandon_layout).setOnClickListener(this);
        findViewById(R.id.option_exercise_layout).setOnClickListener(this);
        findViewById(R.id.option_order_revocation).setOnClickListener(this);
        findViewById(R.id.ll_baozhengjin).setOnClickListener(this);

        //界面上帐号的相关信息
        initAccountRow();
        findViewById(R.id.loginout_btn).setVisibility(View.VISIBLE);

        ((Button) findViewById(R.id.loginout_btn)).setTextColor(ColorUtils.getButtonTextColor());
        findViewById(R.id.loginout_btn).setOnClickListener(this);
        findViewById(R.id.account_row).setOnClickListener(this);
        // The margin query row (ll_baozhengjin) is shown only when the is_show_qibao_query flag is
        // true.
        if (HsConfiguration.getInstance().getParamConfig().getBoolean("is_show_qibao_query")) {
            findViewById(R.id.ll_baozhengjin).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ll_baozhengjin).setVisibility(View.GONE);
        }


        TradeSysConfig sysConfig = new TradeSysConfig(this);
        sysConfig.load();
        // Both condition-order rows are hidden together when condition_bill_url is empty by
        // Tool.isEmpty, and shown together otherwise; in onClick both open condition-order pages.
        if (Tool.isEmpty(HsConfiguration.getInstance().getParamConfig().getString("condition_bill_url"))) {
            findViewById(R.id.linear_layout1).setVisibility(View.GONE);
            findViewById(R.id.linear_layout0).setVisibility(View.GONE);
        } else {
            findViewById(R.id.linear_layout0).setVisibility(View.VISIBLE);
            findViewById(R.id.linear_layout1).setVisibility(View.VISIBLE);
        }
        // The warning-contract row, which forwards to 2-8-19, depends on warning_base_url being
        // set.
        if (Tool.isEmpty(HsConfiguration.getInstance().getParamConfig().getString("warning_base_url"))) {
            findViewById(R.id.linear_layout6).setVisibility(View.GONE);
        } else {
            findViewById(R.id.linear_layout6).setVisibility(View.VISIBLE);
        }

        // The stop-profit/stop-loss row depends on stop_profit_loss_url being set.
        if (Tool.isEmpty(HsConfiguration.getInstance().getParamConfig().getString("stop_profit_loss_url"))) {
            findViewById(R.id.linear_layout5).setVisibility(View.GONE);
        } else {
            findViewById(R.id.linear_layout5).setVisibility(View.VISIBLE);
        }
        // The three option rows are always visible; access to them is checked in onClick through
        // RiskUtils.checkOptionRisk instead.
        findViewById(R.id.option_exercise_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.option_abandon_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.option_order_revocation).setVisibility(View.VISIBLE);

        checkVisitQuestionnaire();

    }

    @Override
    protected void onSetContentView(Context ctContext, ViewGroup llBody) {
        // For either value of app_theme_style the same trade_more_layout is inflated into
        // getMainLayout().
        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getString("app_theme_style"))) {
            View.inflate(ctContext, R.layout.trade_more_layout, getMainLayout());
        }else {
            View.inflate(ctContext, R.layout.trade_more_layout, getMainLayout());

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // tradeIsTrue acts as a one-shot flag. Clearing it right after opening the margin monitor
        // keeps later resumes from opening it again.
        if (TradeRunTimeValue.tradeIsTrue) {
            openMarginMonitorCenter();
            TradeRunTimeValue.tradeIsTrue = false;
        }
        // 设置上一次登录日期
        updateAccountValue();

        String date = "";
        if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() != null) {
            Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
            date = session.getLastLoginDate();
        }
        lastLoginDateView.setText(date);
    }

    /**
     * Returns early when bop_visit_check_address is empty or no session exists. Otherwise it posts
     * op_station, op_entrust_way and the business account to that URL and handles the reply in the
     * callback.
     */
    private void checkVisitQuestionnaire() {
        String url = HsConfiguration.getInstance().getParamConfig().getString("bop_visit_check_address");

        if (Tool.isNullOrEmpty(url)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("op_station", "1");
        params.put("op_entrust_way", "7");
        Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
        if (session == null) {
            return;
        }
        params.put("busin_account", session.getBusinessAccount());
        OkHttpUtils.request(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Failed HTTP statuses are ignored; only a successful body is parsed.
                if (response.isSuccessful()) {
                    // The body can be read only once, so the string is kept and reused for logging
                    // and parsing.
                    String resp = response.body().string();
                    HsLog.debug(resp);
                    try {
                        JSONObject jsonObject = new JSONObject(resp);
                        // A missing data object or error_no throws JSONException, which is only
                        // printed, so no page opens.
                        String errorNo = jsonObject.getJSONObject("data").getString("error_no");
                        // 有调查问卷
                        if ("660017".equals(errorNo)) {
                            Intent intent = new Intent(TradeMoreActivity.this, HtmlActivity.class);
                            intent.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getString("bop_visit_url_address"));
                            intent.putExtra("activity_title_key", "问卷回访");
                            startActivity(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initAccountRow();
    }

    private void initAccountRow() {

        // The switch button is hidden when demand 1-21-10 is enabled but has no entry in columns.
        // Its listener is attached either way.
        Set<String> demand = HsConfiguration.getInstance().getRequirmentConfig().getDemands();
        HashMap<String, String> columns = HsConfiguration.getInstance().getRequirmentConfig().getColumns();
        if (demand.contains("1-21-10") && columns.get("1-21-10") == null) {
            accountChangeButton.setVisibility(View.GONE);
        }

        accountChangeButton.setOnClickListener(this);

        // 显示的资金帐号值
        updateAccountValue();

        String name = "";
        // The name text is filled only while logged in. A blank value hides the view instead of
        // showing empty text.
        if (accountNameView != null && TradeAccountUtils.isLoggedIn()) {

            Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
            name = session.getLastLoginDate();
            if (name != null && name.trim().length() > 0) {
                accountNameView.setText(name);
            } else {
                accountNameView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Returns without changes when the value view is unbound or no session exists. Otherwise it
     * first requests fund-account registration, then shows either the account alias or a masked
     * account number.
     */
    private void updateAccountValue() {
        if (accountValueView == null) {
            return;
        }
        Session result = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
        if (result == null) {
            return;
        }
        // The trade_server extra is cast to String; a value of another type would throw
        // ClassCastException here.
        registerFundAccount(result.getFundAccount(), result.getPassword(), (String) result.getExtraInfo().get("trade_server"));
        String capitalAccount = result.getAccountAlias();
        if (TextUtils.isEmpty(capitalAccount)) {
            String number = result.getAccountNumber();

            // Empty numbers, and numbers shorter than 3 characters, show only "**", which also
            // keeps substring(2) from going out of range.
            if (Tool.isEmpty(number) || number.length() < 3) {
                capitalAccount = "**";

            } else {
                // The first two characters are dropped and replaced by "**"; for example, 12345678
                // becomes **345678 and 123 becomes **3.
                capitalAccount = number.substring(2, number.length());
                capitalAccount = "**" + capitalAccount;
            }
            accountValueView.setText(capitalAccount);

        } else {
            accountValueView.setText(capitalAccount);

        }
    }

    /**
     * The chain restarts at linear_layout0 with a plain if, but a view has only one id, so at most
     * one branch runs per click.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Most branches record an analytics event with MobclickAgentUtils, then forward to a
        // function code through ForwardUtils, passing title, URL or pager extras in the intent.
        if (id == R.id.linear_layout_fund) {
            MobclickAgentUtils.onEvent(this, "trade_money_inquiry");
            Intent intent = new Intent();
            ForwardUtils.forward(this, "1-21-32", intent);

        } else if (id == R.id.linear_layout1) {
            MobclickAgentUtils.onEvent(this, "trade_conditional_query");
            Intent intent = new Intent();
            intent.putExtra("title", "条件单查询");
            intent.putExtra("isview", "false");
            String url = Tool.getConditionQueryUrl();
            intent.putExtra("URL", url);
            ForwardUtils.forward(this, "2-8-16", intent);
        }if (id == R.id.linear_layout0) {
            MobclickAgentUtils.onEvent(this, "quote_cloud_condition_sheet");
            Intent intent = new Intent();
            intent.putExtra("title", "条件单");
            // contract_code is appended with no value after the configured condition-bill URL.
            String url = Tool.getConditionBillUrl() + "&contract_code=";
            intent.putExtra("URL", url);
            ForwardUtils.forward(this, "2-8-16", intent);
        } else if (id == R.id.linear_layout5) {
            MobclickAgentUtils.onEvent(this, "trade_stop_by_profit_only");
            Intent intent = new Intent();
            intent.putExtra("title", "止盈止损查询");
            intent.putExtra("isview", "false");
            String url = Tool.getStopProfitLossUrl();
            intent.putExtra("URL", url);
            ForwardUtils.forward(this, "2-8-17", intent);
        } else if (id == R.id.linear_layout2) {
            MobclickAgentUtils.onEvent(this, "trade_settlement_inquiry");
            Intent intent = new Intent();
            intent.putExtra("title", "结算单查询");
            ForwardUtils.forward(this, "billActivity", intent);
        } else if (id == R.id.linear_layout3) {
            MobclickAgentUtils.onEvent(this, "trade_transfer");
            Intent intent = new Intent();
            intent.putExtra("title", "银期转账");
            ForwardUtils.forward(this, "bank", intent);
        } else if (id == R.id.linear_layout6) {
            MobclickAgentUtils.onEvent(this, "trade_trigger");
            Intent intent = new Intent();
            intent.putExtra("title", "预警合约管理");
            ForwardUtils.forward(this, "2-8-19", intent);
        } else if (id == R.id.trade_set_lin) {
            ForwardUtils.forward(this, "2-23-2");

        } else if (id == R.id.linear_layout4) {
            MobclickAgentUtils.onEvent(this, "trade_change_the");
            Intent intent = new Intent();
            intent.putExtra("title", "密码修改");
            ForwardUtils.forward(this, "1-21-2", intent);
        } else if (id == R.id.loginout_btn) {
            // The dialog is a shared instance, so init and a new confirm listener are set on every
            // click. The confirm action replaces any earlier listener.
            FutureTradeDialog.getInstance().init(this, 18, "是否退出当前交易账号？");
            FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirming dismisses the dialog, logs out through MacsNetManager, marks the
                    // trade config as logged out and closes this screen, in that order.
                    FutureTradeDialog.getInstance().dismiss();
                    MacsNetManager.logoutTrade();
                    TradeTools.showToast("退出成功");
                    HsConfiguration.getInstance().getTradeInfoConfig().setLoginState(false);
                    finish();
                }
            });
            FutureTradeDialog.getInstance().show();
        } else if (id == R.id.account_row) {
            ForwardUtils.forward(this, "1-21-10-1");
        } else if (id == R.id.account_row_accountChangeBtn) {
            ForwardUtils.forward(this, "1-21-10-1");
        } else if (id == R.id.option_exercise_layout) {
            // Each option page opens only when RiskUtils.checkOptionRisk returns true; otherwise
            // the click does nothing here.
            if (RiskUtils.checkOptionRisk()) {
                Intent intent = new Intent();
                intent.putExtra("title", "期权行权");
                intent.putExtra("pager", "exercise");
                ForwardUtils.forward(this, "4-1", intent);
            }

        } else if (id == R.id.option_abandon_layout) {
            if (RiskUtils.checkOptionRisk()) {
                Intent intent = new Intent();
                intent.putExtra("title", "放弃行权");
                intent.putExtra("pager", "abandon");
                ForwardUtils.forward(this, "4-2", intent);
            }
        } else if (id == R.id.option_order_revocation) {
            if (RiskUtils.checkOptionRisk()) {
                Intent intent = new Intent();
                intent.putExtra("title", "行权指令撤销");
                ForwardUtils.forward(this, "4-3", intent);
            }
        } else if (id == R.id.ll_baozhengjin) {
            ForwardUtils.forward(this, "2-47");

        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * 请求期货注册
     */
    private void registerFundAccount(String fundAccount, String password, String tradeServer) {
        // Nothing is sent unless the trade_cjhb_register flag is true. The packet carries the fund
        // account, password and the server string passed through Tool.parseTradeServer, and
        // netHandler receives the reply.
        if (!HsConfiguration.getInstance().getParamConfig().getBoolean("trade_cjhb_register")) {
            return;
        }
        TablePacket pack = new TablePacket(111,60000);
        pack.setString("fund_account", fundAccount);
        pack.setString("password", password);
        pack.setString("trade_server", Tool.parseTradeServer(tradeServer));
        MacsNetManager.sendRequest(pack, netHandler, false);
    }

    /**
     * Opens the same function code 2-47 as the margin query row, but adds a title and from_flag
     * trade_login. onResume calls it after a trade login set tradeIsTrue.
     */
    public void openMarginMonitorCenter() {
        Intent intent = new Intent();
        intent.putExtra("title", "中国期货保证金监控中心");
        intent.putExtra("from_flag", "trade_login");
        ForwardUtils.forward(this, "2-47", intent);
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "更多交易";
    }

}
