/*
 * Builds and reads the message for function 9131 on the inherited dataset. Setters write request
 * columns, and three getters read entrust_no, entrust_time and init_date, which no setter here
 * writes. Every setter follows one sequence: add the column, append a row only if the dataset has
 * none, then store the string. So the first setter called creates the row and later ones reuse it.
 * When the dataset is null, setters do nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

/**
 * 备兑证券转入/转出
 * 
 */
public class OptionTranferPacket extends OptionTradePacket {

	/**
	 * Same value as the literal passed in both constructors; neither constructor reads this
	 * constant, so all three must change together.
	 */
	public static final int functionId = 9131;

	public OptionTranferPacket(byte[] buff) {
		super(buff);
		// Stamped after super(buff) has built the packet from the bytes, so this instance carries
		// 9131 whatever the superclass constructor did with the id.
		setFunctionId(9131);
	}

	public OptionTranferPacket() {
		// Hands the id to the superclass constructor for a packet built from scratch rather than
		// from received bytes.
		super(9131);
	}

	/**
	 * entrust_amount 委托数量
	 */
	public void setEntrustAmount(String value) {

		// A null dataset makes the call a silent no-op: no column, no row, no error.
		if (this.dataset != null) {
			this.dataset.addColumn("entrust_amount");
			// Appends only when the row count is 0, so setters never add a second row. For
			// example, setStockCode on a fresh packet takes the count from 0 to 1, and a later
			// setEntrustAmount sees 1 and appends nothing.
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("entrust_amount", value);
		}
	}

	/**
	 * entrust_bs 买卖方向
	 */
	public void setEntrustBs(String value) {

		if (this.dataset != null) {
			this.dataset.addColumn("entrust_bs");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("entrust_bs", value);
		}
	}

	/**
	 * exchange_type 交易市场
	 */
	@Override
	public void setExchangeType(String value) {

		// Replaces the inherited setter with the same add-column, ensure-row, update sequence used
		// by the other setters here.
		if (this.dataset != null) {
			this.dataset.addColumn("exchange_type");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("exchange_type", value);
		}
	}

	/**
	 * fund_account_comm 普通资金账号
	 */
	public void setFundAccountComm(String value) {

		if (this.dataset != null) {
			this.dataset.addColumn("fund_account_comm");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("fund_account_comm", value);
		}
	}

	/**
	 * fund_account_opt 期权资金账号
	 */
	public void setFundAccountOpt(String value) {

		if (this.dataset != null) {
			this.dataset.addColumn("fund_account_opt");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("fund_account_opt", value);
		}
	}

	/**
	 * option_account 期权账号
	 */
	public void setOptionAccount(String value) {

		if (this.dataset != null) {
			this.dataset.addColumn("option_account");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("option_account", value);
		}
	}

	/**
	 * seat_no 席位号
	 */
	public void setSeatNo(String value) {

		if (this.dataset != null) {
			this.dataset.addColumn("seat_no");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("seat_no", value);
		}
	}

	/**
	 * stock_code 证券代码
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
	 * entrust_no 委托序号
	 */
	public String getEntrustNo() {
		// Returns an empty string only when the dataset is null; otherwise returns whatever the
		// dataset's getString yields for entrust_no.
		if (this.dataset != null) return dataset.getString("entrust_no");
		return "";
	}

	/**
	 * entrust_time 委托时间
	 */
	public String getEntrustTime() {
		if (this.dataset != null) return dataset.getString("entrust_time");
		return "";
	}

	/**
	 * init_date 委托日期
	 */
	public String getInitDate() {
		if (this.dataset != null) return dataset.getString("init_date");
		return "";
	}

}
