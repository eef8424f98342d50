/*
 * Reuses the layout of MixAccoClientTransPlanQuery under function 9610, a history query of fund
 * transfer flow records. It overrides the parent's request setters so they write the money_type,
 * fund_account, begin_date and end_date columns. It adds two readers for the transfer-out and
 * transfer-in branch of a record.
 */
package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

/**
 * 历史资金划拨流水明细查询
 **/


@Deprecated
public class MixAccoHisFundAllotFlowQuery extends MixAccoClientTransPlanQuery {
    public static final int FUNCTION_ID = 9610;
    public MixAccoHisFundAllotFlowQuery() {
        // The parent's constructor receives 9610 directly, so the new request carries this
        // function id.
        super(FUNCTION_ID);
    }

    public MixAccoHisFundAllotFlowQuery(byte[] buffer) {
        super(buffer);
        // Set after super(buffer) so this class's id replaces any the parent constructor assigned.
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * 设置 币种
     */
    @Override
    public void setEnMoneyType(String money_type) {
        // Writes the column money_type even though the method is named setEnMoneyType.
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
     * 设置 开始日期
     */
    @Override
    public void setStartDate(String begin_date) {
        // The start date is stored under the column name begin_date.
        dataset.addStringColumn("begin_date", begin_date);
    }

    /**
     * 设置 结束日期
     */
    @Override
    public void setEndDate(String end_date) {
        dataset.addStringColumn("end_date", end_date);
    }

    /**
     * 获得 转出营业部
     */
    public String getBranchNoS() {
        // The _s suffix marks the transfer-out side and _d the transfer-in side, matching the
        // labels.
        return dataset.getString("branch_no_s");
    }

    /**
     * 获得 转入营业部
     */
    public String getBranchNoD() {
        return dataset.getString("branch_no_d");
    }
}
