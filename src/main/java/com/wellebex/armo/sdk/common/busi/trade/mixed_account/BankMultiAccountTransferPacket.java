/*
 * Builds the request for function 9603, a transfer involving a bank and a source and target fund
 * account, and reads its result. Every setter uses the same null-guarded sequence over the
 * inherited dataset: add the column, append a row only when the row count is 0, then update the
 * value. So the first setter on an empty dataset creates the single request row that later setters
 * fill. The three getters read error_info, error_no and serial_no, and return the empty string
 * when dataset is null. The deprecated MixAccoFundAllotPacket addresses the same function id with
 * its own setters.
 */
package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class BankMultiAccountTransferPacket extends TradePacket {

	/**
	 * Shared with MixAccoFundAllotPacket, so both packets address function 9603.
	 */
	static final public int FUNCTION_ID = 9603;
	/**
	 * Passes the bytes to TradePacket, then applies 9603 with setFunctionId, replacing any id the
	 * superclass set.
	 */
	public BankMultiAccountTransferPacket(byte[] buffer){
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * Supplies only the function id to the superclass, with no second number as in the deprecated
	 * packets.
	 */
	public BankMultiAccountTransferPacket(){
		super(FUNCTION_ID);
	}
	
	/**
	 * This override and the four after it use capitalised keys, while the business fields below
	 * use snake_case keys; the spelling must match exactly.
	 */
	@Override
	public void setSessionNo(String value) {
		// A null dataset makes the call a silent no-op. Otherwise, on an empty dataset this is the
		// setter that appends the row, and any setter called afterwards sees getRowCount() above 0
		// and reuses that row.
		if (dataset != null) {
			dataset.addColumn("SessionNo");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("SessionNo", value);
		}
	}
	
	@Override
	public void setUserCode(String value) {
		if (dataset != null) {
			dataset.addColumn("UserCode");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserCode", value);
		}
	}
	
	@Override
	public void setUserParam1(String value) {
		if (dataset != null) {
			dataset.addColumn("UserParam1");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam1", value);
		}
	}
	
	@Override
	public void setUserParam2(String value) {
		if (dataset != null) {
			dataset.addColumn("UserParam2");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam2", value);
		}
	}
	
	@Override
	public void setUserParam3(String value) {
		if (dataset != null) {
			dataset.addColumn("UserParam3");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam3", value);
		}
	}
	
	/**
	 * 转账方向
	 */
	public void setActionIn(String value) {
		// action_in carries the transfer direction as a plain string; no allowed values are
		// checked here.
		if (dataset != null) {
			dataset.addColumn("action_in");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("action_in", value);
		}
	}
	
	/**
	 * 银行代码 
	 */
	public void setBankNo(String value) {
		if (dataset != null) {
			dataset.addColumn("bank_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("bank_no", value);
		}
	}
	
	/**
	 * 营业部代码 
	 */
	@Override
	public void setBranchNo(String value) {
		if (dataset != null) {
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("branch_no", value);
		}
	}

	/**
	 * 客户号码 
	 */
	@Override
	public void setClientId(String value) {
		if (dataset != null) {
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_id", value);
		}
	}

	/**
	 * 客户端版本
	 */
	@Override
	public void setClientVer(String value) {
		if (dataset != null) {
			dataset.addColumn("client_ver");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_ver", value);
		}
	}

	@Override
	public void setEntrustSafety(String value) {
		if (dataset != null) {
			dataset.addColumn("entrust_safety");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_safety", value);
		}
	}

	/**
	 * 资金账号
	 */
	@Override
	public void setFundAccount(String value) {
		// fund_account is sent alongside fund_account_s and fund_account_d, as a separate key from
		// both.
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account", value);
		}
	}

	/**
	 * 调入资金账号 
	 */
	public void setFundAccountD(String value) {
		// Per its comment, fund_account_d names the account that receives the funds; it is a
		// separate column from fund_account_s below.
		if (dataset != null) {
			dataset.addColumn("fund_account_d");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account_d", value);
		}
	}

	/**
	 * 调出资金账号 
	 */
	public void setFundAccountS(String value) {
		if (dataset != null) {
			dataset.addColumn("fund_account_s");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account_s", value);
		}
	}

	/**
	 * 许可证
	 */
	public void setHsLicense(String value) {
		if (dataset != null) {
			dataset.addColumn("hs_license");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("hs_license", value);
		}
	}

	/**
	 * IMEI号
	 */
	public void setDeviceImei(String value) {
		// The method name refers to the IMEI, but the key written is imei_code.
		if (dataset != null) {
			dataset.addColumn("imei_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("imei_code", value);
		}
	}

	/**
	 * 终端内网IP地址
	 */
	@Override
	public void setInternalIp(String value) {
		if (dataset != null) {
			dataset.addColumn("internal_ip");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("internal_ip", value);
		}
	}

	/**
	 * 本地MAC地址
	 */
	@Override
	public void setMacAddr(String value) {
		if (dataset != null) {
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mac_addr", value);
		}
	}

	/**
	 * 设备唯一标识
	 */
	@Override
	public void setMobileUuid(String value) {
		if (dataset != null) {
			dataset.addColumn("mobile_uuid");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mobile_uuid", value);
		}
	}

	/**
	 * 币种
	 */
	public void setMoneyType(String value) {
		if (dataset != null) {
			dataset.addColumn("money_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("money_type", value);
		}
	}

	/**
	 * 发生金额 
	 */
	public void setOccurBalance(String value) {
		// The amount is written as text; no parsing, sign or range check happens before it reaches
		// the dataset.
		if (dataset != null) {
			dataset.addColumn("occur_balance");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("occur_balance", value);
		}
	}

	/**
	 * 委托方式 
	 */
	@Override
	public void setOpEntrustWay(String value) {
		if (dataset != null) {
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_entrust_way", value);
		}
	}

	/**
	 * 委托站点 
	 */
	@Override
	public void setOpStation(String value) {
		if (dataset != null) {
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_station", value);
		}
	}

	/**
	 * 交易密码
	 */
	@Override
	public void setPassword(String value) {
		if (dataset != null) {
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("password", value);
		}
	}

	/**
	 * 版本号
	 */
	@Override
	public void setVersion(String value) {
		if (dataset != null) {
			dataset.addColumn("version");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("version", value);
		}
	}
	
	/**
	 * 错误信息 
	 */
	@Override
	public String getErrorInfo(){
		// Overrides the TradePacket accessor by reading the error_info column of the dataset, and
		// returns the empty string when there is no dataset.
		if (dataset != null) {
			return dataset.getString("error_info");
		} 
		else {
			return "";
		}
	}
	
	/**
	 * 错误号码 
	 */
	public String getResultErrorNo(){
		// Reads error_no as a raw string, under a name distinct from the error accessors the class
		// overrides.
		if (dataset != null) {
			return dataset.getString("error_no");
		} 
		else {
			return "";
		}
	}
	
	/**
	 * serial_no has no setter here; it is only read from a dataset that holds the reply.
	 */
	public String getSerialNo(){
		if (dataset != null) {
			return dataset.getString("serial_no");
		} 
		else {
			return "";
		}
	}
}
