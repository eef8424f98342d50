/*
 * Builds a request packet from four setters and reads eight result columns from the same inherited
 * dataset. Setters add their column, append a row only if none exists, and write; with a null
 * dataset they do nothing and getters return "". All values are raw strings.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 *输入式回售申报
 */
public class RepurchaseInputChangeEntrust extends TradePacket
{

	/**
	 * Request code both constructors use; reapplied after buffer parsing.
	 */
	public static final int FUNCTION_ID = 7792;

	public RepurchaseInputChangeEntrust(byte[] buff)
	{
		super(buff);
		setFunctionId(FUNCTION_ID);
	}

	public RepurchaseInputChangeEntrust()
	{
		super(FUNCTION_ID);
	}

	/**
	 * 回购到期日
	 */
	public void setDateBack(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("date_back");
			// The first setter appends the row; later ones see a nonzero count and only add
			// columns.
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("date_back", value);
		}
	}

	/**
	 * 交易类型
	 */
	@Override
	public void setExchangeType(String value)
	{
		if (this.dataset != null)
		{
			// Overrides the inherited setter to store under exchange_type.
			this.dataset.addColumn("exchange_type");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("exchange_type", value);
		}
	}

	/**
	 * 关联合同编号
	 */
	public void setJoinContractId(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("join_contract_id");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("join_contract_id", value);
		}
	}

	/**
	 * 股东账户
	 */
	public void setStockAccount(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("stock_account");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("stock_account", value);
		}
	}

	/**
	 * 平均折算率
	 */
	public String getAvMarginRatio()
	{
		// Getters return stored text unconverted, so rates and ratios need parsing by the caller.
		if (this.dataset != null)
			return this.dataset.getString("av_margin_ratio");
		return "";
	}
	/**
	 * 回款金额
	 */
	public String getBackBalance()
	{
		if (this.dataset != null)
			return this.dataset.getString("back_balance");
		return "";
	}
	/**
	 * 计息天数
	 */
	public String getBondTerm()
	{
		if (this.dataset != null)
			return this.dataset.getString("bond_term");
		return "";
	}
	/**
	 * 活期利率
	 */
	public String getBuyFarex()
	{
		if (this.dataset != null)
			return this.dataset.getString("buy_farex");
		return "";
	}
	/**
	 * 期间利率
	 */
	public String getExFarex()
	{
		// buy_farex and ex_farex are read as separate columns; no interest is computed here.
		if (this.dataset != null)
			return this.dataset.getString("ex_farex");
		return "";
	}
	/**
	 * 拟询约定回购利率%
	 */
	public String getExpireYearRate()
	{
		if (this.dataset != null)
			return this.dataset.getString("expire_year_rate");
		return "";
	}
	/**
	 * 回购发生额
	 */
	public String getOutBalance()
	{
		if (this.dataset != null)
			return this.dataset.getString("out_balance");
		return "";
	}	
	/**
	 * 利息差额
	 */
	public String getProfit()
	{
		// profit is read as stored, not derived from the other balances.
		if (this.dataset != null)
			return this.dataset.getString("profit");
		return "";
	}

}
