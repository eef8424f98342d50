/*
 * Builds the request for a special user verification call and reads the reply, all through the
 * dataset inherited from OTCTradePacket. Each setter adds its column, creates a first row only
 * when the dataset has none, and then writes the string. This lets the setters be called in any
 * order while filling one shared row. Each getter reads one named column. When dataset is null,
 * every setter silently does nothing and every getter returns an empty value instead of throwing.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.OTCTradePacket;

/**
 * 完成场外营业部客户的交易资格及安全的检查，包括防止密码明文传输和账号有效性检查
 */
public class TradeSpecialUserVerifyPacket extends OTCTradePacket{
	/**
	 * Keep this equal to the 28009 literals in both constructors. If they differ, packets built
	 * from bytes and packets built empty end up with different ids.
	 */
	public static final int FUNCTION_ID = 28009;
	/**
	 * 构造函数 
	 */
	public TradeSpecialUserVerifyPacket(byte[] buffer){
		super(buffer);
		// The id is set after super(buffer), so this packet reports 28009 whatever the parent read
		// from the buffer.
		setFunctionId(28009);
	}
	/**
	 * 构造函数
	 */
	public TradeSpecialUserVerifyPacket(){
		super(28009);
	}
	/**
	 * 设置帐号信息（手机号或身份证号）
	 */
	public void setAccountContent(String accontContent){
		
		// With no dataset, the value is dropped with no error or return flag.
		if(this.dataset!=null){
			this.dataset.addColumn("account_content");
		// A row is appended only when the dataset is empty, so fields written by separate setters
		// share one row instead of getting a row each.
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			this.dataset.updateString("account_content", accontContent);
		}
	}
	public void setCompassword(String compassword){
		
		if(this.dataset!=null){
			this.dataset.addColumn("compassword");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			this.dataset.updateString("compassword", compassword);
		}
	}
	/**
	 * 取值: 1-身份证,2-手机号
	 */
	public void setContentType(String contentType){
		
		if(this.dataset!=null){
			this.dataset.addColumn("content_type");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			this.dataset.updateString("content_type", contentType);
		}
	}
	public void setIdKind(String idKind){
		
		if(this.dataset!=null){
			this.dataset.addColumn("id_kind");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			this.dataset.updateString("id_kind", idKind);
		}
	}
	public void setIdNo(String idNo){
		
		if(this.dataset!=null){
			this.dataset.addColumn("id_no");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			this.dataset.updateString("id_no", idNo);
		}
	}
	/**
	 * 验证手机号
	 */
	public void setMobiletelephone(String mobiletelephone){
		
		if(this.dataset!=null){
			this.dataset.addColumn("mobiletelephone");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			this.dataset.updateString("mobiletelephone", mobiletelephone);
		}
	}
	/**
	 * 登录提示信息（有多条信息）
	 */
	public String getAlertInfo(){
		// The empty-string fallback looks the same as a genuinely empty field, so the caller
		// cannot tell the two apart from the result.
		if(dataset!=null){
		 return dataset.getString("alert_info");
		}else{
		return "";
		}
	}
	public String getBranchNo(){
		if(dataset!=null){
		 return dataset.getString("branch_no");
		}else{
		return "";
		}
	}
	/**
	 * 这个字段将用于后续的所有交易
	 */
	@Override
	public String getClientId(){
		// Overrides the inherited accessor so the id is read from this reply's client_id column.
		if(dataset!=null){
		 return dataset.getString("client_id");
		}else{
		return "";
		}
	}
	public String getClientName(){
		if(dataset!=null){
		 return dataset.getString("client_name");
		}else{
		return "";
		}
	}
	/**
	 * D-开户
	 */
	public String getClientStatus(){
		if(dataset!=null){
		 return dataset.getString("client_status");
		}else{
		return "";
		}
	}
	@Override
	public String getFundAccount(){
		if(dataset!=null){
		 return dataset.getString("fund_account");
		}else{
		return "";
		}
	}
	public String getLastOpEntrustWay(){
		if(dataset!=null){
		 return dataset.getString("last_op_entrust_way");
		}else{
		return "";
		}
	}
	public String getLastOpStation(){
		if(dataset!=null){
		 return dataset.getString("last_op_station");
		}else{
		return "";
		}
	}
	public String getLoginDate(){
		if(dataset!=null){
		 return dataset.getString("login_date");
		}else{
		return "";
		}
	}
	/**
	 * 本次登录时间,格式为时分例如9点10分40秒为091040
	 */
	public long getLoginTime(){
		// The time is returned as a long, so leading zeros are lost: 09:10:40 comes back as 91040,
		// not 091040. Pad it to six digits, for example with String.format("%06d", t), before
		// splitting it into hours, minutes and seconds. The 0 fallback is indistinguishable from
		// midnight.
		if(dataset!=null){
		 return dataset.getLong("login_time");
		}else{
		return 0;
		}
	}
	public String getUserReserveMesg(){
		if(dataset!=null){
		 return dataset.getString("user_reserve_mesg");
		}else{
		return "";
		}
	}
	public String getWarningInfo(){
		if(dataset!=null){
		 return dataset.getString("warning_info");
		}else{
		return "";
		}
	}
}
