/*
 * Builds the request for function 703 and reads its reply through the inherited dataset. Each
 * setter adds its column, creates the first row only if none exists, and writes the value, so all
 * request fields share one row. The getters return reply columns as strings, or an empty string
 * when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginSloSellableQuery extends MarginTradePacket {
	public static final int FUNCTION_ID = 703;

	public MarginSloSellableQuery(byte[] buffer) {
		super(buffer);
		// The id is assigned once super(buffer) has run, marking the packet as 703.
		setFunctionId(FUNCTION_ID);
	}

	public MarginSloSellableQuery() {
		super(FUNCTION_ID);
	}

	public void setDebitSource(String debitSource) {
		// Without a dataset the value is dropped silently.
		if (this.dataset != null) {
			this.dataset.addColumn("debit_source");
			// A row is appended only on the first write; later setters such as setEntrustPrice
			// write into that same row.
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("debit_source",
					debitSource);
		}
	}

	public void setEntrustPrice(String entrustPrice) {
		if (this.dataset != null) {
			this.dataset.addColumn("entrust_price");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("entrust_price",
					entrustPrice);
		}
	}

	public void setEntrustProp(String entrustProp) {
		if (this.dataset != null) {
			this.dataset.addColumn("entrust_prop");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("entrust_prop",
					entrustProp);
		}
	}

	/**
	 * Overrides the inherited setter so exchange_type is written into this packet's dataset.
	 */
	@Override
	public void setExchangeType(String exchangeType) {
		if (this.dataset != null) {
			this.dataset.addColumn("exchange_type");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("exchange_type",
					exchangeType);
		}
	}

	public void setStockAccount(String stockAccount) {
		if (this.dataset != null) {
			this.dataset.addColumn("stock_account");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("stock_account",
					stockAccount);
		}
	}

	public void setStockCode(String stockCode) {
		if (this.dataset != null) {
			this.dataset.addColumn("stock_code");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("stock_code",
					stockCode);
		}
	}

	/**
	 * 实际可融数量
	 * 
	 * @return String
	 */
	public String getEnableAmount() {
		// enable_amount and enable_balance are separate columns, each returned unparsed.
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("enable_amount");
		return ret;
	}

	/**
	 * 实际可融金额
	 * 
	 * @return String
	 */
	public String getEnableBalance() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("enable_balance");
		return ret;
	}

	/**
	 * 错误信息
	 * 
	 * @return String
	 */
	@Override
	public String getErrorInfo() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("error_info");
		return ret;
	}

	/**
	 * 错误码
	 * 
	 * @return String
	 */
	public String getErrorNo() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("error_no");
		return ret;
	}

	/**
	 * 专项融券买入金额
	 * 
	 * @return String
	 */
	public String getShortsellDebitAmount() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("shortsell_debit_amount");
		return ret;
	}
}
