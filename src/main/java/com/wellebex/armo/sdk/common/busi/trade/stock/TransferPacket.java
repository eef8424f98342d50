/*
 * Deprecated packet for function 500, which the class comment describes as bank-to-securities
 * transfer and similar functions. Unlike the other packets here, each setter calls addStringColumn
 * with the value in one step, instead of adding the column, ensuring a row and then updating. The
 * two-int constructor lets the caller choose both numbers passed to the parent.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 银证转账等功能
 *
 */
@Deprecated
public class TransferPacket extends TradePacket {
    public static final int FUNCTION_ID = 500;

    public TransferPacket() {
        // Passes the fixed 103 and FUNCTION_ID to the parent's two-int constructor, the same one
        // the next constructor exposes.
        super(103, FUNCTION_ID);
    }

    //功能号从外部传入
    public TransferPacket(int nFunctionNo, int nSecurityNo) {
        // FUNCTION_ID is not applied here; the caller's numbers are used as given.
        super(nFunctionNo, nSecurityNo);
    }

    public TransferPacket(byte[] abyData) {
        super(abyData);
        // FUNCTION_ID is applied after the parent has handled the bytes.
        this.setFunctionId(FUNCTION_ID);
    }

    public void setBankPassword(String strValue) {
        // The value is written in one addStringColumn call, and nothing is written when the
        // dataset is null.
        if (this.dataset != null)
            this.dataset.addStringColumn("bank_password", strValue);
    }

    @Override
    public void setFundAccount(String strValue) {
        if (this.dataset != null)
            this.dataset.addStringColumn("fund_account", strValue);
    }

    public void setFundPassword(String strValue) {
        if (this.dataset != null)
            this.dataset.addStringColumn("fund_password", strValue);
    }

    public void setOccurBalance(String strValue) {
        if (this.dataset != null)
            this.dataset.addStringColumn("occur_balance", strValue);
    }

    public void setBankNo(String strValue) {
        if (this.dataset != null)
            this.dataset.addStringColumn("bank_no", strValue);
    }

    public void setBankAccount(String strValue) {
        if (this.dataset != null)
            this.dataset.addStringColumn("bank_account", strValue);
    }

    public void setMoneyType(String strValue) {
        if (this.dataset != null)
            this.dataset.addStringColumn("money_type", strValue);
    }

    /**
     * 获取流水号
     */
    public String getSerialNo() {
        // Returns null, not an empty string, when there is no dataset, unlike the getters in the
        // other packets here.
        if (this.dataset != null)
            return this.dataset.getString("serial_no");
        return null;
    }

    public void setTransferDirection(String strValue) {
        if (this.dataset != null)
            this.dataset.addStringColumn("transfer_direction", strValue);
    }
}
