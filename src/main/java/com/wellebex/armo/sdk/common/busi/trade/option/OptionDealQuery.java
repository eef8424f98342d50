package com.wellebex.armo.sdk.common.busi.trade.option;

/**
 * Request and reply packet for function 9121. Setters write query conditions into the inherited
 * dataSet, and getters read reply fields from it by column name. Every field, numbers included, is
 * carried as a String.
 */
public class OptionDealQuery extends OptionTradePacket {
    /**
     * 功能号,此处为9121
     */
    public static final int FUNCTION_ID = 9121;

    /**
     * Wraps a received buffer. setFunctionId runs after the superclass constructor, so the packet
     * reports 9121 whatever the buffer held.
     */
    public OptionDealQuery(byte[] buffer) {
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }

    public OptionDealQuery() {
        // Builds an empty outgoing request tagged with 9121.
        super(FUNCTION_ID);
    }

    /**
     * @return TradeName (成交类型)
     */
    public String getTradeName() {
        // With no dataSet, every getter in this class returns "" rather than null. What comes back
        // for a column the reply does not contain is up to getString.
        if (dataSet != null) {
            return dataSet.getString("trade_name");
        }
        return "";
    }

    /**
     * @return FundAccount (资金帐号)
     */
    @Override
    public String getFundAccount() {
        // Overrides the inherited accessor. This one reads fund_account from this packet's dataSet
        // and returns "" when there is none.
        if (dataSet != null) {
            return dataSet.getString("fund_account");
        }
        return "";
    }

    /**
     * @return ExchangeType (交易所类别)
     */
    public String getExchangeType() {
        if (dataSet != null) {
            return dataSet.getString("exchange_type");
        }
        return "";
    }

    /**
     * @return SerialNo (流水号)
     */
    public String getSerialNo() {
        if (dataSet != null) {
            return dataSet.getString("serial_no");
        }
        return "";
    }

    /**
     * @return InitDate (委托日期)
     */
    public String getInitDate() {
        if (dataSet != null) {
            return dataSet.getString("init_date");
        }
        return "";
    }

    /**
     * @return OptionName (期权合约名称)
     */
    public String getOptionName() {
        if (dataSet != null) {
            return dataSet.getString("option_name");
        }
        return "";
    }

    public String getStockCode() {
        // Reads the same stock_code column that setStockCode writes, so before any reply it
        // returns the value just set.
        if (dataSet != null) {
            return dataSet.getString("stock_code");
        }
        return "";
    }

    /**
     * @return OptionCode (合约代码)
     */
    public String getOptionCode() {
        if (dataSet != null) {
            return dataSet.getString("option_code");
        }
        return "";
    }

    /**
     * @return EntrustNo (委托序号)
     */
    public String getEntrustNo() {
        if (dataSet != null) {
            return dataSet.getString("entrust_no");
        }
        return "";
    }

    /**
     * @return OptionAccount (期权账户)
     */
    public String getOptionAccount() {
        if (dataSet != null) {
            return dataSet.getString("option_account");
        }
        return "";
    }

    /**
     * @return EntrustOc (开平标志(2b:买平 2s:卖平 1b:买开 1s:卖开 3:备兑))
     */
    public String getEntrustOc() {
        if (dataSet != null) {
            return dataSet.getString("entrust_oc");
        }
        return "";
    }

    /**
     * @return EntrustProp (委托类别)
     */
    public String getEntrustProp() {
        if (dataSet != null) {
            return dataSet.getString("entrust_prop");
        }
        return "";
    }

    /**
     * @return EntrustBs (买卖标志)
     */
    public String getEntrustBs() {
        if (dataSet != null) {
            return dataSet.getString("entrust_bs");
        }
        return "";
    }

    /**
     * @return ReportNo (申报号)
     */
    public String getReportNo() {
        if (dataSet != null) {
            return dataSet.getString("report_no");
        }
        return "";
    }

    /**
     * @return BusinessPrice (成交价格)
     */
    public String getBusinessPrice() {
        // Prices, counts and amounts come back as text exactly as sent. Parse them before
        // comparing, since "10.5" and "10.50" differ as strings.
        if (dataSet != null) {
            return dataSet.getString("business_price");
        }
        return "";
    }

    /**
     * @return BusinessTimes (成交次数)
     */
    public String getBusinessTimes() {
        if (dataSet != null) {
            return dataSet.getString("business_times");
        }
        return "";
    }

    /**
     * @return BusinessAmount (成交数量)
     */
    public String getBusinessAmount() {
        if (dataSet != null) {
            return dataSet.getString("business_amount");
        }
        return "";
    }

    /**
     * @return BusinessTime (成交时间)
     */
    public String getBusinessTime() {
        if (dataSet != null) {
            return dataSet.getString("business_time");
        }
        return "";
    }

    /**
     * @return BusinessId (成交编号)
     */
    public String getBusinessId() {
        if (dataSet != null) {
            return dataSet.getString("business_id");
        }
        return "";
    }

    /**
     * @return CoveredFlag (备兑标志)
     */
    public String getCoveredFlag() {
        if (dataSet != null) {
            return dataSet.getString("covered_flag");
        }
        return "";
    }

    /**
     * @return BusinessBalance (成交总金额)
     */
    public String getBusinessBalance() {
        if (dataSet != null) {
            return dataSet.getString("business_balance");
        }
        return "";
    }

    /**
     * @return OptcontractId (合约编号)
     */
    public String getOptcontractId() {
        if (dataSet != null) {
            return dataSet.getString("optcontract_id");
        }
        return "";
    }

    /**
     * @return RealType (成交真实类别(0普通成交，1期权行权指派，2期权到期，3期权行权，4期权指派，5期权组合成交(备兑开仓))
     */
    public String getRealType() {
        if (dataSet != null) {
            return dataSet.getString("real_type");
        }
        return "";
    }

    /**
     * @return RealStatus (成交真实状态(8已接受，9已成交))
     */
    public String getRealStatus() {
        if (dataSet != null) {
            return dataSet.getString("real_status");
        }
        return "";
    }

    /**
     * @return PositionStr (定位串)
     */
    public String getPositionStr() {
        // Reads the same position_str column that setPositionStr writes.
        if (dataSet != null) {
            return dataSet.getString("position_str");
        }
        return "";
    }

    /**
     * @param value (交易所类别)
     */
    @Override
    public void setExchangeType(String value) {
        // All setters follow one pattern. With no dataSet the call does nothing. Otherwise the
        // column is declared, a row is ensured, and then the value is written, so the column
        // exists before updateString names it.
        if (dataSet != null) {
            dataSet.addColumn("exchange_type");
            // A row is appended only when there are none. Any number of setters therefore fill one
            // shared request row instead of adding a row each.
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.updateString("exchange_type", value);
        }
    }

    /**
     * @param value (合约代码)
     */
    public void setOptionCode(String value) {
        if (dataSet != null) {
            dataSet.addColumn("option_code");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.updateString("option_code", value);
        }
    }

    /**
     * @param value (标的证券代码)
     */
    public void setStockCode(String value) {
        if (dataSet != null) {
            dataSet.addColumn("stock_code");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.updateString("stock_code", value);
        }
    }

    /**
     * @param value (期权账户)
     */
    public void setOptionAccount(String value) {
        if (dataSet != null) {
            dataSet.addColumn("option_account");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.updateString("option_account", value);
        }
    }

    /**
     * @param value (申报号)
     */
    public void setReportNo(String value) {
        if (dataSet != null) {
            dataSet.addColumn("report_no");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.updateString("report_no", value);
        }
    }

    /**
     * @param value (查询方向(0:向前 1:向后))
     */
    public void setQueryDirection(String value) {
        // The direction is sent as text; the documented values are "0" and "1".
        if (dataSet != null) {
            dataSet.addColumn("query_direction");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.updateString("query_direction", value);
        }
    }

    /**
     * @param value (流水号)
     */
    public void setSerialNo(String value) {
        if (dataSet != null) {
            dataSet.addColumn("serial_no");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.updateString("serial_no", value);
        }
    }

    /**
     * @param value (请求行数)
     */
    public void setRequestNum(String value) {
        // The row count is a String, so asking for 20 rows means passing "20".
        if (dataSet != null) {
            dataSet.addColumn("request_num");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.updateString("request_num", value);
        }
    }

    /**
     * @param value (定位串)
     */
    public void setPositionStr(String value) {
        if (dataSet != null) {
            dataSet.addColumn("position_str");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.updateString("position_str", value);
        }
    }

    /**
     * @param value (查询方式)
     */
    public void setQueryMode(String value) {
        if (dataSet != null) {
            dataSet.addColumn("query_mode");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.updateString("query_mode", value);
        }
    }
}
