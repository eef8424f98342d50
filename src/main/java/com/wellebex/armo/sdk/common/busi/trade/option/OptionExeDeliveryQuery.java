/*
 * Builds the request for function 9125 and reads its reply through the dataset inherited from
 * OptionTradePacket. Setters for exchange, option account, position string, row count and stock
 * code each add their column, append a row only for an empty dataset, and write the value. Getters
 * read reply columns such as settle_amount, stock_type and init_date by name. While the dataset is
 * null, setters store nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

/**
*可交收持仓查询
*/
public class OptionExeDeliveryQuery extends OptionTradePacket {
	/**可交收持仓查询*/
	public static final int FUNCTION_ID = 9125 ;
	/**
	*可交收持仓查询
	*/
	public OptionExeDeliveryQuery(byte[] bs) {
		super(bs) ;

		// Assigned after super(bs), so a packet parsed from bytes carries 9125.
		setFunctionId( FUNCTION_ID) ;
	}
	/**
	*可交收持仓查询
	*/
	public OptionExeDeliveryQuery() {
		super( FUNCTION_ID) ;

	}
	/**
	*设置 交易所代码
	*/
	@Override
	public void setExchangeType(String ExchangeType) 
	{
		if( dataset != null)
		{
			// Overrides the parent's setter so exchange_type is written into this packet's
			// dataset.
			this.dataset.addColumn("exchange_type");
			if( this.dataset.getRowCount()==0 )
			{
				// Later setters find a row already present and skip this, so the request stays one
				// row.
				this.dataset.appendRow();
			}
			this.dataset.updateString("exchange_type",ExchangeType);
		}
	}
	/**
	*设置 期权帐户代码 
	*/
	public void setOptionAccount(String OptionAccount) 
	{
		if( dataset != null)
		{
			this.dataset.addColumn("option_account");
			if( this.dataset.getRowCount()==0 )
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("option_account",OptionAccount);
		}
	}
	/**
	*设置 定位串 
	*/
	public void setPositionStr(String PositionStr) 
	{
		if( dataset != null)
		{
			this.dataset.addColumn("position_str");
			if( this.dataset.getRowCount()==0 )
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("position_str",PositionStr);
		}
	}
	/**
	*设置 请求记录数
	*/
	public void setRequestNum(String RequestNum) 
	{
		if( dataset != null)
		{
			// The count is a string and is neither parsed nor range-checked here.
			this.dataset.addColumn("request_num");
			if( this.dataset.getRowCount()==0 )
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("request_num",RequestNum);
		}
	}
	/**
	*设置 证券代码 
	*/
	public void setStockCode(String StockCode) 
	{
		if( dataset != null)
		{
			this.dataset.addColumn("stock_code");
			if( this.dataset.getRowCount()==0 )
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("stock_code",StockCode);
		}
	}
	/**
	*获取 所属分支代码
	*/
	public String getBranchNo() 
	{
		if( dataset != null)
		{
			return dataset.getString("branch_no");
		}
		return "";
	}
	/**
	*获取 交易所代码
	*/
	public String getExchangeType() 
	{
		if( dataset != null)
		{
			return dataset.getString("exchange_type");
		}
		return "";
	}
	/**
	*获取 资金帐号
	*/
	@Override
	public String getFundAccount() 
	{
		if( dataset != null)
		{
			// Overrides the parent's getFundAccount with a direct lookup of fund_account.
			return dataset.getString("fund_account");
		}
		return "";
	}
	/**
	*获取 清算日期
	*/
	public String getInitDate() 
	{
		if( dataset != null)
		{
			return dataset.getString("init_date");
		}
		return "";
	}
	/**
	*获取 期权股东帐户代码
	*/
	public String getOptionAccount() 
	{
		if( dataset != null)
		{
			return dataset.getString("option_account");
		}
		return "";
	}
	/**
	*获取 定位串
	*/
	public String getPositionStr() 
	{
		if( dataset != null)
		{
			// Same column as setPositionStr, so a reply's position_str can be reused in the next
			// request.
			return dataset.getString("position_str");
		}
		return "";
	}
	/**
	*获取 待交收金额 
	*/
	public String getSettleAmount() 
	{
		if( dataset != null)
		{
			return dataset.getString("settle_amount");
		}
		return "";
	}
	/**
	*获取 证券代码
	*/
	public String getStockCode() 
	{
		if( dataset != null)
		{
			return dataset.getString("stock_code");
		}
		return "";
	}
	/**
	*获取 股份种类
	*/
	public String getStockType() 
	{
		if( dataset != null)
		{
			// No row index is passed; which row is read is decided by getString.
			return dataset.getString("stock_type");
		}
		return "";
	}
}
