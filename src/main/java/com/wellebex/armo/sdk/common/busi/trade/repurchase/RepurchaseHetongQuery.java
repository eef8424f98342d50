/*
 * Request and reply packet for a repurchase contract query under functionId148. The no-argument
 * constructor starts a request, and the byte-array constructor wraps a received reply and then
 * sets the same function number. Setters put date ranges, contract identifiers, position and
 * row-count fields, the kind and the account into one row of the inherited dataset. That row is
 * appended only when the dataset is empty, so the setters can be called in any order. Getters read
 * contract detail columns by name and return an empty string when no dataset exists; several of
 * them read the same column names that the setters write.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RepurchaseHetongQuery extends TradePacket
{    
     /** 功能号 */ 
    public static final int functionId148= 7786;
    /**
     * 构造函数，为接收报文使用
     */
    public RepurchaseHetongQuery(byte[] array)
    {
    	// The parent consumes the received bytes before the function number is set.
    	super(array);
    	this.setFunctionId(functionId148);
    }
    
     /**
     * 构造函数为产生发送报文使用
     */
    public RepurchaseHetongQuery ()
    {
    	// Only the function number is passed to the parent; the setters add every field later.
    	super(functionId148);
    }
    
    /**
     * 设置：回购取回起始日期
     */
    public void setBackBeginDate(String back_begin_date)
    {
    	// A missing dataset makes this setter, and every other one, a silent no-op.
    	if(dataset != null)
    	{
    		// The column is added on each call, ahead of the row check, so this works as the first
    		// setter on a fresh packet.
    		dataset.addColumn("back_begin_date");
    		// Appending only when there are no rows keeps all request fields in one shared row,
    		// whichever setter runs first.
    		if(dataset.getRowCount() == 0)
    			dataset.appendRow();
    		// Dates are passed through as text; neither their format nor their order against
    		// back_end_date is checked.
    		dataset.updateString("back_begin_date", back_begin_date);
    	}
    }
    /**
     * 设置：回购取回结束日期
     */
    public void setBackEndDate(String back_end_date)
    {
    	if(dataset != null)
    	{
    		dataset.addColumn("back_end_date");
    		if(dataset.getRowCount() == 0)
    			dataset.appendRow();
    		// Nothing here checks that this end date falls after back_begin_date.
    		dataset.updateString("back_end_date", back_end_date);
    	}
    }
    /**
     * 设置：起始日期
     */
    public void setBeginDate(String begin_date)
    {
    	if(dataset != null)
    	{
    		dataset.addColumn("begin_date");
    		if(dataset.getRowCount() == 0)
    			dataset.appendRow();
    		// begin_date and end_date form a second range, separate from the back_begin_date and
    		// back_end_date pair.
    		dataset.updateString("begin_date", begin_date);
    	}
    }
    /**
     * 设置：证券合同
     */
    public void setContractId(String contract_id)
    {
    	if(dataset != null)
    	{
    		dataset.addColumn("contract_id");
    		if(dataset.getRowCount() == 0)
    			dataset.appendRow();
    		dataset.updateString("contract_id", contract_id);
    	}
    }
    /**
     * 设置：结束日期
     */
    public void setEndDate(String end_date)
    {
    	if(dataset != null)
    	{
    		dataset.addColumn("end_date");
    		if(dataset.getRowCount() == 0)
    			dataset.appendRow();
    		// Nothing checks that end_date is not before begin_date; the values go out as given.
    		dataset.updateString("end_date", end_date);
    	}
    }
    /**
     * 设置：交易所类别
     */
    @Override
    public void setExchangeType(String exchange_type)
    {
    	if(dataset != null)
    	{
    		dataset.addColumn("exchange_type");
    		if(dataset.getRowCount() == 0)
    			dataset.appendRow();
    		// This is the same exchange_type column that getExchangeType reads.
    		dataset.updateString("exchange_type", exchange_type);
    	}
    }
    /**
     * 设置：关联合同号
     */
    public void setJoinContractId(String join_contract_id)
    {
    	if(dataset != null)
    	{
    		dataset.addColumn("join_contract_id");
    		if(dataset.getRowCount() == 0)
    			dataset.appendRow();
    		dataset.updateString("join_contract_id", join_contract_id);
    	}
    }
    /**
     * 设置：持仓串
     */
    public void setPositionStr(String position_str)
    {
    	if(dataset != null)
    	{
    		dataset.addColumn("position_str");
    		if(dataset.getRowCount() == 0)
    			dataset.appendRow();
    		// position_str is also read back by getPositionStr.
    		dataset.updateString("position_str", position_str);
    	}
    }
    /**
     * 设置：查询类型
     */
    public void setQueryType(String query_type)
    {
    	if(dataset != null)
    	{
    		dataset.addColumn("query_type");
    		if(dataset.getRowCount() == 0)
    			dataset.appendRow();
    		// query_type is sent as text; its allowed values are not checked here.
    		dataset.updateString("query_type", query_type);
    	}
    }
    /**
     * 设置：请求行数
     */
    public void setRequestNum(String request_num)
    {
    	if(dataset != null)
    	{
    		dataset.addColumn("request_num");
    		if(dataset.getRowCount() == 0)
    			dataset.appendRow();
    		// request_num is a string, so a non-numeric value is not rejected here.
    		dataset.updateString("request_num", request_num);
    	}
    }
    /**
     * 设置：质押回购类别
     */
    public void setSrpKind(String srp_kind)
    {
    	if(dataset != null)
    	{
    		dataset.addColumn("srp_kind");
    		if(dataset.getRowCount() == 0)
    			dataset.appendRow();
    		dataset.updateString("srp_kind", srp_kind);
    	}
    }
    /**
     * 设置：股东
     */
    public void setStockAccount(String stock_account)
    {
    	if(dataset != null)
    	{
    		dataset.addColumn("stock_account");
    		if(dataset.getRowCount() == 0)
    			dataset.appendRow();
    		// stock_account matches the column that getStockAccount reads.
    		dataset.updateString("stock_account", stock_account);
    	}
    }
    /**
     * 获取：达标价格
     */
    public String getAssurePrice()
    {
        if (dataset!= null)
        {
            // Each getter returns the raw string from the dataset; prices, ratios and dates are
            // not parsed.
            return dataset.getString("assure_price");
        }
        // Returns an empty string rather than null when the dataset is absent, the fallback every
        // getter in this class uses.
        return "";
    }
    /**
     * 获取：实际达标比例
     */
    public String getAssureRatio()
    {
        if (dataset!= null)
        {
            // assure_ratio is separate from the margin alert, focus and treat ratios, which are
            // read from their own columns below.
            return dataset.getString("assure_ratio");
        }
        return "";
    }
    /**
     * 获取：保证金比例
     */
    public String getAvMarginRatio()
    {
        if (dataset!= null)
        {
            // av_margin_ratio is read separately from the alert, focus and treat ratios.
            return dataset.getString("av_margin_ratio");
        }
        return "";
    }
    /**
     * 获取：取回余额
     */
    public String getBackBalance()
    {
        if (dataset!= null)
        {
            // back_balance, real_back_balance, sum_back_balance and total_back_balance are four
            // separate columns; none is derived from another here.
            return dataset.getString("back_balance");
        }
        return "";
    }
    /**
     * 获取：红利数量
     */
    public String getBonusAmount()
    {
        if (dataset!= null)
        {
            // bonus_amount and bonus_balance are separate columns, and surplus_bonus_balance
            // further down is another.
            return dataset.getString("bonus_amount");
        }
        return "";
    }
    /**
     * 获取：红利金额
     */
    public String getBonusBalance()
    {
        if (dataset!= null)
        {
            return dataset.getString("bonus_balance");
        }
        return "";
    }
    /**
     * 获取：分支机构代码
     */
    public String getBranchNo()
    {
        if (dataset!= null)
        {
            // branch_no is read from the reply row, not from any field set on the request.
            return dataset.getString("branch_no");
        }
        return "";
    }
    /**
     * 获取：客户代码
     */
    @Override
    public String getClientId()
    {
        if (dataset!= null)
        {
            // This override takes client_id from the dataset, so it returns an empty string when
            // the packet has no dataset.
            return dataset.getString("client_id");
        }
        return "";
    }
    /**
     * 获取：证券合同
     */
    public String getContractId()
    {
        if (dataset!= null)
        {
            // Reads contract_id, the column that setContractId writes.
            return dataset.getString("contract_id");
        }
        return "";
    }
    /**
     * 获取：合同期限
     
     */
    public String getContractTerm()
    {
        if (dataset!= null)
        {
            return dataset.getString("contract_term");
        }
        return "";
    }
    /**
     * 获取：购回日期
     */
    public String getDateBack()
    {
        if (dataset!= null)
        {
            // date_back is its own column; getRealDateBack reads real_date_back.
            return dataset.getString("date_back");
        }
        return "";
    }
    /**
     * 获取：委托数量
     */
    public String getEntrustAmount()
    {
        if (dataset!= null)
        {
            return dataset.getString("entrust_amount");
        }
        return "";
    }
    /**
     * 获取：委托金额
     */
    public String getEntrustBalance()
    {
        if (dataset!= null)
        {
            return dataset.getString("entrust_balance");
        }
        return "";
    }
    /**
     * 获取：委托日期
     */
    public String getEntrustDate()
    {
        if (dataset!= null)
        {
            // entrust_date, init_date and interest_date are three separate date columns, each
            // returned as text.
            return dataset.getString("entrust_date");
        }
        return "";
    }
    /**
     * 获取：交易所类别
     */
    public String getExchangeType()
    {
        if (dataset!= null)
        {
            return dataset.getString("exchange_type");
        }
        return "";
    }
    /**
     * 获取：高管标志
     
     */
    public String getExecutivesFlag()
    {
        if (dataset!= null)
        {
            return dataset.getString("executives_flag");
        }
        return "";
    }
    /**
     * 获取：到期年利率
     
     */
    public String getExpireYearRate()
    {
        if (dataset!= null)
        {
            // expire_year_rate is returned as stored text, with no percentage conversion.
            return dataset.getString("expire_year_rate");
        }
        return "";
    }
    /**
     * 获取：杂费金额
     */
    public String getFareBalance()
    {
        if (dataset!= null)
        {
            return dataset.getString("fare_balance");
        }
        return "";
    }
    /**
     * 获取：资金帐号
     */
    @Override
    public String getFundAccount()
    {
        if (dataset!= null)
        {
            // This override reads fund_account from the dataset, with the same empty-string
            // fallback.
            return dataset.getString("fund_account");
        }
        return "";
    }
    /**
     * 获取：资金提供方名称
     */
    public String getFunderName()
    {
        if (dataset!= null)
        {
            // funder_name and funder_no are separate columns; neither is looked up from the other.
            return dataset.getString("funder_name");
        }
        return "";
    }
    /**
     * 获取：资金提供方代码
     */
    public String getFunderNo()
    {
        if (dataset!= null)
        {
            return dataset.getString("funder_no");
        }
        return "";
    }
    /**
     * 获取：资金用途
     */
    public String getFundUsage()
    {
        if (dataset!= null)
        {
            return dataset.getString("fund_usage");
        }
        return "";
    }
    /**
     * 获取：交易日期
     */
    public String getInitDate()
    {
        if (dataset!= null)
        {
            return dataset.getString("init_date");
        }
        return "";
    }
    /**
     * 获取：利息起算日
     */
    public String getInterestDate()
    {
        if (dataset!= null)
        {
            return dataset.getString("interest_date");
        }
        return "";
    }
    /**
     * 获取：关联合同号
     */
    public String getJoinContractId()
    {
        if (dataset!= null)
        {
            // join_contract_id is shared with setJoinContractId.
            return dataset.getString("join_contract_id");
        }
        return "";
    }
    /**
     * 获取：解禁日期
     */
    public String getLiftDate()
    {
        if (dataset!= null)
        {
            return dataset.getString("lift_date");
        }
        return "";
    }
    /**
     * 获取：期末参考市值
     */
    public String getLimitOrigValue()
    {
        if (dataset!= null)
        {
            // limit_orig_value and re_market_value are separate from market_value; none of them is
            // computed from price times amount here.
            return dataset.getString("limit_orig_value");
        }
        return "";
    }
    /**
     * 获取：处理价格
     */
    public String getLimitTransferPrice()
    {
        if (dataset!= null)
        {
            return dataset.getString("limit_transfer_price");
        }
        return "";
    }
    /**
     * 获取：警戒线比例
     */
    public String getMarginAlertRatio()
    {
        if (dataset!= null)
        {
            // The alert, focus and treat ratios are three columns read independently; no ordering
            // between them is enforced.
            return dataset.getString("margin_alert_ratio");
        }
        return "";
    }
    /**
     * 获取：重点关注线比例
     */
    public String getMarginFocusRatio()
    {
        if (dataset!= null)
        {
            return dataset.getString("margin_focus_ratio");
        }
        return "";
    }
    /**
     * 获取：处理线比例
     */
    public String getMarginTreatRatio()
    {
        if (dataset!= null)
        {
            return dataset.getString("margin_treat_ratio");
        }
        return "";
    }
    /**
     * 获取：市值
     */
    public String getMarketValue()
    {
        if (dataset!= null)
        {
            return dataset.getString("market_value");
        }
        return "";
    }
    /**
     * 获取：纸质合同编号
     
     */
    public String getPapercontId()
    {
        if (dataset!= null)
        {
            return dataset.getString("papercont_id");
        }
        return "";
    }
    /**
     * 获取：质权人名称
     */
    public String getPledgeeName()
    {
        if (dataset!= null)
        {
            // pledgee_name is read as plain text from the reply row.
            return dataset.getString("pledgee_name");
        }
        return "";
    }
    /**
     * 获取：持仓串
     */
    public String getPositionStr()
    {
        if (dataset!= null)
        {
            // Reads position_str, the column that setPositionStr writes on the request.
            return dataset.getString("position_str");
        }
        return "";
    }
    /**
     * 获取：盈亏
     */
    public String getProfit()
    {
        if (dataset!= null)
        {
            return dataset.getString("profit");
        }
        return "";
    }
    /**
     * 获取：利息获取方式
     
     */
    public String getRateMode()
    {
        if (dataset!= null)
        {
            // rate_mode comes back as a raw code; no mapping to a name is done here.
            return dataset.getString("rate_mode");
        }
        return "";
    }
    /**
     * 获取：实际取回金额
     */
    public String getRealBackBalance()
    {
        if (dataset!= null)
        {
            // real_back_balance is its own column, separate from back_balance above.
            return dataset.getString("real_back_balance");
        }
        return "";
    }
    /**
     * 获取：实际到期日期
     */
    public String getRealDateBack()
    {
        if (dataset!= null)
        {
            // real_date_back is separate from date_back, which getDateBack reads.
            return dataset.getString("real_date_back");
        }
        return "";
    }
    /**
     * 获取：实际购回年利率
     
     */
    public String getRealYearRate()
    {
        if (dataset!= null)
        {
            // real_year_rate is separate from expire_year_rate, which getExpireYearRate reads.
            return dataset.getString("real_year_rate");
        }
        return "";
    }
    /**
     * 获取：实际金额
     */
    public String getReCashBalance()
    {
        if (dataset!= null)
        {
            return dataset.getString("re_cash_balance");
        }
        return "";
    }
    /**
     * 获取：参考市值
     */
    public String getReMarketValue()
    {
        if (dataset!= null)
        {
            return dataset.getString("re_market_value");
        }
        return "";
    }
    /**
     * 获取：已还金额
     */
    public String getRepaidBalance()
    {
        if (dataset!= null)
        {
            // repaid_balance is read as stored; nothing subtracts it from any other amount here.
            return dataset.getString("repaid_balance");
        }
        return "";
    }
    /**
     * 获取：申报编号
     */
    public String getReportId()
    {
        if (dataset!= null)
        {
            // report_id is read directly from the reply row.
            return dataset.getString("report_id");
        }
        return "";
    }
    /**
     * 获取：已结算利息
     */
    public String getSettleInterest()
    {
        if (dataset!= null)
        {
            // Settled, settled-but-unpaid and unsettled interest come from three columns; they are
            // not summed here.
            return dataset.getString("settle_interest");
        }
        return "";
    }
    /**
     * 获取：已结未还利息
     */
    public String getSettleUnreInterest()
    {
        if (dataset!= null)
        {
            return dataset.getString("settle_unre_interest");
        }
        return "";
    }
    /**
     * 获取：已结未还罚息
     */
    public String getSettleUnrePenalty()
    {
        if (dataset!= null)
        {
            // The penalty columns mirror the interest ones: settle_unre_penalty here, and
            // unsettle_penalty further down.
            return dataset.getString("settle_unre_penalty");
        }
        return "";
    }
    /**
     * 获取：金融负债类别
     
     */
    public String getSrpApplyType()
    {
        if (dataset!= null)
        {
            // srp_apply_type is the same column that RepurchaseDebtQuery sets as a request field;
            // here it is only read.
            return dataset.getString("srp_apply_type");
        }
        return "";
    }
    /**
     * 获取：合同状态
     */
    public String getSrpContractStatus()
    {
        if (dataset!= null)
        {
            return dataset.getString("srp_contract_status");
        }
        return "";
    }
    /**
     * 获取：合同种类
     */
    public String getSrpContractType()
    {
        if (dataset!= null)
        {
            // srp_contract_type is a separate column from srp_contract_status.
            return dataset.getString("srp_contract_type");
        }
        return "";
    }
    /**
     * 获取：质押回购类别
     */
    public String getSrpKind()
    {
        if (dataset!= null)
        {
            // srp_kind is the column that setSrpKind writes.
            return dataset.getString("srp_kind");
        }
        return "";
    }
    /**
     * 获取：质押回购类别名称
     */
    public String getSrpKindName()
    {
        if (dataset!= null)
        {
            // The kind name comes from its own column and is not looked up from srp_kind.
            return dataset.getString("srp_kind_name");
        }
        return "";
    }
    /**
     * 获取：状态名称
     */
    public String getStatusName()
    {
        if (dataset!= null)
        {
            // status_name is read directly; it is not derived from srp_contract_status.
            return dataset.getString("status_name");
        }
        return "";
    }
    /**
     * 获取：股东
     */
    public String getStockAccount()
    {
        if (dataset!= null)
        {
            return dataset.getString("stock_account");
        }
        return "";
    }
    /**
     * 获取：证券代码
     */
    public String getStockCode()
    {
        if (dataset!= null)
        {
            // stock_code is read from the reply; this class has no setter for it.
            return dataset.getString("stock_code");
        }
        return "";
    }
    /**
     * 获取：证券名称
     */
    public String getStockName()
    {
        if (dataset!= null)
        {
            return dataset.getString("stock_name");
        }
        return "";
    }
    /**
     * 获取：证券性质
     
     */
    public String getStockProperty()
    {
        if (dataset!= null)
        {
            return dataset.getString("stock_property");
        }
        return "";
    }
    /**
     * 获取：总已取回数量
     */
    public String getSumBackAmount()
    {
        if (dataset!= null)
        {
            return dataset.getString("sum_back_amount");
        }
        return "";
    }
    /**
     * 获取：总已取回金额
     */
    public String getSumBackBalance()
    {
        if (dataset!= null)
        {
            // sum_back_balance and total_back_balance are distinct columns, returned as stored.
            return dataset.getString("sum_back_balance");
        }
        return "";
    }
    /**
     * 获取：剩余数量
     */
    public String getSurplusAmount()
    {
        if (dataset!= null)
        {
            // surplus_amount is read as stored, not computed from entrust_amount and
            // sum_back_amount.
            return dataset.getString("surplus_amount");
        }
        return "";
    }
    /**
     * 获取：剩余红利金额
     */
    public String getSurplusBonusBalance()
    {
        if (dataset!= null)
        {
            return dataset.getString("surplus_bonus_balance");
        }
        return "";
    }
    /**
     * 获取：剩余期限
     */
    public String getSurplusTerm()
    {
        if (dataset!= null)
        {
            // surplus_term comes as text; it is not computed from contract_term or from dates
            // here.
            return dataset.getString("surplus_term");
        }
        return "";
    }
    /**
     * 获取：合计取回金额
     */
    public String getTotalBackBalance()
    {
        if (dataset!= null)
        {
            return dataset.getString("total_back_balance");
        }
        return "";
    }
    /**
     * 获取：类型名称
     
     */
    public String getTypeName()
    {
        if (dataset!= null)
        {
            // type_name is read directly; no lookup from a type code is done here.
            return dataset.getString("type_name");
        }
        return "";
    }
    /**
     * 获取：未结算利息
     */
    public String getUnsettleInterest()
    {
        if (dataset!= null)
        {
            return dataset.getString("unsettle_interest");
        }
        return "";
    }
    /**
     * 获取：未结算罚息
     */
    public String getUnsettlePenalty()
    {
        if (dataset!= null)
        {
            // This is the last reply column; like the rest, it yields an empty string when no
            // dataset exists.
            return dataset.getString("unsettle_penalty");
        }
        return "";
    }

}
