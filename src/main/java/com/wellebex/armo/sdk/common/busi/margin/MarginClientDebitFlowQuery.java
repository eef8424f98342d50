/*
 * Builds and reads a MarginTradePacket with function id 737. Callers set exchange_type,
 * position_str and request_num, then read flow fields such as business_flag, occur_balance and
 * post_balance. Each setter adds its column, appends a row only when the dataset has none, and
 * writes a string. Each getter reads one column's value and returns an empty string when there is
 * no dataset. Nothing in this class moves between result rows.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
**客户负债流水查询
*/

public class MarginClientDebitFlowQuery extends MarginTradePacket
{
	/*
	**客户负债流水查询
	*/
	public static final int functionId = 737;
	/**
	**依据原始数据包创建
	*@param buffer byte[]
	**/
	public MarginClientDebitFlowQuery(byte[] buffer)
	{
		super(buffer);
		// Set after the parent consumes the buffer, so packets parsed from bytes carry id 737.
		setFunctionId(MarginClientDebitFlowQuery.functionId);
	}
	/**
	**创建一个默认的发送数据包
	**/
	public MarginClientDebitFlowQuery()
	{
		super(MarginClientDebitFlowQuery.functionId);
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
	
	
	
	/**
	 * Writes position_str, the same column getPositionStr reads, so a value read from one result
	 * can be passed back through this setter unchanged.
	 */
	public void setPositionStr(String gslPositionStr)
	{
		if(dataset != null){
			this.dataset.addColumn("position_str");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("position_str",gslPositionStr);
		}
	}
	
	
	
	/**
	 * request_num is stored as text; no numeric parsing or limit check is done here.
	 */
	public void setRequestNum(String gslRequestNum)
	{
		if(dataset != null){
			this.dataset.addColumn("request_num");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("request_num",gslRequestNum);
		}
	}
	
	
	
	public String getBatchNo()
	{
		if( this.dataset != null)
			return (this.dataset.getString("batch_no"));
		else
			return "";
	}
	
	
	
	public String getBranchNo()
	{
		if( this.dataset != null)
			return (this.dataset.getString("branch_no"));
		else
			return "";
	}
	
	
	
	public String getBusinessFlag()
	{
		if( this.dataset != null)
			return (this.dataset.getString("business_flag"));
		else
			return "";
	}
	
	
	
	public String getBusinessName()
	{
		if( this.dataset != null)
			return (this.dataset.getString("business_name"));
		else
			return "";
	}
	
	
	
	public String getBusinessPrice()
	{
		if( this.dataset != null)
			return (this.dataset.getString("business_price"));
		else
			return "";
	}
	
	
	
	/**
	 * Overrides the inherited getter to read client_id from this packet's dataset, returning an
	 * empty string when the dataset is missing.
	 */
	@Override
	public String getClientId()
	{
		if( this.dataset != null)
			return (this.dataset.getString("client_id"));
		else
			return "";
	}
	
	
	
	public String getDebitType()
	{
		if( this.dataset != null)
			return (this.dataset.getString("debit_type"));
		else
			return "";
	}
	
	
	
	/**
	 * Reads exchange_type, the same column that setExchangeType writes. Before a reply is loaded
	 * it therefore returns the value set on this packet.
	 */
	public String getExchangeType()
	{
		if( this.dataset != null)
			return (this.dataset.getString("exchange_type"));
		else
			return "";
	}
	
	
	
	/**
	 * Overrides the inherited getter to read fund_account here, with an empty string as the
	 * fallback.
	 */
	@Override
	public String getFundAccount()
	{
		if( this.dataset != null)
			return (this.dataset.getString("fund_account"));
		else
			return "";
	}
	
	
	
	public String getInitDate()
	{
		if( this.dataset != null)
			return (this.dataset.getString("init_date"));
		else
			return "";
	}
	
	
	
	/**
	 * occur_amount and occur_balance are separate columns, each returned as raw text.
	 */
	public String getOccurAmount()
	{
		if( this.dataset != null)
			return (this.dataset.getString("occur_amount"));
		else
			return "";
	}
	
	
	
	public String getOccurBalance()
	{
		if( this.dataset != null)
			return (this.dataset.getString("occur_balance"));
		else
			return "";
	}
	
	
	
	public String getPositionStr()
	{
		if( this.dataset != null)
			return (this.dataset.getString("position_str"));
		else
			return "";
	}
	
	
	
	/**
	 * post_amount and post_balance are read from separate columns, with no arithmetic against the
	 * occur values.
	 */
	public String getPostAmount()
	{
		if( this.dataset != null)
			return (this.dataset.getString("post_amount"));
		else
			return "";
	}
	
	
	
	public String getPostBalance()
	{
		if( this.dataset != null)
			return (this.dataset.getString("post_balance"));
		else
			return "";
	}
	
	
	
	public String getRemark()
	{
		if( this.dataset != null)
			return (this.dataset.getString("remark"));
		else
			return "";
	}
	
	
	
	public String getReportAccount()
	{
		if( this.dataset != null)
			return (this.dataset.getString("report_account"));
		else
			return "";
	}
	
	
	
	public String getSerialNo()
	{
		if( this.dataset != null)
			return (this.dataset.getString("serial_no"));
		else
			return "";
	}
	
	
	
	public String getStockAccount()
	{
		if( this.dataset != null)
			return (this.dataset.getString("stock_account"));
		else
			return "";
	}
	
	
	
	/**
	 * Returns stock_code, or an empty string when there is no dataset.
	 */
	public String getStockCode()
	{
		if( this.dataset != null)
			return (this.dataset.getString("stock_code"));
		else
			return "";
	}
	
	
	
	public String getStockName()
	{
		if( this.dataset != null)
			return (this.dataset.getString("stock_name"));
		else
			return "";
	}
	
	
	
}
