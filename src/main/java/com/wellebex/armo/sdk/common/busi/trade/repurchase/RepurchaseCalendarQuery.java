/*
 * Request and reply packet for a repurchase query under functionId145. The no-argument constructor
 * starts an outgoing request, and the byte-array constructor wraps received bytes and then sets
 * the same function number. Setters place the contract, exchange and kind values into a single row
 * of the inherited dataset, creating that row only when the dataset is empty. Getters read reply
 * columns by name and return an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RepurchaseCalendarQuery extends TradePacket
{    
     /** 功能号 */ 
    public static final int functionId145= 28539;
    /**
     * 构造函数，为接收报文使用
     */
    public RepurchaseCalendarQuery(byte[] array)
    {
    	// The parent processes the bytes first; the function number is set afterwards.
    	super(array);
    	this.setFunctionId(functionId145);
    }
    
     /**
     * 构造函数为产生发送报文使用
     */
    public RepurchaseCalendarQuery ()
    {
    	// Only the function number is passed; the fields arrive later through the setters.
    	super(functionId145);
    }
    
    /**
     * 设置：证券合同
     */
    public void setContractId(String contract_id)
    {
    	// Without a dataset the value is discarded silently.
    	if(dataset != null)
    	{
    		dataset.addColumn("contract_id");
    		// Only an empty dataset gets a new row, so all setters share the first row, whichever
    		// one runs first.
    		if(dataset.getRowCount() == 0)
    			dataset.appendRow();
    		dataset.updateString("contract_id", contract_id);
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
     * 设置：质押回购类别
     */
    public void setSrpKind(String srp_kind)
    {
    	if(dataset != null)
    	{
    		dataset.addColumn("srp_kind");
    		if(dataset.getRowCount() == 0)
    			dataset.appendRow();
    		dataset.updateString("srp_kind", srp_kind);
    	}
    }
    /**
     * 获取：证券合同
     */
    public String getContractId()
    {
        if (dataset!= null)
        {
            // contract_id is the same column that setContractId writes.
            return dataset.getString("contract_id");
        }
        return "";
    }
    /**
     * 获取：购回日期
     */
    public String getDateBack()
    {
        if (dataset!= null)
        {
            return dataset.getString("date_back");
        }
        return "";
    }
    /**
     * 获取：委托数量
     */
    public String getEntrustAmount()
    {
        if (dataset!= null)
        {
            return dataset.getString("entrust_amount");
        }
        return "";
    }
    /**
     * 获取：委托金额
     */
    public String getEntrustBalance()
    {
        if (dataset!= null)
        {
            return dataset.getString("entrust_balance");
        }
        return "";
    }
    /**
     * 获取：交易所类别
     */
    public String getExchangeType()
    {
        if (dataset!= null)
        {
            // Reads exchange_type, the column written by the overriding setExchangeType above.
            return dataset.getString("exchange_type");
        }
        return "";
    }
    /**
     * 获取：入库金额
     */
    public String getInBalance()
    {
        if (dataset!= null)
        {
            return dataset.getString("in_balance");
        }
        return "";
    }
    /**
     * 获取：关联合同号
     */
    public String getJoinContractId()
    {
        if (dataset!= null)
        {
            return dataset.getString("join_contract_id");
        }
        return "";
    }
    /**
     * 获取：出库金额
     */
    public String getOutBalance()
    {
        if (dataset!= null)
        {
            return dataset.getString("out_balance");
        }
        return "";
    }
    /**
     * 获取：原因
     
     */
    public String getReason()
    {
        if (dataset!= null)
        {
            // reason is returned as raw text, with no lookup or mapping.
            return dataset.getString("reason");
        }
        return "";
    }
    /**
     * 获取：合同状态
     */
    public String getSrpContractStatus()
    {
        if (dataset!= null)
        {
            return dataset.getString("srp_contract_status");
        }
        return "";
    }
    /**
     * 获取：证券代码
     */
    public String getStockCode()
    {
        if (dataset!= null)
        {
            return dataset.getString("stock_code");
        }
        return "";
    }
    /**
     * 获取：证券名称
     */
    public String getStockName()
    {
        if (dataset!= null)
        {
            return dataset.getString("stock_name");
        }
        // Returns an empty string, not null, when no dataset is present, as every getter of this
        // class does.
        return "";
    }

}
