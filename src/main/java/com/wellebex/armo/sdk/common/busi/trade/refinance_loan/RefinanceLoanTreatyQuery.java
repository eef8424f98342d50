/*
 * Binds a TradePacket subclass to function ID 9062 and exposes its inherited dataset as named
 * string fields. Each setter writes one column into a single shared row: it adds the column first,
 * and adds the row only when none exists yet. Getters read columns by name, including
 * exchange_type, stock_account and stock_code, which the setters also write. Whenever the dataset
 * field is null, setters change nothing and getters return an empty string, so callers need no
 * null check of their own.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RefinanceLoanTreatyQuery extends TradePacket {
	/**
	 * The constructors repeat this value as a literal instead of reading the constant, so changing
	 * the ID means editing all three places together.
	 */
	public static final int functionId139 = 9062;
	/**
	 * setFunctionId runs after super(buff), so whatever the buffer-based parent constructor leaves
	 * in place, the packet ends up carrying 9062.
	 */
	public RefinanceLoanTreatyQuery(byte[] buff) {
		super(buff);
		setFunctionId(9062);
	}
	/**
	 * The ID goes to the parent here, so no separate setFunctionId call is made.
	 */
	public RefinanceLoanTreatyQuery() {
		super(9062);
	}
	/**
	 * 设置 前端加密协议状态
	 * @param aValue 前端加密协议状态
	 */
	public void setEnAgreementStatus(String aValue) {
		// With no dataset the value is dropped silently; no exception or return value signals it.
		if(dataset != null){ 
			dataset.addColumn("en_agreement_status");
			// A row is appended only when the dataset is empty, so the first setter called creates
			// the row and later setters reuse it; in any call order the setters append at most one
			// row.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("en_agreement_status", aValue);
		}
	}
	/**
	 * 设置 市场
	 * @param aValue 市场
	 */
	@Override
	public void setExchangeType(String aValue) {
		// Overrides the parent's setter so exchange_type lands in this packet's dataset with the
		// same create-column-and-row handling as the other setters.
		if(dataset != null){ 
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("exchange_type", aValue);
		}
	}
	/**
	 * 设置 股东账号
	 * @param aValue 股东账号
	 */
	public void setStockAccount(String aValue) {
		if(dataset != null){ 
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_account", aValue);
		}
	}
	/**
	 * 设置 证券代码
	 * @param aValue 证券代码
	 */
	public void setStockCode(String aValue) {
		if(dataset != null){ 
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_code", aValue);
		}
	}
	/**
	 * @return 服务协议编号
	 */
	public String getAgreementId() {
		// A null dataset yields an empty string rather than null; otherwise whatever getString
		// gives for the column is returned, with no default applied here.
		if(dataset == null)return "";
		String _strReturn=dataset.getString("agreement_id");
		return _strReturn;
	}
	/**
	 * @return 服务协议状态
	 */
	public String getAgreementStatus() {
		if(dataset == null)return "";
		String _strReturn=dataset.getString("agreement_status");
		return _strReturn;
	}
	/**
	 * @return 协议有效期开始日期
	 */
	public String getBeginDate() {
		if(dataset == null)return "";
		String _strReturn=dataset.getString("begin_date");
		return _strReturn;
	}
	/**
	 * @return 营业部代码
	 */
	public String getBranchNo() {
		if(dataset == null)return "";
		String _strReturn=dataset.getString("branch_no");
		return _strReturn;
	}
	/**
	 * @return 客户号
	 */
	@Override
	public String getClientId() {
		// Overrides the parent's getter to read client_id directly from this packet's dataset.
		if(dataset == null)return "";
		String _strReturn=dataset.getString("client_id");
		return _strReturn;
	}
	/**
	 * @return 默认期限
	 */
	public String getDefaultTerm() {
		if(dataset == null)return "";
		String _strReturn=dataset.getString("default_term");
		return _strReturn;
	}
	/**
	 * @return 协议有效期结束日期
	 */
	public String getEndDate() {
		if(dataset == null)return "";
		String _strReturn=dataset.getString("end_date");
		return _strReturn;
	}
	/**
	 * @return 前端续约期数
	 */
	public String getEnRefTerm() {
		if(dataset == null)return "";
		String _strReturn=dataset.getString("en_ref_term");
		return _strReturn;
	}
	/**
	 * @return 市场
	 */
	public String getExchangeType() {
		if(dataset == null)return "";
		String _strReturn=dataset.getString("exchange_type");
		return _strReturn;
	}
	/**
	 * @return 资金账号
	 */
	@Override
	public String getFundAccount() {
		if(dataset == null)return "";
		String _strReturn=dataset.getString("fund_account");
		return _strReturn;
	}
	/**
	 * @return 协议签订日期
	 */
	public String getInitDate() {
		if(dataset == null)return "";
		String _strReturn=dataset.getString("init_date");
		return _strReturn;
	}
	/**
	 * @return 最小比例
	 */
	public String getMinRatio() {
		// Ratios and amounts come back as raw strings, and any numeric parsing is left to the
		// caller.
		if(dataset == null)return "";
		String _strReturn=dataset.getString("min_ratio");
		return _strReturn;
	}
	/**
	 * @return 币种
	 */
	public String getMoneyType() {
		if(dataset == null)return "";
		String _strReturn=dataset.getString("money_type");
		return _strReturn;
	}
	/**
	 * @return 备注
	 */
	public String getRemark() {
		if(dataset == null)return "";
		String _strReturn=dataset.getString("remark");
		return _strReturn;
	}
	/**
	 * @return 管控状态
	 */
	public String getReserveFlag() {
		if(dataset == null)return "";
		String _strReturn=dataset.getString("reserve_flag");
		return _strReturn;
	}
	/**
	 * @return 股东账号
	 */
	public String getStockAccount() {
		if(dataset == null)return "";
		String _strReturn=dataset.getString("stock_account");
		return _strReturn;
	}
	/**
	 * @return 证券代码
	 */
	public String getStockCode() {
		if(dataset == null)return "";
		String _strReturn=dataset.getString("stock_code");
		return _strReturn;
	}
	/**
	 * @return 名称
	 */
	public String getStockName() {
		if(dataset == null)return "";
		String _strReturn=dataset.getString("stock_name");
		return _strReturn;
	}
	/**
	 * @return 可融资总额
	 */
	public String getUpperLendAmount() {
		if(dataset == null)return "";
		String _strReturn=dataset.getString("upper_lend_amount");
		return _strReturn;
	}
	/**
	 * @return 已用金额
	 */
	public String getUsedAmount() {
		if(dataset == null)return "";
		String _strReturn=dataset.getString("used_amount");
		return _strReturn;
	}
}
