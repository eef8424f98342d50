/*
 * Fills request 306 with string columns in the inherited dataset, adding a reason column to the
 * fields that request 305 also sets. Both constructors end with id 306: one passes it to the
 * superclass, and the other wraps received bytes and sets the id afterwards. Setters need no
 * order, because each adds its column and makes a row when none exists.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

public class CarbonTransferOutPacket extends OtherTradeMarketPacket {

    /**
     * Kept equal to the literal passed in the no-argument constructor.
     */
    public static final int packetId = 306;

   
    public CarbonTransferOutPacket(byte[] buff) {
        super(buff);
        // Runs after the superclass has taken the bytes, which fixes the id at 306.
        setFunctionId(packetId);
    }

    
    public CarbonTransferOutPacket() {
        super(306);
    }

    /**
     * 设置 转出数量
     */
    public void setAmount(String value) {
        if (dataset != null) {
            dataset.addColumn("amount");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("amount", value);
        }
    }
    /**
     * 设置 转出原因
     */
    public void setReason(String value) {
        // A null dataset makes this a silent no-op, like every setter here.
        if (dataset != null) {
            dataset.addColumn("reason");
            // A row is appended only when the count is zero, so setReason before or after
            // setAmount writes into the same single row.
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("reason", value);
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
     * 设置 证券密码
     */
    public void setStockPassword(String value) {
        if (dataset != null) {
            dataset.addColumn("stock_password");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("stock_password", value);
        }
    }
}
