/*
 * Holds the request and reply columns for function 9126. The request side has two setters,
 * fund_account_opt and stock_code, which write into the dataset inherited from OptionTradePacket.
 * The reply side is read through getters that look up fixed column names such as debt_type,
 * settle_amount and short_balance. A packet built from bytes gets its function id set after the
 * parent has handled them. While the dataset is null, the setters store nothing and the getters
 * return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

/**
*被行权数据查询
*/
public class OptionExeAppointArrearsQuery extends OptionTradePacket {
	/**被行权数据查询*/
	public static final int FUNCTION_ID = 9126 ;
	/**
	*被行权数据查询
	*/
	public OptionExeAppointArrearsQuery(byte[] bs) {
		super(bs) ;

		// Set after super(bs) so this query's id is in place once the parent has processed the
		// bytes.
		setFunctionId( FUNCTION_ID) ;
	}
	/**
	*被行权数据查询
	*/
	public OptionExeAppointArrearsQuery() {
		super( FUNCTION_ID) ;

	}
	/**
	*设置 期权备兑账号
	*/
	public void setFundAccountOpt(String FundAccountOpt) 
	{
		if( dataset != null)
		{
			this.dataset.addColumn("fund_account_opt");
			// Calling both setters does not append a second row, because a row is added only when
			// the count is zero.
			if( this.dataset.getRowCount()==0 )
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("fund_account_opt",FundAccountOpt);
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
			// stock_code is stored unchanged, including null. getStockCode reads back the same
			// column.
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
	*获取 客户代码
	*/
	@Override
	public String getClientId() 
	{
		// Overrides the parent's getClientId with a direct dataset lookup of client_id.
		if( dataset != null)
		{
			return dataset.getString("client_id");
		}
		return "";
	}
	/**
	*获取 欠资券类型
	*/
	public String getDebtType() 
	{
		if( dataset != null)
		{
			return dataset.getString("debt_type");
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
			return dataset.getString("fund_account");
		}
		return "";
	}
	/**
	*获取 期权备兑账号
	*/
	public String getFundAccountOpt() 
	{
		if( dataset != null)
		{
			// Reads the same fund_account_opt column that setFundAccountOpt writes.
			return dataset.getString("fund_account_opt");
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
	*获取 待申报期权可用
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
	*获取 清算中金额
	*/
	public String getSettleBalance() 
	{
		if( dataset != null)
		{
			return dataset.getString("settle_balance");
		}
		return "";
	}
	/**
	*获取 正股可用
	*/
	public String getShortAmount() 
	{
		if( dataset != null)
		{
			return dataset.getString("short_amount");
		}
		return "";
	}
	/**
	*获取 正股余额
	*/
	public String getShortBalance() 
	{
		if( dataset != null)
		{
			return dataset.getString("short_balance");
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
	*获取 证券名称
	*/
	public String getStockName() 
	{
		if( dataset != null)
		{
			return dataset.getString("stock_name");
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
			// Returned as the raw reply string; no mapping of stock type codes happens here.
			return dataset.getString("stock_type");
		}
		return "";
	}
}
