/*
 * Wraps a received notice tagged with function id 0x6f. It exposes the fund account, contract
 * code, direction, price, time, amount and trade server as strings read from the unpacked row
 * data. The constructor stamps the function id before unpacking the bytes, so the getters see
 * values only once construction completes.
 */
package com.wellebex.armo.sdk.common.busi.macs;

import com.wellebex.armo.sdk.common.busi.TablePacket;

public class CJHBNoticePacket extends TablePacket {
	public final static int functionId=0x6f;

	public CJHBNoticePacket(byte[] mdata) {
		super(mdata);
        setFunctionId(functionId);
        
        unpack(mdata);
	}

	public String getFundAccount() {
		// Every getter here returns null rather than an empty string when no dataset was produced.
		if(dataset != null)
			return dataset.getString("fund_account");
		else
			return null;
	}

	public String getFutuCode() {
		if(dataset != null)
			return dataset.getString("futu_code");
		else
			return null;
	}

	public String getFuturesDirection() {
		if(dataset != null)
			return dataset.getString("futures_direction");
		else
			return null;
	}

	public String getBusinessPrice() {
		if(dataset != null)
			return dataset.getString("business_price");
		else
			return null;
	}

	public String getBusinessTime() {
		if(dataset != null)
			return dataset.getString("business_time");
		else
			return null;
	}

	public String getBusinessAmount() {
		if(dataset != null)
			return dataset.getString("business_amount");
		else
			return null;
	}

	public String getTradeServer() {
		if(dataset != null)
			return dataset.getString("trade_server");
		else
			return null;
	}
	
}
