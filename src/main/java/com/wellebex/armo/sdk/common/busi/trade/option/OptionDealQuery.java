/*
 * Builds and reads the packet for function 9121, with the inherited dataset holding both the
 * request fields and the reply fields. Setters write request columns such as option_code,
 * position_str and request_num into one row. Getters read reply columns such as prices, amounts
 * and status codes by name. Every accessor checks dataset for null first: getters then return an
 * empty string, and setters do nothing. Each setter adds its column, appends a row only if none
 * exists, then updates the value, so setters can be called in any order to fill the same request
 * row.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionDealQuery extends OptionTradePacket {
    /**
     * 功能号,此处为9121
     */
    public static final int FUNCTION_ID = 9121;

    /**
     * The parent is built from the buffer first, and only then is the id set. The packet therefore
     * ends up tagged 9121 whatever the parent read from the buffer.
     */
    public OptionDealQuery(byte[] buffer) {
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }

    public OptionDealQuery() {
        // Starts a packet with no buffer by handing the id straight to the parent constructor.
        super(FUNCTION_ID);
    }

    /**
     * @return TradeName (成交类型)
     */
    public String getTradeName() {
        // Reply getters all follow this pattern. With no dataset they return an empty string
        // without touching it. Otherwise they return what dataset.getString yields for the named
        // column. A caller cannot tell a missing dataset from a column that holds an empty string.
        if (dataset != null) {
            return dataset.getString("trade_name");
        }
        return "";
    }

    /**
     * @return FundAccount (资金帐号)
     */
    @Override
    public String getFundAccount() {
        // This override reads fund_account from this packet's dataset and keeps the same
        // empty-string fallback as the other getters, in place of the parent's version.
        if (dataset != null) {
            return dataset.getString("fund_account");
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
     * @return SerialNo (流水号)
     */
    public String getSerialNo() {
        if (dataset != null) {
            return dataset.getString("serial_no");
        }
        return "";
    }

    /**
     * @return InitDate (委托日期)
     */
    public String getInitDate() {
        if (dataset != null) {
            return dataset.getString("init_date");
        }
        return "";
    }

    /**
     * @return OptionName (期权合约名称)
     */
    public String getOptionName() {
        if (dataset != null) {
            return dataset.getString("option_name");
        }
        return "";
    }

    /**
     * Reads the same column name, stock_code, that setStockCode below writes, and uses the same
     * null-dataset fallback.
     */
    public String getStockCode() {
        if (dataset != null) {
            return dataset.getString("stock_code");
        }
        return "";
    }

    /**
     * @return OptionCode (合约代码)
     */
    public String getOptionCode() {
        if (dataset != null) {
            return dataset.getString("option_code");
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
     * @return OptionAccount (期权账户)
     */
    public String getOptionAccount() {
        if (dataset != null) {
            return dataset.getString("option_account");
        }
        return "";
    }

    /**
     * @return EntrustOc (开平标志(2b:买平 2s:卖平 1b:买开 1s:卖开 3:备兑))
     */
    public String getEntrustOc() {
        // The flag comes back as the raw code string. Nothing here maps it to the open/close
        // meanings listed above, so callers must compare the codes themselves.
        if (dataset != null) {
            return dataset.getString("entrust_oc");
        }
        return "";
    }

    /**
     * @return EntrustProp (委托类别)
     */
    public String getEntrustProp() {
        if (dataset != null) {
            return dataset.getString("entrust_prop");
        }
        return "";
    }

    /**
     * @return EntrustBs (买卖标志)
     */
    public String getEntrustBs() {
        if (dataset != null) {
            return dataset.getString("entrust_bs");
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
        // Prices, amounts, counts and balances all come back as strings. Nothing in this class
        // parses them, so numeric conversion and its failures are up to the caller.
        if (dataset != null) {
            return dataset.getString("business_price");
        }
        return "";
    }

    /**
     * @return BusinessTimes (成交次数)
     */
    public String getBusinessTimes() {
        if (dataset != null) {
            return dataset.getString("business_times");
        }
        return "";
    }

    /**
     * @return BusinessAmount (成交数量)
     */
    public String getBusinessAmount() {
        if (dataset != null) {
            return dataset.getString("business_amount");
        }
        return "";
    }

    /**
     * @return BusinessTime (成交时间)
     */
    public String getBusinessTime() {
        if (dataset != null) {
            return dataset.getString("business_time");
        }
        return "";
    }

    /**
     * @return BusinessId (成交编号)
     */
    public String getBusinessId() {
        if (dataset != null) {
            return dataset.getString("business_id");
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
     * @return BusinessBalance (成交总金额)
     */
    public String getBusinessBalance() {
        if (dataset != null) {
            return dataset.getString("business_balance");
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
     * @return RealType (成交真实类别(0普通成交，1期权行权指派，2期权到期，3期权行权，4期权指派，5期权组合成交(备兑开仓))
     */
    public String getRealType() {
        // The raw type code is passed through with no range check, so a code outside the listed
        // set reaches the caller unchanged.
        if (dataset != null) {
            return dataset.getString("real_type");
        }
        return "";
    }

    /**
     * @return RealStatus (成交真实状态(8已接受，9已成交))
     */
    public String getRealStatus() {
        if (dataset != null) {
            return dataset.getString("real_status");
        }
        return "";
    }

    /**
     * @return PositionStr (定位串)
     */
    public String getPositionStr() {
        // This reads position_str, the same column that setPositionStr writes. A value from a
        // reply can therefore be handed back as a request field under the identical name.
        if (dataset != null) {
            return dataset.getString("position_str");
        }
        return "";
    }

    /**
     * @param value (交易所类别)
     */
    @Override
    public void setExchangeType(String value) {
        // Setters all follow this pattern. With no dataset, the value is silently dropped.
        // Otherwise the column is added, a row is made to exist, and the value is written. This
        // override replaces the parent's setExchangeType with that dataset-based version.
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            // Only a setter that finds the dataset empty appends a row. Later setters see a row
            // count above zero and append nothing, so all the request fields go into a single row
            // rather than one row each.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            // The update runs after the row check, so even the first field set has a row to go
            // into.
            dataset.updateString("exchange_type", value);
        }
    }

    /**
     * @param value (合约代码)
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
     * @param value (标的证券代码)
     */
    public void setStockCode(String value) {
        if (dataset != null) {
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_code", value);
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
     * @param value (申报号)
     */
    public void setReportNo(String value) {
        if (dataset != null) {
            dataset.addColumn("report_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("report_no", value);
        }
    }

    /**
     * @param value (查询方向(0:向前 1:向后))
     */
    public void setQueryDirection(String value) {
        // The direction string is stored as given. Nothing here checks that it is 0 or 1.
        if (dataset != null) {
            dataset.addColumn("query_direction");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("query_direction", value);
        }
    }

    /**
     * @param value (流水号)
     */
    public void setSerialNo(String value) {
        if (dataset != null) {
            dataset.addColumn("serial_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("serial_no", value);
        }
    }

    /**
     * @param value (请求行数)
     */
    public void setRequestNum(String value) {
        // The row count is stored as a string with no parsing, so a non-numeric or negative value
        // is not rejected by this class.
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("request_num", value);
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
     * @param value (查询方式)
     */
    public void setQueryMode(String value) {
        // Same add-column, ensure-row, update sequence as every other setter, so where this call
        // comes among the setters makes no difference to this class.
        if (dataset != null) {
            dataset.addColumn("query_mode");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("query_mode", value);
        }
    }
}
