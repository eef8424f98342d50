/*
 * Builds the request for function 28390 and reads the fields of its result. Setters put
 * agreement_type, exchange_type and stock_account into the inherited dataset, adding a row only
 * when the dataset has none, so all three land in one row in any call order. Getters read named
 * columns from the same dataset. While dataset is null each setter does nothing and each getter
 * returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class SZBjhgAgreementQuery extends TradePacket{

public static final int functionId169 = 28390;


/**
 * Wraps a received buffer; the function id is applied only after super(aBuf) has run.
 */
public SZBjhgAgreementQuery(byte[] aBuf){
super(aBuf);
setFunctionId(functionId169);
}

public SZBjhgAgreementQuery() {
	super(functionId169);

}
/**
 * Adds the column, then appends a row only on an empty dataset: the first setter called creates
 * the row, and later setters find it and write into it rather than appending another.
 */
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
public void setStockAccount(String aValue){ 
  if(this.dataset != null)
    {
    this.dataset.addColumn("stock_account");
    if(this.dataset.getRowCount()==0)
      this.dataset.appendRow();
    this.dataset.updateString("stock_account", aValue);
    }
    }
public String getAgreementName()
{
    if(this.dataset != null)
    return this.dataset.getString("agreement_name");
    else
    return "";
  }

public String getAgreementStatus()
{
    if(this.dataset != null)
    return this.dataset.getString("agreement_status");
    else
    return "";
  }

/**
 * Reads the same agreement_type column that setAgreementType writes.
 */
public String getAgreementType()
{
    if(this.dataset != null)
    return this.dataset.getString("agreement_type");
    else
    return "";
  }

public String getContent()
{
    if(this.dataset != null)
    return this.dataset.getString("content");
    else
    return "";
  }

public String getContentType()
{
    if(this.dataset != null)
    return this.dataset.getString("content_type");
    else
    return "";
  }

public String getEnableOpFlag()
{
    if(this.dataset != null)
    return this.dataset.getString("enable_op_flag");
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

public String getExpireDate()
{
    if(this.dataset != null)
    return this.dataset.getString("expire_date");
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

public String getValidDate()
{
    if(this.dataset != null)
    return this.dataset.getString("valid_date");
    else
    return "";
  }
}
