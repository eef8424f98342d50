/*
 * Withdraws a fund order during trading hours through the trade packet path, identified by a
 * numeric function id rather than an op name. The setters for entrust number, exchange type and
 * stock code each make sure their column exists and that the dataset has a row before writing. As
 * a result, only the first setter called appends a row and later ones reuse it. Getters read back
 * the entrust number and init date from the reply.
 */
package com.wellebex.armo.sdk.common.busi.fund.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 功能：基金盘中撤单<br>
 */
public class FundHoursWithdrawPacket extends TradePacket
{
	public static final int FUNCTION_ID = 7607;

	/**
	 * 功能：初使化
	 * @param buffer 接收到的通信数据
	 */
	public FundHoursWithdrawPacket( byte[] buffer )
	{
		super(buffer);
		// The received-buffer constructor sets the function id after unpacking, while the empty
		// constructor hands it to the superclass directly.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 功能：初使化
	 */
	public FundHoursWithdrawPacket()
	{
		super(FUNCTION_ID);
	}

	/**
	 * 功能：委托批号
	 * @param val
	 */
	public void setEntrustNo( String val )
	{
		if ( dataset != null )
		{
			dataset.addColumn("entrust_no");
			// 数据集为空时先追加一行
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("entrust_no", val);
		}
	}

	/**
	 * 功能：交易市场代码
	 * @param val
	 */
	@Override
	public void setExchangeType( String val )
	{
		if ( dataset != null )
		{
			dataset.addColumn("exchange_type");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			// The column must be added before updateString writes into it; this setter overrides
			// the inherited setExchangeType.
			dataset.updateString("exchange_type", val);
		}
	}

	/**
	 * 功能：股票代码
	 * @param val
	 */
	public void setStockCode( String val )
	{
		if ( dataset != null )
		{
			dataset.addColumn("stock_code");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("stock_code", val);
		}
	}

	/**
	 * 功能：委托批号
	 * @return 返回组包或解包后的值
	 */
	public String getEntrustNo( )
	{
		if ( dataset != null )
			return dataset.getString( "entrust_no" );
		else
			return "";
	}

	/**
	 * 功能：初始日期
	 * @return 返回组包或解包后的值
	 */
	public String getInitDate( )
	{
		if ( dataset != null )
			return dataset.getString( "init_date" );
		else
			return "";
	}

}
