/*
 * Builds the request for function 708 and reads its reply through the inherited dataset. Each
 * setter adds a column, creates the first row only if the dataset is empty, and writes the value
 * there, so all fields end up in one row. The getters return the entrust number and the error
 * fields, or an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginSloReturnPacket extends MarginTradePacket {
	public static final int FUNCTION_ID = 708;

	public MarginSloReturnPacket(byte[] buffer) {
		super(buffer);
		// The id is assigned after the superclass has taken the buffer, which marks the packet as
		// 708.
		setFunctionId(FUNCTION_ID);
	}

	public MarginSloReturnPacket() {
		// The no-buffer constructor passes the id straight to the superclass.
		super(FUNCTION_ID);
	}

	public void setDebitSource(String debitSource) {
		// With no dataset the value is silently dropped.
		if (this.dataset != null) {
			this.dataset.addColumn("debit_source");
			// The row is appended only on the first write; later setters reuse it, so calling
			// setStockCode after setSeatNo fills the same row.
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("debit_source",
					debitSource);
		}
	}

	/**
	 * Overrides the inherited setter so exchange_type is written into this packet's own dataset.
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

	public void setOccurAmount(String occurAmount) {
		if (this.dataset != null) {
			this.dataset.addColumn("occur_amount");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("occur_amount",
					occurAmount);
		}
	}

	public void setSeatNo(String seatNo) {
		if (this.dataset != null) {
			this.dataset.addColumn("seat_no");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("seat_no",
					seatNo);
		}
	}

	public void setSerialNo(String serialNo) {
		if (this.dataset != null) {
			this.dataset.addColumn("serial_no");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("serial_no",
					serialNo);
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

	public void setWithdrawFlag(String withdrawFlag) {
		if (this.dataset != null) {
			this.dataset.addColumn("withdraw_flag");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("withdraw_flag",
					withdrawFlag);
		}
	}

	/**
	 * 委托编号
	 * 
	 * @return String
	 */
	public String getEntrustNo() {
		// Returns an empty string with no dataset; otherwise it returns whatever getString yields
		// for entrust_no.
		String ret = "";
		if (dataset != null)
			ret = dataset.getString("entrust_no");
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
}
