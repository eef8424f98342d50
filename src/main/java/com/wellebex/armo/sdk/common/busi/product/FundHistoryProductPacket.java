/*
 * Wraps a fund history message for function id 720005. setProdCode, setStartDate and setEndDate
 * write three string columns into the inherited dataset, and the getters read data_date,
 * fund_yield, gain, prod_code and the two nav columns back. Nothing checks that start_date is not
 * after end_date. With a null dataset the setters do nothing and the getters return "".
 */
package com.wellebex.armo.sdk.common.busi.product;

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

    public void setEndDate(String endDate) {
        if (dataset != null) {
            dataset.addColumn("end_date");
            // The first of the three setters on an empty dataset appends the row; the other two
            // see a count of 1 and only add their column and value.
            if (dataset.getRowCount() == 0) {
            	dataset.appendRow();
            }
            dataset.updateString("end_date", endDate);
        }
    }

    /**
     * prod_code is written as a String, as in the other packets, so codes keep their leading zeros.
     */
    public void setProdCode(String prodCode) {
        if (dataset != null) {
            dataset.addColumn("prod_code");
            if (dataset.getRowCount() == 0) {
            	dataset.appendRow();
            }
            dataset.updateString("prod_code", prodCode);
        }
    }

    public void setStartDate(String startDate) {
        if (dataset != null) {
            dataset.addColumn("start_date");
            if (dataset.getRowCount() == 0) {
            	dataset.appendRow();
            }
            dataset.updateString("start_date", startDate);
        }
    }

    public String getDataDate(){
        if (dataset != null) {
            return dataset.getString("data_date");
        }
        return "";
    }
    public String getFundYield(){
        // fund_yield, gain and the nav columns are all returned as text, so the caller parses them
        // for any arithmetic.
        if (dataset != null) {
            return dataset.getString("fund_yield");
        }
        return "";
    }
    public String getGain(){
        if (dataset != null) {
            return dataset.getString("gain");
        }
        return "";
    }
    /**
     * Read back as a String to match the setter; returns "" when no message is held.
     */
    public String getProdCode(){
        if (dataset != null) {
            return dataset.getString("prod_code");
        }
        return "";
    }
    public String getProdNav(){
        if (dataset != null) {
            return dataset.getString("prod_nav");
        }
        return "";
    }
    public String getProdNavTotal(){
        if (dataset != null) {
            return dataset.getString("prod_nav_total");
        }
        return "";
    }
}
