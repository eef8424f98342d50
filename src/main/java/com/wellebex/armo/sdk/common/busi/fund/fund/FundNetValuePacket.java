/*
 * Requests net value growth figures under the op name getfundnetvalue, filtered by investment
 * style and month and split into pages. The three int setters raise anything below 1 to 1 before
 * writing. The response rows carry fund code, short name, report date, unit net value and rise
 * percent. Members act on the inherited dataset and return an empty string or 0 when it is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.fund;

import com.wellebex.armo.sdk.common.busi.fund.base.FundDataPacket;

/**
 * 功能：净值增长率<br>
 */
public class FundNetValuePacket extends FundDataPacket
{
	/**
	 * 功能：初使化
	 * @param buffer 接收到的通信数据
	 */
	public FundNetValuePacket( byte[] buffer )
	{
		super(buffer);
		setOp( "getfundnetvalue" );
	}

	/**
	 * 功能：初使化
	 */
	public FundNetValuePacket()
	{
		super();
		setOp( "getfundnetvalue" );
	}

	/**
	 * 功能：投资风格编号
	 * @param val
	 */
	public void setInvestStyle( int val )
	{
		if ( dataset != null )
		{
			// The style number is clamped like the page and month, so 0 or a negative value is
			// sent as style 1 rather than being left out.
			if ( val <= 0 )
				val = 1;
			dataset.addIntColumn( "investstyle", val );
		}
	}

	/**
	 * 功能：月
	 * @param val
	 */
	public void setMonth( int val )
	{
		if ( dataset != null )
		{
			if ( val <= 0 )
				val = 1;
			dataset.addIntColumn( "month", val );
		}
	}

	/**
	 * 功能：页号
	 * @param val
	 */
	public void setPage( int val )
	{
		if ( dataset != null )
		{
			if ( val <= 0 )
				val = 1;
			dataset.addIntColumn( "page", val );
		}
	}

	/**
	 * 功能：基金代码
	 * @return 返回组包或解包后的值
	 */
	public String getFundCode( )
	{
		if ( dataset != null )
			return dataset.getString( "fundcode" );
		else
			return "";
	}

	/**
	 * 功能：基金简称
	 * @return 返回组包或解包后的值
	 */
	public String getFundNameAbbr( )
	{
		if ( dataset != null )
			return dataset.getString( "fundnameabbr" );
		else
			return "";
	}

	/**
	 * 功能：报告日期
	 * @return 返回组包或解包后的值
	 */
	public String getReportDate( )
	{
		if ( dataset != null )
			return dataset.getString( "reportdate" );
		else
			return "";
	}

	/**
	 * 功能：单位净值
	 * @return 返回组包或解包后的值
	 */
	public double getNetValue( )
	{
		if ( dataset != null )
			return dataset.getDouble( "netvalue" );
		else
			return 0;
	}

	/**
	 * 功能：涨跌幅
	 * @return 返回组包或解包后的值
	 */
	public double getRisePercent( )
	{
		if ( dataset != null )
			return dataset.getDouble( "risepercent" );
		else
			return 0;
	}

}
