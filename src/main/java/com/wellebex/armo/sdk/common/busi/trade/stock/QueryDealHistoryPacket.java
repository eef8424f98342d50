/*
 * Wraps function 411 as a TradePacket that queries deal history. Setters pass a date range, stock
 * filters, a request count and a position string to addStringColumn, and getters read each deal's
 * columns by name. With no dataset, getters return null and setters do nothing.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 查询成交历史报文
 */
@Deprecated
public class QueryDealHistoryPacket extends TradePacket {
	/**
	 * The no-argument and byte-array constructors repeat 411 as a literal.
	 */
	public static final int functionId = 411;

	public QueryDealHistoryPacket() {
		// Passes 103 as the major version, as named by the two-argument constructor's parameter.
		super(103, 411);
	}

	/**
	 * Accepts any version and function id; they are not checked against 411.
	 */
	public QueryDealHistoryPacket(int major_version_no,int function_id) {
		super(major_version_no, function_id);
	}

	public QueryDealHistoryPacket(byte[] buff) {
		super(buff);

		// Sets 411 after the parent has handled the buffer.
		this.setFunctionId(411);
	}


	/**
	 * Returns null, not an empty string, when there is no dataset.
	 */
	public String getBusinessTypeName() {
		if (dataset != null) {
			return dataset.getString("business_type_name");

		} else {
			return null;
		}
	}

	public String getStockName() {
		if (dataset != null) {
			return dataset.getString("stock_name");

		} else {
			return null;
		}
	}

	public String getStockCode() {
		if (dataset != null) {
			return dataset.getString("stock_code");

		} else {
			return null;
		}
	}

	public String getStockAccount() {
		if (dataset != null) {
			return dataset.getString("stock_account");

		} else {
			return null;
		}
	}

	public String getStatusName() {
		if (dataset != null) {
			return dataset.getString("status_name");

		} else {
			return null;
		}
	}

	public String getSerialNo() {
		if (dataset != null) {
			return dataset.getString("serial_no");

		} else {
			return null;
		}
	}

	public String getReportNo() {
		if (dataset != null) {
			return dataset.getString("report_no");

		} else {
			return null;
		}
	}

	public String getRemark() {
		if (dataset != null) {
			return dataset.getString("remark");

		} else {
			return null;
		}
	}

	/**
	 * Reads position_str, the same column name that setPositionStr writes.
	 */
	public String getPositionStr() {
		if (dataset != null) {
			return dataset.getString("position_str");

		} else {
			return null;
		}
	}

	public String getExchangeTypeName() {
		if (dataset != null) {
			return dataset.getString("exchange_type_name");

		} else {
			return null;
		}
	}

	/**
	 * Reads exchange_type, the column that setExchangeTypeParam writes.
	 */
	public String getExchangeType() {
		if (dataset != null) {
			return dataset.getString("exchange_type");

		} else {
			return null;
		}
	}

	public String getEntrustPropName() {
		if (dataset != null) {
			return dataset.getString("entrust_prop_name");

		} else {
			return null;
		}
	}

	public String getEntrustProp() {
		if (dataset != null) {
			return dataset.getString("entrust_prop");

		} else {
			return null;
		}
	}

	public String getEntrustPrice() {
		if (dataset != null) {
			return dataset.getString("entrust_price");

		} else {
			return null;
		}
	}

	public String getEntrustNo() {
		if (dataset != null) {
			return dataset.getString("entrust_no");

		} else {
			return null;
		}
	}

	public String getEntrustBs() {
		if (dataset != null) {
			return dataset.getString("entrust_bs");

		} else {
			return null;
		}
	}

	public String getEntrustAmount() {
		if (dataset != null) {
			return dataset.getString("entrust_amount");

		} else {
			return null;
		}
	}

	public String getBusinessTime() {
		if (dataset != null) {
			return dataset.getString("business_time");

		} else {
			return null;
		}
	}

	public String getBusinessPrice() {
		if (dataset != null) {
			return dataset.getString("business_price");

		} else {
			return null;
		}
	}

	public String getBusinessNo() {
		if (dataset != null) {
			return dataset.getString("business_no");

		} else {
			return null;
		}
	}

	public String getBusinessDate() {
		if (dataset != null) {
			return dataset.getString("business_date");

		} else {
			return null;
		}
	}

	public String getBusinessBalance() {
		if (dataset != null) {
			return dataset.getString("business_balance");

		} else {
			return null;
		}
	}

	public String getBusinessAmount() {
		if (dataset != null) {
			return dataset.getString("business_amount");

		} else {
			return null;
		}
	}

	/**
	 * Each setter adds its column and value in a single addStringColumn call. What a repeated call
	 * for the same name does is left to the dataset.
	 */
	public void setBeginDate(String value) {
		if (dataset != null) {
			dataset.addStringColumn("begin_date", value);

		}
	}

	public void setEndDate(String value) {
		if (dataset != null) {
			dataset.addStringColumn("end_date", value);

		}
	}

	public void setStockCode(String value) {
		if (dataset != null) {
			dataset.addStringColumn("stock_code", value);

		}
	}

	public void setStockAccount(String value) {
		if (dataset != null) {
			dataset.addStringColumn("stock_account", value);

		}
	}

	public void setRequestNum(String value) {
		if (dataset != null) {
			dataset.addStringColumn("request_num", value);

		}
	}

	/**
	 * Writes position_str under the same name that getPositionStr reads.
	 */
	public void setPositionStr(String value) {
		if (dataset != null) {
			dataset.addStringColumn("position_str", value);

		}
	}

	/**
	 * Writes to exchange_type; the Param suffix appears only in the method name.
	 */
	public void setExchangeTypeParam(String value) {
		if (dataset != null) {
			dataset.addStringColumn("exchange_type", value);

		}
	}

}
