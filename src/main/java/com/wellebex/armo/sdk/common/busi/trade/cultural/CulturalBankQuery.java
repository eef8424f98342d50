package com.wellebex.armo.sdk.common.busi.trade.cultural;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>Title: 文化超市交易接口</p>
 * 文化超市银行查询 28600
 */
public class CulturalBankQuery extends TradePacket {

    /**
     * Function number 28600, stamped by both constructors. This class writes no request fields; it
     * only reads bank_account, bank_name, bank_no and remark.
     */
    public static final int FUNCTION_ID = 28600;

    /**
     * 构造方法
     *
     * @param buf 网络字节数组，转换成对应功能号数据包
     */
    public CulturalBankQuery(byte[] buf) {
        super(buf);
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * 发送包构造方法，已填充功能号
     */
    public CulturalBankQuery() {
        super(FUNCTION_ID);
    }

    /**
     * 银行账号
     *
     * @return String The bank account
     */
    public String getBankAccount() {
        // Empty string when there is no dataset; otherwise whatever the dataset holds for the
        // column.
        if (this.dataset != null)
            return this.dataset.getString("bank_account");
        return "";
    }

    /**
     * 银行名称
     *
     * @return String The bank name
     */
    public String getBankName() {
        if (this.dataset != null)
            return this.dataset.getString("bank_name");
        return "";
    }

    /**
     * 银行代码
     *
     * @return String The bank no
     */
    public String getBankNo() {
        if (this.dataset != null)
            return this.dataset.getString("bank_no");
        return "";
    }

    /**
     * 备注
     *
     * @return String The remark
     */
    public String getRemark() {
        if (this.dataset != null)
            return this.dataset.getString("remark");
        return "";
    }

}
