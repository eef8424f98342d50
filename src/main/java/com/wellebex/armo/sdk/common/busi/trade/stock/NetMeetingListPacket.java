/*
 * Wraps function 7804 as a TradePacket, following the same pattern as the other meeting packets in
 * this package. Setters put request fields into the inherited dataset, creating the single row on
 * first use, and getters read reply columns by name. If the dataset is null, setters do nothing
 * and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class NetMeetingListPacket extends TradePacket {
    /**
     * The constructors repeat 7804 as a literal, so a change here must be copied into both of
     * them.
     */
    public static final int functionId = 7804;

    /**
     * Sets 7804 after the parent has handled the buffer, so a decoded reply always reports this
     * function id.
     */
    public NetMeetingListPacket(byte[] buff) {
        super(buff);

        setFunctionId(7804);
    }

    /**
     * Empty request for 7804, to be filled through the setters.
     */
    public NetMeetingListPacket() {
        super(7804);
    }

    public void setBeginDate(String begin_date) {
        if (this.dataset != null) {
            this.dataset.addColumn("begin_date");
            // The row is appended only when the row count is zero, so all setters share one row
            // whatever order they are called in.
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();

            this.dataset.updateString("begin_date", begin_date);
        }
    }

    public void setCompanyCode(String company_code) {
        if (this.dataset != null) {
            this.dataset.addColumn("company_code");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();

            this.dataset.updateString("company_code", company_code);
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

    /**
     * Overrides the inherited exchange-type setter, writing to exchange_type with the same
     * column-and-row steps as this class's other setters.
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

    /**
     * meeting_seq is both a request field here and a reply field read by getMeetingSeq, under the
     * same column name.
     */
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

    public void setStockCode(String stock_code) {
        if (this.dataset != null) {
            this.dataset.addColumn("stock_code");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();

            this.dataset.updateString("stock_code", stock_code);
        }
    }

    /**
     * Returns an empty string when there is no dataset. begin_date is read under the same name
     * setBeginDate writes.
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
     * Reads the column named register_date_t. The 7806 packet reads register_date instead, so the
     * two getters are not interchangeable.
     */
    public String getRegisterDateT() {
        if (this.dataset != null) {
            return dataset.getString("register_date_t");
        }
        return "";
    }

    public String getStockCode() {
        if (this.dataset != null) {
            return dataset.getString("stock_code");
        }
        return "";
    }

    /**
     * Last reply field. It is returned as a raw string like every other getter here.
     */
    public String getStockType() {
        if (this.dataset != null) {
            return dataset.getString("stock_type");
        }
        return "";
    }

}
