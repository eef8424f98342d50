/*
 * Builds the request for function 28513 from action_in and entrust_balance and reads op_remark and
 * serial_no from the result, all through the inherited dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class SZBjhgCashOrder extends TradePacket{

public static final int functionId172 = 28513;


public SZBjhgCashOrder(byte[] aBuf){
super(aBuf);
setFunctionId(functionId172);
}

public SZBjhgCashOrder() {
	super(functionId172);

}
/**
 * Appends a row only on an empty dataset, so both fields go into the same row; a null dataset
 * leaves the call without effect.
 */
public void setActionIn(String aValue){ 
  if(this.dataset != null)
    {
    this.dataset.addColumn("action_in");
    if(this.dataset.getRowCount()==0)
      this.dataset.appendRow();
    this.dataset.updateString("action_in", aValue);
    }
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
public String getOpRemark()
{
    if(this.dataset != null)
    return this.dataset.getString("op_remark");
    else
    return "";
  }

public String getSerialNo()
{
    if(this.dataset != null)
    return this.dataset.getString("serial_no");
    else
    return "";
  }
}
