/*
 * Builds an order request for function 28901 and reads the reply's order number and init date. The
 * setters supply amount, price, order property, exchange type, seat number, holder account and
 * stock code. Each adds its column, appends a row only while the dataset is empty, and writes the
 * value, so all fields set through them land in a dataset of one row. Getters return the named
 * column's string, or "" when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.lof;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * @exchangeType 深圳LOF委托交易
 * 
 */

public class SZLOFEntrustCommitPacket extends TradePacket
{

	/**
	 * Distinct from the ids of the other LOF packets in this package: 28900, 28902, 28905 and
	 * 28906.
	 */
	public final static int FUNCTION_ID = 28901;

	public SZLOFEntrustCommitPacket(byte[] buffer)
	{
		super(buffer);
		// Set after super(buffer), so FUNCTION_ID is the id left on the packet.
		this.setFunctionId(FUNCTION_ID);
	}

	public SZLOFEntrustCommitPacket()
	{
		super(FUNCTION_ID);
	}

	//委托数量
	public void setEntrustAmount(String entrust_amount)
	{
		// Amount and price are written as strings without parsing, so "100" and "1.234" are stored
		// exactly as given, with no rounding or range check.
		if (this.dataset != null)
		{
			this.dataset.addColumn("entrust_amount");

			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("entrust_amount", entrust_amount);
		}
	}
	
	//委托价格
	public void setEntrustPrice(String entrust_price)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("entrust_price");

			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("entrust_price", entrust_price);
		}
	}
	
	//委托属性
	public void setEntrustProp(String entrust_prop)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("entrust_prop");

			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("entrust_prop", entrust_prop);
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
	
	//通用席位号
	public void setPropSeatNo(String prop_seat_no)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("prop_seat_no");

			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("prop_seat_no", prop_seat_no);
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

	//委托序号
	/**
	 * @return the entrust_no
	 */
	public String getEntrustNo()
	{

		if (this.dataset != null)
		{
			// No setter here writes entrust_no; SZLOFEntrustWithdrawPacket.setEntrustNo writes a
			// column of the same name.
			return this.dataset.getString("entrust_no");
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
	
}
