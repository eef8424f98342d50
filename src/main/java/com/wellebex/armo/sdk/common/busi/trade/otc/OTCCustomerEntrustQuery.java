/*
 * Wraps function 13006 on TradePacket. Eleven setters write the query's filter and control
 * columns, and many getters read order-detail columns such as entrust_no, entrust_status,
 * business_amount and cancel_flag. Setters share one row: each adds its column, appends a row only
 * when the dataset is empty, and stores the string. Several columns, including exchange_type,
 * position_str, report_no, stock_account and stock_code, have both a setter and a getter under the
 * same name. A null dataset makes setters no-ops and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * query OTC customer entrust
 * 
 */
public class OTCCustomerEntrustQuery extends TradePacket {

	public static final int functionId = 13006;

	public OTCCustomerEntrustQuery(byte[] buff) {
		super(buff);
		// Re-stamps 13006 after the superclass has been built from the received bytes.
		setFunctionId(13006);
	}

	public OTCCustomerEntrustQuery() {
		// Passes 13006 to the superclass constructor when building an outgoing query from scratch.
		super(13006);
	}

	/**
	 * action_in Action
	Type：String
	 */
	public void setActionIn(String value) {

		// A null dataset skips the whole block, so the value is lost without any error.
		if (this.dataset != null) {
			this.dataset.addColumn("action_in");
			// Appends only when the row count is 0. Calling setActionIn then setStockCode on a
			// fresh packet yields one row, not two.
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("action_in", value);
		}
	}

	/**
	 * exchange_type Exchange Type
	Type：String
	 */
	@Override
	public void setExchangeType(String value) {

		// Overrides TradePacket's setter with the same column write used by the other setters.
		if (this.dataset != null) {
			this.dataset.addColumn("exchange_type");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("exchange_type", value);
		}
	}

	/**
	 * locate_entrust_no Locate Entrust no
	Type：String
	 */
	public void setLocateEntrustNo(String value) {

		// locate_entrust_no has no getter in this class; it is write-only here.
		if (this.dataset != null) {
			this.dataset.addColumn("locate_entrust_no");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("locate_entrust_no", value);
		}
	}

	/**
	 * position_str Position String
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
	 * query_mode Query Mode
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
	 * query_type Query Type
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
	 * report_no Report NO.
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
	 * request_num Requested Count
	Type：String
	 */
	public void setRequestNum(String value) {

		// request_num is a String, so a count such as 50 is passed as "50"; no numeric check or
		// range limit is applied here.
		if (this.dataset != null) {
			this.dataset.addColumn("request_num");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("request_num", value);
		}
	}

	/**
	 * sort_direction Sort Direction
	Type：String
	 */
	public void setSortDirection(String value) {

		// sort_direction is stored as given; this class does not validate its value.
		if (this.dataset != null) {
			this.dataset.addColumn("sort_direction");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("sort_direction", value);
		}
	}

	/**
	 * stock_account Stock Account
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
	 * stock_code Stock Code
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
	 * batch_no Batch NO.
Type：String
	 */
	public String getBatchNo() {
		// batch_no and the getters below read columns that no setter here writes.
		if (this.dataset != null) return dataset.getString("batch_no");
		return "";
	}

	/**
	 * business_amount Business Amount
Type：String
	 */
	public String getBusinessAmount() {
		// Amounts and prices come back as Strings with no conversion; callers parse them.
		if (this.dataset != null) return dataset.getString("business_amount");
		return "";
	}

	/**
	 * business_price Business Price
Type：String
	 */
	public String getBusinessPrice() {
		if (this.dataset != null) return dataset.getString("business_price");
		return "";
	}

	/**
	 * cancel_flag Can Cancel Flag
Type：String
	 */
	public String getCancelFlag() {
		// cancel_flag is returned as the raw string from the dataset, and nothing here interprets
		// it.
		if (this.dataset != null) return dataset.getString("cancel_flag");
		return "";
	}

	/**
	 * cancel_info Cancel Info
Type：String
	 */
	public String getCancelInfo() {
		if (this.dataset != null) return dataset.getString("cancel_info");
		return "";
	}

	/**
	 * entrust_amount Entrust Amount
Type：String
	 */
	public String getEntrustAmount() {
		if (this.dataset != null) return dataset.getString("entrust_amount");
		return "";
	}

	/**
	 * entrust_date Entrust Date
Type：String
	 */
	public String getEntrustDate() {
		if (this.dataset != null) return dataset.getString("entrust_date");
		return "";
	}

	/**
	 * entrust_no Entrust NO.
Type：String
	 */
	public String getEntrustNo() {
		if (this.dataset != null) return dataset.getString("entrust_no");
		return "";
	}

	/**
	 * entrust_price Entrust Price
Type：String
	 */
	public String getEntrustPrice() {
		if (this.dataset != null) return dataset.getString("entrust_price");
		return "";
	}

	/**
	 * entrust_prop Entrust Prop
Type：String
	 */
	public String getEntrustProp() {
		if (this.dataset != null) return dataset.getString("entrust_prop");
		return "";
	}

	/**
	 * entrust_status Entrust Status
Type：String
	 */
	public String getEntrustStatus() {
		if (this.dataset != null) return dataset.getString("entrust_status");
		return "";
	}

	/**
	 * entrust_time Entrust Time
Type：String
	 */
	public String getEntrustTime() {
		if (this.dataset != null) return dataset.getString("entrust_time");
		return "";
	}

	/**
	 * exchange_type Exchange Type
Type：String
	 */
	public String getExchangeType() {
		if (this.dataset != null) return dataset.getString("exchange_type");
		return "";
	}

	/**
	 * fund_account Fund Account
Type：String
	 */
	@Override
	public String getFundAccount() {
		// Overrides TradePacket's getter to read fund_account from this dataset, returning an
		// empty string when the dataset is null.
		if (this.dataset != null) return dataset.getString("fund_account");
		return "";
	}

	/**
	 * init_date Initial Date
Type：String
	 */
	public String getInitDate() {
		if (this.dataset != null) return dataset.getString("init_date");
		return "";
	}

	/**
	 * position_str Position
Type：String
	 */
	public String getPositionStr() {
		// Reads the same column that setPositionStr writes.
		if (this.dataset != null) return dataset.getString("position_str");
		return "";
	}

	/**
	 * report_no Report No.
Type：String
	 */
	public String getReportNo() {
		if (this.dataset != null) return dataset.getString("report_no");
		return "";
	}

	/**
	 * report_time Report Time
Type：String
	 */
	public String getReportTime() {
		if (this.dataset != null) return dataset.getString("report_time");
		return "";
	}

	/**
	 * stock_account Stock Account
Type：String
	 */
	public String getStockAccount() {
		if (this.dataset != null) return dataset.getString("stock_account");
		return "";
	}

	/**
	 * stock_code Stock Code
Type：String
	 */
	public String getStockCode() {
		if (this.dataset != null) return dataset.getString("stock_code");
		return "";
	}

	/**
	 * stock_name Stock Name
Type：String
	 */
	public String getStockName() {
		// Like every getter here, this returns an empty string only for a null dataset; otherwise
		// it returns the dataset's getString result.
		if (this.dataset != null) return dataset.getString("stock_name");
		return "";
	}

}
