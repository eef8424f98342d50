/*
 * Describes one fund in full for function id 720003. The no-argument constructor and the two
 * setters, which write prod_code and prod_kind, prepare a request. The byte-array constructor
 * wraps a received message, whose columns the getters read from the dataset held by ProductPacket:
 * identity and names, advisor and trustee, dates, price increases from a day to the total, nav
 * values, investment texts, fees and limits. Every getter returns a string except
 * getProdRiskLevel, which returns a long. Both setters skip a null dataset, and the getters then
 * return "" or 0.
 */
package com.wellebex.armo.sdk.common.busi.product;

public class FundDetailProductPacket extends ProductPacket {
    /**
     * Function id used by both constructors; the byte-array constructor applies it through
     * setFunctionId.
     */
    public static final int FUND_DETAIL_PACKET_TYPE = 720003;

    public FundDetailProductPacket(byte[] data)
    {
        // setFunctionId runs only after super(data) returns, so the packet ends construction with
        // this class's id whatever the superclass does with the bytes.
        super(data);
        setFunctionId(FUND_DETAIL_PACKET_TYPE);
    }

    public FundDetailProductPacket()
    {
        // Passes the id to the superclass constructor; the setters need that to leave a non-null
        // dataset, or they write nothing.
        super(FUND_DETAIL_PACKET_TYPE);
    }

    /**
     * The product code is sent as a String, as FundHistoryProductPacket sends it too.
     */
    public void setProdCode(String prodCode) {
        if (dataset != null) {
            // The column is added before the row check and the update, so updateString refers to a
            // column the dataset already has.
            dataset.addColumn("prod_code");
            if (dataset.getRowCount() == 0) {
            	// A fresh dataset has 0 rows and gets one here; a second setter then sees 1 and
            	// appends nothing more, so the request stays one row.
            	dataset.appendRow();
            }
            dataset.updateString("prod_code", prodCode);
        }
    }

    /**
     * Same three steps as setProdCode for prod_kind; the two may be called in either order, since
     * each appends a row only when none exists.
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
     * @see 投资顾问代码
     * @return String
     */    
    public String getAdvisorId(){
        // Each getter has the same shape: check dataset, read one column by name, else return "".
        // So "" stands for either no dataset or an empty value.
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
     * @see 数据日期
     * @return String
     */    
    public String getDataDate(){
        if (dataset != null) {
            return dataset.getString("data_date");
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
     * @see IPO起始日
     * @return String
     */    
    public String getIpoBeginDate(){
        if (dataset != null) {
            return dataset.getString("ipo_begin_date");
        }
        return "";
    }
    /**
     * @see IPO结束日
     * @return String
     */    
    public String getIpoEndDate(){
        if (dataset != null) {
            return dataset.getString("ipo_end_date");
        }
        return "";
    }
    /**
     * @see 最小认购金额
     * @return String
     */    
    public String getMinPersubAmount(){
        if (dataset != null) {
            return dataset.getString("min_persub_amount");
        }
        return "";
    }
    /**
     * Read as a string like the amount columns near it, with no conversion done here.
     */
    public String getMinSubsvolbyindi(){
        if (dataset != null) {
            return dataset.getString("min_subsvolbyindi");
        }
        return "";
    }
    /**
     * @see 币种描述
     * @return String
     */    
    public String getMoneyType(){
        if (dataset != null) {
            return dataset.getString("money_type");
        }
        return "";
    }
    /**
     * @see 收益率-近期涨幅(日)
     * @return String
     */    
    public String getPriceIncreaseDay(){
        // The price_increase getters for day, week, month1, month3, month6, year and total each
        // read their own column; none derives one period from another.
        if (dataset != null) {
            return dataset.getString("price_increase_day");
        }
        return "";
    }
    /**
     * @see 收益率-近期涨幅(一月)
     * @return String
     */    
    public String getPriceIncreaseMonth1(){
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
    public String getPriceIncreaseTotal(){
        // Reads price_increase_total the same way as the other period getters.
        if (dataset != null) {
            return dataset.getString("price_increase_total");
        }
        return "";
    }
    /**
     * @see 收益率-近期涨幅(周)
     * @return String
     */    
    public String getPriceIncreaseWeek(){
        if (dataset != null) {
            return dataset.getString("price_increase_week");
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
    /**
     * @see 产品简称
     * @return String
     */    
    public String getProdAbbrname(){
        if (dataset != null) {
            return dataset.getString("prod_abbrname");
        }
        return "";
    }
    /**
     * @see 资产配置
     * @return String
     */    
    public String getProdAssetAllocation(){
        if (dataset != null) {
            return dataset.getString("prod_asset_allocation");
        }
        return "";
    }
    /**
     * @see 仓位备注
     * @return String
     */    
    public String getProdBalanceNote(){
        if (dataset != null) {
            return dataset.getString("prod_balance_note");
        }
        return "";
    }
    /**
     * @see 产品代码
     * @return String
     */    
    public String getProdCode(){
        if (dataset != null) {
            return dataset.getString("prod_code");
        }
        return "";
    }
    /**
     * @see 产品描述
     * @return String
     */    
    public String getProdDesc(){
        if (dataset != null) {
            return dataset.getString("prod_desc");
        }
        return "";
    }
    public String getProdDuration(){
        // prod_duration is read separately from prod_term and prod_term_note further down, and the
        // class does not relate the three.
        if (dataset != null) {
            return dataset.getString("prod_duration");
        }
        return "";
    }
    /**
     * @see 到期日
     * @return String
     */    
    public String getProdExpireDate(){
        // Dates such as prod_expire_date, prod_setup_date, prod_upper_date and the ipo dates come
        // back as stored text, with no date parsing.
        if (dataset != null) {
            return dataset.getString("prod_expire_date");
        }
        return "";
    }
    public String getProdGradeLevel(){
        if (dataset != null) {
            return dataset.getString("prod_grade_level");
        }
        return "";
    }
    /**
     * @see 产品标识
     * @return String
     */    
    public String getProdId(){
        // prod_id is a separate column from prod_code, and only prod_code is written by a setter
        // in this class.
        if (dataset != null) {
            return dataset.getString("prod_id");
        }
        return "";
    }
    public String getProdIncomeDate(){
        // prod_income_date and prod_income_end_date are two columns read by two getters, returned
        // as raw strings with no check that one comes before the other.
        if (dataset != null) {
            return dataset.getString("prod_income_date");
        }
        return "";
    }
    public String getProdIncomeEndDate(){
        if (dataset != null) {
            return dataset.getString("prod_income_end_date");
        }
        return "";
    }
    /**
     * @see 投资指引
     * @return String
     */    
    public String getProdInvestGuide(){
        if (dataset != null) {
            return dataset.getString("prod_invest_guide");
        }
        return "";
    }
    /**
     * @see 投资目标
     * @return String
     */    
    public String getProdInvestObjective(){
        if (dataset != null) {
            return dataset.getString("prod_invest_objective");
        }
        return "";
    }
    /**
     * @see 投资理念
     * @return String
     */    
    public String getProdInvestPhilosophy(){
        if (dataset != null) {
            return dataset.getString("prod_invest_philosophy");
        }
        return "";
    }
    /**
     * @see 投资范围和比例
     * @return String
     */    
    public String getProdInvestScope(){
        if (dataset != null) {
            return dataset.getString("prod_invest_scope");
        }
        return "";
    }
    public String getProdInvestStyle(){
        // prod_invest_style and prod_invest_type sit with the other prod_invest_ columns (guide,
        // objective, philosophy and scope) and are likewise plain text.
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
     * @see 产品品种
     * @return String
     */    
    public String getProdKind(){
        if (dataset != null) {
            return dataset.getString("prod_kind");
        }
        return "";
    }
    /**
     * @see 投资经理
     * @return String
     */    
    public String getProdManager(){
        if (dataset != null) {
            return dataset.getString("prod_manager");
        }
        return "";
    }
    /**
     * @see 产品名称
     * @return String
     */    
    public String getProdName(){
        if (dataset != null) {
            return dataset.getString("prod_name");
        }
        return "";
    }
    /**
     * @see 单位净值
     * @return String
     */    
    public String getProdNav(){
        // prod_nav and prod_nav_total come back as strings, so comparing or summing them needs
        // parsing by the caller.
        if (dataset != null) {
            return dataset.getString("prod_nav");
        }
        return "";
    }
    /**
     * @see 累计净值
     * @return String
     */    
    public String getProdNavTotal(){
        if (dataset != null) {
            return dataset.getString("prod_nav_total");
        }
        return "";
    }
    /**
     * @see 预期收益率(最大)
     * @return String
     */    
    public String getProdProfitRateMax(){
        // The max and min profit rates are separate columns; nothing here checks that min is not
        // above max, or parses either as a number.
        if (dataset != null) {
            return dataset.getString("prod_profit_rate_max");
        }
        return "";
    }
    /**
     * @see 预期收益率(最小)
     * @return String
     */    
    public String getProdProfitRateMin(){
        if (dataset != null) {
            return dataset.getString("prod_profit_rate_min");
        }
        return "";
    }
    /**
     * @see 收益类型
     * @return String
     */    
    public String getProdProfitType(){
        if (dataset != null) {
            return dataset.getString("prod_profit_type");
        }
        return "";
    }
    /**
     * @see 实际规模
     * @return String
     */    
    public String getProdRealScale(){
        if (dataset != null) {
            return dataset.getString("prod_real_scale");
        }
        return "";
    }
    /**
     * @see 风险等级
     * @return long
     */    
    public long getProdRiskLevel(){
        // This is the only getter returning long, and its 0 fallback for a missing dataset matches
        // a real level of 0, so callers cannot tell the two apart.
        if (dataset != null) {
            return dataset.getLong("prod_risk_level");
        }
        return 0;
    }
    /**
     * @see 规模要求
     * @return String
     */    
    public String getProdScale(){
        if (dataset != null) {
            return dataset.getString("prod_scale");
        }
        return "";
    }
    /**
     * @see 成立日期
     * @return String
     */    
    public String getProdSetupDate(){
        if (dataset != null) {
            return dataset.getString("prod_setup_date");
        }
        return "";
    }
    /**
     * @see 产品名称（拼音）
     * @return String
     */    
    public String getProdSpell(){
        // Reads prod_spell alongside prod_name and prod_abbrname; all three are independent
        // columns.
        if (dataset != null) {
            return dataset.getString("prod_spell");
        }
        return "";
    }
    /**
     * @see 发售公司
     * @return String
     */    
    public String getProdSponsor(){
        if (dataset != null) {
            return dataset.getString("prod_sponsor");
        }
        return "";
    }
    /**
     * @see 认购起点
     * @return String
     */    
    public String getProdStartBalance(){
        // prod_start_balance and min_persub_amount are both read as strings, and the class neither
        // compares nor converts them.
        if (dataset != null) {
            return dataset.getString("prod_start_balance");
        }
        return "";
    }
    /**
     * @see 产品状态
     * @return String
     */    
    public String getProdStatus(){
        if (dataset != null) {
            return dataset.getString("prod_status");
        }
        return "";
    }
    /**
     * @see TA代码
     * @return String
     */    
    public String getProdTaCode(){
        if (dataset != null) {
            return dataset.getString("prod_ta_code");
        }
        return "";
    }
    /**
     * @see 存续期限
     * @return String
     */    
    public String getProdTerm(){
        if (dataset != null) {
            return dataset.getString("prod_term");
        }
        return "";
    }
    /**
     * @see 预计存续期相关描述
     * @return String
     */    
    public String getProdTermNote(){
        if (dataset != null) {
            return dataset.getString("prod_term_note");
        }
        return "";
    }
    public String getProdTurnoverTime(){
        // Reads prod_turnover_time as text, like every getter here except getProdRiskLevel.
        if (dataset != null) {
            return dataset.getString("prod_turnover_time");
        }
        return "";
    }
    public String getProdType(){
        // Reads prod_type; this class has no setter for it, so it is a reply-only value here.
        if (dataset != null) {
            return dataset.getString("prod_type");
        }
        return "";
    }
    /**
     * @see 上市日期
     * @return String
     */    
    public String getProdUpperDate(){
        if (dataset != null) {
            return dataset.getString("prod_upper_date");
        }
        return "";
    }
    /**
     * @see 年化收益率
     * @return String
     */    
    public String getProdYearYieldRate(){
        if (dataset != null) {
            return dataset.getString("prod_year_yield_rate");
        }
        return "";
    }
    /**
     * @see 申购费率
     * @return String
     */    
    public String getPurchaseRates(){
        // The fee getters for purchase, redemption and subscription rates each read one string
        // column, and any number formatting stays with the caller.
        if (dataset != null) {
            return dataset.getString("purchase_rates");
        }
        return "";
    }
    /**
     * @see 最大赎回限额
     * @return String
     */    
    public String getRedeemLimitshare(){
        // Read as text; the class applies no limit check using this value.
        if (dataset != null) {
            return dataset.getString("redeem_limitshare");
        }
        return "";
    }
    public String getRedemptionRates(){
        // Reads redemption_rates alongside purchase_rates and subscription_rates, and all three
        // come back unparsed.
        if (dataset != null) {
            return dataset.getString("redemption_rates");
        }
        return "";
    }
    /**
     * @see 认购费率
     * @return String
     */    
    public String getSubscriptionRates(){
        if (dataset != null) {
            return dataset.getString("subscription_rates");
        }
        return "";
    }
    /**
     * @see 托管人ID
     * @return String
     */    
    public String getTrusteeId(){
        // trustee_id and trustee_name are two columns read independently, and neither getter looks
        // up the other.
        if (dataset != null) {
            return dataset.getString("trustee_id");
        }
        return "";
    }
    /**
     * @see 托管人名称
     * @return String
     */    
    public String getTrusteeName(){
        if (dataset != null) {
            // Last getter; like the others, it returns "" when the packet holds no dataset.
            return dataset.getString("trustee_name");
        }
        return "";
    }
}
