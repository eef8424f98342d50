/*
 * Builds the request for function 10493 on top of TradePacket and its inherited dataset, and reads
 * fields back from it. The no-argument constructor starts a request, and the setters fill it, each
 * adding its own column and writing one string. A row is appended only when the dataset has none,
 * so all setters share one row. The byte-array constructor wraps a received buffer, and the two
 * getters read entrust_no and init_date from the dataset. Every accessor checks dataset for null
 * first: on a packet without one, setters do nothing and getters return "".
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 投连公募定价申购撤单(10493)
 **/
public  class FinanceSecuPriceWithdraw extends TradePacket
{
  /**
   * The constructors pass the literal 10493 and do not use this constant, so a change to the
   * number has to be made in all three places.
   */
  public static final int  functionId = 10493;


  /** 
   * 投连公募定价申购撤单，由应答数据构造
   */
  public FinanceSecuPriceWithdraw(byte []buff) 
  {
    super(buff);
    // super(buff) is given no function number, so the number is set here once the buffer has been
    // handed to TradePacket.
    setFunctionId(10493);
  }

  /** 
   * 投连公募定价申购撤单，构造请求包
   */
  public FinanceSecuPriceWithdraw() 
  {
    super(10493);
  }

  /**
   * 设置委托编号
   * 委托编号
   */
  public void setEntrustNo(String entrust_no) 
  {
    // While dataset is null the value is dropped without any error, so a caller cannot tell that
    // nothing was stored.
    if(this.dataset != null) 
{
this.dataset.addColumn("entrust_no");
// The first setter called on an empty dataset creates the row, and every later setter writes into
// that same row instead of adding another.
if(this.dataset.getRowCount() == 0)
{
this.dataset.appendRow();
}
     this.dataset.updateString("entrust_no", entrust_no);
    }
  }

  /**
   * 设置标志
   * 标志
   */
  public void setOpFlag(String op_flag) 
  {
    if(this.dataset != null) 
{
this.dataset.addColumn("op_flag");
if(this.dataset.getRowCount() == 0)
{
this.dataset.appendRow();
}
     this.dataset.updateString("op_flag", op_flag);
    }
  }

  /**
   * 设置原始日期
   * 原始日期
   */
  public void setOriginalDate(String original_date) 
  {
    if(this.dataset != null) 
{
// The date goes in as a plain string, and no format or range check is made here.
this.dataset.addColumn("original_date");
if(this.dataset.getRowCount() == 0)
{
this.dataset.appendRow();
}
     this.dataset.updateString("original_date", original_date);
    }
  }

  /**
   * 设置证券资金账号
   * 证券资金账号
   */
  public void setSecumAccount(String secum_account) 
  {
    if(this.dataset != null) 
{
this.dataset.addColumn("secum_account");
if(this.dataset.getRowCount() == 0)
{
this.dataset.appendRow();
}
     this.dataset.updateString("secum_account", secum_account);
    }
  }

  /**
   * 设置股东代码
   * 股东代码
   */
  public void setStockAccount(String stock_account) 
  {
    if(this.dataset != null) 
{
this.dataset.addColumn("stock_account");
if(this.dataset.getRowCount() == 0)
{
this.dataset.appendRow();
}
     this.dataset.updateString("stock_account", stock_account);
    }
  }

  /**
   * 设置TA编码
   * TA编码
   */
  public void setTaCode(String ta_code) 
  {
    if(this.dataset != null) 
{
this.dataset.addColumn("ta_code");
if(this.dataset.getRowCount() == 0)
{
this.dataset.appendRow();
}
     this.dataset.updateString("ta_code", ta_code);
    }
  }

  /**
   * 设置交易账号
   * 交易账号
   */
  public void setTradeAccount(String trade_account) 
  {
    if(this.dataset != null) 
{
this.dataset.addColumn("trade_account");
if(this.dataset.getRowCount() == 0)
{
this.dataset.appendRow();
}
     this.dataset.updateString("trade_account", trade_account);
    }
  }

  /**
   * 获取委托编号
   * 委托编号
   */
  public String getEntrustNo() 
  {
    if(dataset != null)
    {
      // Reads the same entrust_no column that setEntrustNo writes.
      return  dataset.getString("entrust_no");
    }
    return "";
  }

  /**
   * 获取初始日期
   * 初始日期
   */
  public String getInitDate() 
  {
    if(dataset != null)
    {
      // No setter in this class writes init_date, so it carries a value only if the dataset
      // already holds that column.
      return  dataset.getString("init_date");
    }
    return "";
  }

}
