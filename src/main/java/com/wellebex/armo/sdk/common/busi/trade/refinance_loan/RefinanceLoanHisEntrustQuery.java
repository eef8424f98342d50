/*
 * Wraps trade function 9092: a date-bounded query whose request and reply both travel in the
 * TradePacket base class dataset. The setters each add a named column, append a row only if the
 * dataset is empty, and write a text value, so all request fields land in one row whatever the
 * call order. The getters read reply columns by name as text and fall back to an empty string when
 * no dataset exists. Several columns appear on both sides: entrust_no, exchange_type,
 * position_str, refbusi_code, ref_term, stock_account and stock_code. The getters for those read
 * back the same column names the setters write.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RefinanceLoanHisEntrustQuery extends TradePacket {
    /**
     * Equals 9092, the number both constructors pass as a literal. Keep the three in step when
     * changing it.
     */
    public static final int functionId133 = 9092;

    /** *********************************
     *  													*
     * 入参																					*
     *  													*
     * ********************************/
    public RefinanceLoanHisEntrustQuery(byte[] abyData) {
        // The bytes are consumed by the base class first. The function number is then fixed to
        // 9092, so decoded and freshly built packets report the same function.
        super(abyData);
        setFunctionId(9092);
    }

    /**
     * Creates an empty 9092 request, ready for the setters below.
     */
    public RefinanceLoanHisEntrustQuery() {
        super(9092);
    }

    /**
     * Like every setter here, this one does nothing when the dataset is null. Otherwise it adds
     * the column, appends a row if none exists, and writes the value into that row.
     */
    public void setBeginDate(String value) {

        if (dataset != null) {
            dataset.addColumn("begin_date");
            // This check keeps setters from adding extra rows. For example, calling setBeginDate,
            // setEndDate and setStockCode appends a row once, on the first call, and the other two
            // calls write into that same row.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("begin_date", value);
        }
    }

    public void setEndDate(String value) {

        if (dataset != null) {
            dataset.addColumn("end_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("end_date", value);
        }
    }

    public void setEntrustNo(String value) {

        if (dataset != null) {
            dataset.addColumn("entrust_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_no", value);
        }
    }

    /**
     * Overrides the base class setter so exchange_type is written into this packet's dataset like
     * the other request columns.
     */
    @Override
    public void setExchangeType(String value) {

        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", value);
        }
    }

    /**
     * position_str is sent here and returned by getPositionStr below under the same column name.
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

    public void setRefbusiCode(String value) {

        if (dataset != null) {
            dataset.addColumn("refbusi_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("refbusi_code", value);
        }
    }

    public void setRefTerm(String value) {

        if (dataset != null) {
            dataset.addColumn("ref_term");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("ref_term", value);
        }
    }

    public void setRequestNum(String value) {

        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("request_num", value);
        }
    }

    public void setStockAccount(String value) {

        if (dataset != null) {
            dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_account", value);
        }
    }

    public void setStockCode(String value) {

        if (dataset != null) {
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_code", value);
        }
    }

    /** *********************************
     *  													*
     * 出参																					*
     *  													*
     * ********************************/
    //委托编号
    public String getEntrustNo() {

        // Reads the entrust_no column, the same name setEntrustNo writes in the request.
        if (dataset != null) {
            return dataset.getString("entrust_no");
        }
        // An empty string here may mean there was no dataset at all, not only that the field was
        // blank.
        return "";
    }
    //交易类别
    public String getExchangeType() {

        if (dataset != null) {
            return dataset.getString("exchange_type");
        }
        return "";
    }
    //定位串
    public String getPositionStr() {

        if (dataset != null) {
            return dataset.getString("position_str");
        }
        return "";
    }
    //操作站点
    public String getOpStation() {

        if (dataset != null) {
            return dataset.getString("op_station");
        }
        return "";
    }
    //委托日期
    public String getInitDate() {

        if (dataset != null) {
            return dataset.getString("init_date");
        }
        return "";
    }
    //客户代码
    @Override
    public String getClientId() {

        // Overrides the base class lookup to read client_id straight from this packet's dataset.
        if (dataset != null) {
            return dataset.getString("client_id");
        }
        return "";
    }
    //资金账户
    @Override
    public String getFundAccount() {

        // Also overrides the base class, reading fund_account from the dataset.
        if (dataset != null) {
            return dataset.getString("fund_account");
        }
        return "";
    }
    //股东代码
    public String getStockAccount() {

        if (dataset != null) {
            return dataset.getString("stock_account");
        }
        return "";
    }
    //证券名称
    public String getStockName() {

        if (dataset != null) {
            return dataset.getString("stock_name");
        }
        return "";
    }
    //证券代码
    public String getStockCode() {

        if (dataset != null) {
            return dataset.getString("stock_code");
        }
        return "";
    }
    //委托状态
    public String getRefentrustStatus() {

        if (dataset != null) {
            return dataset.getString("refentrust_status");
        }
        return "";
    }
    //委托状态名称
    public String getRefentrustStatusName() {

        if (dataset != null) {
            return dataset.getString("refentrust_status_name");
        }
        return "";
    }
    //期限
    public String getRefTerm() {

        if (dataset != null) {
            return dataset.getString("ref_term");
        }
        return "";
    }
    //操作营业部
    public String getOpBranchNo() {

        if (dataset != null) {
            return dataset.getString("op_branch_no");
        }
        return "";
    }
    //委托方式
    public String getOpEntrustWay() {

        if (dataset != null) {
            return dataset.getString("op_entrust_way");
        }
        return "";
    }
    //融资融券业务代码
    public String getRefbusiCode() {

        if (dataset != null) {
            return dataset.getString("refbusi_code");
        }
        return "";
    }
    //融资融券业务名称
    public String getRefbusiName() {

        if (dataset != null) {
            return dataset.getString("refbusi_name");
        }
        return "";
    }
    //协议编号
    public String getAgreementId() {

        if (dataset != null) {
            return dataset.getString("agreement_id");
        }
        return "";
    }
    //营业部
    public String getBranchNo() {

        if (dataset != null) {
            return dataset.getString("branch_no");
        }
        return "";
    }
    //交易单元
    public String getSeatNo() {

        if (dataset != null) {
            return dataset.getString("seat_no");
        }
        return "";
    }
    //对方证券账户
    public String getOppoStkAccount() {

        if (dataset != null) {
            // The column name here is oppo_stkaccount, joined without an underscore, which does
            // not follow the method name. Keep the string as it is when renaming.
            return dataset.getString("oppo_stkaccount");
        }
        return "";
    }
    //对方交易单元
    public String getOppoSeatNo() {

        if (dataset != null) {
            // Likewise the column is oppo_seatno, not oppo_seat_no.
            return dataset.getString("oppo_seatno");
        }
        return "";
    }
    //原委托编号
    public String getOrigEntrustNo() {

        if (dataset != null) {
            return dataset.getString("orig_entrust_no");
        }
        return "";
    }
    //原融资融券业务代码
    public String getOrigRefbusiCode() {

        if (dataset != null) {
            return dataset.getString("orig_refbusi_code");
        }
        return "";
    }
    //成交数量
    public String getBusinessAmount() {

        if (dataset != null) {
            return dataset.getString("business_amount");
        }
        return "";
    }
    //成交金额
    public String getBusinessBalance() {

        if (dataset != null) {
            return dataset.getString("business_balance");
        }
        return "";
    }
    //成交利率
    public String getBusinessRefRate() {

        if (dataset != null) {
            return dataset.getString("business_ref_rate");
        }
        return "";
    }

    /**
     * Reads cbpconfer_id, the same column RefinanceLoanTrade.setCbpconferId writes in its own
     * request.
     */
    public String getCbpconferId() {

        if (dataset != null) {
            return dataset.getString("cbpconfer_id");
        }
        return "";
    }
    //当前日期
    public String getCurrDate() {

        if (dataset != null) {
            return dataset.getString("curr_date");
        }
        return "";
    }
    //当前时间
    public String getCurrTime() {

        if (dataset != null) {
            return dataset.getString("curr_time");
        }
        return "";
    }
    //委托期限
    public String getEnRefTerm() {

        // en_ref_term is a separate column from ref_term, read by getRefTerm above. The two hold
        // different values.
        if (dataset != null) {
            return dataset.getString("en_ref_term");
        }
        return "";
    }
    //委托数量
    public String getEntrustAmount() {

        if (dataset != null) {
            return dataset.getString("entrust_amount");
        }
        return "";
    }
    //委托金额
    public String getEntrustBalance() {

        if (dataset != null) {
            return dataset.getString("entrust_balance");
        }
        return "";
    }
    //委托利率
    public String getEntrustRefRate() {

        if (dataset != null) {
            return dataset.getString("entrust_ref_rate");
        }
        return "";
    }
    //币种
    public String getMoneyType() {

        if (dataset != null) {
            return dataset.getString("money_type");
        }
        return "";
    }
    //提前归还日期
    public String getPreendDate() {

        if (dataset != null) {
            return dataset.getString("preend_date");
        }
        return "";
    }
    //提前归还原因
    public String getPreendReason() {

        if (dataset != null) {
            return dataset.getString("preend_reason");
        }
        return "";
    }
    //备注
    public String getRemark() {

        if (dataset != null) {
            return dataset.getString("remark");
        }
        return "";
    }
    //申报号
    public String getReportNo() {

        if (dataset != null) {
            return dataset.getString("report_no");
        }
        return "";
    }
    //备用标志
    public String getReserveFlag() {

        if (dataset != null) {
            return dataset.getString("reserve_flag");
        }
        return "";
    }
    //证券类型
    public String getStockType() {

        if (dataset != null) {
            return dataset.getString("stock_type");
        }
        return "";
    }
    //撤单数量
    public String getWithdrawAmount() {

        // Every amount, balance and rate getter in this class returns raw text. Numeric
        // conversion, and handling of the empty fallback, is left to the caller.
        if (dataset != null) {
            return dataset.getString("withdraw_amount");
        }
        return "";
    }
}
