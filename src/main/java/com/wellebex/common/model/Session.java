/*
 * Keeps one logged-in trading account, mostly as string values in a single map. Its many alias
 * getters read that map and fall back to "", to "0" or to another value when a key is missing.
 * Query results are cached in one TradeQuery map under a kind prefix ("fund:", "hold:",
 * "withdraw:", "entrust:", "deal:") plus a key. The typed setters and the *QueryMap setters write
 * to that map, and the typed getters read from it. Further maps hold seats and trading codes per
 * exchange, close-position data per contract, pending reverse-position orders and bank accounts
 * per transfer kind.
 */
package com.wellebex.common.model;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A logged-in trading account: what the login reply returned (fund account, client id, trade
 * server, branch ...), the trade type, and the last query results (funds, positions, orders,
 * deals) cached under keys built from the account.
 */
public class Session implements Serializable {

    private TradeType tradeType;
    /** Login reply fields and the values the screens keep with the session. */
    private final HashMap<String, String> values = new HashMap<>();
    /**
     * properties holds objects beside the string values. Only setSysInfoType writes to it here.
     */
    private final HashMap<String, Object> properties = new HashMap<>();
    private final HashMap<String, TradeQuery> queries = new HashMap<>();
    private HashMap<String, Object> exchangeAccountMap;
    private HashMap<String, Object> futuresAccountMap;
    /**
     * Pending reverse-position orders. setFanShouMessages swaps in a new map, turning null into an
     * empty one.
     */
    private Map<String, FutureFanShouMessage> fanShouMessages = new HashMap<>();
    private Session linkedSession;
    private boolean locked;
    private String sessionToken;

    public Session() {
    }

    public Session(TradeType tradeType) {
        this.tradeType = tradeType;
    }

    private String value(String key) {
        // A missing key reads as "", so every getter built on value() returns a non-null string.
        String v = values.get(key);
        return v == null ? "" : v;
    }

    // ---- login reply values ----

    public Map<String, String> getUserInfo() {
        // getUserInfo and the map getters after it all return the same live map, so a change made
        // through any of them shows in all the others.
        return values;
    }

    public void setUserInfo(Map<String, String> info) {
        if (info != null) {
            // Merges into the existing values instead of replacing them: keys that info does not
            // contain keep their old values, and a null info changes nothing.
            values.putAll(info);
        }
    }

    public Map<String, String> getSessionMap() {
        return values;
    }

    public void setSessionMap(Map<String, String> map) {
        setUserInfo(map);
    }

    public Map<String, String> getInfoMap() {
        return values;
    }

    public Map<String, String> getSessionInfo() {
        return values;
    }

    public Map<String, String> getValueMap() {
        return values;
    }

    public Map<String, String> getExtraInfo() {
        return values;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public String getFundAccount() {
        return value("fund_account");
    }

    /** The account the user typed at login (fund account unless another input was used). */
    public String getAccount() {
        String v = value("login_account");
        // An empty or missing login_account falls back to fund_account.
        return v.length() > 0 ? v : getFundAccount();
    }

    public String getLoginAccount() {
        return getAccount();
    }

    public String getUserAccount() {
        return getAccount();
    }

    /** The futures account (the fund account unless the login gave a separate one). */
    public String getFuturesAccount() {
        String v = value("futures_account");
        return v.length() > 0 ? v : getFundAccount();
    }

    /** The first trading code of the futures account on exchange exchType, or defaultValue. */
    public String getFuturesAccount(String exchType, String defaultValue) {
        // A null exchType, an unknown exchange or an empty list all return defaultValue. Otherwise
        // the first stored code is returned.
        List<String> codes = exchType == null ? null : futuAccounts.get(exchType);
        return codes == null || codes.isEmpty() ? defaultValue : codes.get(0);
    }

    public String getAccountNumber() {
        return getFundAccount();
    }

    public String getAccountAlias() {
        return getFundAccount();
    }

    public String getAccountId() {
        return getFundAccount();
    }

    public String getCustomerNo() {
        return getClientId();
    }

    public String getUserId() {
        return getClientId();
    }

    public String getClientId() {
        return value("client_id");
    }

    public String getUserName() {
        String v = value("client_name");
        return v.length() > 0 ? v : getFundAccount();
    }

    public String getPassword() {
        return value("password");
    }

    public String getBranchNo() {
        return value("branch_no");
    }

    public String getTradeServer() {
        return value("trade_server");
    }

    public String getServerId() {
        return getTradeServer();
    }

    public String getMoneyType() {
        String v = value("money_type");
        // money_type, status, counter_type and entrust_type read as "0" when missing or empty.
        return v.length() > 0 ? v : "0";
    }

    public String getSeatMode() {
        return value("seat_mode");
    }

    public String getStatus() {
        String v = value("status");
        return v.length() > 0 ? v : "0";
    }

    public String getTradeCategory() {
        return value("trade_category");
    }

    public String getLastLoginDate() {
        return value("last_login_date");
    }

    public String getSessionNo() {
        return value("session_no");
    }

    public String getSessionToken() {
        // A token set through setSessionToken takes precedence. Otherwise the login value
        // user_token is used, which is "" when missing.
        return sessionToken != null ? sessionToken : value("user_token");
    }

    public void setSessionToken(String token) {
        this.sessionToken = token;
    }

    public String getAccountType() {
        return value("account_type");
    }

    public void setAccountType(String accountType) {
        values.put("account_type", accountType);
    }

    public void setAccountTypeName(String name) {
        values.put("account_type_name", name);
    }

    public void setLoginTime(String time) {
        values.put("login_time", time);
    }

    public void setLoginFlag(String flag) {
        values.put("login_flag", flag);
    }

    public void setValidFlag(String flag) {
        values.put("valid_flag", flag);
    }

    public void setSysInfoEnabled(String flag) {
        values.put("sysinfo_enabled", flag);
    }

    public void setSysInfoType(String type) {
        values.put("sysinfo_type", type);
        // The type is written both to the string values and to properties, so it can be read
        // through either map.
        properties.put("sysinfo_type", type);
    }

    public TradeType getTradeType() {
        return tradeType;
    }

    public void setTradeType(TradeType tradeType) {
        this.tradeType = tradeType;
    }

    public boolean isFuturesAccount() {
        // Both checks are false while no trade type is set.
        return tradeType != null && tradeType.getType() == TradeType.TYPE_FUTURES;
    }

    public boolean isOptionAccount() {
        return tradeType != null && tradeType.getType() == TradeType.TYPE_OPTION;
    }

    public boolean isMarginAccount() {
        // Only the exact value "1" counts as a margin account. A missing key means false.
        return "1".equals(value("margin_flag"));
    }

    public String getUserType() {
        return value("user_type");
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public Session getLinkedSession() {
        return linkedSession;
    }

    /** The session bank transfers go through: the linked one when there is one. */
    public Session getEffectiveSession() {
        // Returns this session when nothing is linked, so callers always get a session back.
        return linkedSession != null ? linkedSession : this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<String, Object> getExchangeAccountMap() {
        // Unless set here, the trading codes the account query stored (getFutuAccounts).
        return exchangeAccountMap != null ? exchangeAccountMap : (Map) futuAccounts;
    }

    public void setExchangeAccountMap(HashMap<String, Object> map) {
        this.exchangeAccountMap = map;
    }

    /** Exchange type -> list of trading codes (List<String>) of the futures account. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<String, Object> getFuturesAccountMap() {
        // Unless set here, the trading codes the account query stored (getFutuAccounts).
        return futuresAccountMap != null ? futuresAccountMap : (Map) futuAccounts;
    }

    public void setFuturesAccountMap(HashMap<String, Object> map) {
        this.futuresAccountMap = map;
    }

    public Map<String, FutureFanShouMessage> getFanShouMessages() {
        return fanShouMessages;
    }

    public Map<String, FutureFanShouMessage> getFanShouMessageMap() {
        return fanShouMessages;
    }

    public void setFanShouMessages(Map<String, FutureFanShouMessage> messages) {
        this.fanShouMessages = messages == null ? new HashMap<String, FutureFanShouMessage>() : messages;
    }

    /** Contract -> what closing it needs (same as getPingCangMap). */
    public HashMap<String, PingCangModel> getPingCangModels() {
        // Returns the same live map as getPingCangMap.
        return pingCangMap;
    }

    // ---- cached query results; the keys are account prefix + suffix ----

    public String getAccountKey() {
        // Every prefix alias returns the fund account and every suffix alias returns the account
        // type. Joined together they form defaultKey, under which setFundQuery and setHoldQuery
        // store their results.
        return getFundAccount();
    }

    public String getAccountKeyPrefix() {
        return getFundAccount();
    }

    public String getQueryKeyPrefix() {
        return getFundAccount();
    }

    public String getCacheKeyPrefix() {
        return getFundAccount();
    }

    public String getPositionKey() {
        return getFundAccount();
    }

    public String getKeySuffix() {
        return getAccountType();
    }

    public String getAccountKeySuffix() {
        return getAccountType();
    }

    public String getQueryKeySuffix() {
        return getAccountType();
    }

    public String getPositionCacheKey() {
        return getAccountType();
    }

    private String defaultKey() {
        // For example, fund account "A" with account type "1" gives the key "A1".
        return getFundAccount() + getAccountType();
    }

    public TradeQuery getCachedQuery(String key) {
        // getCachedQuery and getTradeQuery read the map with no prefix. Only setHoldQuery stores
        // an entry without a prefix.
        return queries.get(key);
    }

    public TradeQuery getTradeQuery(String key) {
        return queries.get(key);
    }

    public TradeQuery getFundQuery(String key) {
        return queries.get("fund:" + key);
    }

    public void setFundQuery(TradeQuery query) {
        // Stored as "fund:" + defaultKey, so reading it back needs getFundQuery(fund account +
        // account type).
        queries.put("fund:" + defaultKey(), query);
    }

    public TradeQuery getHoldQuery(String key) {
        return queries.get("hold:" + key);
    }

    public void setHoldQuery(TradeQuery query) {
        queries.put("hold:" + defaultKey(), query);
        // The hold query goes under two keys: for "A1" these are "hold:A1" and "A1". That lets
        // getCachedQuery("A1") find it as well as getHoldQuery("A1").
        queries.put(defaultKey(), query);
    }

    public TradeQuery getPositionQuery(String key) {
        return getHoldQuery(key);
    }

    public void setPositionQuery(TradeQuery query) {
        setHoldQuery(query);
    }

    public TradeQuery getWithdrawQuery(String key) {
        return queries.get("withdraw:" + key);
    }

    public TradeQuery getEntrustQuery(String key) {
        return queries.get("entrust:" + key);
    }

    public TradeQuery getDealQuery(String key) {
        return queries.get("deal:" + key);
    }

    public void clearQueries() {
        // Clears only the cached queries. Seats, trading codes, close-position data and bank
        // accounts stay.
        queries.clear();
    }
    // ---- seats, accounts per exchange, banks ----

    /** A trading seat of an exchange the account trades on. */
    public static class SeatModel implements Serializable {
        private final String exchangeType;
        private final String seatNo;

        public SeatModel(String exchangeType, String seatNo) {
            this.exchangeType = exchangeType;
            this.seatNo = seatNo;
        }

        public String getExchangeType() {
            return exchangeType;
        }

        public String getSeatNo() {
            return seatNo;
        }
    }

    /** How the screens of this session query (e.g. the bank flow screen's query kind). */
    public static class TradeSettings implements Serializable {
        private int queryType = 1; // BankHisFlowActivity.QUERY_HISTORY, the screen's own fallback

        public int getQueryType() {
            return queryType;
        }

        public void setQueryType(int queryType) {
            this.queryType = queryType;
        }
    }

    /**
     * The maps below are declared after the methods that use them. They are still initialised
     * during construction, so they exist before any method can run.
     */
    private final HashMap<String, List<SeatModel>> seats = new HashMap<>();
    private final HashMap<String, List<String>> futuAccounts = new HashMap<>();
    private final HashMap<String, Object> exchangeValueMap = new HashMap<>();
    private final HashMap<String, PingCangModel> pingCangMap = new HashMap<>();
    private final HashMap<Integer, BankBody[]> bankBodies = new HashMap<>();
    private final TradeSettings tradeSettings = new TradeSettings();
    private Session bankData;

    public void putValue(String key, String value) {
        values.put(key, value);
    }

    public void setPassword(String password) {
        values.put("password", password);
    }

    public String getFundPassword() {
        String v = value("fund_password");
        // An empty or missing fund_password falls back to the login password.
        return v.length() > 0 ? v : getPassword();
    }

    public String getBusinessAccount() {
        return getFundAccount();
    }

    /** The counter kind of the trade server ("1" UF2.0 ...). */
    public String getCounterType() {
        String v = value("counter_type");
        return v.length() > 0 ? v : "0";
    }

    public String getEntrustType() {
        String v = value("entrust_type");
        return v.length() > 0 ? v : "0";
    }

    public String getEquityType() {
        return value("equity_type");
    }

    public String getOemType() {
        return value("oem_type");
    }

    /** The risk level of the client ("3" ...). */
    public String getRiskLevel() {
        String v = value("corp_risk_level");
        // corp_risk_level takes precedence, and risk_level is used only when it is empty or
        // missing.
        return v.length() > 0 ? v : value("risk_level");
    }

    public String getTradingDeskType() {
        return value("trading_desk_type");
    }

    /** Accounts that skip the idle lock. */
    public boolean isIdleTimerDisabled() {
        return "1".equals(value("idle_timer_disabled"));
    }

    /** A plain futures account (not an option or margin one). */
    public boolean isNormalAccount() {
        // This is true whenever the type is not option and margin_flag is not "1", so it is also
        // true when no trade type is set.
        return !isOptionAccount() && !isMarginAccount();
    }

    public TradeSettings getTradeSettings() {
        return tradeSettings;
    }

    public void addSeat(String exchangeType, String seatNo) {
        List<SeatModel> l = seats.get(exchangeType);
        // The list for an exchange is created on first use. Each call appends a seat, so adding
        // the same seat twice keeps both entries.
        if (l == null) {
            l = new ArrayList<>();
            seats.put(exchangeType, l);
        }
        l.add(new SeatModel(exchangeType, seatNo));
    }

    public List<SeatModel> getSeatList(String exchangeType) {
        // Returns null for an exchange that has no seats added.
        return seats.get(exchangeType);
    }

    public List<SeatModel> getSeatModels(String exchangeType) {
        return seats.get(exchangeType);
    }

    /** Exchange type -> the futures trading codes of the account there. */
    public HashMap<String, List<String>> getFutuAccounts() {
        return futuAccounts;
    }

    public HashMap<String, Object> getExchangeValueMap() {
        return exchangeValueMap;
    }

    /** The trading codes the account query stored (getFutuAccounts). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public HashMap<String, Object> getStockAccountMap() {
        // Returns the same live map as getFutuAccounts, cast raw to hold Object values.
        return (HashMap) futuAccounts;
    }

    /** Contract -> what closing it needs. */
    public HashMap<String, PingCangModel> getPingCangMap() {
        return pingCangMap;
    }

    /** Forgets what is known of the held positions (after a close). */
    public void resetHolds() {
        pingCangMap.clear();
    }

    /** The bank accounts of transfer kind (1 futures, 2 option). */
    public BankBody[] getBankBodies(int kind) {
        // Returns null for a transfer kind that nothing has been stored under.
        return bankBodies.get(kind);
    }

    public void setBankBodies(BankBody[] bodies) {
        // The one-argument form always stores under kind 1.
        bankBodies.put(1, bodies);
    }

    public void setBankBodies(int kind, BankBody[] bodies) {
        bankBodies.put(kind, bodies);
    }

    /** The session the bank transfer ran on (for the option account's transfers). */
    public void setBankData(Session session) {
        this.bankData = session;
    }

    public Session getBankData() {
        return bankData;
    }

    /** The presenter's replies (key -> query) go into the one store the getFundQuery ... readers read. */
    private void putQueries(String prefix, Map<?, ?> map) {
        for (Map.Entry<?, ?> e : map.entrySet()) {
            // Each key is stored as prefix + key. Every value must be a TradeQuery, or the cast
            // fails partway through, leaving the earlier entries already stored.
            queries.put(prefix + e.getKey(), (TradeQuery) e.getValue());
        }
    }

    public void setFundQueryMap(HashMap map) {
        putQueries("fund:", map);
    }

    public void setHoldQueryMap(HashMap map) {
        putQueries("hold:", map);
    }

    public void setEntrustQueryMap(HashMap map) {
        putQueries("entrust:", map);
    }

    /** The orders still open, which the withdraw list shows. */
    public void setPendingEntrustQueryMap(HashMap map) {
        // Stored under "withdraw:", which is the prefix getWithdrawQuery reads.
        putQueries("withdraw:", map);
    }

    public void setDealQueryMap(HashMap map) {
        putQueries("deal:", map);
    }

    public void setPositionQueryMap(HashMap map) {
        // Uses the same "hold:" prefix as setHoldQueryMap, so position and hold replies share
        // entries and a later call overwrites an earlier one.
        putQueries("hold:", map);
    }
}
