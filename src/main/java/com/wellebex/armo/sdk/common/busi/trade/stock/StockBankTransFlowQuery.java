/*
 * Queries transfer records between bank and account under function 501. Setters narrow the query
 * by date range, bank, serial number, business type and direction, and set request_num and
 * position_str. Getters read each record's amount, status, bank error fields and names from the
 * dataset. Several columns, such as serial_no, bank_no, money_type, position_str,
 * bank_bussiness_type and transfer_direction, are both written by a setter and read by a getter
 * under the same name.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 转账流水查询功能包
 */ 
@Deprecated
public class StockBankTransFlowQuery extends TradePacket {
	//功能号
	public static final int FUNCTION_ID=501; 

	/**
	 * 构建发送包
	 */
	public StockBankTransFlowQuery(){
		// Passes 103 and FUNCTION_ID to TradePacket to start an outgoing query.
		super(103, FUNCTION_ID);		}
	
	public StockBankTransFlowQuery(byte[] bytes) {
		super(bytes);
		// Set after super(bytes), so a received packet always carries function 501.
		setFunctionId(FUNCTION_ID);		}
	
	// 设置请求条数
	public void setRequestNum(String value){
		// Sent as a String, so the caller formats the count.
		dataset.addStringColumn("request_num", value);
	}

	// 设置内部定位串
	public void setPositionStr(String value){
		dataset.addStringColumn("position_str", value);
	}

	// 设置币种种类
	public void setMoneyType(String value){
		// The only setter in this class that checks for a null dataset; it does nothing in that
		// case.
		if (dataset!=null){
			dataset.addStringColumn("money_type", value);
		}
	}

	// 设置开始日期
	public void setBeginDate(String value){
		dataset.addStringColumn("begin_date", value);
	}

	// 设置截至日期
	public void setEndDate(String value){
		dataset.addStringColumn("end_date", value);
	}

	// 设置银行代码
	public void setBankNo(String value){
		dataset.addStringColumn("bank_no", value);
	}

	// 设置流水号
	public void setSerialNo(String value){
		dataset.addStringColumn("serial_no", value);
	}

	// 设置银行业务类型
	public void setBankBussinessType(String value){
		dataset.addStringColumn("bank_bussiness_type", value);
	}

	// 设置转账方向
	public void setTransferDirection(String value){
		dataset.addStringColumn("transfer_direction", value);
	}

	// 返回资金流水号 
	public String getFundSerialNo(){
		return dataset.getString("fund_serial_no");
	}

	// 返回业务名称 
	public String getTransName(){
		return dataset.getString("trans_name");
	}

	// 返回日期 
	public String getDate(){
		return dataset.getString("date");
	}

	// 返回时间 
	public String getTime(){
		return dataset.getString("time");
	}

	// 返回来源标志 
	public String getSourceFlag(){
		return dataset.getString("source_flag");
	}

	// 返回定位串 
	public String getPositionStr(){
		// Reads the same position_str column that setPositionStr fills, so a reply's value can be
		// handed to the next query.
		return dataset.getString("position_str");
	}

	// 返回发生金额 
	public String getOccurBalance(){
		return dataset.getString("occur_balance");
	}

	// 返回币种 
	public String getMoneyType(){
		return dataset.getString("money_type");
	}

	// 返回币种名称 
	public String getMoneyTypeName(){
		return dataset.getString("money_type_name");
	}

	// 返回资金帐号 
	@Override
	public String getFundAccount(){
		return dataset.getString("fund_account");
	}

	// 返回银行错误代码 
	public String getBankErrorNo(){
		// The bank-side error code and text come back in their own columns, bank_error_no and
		// bank_error_info.
		return dataset.getString("bank_error_no");
	}

	// 返回银行错误信息 
	public String getBankErrorInfo(){
		return dataset.getString("bank_error_info");
	}

	// 返回银行转账状态 
	public String getBankTransStatus(){
		return dataset.getString("bank_trans_status");
	}

	// 返回银行转账状态名称 
	public String getBankTransStatusName(){
		return dataset.getString("bank_trans_status_name");
	}

	// 返回流水号 
	public String getSerialNo(){
		return dataset.getString("serial_no");
	}

	// 返回银行代码 
	public String getBankNo(){
		return dataset.getString("bank_no");
	}

	// 返回银行简称 
	public String getBankName(){
		return dataset.getString("bank_name");
	}

	// 返回银行帐号 
	public String getBankAccount(){
		return dataset.getString("bank_account");
	}

	// 返回银行业务类型 
	public String getBankBussinessType(){
		return dataset.getString("bank_bussiness_type");
	}

	// 返回转账方向 
	public String getTransferDirection(){
		return dataset.getString("transfer_direction");
	}
}
