/*
 * Defines the packet for trade function 9613, which moves money between fund accounts. It uses a
 * request constructor and a byte-array constructor for replies. Setters write one column each into
 * the inherited dataset. The first setter on an empty dataset appends the single row, and later
 * setters add no rows. The reply side reads serial_no, error_info and error_no. Every accessor
 * first checks that dataset is not null: setters then do nothing, and getters return an empty
 * string.
 */
package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class BankMultiAccountCancelTransferPacket extends TradePacket {
	
	/**
	 * Shared by both constructors. The request constructor repeats it as the literal 9613.
	 */
	public static final int FUNCTION_ID = 9613;//功能号，用来标识一个业务
	
	/**
	 * 从收到的数据包构造一个新的 TradePacket
	 * @param buff 包含了一个响应数据包的完整数据的缓冲区
	 */
	public BankMultiAccountCancelTransferPacket(byte[] buff){
		super(buff);
		// Runs after super(buff), so this id replaces any the parent set while reading the buffer.
		setFunctionId(FUNCTION_ID);
	} 

	/**
	 * 创建一个可以发送的 TradePacket请求包
	 */
	public BankMultiAccountCancelTransferPacket() {
		// The literal equals FUNCTION_ID. Both must change together to keep request and reply ids
		// aligned.
		super(9613);
	}

	/*设置请求字段*/
	
	@Override
	public void setSessionNo(String SessionNo){
		// Overrides the parent setter and writes the mixed-case key "SessionNo". Exact case is
		// needed for the column to match.
		if (null != dataset) {
			dataset.addColumn("SessionNo");
			// An empty dataset gets its one row here. Every later setter sees a row count above
			// zero and skips the append.
			if (dataset.getRowCount() == 0)
				dataset.appendRow(); // 加个空行, 有错误行
			dataset.updateString("SessionNo", SessionNo);
		}
	}
	
	@Override
	public void setUserCode(String UserCode){
		if (null != dataset) {
			dataset.addColumn("UserCode");
			if (dataset.getRowCount() == 0)
				dataset.appendRow(); // 加个空行, 有错误行
			dataset.updateString("UserCode", UserCode);
		}
	}
	
	@Override
	public void setUserParam1(String UserParam1){
		if (null != dataset) {
			dataset.addColumn("UserParam1");
			if (dataset.getRowCount() == 0)
				dataset.appendRow(); // 加个空行, 有错误行
			dataset.updateString("UserParam1", UserParam1);
		}
	}
	
	@Override
	public void setUserParam2(String UserParam2){
		if (null != dataset) {
			dataset.addColumn("UserParam2");
			if (dataset.getRowCount() == 0)
				dataset.appendRow(); // 加个空行, 有错误行
			dataset.updateString("UserParam2", UserParam2);
		}
	}
	
	@Override
	public void setUserParam3(String UserParam3){
		if (null != dataset) {
			dataset.addColumn("UserParam3");
			if (dataset.getRowCount() == 0)
				dataset.appendRow(); // 加个空行, 有错误行
			dataset.updateString("UserParam3", UserParam3);
		}
	}
	
	public void setActionIn(String action_in){
		if (null != dataset) {
			dataset.addColumn("action_in");
			if (dataset.getRowCount() == 0)
				dataset.appendRow(); // 加个空行, 有错误行
			dataset.updateString("action_in", action_in);
		}
	}
	
	/**
	 * Not an override. bank_no is one of the columns this request adds to those the parent
	 * declares.
	 */
	public void setBankNo(String bank_no){
		if (null != dataset) {
			dataset.addColumn("bank_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow(); // 加个空行, 有错误行
			dataset.updateString("bank_no", bank_no);
		}
	}
	
	@Override
	public void setBranchNo(String branch_no){
		if (null != dataset) {
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow(); // 加个空行, 有错误行
			dataset.updateString("branch_no", branch_no);
		}
	}
	
	@Override
	public void setClientId(String client_id){
		if (null != dataset) {
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0)
				dataset.appendRow(); // 加个空行, 有错误行
			dataset.updateString("client_id", client_id);
		}
	}
	
	@Override
	public void setClientVer(String client_ver){
		if (null != dataset) {
			dataset.addColumn("client_ver");
			if (dataset.getRowCount() == 0)
				dataset.appendRow(); // 加个空行, 有错误行
			dataset.updateString("client_ver", client_ver);
		}
	}
	
	@Override
	public void setEntrustSafety(String entrust_safety){
		if (null != dataset) {
			dataset.addColumn("entrust_safety");
			if (dataset.getRowCount() == 0)
				dataset.appendRow(); // 加个空行, 有错误行
			dataset.updateString("entrust_safety", entrust_safety);
		}
	}
	
	@Override
	public void setFundAccount(String fund_account){
		if (null != dataset) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow(); // 加个空行, 有错误行
			dataset.updateString("fund_account", fund_account);
		}
	}
	
	/**
	 * fund_account_d and fund_account_s (the next setter) are two separate columns, so setting one
	 * never overwrites the other or plain fund_account.
	 */
	public void setFundAccountD(String fund_account_d){
		if (null != dataset) {
			dataset.addColumn("fund_account_d");
			if (dataset.getRowCount() == 0)
				dataset.appendRow(); // 加个空行, 有错误行
			dataset.updateString("fund_account_d", fund_account_d);
		}
	}
	
	public void setFundAccountS(String fund_account_s){
		if (null != dataset) {
			dataset.addColumn("fund_account_s");
			if (dataset.getRowCount() == 0)
				dataset.appendRow(); // 加个空行, 有错误行
			dataset.updateString("fund_account_s", fund_account_s);
		}
	}
	
	public void setHsLicense(String hs_license){
		if (null != dataset) {
			dataset.addColumn("hs_license");
			if (dataset.getRowCount() == 0)
				dataset.appendRow(); // 加个空行, 有错误行
			dataset.updateString("hs_license", hs_license);
		}
	}
	
	public void setImeiCode(String imei_code){
		if (null != dataset) {
			dataset.addColumn("imei_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow(); // 加个空行, 有错误行
			dataset.updateString("imei_code", imei_code);
		}
	}
	
	@Override
	public void setInternalIp(String internal_ip){
		if (null != dataset) {
			dataset.addColumn("internal_ip");
			if (dataset.getRowCount() == 0)
				dataset.appendRow(); // 加个空行, 有错误行
			dataset.updateString("internal_ip", internal_ip);
		}
	}
	
	@Override
	public void setMacAddr(String mac_addr){
		if (null != dataset) {
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0)
				dataset.appendRow(); // 加个空行, 有错误行
			dataset.updateString("mac_addr", mac_addr);
		}
	}
	
	@Override
	public void setMobileUuid(String mobile_uuid){
		if (null != dataset) {
			dataset.addColumn("mobile_uuid");
			if (dataset.getRowCount() == 0)
				dataset.appendRow(); // 加个空行, 有错误行
			dataset.updateString("mobile_uuid", mobile_uuid);
		}
	}
	
	public void setMoneyType(String money_type){
		if (null != dataset) {
			dataset.addColumn("money_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow(); // 加个空行, 有错误行
			dataset.updateString("money_type", money_type);
		}
	}
	
	/**
	 * The amount is passed as a String and stored unchanged. No numeric parsing, sign or scale
	 * check happens here.
	 */
	public void setOccurBalance(String occur_balance){
		if (null != dataset) {
			dataset.addColumn("occur_balance");
			if (dataset.getRowCount() == 0)
				dataset.appendRow(); // 加个空行, 有错误行
			dataset.updateString("occur_balance", occur_balance);
		}
	}
	
	@Override
	public void setOpEntrustWay(String op_entrust_way){
		if (null != dataset) {
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0)
				dataset.appendRow(); // 加个空行, 有错误行
			dataset.updateString("op_entrust_way", op_entrust_way);
		}
	}
	
	@Override
	public void setOpStation(String op_station){
		if (null != dataset) {
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0)
				dataset.appendRow(); // 加个空行, 有错误行
			dataset.updateString("op_station", op_station);
		}
	}
	
	@Override
	public void setPassword(String password){
		if (null != dataset) {
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0)
				dataset.appendRow(); // 加个空行, 有错误行
			dataset.updateString("password", password);
		}
	}
	
	@Override
	public void setVersion(String version){
		if (null != dataset) {
			dataset.addColumn("version");
			if (dataset.getRowCount() == 0)
				dataset.appendRow(); // 加个空行, 有错误行
			dataset.updateString("version", version);
		}
	}
	
	
	/*获得返回字段*/
	
	public String getSerialNo () {
		// Reads the "serial_no" reply column. A matching setter below writes the same key.
		if (null != dataset) {
			return dataset.getString("serial_no");			} 
		else {
			return "";
		}
	}
	
	/**
	 * Shares the "serial_no" key with getSerialNo. After this call on a non-null dataset, the
	 * getter returns the value just written.
	 */
	public void setSerialNo (String serial_no) {
		if (null != dataset) {
			dataset.addColumn("serial_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow(); // 加个空行, 有错误行
			dataset.updateString("serial_no", serial_no);
		}
	}
	
	@Override
	public String getErrorInfo() {
		// Overrides the parent getter to read "error_info" from this packet's dataset, giving ""
		// when dataset is null.
		if (null != dataset) {
			return dataset.getString("error_info");			} 
		else {
			return "";
		}
	}
	
	public String getErrorNo() {
		// Not an override. The error number is returned as a string from the "error_no" column and
		// is not converted to an int.
		if (null != dataset) {
			return dataset.getString("error_no");			} 
		else {
			return "";
		}
	}
	
}
