/*
 * Wraps a received login notice tagged with function id 0xfdea. It reads the account, session
 * number, login type, content and trade server as strings from the unpacked row, returning null
 * when no dataset exists.
 */
package com.wellebex.armo.sdk.common.busi.macs;

import com.wellebex.armo.sdk.common.busi.TablePacket;

public class LoginIpNoticePacket extends TablePacket {
    public final static int functionId=0xfdea;

	public LoginIpNoticePacket(byte[] mdata) {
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

	public String getSessionNo() {
		if(dataset != null)
			return dataset.getString("session_no");
		else
			return null;
	}

	public String getLoginType() {
		if(dataset != null)
			return dataset.getString("login_type");
		else
			return null;
	}

	public String getContent() {
		if(dataset != null)
			return dataset.getString("content");
		else
			return null;
	}

	@Override
	public int getFunctionId() {
		// Reads function_id from the row data rather than using the id set in the constructor, and
		// returns 0 without a dataset.
		if(dataset != null)
			return dataset.getInt("function_id");
		else
			return 0;
	}

	public String getTradeServer() {
		if(dataset != null)
			return dataset.getString("trade_server");
		else
			return null;
	}
}
