/*
 * Builds the order query for function 10076 and reads each returned order record through the
 * dataset inherited from TradePacket. The no-argument constructor starts a request, and the
 * setters add filter, paging and sort columns into one row. That row is appended only when the
 * dataset is empty. The byte-array constructor wraps a received buffer, and the getters return
 * order fields as raw strings. getClientId and getFundAccount override TradePacket's versions, so
 * on this class those two values come from the dataset columns. Each accessor checks dataset for
 * null first.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 投连公募委托查询(10076)
 **/
public  class FinanceSecuSubEntrustQuery extends TradePacket
{
  /**
   * The literal 10076 is repeated in the constructors instead of reading this constant, so keep
   * the three in step.
   */
  public static final int  functionId = 10076;


  /** 
   * 投连公募委托查询，由应答数据构造
   */
  public FinanceSecuSubEntrustQuery(byte []buff) 
  {
    super(buff);
    // The number is set after super(buff), because that TradePacket constructor is not given one.
    setFunctionId(10076);
  }

  /** 
   * 投连公募委托查询，构造请求包
   */
  public FinanceSecuSubEntrustQuery() 
  {
    super(10076);
  }

  /**
   * 设置申请编号
   * 申请编号
   */
  public void setAllotNo(String allot_no) 
  {
    // On a null dataset, every setter returns without storing its value and without signalling
    // anything.
    if(this.dataset != null) 
{
this.dataset.addColumn("allot_no");
// Only an empty dataset gets a new row, so all the filters below share the one request row.
if(this.dataset.getRowCount() == 0)
{
this.dataset.appendRow();
}
     this.dataset.updateString("allot_no", allot_no);
    }
  }

  /**
   * 设置业务标志查询
   * 业务标志查询
   */
  public void setEnBusinessFlag(String en_business_flag) 
  {
    if(this.dataset != null) 
{
// The business flag filter is a plain string, and its contents are passed through without checks.
this.dataset.addColumn("en_business_flag");
if(this.dataset.getRowCount() == 0)
{
this.dataset.appendRow();
}
     this.dataset.updateString("en_business_flag", en_business_flag);
    }
  }

  /**
   * 设置委托状态查询
   * 委托状态查询
   */
  public void setEnEntrustStatus(String en_entrust_status) 
  {
    if(this.dataset != null) 
{
this.dataset.addColumn("en_entrust_status");
if(this.dataset.getRowCount() == 0)
{
this.dataset.appendRow();
}
     this.dataset.updateString("en_entrust_status", en_entrust_status);
    }
  }

  /**
   * 设置委托日期
   * 委托日期
   */
  public void setEntrustDate(String entrust_date) 
  {
    if(this.dataset != null) 
{
// The date is written as given, with no format check.
this.dataset.addColumn("entrust_date");
if(this.dataset.getRowCount() == 0)
{
this.dataset.appendRow();
}
     this.dataset.updateString("entrust_date", entrust_date);
    }
  }

  /**
   * 设置查询路由
   * 查询路由
   */
  public void setPositionStr(String position_str) 
  {
    if(this.dataset != null) 
{
// getPositionStr reads this same column, so a returned position can be fed straight into the next
// request.
this.dataset.addColumn("position_str");
if(this.dataset.getRowCount() == 0)
{
this.dataset.appendRow();
}
     this.dataset.updateString("position_str", position_str);
    }
  }

  /**
   * 设置基金账号
   * 基金账号
   */
  public void setProdAccount(String prod_account) 
  {
    if(this.dataset != null) 
{
this.dataset.addColumn("prod_account");
if(this.dataset.getRowCount() == 0)
{
this.dataset.appendRow();
}
     this.dataset.updateString("prod_account", prod_account);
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
   * 设置产品TA编码
   * 产品TA编码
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
   * 设置产品类别
   * 产品类别
   */
  public void setProdType(String prod_type) 
  {
    if(this.dataset != null) 
{
this.dataset.addColumn("prod_type");
if(this.dataset.getRowCount() == 0)
{
this.dataset.appendRow();
}
     this.dataset.updateString("prod_type", prod_type);
    }
  }

  /**
   * 设置查询方式
   * 查询方式
   */
  public void setQueryMode(String query_mode) 
  {
    if(this.dataset != null) 
{
// Query mode, query type and sort direction are each separate string columns; none of them is
// checked against the others.
this.dataset.addColumn("query_mode");
if(this.dataset.getRowCount() == 0)
{
this.dataset.appendRow();
}
     this.dataset.updateString("query_mode", query_mode);
    }
  }

  /**
   * 设置查询类型
   * 查询类型
   */
  public void setQueryType(String query_type) 
  {
    if(this.dataset != null) 
{
this.dataset.addColumn("query_type");
if(this.dataset.getRowCount() == 0)
{
this.dataset.appendRow();
}
     this.dataset.updateString("query_type", query_type);
    }
  }

  /**
   * 设置请求个数
   * 请求个数
   */
  public void setRequestNum(String request_num) 
  {
    if(this.dataset != null) 
{
this.dataset.addColumn("request_num");
// The count is a String, for example "20", and is not checked for being numeric.
if(this.dataset.getRowCount() == 0)
{
this.dataset.appendRow();
}
     this.dataset.updateString("request_num", request_num);
    }
  }

  /**
   * 设置排序方向
   * 排序方向
   */
  public void setSortDirection(String sort_direction) 
  {
    if(this.dataset != null) 
{
this.dataset.addColumn("sort_direction");
if(this.dataset.getRowCount() == 0)
{
this.dataset.appendRow();
}
     this.dataset.updateString("sort_direction", sort_direction);
    }
  }

  /**
   * 获取代销机构标识
   * 代销机构标识
   */
  public String getAgencyNo() 
  {
    if(dataset != null)
    {
      return  dataset.getString("agency_no");
    }
    return "";
  }

  /**
   * 获取申请编号
   * 申请编号
   */
  public String getAllotNo() 
  {
    if(dataset != null)
    {
      // Reads the same allot_no key that setAllotNo writes.
      return  dataset.getString("allot_no");
    }
    return "";
  }

  /**
   * 获取营业部
   * 营业部
   */
  public String getBranchNo() 
  {
    if(dataset != null)
    {
      return  dataset.getString("branch_no");
    }
    return "";
  }

  /**
   * 获取业务标志
   * 业务标志 转型分级类型：分级基金拆分（250）<BR>份额分配（251）<BR>基金份额折算(252)<BR> 基金不符合分级条件失效(253)<BR>新发基金(240)<BR>变更后收费方式(39)
   */
  public String getBusinessFlag() 
  {
    if(dataset != null)
    {
      // Flag codes such as "250" come back as strings and are not mapped to meanings here.
      return  dataset.getString("business_flag");
    }
    return "";
  }

  /**
   * 获取客户代码
   * 客户代码
   */
  @Override
  public String getClientId() 
  {
    // Because this overrides the inherited getter, callers on this class get the client_id column,
    // or "" when dataset is null.
    if(dataset != null)
    {
      return  dataset.getString("client_id");
    }
    return "";
  }

  /**
   * 获取当前日期
   * 当前日期
   */
  public String getCurrDate() 
  {
    if(dataset != null)
    {
      return  dataset.getString("curr_date");
    }
    return "";
  }

  /**
   * 获取当前时间
   * 当前时间
   */
  public String getCurrTime() 
  {
    if(dataset != null)
    {
      return  dataset.getString("curr_time");
    }
    return "";
  }

  /**
   * 获取委托数量
   * 委托数量
   */
  public String getEntrustAmount() 
  {
    if(dataset != null)
    {
      // Amount, balance and price getters return numbers as text, so the caller parses them.
      return  dataset.getString("entrust_amount");
    }
    return "";
  }

  /**
   * 获取委托金额
   * 委托金额
   */
  public String getEntrustBalance() 
  {
    if(dataset != null)
    {
      return  dataset.getString("entrust_balance");
    }
    return "";
  }

  /**
   * 获取委托日期
   * 委托日期
   */
  public String getEntrustDate() 
  {
    if(dataset != null)
    {
      return  dataset.getString("entrust_date");
    }
    return "";
  }

  /**
   * 获取委托价格
   * 委托价格
   */
  public String getEntrustPrice() 
  {
    if(dataset != null)
    {
      return  dataset.getString("entrust_price");
    }
    return "";
  }

  /**
   * 获取委托状态
   * 委托状态
   */
  public String getEntrustStatus() 
  {
    if(dataset != null)
    {
      return  dataset.getString("entrust_status");
    }
    return "";
  }

  /**
   * 获取委托时间
   * 委托时间
   */
  public String getEntrustTime() 
  {
    if(dataset != null)
    {
      return  dataset.getString("entrust_time");
    }
    return "";
  }

  /**
   * 获取冻结份额
   * 冻结份额
   */
  public String getForzenAmount() 
  {
    if(dataset != null)
    {
      // The key is forzen_amount exactly as spelled, separate from frozen_balance, which
      // getFrozenBalance reads.
      return  dataset.getString("forzen_amount");
    }
    return "";
  }

  /**
   * 获取冻结金额
   * 冻结金额
   */
  public String getFrozenBalance() 
  {
    if(dataset != null)
    {
      return  dataset.getString("frozen_balance");
    }
    return "";
  }

  /**
   * 获取资金账号
   * 资金账号
   */
  @Override
  public String getFundAccount() 
  {
    // Overrides the inherited getter, so the value is the fund_account column, or "" without a
    // dataset.
    if(dataset != null)
    {
      return  dataset.getString("fund_account");
    }
    return "";
  }

  /**
   * 获取业务日期
   * 业务日期
   */
  public String getHopeDate() 
  {
    if(dataset != null)
    {
      return  dataset.getString("hope_date");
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
   * 获取币种
   * 币种
   */
  public String getMoneyType() 
  {
    if(dataset != null)
    {
      return  dataset.getString("money_type");
    }
    return "";
  }

  /**
   * 获取支付方式
   * 0-现金,1-资金冻结,2-补款
   */
  public String getPayKind() 
  {
    if(dataset != null)
    {
      // Codes such as "0", "1" or "2" are returned as raw strings for the caller to interpret.
      return  dataset.getString("pay_kind");
    }
    return "";
  }

  /**
   * 获取返回路由
   * 返回路由
   */
  public String getPositionStr() 
  {
    if(dataset != null)
    {
      // Reads the same position_str column that setPositionStr writes.
      return  dataset.getString("position_str");
    }
    return "";
  }

  /**
   * 获取产品账号
   * 产品账号
   */
  public String getProdAccount() 
  {
    if(dataset != null)
    {
      return  dataset.getString("prod_account");
    }
    return "";
  }

  /**
   * 获取产品代码
   * 产品代码
   */
  public String getProdCode() 
  {
    if(dataset != null)
    {
      return  dataset.getString("prod_code");
    }
    return "";
  }

  /**
   * 获取产品名称
   * 产品名称
   */
  public String getProdName() 
  {
    if(dataset != null)
    {
      return  dataset.getString("prod_name");
    }
    return "";
  }

  /**
   * 获取风险揭示完成
   * 风险揭示完成
   */
  public String getProdriskFlag() 
  {
    if(dataset != null)
    {
      return  dataset.getString("prodrisk_flag");
    }
    return "";
  }

  /**
   * 获取产品TA编码
   * 产品TA编码
   */
  public String getProdtaNo() 
  {
    if(dataset != null)
    {
      return  dataset.getString("prodta_no");
    }
    return "";
  }

  /**
   * 获取产品类别
   * 产品类别
   */
  public String getProdType() 
  {
    if(dataset != null)
    {
      return  dataset.getString("prod_type");
    }
    return "";
  }

  /**
   * 获取转入产品代码
   * 转入产品代码
   */
  public String getSwitchProdCode() 
  {
    if(dataset != null)
    {
      // Reads switch_prod_code, a column separate from prod_code.
      return  dataset.getString("switch_prod_code");
    }
    return "";
  }

  /**
   * 获取撤单标志
   * 撤单标志
   */
  public String getWithdrawFlag() 
  {
    if(dataset != null)
    {
      // The withdrawal flag comes back unparsed as a string.
      return  dataset.getString("withdraw_flag");
    }
    return "";
  }

}
