/*
 * Builds and reads a MarginTradePacket with function id 304. Setters place batch_flag,
 * exchange_type, stock_account and entrust_no into the inherited dataset, creating its first row
 * when it is empty. Getters read entrust_no, entrust_status, init_date and the error fields, with
 * an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
**杠杆委托撤单
*/

public class MarginCancelEntrustPacket extends MarginTradePacket
{
	/*
	**杠杆委托撤单
	*/
	public static final int functionId = 304;
	/**
	**依据原始数据包创建
	*@param buffer byte[]
	**/
	public MarginCancelEntrustPacket(byte[] buffer)
	{
		super(buffer);
		// Set after the parent handles the buffer, so a packet parsed from bytes reports 304.
		setFunctionId(MarginCancelEntrustPacket.functionId);
	}
	/**
	**创建一个默认的发送数据包
	**/
	public MarginCancelEntrustPacket()
	{
		super(MarginCancelEntrustPacket.functionId);
	}
	
	
	
	public void setBatchFlag(String gslBatchFlag)
	{
		if(dataset != null){
			this.dataset.addColumn("batch_flag");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("batch_flag",gslBatchFlag);
		}
	}
	
	
	
	@Override
	public void setExchangeType(String gslExchageType)
	{
		if(dataset != null){
			this.dataset.addColumn("exchange_type");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("exchange_type",gslExchageType);
		}
	}
	
	
	
	public void setStockAccount(String gslStockAccount)
	{
		if(dataset != null){
			this.dataset.addColumn("stock_account");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("stock_account",gslStockAccount);
		}
	}
	
	
	
	/**
	 * Reads the same entrust_no column that setEntrustNo writes. On an outgoing packet it
	 * therefore returns the value just set.
	 */
	public String getEntrustNo()
	{
		if( this.dataset != null)
			return (this.dataset.getString("entrust_no"));
		else
			return "";
	}
	
	
	
	/**
	 * Adds entrust_no and appends the first row if none exists, then writes the value. An existing
	 * row is reused, not duplicated.
	 */
	public void setEntrustNo(String gslEntrustNo)
	{
		if(dataset != null){
			this.dataset.addColumn("entrust_no");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("entrust_no",gslEntrustNo);
		}
	}
	
	
	
	public String getEntrustStatus()
	{
		if( this.dataset != null)
			return (this.dataset.getString("entrust_status"));
		else
			return "";
	}
	
	
	
	@Override
	public String getErrorInfo()
	{
		if( this.dataset != null)
			return (this.dataset.getString("error_info"));
		else
			return "";
	}
	
	
	
	public String getErrorNo()
	{
		if( this.dataset != null)
			return (this.dataset.getString("error_no"));
		else
			return "";
	}
	
	
	
	/**
	 * Returns init_date as raw text with no date parsing; an absent dataset gives an empty string.
	 */
	public String getInitDate()
	{
		if( this.dataset != null)
			return (this.dataset.getString("init_date"));
		else
			return "";
	}
	
	
	
}
