/*
 * Builds a request packet on the general trade packet, not the margin one, and reads back one
 * result field. Its seven setters each write a string column into the inherited dataset, doing
 * nothing when the dataset is null and appending a row only while the dataset is empty, so they
 * can run in any order. Besides the account, market and quantity fields it carries compact_id,
 * oppcsfc_compact_id and preend_flag. getEntrustNo reads entrust_no, which no setter here writes,
 * and gives an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>Title:提前购回意向申请 </p>
 */
public class RefinanceLoanAgreeRefer extends TradePacket {
    /**
     * Function id passed to the TradePacket superclass by the no-argument constructor and set
     * again by the buffer constructor.
     */
    public static final int FUNCTION_ID = 9054;	

    /**
     * setFunctionId follows super(buff), so FUNCTION_ID is the last id assigned whatever the
     * superclass took from the bytes.
     */
    public RefinanceLoanAgreeRefer(byte[] buff) {
        super(buff);
        setFunctionId(FUNCTION_ID);
    }

    public RefinanceLoanAgreeRefer() {
        super(FUNCTION_ID);
    }

    /**
     * 设置：合同编号
     */
    public void setCompactId(String compactId) {
        // A null dataset makes this and every other setter a no-op; nothing signals that the value
        // was lost.
        if (this.dataset != null) {
            this.dataset.addColumn("compact_id");
            // The row check stops a second row being added when several setters are called in
            // turn.
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("compact_id", compactId);
        }
    }

    /**
     * 设置：委托数量
     */
    public void setEntrustAmount(String entrustAmount) {
        if (this.dataset != null) {
            this.dataset.addColumn("entrust_amount");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("entrust_amount", entrustAmount);
        }
    }

    /**
     * 设置：交易市场
     */
    @Override
    public void setExchangeType(String exchangeType) {
        if (this.dataset != null) {
            this.dataset.addColumn("exchange_type");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("exchange_type", exchangeType);
        }
    }

    /**
     * 设置：操作日期
     */
    public void setInitDate(String initDate) {
        if (this.dataset != null) {
            this.dataset.addColumn("init_date");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("init_date", initDate);
        }
    }

    /**
     * 设置：对方合同编号
     */
    public void setOppcsfcCompactId(String oppcsfcCompactId) {
        // oppcsfc_compact_id is stored next to compact_id as its own column; neither value is
        // compared with the other here.
        if (this.dataset != null) {
            this.dataset.addColumn("oppcsfc_compact_id");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("oppcsfc_compact_id", oppcsfcCompactId);
        }
    }

    /**
     * 设置：提前购回标志
     */
    public void setPreendFlag(String preendFlag) {
        // preend_flag is taken as any string; no allowed values are checked in this class.
        if (this.dataset != null) {
            this.dataset.addColumn("preend_flag");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("preend_flag", preendFlag);
        }
    }

    /**
     * 设置：股东代码
     */
    public void setStockAccount(String stockAccount) {
        if (this.dataset != null) {
            this.dataset.addColumn("stock_account");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("stock_account", stockAccount);
        }
    }


    /**
     * 获取：委托编号
     */
    public String getEntrustNo() {
        // entrust_no has no setter here, so its value has to be placed in the dataset by other
        // code; without a dataset the empty string comes back.
        return this.dataset!=null?this.dataset.getString("entrust_no"):"";
    }

}
