/*
 * Wraps function 7805 as a TradePacket that carries a meeting-motion query. Setters place request
 * fields such as meeting_seq and vote_motion into the single row of the inherited dataset, and
 * getters read the reply's motion and vote columns by name. A null dataset makes setters no-ops
 * and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class NetMeetingMotionPacket extends TradePacket {
    /**
     * The constructors repeat 7805 as a literal, so keep them in step with this constant.
     */
    public static final int functionId = 7805;

    /**
     * Sets 7805 once the parent has handled the buffer, so a decoded reply reports this function.
     */
    public NetMeetingMotionPacket(byte[] buff) {
        super(buff);

        setFunctionId(7805);
    }

    /**
     * Empty request for 7805.
     */
    public NetMeetingMotionPacket() {
        super(7805);
    }

    public void setBeginDate(String begin_date) {
        if (this.dataset != null) {
            this.dataset.addColumn("begin_date");
            // Adds a row only when none exists, so all setters fill one shared row.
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
     * vote_motion is written here and read back under the same name by getVoteMotion.
     */
    public void setVoteMotion(String vote_motion) {
        if (this.dataset != null) {
            this.dataset.addColumn("vote_motion");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();

            this.dataset.updateString("vote_motion", vote_motion);
        }
    }

    /**
     * Reads en_refcode exactly as named, returning an empty string when there is no dataset.
     */
    public String getEnRefcode() {
        if (this.dataset != null) {
            return dataset.getString("en_refcode");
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

    public String getPositionStr() {
        if (this.dataset != null) {
            return dataset.getString("position_str");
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

    public String getVoteNumcontrol() {
        if (this.dataset != null) {
            return dataset.getString("vote_numcontrol");
        }
        return "";
    }

    public String getVoteRelation() {
        if (this.dataset != null) {
            return dataset.getString("vote_relation");
        }
        return "";
    }

    /**
     * Last reply field; vote_type is returned as the raw string.
     */
    public String getVoteType() {
        if (this.dataset != null) {
            return dataset.getString("vote_type");
        }
        return "";
    }

}
