/*
 * Builds request 302 from string fields: amount, direction, date, price, property, account, code
 * and kind. It also reads back an entrust number. Both constructors leave the function id at 302;
 * the byte-array one sets it after the superclass has taken the buffer. Each setter adds its
 * column and appends a row only when the dataset is empty, so fields may be set in any order and
 * share one row.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

public class CarbonYJEntrustConfirmPacket extends OtherTradeMarketPacket {

    /**
     * Must match the literal 302 in the no-argument constructor.
     */
    public static final int packetId = 302;

   
    public CarbonYJEntrustConfirmPacket(byte[] buff) {
        super(buff);
        setFunctionId(packetId);
    }

    
    public CarbonYJEntrustConfirmPacket() {
        super(302);
    }

    /**
     * 设置 委托数量
     */
    public void setEntrustAmount(String value) {
        // Setters do nothing when there is no dataset, so values are lost without any error.
        if (dataset != null) {
            dataset.addColumn("entrust_amount");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("entrust_amount", value);
        }
    }
    /**
     * 设置 买卖方向
     */
    public void setEntrustBs(String value) {
        if (dataset != null) {
            dataset.addColumn("entrust_bs");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("entrust_bs", value);
        }
    }
    /**
     * 设置 委托日期
     */
    public void setEntrustDate(String value) {
        if (dataset != null) {
            dataset.addColumn("entrust_date");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("entrust_date", value);
        }
    }
    /**
     * 设置 委托价格
     */
    public void setEntrustPrice(String value) {
        if (dataset != null) {
            dataset.addColumn("entrust_price");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("entrust_price", value);
        }
    }
    /**
     * 设置 委托属性
     */
    public void setEntrustProp(String value) {
        if (dataset != null) {
            dataset.addColumn("entrust_prop");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("entrust_prop", value);
        }
    }
    /**
     * 设置 股东代码
     */
    public void setStockAccount(String value) {
        if (dataset != null) {
            dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("stock_account", value);
        }
    }
    /**
     * 设置 证券代码
     */
    public void setStockCode(String value) {
        if (dataset != null) {
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("stock_code", value);
        }
    }
    /**
     * 设置 证券类别
     */
    public void setStockKind(String value) {
        if (dataset != null) {
            dataset.addColumn("stock_kind");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("stock_kind", value);
        }
    }

    /**
     * 获取 合同编号
     */
    public String getEntrustNo() {
        // No setter here writes entrust_no, so this returns a value only when the dataset gained
        // that column another way, such as from the bytes given to the first constructor.
        String defaultValue = "";
        if (dataset == null) {
            return defaultValue;
        }
        String value = dataset.getString("entrust_no");
        // Null or empty yields ""; otherwise the column is read again and that reading is
        // returned.
        if (value != null && value.length() > 0) {
            return dataset.getString("entrust_no");
        }
        return defaultValue;
    }

}
