/*
 * Searches fund archive records by code under the op name getfundarchivebycode, with results split
 * into pages. A request is filled with setCode and setPage. The response exposes the total page
 * count. For each fund it gives the code, short name, pinyin code, style, advisor, report date,
 * unit and accumulated net value, and daily change. All members act on the inherited dataset; when
 * it is null they skip the write or return an empty string or 0.
 */
package com.wellebex.armo.sdk.common.busi.fund.fund;

import com.wellebex.armo.sdk.common.busi.fund.base.FundDataPacket;

/**
 * 功能：按代码搜索基金档案<br>
 */
public class FundArchiveByCodePacket extends FundDataPacket
{
	/**
	 * 功能：初使化
	 * @param buffer 接收到的通信数据
	 */
	public FundArchiveByCodePacket( byte[] buffer )
	{
		super(buffer);
		setOp( "getfundarchivebycode" );
	}

	/**
	 * 功能：初使化
	 */
	public FundArchiveByCodePacket()
	{
		super();
		setOp( "getfundarchivebycode" );
	}

	/**
	 * 功能：基金代码
	 * @param val
	 */
	public void setCode( String val )
	{
		// The search text goes out as the column code exactly as given; nothing here trims or
		// validates it.
		if ( dataset != null )
			dataset.addStringColumn( "code", val );
	}

	/**
	 * 功能：页号
	 * @param val
	 */
	public void setPage( int val )
	{
		if ( dataset != null )
		{
			// Values of 0 or less become 1, so a caller that passes an uninitialised 0 still asks
			// for the first page.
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
		// The fund code read back lives under fundcode, a different key from the code column
		// written by setCode.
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
	 * 功能：拼音代码
	 * @return 返回组包或解包后的值
	 */
	public String getPinyinCode( )
	{
		if ( dataset != null )
			return dataset.getString( "pinyincode" );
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
