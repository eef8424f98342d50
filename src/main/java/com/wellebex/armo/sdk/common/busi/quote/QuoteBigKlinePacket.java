/*
 * K-line packet marked as a big K-line. The request constructor calls setBigKline(true), and the
 * byte constructor passes true to the parent with packetType.
 */
package com.wellebex.armo.sdk.common.busi.quote;

/**
 * K线
 */
public class QuoteBigKlinePacket extends QuoteKlinePacket {

	public final static int packetType = 0x411;

	public QuoteBigKlinePacket() {
		super(109, packetType, packetType);
		this.setBigKline(true);
	}

	public QuoteBigKlinePacket( byte[] buffer) {
		super(buffer,packetType,true);
	}

}
