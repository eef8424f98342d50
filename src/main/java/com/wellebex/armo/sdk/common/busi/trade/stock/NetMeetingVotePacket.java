/*
 * Wraps function 28558 as a TradePacket for submitting a vote. The request fields, including
 * batch_info, exchange type, meeting sequence, stock account and stock code, are written into one
 * shared dataset row. The reply is read through two getters for error code and error result.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class NetMeetingVotePacket extends TradePacket {
    /**
     * The constructors repeat 28558 as a literal; change both together with this constant.
     */
    public static final int functionId = 28558;

    /**
     * The function id is set after the parent has handled the buffer, so the reply carries 28558.
     */
    public NetMeetingVotePacket(byte[] buff) {
        super(buff);

        setFunctionId(28558);
    }

    public NetMeetingVotePacket() {
        super(28558);
    }

    /**
     * Does nothing when the dataset is null; otherwise it ensures a row exists and writes
     * batch_info as an opaque string.
     */
    public void setBatchInfo(String batch_info) {
        if (this.dataset != null) {
            this.dataset.addColumn("batch_info");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();

            this.dataset.updateString("batch_info", batch_info);
        }
    }

    /**
     * Overrides the inherited setter so exchange_type is written into this packet's shared row.
     */
    @Override
    public void setExchangeType(String exchange_type) {
        if (this.dataset != null) {
            this.dataset.addColumn("exchange_type");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();

            this.dataset.updateString("exchange_type", exchange_type);
        }
    }

    public void setMeetingSeq(String meeting_seq) {
        if (this.dataset != null) {
            this.dataset.addColumn("meeting_seq");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();

            this.dataset.updateString("meeting_seq", meeting_seq);
        }
    }

    public void setStockAccount(String stock_account) {
        if (this.dataset != null) {
            this.dataset.addColumn("stock_account");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();

            this.dataset.updateString("stock_account", stock_account);
        }
    }

    public void setStockCode(String stock_code) {
        if (this.dataset != null) {
            this.dataset.addColumn("stock_code");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();

            this.dataset.updateString("stock_code", stock_code);
        }
    }

    /**
     * Returns an empty string when there is no dataset, so an empty result alone does not tell a
     * missing dataset apart from an empty error_code column.
     */
    public String getErrorCode() {
        if (this.dataset != null) {
            return dataset.getString("error_code");
        }
        return "";
    }

    public String getErrorResult() {
        if (this.dataset != null) {
            return dataset.getString("error_result");
        }
        return "";
    }

}
