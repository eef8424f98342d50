/*
 * Reply view for function 28325, the query of additional collateral needed when margin credit
 * limits are exceeded. The class declares no setters. Every method looks up one named string
 * column, such as assure_rate, finance_debit or used_quota, in the dataset inherited from
 * MarginTradePacket. Each returns an empty string when the dataset is null. Request fields, if
 * any, are not set through this class. Both constructors fix the function id to 28325; the
 * byte-array constructor does so after the parent has processed the source.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 查询_融资融券超限追加担保物额度查询
 */
public class MarginCreditUpperBoundQuery extends MarginTradePacket
{
	/**
	 * Both constructors use this constant, so every instance is tagged 28325.
	 */
	public static final int functionId = 28325;

	public MarginCreditUpperBoundQuery(byte[] source) 
	{
		super(source);
		// This overwrites any id the parent set while reading the bytes, so the packet reports
		// 28325.
		this.setFunctionId(functionId);
	}

	public MarginCreditUpperBoundQuery()
	{
		// Passing the id to the parent means a freshly built packet starts out tagged 28325.
		super(functionId);
	}

	/**
	 * 获取维持担保品.
	 * 变量名:assure_asset
	*/
	public String getAssureAsset()
	{
		// Amounts and rates alike come back as strings with no parsing or rounding, so any numeric
		// conversion is left to the caller.
		if (this.dataset != null)
			return this.dataset.getString("assure_asset");
		return "";
	}
	/**
	 * 获取维持担保比例.
	 * 变量名:assure_rate
	*/
	public String getAssureRate()
	{
		// The ratio is returned in whatever text form the dataset holds; nothing here scales it or
		// turns it into a percentage.
		if (this.dataset != null)
			return this.dataset.getString("assure_rate");
		return "";
	}
	/**
	 * 获取客户号.
	 * 变量名:client_id
	*/
	@Override
	public String getClientId()
	{
		// This overrides the parent's getter to read client_id from this packet's dataset,
		// returning an empty string when there is none.
		if (this.dataset != null)
			return this.dataset.getString("client_id");
		return "";
	}
	/**
	 * 获取融资融券合计可用度.
	 * 变量名:credit_balance
	*/
	public String getCreditBalance()
	{
		if (this.dataset != null)
			return this.dataset.getString("credit_balance");
		return "";
	}
	/**
	 * 获取可用保证金.
	 * 变量名:enable_balance
	*/
	public String getEnableBalance()
	{
		if (this.dataset != null)
			return this.dataset.getString("enable_balance");
		return "";
	}
	/**
	 * 获取融资可用额度.
	 * 变量名:enable_finance_quota
	*/
	public String getEnableFinanceQuota()
	{
		// The available and used financing quotas are in separate columns (enable_finance_quota,
		// used_finance_quota). Neither is computed from the other here.
		if (this.dataset != null)
			return this.dataset.getString("enable_finance_quota");
		return "";
	}
	/**
	 * 获取可提取额度.
	 * 变量名:enable_quota
	*/
	public String getEnableQuota()
	{
		if (this.dataset != null)
			return this.dataset.getString("enable_quota");
		return "";
	}
	/**
	 * 获取融券可用额度.
	 * 变量名:enable_shortsell_quota
	*/
	public String getEnableShortsellQuota()
	{
		// The short-selling quotas work the same way: enable_shortsell_quota and
		// used_shortsell_quota are read independently.
		if (this.dataset != null)
			return this.dataset.getString("enable_shortsell_quota");
		return "";
	}
	/**
	 * 获取新增融资费用.
	 * 变量名:fare_debit
	*/
	public String getFareDebit()
	{
		if (this.dataset != null)
			return this.dataset.getString("fare_debit");
		return "";
	}
	/**
	 * 获取 融资保证金总额.
	 * 变量名:finance_bail_balance
	*/
	public String getFinanceBailBalance()
	{
		if (this.dataset != null)
			return this.dataset.getString("finance_bail_balance");
		return "";
	}
	/**
	 * 获取融资负债额.
	 * 变量名:finance_debit
	*/
	public String getFinanceDebit()
	{
		// Financing debt, its fare and its interest are three separate columns (finance_debit,
		// finance_debit_fare, finance_debit_interest). No total is formed here.
		if (this.dataset != null)
			return this.dataset.getString("finance_debit");
		return "";
	}
	/**
	 * 获取新增融资费用余额.
	 * 变量名:finance_debit_fare
	*/
	public String getFinanceDebitFare()
	{
		if (this.dataset != null)
			return this.dataset.getString("finance_debit_fare");
		return "";
	}
	/**
	 * 获取新增融资负债越利息.
	 * 变量名:finance_debit_interest
	*/
	public String getFinanceDebitInterest()
	{
		if (this.dataset != null)
			return this.dataset.getString("finance_debit_interest");
		return "";
	}
	/**
	 * 获取融资最高限额.
	 * 变量名:finance_max_quota
	*/
	public String getFinanceMaxQuota()
	{
		if (this.dataset != null)
			return this.dataset.getString("finance_max_quota");
		return "";
	}
	/**
	 * 获取融资盈利.
	 * 变量名:finance_profit
	*/
	public String getFinanceProfit()
	{
		if (this.dataset != null)
			return this.dataset.getString("finance_profit");
		return "";
	}
	/**
	 * 获取融资年利率.
	 * 变量名:finance_rate
	*/
	public String getFinanceRate()
	{
		if (this.dataset != null)
			return this.dataset.getString("finance_rate");
		return "";
	}
	/**
	 * 获取资金账号.
	 * 变量名:fund_account
	*/
	@Override
	public String getFundAccount()
	{
		// This overrides the parent's getter so that fund_account is read from this packet's
		// dataset.
		if (this.dataset != null)
			return this.dataset.getString("fund_account");
		return "";
	}
	/**
	 * 获取当前资产.
	 * 变量名:fund_asset
	*/
	public String getFundAsset()
	{
		if (this.dataset != null)
			return this.dataset.getString("fund_asset");
		return "";
	}
	/**
	 * 获取新增融资利息.
	 * 变量名:interest_debit
	*/
	public String getInterestDebit()
	{
		if (this.dataset != null)
			return this.dataset.getString("interest_debit");
		return "";
	}
	/**
	 * 获取融券市值.
	 * 变量名:maket_value
	*/
	public String getMaketValue()
	{
		// The lookup key is the literal maket_value, so this getter finds only a column stored
		// under exactly that name.
		if (this.dataset != null)
			return this.dataset.getString("maket_value");
		return "";
	}
	/**
	 * 获取最大可提取额度.
	 * 变量名:max_quota
	*/
	public String getMaxQuota()
	{
		// max_quota and used_quota are read as two independent strings; no difference between them
		// is computed in this class.
		if (this.dataset != null)
			return this.dataset.getString("max_quota");
		return "";
	}
	/**
	 * 获取币种名.
	 * 变量名:money_name
	*/
	public String getMoneyName()
	{
		if (this.dataset != null)
			return this.dataset.getString("money_name");
		return "";
	}
	/**
	 * 获取币种.
	 * 变量名:money_type
	*/
	public String getMoneyType()
	{
		// The currency code and its display name come from separate columns, so two calls are
		// needed to get both.
		if (this.dataset != null)
			return this.dataset.getString("money_type");
		return "";
	}
	/**
	 * 获取归还保证金.
	 * 变量名:need_return_balance
	*/
	public String getNeedReturnBalance()
	{
		if (this.dataset != null)
			return this.dataset.getString("need_return_balance");
		return "";
	}
	/**
	 * 获取融券保证金总额.
	 * 变量名:shortsell_bail_balance
	*/
	public String getShortsellBailBalance()
	{
		if (this.dataset != null)
			return this.dataset.getString("shortsell_bail_balance");
		return "";
	}
	/**
	 * 获取融券负债额.
	 * 变量名:shortsell_debit
	*/
	public String getShortsellDebit()
	{
		// Short-selling debt, fare and interest mirror the financing columns, again as separate
		// strings with no sum.
		if (this.dataset != null)
			return this.dataset.getString("shortsell_debit");
		return "";
	}
	/**
	 * 获取新增融券费用.
	 * 变量名:shortsell_debit_fare
	*/
	public String getShortsellDebitFare()
	{
		if (this.dataset != null)
			return this.dataset.getString("shortsell_debit_fare");
		return "";
	}
	/**
	 * 获取新增融券负债利息.
	 * 变量名:shortsell_debit_interest
	*/
	public String getShortsellDebitInterest()
	{
		if (this.dataset != null)
			return this.dataset.getString("shortsell_debit_interest");
		return "";
	}
	/**
	 * 获取融券最高限额.
	 * 变量名:shortsell_max_quota
	*/
	public String getShortsellMaxQuota()
	{
		if (this.dataset != null)
			return this.dataset.getString("shortsell_max_quota");
		return "";
	}
	/**
	 * 获取融券盈利.
	 * 变量名:shortsell_profit
	*/
	public String getShortsellProfit()
	{
		if (this.dataset != null)
			return this.dataset.getString("shortsell_profit");
		return "";
	}
	/**
	 * 获取融券轧差利率.
	 * 变量名:shortsell_rate
	*/
	public String getShortsellRate()
	{
		if (this.dataset != null)
			return this.dataset.getString("shortsell_rate");
		return "";
	}
	/**
	 * 获取已用保证金.
	 * 变量名:used_bail_balance
	*/
	public String getUsedBailBalance()
	{
		if (this.dataset != null)
			return this.dataset.getString("used_bail_balance");
		return "";
	}
	/**
	 * 获取已用融资额度.
	 * 变量名:used_finance_quota
	*/
	public String getUsedFinanceQuota()
	{
		if (this.dataset != null)
			return this.dataset.getString("used_finance_quota");
		return "";
	}
	/**
	 * 获取已用最大可用额度.
	 * 变量名:used_quota
	*/
	public String getUsedQuota()
	{
		if (this.dataset != null)
			return this.dataset.getString("used_quota");
		return "";
	}
	/**
	 * 获取已用融券额度.
	 * 变量名:used_shortsell_quota
	*/
	public String getUsedShortsellQuota()
	{
		// This is the last reply column. Like every getter here, it returns an empty string when
		// the dataset is null.
		if (this.dataset != null)
			return this.dataset.getString("used_shortsell_quota");
		return "";
	}

	
}
