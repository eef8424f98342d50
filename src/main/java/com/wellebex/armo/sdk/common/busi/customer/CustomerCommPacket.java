package com.wellebex.armo.sdk.common.busi.customer;

import com.wellebex.armo.sdk.common.busi.TablePacket;

/**
 * 客户服务公用包<br> 
 * 客户服务公用包<br> 
 */
public class CustomerCommPacket extends TablePacket {

	/**
	 * 构造方法
	 * @param content 业务信息
	 */
	public CustomerCommPacket(byte[] content) {
		// The system number is fixed at 101 after parsing, so every customer packet reports system
		// 101.
		super(content);
		this.setSystemId(101);
	}
	
	/**
	 * 构造方法
	 * @param functionId 功能号
	 */
	public CustomerCommPacket(int functionId) {
		// Every customer request is built with system number 101.
		super(101, functionId);
	}
	
    
    // --------------------------响应参数 START----------------------------------------------------------
    /**
     * 返回码
     */
	public int getErrorNo(){
		// Assumes a non-null dataset and reads error_no as an int from the current row.
		return this.dataset.getInt("error_no");
	}
    // --------------------------响应参数 END------------------------------------------------------------
	
}
