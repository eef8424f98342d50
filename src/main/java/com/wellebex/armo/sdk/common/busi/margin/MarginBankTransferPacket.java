/*
 * Builds and reads a MarginTradePacket whose function id is fixed at 500. Callers either wrap
 * received bytes with the byte[] constructor or start an empty outgoing packet. They then fill
 * request fields through the setters and read entrust_no, error_no and error_info through the
 * getters. Every accessor works on the inherited dataset field. A setter registers its column,
 * appends a first row if the dataset has none, and writes the string value. A getter returns an
 * empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
**银证转账
*/

public class MarginBankTransferPacket extends MarginTradePacket
{
	/*
	**银证转账
	*/
	public static final int functionId = 500;
	/**
	**依据原始数据包创建
	*@param buffer byte[]
	**/
	public MarginBankTransferPacket(byte[] buffer)
	{
		super(buffer);
		// The id is set after the parent constructor has handled the buffer, so a packet built
		// from received bytes carries this class's id and not one the parent may have taken from
		// the data.
		setFunctionId(MarginBankTransferPacket.functionId);
	}
	/**
	**创建一个默认的发送数据包
	**/
	public MarginBankTransferPacket()
	{
		// The id is handed straight to the parent constructor, so a fresh outgoing packet needs no
		// separate setFunctionId call.
		super(MarginBankTransferPacket.functionId);
	}
	
	
	
	/**
	 * Overrides the inherited setter so the value is written under the key SessionNo. That key,
	 * like UserCode and UserParam1 to UserParam3, is CamelCase, while the other fields here use
	 * snake_case keys. The exact text is the column name, so keep it as it is.
	 */
	@Override
	public void setSessionNo(String gslSessionNo)
	{
		// With no dataset the call does nothing: no exception is raised and the value is dropped.
		if(dataset != null){
			this.dataset.addColumn("SessionNo");
			// Only the first setter called on an empty dataset appends a row. Every later setter
			// sees a count of at least one and appends nothing, so these setters never create more
			// than one row.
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
	
	
	
	public void setBankNo(String gslBankNo)
	{
		if(dataset != null){
			this.dataset.addColumn("bank_no");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("bank_no",gslBankNo);
		}
	}
	
	
	
	/**
	 * The bank password is written under bank_password exactly as passed. Nothing here masks,
	 * trims or transforms the string.
	 */
	public void setBankPassword(String gslBankPassword)
	{
		if(dataset != null){
			this.dataset.addColumn("bank_password");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("bank_password",gslBankPassword);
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
	
	
	
	/**
	 * Writes fund_password, a separate column from the password key written by setPassword, so
	 * setting one leaves the other untouched.
	 */
	public void setFundPassword(String gslFundPassword)
	{
		if(dataset != null){
			this.dataset.addColumn("fund_password");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("fund_password",gslFundPassword);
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
	
	
	
	public void setMoneyType(String gslMoneyType)
	{
		if(dataset != null){
			this.dataset.addColumn("money_type");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("money_type",gslMoneyType);
		}
	}
	
	
	
	/**
	 * The amount travels as a string: nothing here parses it or checks its range. For example,
	 * "1000.00" is stored as those exact characters, and formatting is left to the caller.
	 */
	public void setOccurBalance(String gslOccurBalance)
	{
		if(dataset != null){
			this.dataset.addColumn("occur_balance");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("occur_balance",gslOccurBalance);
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
	 * The direction value is stored as given; this class places no restriction on which values are
	 * allowed.
	 */
	public void setTransferDirection(String gslTransferDirection)
	{
		if(dataset != null){
			this.dataset.addColumn("transfer_direction");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("transfer_direction",gslTransferDirection);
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
	 * Reads entrust_no from the same dataset the setters write to. It returns an empty string, not
	 * null, when there is no dataset.
	 */
	public String getEntrustNo()
	{
		if( this.dataset != null)
			return (this.dataset.getString("entrust_no"));
		else
			return "";
	}
	
	
	
	/**
	 * Overrides the inherited getter so error_info is read from this packet's dataset, with an
	 * empty string when the dataset is absent.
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
	 * The error number comes back as text, so callers comparing it must compare strings or parse
	 * it themselves.
	 */
	public String getErrorNo()
	{
		if( this.dataset != null)
			return (this.dataset.getString("error_no"));
		else
			return "";
	}
	
	
	
}
