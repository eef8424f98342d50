/*
 * Wraps a product detail message for function id 721002, used both to build a request and to read
 * a reply. The two setters, setProdCode and setProdKind, write string columns into the dataset
 * inherited from ProductPacket, and the many getters read named columns back from it, all as
 * strings except one long. Every member first checks dataset for null, so on a packet without a
 * dataset the setters do nothing and the getters return "" or 0. The byte-array constructor wraps
 * a received message, and the no-argument one starts a new request.
 */
package com.wellebex.armo.sdk.common.busi.product;

public class DetailProductPacket extends ProductPacket {
    /**
     * Function id for this packet: the no-argument constructor passes it to the superclass, and
     * the byte-array constructor applies it through setFunctionId.
     */
    public static final int DETAIL_PACKET_TYPE = 721002;

    public DetailProductPacket(byte[] data)
    {
        // The superclass handles the received bytes first, and only then is the function id set to
        // DETAIL_PACKET_TYPE, so both kinds of instance end construction with the same id.
        super(data);
        setFunctionId(DETAIL_PACKET_TYPE);
    }

    public DetailProductPacket()
    {
        // Passes the function id to the superclass constructor; the setters below write nothing
        // unless that leaves dataset non-null.
        super(DETAIL_PACKET_TYPE);
    }

    /**
     * The column is added before the row check and the update, so updateString names a column the
     * dataset already has. A null dataset makes the whole call a silent no-op.
     */
    public void setProdCode(String prodCode) {
        if (dataset != null) {
            dataset.addColumn("prod_code");
            // Only the first setter on an empty dataset appends: with setProdCode then
            // setProdKind, the first sees 0 rows and appends one, and the second sees 1 and
            // appends nothing, so the request keeps a single row.
            if (dataset.getRowCount() == 0) {
            	dataset.appendRow();
            }
            dataset.updateString("prod_code", prodCode);
        }
    }

    /**
     * Same three steps as setProdCode for prod_kind; the two setters may run in either order,
     * since each appends a row only when none exists.
     */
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
     * Each getter reads one named column and returns "" when no dataset is held, so "" can mean
     * either no dataset or an empty stored value; which row is read is left to the dataset.
     */
    public String getAdvisorId(){
        if (dataset != null) {
            return dataset.getString("advisor_id");
        }
        return "";
    }
    public String getAdvisorName(){
        if (dataset != null) {
            return dataset.getString("advisor_name");
        }
        return "";
    }
    /**
     * data_date, like the ipo, expire, income, setup and upper dates below, comes back as raw text
     * with no parsing to a date type.
     */
    public String getDataDate(){
        if (dataset != null) {
            return dataset.getString("data_date");
        }
        return "";
    }
    /**
     * Values that look numeric, such as gain, prod_nav and the yield rate, are still returned as
     * strings, so any arithmetic needs parsing by the caller.
     */
    public String getGain(){
        if (dataset != null) {
            return dataset.getString("gain");
        }
        return "";
    }
    public String getIpoBeginDate(){
        if (dataset != null) {
            return dataset.getString("ipo_begin_date");
        }
        return "";
    }
    public String getIpoEndDate(){
        if (dataset != null) {
            return dataset.getString("ipo_end_date");
        }
        return "";
    }
    public String getMoneyType(){
        if (dataset != null) {
            return dataset.getString("money_type");
        }
        return "";
    }
    public String getPriceIncreaseDay(){
        if (dataset != null) {
            return dataset.getString("price_increase_day");
        }
        return "";
    }
    public String getProdAbbrname(){
        if (dataset != null) {
            return dataset.getString("prod_abbrname");
        }
        return "";
    }
    public String getProdAssetAllocation(){
        if (dataset != null) {
            return dataset.getString("prod_asset_allocation");
        }
        return "";
    }
    public String getProdBalanceNote(){
        if (dataset != null) {
            return dataset.getString("prod_balance_note");
        }
        return "";
    }
    /**
     * Reads the same prod_code column that setProdCode writes.
     */
    public String getProdCode(){
        if (dataset != null) {
            return dataset.getString("prod_code");
        }
        return "";
    }
    public String getProdDesc(){
        if (dataset != null) {
            return dataset.getString("prod_desc");
        }
        return "";
    }
    public String getProdDuration(){
        if (dataset != null) {
            return dataset.getString("prod_duration");
        }
        return "";
    }
    public String getProdExpireDate(){
        if (dataset != null) {
            return dataset.getString("prod_expire_date");
        }
        return "";
    }
    public String getProdExtend1(){
        if (dataset != null) {
            return dataset.getString("prod_extend_1");
        }
        return "";
    }
    public String getProdExtend2(){
        if (dataset != null) {
            return dataset.getString("prod_extend2");
        }
        return "";
    }
    public String getProdGradeLevel(){
        if (dataset != null) {
            return dataset.getString("prod_grade_level");
        }
        return "";
    }
    public String getProdId(){
        if (dataset != null) {
            return dataset.getString("prod_id");
        }
        return "";
    }
    public String getProdIncomeDate(){
        if (dataset != null) {
            return dataset.getString("prod_income_date");
        }
        return "";
    }
    public String getProdInvestGuide(){
        if (dataset != null) {
            return dataset.getString("prod_invest_guide");
        }
        return "";
    }
    public String getProdInvestObjective(){
        if (dataset != null) {
            return dataset.getString("prod_invest_objective");
        }
        return "";
    }
    public String getProdInvestPhilosophy(){
        if (dataset != null) {
            return dataset.getString("prod_invest_philosophy");
        }
        return "";
    }
    public String getProdInvestScope(){
        if (dataset != null) {
            return dataset.getString("prod_invest_scope");
        }
        return "";
    }
    public String getProdInvestStyle(){
        if (dataset != null) {
            return dataset.getString("prod_invest_style");
        }
        return "";
    }
    public String getProdInvestType(){
        if (dataset != null) {
            return dataset.getString("prod_invest_type");
        }
        return "";
    }
    /**
     * Reads the prod_kind column that setProdKind writes.
     */
    public String getProdKind(){
        if (dataset != null) {
            return dataset.getString("prod_kind");
        }
        return "";
    }
    public String getProdManager(){
        if (dataset != null) {
            return dataset.getString("prod_manager");
        }
        return "";
    }
    public String getProdName(){
        if (dataset != null) {
            return dataset.getString("prod_name");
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
    public String getProdProfitType(){
        if (dataset != null) {
            return dataset.getString("prod_profit_type");
        }
        return "";
    }
    public String getProdRealScale(){
        if (dataset != null) {
            return dataset.getString("prod_real_scale");
        }
        return "";
    }
    /**
     * This is the only getter here that returns long, and with no dataset it returns 0, so a
     * caller cannot tell a missing dataset from a stored level of 0.
     */
    public long getProdRiskLevel(){
        if (dataset != null) {
            return dataset.getLong("prod_risk_level");
        }
        return 0;
    }
    public String getProdScale(){
        if (dataset != null) {
            return dataset.getString("prod_scale");
        }
        return "";
    }
    public String getProdSetupDate(){
        if (dataset != null) {
            return dataset.getString("prod_setup_date");
        }
        return "";
    }
    public String getProdSpell(){
        if (dataset != null) {
            return dataset.getString("prod_spell");
        }
        return "";
    }
    public String getProdSponsor(){
        if (dataset != null) {
            return dataset.getString("prod_sponsor");
        }
        return "";
    }
    public String getProdStartBalance(){
        if (dataset != null) {
            return dataset.getString("prod_start_balance");
        }
        return "";
    }
    public String getProdStatus(){
        if (dataset != null) {
            return dataset.getString("prod_status");
        }
        return "";
    }
    public String getProdTaCode(){
        if (dataset != null) {
            return dataset.getString("prod_ta_code");
        }
        return "";
    }
    public String getProdTerm(){
        if (dataset != null) {
            return dataset.getString("prod_term");
        }
        return "";
    }
    public String getProdTermNote(){
        if (dataset != null) {
            return dataset.getString("prod_term_note");
        }
        return "";
    }
    public String getProdTurnoverTime(){
        if (dataset != null) {
            return dataset.getString("prod_turnover_time");
        }
        return "";
    }
    public String getProdType(){
        if (dataset != null) {
            return dataset.getString("prod_type");
        }
        return "";
    }
    public String getProdUpperDate(){
        if (dataset != null) {
            return dataset.getString("prod_upper_date");
        }
        return "";
    }
    public String getProdYearYieldRate(){
        if (dataset != null) {
            return dataset.getString("prod_year_yield_rate");
        }
        return "";
    }
    public String getTrusteeId(){
        if (dataset != null) {
            return dataset.getString("trustee_id");
        }
        return "";
    }
    /**
     * Last of the reply getters; like most of them it reads a single column and has no matching
     * setter.
     */
    public String getTrusteeName(){
        if (dataset != null) {
            return dataset.getString("trustee_name");
        }
        return "";
    }
}
