/*
 * Requests and decodes total-data quote answers for function 1547 through the QuotePacket base.
 * The byte constructor unpacks the content into an AnsTotalData and keeps its list of long values.
 * getCount, getValue and getCurrentValue then read that list, the last one at the position set by
 * setIndex. A null list and positions at or past its end read as 0.
 */
package com.wellebex.armo.sdk.common.busi.macs;

import com.wellebex.armo.quote.AnsTotalData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通股票报文类型对应的业务包类
 */

public class QuoteRtTotalPacket extends QuotePacket
{
	public static final int			FUNCTION_ID	= 1547;				//功能号

	protected CodeInfo				codeInfo;										//查询商品

	protected List<Long>	values		= new ArrayList<Long>();
	
	private int						index		= 0;

	/**
	 * 普通股票分时报文，用于序列化
	 */
	public QuoteRtTotalPacket()
	{
		super(109, FUNCTION_ID, FUNCTION_ID);

	}

	/**
	 * 行情版普通股票数据包
	 * 
	 * @param dataType
	 *            数据类型
	 * @param functionNo
	 *            功能号
	 * @param dataSource
	 *            报文来源
	 */
	public QuoteRtTotalPacket(int dataType, int functionNo, int dataSource)
	{
		super(dataType, functionNo, dataSource);
	}

	/**
	 * 普通股票分时报文，用于序列化
	 * 
	 * @param content
	 *            请求内容
	 */
	public QuoteRtTotalPacket(byte[] content)
	{
		super(content);
		this.setFunctionId(FUNCTION_ID);
		// If unpacking fails it only records an error message and prints the trace, so values
		// stays the initial empty list and getCount returns 0.
		this.unpack(content);

	}

	/**
	 * @param content
	 *            请求内容
	 * 
	 */
	@Override
	public boolean unpack(byte[] content)
	{
		try
		{
			answerData = new AnsTotalData(content);
			values = ((AnsTotalData) answerData).getValues();
			return true;
		}
		catch (Exception ex)
		{
			this.setErrorInfo("普通股票分时报文解包失败！");
			ex.printStackTrace();
			return false;
		}
	}

	public void setCode(CodeInfo codeInfo)
	{
		// A null code is ignored. Otherwise it is passed to both addRequest and addCodeInfo, and
		// the codeInfo field is left unchanged.
		if (codeInfo == null)
		{
			return;
		}

		this.addRequest(codeInfo);
		this.addCodeInfo(codeInfo);

	}

	@Override
	public int getCount()
	{
		if (values == null)
		{
			return 0;
		}
		return values.size();
	}

	@Override
	public void setIndex(int nIndex)
	{
		// Negative positions are ignored and the previous index is kept. There is no upper bound:
		// with 3 values, index 5 makes getCurrentValue return 0.
		if (nIndex >= 0)
		{
			this.index = nIndex;
		}
	}

	public long getCurrentValue()
	{
		if (values == null)
			return 0;
		if (index < values.size())
		{
			return values.get(index);
		}
		else
		{
			return (long) 0;
		}
	}

	public long getValue(int nIndex)
	{
		if (values == null)
			return 0;
		if (nIndex < values.size())
		{
			return values.get(nIndex);
		}
		else
		{
			return (long) 0;
		}
	}
	
	public boolean setCodeInfo(CodeInfo codeInfo)
	{
		if(codeInfo != null)
		{
			// Only a non-null code is stored, and the return value tells whether the field
			// changed.
			this.codeInfo = codeInfo;
			return true;
		}
		
		return false;
		
	}
}
