/*
 * Builds the packet for function 502. The setters write session, user, bank, branch, client,
 * device, password and version fields into one dataset row. The getters read bank_name,
 * bankbalance, error_info, error_no, occur_balance and serial_no as strings. Every setter checks
 * for a null dataset, declares its column, appends the single row when none exists, and writes the
 * value. Every getter returns an empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 银行余额
 * 
 * 
 */
public class BankBalanceQuery extends TradePacket {
    /**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 502;

	/**
	 * 构造函数
	 * @param abyData 包体字节数组
	 */
	public BankBalanceQuery(byte[] abyData){
		super(abyData);
		// super(abyData) has to come first, so the function id is stamped only after the parent
		// receives the byte body.
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 构造函数
	 */
	public BankBalanceQuery(){
		// Passes only the id up; no setFunctionId call follows.
		super(FUNCTION_ID);
	}
	
	/**
	* @param value 会话编号 
	 */
	@Override
	public void setSessionNo(String value){
        if(dataset==null)
		   return;
	    // SessionNo is mixed case, unlike the lower-case underscore names used elsewhere; the name
	    // is passed exactly as written.
	    dataset.addColumn("SessionNo");
		// An empty dataset gets one row here; any later setter writes into that row instead of
		// adding another.
		if(dataset.getRowCount()==0)
			dataset.appendRow();
		dataset.updateString("SessionNo",value);
	}
	
	/**
	* @param value 用户编码 
	 */
	@Override
	public void setUserCode(String value){
        if(dataset==null)
		   return;
	    // UserCode keeps its mixed-case spelling, like SessionNo and the UserParam columns.
	    dataset.addColumn("UserCode");
		if(dataset.getRowCount()==0)
			dataset.appendRow();
		dataset.updateString("UserCode",value);
	}
	
	/**
	* @param value 用户参数1 
	 */
	@Override
	public void setUserParam1(String value){
        if(dataset==null)
		   return;
	    dataset.addColumn("UserParam1");
		if(dataset.getRowCount()==0)
			dataset.appendRow();
		dataset.updateString("UserParam1",value);
	}
	
	/**
	* @param value 用户参数2 
	 */
	@Override
	public void setUserParam2(String value){
        if(dataset==null)
		   return;
	    dataset.addColumn("UserParam2");
		if(dataset.getRowCount()==0)
			dataset.appendRow();
		dataset.updateString("UserParam2",value);
	}
	
	/**
	* @param value 用户参数3 
	 */
	@Override
	public void setUserParam3(String value){
        if(dataset==null)
		   return;
	    dataset.addColumn("UserParam3");
		if(dataset.getRowCount()==0)
			dataset.appendRow();
		dataset.updateString("UserParam3",value);
	}
	
	/**
	* @param value 银行编号 
	 */
	public void setBankNo(String value){
        if(dataset==null)
		   return;
	    // Declared here without @Override, alongside setBankPassword, so both bank fields are this
	    // class's own additions.
	    dataset.addColumn("bank_no");
		if(dataset.getRowCount()==0)
			dataset.appendRow();
		dataset.updateString("bank_no",value);
	}
	
	/**
	* @param value 银行密码 
	 */
	public void setBankPassword(String value){
        if(dataset==null)
		   return;
	    // bank_password is a separate column from fund_password and password; each setter fills
	    // only its own column.
	    dataset.addColumn("bank_password");
		if(dataset.getRowCount()==0)
			dataset.appendRow();
		dataset.updateString("bank_password",value);
	}
	
	/**
	* @param value 分支机构 
	 */
	@Override
	public void setBranchNo(String value){
        if(dataset==null)
		   return;
	    dataset.addColumn("branch_no");
		if(dataset.getRowCount()==0)
			dataset.appendRow();
		dataset.updateString("branch_no",value);
	}
	
	/**
	* @param value 客户代码 
	 */
	@Override
	public void setClientId(String value){
        if(dataset==null)
		   return;
	    dataset.addColumn("client_id");
		if(dataset.getRowCount()==0)
			dataset.appendRow();
		dataset.updateString("client_id",value);
	}
	
	/**
	* @param value 客户端协议版本号 
	 */
	@Override
	public void setClientVer(String value){
        if(dataset==null)
		   return;
	    dataset.addColumn("client_ver");
		if(dataset.getRowCount()==0)
			dataset.appendRow();
		dataset.updateString("client_ver",value);
	}
	
	/**
	* @param value 委托代码加密 
	 */
	@Override
	public void setEntrustSafety(String value){
        if(dataset==null)
		   return;
	    dataset.addColumn("entrust_safety");
		if(dataset.getRowCount()==0)
			dataset.appendRow();
		dataset.updateString("entrust_safety",value);
	}
	
	/**
	* @param value 资金账号 
	 */
	@Override
	public void setFundAccount(String value){
        if(dataset==null)
		   return;
	    dataset.addColumn("fund_account");
		if(dataset.getRowCount()==0)
			dataset.appendRow();
		dataset.updateString("fund_account",value);
	}
	
	/**
	* @param value 资金密码 
	 */
	public void setFundPassword(String value){
        if(dataset==null)
		   return;
	    // fund_password sits in the same row as password and bank_password; setting one leaves the
	    // others untouched.
	    dataset.addColumn("fund_password");
		if(dataset.getRowCount()==0)
			dataset.appendRow();
		dataset.updateString("fund_password",value);
	}
	
	/**
	* @param value 手机串号 
	 */
	public void setImeiCode(String value){
        if(dataset==null)
		   return;
	    dataset.addColumn("imei_code");
		if(dataset.getRowCount()==0)
			dataset.appendRow();
		dataset.updateString("imei_code",value);
	}
	
	/**
	* @param value 终端机内网IP 
	 */
	@Override
	public void setInternalIp(String value){
        if(dataset==null)
		   return;
	    dataset.addColumn("internal_ip");
		if(dataset.getRowCount()==0)
			dataset.appendRow();
		dataset.updateString("internal_ip",value);
	}
	
	/**
	* @param value Mac地址 
	 */
	@Override
	public void setMacAddr(String value){
        if(dataset==null)
		   return;
	    dataset.addColumn("mac_addr");
		if(dataset.getRowCount()==0)
			dataset.appendRow();
		dataset.updateString("mac_addr",value);
	}
	
	/**
	* @param value 手机唯一标志 
	 */
	@Override
	public void setMobileUuid(String value){
        if(dataset==null)
		   return;
	    dataset.addColumn("mobile_uuid");
		if(dataset.getRowCount()==0)
			dataset.appendRow();
		dataset.updateString("mobile_uuid",value);
	}
	
	/**
	* @param value 币种 
	 */
	public void setMoneyType(String value){
        if(dataset==null)
		   return;
	    dataset.addColumn("money_type");
		if(dataset.getRowCount()==0)
			dataset.appendRow();
		// Declared in this class and not an override, so this setter's money_type write is local
		// to this packet.
		dataset.updateString("money_type",value);
	}
	
	/**
	* @param value 操作方向 
	 */
	@Override
	public void setOpEntrustWay(String value){
        if(dataset==null)
		   return;
	    dataset.addColumn("op_entrust_way");
		if(dataset.getRowCount()==0)
			dataset.appendRow();
		dataset.updateString("op_entrust_way",value);
	}
	
	/**
	* @param value 站点地址 
	 */
	@Override
	public void setOpStation(String value){
        if(dataset==null)
		   return;
	    dataset.addColumn("op_station");
		if(dataset.getRowCount()==0)
			dataset.appendRow();
		dataset.updateString("op_station",value);
	}
	
	/**
	* @param value 密码 
	 */
	@Override
	public void setPassword(String value){
        if(dataset==null)
		   return;
	    dataset.addColumn("password");
		if(dataset.getRowCount()==0)
			dataset.appendRow();
		dataset.updateString("password",value);
	}
	
	/**
	* @param value 协议版本号 
	 */
	@Override
	public void setVersion(String value){
        if(dataset==null)
		   return;
	    dataset.addColumn("version");
		if(dataset.getRowCount()==0)
			dataset.appendRow();
		dataset.updateString("version",value);
	}
	
	/**
	* @return 银行名称
	 */
	public String getBankName(){
		if(dataset == null)
		   return "";
	    return dataset.getString("bank_name");
	}
	
	/**
	* @return 查询的银行余额
	 */
	public String getBankBalance(){
		if(dataset == null)
		   return "";
	    // Reads bankbalance, spelled without an underscore, exactly as named.
	    return dataset.getString("bankbalance");
	}
	
	/**
	* @return 错误信息
	 */
	@Override
	public String getErrorInfo(){
		if(dataset == null)
		   return "";
	    // Overrides the parent's error_info getter by reading this packet's dataset directly, with
	    // an empty-string fallback when it is null.
	    return dataset.getString("error_info");
	}
	
	/**
	* @return 返回码
	 */
	public String getErrorNoValue(){
		if(dataset == null)
		   return "";
	    // Returns error_no as text; callers comparing codes must parse it. A null dataset gives an
	    // empty string, not a code.
	    return dataset.getString("error_no");
	}
	
	/**
	* @return 发生金额
	 */
	public String getOccurBalance(){
		if(dataset == null)
		   return "";
	    // Reads occur_balance as a string; no numeric conversion happens here.
	    return dataset.getString("occur_balance");
	}
	
	/**
	* @return 流水号
	 */
	public String getSerialNo(){
		if(dataset == null)
		   return "";
	    // Reads serial_no as a string, or an empty string when the dataset is null.
	    return dataset.getString("serial_no");
	}
}
