/*
 * Builds the request for function 28518 from entrust_balance, entrust_date, exchange_type and
 * serial_no, and reads entrust_no from the result. Setters share one dataset row, appended only
 * when none exists, and a null dataset turns every call into a no-op or an empty-string return.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class SZBjhgEarlyBack extends TradePacket{

public static final int functionId175 = 28518;


public SZBjhgEarlyBack(byte[] aBuf){
super(aBuf);
setFunctionId(functionId175);
}

public SZBjhgEarlyBack() {
	super(functionId175);

}
public void setEntrustBalance(String aValue){ 
  if(this.dataset != null)
    {
    this.dataset.addColumn("entrust_balance");
    if(this.dataset.getRowCount()==0)
      this.dataset.appendRow();
    this.dataset.updateString("entrust_balance", aValue);
    }
    }
public void setEntrustDate(String aValue){ 
  if(this.dataset != null)
    {
    this.dataset.addColumn("entrust_date");
    if(this.dataset.getRowCount()==0)
      this.dataset.appendRow();
    this.dataset.updateString("entrust_date", aValue);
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
/**
 * serial_no is written as given; this class has no getter for it, so it is not read back through
 * this class.
 */
public void setSerialNo(String aValue){ 
  if(this.dataset != null)
    {
    this.dataset.addColumn("serial_no");
    if(this.dataset.getRowCount()==0)
      this.dataset.appendRow();
    this.dataset.updateString("serial_no", aValue);
    }
    }
public String getEntrustNo()
{
    if(this.dataset != null)
    return this.dataset.getString("entrust_no");
    else
    return "";
  }
}
