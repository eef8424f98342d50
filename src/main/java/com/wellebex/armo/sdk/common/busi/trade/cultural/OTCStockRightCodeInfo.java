/*
 * Packet for function 13000. A request carries a single stock code, set through the only setter,
 * which creates the dataset row if needed. The reply is read through getters for codes, exchange
 * and stock type, name, buy and store units, price limits, amount limits, reference value, margin
 * and fine rates, and frozen funds. Every getter returns the column as text, or an empty string
 * when no dataset is attached.
 */
package com.wellebex.armo.sdk.common.busi.trade.cultural;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>
 * Title: 文化超市交易接口
 * </p>
 * <p>
 * Description: 交易接口,根据trade层的接口规范类实现,加入了文化交易各种接口以及相应的getter和setter方法
 * </p>
 * 大宗商品权益代码查询 13000
 */
public class OTCStockRightCodeInfo extends TradePacket {

    public static final int FUNCTION_ID = 13000;

    /**
     * 构造方法
     *
     * @param buf 网络字节数组，转换成对应功能号数据包
     */
    public OTCStockRightCodeInfo(byte[] buf) {
        super(buf);
        // Tags the received packet with 13000 once the superclass has taken the bytes.
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * 发送包构造方法，已填充功能号
     */
    public OTCStockRightCodeInfo() {
        super(FUNCTION_ID);
    }

    public String getStockCode() {
        if (this.dataset != null)
            return this.dataset.getString("stock_code");
        return "";
    }

    public String getInternalCode() {
        if (this.dataset != null)
            return this.dataset.getString("internal_code");
        return "";
    }

    /**
     * Reads exchange_type from the reply row, or returns an empty string when there is no dataset.
     */
    public String getExchangeType() {
        if (this.dataset != null)
            return this.dataset.getString("exchange_type");
        return "";
    }

    public String getStockName() {
        if (this.dataset != null)
            return this.dataset.getString("stock_name");
        return "";
    }

    public String getStockType() {
        if (this.dataset != null)
            return this.dataset.getString("stock_type");
        return "";
    }

    public String getBuyUnit() {
        if (this.dataset != null)
            return this.dataset.getString("buy_unit");
        return "";
    }

    /**
     * The column is named floatnum, with no underscore, unlike most other columns in this packet.
     */
    public String getFloatNum() {
        if (this.dataset != null)
            return this.dataset.getString("floatnum");
        return "";
    }

    public String getStoreUnit() {
        if (this.dataset != null)
            return this.dataset.getString("store_unit");
        return "";
    }

    /**
     * Price limits are returned as raw strings, for example "12.50", so any comparison with
     * getDownPrice must be done after the caller converts them.
     */
    public String getUpPrice() {
        if (this.dataset != null)
            return this.dataset.getString("up_price");
        return "";
    }

    public String getDownPrice() {
        if (this.dataset != null)
            return this.dataset.getString("down_price");
        return "";
    }

    public String getHighAmount() {
        if (this.dataset != null)
            return this.dataset.getString("high_amount");
        return "";
    }

    public String getLowAmount() {
        if (this.dataset != null)
            return this.dataset.getString("low_amount");
        return "";
    }

    public String getRefValue() {
        if (this.dataset != null)
            return this.dataset.getString("ref_value");
        return "";
    }

    public String getMarginRate() {
        if (this.dataset != null)
            return this.dataset.getString("margin_rate");
        return "";
    }

    public String getFineRate() {
        if (this.dataset != null)
            return this.dataset.getString("fine_rate");
        return "";
    }

    public String getOtcfundFrozen() {
        if (this.dataset != null)
            return this.dataset.getString("otcfund_frozen");
        return "";
    }

    /**
     * As the only setter, this is the one place that can create the request row; when the dataset
     * is null the code is dropped silently.
     */
    public void setStockCode(String stock_code) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("stock_code");
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("stock_code", stock_code);
    }

}
