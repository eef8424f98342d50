/*
 * Deprecated builder for the function 7406 request that writes each field with one addStringColumn
 * call taking the column name and the value. Its one getter returns null, not an empty string,
 * when the packet has no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 基金分红方式设置 （功能号7406）
 * 
 * 
 * 业务功能号：7406
 */
@Deprecated
public class FundDivFlagSettingPacket extends TradePacket {

	/**
	 * FundDividendSetPacket in this package uses the same number, 7406; the no-argument
	 * constructor below passes the literal value instead of this constant.
	 */
	public static final int FUNCTION_ID = 7406;

	/**
	 * 基金分红方式设置 构造器
	 */
	public FundDivFlagSettingPacket() {
		super(7406);
	}

	/**
	 * 基金分红方式设置 构造器
	 * 
	 * @param buffer
	 */
	public FundDivFlagSettingPacket(byte[] buffer) {
		super(buffer);
		setFunctionId(FundDivFlagSettingPacket.FUNCTION_ID);
	}

	/**
	 * 委托编号
	 * 
	 * @return String
	 */
	public String getEntrustNo() {
		if (dataset != null) {
			return dataset.getString("entrust_no");
		}
		// Callers must handle null here, whereas the getters in the other packet classes shown
		// return an empty string.
		return null;
	}

	/**
	 * 交易账户<br/>
	 * 表字段为: trans_account
	 */
	public void setTransAccount(String value) {
		if (dataset != null) {
			// Every setter in this class does nothing when the dataset is absent.
			dataset.addStringColumn("trans_account", value);
		}
	}

	/**
	 * 股东账号<br/>
	 * 表字段为: stock_account
	 */
	public void setStockAccount(String value) {
		if (dataset != null) {
			dataset.addStringColumn("stock_account", value);
		}
	}

	/**
	 * 基金公司代码
	 */
	public void setFundCompany(String value) {
		if (dataset != null) {
			dataset.addStringColumn("fund_company", value);
		}
	}

	/**
	 * 基金代码<br/>
	 * 表字段为: fund_code
	 */
	public void setFundCode(String value) {
		if (dataset != null) {
			dataset.addStringColumn("fund_code", value);
		}
	}

	/**
	 * 基金账号<br/>
	 * 表字段为: fund_account
	 */
	@Override
	public void setFundAccount(String value) {
		if (dataset != null) {
			dataset.addStringColumn("fund_account", value);
		}
	}

	/**
	 * 分红方式<br/>
	 * 表字段为: div_flag
	 */
	public void setDivFlag(String value) {
		if (dataset != null) {
			dataset.addStringColumn("div_flag", value);
		}
	}

	/**
	 * 收费方式<br/>
	 * 表字段为: charge_type
	 */
	public void setChargeType(String value) {
		if (dataset != null) {
			dataset.addStringColumn("charge_type", value);
		}
	}

}
