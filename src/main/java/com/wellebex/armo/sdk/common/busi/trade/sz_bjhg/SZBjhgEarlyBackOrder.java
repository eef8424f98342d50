/*
 * Builds the request for function 28521 from seven string fields and reads serial_no back. Each
 * setter adds its column and appends a row only on an empty dataset, so the fields share one row
 * regardless of call order; with a null dataset nothing is written and getSerialNo returns an
 * empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class SZBjhgEarlyBackOrder extends TradePacket{

public static final int functionId176 = 28521;


/**
 * Sets the id after super(aBuf) has taken the buffer.
 */
public SZBjhgEarlyBackOrder(byte[] aBuf){
super(aBuf);
setFunctionId(functionId176);
}

public SZBjhgEarlyBackOrder() {
	super(functionId176);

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
 * pre_date and qrp_pre_type are stored as untyped strings; their formats and allowed values are
 * not enforced in this class.
 */
public void setPreDate(String aValue){ 
  if(this.dataset != null)
    {
    this.dataset.addColumn("pre_date");
    if(this.dataset.getRowCount()==0)
      this.dataset.appendRow();
    this.dataset.updateString("pre_date", aValue);
    }
    }
public void setQrpPreType(String aValue){ 
  if(this.dataset != null)
    {
    this.dataset.addColumn("qrp_pre_type");
    if(this.dataset.getRowCount()==0)
      this.dataset.appendRow();
    this.dataset.updateString("qrp_pre_type", aValue);
    }
    }
public void setSerialNo(String aValue){ 
  if(this.dataset != null)
    {
    this.dataset.addColumn("serial_no");
    if(this.dataset.getRowCount()==0)
      this.dataset.appendRow();
    this.dataset.updateString("serial_no", aValue);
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
/**
 * Reads the serial_no column that setSerialNo also writes, so the result depends on whether the
 * dataset holds request values or a parsed reply.
 */
public String getSerialNo()
{
    if(this.dataset != null)
    return this.dataset.getString("serial_no");
    else
    return "";
  }
}
