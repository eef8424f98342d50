/*
 * Wraps function 203, whose reply gives the server time from the time_stamp column as a String, or
 * an empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsGetSysTimePacket extends MacsCommBiz{
	public final static int GET_SYS_TIME_PACKET_ID = 203;
	public MacsGetSysTimePacket(byte[] buff){
		super(buff);
		setFunctionId(GET_SYS_TIME_PACKET_ID);
	}
	/**
	 * 以功能号初始化请求包
	 */
	public MacsGetSysTimePacket(){
		super(GET_SYS_TIME_PACKET_ID);
	}
	/**
	 * macs服务器当前系统时间
	 * @return
	 */
	public String getTimeStamp(){
		if(this.dataset != null){
			return this.dataset.getString("time_stamp");
		}
		return "";
	}
}
