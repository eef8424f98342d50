package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 好友消息发送<br> 
 * 点对点方式发送消息。<br> 
 */
public class CustomerP2PSetMsgPacket extends CustomerCommPacket {

	/**
	 * 功能号
	 */
	public static final int FUNCTION_NO = 52408;
	
	/**
	 * 构造方法
	 * @param content 业务信息
	 */
	public CustomerP2PSetMsgPacket(byte[] content) {
		// The function number is set after the content is unpacked.
		super(content);
    	this.setFunctionId(FUNCTION_NO);
	}
	
    /**
     * 构造方法
     */
	public CustomerP2PSetMsgPacket() {
		super(FUNCTION_NO);
	}

	/**
	 * 设置[发送至].<br> 
	 * @param pTo 发送至
	 */
	public void setPTo(String pTo){
		// Column names are mixed case, as in vc_pTo, and must match exactly.
		dataset.addStringColumn("vc_pTo",pTo);
	}
	/**
	 * 设置[发送者].<br> 
	 * @param pFrom 发送者
	 */
	public void setPFrom(String pFrom){
		dataset.addStringColumn("vc_pFrom",pFrom);
	}
	/**
	 * 设置[内容].<br> 
	 * @param content 内容
	 */
	public void setContent(String content){
		dataset.addStringColumn("vc_content",content);
	}
	/**
	 * 设置[标志].<br> 
	 * @param flag 标志
	 */
	public void setFlag(String flag){
		dataset.addStringColumn("c_flag",flag);
	}
	/**
	 * 设置[创建时间].<br> 
	 * @param creationDate 创建时间
	 */
	public void setCreationDate(String creationDate){
		dataset.addStringColumn("vc_creationDate",creationDate);
	}

}
