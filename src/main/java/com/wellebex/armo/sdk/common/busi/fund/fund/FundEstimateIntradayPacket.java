/*
 * Asks for the intraday estimate of one fund under the op name getfundestimateintraday. The fund
 * is chosen with setCode. The reply is read from the inherited dataset as a timer id, an estimated
 * change percent, an estimated unit net value and an estimate time. A null dataset makes setCode a
 * no-op and makes the getters return 0 or an empty string.
 */
package com.wellebex.armo.sdk.common.busi.fund.fund;

import com.wellebex.armo.sdk.common.busi.fund.base.FundDataPacket;

/**
 * 功能：获取基金盘中估值<br>
 */
public class FundEstimateIntradayPacket extends FundDataPacket
{
	/**
	 * 功能：初使化
	 * @param buffer 接收到的通信数据
	 */
	public FundEstimateIntradayPacket( byte[] buffer )
	{
		super(buffer);
		setOp( "getfundestimateintraday" );
	}

	/**
	 * 功能：初使化
	 */
	public FundEstimateIntradayPacket()
	{
		super();
		setOp( "getfundestimateintraday" );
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
	 * 功能：估值标识
	 * @return 返回组包或解包后的值
	 */
	public int getTimerId( )
	{
		if ( dataset != null )
			return dataset.getInt( "timerid" );
		else
			return 0;
	}

	/**
	 * 功能：估值涨跌幅
	 * @return 返回组包或解包后的值
	 */
	public double getEstimatePrecent( )
	{
		if ( dataset != null )
			return dataset.getDouble( "estimateprecent" );
		else
			return 0;
	}

	/**
	 * 功能：估值单位净值
	 * @return 返回组包或解包后的值
	 */
	public double getEstimateNetValue( )
	{
		if ( dataset != null )
			return dataset.getDouble( "estimatenetvalue" );
		else
			return 0;
	}

	/**
	 * 功能：估值时间
	 * @return 返回组包或解包后的值
	 */
	public String getEstimateTime( )
	{
		if ( dataset != null )
			return dataset.getString( "estimatetime" );
		else
			return "";
	}

}
