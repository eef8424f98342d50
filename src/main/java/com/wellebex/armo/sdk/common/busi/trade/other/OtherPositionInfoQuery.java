/*
 * Queries position details under function 28397. Setters write contract_code, futures_account and
 * position_detail_no, appending a row only when the dataset is empty. Getters read detail columns
 * such as open price, costs and profit figures back as strings. A null dataset makes the setters
 * do nothing and the getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

/**
* 功能说明：持仓详细信息
**/
public class OtherPositionInfoQuery extends OtherTradeMarketPacket
{
	/**
	 * Function number that both constructors apply.
	 */
	public static final int FUNCTION_ID = 28397;
	
	/**
	 * The superclass constructor takes the bytes, then the ID is fixed at 28397.
	 */
	public OtherPositionInfoQuery(byte[] data)
	{
		super(data);
		setFunctionId(FUNCTION_ID);
	}
	
	public OtherPositionInfoQuery()
	{
		super(FUNCTION_ID);
	}
	
	/**
	 * contract_code and position_detail_no each have a getter on the same key, so request and
	 * reply share column names.
	 */
	public void setContractCode(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("contract_code");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("contract_code", value);
		}
	}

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

	/**
	 * Written as a string with no format check; a null dataset drops it silently.
	 */
	public void setPositionDetailNo(String value)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("position_detail_no");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("position_detail_no", value);
		}
	}

	/**
	 * Each getter here returns an empty string for a null dataset, so numeric columns like
	 * begin_amount need a guard before parsing.
	 */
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

	public String getFeeCost()
	{
		if(dataset != null)
			return dataset.getString("fee_cost");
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

	public String getHoldingCost()
	{
		if(dataset != null)
			return dataset.getString("holding_cost");
		else
			return "";
	}

	public String getOpenDate()
	{
		if(dataset != null)
			return dataset.getString("open_date");
		else
			return "";
	}

	public String getOpenPrice()
	{
		if(dataset != null)
			return dataset.getString("open_price");
		else
			return "";
	}

	public String getPositionDetailNo()
	{
		if(dataset != null)
			return dataset.getString("position_detail_no");
		else
			return "";
	}

	public String getPositionPrice()
	{
		if(dataset != null)
			return dataset.getString("position_price");
		else
			return "";
	}

	/**
	 * Profit and rate columns are read as separate strings; no rate is computed here from profit
	 * and cost.
	 */
	public String getProfitFloat()
	{
		if(dataset != null)
			return dataset.getString("profit_float");
		else
			return "";
	}

	public String getProfitFloatRate()
	{
		if(dataset != null)
			return dataset.getString("profit_float_rate");
		else
			return "";
	}

	public String getProfitReal()
	{
		if(dataset != null)
			return dataset.getString("profit_real");
		else
			return "";
	}

	public String getProfitRealRate()
	{
		if(dataset != null)
			return dataset.getString("profit_real_rate");
		else
			return "";
	}

	/**
	 * takeup_cost is read independently of holding_cost and fee_cost; nothing here sums them.
	 */
	public String getTakeupCost()
	{
		if(dataset != null)
			return dataset.getString("takeup_cost");
		else
			return "";
	}

}
