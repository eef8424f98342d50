/*
 * Builds and reads a MarginTradePacket with function id 740. A caller sets money_type, then reads
 * enable_balance, real_buy_balance and real_sell_balance as strings. These all go through the
 * inherited dataset, and each getter returns an empty string when no dataset exists.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
**客户头寸查询
*/

public class MarginConventionMoneyQuery extends MarginTradePacket
{
	/*
	**客户头寸查询
	*/
	public static final int functionId = 740;
	/**
	**依据原始数据包创建
	*@param buffer byte[]
	**/
	public MarginConventionMoneyQuery(byte[] buffer)
	{
		super(buffer);
		// Set after the parent handles the buffer, so a packet made from received bytes reports
		// 740.
		setFunctionId(MarginConventionMoneyQuery.functionId);
	}
	/**
	**创建一个默认的发送数据包
	**/
	public MarginConventionMoneyQuery()
	{
		super(MarginConventionMoneyQuery.functionId);
	}
	
	
	
	/**
	 * Adds money_type and, on an empty dataset, appends the single row it writes into. A null
	 * dataset makes this a no-op.
	 */
	public void setMoneyType(String gslMoneyType)
	{
		if(dataset != null){
			this.dataset.addColumn("money_type");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("money_type",gslMoneyType);
		}
	}
	
	
	
	public String getEnableBalance()
	{
		if( this.dataset != null)
			return (this.dataset.getString("enable_balance"));
		else
			return "";
	}
	
	
	
	/**
	 * real_buy_balance and real_sell_balance are separate columns, each returned as raw text.
	 */
	public String getRealBuyBalance()
	{
		if( this.dataset != null)
			return (this.dataset.getString("real_buy_balance"));
		else
			return "";
	}
	
	
	
	public String getRealSellBalance()
	{
		if( this.dataset != null)
			return (this.dataset.getString("real_sell_balance"));
		else
			return "";
	}
	
	
	
}
