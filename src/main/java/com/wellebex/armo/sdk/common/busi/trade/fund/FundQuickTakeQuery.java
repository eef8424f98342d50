/*
 * Builds the query for money-market quick cash-out under function 7487 and reads its result
 * columns. Only fund_code and fund_company can be set. The getters read those two plus en_bank_no,
 * exchange_type, stock_code and total_quota. All reads fall back to "" when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FundQuickTakeQuery extends TradePacket{
	/**
	 * 功  能 ：货币基金快速取现查询报文<br>
	 * 描述： 客户提交货币基金快速取现查询 数据集 客户提交货币基金快速取现查询列表<br>
	 */
	public static final int FUNCTION_ID=7487;

	public FundQuickTakeQuery(byte buffer[]) {
		super(buffer);
        setFunctionId(FUNCTION_ID);
	}

	public FundQuickTakeQuery() {
		super(FUNCTION_ID);
	}


	/**
	* 基金代码字段
	*/
	public void setFundCode(String fundcode){
		// The first setter called on an empty dataset appends the single row, and the second
		// reuses it because the row count is then already 1.
		if (dataset != null) {
			dataset.addColumn("fund_code");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("fund_code",fundcode);
		}
	}


	/**
	* 公司代码字段
	*/
	public void setFundCompany(String fundcompany){
		if (dataset != null) {
			dataset.addColumn("fund_company");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("fund_company",fundcompany);
		}
	}


	/**
	 * 	获取: 允许银行编号信息
	 */
	public String getEnBankNo() {
		// en_bank_no, exchange_type, stock_code and total_quota have no setters here, so they only
		// hold values when the dataset already contains those columns.
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("en_bank_no");
		} 
		return retStr; 
	}


	/**
	 * 	获取: 交易类别信息
	 */
	public String getExchangeType() {
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("exchange_type");
		} 
		return retStr; 
	}


	/**
	 * 	获取: 基金代码信息
	 */
	public String getFundCode() {
		// Reads the same fund_code column that setFundCode writes, so on a packet filled in
		// locally it returns the value that was just set.
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("fund_code");
		} 
		return retStr; 
	}


	/**
	 * 	获取: 基金公司信息
	 */
	public String getFundCompany() {
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("fund_company");
		} 
		return retStr; 
	}


	/**
	 * 	获取: 证券代码信息
	 */
	public String getStockCode() {
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("stock_code");
		} 
		return retStr; 
	}


	/**
	 * 	获取: 总额度信息
	 */
	public String getTotalQuota() {
		// The quota is returned as text; callers must convert it themselves to do any arithmetic.
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("total_quota");
		} 
		return retStr; 
	}

}
