/*
 * Parses and builds the colon-joined text of one stored trade account. fromRecord splits a record
 * into fields and returns null on anything it cannot use, toRecord joins the fields back with
 * validity written as 1 or 0, and the getters expose the parsed values. Neither method handles the
 * comma between records.
 */
package com.wellebex.trade.login;

/**
 * 保存在本地的一条交易账号记录。记录按冒号连接：
 * 交易类型:营业部:账号类型:账号:柜台序号:柜台代码:是否有效(1/0)，多条记录之间用逗号分隔.
 * 只有前 6 项的旧记录视为有效.
 */
public class TradeAccount {

    /**
     * Defaults cover fields an old record lacks; valid starts true so a six-field record counts as
     * valid.
     */
    private int tradeType;
    private String branchNo = "";
    private String accountType = "";
    private String accountNumber = "";
    private int serverIndex;
    private String serverCode = "";
    private boolean valid = true;

    /**
     * 解析一条记录；空串或项数不足 6 项返回 null.
     */
    public static TradeAccount fromRecord(String record) {
        if (record == null) {
            return null;
        }
        // The -1 limit keeps trailing empty fields, so "1:b:t:n:0:" still yields six items with an
        // empty server code.
        String[] items = record.trim().split(":", -1);
        if (items.length < 6) {
            return null;
        }
        TradeAccount account = new TradeAccount();
        try {
            // Only trade type and server index must be numbers; a record such as "x:b:t:n:0:s" is
            // rejected as a whole.
            account.tradeType = Integer.parseInt(items[0].trim());
            account.serverIndex = Integer.parseInt(items[4].trim());
        } catch (NumberFormatException e) {
            return null;
        }
        // Text fields are kept as written, without trimming.
        account.branchNo = items[1];
        account.accountType = items[2];
        account.accountNumber = items[3];
        account.serverCode = items[5];
        if (items.length > 6) {
            // Any seventh value other than "0" counts as valid, so "1", "" or "yes" all give true;
            // items after the seventh are ignored.
            account.valid = !"0".equals(items[6].trim());
        }
        return account;
    }

    /**
     * Null text fields are written as empty strings; for example (1, "b", "t", "n", 0, "s", false)
     * gives "1:b:t:n:0:s:0". Text fields must not contain a colon, since fromRecord splits on
     * every colon.
     */
    public static String toRecord(int tradeType, String branchNo, String accountType, String accountNumber,
                                  int serverIndex, String serverCode, boolean valid) {
        return tradeType + ":" + nonNull(branchNo) + ":" + nonNull(accountType) + ":" + nonNull(accountNumber)
                + ":" + serverIndex + ":" + nonNull(serverCode) + ":" + (valid ? "1" : "0");
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    public int getTradeType() {
        return tradeType;
    }

    public String getBranchNo() {
        return branchNo;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public int getServerIndex() {
        return serverIndex;
    }

    public String getServerCode() {
        return serverCode;
    }

    public boolean isValid() {
        return valid;
    }
}
