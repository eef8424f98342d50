/*
 * Packet for function 7795 that carries query filters, such as two pairs of date fields, contract
 * ids, a position string and a request count, and exposes many reply columns as strings. All
 * setters follow one pattern: add the named column, append a row only when the dataset has none,
 * then write the value, so every filter ends up in the same single row. Getters read a column by
 * name and give an empty string when the inherited dataset is null. No setter checks that a begin
 * date precedes an end date or that values are well formed; strings are stored as given.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class  RepurchaseShenqingQuery extends TradePacket {
	public static final int FUNCTION_ID = 7795;

	/**
	 * Calls setFunctionId after the superclass constructor has run, so 7795 is the id that
	 * remains.
	 */
	public  RepurchaseShenqingQuery(byte[] validCopy){
		super(validCopy);
		this.setFunctionId(7795);
	}

	/**
	 * Starts an empty outgoing packet for function 7795.
	 */
	public RepurchaseShenqingQuery(){
		super(7795);
	}

	/**
	 * back_begin_date and back_end_date are a second pair of range columns beside begin_date and
	 * end_date. Each is its own column, so setting one pair leaves the other unset.
	 */
	public void setBackBeginDate(String back_begin_date) {
		if(this.dataset != null){
			this.dataset.addColumn("back_begin_date");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("back_begin_date",back_begin_date);
		}
	}

	public void setBackEndDate(String back_end_date) {
		if(this.dataset != null){
			this.dataset.addColumn("back_end_date");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("back_end_date",back_end_date);
		}
	}

	public void setBeginDate(String begin_date) {
		if(this.dataset != null){
			this.dataset.addColumn("begin_date");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("begin_date",begin_date);
		}
	}

	/**
	 * contract_id and join_contract_id are distinct columns; setting one never fills the other.
	 */
	public void setContractId(String contract_id) {
		if(this.dataset != null){
			this.dataset.addColumn("contract_id");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("contract_id",contract_id);
		}
	}

	public void setEndDate(String end_date) {
		if(this.dataset != null){
			this.dataset.addColumn("end_date");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("end_date",end_date);
		}
	}

	/**
	 * Overrides the TradePacket setter so exchange_type is written into this packet's dataset row.
	 */
	@Override
	public void setExchangeType(String exchange_type) {
		if(this.dataset != null){
			this.dataset.addColumn("exchange_type");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("exchange_type",exchange_type);
		}
	}

	public void setJoinContractId(String join_contract_id) {
		if(this.dataset != null){
			this.dataset.addColumn("join_contract_id");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("join_contract_id",join_contract_id);
		}
	}

	public void setPositionStr(String position_str) {
		if(this.dataset != null){
			this.dataset.addColumn("position_str");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("position_str",position_str);
		}
	}

	/**
	 * query_type is only stored; nothing in this class branches on its value.
	 */
	public void setQueryType(String query_type) {
		if(this.dataset != null){
			this.dataset.addColumn("query_type");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("query_type",query_type);
		}
	}

	/**
	 * request_num is a String column, so a count such as 50 is passed as "50".
	 */
	public void setRequestNum(String request_num) {
		if(this.dataset != null){
			this.dataset.addColumn("request_num");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("request_num",request_num);
		}
	}

	public void setStockAccount(String stock_account) {
		if(this.dataset != null){
			this.dataset.addColumn("stock_account");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("stock_account",stock_account);
		}
	}

	/**
	 * The getters below only read. They never add columns or rows, so reading a reply cannot
	 * disturb the single request row.
	 */
	public String getApplyTypeName() {
		if(this.dataset != null){
			return this.dataset.getString("apply_type_name");
		}
		return "";
	}

	public String getAssureRatio() {
		if(this.dataset != null){
			return this.dataset.getString("assure_ratio");
		}
		return "";
	}

	public String getBackBalance() {
		if(this.dataset != null){
			return this.dataset.getString("back_balance");
		}
		return "";
	}

	public String getBranchNo() {
		if(this.dataset != null){
			return this.dataset.getString("branch_no");
		}
		return "";
	}

	/**
	 * Overrides the TradePacket getter to read client_id from this packet's dataset, returning an
	 * empty string when there is no dataset.
	 */
	@Override
	public String getClientId() {
		if(this.dataset != null){
			return this.dataset.getString("client_id");
		}
		return "";
	}

	/**
	 * getContractId reads the same column name that setContractId writes.
	 */
	public String getContractId() {
		if(this.dataset != null){
			return this.dataset.getString("contract_id");
		}
		return "";
	}

	public String getContractTypeName() {
		if(this.dataset != null){
			return this.dataset.getString("contract_type_name");
		}
		return "";
	}

	public String getDateBack() {
		if(this.dataset != null){
			return this.dataset.getString("date_back");
		}
		return "";
	}

	public String getEntrustAmount() {
		if(this.dataset != null){
			return this.dataset.getString("entrust_amount");
		}
		return "";
	}

	public String getEntrustBalance() {
		if(this.dataset != null){
			return this.dataset.getString("entrust_balance");
		}
		return "";
	}

	public String getEntrustDate() {
		if(this.dataset != null){
			return this.dataset.getString("entrust_date");
		}
		return "";
	}

	public String getExchangeType() {
		if(this.dataset != null){
			return this.dataset.getString("exchange_type");
		}
		return "";
	}

	public String getExecutivesFlag() {
		if(this.dataset != null){
			return this.dataset.getString("executives_flag");
		}
		return "";
	}

	public String getExpireYearRate() {
		if(this.dataset != null){
			return this.dataset.getString("expire_year_rate");
		}
		return "";
	}

	/**
	 * Overrides the inherited getter to read fund_account from this packet's dataset, with the
	 * same empty-string fallback.
	 */
	@Override
	public String getFundAccount() {
		if(this.dataset != null){
			return this.dataset.getString("fund_account");
		}
		return "";
	}

	public String getInitDate() {
		if(this.dataset != null){
			return this.dataset.getString("init_date");
		}
		return "";
	}

	/**
	 * getJoinContractId reads back the column that setJoinContractId writes.
	 */
	public String getJoinContractId() {
		if(this.dataset != null){
			return this.dataset.getString("join_contract_id");
		}
		return "";
	}

	public String getLiftDate() {
		if(this.dataset != null){
			return this.dataset.getString("lift_date");
		}
		return "";
	}

	public String getLimitOrigValue() {
		if(this.dataset != null){
			return this.dataset.getString("limit_orig_value");
		}
		return "";
	}

	public String getLimitTransferPrice() {
		if(this.dataset != null){
			return this.dataset.getString("limit_transfer_price");
		}
		return "";
	}

	/**
	 * The three margin ratios are separate text columns. Comparing them needs parsing, for example
	 * new BigDecimal(getMarginAlertRatio()).compareTo(new BigDecimal(getMarginTreatRatio())).
	 */
	public String getMarginAlertRatio() {
		if(this.dataset != null){
			return this.dataset.getString("margin_alert_ratio");
		}
		return "";
	}

	public String getMarginFocusRatio() {
		if(this.dataset != null){
			return this.dataset.getString("margin_focus_ratio");
		}
		return "";
	}

	public String getMarginTreatRatio() {
		if(this.dataset != null){
			return this.dataset.getString("margin_treat_ratio");
		}
		return "";
	}

	/**
	 * getPositionStr reads the same position_str column that setPositionStr writes.
	 */
	public String getPositionStr() {
		if(this.dataset != null){
			return this.dataset.getString("position_str");
		}
		return "";
	}

	public String getPropertyName() {
		if(this.dataset != null){
			return this.dataset.getString("property_name");
		}
		return "";
	}

	public String getReportId() {
		if(this.dataset != null){
			return this.dataset.getString("report_id");
		}
		return "";
	}

	public String getSerialNo() {
		if(this.dataset != null){
			return this.dataset.getString("serial_no");
		}
		return "";
	}

	public String getSrpApplyStatus() {
		if(this.dataset != null){
			return this.dataset.getString("srp_apply_status");
		}
		return "";
	}

	/**
	 * srp_apply_type is read-only in this class; no setter here writes it.
	 */
	public String getSrpApplyType() {
		if(this.dataset != null){
			return this.dataset.getString("srp_apply_type");
		}
		return "";
	}

	public String getSrpContractType() {
		if(this.dataset != null){
			return this.dataset.getString("srp_contract_type");
		}
		return "";
	}

	public String getSrpKind() {
		if(this.dataset != null){
			return this.dataset.getString("srp_kind");
		}
		return "";
	}

	public String getStatusName() {
		if(this.dataset != null){
			return this.dataset.getString("status_name");
		}
		return "";
	}

	/**
	 * getStockAccount reads the column that setStockAccount writes.
	 */
	public String getStockAccount() {
		if(this.dataset != null){
			return this.dataset.getString("stock_account");
		}
		return "";
	}

	public String getStockCode() {
		if(this.dataset != null){
			return this.dataset.getString("stock_code");
		}
		return "";
	}

	public String getStockName() {
		if(this.dataset != null){
			return this.dataset.getString("stock_name");
		}
		return "";
	}

	public String getStockProperty() {
		if(this.dataset != null){
			return this.dataset.getString("stock_property");
		}
		return "";
	}

	public String getStockType() {
		if(this.dataset != null){
			return this.dataset.getString("stock_type");
		}
		return "";
	}

	public String getStockTypeName() {
		if(this.dataset != null){
			return this.dataset.getString("stock_type_name");
		}
		return "";
	}

	/**
	 * Returns withdraw_flag as text, or an empty string when there is no dataset.
	 */
	public String getWithdrawFlag() {
		if(this.dataset != null){
			return this.dataset.getString("withdraw_flag");
		}
		return "";
	}

}
