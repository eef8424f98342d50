/*
 * Wraps a financial product list message for function id 721001. setLimit, setProdKind and
 * setStart write the request into the inherited dataset, and the getters read a product's columns
 * back by name. limit and start are written as long values and prod_kind as a string. With no
 * dataset the setters do nothing and the getters return "" or 0.
 */
package com.wellebex.armo.sdk.common.busi.product;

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

    public void setLimit(long limit) {
        if (dataset != null) {
            dataset.addColumn("limit");
            // Whichever of the three setters runs first on an empty dataset appends the one row;
            // the later two find a row count of 1 and append nothing.
            if (dataset.getRowCount() == 0) {
            	dataset.appendRow();
            }
            // Written with updateLong, so the caller passes a number here, not text.
            dataset.updateLong("limit", limit);
        }
    }

    public void setProdKind(String prodKind) {
        if (dataset != null) {
            dataset.addColumn("prod_kind");
            if (dataset.getRowCount() == 0) {
            	dataset.appendRow();
            }
            dataset.updateString("prod_kind", prodKind);
        }
    }

    public void setStart(long start) {
        if (dataset != null) {
            dataset.addColumn("start");
            if (dataset.getRowCount() == 0) {
            	dataset.appendRow();
            }
            dataset.updateLong("start", start);
        }
    }

    public String getProdAbbrname(){
        if (dataset != null) {
            return dataset.getString("prod_abbrname");
        }
        return "";
    }
    public String getProdCode(){
        if (dataset != null) {
            return dataset.getString("prod_code");
        }
        return "";
    }
    public String getProdId(){
        if (dataset != null) {
            return dataset.getString("prod_id");
        }
        return "";
    }
    public String getProdKind(){
        if (dataset != null) {
            return dataset.getString("prod_kind");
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
    /**
     * Returns 0 when no dataset is held, which looks the same as a stored level of 0.
     */
    public long getProdRiskLevel(){
        if (dataset != null) {
            return dataset.getLong("prod_risk_level");
        }
        return 0;
    }
    public String getProdStatus(){
        if (dataset != null) {
            return dataset.getString("prod_status");
        }
        return "";
    }
    /**
     * Reads prod_type2, a column that none of the other packets here reads.
     */
    public String getProdType2(){
        if (dataset != null) {
            return dataset.getString("prod_type2");
        }
        return "";
    }
}
