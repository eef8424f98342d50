package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * Request and reply packet for function 9093. It sends the same query fields as the contract query
 * except action_in, filter_compact and refcompact_status, and it reads the same reply columns.
 */
public class RefinanceLoanHisContractQuery extends TradePacket {
    /**
     * Only this id separates the history query from the current-contract query 9056, because their
     * field layouts are nearly the same.
     */
    public static final int FUNCTION_ID = 9093;

    /**
     * Parses the buffer first and then pins the function id to 9093.
     */
    public RefinanceLoanHisContractQuery(byte[] buf) {
        super(buf);
        setFunctionId(FUNCTION_ID);
    }

    public RefinanceLoanHisContractQuery() {
        super(FUNCTION_ID);
    }

    /**
     * The setters declare the column, make sure exactly one row exists, and write the value into
     * it; with no table they do nothing.
     */
    public void setBeginDate(String paramValue) {
        if (this.table != null) {
            this.table.addField("begin_date");
            // Only an empty table gets a new row, so all the setters share one request row.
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

    /**
     * Paging cursor taken from the last reply row's position_str.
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
     * Getters return the column from the current reply row, or an empty string when there is no
     * table.
     */
    public String getAgreementId() {
        if (this.table != null) {
            return this.table.getString("agreement_id");
        }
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
     * Reads client_id from this packet's table instead of using the superclass behaviour.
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
     * Cursor for the next page; send it back through setPositionStr.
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
    public String getValidDate() {
        if (this.table != null) {
            return this.table.getString("valid_date");
        }
        return "";
    }
}
