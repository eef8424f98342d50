/*
 * Fills the current session's per-exchange trading codes and seats from an account-info reply, and
 * keeps the account history string that the login screen reads. queryAccounts gets the Session
 * from HsConfiguration and sends the request through RequestAPI. It parses the reply on the main
 * thread and then reports the outcome. loadAccounts and refreshAccounts only forward to
 * queryAccounts. checkAccountInfo skips the request when codes are already stored. A non-null
 * notification is called with false at once when there is no session, and otherwise once for each
 * message the handler receives.
 */
package com.wellebex.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Session;
import com.wellebex.common.network.RequestAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * The trading codes and seats of the current futures account per exchange: asked of the trade
 * server (account info query) after login and kept in the session (getFutuAccounts,
 * getSeatList). A notification, when given, hears when the answer is in.
 */
public class TradeAccountUtils {

    /** Told when the account query is answered (or failed). */
    public interface ICompletedNotification {
        void onCompleted(boolean success);
    }

    private TradeAccountUtils() {
    }

    /**
     * Returns null when no trade config exists; queryAccounts and checkAccountInfo both treat that
     * as having no session.
     */
    private static Session session() {
        return HsConfiguration.getInstance().getTradeInfoConfig() == null ? null
                : HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
    }

    public static boolean isLoggedIn() {
        return HsConfiguration.getInstance().getTradeInfoConfig() != null
                && HsConfiguration.getInstance().getTradeInfoConfig().isTradeLogin();
    }

    /** Queries the trading codes of the current account and stores them in the session. */
    public static void queryAccounts(final ICompletedNotification notification) {
        final Session s = session();
        if (s == null) {
            if (notification != null) {
                notification.onCompleted(false);
            }
            return;
        }
        // Because the Handler is bound to the main looper, handleMessage runs on the main thread,
        // and so do the session update and the callback.
        RequestAPI.requestAccountInfo(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                boolean ok = false;
                if (msg.obj instanceof INetworkEvent) {
                    INetworkEvent event = (INetworkEvent) msg.obj;
                    // Only return code 0 with raw data counts as success. Any other message leaves
                    // ok false and leaves the stored codes untouched.
                    if (event.getReturnCode() == 0 && event.getRawData() != null) {
                        TablePacket p = new TradeQuery(event.getRawData()); // as asked (RequestAPI): after its two description rows
                        // The map is cleared before parsing, so a refresh replaces the old codes
                        // instead of adding to them. A reply with zero rows still succeeds and
                        // leaves the map empty.
                        s.getFutuAccounts().clear();
                        for (int i = 0; i < p.getRecordCount(); i++) {
                            p.setRowIndex(i);
                            String exch = p.getString("futu_exch_type");
                            String code = p.getString("futures_account");
                            // Rows missing an exchange or a code are skipped, and codes are
                            // appended without a duplicate check. For example, rows (F1, 001),
                            // (F1, 002) and (F2, 003) give {F1: [001, 002], F2: [003]}.
                            if (exch == null || code == null) {
                                continue;
                            }
                            List<String> l = s.getFutuAccounts().get(exch);
                            if (l == null) {
                                l = new ArrayList<>();
                                s.getFutuAccounts().put(exch, l);
                            }
                            l.add(code);
                            String seat = p.getString("seat_no");
                            // An empty seat_no is not stored. Seats go through addSeat and are not
                            // part of the clear above.
                            if (seat != null && seat.length() > 0) {
                                s.addSeat(exch, seat);
                            }
                        }
                        ok = true;
                    }
                }
                if (notification != null) {
                    notification.onCompleted(ok);
                }
            }
        });
    }

    public static void loadAccounts(ICompletedNotification notification) {
        queryAccounts(notification);
    }

    public static void refreshAccounts(ICompletedNotification notification) {
        queryAccounts(notification);
    }

    /** Queries the accounts only when the session has none yet. */
    public static void checkAccountInfo(ICompletedNotification notification) {
        Session s = session();
        // Any non-empty code map counts as loaded, so the notification gets true and no request is
        // sent.
        if (s != null && !s.getFutuAccounts().isEmpty()) {
            if (notification != null) {
                notification.onCompleted(true);
            }
            return;
        }
        queryAccounts(notification);
    }

    /**
     * Remembers (save true) or forgets (false) a login record "account,counter type,server,..."
     * in the account history the login screen offers ("winner_trade_account", newest first).
     */
    public static void saveAccountRecord(DBUtils db, String record, boolean save) {
        if (db == null || record == null) {
            return;
        }
        // The account is the text before the first comma, or the whole record when it has no
        // comma.
        String account = record.split(",", 2)[0];
        String list = db.getValue("winner_trade_account");
        StringBuilder out = new StringBuilder();
        if (save) {
            out.append(record);
        }
        if (list != null) {
            for (String r : list.split(";")) {
                // Empty entries and every entry with the same account are dropped, so the account
                // appears at most once. For example, with "A,1;B,2" stored, saving "B,3" writes
                // "B,3;A,1", and forgetting "A,9" writes "B,2".
                if (r.length() == 0 || r.split(",", 2)[0].equals(account)) {
                    continue;
                }
                if (out.length() > 0) {
                    out.append(';');
                }
                out.append(r);
            }
        }
        // The result is written even when it is empty, so forgetting the only record stores an
        // empty string.
        db.save("winner_trade_account", out.toString(), null);
    }
}
