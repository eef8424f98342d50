/*
 * Wraps function 7806 as a TradePacket for listing meetings together with a stock account. The
 * structure matches the 7804 list packet, but the request also carries stock_account and the reply
 * adds holding and status columns. Setters write into one shared dataset row, creating it when the
 * dataset has none, and getters read named columns. With a null dataset, setters are no-ops and
 * getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class NetMeetingListWithStockAccountPacket extends TradePacket {
    /**
     * Function number; the constructors repeat 7806 as a literal rather than using this constant.
     */
    public static final int functionId = 7806;

    /**
     * The function id is assigned after the parent constructor handles the buffer, so the wrapped
     * reply carries 7806.
     */
    public NetMeetingListWithStockAccountPacket(byte[] buff) {
        super(buff);

        setFunctionId(7806);
    }

    /**
     * Empty request for 7806, to be filled through the setters.
     */
    public NetMeetingListWithStockAccountPacket() {
        super(7806);
    }

    public void setCompanyCode(String company_code) {
        if (this.dataset != null) {
            this.dataset.addColumn("company_code");
            // Appending only when no row exists keeps every request field in the same single row.
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();

            this.dataset.updateString("company_code", company_code);
        }
    }

    /**
     * Overrides the inherited setter to store exchange_type in this packet's dataset row.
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

    public void setMeetingSeq(String meeting_seq) {
        if (this.dataset != null) {
            this.dataset.addColumn("meeting_seq");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();

            this.dataset.updateString("meeting_seq", meeting_seq);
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

    /**
     * stock_account is a request field here. The 7804 list packet has no such setter, which is the
     * main difference between the two requests.
     */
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
     * begin_date and end_date are only read in this class, and they fall back to an empty string
     * when there is no dataset.
     */
    public String getBeginDate() {
        if (this.dataset != null) {
            return dataset.getString("begin_date");
        }
        return "";
    }

    public String getCompanyCode() {
        if (this.dataset != null) {
            return dataset.getString("company_code");
        }
        return "";
    }

    public String getCompanyName() {
        if (this.dataset != null) {
            return dataset.getString("company_name");
        }
        return "";
    }

    /**
     * current_amount is returned as text. Any numeric use needs the caller to parse it.
     */
    public String getCurrentAmount() {
        if (this.dataset != null) {
            return dataset.getString("current_amount");
        }
        return "";
    }

    public String getDealStatus() {
        if (this.dataset != null) {
            return dataset.getString("deal_status");
        }
        return "";
    }

    public String getEndDate() {
        if (this.dataset != null) {
            return dataset.getString("end_date");
        }
        return "";
    }

    public String getExchangeType() {
        if (this.dataset != null) {
            return dataset.getString("exchange_type");
        }
        return "";
    }

    public String getInitDate() {
        if (this.dataset != null) {
            return dataset.getString("init_date");
        }
        return "";
    }

    public String getLastTradeDate() {
        if (this.dataset != null) {
            return dataset.getString("last_trade_date");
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

    public String getMeetingType() {
        if (this.dataset != null) {
            return dataset.getString("meeting_type");
        }
        return "";
    }

    public String getPositionStr() {
        if (this.dataset != null) {
            return dataset.getString("position_str");
        }
        return "";
    }

    /**
     * Reads register_date, not the register_date_t column that the 7804 packet uses.
     */
    public String getRegisterDate() {
        if (this.dataset != null) {
            return dataset.getString("register_date");
        }
        return "";
    }

    public String getStatusName() {
        if (this.dataset != null) {
            return dataset.getString("status_name");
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

    /**
     * Last reply field, read like the others with an empty-string fallback.
     */
    public String getStockType() {
        if (this.dataset != null) {
            return dataset.getString("stock_type");
        }
        return "";
    }

}
