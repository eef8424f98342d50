/*
 * Modify request for function 818571 that reuses the reminder setters of RemindStockPacket and
 * adds gjtx_id, written to the same single dataset row.
 */
package com.wellebex.armo.sdk.common.busi.mdb;

/**
 * 该协议适用于设置投资提醒需要修改的字段
 */
public class RemindStockModifyPacket extends RemindStockPacket {
	// 功能编号
	public final static int REMIND_STOCK_MODIFY_FUNCTION_ID = 818571;

	public RemindStockModifyPacket(byte[] buff) {
		super(buff);
		// Sets function 818571 after parsing, because the parent byte constructor keeps the parsed
		// id.
		this.setFunctionId(REMIND_STOCK_MODIFY_FUNCTION_ID);
	}

	public RemindStockModifyPacket() {
		super(REMIND_STOCK_MODIFY_FUNCTION_ID);
	}

	/**
	 * 投资提醒主键id
	 * 
	 * @param value
	 */
	public void setGjtxId(String value) {
		if (this.dataset != null) {
			this.dataset.addColumn("gjtx_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("gjtx_id", value);
		}
	}

}
