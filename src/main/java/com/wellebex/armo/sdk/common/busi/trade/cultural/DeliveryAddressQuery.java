/*
 * Packet for function 314. The request holds a stock account and a version string in one dataset
 * row, and the reply's deliver_address column is read back through getDeliverAddress. Every
 * accessor skips its work, or returns an empty string, when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.cultural;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>
 * Title: 文化超市交易接口
 * </p>
 * 交割地址查询 314
 */

public class DeliveryAddressQuery extends TradePacket {

    public final static int FUNCTION_ID = 314;

    /**
     * 接收包构造方法
     *
     * @param buf 网络字节数组，转换成对应的功能号数据包
     */
    public DeliveryAddressQuery(byte[] buf) {
        super(buf);
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * 发送包构造方法，已填充功能号
     */
    public DeliveryAddressQuery() {
        super(FUNCTION_ID);
    }

    /**
     * 股东帐户
     *
     * @param stock_account
     */
    public void setStockAccount(String stock_account) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("stock_account");
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("stock_account", stock_account);
    }

    /**
     * 交割地址
     */
    public String getDeliverAddress() {
        if (this.dataset != null)
            return this.dataset.getString("deliver_address");
        return "";
    }

    /**
     * 版本号
     *
     * @param version
     */
    @Override
    public void setVersion(String version) {
        // This override writes the version into the dataset's version column like the other
        // fields, creating the row if none exists, and does nothing when the dataset is null.
        if (this.dataset == null)
            return;
        this.dataset.addColumn("version");
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("version", version);
    }

}
