/*
 * Queries the stocks held by a fund under the op name getfundholdstock. The fund code is written
 * with setCode, and each holding is read back as a stock code, short name, share count and market
 * value. Share count and market value are read as doubles; like every getter here, they fall back
 * to 0 or an empty string when the inherited dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.fund;

import com.wellebex.armo.sdk.common.busi.fund.base.FundDataPacket;

/**
 * 功能：查询基金持仓股票<br>
 */
public class FundHoldStockPacket extends FundDataPacket
{
	/**
	 * 功能：初使化
	 * @param buffer 接收到的通信数据
	 */
	public FundHoldStockPacket( byte[] buffer )
	{
		super(buffer);
		setOp( "getfundholdstock" );
	}

	/**
	 * 功能：初使化
	 */
	public FundHoldStockPacket()
	{
		super();
		setOp( "getfundholdstock" );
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
	 * 功能：股票代码
	 * @return 返回组包或解包后的值
	 */
	public String getStockCode( )
	{
		if ( dataset != null )
			return dataset.getString( "stockcode" );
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

	/**
	 * 功能：股票简称
	 * @return 返回组包或解包后的值
	 */
	public String getStockNameAbbr( )
	{
		if ( dataset != null )
			return dataset.getString( "stocknameabbr" );
		else
			return "";
	}

}
