/*
 * Wraps function 13007 on TradePacket. Ten setters write query filter and control columns into one
 * dataset row, and getters read trade columns such as business_no, business_price, business_time,
 * real_status and real_type. Each setter adds its column, appends a row only when the dataset is
 * empty, and stores the string. exchange_type, position_str, report_no, serial_no, stock_account
 * and stock_code have both a setter and a getter under the same name. A null dataset makes setters
 * no-ops and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * query OTC customer trade and deal
 * 
 */
public class OTCCustomerTradeDealquery extends TradePacket {

	public static final int functionId = 13007;

	public OTCCustomerTradeDealquery(byte[] buff) {
		super(buff);
		// Re-stamps 13007 after the superclass has been built from the received bytes.
		setFunctionId(13007);
	}

	public OTCCustomerTradeDealquery() {
		// Passes 13007 to the superclass constructor for a packet built from scratch.
		super(13007);
	}

	/**
	 * exchange_type 
Exchange Type
	Type：String
	 */
	@Override
	public void setExchangeType(String value) {

		// Overrides TradePacket's setter with the same add-column, ensure-row, update sequence as
		// the other setters.
		if (this.dataset != null) {
			this.dataset.addColumn("exchange_type");
			// Appends only on zero rows. For example, setExchangeType then setSerialNo on a fresh
			// packet leaves the row count at 1.
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("exchange_type", value);
		}
	}

	/**
	 * position_str  Position String
	Type：String
	 */
	public void setPositionStr(String value) {

		// Writes the column that getPositionStr reads under the same name.
		if (this.dataset != null) {
			this.dataset.addColumn("position_str");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("position_str", value);
		}
	}

	/**
	 * query_direction 
Query Direction
	Type：String
	 */
	public void setQueryDirection(String value) {

		// query_direction is stored as given; its allowed values are not checked here.
		if (this.dataset != null) {
			this.dataset.addColumn("query_direction");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("query_direction", value);
		}
	}

	/**
	 * query_mode  Query Mode
	Type：String
	 */
	public void setQueryMode(String value) {

		if (this.dataset != null) {
			this.dataset.addColumn("query_mode");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("query_mode", value);
		}
	}

	/**
	 * query_type 
Query Type
Type：String
	 */
	public void setQueryType(String value) {

		if (this.dataset != null) {
			this.dataset.addColumn("query_type");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("query_type", value);
		}
	}

	/**
	 * report_no  Report No.
	Type：String
	 */
	public void setReportNo(String value) {

		if (this.dataset != null) {
			this.dataset.addColumn("report_no");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("report_no", value);
		}
	}

	/**
	 * request_num 
Request Row Count
	Type：String
	 */
	public void setRequestNum(String value) {

		// The count travels as a String, for example "100"; no numeric check is applied.
		if (this.dataset != null) {
			this.dataset.addColumn("request_num");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("request_num", value);
		}
	}

	/**
	 * serial_no  Serial No.
	Type：String
	 */
	public void setSerialNo(String value) {

		// Writes serial_no, which getSerialNo reads back under the same column name.
		if (this.dataset != null) {
			this.dataset.addColumn("serial_no");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("serial_no", value);
		}
	}

	/**
	 * stock_account 
Stock Account
	Type：String
	 */
	public void setStockAccount(String value) {

		if (this.dataset != null) {
			this.dataset.addColumn("stock_account");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("stock_account", value);
		}
	}

	/**
	 * stock_code 
Stock Code
	Type：String
	 */
	public void setStockCode(String value) {

		if (this.dataset != null) {
			this.dataset.addColumn("stock_code");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("stock_code", value);
		}
	}

	/**
	 * business_amount 
Business Amount
Type：String
	 */
	public String getBusinessAmount() {
		// Amounts, balances and prices are returned as raw Strings; callers do any parsing.
		if (this.dataset != null) return dataset.getString("business_amount");
		return "";
	}

	/**
	 * business_balance 
Business Balance
Type：String
	 */
	public String getBusinessBalance() {
		if (this.dataset != null) return dataset.getString("business_balance");
		return "";
	}

	/**
	 * business_no 
Business No.
Type：String
	 */
	public String getBusinessNo() {
		if (this.dataset != null) return dataset.getString("business_no");
		return "";
	}

	/**
	 * business_price 
Business Price
Type：String
	 */
	public String getBusinessPrice() {
		if (this.dataset != null) return dataset.getString("business_price");
		return "";
	}

	/**
	 * business_time 
Business Time
Type：String
	 */
	public String getBusinessTime() {
		if (this.dataset != null) return dataset.getString("business_time");
		return "";
	}

	/**
	 * business_times 
Business Times
Type：String
	 */
	public String getBusinessTimes() {
		// business_times is a separate column from business_time; each has its own getter.
		if (this.dataset != null) return dataset.getString("business_times");
		return "";
	}

	/**
	 * entrust_no 
Entrust No.
Type：String
	 */
	public String getEntrustNo() {
		if (this.dataset != null) return dataset.getString("entrust_no");
		return "";
	}

	/**
	 * entrust_prop 
Entrust Prop
Type：String
	 */
	public String getEntrustProp() {
		if (this.dataset != null) return dataset.getString("entrust_prop");
		return "";
	}

	/**
	 * exchange_type 
Exchange Type
Type：String
	 */
	public String getExchangeType() {
		if (this.dataset != null) return dataset.getString("exchange_type");
		return "";
	}

	/**
	 * init_date 
Initial Date
Type：String
	 */
	public String getInitDate() {
		if (this.dataset != null) return dataset.getString("init_date");
		return "";
	}

	/**
	 * position_str 
Position 
Type：String
	 */
	public String getPositionStr() {
		if (this.dataset != null) return dataset.getString("position_str");
		return "";
	}

	/**
	 * real_status 
Real Status
Type：String
	 */
	public String getRealStatus() {
		// real_status and real_type are returned as stored strings; nothing here maps them to
		// other values.
		if (this.dataset != null) return dataset.getString("real_status");
		return "";
	}

	/**
	 * real_type 
Real Type
Type：String
	 */
	public String getRealType() {
		if (this.dataset != null) return dataset.getString("real_type");
		return "";
	}

	/**
	 * report_no 
Report No.
Type：String
	 */
	public String getReportNo() {
		if (this.dataset != null) return dataset.getString("report_no");
		return "";
	}

	/**
	 * serial_no 
Serial No.
Type：String
	 */
	public String getSerialNo() {
		if (this.dataset != null) return dataset.getString("serial_no");
		return "";
	}

	/**
	 * stock_account 
Stock Account
Type：String
	 */
	public String getStockAccount() {
		if (this.dataset != null) return dataset.getString("stock_account");
		return "";
	}

	/**
	 * stock_code 
Stock Code
Type：String
	 */
	public String getStockCode() {
		if (this.dataset != null) return dataset.getString("stock_code");
		return "";
	}

	/**
	 * stock_name 
Stock Name
Type：String
	 */
	public String getStockName() {
		if (this.dataset != null) return dataset.getString("stock_name");
		// Returns an empty string only for a null dataset; otherwise it returns the dataset's
		// getString result for stock_name.
		return "";
	}

}
