/*
 * Packet for function 818270 with no fields of its own; its buffer constructor does not call
 * setFunctionId, so it keeps whatever MdbPacket derives.
 */
package com.wellebex.armo.sdk.common.busi.mdb.user;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/**
 * 持仓上传
 * <p>Title: MdbUserHoldUploadPacket</p>
 */
public class MdbUserHoldUploadPacket extends MdbPacket {

	public static final int functionId39 = 818270;

	public MdbUserHoldUploadPacket(byte[] buffer) {
		super(buffer);
	}

	public MdbUserHoldUploadPacket() {
		super(818270);
	}
}
