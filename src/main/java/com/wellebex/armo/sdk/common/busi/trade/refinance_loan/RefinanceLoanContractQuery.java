/*
 * Builds the request for trade function 9056 and reads fields back from it, with every value kept
 * as a string in the inherited dataset under a snake_case column name. Setters add their column,
 * append a row only while the dataset has none, then store the value, so setters called in any
 * order all fill that one first row. Getters read a single column each through getString. Every
 * accessor checks first that the dataset is non-null: if it is null, setters do nothing and
 * getters return an empty string. The byte-array constructor sets the function id after the
 * superclass has taken the buffer, while the no-argument one passes the id straight to the
 * superclass.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * The column-name strings are the only link between this class and the dataset. If a setter and
 * its matching getter spell a key differently, they address two separate columns.
 */
public class RefinanceLoanContractQuery extends TradePacket {
    /**
     * Function id given to TradePacket by both constructors. It is 9056 here, while the entrust
     * and history query classes in this package use 9055 and 9093.
     */
    public static final int FUNCTION_ID = 9056;

    /**
     * setFunctionId runs after super(buf), so FUNCTION_ID replaces any id the superclass may have
     * set while taking in the buffer.
     */
    public RefinanceLoanContractQuery(byte[] buf) {
        super(buf);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * Hands FUNCTION_ID to the superclass constructor, and no setFunctionId call follows as it
     * does in the byte-array constructor.
     */
    public RefinanceLoanContractQuery() {
        super(FUNCTION_ID);
    }

    /**
     * Pattern shared by every setter: return silently on a null dataset, add the column, append a
     * row only when the row count is 0, then write the value with updateString. Without the
     * row-count check, each setter would append its own row and the fields would spread across
     * several rows.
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
     * Example on a fresh packet with an empty dataset: setBeginDate adds begin_date and appends a
     * row, taking the count from 0 to 1. A following setEndDate adds end_date and skips appendRow
     * because the count is already 1, so both values end up side by side.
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
     * Writes a column separate from begin_date. Nothing here checks that the begin date comes
     * before the end date, or that either value is non-empty.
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
     * Overrides the TradePacket setter so the value goes into the exchange_type column through the
     * same add-column, ensure-row, update steps; getExchangeType reads that column.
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
     * Like every setter here, it passes paramValue unchanged, null included, to updateString; how
     * a null is stored is left to the dataset.
     */
    public void setFilterCompact(String paramValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("filter_compact");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("filter_compact", paramValue);
        }
    }

    /**
     * position_str is also read by getPositionStr, so the key string must stay identical in both
     * methods.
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

    /**
     * Writes refcompact_status, the same column that getRefcompactStatus reads.
     */
    public void setRefcompactStatus(String paramValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("refcompact_status");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("refcompact_status", paramValue);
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
     * Calling a setter again with a new value goes through addColumn once more, finds one row
     * already present, and overwrites the value with updateString; no second row is added.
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
     * Pattern shared by every getter: getString on its column, or an empty string when the dataset
     * is null. A caller therefore cannot tell a missing dataset from an empty field just by the
     * returned value.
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
     * Overrides TradePacket so the client id comes from this dataset's client_id column. With no
     * dataset it returns an empty string rather than anything the superclass holds.
     */
    @Override
    public String getClientId() {
        if (this.dataset != null) {
            return this.dataset.getString("client_id");
        }
        return "";
    }
    /**
     * Amount and balance values come back as raw strings with no parsing. A caller that converts
     * them must first handle the empty-string fallback, which a plain Double.parseDouble rejects.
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
     * Overrides TradePacket to read fund_account from this packet's dataset, with the same
     * empty-string fallback as the other getters.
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
     * Reads the key that setPositionStr writes, so the two must change together.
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
     * Same column as setRefcompactStatus; whichever value the dataset holds for that column is
     * returned.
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
     * Only this class and none of the other two query classes in the package has a stop_days
     * getter.
     */
    public String getStopDays() {
        if (this.dataset != null) {
            return this.dataset.getString("stop_days");
        }
        return "";
    }
    /**
     * Like the other getters, it returns the column text as-is, with no date parsing or
     * formatting.
     */
    public String getValidDate() {
        if (this.dataset != null) {
            return this.dataset.getString("valid_date");
        }
        return "";
    }
}
