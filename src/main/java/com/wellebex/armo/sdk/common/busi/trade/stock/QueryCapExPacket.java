/*
 * Extends the fund query packet to function 28003 and adds a remain_balance getter. Its byte-array
 * constructor resets the id to 28003 after QueryCapPacket has set 405.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

/**
 * 扩展股票查询资金报文
 */
@Deprecated
public class QueryCapExPacket extends QueryCapPacket {
	public static final int functionId = 28003;

	public QueryCapExPacket() {
		super(103, 28003);
	}

	public QueryCapExPacket(int major_version_no,int function_id) {
		super(major_version_no, function_id);
	}

	public QueryCapExPacket(byte[] buff) {
		super(buff);

		this.setFunctionId(28003);
	}


	public String getRemainBalance() {
		if (dataset != null) {
			return dataset.getString("remain_balance");

		} else {
			return null;
		}
	}

}
