/*
 * Builds the request for function 1003, carrying account, contract, price, direction, hedge and
 * device fields. It reads enable_amount, max_entrust_amount, hold_drop_unit and error fields back
 * from the inherited dataset. Every setter adds its column, appends a row only when the dataset
 * has none, then writes the string, so setters may run in any order and never append a second row.
 * Every getter returns its column's string, or an empty string when the dataset is null; with a
 * null dataset every setter does nothing.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

/**
* 功能说明：最大可委托数量
**/
public class OtherMaxAmountPacket extends OtherTradeMarketPacket
{
	/**
	 * Function number applied by both constructors.
	 */
	public static final int FUNCTION_ID = 1003;
	
	/**
	 * The buffer goes to the superclass constructor first, then setFunctionId fixes the ID at
	 * 1003.
	 */
	public OtherMaxAmountPacket(byte[] data)
	{
		super(data);
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * Outgoing form that passes FUNCTION_ID directly to the superclass constructor.
	 */
	public OtherMaxAmountPacket()
	{
		super(FUNCTION_ID);
	}
	
	/**
	 * Same pattern as every setter here; if the dataset is null the call returns without error and
	 * branch_no is simply absent.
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

	/**
	 * client_id is written here but, unlike in OtherLoginPacket, this class has no getter for it.
	 */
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

	public void setContractCode(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("contract_code");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("contract_code", value);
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

	public void setEntrustBs(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("entrust_bs");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("entrust_bs", value);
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

	/**
	 * The price travels as text; its format, such as decimal places, is whatever the caller
	 * passes, since nothing here parses or checks it.
	 */
	public void setFutuEntrustPrice(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("futu_entrust_price");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("futu_entrust_price", value);
		}
	}

	public void setFutuExchType(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("futu_exch_type");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("futu_exch_type", value);
		}
	}

	public void setFuturesAccount(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("futures_account");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("futures_account", value);
		}
	}

	/**
	 * futures_direction, like entrust_bs and hedge_type, is a plain string code; no set of allowed
	 * values is enforced here.
	 */
	public void setFuturesDirection(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("futures_direction");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("futures_direction", value);
		}
	}

	public void setHedgeType(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("hedge_type");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("hedge_type", value);
		}
	}

	/**
	 * Device fields such as mac_addr, cpuid and disk_serial_id are written verbatim under the same
	 * keys OtherLoginPacket sends.
	 */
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
	 * Stored exactly as given under the password key.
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
	 * Takes a session_no string such as the one OtherLoginPacket.getSessionNo returns; the caller
	 * must carry it across, as nothing here does.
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
	 * Amounts come back as strings; a caller that needs a number must parse them and also handle
	 * the empty string returned for a null dataset.
	 */
	public String getEnableAmount()
	{
		if(dataset != null)
			return dataset.getString("enable_amount");
		else
			return "";
	}

	/**
	 * Overrides the superclass method with this packet's error_info column.
	 */
	@Override
	public String getErrorInfo()
	{
		if(dataset != null)
			return dataset.getString("error_info");
		else
			return "";
	}

	public String getErrorNo()
	{
		if(dataset != null)
			return dataset.getString("error_no");
		else
			return "";
	}

	/**
	 * hold_drop_unit is read as a raw string alongside the amounts; no conversion is applied.
	 */
	public String getHoldDropUnit()
	{
		if(dataset != null)
			return dataset.getString("hold_drop_unit");
		else
			return "";
	}

	/**
	 * max_entrust_amount is read on its own; this class never compares or combines it with
	 * enable_amount.
	 */
	public String getMaxEntrustAmount()
	{
		if(dataset != null)
			return dataset.getString("max_entrust_amount");
		else
			return "";
	}

}
