package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * Request and reply packet for function 9056: setters write request fields into the inherited
 * table and getters read reply fields from it, all as strings.
 */
public class RefinanceLoanContractQuery extends TradePacket {
    /**
     * The function id picks which service the packet is routed to; changing it sends the same
     * fields to a different function.
     */
    public static final int FUNCTION_ID = 9056;

    /**
     * Wraps a received byte buffer, then forces the function id to 9056 regardless of what the
     * buffer carried.
     */
    public RefinanceLoanContractQuery(byte[] buf) {
        // The buffer must be parsed by the superclass before the function id is set, so that the
        // parse cannot overwrite it.
        super(buf);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * Builds an empty request packet tagged with this function id.
     */
    public RefinanceLoanContractQuery() {
        super(FUNCTION_ID);
    }

    /**
     * Each setter works the same way: it declares the column, makes sure one row exists, and
     * writes the value into that row.
     */
    public void setActionIn(String paramValue) {
        // If there is no table, the call does nothing and the value is lost without any error.
        if (this.table != null) {
            // The field has to be declared before setValue, or the column the value is written to
            // would not exist.
            this.table.addField("action_in");
            // A row is appended only when the table is empty, so repeated setters all fill the
            // same single request row instead of adding a row each time.
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.setValue("action_in", paramValue);
        }
    }

    public void setBeginDate(String paramValue) {
        if (this.table != null) {
            this.table.addField("begin_date");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.setValue("begin_date", paramValue);
        }
    }

    public void setCompactId(String paramValue) {
        if (this.table != null) {
            this.table.addField("compact_id");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.setValue("compact_id", paramValue);
        }
    }

    public void setCsfcCompactId(String paramValue) {
        if (this.table != null) {
            this.table.addField("csfc_compact_id");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.setValue("csfc_compact_id", paramValue);
        }
    }

    public void setEndDate(String paramValue) {
        if (this.table != null) {
            this.table.addField("end_date");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.setValue("end_date", paramValue);
        }
    }

    /**
     * Overrides the superclass setter so that exchange_type goes through the same
     * add-field-then-row path as the other request fields.
     */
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

    public void setFilterCompact(String paramValue) {
        if (this.table != null) {
            this.table.addField("filter_compact");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.setValue("filter_compact", paramValue);
        }
    }

    /**
     * Paging cursor: pass back the position_str taken from the last reply row to continue after
     * it.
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

    public void setRefcompactStatus(String paramValue) {
        if (this.table != null) {
            this.table.addField("refcompact_status");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.setValue("refcompact_status", paramValue);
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

    /**
     * request_num is sent as a string like every other field; the setter does not check or convert
     * it as a number.
     */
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
     * Each getter reads one column from the current row of the reply table, and returns an empty
     * string when there is no table.
     */
    public String getAgreementId() {
        if (this.table != null) {
            return this.table.getString("agreement_id");
        }
        // The empty string here means there is no table at all, so callers cannot tell a missing
        // packet from an empty field value.
        return "";
    }
    public String getBalanceFare() {
        if (this.table != null) {
            return this.table.getString("balance_fare");
        }
        return "";
    }
    public String getBranchNo() {
        if (this.table != null) {
            return this.table.getString("branch_no");
        }
        return "";
    }
    public String getBusinessDate() {
        if (this.table != null) {
            return this.table.getString("business_date");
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
     * Overrides the superclass accessor so the value is read directly from the client_id column of
     * this packet's table.
     */
    @Override
    public String getClientId() {
        if (this.table != null) {
            return this.table.getString("client_id");
        }
        return "";
    }
    public String getCompactAmount() {
        if (this.table != null) {
            return this.table.getString("compact_amount");
        }
        return "";
    }
    public String getCompactBalance() {
        if (this.table != null) {
            return this.table.getString("compact_balance");
        }
        return "";
    }
    public String getCompactId() {
        if (this.table != null) {
            return this.table.getString("compact_id");
        }
        return "";
    }
    public String getCompactStatus() {
        if (this.table != null) {
            return this.table.getString("compact_status");
        }
        return "";
    }
    public String getCsfcCompactId() {
        if (this.table != null) {
            return this.table.getString("csfc_compact_id");
        }
        return "";
    }
    public String getDelayLendAmount() {
        if (this.table != null) {
            return this.table.getString("delay_lend_amount");
        }
        return "";
    }
    public String getEntrustNo() {
        if (this.table != null) {
            return this.table.getString("entrust_no");
        }
        return "";
    }
    public String getExchangeType() {
        if (this.table != null) {
            return this.table.getString("exchange_type");
        }
        return "";
    }
    public String getExpireDate() {
        if (this.table != null) {
            return this.table.getString("expire_date");
        }
        return "";
    }
    public String getExpirePaidupAmount() {
        if (this.table != null) {
            return this.table.getString("expire_paidup_amount");
        }
        return "";
    }
    public String getExpirePaidupBalance() {
        if (this.table != null) {
            return this.table.getString("expire_paidup_balance");
        }
        return "";
    }
    public String getExpirePaidupInterest() {
        if (this.table != null) {
            return this.table.getString("expire_paidup_interest");
        }
        return "";
    }
    /**
     * Like getClientId, this reads fund_account from this packet's own table instead of using the
     * inherited behaviour.
     */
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
    public String getInitLendAmount() {
        if (this.table != null) {
            return this.table.getString("init_lend_amount");
        }
        return "";
    }
    public String getLastPrice() {
        if (this.table != null) {
            return this.table.getString("last_price");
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
    public String getOrigCompactId() {
        if (this.table != null) {
            return this.table.getString("orig_compact_id");
        }
        return "";
    }
    public String getOverduePaidupAmount() {
        if (this.table != null) {
            return this.table.getString("overdue_paidup_amount");
        }
        return "";
    }
    public String getOverduePaidupBalance() {
        if (this.table != null) {
            return this.table.getString("overdue_paidup_balance");
        }
        return "";
    }
    public String getOverduePaidupInterest() {
        if (this.table != null) {
            return this.table.getString("overdue_paidup_interest");
        }
        return "";
    }
    public String getPaidupPenalty() {
        if (this.table != null) {
            return this.table.getString("paidup_penalty");
        }
        return "";
    }
    public String getPenaltyBalance() {
        if (this.table != null) {
            return this.table.getString("penalty_balance");
        }
        return "";
    }
    /**
     * Holds the cursor for the next page; feed it into setPositionStr on the following request.
     */
    public String getPositionStr() {
        if (this.table != null) {
            return this.table.getString("position_str");
        }
        return "";
    }
    public String getPostponeStatus() {
        if (this.table != null) {
            return this.table.getString("postpone_status");
        }
        return "";
    }
    public String getPreendStatus() {
        if (this.table != null) {
            return this.table.getString("preend_status");
        }
        return "";
    }
    public String getPreFine() {
        if (this.table != null) {
            return this.table.getString("pre_fine");
        }
        return "";
    }
    public String getPreInterest() {
        if (this.table != null) {
            return this.table.getString("pre_interest");
        }
        return "";
    }
    public String getReceivablePenalty() {
        if (this.table != null) {
            return this.table.getString("receivable_penalty");
        }
        return "";
    }
    public String getRefbaseRate() {
        if (this.table != null) {
            return this.table.getString("refbase_rate");
        }
        return "";
    }
    public String getRefcompactStatus() {
        if (this.table != null) {
            return this.table.getString("refcompact_status");
        }
        return "";
    }
    public String getRefcompactType() {
        if (this.table != null) {
            return this.table.getString("refcompact_type");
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
    public String getReturnAmount() {
        if (this.table != null) {
            return this.table.getString("return_amount");
        }
        return "";
    }
    public String getReturnBalance() {
        if (this.table != null) {
            return this.table.getString("return_balance");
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
    public String getStopDays() {
        if (this.table != null) {
            return this.table.getString("stop_days");
        }
        return "";
    }
    public String getValidDate() {
        if (this.table != null) {
            return this.table.getString("valid_date");
        }
        return "";
    }
}
