/*
 * Packet for function 28601, built one of two ways. The no-argument constructor makes an outgoing
 * request, and the setters write bank account, bank number, currency type and remark into a single
 * dataset row. The byte-array constructor wraps a received packet so the getters can read
 * serial_no and op_remark. Every accessor goes through the inherited dataset field: setters do
 * nothing and getters return an empty string when that field is null.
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
 * 文化超市银证转帐 28601
 */
public class CulturalBankChangePacket extends TradePacket {

    public static final int FUNCTION_ID = 28601;

    /**
     * 构造方法
     *
     * @param buf 网络字节数组，转换成对应功能号数据包
     */
    public CulturalBankChangePacket(byte[] buf) {
        super(buf);
        // Runs after the byte-based superclass constructor has built the packet, so the packet is
        // tagged with 28601.
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * 发送包构造方法，已填充功能号
     */
    public CulturalBankChangePacket() {
        super(FUNCTION_ID);
    }

    public void setBankAccount(String bank_account) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("bank_account");
        // Only the first setter called on an empty dataset appends a row; later setters find it
        // present and reuse it, so every request field lands in the same row whatever the call
        // order.
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("bank_account", bank_account);
    }

    public String getOpRemark() {
        if (this.dataset != null)
            return this.dataset.getString("op_remark");
        return "";
    }

    public void setBankNo(String bank_no) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("bank_no");
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("bank_no", bank_no);
    }

    /**
     * 转账流水号
     *
     * @return String The serial no
     */
    public String getSerialNo() {
        if (this.dataset != null)
            return this.dataset.getString("serial_no");
        return "";
    }

    public void setMoneyType(String money_type) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("money_type");
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("money_type", money_type);
    }

    public void setRemark(String remark) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("remark");
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("remark", remark);
    }
}
