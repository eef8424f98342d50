/*
 * Query packet on the general trade packet: three setters fill exchange_type, stock_account and
 * stock_code, and five getters read amount and balance figures from the same dataset. Each setter
 * does nothing without a dataset and appends a row only when none exists. Every getter returns the
 * column as a string, so any numeric reading is left to the caller, and returns an empty string
 * when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>Title:可融券数量查询 </p>
 */
public class RefinanceLoanAmountQuery extends TradePacket {
    /**
     * Function id passed to the superclass at construction.
     */
    public static final int FUNCTION_ID = 9050;	

    public RefinanceLoanAmountQuery(byte[] buff) {
        super(buff);
        setFunctionId(FUNCTION_ID);
    }

    public RefinanceLoanAmountQuery() {
        super(FUNCTION_ID);
    }

    /**
     * 设置：交易市场
     */
    @Override
    public void setExchangeType(String exchangeType) {
        // Overrides the inherited setter so exchange_type is written through the same
        // column-and-row sequence as the other two setters.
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
        if (this.dataset != null) {
            this.dataset.addColumn("stock_account");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("stock_account", stockAccount);
        }
    }

    /**
     * 设置：证券代码
     */
    public void setStockCode(String stockCode) {
        if (this.dataset != null) {
            this.dataset.addColumn("stock_code");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("stock_code", stockCode);
        }
    }


    /**
     * 获取：可融券数量
     */
    public String getEnableAmount() {
        // Returned as a raw string; an empty string can mean either a null dataset or an empty
        // column value.
        return this.dataset!=null?this.dataset.getString("enable_amount"):"";
    }

    /**
     * 获取：可用金额
     */
    public String getEnableBalance() {
        return this.dataset!=null?this.dataset.getString("enable_balance"):"";
    }

    /**
     * 获取：最大可融券数量
     */
    public String getMaxEnableAmount() {
        // max_enable_amount and min_enable_amount are read as separate columns; no check here
        // keeps the minimum at or below the maximum.
        return this.dataset!=null?this.dataset.getString("max_enable_amount"):"";
    }

    /**
     * 获取：最小可融券数量
     */
    public String getMinEnableAmount() {
        return this.dataset!=null?this.dataset.getString("min_enable_amount"):"";
    }

    /**
     * 获取：单位名称
     */
    public String getUnitName() {
        return this.dataset!=null?this.dataset.getString("unit_name"):"";
    }

}
