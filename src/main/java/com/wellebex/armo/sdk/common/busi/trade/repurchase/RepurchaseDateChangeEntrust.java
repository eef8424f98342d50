/*
 * Request and reply packet for a repurchase date-change entrustment under functionId146. Setters
 * write the date, exchange, contract, reason and account values into one row of the inherited
 * dataset, appending that row only when the dataset is empty. Getters return reply columns by
 * name, or an empty string when no dataset exists.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RepurchaseDateChangeEntrust extends TradePacket
{    
     /** 功能号 */ 
    public static final int functionId146= 7791;
    /**
     * 构造函数，为接收报文使用
     */
    public RepurchaseDateChangeEntrust(byte[] array)
    {
    	super(array);
    	// The function number is set after the parent's constructor has taken the received bytes.
    	this.setFunctionId(functionId146);
    }
    
     /**
     * 构造函数为产生发送报文使用
     */
    public RepurchaseDateChangeEntrust ()
    {
    	super(functionId146);
    }
    
    /**
     * 设置：购回日期
     */
    public void setDateBack(String date_back)
    {
    	// Setting a field without a dataset has no effect and raises no error.
    	if(dataset != null)
    	{
    		dataset.addColumn("date_back");
    		// The row is added only on the first setter call, so the request stays one row.
    		if(dataset.getRowCount() == 0)
    			dataset.appendRow();
    		// date_back is passed through unchanged; no date format is checked here.
    		dataset.updateString("date_back", date_back);
    	}
    }
    /**
     * 设置：交易所类别
     */
    @Override
    public void setExchangeType(String exchange_type)
    {
    	if(dataset != null)
    	{
    		dataset.addColumn("exchange_type");
    		if(dataset.getRowCount() == 0)
    			dataset.appendRow();
    		dataset.updateString("exchange_type", exchange_type);
    	}
    }
    /**
     * 设置：关联合同号
     */
    public void setJoinContractId(String join_contract_id)
    {
    	if(dataset != null)
    	{
    		dataset.addColumn("join_contract_id");
    		if(dataset.getRowCount() == 0)
    			dataset.appendRow();
    		dataset.updateString("join_contract_id", join_contract_id);
    	}
    }
    /**
     * 设置：原因
     */
    public void setReason(String reason)
    {
    	if(dataset != null)
    	{
    		dataset.addColumn("reason");
    		if(dataset.getRowCount() == 0)
    			dataset.appendRow();
    		dataset.updateString("reason", reason);
    	}
    }
    /**
     * 设置：股东
     */
    public void setStockAccount(String stock_account)
    {
    	if(dataset != null)
    	{
    		dataset.addColumn("stock_account");
    		if(dataset.getRowCount() == 0)
    			dataset.appendRow();
    		dataset.updateString("stock_account", stock_account);
    	}
    }
    /**
     * 获取：取回余额
     */
    public String getBackBalance()
    {
        if (dataset!= null)
        {
            // Amounts are returned as text and are not parsed.
            return dataset.getString("back_balance");
        }
        return "";
    }
    /**
     * 获取：成交号
     */
    public String getDealNum()
    {
        if (dataset!= null)
        {
            return dataset.getString("deal_num");
        }
        return "";
    }
    /**
     * 获取：到期年利率
     */
    public String getExpireYearRate()
    {
        if (dataset!= null)
        {
            return dataset.getString("expire_year_rate");
        }
        // Returns an empty string rather than null when no dataset exists.
        return "";
    }

}
