/*
 * Wraps function 28514, which sets no fields of its own and only reads fund_account, init_date,
 * occur_balance and rowcount from the dataset, giving empty strings while it is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class SZBjhgCashOrderQuery extends TradePacket{

public static final int functionId173 = 28514;


public SZBjhgCashOrderQuery(byte[] aBuf){
super(aBuf);
setFunctionId(functionId173);
}

public SZBjhgCashOrderQuery() {
	super(functionId173);

}
@Override
public String getFundAccount()
{
    if(this.dataset != null)
    return this.dataset.getString("fund_account");
    else
    return "";
  }

public String getInitDate()
{
    if(this.dataset != null)
    return this.dataset.getString("init_date");
    else
    return "";
  }

public String getOccurBalance()
{
    if(this.dataset != null)
    return this.dataset.getString("occur_balance");
    else
    return "";
  }

/**
 * Returns the rowcount column as text; this is not the dataset's getRowCount() row count.
 */
public String getRowcount()
{
    if(this.dataset != null)
    return this.dataset.getString("rowcount");
    else
    return "";
  }
}
