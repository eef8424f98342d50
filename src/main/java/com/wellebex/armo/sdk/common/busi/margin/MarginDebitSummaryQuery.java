/*
 * Carries function number 705 in both directions: the no-argument constructor starts a request
 * that setStockCode and setMoneyType fill, while the byte-array constructor starts a response that
 * the many getters read. Every accessor works on the dataset field inherited from the superclass.
 * When that field is null, an accessor stores nothing or returns an empty string. The two setters
 * interact only through the row count: whichever runs first on an empty dataset creates the one
 * row, and the other writes into it. Each getter maps one method to one fixed column key and
 * returns that column's value as a string.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginDebitSummaryQuery extends MarginTradePacket {

	/**
	 *  功能号: 705
	 */
	public static final int FUNCTION_ID = 705;

	/**
	 *  构造函数 (响应数据)
	 */
	public MarginDebitSummaryQuery(byte[] bytes) {
		super(bytes);
		// Runs after super(bytes) has finished, so 705 is the last function id applied to a
		// response, whatever the superclass did with the byte array.
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 *  构造函数 (请求数据)
	 */
	public MarginDebitSummaryQuery() {
		// Request form: nothing is parsed, the superclass is given just the function id, and the
		// fields are filled afterwards through setStockCode and setMoneyType.
		super(FUNCTION_ID);
	}

	/**
	 * setter方法: 股票代码
	 */
	public void setStockCode(String stock_code) {
		// With a null dataset the call is a silent no-op: the stock code is dropped and no
		// exception is thrown.
		if(this.dataset != null)
		{
			// The column is added before the write so updateString has a named column to address.
			this.dataset.addColumn("stock_code");
			// Only a write on an empty dataset appends a row; e.g. setStockCode then setMoneyType
			// leaves getRowCount() at 1 with both values in that row, not one row per field.
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("stock_code", stock_code);
		}
	}

	/**
	 * getter方法: 币种名称
	 */
	public String getMoneyName() {
		// The empty string is only the fallback for a null dataset; with a dataset present,
		// whatever getString returns for 'money_name' is passed through unchanged.
		if(dataset!=null)
		{
			return dataset.getString("money_name");
		}
		return "";
	}
	/**
	 * getter方法: 币种
	 */
	public String getMoneyType() {
		if(dataset!=null)
		{
			// Reads the same 'money_type' column that setMoneyType below writes, so this field is
			// used for both the request and the response.
			return dataset.getString("money_type");
		}
		return "";
	}
	/**
	 * setter方法: 币种
	 */
	public void setMoneyType(String money_type) {
		if(this.dataset != null)
		{
			// Same add-column, create-row-if-empty, write sequence as setStockCode, so the two
			// setters can be called in either order.
			this.dataset.addColumn("money_type");
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("money_type", money_type);
		}
	}

	/**
	 * getter方法: 可用资金
	 */
	public String getEnableBalance() {
		if(dataset!=null)
		{
			// Every amount, ratio and flag in this class comes back as the raw string from the
			// dataset; no numeric parsing, scaling or rounding happens here.
			return dataset.getString("enable_balance");
		}
		return "";
	}

	/**
	 * getter方法: 资产总值
	 */
	public String getFundAsset() {
		if(dataset!=null)
		{
			return dataset.getString("fund_asset");
		}
		return "";
	}

	/**
	 * getter方法: 维持担保比例
	 */
	public String getHoldRate() {
		if(dataset!=null)
		{
			return dataset.getString("hold_rate");
		}
		return "";
	}

	/**
	 * getter方法: 负债总额
	 */
	public String getTotalDebit() {
		if(dataset!=null)
		{
			return dataset.getString("total_debit");
		}
		return "";
	}

	/**
	 * getter方法: 总可用担保资产
	 */
	public String getAssureAsset() {
		if(dataset!=null)
		{
			return dataset.getString("assure_asset");
		}
		return "";
	}

	/**
	 * getter方法: 可转出金额
	 */
	public String getEnableTurnoutAmount() {
		if(dataset!=null)
		{
			return dataset.getString("enable_turnout_amount");
		}
		return "";
	}

	/**
	 * getter方法: 当前余额
	 */
	public String getCurrentBalance() {
		if(dataset!=null)
		{
			return dataset.getString("current_balance");
		}
		return "";
	}

	/**
	 * getter方法: 账户余额
	 */
	public String getAssetBalance() {
		if(dataset!=null)
		{
			return dataset.getString("asset_balance");
		}
		return "";
	}

	/**
	 * getter方法: 客户号
	 */
	@Override
	public String getClientId() {
		// Overrides the inherited accessor; the value is read from this packet's 'client_id'
		// column, with "" when the dataset is null.
		if(dataset!=null)
		{
			return dataset.getString("client_id");
		}
		return "";
	}

	/**
	 * getter方法: 资金账号
	 */
	@Override
	public String getFundAccount() {
		// Also an override, reading 'fund_account' from the dataset in the same way as
		// getClientId.
		if(dataset!=null)
		{
			return dataset.getString("fund_account");
		}
		return "";
	}

	/**
	 * getter方法: 融资合约利息
	 */
	public String getFinCompactInterest() {
		if(dataset!=null)
		{
			return dataset.getString("fin_compact_interest");
		}
		return "";
	}

	/**
	 * getter方法: 融券市值
	 */
	public String getSloMarketValue() {
		if(dataset!=null)
		{
			return dataset.getString("slo_market_value");
		}
		return "";
	}

	/**
	 * getter方法: 融资负债总额
	 */
	public String getFinanceDebit() {
		if(dataset!=null)
		{
			return dataset.getString("finance_debit");
		}
		return "";
	}

	/**
	 * getter方法: 自有担保品市值
	 */
	public String getSelfMarketValueAssure() {
		if(dataset!=null)
		{
			return dataset.getString("self_market_value_assure");
		}
		return "";
	}

	/**
	 * getter方法: 其它负债总额
	 */
	public String getOtherDebit() {
		if(dataset!=null)
		{
			return dataset.getString("other_debit");
		}
		return "";
	}

	/**
	 * getter方法: 可用额度
	 */
	public String getEnableQuota() {
		if(dataset!=null)
		{
			return dataset.getString("enable_quota");
		}
		return "";
	}

	/**
	 * getter方法: 可还款金额
	 */
	public String getEnableReturnBalance() {
		if(dataset!=null)
		{
			return dataset.getString("enable_return_balance");
		}
		return "";
	}

	/**
	 * getter方法: 已用额度
	 */
	public String getUsedQuota() {
		if(dataset!=null)
		{
			return dataset.getString("used_quota");
		}
		return "";
	}

	/**
	 * getter方法: 融券可用余额
	 */
	public String getShortsellEnableBalance() {
		if(dataset!=null)
		{
			return dataset.getString("shortsell_enable_balance");
		}
		return "";
	}

	/**
	 * getter方法: 融券负债盈亏
	 */
	public String getShortsellProfit() {
		if(dataset!=null)
		{
			return dataset.getString("shortsell_profit");
		}
		return "";
	}

	/**
	 * getter方法: 融券保证金余额
	 */
	public String getShortsellBailBalance() {
		if(dataset!=null)
		{
			return dataset.getString("shortsell_bail_balance");
		}
		return "";
	}

	/**
	 * getter方法: 融资可用资金
	 */
	public String getFinanceEnableBalance() {
		if(dataset!=null)
		{
			return dataset.getString("finance_enable_balance");
		}
		return "";
	}

	/**
	 * getter方法: 信用账户资金余额
	 */
	public String getCreditBalance() {
		if(dataset!=null)
		{
			return dataset.getString("credit_balance");
		}
		return "";
	}

	/**
	 * getter方法: 两融最大额度
	 */
	public String getTotalMaxQuota() {
		if(dataset!=null)
		{
			return dataset.getString("total_max_quota");
		}
		return "";
	}

	/**
	 * getter方法: 信用评级
	 */
	public String getCreditLevel() {
		if(dataset!=null)
		{
			return dataset.getString("credit_level");
		}
		return "";
	}

	/**
	 * getter方法: 保证金比例(融资部分)
	 */
	public String getBailRatioFin() {
		if(dataset!=null)
		{
			return dataset.getString("bail_ratio_fin");
		}
		return "";
	}

	/**
	 * getter方法: 融资合约费用
	 */
	public String getFinCompactFare() {
		if(dataset!=null)
		{
			return dataset.getString("fin_compact_fare");
		}
		return "";
	}

	/**
	 * getter方法: 冻结金额
	 */
	public String getFrozenBalance() {
		if(dataset!=null)
		{
			return dataset.getString("frozen_balance");
		}
		return "";
	}

	/**
	 * getter方法: 市值
	 */
	public String getMarketValue() {
		if(dataset!=null)
		{
			return dataset.getString("market_value");
		}
		return "";
	}

	/**
	 * getter方法: 融资负债盈亏
	 */
	public String getFinanceProfit() {
		if(dataset!=null)
		{
			return dataset.getString("finance_profit");
		}
		return "";
	}

	/**
	 * getter方法: 维持担保率
	 */
	public String getAccAssureRatio() {
		if(dataset!=null)
		{
			return dataset.getString("acc_assure_ratio");
		}
		return "";
	}

	/**
	 * getter方法: 已用保证金金额
	 */
	public String getUsedBailBalance() {
		if(dataset!=null)
		{
			return dataset.getString("used_bail_balance");
		}
		return "";
	}

	/**
	 * getter方法: 融资保证金余额
	 */
	public String getFinanceBailBalance() {
		if(dataset!=null)
		{
			return dataset.getString("finance_bail_balance");
		}
		return "";
	}

	/**
	 * getter方法: 保证金比例(融券部分)
	 */
	public String getBailRatioSht() {
		if(dataset!=null)
		{
			return dataset.getString("bail_ratio_sht");
		}
		return "";
	}

	/**
	 * getter方法: 融资可买金额
	 */
	public String getFinEnbuyBalance() {
		if(dataset!=null)
		{
			return dataset.getString("fin_enbuy_balance");
		}
		return "";
	}

	/**
	 * getter方法: 融资最大额度
	 */
	public String getFinanceMaxQuota() {
		if(dataset!=null)
		{
			return dataset.getString("finance_max_quota");
		}
		return "";
	}

	/**
	 * getter方法: 担保品可买金额
	 */
	public String getAssureEnbuyBalance() {
		if(dataset!=null)
		{
			return dataset.getString("assure_enbuy_balance");
		}
		return "";
	}

	/**
	 * getter方法: 融券可还金额
	 */
	public String getSloEnrepaidBalance() {
		if(dataset!=null)
		{
			return dataset.getString("slo_enrepaid_balance");
		}
		return "";
	}

	/**
	 * getter方法: 融资市值
	 */
	public String getFinanceEntMarketValue() {
		if(dataset!=null)
		{
			return dataset.getString("finance_ent_market_value");
		}
		return "";
	}

	/**
	 * getter方法: 收入金额
	 */
	public String getIncomeBalance() {
		if(dataset!=null)
		{
			return dataset.getString("income_balance");
		}
		return "";
	}

	/**
	 * getter方法: 融券合约费用
	 */
	public String getSloCompactFare() {
		if(dataset!=null)
		{
			return dataset.getString("slo_compact_fare");
		}
		return "";
	}

	/**
	 * getter方法: 融券已用额度
	 */
	public String getSloUsedQuota() {
		if(dataset!=null)
		{
			return dataset.getString("slo_used_quota");
		}
		return "";
	}

	/**
	 * getter方法: 错误编号
	 */
	public String getErrorNo14() {
		if(dataset!=null)
		{
			// Reads the 'error_no' column and returns it as a string, so a caller testing for a
			// numeric code must parse it first.
			return dataset.getString("error_no");
		}
		return "";
	}

	/**
	 * getter方法: 净资产
	 */
	public String getNavBalance() {
		if(dataset!=null)
		{
			return dataset.getString("nav_balance");
		}
		return "";
	}

	/**
	 * getter方法: 融资已用额度
	 */
	public String getFinUsedQuota() {
		if(dataset!=null)
		{
			return dataset.getString("fin_used_quota");
		}
		return "";
	}

	/**
	 * getter方法: 融券最大额度
	 */
	public String getShortsellMaxQuota() {
		if(dataset!=null)
		{
			return dataset.getString("shortsell_max_quota");
		}
		return "";
	}

	/**
	 * getter方法: 费用负债
	 */
	public String getFareDebit() {
		if(dataset!=null)
		{
			return dataset.getString("fare_debit");
		}
		return "";
	}

	/**
	 * getter方法: 需要补仓标识
	 */
	public String getNeedTagassure() {
		if(dataset!=null)
		{
			// The flag is handed back as the raw string stored under 'need_tagassure'; no
			// conversion to a boolean is done here.
			return dataset.getString("need_tagassure");
		}
		return "";
	}

	/**
	 * getter方法: 可取金额
	 */
	public String getFetchBalance() {
		if(dataset!=null)
		{
			return dataset.getString("fetch_balance");
		}
		return "";
	}

	/**
	 * getter方法: 融券合约利息
	 */
	public String getSloCompactInterest() {
		if(dataset!=null)
		{
			return dataset.getString("slo_compact_interest");
		}
		return "";
	}

	/**
	 * getter方法: 利息负债
	 */
	public String getInterestDebit() {
		if(dataset!=null)
		{
			return dataset.getString("interest_debit");
		}
		return "";
	}

	/**
	 * getter方法: 需还金额
	 */
	public String getNeedReturnBalance() {
		if(dataset!=null)
		{
			return dataset.getString("need_return_balance");
		}
		return "";
	}

	/**
	 * getter方法: 融券负债
	 */
	public String getShortsellDebit() {
		if(dataset!=null)
		{
			return dataset.getString("shortsell_debit");
		}
		return "";
	}

	/**
	 * getter方法: 总可用金额
	 */
	public String getVaildBalance() {
		if(dataset!=null)
		{
			return dataset.getString("vaild_balance");
		}
		return "";
	}

	/**
	 * getter方法: 融券负债金额
	 */
	public String getShortsellEntDebitBalance() {
		if(dataset!=null)
		{
			return dataset.getString("shortsell_ent_debit_balance");
		}
		return "";
	}

	/**
	 * getter方法: 标的证券市值
	 */
	public String getUnderlyMarketValue() {
		if(dataset!=null)
		{
			return dataset.getString("underly_market_value");
		}
		return "";
	}

	/**
	 * getter方法: 融资担保品市值
	 */
	public String getFinanceMarketValueAssure() {
		if(dataset!=null)
		{
			return dataset.getString("finance_market_value_assure");
		}
		return "";
	}

	/**
	 * getter方法: 市值合计
	 */
	public String getMarketValueAll() {
		if(dataset!=null)
		{
			// Like the other totals, this is read as stored and is not recomputed from the
			// separate market-value getters.
			return dataset.getString("market_value_all");
		}
		return "";
	}

	/**
	 * getter方法: 返回信息
	 */
	@Override
	public String getErrorInfo() {
		if(dataset!=null)
		{
			// Overrides the inherited getter so the message comes from the 'error_info' column of
			// the dataset; a null dataset yields "".
			return dataset.getString("error_info");
		}
		return "";
	}
}
