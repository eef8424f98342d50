/*
 * Holds the trading state in one place: the trade types parsed from the "trade_types" parameter,
 * an ordered list of logged-in sessions with one of them current, several login and account flags,
 * and the listeners for deal query results. getTradeTypes parses the types on first use.
 * setCurrentSession and addSession both keep each session in the list only once.
 * removeCurrentSession falls back to the first remaining session, and clearSession empties
 * everything. The many getters and setters with different names that give the same result all read
 * or write the same few fields.
 */
package com.wellebex.common.config;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.common.inter.IChengjiaoObserver;
import com.wellebex.common.model.Session;
import com.wellebex.common.model.TradeType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Trading state of the program: the trade types offered at login (parameter "trade_types",
 * "type:name:input name:input code;..."), the logged-in sessions and the current one, and the
 * listeners told about new deal (成交) query results.
 */
public class TradeInfoConfig {

    private final ParamConfig paramConfig;
    private final ArrayList<TradeType> tradeTypes = new ArrayList<>();
    /** Each session once: one added again (the login screen puts the newest first) moves to that place. */
    private final ArrayList<Session> sessions = new ArrayList<Session>() {
        // Only add(int, Session) is overridden, and remove(Object) matches by equals. Plain
        // add(Session) still appends without this check, so the callers below test contains first.
        // The index is clamped after the removal: with [A, B], add(2, A) first leaves [B], then
        // inserts at min(2, 1) = 1, giving [B, A] rather than an IndexOutOfBoundsException.
        @Override
        public void add(int index, Session session) {
            remove(session);
            super.add(Math.min(index, size()), session);
        }
    };
    private Session currentSession;
    /**
     * Kept apart from currentSession so a session can stay current while setLoginState(false)
     * marks it logged out; isTradeLogin needs both to hold.
     */
    private boolean loginState;
    private boolean accountChanged;
    private boolean orderPlaced;
    private final ListenerHub listenerHub = new ListenerHub();

    public TradeInfoConfig(ParamConfig paramConfig) {
        this.paramConfig = paramConfig;
    }

    /** Fills the trade types from the parameters; futures trading when none are configured. */
    public void loadTradeTypes() {
        tradeTypes.clear();
        // A null ParamConfig or a missing key skips parsing and lands on the futures default
        // below.
        String conf = paramConfig == null ? null : paramConfig.getConfig("trade_types");
        if (conf != null) {
            // Example: "2:A;x:B;3" adds only type 2 named "A". "x" fails parseInt and "3" has
            // fewer than two fields, so both are skipped.
            for (String part : conf.split(";")) {
                String[] f = part.split(":");
                if (f.length < 2) {
                    continue;
                }
                int type;
                try {
                    type = Integer.parseInt(f[0].trim());
                } catch (NumberFormatException e) {
                    continue;
                }
                TradeType t = new TradeType(type, f[1].trim());
                // The third and fourth fields are optional; when absent, the input name defaults
                // to "资金账号" and the code to "0".
                t.addLoginInput(new TradeType.LoginInput(f.length > 2 ? f[2].trim() : "资金账号", f.length > 3 ? f[3].trim() : "0"));
                tradeTypes.add(t);
            }
        }
        // After this step the list is never empty, so the check in getTradeTypes only triggers a
        // load before the first one or after an outside clear.
        if (tradeTypes.isEmpty()) {
            TradeType t = new TradeType(TradeType.TYPE_FUTURES, TradeType.getTypeName(TradeType.TYPE_FUTURES));
            t.addLoginInput(new TradeType.LoginInput("资金账号", "0"));
            tradeTypes.add(t);
        }
    }

    public ArrayList<TradeType> getTradeTypes() {
        if (tradeTypes.isEmpty()) {
            loadTradeTypes();
        }
        // Returns the live list, so changes a caller makes alter this state.
        return tradeTypes;
    }

    // ---- sessions ----

    public List<Session> getSessions() {
        // Returns the live list rather than a copy; an add(index, s) by a caller goes through the
        // override that removes duplicates.
        return sessions;
    }

    public Session getCurrentSession() {
        return currentSession;
    }

    public Session getSession() {
        return currentSession;
    }

    public Session getCurrentAccount() {
        return currentSession;
    }

    public Session getCurrentUser() {
        return currentSession;
    }

    /** Makes session current (adding it to the list) and marks the login. */
    public void setCurrentSession(Session session) {
        // A null session clears the current one but leaves loginState as it was; isTradeLogin
        // still reports false because of its null check.
        currentSession = session;
        if (session != null) {
            if (!sessions.contains(session)) {
                sessions.add(session);
            }
            loginState = true;
        }
    }

    public boolean isTradeLogin() {
        // A current session alone is not enough: loginState may have been set false while the
        // session stays current.
        return currentSession != null && loginState;
    }

    public boolean isLogin() {
        return isTradeLogin();
    }

    public boolean isLoggedIn() {
        return isTradeLogin();
    }

    public boolean isTradeLoggedIn() {
        return isTradeLogin();
    }

    public void setLoginState(boolean state) {
        loginState = state;
    }

    public void setAccountChanged(boolean changed) {
        accountChanged = changed;
    }

    public boolean isAccountChanged() {
        return accountChanged;
    }

    public void setOrderPlaced(boolean placed) {
        orderPlaced = placed;
    }

    public boolean isOrderPlaced() {
        return orderPlaced;
    }

    /** Logs the current session out; the others stay. */
    public void removeCurrentSession() {
        if (currentSession != null) {
            sessions.remove(currentSession);
        }
        // The first remaining session becomes current. Example: with [A, B, C] and B current, the
        // list becomes [A, C], A is current and loginState is true; with no sessions left, both
        // are cleared.
        currentSession = sessions.isEmpty() ? null : sessions.get(0);
        loginState = currentSession != null;
    }

    public void clearCurrentSession() {
        removeCurrentSession();
    }

    /** Logs every session out. */
    public void clearSession() {
        // accountChanged, accountChecked, initDate and loginData are left untouched; reset also
        // clears accountChanged.
        sessions.clear();
        currentSession = null;
        loginState = false;
        orderPlaced = false;
    }

    public void clear() {
        clearSession();
    }

    public void reset() {
        clearSession();
        accountChanged = false;
    }

    /**
     * The idle time ran out (MyCount): the current session is locked until LockActivity unlocks it. It stays
     * logged in, so the lock shows again on a return from the background and the timer restarts after the unlock.
     */
    public void expireSession() {
        // Does nothing when no session is current. loginState is not changed, so isTradeLogin
        // stays true while the session is locked.
        if (currentSession != null) {
            currentSession.setLocked(true);
        }
    }

    /** Drops the cached query results of every session. */
    public void clearTradeData() {
        // Covers only sessions in the list. setCurrentSession and addSession always put the
        // current session there.
        for (Session s : sessions) {
            s.clearQueries();
        }
    }

    /** Nothing of a session outlives the process. */
    public void save() {
    }

    public String getTodayDate() {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe. The
        // result is the device's current day as eight digits (year, month, day).
        return new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
    }

    // ---- the same state as the login flow sets it ----

    private String initDate;
    private Object loginData;
    private boolean accountChecked;

    /** Adds a logged-in session; makeCurrent also makes it the current one. */
    public void addSession(Session session, boolean makeCurrent) {
        // A null session is ignored. With makeCurrent false, the session is only listed, and
        // neither the current session nor loginState changes.
        if (session == null) {
            return;
        }
        if (!sessions.contains(session)) {
            sessions.add(session);
        }
        if (makeCurrent) {
            setCurrentSession(session);
        }
    }

    public void setSession(Session session, boolean makeCurrent) {
        addSession(session, makeCurrent);
    }

    public void clearSessions() {
        clearSession();
    }

    public void setLoggedIn(boolean loggedIn) {
        setLoginState(loggedIn);
    }

    public boolean isLogined() {
        return isTradeLogin();
    }

    public void setAccountChecked(boolean checked) {
        accountChecked = checked;
    }

    public boolean isAccountChecked() {
        return accountChecked;
    }

    /** The trade date the login reply gave (yyyyMMdd). */
    public void setInitDate(String date) {
        initDate = date;
    }

    /** The trade date of the login reply, else today. */
    public String getTradeDate() {
        // A null or empty initDate (before any login reply, or after one without a date) falls
        // back to the device's date.
        return initDate != null && initDate.length() > 0 ? initDate : getTodayDate();
    }

    /** The raw login reply data, kept for screens that show it. */
    public void setLoginData(Object data) {
        loginData = data;
    }

    public Object getLoginData() {
        return loginData;
    }

    public ListenerHub getListenerHub() {
        return listenerHub;
    }

    /** The observers of deal query results (成交回报). */
    public static class ListenerHub {
        /**
         * Notification iterates a snapshot of this list, so a listener may add or remove listeners
         * inside onTradeQuery without a ConcurrentModificationException.
         */
        private final CopyOnWriteArrayList<IChengjiaoObserver> listeners = new CopyOnWriteArrayList<>();

        public void addListener(IChengjiaoObserver listener) {
            // Null and duplicate listeners are ignored, so each one is called at most once per
            // result.
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        public void removeListener(IChengjiaoObserver listener) {
            listeners.remove(listener);
        }

        public void notifyListeners(HashMap<String, TradeQuery> result) {
            // Runs on the caller's thread in the order listeners were added; an exception thrown
            // by one listener stops the ones after it.
            for (IChengjiaoObserver l : listeners) {
                l.onTradeQuery(result);
            }
        }
    }
    private boolean refreshFlag;

    /** Asks the trade screens to query again when next shown. */
    public void setRefreshFlag(boolean refresh) {
        refreshFlag = refresh;
    }

    public boolean isRefreshFlag() {
        return refreshFlag;
    }
    /** Queries the trading codes of the current account again. */
    public void refresh() {
        com.wellebex.common.utils.TradeAccountUtils.refreshAccounts(null);
    }
}
