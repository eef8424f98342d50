/*
 * Carries the query for function 818561 under mdb system 200. Setters write the user id, stock
 * filters and paging columns into one dataset row. Getters read columns back, including reminder
 * fields such as up_price and use_ranges that no setter here writes, so those come from a dataset
 * parsed through the byte constructor. Every getter turns a missing dataset, a null or an empty
 * value into "", so callers always get a non-null string.
 */
package com.wellebex.armo.sdk.common.busi.mdb;

/**
 * 根据用户id查询已设置投资提醒动作信息
 */
public class RemindQueryPacket extends MdbPacket {
	// 功能编号
	public final static int REMIND_QUERY_FUNCTION_ID = 818561;

	public RemindQueryPacket(byte[] buff) {
		super(buff);
		// Overrides whatever function id the bytes held with 818561 after the parent constructor
		// has parsed them.
		this.setFunctionId(REMIND_QUERY_FUNCTION_ID);
	}

	public RemindQueryPacket() {
		super(REMIND_QUERY_FUNCTION_ID);
	}

	/**
	 * 用户id
	 * 
	 * @param value
	 */
	public void setUserId(String value) {
		if (this.dataset != null) {
			this.dataset.addColumn("userid");
			// The first setter on an empty dataset creates the row that all later setters share.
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
	 * 开始结果集编号
	 * 
	 * @param value
	 */
	public void setStart(String value) {
		// Start and limit are passed as strings, not numbers; nothing here checks that they parse
		// or fall in any range.
		if (this.dataset != null) {
			this.dataset.addColumn("start");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("start", value);
		}
	}

	/**
	 * 结果集限制
	 * 
	 * @param value
	 */
	public void setLimit(String value) {
		if (this.dataset != null) {
			this.dataset.addColumn("limit");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("limit", value);
		}
	}

	/**
	 * 获得用户id
	 * 
	 * @return
	 */
	public String getUserId() {
		// A packet with no dataset reads as empty for every field instead of failing.
		if (this.dataset == null) {
			return "";
		}
		// The value is cast to String, so it must have been stored as a String; a null result
		// passes the cast and falls through to the empty-string branch.
		String str = (String) this.dataset.getValue("userid");
		// Null and "" both return "", so a caller cannot tell an absent column from an empty one.
		if (str != null && str.length() > 0) {
			return str;
		} else {
			return "";
		}
	}

	/**
	 * 股票代码
	 * 
	 * @return
	 */
	public String getStockCode() {
		if (this.dataset == null) {
			return "";
		}

		// Reads through getString rather than getValue with a cast, unlike the other getters; the
		// empty-string handling below is the same.
		String str = this.dataset.getString("stock_code");
		if (str != null && str.length() > 0) {
			return str;
		} else {
			return "";
		}

	}

	/**
	 * 股票简称
	 * 
	 * @return
	 */
	public String getStockName() {
		if (this.dataset == null) {
			return "";
		}
		String str = (String) this.dataset.getValue("stock_name");
		if (str != null && str.length() > 0) {
			return str;
		} else {
			return "";
		}

	}

	/**
	 * 市场
	 * 
	 * @return
	 */
	public String getMarketType() {
		if (this.dataset == null) {
			return "";
		}
		String str = (String) this.dataset.getValue("market_type");
		if (str != null && str.length() > 0) {
			return str;
		} else {
			return "";
		}

	}

	/**
	 * 涨破价位
	 * 
	 * @return
	 */
	public String getUpPrice() {
		if (this.dataset == null) {
			return "";
		}
		// up_price has no setter in this class; it is read from the dataset as parsed from the
		// bytes or as filled elsewhere.
		String str = (String) this.dataset.getValue("up_price");
		if (str != null && str.length() > 0) {
			return str;
		} else {
			return "";
		}

	}

	/**
	 * 跌破价位
	 * 
	 * @return
	 */
	public String getDownPrice() {
		if (this.dataset == null) {
			return "";
		}
		String str = (String) this.dataset.getValue("down_price");
		if (str != null && str.length() > 0) {
			return str;
		} else {
			return "";
		}
	}

	/**
	 * 涨幅幅度
	 * 
	 * @return
	 */
	public String getRanges() {
		if (this.dataset == null) {
			return "";
		}
		String str = (String) this.dataset.getValue("ranges");
		if (str != null && str.length() > 0) {
			return str;
		} else {
			return "";
		}

	}

	/**
	 * 是否启用涨破价位
	 * 
	 * @return
	 */
	public String getUseUpPrice() {
		if (this.dataset == null) {
			return "";
		}
		String str = (String) this.dataset.getValue("use_up_price");
		if (str != null && str.length() > 0) {
			return str;
		} else {
			return "";
		}

	}

	/**
	 * 是否启用跌破价位
	 * 
	 * @return
	 */
	public String getUseDownPrice() {
		if (this.dataset == null) {
			return "";
		}
		String str = (String) this.dataset.getValue("use_down_price");
		if (str != null && str.length() > 0) {
			return str;
		} else {
			return "";
		}

	}

	/**
	 * 是否启用涨跌幅幅度
	 * 
	 * @return
	 */
	public String getUseRanges() {
		if (this.dataset == null) {
			return "";
		}
		String str = (String) this.dataset.getValue("use_ranges");
		if (str != null && str.length() > 0) {
			return str;
		} else {
			return "";
		}
	}

}
