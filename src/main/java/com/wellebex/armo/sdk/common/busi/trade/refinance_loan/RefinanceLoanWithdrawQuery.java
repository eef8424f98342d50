/*
 * Binds a TradePacket subclass to function ID 9058. Six setters write columns into one dataset
 * row, and the getters read further columns by name. Each setter creates its column and, only on
 * an empty dataset, the row, so the setters can run in any order. position_str, entrust_no,
 * exchange_type, stock_account and stock_code are both set and read under the same column name. A
 * null dataset turns the setters into no-ops and the getters into empty-string results.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RefinanceLoanWithdrawQuery extends TradePacket {
	/**
	 * Repeated as a literal in both constructors; the three must stay equal.
	 */
	public static final int functionId143 = 9058;
	public RefinanceLoanWithdrawQuery(byte[] buff) {
		// Called after super(buff), so the packet carries 9058 regardless of what the parent set.
		super(buff);
		setFunctionId(9058);
	}
	public RefinanceLoanWithdrawQuery() {
		super(9058);
	}
	/**
	 * 设置 委托编号
	 * @param aValue 委托编号
	 */
	public void setEntrustNo(String aValue) {
		if(dataset != null){ 
			dataset.addColumn("entrust_no");
			// Only the first setter on an empty dataset appends a row; the rest write into it.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_no", aValue);
		}
	}
	/**
	 * 设置 市场
	 * @param aValue 市场
	 */
	@Override
	public void setExchangeType(String aValue) {
		if(dataset != null){ 
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("exchange_type", aValue);
		}
	}
	/**
	 * 设置 定位串
	 * @param aValue 定位串
	 */
	public void setPositionStr(String aValue) {
		// getPositionStr reads this same position_str column name.
		if(dataset != null){ 
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("position_str", aValue);
		}
	}
	/**
	 * 设置 请求条数
	 * @param aValue 请求条数
	 */
	public void setRequestNum(String aValue) {
		// The count is passed as a string and written unchecked; no numeric parsing or bounds
		// apply here.
		if(dataset != null){ 
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("request_num", aValue);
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
	 * @return 原合同编号
	 */
	public String getAllotNo() {
		// An absent dataset gives an empty string; otherwise the column's string value is returned
		// as is.
		if(dataset == null)return "";
		String _strReturn=dataset.getString("allot_no");
		return _strReturn;
	}
	/**
	 * @return 合约编号
	 */
	public String getCbpconferId() {
		if(dataset == null)return "";
		String _strReturn=dataset.getString("cbpconfer_id");
		return _strReturn;
	}
	/**
	 * @return 系统日期
	 */
	public String getCurrDate() {
		if(dataset == null)return "";
		String _strReturn=dataset.getString("curr_date");
		return _strReturn;
	}
	/**
	 * @return 委托数量
	 */
	public String getEntrustAmount() {
		// Quantities come back as raw strings, and parsing is left to the caller.
		if(dataset == null)return "";
		String _strReturn=dataset.getString("entrust_amount");
		return _strReturn;
	}
	/**
	 * @return 委托编号
	 */
	public String getEntrustNo() {
		if(dataset == null)return "";
		String _strReturn=dataset.getString("entrust_no");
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
	 * @return 对方席位号
	 */
	public String getOppoSeatno() {
		if(dataset == null)return "";
		String _strReturn=dataset.getString("oppo_seatno");
		return _strReturn;
	}
	/**
	 * @return 对方股东账号
	 */
	public String getOppoStkaccount() {
		if(dataset == null)return "";
		String _strReturn=dataset.getString("oppo_stkaccount");
		return _strReturn;
	}
	/**
	 * @return 定位串
	 */
	public String getPositionStr() {
		if(dataset == null)return "";
		String _strReturn=dataset.getString("position_str");
		return _strReturn;
	}
	/**
	 * @return 业务代码
	 */
	public String getRefbusiCode() {
		if(dataset == null)return "";
		String _strReturn=dataset.getString("refbusi_code");
		return _strReturn;
	}
	/**
	 * @return 期限
	 */
	public String getRefTerm() {
		if(dataset == null)return "";
		String _strReturn=dataset.getString("ref_term");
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
	/**
	 * @return 证券代码
	 */
	public String getStockCode() {
		if(dataset == null)return "";
		String _strReturn=dataset.getString("stock_code");
		return _strReturn;
	}
	/**
	 * @return 证券名称
	 */
	public String getStockName() {
		if(dataset == null)return "";
		String _strReturn=dataset.getString("stock_name");
		return _strReturn;
	}
}
