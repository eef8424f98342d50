/*
 * Builds the packet for function 7798. The setters put date_back, exchange_type, join_contract_id
 * and stock_account into one dataset row. The getters read back_balance, deal_num, entrust_no,
 * error_info, error_no and expire_year_rate as strings. All members share the inherited dataset
 * field: setters do nothing and getters return an empty string when it is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.rzdx;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 转出待确认
 * 
 * 
 */
public class RzdxPreDownConfirmPacket extends TradePacket {
    /**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 7798;

	/**
	 * 构造函数
	 * @param abyData 包体字节数组
	 */
	public RzdxPreDownConfirmPacket(byte[] abyData){
		super(abyData);
		// Stamps FUNCTION_ID after the parent has taken the byte body, since super must be the
		// first statement.
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 构造函数
	 */
	public RzdxPreDownConfirmPacket(){
		// Only the id goes to the parent; no setFunctionId call follows.
		super(FUNCTION_ID);
	}
	
	/**
	* @param value 返回日期 
	 */
	public void setDateBack(String value){
        if(dataset==null)
		   return;
	    // Declares the column so the update below has a target.
	    dataset.addColumn("date_back");
		// A row is appended only when none exists, so each setter writes into the same single row.
		if(dataset.getRowCount()==0)
			dataset.appendRow();
		dataset.updateString("date_back",value);
	}
	
	/**
	* @param value 交易类别 
	 */
	@Override
	public void setExchangeType(String value){
        // Overrides the parent's setter with a direct write to this packet's exchange_type column.
        if(dataset==null)
		   return;
	    dataset.addColumn("exchange_type");
		if(dataset.getRowCount()==0)
			dataset.appendRow();
		dataset.updateString("exchange_type",value);
	}
	
	/**
	* @param value 合作协议号 
	 */
	public void setJoinContractId(String value){
        if(dataset==null)
		   return;
	    dataset.addColumn("join_contract_id");
		if(dataset.getRowCount()==0)
			dataset.appendRow();
		dataset.updateString("join_contract_id",value);
	}
	
	/**
	* @param value 股东帐号 
	 */
	public void setStockAccount(String value){
        if(dataset==null)
		   return;
	    dataset.addColumn("stock_account");
		if(dataset.getRowCount()==0)
			dataset.appendRow();
		dataset.updateString("stock_account",value);
	}
	
	/**
	* @return 可退余额
	 */
	public String getBackBalance(){
		if(dataset == null)
		   return "";
	    return dataset.getString("back_balance");
	}
	
	/**
	* @return 成交数据
	 */
	public String getDealNum(){
		if(dataset == null)
		   return "";
	    return dataset.getString("deal_num");
	}
	
	/**
	* @return 委托号
	 */
	public String getEntrustNo(){
		if(dataset == null)
		   return "";
	    return dataset.getString("entrust_no");
	}
	
	/**
	* @return 失败原因
	 */
	@Override
	public String getErrorInfo(){
		if(dataset == null)
		   return "";
	    // Overrides the parent's error_info getter and reads the column straight from this
	    // packet's dataset, with the same empty-string fallback.
	    return dataset.getString("error_info");
	}
	
	/**
	* @return 成交状态
	 */
	public String getErrorNoValue(){
		if(dataset == null)
		   return "";
	    // error_no comes back as text; any numeric check must parse it. With a null dataset the
	    // result is an empty string, not a code.
	    return dataset.getString("error_no");
	}
	
	/**
	* @return 年化利率
	 */
	public String getExpireYearRate(){
		if(dataset == null)
		   return "";
	    return dataset.getString("expire_year_rate");
	}
}
