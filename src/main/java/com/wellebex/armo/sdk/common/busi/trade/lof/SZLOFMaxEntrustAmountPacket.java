/*
 * Asks function 28900 how much of a security can be ordered. The setters supply order property,
 * exchange type, holder account and stock code, and the getters read enable_amount and high_amount
 * from the reply. Each setter adds its column, creates the first row when the dataset is empty,
 * and writes the value. Getters return "" when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.lof;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * @exchangeType 深圳LOF可申报数量
 * 
 */

public class SZLOFMaxEntrustAmountPacket extends TradePacket
{

	public final static int FUNCTION_ID = 28900;

	public SZLOFMaxEntrustAmountPacket(byte[] buffer)
	{
		super(buffer);
		// Set after super(buffer), so the packet ends with this class's id.
		this.setFunctionId(FUNCTION_ID);
	}

	public SZLOFMaxEntrustAmountPacket()
	{
		super(FUNCTION_ID);
	}

	//委托属性
	public void setEntrustProp(String entrust_prop)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("entrust_prop");

			// Only an empty dataset gets a row, so setters called in any order still leave one
			// row.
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

	//可委托份额
	/**
	 * @return the enable_amount
	 */
	public String getEnableAmount()
	{

		if (this.dataset != null)
		{
			// enable_amount and high_amount are separate columns returned as stored strings;
			// neither is compared with or derived from the other here.
			return this.dataset.getString("enable_amount");
		}
		return "";
	}
	
	//最大可委托份额
	/**
	 * @return the high_amount
	 */
	public String getHighAmount()
	{

		if (this.dataset != null)
		{
			return this.dataset.getString("high_amount");
		}
		return "";
	}
	
}
