/*
 * Builds the request for function 9124 and reads its reply through the dataset inherited from
 * OptionTradePacket. Setters for exchange, opthold type, option account, option code, position
 * string and row count each add their column, append a row only when the dataset is empty, and
 * write the value. Getters read reply columns such as exercise_amount, exefrozen_balance and
 * settle_amount by name. While the dataset is null, setters do nothing and getters return an empty
 * string. Unlike OptionExeAppointHistroyQuery, it has no date-range setters and no init_date
 * getter.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

/**
*行权成交查询
*/
public class OptionExeAppointQuery extends OptionTradePacket {
	/**行权成交查询*/
	public static final int FUNCTION_ID = 9124 ;
	/**
	*行权成交查询
	*/
	public OptionExeAppointQuery(byte[] bs) {
		super(bs) ;

		// Assigned after super(bs) so a packet built from bytes carries 9124.
		setFunctionId( FUNCTION_ID) ;
	}
	/**
	*行权成交查询
	*/
	public OptionExeAppointQuery() {
		// Creates an empty request. The id is handed to the parent constructor instead of being
		// set afterwards.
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
			this.dataset.addColumn("exchange_type");
			// Overrides the parent's setter and writes exchange_type directly into this packet's
			// dataset.
			if( this.dataset.getRowCount()==0 )
			{
				// Appended only for an empty dataset, so several setters share one row rather than
				// each adding its own.
				this.dataset.appendRow();
			}
			this.dataset.updateString("exchange_type",ExchangeType);
		}
	}
	/**
	*设置 证券类型 
	*/
	public void setOptholdType(String OptholdType) 
	{
		if( dataset != null)
		{
			this.dataset.addColumn("opthold_type");
			if( this.dataset.getRowCount()==0 )
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("opthold_type",OptholdType);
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
			// getPositionStr reads back the same column, so a reply's position_str can be reused
			// in the next request.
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
			// The row count stays a string and is not validated here.
			this.dataset.addColumn("request_num");
			if( this.dataset.getRowCount()==0 )
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("request_num",RequestNum);
		}
	}
	/**
	*获取 交易所代码
	*/
	public String getExchangeType() 
	{
		if( dataset != null)
		{
			// With a null dataset this returns an empty string rather than null. Otherwise the
			// value is whatever getString returns for exchange_type.
			return dataset.getString("exchange_type");
		}
		return "";
	}
	/**
	*获取 冻结结算金额
	*/
	public String getExefrozenBalance() 
	{
		if( dataset != null)
		{
			return dataset.getString("exefrozen_balance");
		}
		return "";
	}
	/**
	*获取 行权数量
	*/
	public String getExerciseAmount() 
	{
		if( dataset != null)
		{
			return dataset.getString("exercise_amount");
		}
		return "";
	}
	/**
	*获取 行权价
	*/
	public String getExercisePrice() 
	{
		if( dataset != null)
		{
			return dataset.getString("exercise_price");
		}
		return "";
	}
	/**
	*获取 资金帐号
	*/
	@Override
	public String getFundAccount() 
	{
		// Overrides the parent's getFundAccount with a plain dataset lookup of fund_account.
		if( dataset != null)
		{
			return dataset.getString("fund_account");
		}
		return "";
	}
	/**
	*获取 证券类型
	*/
	public String getOptholdType() 
	{
		if( dataset != null)
		{
			return dataset.getString("opthold_type");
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
	*获取 期权名称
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
	*获取 期权类型
	*/
	public String getOptionType() 
	{
		if( dataset != null)
		{
			return dataset.getString("option_type");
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
	*获取 应收价差 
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
	*获取 待清算金额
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
	*获取 证券代码
	*/
	public String getStockCode() 
	{
		if( dataset != null)
		{
			// No row index is passed, so the row read is the one getString uses.
			return dataset.getString("stock_code");
		}
		return "";
	}
}
