/*
 * Builds the request for function 9120 and reads its reply, keeping every field as a named string
 * column in the dataset inherited from OptionTradePacket. To build a request, a caller creates an
 * empty packet with the function id and calls setters to fill a row. To read a reply, a caller
 * wraps received bytes and calls getters to read result columns. Each setter adds its column,
 * appends a row only if the dataset has none, then writes the value, so setters can be called in
 * any order. While the dataset is null, setters store nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

/**
*委托查询
*/
public class OptionEntrustQuery extends OptionTradePacket {
	/**委托查询*/
	public static final int FUNCTION_ID = 9120 ;
	/**
	*委托查询
	*/
	public OptionEntrustQuery(byte[] bs) {
		// The parent constructor handles the raw bytes first. The function id is set afterwards to
		// this class's constant, so a packet built from bytes carries 9120 whatever the parent
		// assigned.
		super(bs) ;

		setFunctionId( FUNCTION_ID) ;
	}
	/**
	*委托查询
	*/
	public OptionEntrustQuery() {
		// Used to build a request from scratch. The id goes straight to the parent constructor, so
		// no separate setFunctionId call is needed.
		super( FUNCTION_ID) ;

	}
	/**
	*设置 action_in
	*/
	public void setActionIn(String ActionIn) 
	{
		// With a null dataset the setter does nothing. The value is dropped without an error, so
		// the caller cannot tell it was not stored.
		if( dataset != null)
		{
			this.dataset.addColumn("action_in");
			// Only an empty dataset gets a new row here, so calling several setters in a row does
			// not append a second row. The first setter creates the row and later ones see a count
			// of one or more.
			if( this.dataset.getRowCount()==0 )
			{
				this.dataset.appendRow();
			}
			// The value is passed through as given, including null or an empty string. Nothing
			// here trims or checks it.
			this.dataset.updateString("action_in",ActionIn);
		}
	}
	/**
	*设置 交易所代码
	*/
	@Override
	public void setExchangeType(String ExchangeType) 
	{
		// Overrides the parent's setter and writes exchange_type straight into this packet's
		// dataset, using the same add-column, ensure-row, update order as the other setters.
		if( dataset != null)
		{
			this.dataset.addColumn("exchange_type");
			if( this.dataset.getRowCount()==0 )
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("exchange_type",ExchangeType);
		}
	}
	/**
	*设置 定位委托号
	*/
	public void setLocateEntrustNo(String LocateEntrustNo) 
	{
		if( dataset != null)
		{
			this.dataset.addColumn("locate_entrust_no");
			if( this.dataset.getRowCount()==0 )
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("locate_entrust_no",LocateEntrustNo);
		}
	}
	/**
	*设置 股东号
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
	*设置 期权代码 
	*/
	public void setOptionCode(String OptionCode) 
	{
		if( dataset != null)
		{
			this.dataset.addColumn("option_code");
			if( this.dataset.getRowCount()==0 )
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("option_code",OptionCode);
		}
	}
	/**
	*设置 定位串
	*/
	public void setPositionStr(String PositionStr) 
	{
		if( dataset != null)
		{
			// getPositionStr reads the same position_str column, so a value taken from one reply
			// can be passed into the next request under the same name.
			this.dataset.addColumn("position_str");
			if( this.dataset.getRowCount()==0 )
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("position_str",PositionStr);
		}
	}
	/**
	*设置 查询方式
	*/
	public void setQueryType(String QueryType) 
	{
		if( dataset != null)
		{
			this.dataset.addColumn("query_type");
			if( this.dataset.getRowCount()==0 )
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("query_type",QueryType);
		}
	}
	/**
	*设置 委托编号
	*/
	public void setReportNo(String ReportNo) 
	{
		if( dataset != null)
		{
			this.dataset.addColumn("report_no");
			if( this.dataset.getRowCount()==0 )
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("report_no",ReportNo);
		}
	}
	/**
	*设置 请求行数
	*/
	public void setRequestNum(String RequestNum) 
	{
		if( dataset != null)
		{
			// The requested row count is a string, not a number. No parsing or range check happens
			// before it reaches the dataset.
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
	*获取 批号
	*/
	public String getBatchNo() 
	{
		if( dataset != null)
		{
			// Getters read from the same dataset the setters fill. No row index is passed, so
			// which row is read is decided by getString.
			return dataset.getString("batch_no");
		}
		// The empty string comes back only when there is no dataset at all. A column absent from
		// the reply is left to getString to handle.
		return "";
	}
	/**
	*获取 成交数量
	*/
	public String getBusinessAmount() 
	{
		if( dataset != null)
		{
			// Amounts, balances and prices come back as strings, and callers must parse them
			// themselves.
			return dataset.getString("business_amount");
		}
		return "";
	}
	/**
	*获取 成交金额
	*/
	public String getBusinessBalance() 
	{
		if( dataset != null)
		{
			return dataset.getString("business_balance");
		}
		return "";
	}
	/**
	*获取 成交均价
	*/
	public String getBusinessPrice() 
	{
		if( dataset != null)
		{
			return dataset.getString("business_price");
		}
		return "";
	}
	/**
	*获取 撤销或废单原因
	*/
	public String getCancelInfo() 
	{
		if( dataset != null)
		{
			return dataset.getString("cancel_info");
		}
		return "";
	}
	/**
	*获取 备兑标志
	*/
	public String getCoveredFlag() 
	{
		if( dataset != null)
		{
			return dataset.getString("covered_flag");
		}
		return "";
	}
	/**
	*获取 委托数量
	*/
	public String getEntrustAmount() 
	{
		if( dataset != null)
		{
			return dataset.getString("entrust_amount");
		}
		return "";
	}
	/**
	*获取 委托金额
	*/
	public String getEntrustBalance() 
	{
		if( dataset != null)
		{
			return dataset.getString("entrust_balance");
		}
		return "";
	}
	/**
	*获取 买卖方向
	*/
	public String getEntrustBs() 
	{
		if( dataset != null)
		{
			return dataset.getString("entrust_bs");
		}
		return "";
	}
	/**
	*获取 委托发生日期
	*/
	public String getEntrustDate() 
	{
		if( dataset != null)
		{
			return dataset.getString("entrust_date");
		}
		return "";
	}
	/**
	*获取 委托号
	*/
	public String getEntrustNo() 
	{
		if( dataset != null)
		{
			return dataset.getString("entrust_no");
		}
		return "";
	}
	/**
	*获取 开平标志
	*/
	public String getEntrustOc() 
	{
		if( dataset != null)
		{
			return dataset.getString("entrust_oc");
		}
		return "";
	}
	/**
	*获取 委托价格
	*/
	public String getEntrustPrice() 
	{
		if( dataset != null)
		{
			return dataset.getString("entrust_price");
		}
		return "";
	}
	/**
	*获取 委托属性
	*/
	public String getEntrustProp() 
	{
		if( dataset != null)
		{
			return dataset.getString("entrust_prop");
		}
		return "";
	}
	/**
	*获取 委托途径
	*/
	public String getEntrustSrc() 
	{
		if( dataset != null)
		{
			return dataset.getString("entrust_src");
		}
		return "";
	}
	/**
	*获取 委托状态
	*/
	public String getEntrustStatus() 
	{
		if( dataset != null)
		{
			return dataset.getString("entrust_status");
		}
		return "";
	}
	/**
	*获取 委托发生时间
	*/
	public String getEntrustTime() 
	{
		if( dataset != null)
		{
			return dataset.getString("entrust_time");
		}
		return "";
	}
	/**
	*获取 委托类别
	*/
	public String getEntrustType() 
	{
		if( dataset != null)
		{
			return dataset.getString("entrust_type");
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
		// Overrides the parent's getFundAccount with a plain lookup of fund_account in this
		// packet's dataset, returning an empty string when the dataset is null.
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
	*获取 期权合约内部编码
	*/
	public String getOptcontractId() 
	{
		if( dataset != null)
		{
			return dataset.getString("optcontract_id");
		}
		return "";
	}
	/**
	*获取 期权帐户代码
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
	*获取 期权代码
	*/
	public String getOptionCode() 
	{
		if( dataset != null)
		{
			return dataset.getString("option_code");
		}
		return "";
	}
	/**
	*获取 名称
	*/
	public String getOptionName() 
	{
		if( dataset != null)
		{
			return dataset.getString("option_name");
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
			return dataset.getString("position_str");
		}
		return "";
	}
	/**
	*获取 委托编号
	*/
	public String getReportNo() 
	{
		if( dataset != null)
		{
			return dataset.getString("report_no");
		}
		return "";
	}
	/**
	*获取 委托申报时间
	*/
	public String getReportTime() 
	{
		if( dataset != null)
		{
			return dataset.getString("report_time");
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
	*获取 交易名称
	*/
	public String getTradeName() 
	{
		if( dataset != null)
		{
			return dataset.getString("trade_name");
		}
		return "";
	}
	/**
	*获取 撤销数量
	*/
	public String getWithdrawAmount() 
	{
		if( dataset != null)
		{
			return dataset.getString("withdraw_amount");
		}
		return "";
	}
	/**
	*获取 可撤标志
	*/
	public String getWithdrawFlag() 
	{
		if( dataset != null)
		{
			// Codes such as this flag are returned as the raw reply string; no mapping to meanings
			// is done here.
			return dataset.getString("withdraw_flag");
		}
		return "";
	}
}
