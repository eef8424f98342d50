/*
 * Builds query 301 from bank available balance, price, property, account and code, and reads back
 * an available amount. Both constructors end with id 301. The setters share the add-column,
 * create-row-if-empty pattern, so their order does not matter.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

public class CarbonYJQueryBuyPacket extends OtherTradeMarketPacket {

    /**
     * Repeated as a literal in the no-argument constructor; keep the two equal.
     */
    public static final int packetId = 301;

   
    public CarbonYJQueryBuyPacket(byte[] buff) {
        super(buff);
        setFunctionId(packetId);
    }

    
    public CarbonYJQueryBuyPacket() {
        super(301);
    }

    /**
     *设置 银行可用余额
     */
    public void setBkEnableBalance(String value) {
        // Without a dataset the balance is discarded silently.
        if (dataset != null) {
            dataset.addColumn("bk_enable_balance");
            // The first setter on an empty dataset appends the row that later setters fill.
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("bk_enable_balance", value);
        }
    }
    /**
     *设置 委托价格
     */
    public void setEntrustPrice(String value) {
        if (dataset != null) {
            dataset.addColumn("entrust_price");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("entrust_price", value);
        }
    }
    /**
     *设置 委托属性
     */
    public void setEntrustProp(String value) {
        if (dataset != null) {
            dataset.addColumn("entrust_prop");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("entrust_prop", value);
        }
    }
    /**
     *设置 股东代码
     */
    public void setStockAccount(String value) {
        if (dataset != null) {
            dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("stock_account", value);
        }
    }
    /**
     *设置 证券代码
     */
    public void setStockCode(String value) {
        if (dataset != null) {
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("stock_code", value);
        }
    }

    /**
     *获取 可买数量
     */
    public String getEnableAmount() {
        // This class never writes enable_amount, so unless the dataset already holds that column
        // the result is "".
        String defaultValue = "";
        if (dataset == null) {
            return defaultValue;
        }
        String value = dataset.getString("enable_amount");
        // The amount comes back as unparsed text, e.g. "500"; null or empty becomes "".
        if (value != null && value.length() > 0) {
            return dataset.getString("enable_amount");
        }
        return defaultValue;
    }

}
