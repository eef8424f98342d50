/*
 * Common parent of these packets that fixes system id 118 whether a packet is built from bytes or
 * from a function id.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

import com.wellebex.armo.sdk.common.busi.TablePacket;

public class OtherTradeMarketPacket extends TablePacket {

	public OtherTradeMarketPacket(byte[] data){
		super(data);
		setSystemId(118);
	}

	public OtherTradeMarketPacket(int functionId){
		super(118,functionId);
	}




}
