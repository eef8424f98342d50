/*
 * Builds and reads one request packet whose fields live in a dataset held by the superclass. Each
 * setter follows one pattern: do nothing if the dataset is null, declare the column, add a row
 * only while the dataset has none, then write the string value under that column. Because of the
 * row check, setters can run in any order, and the first one called supplies the row the others
 * use. The two getters read batch_no and refpreapply_id back, falling back to an empty string when
 * there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 * <p>Title:融券约定申请 </p>
 */
public class RefinanceConventionRq extends MarginTradePacket {
    /**
     * Function id for this packet kind; both constructors route it to the superclass, one through
     * super and one through setFunctionId.
     */
    public static final int FUNCTION_ID = 9014;	

    /**
     * setFunctionId runs after super(buff) returns, so FUNCTION_ID is the last id assigned during
     * construction, whatever the superclass constructor does with the bytes.
     */
    public RefinanceConventionRq(byte[] buff) {
        super(buff);
        setFunctionId(FUNCTION_ID);
    }

    public RefinanceConventionRq() {
        super(FUNCTION_ID);
    }

    /**
     * 设置：批号
     */
    public void setBatchNo(String batchNo) {
        // A null dataset turns every setter here into a silent no-op: nothing is thrown and the
        // argument is dropped.
        if (this.dataset != null) {
            this.dataset.addColumn("batch_no");
            // Rows are appended only when the count is zero, so repeated or mixed setter calls do
            // not keep adding rows; a dataset that already has rows is written into as it stands.
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("batch_no", batchNo);
        }
    }

    /**
     * 设置：结束日期
     */
    public void setEndDate(String endDate) {
        if (this.dataset != null) {
            this.dataset.addColumn("end_date");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("end_date", endDate);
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
        // Overrides the superclass setter so exchange_type is stored through the same
        // column-then-row sequence as every other field in this class.
        if (this.dataset != null) {
            this.dataset.addColumn("exchange_type");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("exchange_type", exchangeType);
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
     * 设置：证券代码
     */
    public void setStockCode(String stockCode) {
        if (this.dataset != null) {
            this.dataset.addColumn("stock_code");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("stock_code", stockCode);
        }
    }


    /**
     * 获取：批号
     */
    public String getBatchNo() {
        // With a dataset present this returns whatever getString yields for batch_no; with none it
        // returns the empty string instead of null.
        return this.dataset!=null?this.dataset.getString("batch_no"):"";
    }

    /**
     * 获取：申请编号
     */
    public String getRefpreapplyId() {
        // No setter in this class writes refpreapply_id, so any value read here must reach the
        // dataset by some other path than these setters.
        return this.dataset!=null?this.dataset.getString("refpreapply_id"):"";
    }

}
