/*
 * Packet for function 28369. A request carries a build date and a serial_no_t value, both written
 * into one dataset row that the first of the two setters creates. A received packet is read
 * through the op_remark and serial_no getters, which return an empty string when no dataset
 * exists.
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
 * 金转银撤单 28369
 */
public class CulturalGoldTransWithdraw extends TradePacket {

    public static final int FUNCTION_ID = 28369;

    /**
     * 构造方法
     *
     * @param buf 网络字节数组，转换成对应功能号数据包
     */
    public CulturalGoldTransWithdraw(byte[] buf) {
        super(buf);
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * 发送包构造方法，已填充功能号
     */
    public CulturalGoldTransWithdraw() {
        super(FUNCTION_ID);
    }

    public void setBuildDate(String build_date) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("build_date");
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("build_date", build_date);
    }

    /**
     * 操作说明
     *
     * @return String The op remark
     */
    public String getOpRemark() {
        if (this.dataset != null)
            return this.dataset.getString("op_remark");
        return "";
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
     * Writes column serial_no_t, a name distinct from the serial_no column that getSerialNo reads,
     * so setting this value does not change what getSerialNo returns.
     */
    public void setSerialNoT(String serial_no_t) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("serial_no_t");
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("serial_no_t", serial_no_t);
    }

}
