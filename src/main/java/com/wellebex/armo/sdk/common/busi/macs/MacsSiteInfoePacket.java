/*
 * Reads the site_name column of the function 232 reply, or an empty string when there is no
 * dataset.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsSiteInfoePacket extends MacsCommBiz {
	public static final int functionNo  = 232;
	 
	//由字节数据构造包
	public MacsSiteInfoePacket(byte[] pIn) {
    	super(pIn);
		setFunctionId(232);
	}

	//构造上行包
	public MacsSiteInfoePacket() {
    	super(232);
	}

	
	public String getSiteName() {
		if (dataset != null)
			return dataset.getString("site_name");
		return "";
	}
}
