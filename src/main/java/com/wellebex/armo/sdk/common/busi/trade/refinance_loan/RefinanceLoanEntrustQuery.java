package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * Request and reply packet for function 9055, the entrust query; it uses the same one-row table
 * layout as the contract query.
 */
public class RefinanceLoanEntrustQuery extends TradePacket {
    /**
     * Must stay distinct from the contract query's 9056 and the history query's 9093, since the id
     * alone selects the service.
     */
    public static final int FUNCTION_ID = 9055;

    /**
     * The function id is set after the buffer is parsed so that 9055 always wins over the value in
     * the buffer.
     */
    public RefinanceLoanEntrustQuery(byte[] buf) {
        super(buf);
        setFunctionId(FUNCTION_ID);
    }

    public RefinanceLoanEntrustQuery() {
        super(FUNCTION_ID);
    }

    /**
     * The setters add the column, create the single request row if it is missing, then write the
     * value. They do nothing if there is no table.
     */
    public void setActionIn(String paramValue) {
        if (this.table != null) {
            this.table.addField("action_in");
            // Checking for an empty table keeps later setters writing into row one instead of
            // adding new rows.
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.setValue("action_in", paramValue);
        }
    }

    public void setEntrustNo(String paramValue) {
        if (this.table != null) {
            this.table.addField("entrust_no");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.setValue("entrust_no", paramValue);
        }
    }

    @Override
    public void setExchangeType(String paramValue) {
        if (this.table != null) {
            this.table.addField("exchange_type");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.setValue("exchange_type", paramValue);
        }
    }

    public void setOrderType(String paramValue) {
        if (this.table != null) {
            this.table.addField("order_type");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.setValue("order_type", paramValue);
        }
    }

    /**
     * The paging cursor comes from getPositionStr on the previous reply.
     */
    public void setPositionStr(String paramValue) {
        if (this.table != null) {
            this.table.addField("position_str");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.setValue("position_str", paramValue);
        }
    }

    public void setQueryType(String paramValue) {
        if (this.table != null) {
            this.table.addField("query_type");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.setValue("query_type", paramValue);
        }
    }

    public void setRefbusiCode(String paramValue) {
        if (this.table != null) {
            this.table.addField("refbusi_code");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.setValue("refbusi_code", paramValue);
        }
    }

    public void setRefTerm(String paramValue) {
        if (this.table != null) {
            this.table.addField("ref_term");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.setValue("ref_term", paramValue);
        }
    }

    public void setRequestNum(String paramValue) {
        if (this.table != null) {
            this.table.addField("request_num");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.setValue("request_num", paramValue);
        }
    }

    public void setStockAccount(String paramValue) {
        if (this.table != null) {
            this.table.addField("stock_account");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.setValue("stock_account", paramValue);
        }
    }

    public void setStockCode(String paramValue) {
        if (this.table != null) {
            this.table.addField("stock_code");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.setValue("stock_code", paramValue);
        }
    }

    /**
     * Getters read from the reply table's current row, returning an empty string when there is no
     * table.
     */
    public String getAgreementId() {
        if (this.table != null) {
            return this.table.getString("agreement_id");
        }
        return "";
    }
    public String getAllotNo() {
        if (this.table != null) {
            return this.table.getString("allot_no");
        }
        return "";
    }
    public String getBranchNo() {
        if (this.table != null) {
            return this.table.getString("branch_no");
        }
        return "";
    }
    public String getBusinessAmount() {
        if (this.table != null) {
            return this.table.getString("business_amount");
        }
        return "";
    }
    public String getBusinessBalance() {
        if (this.table != null) {
            return this.table.getString("business_balance");
        }
        return "";
    }
    public String getBusinessRefRate() {
        if (this.table != null) {
            return this.table.getString("business_ref_rate");
        }
        return "";
    }
    public String getCancelFlag() {
        if (this.table != null) {
            return this.table.getString("cancel_flag");
        }
        return "";
    }
    public String getCbpconferId() {
        if (this.table != null) {
            return this.table.getString("cbpconfer_id");
        }
        return "";
    }
    /**
     * Reads client_id from this packet's own table, overriding the inherited lookup.
     */
    @Override
    public String getClientId() {
        if (this.table != null) {
            return this.table.getString("client_id");
        }
        return "";
    }
    public String getCurrDate() {
        if (this.table != null) {
            return this.table.getString("curr_date");
        }
        return "";
    }
    public String getCurrTime() {
        if (this.table != null) {
            return this.table.getString("curr_time");
        }
        return "";
    }
    public String getEnRefTerm() {
        if (this.table != null) {
            return this.table.getString("en_ref_term");
        }
        return "";
    }
    public String getEntrustAmount() {
        if (this.table != null) {
            return this.table.getString("entrust_amount");
        }
        return "";
    }
    public String getEntrustBalance() {
        if (this.table != null) {
            return this.table.getString("entrust_balance");
        }
        return "";
    }
    public String getEntrustNo() {
        if (this.table != null) {
            return this.table.getString("entrust_no");
        }
        return "";
    }
    public String getEntrustRefRate() {
        if (this.table != null) {
            return this.table.getString("entrust_ref_rate");
        }
        return "";
    }
    public String getExchangeType() {
        if (this.table != null) {
            return this.table.getString("exchange_type");
        }
        return "";
    }
    @Override
    public String getFundAccount() {
        if (this.table != null) {
            return this.table.getString("fund_account");
        }
        return "";
    }
    public String getInitDate() {
        if (this.table != null) {
            return this.table.getString("init_date");
        }
        return "";
    }
    public String getMoneyType() {
        if (this.table != null) {
            return this.table.getString("money_type");
        }
        return "";
    }
    public String getOpBranchNo() {
        if (this.table != null) {
            return this.table.getString("op_branch_no");
        }
        return "";
    }
    public String getOpEntrustWay() {
        if (this.table != null) {
            return this.table.getString("op_entrust_way");
        }
        return "";
    }
    public String getOppoSeatno() {
        if (this.table != null) {
            return this.table.getString("oppo_seatno");
        }
        return "";
    }
    public String getOppoStkaccount() {
        if (this.table != null) {
            return this.table.getString("oppo_stkaccount");
        }
        return "";
    }
    public String getOpStation() {
        if (this.table != null) {
            return this.table.getString("op_station");
        }
        return "";
    }
    public String getOrigEntrustNo() {
        if (this.table != null) {
            return this.table.getString("orig_entrust_no");
        }
        return "";
    }
    public String getOrigRefbusiCode() {
        if (this.table != null) {
            return this.table.getString("orig_refbusi_code");
        }
        return "";
    }
    /**
     * Value to send back through setPositionStr to fetch the next page.
     */
    public String getPositionStr() {
        if (this.table != null) {
            return this.table.getString("position_str");
        }
        return "";
    }
    public String getPreendDate() {
        if (this.table != null) {
            return this.table.getString("preend_date");
        }
        return "";
    }
    public String getPreendReason() {
        if (this.table != null) {
            return this.table.getString("preend_reason");
        }
        return "";
    }
    public String getRefbusiCode() {
        if (this.table != null) {
            return this.table.getString("refbusi_code");
        }
        return "";
    }
    public String getRefbusiName() {
        if (this.table != null) {
            return this.table.getString("refbusi_name");
        }
        return "";
    }
    public String getRefentrustStatus() {
        if (this.table != null) {
            return this.table.getString("refentrust_status");
        }
        return "";
    }
    public String getRefentrustStatusName() {
        if (this.table != null) {
            return this.table.getString("refentrust_status_name");
        }
        return "";
    }
    public String getRefTerm() {
        if (this.table != null) {
            return this.table.getString("ref_term");
        }
        return "";
    }
    public String getRemark() {
        if (this.table != null) {
            return this.table.getString("remark");
        }
        return "";
    }
    public String getReportNo() {
        if (this.table != null) {
            return this.table.getString("report_no");
        }
        return "";
    }
    public String getReserveFlag() {
        if (this.table != null) {
            return this.table.getString("reserve_flag");
        }
        return "";
    }
    public String getSeatNo() {
        if (this.table != null) {
            return this.table.getString("seat_no");
        }
        return "";
    }
    public String getStockAccount() {
        if (this.table != null) {
            return this.table.getString("stock_account");
        }
        return "";
    }
    public String getStockCode() {
        if (this.table != null) {
            return this.table.getString("stock_code");
        }
        return "";
    }
    public String getStockName() {
        if (this.table != null) {
            return this.table.getString("stock_name");
        }
        return "";
    }
    public String getStockType() {
        if (this.table != null) {
            return this.table.getString("stock_type");
        }
        return "";
    }
    public String getWithdrawAmount() {
        if (this.table != null) {
            return this.table.getString("withdraw_amount");
        }
        return "";
    }
}
