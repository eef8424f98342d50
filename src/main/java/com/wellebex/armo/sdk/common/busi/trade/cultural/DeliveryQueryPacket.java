/*
 * Packet for function 307. A request names a stock account and a stock code in one dataset row.
 * The reply is read through getters for delivery address, amount and type, application and
 * delivery dates, express fee, memo, receiver, order status and stock code. stock_code has both a
 * setter and a getter over the same column; all other reply fields are read-only here. A null
 * dataset makes setters skip and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.cultural;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>
 * Title: 文化超市交易接口
 * </p>
 * 提货查询 307
 */

public class DeliveryQueryPacket extends TradePacket {

    public final static int FUNCTION_ID = 307;

    /**
     * 接收包构造方法
     *
     * @param buf 网络字节数组，转换成对应的功能号数据包
     */
    public DeliveryQueryPacket(byte[] buf) {
        super(buf);
        // Sets the function number to 307 once the superclass has built the packet from the bytes.
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * 发送包构造方法，已填充功能号
     */
    public DeliveryQueryPacket() {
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
     * 证券代码（所有品种）
     *
     * @param stock_code
     */
    public void setStockCode(String stock_code) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("stock_code");
        // The first of the two setters creates the request row; the second writes into it instead
        // of appending another.
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("stock_code", stock_code);
    }

    /**
     * 实际交割地点
     */
    public String getDeliverAddress() {
        // On a packet with no dataset this returns an empty string, which callers cannot tell
        // apart from an empty address.
        if (this.dataset != null)
            return this.dataset.getString("deliver_address");
        return "";
    }

    /**
     * 实际交割数量
     */
    public String getDeliverAmount() {
        if (this.dataset != null)
            return this.dataset.getString("deliver_amount");
        return "";
    }

    /**
     * 交割类型
     */
    public String getDeliveryType() {
        if (this.dataset != null)
            return this.dataset.getString("delivery_type");
        return "";
    }

    /**
     * 交割申报日期
     */
    public String getDiliverApplyDate() {
        if (this.dataset != null)
            return this.dataset.getString("diliver_apply_date");
        return "";
    }

    /**
     * 交割日期
     */
    public String getDiliverDate() {
        if (this.dataset != null)
            return this.dataset.getString("diliver_date");
        return "";
    }

    /**
     * 快递费用
     */
    public String getExpressFee() {
        if (this.dataset != null)
            return this.dataset.getString("express_fee");
        return "";
    }

    /**
     * 备注
     */
    public String getMemo() {
        if (this.dataset != null)
            return this.dataset.getString("memo");
        return "";
    }

    /**
     * 收件人
     */
    public String getReceiver() {
        if (this.dataset != null)
            return this.dataset.getString("receiver");
        return "";
    }

    /**
     * 订单状态
     */
    public String getStatus() {
        if (this.dataset != null)
            return this.dataset.getString("status");
        return "";
    }

    /**
     * 证券代码
     */
    public String getStockCode() {
        // Reads the same stock_code column that setStockCode writes, so on a request packet it
        // returns the code just set.
        if (this.dataset != null)
            return this.dataset.getString("stock_code");
        return "";
    }

}
