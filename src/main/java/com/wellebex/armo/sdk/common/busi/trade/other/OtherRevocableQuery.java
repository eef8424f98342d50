/*
 * Queries orders under function 1504. Setters write account, device and session values plus
 * en_entrust_status, position_str and request_num into the inherited dataset, appending a row only
 * when it has none. Getters read order columns such as amounts, prices, status and times as
 * strings. fund_account and position_str have both a setter and a getter on the same key, so a
 * position_str read from one reply can be passed to setPositionStr for the next request. A null
 * dataset makes every setter a no-op and every getter return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

/**
* 功能说明：委托查询
**/
public class OtherRevocableQuery extends OtherTradeMarketPacket
{
	/**
	 * Function number that both constructors apply.
	 */
	public static final int FUNCTION_ID = 1504;
	
	/**
	 * Bytes go to the superclass constructor first; setFunctionId then fixes the ID at 1504.
	 */
	public OtherRevocableQuery(byte[] data)
	{
		super(data);
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * Outgoing form that passes the ID to the superclass constructor.
	 */
	public OtherRevocableQuery()
	{
		super(FUNCTION_ID);
	}
	
	/**
	 * Same three steps as every setter here: add the column, append a row only if none exist, then
	 * update the value. Calling setBranchNo and setClientId in either order still leaves a single
	 * appended row.
	 */
	public void setBranchNo(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("branch_no");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("branch_no", value);
		}
	}

	public void setClientId(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("client_id");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("client_id", value);
		}
	}

	public void setClientVer(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("client_ver");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("client_ver", value);
		}
	}

	public void setCpuid(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("cpuid");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("cpuid", value);
		}
	}

	public void setDiskSerialId(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("disk_serial_id");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("disk_serial_id", value);
		}
	}

	/**
	 * en_entrust_status goes in as one string; any list or code format inside it is left to the
	 * caller.
	 */
	public void setEnEntrustStatus(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("en_entrust_status");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("en_entrust_status", value);
		}
	}

	public void setEntrustSafety(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("entrust_safety");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("entrust_safety", value);
		}
	}

	public void setEntrustWay(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("entrust_way");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("entrust_way", value);
		}
	}

	/**
	 * getFundAccount also returns fund_account, on the same key.
	 */
	public void setFundAccount(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("fund_account");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("fund_account", value);
		}
	}

	public void setMacAddr(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("mac_addr");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("mac_addr", value);
		}
	}

	public void setMobileCode(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("mobile_code");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("mobile_code", value);
		}
	}

	public void setOpStation(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("op_station");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("op_station", value);
		}
	}

	/**
	 * The password is stored exactly as passed under the password key.
	 */
	public void setPassword(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("password");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("password", value);
		}
	}

	/**
	 * Same key that getPositionStr reads, so a reply value can be written back here unchanged.
	 */
	public void setPositionStr(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("position_str");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("position_str", value);
		}
	}

	/**
	 * request_num is written as text; nothing here bounds it or converts it to a number.
	 */
	public void setRequestNum(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("request_num");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("request_num", value);
		}
	}

	public void setSafetyInfo(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("safety_info");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("safety_info", value);
		}
	}

	/**
	 * session_no is taken as given; this class does not obtain or check it.
	 */
	public void setSessionNo(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("session_no");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("session_no", value);
		}
	}

	public void setUserData(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("user_data");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("user_data", value);
		}
	}

	public void setVersion(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("version");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("version", value);
		}
	}

	/**
	 * Every getter returns an empty string for a null dataset, and otherwise getString's result
	 * for its column.
	 */
	public String getBatchNo()
	{
		if(dataset != null)
			return dataset.getString("batch_no");
		else
			return "";
	}

	public String getBusinessAmount()
	{
		if(dataset != null)
			return dataset.getString("business_amount");
		else
			return "";
	}

	public String getBusinessBalance()
	{
		if(dataset != null)
			return dataset.getString("business_balance");
		else
			return "";
	}

	/**
	 * cancel_amount, business_amount and entrust_amount are read separately; no remaining amount
	 * is derived here.
	 */
	public String getCancelAmount()
	{
		if(dataset != null)
			return dataset.getString("cancel_amount");
		else
			return "";
	}

	public String getContractCode()
	{
		if(dataset != null)
			return dataset.getString("contract_code");
		else
			return "";
	}

	public String getContractName()
	{
		if(dataset != null)
			return dataset.getString("contract_name");
		else
			return "";
	}

	public String getEntrustAmount()
	{
		if(dataset != null)
			return dataset.getString("entrust_amount");
		else
			return "";
	}

	public String getEntrustBs()
	{
		if(dataset != null)
			return dataset.getString("entrust_bs");
		else
			return "";
	}

	/**
	 * The entrust_bs code and its entrust_bs_name text are read independently; this class has no
	 * mapping between them.
	 */
	public String getEntrustBsName()
	{
		if(dataset != null)
			return dataset.getString("entrust_bs_name");
		else
			return "";
	}

	public String getEntrustNo()
	{
		if(dataset != null)
			return dataset.getString("entrust_no");
		else
			return "";
	}

	/**
	 * entrust_status and status_name are separate columns; the class never translates the code
	 * into the name.
	 */
	public String getEntrustStatus()
	{
		if(dataset != null)
			return dataset.getString("entrust_status");
		else
			return "";
	}

	public String getEntrustTime()
	{
		if(dataset != null)
			return dataset.getString("entrust_time");
		else
			return "";
	}

	public String getExchangeName()
	{
		if(dataset != null)
			return dataset.getString("exchange_name");
		else
			return "";
	}

	public String getFundAccount()
	{
		if(dataset != null)
			return dataset.getString("fund_account");
		else
			return "";
	}

	/**
	 * The order price is returned as text with no parsing.
	 */
	public String getFutuEntrustPrice()
	{
		if(dataset != null)
			return dataset.getString("futu_entrust_price");
		else
			return "";
	}

	public String getFutuExchType()
	{
		if(dataset != null)
			return dataset.getString("futu_exch_type");
		else
			return "";
	}

	public String getFuturesAccount()
	{
		if(dataset != null)
			return dataset.getString("futures_account");
		else
			return "";
	}

	public String getFuturesDirection()
	{
		if(dataset != null)
			return dataset.getString("futures_direction");
		else
			return "";
	}

	public String getFuturesDirectionName()
	{
		if(dataset != null)
			return dataset.getString("futures_direction_name");
		else
			return "";
	}

	/**
	 * hedge_type and hedge_type_name, like futures_direction and its name, come back as separate
	 * code and text columns.
	 */
	public String getHedgeType()
	{
		if(dataset != null)
			return dataset.getString("hedge_type");
		else
			return "";
	}

	public String getHedgeTypeName()
	{
		if(dataset != null)
			return dataset.getString("hedge_type_name");
		else
			return "";
	}

	public String getInitDate()
	{
		if(dataset != null)
			return dataset.getString("init_date");
		else
			return "";
	}

	public String getMoneyType()
	{
		if(dataset != null)
			return dataset.getString("money_type");
		else
			return "";
	}

	/**
	 * Value to pass to setPositionStr when requesting again on the same key.
	 */
	public String getPositionStr()
	{
		if(dataset != null)
			return dataset.getString("position_str");
		else
			return "";
	}

	public String getReportTime()
	{
		if(dataset != null)
			return dataset.getString("report_time");
		else
			return "";
	}

	/**
	 * status_name is read as text, separate from the entrust_status code.
	 */
	public String getStatusName()
	{
		if(dataset != null)
			return dataset.getString("status_name");
		else
			return "";
	}

}
