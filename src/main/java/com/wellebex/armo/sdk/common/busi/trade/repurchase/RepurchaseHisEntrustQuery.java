package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 回购历史委托查询
 */
public class RepurchaseHisEntrustQuery extends TradePacket
{

	/**
	 * Function number carried by every packet of this class; both constructors stamp it, so
	 * changing it here changes what both send and accept.
	 */
	public static final int FUNCTION_ID = 7758;

	/**
	 * Wraps a received buffer; the function id is set after super so that this class's number wins
	 * over whatever the parent read from the buffer.
	 */
	public RepurchaseHisEntrustQuery(byte[] buff)
	{
		super(buff);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * Builds an empty request packet tagged with this class's function number.
	 */
	public RepurchaseHisEntrustQuery()
	{
		super(FUNCTION_ID);
	}

	/**
	 * 起始日期
	 */
	public void setBeginDate(String value)
	{
		// With no table every setter is a silent no-op, so values passed before a table exists are
		// lost without any error.
		if (this.table != null)
		{
			// The field is selected before any record is touched, so a name that has not been
			// added yet is known to the table when the value is written.
			this.table.selectField("begin_date");
			// When the table still holds no record, getExtras is called before the write; dropping
			// this check changes what happens on the very first setter call.
			if (this.table.getRecordCount() == 0)
				this.table.getExtras();
			// Values are sent as strings, dates included; no format is checked here.
			this.table.setString("begin_date", value);
		}
	}

	/**
	 * 截止日期
	 */
	public void setEndDate(String value)
	{
		if (this.table != null)
		{
			this.table.selectField("end_date");
			if (this.table.getRecordCount() == 0)
				this.table.getExtras();
			this.table.setString("end_date", value);
		}
	}


	/**
	 * 交易类型
	 */
	@Override
	public void setExchangeType(String value)
	{
		// Overrides the parent setter so that exchange_type goes into this packet's own table by
		// the same select, check and write steps as the other setters.
		if (this.table != null)
		{
			this.table.selectField("exchange_type");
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
		// The position string is echoed back from getPositionStr of an earlier reply to fetch the
		// next page.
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
		// Row count is passed as a string; no numeric check is made before it is stored.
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
	 * 回款金额
	 */
	public String getBackBalance()
	{
		// Every getter returns an empty string when there is no table, so callers cannot tell a
		// missing table apart from an empty field.
		if (this.table != null)
			return this.table.getValue("back_balance");
		return "";
	}
	/**
	 * 营业部代码
	 */
	public String getBranchNo()
	{
		if (this.table != null)
			return this.table.getValue("branch_no");
		return "";
	}
	/**
	 * 客户ID
	 */
	@Override
	public String getClientId()
	{
		// Overrides the parent getter so the client id is read from this packet's own table.
		if (this.table != null)
			return this.table.getValue("client_id");
		return "";
	}
	/**
	 * 合同编号
	 */
	public String getContractId()
	{
		if (this.table != null)
			return this.table.getValue("contract_id");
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
	 * 回购到期日
	 */
	public String getDateBack()
	{
		if (this.table != null)
			return this.table.getValue("date_back");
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
	 * 委托状态
	 */
	public String getEntrustStatus()
	{
		if (this.table != null)
			return this.table.getValue("entrust_status");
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
	 * 委托方式
	 */
	public String getEntrustWay()
	{
		if (this.table != null)
			return this.table.getValue("entrust_way");
		return "";
	}
	/**
	 * 委托方式名称
	 */
	public String getEntrustWayName()
	{
		if (this.table != null)
			return this.table.getValue("entrust_way_name");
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
		// Overrides the parent getter so the fund account is read from this packet's own table.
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
		// Feed this value into setPositionStr on the next request to continue paging.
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
	 * 申报号码
	 */
	public String getReportId()
	{
		if (this.table != null)
			return this.table.getValue("report_id");
		return "";
	}
	/**
	 * 申报时间
	 */
	public String getReportTime()
	{
		if (this.table != null)
			return this.table.getValue("report_time");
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
