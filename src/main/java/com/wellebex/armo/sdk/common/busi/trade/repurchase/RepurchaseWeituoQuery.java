/*
 * Packet for function 7787 whose eight setters build one row of query criteria and whose getters
 * read reply columns by name. Each setter adds its column, appends a row only when the dataset is
 * empty, and writes the string, so call order does not matter and only one row is created. Getters
 * fall back to an empty string when the inherited dataset is null. Several columns, among them
 * entrust_no, stock_code, stock_account and position_str, are written by a setter and read by a
 * getter under the same name.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class  RepurchaseWeituoQuery extends TradePacket {
	public static final int FUNCTION_ID = 7787;

	/**
	 * Calls setFunctionId after the superclass constructor has run, so 7787 is the id left on the
	 * packet.
	 */
	public  RepurchaseWeituoQuery(byte[] validCopy){
		super(validCopy);
		this.setFunctionId(7787);
	}

	public RepurchaseWeituoQuery(){
		super(7787);
	}

	/**
	 * entrust_no is stored as the caller's text; getEntrustNo reads the same column name.
	 */
	public void setEntrustNo(String entrust_no) {
		if(this.dataset != null){
			this.dataset.addColumn("entrust_no");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("entrust_no",entrust_no);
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
	 * query_mode and query_type are separate columns, and each setter fills only its own.
	 */
	public void setQueryMode(String query_mode) {
		if(this.dataset != null){
			this.dataset.addColumn("query_mode");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("query_mode",query_mode);
		}
	}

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
	 * request_num is text like every field here, so a count of 20 is passed as "20".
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

	public void setStockCode(String stock_code) {
		if(this.dataset != null){
			this.dataset.addColumn("stock_code");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("stock_code",stock_code);
		}
	}

	/**
	 * From here on the methods only read. They never add columns or rows.
	 */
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

	public String getBsName() {
		if(this.dataset != null){
			return this.dataset.getString("bs_name");
		}
		return "";
	}

	/**
	 * Overrides the inherited getter to read client_id from this packet's dataset, giving an empty
	 * string when there is no dataset.
	 */
	@Override
	public String getClientId() {
		if(this.dataset != null){
			return this.dataset.getString("client_id");
		}
		return "";
	}

	public String getContractId() {
		if(this.dataset != null){
			return this.dataset.getString("contract_id");
		}
		return "";
	}

	/**
	 * curr_date and curr_time are separate columns, so a caller needing both must read each one.
	 */
	public String getCurrDate() {
		if(this.dataset != null){
			return this.dataset.getString("curr_date");
		}
		return "";
	}

	public String getCurrTime() {
		if(this.dataset != null){
			return this.dataset.getString("curr_time");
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

	/**
	 * entrust_bs and bs_name are read independently; this class does not map one to the other.
	 */
	public String getEntrustBs() {
		if(this.dataset != null){
			return this.dataset.getString("entrust_bs");
		}
		return "";
	}

	public String getEntrustNo() {
		if(this.dataset != null){
			return this.dataset.getString("entrust_no");
		}
		return "";
	}

	public String getEntrustProp() {
		if(this.dataset != null){
			return this.dataset.getString("entrust_prop");
		}
		return "";
	}

	public String getEntrustStatus() {
		if(this.dataset != null){
			return this.dataset.getString("entrust_status");
		}
		return "";
	}

	public String getEntrustType() {
		if(this.dataset != null){
			return this.dataset.getString("entrust_type");
		}
		return "";
	}

	/**
	 * entrust_way and entrust_way_name are separate columns, and neither getter derives its value
	 * from the other.
	 */
	public String getEntrustWay() {
		if(this.dataset != null){
			return this.dataset.getString("entrust_way");
		}
		return "";
	}

	public String getEntrustWayName() {
		if(this.dataset != null){
			return this.dataset.getString("entrust_way_name");
		}
		return "";
	}

	public String getExchangeType() {
		if(this.dataset != null){
			return this.dataset.getString("exchange_type");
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
	 * getPositionStr reads the same position_str column that setPositionStr writes.
	 */
	public String getPositionStr() {
		if(this.dataset != null){
			return this.dataset.getString("position_str");
		}
		return "";
	}

	public String getPropName() {
		if(this.dataset != null){
			return this.dataset.getString("prop_name");
		}
		return "";
	}

	public String getReportId() {
		if(this.dataset != null){
			return this.dataset.getString("report_id");
		}
		return "";
	}

	/**
	 * report_time is returned as stored text, with no conversion to a time type.
	 */
	public String getReportTime() {
		if(this.dataset != null){
			return this.dataset.getString("report_time");
		}
		return "";
	}

	public String getStatusName() {
		if(this.dataset != null){
			return this.dataset.getString("status_name");
		}
		return "";
	}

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

	public String getTypeName() {
		if(this.dataset != null){
			return this.dataset.getString("type_name");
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
