package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 *输入式回售申报
 */
public class RepurchaseInputChangeEntrust extends TradePacket
{

	/**
	 * Function number for the input-style entrust request; both constructors apply it.
	 */
	public static final int FUNCTION_ID = 7792;

	/**
	 * The function id is set after super so that this class's number replaces any number read from
	 * the buffer.
	 */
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
		// Without a table the value is dropped silently.
		if (this.table != null)
		{
			this.table.selectField("date_back");
			// getExtras is only called while the table holds no record, before the first write.
			if (this.table.getRecordCount() == 0)
				this.table.getExtras();
			this.table.setString("date_back", value);
		}
	}

	/**
	 * 交易类型
	 */
	@Override
	public void setExchangeType(String value)
	{
		// Overrides the parent so exchange_type goes into this packet's table.
		if (this.table != null)
		{
			this.table.selectField("exchange_type");
			if (this.table.getRecordCount() == 0)
				this.table.getExtras();
			this.table.setString("exchange_type", value);
		}
	}

	/**
	 * 关联合同编号
	 */
	public void setJoinContractId(String value)
	{
		if (this.table != null)
		{
			this.table.selectField("join_contract_id");
			if (this.table.getRecordCount() == 0)
				this.table.getExtras();
			this.table.setString("join_contract_id", value);
		}
	}

	/**
	 * 股东账户
	 */
	public void setStockAccount(String value)
	{
		if (this.table != null)
		{
			this.table.selectField("stock_account");
			if (this.table.getRecordCount() == 0)
				this.table.getExtras();
			this.table.setString("stock_account", value);
		}
	}

	/**
	 * 平均折算率
	 */
	public String getAvMarginRatio()
	{
		// The returned ratio is a raw string; parse it as needed.
		if (this.table != null)
			return this.table.getValue("av_margin_ratio");
		return "";
	}
	/**
	 * 回款金额
	 */
	public String getBackBalance()
	{
		if (this.table != null)
			return this.table.getValue("back_balance");
		return "";
	}
	/**
	 * 计息天数
	 */
	public String getBondTerm()
	{
		if (this.table != null)
			return this.table.getValue("bond_term");
		return "";
	}
	/**
	 * 活期利率
	 */
	public String getBuyFarex()
	{
		if (this.table != null)
			return this.table.getValue("buy_farex");
		return "";
	}
	/**
	 * 期间利率
	 */
	public String getExFarex()
	{
		if (this.table != null)
			return this.table.getValue("ex_farex");
		return "";
	}
	/**
	 * 拟询约定回购利率%
	 */
	public String getExpireYearRate()
	{
		if (this.table != null)
			return this.table.getValue("expire_year_rate");
		return "";
	}
	/**
	 * 回购发生额
	 */
	public String getOutBalance()
	{
		if (this.table != null)
			return this.table.getValue("out_balance");
		return "";
	}	
	/**
	 * 利息差额
	 */
	public String getProfit()
	{
		if (this.table != null)
			return this.table.getValue("profit");
		return "";
	}

}
