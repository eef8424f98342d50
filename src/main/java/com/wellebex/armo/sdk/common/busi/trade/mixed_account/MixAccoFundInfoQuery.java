/*
 * Builds and reads the packet for trade function 9602, described as a query of a mixed account's
 * main fund account information for signing or cancelling. A caller sets money_type and
 * fund_account in the inherited dataset before sending. Bank, main-account, balance and
 * sign/cancel flag fields are read back by column name. Every value goes in and comes out as a
 * String.
 */
package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 混合理财账户主资金账户信息查询(签约、解约)
 **/

@Deprecated
public class MixAccoFundInfoQuery extends TradePacket {
    /**
     * Function number for this packet, applied by both constructors.
     */
    public static final int FUNCTION_ID = 9602;

    public MixAccoFundInfoQuery() {
        // The empty request passes 103 together with the function id to TradePacket.
        super(103, FUNCTION_ID);
    }

    public MixAccoFundInfoQuery(byte[] buffer) {
        super(buffer);
        // Runs after super(buffer), so a packet rebuilt from bytes ends up with 9602 whatever id
        // the parent constructor assigned.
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
        // Overrides the inherited setter so the account is written as the fund_account column of
        // this packet's dataset.
        dataset.addStringColumn("fund_account", fund_account);
    }

    /**
     * 获得 币种
     */
    public String getMoneyType() {
        return dataset.getString("money_type");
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
        return dataset.getString("fund_account");
    }

    /**
     * 获得 主帐户标志
     */
    public String getMainFlag() {
        return dataset.getString("main_flag");
    }

    /**
     * 获得 主帐户名称
     */
    public String getMainFlagName() {
        return dataset.getString("main_flag_name");
    }

    /**
     * 获得 当前余额
     */
    public String getCurrentBalance() {
        // Balances are returned as unparsed strings; callers convert them to numbers themselves.
        return dataset.getString("current_balance");
    }

    /**
     * 获得 可取金额
     */
    public String getFetchBalance() {
        return dataset.getString("fetch_balance");
    }

    /**
     * 获得 可用金额
     */
    public String getEnableBalance() {
        return dataset.getString("enable_balance");
    }

    /**
     * 获得 可用余额
     */
    public String getEnableBalance1() {
        return dataset.getString("enable_balance1");
    }

    /**
     * 获得 签约/解约标志
     */
    public String getSquareFlag() {
        return dataset.getString("square_flag");
    }

    /**
     * 获得 冻结金额
     */
    public String getFrozenBalance() {
        return dataset.getString("frozen_balance");
    }
}
