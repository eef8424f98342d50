/*
 * Queries position summaries under function 1503. The single setter writes futures_account,
 * appending a row if the dataset has none. The getters read summary columns such as amounts,
 * average price, costs and profit figures as strings, or return an empty string when the dataset
 * is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

/**
* 功能说明：持仓汇总信息
**/
public class OtherPositionQuery extends OtherTradeMarketPacket
{
	/**
	 * Function number that both constructors apply.
	 */
	public static final int FUNCTION_ID = 1503;
	
	/**
	 * Bytes go to the superclass constructor, then the ID is fixed at 1503.
	 */
	public OtherPositionQuery(byte[] data)
	{
		super(data);
		setFunctionId(FUNCTION_ID);
	}
	
	public OtherPositionQuery()
	{
		super(FUNCTION_ID);
	}
	
	/**
	 * The only request field; with a null dataset the account is dropped without error.
	 */
	public void setFuturesAccount(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("futures_account");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("futures_account", value);
		}
	}

	public String getBeginAmount()
	{
		if(dataset != null)
			return dataset.getString("begin_amount");
		else
			return "";
	}

	public String getContractCode()
	{
		if(dataset != null)
			return dataset.getString("contract_code");
		else
			return "";
	}

	public String getContractName()
	{
		if(dataset != null)
			return dataset.getString("contract_name");
		else
			return "";
	}

	public String getEnableAmount()
	{
		if(dataset != null)
			return dataset.getString("enable_amount");
		else
			return "";
	}

	public String getEntrustBs()
	{
		if(dataset != null)
			return dataset.getString("entrust_bs");
		else
			return "";
	}

	public String getExchangeName()
	{
		if(dataset != null)
			return dataset.getString("exchange_name");
		else
			return "";
	}

	/**
	 * Reads the column key fare0, which the method name alone does not show.
	 */
	public String getFare()
	{
		if(dataset != null)
			return dataset.getString("fare0");
		else
			return "";
	}

	public String getFutuAveragePrice()
	{
		if(dataset != null)
			return dataset.getString("futu_average_price");
		else
			return "";
	}

	public String getFutuExchType()
	{
		if(dataset != null)
			return dataset.getString("futu_exch_type");
		else
			return "";
	}

	/**
	 * Same futures_account key that the setter writes.
	 */
	public String getFuturesAccount()
	{
		if(dataset != null)
			return dataset.getString("futures_account");
		else
			return "";
	}

	public String getHoldingCost()
	{
		if(dataset != null)
			return dataset.getString("holding_cost");
		else
			return "";
	}

	public String getHoldProfit()
	{
		if(dataset != null)
			return dataset.getString("hold_profit");
		else
			return "";
	}

	public String getHoldProfitFloat()
	{
		if(dataset != null)
			return dataset.getString("hold_profit_float");
		else
			return "";
	}

	/**
	 * Rate columns come back as raw strings; no percentage conversion happens here.
	 */
	public String getHoldProfitFloatRate()
	{
		if(dataset != null)
			return dataset.getString("hold_profit_float_rate");
		else
			return "";
	}

	public String getHoldProfitRate()
	{
		if(dataset != null)
			return dataset.getString("hold_profit_rate");
		else
			return "";
	}

	public String getRealAmount()
	{
		if(dataset != null)
			return dataset.getString("real_amount");
		else
			return "";
	}

	public String getTakeupCost()
	{
		if(dataset != null)
			return dataset.getString("takeup_cost");
		else
			return "";
	}

	/**
	 * today_open_amount is read separately from real_amount and enable_amount; nothing here
	 * derives one from another.
	 */
	public String getTodayOpenAmount()
	{
		if(dataset != null)
			return dataset.getString("today_open_amount");
		else
			return "";
	}

}
