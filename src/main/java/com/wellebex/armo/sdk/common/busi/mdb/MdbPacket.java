/*
 * Base for mdb packets; both constructors end with system id 200, and the byte constructor
 * overwrites whatever the parsed data held.
 */
package com.wellebex.armo.sdk.common.busi.mdb;

import com.wellebex.armo.sdk.common.busi.TablePacket;

/**
 * 与mdb相关的自定义协议包，系统编号为200
 */
public class MdbPacket extends TablePacket {
	/** 系统编号 **/
	public static final int MDB_FUNCTION_ID = 200;

	public MdbPacket(byte[] data) {
		super(data);
		this.setSystemId(MDB_FUNCTION_ID);
	}

	public MdbPacket(int functionId) {
		super(MDB_FUNCTION_ID, functionId);
	}

}
