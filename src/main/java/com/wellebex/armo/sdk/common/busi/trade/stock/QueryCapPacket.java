/*
 * Wraps function 405 as a TradePacket that queries funds. Setters pass money type, fund account
 * and exchange type to addStringColumn, and getters read balance and asset columns by name,
 * returning null when there is no dataset. QueryCapExPacket builds on this class, reusing its
 * constructors and getters under a different function id.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 查询资金报文
 */
@Deprecated
public class QueryCapPacket extends TradePacket {
	/**
	 * Function number; the no-argument and byte-array constructors repeat 405 as a literal.
	 */
	public static final int functionId = 405;

	public QueryCapPacket() {
		// Passes 103 as the major version, matching the two-argument constructor's parameter name.
		super(103, 405);
	}

	/**
	 * Lets a subclass pass its own id; QueryCapExPacket uses this to build a 28003 packet.
	 */
	public QueryCapPacket(int major_version_no,int function_id) {
		super(major_version_no, function_id);
	}

	public QueryCapPacket(byte[] buff) {
		super(buff);

		// Sets 405 after the parent handles the buffer. A subclass that sets its own id afterwards
		// replaces this value.
		this.setFunctionId(405);
	}


	/**
	 * Returns null when there is no dataset, otherwise the string stored under pre_interest.
	 */
	public String getPreInterest() {
		if (dataset != null) {
			return dataset.getString("pre_interest");

		} else {
			return null;
		}
	}

	public String getOldAssetBalance() {
		if (dataset != null) {
			return dataset.getString("old_asset_balance");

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

	public String getMoneyName() {
		if (dataset != null) {
			return dataset.getString("money_name");

		} else {
			return null;
		}
	}

	public String getMarketValue() {
		if (dataset != null) {
			return dataset.getString("market_value");

		} else {
			return null;
		}
	}

	public String getInterest() {
		if (dataset != null) {
			return dataset.getString("interest");

		} else {
			return null;
		}
	}

	public String getIncomeBalance() {
		if (dataset != null) {
			return dataset.getString("income_balance");

		} else {
			return null;
		}
	}

	public String getFundMarketvalue() {
		if (dataset != null) {
			return dataset.getString("fund_marketvalue");

		} else {
			return null;
		}
	}

	public String getFundBalance() {
		if (dataset != null) {
			return dataset.getString("fund_balance");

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

	public String getFetchBalance() {
		if (dataset != null) {
			return dataset.getString("fetch_balance");

		} else {
			return null;
		}
	}

	public String getEnableBalance() {
		if (dataset != null) {
			return dataset.getString("enable_balance");

		} else {
			return null;
		}
	}

	public String getCurrentstkvalue() {
		if (dataset != null) {
			return dataset.getString("currentstkvalue");

		} else {
			return null;
		}
	}

	public String getCurrentBalance() {
		if (dataset != null) {
			return dataset.getString("current_balance");

		} else {
			return null;
		}
	}

	public String getAssetFund() {
		if (dataset != null) {
			return dataset.getString("asset_fund");

		} else {
			return null;
		}
	}

	public String getTotalAsset() {
		if (dataset != null) {
			return dataset.getString("total_asset");

		} else {
			return null;
		}
	}

	public String getAssetBalance() {
		if (dataset != null) {
			return dataset.getString("asset_balance");

		} else {
			return null;
		}
	}

	/**
	 * Writes money_type with one addStringColumn call; nothing happens when the dataset is null.
	 */
	public void setMoneyType(String value) {
		if (dataset != null) {
			dataset.addStringColumn("money_type", value);

		}
	}

	@Override
	public void setFundAccount(String value) {
		if (dataset != null) {
			dataset.addStringColumn("fund_account", value);

		}
	}

	/**
	 * Writes to the exchange_type column despite the Param suffix in the method name.
	 */
	public void setExchangeTypeParam(String value) {
		if (dataset != null) {
			dataset.addStringColumn("exchange_type", value);

		}
	}

}
