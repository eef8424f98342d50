/*
 * Builds and reads a MarginTradePacket with function id 702. Query inputs are set as strings into
 * the inherited dataset. Results such as enable_amount, enable_balance and shortsell_debit_amount
 * are read back as strings. Each setter adds its column and creates the first row if the dataset
 * is empty. Each getter falls back to an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
**杠杆普通委托可买查询
*/

public class MarginBuyableQuery extends MarginTradePacket
{
	/*
	**杠杆普通委托可买查询
	*/
	public static final int functionId = 702;
	/**
	**依据原始数据包创建
	*@param buffer byte[]
	**/
	public MarginBuyableQuery(byte[] buffer)
	{
		super(buffer);
		// Runs after the parent has consumed the buffer, so packets made from received bytes still
		// carry 702.
		setFunctionId(MarginBuyableQuery.functionId);
	}
	/**
	**创建一个默认的发送数据包
	**/
	public MarginBuyableQuery()
	{
		super(MarginBuyableQuery.functionId);
	}
	
	
	
	/**
	 * Like every setter here, this silently does nothing when dataset is null. On an empty dataset
	 * it appends the single row that later setters reuse.
	 */
	public void setDebitSource(String gslDebitSource)
	{
		if(dataset != null){
			this.dataset.addColumn("debit_source");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("debit_source",gslDebitSource);
		}
	}
	
	
	
	/**
	 * The price is stored as the caller's string with no numeric check, so "10.5" and "10.50"
	 * reach the dataset as different text.
	 */
	public void setEntrustPrice(String gslEntrustPrice)
	{
		if(dataset != null){
			this.dataset.addColumn("entrust_price");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("entrust_price",gslEntrustPrice);
		}
	}
	
	
	
	public void setEntrustProp(String gslEntrustProp)
	{
		if(dataset != null){
			this.dataset.addColumn("entrust_prop");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("entrust_prop",gslEntrustProp);
		}
	}
	
	
	
	public void setEntrustType(String gslEntrustType)
	{
		if(dataset != null){
			this.dataset.addColumn("entrust_type");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("entrust_type",gslEntrustType);
		}
	}
	
	
	
	/**
	 * Overrides the inherited setter so the value is written under exchange_type in this packet's
	 * dataset.
	 */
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
	
	
	
	public void setStockCode(String gslStockCode)
	{
		if(dataset != null){
			this.dataset.addColumn("stock_code");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("stock_code",gslStockCode);
		}
	}
	
	
	
	/**
	 * Returns the enable_amount column as text. It yields an empty string rather than null when no
	 * dataset exists.
	 */
	public String getEnableAmount()
	{
		if( this.dataset != null)
			return (this.dataset.getString("enable_amount"));
		else
			return "";
	}
	
	
	
	public String getEnableBalance()
	{
		if( this.dataset != null)
			return (this.dataset.getString("enable_balance"));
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
	 * Reads shortsell_debit_amount as a string; no conversion happens here.
	 */
	public String getShortsellDebitAmount()
	{
		if( this.dataset != null)
			return (this.dataset.getString("shortsell_debit_amount"));
		else
			return "";
	}
	
	
	
}
