/*
 * Builds the request for function 10413 and reads the reply fields, with every value stored as a
 * string column in the dataset inherited from TradePacket. The no-argument constructor starts a
 * request, and the setters fill one row, which is appended only when the dataset has none. The
 * byte-array constructor wraps a received buffer. The getters then read allot_no, init_date,
 * redeem_info and serial_no. Accessors check dataset for null first: setters then store nothing
 * and getters give "".
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 金融证券赎回(10413)
 **/
public  class FinanceSecuRedeem extends TradePacket
{
  /**
   * The three constructors use the literal 10413, not this constant, so all of them must change
   * together.
   */
  public static final int  functionId = 10413;


  /** 
   * 金融证券赎回，由应答数据构造
   */
  public FinanceSecuRedeem(byte []buff) 
  {
    super(buff);
    // The number is set after super(buff), because that constructor of TradePacket is not given
    // it.
    setFunctionId(10413);
  }

  /** 
   * 金融证券赎回，构造请求包
   */
  public FinanceSecuRedeem() 
  {
    super(10413);
  }

  /**
   * 设置分配编号
   * 分配编号
   */
  public void setAllotNo(String allot_no) 
  {
    // While dataset is null, setAllotNo and every other setter return without storing anything.
    if(this.dataset != null) 
{
this.dataset.addColumn("allot_no");
if(this.dataset.getRowCount() == 0)
{
// Setters append a row only to an empty dataset, so every field lands in the same single row
// whatever order they are called in.
this.dataset.appendRow();
}
     this.dataset.updateString("allot_no", allot_no);
    }
  }

  /**
   * 设置发生额
   * 发生额
   */
  public void setAmount(String amount) 
  {
    if(this.dataset != null) 
{
// The amount is a String, so any decimal formatting is left to the caller and nothing is validated
// here.
this.dataset.addColumn("amount");
if(this.dataset.getRowCount() == 0)
{
this.dataset.appendRow();
}
     this.dataset.updateString("amount", amount);
    }
  }

  /**
   * 设置超出份额处理方式
   * 超出份额处理方式
   */
  public void setExceedFlag(String exceedflag) 
  {
    if(this.dataset != null) 
{
// The column key is exceedflag with no underscore, and the getter side or the receiver must use
// that exact key.
this.dataset.addColumn("exceedflag");
if(this.dataset.getRowCount() == 0)
{
this.dataset.appendRow();
}
     this.dataset.updateString("exceedflag", exceedflag);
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
   * 设置股东账号
   * 股东账号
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
   * 获取分配编号
   * 分配编号
   */
  public String getAllotNo() 
  {
    if(dataset != null)
    {
      // Reads the same allot_no column that setAllotNo writes.
      return  dataset.getString("allot_no");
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
      return  dataset.getString("init_date");
    }
    return "";
  }

  /**
   * 获取赎回配置信息
   * 赎回配置信息
   */
  public String getRedeemInfo() 
  {
    if(dataset != null)
    {
      // redeem_info is returned as one raw string; nothing here splits or parses it.
      return  dataset.getString("redeem_info");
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
      // The column read is serial_no, which differs from the label in the comment above.
      return  dataset.getString("serial_no");
    }
    return "";
  }

}
