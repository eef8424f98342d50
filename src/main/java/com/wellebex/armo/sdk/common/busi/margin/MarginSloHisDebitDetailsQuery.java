/*
 * Builds the request for function 751 and reads its reply, both through the inherited dataset.
 * Each setter adds its column, appends a first row only when the dataset has none, and writes the
 * string into it, so any mix of setters fills one shared request row. Each getter returns the
 * named column's value from the same dataset, or an empty string when there is no dataset. Five
 * columns (exchange_type, position_str, serial_no, stock_account and stock_code) are both written
 * by a setter and read by a getter under the same name. No method checks its argument, so null or
 * empty strings reach updateString as given.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginSloHisDebitDetailsQuery extends MarginTradePacket {
	/**
	 * Function id for this request, used by both constructors; each class in this package carries
	 * its own id.
	 */
	public static final int FUNCTION_ID = 751;

	public MarginSloHisDebitDetailsQuery(byte[] buffer) {
		super(buffer);
		// The id is assigned after super(buffer) has taken in the buffer, so this packet is marked
		// as function 751.
		setFunctionId(FUNCTION_ID);
	}

	public MarginSloHisDebitDetailsQuery() {
		// With no buffer, the id goes straight to the superclass constructor.
		super(FUNCTION_ID);
	}

	public void setEndDate(String endDate) {
		// With no dataset the call does nothing and the value is dropped without an error.
		if (this.dataset != null) {
			this.dataset.addColumn("end_date");
			// Only an empty dataset gets a new row, so later setters write into the row that
			// already exists; for example, setEndDate then setStartDate on a fresh packet leaves
			// one row with end_date and start_date both filled.
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("end_date",
					endDate);
		}
	}

	/**
	 * Overrides the inherited setter so the value is written into this dataset's exchange_type
	 * column, the same column getExchangeType reads.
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

	public void setPositionStr(String positionStr) {
		if (this.dataset != null) {
			// getPositionStr reads the same column name, so one object both sends and returns a
			// value under position_str.
			this.dataset.addColumn("position_str");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("position_str",
					positionStr);
		}
	}

	public void setQueryMode(String queryMode) {
		if (this.dataset != null) {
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

	public void setSerialNo(String serialNo) {
		if (this.dataset != null) {
			// A second call writes into the existing row again, because the row count is no longer
			// zero at that point.
			this.dataset.addColumn("serial_no");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("serial_no",
					serialNo);
		}
	}

	public void setSortDirection(String sortDirection) {
		if (this.dataset != null) {
			this.dataset.addColumn("sort_direction");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("sort_direction",
					sortDirection);
		}
	}

	public void setStartDate(String startDate) {
		if (this.dataset != null) {
			this.dataset.addColumn("start_date");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("start_date",
					startDate);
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
	 * 归还日期
	 * 
	 * @return String
	 */
	public String getBackDate() {
		// Starts as an empty string, which is what comes back when there is no dataset; otherwise
		// getString's result is returned unchanged, with no trimming or conversion.
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("back_date");
		return ret;
	}

	/**
	 * 成交数量
	 * 
	 * @return String
	 */
	public String getBusinessAmount() {
		// Quantities, balances and prices are all returned as strings, so callers must parse them
		// before doing arithmetic.
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("business_amount");
		return ret;
	}

	/**
	 * 成交余额
	 * 
	 * @return String
	 */
	public String getBusinessBalance() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("business_balance");
		return ret;
	}

	/**
	 * 成交费用
	 * 
	 * @return String
	 */
	public String getBusinessFare() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("business_fare");
		return ret;
	}

	/**
	 * 成交价格
	 * 
	 * @return String
	 */
	public String getBusinessPrice() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("business_price");
		return ret;
	}

	/**
	 * 融券冲正余额
	 * 
	 * @return String
	 */
	public String getClearBalance() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("clear_balance");
		return ret;
	}

	/**
	 * 冲正日期
	 * 
	 * @return String
	 */
	public String getClearDate() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("clear_date");
		return ret;
	}

	/**
	 * 融券源合同
	 * 
	 * @return String
	 */
	public String getCompactSource() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("compact_source");
		return ret;
	}

	/**
	 * 合同状态
	 * 
	 * @return String
	 */
	public String getCompactStatus() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("compact_status");
		return ret;
	}

	/**
	 * 合约类别
	 * 
	 * @return String
	 */
	public String getCompactType() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("compact_type");
		return ret;
	}

	/**
	 * 融券比例
	 * 
	 * @return String
	 */
	public String getCrdtRatio() {
		// The ratio is handed back exactly as stored in crdt_ratio, with no scaling applied here.
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("crdt_ratio");
		return ret;
	}

	/**
	 * 合同到期日
	 * 
	 * @return String
	 */
	public String getDateClear() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("date_clear");
		return ret;
	}

	/**
	 * 融券金额
	 * 
	 * @return String
	 */
	public String getDebitAmount() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("debit_amount");
		return ret;
	}

	/**
	 * 卖出余额
	 * 
	 * @return String
	 */
	public String getDebitBalance() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("debit_balance");
		return ret;
	}

	/**
	 * 融券利息
	 * 
	 * @return String
	 */
	public String getDebitInterest() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("debit_interest");
		return ret;
	}

	/**
	 * 实际融券利率
	 * 
	 * @return String
	 */
	public String getDebitRate() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("debit_rate");
		return ret;
	}

	/**
	 * 已还金额
	 * 
	 * @return String
	 */
	public String getDebitReturnAmount() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("debit_return_amount");
		return ret;
	}

	/**
	 * 已还金额
	 * 
	 * @return String
	 */
	public String getDebitReturnBalance() {
		// Reads debit_return_balance, a separate column from the debit_return_amount column that
		// getDebitReturnAmount reads.
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("debit_return_balance");
		return ret;
	}

	/**
	 * 已还利息
	 * 
	 * @return String
	 */
	public String getDebitReturnInterest() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("debit_return_interest");
		return ret;
	}

	/**
	 * 委托数量
	 * 
	 * @return String
	 */
	public String getEntrustAmount() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("entrust_amount");
		return ret;
	}

	/**
	 * 委托号
	 * 
	 * @return String
	 */
	public String getEntrustNo() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("entrust_no");
		return ret;
	}

	/**
	 * 委托价格
	 * 
	 * @return String
	 */
	public String getEntrustPrice() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("entrust_price");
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
		// Reads the same dataset as getErrorInfo, so an empty result can mean either that there is
		// no dataset or that error_no itself is empty.
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("error_no");
		return ret;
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
	 * Overrides the inherited getter; this class declares no setter for fund_account, so here the
	 * column is only read.
	 */
	@Override
	public String getFundAccount() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("fund_account");
		return ret;
	}

	/**
	 * 初始日期
	 * 
	 * @return String
	 */
	public String getInitDate() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("init_date");
		return ret;
	}

	public String getLastDate() {
		// last_date is read like the other columns, and no setter in this class writes it.
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("last_date");
		return ret;
	}

	/**
	 * 币种
	 * 
	 * @return String
	 */
	public String getMoneyType() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("money_type");
		return ret;
	}

	/**
	 * 定位串
	 * 
	 * @return String
	 */
	public String getPositionStr() {
		// Reads the column that setPositionStr writes.
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("position_str");
		return ret;
	}

	/**
	 * 申报编号
	 * 
	 * @return String
	 */
	public String getReportNo() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("report_no");
		return ret;
	}

	/**
	 * 合同编号
	 * 
	 * @return String
	 */
	public String getSerialNo() {
		// Reads serial_no, the column setSerialNo writes.
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("serial_no");
		return ret;
	}

	/**
	 * 股东帐号
	 * 
	 * @return String
	 */
	public String getStockAccount() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("stock_account");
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

	/**
	 * 已冻结金额
	 * 
	 * @return String
	 */
	public String getUsedBailBalance() {
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("used_bail_balance");
		return ret;
	}
}
