/*
 * Packet for function 9609, a query of a mixed account's sub fund accounts. money_type and
 * fund_account are written into the inherited dataset for the request. branch_no and fund_account
 * are read back from it.
 */
package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 混合理财账户查询(子账户)
 **/

@Deprecated
public class MixAccoSubFundAccoQuery extends TradePacket {
    public static final int FUNCTION_ID = 9609;

    public MixAccoSubFundAccoQuery() {
        super(103, FUNCTION_ID);
    }

    public MixAccoSubFundAccoQuery(byte[] buffer) {
        super(buffer);
        // Runs after super(buffer) so a packet rebuilt from bytes reports 9609 rather than any id
        // set during parsing.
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
     * 获得 营业部编码
     */
    public String getBranchNo() {
        return dataset.getString("branch_no");
    }

    /**
     * 获得 资金帐号
     */
    @Override
    public String getFundAccount() {
        return dataset.getString("fund_account");
    }
}
