package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 质押式回购当日回报查询
 */
public class RepurchaseHuibaoQuery extends TradePacket
{

	/**
	 * Function number for the same-day report query; both constructors apply it.
	 */
	public static final int FUNCTION_ID = 7788;

	/**
	 * The function id is set after super so that this class's number replaces any number read from
	 * the buffer.
	 */
	public RepurchaseHuibaoQuery(byte[] buff)
	{
		super(buff);
		setFunctionId(FUNCTION_ID);
	}

	public RepurchaseHuibaoQuery()
	{
		super(FUNCTION_ID);
	}


	/**
	 * 交易类型
	 */
	@Override
	public void setExchangeType(String value)
	{
		// Overrides the parent; without a table the value is dropped silently.
		if (this.table != null)
		{
			this.table.selectField("exchange_type");
			// getExtras is only called while the table holds no record, before the first write.
			if (this.table.getRecordCount() == 0)
				this.table.getExtras();
			this.table.setString("exchange_type", value);
		}
	}

	/**
	 * 定位串
	 */
	public void setPositionStr(String value)
	{
		// The position string is returned by getPositionStr; pass it back to get the next page.
		if (this.table != null)
		{
			this.table.selectField("position_str");
			if (this.table.getRecordCount() == 0)
				this.table.getExtras();
			this.table.setString("position_str", value);
		}
	}

	/**
	 * 查询方向
	 */
	public void setQueryType(String value)
	{
		if (this.table != null)
		{
			this.table.selectField("query_type");
			if (this.table.getRecordCount() == 0)
				this.table.getExtras();
			this.table.setString("query_type", value);
		}
	}

	/**
	 * 请求行数
	 */
	public void setRequestNum(String value)
	{
		if (this.table != null)
		{
			this.table.selectField("request_num");
			if (this.table.getRecordCount() == 0)
				this.table.getExtras();
			this.table.setString("request_num", value);
		}
	}

	/**
	 * 股东账户
	 */
	public void setStockAccount(String value)
	{
		if (this.table != null)
		{
			this.table.selectField("stock_account");
			if (this.table.getRecordCount() == 0)
				this.table.getExtras();
			this.table.setString("stock_account", value);
		}
	}

	/**
	 * 证券代码
	 */
	public void setStockCode(String value)
	{
		if (this.table != null)
		{
			this.table.selectField("stock_code");
			if (this.table.getRecordCount() == 0)
				this.table.getExtras();
			this.table.setString("stock_code", value);
		}
	}
	/**
	 * 营业部代码
	 */
	public String getBranchNo()
	{
		// Getters return an empty string when there is no table, never null from this branch.
		if (this.table != null)
			return this.table.getValue("branch_no");
		return "";
	}
	/**
	 * 买卖方向名称
	 */
	public String getBsName()
	{
		if (this.table != null)
			return this.table.getValue("bs_name");
		return "";
	}
	/**
	 * 成交数量
	 */
	public String getBusinessAmount()
	{
		if (this.table != null)
			return this.table.getValue("business_amount");
		return "";
	}
	/**
	 * 成交金额
	 */
	public String getBusinessBalance()
	{
		if (this.table != null)
			return this.table.getValue("business_balance");
		return "";
	}
	/**
	 * 成交编号
	 */
	public String getBusinessNo()
	{
		if (this.table != null)
			return this.table.getValue("business_no");
		return "";
	}
	/**
	 * 客户ID
	 */
	@Override
	public String getClientId()
	{
		// Overrides the parent getter so the client id is read from this packet's table.
		if (this.table != null)
			return this.table.getValue("client_id");
		return "";
	}
	/**
	 * 当前日期
	 */
	public String getCurrDate()
	{
		if (this.table != null)
			return this.table.getValue("curr_date");
		return "";
	}
	/**
	 * 当前时间
	 */
	public String getCurrTime()
	{
		if (this.table != null)
			return this.table.getValue("curr_time");
		return "";
	}
	/**
	 * 委托数量
	 */
	public String getEntrustAmount()
	{
		if (this.table != null)
			return this.table.getValue("entrust_amount");
		return "";
	}
	/**
	 * 委托金额
	 */
	public String getEntrustBalance()
	{
		if (this.table != null)
			return this.table.getValue("entrust_balance");
		return "";
	}
	/**
	 * 买卖方向
	 */
	public String getEntrustBs()
	{
		if (this.table != null)
			return this.table.getValue("entrust_bs");
		return "";
	}
	/**
	 * 委托编号
	 */
	public String getEntrustNo()
	{
		if (this.table != null)
			return this.table.getValue("entrust_no");
		return "";
	}
	/**
	 * 委托属性
	 */
	public String getEntrustProp()
	{
		if (this.table != null)
			return this.table.getValue("entrust_prop");
		return "";
	}
	/**
	 * 委托类别
	 */
	public String getEntrustType()
	{
		if (this.table != null)
			return this.table.getValue("entrust_type");
		return "";
	}
	/**
	 * 交易所类别
	 */
	public String getExchangeType()
	{
		if (this.table != null)
			return this.table.getValue("exchange_type");
		return "";
	}
	/**
	 * 资金账号
	 */
	@Override
	public String getFundAccount()
	{
		// Overrides the parent getter so the fund account is read from this packet's table.
		if (this.table != null)
			return this.table.getValue("fund_account");
		return "";
	}
	/**
	 * 初始日期
	 */
	public String getInitDate()
	{
		if (this.table != null)
			return this.table.getValue("init_date");
		return "";
	}
	/**
	 * 定位串
	 */
	public String getPositionStr()
	{
		if (this.table != null)
			return this.table.getValue("position_str");
		return "";
	}
	/**
	 * 委托属性名称
	 */
	public String getPropName()
	{
		if (this.table != null)
			return this.table.getValue("prop_name");
		return "";
	}
	/**
	 * 实时状态
	 */
	public String getRealStatus()
	{
		if (this.table != null)
			return this.table.getValue("real_status");
		return "";
	}
	/**
	 * 委托状态名称
	 */
	public String getStatusName()
	{
		if (this.table != null)
			return this.table.getValue("status_name");
		return "";
	}
	/**
	 * 股东账户
	 */
	public String getStockAccount()
	{
		if (this.table != null)
			return this.table.getValue("stock_account");
		return "";
	}
	/**
	 * 证券代码
	 */
	public String getStockCode()
	{
		if (this.table != null)
			return this.table.getValue("stock_code");
		return "";
	}
	/**
	 * 股票名称
	 */
	public String getStockName()
	{
		if (this.table != null)
			return this.table.getValue("stock_name");
		return "";
	}
	/**
	 * 委托类别名称
	 */
	public String getTypeName()
	{
		if (this.table != null)
			return this.table.getValue("type_name");
		return "";
	}

}
