package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/** 
 * 基金历史成交查询(7452) 
 * 
 *
 * 业务功能号：7452
 */
public class FundHisDealQuery extends TradePacket
{

	/**
	 * Function number 7452 for the fund trade history query.
	 */
	public static final int FUNCTION_ID = 7452;

	public FundHisDealQuery()
	{
		super(FUNCTION_ID);
	}

	public FundHisDealQuery(byte[] buffer)
	{
		super(buffer);
		// Forces the function id after the parent constructor has read the buffer.
		setFunctionId(FUNCTION_ID);
	}

	/** 
	 * 请求个数<br/>
	 * 表字段为: request_num
	 */
	public void setRequestNum(String value)
	{
		// Unlike the other packets, this has no null check: calling a setter before a table exists
		// throws NullPointerException.
		dataset.addStringColumn("request_num", value);
	}

		/** 
	 * 定位串<br/>
	 * 表字段为: position_str
	 */
	public void setPositionStr(String value)
	{
		// putString is used without first removing the field; whether a repeated call replaces the
		// value depends on putString.
		dataset.addStringColumn("position_str", value);
	}

		/** 
	 * 基金公司<br/>
	 * 表字段为: fund_company
	 */
	public void setFundCompany(String value)
	{
		dataset.addStringColumn("fund_company", value);
	}

		/** 
	 * 基金代码<br/>
	 * 表字段为: fund_code
	 */
	public void setFundCode(String value)
	{
		dataset.addStringColumn("fund_code", value);
	}

		/** 
	 * 起始日期<br/>
	 * 表字段为: start_date
	 */
	public void setStartDate(String value)
	{
		// The start and end dates are sent as given; no format or order check is made here.
		dataset.addStringColumn("start_date", value);
	}

		/** 
	 * 结束日期<br/>
	 * 表字段为: end_date
	 */
	public void setEndDate(String value)
	{
		dataset.addStringColumn("end_date", value);
	}

		/** 
	 * 交易代码<br/>
	 * 表字段为: trans_code
	 * 
	 * @return String
	 */
	public String getTransCode()
	{
		// Getters also have no null check and will throw when table is null instead of returning
		// "".
		return dataset.getString("trans_code");
	}
				/** 
	 * 成交份额<br/>
	 * 表字段为: trans_shares
	 * 
	 * @return String
	 */
	public String getTransShares()
	{
		return dataset.getString("trans_shares");
	}
				/** 
	 * 交易账户<br/>
	 * 表字段为: trans_account
	 * 
	 * @return String
	 */
	public String getTransAccount()
	{
		return dataset.getString("trans_account");
	}
				/** 
	 * 场内基金份额<br/>
	 * 表字段为: trad_fund_share
	 * 
	 * @return String
	 */
	public String getTradFundShare()
	{
		return dataset.getString("trad_fund_share");
	}
				/** 
	 * 成交日期<br/>
	 * 表字段为: business_date
	 * 
	 * @return String
	 */
	public String getBusinessDate()
	{
		return dataset.getString("business_date");
	}
				/** 
	 * 成交时间<br/>
	 * 表字段为: business_time
	 * 
	 * @return String
	 */
	public String getBusinessTime()
	{
		return dataset.getString("business_time");
	}
				/** 
	 * 股东代码<br/>
	 * 表字段为: stock_account
	 * 
	 * @return String
	 */
	public String getStockAccount()
	{
		return dataset.getString("stock_account");
	}
				/** 
	 * 清算金额<br/>
	 * 表字段为: sett_balance
	 * 
	 * @return String
	 */
	public String getSettBalance()
	{
		return dataset.getString("sett_balance");
	}
				/** 
	 * 定位串<br/>
	 * 表字段为: position_str
	 * 
	 * @return String
	 */
	public String getPositionStr()
	{
		// Position string of the current record; pass it to setPositionStr to continue from there
		// on the next request.
		return dataset.getString("position_str");
	}
				/** 
	 * 基金份额<br/>
	 * 表字段为: outstanding
	 * 
	 * @return String
	 */
	public String getOutstanding()
	{
		return dataset.getString("outstanding");
	}
				/** 
	 * 基金净值<br/>
	 * 表字段为: nav
	 * 
	 * @return String
	 */
	public String getNav()
	{
		return dataset.getString("nav");
	}
				/** 
	 * 基金代码<br/>
	 * 表字段为: fund_code
	 * 
	 * @return String
	 */
	public String getFundCode()
	{
		return dataset.getString("fund_code");
	}
				/** 
	 * 基金名称<br/>
	 * 表字段为: fund_name
	 * 
	 * @return String
	 */
	public String getFundName()
	{
		return dataset.getString("fund_name");
	}
				/** 
	 * 国际基金代码<br/>
	 * 表字段为: fund_intl
	 * 
	 * @return String
	 */
	public String getFundIntl()
	{
		return dataset.getString("fund_intl");
	}
				/** 
	 * 基金公司<br/>
	 * 表字段为: fund_company
	 * 
	 * @return String
	 */
	public String getFundCompany()
	{
		return dataset.getString("fund_company");
	}
				/** 
	 * 基金公司名<br/>
	 * 表字段为: company_name
	 * 
	 * @return String
	 */
	public String getCompanyName()
	{
		return dataset.getString("company_name");
	}
				/** 
	 * 基金账号<br/>
	 * 表字段为: fund_account
	 * 
	 * @return String
	 */
	@Override
	public String getFundAccount()
	{
		return dataset.getString("fund_account");
	}
				/** 
	 * 手续费<br/>
	 * 表字段为: fare_sx
	 * 
	 * @return String
	 */
	public String getFareSx()
	{
		return dataset.getString("fare_sx");
	}
				/** 
	 * 委托份额<br/>
	 * 表字段为: entrust_share
	 * 
	 * @return String
	 */
	public String getEntrustShare()
	{
		return dataset.getString("entrust_share");
	}
				/** 
	 * 委托编号<br/>
	 * 表字段为: entrust_no
	 * 
	 * @return String
	 */
	public String getEntrustNo()
	{
		return dataset.getString("entrust_no");
	}
				/** 
	 * 委托日期<br/>
	 * 表字段为: entrust_date
	 * 
	 * @return String
	 */
	public String getEntrustDate()
	{
		return dataset.getString("entrust_date");
	}
				/** 
	 * 委托时间<br/>
	 * 表字段为: entrust_time
	 * 
	 * @return String
	 */
	public String getEntrustTime()
	{
		return dataset.getString("entrust_time");
	}
				/** 
	 * 委托金额<br/>
	 * 表字段为: entrust_balance
	 * 
	 * @return String
	 */
	public String getEntrustBalance()
	{
		return dataset.getString("entrust_balance");
	}
				/** 
	 * 份额<br/>
	 * 表字段为: shares
	 * 
	 * @return String
	 */
	public String getShares()
	{
		return dataset.getString("shares");
	}
				/** 
	 * 金额<br/>
	 * 表字段为: balance
	 * 
	 * @return String
	 */
	public String getBalance()
	{
		return dataset.getString("balance");
	}
				/** 
	 * 客户号<br/>
	 * 表字段为: client_id
	 * 
	 * @return String
	 */
	@Override
	public String getClientId()
	{
		return dataset.getString("client_id");
	}
				/** 
	 * 营业部代码<br/>
	 * 表字段为: business_no
	 * 
	 * @return String
	 */
	public String getBusinessNo()
	{
		// Read from business_no, not branch_no, although the comment calls it a branch code.
		return dataset.getString("business_no");
	}
				/** 
	 * 营业部名称<br/>
	 * 表字段为: business_name
	 * 
	 * @return String
	 */
	public String getBusinessName()
	{
		return dataset.getString("business_name");
	}
				/** 
	 * 表字段为: amt_sett_date
	 * 
	 * @return String
	 */
	public String getAmtSettDate()
	{
		return dataset.getString("amt_sett_date");
	}
				/** 
	 * 表字段为: allotno
	 * 
	 * @return String
	 */
	public String getAllotno()
	{
		return dataset.getString("allotno");
	}
				/** 
	 * 表字段为: allot_date
	 * 
	 * @return String
	 */
	public String getAllotDate()
	{
		return dataset.getString("allot_date");
	}
	
}
