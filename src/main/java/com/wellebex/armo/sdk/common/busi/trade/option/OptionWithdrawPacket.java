/*
 * Wraps function 9112 on the inherited dataset. setEntrustNo and setExchangeType each add their
 * column and store a value, appending a row only when none exists. Getters read those same two
 * column names plus entrust_no_old, entrust_status_old, init_date, option_account, option_code,
 * report_no_old and stock_code, which nothing here writes. A null dataset turns setters into
 * no-ops and makes getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

/**
 * 委托撤单
 * 
 */
public class OptionWithdrawPacket extends OptionTradePacket {

	public static final int functionId = 9112;

	public OptionWithdrawPacket(byte[] buff) {
		super(buff);
		// Set after super(buff) so the instance carries 9131's sibling id 9112 regardless of what
		// the superclass constructor did with the id.
		setFunctionId(9112);
	}

	public OptionWithdrawPacket() {
		super(9112);
	}

	/**
	 * entrust_no 委托序号
	 */
	public void setEntrustNo(String value) {

		if (this.dataset != null) {
			this.dataset.addColumn("entrust_no");
			// With zero rows a row is appended first, so setEntrustNo on a fresh packet leaves
			// exactly one row; a later setExchangeType appends nothing.
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("entrust_no", value);
		}
	}

	/**
	 * exchange_type 交易市场
	 */
	@Override
	public void setExchangeType(String value) {

		// Overrides the inherited setter with the same add-column, ensure-row, update sequence.
		if (this.dataset != null) {
			this.dataset.addColumn("exchange_type");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("exchange_type", value);
		}
	}

	/**
	 * entrust_no 委托序号
	 */
	public String getEntrustNo() {
		// Reads the same column name that setEntrustNo writes.
		if (this.dataset != null) return dataset.getString("entrust_no");
		return "";
	}

	/**
	 * entrust_no_old 被撤委托序号
	 */
	public String getEntrustNoOld() {
		// This and the other *_old getters read columns no setter here writes; they return an
		// empty string when the dataset is null.
		if (this.dataset != null) return dataset.getString("entrust_no_old");
		return "";
	}

	/**
	 * entrust_status_old 被撤委托状态
	 */
	public String getEntrustStatusOld() {
		if (this.dataset != null) return dataset.getString("entrust_status_old");
		return "";
	}

	/**
	 * exchange_type 交易市场
	 */
	public String getExchangeType() {
		if (this.dataset != null) return dataset.getString("exchange_type");
		return "";
	}

	/**
	 * init_date 委托日期
	 */
	public String getInitDate() {
		if (this.dataset != null) return dataset.getString("init_date");
		return "";
	}

	/**
	 * option_account 期权账号
	 */
	public String getOptionAccount() {
		if (this.dataset != null) return dataset.getString("option_account");
		return "";
	}

	/**
	 * option_code 期权合约代码
	 */
	public String getOptionCode() {
		if (this.dataset != null) return dataset.getString("option_code");
		return "";
	}

	/**
	 * report_no_old 被撤申报序号
	 */
	public String getReportNoOld() {
		if (this.dataset != null) return dataset.getString("report_no_old");
		return "";
	}

	/**
	 * stock_code 证券代码
	 */
	public String getStockCode() {
		if (this.dataset != null) return dataset.getString("stock_code");
		return "";
	}

}
