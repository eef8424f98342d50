/*
 * Shared base for reminder stock requests under mdb system 200. It has no function id of its own
 * and takes one from the int constructor or from a subclass. Its setters write user, stock, price
 * threshold, switch and channel columns into the inherited dataset. Each setter adds its column,
 * appends the single row when the dataset is empty and then writes the value, so calls can come in
 * any order.
 */
package com.wellebex.armo.sdk.common.busi.mdb;

/**
 * 该协议用于投资提醒修改投资提醒信息
 */
public class RemindStockPacket extends MdbPacket {

	public RemindStockPacket(byte[] buff) {
		// Leaves the function id as parsed; subclasses such as RemindStockModifyPacket set their
		// own id after this call.
		super(buff);
	}

	/**
	 * The caller supplies the function id, for example 818571 from RemindStockModifyPacket.
	 */
	public RemindStockPacket(int functionId) {
		super(functionId);
	}

	/**
	 * 用户id
	 * 
	 * @param value
	 */
	public void setUserId(String value) {
		// A null dataset makes every setter do nothing, without an error.
		if (this.dataset != null) {
			this.dataset.addColumn("userid");
			// Only an empty dataset gets a row appended, so all setters share one row.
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
		// Prices and the range are kept as the caller's strings, unparsed and unchecked.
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
		// The switch is a raw string; no set of allowed values is enforced here.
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
	 * 提醒渠道
	 * 
	 * @param value
	 */
	public void setAlertChannel(String value) {
		if (this.dataset != null) {
			this.dataset.addColumn("alert_channel");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("alert_channel", value);
		}
	}

}
