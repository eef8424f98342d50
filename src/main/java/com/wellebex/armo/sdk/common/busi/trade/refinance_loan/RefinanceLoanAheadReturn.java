/*
 * Request packet based on the general trade packet, storing each field as a string column in the
 * inherited dataset. Every setter skips work when the dataset is null, declares its column,
 * appends a row only while there are none and then writes its value, so the setters can run in any
 * order. Besides the account, market, quantity and compact_id fields shared with its neighbour
 * classes it carries preend_date and preend_reason. getEntrustNo reads entrust_no back and returns
 * an empty string without a dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>Title:提前购回 </p>
 */
public class RefinanceLoanAheadReturn extends TradePacket {
    /**
     * Function id given to the superclass at construction.
     */
    public static final int FUNCTION_ID = 9053;	

    /**
     * FUNCTION_ID is set after super(buff) so that it is the final id assigned during
     * construction.
     */
    public RefinanceLoanAheadReturn(byte[] buff) {
        super(buff);
        setFunctionId(FUNCTION_ID);
    }

    public RefinanceLoanAheadReturn() {
        super(FUNCTION_ID);
    }

    /**
     * 设置：合同编号
     */
    public void setCompactId(String compactId) {
        // With a null dataset the value is dropped without error; otherwise compact_id gets its
        // column and, if needed, the first row.
        if (this.dataset != null) {
            this.dataset.addColumn("compact_id");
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
     * 设置：提前购回日期
     */
    public void setPreendDate(String preendDate) {
        // preend_date is stored as given; no date format or range is checked here.
        if (this.dataset != null) {
            this.dataset.addColumn("preend_date");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("preend_date", preendDate);
        }
    }

    /**
     * 设置：提前购回原因
     */
    public void setPreendReason(String preendReason) {
        // preend_reason is kept as free text in its own column, with null passed through to
        // updateString unchecked.
        if (this.dataset != null) {
            this.dataset.addColumn("preend_reason");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("preend_reason", preendReason);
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
        // No setter writes entrust_no, so this returns only what other code put in the dataset, or
        // the empty string when the dataset is null.
        return this.dataset!=null?this.dataset.getString("entrust_no"):"";
    }

}
