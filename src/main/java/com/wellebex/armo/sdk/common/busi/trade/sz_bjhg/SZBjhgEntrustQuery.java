/*
 * Builds the request for function 28519 and exposes the many columns of its result. The seven
 * setters write action_in, entrust_no, exchange_type, position_str, request_num, stock_account and
 * stock_code into one dataset row, appending that row only when the dataset is empty. Getters read
 * columns by name from the same dataset and return an empty string when it is null. position_str,
 * entrust_no, exchange_type, stock_account and stock_code can each be both set and read under one
 * column name.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class SZBjhgEntrustQuery extends TradePacket{

public static final int functionId177 = 28519;


/**
 * Takes a received buffer, then sets function 28519 after super(aBuf) has finished.
 */
public SZBjhgEntrustQuery(byte[] aBuf){
super(aBuf);
setFunctionId(functionId177);
}

public SZBjhgEntrustQuery() {
	super(functionId177);

}
/**
 * The first setter to run on an empty dataset appends the row; each later one finds it and writes
 * in place, so request fields are not spread over several rows.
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
public void setEntrustNo(String aValue){ 
  if(this.dataset != null)
    {
    this.dataset.addColumn("entrust_no");
    if(this.dataset.getRowCount()==0)
      this.dataset.appendRow();
    this.dataset.updateString("entrust_no", aValue);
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
 * The value returned by getPositionStr can be passed back here, since both use the position_str
 * column; request_num is likewise a string, not an int.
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
 * back_balance and date_back are read-only here; no setter in this class writes them.
 */
public String getBackBalance()
{
    if(this.dataset != null)
    return this.dataset.getString("back_balance");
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

public String getBranchNo()
{
    if(this.dataset != null)
    return this.dataset.getString("branch_no");
    else
    return "";
  }

public String getCancelFlag()
{
    if(this.dataset != null)
    return this.dataset.getString("cancel_flag");
    else
    return "";
  }

public String getCanPostponeFlag()
{
    if(this.dataset != null)
    return this.dataset.getString("can_postpone_flag");
    else
    return "";
  }

/**
 * Overrides the inherited getter to read client_id from this packet's dataset, with an empty
 * string when dataset is null.
 */
@Override
public String getClientId()
{
    if(this.dataset != null)
    return this.dataset.getString("client_id");
    else
    return "";
  }

public String getCurrDate()
{
    if(this.dataset != null)
    return this.dataset.getString("curr_date");
    else
    return "";
  }

public String getCurrTime()
{
    if(this.dataset != null)
    return this.dataset.getString("curr_time");
    else
    return "";
  }

public String getDateBack()
{
    if(this.dataset != null)
    return this.dataset.getString("date_back");
    else
    return "";
  }

/**
 * entrust_amount and entrust_balance are separate columns, each returned as text without parsing,
 * so an empty string must be handled before any numeric use.
 */
public String getEntrustAmount()
{
    if(this.dataset != null)
    return this.dataset.getString("entrust_amount");
    else
    return "";
  }

public String getEntrustBalance()
{
    if(this.dataset != null)
    return this.dataset.getString("entrust_balance");
    else
    return "";
  }

public String getEntrustBs()
{
    if(this.dataset != null)
    return this.dataset.getString("entrust_bs");
    else
    return "";
  }

/**
 * Dates and times such as entrust_date, curr_date and report_time are returned exactly as stored,
 * with no format conversion.
 */
public String getEntrustDate()
{
    if(this.dataset != null)
    return this.dataset.getString("entrust_date");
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

public String getEntrustProp()
{
    if(this.dataset != null)
    return this.dataset.getString("entrust_prop");
    else
    return "";
  }

/**
 * Status, type and flag codes are returned as raw text; this class does not map them to any
 * meaning.
 */
public String getEntrustStatus()
{
    if(this.dataset != null)
    return this.dataset.getString("entrust_status");
    else
    return "";
  }

public String getEntrustType()
{
    if(this.dataset != null)
    return this.dataset.getString("entrust_type");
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
 * Overrides the inherited getter to read fund_account from this packet's dataset.
 */
@Override
public String getFundAccount()
{
    if(this.dataset != null)
    return this.dataset.getString("fund_account");
    else
    return "";
  }

public String getOpEntrustWay()
{
    if(this.dataset != null)
    return this.dataset.getString("op_entrust_way");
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

public String getProdName()
{
    if(this.dataset != null)
    return this.dataset.getString("prod_name");
    else
    return "";
  }

public String getRemark()
{
    if(this.dataset != null)
    return this.dataset.getString("remark");
    else
    return "";
  }

public String getReportTime()
{
    if(this.dataset != null)
    return this.dataset.getString("report_time");
    else
    return "";
  }

public String getStockAccount()
{
    if(this.dataset != null)
    return this.dataset.getString("stock_account");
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
 * An empty string here may mean a null dataset or an empty column; the return value alone does not
 * tell them apart.
 */
public String getStockName()
{
    if(this.dataset != null)
    return this.dataset.getString("stock_name");
    else
    return "";
  }
}
