/*
 * Builds a history-order query for function 28905 and reads each order's fields from the reply.
 * The setters take the begin and end dates, order-property filter, exchange type, position string,
 * row count, holder account and stock code. Each setter adds its column, creates the first row
 * only when the dataset is empty, and writes the value, so every field set through them shares one
 * row. Getters return the stored string for each order, status and contact column, or "" when the
 * dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.lof;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * @exchangeType 深圳LOF历史委托查询
 * 
 */

public class SZLOFHistoryEntrustPacket extends TradePacket
{

	/**
	 * Function id that the no-argument constructor passes to the superclass and that the buffer
	 * constructor sets after parsing.
	 */
	public final static int FUNCTION_ID = 28905;

	public SZLOFHistoryEntrustPacket(byte[] buffer)
	{
		super(buffer);
		// Comes after super(buffer), so FUNCTION_ID is the last id set on a packet built from
		// received bytes.
		this.setFunctionId(FUNCTION_ID);
	}

	public SZLOFHistoryEntrustPacket()
	{
		super(FUNCTION_ID);
	}

	//开始日期
	public void setBeginDate(String begin_date)
	{
		if (this.dataset != null)
		{
			// The start of the range goes under begin_date here, unlike the start_date column used
			// by SZLOFHistoryDealQueryPacket.
			this.dataset.addColumn("begin_date");

			// The row is appended only when none exists, so on a packet parsed from a buffer that
			// already has rows, nothing is appended.
			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("begin_date", begin_date);
		}
	}
	
	//结束日期
	public void setEndDate(String end_date)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("end_date");

			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("end_date", end_date);
		}
	}
	
	/**
	 * Writes en_entrust_prop, a column separate from the entrust_prop that getEntrustProp reads,
	 * so setting this does not change that getter's result.
	 */
	public void setEnEntrustProp(String en_entrust_prop)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("en_entrust_prop");

			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("en_entrust_prop", en_entrust_prop);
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
			this.dataset.updateString("position_str", position_str);
		}
	}
	
	//请求行数
	public void setRequestNum(String request_num)
	{
		if (this.dataset != null)
		{
			// The row count is stored as text, with no parsing or range check.
			this.dataset.addColumn("request_num");

			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("request_num", request_num);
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
	
	//营业部代码
	/**
	 * @return the branch_no
	 */
	public String getBranchNo()
	{

		if (this.dataset != null)
		{
			// No setter in this class writes branch_no, so this returns a reply value or whatever
			// the dataset already holds.
			return this.dataset.getString("branch_no");
		}
		return "";
	}
	
	//买卖名称
	/**
	 * @return the bs_name
	 */
	public String getBsName()
	{

		if (this.dataset != null)
		{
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
	//撤单信息
	/**
	 * @return the cancel_info
	 */
	public String getCancelInfo()
	{

		if (this.dataset != null)
		{
			// Returned as the stored text; nothing here checks whether the order was cancelled.
			return this.dataset.getString("cancel_info");
		}
		return "";
	}
	//成交确认编号
	/**
	 * @return the cbpconfer_id
	 */
	public String getCbpconferId()
	{

		if (this.dataset != null)
		{
			// Reads cbpconfer_id, a column separate from report_no and entrust_no.
			return this.dataset.getString("cbpconfer_id");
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
	//委托买卖类别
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
	//委托属性
	/**
	 * @return the entrust_prop
	 */
	public String getEntrustProp()
	{

		if (this.dataset != null)
		{
			// Reads entrust_prop, not the en_entrust_prop column that setEnEntrustProp writes.
			return this.dataset.getString("entrust_prop");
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
	//委托状态
	/**
	 * @return the entrust_status
	 */
	public String getEntrustStatus()
	{

		if (this.dataset != null)
		{
			// entrust_status and status_name are separate columns; this returns the raw status,
			// and getStatusName returns its name.
			return this.dataset.getString("entrust_status");
		}
		return "";
	}
	//委托时间
	/**
	 * @return the entrust_time
	 */
	public String getEntrustTime()
	{

		if (this.dataset != null)
		{
			// entrust_time and report_time are separate columns, each returned as stored.
			return this.dataset.getString("entrust_time");
		}
		return "";
	}
	//委托类别
	/**
	 * @return the entrust_type
	 */
	public String getEntrustType()
	{

		if (this.dataset != null)
		{
			// entrust_type and type_name are separate columns, and neither is derived from the
			// other here.
			return this.dataset.getString("entrust_type");
		}
		return "";
	}
	//委托方式
	/**
	 * @return the entrust_way
	 */
	public String getEntrustWay()
	{

		if (this.dataset != null)
		{
			// entrust_way and entrust_way_name are separate columns, and neither is derived from
			// the other here.
			return this.dataset.getString("entrust_way");
		}
		return "";
	}
	//委托方式名称
	/**
	 * @return the entrust_way_name
	 */
	public String getEntrustWayName()
	{

		if (this.dataset != null)
		{
			return this.dataset.getString("entrust_way_name");
		}
		return "";
	}
	//交易所类型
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
	//客户号
	/**
	 * @return the fund_account
	 */
	@Override
	public String getFundAccount()
	{

		if (this.dataset != null)
		{
			// Overrides the TradePacket getter to read fund_account straight from the dataset; no
			// setter in this class writes it.
			return this.dataset.getString("fund_account");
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
	//通用席位号
	/**
	 * @return the prop_seat_no
	 */
	public String getPropSeatNo()
	{

		if (this.dataset != null)
		{
			return this.dataset.getString("prop_seat_no");
		}
		return "";
	}
	//联系人
	/**
	 * @return the relation_name
	 */
	public String getRelationName()
	{

		if (this.dataset != null)
		{
			// relation_name and relation_tel are separate columns, each returned as the stored
			// string.
			return this.dataset.getString("relation_name");
		}
		return "";
	}
	//联系电话
	/**
	 * @return the relation_tel
	 */
	public String getRelationTel()
	{

		if (this.dataset != null)
		{
			return this.dataset.getString("relation_tel");
		}
		return "";
	}
	//申报编号
	/**
	 * @return the report_no
	 */
	public String getReportNo()
	{

		if (this.dataset != null)
		{
			return this.dataset.getString("report_no");
		}
		return "";
	}
	//申报时间
	/**
	 * @return the report_time
	 */
	public String getReportTime()
	{

		if (this.dataset != null)
		{
			// Returned as the stored string, with no time parsing.
			return this.dataset.getString("report_time");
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
			// Reads the column that setStockAccount writes, so a locally built packet returns the
			// set value.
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
			return this.dataset.getString("stock_code");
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
	//类型名称
	/**
	 * @return the type_name
	 */
	public String getTypeName()
	{

		if (this.dataset != null)
		{
			return this.dataset.getString("type_name");
		}
		return "";
	}
	
}
