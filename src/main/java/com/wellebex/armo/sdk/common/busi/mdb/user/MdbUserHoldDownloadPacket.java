/*
 * Packet for function 818271 with no fields of its own; its buffer constructor does not call
 * setFunctionId, so it keeps whatever MdbPacket derives.
 */
package com.wellebex.armo.sdk.common.busi.mdb.user;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/**
 * 持仓下载
 * <p>Title: MdbUserHoldDownloadPacket</p>
 */
public class MdbUserHoldDownloadPacket extends MdbPacket {

	public static final int functionId38 = 818271;

	public MdbUserHoldDownloadPacket(byte[] buffer) {
		super(buffer);
	}

	public MdbUserHoldDownloadPacket() {
		super(818271);
	}
}
