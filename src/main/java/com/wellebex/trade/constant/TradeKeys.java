/*
 * Shared constants for the trade module: two function numbers, the enabled flag value, field and
 * parameter keys, keys naming the fund, hold, entrust and deal query packets, and a list of
 * refresh interval labels.
 */
package com.wellebex.trade.constant;

public class TradeKeys {
    public static final int tradeFunctionNo = 111;
    public static final int queryFunctionNo = 28060;
    public static final String enabledValue = "1";
    // 字段
    public static final String branchNoKey = "branchno";//营业部
    public static final String rememberKey = "remember";//记住
    public static final String accountKey = "account";//账号
    public static final String accTypeKey = "acctype";//账号类型
    public static final String tradeTypeKey = "tradetype";//交易类型
    // parameter key
    public static final String tradeAccountKey = "winner_trade_account";/**交易账号**/
    // data key
    public static final String fundQueryPacketKey = "fund_query_packet";//资金查询数据包键
    public static final String holdQueryPacketKey = "hold_query_packet";/**持仓查询数据包键**/
    public static final String entrustQueryPacketKey = "entrust_query_packet";/**委托查询数据包键**/
    public static final String dealQueryPacketKey = "deal_query_packet";/**成交查询数据包键**/
    /**
     * The labels are comma separated with a trailing comma; Java's String.split drops the trailing
     * empty piece, so splitting on commas yields six labels.
     */
    public static final String refreshIntervalOptions = "1分钟,5分钟,15分钟,30分钟,60分钟,120分钟,";
}
