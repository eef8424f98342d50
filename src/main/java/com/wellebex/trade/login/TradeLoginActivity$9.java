/*
 * Saves a login account record as one comma-separated string. The fields are the account text, the
 * counter type from the session's trade type, an optional server slot that is always empty, the
 * session's trade_server property, and the save flag.
 */
package com.wellebex.trade.login;

import com.wellebex.common.model.Session;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.common.utils.TradeAccountUtils;

class TradeLoginActivity$9 implements Runnable {

    final TradeLoginActivity activity;
    final Session session;
    final boolean saveAccount;
    final DBUtils dbUtils;

    TradeLoginActivity$9(TradeLoginActivity activity, Session session, boolean saveAccount, DBUtils dbUtils) {
        this.activity = activity;
        this.session = session;
        this.saveAccount = saveAccount;
        this.dbUtils = dbUtils;
    }

    @Override
    public void run() {
        String optionalServer = "";

        int counterType = session.getTradeType().getCounterType();
        // A missing trade_server property is appended as "null" by StringBuilder.
        String serverSysInfoType = (String)(session.getProperties()
                .get("trade_server"));
        // Example: account 1001, counter type 3 and server s1, saved, give "1001,3,,s1,true". The
        // field order must stay fixed for anything that splits this string.
        String accountUserDate = new StringBuilder(activity.accountEdit.getText()
                .toString()).append(",").append(counterType)
                .append(",").append(optionalServer)
                .append(",").append(serverSysInfoType).append(",")
                .append(saveAccount).toString();
        // saveAccount is passed both inside the record string and as a separate argument.
        TradeAccountUtils.saveAccountRecord(dbUtils, accountUserDate, saveAccount);

    }
}
