/*
 * Builds the request for function 716 and reads its reply through the inherited dataset. The
 * setters share one pattern: add the column, append a row only if none exists, then write the
 * string, so every request field lands in one row. exchange_type, position_str and stock_code each
 * have both a setter and a getter on the same column name, so one object sends and reads back
 * those values. The other getters read reply columns only and return an empty string when the
 * dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginSloSecuAssureInfoQuery extends MarginTradePacket {
	public static final int FUNCTION_ID = 716;

	public MarginSloSecuAssureInfoQuery(byte[] buffer) {
		super(buffer);
		// The id is assigned after super(buffer), so the packet is marked as 716 once the buffer
		// has been taken in.
		setFunctionId(FUNCTION_ID);
	}

	public MarginSloSecuAssureInfoQuery() {
		// The id goes straight to the superclass when no buffer is given.
		super(FUNCTION_ID);
	}

	public void setQueryMode(String queryMode) {
		// With a null dataset nothing is stored and no error is raised.
		if (this.dataset != null) {
			// The column is added on every call; the row is appended only while the dataset is
			// empty, so later fields share that row.
			this.dataset.addColumn("query_mode");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("query_mode",
					queryMode);
		}
	}

	public void setRequestNum(String requestNum) {
		if (this.dataset != null) {
			this.dataset.addColumn("request_num");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("request_num",
					requestNum);
		}
	}

	/**
	 * 交易市场
	 * 
	 * @return String
	 */
	public String getExchangeType() {
		// Reads the column that setExchangeType below writes, giving the empty string when there
		// is no dataset.
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("exchange_type");
		return ret;
	}

	/**
	 * Overrides the inherited setter so the value goes into this dataset's exchange_type column.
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

	/**
	 * 定位串
	 * 
	 * @return String
	 */
	public String getPositionStr() {
		// Reads position_str, the column setPositionStr writes.
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("position_str");
		return ret;
	}

	public void setPositionStr(String positionStr) {
		if (this.dataset != null) {
			this.dataset.addColumn("position_str");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("position_str",
					positionStr);
		}
	}

	/**
	 * 证券代码
	 * 
	 * @return String
	 */
	public String getStockCode() {
		// Reads stock_code, the same column setStockCode writes.
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("stock_code");
		return ret;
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
	 * 不足保证金比例
	 * 
	 * @return String
	 */
	public String getBailRatio() {
		// Ratios, like every other value here, are returned as the raw string from the dataset,
		// with no parsing or scaling.
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("bail_ratio");
		return ret;
	}

	/**
	 * 可融券余额
	 * 
	 * @return String
	 */
	public String getEnableAmount() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("enable_amount");
		return ret;
	}

	/**
	 * 到期日期
	 * 
	 * @return String
	 */
	public String getEndDate() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("end_date");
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
		// Shares the empty-string default with getErrorInfo, so an empty code alone does not show
		// whether a dataset was present.
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("error_no");
		return ret;
	}

	/**
	 * 资金负债比例
	 * 
	 * @return String
	 */
	public String getOverflowRatio() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("overflow_ratio");
		return ret;
	}

	/**
	 * 备注
	 * 
	 * @return String
	 */
	public String getRemark() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("remark");
		return ret;
	}

	/**
	 * 融券余额
	 * 
	 * @return String
	 */
	public String getShortsellAllBalance() {
		// shortsell_all_balance and shortsell_one_balance are separate columns, each read on its
		// own.
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("shortsell_all_balance");
		return ret;
	}

	/**
	 * 每股余额
	 * 
	 * @return String
	 */
	public String getShortsellOneBalance() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("shortsell_one_balance");
		return ret;
	}

	/**
	 * 融券状态
	 * 
	 * @return String
	 */
	public String getShortsellStatus() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("shortsell_status");
		return ret;
	}

	/**
	 * 申请改单比例
	 * 
	 * @return String
	 */
	public String getSloFloatRatio() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("slo_float_ratio");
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

	/**
	 * 证券类别
	 * 
	 * @return String
	 */
	public String getStockType() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("stock_type");
		return ret;
	}

	/**
	 * 可用余额
	 * 
	 * @return String
	 */
	public String getTodayEnable() {
		// today_enable is read from the same dataset as the other reply fields; no setter in this
		// class writes it.
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("today_enable");
		return ret;
	}
}
