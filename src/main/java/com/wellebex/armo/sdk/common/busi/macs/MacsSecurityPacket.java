/*
 * Handles function 201, sending a type string and reading back a company id as a long and a name
 * as a string from the inherited dataset.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsSecurityPacket extends MacsCommBiz {
	public static final int functionNo  = 201;
	 
	//由字节数据构造包
	public MacsSecurityPacket(byte[] pIn) {
    	super(pIn);
		setFunctionId(201);
	}

	//构造上行包
	public MacsSecurityPacket() {
    	super(201);
	}

	
	public void setType(String type) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("type");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("type", type);
		}
	}
	
	/**
	 * Returns 0 when dataset is null, and an empty string for getName.
	 */
	public long getCompanyId() {
		if (dataset != null)
			return dataset.getLong("company_id");
		return 0;
	}
	
	public String getName() {
		if (dataset != null)
			return dataset.getString("name");
		return "";
	}
}
