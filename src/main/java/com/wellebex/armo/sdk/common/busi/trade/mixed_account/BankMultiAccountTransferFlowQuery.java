/*
 * Builds the request for function 9605, a bank transfer record query across several fund accounts,
 * and reads the reply columns from the inherited dataset. Each setter checks that dataset is not
 * null, adds its column, appends a first row only when the dataset has none, then writes the
 * value; this way a run of setters fills one request row. Each getter returns dataset.getString
 * for its column, or the empty string when dataset is null. The getters from getBankErrorInfo down
 * read columns that no setter here writes, so they only return values for a dataset filled outside
 * this class.
 */
package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 多资金账号-银行流水查询[9605]
 */
public class BankMultiAccountTransferFlowQuery  extends TradePacket {
	/**
	 * Function id 9605, the same value the deprecated MixAccoBankTransFlowQuery uses. The no-arg
	 * constructor passes it to the superclass, and the buffer constructor applies it again.
	 */
	static final public int FUNCTION_ID = 9605;
	
	/**
	 * Hands the raw bytes to TradePacket, then calls setFunctionId, so this packet carries 9605
	 * whatever id the superclass set while taking the buffer.
	 */
	public BankMultiAccountTransferFlowQuery(byte[] buffer){
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * Starts an empty request with function id 9605 only; unlike the deprecated packets in this
	 * package, no second number is passed to the superclass.
	 */
	public BankMultiAccountTransferFlowQuery(){
		super(FUNCTION_ID);
	}
	
	/**
	 * This override and the four after it write capitalised keys (SessionNo, UserCode, UserParam1
	 * to UserParam3), while every later field uses a lower snake_case key such as bank_account, so
	 * each key must stay spelled exactly as written.
	 */
	@Override
	public void setSessionNo(String value) {
		// With a null dataset the value is dropped without any error. Example: on an empty
		// dataset, setSessionNo("a") adds the column, sees a row count of 0 and appends a row
		// before writing. A following setUserCode("b") sees a count of 1, skips appendRow and
		// writes into the existing request instead of starting a second row.
		if (dataset != null) {
			dataset.addColumn("SessionNo");
			// Without this append, an empty dataset would have no row for updateString to write
			// into.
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
	 * 银行账号
	 */
	public void setBankAccount(String value) {
		if (dataset != null) {
			dataset.addColumn("bank_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("bank_account", value);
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
		if (dataset != null) {
			// The method is named for the device IMEI, but the key it writes is imei_code.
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
	 * 请求数目
	 */
	public void setRequestNum(String value) {
		// The count is sent as a String like every other field; no numeric check is made here.
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", value);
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
	 * Because a null dataset also yields the empty string, callers cannot tell a missing dataset
	 * from an empty branch_no value.
	 */
	public String getBranchNo() {
		if (dataset != null) {
			return dataset.getString("branch_no");
		} else {
			return "";
		}
	}
	
	@Override
	public void setBranchNo(String value) {
		// Uses the same branch_no key that getBranchNo reads.
		if (dataset != null) {
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("branch_no", value);
		}
	}
	
	public String getEntrustNo() {
		if (dataset != null) {
			return dataset.getString("entrust_no");
		} else {
			return "";
		}
	}
	
	public void setEntrustNo(String value){
		if (dataset != null) {
			dataset.addColumn("entrust_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_no", value);
		}
	}
	
	@Override
	public String getFundAccount() {
		if (dataset != null) {
			return dataset.getString("fund_account");
		} else {
			return "";
		}
	}
	
	@Override
	public void setFundAccount(String value) {
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account", value);
		}
	}
	
	/**
	 * position_str, entrust_no, fund_account, branch_no and source_flag each have a getter and a
	 * setter on the same key. The value is passed through as an opaque string in both directions.
	 */
	public String getPositionStr() {
		if (dataset != null) {
			return dataset.getString("position_str");
		} else {
			return "";
		}
	}
	
	public void setPositionStr(String value){
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", value);
		}
	}
	
	public String getSourceFlag() {
		if (dataset != null) {
			return dataset.getString("source_flag");
		} else {
			return "";
		}
	}
	
	public void setSourceFlag(String value){
		if (dataset != null) {
			dataset.addColumn("source_flag");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("source_flag", value);
		}
	}
	
	/**
	 * String	bank_error_info	银行错误信息
	 */
	public String getBankErrorInfo(){
		// From here to the end of the class there are only getters; none of these columns has a
		// setter in this class.
		if (dataset != null) {
			return dataset.getString("bank_error_info");
		} 
		else {
			return "";
		}
	}
	
	/**
	 * String	bank_name	银行名称
	 */
	public String getBankName(){
		if (dataset != null) {
			return dataset.getString("bank_name");
		} 
		else {
			return "";
		}
	}
	
	/**
	 * String	bank_no	银行代码
	 */
	public String getBankNo(){
		if (dataset != null) {
			return dataset.getString("bank_no");
		} 
		else {
			return "";
		}
	}
	
	/**
	 * String	business_type	业务类型
	 */
	public String getBusinessType(){
		if (dataset != null) {
			return dataset.getString("business_type");
		} 
		else {
			return "";
		}
	}
	
	/**
	 * String	cancel_info	取消信息
	 */
	public String getCancelInfo(){
		if (dataset != null) {
			return dataset.getString("cancel_info");
		} 
		else {
			return "";
		}
	}
	
	/**
	 * String	entrust_name	委托名称
	 */
	public String getEntrustName(){
		if (dataset != null) {
			return dataset.getString("entrust_name");
		} 
		else {
			return "";
		}
	}
	
	/**
	 * String	entrust_status	委托状态
	 */
	public String getEntrustStatus(){
		if (dataset != null) {
			return dataset.getString("entrust_status");
		} 
		else {
			return "";
		}
	}
	
	/**
	 * String	entrust_time	委托时间
	 */
	public String getEntrustTime(){
		if (dataset != null) {
			return dataset.getString("entrust_time");
		} 
		else {
			return "";
		}
	}
	
	/**
	 * String	error_no	错误号码
	 */
	public String getResultErrorNo(){
		// Despite its name, this getter reads the error_no column and returns its raw string with
		// no conversion.
		if (dataset != null) {
			return dataset.getString("error_no");
		} 
		else {
			return "";
		}
	}
	
	/**
	 * String	money_name	币种名称
	 */
	public String getMoneyName(){
		if (dataset != null) {
			return dataset.getString("money_name");
		} 
		else {
			return "";
		}
	}
	
	/**
	 * String	money_type	币种代码
	 */
	public String getMoneyType(){
		if (dataset != null) {
			return dataset.getString("money_type");
		} 
		else {
			return "";
		}
	}
	
	/**
	 * String	occur_balance	发生金额
	 */
	public String getOccurBalance(){
		// occur_balance comes back as text, so any numeric parsing and its failure cases are left
		// to the caller.
		if (dataset != null) {
			return dataset.getString("occur_balance");
		} 
		else {
			return "";
		}
	}
	
	/**
	 * String	trans_name	转账方向描述
	 */
	public String getTransName(){
		// trans_name is returned as given; no mapping between a direction code and its text
		// happens here.
		if (dataset != null) {
			return dataset.getString("trans_name");
		} 
		else {
			return "";
		}
	}
}
