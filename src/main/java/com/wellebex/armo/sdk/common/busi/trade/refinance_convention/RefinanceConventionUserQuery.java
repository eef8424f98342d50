/*
 * Request and result packet for a lookup of convention customers, built on the margin trade packet
 * and its dataset. Two setters fill exchange_type and stock_account, each adding its column and
 * appending a row only when the dataset is empty. The getters read fields such as branch_no,
 * client_id, fund_account, seat_no and refcontract_status from the same dataset. Every getter
 * returns an empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 * <p>Title:约定客户查询 </p>
 */
public class RefinanceConventionUserQuery extends MarginTradePacket {
    /**
     * Function id given to the superclass at construction.
     */
    public static final int FUNCTION_ID = 9022;	

    /**
     * FUNCTION_ID is applied after the superclass has processed the buffer, so it is the final id
     * set during construction.
     */
    public RefinanceConventionUserQuery(byte[] buff) {
        super(buff);
        setFunctionId(FUNCTION_ID);
    }

    public RefinanceConventionUserQuery() {
        super(FUNCTION_ID);
    }

    /**
     * 设置：交易市场
     */
    @Override
    public void setExchangeType(String exchangeType) {
        // Overrides the inherited setter; a null dataset makes it do nothing, and otherwise the
        // value goes into exchange_type.
        if (this.dataset != null) {
            this.dataset.addColumn("exchange_type");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("exchange_type", exchangeType);
        }
    }

    /**
     * 设置：股东代码
     */
    public void setStockAccount(String stockAccount) {
        // Same column, row and write sequence as setExchangeType, so the two can be called in
        // either order.
        if (this.dataset != null) {
            this.dataset.addColumn("stock_account");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("stock_account", stockAccount);
        }
    }


    /**
     * 获取：营业部代码
     */
    public String getBranchNo() {
        return this.dataset!=null?this.dataset.getString("branch_no"):"";
    }

    /**
     * 获取：客户代码
     */
    @Override
    public String getClientId() {
        // Overrides the inherited getter so client_id is read directly from this packet's dataset
        // column.
        return this.dataset!=null?this.dataset.getString("client_id"):"";
    }

    /**
     * 获取：客户姓名
     */
    public String getClientName() {
        return this.dataset!=null?this.dataset.getString("client_name"):"";
    }

    /**
     * 获取：交易市场
     */
    public String getExchangeType() {
        // Reads the same exchange_type column that setExchangeType writes, so on a locally built
        // packet it returns the value just set.
        return this.dataset!=null?this.dataset.getString("exchange_type"):"";
    }

    /**
     * 获取：资金账号
     */
    @Override
    public String getFundAccount() {
        return this.dataset!=null?this.dataset.getString("fund_account"):"";
    }

    /**
     * 获取：约定状态
     */
    public String getRefcontractStatus() {
        return this.dataset!=null?this.dataset.getString("refcontract_status"):"";
    }

    /**
     * 获取：席位代码
     */
    public String getSeatNo() {
        return this.dataset!=null?this.dataset.getString("seat_no"):"";
    }

    /**
     * 获取：股东代码
     */
    public String getStockAccount() {
        return this.dataset!=null?this.dataset.getString("stock_account"):"";
    }

}
