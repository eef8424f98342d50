/*
 * Builds the packet for function 452. The setters write session, user, branch, client, device,
 * password and version fields plus bank_no and money_type into one dataset row. The getters read
 * bank details, balance, status and rights columns as strings. Each setter checks for a null
 * dataset, declares its column, appends a row only when none exists, then writes. Each getter
 * returns an empty string when the dataset is null. bank_no and money_type have both a setter and
 * a getter on the same column.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 查询签约银行
 * 
 * 
 */
public class BankAccountQuery extends TradePacket {
    /**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 452;

	/**
	 * 构造函数
	 * @param abyData 包体字节数组
	 */
	public BankAccountQuery(byte[] abyData){
		super(abyData);
		// Stamps FUNCTION_ID after super(abyData), which must come first in a Java constructor.
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 构造函数
	 */
	public BankAccountQuery(){
		// Only the id reaches the parent; no setFunctionId call follows.
		super(FUNCTION_ID);
	}
	
	/**
	* @param value 会话编号 
	 */
	@Override
	public void setSessionNo(String value){
        // Skips silently when there is no dataset, so a missing dataset can't be seen from the
        // caller's side.
        if(dataset==null)
		   return;
	    // The column names SessionNo, UserCode and UserParam1 to UserParam3 are mixed case, while
	    // the other columns here are lower case with underscores. Each name is passed exactly as
	    // written, so changing its spelling changes the column written.
	    dataset.addColumn("SessionNo");
		// The first setter called appends the only row; every later setter finds a row count of
		// one and writes into that same row.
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
	* @param value 分支机构 
	 */
	@Override
	public void setBranchNo(String value){
        if(dataset==null)
		   return;
	    // Overrides the parent's setter with a direct write to this packet's branch_no column,
	    // following the same one-row rule.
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
	    // The value is stored as given; this method does no processing of its own before the
	    // write.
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
	* @param value 手机串号 
	 */
	public void setImeiCode(String value){
        // Unlike most setters here, this one carries no @Override, so it is declared in this class
        // rather than replacing a parent method.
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
	    // The password goes into the dataset as a plain string column like every other field.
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
	* @return 银行编号
	 */
	public String getBankNo(){
		if(dataset == null)
		   return "";
	    // Reads bank_no, the same column setBankNo writes, so a value set on this packet can be
	    // read back through this getter.
	    return dataset.getString("bank_no");
	}
	
	/**
	* @param value 银行编号
	 */
	public void setBankNo(String value){
        if(dataset==null)
		   return;
	    // Declared here without @Override, so it adds a request field on top of those the parent
	    // declares.
	    dataset.addColumn("bank_no");
		if(dataset.getRowCount()==0)
			dataset.appendRow();
		dataset.updateString("bank_no",value);
	}
	
	/**
	* @return 币种
	 */
	public String getMoneyType(){
		if(dataset == null)
		   return "";
	    return dataset.getString("money_type");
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
		// Writes money_type, which getMoneyType reads back from the same column.
		dataset.updateString("money_type",value);
	}
	
	/**
	* @return 同时也返回签约账号
	 */
	public String getBankAccount(){
		if(dataset == null)
		   return "";
	    // Reads bank_account; the return description says the signed account is also returned
	    // through this column.
	    return dataset.getString("bank_account");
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
	* @return 是否需要密码标志
	 */
	public String getBankPasswordRequire(){
		if(dataset == null)
		   return "";
	    return dataset.getString("bank_password_require");
	}
	
	/**
	* @return 银行余额
	 */
	public String getBankBalance(){
		if(dataset == null)
		   return "";
	    // The column name bankbalance has no underscore, unlike most names here, and it is read
	    // exactly as spelled.
	    return dataset.getString("bankbalance");
	}
	
	/**
	* @return 签约状态
	 */
	public String getBkaccountRegflag(){
		if(dataset == null)
		   return "";
	    return dataset.getString("bkaccount_regflag");
	}
	
	/**
	* @return 签约账号权限
	 */
	public String getBkaccountRights(){
		if(dataset == null)
		   return "";
	    return dataset.getString("bkaccount_rights");
	}
	
	/**
	* @return 账号状态
	 */
	public String getBkaccountStatus(){
		if(dataset == null)
		   return "";
	    return dataset.getString("bkaccount_status");
	}
	
	/**
	* @return 密码显示类型
	 */
	public String getShowPassword(){
		if(dataset == null)
		   return "";
	    // Reads showpassword, another name without an underscore, exactly as spelled.
	    return dataset.getString("showpassword");
	}
}
