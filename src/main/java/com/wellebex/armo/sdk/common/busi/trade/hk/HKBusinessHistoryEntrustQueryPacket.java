/*
 * Maps function 7759 onto the inherited dataset. The setters write query fields, including a
 * begin_date and end_date range, position_str and request_num. Each adds its column and, when the
 * table is empty, the first row. The getters read order fields back as strings. A null dataset
 * turns the setters into no-ops and makes the getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HKBusinessHistoryEntrustQueryPacket extends TradePacket
{

	/**
	 * 港股通历史委托查询
	 * HKBusinessHistoryEntrustQueryPacket
	 */	
	public static final int functionId = 7759;

	/**
	 * The bytes go to the parent constructor first, and the ID 7759 is applied afterwards.
	 */
	public HKBusinessHistoryEntrustQueryPacket(byte bytes[]) 
	{		
		super(bytes);
		setFunctionId(7759);
	}
	
	/**
	 * Creates an empty packet whose columns are added one by one as the setters run.
	 */
	public HKBusinessHistoryEntrustQueryPacket() 
	{		
		super(7759);
	}
	
	// 设置字段值 起始日期
	public void setBeginDate(String s)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn( "begin_date" );
			// A row is appended only when getRowCount reports zero, so setters called after the
			// first one add no row of their own.
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			// begin_date and end_date are both written as plain strings, and nothing here checks
			// that the end comes after the start.
			this.dataset.updateString( "begin_date", s );
		}
	}
	// 设置字段值 终止日期
	public void setEndDate(String s)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn( "end_date" );
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString( "end_date", s );
		}
	}
	// 设置字段值 英文委托属性
	public void setEnEntrustProp(String s)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn( "en_entrust_prop" );
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString( "en_entrust_prop", s );
		}
	}
	// 设置字段值 交易市场
	@Override
	public void setExchangeType(String s)
	{
		// Overrides the TradePacket setter so the exchange type is written into this packet's
		// dataset.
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
			// request_num is stored as given; no count limit or numeric check is applied here.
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
	// 设置字段值 股票代码
	public void setStockCode(String s)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn( "stock_code" );
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString( "stock_code", s );
		}
	}
	
	// 获得字段值 营业部代码
	public String getBranchNo()
	{
		// Returns an empty string when there is no dataset; otherwise it returns whatever the
		// dataset holds under branch_no.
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
	// 获得字段值 委托时间
	public String getEntrustTime()
	{
		if( dataset!=null )
			return dataset.getString("entrust_time");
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
		if( dataset!=null )
			return dataset.getString("exchange_type");
		else
			return "";
	}
	// 获得字段值 资金帐户
	@Override
	public String getFundAccount()
	{
		// Overrides the TradePacket accessor to read fund_account from this dataset instead.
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
		// Reads position_str, the column setPositionStr writes.
		if( dataset!=null )
			return dataset.getString("position_str");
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
	// 获得字段值 股票帐户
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
		// trade_time_type is returned as the raw stored string, with no mapping applied.
		if( dataset!=null )
			return dataset.getString("trade_time_type");
		else
			return "";
	}

}
