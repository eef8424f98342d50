/*
 * Requests the list of filter schemes under the op name getfilterschema and reads each scheme's id
 * and name from the inherited dataset, returning empty strings when there is no dataset. The class
 * adds no request fields of its own.
 */
package com.wellebex.armo.sdk.common.busi.fund.filter;

import com.wellebex.armo.sdk.common.busi.fund.base.FundFilterPacket;

/**
 * 功能：获取智方案列表<br>
 */
public class FundFilterSchemaPacket extends FundFilterPacket
{
	/**
	 * 功能：初使化
	 * @param buffer 接收到的通信数据
	 */
	public FundFilterSchemaPacket( byte[] buffer )
	{
		super(buffer);
		setOp( "getfilterschema" );
	}

	/**
	 * 功能：初使化
	 */
	public FundFilterSchemaPacket()
	{
		super();
		setOp( "getfilterschema" );
	}

	/**
	 * 功能：内置的id
	 * @return 返回组包或解包后的值
	 */
	public String getId( )
	{
		if ( dataset != null )
			return dataset.getString( "id" );
		else
			return "";
	}

	/**
	 * 功能：名称
	 * @return 返回组包或解包后的值
	 */
	public String getName( )
	{
		if ( dataset != null )
			return dataset.getString( "name" );
		else
			return "";
	}

}
