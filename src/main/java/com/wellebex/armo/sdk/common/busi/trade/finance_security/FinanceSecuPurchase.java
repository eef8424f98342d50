/*
 * Builds the request for function 10412 and reads the reply fields, all through the dataset
 * inherited from TradePacket. A request starts with the no-argument constructor and is then filled
 * by the setters. Each setter adds its column and writes a string into the one row, which is
 * appended only when the dataset is empty. The byte-array constructor wraps a received buffer, and
 * the getters read allot_no, init_date and serial_no. None of those three columns is written by a
 * setter here. On a null dataset, setters ignore their argument and getters return "".
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 金融证券买入(10412)
 **/
public  class FinanceSecuPurchase extends TradePacket
{
  /**
   * The constructors repeat the literal 10412 rather than reading this constant, so keep them in
   * step with it.
   */
  public static final int  functionId = 10412;


  /** 
   * 金融证券买入，由应答数据构造
   */
  public FinanceSecuPurchase(byte []buff) 
  {
    super(buff);
    // The function number is set after super(buff), because the buffer constructor of TradePacket
    // receives no number.
    setFunctionId(10412);
  }

  /** 
   * 金融证券买入，构造请求包
   */
  public FinanceSecuPurchase() 
  {
    super(10412);
  }

  /**
   * 设置份额确认类型
   * 份额确认类型
   */
  public void setEligConfirmType(String elig_confirm_type) 
  {
    // A null dataset makes this setter, and every other one, a silent no-op.
    if(this.dataset != null) 
{
this.dataset.addColumn("elig_confirm_type");
// The row is appended only on the first write, so any order of setter calls ends in a single
// request row.
if(this.dataset.getRowCount() == 0)
{
this.dataset.appendRow();
}
     this.dataset.updateString("elig_confirm_type", elig_confirm_type);
    }
  }

  /**
   * 设置待购份额
   * 待购份额
   */
  public void setEntrustBalance(String entrust_balance) 
  {
    // The amount is passed as a String, so the caller chooses its format; no numeric check or
    // conversion happens here.
    if(this.dataset != null) 
{
this.dataset.addColumn("entrust_balance");
if(this.dataset.getRowCount() == 0)
{
this.dataset.appendRow();
}
     this.dataset.updateString("entrust_balance", entrust_balance);
    }
  }

  /**
   * 设置产品代码
   * 产品代码
   */
  public void setProdCode(String prod_code) 
  {
    if(this.dataset != null) 
{
this.dataset.addColumn("prod_code");
if(this.dataset.getRowCount() == 0)
{
this.dataset.appendRow();
}
     this.dataset.updateString("prod_code", prod_code);
    }
  }

  /**
   * 设置产品注册号
   * 产品注册号
   */
  public void setProdtaNo(String prodta_no) 
  {
    if(this.dataset != null) 
{
// prodta_no is a column of its own, separate from the ta_code column that setTaCode writes, and
// each must be set by its own call.
this.dataset.addColumn("prodta_no");
if(this.dataset.getRowCount() == 0)
{
this.dataset.appendRow();
}
     this.dataset.updateString("prodta_no", prodta_no);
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
   * 设置风险揭示标志
   * 风险揭示标志
   */
  public void setSubRiskFlag(String sub_risk_flag) 
  {
    if(this.dataset != null) 
{
this.dataset.addColumn("sub_risk_flag");
if(this.dataset.getRowCount() == 0)
{
this.dataset.appendRow();
}
     this.dataset.updateString("sub_risk_flag", sub_risk_flag);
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
   * 获取申请编号
   * 申请编号
   */
  public String getAllotNo() 
  {
    if(dataset != null)
    {
      return  dataset.getString("allot_no");
    }
    // "" is returned only when dataset is null; for a missing column, the result is whatever
    // dataset.getString gives.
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
      return  dataset.getString("init_date");
    }
    return "";
  }

  /**
   * 获取委托编号
   * 委托编号
   */
  public String getSerialNo() 
  {
    if(dataset != null)
    {
      // The lookup key is serial_no, whatever the label above says, so the value comes from that
      // column.
      return  dataset.getString("serial_no");
    }
    return "";
  }

}
