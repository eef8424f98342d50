/*
 * Builds and reads the packet for function 9190. Setters fill one request row with exchange type,
 * account, contract code, stock code, a date range, a position string and a row count. Getters
 * read per-order reply fields such as status, source, quantities, prices, times and identifiers.
 * Every accessor checks dataset for null first: getters then fall back to an empty string, and
 * setters do nothing. Because each setter appends a row only when the dataset has none, the
 * setters can be called in any order.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionEntrustHistroyQuery extends OptionTradePacket {
    /**
     * 功能号,此处为9190
     */
    public static final int FUNCTION_ID = 9190;

    /**
     * The id is set after the parent has taken the buffer, so the packet is tagged 9190 whatever
     * the buffer held.
     */
    public OptionEntrustHistroyQuery(byte[] buffer) {
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }

    public OptionEntrustHistroyQuery() {
        // A new packet with no buffer; the id goes straight to the parent constructor.
        super(FUNCTION_ID);
    }

    /**
     * @return BusinessAmount (成交数量)
     */
    public String getBusinessAmount() {
        // Getter pattern: with no dataset, an empty string; otherwise the string dataset.getString
        // returns for the named column. The fallback cannot be told apart from a column that is
        // genuinely empty.
        if (dataset != null) {
            return dataset.getString("business_amount");
        }
        return "";
    }

    /**
     * @return StockCode (标的证券代码)
     */
    public String getStockCode() {
        if (dataset != null) {
            return dataset.getString("stock_code");
        }
        return "";
    }

    /**
     * @return OptcontractId (合约编号)
     */
    public String getOptcontractId() {
        if (dataset != null) {
            return dataset.getString("optcontract_id");
        }
        return "";
    }

    /**
     * @return BusinessBalance (成交总金额)
     */
    public String getBusinessBalance() {
        if (dataset != null) {
            return dataset.getString("business_balance");
        }
        return "";
    }

    /**
     * @return EntrustStatus (委托状态)
     */
    public String getEntrustStatus() {
        // The status comes back as a raw code. Nothing here maps it to a meaning or checks its
        // range.
        if (dataset != null) {
            return dataset.getString("entrust_status");
        }
        return "";
    }

    /**
     * @return EntrustSrc (委托来源)
     */
    public String getEntrustSrc() {
        if (dataset != null) {
            return dataset.getString("entrust_src");
        }
        return "";
    }

    /**
     * @return EntrustAmount (委托数量)
     */
    public String getEntrustAmount() {
        // Ordered and filled quantities are separate columns. This class does not compare them or
        // work out the unfilled rest.
        if (dataset != null) {
            return dataset.getString("entrust_amount");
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
     * @return OptionCode (期权合约代码)
     */
    public String getOptionCode() {
        if (dataset != null) {
            return dataset.getString("option_code");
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
     * @return OptionName (期权简称)
     */
    public String getOptionName() {
        if (dataset != null) {
            return dataset.getString("option_name");
        }
        return "";
    }

    /**
     * @return EntrustOc (委托操作)
     */
    public String getEntrustOc() {
        if (dataset != null) {
            return dataset.getString("entrust_oc");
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
     * @return EntrustType (委托报价类型)
     */
    public String getEntrustType() {
        // Returned unconverted, like the other code fields.
        if (dataset != null) {
            return dataset.getString("entrust_type");
        }
        return "";
    }

    /**
     * @return CoveredFlag (备兑标记)
     */
    public String getCoveredFlag() {
        if (dataset != null) {
            return dataset.getString("covered_flag");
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
     * @return BusinessPrice (成交价格)
     */
    public String getBusinessPrice() {
        if (dataset != null) {
            return dataset.getString("business_price");
        }
        return "";
    }

    /**
     * @return EntrustBs (买卖标记)
     */
    public String getEntrustBs() {
        if (dataset != null) {
            return dataset.getString("entrust_bs");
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
     * @return PositionStr (定位串)
     */
    public String getPositionStr() {
        // Reads position_str, the same column that setPositionStr writes, so a reply value can be
        // sent back under the identical name.
        if (dataset != null) {
            return dataset.getString("position_str");
        }
        return "";
    }

    /**
     * @return EntrustDate (委托日期)
     */
    public String getEntrustDate() {
        if (dataset != null) {
            return dataset.getString("entrust_date");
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
     * @return ReportTime (申报时间)
     */
    public String getReportTime() {
        if (dataset != null) {
            return dataset.getString("report_time");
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
     * @param value (交易所类别)
     */
    @Override
    public void setExchangeType(String value) {
        // This override replaces the parent's setExchangeType. The sequence is the same as every
        // setter here: drop the value if there is no dataset, otherwise add the column, make sure
        // a row exists, then write.
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            // Only a setter that finds zero rows appends one. Later setters reuse it, so all the
            // request fields share a single row.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            // The update comes after the row check, so the first field set still has a row to go
            // into.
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
     * @param value (期权合约代码)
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
     * @param value (定位串)
     */
    public void setPositionStr(String value) {
        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("position_str", value);
        }
    }

    /**
     * @param value (请求行数)
     */
    public void setRequestNum(String value) {
        // The count is stored as a string, unparsed, so this class does not reject a non-numeric
        // or negative value.
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("request_num", value);
        }
    }

    /**
     * @param value (开始日期)
     */
    public void setStartDate(String value) {
        // Dates are unchecked strings. start_date and end_date are independent columns, so nothing
        // here enforces their order.
        if (dataset != null) {
            dataset.addColumn("start_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("start_date", value);
        }
    }

    /**
     * @param value (结束日期)
     */
    public void setEndDate(String value) {
        if (dataset != null) {
            dataset.addColumn("end_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("end_date", value);
        }
    }

    /**
     * @param value (标的证券代码)
     */
    public void setStockCode(String value) {
        // Writes the same stock_code column that getStockCode reads, with the same silent no-op
        // when the dataset is null.
        if (dataset != null) {
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_code", value);
        }
    }
}
