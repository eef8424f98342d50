/*
 * Requests the holding track of one stock in one fund under the op name getfundtrack. The fund and
 * stock codes are written with setFundCode and setStockCode. Each returned row gives a report
 * date, a share count and a market value.
 */
package com.wellebex.armo.sdk.common.busi.fund.fund;

import com.wellebex.armo.sdk.common.busi.fund.base.FundDataPacket;

/**
 * 功能：基金股票轨迹<br>
 */
public class FundTrackPacket extends FundDataPacket
{
	/**
	 * 功能：初使化
	 * @param buffer 接收到的通信数据
	 */
	public FundTrackPacket( byte[] buffer )
	{
		super(buffer);
		setOp( "getfundtrack" );
	}

	/**
	 * 功能：初使化
	 */
	public FundTrackPacket()
	{
		super();
		setOp( "getfundtrack" );
	}

	/**
	 * 功能：基金代码
	 * @param val
	 */
	public void setFundCode( String val )
	{
		if ( dataset != null )
			dataset.addStringColumn( "fundcode", val );
	}

	/**
	 * 功能：股票代码
	 * @param val
	 */
	public void setStockCode( String val )
	{
		// The request keys here are fundcode and stockcode rather than code; both setters skip the
		// write when the dataset is null.
		if ( dataset != null )
			dataset.addStringColumn( "stockcode", val );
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
	 * 功能：持股数量
	 * @return 返回组包或解包后的值
	 */
	public double getSharesHolding( )
	{
		if ( dataset != null )
			return dataset.getDouble( "sharesholding" );
		else
			return 0;
	}

	/**
	 * 功能：持有市值
	 * @return 返回组包或解包后的值
	 */
	public double getMarketValue( )
	{
		if ( dataset != null )
			return dataset.getDouble( "marketvalue" );
		else
			return 0;
	}

}
