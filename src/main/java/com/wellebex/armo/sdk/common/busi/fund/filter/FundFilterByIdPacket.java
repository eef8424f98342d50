/*
 * Builds and reads a fund filtering request that selects results by a stored filter scheme id,
 * sent under the op name getfilterresultbyid. The id is written with setSchemaId. The returned
 * rows are read back through getters for fund code, short name, style, advisor, report date, net
 * values and daily change. All members go through the inherited dataset; when it is null they skip
 * the write or return an empty string or 0.
 */
package com.wellebex.armo.sdk.common.busi.fund.filter;

import com.wellebex.armo.sdk.common.busi.fund.base.FundFilterPacket;

/**
 * 功能：智方案筛选<br>
 */
public class FundFilterByIdPacket extends FundFilterPacket
{
	/**
	 * 功能：初使化
	 * @param buffer 接收到的通信数据
	 */
	public FundFilterByIdPacket( byte[] buffer )
	{
		super(buffer);
		setOp( "getfilterresultbyid" );
	}

	/**
	 * 功能：初使化
	 */
	public FundFilterByIdPacket()
	{
		super();
		setOp( "getfilterresultbyid" );
	}

	/**
	 * 功能：筛选id
	 * @param val
	 */
	public void setSchemaId( String val )
	{
		// The id is passed through as a string column named schemaid with no check on its content;
		// a null dataset drops it silently.
		if ( dataset != null )
			dataset.addStringColumn( "schemaid", val );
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
		// A 0 here may mean either a real value of zero or a packet with no dataset.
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

	/**
	 * 功能：日涨跌幅
	 * @return 返回组包或解包后的值
	 */
	public double getDailyPercent( )
	{
		if ( dataset != null )
			return dataset.getDouble( "dailypercent" );
		else
			return 0;
	}

	/**
	 * 功能：日涨跌值
	 * @return 返回组包或解包后的值
	 */
	public double getDailyValue( )
	{
		if ( dataset != null )
			return dataset.getDouble( "dailyvalue" );
		else
			return 0;
	}

}
