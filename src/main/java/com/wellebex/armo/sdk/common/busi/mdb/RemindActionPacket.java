/*
 * Builds the request for function 818560 under mdb system 200 by filling named string columns in
 * the packet's inherited dataset. Each setter adds its column, creates the single row if none
 * exists yet and then writes the value, so setters can be called in any order and all values land
 * in one row.
 */
package com.wellebex.armo.sdk.common.busi.mdb;

/**
 * 该协议适用于设置投资提醒动作需要修改的字段
 */
public class RemindActionPacket extends MdbPacket {
	// 功能编号
	public final static int REMIND_ACTION_FUNCTION_ID = 818560;

	public RemindActionPacket(byte[] buff) {
		super(buff);
		// Runs after super(buff), so the function id is 818560 whatever the parsed bytes carried;
		// MdbPacket has already forced the system id to 200.
		this.setFunctionId(REMIND_ACTION_FUNCTION_ID);
	}

	public RemindActionPacket() {
		super(REMIND_ACTION_FUNCTION_ID);
	}

	/**
	 * 用户id
	 * 
	 * @param value
	 */
	public void setUserId(String value) {
		// With no dataset the call does nothing and the value is dropped without an exception.
		if (this.dataset != null) {
			this.dataset.addColumn("userid");
			// Only the first setter on an empty dataset appends a row; later setters see a row
			// count above zero and write without adding rows.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("userid", value);
		}
	}

	/**
	 * 股票代码
	 * 
	 * @param value
	 */
	public void setStockCode(String value) {
		if (this.dataset != null) {
			this.dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("stock_code", value);
		}
	}

	/**
	 * 股票简称
	 * 
	 * @param value
	 */
	public void setStockName(String value) {
		if (this.dataset != null) {
			this.dataset.addColumn("stock_name");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("stock_name", value);
		}
	}

	/**
	 * 市场
	 * 
	 * @param value
	 */
	public void setMarketType(String value) {
		if (this.dataset != null) {
			this.dataset.addColumn("market_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("market_type", value);
		}
	}

	/**
	 * 涨破价位
	 * 
	 * @param value
	 */
	public void setUpPrice(String value) {
		// The price is kept as the caller's string, unparsed and unchecked, so its format is
		// whatever the caller passes.
		if (this.dataset != null) {
			this.dataset.addColumn("up_price");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("up_price", value);
		}
	}

	/**
	 * 跌破价位
	 * 
	 * @param value
	 */
	public void setDownPrice(String value) {
		if (this.dataset != null) {
			this.dataset.addColumn("down_price");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("down_price", value);
		}
	}

	/**
	 * 涨幅幅度
	 * 
	 * @param value
	 */
	public void setRanges(String value) {
		if (this.dataset != null) {
			this.dataset.addColumn("ranges");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("ranges", value);
		}
	}

	/**
	 * 是否启用涨破价位
	 * 
	 * @param value
	 */
	public void setUseUpPrice(String value) {
		if (this.dataset != null) {
			this.dataset.addColumn("use_up_price");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("use_up_price", value);
		}
	}

	/**
	 * 是否启用跌破价位
	 * 
	 * @param value
	 */
	public void setUseDownPrice(String value) {
		if (this.dataset != null) {
			this.dataset.addColumn("use_down_price");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("use_down_price", value);
		}
	}

	/**
	 * 是否启用涨跌幅幅度
	 * 
	 * @param value
	 */
	public void setUseRanges(String value) {
		if (this.dataset != null) {
			this.dataset.addColumn("use_ranges");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("use_ranges", value);
		}
	}

	/**
	 * 操作标志
	 * 
	 * @param value
	 */
	public void setAction(String value) {
		// Takes the raw flag string as given; nothing here checks it against a set of allowed
		// codes.
		if (this.dataset != null) {
			this.dataset.addColumn("action");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("action", value);
		}
	}

	/**
	 * 提醒渠道
	 * 
	 * @param value
	 */
	public void setAlertChannel(String value) {
		// The channel is written like every other field, as an unchecked string in the shared row.
		if (this.dataset != null) {
			this.dataset.addColumn("alert_channel");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("alert_channel", value);
		}
	}

}
