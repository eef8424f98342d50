package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 整体划转_查询可划转证券
 */
public class MarginCorssSysStocksQuery extends MarginTradePacket
{
	/**
	 * Every packet of this class carries this one function id. Setters fill the query fields and
	 * getters read the listed columns, all as strings.
	 */
	public static final int functionId = 28036;

	public MarginCorssSysStocksQuery(byte[] source) 
	{
		super(source);
		// Runs after super(source) so the id on the packet is this class's constant.
		this.setFunctionId(functionId);
	}

	public MarginCorssSysStocksQuery()
	{
		super(functionId);
	}

	/**
	 * 获取交易代码.
	 * 变量名:exchange_type
	 * 交易所代码 ，取值范围。
	 * 0：上海A股
	 * 1：深圳A股
	 * 2：上海B股
	 * 3：深圳B股
	 * 4：上海基金
	 * 5：深圳基金
	 * 8：上海债券
	 * 9：深圳债券
	 * m：上海衍生品
	 * n：深圳衍生品
	 * s：上海期权
	 * c：中金所
	 * q：三板基础
	 */
	public String getExchangeType()
	{
		// Returns "" when there is no dataset; all getters in this class follow the same rule.
		if (this.dataset != null)
			return this.dataset.getString("exchange_type");
		return "";
	}
	/**
	 * 设置交易代码.
	 * 变量名:exchange_type
	 * 交易所代码 ，取值范围。
	 * 0：上海A股
	 * 1：深圳A股
	 * 2：上海B股
	 * 3：深圳B股
	 * 4：上海基金
	 * 5：深圳基金
	 * 8：上海债券
	 * 9：深圳债券
	 * m：上海衍生品
	 * n：深圳衍生品
	 * s：上海期权
	 * c：中金所
	 * q：三板基础
	 */
	@Override
	public void setExchangeType(String exchange_type)
	{
		// The code is written as given and is not checked against the listed values.
		if (this.dataset != null) 
		{
			this.dataset.addColumn("exchange_type");
			// The first setter on an empty dataset creates the single row; later setters reuse it.
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("exchange_type", exchange_type);
		}
	}
	/**
	 * 获取股东帐号.
	 * 变量名:stock_account
	 * 客户股东帐号
	 */
	public String getStockAccount()
	{
		if (this.dataset != null)
			return this.dataset.getString("stock_account");
		return "";
	}
	/**
	 * 设置股东帐号.
	 * 变量名:stock_account
	 * 客户股东帐号
	 */
	public void setStockAccount(String stock_account)
	{
		if (this.dataset != null) 
		{
			this.dataset.addColumn("stock_account");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("stock_account", stock_account);
		}
	}
	/**
	 * 获取证券代码.
	 * 变量名:stock_code
	 * 股票/证券代码的标识
	 */
	public String getStockCode()
	{
		if (this.dataset != null)
			return this.dataset.getString("stock_code");
		return "";
	}
	/**
	 * 设置证券代码.
	 * 变量名:stock_code
	 * 股票/证券代码的标识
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
	 * 获取摊薄成本价.
	 * 变量名:cost_price
	 * 股票买入的成本价
	 */
	public String getCostPrice()
	{
		// Prices, amounts and balances come back as strings. Callers must parse them, and the ""
		// returned without a dataset is not a number.
		if (this.dataset != null)
			return this.dataset.getString("cost_price");
		return "";
	}
	/**
	 * 获取当前数量.
	 * 变量名:current_amount
	 * 剩余数量
	 */
	public String getCurrentAmount()
	{
		if (this.dataset != null)
			return this.dataset.getString("current_amount");
		return "";
	}
	/**
	 * 获取可卖数量.
	 * 变量名:enable_amount
	 * 股票的可卖数量
	 */
	public String getEnableAmount()
	{
		if (this.dataset != null)
			return this.dataset.getString("enable_amount");
		return "";
	}
	/**
	 * 获取在途资产.
	 * 变量名:enroute_amount
	 * 在途资产
	 */
	public String getEnrouteAmount()
	{
		if (this.dataset != null)
			return this.dataset.getString("enroute_amount");
		return "";
	}
	/**
	 * 获取实际盈亏.
	 * 变量名:income_balance
	 * 实际盈亏
	 */
	public String getIncomeBalance()
	{
		if (this.dataset != null)
			return this.dataset.getString("income_balance");
		return "";
	}
	/**
	 * 获取证券价格.
	 * 变量名:last_price
	 * 证券价格
	 */
	public String getLastPrice()
	{
		if (this.dataset != null)
			return this.dataset.getString("last_price");
		return "";
	}
	/**
	 * 获取证券市值.
	 * 变量名:market_value
	 * 证券市值
	 */
	public String getMarketValue()
	{
		if (this.dataset != null)
			return this.dataset.getString("market_value");
		return "";
	}
	/**
	 * 获取自定义席位号.
	 * 变量名:seat_no
	 * 自定义席位号
	 */
	public String getSeatNo()
	{
		// seat_no is read from the dataset only; nothing here sets it.
		if (this.dataset != null)
			return this.dataset.getString("seat_no");
		return "";
	}
	/**
	 * 获取股票名称.
	 * 变量名:stock_name
	 * 证券名称
	 */
	public String getStockName()
	{
		if (this.dataset != null)
			return this.dataset.getString("stock_name");
		return "";
	}

	
}
