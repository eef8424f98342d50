/*
 * Packet for function 28602. Setters place bank account, bank number, amount and transfer type
 * into one request row, and getters read serial_no and op_remark from a received packet. All of
 * them act on the inherited dataset: setters ignore calls and getters return an empty string when
 * it is null.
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
 * 金转银 28602
 */
public class CulturalGoldTransPacket extends TradePacket {

    public static final int FUNCTION_ID = 28602;

    /**
     * 构造方法
     *
     * @param buf 网络字节数组，转换成对应功能号数据包
     */
    public CulturalGoldTransPacket(byte[] buf) {
        super(buf);
        // Assigns 28602 after the received bytes are handed to the superclass.
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * 发送包构造方法，已填充功能号
     */
    public CulturalGoldTransPacket() {
        super(FUNCTION_ID);
    }

    public void setBankAccount(String bank_account) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("bank_account");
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

    /**
     * The amount is written as text exactly as passed; there is no numeric parsing, rounding or
     * range check, so a value such as "100.00" reaches the dataset unchanged.
     */
    public void setOccurBalance(String occur_balance) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("occur_balance");
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("occur_balance", occur_balance);
    }

    public void setTransType(String trans_type) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("trans_type");
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("trans_type", trans_type);
    }

}
