/*
 * Wraps function 452 as a TradePacket whose reply lists bank account details. Request fields are
 * written with one addStringColumn call each, and reply columns are read with getString. Unlike
 * the meeting packets, these getters return null when there is no dataset, except getShowpassword,
 * which returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 查询银行帐号报文
 */
@Deprecated
public class QueryBankAccountPacket extends TradePacket {
	/**
	 * Both the no-argument and byte-array constructors repeat 452 as a literal instead of using
	 * this constant.
	 */
	public static final int functionId = 452;

	public QueryBankAccountPacket() {
		// Passes 103 as the major version, the role the two-argument constructor gives its first
		// parameter.
		super(103, 452);
	}

	/**
	 * Takes any version and function id; nothing here forces them to be 452.
	 */
	public QueryBankAccountPacket(int major_version_no,int function_id) {
		super(major_version_no, function_id);
	}

	public QueryBankAccountPacket(byte[] buff) {
		super(buff);

		// Sets 452 after the parent has handled the buffer.
		this.setFunctionId(452);
	}


	/**
	 * Returns null, not an empty string, when there is no dataset, so callers must check for null.
	 */
	public String getBkaccountStatus() {
		if (dataset != null) {
			return dataset.getString("bkaccount_status");

		} else {
			return null;
		}
	}

	public String getBkaccountRights() {
		if (dataset != null) {
			return dataset.getString("bkaccount_rights");

		} else {
			return null;
		}
	}

	public String getBkaccountRegflag() {
		if (dataset != null) {
			return dataset.getString("bkaccount_regflag");

		} else {
			return null;
		}
	}

	public String getMoneyType() {
		if (dataset != null) {
			return dataset.getString("money_type");

		} else {
			return null;
		}
	}

	public String getBankNo() {
		if (dataset != null) {
			return dataset.getString("bank_no");

		} else {
			return null;
		}
	}

	public String getBankName() {
		if (dataset != null) {
			return dataset.getString("bank_name");

		} else {
			return null;
		}
	}

	public String getBankPasswordRequire() {
		if (dataset != null) {
			return dataset.getString("bank_password_require");

		} else {
			return null;
		}
	}

	public String getBankAccount() {
		if (dataset != null) {
			return dataset.getString("bank_account");

		} else {
			return null;
		}
	}

	@Override
	public String getFundAccount() {
		if (dataset != null) {
			return dataset.getString("fund_account");

		} else {
			return null;
		}
	}

	@Override
	public void setFundAccount(String value) {
		if (dataset != null) {
			dataset.addStringColumn("fund_account", value);

		}
	}

	public void setMoneyType(String value) {
		if (dataset != null) {
			dataset.addStringColumn("money_type", value);

		}
	}

	public void setBankNo(String value) {
		if (dataset != null) {
			dataset.addStringColumn("bank_no", value);

		}
	}

	/**
	 * The only getter in this class that falls back to an empty string instead of null.
	 */
	public String getShowpassword() {
	    if(dataset != null){
	        return dataset.getString("showpassword");
	    }else{
	        return "";
	    }
	}
}
