package com.wellebex.armo.sdk.common.busi.product;

/**
 * Wraps function 720005, NAV history for one product over a date range set by start and end dates.
 */
public class FundHistoryProductPacket extends ProductPacket {
    public static final int FUND_HISTORY_PACKET_TYPE = 720005;

    public FundHistoryProductPacket(byte[] data)
    {
        super(data);
        setFunctionId(FUND_HISTORY_PACKET_TYPE);
    }

    public FundHistoryProductPacket()
    {
        super(FUND_HISTORY_PACKET_TYPE);
    }

    /**
     * Dates are sent as plain strings with no format check; the server decides how to read them.
     */
    public void setEndDate(String endDate) {
        if (t2sdk_bizmessage != null) {
            t2sdk_bizmessage.addField("end_date");
            if (t2sdk_bizmessage.getRowCount() == 0) {
            	t2sdk_bizmessage.appendRow();
            }
            t2sdk_bizmessage.updateString("end_date", endDate);
        }
    }

    /**
     * prod_code is written as a long here, unlike the String setters in other packets, so codes
     * with leading zeros lose them.
     */
    public void setProdCode(long prodCode) {
        if (t2sdk_bizmessage != null) {
            t2sdk_bizmessage.addField("prod_code");
            if (t2sdk_bizmessage.getRowCount() == 0) {
            	t2sdk_bizmessage.appendRow();
            }
            t2sdk_bizmessage.updateLong("prod_code", prodCode);
        }
    }

    public void setStartDate(String startDate) {
        if (t2sdk_bizmessage != null) {
            t2sdk_bizmessage.addField("start_date");
            if (t2sdk_bizmessage.getRowCount() == 0) {
            	t2sdk_bizmessage.appendRow();
            }
            t2sdk_bizmessage.updateString("start_date", startDate);
        }
    }

    public String getDataDate(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("data_date");
        }
        return "";
    }
    public String getFundYield(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("fund_yield");
        }
        return "";
    }
    public String getGain(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("gain");
        }
        return "";
    }
    /**
     * Read back as a long to match the setter; returns 0 when no message is held.
     */
    public long getProdCode(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getLong("prod_code");
        }
        return 0;
    }
    public String getProdNav(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_nav");
        }
        return "";
    }
    public String getProdNavTotal(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_nav_total");
        }
        return "";
    }
}
