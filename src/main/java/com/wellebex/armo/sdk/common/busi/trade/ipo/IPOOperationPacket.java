/*
 * Builds and reads a one-row request for function 356. Setters put the session fields (operator
 * code, station, branch, account, password, request count, machine id) and the order fields
 * (exchange type, stock code, position string, amount) into the inherited dataset. Getters read
 * result columns back as strings. Each setter adds its column, appends a row only while the
 * dataset is empty, and then writes the value, so whichever setter runs first creates the row and
 * later ones append none. When the dataset is null, setters do nothing and getters return an empty
 * string.
 */
package com.wellebex.armo.sdk.common.busi.trade.ipo;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 新股发售
 */

public class IPOOperationPacket extends TradePacket
{

	/**
	 * The no-argument constructor passes this id to the superclass, and the buffer constructor
	 * sets it after parsing; it differs from the 355 used by IPOsubscriptionQuery.
	 */
	public final static int FUNCTION_ID = 356;

	public IPOOperationPacket(byte[] buffer)
	{
		// The superclass takes the received bytes first, and setFunctionId runs afterwards, so
		// FUNCTION_ID is the last id set on the packet however it was built.
		super(buffer);
		this.setFunctionId(FUNCTION_ID);
	}

	public IPOOperationPacket()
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

			// Only an empty dataset gets a new row. On a fresh packet the first setter creates it
			// and later setters see a count of 1. A packet parsed from a buffer that already holds
			// rows gets no new row at all.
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
		// Unlike its neighbours this setter is not an override; the count is stored as the given
		// text, so "20" goes in as the string "20" with no parsing or range check.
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

		// Returns "" rather than null when there is no dataset, so a caller cannot tell a missing
		// dataset from an empty field.
		if (this.dataset != null)
		{
			return this.dataset.getString("position_str");
		}
		return "";
	}
	
	public void setPositionStr(String position_str)
	{
		// Writes the same position_str column that getPositionStr reads, so on a packet built
		// locally the getter returns the value set here.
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
	
	//传入已提取金额
	public void setIpoAccancelAmount(String ipo_accancel_amount)
	{
		// Shares the ipo_accancel_amount column with getIpoAccancelAmount, so the request value
		// and the reply value sit under one column name.
		if (this.dataset != null)
		{
			this.dataset.addColumn("ipo_accancel_amount");

			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("ipo_accancel_amount", ipo_accancel_amount);
		}
	}
	
	//本次操作金额
	/**
	 * @return the occur_balance
	 */
	public String getOccurBalance()
	{

		// No setter in this class writes occur_balance, so on a packet that was only built and
		// never parsed, this looks up a column the setters never add.
		if (this.dataset != null)
		{
			return this.dataset.getString("occur_balance");
		}
		return "";
	}

	//可提取款项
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

	//中签金额
	/**
	 * @return the ipo_lucky_amount
	 */
	public String getIpoLuckyAmount()
	{

		if (this.dataset != null)
		{
			return this.dataset.getString("ipo_lucky_amount");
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
}
