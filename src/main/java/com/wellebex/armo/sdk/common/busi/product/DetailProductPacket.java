package com.wellebex.armo.sdk.common.busi.product;

/**
 * Wraps function 721002: a detail query keyed by product code and kind. Its getters read single
 * fields of the current row.
 */
public class DetailProductPacket extends ProductPacket {
    public static final int DETAIL_PACKET_TYPE = 721002;

    public DetailProductPacket(byte[] data)
    {
        // Setting the function id after parsing makes a decoded packet report 721002 even if the
        // bytes carried another id.
        super(data);
        setFunctionId(DETAIL_PACKET_TYPE);
    }

    public DetailProductPacket()
    {
        super(DETAIL_PACKET_TYPE);
    }

    /**
     * Pattern shared by all setters: declare the field, make sure a first row exists, then write.
     * Calling a setter twice declares the field again, and whether that duplicates the column is
     * up to addField.
     */
    public void setProdCode(String prodCode) {
        if (t2sdk_bizmessage != null) {
            t2sdk_bizmessage.addField("prod_code");
            // Only appends a row when there are none, so several setters all write into the same
            // single request row.
            if (t2sdk_bizmessage.getRowCount() == 0) {
            	t2sdk_bizmessage.appendRow();
            }
            t2sdk_bizmessage.updateString("prod_code", prodCode);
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

    /**
     * Every String getter here falls back to "" when no message is held, and the long getter falls
     * back to 0.
     */
    public String getAdvisorId(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("advisor_id");
        }
        return "";
    }
    public String getAdvisorName(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("advisor_name");
        }
        return "";
    }
    public String getDataDate(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("data_date");
        }
        return "";
    }
    public String getGain(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("gain");
        }
        return "";
    }
    public String getIpoBeginDate(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("ipo_begin_date");
        }
        return "";
    }
    public String getIpoEndDate(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("ipo_end_date");
        }
        return "";
    }
    public String getMoneyType(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("money_type");
        }
        return "";
    }
    public String getPriceIncreaseDay(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("price_increase_day");
        }
        return "";
    }
    public String getProdAbbrname(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_abbrname");
        }
        return "";
    }
    public String getProdAssetAllocation(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_asset_allocation");
        }
        return "";
    }
    public String getProdBalanceNote(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_balance_note");
        }
        return "";
    }
    public String getProdCode(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_code");
        }
        return "";
    }
    public String getProdDesc(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_desc");
        }
        return "";
    }
    public String getProdDuration(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_duration");
        }
        return "";
    }
    public String getProdExpireDate(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_expire_date");
        }
        return "";
    }
    /**
     * The field key is "prod_extend_1" with an underscore, unlike "prod_extend2" in the next
     * getter; the server's key names must be matched exactly.
     */
    public String getProdExtend1(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_extend_1");
        }
        return "";
    }
    /**
     * Key is "prod_extend2" without an underscore before the digit.
     */
    public String getProdExtend2(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_extend2");
        }
        return "";
    }
    public String getProdGradeLevel(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_grade_level");
        }
        return "";
    }
    public String getProdId(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_id");
        }
        return "";
    }
    public String getProdIncomeDate(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_income_date");
        }
        return "";
    }
    public String getProdInvestGuide(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_invest_guide");
        }
        return "";
    }
    public String getProdInvestObjective(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_invest_objective");
        }
        return "";
    }
    public String getProdInvestPhilosophy(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_invest_philosophy");
        }
        return "";
    }
    public String getProdInvestScope(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_invest_scope");
        }
        return "";
    }
    public String getProdInvestStyle(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_invest_style");
        }
        return "";
    }
    public String getProdInvestType(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_invest_type");
        }
        return "";
    }
    public String getProdKind(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_kind");
        }
        return "";
    }
    public String getProdManager(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_manager");
        }
        return "";
    }
    public String getProdName(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_name");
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
    public String getProdProfitType(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_profit_type");
        }
        return "";
    }
    public String getProdRealScale(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_real_scale");
        }
        return "";
    }
    /**
     * This is the one numeric getter in the class. 0 is returned both for no message and,
     * possibly, for a real level of 0, so callers cannot tell the two apart.
     */
    public long getProdRiskLevel(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getLong("prod_risk_level");
        }
        return 0;
    }
    public String getProdScale(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_scale");
        }
        return "";
    }
    public String getProdSetupDate(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_setup_date");
        }
        return "";
    }
    public String getProdSpell(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_spell");
        }
        return "";
    }
    public String getProdSponsor(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_sponsor");
        }
        return "";
    }
    public String getProdStartBalance(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_start_balance");
        }
        return "";
    }
    public String getProdStatus(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_status");
        }
        return "";
    }
    public String getProdTaCode(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_ta_code");
        }
        return "";
    }
    public String getProdTerm(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_term");
        }
        return "";
    }
    public String getProdTermNote(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_term_note");
        }
        return "";
    }
    public String getProdTurnoverTime(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_turnover_time");
        }
        return "";
    }
    public String getProdType(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_type");
        }
        return "";
    }
    public String getProdUpperDate(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_upper_date");
        }
        return "";
    }
    public String getProdYearYieldRate(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("prod_year_yield_rate");
        }
        return "";
    }
    public String getTrusteeId(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("trustee_id");
        }
        return "";
    }
    public String getTrusteeName(){
        if (t2sdk_bizmessage != null) {
            return t2sdk_bizmessage.getString("trustee_name");
        }
        return "";
    }
}
