/*
 * Requests a paged list of real-time estimates for all funds under the op name
 * getallrealtimeestimatelist. The caller picks a page with setPage. The response gives the total
 * page count through getPages. For each fund it also gives the estimate change, estimated net
 * value, estimate time and change value, alongside the last reported net value and descriptive
 * fields. Every member reads or writes the inherited dataset and does nothing, or returns an empty
 * string or 0, when that dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.fund;

import com.wellebex.armo.sdk.common.busi.fund.base.FundDataPacket;

/**
 * 功能：所有基金实时估值列表<br>
 */
public class FundAlLEestimateListPacket extends FundDataPacket
{
	/**
	 * 功能：初使化
	 * @param buffer 接收到的通信数据
	 */
	public FundAlLEestimateListPacket( byte[] buffer )
	{
		super(buffer);
		setOp( "getallrealtimeestimatelist" );
	}

	/**
	 * 功能：初使化
	 */
	public FundAlLEestimateListPacket()
	{
		super();
		setOp( "getallrealtimeestimatelist" );
	}

	/**
	 * 功能：页号
	 * @param val
	 */
	public void setPage( int val )
	{
		if ( dataset != null )
		{
			// Page numbers start at 1: any value of 0 or below is replaced, so setPage(0) and
			// setPage(-5) both send page 1.
			if ( val <= 0 )
				val = 1;
			dataset.addIntColumn( "page", val );
		}
	}

	/**
	 * 功能：总页数
	 * @return 返回组包或解包后的值
	 */
	public int getPages( )
	{
		// Read from the reply, this count gives the range of page numbers a caller can pass to
		// setPage; it is 0 when there is no dataset.
		if ( dataset != null )
			return dataset.getInt( "pages" );
		else
			return 0;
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
		// The key is spelled estimateprecent and must match the field name in the received data
		// exactly, or the getter reads a different column.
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
	 * 功能：估值涨跌值
	 * @return 返回组包或解包后的值
	 */
	public double getEstimateUpValue( )
	{
		if ( dataset != null )
			return dataset.getDouble( "estimateupvalue" );
		else
			return 0;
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
