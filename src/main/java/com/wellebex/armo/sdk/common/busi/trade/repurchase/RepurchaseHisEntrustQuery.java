/*
 * Wraps one query packet. Both constructors tag it with FUNCTION_ID, the setters write query
 * conditions as string columns into the inherited dataset, and the getters read result columns
 * back out of that same dataset. Each setter adds its column, appends a row only if the dataset
 * has none yet, then writes the value, so setters may be called in any order and later ones add
 * columns without adding rows. With a null dataset every setter does nothing and every getter
 * returns "". No value is parsed, checked or converted; all fields travel as strings.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 回购历史委托查询
 */
public class RepurchaseHisEntrustQuery extends TradePacket
{

	/**
	 * Request code given to the superclass by the no-argument constructor and reapplied after
	 * buffer parsing, so both construction paths carry the same id.
	 */
	public static final int FUNCTION_ID = 7758;

	public RepurchaseHisEntrustQuery(byte[] buff)
	{
		super(buff);
		// Runs after super(buff), so this class's id is the last one set, whatever the bytes
		// contained.
		setFunctionId(FUNCTION_ID);
	}

	public RepurchaseHisEntrustQuery()
	{
		// Builds the packet from the id alone, with no bytes to read.
		super(FUNCTION_ID);
	}

	/**
	 * 起始日期
	 */
	public void setBeginDate(String value)
	{
		// A null dataset makes the call a silent no-op; the value is lost with no error.
		if (this.dataset != null)
		{
			// The column is added before writing so that updateString has a begin_date column to
			// target.
			this.dataset.addColumn("begin_date");
			// Only the first field written appends a row. For example, setBeginDate then
			// setEndDate sees count 0 and appends, then sees count 1 and skips the append, so the
			// second call adds a column but no second row.
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("begin_date", value);
		}
	}

	/**
	 * 截止日期
	 */
	public void setEndDate(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("end_date");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("end_date", value);
		}
	}


	/**
	 * 交易类型
	 */
	@Override
	public void setExchangeType(String value)
	{
		if (this.dataset != null)
		{
			// Overrides the inherited setter to store the value in this dataset under
			// exchange_type, the column getExchangeType reads.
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
			// Writes the same column getPositionStr reads, so a position string taken from one
			// result can be written back unchanged into the next query.
			this.dataset.addColumn("position_str");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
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
			// The row count is passed as a string and not checked here; a non-numeric value goes
			// in as written.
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
	 * 回款金额
	 */
	public String getBackBalance()
	{
		// Getters read the dataset the setters fill; without a dataset they return "" rather than
		// null.
		if (this.dataset != null)
			return this.dataset.getString("back_balance");
		return "";
	}
	/**
	 * 营业部代码
	 */
	public String getBranchNo()
	{
		if (this.dataset != null)
			return this.dataset.getString("branch_no");
		return "";
	}
	/**
	 * 客户ID
	 */
	@Override
	public String getClientId()
	{
		// Overrides the inherited getter so client_id is read from this packet's dataset.
		if (this.dataset != null)
			return this.dataset.getString("client_id");
		return "";
	}
	/**
	 * 合同编号
	 */
	public String getContractId()
	{
		if (this.dataset != null)
			return this.dataset.getString("contract_id");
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
	 * 回购到期日
	 */
	public String getDateBack()
	{
		if (this.dataset != null)
			return this.dataset.getString("date_back");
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
	 * 委托状态
	 */
	public String getEntrustStatus()
	{
		if (this.dataset != null)
			return this.dataset.getString("entrust_status");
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
	 * 委托方式
	 */
	public String getEntrustWay()
	{
		if (this.dataset != null)
			return this.dataset.getString("entrust_way");
		return "";
	}
	/**
	 * 委托方式名称
	 */
	public String getEntrustWayName()
	{
		if (this.dataset != null)
			return this.dataset.getString("entrust_way_name");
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
		// Overrides the inherited getter so fund_account is read from this packet's dataset.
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
	 * 申报号码
	 */
	public String getReportId()
	{
		if (this.dataset != null)
			return this.dataset.getString("report_id");
		return "";
	}
	/**
	 * 申报时间
	 */
	public String getReportTime()
	{
		if (this.dataset != null)
			return this.dataset.getString("report_time");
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
		// Reads stock_code, the column setStockCode writes on this same dataset.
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
		if (this.dataset != null)
			return this.dataset.getString("type_name");
		// type_name is read independently of entrust_type; nothing here maps one to the other.
		return "";
	}

}
