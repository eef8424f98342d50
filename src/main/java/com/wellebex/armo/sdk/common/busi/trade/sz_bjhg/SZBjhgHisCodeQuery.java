/*
 * Builds the request for function 28515 and reads its result columns. Seven setters put a date
 * range, exchange_type, position_str, request_num, stock_account and stock_code into one dataset
 * row, appending the row only when the dataset is empty. Getters read columns by name and return
 * an empty string when dataset is null; begin_date, end_date, exchange_type, position_str and
 * stock_code can be both set and read.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class SZBjhgHisCodeQuery extends TradePacket{

public static final int functionId178 = 28515;


/**
 * Takes a received buffer and then sets function 28515, after super(aBuf) has run.
 */
public SZBjhgHisCodeQuery(byte[] aBuf){
super(aBuf);
setFunctionId(functionId178);
}

public SZBjhgHisCodeQuery() {
	super(functionId178);

}
/**
 * Dates are stored as given; nothing here checks their format or that begin_date is not after
 * end_date.
 */
public void setBeginDate(String aValue){ 
  if(this.dataset != null)
    {
    this.dataset.addColumn("begin_date");
    if(this.dataset.getRowCount()==0)
      this.dataset.appendRow();
    this.dataset.updateString("begin_date", aValue);
    }
    }
/**
 * Shares the row with setBeginDate: whichever of the two runs first on an empty dataset appends
 * it, and the other writes into it.
 */
public void setEndDate(String aValue){ 
  if(this.dataset != null)
    {
    this.dataset.addColumn("end_date");
    if(this.dataset.getRowCount()==0)
      this.dataset.appendRow();
    this.dataset.updateString("end_date", aValue);
    }
    }
/**
 * Overrides the inherited setter to write exchange_type into this packet's dataset row.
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
 * Pass the result of getPositionStr here to send back the same position_str value; request_num is
 * set separately as a string.
 */
public void setPositionStr(String aValue){ 
  if(this.dataset != null)
    {
    this.dataset.addColumn("position_str");
    if(this.dataset.getRowCount()==0)
      this.dataset.appendRow();
    this.dataset.updateString("position_str", aValue);
    }
    }
public void setRequestNum(String aValue){ 
  if(this.dataset != null)
    {
    this.dataset.addColumn("request_num");
    if(this.dataset.getRowCount()==0)
      this.dataset.appendRow();
    this.dataset.updateString("request_num", aValue);
    }
    }
/**
 * stock_account is only written; this class has no getter for it.
 */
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
 * Reads the begin_date column that setBeginDate writes.
 */
public String getBeginDate()
{
    if(this.dataset != null)
    return this.dataset.getString("begin_date");
    else
    return "";
  }

public String getBondTerm()
{
    if(this.dataset != null)
    return this.dataset.getString("bond_term");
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

/**
 * Quota and balance figures come back as text; a caller comparing them must parse first, since as
 * strings "9" sorts after "10".
 */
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
 * high_balance and low_balance are separate text columns; nothing here relates one to the other.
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

/**
 * Reads the same position_str column that setPositionStr writes.
 */
public String getPositionStr()
{
    if(this.dataset != null)
    return this.dataset.getString("position_str");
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

/**
 * The qrp_ columns from here to getQrpUndueBalance are read the same way; none has a setter, and
 * none is converted or totalled here.
 */
public String getQrpActualQuota()
{
    if(this.dataset != null)
    return this.dataset.getString("qrp_actual_quota");
    else
    return "";
  }

public String getQrpApprovQuota()
{
    if(this.dataset != null)
    return this.dataset.getString("qrp_approv_quota");
    else
    return "";
  }

public String getQrpBuyBalance()
{
    if(this.dataset != null)
    return this.dataset.getString("qrp_buy_balance");
    else
    return "";
  }

public String getQrpDueBalance()
{
    if(this.dataset != null)
    return this.dataset.getString("qrp_due_balance");
    else
    return "";
  }

public String getQrpHugeBalance()
{
    if(this.dataset != null)
    return this.dataset.getString("qrp_huge_balance");
    else
    return "";
  }

/**
 * qrp_huge_ratio is returned as text, with no scaling or parsing applied here.
 */
public String getQrpHugeRatio()
{
    if(this.dataset != null)
    return this.dataset.getString("qrp_huge_ratio");
    else
    return "";
  }

public String getQrpImpawnBalance()
{
    if(this.dataset != null)
    return this.dataset.getString("qrp_impawn_balance");
    else
    return "";
  }

public String getQrpTermBalance()
{
    if(this.dataset != null)
    return this.dataset.getString("qrp_term_balance");
    else
    return "";
  }

public String getQrpUndueBalance()
{
    if(this.dataset != null)
    return this.dataset.getString("qrp_undue_balance");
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

/**
 * Like the other getters, it reports a null dataset as an empty string rather than throwing.
 */
public String getStockName()
{
    if(this.dataset != null)
    return this.dataset.getString("stock_name");
    else
    return "";
  }
}
