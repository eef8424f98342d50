/*
 * Builds and reads the packet for function 28731. A request is carried by just two string columns,
 * a header and a body, set through setBatchEntrustInfoHead and setBatchEntrustInfo. The reply
 * getters read per-order fields such as batch and entrust numbers, contract, price, amount and
 * error_result. Every accessor checks dataset for null first: getters then return an empty string,
 * and setters do nothing.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionEntrustBatchPacket extends OptionTradePacket {
    /**
     * 功能号,此处为28731
     */
    public static final int FUNCTION_ID = 28731;

    /**
     * The id is set after the parent has taken the buffer, so it replaces any function id the
     * parent took from it.
     */
    public OptionEntrustBatchPacket(byte[] buffer) {
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }

    public OptionEntrustBatchPacket() {
        super(FUNCTION_ID);
    }

    /**
     * @return BatchNo (批次号)
     */
    public String getBatchNo() {
        // Getter pattern: an empty string when there is no dataset, otherwise the value
        // dataset.getString returns for the column.
        if (dataset != null) {
            return dataset.getString("batch_no");
        }
        return "";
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
     * @return OptionAccount (期权账户)
     */
    public String getOptionAccount() {
        if (dataset != null) {
            return dataset.getString("option_account");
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
     * @return ExchangeType (交易所类别)
     */
    public String getExchangeType() {
        if (dataset != null) {
            return dataset.getString("exchange_type");
        }
        return "";
    }

    /**
     * @return OptionCode (期权合约代码)
     */
    public String getOptionCode() {
        if (dataset != null) {
            return dataset.getString("option_code");
        }
        return "";
    }

    /**
     * @return EntrustProp (委托属性)
     */
    public String getEntrustProp() {
        if (dataset != null) {
            return dataset.getString("entrust_prop");
        }
        return "";
    }

    /**
     * @return EntrustOc (开平标志)
     */
    public String getEntrustOc() {
        if (dataset != null) {
            return dataset.getString("entrust_oc");
        }
        return "";
    }

    /**
     * @return CoveredFlag (备兑标志)
     */
    public String getCoveredFlag() {
        if (dataset != null) {
            return dataset.getString("covered_flag");
        }
        return "";
    }

    /**
     * @return EntrustBs (买卖方向)
     */
    public String getEntrustBs() {
        if (dataset != null) {
            return dataset.getString("entrust_bs");
        }
        return "";
    }

    /**
     * @return EntrustPrice (委托价格)
     */
    public String getEntrustPrice() {
        if (dataset != null) {
            return dataset.getString("entrust_price");
        }
        return "";
    }

    /**
     * @return EntrustAmount (委托数量)
     */
    public String getEntrustAmount() {
        // The amount is a raw string. This class does not parse it or total it across orders.
        if (dataset != null) {
            return dataset.getString("entrust_amount");
        }
        return "";
    }

    /**
     * @return ErrorResult (下单结果)
     */
    public String getErrorResult() {
        // The per-order result is returned as text. This class does not interpret it or raise an
        // error when an order fails.
        if (dataset != null) {
            return dataset.getString("error_result");
        }
        return "";
    }

    /**
     * @param value (批量委托信息头)
     */
    public void setBatchEntrustInfoHead(String value) {
        // Adds the header column, appends a row only if the dataset is empty, then writes the
        // value, so the header and the body end up in the same row.
        if (dataset != null) {
            dataset.addColumn("batch_entrust_info_head");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("batch_entrust_info_head", value);
        }
    }

    /**
     * @param value (批量委托信息)
     */
    public void setBatchEntrustInfo(String value) {
        // The whole batch body is one string written to one column. This class does not split or
        // check it, so its layout is entirely the caller's to build.
        if (dataset != null) {
            dataset.addColumn("batch_entrust_info");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("batch_entrust_info", value);
        }
    }
}
