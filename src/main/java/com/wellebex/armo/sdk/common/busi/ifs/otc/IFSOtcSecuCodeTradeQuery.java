/*
 * Builds and reads one packet for function number 834008 on top of IFSTradePacket, keeping every
 * field as a named string column in the inherited dataset. A caller either builds an empty packet
 * and fills it through the setters, or builds one from a byte buffer and reads it through the
 * getters. Each setter adds its column, appends a row only while the dataset has none, and then
 * writes the value, so all fields set on one packet share a single row. Each getter reads one
 * column as text and falls back to "" when there is no dataset. No method here assigns the dataset
 * field itself; it comes from the superclass.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * Declares no instance fields of its own, so all request and reply state sits in the inherited
 * dataset and function id.
 */
public class IFSOtcSecuCodeTradeQuery extends IFSTradePacket {
    /**
     * Used by both constructors. Being public and static, it can be read without creating a
     * packet.
     */
    public static final int functionNo = 834008;

    /**
     * The superclass constructor handles pBuff first. setFunctionId runs only after it returns, so
     * functionNo overwrites any id the superclass set while handling the buffer.
     */
    public IFSOtcSecuCodeTradeQuery(byte[] pBuff)
    {
        super(pBuff);
        setFunctionId(functionNo);
    }

    /**
     * Starts an empty packet, with the id passed straight to the superclass constructor rather
     * than set afterwards. Fields are then added one by one through the setters.
     */
    public IFSOtcSecuCodeTradeQuery()
    {
        super(functionNo);
    }
    /**
     * Overrides the superclass setter so the value goes into the dataset. For example, on an empty
     * dataset this call appends one row and stores value under client_id. A later setFundAccount
     * sees a row count of 1, skips appendRow and writes fund_account into that same row, leaving
     * one row with both columns.
     */
    @Override
    public void setClientId(String value)
    {
        // The dataset is the only thing checked. When it is null, the value is dropped with no
        // exception, and value itself is passed on unchecked, even if it is null.
        if(dataset != null)
        {
            dataset.addColumn("client_id");
            // Because of the row-count check, these setters only ever append a row while the
            // dataset is empty, so calling them in any order or more than once does not add more
            // rows.
            if(dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("client_id",value);
        }
    }
    /**
     * Same write path as setClientId, applied to the fund_account column.
     */
    @Override
    public void setFundAccount(String value)
    {
        if(dataset != null)
        {
            dataset.addColumn("fund_account");
            if(dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("fund_account",value);
        }
    }
    /**
     * Same write path as setClientId, applied to the op_entrust_way column.
     */
    @Override
    public void setOpEntrustWay(String value)
    {
        if(dataset != null)
        {
            dataset.addColumn("op_entrust_way");
            if(dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("op_entrust_way",value);
        }
    }
    /**
     * Unlike the three setters above, this one overrides nothing. It writes position_str, the same
     * column getPositionStrValue reads back.
     */
    public void setPositionStr(String value)
    {
        if(dataset != null)
        {
            dataset.addColumn("position_str");
            if(dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("position_str",value);
        }
    }
    /**
     * Writes prod_code, the column getProdCodeValue reads, so on a locally built packet that
     * getter returns what was stored here.
     */
    public void setProdCode(String value)
    {
        if(dataset != null)
        {
            dataset.addColumn("prod_code");
            if(dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("prod_code",value);
        }
    }
    /**
     * Writes prodta_no, the column getProdtaNoValue reads.
     */
    public void setProdtaNo(String value)
    {
        if(dataset != null)
        {
            dataset.addColumn("prodta_no");
            if(dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("prodta_no",value);
        }
    }
    /**
     * Writes prod_type_ass, the column getProdTypeAssValue reads.
     */
    public void setProdTypeAss(String value)
    {
        if(dataset != null)
        {
            dataset.addColumn("prod_type_ass");
            if(dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("prod_type_ass",value);
        }
    }
    /**
     * The count is taken and stored as a String, exactly as given. No numeric parsing or range
     * check happens here.
     */
    public void setRequestNum(String value)
    {
        if(dataset != null)
        {
            dataset.addColumn("request_num");
            if(dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("request_num",value);
        }
    }
    /**
     * Writes straddle_type, the column getStraddleTypeValue reads. It is the last input setter;
     * every method after it only reads.
     */
    public void setStraddleType(String value)
    {
        if(dataset != null)
        {
            dataset.addColumn("straddle_type");
            if(dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("straddle_type",value);
        }
    }
	
    /**
     * Sets the pattern for every getter in this class. With a dataset, the result is whatever
     * getString returns for the named column. Without one, the result is "". A caller therefore
     * cannot tell a missing dataset from an empty field by the return value alone.
     */
    public String getAmountPerHand()
    {
        if(dataset != null)
            return dataset.getString("amount_per_hand");
        return "";
    }
    public String getApptermDay()
    {
        if(dataset != null)
            return dataset.getString("appterm_day");
        return "";
    }
    public String getAssetFlag()
    {
        if(dataset != null)
            return dataset.getString("asset_flag");
        return "";
    }
    /**
     * Prices come back as raw column text, with no conversion to a number. Any arithmetic needs
     * parsing by the caller.
     */
    public String getBasePrice()
    {
        if(dataset != null)
            return dataset.getString("base_price");
        return "";
    }
    public String getBasepriceType()
    {
        if(dataset != null)
            return dataset.getString("baseprice_type");
        return "";
    }
    public String getBuyClient()
    {
        if(dataset != null)
            return dataset.getString("buy_client");
        return "";
    }
    public String getBuyHolder()
    {
        if(dataset != null)
            return dataset.getString("buy_holder");
        return "";
    }
    public String getBuyUnit()
    {
        if(dataset != null)
            return dataset.getString("buy_unit");
        return "";
    }
    /**
     * Like the other amount and balance getters, returns text unchanged; no bound or sign check is
     * made against related fields such as the low balance.
     */
    public String getCancelHighBalance()
    {
        if(dataset != null)
            return dataset.getString("cancel_high_balance");
        return "";
    }
    public String getCancelLowBalance()
    {
        if(dataset != null)
            return dataset.getString("cancel_low_balance");
        return "";
    }
    public String getClosePrice()
    {
        if(dataset != null)
            return dataset.getString("close_price");
        return "";
    }
    public String getDefaultPrice()
    {
        if(dataset != null)
            return dataset.getString("default_price");
        return "";
    }
    public String getDefaultpriceType()
    {
        if(dataset != null)
            return dataset.getString("defaultprice_type");
        return "";
    }
    public String getDownPrice()
    {
        if(dataset != null)
            return dataset.getString("down_price");
        return "";
    }
    public String getEligRiskLevel()
    {
        if(dataset != null)
            return dataset.getString("elig_risk_level");
        return "";
    }
    public String getEnBranchNo()
    {
        if(dataset != null)
            return dataset.getString("en_branch_no");
        return "";
    }
    public String getEnEntrustWay()
    {
        if(dataset != null)
            return dataset.getString("en_entrust_way");
        return "";
    }
    public String getExpireYearRate()
    {
        if(dataset != null)
            return dataset.getString("expire_year_rate");
        return "";
    }
    public String getFundBackN()
    {
        if(dataset != null)
            return dataset.getString("fund_back_n");
        return "";
    }
    public String getFundDirection()
    {
        if(dataset != null)
            return dataset.getString("fund_direction");
        return "";
    }
    public String getFundFrozen()
    {
        if(dataset != null)
            return dataset.getString("fund_frozen");
        return "";
    }
    public String getFundRealBack()
    {
        if(dataset != null)
            return dataset.getString("fund_real_back");
        return "";
    }
    public String getHighAmount()
    {
        if(dataset != null)
            return dataset.getString("high_amount");
        return "";
    }
    public String getHighBalance()
    {
        if(dataset != null)
            return dataset.getString("high_balance");
        return "";
    }
    public String getHighSellAmount()
    {
        if(dataset != null)
            return dataset.getString("high_sell_amount");
        return "";
    }
    public String getHighSellBalance()
    {
        if(dataset != null)
            return dataset.getString("high_sell_balance");
        return "";
    }
    public String getHoldAmount()
    {
        if(dataset != null)
            return dataset.getString("hold_amount");
        return "";
    }
    public String getIncometradeFlag()
    {
        if(dataset != null)
            return dataset.getString("incometrade_flag");
        return "";
    }
    /**
     * Dates are returned as the stored string, with no parsing or format check in this class.
     */
    public String getInitDate()
    {
        if(dataset != null)
            return dataset.getString("init_date");
        return "";
    }
    public String getIssueDate()
    {
        if(dataset != null)
            return dataset.getString("issue_date");
        return "";
    }
    public String getLastPrice()
    {
        if(dataset != null)
            return dataset.getString("last_price");
        return "";
    }
    public String getLimitpriceType()
    {
        if(dataset != null)
            return dataset.getString("limitprice_type");
        return "";
    }
    public String getLimitValueLow()
    {
        if(dataset != null)
            return dataset.getString("limit_value_low");
        return "";
    }
    public String getLimitValueUp()
    {
        if(dataset != null)
            return dataset.getString("limit_value_up");
        return "";
    }
    public String getLowAmount()
    {
        if(dataset != null)
            return dataset.getString("low_amount");
        return "";
    }
    public String getLowBalance()
    {
        if(dataset != null)
            return dataset.getString("low_balance");
        return "";
    }
    public String getLowSellAmount()
    {
        if(dataset != null)
            return dataset.getString("low_sell_amount");
        return "";
    }
    public String getLowSellBalance()
    {
        if(dataset != null)
            return dataset.getString("low_sell_balance");
        return "";
    }
    public String getMarketDate()
    {
        if(dataset != null)
            return dataset.getString("market_date");
        return "";
    }
    public String getMatchCode()
    {
        if(dataset != null)
            return dataset.getString("match_code");
        return "";
    }
    public String getMatchType()
    {
        if(dataset != null)
            return dataset.getString("match_type");
        return "";
    }
    public String getMinOrgfbuyBalance()
    {
        if(dataset != null)
            return dataset.getString("min_orgfbuy_balance");
        return "";
    }
    public String getMinPerfbuyBalance()
    {
        if(dataset != null)
            return dataset.getString("min_perfbuy_balance");
        return "";
    }
    public String getModifyDate()
    {
        if(dataset != null)
            return dataset.getString("modify_date");
        return "";
    }
    public String getMoneyType()
    {
        if(dataset != null)
            return dataset.getString("money_type");
        return "";
    }
    public String getNetValue()
    {
        if(dataset != null)
            return dataset.getString("net_value");
        return "";
    }
    public String getOverdraw()
    {
        if(dataset != null)
            return dataset.getString("overdraw");
        return "";
    }
    public String getParValue()
    {
        if(dataset != null)
            return dataset.getString("par_value");
        return "";
    }
    /**
     * Despite the Value suffix, reads the same position_str column that setPositionStr writes. On
     * a packet built locally, it returns what that setter stored.
     */
    public String getPositionStrValue()
    {
        if(dataset != null)
            return dataset.getString("position_str");
        return "";
    }
    public String getPostponeFlag()
    {
        if(dataset != null)
            return dataset.getString("postpone_flag");
        return "";
    }
    public String getPostponeNum()
    {
        if(dataset != null)
            return dataset.getString("postpone_num");
        return "";
    }
    public String getPretermYearRate()
    {
        if(dataset != null)
            return dataset.getString("preterm_year_rate");
        return "";
    }
    public String getPriceGrade()
    {
        if(dataset != null)
            return dataset.getString("price_grade");
        return "";
    }
    public String getPriceStep()
    {
        if(dataset != null)
            return dataset.getString("price_step");
        return "";
    }
    /**
     * Reads prod_code, the column setProdCode fills; the Value suffix keeps the name apart from
     * the setter only.
     */
    public String getProdCodeValue()
    {
        if(dataset != null)
            return dataset.getString("prod_code");
        return "";
    }
    public String getProdcodeStatus()
    {
        if(dataset != null)
            return dataset.getString("prodcode_status");
        return "";
    }
    public String getProdfrozenCode()
    {
        if(dataset != null)
            return dataset.getString("prodfrozen_code");
        return "";
    }
    public String getProdName()
    {
        if(dataset != null)
            return dataset.getString("prod_name");
        return "";
    }
    public String getProdrelativeCode()
    {
        if(dataset != null)
            return dataset.getString("prodrelative_code");
        return "";
    }
    public String getProdspellCode()
    {
        if(dataset != null)
            return dataset.getString("prodspell_code");
        return "";
    }
    /**
     * Reads prodta_no, the same column setProdtaNo writes.
     */
    public String getProdtaNoValue()
    {
        if(dataset != null)
            return dataset.getString("prodta_no");
        return "";
    }
    public String getProdTerm()
    {
        if(dataset != null)
            return dataset.getString("prod_term");
        return "";
    }
    public String getProdType()
    {
        if(dataset != null)
            return dataset.getString("prod_type");
        return "";
    }
    /**
     * Reads prod_type_ass, the same column setProdTypeAss writes.
     */
    public String getProdTypeAssValue()
    {
        if(dataset != null)
            return dataset.getString("prod_type_ass");
        return "";
    }
    public String getReportDirection()
    {
        if(dataset != null)
            return dataset.getString("report_direction");
        return "";
    }
    public String getReportUnit()
    {
        if(dataset != null)
            return dataset.getString("report_unit");
        return "";
    }
    public String getSellClient()
    {
        if(dataset != null)
            return dataset.getString("sell_client");
        return "";
    }
    public String getSellHolder()
    {
        if(dataset != null)
            return dataset.getString("sell_holder");
        return "";
    }
    public String getSellUnit()
    {
        if(dataset != null)
            return dataset.getString("sell_unit");
        return "";
    }
    public String getStockBackN()
    {
        if(dataset != null)
            return dataset.getString("stock_back_n");
        return "";
    }
    public String getStockRealBack()
    {
        if(dataset != null)
            return dataset.getString("stock_real_back");
        return "";
    }
    public String getStoreUnit()
    {
        if(dataset != null)
            return dataset.getString("store_unit");
        return "";
    }
    /**
     * Reads straddle_type, the same column setStraddleType writes.
     */
    public String getStraddleTypeValue()
    {
        if(dataset != null)
            return dataset.getString("straddle_type");
        return "";
    }
    public String getSwitchareFlag()
    {
        if(dataset != null)
            return dataset.getString("switchare_flag");
        return "";
    }
    public String getTnType()
    {
        if(dataset != null)
            return dataset.getString("tn_type");
        return "";
    }
    public String getTrustee()
    {
        if(dataset != null)
            return dataset.getString("trustee");
        return "";
    }
    /**
     * Last getter. Like getDownPrice, it returns the column text as is, and nothing compares the
     * two prices.
     */
    public String getUpPrice()
    {
        if(dataset != null)
            return dataset.getString("up_price");
        return "";
    }
}
