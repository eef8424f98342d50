package com.wellebex.armo.sdk.common.busi.trade.option;

//9130
public class OptionTranferAmountPacket extends OptionTradePacket {
	/**
	 * The function id is set to 9130 after the base class parses the bytes.
	 */
	public OptionTranferAmountPacket(byte bytes[]) {
		super(bytes);
		setFunctionId(9130);
	}

	public OptionTranferAmountPacket() {
		super(9130);
	}

	public void setEntrustBs(String s) {
		if (data != null) {
			data.insertField("entrust_bs");
			if (data.getRowCount() == 0)
				data.appendRow();
			data.updateString("entrust_bs", s);
		}
	}

	@Override
	public void setExchangeType(String s) {
		if (data != null) {
			data.insertField("exchange_type");
			if (data.getRowCount() == 0)
				data.appendRow();
			data.updateString("exchange_type", s);
		}
	}

	/**
	 * Carries two fund accounts, set through this method and setFundAccountOpt; both go into the
	 * same row.
	 */
	public void setFundAccountComm(String s) {
		if (data != null) {
			data.insertField("fund_account_comm");
			if (data.getRowCount() == 0)
				data.appendRow();
			data.updateString("fund_account_comm", s);
		}
	}

	public void setFundAccountOpt(String s) {
		if (data != null) {
			data.insertField("fund_account_opt");
			if (data.getRowCount() == 0)
				data.appendRow();
			data.updateString("fund_account_opt", s);
		}
	}

	public void setOptionAccount(String s) {
		if (data != null) {
			data.insertField("option_account");
			if (data.getRowCount() == 0)
				data.appendRow();
			data.updateString("option_account", s);
		}
	}

	public void setSeatNo(String s) {
		if (data != null) {
			data.insertField("seat_no");
			if (data.getRowCount() == 0)
				data.appendRow();
			data.updateString("seat_no", s);
		}
	}

	public void setStockCode(String s) {
		if (data != null) {
			data.insertField("stock_code");
			if (data.getRowCount() == 0)
				data.appendRow();
			data.updateString("stock_code", s);
		}
	}

	/**
	 * Returns an empty string when there is no dataset.
	 */
	public String getEnableAmount() {
		if (data != null)
			return data.getString("enable_amount");
		else
			return "";
	}

	public String getExchangeType() {
		if (data != null)
			return data.getString("exchange_type");
		else
			return "";
	}

	public String getStockCode() {
		if (data != null)
			return data.getString("stock_code");
		else
			return "";
	}

	public String getStockName() {
		if (data != null)
			return data.getString("stock_name");
		else
			return "";
	}

	public String getStockType() {
		if (data != null)
			return data.getString("stock_type");
		else
			return "";
	}

	/**
	 * Must match the id used in both constructors.
	 */
	public static final int FUNCTION_ID = 9130;
}
