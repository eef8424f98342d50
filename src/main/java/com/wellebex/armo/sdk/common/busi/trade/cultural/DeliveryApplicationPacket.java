/*
 * Packet for function 306, assembled by setters for contract, delivery address, amount, type, unit
 * and date, express address and fee, receiver, stock account, stock code and stock number. They
 * all write into one shared dataset row, which is created by whichever setter runs first on an
 * empty dataset. The outcome of a received packet is read through getErrorInfo and getErrorNo103,
 * which take error_info and error_no straight from the dataset. With no dataset, setters do
 * nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.cultural;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>
 * Title: 文化超市交易接口
 * </p>
 * 提货申请 306
 */

public class DeliveryApplicationPacket extends TradePacket {

    public final static int FUNCTION_ID = 306;

    /**
     * 接收包构造方法
     *
     * @param buf 网络字节数组，转换成对应的功能号数据包
     */
    public DeliveryApplicationPacket(byte[] buf) {
        super(buf);
        // Tags the received packet with 306 after the superclass has taken the bytes.
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * 发送包构造方法，已填充功能号
     */
    public DeliveryApplicationPacket() {
        super(FUNCTION_ID);
    }

    /**
     * 交割合同
     *
     * @param contract
     */
    public void setContract(String contract) {
        // A null dataset makes this setter, and each one below, return without storing anything
        // and without signalling the caller.
        if (this.dataset == null)
            return;
        this.dataset.addColumn("contract");
        // Only an empty dataset gets a new row here, so calling the setters in any order still
        // yields a request of one row.
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("contract", contract);
    }

    /**
     * 交割地址
     *
     * @param deliver_address
     */
    public void setDeliverAddress(String deliver_address) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("deliver_address");
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("deliver_address", deliver_address);
    }

    /**
     * 交割数量
     *
     * @param deliver_amount
     */
    public void setDeliverAmount(String deliver_amount) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("deliver_amount");
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        // The amount stays a string, for example "10", with no numeric check; the unit travels
        // separately through setDeliverUnit.
        this.dataset.updateString("deliver_amount", deliver_amount);
    }

    /**
     * 交割类型
     *
     * @param deliver_type
     */
    public void setDeliverType(String deliver_type) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("deliver_type");
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("deliver_type", deliver_type);
    }

    /**
     * 交割数量单位
     *
     * @param deliver_unit
     */
    public void setDeliverUnit(String deliver_unit) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("deliver_unit");
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("deliver_unit", deliver_unit);
    }

    /**
     * 交割日期
     *
     * @param diliver_date
     */
    public void setDiliverDate(String diliver_date) {
        if (this.dataset == null)
            return;
        // The column name is spelled diliver_date, matching the method; a receiver looking up any
        // other spelling would not find this value.
        this.dataset.addColumn("diliver_date");
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("diliver_date", diliver_date);
    }

    /**
     * 快递地址
     *
     * @param express_address
     */
    public void setExpressAddress(String express_address) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("express_address");
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("express_address", express_address);
    }

    /**
     * 物流费用
     *
     * @param express_fee
     */
    public void setExpressFee(String express_fee) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("express_fee");
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        // The fee is stored as text exactly as given, so any number formatting must be done by the
        // caller.
        this.dataset.updateString("express_fee", express_fee);
    }

    /**
     * 收件人
     *
     * @param receiver
     */
    public void setReceiver(String receiver) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("receiver");
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("receiver", receiver);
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
     * 交割品种
     *
     * @param stock_code
     */
    public void setStockCode(String stock_code) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("stock_code");
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("stock_code", stock_code);
    }

    /**
     * 交割单编号
     *
     * @param stock_no
     */
    public void setStockNo(String stock_no) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("stock_no");
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("stock_no", stock_no);
    }

    /**
     * 错误信息
     */
    @Override
    public String getErrorInfo() {
        // Overrides the inherited error accessor to read the error_info column of this packet's
        // own dataset, returning an empty string when there is no dataset.
        if (this.dataset != null)
            return this.dataset.getString("error_info");
        return "";
    }

    /**
     * 错误号
     */
    public String getErrorNo103() {
        // Returns error_no as text from the dataset, alongside getErrorInfo, so both parts of the
        // error come from the same row.
        if (this.dataset != null)
            return this.dataset.getString("error_no");
        return "";
    }

}
