/*
 * Packet for function 9604, which lists today's fund transfer flow records of a mixed account. The
 * request carries money type, fund account, request_num and position_str, all written with
 * addStringColumn into the inherited dataset. Each reply column is then read by its own getter,
 * always as a String. getPositionStr reads the same position_str column name that setPositionStr
 * writes.
 */
package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 当日资金划拨流水明细查询
 **/

@Deprecated
public class MixAccoTodayFundAllotFlowQuery extends TradePacket {
    public static final int FUNCTION_ID = 9604;
    public MixAccoTodayFundAllotFlowQuery() {
        // Builds an empty request, passing 103 together with the function id to TradePacket.
        super(103, FUNCTION_ID);
    }

    public MixAccoTodayFundAllotFlowQuery(byte[] buffer) {
        super(buffer);
        // Set after super(buffer) so the bytes-based packet ends up reporting 9604.
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * 设置 币种
     */
    public void setMoneyType(String money_type) {
        dataset.addStringColumn("money_type", money_type);
    }

    /**
     * 设置 资金帐号
     */
    @Override
    public void setFundAccount(String fund_account) {
        dataset.addStringColumn("fund_account", fund_account);
    }

    /**
     * 设置 请求记录数
     */
    public void setRequestNum(String request_num) {
        // The record count is passed as text, not an int, and is stored exactly as given.
        dataset.addStringColumn("request_num", request_num);
    }

    /**
     * 设置 定位串
     */
    public void setPositionStr(String position_str) {
        // Uses the column name position_str, the same one getPositionStr reads from the reply.
        dataset.addStringColumn("position_str", position_str);
    }

    /**
     * 获得 银行编号
     */
    public String getBankNo() {
        return dataset.getString("bank_no");
    }

    /**
     * 获得 银行名称
     */
    public String getBankName() {
        return dataset.getString("bank_name");
    }

    /**
     * 获得 银行帐号
     */
    public String getBankAccount() {
        return dataset.getString("bank_account");
    }

    /**
     * 获得 资金帐号
     */
    @Override
    public String getFundAccount() {
        // Overrides the inherited getter so the value comes straight from this packet's
        // fund_account column.
        return dataset.getString("fund_account");
    }

    /**
     * 获得 主帐户标志
     */
    public String getMainFlag() {
        return dataset.getString("main_flag");
    }

    /**
     * 获得 主账户名称
     */
    public String getMainFlagName() {
        return dataset.getString("main_flag_name");
    }

    /**
     * 获得 初始日期
     */
    public String getInitDate() {
        // Date and time come back as two separate string columns, init_date and curr_time, and are
        // not combined here.
        return dataset.getString("init_date");
    }

    /**
     * 获得 时间
     */
    public String getCurrTime() {
        return dataset.getString("curr_time");
    }

    /**
     * 获得 转账编码
     */
    public String getSerialNo() {
        return dataset.getString("serial_no");
    }

    /**
     * 获得 划拨类型
     */
    public String getBusinessFlag() {
        // business_flag holds the transfer type code and business_name its display name; both are
        // returned unchanged.
        return dataset.getString("business_flag");
    }

    /**
     * 获得 划拨类型名称
     */
    public String getBusinessName() {
        return dataset.getString("business_name");
    }

    /**
     * 获得 网点
     */
    public String getOpBranchNo() {
        return dataset.getString("op_branch_no");
    }

    /**
     * 获得 操作人
     */
    public String getOperatorNo() {
        return dataset.getString("operator_no");
    }

    /**
     * 获得 本地终端
     */
    public String getOpStation() {
        return dataset.getString("op_station");
    }

    /**
     * 获得 委托方式
     */
    public String getOpEntrustWay() {
        return dataset.getString("op_entrust_way");
    }

    /**
     * 获得 转出营业部
     */
    public String getBranchNoS() {
        // Columns ending in _s describe the transfer-out side and those ending in _d the
        // transfer-in side, as the labels state.
        return dataset.getString("branch_no_s");
    }

    /**
     * 获得 转出资金帐户
     */
    public String getFundAccountS() {
        return dataset.getString("fund_account_s");
    }

    /**
     * 获得 转入营业部
     */
    public String getBranchNoD() {
        return dataset.getString("branch_no_d");
    }

    /**
     * 获得 转入资金帐户
     */
    public String getFundAccountD() {
        return dataset.getString("fund_account_d");
    }
    /**
     * 获得 币种
     */
    public String getMoneyType() {
        return dataset.getString("money_type");
    }
    /**
     * 获得 发生金额
     */
    public String getOccurBalance() {
        // Transfer amount, returned as an unparsed string.
        return dataset.getString("occur_balance");
    }
    /**
     * 获得 划拨状态
     */
    public String getDealStatus() {
        // The status is returned as the raw deal_status code; no mapping to names is done here.
        return dataset.getString("deal_status");
    }

    /**
     * 获得 转出银行编号
     */
    public String getBankNoS() {
        return dataset.getString("bank_no_s");
    }

    /**
     * 获得 转出银行名称
     */
    public String getBankNameS() {
        return dataset.getString("bank_name_s");
    }

    /**
     * 获得 转入银行编号
     */
    public String getBankNoD() {
        return dataset.getString("bank_no_d");
    }
    /**
     * 获得 转入银行名称
     */
    public String getBankNameD() {
        return dataset.getString("bank_name_d");
    }

    /**
     * 获得 定位串
     */
    public String getPositionStr() {
        // Reads back the positioning string from the reply.
        return dataset.getString("position_str");
    }
}
