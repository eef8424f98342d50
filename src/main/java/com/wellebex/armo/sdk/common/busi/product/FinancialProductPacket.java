package com.wellebex.armo.sdk.common.busi.product;

/**
 * Wraps function 721001, a paged product list: setStart and setLimit give the page window and
 * setProdKind filters by kind.
 */
public class FinancialProductPacket extends ProductPacket {
    public static final int FINANCIAL_PACKET_TYPE = 721001;

    public FinancialProductPacket(byte[] data)
    {
        super(data);
        setFunctionId(FINANCIAL_PACKET_TYPE);
    }

    public FinancialProductPacket()
    {
        super(FINANCIAL_PACKET_TYPE);
    }

    /**
     * limit and start go out as longs; no range check is made here, so negative or zero values
     * reach the server unchanged.
     */
    public void setLimit(long limit) {
        if (t2sdk_bizmessage != null) {
            t2sdk_bizmessage.addField("limit");
            if (t2sdk_bizmessage.getRowCount() == 0) {
            	t2sdk_bizmessage.appendRow();
            }
            t2sdk_bizmessage.updateLong("limit", limit);
        }
    }

    public void setProdKind(String prodKind) {
        if (t2sdk_bizmessage != null) {
            t2sdk_bizmessage.addField("prod_kind");
            if (t2sdk_bizmessage.getRowCount() == 0) {
            	t2sdk_bizmessage.appendRow();
            }
            t2sdk_bizmessage.updateString("prod_kind", prodKind);
        }
    }

    public void setStart(long start) {
        if (t2sdk_bizmessage != null) {
            t2sdk_bizmessage.addField("start");
            if (t2sdk_bizmessage.getRowCount() == 0) {
            	t2sdk_bizmessage.appendRow();
            }
            t2sdk_bizmessage.updateLong("start", start);
        }
    }

    public String getProdAbbrname(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_abbrname");
        }
        return "";
    }
    public String getProdCode(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_code");
        }
        return "";
    }
    public String getProdId(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_id");
        }
        return "";
    }
    public String getProdKind(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_kind");
        }
        return "";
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
    /**
     * Returns 0 when no message is held, which could be mistaken for a real risk level.
     */
    public long getProdRiskLevel(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getLong("prod_risk_level");
        }
        return 0;
    }
    public String getProdStatus(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_status");
        }
        return "";
    }
    /**
     * Reads "prod_type2", a key distinct from "prod_type" used by other packets.
     */
    public String getProdType2(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_type2");
        }
        return "";
    }
}
