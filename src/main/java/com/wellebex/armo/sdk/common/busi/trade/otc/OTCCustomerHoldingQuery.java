/*
 * Wraps function 13008 on TradePacket. Six setters write filter and control columns, and seventeen
 * getters read holding columns such as amounts, prices, balances and market value. Each setter
 * adds its column, appends a row only if none exists, and stores the value, so all setters share a
 * single row. exchange_type, position_str, stock_account and stock_code have both a setter and a
 * getter under the same column name. With a null dataset, setters do nothing and getters return an
 * empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * query OTC customer holding
 * 
 */
public class OTCCustomerHoldingQuery extends TradePacket {

	public static final int functionId = 13008;

	public OTCCustomerHoldingQuery(byte[] buff) {
		super(buff);
		// Set after super(buff) so the instance carries 13008 whatever the superclass constructor
		// did with the id.
		setFunctionId(13008);
	}

	public OTCCustomerHoldingQuery() {
		// Passes 13008 to the superclass constructor for a freshly built query.
		super(13008);
	}

	/**
	 * exchange_type Exchange Type
	Type：String
	 */
	@Override
	public void setExchangeType(String value) {

		// Overrides TradePacket's setter with the same add-column, ensure-row, update sequence.
		if (this.dataset != null) {
			this.dataset.addColumn("exchange_type");
			// For example, setExchangeType on an empty dataset raises the row count from 0 to 1;
			// setStockCode afterwards sees 1 and appends nothing.
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("exchange_type", value);
		}
	}

	/**
	 * position_str Position String
	Type：String
	 */
	public void setPositionStr(String value) {

		// Writes the column that getPositionStr reads back.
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
	 * request_num Request Row Count
	Type：String
	 */
	public void setRequestNum(String value) {

		// The row count is passed as a String, for example "20"; nothing here parses or bounds it.
		if (this.dataset != null) {
			this.dataset.addColumn("request_num");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("request_num", value);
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
	 * av_buy_price av_buy_price
Type：String
	 */
	public String getAvBuyPrice() {
		// Prices, balances and amounts are returned as raw Strings; no numeric conversion happens
		// here.
		if (this.dataset != null) return dataset.getString("av_buy_price");
		return "";
	}

	/**
	 * av_income_balance av_income_balance
Type：String
	 */
	public String getAvIncomeBalance() {
		if (this.dataset != null) return dataset.getString("av_income_balance");
		return "";
	}

	/**
	 * cost_balance cost balance
Type：String
	 */
	public String getCostBalance() {
		if (this.dataset != null) return dataset.getString("cost_balance");
		return "";
	}

	/**
	 * cost_price Cost Price
Type：String
	 */
	public String getCostPrice() {
		if (this.dataset != null) return dataset.getString("cost_price");
		return "";
	}

	/**
	 * current_amount Current Amount
Type：String
	 */
	public String getCurrentAmount() {
		// current_amount, enable_amount and hold_amount are three distinct columns read
		// independently; nothing here relates them.
		if (this.dataset != null) return dataset.getString("current_amount");
		return "";
	}

	/**
	 * enable_amount Enable Amount
Type：String
	 */
	public String getEnableAmount() {
		if (this.dataset != null) return dataset.getString("enable_amount");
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
		// Overrides TradePacket's getter, reading fund_account from this dataset; no setter here
		// writes it.
		if (this.dataset != null) return dataset.getString("fund_account");
		return "";
	}

	/**
	 * hand_flag hand_flag
Type：String
	 */
	public String getHandFlag() {
		if (this.dataset != null) return dataset.getString("hand_flag");
		return "";
	}

	/**
	 * hold_amount hold_amount
Type：String
	 */
	public String getHoldAmount() {
		if (this.dataset != null) return dataset.getString("hold_amount");
		return "";
	}

	/**
	 * income_balance Income Balance
Type：String
	 */
	public String getIncomeBalance() {
		if (this.dataset != null) return dataset.getString("income_balance");
		return "";
	}

	/**
	 * last_price Last Price
Type：String
	 */
	public String getLastPrice() {
		if (this.dataset != null) return dataset.getString("last_price");
		return "";
	}

	/**
	 * market_value Market Value
Type：String
	 */
	public String getMarketValue() {
		// market_value is read as stored; nothing here recomputes it from last_price and an
		// amount.
		if (this.dataset != null) return dataset.getString("market_value");
		return "";
	}

	/**
	 * position_str Position String
Type：String
	 */
	public String getPositionStr() {
		if (this.dataset != null) return dataset.getString("position_str");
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
		if (this.dataset != null) return dataset.getString("stock_name");
		// Returns an empty string only when the dataset is null.
		return "";
	}

}
