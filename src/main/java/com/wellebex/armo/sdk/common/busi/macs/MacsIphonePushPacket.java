package com.wellebex.armo.sdk.common.busi.macs;

public class MacsIphonePushPacket extends MacsCommBiz {
	public final static int IPHONE_PUSH_PACKET_ID = 302;
	/**
	 * Wraps received bytes and sets function id 302.
	 */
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
		if(this.table != null){
			this.table.addColumn("l_msg_id");
			if(this.table.getRowCount() == 0){
				this.table.appendRow();
			}
			this.table.updateLong("l_msg_id", msgId);
		}
	}

	/**
	 * Stores the device token as a string in "vc_devicetoken", in the same row as the message id.
	 */
	public void setDeviceToken(String vcDevicetoken){
		if(this.table != null){
			this.table.addColumn("vc_devicetoken");
			if(this.table.getRowCount() == 0){
				this.table.appendRow();
			}
			this.table.updateString("vc_devicetoken", vcDevicetoken);
		}
	}
	
	/**
	 * 错误信息
	 * @return
	 */
	@Override
    public String getErrorInfo() {
		// Overrides the inherited error info by reading the reply column "error_info" instead.
		if(this.table != null){
			return this.table.getString("error_info");
		}
		return "";
    }
	/**
	 * 错误号
	 * @return
	 */
    public long getErrorNumber() {
		if(this.table != null){
			return this.table.getLong("error_no");
		}
		return 0;
    }

}
