/*
 * Packet for function 13019. Setters write exchange type, stock account, stock code, entrust
 * amount, price and property, seat number, two promise numbers and batch number into one shared
 * request row. The reply is read through getters for batch number, entrust number, date, time and
 * available balance. batch_no is the one column with both a setter and a getter, so a batch number
 * read from one reply can be fed into the next request. A null dataset turns every setter into a
 * no-op and makes every getter return an empty string.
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
 * 大宗商品拆分委托(分类申报) 13019
 */
public class OTCDealToEntrust extends TradePacket {

    public static final int FUNCTION_ID = 13019;

    /**
     * 构造方法
     *
     * @param buf 网络字节数组，转换成对应功能号数据包
     */
    public OTCDealToEntrust(byte[] buf) {
        super(buf);
        // Sets the function number to 13019 after the byte-based superclass constructor runs.
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * 发送包构造方法，已填充功能号
     */
    public OTCDealToEntrust() {
        super(FUNCTION_ID);
    }

    /**
     * 委托批号
     *
     * @return String The batch no
     */
    public String getBatchNo() {
        // Reads the same batch_no column that setBatchNo writes, so a request packet returns the
        // batch just set.
        if (this.dataset != null)
            return this.dataset.getString("batch_no");
        return "";
    }

    /**
     * 当日委托号
     *
     * @return String The entrust no
     */
    public String getEntrustNo() {
        if (this.dataset != null)
            return this.dataset.getString("entrust_no");
        return "";
    }

    /**
     * 委托日期
     *
     * @return String The init date
     */
    public String getInitDate() {
        if (this.dataset != null)
            return this.dataset.getString("init_date");
        return "";
    }

    /**
     * 委托时间
     *
     * @return String The entrust time
     */
    public String getEntrustTime() {
        if (this.dataset != null)
            return this.dataset.getString("entrust_time");
        return "";
    }

    /**
     * 可用资金
     *
     * @return String The enable balance
     */
    public String getEnableBalance() {
        // Available funds come back as a string, for example "1000.00", and are not converted
        // here.
        if (this.dataset != null)
            return this.dataset.getString("enable_balance");
        return "";
    }

    @Override
    public void setExchangeType(String exchange_type) {
        // This override writes exchange_type into this packet's dataset row and returns without
        // effect when the dataset is null.
        if (this.dataset == null)
            return;
        this.dataset.addColumn("exchange_type");
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("exchange_type", exchange_type);
    }

    public void setStockAccount(String stock_account) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("stock_account");
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("stock_account", stock_account);
    }

    public void setStockCode(String stock_code) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("stock_code");
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("stock_code", stock_code);
    }

    public void setEntrustAmount(String entrust_amount) {
        if (this.dataset == null)
            return;
        // Appends the request row only if none exists, so amount, price and the other fields share
        // one row whatever order they are set in.
        this.dataset.addColumn("entrust_amount");
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("entrust_amount", entrust_amount);
    }

    public void setEntrustPrice(String entrust_price) {
        if (this.dataset == null)
            return;
        // The price is passed through as text; no tick size, range or decimal check happens before
        // it reaches the dataset.
        this.dataset.addColumn("entrust_price");
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("entrust_price", entrust_price);
    }

    public void setEntrustProp(String entrust_prop) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("entrust_prop");
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("entrust_prop", entrust_prop);
    }

    public void setPropSeatNo(String prop_seat_no) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("prop_seat_no");
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("prop_seat_no", prop_seat_no);
    }

    public void setInvPromiseNo(String inv_promise_no) {
        // Stored in column inv_promise_no, separate from otc_promise_no below; each setter fills
        // only its own column.
        if (this.dataset == null)
            return;
        this.dataset.addColumn("inv_promise_no");
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("inv_promise_no", inv_promise_no);
    }

    public void setOtcPromiseNo(String otc_promise_no) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("otc_promise_no");
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("otc_promise_no", otc_promise_no);
    }

    public void setBatchNo(String batch_no) {
        if (this.dataset == null)
            return;
        // batch_no is the one column here that also has a getter, so the value can be checked
        // after it is set.
        this.dataset.addColumn("batch_no");
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("batch_no", batch_no);
    }

}
