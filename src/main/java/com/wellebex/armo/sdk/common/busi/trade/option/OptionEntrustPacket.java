/*
 * Builds the packet for function 9111. Setters fill one request row with exchange type, account,
 * contract code, quantity, price, open/close and covered flags, order property, direction and
 * batch number. Getters read init_date, entrust_time, batch_no, report_no and entrust_no from the
 * reply. Every accessor checks dataset for null first. Getters then return a fixed fallback, which
 * is "0" for batch_no and an empty string for the rest, and setters do nothing.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionEntrustPacket extends OptionTradePacket {
    /**
     * 功能号,此处为9111
     */
    public static final int FUNCTION_ID = 9111;

    /**
     * The id is set after the parent has taken the buffer, so 9111 overrides any function id the
     * parent read from it.
     */
    public OptionEntrustPacket(byte[] buffer) {
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }

    public OptionEntrustPacket() {
        super(FUNCTION_ID);
    }

    /**
     * @return InitDate (委托日期)
     */
    public String getInitDate() {
        // Getter pattern: with no dataset, an empty string; otherwise whatever dataset.getString
        // returns for the column.
        if (dataset != null) {
            return dataset.getString("init_date");
        }
        return "";
    }

    /**
     * @return EntrustTime (委托时间)
     */
    public String getEntrustTime() {
        if (dataset != null) {
            return dataset.getString("entrust_time");
        }
        return "";
    }

    /**
     * @return BatchNo (批次号)
     */
    public String getBatchNo() {
        if (dataset != null) {
            return dataset.getString("batch_no");
        }
        // Unlike the other getters, the fallback here is "0" rather than an empty string. With no
        // dataset, a caller sees a batch number of zero, not an empty one.
        return "0";
    }

    /**
     * @return ReportNo (申报号)
     */
    public String getReportNo() {
        if (dataset != null) {
            return dataset.getString("report_no");
        }
        return "";
    }

    /**
     * @return EntrustNo (委托序号)
     */
    public String getEntrustNo() {
        if (dataset != null) {
            return dataset.getString("entrust_no");
        }
        return "";
    }

    /**
     * @param value (交易所类别)
     */
    @Override
    public void setExchangeType(String value) {
        // This override replaces the parent's setExchangeType. With no dataset the value is
        // dropped; otherwise the column is added, a row is made to exist, and the value is
        // written.
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            // Only the first setter on an empty dataset appends a row. Later setters reuse it, so
            // the whole order sits in one row whatever order the setters run in.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", value);
        }
    }

    /**
     * @param value (期权账户)
     */
    public void setOptionAccount(String value) {
        if (dataset != null) {
            dataset.addColumn("option_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("option_account", value);
        }
    }

    /**
     * @param value (期权代码)
     */
    public void setOptionCode(String value) {
        if (dataset != null) {
            dataset.addColumn("option_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("option_code", value);
        }
    }

    /**
     * @param value (委托数量)
     */
    public void setEntrustAmount(String value) {
        // The quantity is stored as a string with no parsing or sign check, so zero or malformed
        // values pass through this class.
        if (dataset != null) {
            dataset.addColumn("entrust_amount");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_amount", value);
        }
    }

    /**
     * @param value (委托价格)
     */
    public void setEntrustPrice(String value) {
        if (dataset != null) {
            dataset.addColumn("entrust_price");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_price", value);
        }
    }

    /**
     * @param value (开平标记)
     */
    public void setEntrustOc(String value) {
        if (dataset != null) {
            dataset.addColumn("entrust_oc");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_oc", value);
        }
    }

    /**
     * @param value (备兑标记)
     */
    public void setCoveredFlag(String value) {
        if (dataset != null) {
            dataset.addColumn("covered_flag");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("covered_flag", value);
        }
    }

    /**
     * @param value (委托属性)
     */
    public void setEntrustProp(String value) {
        if (dataset != null) {
            dataset.addColumn("entrust_prop");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_prop", value);
        }
    }

    /**
     * @param value (买卖方向)
     */
    public void setEntrustBs(String value) {
        if (dataset != null) {
            dataset.addColumn("entrust_bs");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_bs", value);
        }
    }

    /**
     * @param value (批次号)
     */
    public void setBatchNo(String value) {
        // Writes the same batch_no column that getBatchNo reads. Setting it does not change that
        // getter's "0" fallback, which applies only when there is no dataset at all.
        if (dataset != null) {
            dataset.addColumn("batch_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("batch_no", value);
        }
    }
}
