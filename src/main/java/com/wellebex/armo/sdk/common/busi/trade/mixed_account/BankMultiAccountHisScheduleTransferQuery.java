/*
 * Builds and reads a history query packet for multi-account scheduled transfers, identified by
 * function id 9608, over the dataset it inherits from TradePacket. Callers fill in request fields
 * through setters and read reply fields through getters. Every setter follows the same steps: do
 * nothing when dataset is null, add the named column, append a row only if none exists, then write
 * the string. As a result, all setters share one row. Getters read a column by name and return ""
 * when there is no dataset. A few columns, such as end_date and position_str, have both a getter
 * and a setter.
 */
package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class BankMultiAccountHisScheduleTransferQuery extends TradePacket
{
	/**
	 * Function id passed to TradePacket by the no-argument constructor and applied again after
	 * parsing in the byte-array constructor.
	 */
	public static final int	FUNCTION_ID	= 9608;
	
	/**
	 * Wraps received bytes, such as a reply, so the getters below can read its columns.
	 */
	public BankMultiAccountHisScheduleTransferQuery(byte[] buff)
	{
		super(buff);
		// Runs after super(buff) has finished, so the packet carries 9608 as its function id once
		// construction ends.
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * Starts an outgoing request with function id 9608, ready for the setters.
	 */
	public BankMultiAccountHisScheduleTransferQuery()
	{
		super(FUNCTION_ID);
	}
	
	/**
	 * Shared setter pattern, for example on an empty dataset: setSessionNo adds SessionNo, sees 0
	 * rows, appends one and writes the value. A following setUserCode sees 1 row and appends
	 * nothing, so both values sit on that single row.
	 */
	@Override
	public void setSessionNo(String SessionNo)
	{
		// With no dataset the value is dropped without any error, so a caller cannot tell from
		// this method whether it was stored.
		if( dataset != null )
		{
			// The column must exist before updateString refers to it by name.
			dataset.addColumn("SessionNo");
			// Appending only when empty keeps the request to one row however many setters run.
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("SessionNo", SessionNo);
		}
	}
	
	@Override
	public void setUserCode(String UserCode)
	{
		if( dataset != null )
		{
			dataset.addColumn("UserCode");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("UserCode", UserCode);
		}
	}
	
	@Override
	public void setUserParam1(String UserParam1)
	{
		if( dataset != null )
		{
			dataset.addColumn("UserParam1");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("UserParam1", UserParam1);
		}
	}
	
	@Override
	public void setUserParam2(String UserParam2)
	{
		if( dataset != null )
		{
			dataset.addColumn("UserParam2");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("UserParam2", UserParam2);
		}
	}
	
	@Override
	public void setUserParam3(String UserParam3)
	{
		if( dataset != null )
		{
			dataset.addColumn("UserParam3");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("UserParam3", UserParam3);
		}
	}
	
	/**
	 * The column name is client_ver in lower case with an underscore, unlike the mixed-case
	 * session and user columns above.
	 */
	@Override
	public void setClientVer(String clientVer)
	{
		if( dataset != null )
		{
			dataset.addColumn("client_ver");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("client_ver", clientVer);
		}
	}
	
	/**
	 * This and the other en_-prefixed setters below write columns whose names differ from the
	 * plain bank_no and money_type columns that the getters read.
	 */
	public void setEnBankNo(String enBankNo)
	{
		if( dataset != null )
		{
			dataset.addColumn("en_bank_no");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("en_bank_no", enBankNo);
		}
	}
	
	public void setEnBranchNo(String enBranchNo)
	{
		if( dataset != null )
		{
			dataset.addColumn("en_branch_no");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("en_branch_no", enBranchNo);
		}
	}
	
	public void setEnMoneyType(String enMoneyType)
	{
		if( dataset != null )
		{
			dataset.addColumn("en_money_type");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("en_money_type", enMoneyType);
		}
	}
	
	public void setEnTransStatus(String enTransStatus)
	{
		if( dataset != null )
		{
			dataset.addColumn("en_trans_status");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("en_trans_status", enTransStatus);
		}
	}
	
	public void setEnTransType(String enTransType)
	{
		if( dataset != null )
		{
			dataset.addColumn("en_trans_type");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("en_trans_type", enTransType);
		}
	}
	
	@Override
	public void setEntrustSafety(String entrustSafety)
	{
		if( dataset != null )
		{
			dataset.addColumn("entrust_safety");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("entrust_safety", entrustSafety);
		}
	}
	
	@Override
	public void setFundAccount(String fundAccount)
	{
		if( dataset != null )
		{
			dataset.addColumn("fund_account");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("fund_account", fundAccount);
		}
	}
	
	public void setHsLicense(String hsLicense)
	{
		if( dataset != null )
		{
			dataset.addColumn("hs_license");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("hs_license", hsLicense);
		}
	}
	
	/**
	 * The method name carries a Value suffix, but the column it writes is imei_code.
	 */
	public void setImeiCodeValue(String imeiCode)
	{
		if( dataset != null )
		{
			dataset.addColumn("imei_code");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("imei_code", imeiCode);
		}
	}
	
	@Override
	public void setInternalIp(String internalIp)
	{
		if( dataset != null )
		{
			dataset.addColumn("internal_ip");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("internal_ip", internalIp);
		}
	}
	
	@Override
	public void setMacAddr(String macAddr)
	{
		if( dataset != null )
		{
			dataset.addColumn("mac_addr");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("mac_addr", macAddr);
		}
	}
	
	@Override
	public void setMobileUuid(String mobileUuid)
	{
		if( dataset != null )
		{
			dataset.addColumn("mobile_uuid");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("mobile_uuid", mobileUuid);
		}
	}
	
	/**
	 * The password goes into the dataset as a plain string, the same as every other field.
	 */
	@Override
	public void setPassword(String password)
	{
		if( dataset != null )
		{
			dataset.addColumn("password");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("password", password);
		}
	}
	
	public void setRequestNum(String requestNum)
	{
		if( dataset != null )
		{
			dataset.addColumn("request_num");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("request_num", requestNum);
		}
	}
	
	public void setSerialNo(String serialNo)
	{
		if( dataset != null )
		{
			dataset.addColumn("serial_no");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("serial_no", serialNo);
		}
	}
	
	/**
	 * start_date has a setter but no getter here, whereas end_date has both.
	 */
	public void setStartDate(String startDate)
	{
		if( dataset != null )
		{
			dataset.addColumn("start_date");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("start_date", startDate);
		}
	}
	
	@Override
	public void setVersion(String version)
	{
		if( dataset != null )
		{
			dataset.addColumn("version");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("version", version);
		}
	}
	
	/**
	 * Reads client_id from the dataset and returns "" when there is no dataset, mirroring
	 * setClientId below.
	 */
	@Override
	public java.lang.String getClientId()
	{
		if( dataset != null )
			return dataset.getString("client_id");
		else
			return "";
	}
	
	@Override
	public void setClientId(String clientId)
	{
		if( dataset != null )
		{
			dataset.addColumn("client_id");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("client_id", clientId);
		}
	}
	
	/**
	 * Reads back the same end_date column that setEndDate writes.
	 */
	public java.lang.String getEndDate()
	{
		if( dataset != null )
			return dataset.getString("end_date");
		else
			return "";
	}
	
	public void setEndDate(String endDate)
	{
		if( dataset != null )
		{
			dataset.addColumn("end_date");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("end_date", endDate);
		}
	}
	
	/**
	 * fund_account_d and fund_account_s are separate columns, each with its own getter and setter
	 * pair.
	 */
	public java.lang.String getFundAccountD()
	{
		if( dataset != null )
			return dataset.getString("fund_account_d");
		else
			return "";
	}
	
	public void setFundAccountD(String fundAccountD)
	{
		if( dataset != null )
		{
			dataset.addColumn("fund_account_d");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("fund_account_d", fundAccountD);
		}
	}
	
	public java.lang.String getFundAccountS()
	{
		if( dataset != null )
			return dataset.getString("fund_account_s");
		else
			return "";
	}
	
	public void setFundAccountS(String fundAccountS)
	{
		if( dataset != null )
		{
			dataset.addColumn("fund_account_s");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("fund_account_s", fundAccountS);
		}
	}
	
	public java.lang.String getOpEntrustWay()
	{
		if( dataset != null )
			return dataset.getString("op_entrust_way");
		else
			return "";
	}
	
	@Override
	public void setOpEntrustWay(String opEntrustWay)
	{
		if( dataset != null )
		{
			dataset.addColumn("op_entrust_way");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("op_entrust_way", opEntrustWay);
		}
	}
	
	public java.lang.String getOpStation()
	{
		if( dataset != null )
			return dataset.getString("op_station");
		else
			return "";
	}
	
	@Override
	public void setOpStation(String opStation)
	{
		if( dataset != null )
		{
			dataset.addColumn("op_station");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("op_station", opStation);
		}
	}
	
	/**
	 * position_str can be both read and written, so a value taken from one packet can be set on a
	 * new request.
	 */
	public java.lang.String getPositionStr()
	{
		if( dataset != null )
			return dataset.getString("position_str");
		else
			return "";
	}
	
	public void setPositionStr(String positionStr)
	{
		if( dataset != null )
		{
			dataset.addColumn("position_str");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("position_str", positionStr);
		}
	}
	
	/**
	 * From here to the end of the class, the getters read columns that this class never writes.
	 * They hold data only when the dataset was filled elsewhere, for example from the bytes given
	 * to the first constructor.
	 */
	public java.lang.String getBankNo()
	{
		if( dataset != null )
			return dataset.getString("bank_no");
		else
			return "";
	}
	
	/**
	 * Returns bank_password as a plain string, like the other columns.
	 */
	public java.lang.String getBankPassword()
	{
		if( dataset != null )
			return dataset.getString("bank_password");
		else
			return "";
	}
	
	public java.lang.String getBeginDate()
	{
		if( dataset != null )
			return dataset.getString("begin_date");
		else
			return "";
	}
	
	public java.lang.String getBranchNo()
	{
		if( dataset != null )
			return dataset.getString("branch_no");
		else
			return "";
	}
	
	public java.lang.String getClientName()
	{
		if( dataset != null )
			return dataset.getString("client_name");
		else
			return "";
	}
	
	public java.lang.String getCurrDate()
	{
		if( dataset != null )
			return dataset.getString("curr_date");
		else
			return "";
	}
	
	public java.lang.String getCurrTime()
	{
		if( dataset != null )
			return dataset.getString("curr_time");
		else
			return "";
	}
	
	public java.lang.String getExecType()
	{
		if( dataset != null )
			return dataset.getString("exec_type");
		else
			return "";
	}
	
	public java.lang.String getInitDate()
	{
		if( dataset != null )
			return dataset.getString("init_date");
		else
			return "";
	}
	
	public java.lang.String getLastDate()
	{
		if( dataset != null )
			return dataset.getString("last_date");
		else
			return "";
	}
	
	public java.lang.String getMoneyType()
	{
		if( dataset != null )
			return dataset.getString("money_type");
		else
			return "";
	}
	
	public java.lang.String getNextDate()
	{
		if( dataset != null )
			return dataset.getString("next_date");
		else
			return "";
	}
	
	/**
	 * occur_balance comes back as a String; any numeric use needs the caller to parse it.
	 */
	public java.lang.String getOccurBalance()
	{
		if( dataset != null )
			return dataset.getString("occur_balance");
		else
			return "";
	}
	
	public java.lang.String getOpBranchNo()
	{
		if( dataset != null )
			return dataset.getString("op_branch_no");
		else
			return "";
	}
	
	public java.lang.String getOperatorNo()
	{
		if( dataset != null )
			return dataset.getString("operator_no");
		else
			return "";
	}
	
	public java.lang.String getPeriodType()
	{
		if( dataset != null )
			return dataset.getString("period_type");
		else
			return "";
	}
	
	public java.lang.String getPlanDate()
	{
		if( dataset != null )
			return dataset.getString("plan_date");
		else
			return "";
	}
	
	public java.lang.String getPlanNo()
	{
		if( dataset != null )
			return dataset.getString("plan_no");
		else
			return "";
	}
	
	public java.lang.String getPlanType()
	{
		if( dataset != null )
			return dataset.getString("plan_type");
		else
			return "";
	}
	
	public java.lang.String getRemark()
	{
		if( dataset != null )
			return dataset.getString("remark");
		else
			return "";
	}
	
	/**
	 * Same pattern as every other getter: getString by column name, or "" when there is no
	 * dataset.
	 */
	public java.lang.String getTransStatus()
	{
		if( dataset != null )
			return dataset.getString("trans_status");
		else
			return "";
	}
	
}
