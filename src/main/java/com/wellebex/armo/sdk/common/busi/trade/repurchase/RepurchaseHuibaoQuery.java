/*
 * Wraps a query packet whose constructors tag it with FUNCTION_ID. Its setters write filter and
 * paging conditions into the inherited dataset, and its getters read entrust, business and status
 * columns back from it. Each setter adds its column and appends a row only if none exists before
 * writing, so setters can run in any order. A null dataset makes setters no-ops and getters return
 * "". Amounts, balances and times all travel as unparsed strings.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 质押式回购当日回报查询
 */
public class RepurchaseHuibaoQuery extends TradePacket
{

	/**
	 * Request code both constructors use; the buffer constructor reapplies it after parsing.
	 */
	public static final int FUNCTION_ID = 7788;

	public RepurchaseHuibaoQuery(byte[] buff)
	{
		super(buff);
		// Set last, so this id replaces any value set earlier during super(buff).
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
		// Overrides the inherited setter, storing under exchange_type, which getExchangeType
		// reads.
		if (this.dataset != null)
		{
			this.dataset.addColumn("exchange_type");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("exchange_type", value);
		}
	}

	/**
	 * 定位串
	 */
	public void setPositionStr(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("position_str");
			// The first setter called appends the only row. For example, setPositionStr then
			// setRequestNum sees count 0 and then count 1, so the second call only adds a column.
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			// Writes the same column getPositionStr reads, so a returned position string can seed
			// the next query unchanged.
			this.dataset.updateString("position_str", value);
		}
	}

	/**
	 * 查询方向
	 */
	public void setQueryType(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("query_type");
			// Stored as text without checking it against any set of allowed values.
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("query_type", value);
		}
	}

	/**
	 * 请求行数
	 */
	public void setRequestNum(String value)
	{
		if (this.dataset != null)
		{
			// The row count is stored as a string with no numeric check.
			this.dataset.addColumn("request_num");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("request_num", value);
		}
	}

	/**
	 * 股东账户
	 */
	public void setStockAccount(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("stock_account");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("stock_account", value);
		}
	}

	/**
	 * 证券代码
	 */
	public void setStockCode(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("stock_code");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("stock_code", value);
		}
	}
	/**
	 * 营业部代码
	 */
	public String getBranchNo()
	{
		// Getters share the dataset with the setters and return "" rather than null when there is
		// none.
		if (this.dataset != null)
			return this.dataset.getString("branch_no");
		return "";
	}
	/**
	 * 买卖方向名称
	 */
	public String getBsName()
	{
		if (this.dataset != null)
			return this.dataset.getString("bs_name");
		return "";
	}
	/**
	 * 成交数量
	 */
	public String getBusinessAmount()
	{
		// business_amount and entrust_amount are separate columns; nothing here compares them.
		if (this.dataset != null)
			return this.dataset.getString("business_amount");
		return "";
	}
	/**
	 * 成交金额
	 */
	public String getBusinessBalance()
	{
		if (this.dataset != null)
			return this.dataset.getString("business_balance");
		return "";
	}
	/**
	 * 成交编号
	 */
	public String getBusinessNo()
	{
		if (this.dataset != null)
			return this.dataset.getString("business_no");
		return "";
	}
	/**
	 * 客户ID
	 */
	@Override
	public String getClientId()
	{
		// Overrides the inherited getter so client_id comes from this dataset.
		if (this.dataset != null)
			return this.dataset.getString("client_id");
		return "";
	}
	/**
	 * 当前日期
	 */
	public String getCurrDate()
	{
		if (this.dataset != null)
			return this.dataset.getString("curr_date");
		return "";
	}
	/**
	 * 当前时间
	 */
	public String getCurrTime()
	{
		if (this.dataset != null)
			return this.dataset.getString("curr_time");
		return "";
	}
	/**
	 * 委托数量
	 */
	public String getEntrustAmount()
	{
		if (this.dataset != null)
			return this.dataset.getString("entrust_amount");
		return "";
	}
	/**
	 * 委托金额
	 */
	public String getEntrustBalance()
	{
		if (this.dataset != null)
			return this.dataset.getString("entrust_balance");
		return "";
	}
	/**
	 * 买卖方向
	 */
	public String getEntrustBs()
	{
		// entrust_bs and bs_name are separate columns; no code-to-name mapping happens here.
		if (this.dataset != null)
			return this.dataset.getString("entrust_bs");
		return "";
	}
	/**
	 * 委托编号
	 */
	public String getEntrustNo()
	{
		if (this.dataset != null)
			return this.dataset.getString("entrust_no");
		return "";
	}
	/**
	 * 委托属性
	 */
	public String getEntrustProp()
	{
		if (this.dataset != null)
			return this.dataset.getString("entrust_prop");
		return "";
	}
	/**
	 * 委托类别
	 */
	public String getEntrustType()
	{
		if (this.dataset != null)
			return this.dataset.getString("entrust_type");
		return "";
	}
	/**
	 * 交易所类别
	 */
	public String getExchangeType()
	{
		if (this.dataset != null)
			return this.dataset.getString("exchange_type");
		return "";
	}
	/**
	 * 资金账号
	 */
	@Override
	public String getFundAccount()
	{
		// Overrides the inherited getter so fund_account comes from this dataset.
		if (this.dataset != null)
			return this.dataset.getString("fund_account");
		return "";
	}
	/**
	 * 初始日期
	 */
	public String getInitDate()
	{
		if (this.dataset != null)
			return this.dataset.getString("init_date");
		return "";
	}
	/**
	 * 定位串
	 */
	public String getPositionStr()
	{
		if (this.dataset != null)
			return this.dataset.getString("position_str");
		return "";
	}
	/**
	 * 委托属性名称
	 */
	public String getPropName()
	{
		if (this.dataset != null)
			return this.dataset.getString("prop_name");
		return "";
	}
	/**
	 * 实时状态
	 */
	public String getRealStatus()
	{
		// real_status is a separate column from status_name; neither is derived from the other
		// here.
		if (this.dataset != null)
			return this.dataset.getString("real_status");
		return "";
	}
	/**
	 * 委托状态名称
	 */
	public String getStatusName()
	{
		if (this.dataset != null)
			return this.dataset.getString("status_name");
		return "";
	}
	/**
	 * 股东账户
	 */
	public String getStockAccount()
	{
		if (this.dataset != null)
			return this.dataset.getString("stock_account");
		return "";
	}
	/**
	 * 证券代码
	 */
	public String getStockCode()
	{
		if (this.dataset != null)
			return this.dataset.getString("stock_code");
		return "";
	}
	/**
	 * 股票名称
	 */
	public String getStockName()
	{
		if (this.dataset != null)
			return this.dataset.getString("stock_name");
		return "";
	}
	/**
	 * 委托类别名称
	 */
	public String getTypeName()
	{
		// Last getter; type_name is read independently of entrust_type.
		if (this.dataset != null)
			return this.dataset.getString("type_name");
		return "";
	}

}
