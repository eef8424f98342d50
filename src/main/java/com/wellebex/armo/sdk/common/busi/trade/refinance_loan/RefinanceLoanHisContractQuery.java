/*
 * Builds the request for trade function 9093 and reads history contract fields back from it,
 * keeping every value as a string in the inherited dataset under a snake_case column. Setters add
 * their column, append a row only when the dataset is empty, then write the value, so all setters
 * share one first row whatever their order. Getters read one column each and return an empty
 * string when there is no dataset, in which case setters do nothing. Its result getters mirror
 * those of the contract query class, but it has fewer request setters.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * Compared with the contract query class in this package, it has no action_in, filter_compact or
 * refcompact_status setter and no stop_days getter; the other getters read the same column names.
 */
public class RefinanceLoanHisContractQuery extends TradePacket {
    /**
     * Function id given to TradePacket by both constructors, distinct from the 9056 and 9055 of
     * the sibling query classes.
     */
    public static final int FUNCTION_ID = 9093;

    /**
     * setFunctionId runs after super(buf), so FUNCTION_ID replaces any id the superclass may have
     * taken from the buffer.
     */
    public RefinanceLoanHisContractQuery(byte[] buf) {
        super(buf);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * Hands the id straight to the superclass constructor; no setFunctionId call follows.
     */
    public RefinanceLoanHisContractQuery() {
        super(FUNCTION_ID);
    }

    /**
     * Returns silently on a null dataset. Otherwise it adds the column, appends a row only when
     * the count is 0, and writes the value. Without the count check, every setter would append a
     * row and the range fields would land in different rows.
     */
    public void setBeginDate(String paramValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("begin_date");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("begin_date", paramValue);
        }
    }

    /**
     * Example on an empty dataset: setCompactId adds compact_id and appends a row, taking the
     * count from 0 to 1. A later setCsfcCompactId adds its column and writes into that same row.
     * getCompactId reads the same compact_id key.
     */
    public void setCompactId(String paramValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("compact_id");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("compact_id", paramValue);
        }
    }

    public void setCsfcCompactId(String paramValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("csfc_compact_id");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("csfc_compact_id", paramValue);
        }
    }

    /**
     * end_date is its own column, apart from begin_date. Nothing here checks that the range is
     * ordered or that either value is non-empty.
     */
    public void setEndDate(String paramValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("end_date");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("end_date", paramValue);
        }
    }

    /**
     * Overrides the TradePacket setter so exchange_type is written through the same add-column,
     * ensure-row, update steps; getExchangeType reads it back.
     */
    @Override
    public void setExchangeType(String paramValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("exchange_type");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("exchange_type", paramValue);
        }
    }

    /**
     * position_str is both written here and read by getPositionStr, so the key must stay identical
     * in both.
     */
    public void setPositionStr(String paramValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("position_str");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("position_str", paramValue);
        }
    }

    public void setRefTerm(String paramValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("ref_term");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("ref_term", paramValue);
        }
    }

    /**
     * paramValue, null included, goes to updateString unchanged; no range or format check is done
     * here.
     */
    public void setRequestNum(String paramValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("request_num");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("request_num", paramValue);
        }
    }

    public void setStockAccount(String paramValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("stock_account");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("stock_account", paramValue);
        }
    }

    /**
     * Calling a setter again repeats addColumn, finds the existing row, and overwrites the value
     * without appending a row.
     */
    public void setStockCode(String paramValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("stock_code");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("stock_code", paramValue);
        }
    }

    /**
     * Each getter returns getString on its column, or an empty string for a null dataset, so an
     * empty result does not show whether a dataset was present.
     */
    public String getAgreementId() {
        if (this.dataset != null) {
            return this.dataset.getString("agreement_id");
        }
        return "";
    }
    public String getBalanceFare() {
        if (this.dataset != null) {
            return this.dataset.getString("balance_fare");
        }
        return "";
    }
    public String getBranchNo() {
        if (this.dataset != null) {
            return this.dataset.getString("branch_no");
        }
        return "";
    }
    public String getBusinessDate() {
        if (this.dataset != null) {
            return this.dataset.getString("business_date");
        }
        return "";
    }
    public String getCbpconferId() {
        if (this.dataset != null) {
            return this.dataset.getString("cbpconfer_id");
        }
        return "";
    }
    /**
     * Overrides TradePacket so client_id is read from this dataset; with no dataset it returns an
     * empty string rather than any superclass value.
     */
    @Override
    public String getClientId() {
        if (this.dataset != null) {
            return this.dataset.getString("client_id");
        }
        return "";
    }
    /**
     * Amount and balance fields come back as strings. Callers parsing them must handle the
     * empty-string fallback first, since a plain Double.parseDouble rejects it.
     */
    public String getCompactAmount() {
        if (this.dataset != null) {
            return this.dataset.getString("compact_amount");
        }
        return "";
    }
    public String getCompactBalance() {
        if (this.dataset != null) {
            return this.dataset.getString("compact_balance");
        }
        return "";
    }
    public String getCompactId() {
        if (this.dataset != null) {
            return this.dataset.getString("compact_id");
        }
        return "";
    }
    public String getCompactStatus() {
        if (this.dataset != null) {
            return this.dataset.getString("compact_status");
        }
        return "";
    }
    public String getCsfcCompactId() {
        if (this.dataset != null) {
            return this.dataset.getString("csfc_compact_id");
        }
        return "";
    }
    public String getDelayLendAmount() {
        if (this.dataset != null) {
            return this.dataset.getString("delay_lend_amount");
        }
        return "";
    }
    public String getEntrustNo() {
        if (this.dataset != null) {
            return this.dataset.getString("entrust_no");
        }
        return "";
    }
    public String getExchangeType() {
        if (this.dataset != null) {
            return this.dataset.getString("exchange_type");
        }
        return "";
    }
    public String getExpireDate() {
        if (this.dataset != null) {
            return this.dataset.getString("expire_date");
        }
        return "";
    }
    public String getExpirePaidupAmount() {
        if (this.dataset != null) {
            return this.dataset.getString("expire_paidup_amount");
        }
        return "";
    }
    public String getExpirePaidupBalance() {
        if (this.dataset != null) {
            return this.dataset.getString("expire_paidup_balance");
        }
        return "";
    }
    public String getExpirePaidupInterest() {
        if (this.dataset != null) {
            return this.dataset.getString("expire_paidup_interest");
        }
        return "";
    }
    /**
     * Overrides TradePacket to read fund_account from this dataset, with the same empty-string
     * fallback.
     */
    @Override
    public String getFundAccount() {
        if (this.dataset != null) {
            return this.dataset.getString("fund_account");
        }
        return "";
    }
    public String getInitDate() {
        if (this.dataset != null) {
            return this.dataset.getString("init_date");
        }
        return "";
    }
    public String getInitLendAmount() {
        if (this.dataset != null) {
            return this.dataset.getString("init_lend_amount");
        }
        return "";
    }
    public String getLastPrice() {
        if (this.dataset != null) {
            return this.dataset.getString("last_price");
        }
        return "";
    }
    public String getOppoSeatno() {
        if (this.dataset != null) {
            return this.dataset.getString("oppo_seatno");
        }
        return "";
    }
    public String getOppoStkaccount() {
        if (this.dataset != null) {
            return this.dataset.getString("oppo_stkaccount");
        }
        return "";
    }
    public String getOrigCompactId() {
        if (this.dataset != null) {
            return this.dataset.getString("orig_compact_id");
        }
        return "";
    }
    public String getOverduePaidupAmount() {
        if (this.dataset != null) {
            return this.dataset.getString("overdue_paidup_amount");
        }
        return "";
    }
    public String getOverduePaidupBalance() {
        if (this.dataset != null) {
            return this.dataset.getString("overdue_paidup_balance");
        }
        return "";
    }
    public String getOverduePaidupInterest() {
        if (this.dataset != null) {
            return this.dataset.getString("overdue_paidup_interest");
        }
        return "";
    }
    public String getPaidupPenalty() {
        if (this.dataset != null) {
            return this.dataset.getString("paidup_penalty");
        }
        return "";
    }
    public String getPenaltyBalance() {
        if (this.dataset != null) {
            return this.dataset.getString("penalty_balance");
        }
        return "";
    }
    /**
     * Reads the column that setPositionStr writes, so the key string ties the two methods
     * together.
     */
    public String getPositionStr() {
        if (this.dataset != null) {
            return this.dataset.getString("position_str");
        }
        return "";
    }
    public String getPostponeStatus() {
        if (this.dataset != null) {
            return this.dataset.getString("postpone_status");
        }
        return "";
    }
    public String getPreendStatus() {
        if (this.dataset != null) {
            return this.dataset.getString("preend_status");
        }
        return "";
    }
    public String getPreFine() {
        if (this.dataset != null) {
            return this.dataset.getString("pre_fine");
        }
        return "";
    }
    public String getPreInterest() {
        if (this.dataset != null) {
            return this.dataset.getString("pre_interest");
        }
        return "";
    }
    public String getReceivablePenalty() {
        if (this.dataset != null) {
            return this.dataset.getString("receivable_penalty");
        }
        return "";
    }
    public String getRefbaseRate() {
        if (this.dataset != null) {
            return this.dataset.getString("refbase_rate");
        }
        return "";
    }
    /**
     * refcompact_status can be read here even though this class has no setter for it, unlike the
     * contract query class.
     */
    public String getRefcompactStatus() {
        if (this.dataset != null) {
            return this.dataset.getString("refcompact_status");
        }
        return "";
    }
    public String getRefcompactType() {
        if (this.dataset != null) {
            return this.dataset.getString("refcompact_type");
        }
        return "";
    }
    public String getRefTerm() {
        if (this.dataset != null) {
            return this.dataset.getString("ref_term");
        }
        return "";
    }
    public String getRemark() {
        if (this.dataset != null) {
            return this.dataset.getString("remark");
        }
        return "";
    }
    public String getReturnAmount() {
        if (this.dataset != null) {
            return this.dataset.getString("return_amount");
        }
        return "";
    }
    public String getReturnBalance() {
        if (this.dataset != null) {
            return this.dataset.getString("return_balance");
        }
        return "";
    }
    public String getSeatNo() {
        if (this.dataset != null) {
            return this.dataset.getString("seat_no");
        }
        return "";
    }
    public String getStockAccount() {
        if (this.dataset != null) {
            return this.dataset.getString("stock_account");
        }
        return "";
    }
    public String getStockCode() {
        if (this.dataset != null) {
            return this.dataset.getString("stock_code");
        }
        return "";
    }
    public String getStockName() {
        if (this.dataset != null) {
            return this.dataset.getString("stock_name");
        }
        return "";
    }
    public String getStockType() {
        if (this.dataset != null) {
            return this.dataset.getString("stock_type");
        }
        return "";
    }
    /**
     * Like the other getters, it returns the column text unchanged, with no date parsing.
     */
    public String getValidDate() {
        if (this.dataset != null) {
            return this.dataset.getString("valid_date");
        }
        return "";
    }
}
