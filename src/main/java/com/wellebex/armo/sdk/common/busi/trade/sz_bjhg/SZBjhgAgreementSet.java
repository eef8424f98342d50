/*
 * Builds the request for function 28391, which carries six string fields and defines no getters.
 * Each setter adds its column, creates a row only if the dataset is empty, then writes its value,
 * so every field shares one row; a null dataset makes the call a no-op.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class SZBjhgAgreementSet extends TradePacket{

public static final int functionId170 = 28391;


public SZBjhgAgreementSet(byte[] aBuf){
super(aBuf);
setFunctionId(functionId170);
}

public SZBjhgAgreementSet() {
	super(functionId170);

}
public void setAgreementType(String aValue){ 
  if(this.dataset != null)
    {
    this.dataset.addColumn("agreement_type");
    if(this.dataset.getRowCount()==0)
      this.dataset.appendRow();
    this.dataset.updateString("agreement_type", aValue);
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
 * Dates are stored as given; nothing here checks their format or that expire_date follows
 * valid_date.
 */
public void setExpireDate(String aValue){ 
  if(this.dataset != null)
    {
    this.dataset.addColumn("expire_date");
    if(this.dataset.getRowCount()==0)
      this.dataset.appendRow();
    this.dataset.updateString("expire_date", aValue);
    }
    }
/**
 * op_type is passed through as an untyped string; its accepted values are not enforced in this
 * class.
 */
public void setOpType(String aValue){ 
  if(this.dataset != null)
    {
    this.dataset.addColumn("op_type");
    if(this.dataset.getRowCount()==0)
      this.dataset.appendRow();
    this.dataset.updateString("op_type", aValue);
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
public void setValidDate(String aValue){ 
  if(this.dataset != null)
    {
    this.dataset.addColumn("valid_date");
    if(this.dataset.getRowCount()==0)
      this.dataset.appendRow();
    this.dataset.updateString("valid_date", aValue);
    }
    }
}
