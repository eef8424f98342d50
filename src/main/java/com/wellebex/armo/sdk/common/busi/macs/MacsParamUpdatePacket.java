/*
 * Builds the request and reads the reply for function 300. Both constructors, for outgoing and
 * received bytes, fix that id. The setters write client, version, group, market, phone and account
 * fields into the inherited dataset. The getters read reply fields such as key, value, type and
 * showName back out. With a null dataset, setters are ignored and getters fall back to an empty
 * string or 0.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsParamUpdatePacket extends MacsCommBiz {
	public static final int functionNo  = 300;
	 
	//由字节数据构造包
	public MacsParamUpdatePacket(byte[] pIn) {
    	super(pIn);
		// setFunctionId repeats the literal held in functionNo and in the no-argument constructor,
		// so all three must change together.
		setFunctionId(300);
	}

	//构造上行包
	public MacsParamUpdatePacket() {
    	super(300);
	}

	
	/**
	 * Each setter registers its column before writing, and appends a row only when the dataset has
	 * none. Only the first setter called on an empty dataset adds a row, so the setters can be
	 * called in any order.
	 */
	public void setClientAppVersion(String clientAppVersion) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("clientAppVersion");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("clientAppVersion", clientAppVersion);
		}
	}
	
	public void setClientReqVersion(String clientReqVersion) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("clientReqVersion");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("clientReqVersion", clientReqVersion);
		}
	}
	
	public void setClientSysVersion(String clientSysVersion) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("clientSysVersion");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("clientSysVersion", clientSysVersion);
		}
	}
	
	/**
	 * Both setClientType overloads write the same clientType column, one through updateLong and
	 * one through updateString. An int argument such as 3 widens to long and picks this overload.
	 */
	public void setClientType(long clientType) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("clientType");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateLong("clientType", clientType);
		}
	}
	public void setClientType(String clientType) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("clientType");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("clientType", clientType);
		}
	}
	
	/**
	 * Like setClientType, this long overload and the String overload below share the clientVersion
	 * column.
	 */
	public void setClientVersion(long clientVersion) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("clientVersion");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateLong("clientVersion", clientVersion);
		}
	}

	public void setClientVersion(String clientVersion) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("clientVersion");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("clientVersion", clientVersion);
		}
	}
	
	/**
	 * getGroup reads this same group column back as a long.
	 */
	public void setGroup(long group) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("group");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateLong("group", group);
		}
	}
	
	public void setMarketType(String marketType) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("marketType");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("marketType", marketType);
		}
	}
	
	public void setPhoneNo(String phoneNo) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("phoneNo");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("phoneNo", phoneNo);
		}
	}
	
	public void setPhoneSystemNo(String phoneSystemNo) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("phoneSystemNo");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("phoneSystemNo", phoneSystemNo);
		}
	}
	
	public void setCapitalAccount(String capitalAccount) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("capitalAccount");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("capitalAccount", capitalAccount);
		}
	}
	
	/**
	 * Reply getters return an empty string, or 0 for getGroup, when dataset is null. A caller
	 * therefore cannot tell a missing dataset from an empty field by the value alone.
	 */
	public String getDataType() {
		if (dataset != null)
			return dataset.getString("dataType");
		return "";
	}
	
	public String getEnable() {
		if (dataset != null)
			return dataset.getString("enable");
		return "";
	}
	
	public long getGroup() {
		if (dataset != null)
			return dataset.getLong("group");
		return 0;
	}
	
	public String getKey() {
		if (dataset != null)
			return dataset.getString("key");
		return "";
	}
	
	public String getMarketType() {
		if (dataset != null)
			return dataset.getString("marketType");
		return "";
	}
	
	public String getShowName() {
		if (dataset != null)
			return dataset.getString("showName");
		return "";
	}
	
	public String getType() {
		if (dataset != null)
			return dataset.getString("type");
		return "";
	}
	
	public String getValue() {
		if (dataset != null)
			return dataset.getString("value");
		return "";
	}
}
