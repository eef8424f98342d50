/*
 * Builds a history-trade query for function 28906 and reads each trade's fields from the reply.
 * The setters take the date range, exchange type, holder account, stock code, and paging inputs
 * (position string, direction, mode, row count). Each setter adds its column, gives the dataset
 * its first row if it has none, and writes the string unchanged. Getters return the stored string
 * for trade, order and fee columns without parsing or totalling anything, and return "" when the
 * dataset is null. position_str has both a setter and a getter, so one column name serves the
 * request and the reply.
 */
package com.wellebex.armo.sdk.common.busi.trade.lof;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * @exchangeType 深圳LOF历史成交查询
 * 
 */

public class SZLOFHistoryDealQueryPacket extends TradePacket
{

	/**
	 * Used by both constructors: the no-argument one passes it to the superclass, and the buffer
	 * one sets it after parsing.
	 */
	public final static int FUNCTION_ID = 28906;

	public SZLOFHistoryDealQueryPacket(byte[] buffer)
	{
		super(buffer);
		// Called after super(buffer) has taken the bytes, so the packet ends with this class's id.
		this.setFunctionId(FUNCTION_ID);
	}

	public SZLOFHistoryDealQueryPacket()
	{
		super(FUNCTION_ID);
	}

	//终止日期
	public void setEndDate(String end_date)
	{
		// Stored as the given string; the class makes no comparison with the start date written by
		// setStartDate.
		if (this.dataset != null)
		{
			this.dataset.addColumn("end_date");

			// Whichever setter runs first on an empty dataset creates the row; each later setter
			// sees a count of at least 1 and appends nothing.
			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("end_date", end_date);
		}
	}
	
	//交易所类别
	@Override
	public void setExchangeType(String exchange_type)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("exchange_type");

			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("exchange_type", exchange_type);
		}
	}
	//定位串
	public void setPositionStr(String position_str)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("position_str");

			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			// Writes the column that getPositionStr reads, so a locally built packet returns this
			// value.
			this.dataset.updateString("position_str", position_str);
		}
	}
	//查询方向
	public void setQueryDirection(String query_direction)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("query_direction");

			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			// Passed through as text; the class accepts any direction value, and does the same for
			// the mode in setQueryMode below.
			this.dataset.updateString("query_direction", query_direction);
		}
	}
	//查询模式
	public void setQueryMode(String query_mode)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("query_mode");

			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("query_mode", query_mode);
		}
	}
	//请求行数
	public void setRequestNum(String request_num)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("request_num");

			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			// The row count is stored as text, so "100" stays the string "100", with no parsing or
			// upper bound here.
			this.dataset.updateString("request_num", request_num);
		}
	}
	
	//起始日期
	public void setStartDate(String start_date)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("start_date");

			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			// This class names its start-of-range column start_date, while
			// SZLOFHistoryEntrustPacket uses begin_date for the same role.
			this.dataset.updateString("start_date", start_date);
		}
	}
	
	//股东号
	public void setStockAccount(String stock_account)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("stock_account");

			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("stock_account", stock_account);
		}
	}
	
	//证券代码
	public void setStockCode(String stock_code)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("stock_code");

			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("stock_code", stock_code);
		}
	}
	//买卖名称
	/**
	 * @return the bs_name
	 */
	public String getBsName()
	{

		if (this.dataset != null)
		{
			// bs_name and entrust_bs are separate columns; this getter reads the name, and
			// getEntrustBs reads the type.
			return this.dataset.getString("bs_name");
		}
		return "";
	}
	//成交数量
	/**
	 * @return the business_amount
	 */
	public String getBusinessAmount()
	{

		if (this.dataset != null)
		{
			return this.dataset.getString("business_amount");
		}
		return "";
	}
	//成交金额
	/**
	 * @return the business_balance
	 */
	public String getBusinessBalance()
	{

		if (this.dataset != null)
		{
			// Not computed from amount times price; the reply's business_balance column is
			// returned as stored.
			return this.dataset.getString("business_balance");
		}
		return "";
	}
	//成交编号
	/**
	 * @return the business_no
	 */
	public String getBusinessNo()
	{

		if (this.dataset != null)
		{
			return this.dataset.getString("business_no");
		}
		return "";
	}
	//成交价格
	/**
	 * @return the business_price
	 */
	public String getBusinessPrice()
	{

		if (this.dataset != null)
		{
			return this.dataset.getString("business_price");
		}
		return "";
	}
	//成交状态
	/**
	 * @return the business_status
	 */
	public String getBusinessStatus()
	{

		if (this.dataset != null)
		{
			return this.dataset.getString("business_status");
		}
		return "";
	}
	//成交时间
	/**
	 * @return the business_time
	 */
	public String getBusinessTime()
	{

		if (this.dataset != null)
		{
			return this.dataset.getString("business_time");
		}
		return "";
	}
	//成交次数
	/**
	 * @return the business_times
	 */
	public String getBusinessTimes()
	{

		if (this.dataset != null)
		{
			// Returned as the stored string; any count inside it is not parsed here.
			return this.dataset.getString("business_times");
		}
		return "";
	}
	//佣金 元
	/**
	 * @return the clear_fare0
	 */
	public String getClearFare0()
	{

		if (this.dataset != null)
		{
			// clear_fare0 and fare0 are distinct columns, each read on its own.
			return this.dataset.getString("clear_fare0");
		}
		return "";
	}
	//委托数量
	/**
	 * @return the entrust_amount
	 */
	public String getEntrustAmount()
	{

		if (this.dataset != null)
		{
			return this.dataset.getString("entrust_amount");
		}
		return "";
	}
	//委托金额
	/**
	 * @return the entrust_balance
	 */
	public String getEntrustBalance()
	{

		if (this.dataset != null)
		{
			return this.dataset.getString("entrust_balance");
		}
		return "";
	}
	//买卖类别
	/**
	 * @return the entrust_bs
	 */
	public String getEntrustBs()
	{

		if (this.dataset != null)
		{
			return this.dataset.getString("entrust_bs");
		}
		return "";
	}
	//委托日期
	/**
	 * @return the entrust_date
	 */
	public String getEntrustDate()
	{

		if (this.dataset != null)
		{
			return this.dataset.getString("entrust_date");
		}
		return "";
	}
	//委托序号
	/**
	 * @return the entrust_no
	 */
	public String getEntrustNo()
	{

		if (this.dataset != null)
		{
			return this.dataset.getString("entrust_no");
		}
		return "";
	}
	//委托价格
	/**
	 * @return the entrust_price
	 */
	public String getEntrustPrice()
	{

		if (this.dataset != null)
		{
			return this.dataset.getString("entrust_price");
		}
		return "";
	}
	//委托属性名称
	/**
	 * @return the entrust_prop_name
	 */
	public String getEntrustPropName()
	{

		if (this.dataset != null)
		{
			return this.dataset.getString("entrust_prop_name");
		}
		return "";
	}
	//交易所分解费用 (元)
	/**
	 * @return the exchange_farexyz
	 */
	public String getExchangeFarexyz()
	{

		if (this.dataset != null)
		{
			// Read from its own column, with no relation to fare0 through fare3 enforced here.
			return this.dataset.getString("exchange_farexyz");
		}
		return "";
	}
	//交易所类型的名称
	/**
	 * @return the exchange_name
	 */
	public String getExchangeName()
	{

		if (this.dataset != null)
		{
			return this.dataset.getString("exchange_name");
		}
		return "";
	}
	//交易所类别
	/**
	 * @return the exchange_type
	 */
	public String getExchangeType()
	{

		if (this.dataset != null)
		{
			return this.dataset.getString("exchange_type");
		}
		return "";
	}
	//费用0 (元)
	/**
	 * @return the fare0
	 */
	public String getFare0()
	{

		if (this.dataset != null)
		{
			return this.dataset.getString("fare0");
		}
		return "";
	}
	//费用1 (元)
	/**
	 * @return the fare1
	 */
	public String getFare1()
	{

		if (this.dataset != null)
		{
			return this.dataset.getString("fare1");
		}
		return "";
	}
	//费用2 (元)
	/**
	 * @return the fare2
	 */
	public String getFare2()
	{

		if (this.dataset != null)
		{
			return this.dataset.getString("fare2");
		}
		return "";
	}
	//费用3 (元)
	/**
	 * @return the fare3
	 */
	public String getFare3()
	{

		if (this.dataset != null)
		{
			return this.dataset.getString("fare3");
		}
		return "";
	}
	//费用合计 (元)
	/**
	 * @return the farex
	 */
	public String getFarex()
	{

		if (this.dataset != null)
		{
			// Read from the farex column, not summed from fare0 through fare3, so this getter does
			// no arithmetic.
			return this.dataset.getString("farex");
		}
		return "";
	}
	//初始化日期
	/**
	 * @return the init_date
	 */
	public String getInitDate()
	{

		if (this.dataset != null)
		{
			return this.dataset.getString("init_date");
		}
		return "";
	}
	//发生金额
	/**
	 * @return the occur_balance
	 */
	public String getOccurBalance()
	{

		if (this.dataset != null)
		{
			// occur_balance, post_amount and post_balance are three separate columns; none is
			// derived from another in this class.
			return this.dataset.getString("occur_balance");
		}
		return "";
	}
	//定位串
	/**
	 * @return the position_str
	 */
	public String getPositionStr()
	{

		if (this.dataset != null)
		{
			// Reads the position_str column that setPositionStr writes.
			return this.dataset.getString("position_str");
		}
		return "";
	}
	//发生后数量
	/**
	 * @return the post_amount
	 */
	public String getPostAmount()
	{

		if (this.dataset != null)
		{
			return this.dataset.getString("post_amount");
		}
		return "";
	}
	//发生后金额
	/**
	 * @return the post_balance
	 */
	public String getPostBalance()
	{

		if (this.dataset != null)
		{
			return this.dataset.getString("post_balance");
		}
		return "";
	}
	//备注
	/**
	 * @return the remark
	 */
	public String getRemark()
	{

		if (this.dataset != null)
		{
			return this.dataset.getString("remark");
		}
		return "";
	}
	//申报序号
	/**
	 * @return the report_no
	 */
	public String getReportNo()
	{

		if (this.dataset != null)
		{
			// Reads report_no, a column separate from entrust_no and business_no.
			return this.dataset.getString("report_no");
		}
		return "";
	}
	//发生流水号
	/**
	 * @return the serial_no
	 */
	public String getSerialNo()
	{

		if (this.dataset != null)
		{
			return this.dataset.getString("serial_no");
		}
		return "";
	}
	//状态名称
	/**
	 * @return the status_name
	 */
	public String getStatusName()
	{

		if (this.dataset != null)
		{
			return this.dataset.getString("status_name");
		}
		return "";
	}
	//股东号
	/**
	 * @return the stock_account
	 */
	public String getStockAccount()
	{

		if (this.dataset != null)
		{
			// Reads the stock_account column that setStockAccount writes, so on a locally built
			// packet it returns the set value.
			return this.dataset.getString("stock_account");
		}
		return "";
	}
	//证券代码
	/**
	 * @return the stock_code
	 */
	public String getStockCode()
	{

		if (this.dataset != null)
		{
			// Reads the stock_code column that setStockCode writes.
			return this.dataset.getString("stock_code");
		}
		return "";
	}
	//证券利息  (元)
	/**
	 * @return the stock_interest
	 */
	public String getStockInterest()
	{

		if (this.dataset != null)
		{
			// Returned as the stored string, with no numeric conversion.
			return this.dataset.getString("stock_interest");
		}
		return "";
	}
	//证券名称
	/**
	 * @return the stock_name
	 */
	public String getStockName()
	{

		if (this.dataset != null)
		{
			return this.dataset.getString("stock_name");
		}
		return "";
	}
}
