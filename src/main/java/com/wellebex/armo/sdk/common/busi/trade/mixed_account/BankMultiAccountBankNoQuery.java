/*
 * Defines the packet for trade function 9601, which queries the banks linked to a fund account. It
 * is built with the no-argument constructor and filled through setters, or built from a received
 * buffer. Every setter writes one named column into the first row of the inherited dataset and
 * appends that row only when the dataset is empty. Getters read reply columns by name. bank_no,
 * fund_account and money_type have both a setter and a getter, so the same column key serves the
 * request and the reply. On a null dataset setters do nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class BankMultiAccountBankNoQuery extends TradePacket {
	
	/**
	 * Value shared by both constructors. The request constructor repeats it as the literal 9601.
	 */
	public static final int FUNCTION_ID = 9601;//功能号，用来标识一个业务
	
	/**
	 * 从收到的数据包构造一个新的 TradePacket
	 * @param buff 包含了一个响应数据包的完整数据的缓冲区
	 */
	public BankMultiAccountBankNoQuery(byte[] buff){
		super(buff);
		// Runs after the parent has read the buffer, so the reply carries 9601 whatever the parent
		// set.
		setFunctionId(FUNCTION_ID);
	} 

	/**
	 * 创建一个可以发送的 TradePacket请求包
	 */
	public BankMultiAccountBankNoQuery() {
		// Passes the same number as FUNCTION_ID, written out as a literal, so a change to the id
		// must be made in both places.
		super(9601);
	}

	/*设置请求字段*/
	
	@Override
	public void setSessionNo(String SessionNo){
		// Overrides the parent setter and writes the column key "SessionNo" in mixed case. The key
		// is matched exactly, so its spelling and case must stay as written.
		if (null != dataset) {
			dataset.addColumn("SessionNo");
			// Only the first setter on an empty dataset appends a row. Every later setter finds a
			// row count above zero and writes into the dataset without appending.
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
	
	/**
	 * Not an override. action_in is a column this request adds beyond the ones the parent declares
	 * setters for.
	 */
	public void setActionIn(String action_in){
		if (null != dataset) {
			dataset.addColumn("action_in");
			if (dataset.getRowCount() == 0)
				dataset.appendRow(); // 加个空行, 有错误行
			dataset.updateString("action_in", action_in);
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
	
	/**
	 * Written under the key "hs_license". Like every setter here, it stores the string unchanged
	 * with no length or format check.
	 */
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
			// The password is stored as the given string under "password". No change is made to it
			// here.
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
	
	public String getBankNo () {
		// Placed with the reply fields, yet it has a matching setter below. Whatever value is in
		// the dataset's "bank_no" column is what this returns.
		if (null != dataset) {
			return dataset.getString("bank_no");			} 
		else {
			return "";
		}
	}
	
	/**
	 * Lets the request name a bank_no through the same column key the reply uses.
	 */
	public void setBankNo (String bank_no) {
		if (null != dataset) {
			dataset.addColumn("bank_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow(); // 加个空行, 有错误行
			dataset.updateString("bank_no", bank_no);
		}
	}
	
	@Override
	public String getFundAccount () {
		// Overrides the parent getter to read "fund_account" from this packet's dataset, with ""
		// when there is none.
		if (null != dataset) {
			return dataset.getString("fund_account");			} 
		else {
			return "";
		}
	}
	
	@Override
	public void setFundAccount (String fund_account) {
		// Overrides the parent setter. It writes the same "fund_account" key that getFundAccount
		// reads, so after a set the getter returns that value.
		if (null != dataset) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow(); // 加个空行, 有错误行
			dataset.updateString("fund_account", fund_account);
		}
	}
	
	public String getMoneyType () {
		if (null != dataset) {
			return dataset.getString("money_type");			} 
		else {
			return "";
		}
	}
	
	/**
	 * Writes the "money_type" column, which getMoneyType reads back.
	 */
	public void setMoneyType (String money_type) {
		if (null != dataset) {
			dataset.addColumn("money_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow(); // 加个空行, 有错误行
			dataset.updateString("money_type", money_type);
		}
	}
	
	/**
	 * The following getters are read-only reply fields. Each returns the named column's string or
	 * "" on a null dataset.
	 */
	public String getBankAccount() {
		if (null != dataset) {
			return dataset.getString("bank_account");			} 
		else {
			return "";
		}
	}
	
	public String getBankName() {
		if (null != dataset) {
			return dataset.getString("bank_name");			} 
		else {
			return "";
		}
	}
	
	/**
	 * The value is returned as a raw string. Nothing here parses it into a boolean or number.
	 */
	public String getBankPasswordRequire() {
		if (null != dataset) {
			return dataset.getString("bank_password_require");			} 
		else {
			return "";
		}
	}
	
	public String getBkaccountRegflag() {
		if (null != dataset) {
			return dataset.getString("bkaccount_regflag");			} 
		else {
			return "";
		}
	}
	
	public String getBkaccountRights() {
		if (null != dataset) {
			return dataset.getString("bkaccount_rights");			} 
		else {
			return "";
		}
	}
	
	public String getBkaccountStatus() {
		if (null != dataset) {
			return dataset.getString("bkaccount_status");			} 
		else {
			return "";
		}
	}
	
	public String getMainFlag() {
		if (null != dataset) {
			return dataset.getString("main_flag");			} 
		else {
			return "";
		}
	}
	
	public String getMainFlagName() {
		if (null != dataset) {
			return dataset.getString("main_flag_name");			} 
		else {
			return "";
		}
	}
	
	/**
	 * The column key "showpassword" has no underscore, unlike the other keys, and must match the
	 * reply exactly.
	 */
	public String getShowpassword() {
		if (null != dataset) {
			return dataset.getString("showpassword");			} 
		else {
			return "";
		}
	}
	
}
