/*
 * Holds a fund list request for function id 720001 and the rows of its reply. Six setters write
 * values into the inherited dataset: advisor_id, prod_kind and prod_type as strings, and limit,
 * start and prod_risk_level as longs. The getters read price increases over several periods,
 * product identity, nav and status, and total_count. Any member that finds a null dataset does
 * nothing, or returns "" or 0.
 */
package com.wellebex.armo.sdk.common.busi.product;

public class FundCenterProductPacket extends ProductPacket {
    public static final int FUND_CENTER_PACKET_TYPE = 720001;

    public FundCenterProductPacket(byte[] data)
    {
        super(data);
        setFunctionId(FUND_CENTER_PACKET_TYPE);
    }

    public FundCenterProductPacket()
    {
        super(FUND_CENTER_PACKET_TYPE);
    }

    public void setAdvisorId(String advisorId) {
        if (dataset != null) {
            dataset.addColumn("advisor_id");
            // The first setter called on an empty dataset appends the only row: with setAdvisorId
            // then setLimit the row counts seen are 0 then 1, so setLimit appends nothing.
            if (dataset.getRowCount() == 0) {
            	dataset.appendRow();
            }
            dataset.updateString("advisor_id", advisorId);
        }
    }

    /**
     * limit is written with updateLong, unlike the string columns, so the caller passes a number,
     * not text.
     */
    public void setLimit(long limit) {
        if (dataset != null) {
            dataset.addColumn("limit");
            if (dataset.getRowCount() == 0) {
            	dataset.appendRow();
            }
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

    /**
     * prod_risk_level is sent here as a long and read back by getProdRiskLevel from the same
     * column name.
     */
    public void setProdRiskLevel(long prodRiskLevel) {
        if (dataset != null) {
            dataset.addColumn("prod_risk_level");
            if (dataset.getRowCount() == 0) {
            	dataset.appendRow();
            }
            dataset.updateLong("prod_risk_level", prodRiskLevel);
        }
    }

    public void setProdType(String prodType) {
        if (dataset != null) {
            dataset.addColumn("prod_type");
            if (dataset.getRowCount() == 0) {
            	dataset.appendRow();
            }
            dataset.updateString("prod_type", prodType);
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

    /**
     * @see 收益率-近期涨幅(一月)
     * @return String
     */    
    public String getPriceIncreaseMonth1(){
        // The four price_increase getters differ only in the column they read, and each returns
        // the stored text unchanged.
        if (dataset != null) {
            return dataset.getString("price_increase_month1");
        }
        return "";
    }
    /**
     * @see 收益率-近期涨幅(三月)
     * @return String
     */    
    public String getPriceIncreaseMonth3(){
        if (dataset != null) {
            return dataset.getString("price_increase_month3");
        }
        return "";
    }
    /**
     * @see 收益率-近期涨幅(六月)
     * @return String
     */    
    public String getPriceIncreaseMonth6(){
        if (dataset != null) {
            return dataset.getString("price_increase_month6");
        }
        return "";
    }
    /**
     * @see 收益率-近期涨幅(一年)
     * @return String
     */    
    public String getPriceIncreaseYear(){
        if (dataset != null) {
            return dataset.getString("price_increase_year");
        }
        return "";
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
    public String getProdGradeLevel(){
        if (dataset != null) {
            return dataset.getString("prod_grade_level");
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
     * Returns 0 without a dataset, which looks the same as a stored level of 0.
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
    public long getTotalCount(){
        // total_count is read as a long like prod_risk_level; with no dataset the getter returns
        // 0, which cannot be told apart from a stored count of 0.
        if (dataset != null) {
            return dataset.getLong("total_count");
        }
        return 0;
    }
}
