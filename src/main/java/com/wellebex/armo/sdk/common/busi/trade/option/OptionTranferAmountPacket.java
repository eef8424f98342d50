/*
 * Builds the function 9130 request from entrust_bs, exchange type, two fund accounts, option
 * account, seat number and stock code, and reads enable amount, exchange type and stock code, name
 * and type from the reply. Setters create the dataset's first row on demand and write one string
 * column each; getters return an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

//9130
public class OptionTranferAmountPacket extends OptionTradePacket {
	/**
	 * Sets function id 9130 after the bytes are passed up, the same id the no-argument constructor
	 * uses.
	 */
	public OptionTranferAmountPacket(byte bytes[]) {
		super(bytes);
		setFunctionId(9130);
	}

	public OptionTranferAmountPacket() {
		super(9130);
	}

	public void setEntrustBs(String s) {
		if (dataset != null) {
			dataset.addColumn("entrust_bs");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_bs", s);
		}
	}

	/**
	 * Overrides the inherited setter to write exchange_type into this packet's dataset.
	 */
	@Override
	public void setExchangeType(String s) {
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type", s);
		}
	}

	/**
	 * fund_account_comm and fund_account_opt are separate columns, so a request can carry both
	 * accounts side by side.
	 */
	public void setFundAccountComm(String s) {
		if (dataset != null) {
			dataset.addColumn("fund_account_comm");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account_comm", s);
		}
	}

	public void setFundAccountOpt(String s) {
		if (dataset != null) {
			dataset.addColumn("fund_account_opt");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account_opt", s);
		}
	}

	public void setOptionAccount(String s) {
		if (dataset != null) {
			dataset.addColumn("option_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("option_account", s);
		}
	}

	public void setSeatNo(String s) {
		if (dataset != null) {
			dataset.addColumn("seat_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("seat_no", s);
		}
	}

	public void setStockCode(String s) {
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code", s);
		}
	}

	public String getEnableAmount() {
		if (dataset != null)
			return dataset.getString("enable_amount");
		else
			return "";
	}

	public String getExchangeType() {
		if (dataset != null)
			return dataset.getString("exchange_type");
		else
			return "";
	}

	public String getStockCode() {
		if (dataset != null)
			return dataset.getString("stock_code");
		else
			return "";
	}

	public String getStockName() {
		if (dataset != null)
			return dataset.getString("stock_name");
		else
			return "";
	}

	public String getStockType() {
		if (dataset != null)
			return dataset.getString("stock_type");
		else
			return "";
	}

	/**
	 * Equals the 9130 literal in both constructors, which do not read it.
	 */
	public static final int FUNCTION_ID = 9130;
}
