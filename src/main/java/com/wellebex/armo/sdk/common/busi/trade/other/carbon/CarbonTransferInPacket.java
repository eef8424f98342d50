/*
 * Fills request 305 as string columns of the inherited dataset. The no-argument constructor starts
 * with id 305, and the byte-array one passes the bytes up and then sets the same id. Setters may
 * run in any order, since each adds its column and creates a row if none exists.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

public class CarbonTransferInPacket extends OtherTradeMarketPacket {

    /**
     * The no-argument constructor repeats 305 as a literal, so the two must change together.
     */
    public static final int packetId = 305;

   
    public CarbonTransferInPacket(byte[] buff) {
        super(buff);
        setFunctionId(packetId);
    }

    
    public CarbonTransferInPacket() {
        super(305);
    }

    /**
     * 设置 转入数量
     */
    public void setAmount(String value) {
        // With no dataset the value is dropped without error: no column, no row.
        if (dataset != null) {
            dataset.addColumn("amount");
            // Only the first setter on an empty dataset appends a row; later setters find one and
            // reuse it.
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("amount", value);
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
