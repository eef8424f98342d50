/*
 * Builds a login and account query request and reads the futures accounts it returns, through the
 * dataset inherited from OtherTradeMarketPacket in the same package. The setters carry
 * credentials, branch and client identifiers, terminal details such as station, MAC, CPU and disk
 * identifiers, plus request_num and position_str. Each setter writes one string column into a
 * single shared row that is created on first use. The getters read futures account details and
 * status back, returning an empty string when no dataset exists.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

/**
 * 查询 资金账号 客户号 期货账号等信息，并完成登录过程
 */
public class OtherAccountPacket extends OtherTradeMarketPacket{
	/**
	 * Must stay equal to the 1500 literals used by both constructors.
	 */
	public static final int FUNCTION_ID = 1500;
	/**
	 * 构造函数 
	 */
	public OtherAccountPacket(byte[] buffer){
		super(buffer);
		// The id is applied after the parent has taken the buffer, so the final id is 1500.
		setFunctionId(1500);
	}
	/**
	 * 构造函数
	 */
	public OtherAccountPacket(){
		super(1500);
	}
	/**
	 * 营业部代码
	 */
	public void setBranchNo(String branchNo){
		
		// With a null dataset, the branch number is dropped without any signal to the caller.
		if(this.dataset!=null){
			this.dataset.addColumn("branch_no");
		// A row is appended only into an empty dataset, so all login fields end up in one row.
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			this.dataset.updateString("branch_no", branchNo);
		}
	}
	/**
	 * 客户号\资金账号
	 */
	public void setClientId(String clientId){
		
		if(this.dataset!=null){
			this.dataset.addColumn("client_id");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			this.dataset.updateString("client_id", clientId);
		}
	}
	/**
	 * 用户编写终端程序的版本
	 */
	public void setClientVer(String clientVer){
		
		if(this.dataset!=null){
			this.dataset.addColumn("client_ver");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			this.dataset.updateString("client_ver", clientVer);
		}
	}
	/**
	 * The identifier is stored exactly as passed; nothing here checks its format or length.
	 */
	public void setCpuid(String cpuid){
		
		if(this.dataset!=null){
			this.dataset.addColumn("cpuid");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			this.dataset.updateString("cpuid", cpuid);
		}
	}
	public void setDiskSerialId(String diskSerialId){
		
		if(this.dataset!=null){
			this.dataset.addColumn("disk_serial_id");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			this.dataset.updateString("disk_serial_id", diskSerialId);
		}
	}
	public void setEntrustSafety(String entrustSafety){
		
		if(this.dataset!=null){
			this.dataset.addColumn("entrust_safety");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			this.dataset.updateString("entrust_safety", entrustSafety);
		}
	}
	/**
	 * 8--互联网
	 */
	public void setEntrustWay(String entrustWay){
		
		if(this.dataset!=null){
			this.dataset.addColumn("entrust_way");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			this.dataset.updateString("entrust_way", entrustWay);
		}
	}
	/**
	 * 资金账号\客户号
	 */
	public void setFundAccount(String fundAccount){
		
		if(this.dataset!=null){
			this.dataset.addColumn("fund_account");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			this.dataset.updateString("fund_account", fundAccount);
		}
	}
	public void setMacAddr(String macAddr){
		
		if(this.dataset!=null){
			this.dataset.addColumn("mac_addr");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			this.dataset.updateString("mac_addr", macAddr);
		}
	}
	public void setMobileCode(String mobileCode){
		
		if(this.dataset!=null){
			this.dataset.addColumn("mobile_code");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			this.dataset.updateString("mobile_code", mobileCode);
		}
	}
	public void setOpStation(String opStation){
		
		if(this.dataset!=null){
			this.dataset.addColumn("op_station");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			this.dataset.updateString("op_station", opStation);
		}
	}
	public void setPassword(String password){
		
		if(this.dataset!=null){
			this.dataset.addColumn("password");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			this.dataset.updateString("password", password);
		}
	}
	/**
	 * getPositionStr reads the same column name, so position_str is used in both directions.
	 */
	public void setPositionStr(String positionStr){
		
		if(this.dataset!=null){
			this.dataset.addColumn("position_str");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			this.dataset.updateString("position_str", positionStr);
		}
	}
	/**
	 * request_num is sent as a string; producing a valid number is up to the caller.
	 */
	public void setRequestNum(String requestNum){
		
		if(this.dataset!=null){
			this.dataset.addColumn("request_num");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			this.dataset.updateString("request_num", requestNum);
		}
	}
	public void setSafetyInfo(String safetyInfo){
		
		if(this.dataset!=null){
			this.dataset.addColumn("safety_info");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			this.dataset.updateString("safety_info", safetyInfo);
		}
	}
	public void setSessionNo(String sessionNo){
		
		if(this.dataset!=null){
			this.dataset.addColumn("session_no");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			this.dataset.updateString("session_no", sessionNo);
		}
	}
	/**
	 * 用户自定义域，由用户填写，可用来填IP等
	 */
	public void setUserData(String userData){
		
		if(this.dataset!=null){
			this.dataset.addColumn("user_data");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			this.dataset.updateString("user_data", userData);
		}
	}
	public void setVersion(String version){
		
		if(this.dataset!=null){
			this.dataset.addColumn("version");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			this.dataset.updateString("version", version);
		}
	}
	/**
	 * The status code and its name (the next getter) are separate columns; the name is not derived
	 * from the code here.
	 */
	public String getFutuaccountStatus(){
		if(dataset!=null){
		 return dataset.getString("futuaccount_status");
		}else{
		return "";
		}
	}
	public String getFutuaccountStatusName(){
		if(dataset!=null){
		 return dataset.getString("futuaccount_status_name");
		}else{
		return "";
		}
	}
	public String getFutuExchType(){
		if(dataset!=null){
		 return dataset.getString("futu_exch_type");
		}else{
		return "";
		}
	}
	public String getFuturesAccount(){
		if(dataset!=null){
		 return dataset.getString("futures_account");
		}else{
		return "";
		}
	}
	/**
	 * main_flag is returned as raw text with no interpretation of its values.
	 */
	public String getMainFlag(){
		if(dataset!=null){
		 return dataset.getString("main_flag");
		}else{
		return "";
		}
	}
	public String getPositionStr(){
		if(dataset!=null){
		 return dataset.getString("position_str");
		}else{
		return "";
		}
	}
	/**
	 * Like the other getters, this returns an empty string rather than null when there is no
	 * dataset.
	 */
	public String getSeatNo(){
		if(dataset!=null){
		 return dataset.getString("seat_no");
		}else{
		return "";
		}
	}
}
