/*
 * Builds and reads a MarginTradePacket with function id 730. Callers set en_contract_status,
 * request_num and position_str. They then read many contract fields such as contract_id, the crdt_
 * columns, quota limits and status dates. Setters add their column, append a row if the dataset is
 * empty, and write the string. Getters return the column value as text, or an empty string when
 * there is no dataset. position_str is both written and read through the same column.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
**合约信息查询
*/

public class MarginContractQuery extends MarginTradePacket
{
	/*
	**合约信息查询
	*/
	public static final int functionId = 730;
	/**
	**依据原始数据包创建
	*@param buffer byte[]
	**/
	public MarginContractQuery(byte[] buffer)
	{
		super(buffer);
		// Runs after the parent has consumed the buffer, so packets built from received bytes
		// still report 730.
		setFunctionId(MarginContractQuery.functionId);
	}
	/**
	**创建一个默认的发送数据包
	**/
	public MarginContractQuery()
	{
		// Passing the id to the parent constructor is the only setup an outgoing packet receives.
		super(MarginContractQuery.functionId);
	}
	
	
	
	/**
	 * Writes en_contract_status as given; this class does not check which status values are valid.
	 */
	public void setEnContractStatus(String gslEnContractStatus)
	{
		if(dataset != null){
			this.dataset.addColumn("en_contract_status");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("en_contract_status",gslEnContractStatus);
		}
	}
	
	
	
	/**
	 * request_num is stored as a string with no numeric parsing or range check.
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
	
	
	
	/**
	 * Reads the same position_str column that setPositionStr writes, so a value taken from a
	 * result can be sent back unchanged.
	 */
	public String getPositionStr()
	{
		if( this.dataset != null)
			return (this.dataset.getString("position_str"));
		else
			return "";
	}
	
	
	
	/**
	 * Adds position_str and appends the first row when the dataset is empty. An existing row is
	 * reused, so calling this after the other setters adds no second row.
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
	
	
	
	public String getBeginDate()
	{
		if( this.dataset != null)
			return (this.dataset.getString("begin_date"));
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
	
	
	
	public String getBuildDate()
	{
		if( this.dataset != null)
			return (this.dataset.getString("build_date"));
		else
			return "";
	}
	
	
	
	public String getClearDate()
	{
		if( this.dataset != null)
			return (this.dataset.getString("clear_date"));
		else
			return "";
	}
	
	
	
	/**
	 * Overrides the inherited getter to read client_id from this packet's dataset, returning an
	 * empty string without one.
	 */
	@Override
	public String getClientId()
	{
		if( this.dataset != null)
			return (this.dataset.getString("client_id"));
		else
			return "";
	}
	
	
	
	public String getContractId()
	{
		if( this.dataset != null)
			return (this.dataset.getString("contract_id"));
		else
			return "";
	}
	
	
	
	public String getContractStatus()
	{
		if( this.dataset != null)
			return (this.dataset.getString("contract_status"));
		else
			return "";
	}
	
	
	
	public String getContractStatusDate()
	{
		if( this.dataset != null)
			return (this.dataset.getString("contract_status_date"));
		else
			return "";
	}
	
	
	
	/**
	 * Each crdt_ getter reads one column as raw text; no parsing or combining happens here.
	 */
	public String getCrdtContractStg()
	{
		if( this.dataset != null)
			return (this.dataset.getString("crdt_contract_stg"));
		else
			return "";
	}
	
	
	
	public String getCrdtDebitStg()
	{
		if( this.dataset != null)
			return (this.dataset.getString("crdt_debit_stg"));
		else
			return "";
	}
	
	
	
	public String getCrdtLawStg()
	{
		if( this.dataset != null)
			return (this.dataset.getString("crdt_law_stg"));
		else
			return "";
	}
	
	
	
	public String getCrdtRatioStg()
	{
		if( this.dataset != null)
			return (this.dataset.getString("crdt_ratio_stg"));
		else
			return "";
	}
	
	
	
	public String getCrdtStockStg()
	{
		if( this.dataset != null)
			return (this.dataset.getString("crdt_stock_stg"));
		else
			return "";
	}
	
	
	
	public String getCrdtStopFlag()
	{
		if( this.dataset != null)
			return (this.dataset.getString("crdt_stop_flag"));
		else
			return "";
	}
	
	
	
	public String getCreditLevel()
	{
		if( this.dataset != null)
			return (this.dataset.getString("credit_level"));
		else
			return "";
	}
	
	
	
	public String getEndDate()
	{
		if( this.dataset != null)
			return (this.dataset.getString("end_date"));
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
	 * Quota values come back as strings. A caller adding finance_max_quota and shortsell_max_quota
	 * must convert them first, since joining "100" and "50" as strings gives "10050".
	 */
	public String getFinanceMaxQuota()
	{
		if( this.dataset != null)
			return (this.dataset.getString("finance_max_quota"));
		else
			return "";
	}
	
	
	
	public String getFinancePayoffType()
	{
		if( this.dataset != null)
			return (this.dataset.getString("finance_payoff_type"));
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
	
	
	
	public String getHispayoffFlag()
	{
		if( this.dataset != null)
			return (this.dataset.getString("hispayoff_flag"));
		else
			return "";
	}
	
	
	
	public String getMoneyType()
	{
		if( this.dataset != null)
			return (this.dataset.getString("money_type"));
		else
			return "";
	}
	
	
	
	public String getPayoffStatus()
	{
		if( this.dataset != null)
			return (this.dataset.getString("payoff_status"));
		else
			return "";
	}
	
	
	
	public String getPayoffStatusDate()
	{
		if( this.dataset != null)
			return (this.dataset.getString("payoff_status_date"));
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
	
	
	
	public String getShortsellMaxQuota()
	{
		if( this.dataset != null)
			return (this.dataset.getString("shortsell_max_quota"));
		else
			return "";
	}
	
	
	
	public String getShortsellPayoffType()
	{
		if( this.dataset != null)
			return (this.dataset.getString("shortsell_payoff_type"));
		else
			return "";
	}
	
	
	
	/**
	 * Returns total_max_quota as stored; nothing checks it against the other two quota columns.
	 */
	public String getTotalMaxQuota()
	{
		if( this.dataset != null)
			return (this.dataset.getString("total_max_quota"));
		else
			return "";
	}
	
	
	
}
