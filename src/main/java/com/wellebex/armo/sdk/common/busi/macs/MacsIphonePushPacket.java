/*
 * Wraps function 302, a request carrying a message id and a device token; the reply's error_info
 * and error_no columns are read through getErrorInfo and getErrorNumber.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsIphonePushPacket extends MacsCommBiz {
	public final static int IPHONE_PUSH_PACKET_ID = 302;
	public MacsIphonePushPacket(byte[] buff)
	{
		super(buff);
		setFunctionId(IPHONE_PUSH_PACKET_ID);		
	}
	
	/**
	 * 以功能号初始化请求包
	 */
	public MacsIphonePushPacket() {
		super(IPHONE_PUSH_PACKET_ID);
	}
	/**
	 * 
	 * @param msgId 消息id
	 */
	public void setMsgId(long msgId){
		if(this.dataset != null){
			this.dataset.addColumn("l_msg_id");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateLong("l_msg_id", msgId);
		}
	}

	public void setDeviceToken(String vcDevicetoken){
		if(this.dataset != null){
			this.dataset.addColumn("vc_devicetoken");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("vc_devicetoken", vcDevicetoken);
		}
	}
	
	/**
	 * 错误信息
	 * @return
	 */
	@Override
    public String getErrorInfo() {
		// Overrides the inherited error getter to read error_info from the dataset itself,
		// returning an empty string when there is no dataset.
		if(this.dataset != null){
			return this.dataset.getString("error_info");
		}
		return "";
    }
	/**
	 * 错误号
	 * @return
	 */
    public long getErrorNumber() {
		if(this.dataset != null){
			return this.dataset.getLong("error_no");
		}
		return 0;
    }

}
