/*
 * Wraps function 28559 as a TradePacket whose request fields and reply fields both live in the
 * inherited dataset. A caller either builds a request with the no-argument constructor and the
 * setters, or wraps received bytes with the byte-array constructor and reads the reply through the
 * getters. Each setter adds its named column and makes sure a row exists before writing, so
 * setters can be called in any order and all write into the same row. Each getter reads one named
 * column and falls back to an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class NetMeetingEntrustPacket extends TradePacket {
    /**
     * Function number for this packet. The constructors repeat the literal 28559 instead of
     * reading this constant, so both must be changed together.
     */
    public static final int functionId = 28559;

    /**
     * The function id is set only after the parent constructor has handled the buffer, so the
     * packet ends up with 28559 whatever id the buffer produced.
     */
    public NetMeetingEntrustPacket(byte[] buff) {
        super(buff);

        setFunctionId(28559);
    }

    /**
     * Starts an empty request for 28559, to be filled through the setters before it is sent.
     */
    public NetMeetingEntrustPacket() {
        super(28559);
    }

    /**
     * When the dataset is null this does nothing and raises no error, so the value is silently
     * dropped.
     */
    public void setBeginDate(String begin_date) {
        if (this.dataset != null) {
            this.dataset.addColumn("begin_date");
            // A row is appended only when there is none. The first setter creates the row and
            // later setters update it, rather than each adding its own row: setStockCode followed
            // by setEntrustNo leaves one row holding both values.
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();

            this.dataset.updateString("begin_date", begin_date);
        }
    }

    public void setEndDate(String end_date) {
        if (this.dataset != null) {
            this.dataset.addColumn("end_date");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();

            this.dataset.updateString("end_date", end_date);
        }
    }

    public void setEntrustNo(String entrust_no) {
        if (this.dataset != null) {
            this.dataset.addColumn("entrust_no");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();

            this.dataset.updateString("entrust_no", entrust_no);
        }
    }

    /**
     * Overrides the inherited setter so that exchange_type goes through the same add-column,
     * ensure-row and update steps as the other fields of this packet.
     */
    @Override
    public void setExchangeType(String exchange_type) {
        if (this.dataset != null) {
            this.dataset.addColumn("exchange_type");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();

            this.dataset.updateString("exchange_type", exchange_type);
        }
    }

    public void setPositionStr(String position_str) {
        if (this.dataset != null) {
            this.dataset.addColumn("position_str");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();

            this.dataset.updateString("position_str", position_str);
        }
    }

    public void setRequestNum(String request_num) {
        if (this.dataset != null) {
            this.dataset.addColumn("request_num");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();

            this.dataset.updateString("request_num", request_num);
        }
    }

    public void setStockAccount(String stock_account) {
        if (this.dataset != null) {
            this.dataset.addColumn("stock_account");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();

            this.dataset.updateString("stock_account", stock_account);
        }
    }

    public void setStockCode(String stock_code) {
        if (this.dataset != null) {
            this.dataset.addColumn("stock_code");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();

            this.dataset.updateString("stock_code", stock_code);
        }
    }

    /**
     * When there is no dataset, getters return an empty string, not null. When the dataset exists,
     * the result is whatever getString gives for that column name.
     */
    public String getBranchNo() {
        if (this.dataset != null) {
            return dataset.getString("branch_no");
        }
        return "";
    }

    public String getEntrustAmount() {
        if (this.dataset != null) {
            return dataset.getString("entrust_amount");
        }
        return "";
    }

    public String getEntrustDate() {
        if (this.dataset != null) {
            return dataset.getString("entrust_date");
        }
        return "";
    }

    public String getEntrustNo() {
        if (this.dataset != null) {
            return dataset.getString("entrust_no");
        }
        return "";
    }

    public String getEntrustStatus() {
        if (this.dataset != null) {
            return dataset.getString("entrust_status");
        }
        return "";
    }

    public String getEntrustTime() {
        if (this.dataset != null) {
            return dataset.getString("entrust_time");
        }
        return "";
    }

    public String getEntrustWay() {
        if (this.dataset != null) {
            return dataset.getString("entrust_way");
        }
        return "";
    }

    public String getExchangeType() {
        if (this.dataset != null) {
            return dataset.getString("exchange_type");
        }
        return "";
    }

    /**
     * Overrides the inherited getter so fund_account is read straight from this packet's dataset,
     * with the same empty-string fallback.
     */
    @Override
    public String getFundAccount() {
        if (this.dataset != null) {
            return dataset.getString("fund_account");
        }
        return "";
    }

    public String getInitDate() {
        if (this.dataset != null) {
            return dataset.getString("init_date");
        }
        return "";
    }

    public String getMeetingName() {
        if (this.dataset != null) {
            return dataset.getString("meeting_name");
        }
        return "";
    }

    public String getMeetingSeq() {
        if (this.dataset != null) {
            return dataset.getString("meeting_seq");
        }
        return "";
    }

    /**
     * Reads the same column name, position_str, that setPositionStr writes.
     */
    public String getPositionStr() {
        if (this.dataset != null) {
            return dataset.getString("position_str");
        }
        return "";
    }

    public String getReportNo() {
        if (this.dataset != null) {
            return dataset.getString("report_no");
        }
        return "";
    }

    public String getReportTime() {
        if (this.dataset != null) {
            return dataset.getString("report_time");
        }
        return "";
    }

    public String getStockAccount() {
        if (this.dataset != null) {
            return dataset.getString("stock_account");
        }
        return "";
    }

    public String getStockCode() {
        if (this.dataset != null) {
            return dataset.getString("stock_code");
        }
        return "";
    }

    public String getStockName() {
        if (this.dataset != null) {
            return dataset.getString("stock_name");
        }
        return "";
    }

    public String getVoteInfo() {
        if (this.dataset != null) {
            return dataset.getString("vote_info");
        }
        return "";
    }

    public String getVoteMotion() {
        if (this.dataset != null) {
            return dataset.getString("vote_motion");
        }
        return "";
    }

    public String getVoteNote() {
        if (this.dataset != null) {
            return dataset.getString("vote_note");
        }
        return "";
    }

    /**
     * Like the other vote columns, vote_type comes back as the raw dataset string with no parsing.
     */
    public String getVoteType() {
        if (this.dataset != null) {
            return dataset.getString("vote_type");
        }
        return "";
    }

}
