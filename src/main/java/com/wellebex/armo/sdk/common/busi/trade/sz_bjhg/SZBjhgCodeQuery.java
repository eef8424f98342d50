/*
 * Builds the request for function 28516 from exchange_type and stock_code and reads a wide row of
 * results from the same dataset. The two setters write into one row, appending it only when the
 * dataset is empty, and the getters read columns by name, returning an empty string whenever
 * dataset is null. getExchangeType and getStockCode share their column names with the setters.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class SZBjhgCodeQuery extends TradePacket{

public static final int functionId174 = 28516;


/**
 * Takes a received buffer and then sets function 28516, after super(aBuf) has run.
 */
public SZBjhgCodeQuery(byte[] aBuf){
super(aBuf);
setFunctionId(functionId174);
}

public SZBjhgCodeQuery() {
	super(functionId174);

}
/**
 * Overrides the inherited setter so the value goes into the exchange_type column of this packet's
 * dataset, creating the row if the dataset has none.
 */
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
 * Called after setExchangeType, it finds the row already present and writes stock_code beside it;
 * called first, it creates that row instead.
 */
public void setStockCode(String aValue){ 
  if(this.dataset != null)
    {
    this.dataset.addColumn("stock_code");
    if(this.dataset.getRowCount()==0)
      this.dataset.appendRow();
    this.dataset.updateString("stock_code", aValue);
    }
    }
public String getApptermDateFlag()
{
    if(this.dataset != null)
    return this.dataset.getString("appterm_date_flag");
    else
    return "";
  }

public String getBeginDate()
{
    if(this.dataset != null)
    return this.dataset.getString("begin_date");
    else
    return "";
  }

/**
 * Every getter returns the raw column text; terms, units, balances and rates are not parsed here,
 * so callers convert them and must handle an empty string.
 */
public String getBondTerm()
{
    if(this.dataset != null)
    return this.dataset.getString("bond_term");
    else
    return "";
  }

public String getBuyFlag()
{
    if(this.dataset != null)
    return this.dataset.getString("buy_flag");
    else
    return "";
  }

public String getBuyUnit()
{
    if(this.dataset != null)
    return this.dataset.getString("buy_unit");
    else
    return "";
  }

public String getCodePostponeFlag()
{
    if(this.dataset != null)
    return this.dataset.getString("code_postpone_flag");
    else
    return "";
  }

public String getComponentCode()
{
    if(this.dataset != null)
    return this.dataset.getString("component_code");
    else
    return "";
  }

public String getComponentName()
{
    if(this.dataset != null)
    return this.dataset.getString("component_name");
    else
    return "";
  }

public String getCtspublicFlag()
{
    if(this.dataset != null)
    return this.dataset.getString("ctspublic_flag");
    else
    return "";
  }

public String getDefaultFlag()
{
    if(this.dataset != null)
    return this.dataset.getString("default_flag");
    else
    return "";
  }

public String getEnableQuota()
{
    if(this.dataset != null)
    return this.dataset.getString("enable_quota");
    else
    return "";
  }

public String getEndDate()
{
    if(this.dataset != null)
    return this.dataset.getString("end_date");
    else
    return "";
  }

public String getEndDateFlag()
{
    if(this.dataset != null)
    return this.dataset.getString("end_date_flag");
    else
    return "";
  }

public String getExchangeType()
{
    if(this.dataset != null)
    return this.dataset.getString("exchange_type");
    else
    return "";
  }

public String getExpireYearRate()
{
    if(this.dataset != null)
    return this.dataset.getString("expire_year_rate");
    else
    return "";
  }

/**
 * Returned as text, so comparing with getLowBalance needs numeric parsing by the caller; as
 * strings "9" sorts after "10".
 */
public String getHighBalance()
{
    if(this.dataset != null)
    return this.dataset.getString("high_balance");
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

public String getLowBalance()
{
    if(this.dataset != null)
    return this.dataset.getString("low_balance");
    else
    return "";
  }

public String getPreendYearRate()
{
    if(this.dataset != null)
    return this.dataset.getString("preend_year_rate");
    else
    return "";
  }

public String getStockCode()
{
    if(this.dataset != null)
    return this.dataset.getString("stock_code");
    else
    return "";
  }

public String getStockName()
{
    if(this.dataset != null)
    return this.dataset.getString("stock_name");
    else
    return "";
  }
}
