package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.quote.CodeInfo;

/** 抽象的实时行情记录. 
 * 
 * 从该类可以派生出HSStockRealTimeData、HSHKStockRealTimeData、HSOPTRealTimeData、HSQHRealTimeData等数据记录，本类为不可实例化类
 */
public abstract class AbstractRealTimeData
{
	/**< 状态 > **/	
	protected int status = 0;	

	/** 昨收. <br>
	 * <b>返回：</b><br>
	 * <ul><li> 保存昨收价格的整型数</li></ul>
	 */
	public int getPreClose()
	{
		return preClose;
	}
    
	/** 成交笔数或总持仓量. <br>
	 * <b>返回：</b><br>
	 * <ul><li> 保存成交笔数 或总持仓量的整型数</li></ul>
	 */

	public int getTradeCount()
	{
		return tradeCount;		
	}

	/** 总成交量. <br>
	 * <b>返回：</b><br>
	 * <ul><li> 保存成交量的长整型数</li></ul>
	 */
	public long getTotalVolume()
	{
		return totalVolume;
	}

	/** 总成交额. <br>
	 * <b>返回：</b><br>
	 * <ul><li> 保存成交金额的长整型数</li></ul>
	 */
	public long getTotalAmount()
	{
		return totalAmount;
	}

	/** 市场状态. <br>
	 * <b>返回：</b><br>
	 * <ul><li> 市场状态码</li></ul>
	 */	
	
	public int getMarketStatus()
	{
		return marketStatus;
	}

	/**< 用于设置市场状态 > **/
	public void setMarketStatus(int nMarketStatus) 
	{
		this.marketStatus = nMarketStatus;
	}
	/**< 用于获得今开价格 > **/
	public int getOpenPrice()
	{
		return openPrice;
	}

	/**< 用于获得最高价 > **/
	public int getHighPrice()
	{
		return highPrice;
	}

	/**< 用于获得最低价 > **/
	public int getLowPrice()
	{
		return lowPrice;
	}

	/**< 用于获得最新价 > **/
	public int getLastPrice()
	{
		return lastPrice;
	}

	/**< 用于获得换手率 > **/
	public long getTurnover()
	{
		return turnover;
	}	
	
	/** 状态. <br>
	 * <b>返回：</b><br>
	 * <ul><li> 状态码</li></ul>
	 */
	public int getStatus()
	{
		return status;
	}

	/** 今开价格. <br>	
	 * */
	protected int openPrice;
	
	/** 最高价. <br>	
	 * */
	protected int highPrice;
	
	/** 最低价. <br>	
	 * */
	protected int lowPrice;
	
	/** 最新价. <br>	
	 * */
	protected int lastPrice;
	
	/** 昨收. <br>	
	 * */
	protected int preClose;
	
	/** 成交笔数或总持仓量. <br>	
	 * */
	protected int tradeCount;
	
	/** 总成交量. <br>	
	 * */
	protected long totalVolume;
	
	/** 总成交额. <br>	
	 * */
	protected long totalAmount;
	
	/** 市场状态. <br>	
	 * */
	protected int marketStatus;
	
	/**换手率*/
	protected long turnover;
	
	/**实时行情记录大小**/
	public  static final int SIZE = 112;
	
	/** 涨跌幅度. */
	protected float changeRate;
	
	/** 用于获得涨跌幅度. <br>
	 * <b>返回：</b><br>
	 * <ul><li> 保存涨跌幅度</li></ul>
	 */
	public float getChangeRate()
	{
		return changeRate;
	}
	
	/** 用于设置最新价格. <br>
	 * <b>参数：</b><br>
	 * <ul><li> lastPrice 最新价格</li></ul>
	 */
	public void setLastPrice(int lastPrice)
	{
		this.lastPrice = lastPrice;
	}
	
	/** 用于设置换手率. <br>
	 * <b>参数：</b><br>
	 * <ul><li> turnover 换手率</li></ul>
	 */
	public void setTurnover(int turnover)
	{
		this.turnover = turnover;		
	}
	
	/** 根据CodeInfo构造相应的实时行情记录.
	 * <br />
	 * <b>参数：</b><br>
	 * <ul><li> cinfo 构造对象的CodeInfo信息</li></ul>
	 * <b>返回：</b><br>
	 * <ul><li> 一个继承自AbstractRealTimeData的实时行情记录</li></ul>
	 * <b>抛出：</b><br>
	 * <ul><li> 如果记录数据不正确，抛出该异常</li></ul>
	 */
	public static AbstractRealTimeData create(CodeInfo cinfo, byte[] data/*应答源数据*/, int position/*起始偏移位置*/) throws Exception
	{
		return AbstractRealTimeData.create(cinfo, data, position, false);
	}
	
	/** 根据CodeInfo构造相应的实时行情记录.
	 * <br />
	 * <b>参数：</b><br>
	 * <ul><li> cinfo 构造对象的CodeInfo信息 </li></ul>
	 * <b>返回：</b><br>
	 * <ul><li> 一个继承自AbstractRealTimeData的实时行情记录，无法识别的代码类型可能为null </li></ul>
	 * <b>抛出：</b><br>
	 * <ul><li> 如果记录数据不正确，抛出该异常</li></ul>
	 */		
	public static AbstractRealTimeData create(CodeInfo cinfo, byte[] data/*应答源数据*/, int position/*起始偏移位置*/, boolean ext/*扩展*/) throws Exception
	{
		AbstractRealTimeData rtData = null;
		// The record subclass is chosen from the market bits of CodeInfo. Within the 0x1000 and
		// 0x3000 markets, the kind value chooses between index and stock layouts.
		if (cinfo.getMarket() == 0x1000)
		{
			int kind = cinfo.getKind();
			// Kinds 0 and 14 use the index layout in this market, but only kind 0 does in market
			// 0x3000.
			if (kind != 0 && kind != 14)
			{
				if (ext)
				{
					rtData = new StockRealTimeExt(data, position);
				}
				else
				{
					rtData = new HSStockRealTimeData(data, position);
				}
			}
			else
			{
				if (ext)
				{
					rtData = new IndexRealTimeExt(data, position);
				}
				else
				{
					rtData = new HSIndexRealTimeData(data, position);
				}
			}
		}
		else if (cinfo.getMarket() == 0x3000)
		{
			if (cinfo.getKind() != 0)
			{
				if (ext)
				{
					rtData = new StockRealTimeExt(data, position);
				}
				else
				{
					rtData = new HSStockRealTimeData(data, position);
				}
			}
			else
			{
				if (ext)
				{
					rtData = new IndexRealTimeExt(data, position);
				}
				else
				{
					rtData = new HSIndexRealTimeData(data, position);
				}
			}
		}
		else if (cinfo.getMarket() == 0x4000)
		{
			// Futures records ignore ext, so ext == true still yields the plain layout here and
			// under markets 0x5000, 0x6000, 0x8000 and the options branches.
			rtData = new HSQHRealTimeData(data, position);
		}
		else if (cinfo.getMarket() == 0x2000)
		{
			if (ext)
			{
				rtData = new HKStockRealTimeExt(data, position);
			}
			else
			{
				rtData = new HSHKStockRealTimeData(data, position);
			}
		}
		else if (cinfo.getMarket() == 0x5000)
		{
			// Only the high byte of the code type is compared; for example 0x5321 & 0xff00 =
			// 0x5300 selects the futures record.
			if ((cinfo.getCodeType() & 0xff00) == 0x5100)
			{
				rtData = new HSIndexRealTimeData(data, position);
			}
			else if ((cinfo.getCodeType() & 0xff00) == 0x5300
					|| (cinfo.getCodeType() & 0xff00) == 0x5400)
			{
				rtData = new HSQHRealTimeData(data, position);
			}
			// 其它代码类型不构造记录，返回null
		}
		else if (cinfo.getMarket() == 0x6000)
		{
			if ((cinfo.getCodeType() & 0xff00) == 0x6100)
			{
				rtData = new HSSpotRealTime(data, position);
			}
			else
			{
				rtData = new SpotRealTime(data, position);
			}
		}
		else if (cinfo.getMarket() == 0x8000)
		{
			rtData = new HSForexRealTimeData(data, position);
		}
		else if (cinfo.getMarket() == 0xA000)
		{
			if (ext)
			{
				rtData = new BlockIndexRealTimeExt(data, position);
			}
			else
			{
				rtData = new HSIndexRealTimeData(data, position);
			}
		}
		else if (isFtsoptCodeType(cinfo.getCodeType()))
		{
			rtData = new HSFTSOPTRealTimeData(data, position);
		}
		else if (cinfo.getMarket() == 0x7000)
		{
			rtData = new HSOPTRealTimeData(data, position);
		}
		else
		{
			// Any unrecognised market falls back to the plain stock layout rather than null.
			rtData = new HSStockRealTimeData(data, position);
		}
		return rtData;
	}
	
	/**
	 * Callers advance through a packed buffer by this value, so it must equal the bytes the
	 * constructor consumes.
	 */
	public abstract int getSize();
	
	public static boolean isFtsoptCodeType(int codeType)
	{
		int temp = codeType & 0xff00;
		return ((temp == 0x7300) || (temp == 0x7400) ||(temp == 0x7500)|| (temp == 0x7600));
	}

	
	
}
