/*
 * Builds and reads the packet for function 28763. The setters write the request fields
 * entrust_price, exchange_type, stock_account and stock_code into one dataset row. The getters
 * read reply fields such as prices, amounts, balances and stock details as strings. Every member
 * goes through the inherited dataset field: when it is null, setters do nothing and getters return
 * an empty string. The byte-array constructor wraps an existing packet body and then stamps the
 * function id; the no-argument constructor starts from the id alone.
 */
package com.wellebex.armo.sdk.common.busi.trade.rzdx;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 融资融券新股代码确认包
 * 
 * 
 */
public class RzdxNewStockCodeConfirmPacket extends TradePacket {
    /**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 28763;

	/**
	 * 构造函数
	 * @param abyData 包体字节数组
	 */
	public RzdxNewStockCodeConfirmPacket(byte[] abyData){
		super(abyData);
		// Java requires super(abyData) to run first, so the function id can only be stamped
		// afterwards. A packet built from a byte body still ends up carrying FUNCTION_ID.
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 构造函数
	 */
	public RzdxNewStockCodeConfirmPacket(){
		// Only the id is handed to the parent here; unlike the byte-array constructor, no
		// setFunctionId call follows.
		super(FUNCTION_ID);
	}
	
	/**
	* @param value 委托价格 
	 */
	public void setEntrustPrice(String value){
        // With no dataset the value is dropped silently, and the caller gets no sign that the
        // field was not set.
        if(dataset==null)
		   return;
	    // The column is declared before the write so that updateString has an entrust_price column
	    // to target.
	    dataset.addColumn("entrust_price");
		// A new packet has no rows, so the first setter called appends one. Later setters find a
		// row count above zero and reuse that row, so every request field shares a single row and
		// a repeated call never adds a second row.
		if(dataset.getRowCount()==0)
			dataset.appendRow();
		dataset.updateString("entrust_price",value);
	}
	
	/**
	* @param value 交易类别 
	 */
	@Override
	public void setExchangeType(String value){
        // Overrides the parent's setter with a direct write to this packet's exchange_type column,
        // following the same null-check, add-column and one-row steps.
        if(dataset==null)
		   return;
	    dataset.addColumn("exchange_type");
		if(dataset.getRowCount()==0)
			dataset.appendRow();
		dataset.updateString("exchange_type",value);
	}
	
	/**
	* @param value 股东代码 
	 */
	public void setStockAccount(String value){
        if(dataset==null)
		   return;
	    // Like every setter here, it appends the row itself if it runs first, so the setters can
	    // be called in any order.
	    dataset.addColumn("stock_account");
		if(dataset.getRowCount()==0)
			dataset.appendRow();
		dataset.updateString("stock_account",value);
	}
	
	/**
	* @param value 证券代码 
	 */
	public void setStockCode(String value){
        if(dataset==null)
		   return;
	    dataset.addColumn("stock_code");
		if(dataset.getRowCount()==0)
			dataset.appendRow();
		dataset.updateString("stock_code",value);
	}
	
	/**
	* @return 操作分支机构
	 */
	public String getBranchNo(){
		// A null dataset gives an empty string rather than null. From the value alone, a caller
		// cannot tell a missing dataset from an empty field.
		if(dataset == null)
		   return "";
	    return dataset.getString("branch_no");
	}
	
	/**
	* @return 业务冻结资金
	 */
	public String getBusinessFrozenBalance(){
		if(dataset == null)
		   return "";
	    return dataset.getString("business_frozen_balance");
	}
	
	/**
	* @return 成本价
	 */
	public String getCostPrice(){
		if(dataset == null)
		   return "";
	    return dataset.getString("cost_price");
	}
	
	/**
	* @return 发行底价
	 */
	public String getDownPrice(){
		if(dataset == null)
		   return "";
	    return dataset.getString("down_price");
	}
	
	/**
	* @return 可用额度
	 */
	public String getEnableAmount(){
		if(dataset == null)
		   return "";
	    return dataset.getString("enable_amount");
	}
	
	/**
	* @return 可用资金
	 */
	public String getEnableBalance(){
		if(dataset == null)
		   return "";
	    return dataset.getString("enable_balance");
	}
	
	/**
	* @return 交易类别
	 */
	public String getExchangeType(){
		if(dataset == null)
		   return "";
	    // Reads the same exchange_type column that setExchangeType writes, through the same
	    // dataset field.
	    return dataset.getString("exchange_type");
	}
	
	/**
	* @return 资金帐号
	 */
	@Override
	public String getFundAccount(){
		// Overrides the parent's getter by reading fund_account straight from this packet's
		// dataset, with the same empty-string fallback.
		if(dataset == null)
		   return "";
	    return dataset.getString("fund_account");
	}
	
	/**
	* @return 手数标志
	 */
	public String getHandFlag(){
		if(dataset == null)
		   return "";
	    return dataset.getString("hand_flag");
	}
	
	/**
	* @return 上限额度
	 */
	public String getHighAmount(){
		if(dataset == null)
		   return "";
	    return dataset.getString("high_amount");
	}
	
	/**
	* @return 新股申购余额
	 */
	public String getIpoBalance(){
		if(dataset == null)
		   return "";
	    return dataset.getString("ipo_balance");
	}
	
	/**
	* @return 最新价
	 */
	public String getLastPrice(){
		if(dataset == null)
		   return "";
	    return dataset.getString("last_price");
	}
	
	/**
	* @return 下限额度
	 */
	public String getLowAmount(){
		if(dataset == null)
		   return "";
	    return dataset.getString("low_amount");
	}
	
	/**
	* @return 币种
	 */
	public String getMoneyType(){
		if(dataset == null)
		   return "";
	    return dataset.getString("money_type");
	}
	
	/**
	* @return 发行面值
	 */
	public String getParValue(){
		if(dataset == null)
		   return "";
	    return dataset.getString("par_value");
	}
	
	/**
	* @return 本场剩余资金
	 */
	public String getSelfBalance(){
		if(dataset == null)
		   return "";
	    return dataset.getString("self_balance");
	}
	
	/**
	* @return 股东代码
	 */
	public String getStockAccount(){
		if(dataset == null)
		   return "";
	    // Reads stock_account, the column that setStockAccount also writes in this class.
	    return dataset.getString("stock_account");
	}
	
	/**
	* @return 证券代码
	 */
	public String getStockCode(){
		if(dataset == null)
		   return "";
	    // Reads stock_code, the column that setStockCode also writes in this class.
	    return dataset.getString("stock_code");
	}
	
	/**
	* @return 证券名称
	 */
	public String getStockName(){
		if(dataset == null)
		   return "";
	    return dataset.getString("stock_name");
	}
	
	/**
	* @return 证券类别
	 */
	public String getStockType(){
		if(dataset == null)
		   return "";
	    return dataset.getString("stock_type");
	}
	
	/**
	* @return 发行顶价
	 */
	public String getUpPrice(){
		if(dataset == null)
		   return "";
	    return dataset.getString("up_price");
	}
}
