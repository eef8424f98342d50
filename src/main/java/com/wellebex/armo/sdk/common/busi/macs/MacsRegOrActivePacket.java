/*
 * Builds and reads the packet for function 210. Setters write customer, action, version, content,
 * device, password and version fields into the inherited dataset. Certificate, cipher key, mobile
 * number and remark can be both set and read. The reply's error number, error text and notice are
 * read back from the same dataset. With a null dataset, setters do nothing and getters return an
 * empty string or 0.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsRegOrActivePacket extends MacsCommBiz {
	public static final int functionNo  = 210;
	 
	//由字节数据构造包
	public MacsRegOrActivePacket(byte[] pIn) {
    	super(pIn);
		// Tags received bytes with the same id held in functionNo.
		setFunctionId(210);
	}

	//构造上行包
	public MacsRegOrActivePacket() {
    	super(210);
	}

	
	/**
	 * Like every setter here, it adds the column and appends a row only when the dataset has none,
	 * so the first setter called creates the row.
	 */
	public void setCustomer(String customer) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("c_customer");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("c_customer", customer);
		}
	}
	
	/**
	 * l_action_in is the only long request field, and is written with updateLong.
	 */
	public void setActionIn(long actionIn) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("l_action_in");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateLong("l_action_in", actionIn);
		}
	}
	
	/**
	 * vc_client_version and vc_version, set below, are separate columns.
	 */
	public void setClientVersion(String clientVersion) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("vc_client_version");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("vc_client_version", clientVersion);
		}
	}
	
	public void setContent(String content) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("vc_content");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("vc_content", content);
		}
	}
	
	public void setImei(String imei) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("vc_imei");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("vc_imei", imei);
		}
	}
	
	public void setImsi(String imsi) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("vc_imsi");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("vc_imsi", imsi);
		}
	}
	
	public void setPwd(String pwd) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("vc_pwd");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("vc_pwd", pwd);
		}
	}
	
	public void setVersion(String version) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("vc_version");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("vc_version", version);
		}
	}
	
	/**
	 * Each getter in this group reads the same vc_ column its paired setter writes.
	 */
	public String getCertificate() {
		if (dataset != null)
			return dataset.getString("vc_certificate");
		return "";
	}
	public void setCertificate(String certificate) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("vc_certificate");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("vc_certificate", certificate);
		}
	}
	public String getCipherKey() {
		if (dataset != null)
			return dataset.getString("vc_cipherkey");
		return "";
	}
	public void setCipherKey(String cipherKey) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("vc_cipherkey");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("vc_cipherkey", cipherKey);
		}
	}
	public String getMobileTel() {
		if (dataset != null)
			return dataset.getString("vc_mobile_tel");
		return "";
	}
	public void setMobileTel(String mobileTel) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("vc_mobile_tel");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("vc_mobile_tel", mobileTel);
		}
	}
	public String getRemark() {
		if (dataset != null)
			return dataset.getString("vc_remark");
		return "";
	}
	public void setRemark(String remark) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("vc_remark");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("vc_remark", remark);
		}
	}
	
	/**
	 * Overrides the inherited getErrorInfo with this packet's error_info column.
	 */
	@Override
	public String getErrorInfo() {
		if (dataset != null)
			return dataset.getString("error_info");
		return "";
	}
	
	public long getErrorNo() {
		if (dataset != null)
			return dataset.getLong("error_no");
		return 0;
	}
	
	/**
	 * notice is read only, and no setter writes it.
	 */
	public String getNotice() {
		if (dataset != null)
			return dataset.getString("notice");
		return "";
	}
}
