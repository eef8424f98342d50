/*
 * Builds and reads one request packet on top of the margin trade packet, keeping every field as a
 * string column in the inherited dataset. It works like the other convention packets in this
 * package: each setter skips work when the dataset is null, adds its column, appends a row only if
 * none exists, then stores the value. This packet carries entrust_balance and money_type rather
 * than a stock code and quantity. The only getter reads refpreapply_id, which none of the setters
 * here writes.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 * <p>Title:资金融入约定申请 </p>
 */
public class RefinanceConventionRz extends MarginTradePacket {
    /**
     * Function id passed to the superclass by the no-argument constructor and reapplied after
     * buffer decoding by the other.
     */
    public static final int FUNCTION_ID = 9013;	

    /**
     * The id is set after super(buff) so that, once construction finishes, the packet holds
     * FUNCTION_ID regardless of what the superclass set from the bytes.
     */
    public RefinanceConventionRz(byte[] buff) {
        super(buff);
        setFunctionId(FUNCTION_ID);
    }

    public RefinanceConventionRz() {
        super(FUNCTION_ID);
    }

    /**
     * 设置：结束日期
     */
    public void setEndDate(String endDate) {
        // Null dataset means the value is discarded without any error, the same as for every
        // setter in the class.
        if (this.dataset != null) {
            this.dataset.addColumn("end_date");
            // Only an empty dataset gets a row appended; once a row exists, later setters reuse
            // the dataset as is, so fields may be set in any order.
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("end_date", endDate);
        }
    }

    /**
     * 设置：委托金额
     */
    public void setEntrustBalance(String entrustBalance) {
        // Stores the amount under entrust_balance as a plain string; no parsing or range check
        // happens here, so format rules rest with whoever reads the column.
        if (this.dataset != null) {
            this.dataset.addColumn("entrust_balance");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("entrust_balance", entrustBalance);
        }
    }

    /**
     * 设置：货币类别
     */
    public void setMoneyType(String moneyType) {
        // money_type is written the same way as the other fields; passing null goes straight to
        // updateString unchecked.
        if (this.dataset != null) {
            this.dataset.addColumn("money_type");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("money_type", moneyType);
        }
    }

    /**
     * 设置：占用比例
     */
    public void setRefoccupedRate(String refoccupedRate) {
        if (this.dataset != null) {
            this.dataset.addColumn("refoccuped_rate");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("refoccuped_rate", refoccupedRate);
        }
    }

    /**
     * 设置：申请方式
     */
    public void setRefpreapplyMode(String refpreapplyMode) {
        if (this.dataset != null) {
            this.dataset.addColumn("refpreapply_mode");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("refpreapply_mode", refpreapplyMode);
        }
    }

    /**
     * 设置：提前购回利率
     */
    public void setRefpreendRate(String refpreendRate) {
        if (this.dataset != null) {
            this.dataset.addColumn("refpreend_rate");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("refpreend_rate", refpreendRate);
        }
    }

    /**
     * 设置：融入期限
     */
    public void setRefTerm(String refTerm) {
        if (this.dataset != null) {
            this.dataset.addColumn("ref_term");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("ref_term", refTerm);
        }
    }

    /**
     * 设置：融入费率
     */
    public void setRefusedRate(String refusedRate) {
        if (this.dataset != null) {
            this.dataset.addColumn("refused_rate");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("refused_rate", refusedRate);
        }
    }

    /**
     * 设置：开始日期
     */
    public void setStartDate(String startDate) {
        if (this.dataset != null) {
            this.dataset.addColumn("start_date");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("start_date", startDate);
        }
    }


    /**
     * 获取：申请编号
     */
    public String getRefpreapplyId() {
        // Returns the empty string when the dataset is null, otherwise whatever getString yields
        // for refpreapply_id.
        return this.dataset!=null?this.dataset.getString("refpreapply_id"):"";
    }

}
