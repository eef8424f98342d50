/*
 * Request and reply packet for function 741, the query for stocks available to short-sell. Its
 * fields live as named string columns in the dataset inherited from MarginTradePacket. Setters add
 * their column, make sure a row exists and then write the value. Getters read the same columns
 * back and return an empty string when there is no dataset. Both constructors fix the function id
 * to 741, whether the packet is built empty or from received bytes.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 融劵业务-查询可融劵列表
 */
public class MarginConventionStockQuery extends MarginTradePacket
{
	/**
	 * Both constructors use this constant, so the packet is tagged 741 however it is created.
	 */
	public static final int functionId = 741;

	public MarginConventionStockQuery(byte[] source) 
	{
		super(source);
		// This runs after the parent constructor has handled the raw bytes, so 741 replaces any id
		// set during that step.
		this.setFunctionId(functionId);
	}

	public MarginConventionStockQuery()
	{
		// Passing the id to the parent means a freshly built request starts out tagged 741.
		super(functionId);
	}

	/**
	 * 获取可融余额.
	 * 变量名:enable_amount
	*/
	public String getEnableAmount()
	{
		// With a null dataset there is nothing to read, so the empty string stands in for the
		// value. This class has no setter for enable_amount, so it is only read from a reply.
		if (this.dataset != null)
			return this.dataset.getString("enable_amount");
		return "";
	}
	/**
	 * 设置交易所类型.
	 * 变量名:exchange_type
	 */
	@Override
	public void setExchangeType(String exchange_type)
	{
		// When the dataset is null, the call does nothing and the value is dropped without any
		// error.
		if (this.dataset != null) 
		{
			this.dataset.addColumn("exchange_type");
			// A row is appended only when the count is 0. The first setter called on an empty
			// dataset creates the row, and later setters see a count of 1 and add none.
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("exchange_type", exchange_type);
		}
	}
	/**
	 * 获取交易所类型.
	 * 变量名:exchange_type
	 */
	public String getExchangeType()
	{
		if (this.dataset != null)
			return this.dataset.getString("exchange_type");
		return "";
	}
	/**
	 * 设置定位串.
	 * 变量名:position_str
	*/
	public void setPositionStr(String position_str)
	{
		if (this.dataset != null) 
		{
			this.dataset.addColumn("position_str");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("position_str", position_str);
		}
	}
	/**
	 * 获取定位串.
	 * 变量名:position_str
	*/
	public String getPositionStr()
	{
		// This reads the same position_str column that setPositionStr writes.
		if (this.dataset != null)
			return this.dataset.getString("position_str");
		return "";
	}
	/**
	 * 获取实际可买量.
	 * 变量名:real_buy_amount
	*/
	public String getRealBuyAmount()
	{
		if (this.dataset != null)
			return this.dataset.getString("real_buy_amount");
		return "";
	}
	/**
	 * 获取实际可卖量.
	 * 变量名:real_sell_amount
	*/
	public String getRealSellAmount()
	{
		if (this.dataset != null)
			return this.dataset.getString("real_sell_amount");
		return "";
	}
	/**
	 * 设置请求记录数.
	 * 变量名:request_num
	*/
	public void setRequestNum(String request_num)
	{
		// request_num has no getter in this class, so it can be written but not read back here.
		if (this.dataset != null) 
		{
			this.dataset.addColumn("request_num");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("request_num", request_num);
		}
	}
	/**
	 * 设置股票代码.
	 * 变量名:stock_code
	*/
	public void setStockCode(String stock_code)
	{
		if (this.dataset != null) 
		{
			this.dataset.addColumn("stock_code");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("stock_code", stock_code);
		}
	}
	/**
	 * 获取股票代码.
	 * 变量名:stock_code
	*/
	public String getStockCode()
	{
		// This reads the stock_code column that setStockCode writes, or an empty string when there
		// is no dataset.
		if (this.dataset != null)
			return this.dataset.getString("stock_code");
		return "";
	}
}
