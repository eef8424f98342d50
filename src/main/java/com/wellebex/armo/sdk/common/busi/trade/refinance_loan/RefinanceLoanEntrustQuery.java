/*
 * Builds the request for trade function 9055 and reads entrust fields back from it, storing every
 * value as a string in the inherited dataset under a snake_case column. Setters add their column,
 * append a row only while the dataset is empty, then write the value, so any setter order fills
 * one shared first row. Getters read a single column each and return an empty string when there is
 * no dataset, and setters then do nothing. The byte-array constructor sets the function id after
 * the superclass takes the buffer, while the no-argument one passes the id directly.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * Setters and getters reach the dataset only through these column-name strings; a key spelled
 * differently in a setter and its getter addresses two separate columns.
 */
public class RefinanceLoanEntrustQuery extends TradePacket {
    /**
     * Function id given to TradePacket by both constructors; it differs from the 9056 and 9093
     * used by the contract and history query classes.
     */
    public static final int FUNCTION_ID = 9055;

    /**
     * setFunctionId follows super(buf), so FUNCTION_ID replaces any id the superclass may have set
     * from the buffer.
     */
    public RefinanceLoanEntrustQuery(byte[] buf) {
        super(buf);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * Passes the id straight to the superclass constructor, with no setFunctionId call afterwards.
     */
    public RefinanceLoanEntrustQuery() {
        super(FUNCTION_ID);
    }

    /**
     * Returns silently on a null dataset. Otherwise it adds the column, appends a row only when
     * the row count is 0, and writes the value. Without that check, each setter would append its
     * own row and split the request across rows.
     */
    public void setActionIn(String paramValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("action_in");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("action_in", paramValue);
        }
    }

    /**
     * Example on an empty dataset: setEntrustNo adds entrust_no and appends the first row, taking
     * the count from 0 to 1. A later setStockCode adds its column and writes into that existing
     * row without appending. getEntrustNo reads the same entrust_no key.
     */
    public void setEntrustNo(String paramValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("entrust_no");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("entrust_no", paramValue);
        }
    }

    /**
     * Overrides the TradePacket setter so exchange_type is stored through the same add-column,
     * ensure-row, update steps; getExchangeType reads it.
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
     * paramValue goes to updateString unchanged, null included; nothing here limits which
     * order_type values are accepted.
     */
    public void setOrderType(String paramValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("order_type");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("order_type", paramValue);
        }
    }

    public void setPositionStr(String paramValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("position_str");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("position_str", paramValue);
        }
    }

    /**
     * Stores query_type as given. No getter in this class reads that column back.
     */
    public void setQueryType(String paramValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("query_type");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("query_type", paramValue);
        }
    }

    /**
     * Writes refbusi_code, the same column getRefbusiCode reads. orig_refbusi_code is a separate
     * column with its own getter and no setter.
     */
    public void setRefbusiCode(String paramValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("refbusi_code");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("refbusi_code", paramValue);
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
     * Setting a field twice repeats addColumn, finds the row already present, and overwrites the
     * value with updateString without adding a row.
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
     * Each getter returns getString on its column, or an empty string when the dataset is null, so
     * an empty return can mean either no dataset or an empty field.
     */
    public String getAgreementId() {
        if (this.dataset != null) {
            return this.dataset.getString("agreement_id");
        }
        return "";
    }
    public String getAllotNo() {
        if (this.dataset != null) {
            return this.dataset.getString("allot_no");
        }
        return "";
    }
    public String getBranchNo() {
        if (this.dataset != null) {
            return this.dataset.getString("branch_no");
        }
        return "";
    }
    /**
     * Amounts, balances and rates come back as raw strings. Callers that parse them must handle
     * the empty-string fallback first, since a plain Double.parseDouble rejects it.
     */
    public String getBusinessAmount() {
        if (this.dataset != null) {
            return this.dataset.getString("business_amount");
        }
        return "";
    }
    public String getBusinessBalance() {
        if (this.dataset != null) {
            return this.dataset.getString("business_balance");
        }
        return "";
    }
    public String getBusinessRefRate() {
        if (this.dataset != null) {
            return this.dataset.getString("business_ref_rate");
        }
        return "";
    }
    public String getCancelFlag() {
        if (this.dataset != null) {
            return this.dataset.getString("cancel_flag");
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
     * Overrides TradePacket to read client_id from this packet's dataset, returning an empty
     * string rather than any superclass value when there is no dataset.
     */
    @Override
    public String getClientId() {
        if (this.dataset != null) {
            return this.dataset.getString("client_id");
        }
        return "";
    }
    /**
     * Date and time arrive as separate strings from curr_date and curr_time, and nothing here
     * combines or parses them.
     */
    public String getCurrDate() {
        if (this.dataset != null) {
            return this.dataset.getString("curr_date");
        }
        return "";
    }
    public String getCurrTime() {
        if (this.dataset != null) {
            return this.dataset.getString("curr_time");
        }
        return "";
    }
    public String getEnRefTerm() {
        if (this.dataset != null) {
            return this.dataset.getString("en_ref_term");
        }
        return "";
    }
    public String getEntrustAmount() {
        if (this.dataset != null) {
            return this.dataset.getString("entrust_amount");
        }
        return "";
    }
    public String getEntrustBalance() {
        if (this.dataset != null) {
            return this.dataset.getString("entrust_balance");
        }
        return "";
    }
    public String getEntrustNo() {
        if (this.dataset != null) {
            return this.dataset.getString("entrust_no");
        }
        return "";
    }
    public String getEntrustRefRate() {
        if (this.dataset != null) {
            return this.dataset.getString("entrust_ref_rate");
        }
        return "";
    }
    public String getExchangeType() {
        if (this.dataset != null) {
            return this.dataset.getString("exchange_type");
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
    public String getMoneyType() {
        if (this.dataset != null) {
            return this.dataset.getString("money_type");
        }
        return "";
    }
    public String getOpBranchNo() {
        if (this.dataset != null) {
            return this.dataset.getString("op_branch_no");
        }
        return "";
    }
    public String getOpEntrustWay() {
        if (this.dataset != null) {
            return this.dataset.getString("op_entrust_way");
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
    public String getOpStation() {
        if (this.dataset != null) {
            return this.dataset.getString("op_station");
        }
        return "";
    }
    public String getOrigEntrustNo() {
        if (this.dataset != null) {
            return this.dataset.getString("orig_entrust_no");
        }
        return "";
    }
    /**
     * Reads orig_refbusi_code, a column separate from refbusi_code; the two can hold different
     * values.
     */
    public String getOrigRefbusiCode() {
        if (this.dataset != null) {
            return this.dataset.getString("orig_refbusi_code");
        }
        return "";
    }
    public String getPositionStr() {
        if (this.dataset != null) {
            return this.dataset.getString("position_str");
        }
        return "";
    }
    public String getPreendDate() {
        if (this.dataset != null) {
            return this.dataset.getString("preend_date");
        }
        return "";
    }
    public String getPreendReason() {
        if (this.dataset != null) {
            return this.dataset.getString("preend_reason");
        }
        return "";
    }
    public String getRefbusiCode() {
        if (this.dataset != null) {
            return this.dataset.getString("refbusi_code");
        }
        return "";
    }
    public String getRefbusiName() {
        if (this.dataset != null) {
            return this.dataset.getString("refbusi_name");
        }
        return "";
    }
    /**
     * refentrust_status and refentrust_status_name are two separate columns. This getter returns
     * the first as-is and does not look up the second.
     */
    public String getRefentrustStatus() {
        if (this.dataset != null) {
            return this.dataset.getString("refentrust_status");
        }
        return "";
    }
    public String getRefentrustStatusName() {
        if (this.dataset != null) {
            return this.dataset.getString("refentrust_status_name");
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
    public String getReportNo() {
        if (this.dataset != null) {
            return this.dataset.getString("report_no");
        }
        return "";
    }
    public String getReserveFlag() {
        if (this.dataset != null) {
            return this.dataset.getString("reserve_flag");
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
     * Like every getter here, it returns the column text unchanged, with no numeric conversion.
     */
    public String getWithdrawAmount() {
        if (this.dataset != null) {
            return this.dataset.getString("withdraw_amount");
        }
        return "";
    }
}
