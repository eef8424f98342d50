/*
 * Reads the reply of function 204, returning the serv_appname and version columns as strings, or
 * empty strings when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsQueryVersionPacket extends MacsCommBiz {
	public static final int functionNo  = 204;
	 
	//由字节数据构造包
	public MacsQueryVersionPacket(byte[] pIn) {
    	super(pIn);
		setFunctionId(204);
	}

	//构造上行包
	public MacsQueryVersionPacket() {
    	super(204);
	}

	
	public String getServAppName() {
		if (dataset != null)
			return dataset.getString("serv_appname");
		return "";
	}
	
	public String getVersion() {
		if (dataset != null)
			return dataset.getString("version");
		return "";
	}
}
