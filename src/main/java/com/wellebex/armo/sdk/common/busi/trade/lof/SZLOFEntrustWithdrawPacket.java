/*
 * Builds a withdrawal request for function 28902 from an order number and an exchange type, and
 * reads the order number back. Each setter adds its column, appends a row only when none exists,
 * and writes the value. The getter returns "" when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.lof;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * @exchangeType 深圳LOF委托撤单
 * 
 */

public class SZLOFEntrustWithdrawPacket extends TradePacket
{

	public final static int FUNCTION_ID = 28902;

	public SZLOFEntrustWithdrawPacket(byte[] buffer)
	{
		super(buffer);
		this.setFunctionId(FUNCTION_ID);
	}

	public SZLOFEntrustWithdrawPacket()
	{
		super(FUNCTION_ID);
	}

	//委托序号
	public void setEntrustNo(String entrust_no)
	{
		// Writes the entrust_no column that getEntrustNo reads, so a locally built packet returns
		// the value set here.
		if (this.dataset != null)
		{
			this.dataset.addColumn("entrust_no");

			if (this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("entrust_no", entrust_no);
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
	
}
