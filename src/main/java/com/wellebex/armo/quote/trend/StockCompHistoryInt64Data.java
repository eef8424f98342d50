package com.wellebex.armo.quote.trend;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * 历史联动预警基本结构
 */
public class StockCompHistoryInt64Data
{
	//历史联动预警基本结构的大小
	public static final int SIZE = 36;
	
	/**
	 * mainview
	 * 对比证券
	 */
	private float ratio;
	
	/**
	 * mainview
	 * 昨日中轴价
	 */
	private long baseValue;
	
	/**
	 * mainview
	 * 相对涨幅 
	 */
	private float rate;
	
	/**
	 * subview
	 * 总金额从总页m_totpagons继承
	 */
	private long valueA;
	
	/**
	 * subview
	 * 市净率
	 */
	private long valueB;
	
	/**
	 * 预留字段c
	 */
	private long valueC;
	
	/**
	 * 预留字段d
	 */
	private long valueD;
	
	/**
	 * 预留字段e
	 */
	private long valueE;
	
	public StockCompHistoryInt64Data()
	{
		
	}

	public StockCompHistoryInt64Data(byte [] b,int start)
	{
		// The reads cover 4+8+8+8+8 = 36 bytes = SIZE, starting at start. Fields valueC, valueD
		// and valueE are never filled from the buffer and stay 0 unless set.
		this.ratio = ByteArrayTool.readFloatLE(b, start);
		start = start + 4;
		
		this.baseValue = ByteArrayTool.readLongLE(b, start);
		start = start + 8;
		
		// The 8 bytes are read as an integer and converted numerically to float, not reinterpreted
		// as float bits.
		this.rate = (float) ByteArrayTool.readLongLE(b, start);
		start = start + 8;
		
		this.valueA = ByteArrayTool.readLongLE(b, start);
		start = start + 8;
		
		this.valueB = ByteArrayTool.readLongLE(b, start);
	}

	/**
	 * 获得证券代码
	 * @return 证券代码
	 */
	public float getRatio()
	{
		return ratio;
	}

	/**
	 * 设置证券代码
	 * @param ratio 证券代码
	 */
	public void setRatio(float ratio)
	{
		this.ratio = ratio;
	}

	/**
	 * 获得昨日中轴价
	 * @return 昨日中轴价
	 */
	public long getBaseValue()
	{
		return baseValue;
	}

	/**
	 * 设置昨日中轴价
	 * @param baseValue 昨日中轴价
	 */
	public void setBaseValue(long baseValue)
	{
		this.baseValue = baseValue;
	}

	/**
	 * 获得总金额
	 * @return 总金额
	 */
	public long getValueA()
	{
		return valueA;
	}

	/**
	 * 设置总金额
	 * @param valueA 总金额
	 */
	public void setValueA(long valueA)
	{
		this.valueA = valueA;
	}

	/**
	 * 获得市净率
	 * @return 市净率
	 */
	public long getValueB()
	{
		return valueB;
	}

	/**
	 * 设置市净率
	 * @param valueB 市净率
	 */
	public void setValueB(long valueB)
	{
		this.valueB = valueB;
	}

	/**
	 * 获得相对涨幅
	 * @return the rate
	 */
	public float getRate()
	{
		return rate;
	}

	/**
	 * 设置相对涨幅
	 * @param rate the rate to set
	 */
	public void setRate(float rate)
	{
		this.rate = rate;
	}

	/**
	 * 获得预留字段c
	 * @return 预留字段c
	 */
	public long getValueC()
	{
		return valueC;
	}

	/**
	 * 设置预留字段c
	 * @param valueC 预留字段c
	 */
	public void setValueC(long valueC)
	{
		this.valueC = valueC;
	}

	/**
	 * 获得预留字段d
	 * @return 预留字段d
	 */
	public long getValueD()
	{
		return valueD;
	}

	/**
	 * 设置预留字段d
	 * @param valueD 预留字段d
	 */
	public void setValueD(long valueD)
	{
		this.valueD = valueD;
	}

	/**
	 * 获得预留字段e
	 * @return 预留字段e
	 */
	public long getValueE()
	{
		return valueE;
	}

	/**
	 * 设置预留字段e
	 * @param valueE 预留字段e
	 */
	public void setValueE(long valueE)
	{
		this.valueE = valueE;
	}
	

	/**
	 * 所属日期（由所在的分时数据设置）
	 */
	private int date;
	/**
	 * 在当日分时中的序号
	 */
	private int index;
	/**
	 * 本条相对上一条的增量（累计总金额之差）
	 */
	private long delta;

	public int getDate()
	{
		return date;
	}

	public void setDate(int date)
	{
		this.date = date;
	}

	public int getIndex()
	{
		return index;
	}

	public void setIndex(int index)
	{
		this.index = index;
	}

	/**
	 * 累计值：总金额（valueA）
	 */
	public long getTotal()
	{
		return valueA;
	}

	public long getDelta()
	{
		return delta;
	}

	public void setDelta(long delta)
	{
		this.delta = delta;
	}
}
