/*
 * Loads bound trading accounts from stored JSON and drives a one-shot automatic trade login. The
 * account list belongs to each instance, but defaultAccount, normalAccount and optionAccount are
 * static and shared by all code. prepareAutoLogin has to run before autoLogin: it reloads the
 * accounts and arms a flag. autoLogin disarms the flag on its first call and skips the login when
 * trading is already logged in.
 */
package com.wellebex.common.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.wellebex.common.json.JSONArray;
import com.wellebex.common.json.JSONException;
import com.wellebex.common.json.JSONObject;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.BindAccountModel;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.common.utils.ForwardUtils;

import java.util.ArrayList;

/**
 * Trading accounts bound to the user: the list the server returned (kept in the database as JSON
 * under "bind_accounts"), the default account and the normal and option accounts picked from it,
 * and the automatic trade login with the default account after start.
 */
public class BindAccountconfig {

    /**
     * loadBindAccounts only sets this, to an entry with default_flag "1", and never clears it
     * first, so a reload without such an entry keeps the earlier account.
     */
    public static BindAccountModel defaultAccount;
    public static BindAccountModel normalAccount;
    public static BindAccountModel optionAccount;

    private static final String DB_KEY = "bind_accounts";
    private static final String TRADE_LOGIN_PAGE = "1-21-1";

    private final Context context;
    private final ArrayList<BindAccountModel> bindAccounts = new ArrayList<>();
    /**
     * Armed by prepareAutoLogin and consumed by the first autoLogin call.
     */
    private boolean autoLoginPending;

    public BindAccountconfig(Context context) {
        this.context = context;
    }

    public ArrayList<BindAccountModel> getBindAccounts() {
        return bindAccounts;
    }

    /** Reads the stored bound accounts into the list (for the login screen's account list). */
    public void loadBindAccounts(Context ctx) {
        bindAccounts.clear();
        // A null ctx falls back to the context given at construction; a missing or empty value
        // leaves the list empty.
        String json = DBUtils.getInstance(ctx != null ? ctx : context).getValue(DB_KEY);
        if (json == null || json.length() == 0) {
            return;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.optJSONObject(i);
                if (o == null) {
                    continue;
                }
                BindAccountModel m = new BindAccountModel();
                m.setFundAccount(o.optString("fund_account"));
                // Account and fund account both take the fund_account value.
                m.setAccount(o.optString("fund_account"));
                m.setAccountType(o.optString("account_type"));
                m.setAppClientId(o.optString("app_client_id"));
                m.setAppType(o.optString("app_type"));
                m.setClientName(o.optString("client_name"));
                m.setIdKind(o.optString("id_kind"));
                m.setIdNo(o.optString("id_no"));
                m.setCountType(o.optString("count_type"));
                m.setTradingDesks(o.optString("trading_desks"));
                m.setDefaultFlag(o.optString("default_flag"));
                bindAccounts.add(m);
                // If several entries are flagged "1", the last one wins.
                if ("1".equals(m.getDefaultFlag())) {
                    defaultAccount = m;
                }
            }
        } catch (JSONException e) {
            // Malformed JSON empties the list, but a defaultAccount already set earlier in the
            // same loop stays.
            bindAccounts.clear();
        }
    }

    /** Marks that the default account should log in once the home screen is up. */
    public void prepareAutoLogin() {
        loadBindAccounts(context);
        autoLoginPending = defaultAccount != null;
    }

    /** Opens the trade login with the default account when prepareAutoLogin asked for it. */
    public void autoLogin() {
        if (!autoLoginPending || defaultAccount == null) {
            return;
        }
        // The flag is cleared before the checks below, so the login is tried at most once per
        // prepareAutoLogin, even when it is skipped.
        autoLoginPending = false;
        TradeInfoConfig trade = HsConfiguration.getInstance().getTradeInfoConfig();
        // If the trade config reports a trade login, nothing more is done.
        if (trade != null && trade.isTradeLogin()) {
            return;
        }
        Activity top = HsActivityManager.getInstance().getCurrentActivity();
        // Uses the current top activity when there is one, so the login page opens over it;
        // otherwise the stored context is used.
        Context from = top != null ? top : context;
        Intent intent = new Intent();
        intent.putExtra("login_account", defaultAccount.getFundAccount());
        ForwardUtils.forward(from, TRADE_LOGIN_PAGE, intent);
    }
}
