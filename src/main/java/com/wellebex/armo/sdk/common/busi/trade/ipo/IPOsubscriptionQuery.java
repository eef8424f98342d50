/*
 * Builds a request for function 355 and reads back per-record results about new-share
 * subscriptions. Session and filter setters (operator code, station, branch, account, password,
 * request count, machine id, exchange type, stock code, position string) each add a column, create
 * the dataset's first row if none exists, and write the value. Getters return the string in a
 * named column, or an empty string when there is no dataset. Several columns, such as branch_no,
 * fund_account, exchange_type, stock_code and position_str, have both a setter and a getter, so
 * one name serves both the request and the reply.
 */
package com.wellebex.armo.sdk.common.busi.trade.ipo;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 新股认购日期查询
 */

public class IPOsubscriptionQuery extends TradePacket
{

	/**
	 * Function id that the no-argument constructor passes to the superclass and that the buffer
	 * constructor sets after parsing.
	 */
	public final static int FUNCTION_ID = 355;

	public IPOsubscriptionQuery(byte[] buffer)
	{
		super(buffer);
		// Runs after super(buffer), so whatever id the parsed bytes carried, the packet ends up
		// with FUNCTION_ID.
		this.setFunctionId(FUNCTION_ID);
	}

	public IPOsubscriptionQuery()
	{
		super(FUNCTION_ID);
	}

	//传入操作码
	@Override
	public void setOpEntrustWay(String op_entrust_way)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("op_entrust_way");

			// Every setter in the class makes this same check, so whichever one runs first on an
			// empty dataset creates the row, and the rest append nothing.
			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("op_entrust_way", op_entrust_way);
		}
	}
	
	//传入终端号
	@Override
	public void setOpStation(String op_station)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("op_station");

			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("op_station", op_station);
		}
	}
	
	//传入营业部代码
	@Override
	public void setBranchNo(String branch_no)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("branch_no");

			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("branch_no", branch_no);
		}
	}
	
	//传入客户号
	@Override
	public void setFundAccount(String fund_account)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("fund_account");

			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("fund_account", fund_account);
		}
	}
	
	//传入交易密码
	@Override
	public void setPassword(String password)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("password");

			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("password", password);
		}
	}
	
	//传入请求数
	public void setRequestNum(String request_num)
	{
		// Not an override, unlike the setters above it; the count goes in as text, so "50" is
		// stored as the string "50" with no parsing or bounds check.
		if (this.dataset != null)
		{
			this.dataset.addColumn("request_num");

			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("request_num", request_num);
		}
	}
	
	//传入机器ID
	@Override
	public void setMacAddr(String mac_addr)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("mac_addr");

			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("mac_addr", mac_addr);
		}
	}
	
	//交易所类别
	/**
	 * @return the exchange_type
	 */
	public String getExchangeType()
	{

		// Reads the column that setExchangeType writes, so on a locally built packet it returns
		// the set value; with a null dataset it returns "", as every getter here does.
		if (this.dataset != null)
		{
			return this.dataset.getString("exchange_type");
		}
		return "";
	}
	
	//传入交易所类别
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
	
	//股票代码
	/**
	 * @return the stock_code
	 */
	public String getStockCode()
	{

		if (this.dataset != null)
		{
			// Paired with setStockCode through the stock_code column; the value is returned as
			// stored, with no trimming or padding.
			return this.dataset.getString("stock_code");
		}
		return "";
	}
	
	//传入股票代码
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
	
	//定位串
	/**
	 * @return the position_str
	 */
	public String getPositionStr()
	{

		if (this.dataset != null)
		{
			// Reads position_str, the same column setPositionStr writes above.
			return this.dataset.getString("position_str");
		}
		return "";
	}
	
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
	
	//返回本条记录的初始化日期
	/**
	 * @return the init_date
	 */
	public String getInitDate()
	{

		if (this.dataset != null)
		{
			// No setter in this class writes init_date, so on a packet that was only built and not
			// parsed, this reads a column the setters never add.
			return this.dataset.getString("init_date");
		}
		return "";
	}

	//营业部代码
	/**
	 * @return the branch_no
	 */
	public String getBranchNo()
	{

		if (this.dataset != null)
		{
			// Reads the branch_no column that setBranchNo writes, so getter and setter agree on
			// one name.
			return this.dataset.getString("branch_no");
		}
		return "";
	}

	//客户代码
	/**
	 * @return the client_id
	 */
	@Override
	public String getClientId()
	{

		if (this.dataset != null)
		{
			// Overrides the TradePacket getter to read client_id straight from the dataset; no
			// setter in this class writes that column.
			return this.dataset.getString("client_id");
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
			// Reads back fund_account, the column that setFundAccount writes.
			return this.dataset.getString("fund_account");
		}
		return "";
	}

	//资产属性
	/**
	 * @return the asset_prop
	 */
	public String getAssetProp()
	{

		if (this.dataset != null)
		{
			return this.dataset.getString("asset_prop");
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
			return this.dataset.getString("stock_account");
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

	//中签金额
	/**
	 * @return the ipo_lucky_amount
	 */
	public String getIpoLuckyAmount()
	{

		if (this.dataset != null)
		{
			// ipo_lucky_amount and lucky_balance are separate columns; this getter reads only the
			// first, and getLuckyBalance reads the second.
			return this.dataset.getString("ipo_lucky_amount");
		}
		return "";
	}

	//中签金额 提取款
	/**
	 * @return the lucky_balance
	 */
	public String getLuckyBalance()
	{

		if (this.dataset != null)
		{
			return this.dataset.getString("lucky_balance");
		}
		return "";
	}

	//发售价格
	/**
	 * @return the issue_price
	 */
	public String getIssuePrice()
	{

		if (this.dataset != null)
		{
			return this.dataset.getString("issue_price");
		}
		return "";
	}

	//撤销申购金额
	/**
	 * @return the ipo_pacancel_amount
	 */
	public String getIpoPacancelAmount()
	{

		if (this.dataset != null)
		{
			// ipo_pacancel_amount and ipo_accancel_amount are separate columns with separate
			// getters; neither value is derived from the other here.
			return this.dataset.getString("ipo_pacancel_amount");
		}
		return "";
	}

	//已提取金额
	/**
	 * @return the ipo_accancel_amount
	 */
	public String getIpoAccancelAmount()
	{

		if (this.dataset != null)
		{
			return this.dataset.getString("ipo_accancel_amount");
		}
		return "";
	}

	//缺款金额
	/**
	 * @return the ipo_short_balance
	 */
	public String getIpoShortBalance()
	{

		if (this.dataset != null)
		{
			return this.dataset.getString("ipo_short_balance");
		}
		return "";
	}

	//处理标志
	/**
	 * @return the ipo_info_status
	 */
	public String getIpoInfoStatus()
	{

		if (this.dataset != null)
		{
			// Returns the raw status text as stored; no codes are mapped to meanings here.
			return this.dataset.getString("ipo_info_status");
		}
		return "";
	}

	//申报标志
	/**
	 * @return the ipo_report_flag
	 */
	public String getIpoReportFlag()
	{

		if (this.dataset != null)
		{
			// Like the status getter above, it returns the stored flag text unchanged.
			return this.dataset.getString("ipo_report_flag");
		}
		return "";
	}

	//交收日期
	/**
	 * @return the date_clear
	 */
	public String getDateClear()
	{

		if (this.dataset != null)
		{
			// The value comes back as the stored string, with no date parsing or format check.
			return this.dataset.getString("date_clear");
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
}
