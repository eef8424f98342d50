/*
 * Handles function 208. The request sets a group, a file path and a serial number. The reply gives
 * an index number and a content string. Serial number is both written and read, and every access
 * is skipped when the inherited dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsStockInfoContentPacket extends MacsCommBiz {
	public static final int functionNo  = 208;
	 
	//由字节数据构造包
	public MacsStockInfoContentPacket(byte[] pIn) {
    	super(pIn);
		setFunctionId(208);
	}

	//构造上行包
	public MacsStockInfoContentPacket() {
    	super(208);
	}

	
	public void setGroup(String group) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("c_group");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("c_group", group);
		}
	}
	
	/**
	 * vc_filepath is set only, and no getter reads it.
	 */
	public void setFilepath(String filepath) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("vc_filepath");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("vc_filepath", filepath);
		}
	}
	
	/**
	 * l_serial_no is handled as a string in both directions here, while the 220 and 223 packets
	 * read it with getLong.
	 */
	public String getSerialNo() {
		if (dataset != null)
			return dataset.getString("l_serial_no");
		return "";
	}
	public void setSerialNo(String serialNo) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("l_serial_no");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("l_serial_no", serialNo);
		}
	}
	/**
	 * Returns 0 without a dataset, and getContent returns an empty string.
	 */
	public long getIndexNo() {
		if (dataset != null)
			return dataset.getLong("l_index_no");
		return 0;
	}
	
	public String getContent() {
		if (dataset != null)
			return dataset.getString("vc_content");
		return "";
	}
}
