/*
 * Builds and reads the packet for function 9193. Request setters fill columns such as start_date,
 * end_date, deliver_type, money_type and position_str. Reply getters read per-record fields,
 * including the fee columns fare0 to fare3 and farex, occurred and post amounts and balances, and
 * the order and contract identifiers. Every accessor checks dataset for null first: getters then
 * fall back to an empty string, and setters do nothing. Each setter adds its column and appends a
 * row only when the dataset is empty, so all request fields end up in one row whatever order they
 * are set in.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionDeliveryHistroyQuery extends OptionTradePacket {
    /**
     * 功能号,此处为9193
     */
    public static final int FUNCTION_ID = 9193;

    /**
     * The id is set after the parent has taken the buffer, so it overrides whatever function id
     * the parent left.
     */
    public OptionDeliveryHistroyQuery(byte[] buffer) {
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }

    public OptionDeliveryHistroyQuery() {
        // A new packet with no buffer; the id goes straight to the parent constructor.
        super(FUNCTION_ID);
    }

    /**
     * @return StockName (证券名称)
     */
    public String getStockName() {
        // Getter pattern: a null dataset gives an empty string; otherwise the value is whatever
        // dataset.getString returns for the column. The empty fallback looks the same as a column
        // that holds an empty string.
        if (dataset != null) {
            return dataset.getString("stock_name");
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
     * @return EntrustBs (买卖方向)
     */
    public String getEntrustBs() {
        if (dataset != null) {
            return dataset.getString("entrust_bs");
        }
        return "";
    }

    /**
     * @return BusinessType (成交类型)
     */
    public String getBusinessType() {
        if (dataset != null) {
            return dataset.getString("business_type");
        }
        return "";
    }

    /**
     * @return BusinessName (业务名称)
     */
    public String getBusinessName() {
        if (dataset != null) {
            return dataset.getString("business_name");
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
     * @return OccurBalance (成交金额)
     */
    public String getOccurBalance() {
        if (dataset != null) {
            return dataset.getString("occur_balance");
        }
        return "";
    }

    /**
     * @return Fare0 (申报费用)
     */
    public String getFare0() {
        // Each fee column has its own getter, each returned as a raw string. This class neither
        // sums them nor parses them into numbers.
        if (dataset != null) {
            return dataset.getString("fare0");
        }
        return "";
    }

    /**
     * @return Fare1 (印花税)
     */
    public String getFare1() {
        if (dataset != null) {
            return dataset.getString("fare1");
        }
        return "";
    }

    /**
     * @return Fare2 (经手费)
     */
    public String getFare2() {
        if (dataset != null) {
            return dataset.getString("fare2");
        }
        return "";
    }

    /**
     * @return Farex (返回费用)
     */
    public String getFarex() {
        if (dataset != null) {
            return dataset.getString("farex");
        }
        return "";
    }

    /**
     * @return OccurAmount (发生数量)
     */
    public String getOccurAmount() {
        // Occurred amount and post amount are separate reply columns. This class does no
        // arithmetic linking one to the other.
        if (dataset != null) {
            return dataset.getString("occur_amount");
        }
        return "";
    }

    /**
     * @return PostAmount (发生后数量)
     */
    public String getPostAmount() {
        if (dataset != null) {
            return dataset.getString("post_amount");
        }
        return "";
    }

    /**
     * @return Remark (备注)
     */
    public String getRemark() {
        if (dataset != null) {
            return dataset.getString("remark");
        }
        return "";
    }

    /**
     * @return InitDate (交易日期)
     */
    public String getInitDate() {
        if (dataset != null) {
            return dataset.getString("init_date");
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
     * @return OptionName (期权名称)
     */
    public String getOptionName() {
        if (dataset != null) {
            return dataset.getString("option_name");
        }
        return "";
    }

    /**
     * Same fallback as the other getters. This class has no stock_code setter, unlike option_code
     * and exchange_type, which it can both read and write.
     */
    public String getStockCode() {
        if (dataset != null) {
            return dataset.getString("stock_code");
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
     * @return OptionAccount (期权账户)
     */
    public String getOptionAccount() {
        if (dataset != null) {
            return dataset.getString("option_account");
        }
        return "";
    }

    /**
     * @return OptholdType (投资类别)
     */
    public String getOptholdType() {
        if (dataset != null) {
            return dataset.getString("opthold_type");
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
     * @return BusinessFlag (成交类别)
     */
    public String getBusinessFlag() {
        if (dataset != null) {
            return dataset.getString("business_flag");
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
     * @return EntrustDate (委托日期)
     */
    public String getEntrustDate() {
        if (dataset != null) {
            return dataset.getString("entrust_date");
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
     * @return BusinessTime (成交时间)
     */
    public String getBusinessTime() {
        if (dataset != null) {
            return dataset.getString("business_time");
        }
        return "";
    }

    /**
     * @return SeatNo (席位号)
     */
    public String getSeatNo() {
        if (dataset != null) {
            return dataset.getString("seat_no");
        }
        return "";
    }

    /**
     * @return EntrustOc (委托操作标志)
     */
    public String getEntrustOc() {
        // Returned as a raw code. Nothing here translates it or checks it against a known set of
        // values.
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
     * @return Fare3 (结算费用)
     */
    public String getFare3() {
        // Read like the other fee columns. Any total across the fees is left to the caller.
        if (dataset != null) {
            return dataset.getString("fare3");
        }
        return "";
    }

    /**
     * @return PositionStr (定位串)
     */
    public String getPositionStr() {
        // Reads position_str, the same column name that setPositionStr writes, so a reply value
        // can be copied into a later request unchanged.
        if (dataset != null) {
            return dataset.getString("position_str");
        }
        return "";
    }

    /**
     * @return PostBalance (发生后金额)
     */
    public String getPostBalance() {
        // Post balance is returned as the string given in the reply, with no calculation from
        // occur_balance or any other column.
        if (dataset != null) {
            return dataset.getString("post_balance");
        }
        return "";
    }


    /**
     * @param value (请求行数)
     */
    public void setRequestNum(String value) {
        // Setter pattern: with no dataset the value is silently discarded. Otherwise the column is
        // added, a row is made to exist, and the value is written.
        if (dataset != null) {
            dataset.addColumn("request_num");
            // Only the first setter on an empty dataset appends a row. The rest find a row already
            // there, so the request fields share one row instead of each adding its own.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            // The write comes after the row check, so it always has a row to go into, even when
            // this is the first field set.
            dataset.updateString("request_num", value);
        }
    }

    /**
     * @param value (结束日期)
     */
    public void setEndDate(String value) {
        // Dates are plain strings with no format check. end_date and start_date are independent
        // columns, so nothing here makes the start come before the end.
        if (dataset != null) {
            dataset.addColumn("end_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("end_date", value);
        }
    }

    /**
     * @param value (查询类型)
     */
    public void setDeliverType(String value) {
        // The query type is stored as given, with no check against allowed values.
        if (dataset != null) {
            dataset.addColumn("deliver_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("deliver_type", value);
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
     * @param value (交易所类别)
     */
    @Override
    public void setExchangeType(String value) {
        // This override replaces the parent's setExchangeType with the same add-column,
        // ensure-row, update sequence the other setters here use.
        if (dataset != null) {
            dataset.addColumn("exchange_type");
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
     * @param value (币种)
     */
    public void setMoneyType(String value) {
        // The currency code is written unchecked, like every other request field in this class.
        if (dataset != null) {
            dataset.addColumn("money_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("money_type", value);
        }
    }

    /**
     * @param value (开始日期)
     */
    public void setStartDate(String value) {
        // Same sequence as setEndDate. Calling setStartDate before or after it makes no difference
        // to the row they both fill.
        if (dataset != null) {
            dataset.addColumn("start_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("start_date", value);
        }
    }
}
