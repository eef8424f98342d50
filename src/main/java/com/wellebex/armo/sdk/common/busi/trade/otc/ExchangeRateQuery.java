/*
 * Wraps function 28368 directly on TradePacket rather than on the option packet base. Twelve
 * setters write identity, session and currency columns into the dataset, and getters read
 * exchange_rate, money_type and money_type_q. Each setter adds its column, appends a row only if
 * the dataset is empty, then stores the string, so a sequence of setters shares one row. Six
 * setters override TradePacket versions with this same sequence. With a null dataset, setters do
 * nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * Query the exchange rate
 * 
 */
public class ExchangeRateQuery extends TradePacket {

	public static final int functionId = 28368;

	public ExchangeRateQuery(byte[] buff) {
		super(buff);
		// Applied after super(buff) parses the bytes, so the instance carries 28368 whatever the
		// superclass constructor did with the id.
		setFunctionId(28368);
	}

	public ExchangeRateQuery() {
		// Builds an empty request packet by passing the id to the superclass constructor.
		super(28368);
	}

	/**
	 * branch_no Branch
	Type：String
	 */
	@Override
	public void setBranchNo(String value) {

		// Overrides TradePacket's setter; the value goes into the branch_no column through the
		// same ensure-row pattern as the non-overriding setters.
		if (this.dataset != null) {
			this.dataset.addColumn("branch_no");
			// Only an empty dataset gets a row appended. For example, setBranchNo then setClientId
			// on a fresh packet: the first call takes the count from 0 to 1, and the second sees 1
			// and only adds its column.
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("branch_no", value);
		}
	}

	/**
	 * client_id Customer Code 
	Type：String
	 */
	@Override
	public void setClientId(String value) {

		if (this.dataset != null) {
			this.dataset.addColumn("client_id");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("client_id", value);
		}
	}

	/**
	 * fund_account Fund Account
	Type：String
	 */
	@Override
	public void setFundAccount(String value) {

		if (this.dataset != null) {
			this.dataset.addColumn("fund_account");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("fund_account", value);
		}
	}

	/**
	 * identity_type Identity Type
	Type：String
	 */
	public void setIdentityType(String value) {

		// A plain setter with no superclass counterpart, unlike the @Override ones above; it
		// behaves identically.
		if (this.dataset != null) {
			this.dataset.addColumn("identity_type");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("identity_type", value);
		}
	}

	/**
	 * money_type Money Type
	Type：String
	 */
	public void setMoneyType(String value) {

		// money_type is written here and read back by getMoneyType under the same column name.
		if (this.dataset != null) {
			this.dataset.addColumn("money_type");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("money_type", value);
		}
	}

	/**
	 * money_type_q Money Type Q
	Type：String
	 */
	public void setMoneyTypeQ(String value) {

		// money_type_q is a separate column from money_type; each has its own setter and getter.
		if (this.dataset != null) {
			this.dataset.addColumn("money_type_q");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("money_type_q", value);
		}
	}

	/**
	 * op_branch_no Operation Branch
	Type：String
	 */
	public void setOpBranchNo(String value) {

		if (this.dataset != null) {
			this.dataset.addColumn("op_branch_no");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("op_branch_no", value);
		}
	}

	/**
	 * op_entrust_way Entrust Way
	Type：String
	 */
	@Override
	public void setOpEntrustWay(String value) {

		if (this.dataset != null) {
			this.dataset.addColumn("op_entrust_way");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("op_entrust_way", value);
		}
	}

	/**
	 * op_station Station Address
	Type：String
	 */
	@Override
	public void setOpStation(String value) {

		if (this.dataset != null) {
			this.dataset.addColumn("op_station");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("op_station", value);
		}
	}

	/**
	 * password Password 
	Type：String
	 */
	@Override
	public void setPassword(String value) {

		// The password is stored as a string column exactly like every other field; no
		// transformation happens in this method.
		if (this.dataset != null) {
			this.dataset.addColumn("password");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("password", value);
		}
	}

	/**
	 * password_type Password Type
	Type：String
	 */
	public void setPasswordType(String value) {

		if (this.dataset != null) {
			this.dataset.addColumn("password_type");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("password_type", value);
		}
	}

	/**
	 * user_token Session ID
	Type：String
	 */
	public void setUserToken(String value) {

		// Writes user_token with the same ensure-row pattern; a null dataset drops the value
		// silently.
		if (this.dataset != null) {
			this.dataset.addColumn("user_token");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("user_token", value);
		}
	}

	/**
	 * exchange_rate Exchange Rate
	Type：String
	 */
	public String getExchangeRate() {
		// exchange_rate is returned as a String with no numeric parsing, so callers convert it
		// themselves; an empty string means the dataset was null.
		if (this.dataset != null) return dataset.getString("exchange_rate");
		return "";
	}

	/**
	 * money_type Money Type
Type：String
	 */
	public String getMoneyType() {
		// Reads the same column setMoneyType writes.
		if (this.dataset != null) return dataset.getString("money_type");
		return "";
	}

	/**
	 * money_type_q Money Type Q
Type：String
	 */
	public String getMoneyTypeQ() {
		if (this.dataset != null) return dataset.getString("money_type_q");
		return "";
	}

}
