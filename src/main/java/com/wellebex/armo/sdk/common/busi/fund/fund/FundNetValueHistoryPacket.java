/*
 * Requests the net value history of one fund under the op name getfundnetvaluehistory. The caller
 * sets a fund code and a month value. Each returned entry is read as a date with its unit and
 * accumulated net value.
 */
package com.wellebex.armo.sdk.common.busi.fund.fund;

import com.wellebex.armo.sdk.common.busi.fund.base.FundDataPacket;

/**
 * 功能：净值历史<br>
 */
public class FundNetValueHistoryPacket extends FundDataPacket
{
	/**
	 * 功能：初使化
	 * @param buffer 接收到的通信数据
	 */
	public FundNetValueHistoryPacket( byte[] buffer )
	{
		super(buffer);
		setOp( "getfundnetvaluehistory" );
	}

	/**
	 * 功能：初使化
	 */
	public FundNetValueHistoryPacket()
	{
		super();
		setOp( "getfundnetvaluehistory" );
	}

	/**
	 * 功能：月
	 * @param val
	 */
	public void setMonth( int val )
	{
		if ( dataset != null )
		{
			// A month of 0 or less is sent as 1: setMonth(0) writes month 1, while setMonth(6) is
			// sent unchanged.
			if ( val <= 0 )
				val = 1;
			dataset.addIntColumn( "month", val );
		}
	}

	/**
	 * 功能：基金代码
	 * @param val
	 */
	public void setCode( String val )
	{
		if ( dataset != null )
			dataset.addStringColumn( "code", val );
	}

	/**
	 * 功能：日期
	 * @return 返回组包或解包后的值
	 */
	public String getCurrDate( )
	{
		if ( dataset != null )
			return dataset.getString( "currdate" );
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
	 * 功能：累计净值
	 * @return 返回组包或解包后的值
	 */
	public double getTotalNetValue( )
	{
		if ( dataset != null )
			return dataset.getDouble( "totalnetvalue" );
		else
			return 0;
	}

}
