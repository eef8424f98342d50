/*
 * Requests real-time intraday estimates under the op name getfundrealtimeestimateintraday, with a
 * mobile number as the only request field. For each fund, the reply holds the code, timer id,
 * estimate change percent, estimated net value and estimate time. It also gives the reported net
 * value, report date, short name, style and advisor. All access goes through the inherited
 * dataset; when it is null, setMonth-style writes are skipped and getters give empty strings or 0.
 */
package com.wellebex.armo.sdk.common.busi.fund.fund;

import com.wellebex.armo.sdk.common.busi.fund.base.FundDataPacket;

/**
 * 功能：获取基金实时估值<br>
 */
public class FundRealtimeEstimateIntradayPacket extends FundDataPacket
{
	/**
	 * 功能：初使化
	 * @param buffer 接收到的通信数据
	 */
	public FundRealtimeEstimateIntradayPacket( byte[] buffer )
	{
		super(buffer);
		setOp( "getfundrealtimeestimateintraday" );
	}

	/**
	 * 功能：初使化
	 */
	public FundRealtimeEstimateIntradayPacket()
	{
		super();
		setOp( "getfundrealtimeestimateintraday" );
	}

	/**
	 * 功能：手机号
	 * @param val
	 */
	public void setMobile( String val )
	{
		// Unlike FundEstimateIntradayPacket, which is keyed by code, this request sends only a
		// mobile column; the fund of each reply row comes from getFundCode.
		if ( dataset != null )
			dataset.addStringColumn( "mobile", val );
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
		// The estimate fields use the same keys as the other estimate packets in this package,
		// including the spelling estimateprecent.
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
	 * 功能：基金净值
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
	 * 功能：投资风格名称
	 * @return 返回组包或解包后的值
	 */
	public String getInvestmentStyleName( )
	{
		if ( dataset != null )
			return dataset.getString( "investmentstylename" );
		else
			return "";
	}

	/**
	 * 功能：投资顾问
	 * @return 返回组包或解包后的值
	 */
	public String getInvestAdvisorName( )
	{
		if ( dataset != null )
			return dataset.getString( "investadvisorname" );
		else
			return "";
	}

}
