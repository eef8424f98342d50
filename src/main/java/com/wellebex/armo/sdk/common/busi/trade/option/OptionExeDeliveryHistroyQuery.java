/*
 * Builds the request for function 9195 and reads its reply through the dataset inherited from
 * OptionTradePacket. The request carries a start and end date, position string, row count and
 * stock code. Each setter adds its column, appends a row only if none exists, and writes the
 * value, so the call order does not matter. Getters read reply columns such as clear_amount,
 * return_balance, short_amount and treat_amount, returning an empty string while the dataset is
 * null. There is no exchange_type setter here, though getExchangeType reads that column from
 * replies.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

/**
*可交收持仓查询（历史）
*/
public class OptionExeDeliveryHistroyQuery extends OptionTradePacket {
	/**可交收持仓查询（历史）*/
	public static final int FUNCTION_ID = 9195 ;
	/**
	*可交收持仓查询（历史）
	*/
	public OptionExeDeliveryHistroyQuery(byte[] bs) {
		super(bs) ;

		// Set after super(bs), so a packet parsed from bytes reports 9195.
		setFunctionId( FUNCTION_ID) ;
	}
	/**
	*可交收持仓查询（历史）
	*/
	public OptionExeDeliveryHistroyQuery() {
		// Creates an empty request packet; the parent receives the function id directly.
		super( FUNCTION_ID) ;

	}
	/**
	*设置 结束日期 
	*/
	public void setEndDate(String EndDate) 
	{
		if( dataset != null)
		{
			// end_date is stored as an unchecked string. Its relation to start_date is not
			// validated here.
			this.dataset.addColumn("end_date");
			if( this.dataset.getRowCount()==0 )
			{
				// Only an empty dataset gets a row, so the date, position, count and stock setters
				// all fill the same single row.
				this.dataset.appendRow();
			}
			this.dataset.updateString("end_date",EndDate);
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
			// The requested record count is kept as text with no parsing or limit.
			this.dataset.addColumn("request_num");
			if( this.dataset.getRowCount()==0 )
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("request_num",RequestNum);
		}
	}
	/**
	*设置 起始日期 
	*/
	public void setStartDate(String StartDate) 
	{
		if( dataset != null)
		{
			this.dataset.addColumn("start_date");
			if( this.dataset.getRowCount()==0 )
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("start_date",StartDate);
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
			// The value is written as given, null included.
			this.dataset.updateString("stock_code",StockCode);
		}
	}
	/**
	*获取 待调整金额
	*/
	public String getAdjustBalance() 
	{
		if( dataset != null)
		{
			// Reply getters read by fixed column name, and no row index is passed, so the row read
			// is whatever getString uses.
			return dataset.getString("adjust_balance");
		}
		return "";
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
	*获取 待申报数量
	*/
	public String getClearAmount() 
	{
		if( dataset != null)
		{
			return dataset.getString("clear_amount");
		}
		return "";
	}
	/**
	*获取 待交收金额
	*/
	public String getClearBalance() 
	{
		if( dataset != null)
		{
			return dataset.getString("clear_balance");
		}
		return "";
	}
	/**
	*获取 客户代码
	*/
	@Override
	public String getClientId() 
	{
		if( dataset != null)
		{
			// Overrides the parent's getClientId with a direct lookup of client_id.
			return dataset.getString("client_id");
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
		// Overrides the parent's getFundAccount and returns an empty string when the dataset is
		// null.
		if( dataset != null)
		{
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
			// Reads the same position_str column that setPositionStr writes, so a value can be
			// passed from one reply into the next request.
			return dataset.getString("position_str");
		}
		return "";
	}
	/**
	*获取 已交收金额
	*/
	public String getReturnAmount() 
	{
		if( dataset != null)
		{
			return dataset.getString("return_amount");
		}
		return "";
	}
	/**
	*获取 已返券返资金
	*/
	public String getReturnBalance() 
	{
		if( dataset != null)
		{
			return dataset.getString("return_balance");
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
	*获取 正股金额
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
	*获取 股份种类
	*/
	public String getStockType() 
	{
		if( dataset != null)
		{
			return dataset.getString("stock_type");
		}
		return "";
	}
	/**
	*获取 手续费金额 
	*/
	public String getTreatAmount() 
	{
		if( dataset != null)
		{
			// Returned as the raw reply string; callers parse the amount themselves.
			return dataset.getString("treat_amount");
		}
		return "";
	}
}
