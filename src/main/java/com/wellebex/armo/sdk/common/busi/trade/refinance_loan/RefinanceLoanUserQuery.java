/*
 * Binds a TradePacket subclass to function ID 9057. It has setters for exchange_type and
 * stock_account, and getters for those and for the other account, branch, name, seat, date and
 * status columns. Before writing, a setter adds its column and, on an empty dataset, one row, so
 * both inputs share that row. With a null dataset the setters do nothing and every getter returns
 * an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RefinanceLoanUserQuery extends TradePacket {
	/**
	 * Both constructors use the same literal, so a change here must be repeated there.
	 */
	public static final int functionId141 = 9057;
	public RefinanceLoanUserQuery(byte[] buff) {
		// The ID is set after super(buff), so this packet carries 9057 whatever the parent set.
		super(buff);
		setFunctionId(9057);
	}
	public RefinanceLoanUserQuery() {
		super(9057);
	}
	/**
	 * 设置 市场
	 * @param aValue 市场
	 */
	@Override
	public void setExchangeType(String aValue) {
		// Overrides the parent's setter so the value goes into this packet's dataset row.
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
	 * @return 是否签约状态
	 */
	public String getAgreementFlag() {
		// The flag is returned as the raw column string; any interpretation is left to the caller.
		if(dataset == null)return "";
		String _strReturn=dataset.getString("agreement_flag");
		return _strReturn;
	}
	/**
	 * @return 协议开始日期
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
		// Overrides the parent's getter to read client_id from this packet's dataset.
		if(dataset == null)return "";
		String _strReturn=dataset.getString("client_id");
		return _strReturn;
	}
	/**
	 * @return 客户姓名
	 */
	public String getClientName() {
		if(dataset == null)return "";
		String _strReturn=dataset.getString("client_name");
		return _strReturn;
	}
	/**
	 * @return 协议结束日期
	 */
	public String getEndDate() {
		if(dataset == null)return "";
		String _strReturn=dataset.getString("end_date");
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
	 * @return 资金帐号
	 */
	@Override
	public String getFundAccount() {
		if(dataset == null)return "";
		String _strReturn=dataset.getString("fund_account");
		return _strReturn;
	}
	/**
	 * @return 出借人状态
	 */
	public String getReflenderStatus() {
		if(dataset == null)return "";
		String _strReturn=dataset.getString("reflender_status");
		return _strReturn;
	}
	/**
	 * @return 席位号
	 */
	public String getSeatNo() {
		if(dataset == null)return "";
		String _strReturn=dataset.getString("seat_no");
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
}
