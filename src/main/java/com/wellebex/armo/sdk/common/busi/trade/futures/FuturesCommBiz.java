/*
 * Base for the futures packets: both constructors fix the system id at 0x6f, and its accessors
 * read error and session columns, or write deprecated request columns, in the shared dataset,
 * returning null without one.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

import com.wellebex.armo.sdk.common.busi.TablePacket;

public class FuturesCommBiz extends TablePacket {
	public FuturesCommBiz(byte[] srcBuf) {
		super(srcBuf);
		// Set after the base constructor reads the buffer, so packets built from bytes carry the
		// same system id as those built from a function id.
		this.setSystemId(0x6f);
	}

	public FuturesCommBiz(int functionId) {
		super(0x6f, functionId);
	}

	/**
	 * 错误号
	 */
	public String getErrorNo() {
		if (dataset != null) {
			return dataset.getString("error_no");
		}
		return null;
	}

	/**
	 * 错误信息
	 */
	@Override
	public String getErrorInfo() {
		if (dataset != null) {
			return dataset.getString("error_info");
		}
		return null;
	}

	/**
	 * 
	 * 获取会话号
	 */
	@Deprecated
	public String getSessionNo() {
		if (dataset != null) {
			return dataset.getString("session_no");
		}
		return null;
	}

	/**
	 * 
	 * 设置委托安全信息
	 */
	@Deprecated
	public void setEntrustSafety(String entrustSafety) {
		if (dataset != null) {
			dataset.addStringColumn("entrust_safety", entrustSafety);
		}
	}

	/**
	 * 
	 * 设置营业部代码
	 */
	@Deprecated
	public void setBranchNo(String branch) {
		if (dataset != null) {
			dataset.addStringColumn("branch_no", branch);
		}
	}

	/**
	 * 设置操作站点
	 */
	@Deprecated
	public void setOpStation(String opStation) {
		if (dataset != null) {
			dataset.addStringColumn("op_station", opStation);
		}
	}
}
