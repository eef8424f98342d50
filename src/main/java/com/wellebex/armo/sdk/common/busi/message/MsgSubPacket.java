/*
 * Base class for the message packets: both constructors tie the packet to system id 115, either
 * together with a given function id or by overwriting it after the buffer is parsed.
 */
package com.wellebex.armo.sdk.common.busi.message;

import com.wellebex.armo.sdk.common.busi.TablePacket;

/**
 * <p>Title: MsgSubPacket</p>
 * <p>Description:消息Packet基类，系统号 115</p>
 */
public class MsgSubPacket extends TablePacket {

	/**
	 * 用于设置SystemId，同时设置FunctionId
	 * @param functionId 功能号
	 */
	public MsgSubPacket(int functionId){
		super(115, functionId);
	}
	
	public MsgSubPacket(byte[] buffer) {
		super(buffer);
		// Runs after parsing, so system id 115 replaces whatever the buffer carried.
		setSystemId(115);
	}

}
