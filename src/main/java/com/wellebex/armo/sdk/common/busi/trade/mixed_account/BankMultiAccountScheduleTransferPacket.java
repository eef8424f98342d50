/*
 * Builds a multi-account scheduled transfer request under function id 9606 on the dataset
 * inherited from TradePacket, and reads the error fields of the reply. Nearly every method is a
 * setter with the same steps: skip when dataset is null, add the column, append a row if the
 * dataset is empty, then write the string. All request fields therefore land on one shared row.
 * Only two getters exist, error_info and error_no, and each returns "" when there is no dataset.
 * Many column names, such as fund_account_d, plan_date and occur_balance, are the same ones the
 * 9608 history query reads back.
 */
package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class BankMultiAccountScheduleTransferPacket extends TradePacket
{
	/**
	 * Function id used by the no-argument constructor and reapplied after parsing in the
	 * byte-array constructor.
	 */
	public static final int	FUNCTION_ID	= 9606;
	
	/**
	 * Wraps received bytes so getErrorInfo and getErrorNoValue can read the reply.
	 */
	public BankMultiAccountScheduleTransferPacket(byte[] buff)
	{
		super(buff);
		// Runs after super(buff) has finished, so the packet ends construction with 9606 as its
		// function id.
		setFunctionId(FUNCTION_ID);
	}
	
	public BankMultiAccountScheduleTransferPacket()
	{
		super(FUNCTION_ID);
	}
	
	/**
	 * Setter pattern used throughout: a null dataset drops the value, addColumn readies the name,
	 * and the row-count check appends a row only for the first field. Later setters therefore
	 * write into that same row instead of adding rows.
	 */
	@Override
	public void setSessionNo(String SessionNo)
	{
		if( dataset != null )
		{
			dataset.addColumn("SessionNo");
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
	 * Writes action_in, a column that appears in neither class's getters.
	 */
	public void setActionIn(String actionIn)
	{
		if( dataset != null )
		{
			dataset.addColumn("action_in");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("action_in", actionIn);
		}
	}
	
	public void setBankNo(String bankNo)
	{
		if( dataset != null )
		{
			dataset.addColumn("bank_no");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("bank_no", bankNo);
		}
	}
	
	/**
	 * The bank password is stored as a plain string column, the same as the other fields.
	 */
	public void setBankPassword(String bankPassword)
	{
		if( dataset != null )
		{
			dataset.addColumn("bank_password");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("bank_password", bankPassword);
		}
	}
	
	public void setBeginDate(String beginDate)
	{
		if( dataset != null )
		{
			dataset.addColumn("begin_date");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("begin_date", beginDate);
		}
	}
	
	/**
	 * Writes branch_no, the column that getBranchNo in the history query reads.
	 */
	@Override
	public void setBranchNo(String branchNo)
	{
		if( dataset != null )
		{
			dataset.addColumn("branch_no");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("branch_no", branchNo);
		}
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
	
	public void setExecType(String execType)
	{
		if( dataset != null )
		{
			dataset.addColumn("exec_type");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("exec_type", execType);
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
	
	/**
	 * fund_account_d and fund_account_s are set independently, and each goes into its own column
	 * on the shared row.
	 */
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
	 * The method is named with a Value suffix but writes the imei_code column.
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
	
	/**
	 * last_date, next_date and plan_date below are separate date columns. Each is passed as an
	 * unparsed string.
	 */
	public void setLastDate(String lastDate)
	{
		if( dataset != null )
		{
			dataset.addColumn("last_date");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("last_date", lastDate);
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
	
	public void setMoneyType(String moneyType)
	{
		if( dataset != null )
		{
			dataset.addColumn("money_type");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("money_type", moneyType);
		}
	}
	
	public void setNextDate(String nextDate)
	{
		if( dataset != null )
		{
			dataset.addColumn("next_date");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("next_date", nextDate);
		}
	}
	
	/**
	 * The amount is passed as a String and is not checked or formatted here.
	 */
	public void setOccurBalance(String occurBalance)
	{
		if( dataset != null )
		{
			dataset.addColumn("occur_balance");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("occur_balance", occurBalance);
		}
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
	
	public void setPeriodType(String periodType)
	{
		if( dataset != null )
		{
			dataset.addColumn("period_type");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("period_type", periodType);
		}
	}
	
	public void setPlanDate(String planDate)
	{
		if( dataset != null )
		{
			dataset.addColumn("plan_date");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("plan_date", planDate);
		}
	}
	
	public void setTransStatus(String transStatus)
	{
		if( dataset != null )
		{
			dataset.addColumn("trans_status");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("trans_status", transStatus);
		}
	}
	
	public void setTransType(String transType)
	{
		if( dataset != null )
		{
			dataset.addColumn("trans_type");
			if( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("trans_type", transType);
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
	 * Reads error_info from the dataset, or returns "" when there is no dataset.
	 */
	@Override
	public java.lang.String getErrorInfo()
	{
		if( dataset != null )
			return dataset.getString("error_info");
		else
			return "";
	}
	
	/**
	 * Returns error_no as a String rather than a number. The "" fallback for a null dataset means
	 * callers should not treat "" alone as proof of a reply.
	 */
	public java.lang.String getErrorNoValue()
	{
		if( dataset != null )
			return dataset.getString("error_no");
		else
			return "";
	}
	
}
