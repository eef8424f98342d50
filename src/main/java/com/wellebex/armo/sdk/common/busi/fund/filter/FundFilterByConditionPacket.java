/*
 * Builds and reads a fund filtering request sent under the op name getfilterresultbycondition,
 * carrying a caller-supplied condition string. Callers set the condition through setCondition
 * before sending. They then read per-fund result fields, such as code, name, net values and daily
 * changes, from the dataset inherited from FundFilterPacket. Every member first checks dataset for
 * null, so a packet without a dataset ignores the condition and yields empty strings and zeros.
 */
package com.wellebex.armo.sdk.common.busi.fund.filter;

import com.wellebex.armo.sdk.common.busi.fund.base.FundFilterPacket;

/**
 * 功能：自定义条件的基金筛选<br>
 */
public class FundFilterByConditionPacket extends FundFilterPacket
{
	/**
	 * 功能：初使化
	 * @param buffer 接收到的通信数据
	 */
	public FundFilterByConditionPacket( byte[] buffer )
	{
		super(buffer);
		// Both constructors set the same op name, so a packet built for sending and one built from
		// received bytes carry the same operation.
		setOp( "getfilterresultbycondition" );
	}

	/**
	 * 功能：初使化
	 */
	public FundFilterByConditionPacket()
	{
		super();
		setOp( "getfilterresultbycondition" );
	}

	/**
	 * 功能：自定义筛选条件
	 * @param val
	 */
	public void setCondition( String val )
	{
		// The condition goes out as a string column named condition, exactly as given, with no
		// check on its content.
		if ( dataset != null )
			dataset.addStringColumn( "condition", val );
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
		// Numeric fields fall back to 0 when there is no dataset, which cannot be told apart from
		// a real value of zero.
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
