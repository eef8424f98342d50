/*
 * Builds the request for function 834018 and exposes the many result columns that can then be read
 * from the same packet. Request fields are written through setters that add a column, append a
 * first row only when the dataset is empty, and update that column. Results come out through
 * getters that each read one named column and give an empty string when dataset is null. allot_no,
 * client_id, fund_account, prod_code, prodta_no, secum_account and position_str each have both a
 * setter and a getter, so each pair uses the same column in the inherited dataset.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * 基金份额查询
 */
public class IFSOtcSecuFeneQuery extends IFSTradePacket {
	
	/**
	 * 功能编号
	 */
	public final static int	FUNCTION_ID		= 834018;

	/**
	 * 通过包的字节数组构造一个新的基金份额查询包
	 * @param bytes		包的字节数组
	 */
	public IFSOtcSecuFeneQuery(byte[] bytes) {
		super(bytes);
		// Runs after the parent constructor has taken the bytes, so the last id this constructor
		// sets is FUNCTION_ID.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 构造一个新的基金份额查询请求包。
	 */
	public IFSOtcSecuFeneQuery() {
		super(FUNCTION_ID);
	}

	/**
	 * 撮合流水号
	 * @param string 字段值
	 */
	public void setAllotNo(String string) {
		if (dataset != null) {
			dataset.addColumn("allot_no");
			// The first setter called on an empty dataset creates the row. Later setters, such as
			// setProdCode after setAllotNo, find a count of 1 and skip the append.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("allot_no", string);
		}
	}
	
	/**
	 * 客户代码
	 * @param string 字段值
	 */
	@Override
	public void setClientId(String string) {
		// Overrides the inherited setter and writes client_id through the dataset directly. With a
		// null dataset the value is dropped without error.
		if (dataset != null) {
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_id", string);
		}
	}
	
	/**
	 * 资金帐号
	 * @param string 字段值
	 */
	@Override
	public void setFundAccount(String string) {
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account", string);
		}
	}
	
	/**
	 * 操作渠道
	 * @param string 字段值
	 */
	@Override
	public void setOpEntrustWay(String string) {
		if (dataset != null) {
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_entrust_way", string);
		}
	}
	
	/**
	 * 头寸串
	 * @param string 字段值
	 */
	public void setPositionStr(String string) {
		if (dataset != null) {
			// Writes under the same column name that getPositionStr reads.
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", string);
		}
	}
	
	/**
	 * 产品代码
	 * @param string 字段值
	 */
	public void setProdCode(String string) {
		if (dataset != null) {
			dataset.addColumn("prod_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prod_code", string);
		}
	}
	
	/**
	 * TA产品代码
	 * @param string 字段值
	 */
	public void setProdtaNo(String string) {
		if (dataset != null) {
			dataset.addColumn("prodta_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prodta_no", string);
		}
	}
	
	/**
	 * 过滤查询条件
	 * @param string 字段值
	 */
	public void setQueryMode(String string) {
		if (dataset != null) {
			// The value is written unchanged as a string, and this class does not check it against
			// any set of modes.
			dataset.addColumn("query_mode");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("query_mode", string);
		}
	}
	
	/**
	 * 请求记录数
	 * @param string 字段值
	 */
	public void setRequestNum(String string) {
		if (dataset != null) {
			// No numeric parsing or range check happens here; an empty or non-numeric string is
			// written exactly as given.
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", string);
		}
	}
	
	/**
	 * 股东代码
	 * @param string 字段值
	 */
	public void setSecumAccount(String string) {
		if (dataset != null) {
			dataset.addColumn("secum_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("secum_account", string);
		}
	}


	/**
	 * 获取撮合流水号
	 * 
	 * @return 撮合流水号
	 */
	public String getAllotNo() {
		// Every getter below follows this shape: a null dataset gives an empty string rather than
		// an error, and otherwise the result is what dataset.getString returns for the column.
		if (dataset != null)
			return dataset.getString("allot_no");
		return "";
	}
	
	/**
	 * 获取资产净值
	 * 
	 * @return 资产净值
	 */
	public String getAssetPrice() {
		if (dataset != null)
			return dataset.getString("asset_price");
		return "";
	}
	
	/**
	 * 获取营业部代码
	 * 
	 * @return 营业部代码
	 */
	public String getBranchNo() {
		if (dataset != null)
			return dataset.getString("branch_no");
		return "";
	}
	
	/**
	 * 获取购买日期
	 * 
	 * @return 购买日期
	 */
	public String getBuyDate() {
		if (dataset != null)
			return dataset.getString("buy_date");
		return "";
	}
	
	/**
	 * 获取客户代码
	 * 
	 * @return 客户代码
	 */
	@Override
	public String getClientId() {
		// Overrides the inherited getter so the client id comes from the client_id column of this
		// packet's dataset.
		if (dataset != null)
			return dataset.getString("client_id");
		return "";
	}
	
	
	/**
	 * 获取前收盘价
	 * 
	 * @return 前收盘价
	 */
	public String getClosePrice() {
		if (dataset != null)
			return dataset.getString("close_price");
		return "";
	}
	
	/**
	 * 获取确认金额
	 * 
	 * @return 确认金额
	 */
	public String getConfirmAmount() {
		// Reads confirm_amount. The amounts, prices and values in this class are all returned as
		// strings without parsing, so callers must convert them themselves.
		if (dataset != null)
			return dataset.getString("confirm_amount");
		return "";
	}
	
	/**
	 * 获取成本价格
	 * 
	 * @return 成本价格
	 */
	public String getCostPrice() {
		if (dataset != null)
			return dataset.getString("cost_price");
		return "";
	}
	
	/**
	 * 获取当前数量
	 * 
	 * @return 当前数量
	 */
	public String getCurrentAmount() {
		if (dataset != null)
			return dataset.getString("current_amount");
		return "";
	}
	
	/**
	 * 获取分取红利的方式
	 * 
	 * @return 分取红利的方式
	 */
	public String getDividendWay() {
		if (dataset != null)
			return dataset.getString("dividend_way");
		return "";
	}
	
	/**
	 * 获取可用数量
	 * 
	 * @return 可用数量
	 */
	public String getEnableAmount() {
		if (dataset != null)
			return dataset.getString("enable_amount");
		return "";
	}
	
	/**
	 * 获取冻结数量
	 * 
	 * @return 冻结数量
	 */
	public String getFrozenAmount() {
		if (dataset != null)
			return dataset.getString("frozen_amount");
		return "";
	}
	
	/**
	 * 获取资金帐号
	 * 
	 * @return 资金帐号
	 */
	@Override
	public String getFundAccount() {
		// Overrides the inherited getter to read fund_account from this packet's dataset.
		if (dataset != null)
			return dataset.getString("fund_account");
		return "";
	}
	
	/**
	 * 获取累计收益
	 * 
	 * @return 累计收益
	 */
	public String getIncomeBalance() {
		if (dataset != null)
			return dataset.getString("income_balance");
		return "";
	}
		
	/**
	 * 获取投资本金
	 * 
	 * @return 投资本金
	 */
	public String getInvestAmount() {
		if (dataset != null)
			return dataset.getString("invest_amount");
		return "";
	}
	
	/**
	 * 获取最新价
	 * 
	 * @return 最新价
	 */
	public String getLastPrice() {
		if (dataset != null)
			return dataset.getString("last_price");
		return "";
	}
	
	/**
	 * 获取参考市值
	 * 
	 * @return 参考市值
	 */
	public String getMarketValue() {
		if (dataset != null)
			return dataset.getString("market_value");
		return "";
	}
	
	/**
	 * 获取撮合编号
	 * 
	 * @return 撮合编号
	 */
	public String getMatchCode() {
		// match_code is only read in this class and has no setter here, unlike in the split and
		// merge packets.
		if (dataset != null)
			return dataset.getString("match_code");
		return "";
	}
	
	/**
	 * 获取币种类别
	 * 
	 * @return 币种类别
	 */
	public String getMoneyType() {
		if (dataset != null)
			return dataset.getString("money_type");
		return "";
	}

	
	/**
	 * 获取单位净值
	 * 
	 * @return 单位净值
	 */
	public String getNav() {
		// Reads the column named nav, which is separate from the prod_cost_price and asset_price
		// columns read by neighbouring getters.
		if (dataset != null)
			return dataset.getString("nav");
		return "";
	}

	/**
	 * 获取头寸串字段
	 * 
	 * @return 头寸串字段
	 */
	public String getPositionStr() {
		// Reads the same position_str column that setPositionStr writes.
		if (dataset != null)
			return dataset.getString("position_str");
		return "";
	}
	
	/**
	 * 获取产品代码
	 * 
	 * @return 产品代码
	 */
	public String getProdCode() {
		if (dataset != null)
			return dataset.getString("prod_code");
		return "";
	}
	
	/**
	 * 获取成本净值
	 * 
	 * @return 成本净值
	 */
	public String getProdCostPrice() {
		if (dataset != null)
			return dataset.getString("prod_cost_price");
		return "";
	}
	
	/**
	 * 获取产品简称
	 * 
	 * @return 产品简称
	 */
	public String getProdName() {
		if (dataset != null)
			return dataset.getString("prod_name");
		return "";
	}
	
	/**
	 * 获取TA产品代码
	 * 
	 * @return TA产品代码
	 */
	public String getProdtaNo() {
		if (dataset != null)
			return dataset.getString("prodta_no");
		return "";
	}
	
	/**
	 * 获取产品属性
	 * 
	 * @return 产品属性
	 */
	public String getProdTypeAss() {
		if (dataset != null)
			return dataset.getString("prod_type_ass");
		return "";
	}
	
	/**
	 * 获取股东代码
	 * 
	 * @return 股东代码
	 */
	public String getSecumAccount() {
		if (dataset != null)
			return dataset.getString("secum_account");
		return "";
	}
	
	/**
	 * 获取股东市值
	 * 
	 * @return 股东市值
	 */
	public String getSecumMarketValue() {
		if (dataset != null)
			return dataset.getString("secum_market_value");
		return "";
	}
	
	/**
	 * 获取跨创业板注册标志
	 * 
	 * @return 跨创业板注册标志
	 */
	public String getStraddleType() {
		if (dataset != null)
			return dataset.getString("straddle_type");
		return "";
	}
	
	/**
	 * 获取累计买入份额
	 * 
	 * @return 累计买入份额
	 */
	public String getSumBuyAmount() {
		if (dataset != null)
			return dataset.getString("sum_buy_amount");
		return "";
	}
	
	/**
	 * 获取累计买入金额
	 * 
	 * @return 累计买入金额
	 */
	public String getSumBuyBalance() {
		if (dataset != null)
			return dataset.getString("sum_buy_balance");
		return "";
	}
	
	/**
	 * 获取累计卖出份额
	 * 
	 * @return 累计卖出份额
	 */
	public String getSumSellAmount() {
		if (dataset != null)
			return dataset.getString("sum_sell_amount");
		return "";
	}
	
	/**
	 * 获取累计卖出金额
	 * 
	 * @return 累计卖出金额
	 */
	public String getSumSellBalance() {
		if (dataset != null)
			return dataset.getString("sum_sell_balance");
		return "";
	}
	
	/**
	 * 获取投顾最新价
	 * 
	 * @return 投顾最新价
	 */
	public String getSvsLastPrice() {
		// svs_last_price is a separate column from the last_price column read by getLastPrice.
		if (dataset != null)
			return dataset.getString("svs_last_price");
		return "";
	}
	
	/**
	 * 获取TA帐号
	 * 
	 * @return TA帐号
	 */
	public String getTransAccount() {
		if (dataset != null)
			return dataset.getString("trans_account");
		return "";
	}
	
	/**
	 * 获取尚未实现收益
	 * 
	 * @return 尚未实现收益
	 */
	public String getUnpaidIncome() {
		// Last of the getters; like the rest, it gives an empty string for a null dataset and
		// otherwise the raw column string.
		if (dataset != null)
			return dataset.getString("unpaid_income");
		return "";
	}
	
}
