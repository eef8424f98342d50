/*
 * Wraps a received order notice tagged with function id 0x70. It reads the account, contract,
 * direction, order number, amount, price, time, entrust_bs and trade server as strings from the
 * unpacked row. The constructor sets the id before unpacking the bytes, and each string getter
 * returns null when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.macs;

import com.wellebex.armo.sdk.common.busi.TablePacket;

public class EntrustNoticePacket extends TablePacket {
    public final static int functionId=0x70;

	public EntrustNoticePacket(byte[] mdata) {
		super(mdata);
        setFunctionId(functionId);
        
        unpack(mdata);
	}

	public String getFundAccount() {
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

	public String getTradeServer() {
		if(dataset != null)
			return dataset.getString("trade_server");
		else
			return null;
	}

	public String getEntrustNo() {
		if(dataset != null)
			return dataset.getString("entrust_no");
		else
			return null;
	}

	public String getEntrustAmount() {
		if(dataset != null)
			return dataset.getString("entrust_amount");
		else
			return null;
	}

	public String getFutuEntrustPrice() {
		if(dataset != null)
			return dataset.getString("futu_entrust_price");
		else
			return null;
	}

	public String getEntrustTime() {
		if(dataset != null)
			return dataset.getString("entrust_time");
		else
			return null;
	}

	public String getEntrustBs() {
		if(dataset != null)
			return dataset.getString("entrust_bs");
		else
			return null;
	}

	@Override
	public int getFunctionId() {
		// Reports the function_id column of the unpacked data instead of using the base getter, so
		// the result can differ from the 0x70 passed to setFunctionId; it returns 0 when no
		// dataset exists.
		if(dataset != null)
			return dataset.getInt("function_id");
		else
			return 0;
	}
}
