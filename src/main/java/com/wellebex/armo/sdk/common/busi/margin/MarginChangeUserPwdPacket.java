/*
 * Builds and reads a MarginTradePacket with function id 201. Callers fill session, user, client,
 * device and password fields through the setters, and read error_no and error_info back. Every
 * setter writes one string into the inherited dataset. It adds the column and appends a first row
 * only when the dataset has none, so all these setters share one row. Every getter returns an
 * empty string when there is no dataset. Many setters override inherited ones, redirecting the
 * value to this packet's own column names.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
**杠杆资金密码修改
*/

public class MarginChangeUserPwdPacket extends MarginTradePacket
{
	/*
	**杠杆资金密码修改
	*/
	public static final int functionId = 201;
	/**
	**依据原始数据包创建
	*@param buffer byte[]
	**/
	public MarginChangeUserPwdPacket(byte[] buffer)
	{
		super(buffer);
		// Runs after the parent has processed the raw buffer, so a packet built from received
		// bytes still reports id 201.
		setFunctionId(MarginChangeUserPwdPacket.functionId);
	}
	/**
	**创建一个默认的发送数据包
	**/
	public MarginChangeUserPwdPacket()
	{
		// The parent constructor receives the id directly; no further setup happens for an
		// outgoing packet.
		super(MarginChangeUserPwdPacket.functionId);
	}
	
	
	
	/**
	 * Writes under the CamelCase key SessionNo, as do UserCode and UserParam1 to UserParam3, while
	 * the other fields use snake_case keys. The exact string is the column name, so a change to it
	 * changes the field written.
	 */
	@Override
	public void setSessionNo(String gslSessionNo)
	{
		// A null dataset makes the setter a no-op: the value is neither stored nor reported as
		// lost.
		if(dataset != null){
			this.dataset.addColumn("SessionNo");
			// Only reached when the dataset is empty; afterwards the row count is at least one, so
			// later setters add no rows.
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("SessionNo",gslSessionNo);
		}
	}
	
	
	
	@Override
	public void setUserCode(String gslUserCode)
	{
		if(dataset != null){
			this.dataset.addColumn("UserCode");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("UserCode",gslUserCode);
		}
	}
	
	
	
	@Override
	public void setUserParam1(String gslUserParam1)
	{
		if(dataset != null){
			this.dataset.addColumn("UserParam1");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("UserParam1",gslUserParam1);
		}
	}
	
	
	
	@Override
	public void setUserParam2(String gslUserParam2)
	{
		if(dataset != null){
			this.dataset.addColumn("UserParam2");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("UserParam2",gslUserParam2);
		}
	}
	
	
	
	@Override
	public void setUserParam3(String gslUserParam3)
	{
		if(dataset != null){
			this.dataset.addColumn("UserParam3");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("UserParam3",gslUserParam3);
		}
	}
	
	
	
	@Override
	public void setBranchNo(String gslBranchNo)
	{
		if(dataset != null){
			this.dataset.addColumn("branch_no");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("branch_no",gslBranchNo);
		}
	}
	
	
	
	@Override
	public void setClientId(String gslClientId)
	{
		if(dataset != null){
			this.dataset.addColumn("client_id");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("client_id",gslClientId);
		}
	}
	
	
	
	@Override
	public void setClientVer(String gslClientVer)
	{
		if(dataset != null){
			this.dataset.addColumn("client_ver");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("client_ver",gslClientVer);
		}
	}
	
	
	
	@Override
	public void setEntrustSafety(String gslEntrustSafety)
	{
		if(dataset != null){
			this.dataset.addColumn("entrust_safety");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("entrust_safety",gslEntrustSafety);
		}
	}
	
	
	
	@Override
	public void setFundAccount(String gslFundAccount)
	{
		if(dataset != null){
			this.dataset.addColumn("fund_account");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("fund_account",gslFundAccount);
		}
	}
	
	
	
	public void setImeiCode(String gslImeiCode)
	{
		if(dataset != null){
			this.dataset.addColumn("imei_code");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("imei_code",gslImeiCode);
		}
	}
	
	
	
	@Override
	public void setInternalIp(String gslInternalIp)
	{
		if(dataset != null){
			this.dataset.addColumn("internal_ip");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("internal_ip",gslInternalIp);
		}
	}
	
	
	
	@Override
	public void setMacAddr(String gslMacAddr)
	{
		if(dataset != null){
			this.dataset.addColumn("mac_addr");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("mac_addr",gslMacAddr);
		}
	}
	
	
	
	@Override
	public void setMobileUuid(String gslMobileUuid)
	{
		if(dataset != null){
			this.dataset.addColumn("mobile_uuid");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("mobile_uuid",gslMobileUuid);
		}
	}
	
	
	
	/**
	 * Writes new_password as a plain string under its own column, apart from old_password and
	 * password.
	 */
	public void setNewPassword(String gslNewPassword)
	{
		if(dataset != null){
			this.dataset.addColumn("new_password");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("new_password",gslNewPassword);
		}
	}
	
	
	
	/**
	 * Stored independently of new_password. No comparison between the two strings happens here, so
	 * mismatched values are written as given.
	 */
	public void setNewPasswordCheck(String gslNewPasswordCheck)
	{
		if(dataset != null){
			this.dataset.addColumn("new_password_check");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("new_password_check",gslNewPasswordCheck);
		}
	}
	
	
	
	/**
	 * Writes old_password. This is a different column from the password key set by setPassword, so
	 * both can hold values at once.
	 */
	public void setOldPassword(String gslOldPassword)
	{
		if(dataset != null){
			this.dataset.addColumn("old_password");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("old_password",gslOldPassword);
		}
	}
	
	
	
	@Override
	public void setOpEntrustWay(String gslOpEntrustWay)
	{
		if(dataset != null){
			this.dataset.addColumn("op_entrust_way");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("op_entrust_way",gslOpEntrustWay);
		}
	}
	
	
	
	@Override
	public void setOpStation(String gslOpStation)
	{
		if(dataset != null){
			this.dataset.addColumn("op_station");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("op_station",gslOpStation);
		}
	}
	
	
	
	/**
	 * Overrides the inherited setter and writes the password column, which is distinct from
	 * old_password and new_password.
	 */
	@Override
	public void setPassword(String gslPassword)
	{
		if(dataset != null){
			this.dataset.addColumn("password");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("password",gslPassword);
		}
	}
	
	
	
	/**
	 * Stores password_type as given; no allowed-value check is done in this class.
	 */
	public void setPasswordType(String gslPasswordType)
	{
		if(dataset != null){
			this.dataset.addColumn("password_type");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("password_type",gslPasswordType);
		}
	}
	
	
	
	@Override
	public void setVersion(String gslVersion)
	{
		if(dataset != null){
			this.dataset.addColumn("version");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("version",gslVersion);
		}
	}
	
	
	
	/**
	 * Reads error_info from this packet's dataset, or returns an empty string when there is none.
	 */
	@Override
	public String getErrorInfo()
	{
		if( this.dataset != null)
			return (this.dataset.getString("error_info"));
		else
			return "";
	}
	
	
	
	/**
	 * Returns error_no as text; callers must compare strings or parse it themselves.
	 */
	public String getErrorNo()
	{
		if( this.dataset != null)
			return (this.dataset.getString("error_no"));
		else
			return "";
	}
	
	
	
}
