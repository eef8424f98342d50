/*
 * Builds a trade business request on top of TablePacket's dataset and reads a few reply fields
 * back. Every current setter follows one sequence: add the named column, append a row only when
 * the dataset has none, then write the string under that column name. As a result, all fields set
 * on one packet share a single request row, whatever order the setters run in. Getters read a
 * column by name and fall back to an empty string or null when there is no dataset. The deprecated
 * setters write through addStringColumn instead, and some use different column names, such as
 * session_no against SessionNo.
 */
package com.wellebex.armo.sdk.common.busi.trade;

import com.wellebex.armo.sdk.common.busi.TablePacket;

/**
 * 业务查询打包类
 */
public class TradePacket extends TablePacket
{
	/**
	 * Lets the base build from the given bytes, then sets function id 103; the blocktrade
	 * subclasses that chain here overwrite it again with their own id.
	 */
	public TradePacket(byte[] bsData)
	{
		super(bsData);
		setFunctionId(103);
	}

	/**
	 * Pairs the default function id 103 with the given service number; the blocktrade no-argument
	 * constructors pass their service number through here.
	 */
	public TradePacket(int iServiceNo)
	{
		super(103, iServiceNo);
	}

	/**
	 * For subclasses that need to choose the function id as well as the service number.
	 */
	public TradePacket(int iFunctionId, int iServiceNo)
	{
		super(iFunctionId, iServiceNo);
	}

	/**
	 * Shows the pattern every current setter repeats: with a null dataset the value is dropped
	 * silently, and setVersion followed by setClientVer leaves one row holding both version and
	 * client_ver.
	 */
	public void setVersion(String strVersion)
	{
		if (dataset != null)
		{
			dataset.addColumn("version");
			// Without a row, updateString has nowhere to store the value; because this appends
			// only when the dataset is empty, repeated setters never add a second row.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("version", strVersion);
		}
	}

	public void setClientVer(String strClientVer)
	{
		if (dataset != null)
		{
			dataset.addColumn("client_ver");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_ver", strClientVer);
		}
	}

	public void setOpEntrustWay(String strOpEntrustWay)
	{
		if (dataset != null)
		{
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_entrust_way", strOpEntrustWay);
		}
	}

	public void setEntrustSafety(String strEntrustSafety)
	{
		if (dataset != null)
		{
			dataset.addColumn("entrust_safety");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_safety", strEntrustSafety);
		}
	}

	public void setOpStation(String strOpStation)
	{
		if (dataset != null)
		{
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_station", strOpStation);
		}
	}

	public void setInternalIp(String strInternalIp)
	{
		if (dataset != null)
		{
			dataset.addColumn("internal_ip");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("internal_ip", strInternalIp);
		}
	}

	public void setMacAddr(String strMacAddr)
	{
		if (dataset != null)
		{
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mac_addr", strMacAddr);
		}
	}

	public void setMachineCode(String machineCode)
	{
		if (dataset != null)
		{
			dataset.addColumn("machine_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("machine_code", machineCode);
		}
	}

	public void setImeiCode(String strImeiCode) //机器码串，手机获取的机器唯一特征码
	{
		if (dataset != null)
		{
			dataset.addColumn("imei_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("imei_code", strImeiCode);
		}
	}

	public void setMobileUuid(String strMobileUuid) //手机UUID，手机唯一的ID，有的手机可能获取不到
	{
		if (dataset != null)
		{
			dataset.addColumn("mobile_uuid");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mobile_uuid", strMobileUuid);
		}
	}

	public void setCpuid(String strCpuid)
	{
		if (dataset != null)
		{
			dataset.addColumn("cpuid");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("cpuid", strCpuid);
		}
	}

	public void setDiskSerialId(String strDiskSerialId)
	{
		if (dataset != null)
		{
			dataset.addColumn("disk_serial_id");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("disk_serial_id", strDiskSerialId);
		}
	}

	public void setSafetyInfo(String strSafetyInfo)
	{
		if (dataset != null)
		{
			dataset.addColumn("safety_info");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("safety_info", strSafetyInfo);
		}
	}

	public void setBranchNo(String strBranchNo)
	{
		if (dataset != null)
		{
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("branch_no", strBranchNo);
		}
	}

	public void setPassword(String strPassword)
	{
		if (dataset != null)
		{
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("password", strPassword);
		}
	}

	public void setFundAccount(String strFundAccount)
	{
		if (dataset != null)
		{
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account", strFundAccount);
		}
	}

	/**
	 * Returns "" rather than null when there is no dataset, unlike getErrorNo below, so an empty
	 * result does not show whether a dataset exists.
	 */
	public String getFundAccount()
	{
		if (dataset != null)
			return dataset.getString("fund_account");
		return "";
	}

	public void setClientId(String strClientId)
	{
		if (dataset != null)
		{
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_id", strClientId);
		}
	}

	public String getClientId()
	{
		if (dataset != null)
			return dataset.getString("client_id");
		return "";
	}

	/**
	 * From here on the column names are CamelCase (UserCode, SessionNo, UserParam1 to UserParam3),
	 * unlike the snake_case fields above; readers must use the same spelling.
	 */
	public void setUserCode(String strUserCode)
	{
		if (dataset != null)
		{
			dataset.addColumn("UserCode");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserCode", strUserCode);
		}
	}

	public String getUserCode()
	{
		if (dataset != null)
			return dataset.getString("UserCode");
		return "";
	}

	/**
	 * Writes SessionNo; the deprecated setLegacySessionNo writes a separate session_no column, so
	 * neither setter sees the other's value.
	 */
	public void setSessionNo(String strSessionNo)
	{
		if (dataset != null)
		{
			dataset.addColumn("SessionNo");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("SessionNo", strSessionNo);
		}
	}

	public String getSessionNo()
	{
		if (dataset != null)
			return dataset.getString("SessionNo");
		return "";
	}

	/**
	 * UserParam1 to UserParam3 are three separate columns, each with a getter that returns "" when
	 * there is no dataset.
	 */
	public void setUserParam1(String strUserParam1)
	{
		if (dataset != null)
		{
			dataset.addColumn("UserParam1");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam1", strUserParam1);
		}
	}

	public String getUserParam1()
	{
		if (dataset != null)
			return dataset.getString("UserParam1");
		return "";
	}

	public void setUserParam2(String strUserParam2)
	{
		if (dataset != null)
		{
			dataset.addColumn("UserParam2");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam2", strUserParam2);
		}
	}

	public String getUserParam2()
	{
		if (dataset != null)
			return dataset.getString("UserParam2");
		return "";
	}

	public void setUserParam3(String strUserParam3)
	{
		if (dataset != null)
		{
			dataset.addColumn("UserParam3");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam3", strUserParam3);
		}
	}

	public String getUserParam3()
	{
		if (dataset != null)
			return dataset.getString("UserParam3");
		return "";
	}

	// 应答包
	public String getErrorNo()
	{
		// Returns null, not "", when there is no dataset, so callers must check for null before
		// comparing the code.
		if (dataset != null)
			return dataset.getString("error_no");
		else
			return null;
	}

	/**
	 * Reads error_info from this packet's dataset, with the same null fallback as getErrorNo.
	 */
	@Override
	public String getErrorInfo()
	{
		if (dataset != null)
			return dataset.getString("error_info");
		else
			return null;
	}

	@Deprecated
	public String getUserData()
	{
		// Reads user_data, the column that setLegacyUserData fills.
		if (dataset != null)
			return dataset.getString("user_data");
		else
			return null;
	}

	@Deprecated
	public void setLegacyUserData(String strUserData)
	{
		// Unlike the current setters, this makes a single addStringColumn call and does not append
		// a row itself.
		if (dataset != null)
			dataset.addStringColumn("user_data", strUserData);
	}

	@Deprecated
	public String getLegacySessionNo() // 获取session_no。已弃用！
	{
		if (dataset != null)
			return dataset.getString("session_no");
		else
			return null;
	}

	@Deprecated
	public void setLegacySessionNo(String strSessionNo) //已弃用该函数!请用 setSessionNo()代替
	{
		if (dataset != null)
			dataset.addStringColumn("session_no", strSessionNo);
	}

	/**
	 * The blocktrade subclasses override this with the add-column, append-if-empty, update
	 * sequence used by the current setters.
	 */
	@Deprecated
	public void setExchangeType(String strExchangeType)
	{
		dataset.addStringColumn("exchange_type", strExchangeType);
	}

	@Deprecated
	public void setLegacyEntrustSafety(String strEntrustSafety) // 已弃用该函数!请用 setEntrustSafety()代替
	{
		// Targets the same entrust_safety column as setEntrustSafety, but through addStringColumn.
		if (dataset != null)
			dataset.addStringColumn("entrust_safety", strEntrustSafety);
	}

	@Deprecated
	public void setLegacyOpEntrustWay(String strOpEntrustWay) //已弃用该函数!请用 setOpEntrustWay()代替
	{
		if (dataset != null)
		{
			// This and the legacy branch_no and op_station setters below write the same column
			// names as their current replacements.
			dataset.addStringColumn("op_entrust_way", strOpEntrustWay);
		}
	}

	@Deprecated
	public void setLegacyBranchNo(String strBranchNo) //已弃用该函数!请用 setBranchNo()代替
	{
		if (dataset != null)
			dataset.addStringColumn("branch_no", strBranchNo);
	}

	@Deprecated
	public void setLegacyOpStation(String strOpStation) //已弃用该函数!请用 setOpStation()代替
	{
		if (dataset != null)
			dataset.addStringColumn("op_station", strOpStation);
	}

	@Deprecated
	public void setLegacyMobileCode(String strMobileCode) //已弃用该函数!请用 setImeiCode()代替
	{
		// Writes mobile_code, not the imei_code column that setImeiCode writes, so switching
		// callers changes which column holds the value.
		if (dataset != null)
			dataset.addStringColumn("mobile_code", strMobileCode);
	}
}
