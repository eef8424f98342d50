/*
 * Request packet for withdrawing a convention application, identified by its refpreapply_id. The
 * one setter and the one getter work on that same dataset column, so a value set here can be read
 * straight back.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 * <p>Title:约定申请撤单 </p>
 */
public class RefinanceConventionWithdraw extends MarginTradePacket {
    /**
     * Function id handed to the superclass at construction.
     */
    public static final int FUNCTION_ID = 9017;	

    public RefinanceConventionWithdraw(byte[] buff) {
        super(buff);
        setFunctionId(FUNCTION_ID);
    }

    public RefinanceConventionWithdraw() {
        super(FUNCTION_ID);
    }

    /**
     * 设置：申请编号
     */
    public void setRefpreapplyId(String refpreapplyId) {
        // With no dataset the id is dropped silently; otherwise the column is added and a row
        // appended only if none exists.
        if (this.dataset != null) {
            this.dataset.addColumn("refpreapply_id");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("refpreapply_id", refpreapplyId);
        }
    }


    /**
     * 获取：申请编号
     */
    public String getRefpreapplyId() {
        // Returns the empty string when the dataset is null.
        return this.dataset!=null?this.dataset.getString("refpreapply_id"):"";
    }

}
