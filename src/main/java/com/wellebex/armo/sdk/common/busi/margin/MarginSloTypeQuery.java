/*
 * Builds the request for function 727 and reads its reply through the inherited dataset. Each
 * setter adds a column, appends a row only if the dataset is empty, and writes the value into it.
 * Getters read the columns back, or return an empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginSloTypeQuery extends MarginTradePacket {
	public static final int FUNCTION_ID = 727;

	public MarginSloTypeQuery(byte[] buffer) {
		super(buffer);
		// The id is assigned after the superclass has taken the buffer.
		setFunctionId(FUNCTION_ID);
	}

	public MarginSloTypeQuery() {
		super(FUNCTION_ID);

	}

	public void setPositionStr(String positionStr) {
		if (this.dataset != null) {
			this.dataset.addColumn("position_str");
			// Only the first write appends a row; setRequestNum after setPositionStr fills the
			// same row.
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("position_str", positionStr);
		}
	}

	public void setRequestNum(String requestNum) {
		if (this.dataset != null) {
			this.dataset.addColumn("request_num");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("request_num", requestNum);
		}
	}

	/**
	 * 交易市场
	 * 
	 * @return String
	 */
	public String getExchangeType() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("exchange_type");
		return ret;
	}

	/**
	 * Overrides the inherited setter so the value goes into this dataset, where getExchangeType
	 * reads it.
	 */
	@Override
	public void setExchangeType(String exchangeType) {
		if (this.dataset != null) {
			this.dataset.addColumn("exchange_type");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("exchange_type", exchangeType);
		}
	}

	/**
	 * 普通可融券数量
	 * 
	 * @return String
	 */
	public String getEnableAmount() {
		// enable_amount and enable_amount2 are distinct columns with their own getters.
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("enable_amount");
		return ret;
	}

	/**
	 * 专项可融券数量
	 * 
	 * @return String
	 */
	public String getEnableAmount2() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("enable_amount2");
		return ret;
	}

	/**
	 * 融券最大可申报数量
	 * 
	 * @return String
	 */
	public String getShortsellMaxAmount() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("shortsell_max_amount");
		return ret;
	}

	/**
	 * 证券代码
	 * 
	 * @return String
	 */
	public String getStockCode() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("stock_code");
		return ret;
	}

	/**
	 * 证券名称
	 * 
	 * @return String
	 */
	public String getStockName() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("stock_name");
		return ret;
	}
}
