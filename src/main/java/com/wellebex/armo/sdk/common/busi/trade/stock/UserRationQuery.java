/*
 * Packet for function 28525, which the class comment describes as a query for a client's allotted
 * numbers, keyed by stock account and exchange type. The two setters each add their column, append
 * the single request row on first use and store the value. The getters read the subscription date,
 * market, account, approval date, available amount and currency as strings, or give an empty
 * string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 客户配号查询接口
 *
 */
public class UserRationQuery extends TradePacket {
    /**
     * Both constructors apply this number; in the byte-array one it is set after the parent
     * constructor.
     */
    public static final int FUNCTION_ID = 28525;

    public UserRationQuery(byte[] abyData) {
        super(abyData);
        // The function number is set after super(abyData) so that this class's number is used.
        this.setFunctionId(FUNCTION_ID);
    }
    public UserRationQuery() {
        super(FUNCTION_ID);
    }

    public void setStockAccount(String strValue) {
        // With a null dataset the value is dropped silently.
        if (this.dataset != null) {
            this.dataset.addColumn("stock_account");
            // The row is appended only if none exists, so both setters write to the same row.
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("stock_account", strValue);
        }
    }
    @Override
    public void setExchangeType(String strValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("exchange_type", strValue);
        }
    }
    /**
     * 获取 申购日期
     *
     * @return
     */
    public String getSubscribeDate()
    {
        // The subscription date is returned as text and is not parsed.
        if (dataset != null)
            return dataset.getString("subscribe_date");
        return "";
    }
    /**
     * 获取 交易市场
     *
     * @return
     */
    public String getExchangeType()
    {
        // Reads the same exchange_type column that setExchangeType writes.
        if (dataset != null)
            return dataset.getString("exchange_type");
        return "";
    }
    /**
     * 获取 证券账号
     *
     * @return
     */
    public String getStockAccount()
    {
        if (dataset != null)
            return dataset.getString("stock_account");
        return "";
    }
    /**
     * 获取 核准日期
     *
     * @return
     */
    public String getAccountingDate()
    {
        if (dataset != null)
            return dataset.getString("accounting_date");
        return "";
    }
    /**
     * 获取 可用配号
     *
     * @return
     */
    public String getEnableAmount()
    {
        // enable_amount is returned as a string; parse it before comparing or summing.
        if (dataset != null)
            return dataset.getString("enable_amount");
        return "";
    }
    /**
     * 获取 币种
     *
     * @return
     */
    public String getMoneyType()
    {
        if (dataset != null)
            return dataset.getString("money_type");
        return "";
    }
}
