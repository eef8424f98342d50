/*
 * Maps function 7768 onto the inherited dataset through string columns. Seven setters fill query
 * fields such as entrust_no, query_kind, position_str and request_num. Each one adds its column,
 * and adds the first row when the table is empty. The getters read order fields back, such as
 * prices, amounts, status, currencies and times. Every method tests dataset for null first: the
 * setters then do nothing and the getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HKBusinessEntrustQueryPacket extends TradePacket
{

	/**
	 * 港股通委托查询
	 */
	public static final int functionId = 7768;

	/**
	 * The parent constructor consumes the bytes before the ID is set, so 7768 is the last ID
	 * applied during construction.
	 */
	public HKBusinessEntrustQueryPacket(byte bytes[]) 
	{		
		super(bytes);
		setFunctionId(7768);
	}
	
	/**
	 * The parent constructor gives an empty packet its ID; columns appear only as setters are
	 * called.
	 */
	public HKBusinessEntrustQueryPacket() 
	{		
		super(7768);
	}
	
	// 设置字段值 英文委托属性
	public void setEnEntrustProp(String s)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn( "en_entrust_prop" );
			// Appending only when there are zero rows means a setter adds no row of its own once
			// any earlier setter has created one.
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			// The column is added on every call, before the row check, and the value is stored as
			// a plain string.
			this.dataset.updateString( "en_entrust_prop", s );
		}
	}
	// 设置字段值 合同号
	public void setEntrustNo(String s)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn( "entrust_no" );
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString( "entrust_no", s );
		}
	}
	// 设置字段值 交易市场
	@Override
	public void setExchangeType(String s)
	{
		// Overrides the TradePacket setter to put exchange_type into the dataset, the same column
		// getExchangeType reads.
		if(this.dataset != null)
		{
			this.dataset.addColumn( "exchange_type" );
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString( "exchange_type", s );
		}
	}
	// 设置字段值 定位串
	public void setPositionStr(String s)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn( "position_str" );
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString( "position_str", s );
		}
	}
	// 设置字段值 查询方式
	public void setQueryKind(String s)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn( "query_kind" );
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString( "query_kind", s );
		}
	}
	// 设置字段值 请求行数
	public void setRequestNum(String s)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn( "request_num" );
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			// request_num travels as a string like every other field, and no numeric check is made
			// here.
			this.dataset.updateString( "request_num", s );
		}
	}
	// 设置字段值 股东帐号
	public void setStockAccount(String s)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn( "stock_account" );
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString( "stock_account", s );
		}
	}
	
	// 获得字段值 营业部代码
	public String getBranchNo()
	{
		// With no dataset the null branch yields an empty string, never null; otherwise the result
		// is whatever the dataset returns for branch_no.
		if( dataset!=null )
			return dataset.getString("branch_no");
		else
			return "";
	}
	// 获得字段值 成交数量
	public String getBusinessAmount()
	{
		if( dataset!=null )
			return dataset.getString("business_amount");
		else
			return "";
	}
	// 获得字段值 成交金额
	public String getBusinessBalance()
	{
		if( dataset!=null )
			return dataset.getString("business_balance");
		else
			return "";
	}
	// 获得字段值 成交价格
	public String getBusinessPrice()
	{
		if( dataset!=null )
			return dataset.getString("business_price");
		else
			return "";
	}
	// 获得字段值 日期
	public String getCurrDate()
	{
		if( dataset!=null )
			return dataset.getString("curr_date");
		else
			return "";
	}
	// 获得字段值 当前时间
	public String getCurrTime()
	{
		if( dataset!=null )
			return dataset.getString("curr_time");
		else
			return "";
	}
	// 获得字段值 委托数量
	public String getEntrustAmount()
	{
		if( dataset!=null )
			return dataset.getString("entrust_amount");
		else
			return "";
	}
	// 获得字段值 买卖方向
	public String getEntrustBs()
	{
		if( dataset!=null )
			return dataset.getString("entrust_bs");
		else
			return "";
	}
	// 获得字段值 合同号
	public String getEntrustNo()
	{
		// Reads entrust_no, the column setEntrustNo also writes.
		if( dataset!=null )
			return dataset.getString("entrust_no");
		else
			return "";
	}
	// 获得字段值 委托价格
	public String getEntrustPrice()
	{
		if( dataset!=null )
			return dataset.getString("entrust_price");
		else
			return "";
	}
	// 获得字段值 委托属性
	public String getEntrustProp()
	{
		if( dataset!=null )
			return dataset.getString("entrust_prop");
		else
			return "";
	}
	// 获得字段值 委托状态
	public String getEntrustStatus()
	{
		if( dataset!=null )
			return dataset.getString("entrust_status");
		else
			return "";
	}
	// 获得字段值 委托类别
	public String getEntrustType()
	{
		if( dataset!=null )
			return dataset.getString("entrust_type");
		else
			return "";
	}
	// 获得字段值 委托方式
	public String getEntrustWay()
	{
		if( dataset!=null )
			return dataset.getString("entrust_way");
		else
			return "";
	}
	// 获得字段值 汇率
	public String getExchangeRate()
	{
		if( dataset!=null )
			return dataset.getString("exchange_rate");
		else
			return "";
	}
	// 获得字段值 交易市场
	public String getExchangeType()
	{
		// This getter carries no @Override mark, unlike getFundAccount; it reads the exchange_type
		// column that setExchangeType writes.
		if( dataset!=null )
			return dataset.getString("exchange_type");
		else
			return "";
	}
	// 获得字段值 冻结金额
	public String getFrozenBalance()
	{
		if( dataset!=null )
			return dataset.getString("frozen_balance");
		else
			return "";
	}
	// 获得字段值 资金账号
	@Override
	public String getFundAccount()
	{
		// Overrides the TradePacket accessor so the fund account comes from the fund_account
		// column of this dataset.
		if( dataset!=null )
			return dataset.getString("fund_account");
		else
			return "";
	}
	// 获得字段值 (清算中心)原始交易日期
	public String getInitDate()
	{
		if( dataset!=null )
			return dataset.getString("init_date");
		else
			return "";
	}
	// 获得字段值 零碎股标志
	public String getOddFlag()
	{
		if( dataset!=null )
			return dataset.getString("odd_flag");
		else
			return "";
	}
	// 获得字段值 定位串
	public String getPositionStr()
	{
		// Reads position_str, the same column setPositionStr writes.
		if( dataset!=null )
			return dataset.getString("position_str");
		else
			return "";
	}
	// 获得字段值 申报合同序号
	public String getReportNo()
	{
		if( dataset!=null )
			return dataset.getString("report_no");
		else
			return "";
	}
	// 获得字段值 申报时间
	public String getReportTime()
	{
		if( dataset!=null )
			return dataset.getString("report_time");
		else
			return "";
	}
	// 获得字段值 结算币种
	public String getSettleMoneyType()
	{
		if( dataset!=null )
			return dataset.getString("settle_money_type");
		else
			return "";
	}
	// 获得字段值 股东帐号
	public String getStockAccount()
	{
		if( dataset!=null )
			return dataset.getString("stock_account");
		else
			return "";
	}
	// 获得字段值 股票代码
	public String getStockCode()
	{
		if( dataset!=null )
			return dataset.getString("stock_code");
		else
			return "";
	}
	// 获得字段值 股票名称
	public String getStockName()
	{
		if( dataset!=null )
			return dataset.getString("stock_name");
		else
			return "";
	}
	// 获得字段值 交易币种
	public String getTradeMoneyType()
	{
		if( dataset!=null )
			return dataset.getString("trade_money_type");
		else
			return "";
	}
	// 获得字段值 交易时间标志
	public String getTradeTimeType()
	{
		if( dataset!=null )
			return dataset.getString("trade_time_type");
		else
			return "";
	}
	// 获得字段值 已撤数量
	public String getWithdrawAmount()
	{
		if( dataset!=null )
			return dataset.getString("withdraw_amount");
		else
			return "";
	}
	// 获得字段值 撤单标志
	public String getWithdrawFlag()
	{
		// Like the other getters, this one returns the raw withdraw_flag string without
		// interpreting it.
		if( dataset!=null )
			return dataset.getString("withdraw_flag");
		else
			return "";
	}

}
