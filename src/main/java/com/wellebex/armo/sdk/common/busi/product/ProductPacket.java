/*
 * Base table packet for product requests and replies, fixing the system id to 0x75 for both parsed
 * and newly built packets.
 */
package com.wellebex.armo.sdk.common.busi.product;

import com.wellebex.armo.sdk.common.busi.TablePacket;

public class ProductPacket extends TablePacket {

	/**
	 * Sets the system id after wrapping the received bytes so parsed packets carry the same id as
	 * built ones.
	 */
	public ProductPacket(byte[] data) {
		super(data);
		this.setSystemId(0x75);
	}

	public ProductPacket(int packetType) {
		super(0x75, packetType);
	}

}
