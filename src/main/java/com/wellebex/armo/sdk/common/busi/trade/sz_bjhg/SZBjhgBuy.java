/*
 * Builds the request for function 28517 from five string fields and reads end_date and entrust_no
 * from the result. Setters write into a single dataset row, created on first use, and are ignored
 * while dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class SZBjhgBuy extends TradePacket{

public static final int functionId171 = 28517;


public SZBjhgBuy(byte[] aBuf){
super(aBuf);
setFunctionId(functionId171);
}

public SZBjhgBuy() {
	super(functionId171);

}
public void setComponentCode(String aValue){ 
  if(this.dataset != null)
    {
    this.dataset.addColumn("component_code");
    if(this.dataset.getRowCount()==0)
      this.dataset.appendRow();
    this.dataset.updateString("component_code", aValue);
    }
    }
/**
 * The amount is kept as a string, so no numeric parsing or range check happens in this setter.
 */
public void setEntrustBalance(String aValue){ 
  if(this.dataset != null)
    {
    this.dataset.addColumn("entrust_balance");
    if(this.dataset.getRowCount()==0)
      this.dataset.appendRow();
    this.dataset.updateString("entrust_balance", aValue);
    }
    }
@Override
public void setExchangeType(String aValue){ 
  if(this.dataset != null)
    {
    this.dataset.addColumn("exchange_type");
    if(this.dataset.getRowCount()==0)
      this.dataset.appendRow();
    this.dataset.updateString("exchange_type", aValue);
    }
    }
public void setStockAccount(String aValue){ 
  if(this.dataset != null)
    {
    this.dataset.addColumn("stock_account");
    if(this.dataset.getRowCount()==0)
      this.dataset.appendRow();
    this.dataset.updateString("stock_account", aValue);
    }
    }
public void setStockCode(String aValue){ 
  if(this.dataset != null)
    {
    this.dataset.addColumn("stock_code");
    if(this.dataset.getRowCount()==0)
      this.dataset.appendRow();
    this.dataset.updateString("stock_code", aValue);
    }
    }
/**
 * No setter here writes end_date or entrust_no, so both getters return only what the dataset
 * already holds, for example from a parsed reply, or an empty string if dataset is null.
 */
public String getEndDate()
{
    if(this.dataset != null)
    return this.dataset.getString("end_date");
    else
    return "";
  }

public String getEntrustNo()
{
    if(this.dataset != null)
    return this.dataset.getString("entrust_no");
    else
    return "";
  }
}
