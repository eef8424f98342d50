/*
 * Maps function 7769 onto the inherited dataset. The setters write query fields such as
 * query_type, serial_no, position_str and request_num, adding each column and the first row when
 * the table is empty. The getters read trade fields back as strings, among them business number,
 * time, price, status and unfrozen figures. A null dataset makes the setters do nothing and the
 * getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HKBusinessTurnoverQueryPacket extends TradePacket
{

	/**
	 * 港股通交易成交流水查询
	 * HKBusinessTurnoverQueryPacket
	 */	
	public static final int functionId = 7769;

	/**
	 * The parent constructor takes the bytes before the ID 7769 is set.
	 */
	public HKBusinessTurnoverQueryPacket(byte bytes[]) 
	{		
		super(bytes);
		setFunctionId(7769);
	}
	
	/**
	 * Creates an empty packet; columns appear only as setters are called.
	 */
	public HKBusinessTurnoverQueryPacket() 
	{		
		super(7769);
	}
	
	// 设置字段值 英文委托属性
	public void setEnEntrustProp(String s)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn( "en_entrust_prop" );
			// Only an empty table gets a new row, so the order in which setters are called does
			// not matter for row creation.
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
		// Overrides the TradePacket setter so exchange_type is stored in this packet's dataset.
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
	public void setQueryType(String s)
	{
		// Writes the column query_type, a different name from the query_kind written by
		// HKBusinessEntrustQueryPacket, so the two setters are not interchangeable.
		if(this.dataset != null)
		{
			this.dataset.addColumn( "query_type" );
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString( "query_type", s );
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
			this.dataset.updateString( "request_num", s );
		}
	}
	// 设置字段值 流水号
	public void setSerialNo(String s)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn( "serial_no" );
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			// serial_no is written as a plain string; no getter in this class reads that column
			// back.
			this.dataset.updateString( "serial_no", s );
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
		// Returns an empty string rather than null when there is no dataset.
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
	// 获得字段值 成交编号
	public String getBusinessNo()
	{
		if( dataset!=null )
			return dataset.getString("business_no");
		else
			return "";
	}
	// 获得字段值 成交价格
	public String getBusinessPrice()
	{
		// Prices and amounts come back as strings, so a caller must parse them before doing any
		// arithmetic.
		if( dataset!=null )
			return dataset.getString("business_price");
		else
			return "";
	}
	// 获得字段值 成交时间
	public String getBusinessTime()
	{
		if( dataset!=null )
			return dataset.getString("business_time");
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
	// 获得字段值 资金账号
	@Override
	public String getFundAccount()
	{
		// Overrides the TradePacket accessor to read fund_account from this dataset.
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
	// 获得字段值 定位串
	public String getPositionStr()
	{
		// Reads position_str, the same column setPositionStr writes.
		if( dataset!=null )
			return dataset.getString("position_str");
		else
			return "";
	}
	// 获得字段值 成交状态
	public String getRealStatus()
	{
		if( dataset!=null )
			return dataset.getString("real_status");
		else
			return "";
	}
	// 获得字段值 成交类型
	public String getRealType()
	{
		if( dataset!=null )
			return dataset.getString("real_type");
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
	// 获得字段值 解冻数量
	public String getUnfrozenAmount()
	{
		// unfrozen_amount and unfrozen_balance are separate columns, each returned unchanged.
		if( dataset!=null )
			return dataset.getString("unfrozen_amount");
		else
			return "";
	}
	// 获得字段值 解冻金额
	public String getUnfrozenBalance()
	{
		if( dataset!=null )
			return dataset.getString("unfrozen_balance");
		else
			return "";
	}

}
