/*
 * Builds the function 9128 packet: setMoneyType writes money_type into a dataset row created on
 * demand, and the getters read notice_info, option_code and option_name back, each returning an
 * empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionHoldWarnPacket extends OptionTradePacket {
	public OptionHoldWarnPacket(byte[] bytes) {
		super(bytes);
		setFunctionId(9128);
	}

	public OptionHoldWarnPacket() {
		super(9128);
	}

	public void setMoneyType(String moneyType) {
		if (dataset != null) {
			dataset.addColumn("money_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("money_type", moneyType);
		}
	}

	public String getNoticeInfo() {
		if (dataset != null)
			return dataset.getString("notice_info");
		else
			return "";
	}

	public String getOptionCode() {
		if (dataset != null)
			return dataset.getString("option_code");
		else
			return "";
	}

	public String getOptionName() {
		if (dataset != null)
			return dataset.getString("option_name");
		else
			return "";
	}

	public final static int FUNCTION_ID = 9128;
}
