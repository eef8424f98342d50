/*
 * Builds a check request from five setters and reads three result columns from the same inherited
 * dataset. Setters append a row only when none exists, and a null dataset makes setters no-ops and
 * getters return "".
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 解约（回）校验查询
 */
public class RepurchaseJieyaCheck extends TradePacket
{

	/**
	 * Request code both constructors use; reapplied after buffer parsing.
	 */
	public static final int FUNCTION_ID = 7794;

	public RepurchaseJieyaCheck(byte[] buff)
	{
		super(buff);
		setFunctionId(FUNCTION_ID);
	}

	public RepurchaseJieyaCheck()
	{
		super(FUNCTION_ID);
	}

	/**
	 * 操作标志
	 */
	public void setActionFlag(String value)
	{
		if (this.dataset != null)
		{
			// The flag is stored as text; no allowed values are checked.
			this.dataset.addColumn("action_flag");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("action_flag", value);
		}
	}

	/**
	 * 合同编号
	 */
	public void setContractId(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("contract_id");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("contract_id", value);
		}
	}

	/**
	 * 委托数量
	 */
	public void setEntrustAmount(String value)
	{
		if (this.dataset != null)
		{
			// Writes entrust_amount, the same column getEntrustAmount reads.
			this.dataset.addColumn("entrust_amount");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("entrust_amount", value);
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
		// The ratio is returned as raw text with no conversion.
		if (this.dataset != null)
			return this.dataset.getString("av_margin_ratio");
		return "";
	}
	/**
	 * 拟返红利资金
	 */
	public String getBonusBalance()
	{
		if (this.dataset != null)
			return this.dataset.getString("bonus_balance");
		return "";
	}
	/**
	 * 委托数量
	 */
	public String getEntrustAmount()
	{
		// Reads the column setEntrustAmount writes; returns "" when there is no dataset.
		if (this.dataset != null)
			return this.dataset.getString("entrust_amount");
		return "";
	}

}
