/*
 * Holds one quote snapshot for a security: prices, volumes, valuation and futures/option fields, a
 * five-level order book, and breadth counts with lists of other Realtime quotes. Identity data
 * (code, type, name, special marker, previous close) lives on the attached Stock. When no Stock is
 * set, its getters return null or 0 and its setters do nothing; setStockCodeAndType is the one
 * call that creates a Stock. setLastPrice and setPrevSettlementPrice write both here and to the
 * Stock. spreadLevels copies the buy and sell lists into flat buy1..sell5 fields on every level
 * setter and on getSell1Price/getSell2Price.
 */
package com.wellebex.common.model;

import java.util.ArrayList;

/**
 * 实时行情快照
 *
 */
public class Realtime {

	//各种市场信号的定义
	//无交易信号
	public static final short TYPE_CODE_0 = 0;
	
	//集合竞价阶段
	public static final short TYPE_CODE_1 = 1;
	//连续竞价阶段
	public static final short TYPE_CODE_2 = 2;
	//连续停牌
	public static final short TYPE_CODE_3 = 3;
	//暂停交易
	public static final short TYPE_CODE_4 = 4;
	//停牌
	public static final short TYPE_CODE_5 = 5;
	//临时停牌
	public static final short TYPE_CODE_6 = 6;
	//缓冲期
	public static final short TYPE_CODE_7 = 7;
	
	//今日开盘（通常是指开盘一段时间，比如1分钟之内）
	public static final short TYPE_CODE_8 = 8;
	//今日收盘
	public static final short TYPE_CODE_9 = 9;
	//此证券已被摘牌
	public static final short TYPE_CODE_10 = 10;
	//上市
	public static final short TYPE_CODE_11 = 11;
	//退市
	public static final short TYPE_CODE_12 = 12;
	//当前证券代码未分配或不存在
	public static final short TYPE_CODE_13 = 13;
	//其他
	public static final short TYPE_CODE_14 = 14;
	//等待公布消息
	public static final short TYPE_CODE_15 = 15;
	//无日文消息
	public static final short TYPE_CODE_16 = 16;
	//等待日文消息
	public static final short TYPE_CODE_17 = 17;
	//停牌,信息发布
	public static final short TYPE_CODE_18 = 18;
	//暂定成交
	public static final short TYPE_CODE_19 = 19;
	//实际成交
	public static final short TYPE_CODE_20 = 20;
	//密码
	public static final short TYPE_CODE_21 = 21;
	//特殊名单
	public static final short TYPE_CODE_22 = 22;
	//等待收市
	public static final short TYPE_CODE_23 = 23;
	
	
	/**
	 * Source of identity data. While it is null, getStockCode, getStockName and getStockTypeCode
	 * return null, and getPrevClosePrice and getSpecialMarker return 0. setStockName,
	 * setPrevClosePrice and setSpecialMarker are silently ignored in that case.
	 */
	protected Stock stock;

	/*
	 * 数据状态
	 */
	protected int dataStatus;

	/*
	 *行情状态
	 */
	protected int marketStatus;

	/*
	 * 最高
	 */
	protected double highPrice;

	/*
	 * 最新价格
	 */
	protected double lastPrice;

	/*
	 * 开盘
	 */
	protected double openPrice;

	/*
	 * 最低
	 */
	protected double lowPrice;

	/*
	 * 均价
	 */
	protected double averagePrice;

	/*
	 * 收盘价
	 */
	protected double closePrice;

	/*
	 * 笔数
	 */
	protected long tradeCount;

	/*
	 * 振幅
	 */
	protected double amplitude;

	/*
	 * 总量
	 */
	protected long tradeVolume;

	/*
	 * 委买笔数
	 */
	protected long bidVolume;

	/*
	 * 委卖笔数
	 */
	protected long askVolume;

	/*
	 * 涨停价格
	 */
	protected double upperLimit;

	/*
	 * 跌停价格
	 */
	protected double lowerLimit;

	/*
	 * 行情状态名称
	 */
	protected String statusText;

	/*
	 * 品种Code
	 */
	protected String sectorCode;

	/*
	 * 换手
	 */
	protected double turnover;

	/*
	 * 交易所名称
	 */
	protected String exchangeName;

	/*
	 * 交易所Code
	 */
	protected String exchangeCode;

	/*
	 * 小数位数
	 */
	protected int precision;

	/*
	 * 单位
	 */
	protected int lotSize;

	/*
	 *市盈率(动)
	 */
	protected double peRatio;

	/*
	 * 市净率
	 */
	protected double pbRatio;

	/*
	 * 总市值
	 */
	protected double totalMarketValue;

	/*
	 * 总股本
	 */
	protected long totalShares;

	/*
	 * 流通股本
	 */
	protected long floatShares;

	/*
	 * 量比
	 */
	protected float volumeRatio;

	/*
	 * 股息率
	 */
	protected double dividendYield;

	/*
	 * 委比
	 */
	protected float bidRatio;

	/*
	 * 委托比例
	 */
	protected float entrustRatio;

	/*
	 * 港股:上市代码A股:板块代码
	 */
	protected String industryCode;

	/*
	 * 净资产
	 */
	protected double netAssets;

	/*
	 * 净利润
	 */
	protected long netProfit;

	/*
	 * 总资产
	 */
	protected long totalAssets;

	/*
	 * 发行日
	 */
	protected String issueDate;

	/*
	 * 上市日
	 */
	protected String listDate;

	/*
	 * 地区代码
	 */
	protected String region;

	/*
	 * 买手数
	 */
	protected long bidAmount;
	/*
	 * 卖手数
	 */
	protected long askAmount;
	//期货使用字段
	//限价
	protected double limitPrice;

	//未平仓合约
	protected long openInterest;

	//保证金率
	protected double marginRate;

	//基本指数ID
	protected String indexCode;

	//Beta 系数
	protected double beta;

	//利率
	protected double interestRate;

	//买盘
	protected long innerVolume;

	//卖盘
	protected long outerVolume;

	//预留字段
	protected long reserveAmount;

	//最小单位
	protected int minUnit;

	//最大价格
	protected double maxPrice;

	//最小价格
	protected double minPrice;

	//小数点
	protected int decimalPlaces;

	//总股本
	protected long totalCapital;

	//流通股本
	protected long circulatingCapital;

	//暂订个数
	protected long pendingOrders;

	//昨结算价
	protected double prevSettlementPrice;

	/////五档买卖盘/
	public static class PriceVolumeItem {
		/**
		 * Kept as double here but narrowed to float when spreadLevels copies it into the flat
		 * price fields, so values with many significant digits lose precision there.
		 */
		public double price;				
		public long volume;	

		/**
		 * spreadLevels does not read these two; only price and volume reach the flat buy/sell
		 * fields.
		 */
		public ArrayList<Integer> orderIds;								
		public int orderCount;		
	}

	//结算价
	protected double settlementPrice;

	//五档买盘
	protected ArrayList<PriceVolumeItem> buyLevels;
	//五档卖盘
	protected ArrayList<PriceVolumeItem> sellLevels;

	//买委托笔数
	protected int buyOrderCount;
	//卖委托笔数
	protected int sellOrderCount;

	//上涨家数
	protected int upCount;
	//下跌家数
	protected int downCount;
	//持平家数
	protected int flatCount;
	//停牌家数
	protected int suspendedCount;
	//涨停家数
	protected int limitCount;

	//领先品种集合
	protected ArrayList<Realtime> leadingQuotes;
	//落后品种集合
	protected ArrayList<Realtime> laggingQuotes;  
	//个股涨
	protected ArrayList<Realtime> topQuotes;
	//个股跌
	protected ArrayList<Realtime> bottomQuotes;

	/*
	 * 股息
	 */
	protected double dividend;

	/*
	 * 市场标识
	 */
	protected int marketFlag;

	/*
	 * 财务数据
	 */
	protected FinancialItem financialItem;

	/**
	 * getTradeTime reads the low six decimal digits of this value as hhmmss, so any value ending
	 * in 093015 gives a trade time of 93015.
	 */
	protected long updateTime;

	public Realtime() {
	}

	public Stock getStock() {
		return stock;
	}

	public void setStock(Stock stock) {
		this.stock = stock;
	}

	/**
	 * Returns null rather than throwing when no Stock is attached.
	 */
	public String getStockCode() {
		if(stock != null)
			return stock.getCode();

		return null;
	}

	//设置品种代码和类型，品种为空时先创建
	public void setStockCodeAndType(String code, String stockType) {
		// Creates an empty Stock on demand. Calling this first is what lets setStockName,
		// setPrevClosePrice and setSpecialMarker take effect on a freshly constructed snapshot.
		if(stock == null)
			stock = new Stock();
		stock.setCodeAndType(code, stockType);	
	}

	public long getSpecialMarker() {
		if(stock != null)
			return stock.getSpecialMarker();

		return 0;

	}

	/**
	 * Without a Stock the marker is dropped, and getSpecialMarker keeps returning 0.
	 */
	public void setSpecialMarker(long specialMarker) {
		if(stock != null) {
			stock.setSpecialMarker(specialMarker);
		}
	} 

	public String getStockTypeCode() {
		if(stock != null)
			return stock.getStockTypeCode();

		return null;

	}

	/**
	 * Returns 0.0 without a Stock; getUpDown treats that 0 as having no base price.
	 */
	public double getPrevClosePrice() {
		if(stock != null)
			return stock.getPrevClosePrice();

		return 0.0;
	}

	/**
	 * Ignored when no Stock is attached, so the value is lost rather than kept here.
	 */
	public void setPrevClosePrice(double prevClosePrice) {
		if(stock != null)
			stock.setPrevClosePrice(prevClosePrice);
	}

	public String getStockName() {
		if(stock != null)
			return stock.getStockName();

		return null;
	}

	public void setStockName(String stockName) {
		if(stock != null)
			stock.setStockName(stockName);
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public int getDataStatus() {
		return dataStatus;
	}

	public void setDataStatus(int my) {
		this.dataStatus = my;
	}

	public int getMarketStatus() {
		return marketStatus;
	}

	public void setMarketStatus(int my) {
		this.marketStatus = my;
	}

	public double getHighPrice() {
		return highPrice;
	}

	public void setHighPrice(double doub) {
		this.highPrice = doub;
	}

	public double getLastPrice() {
		return lastPrice;
	}

	public void setLastPrice(double doub) {
		this.lastPrice = doub;

		// Mirrors the price into the Stock's new price so both objects agree; with no Stock only
		// this snapshot changes.
		if(stock != null)
			stock.setNewPrice(doub);
	}

	public double getOpenPrice() {
		return openPrice;
	}

	public void setOpenPrice(double doub) {
		this.openPrice = doub;
	}

	public double getLowPrice() {
		return lowPrice;
	}

	public void setLowPrice(double doub) {
		this.lowPrice = doub;
	}

	public double getAveragePrice() {
		return averagePrice;
	}

	public void setAveragePrice(double doub) {
		this.averagePrice = doub;
	}

	public double getClosePrice() {
		return closePrice;
	}

	public void setClosePrice(double doub) {
		this.closePrice = doub;
	}

	public long getTradeCount() {
		return tradeCount;
	}

	public void setTradeCount(long my) {
		this.tradeCount = my;
	}

	public double getAmplitude() {
		return amplitude;
	}

	public void setAmplitude(double doub) {
		this.amplitude = doub;
	}

	public long getTradeVolume() {
		return tradeVolume;
	}

	public void setTradeVolume(long my) {
		this.tradeVolume = my;
	}

	public long getBidVolume() {
		return bidVolume;
	}

	public void setBidVolume(long my) {
		this.bidVolume = my;
	}

	public long getAskVolume() {
		return askVolume;
	}

	public void setAskVolume(long my) {
		this.askVolume = my;
	}

	public double getUpperLimit() {
		return upperLimit;
	}

	public void setUpperLimit(double doub) {
		this.upperLimit = doub;
	}

	public double getLowerLimit() {
		return lowerLimit;
	}

	public void setLowerLimit(double doub) {
		this.lowerLimit = doub;
	}

	public String getStatusText() {
		return statusText;
	}

	public void setStatusText(String my) {
		this.statusText = my;
	}

	public String getSectorCode() {
		return sectorCode;
	}

	public void setSectorCode(String my) {
		this.sectorCode = my;
	}

	public double getTurnover() {
		return turnover;
	}

	public void setTurnover(double doub) {
		this.turnover = doub;
	}

	public String getExchangeName() {
		return exchangeName;
	}

	public void setExchangeName(String my) {
		this.exchangeName = my;
	}

	public String getExchangeCode() {
		return exchangeCode;
	}

	public void setExchangeCode(String exchangeCode) {
		this.exchangeCode = exchangeCode;
	}

	public int getPrecision() {
		return precision;
	}

	public void setPrecision(int precision) {
		this.precision = precision;
	}

	public int getLotSize() {
		return lotSize;
	}

	public void setLotSize(int lotSize) {
		this.lotSize = lotSize;
	}

	public double getPeRatio() {
		return peRatio;
	}

	public void setPeRatio(double peRatio) {
		this.peRatio = peRatio;
	}

	public double getPbRatio() {
		return pbRatio;
	}

	public void setPbRatio(double pbRatio) {
		this.pbRatio = pbRatio;
	}

	public double getTotalMarketValue() {
		return totalMarketValue;
	}

	public void setTotalMarketValue(double totalMarketValue) {
		this.totalMarketValue = totalMarketValue;
	}

	public long getTotalShares() {
		return totalShares;
	}

	public void setTotalShares(long totalShares) {
		this.totalShares = totalShares;
	}

	public long getFloatShares() {
		return floatShares;
	}

	public void setFloatShares(long floatShares) {
		this.floatShares = floatShares;
	}

	public float getVolumeRatio() {
		return volumeRatio;
	}

	public void setVolumeRatio(float volumeRatio) {
		this.volumeRatio = volumeRatio;
	}

	public double getDividendYield() {
		return dividendYield;
	}

	public void setDividendYield(double dividendYield) {
		this.dividendYield = dividendYield;
	}

	public float getBidRatio() {
		return bidRatio;
	}

	public void setBidRatio(float bidRatio) {
		this.bidRatio = bidRatio;
	}

	public float getEntrustRatio() {
		return entrustRatio;
	}

	public void setEntrustRatio(float my) {
		this.entrustRatio = my;
	}

	public String getIndustryCode() {
		return industryCode;
	}

	public void setIndustryCode(String industryCode) {
		this.industryCode = industryCode;
	}

	public double getNetAssets() {
		return netAssets;
	}

	public void setNetAssets(double netAssets) {
		this.netAssets = netAssets;
	}

	public long getNetProfit() {
		return netProfit;
	}

	public void setNetProfit(long netProfit) {
		this.netProfit = netProfit;
	}

	public long getTotalAssets() {
		return totalAssets;
	}

	public void setTotalAssets(long totalAssets) {
		this.totalAssets = totalAssets;
	}

	public String getIssueDate() {
		return issueDate;
	}

	public void setIssueDate(String issueDate) {
		this.issueDate = issueDate;
	}

	public String getListDate() {
		return listDate;
	}

	public void setListDate(String listDate) {
		this.listDate = listDate;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public long getBidAmount() {
		return bidAmount;
	}

	public void setBidAmount(long bidAmount) {
		this.bidAmount = bidAmount;
	}

	public long getAskAmount() {
		return askAmount;
	}

	public void setAskAmount(long askAmount) {
		this.askAmount = askAmount;
	}

	//期货使用字段

	public double getLimitPrice() {
		return limitPrice;
	}

	public void setLimitPrice(double doub) {
		this.limitPrice = doub;
	}

	public long getOpenInterest() {
		return openInterest;
	}

	public void setOpenInterest(long my) {
		this.openInterest = my;
	}

	public double getMarginRate() {
		return marginRate;
	}

	public void setMarginRate(double doub) {
		this.marginRate = doub;
	}

	public String getIndexCode() {
		return indexCode;
	}

	public void setIndexCode(String my) {
		this.indexCode = my;
	}

	public double getBeta() {
		return beta;
	}

	public void setBeta(double doub) {
		this.beta = doub;
	}

	public double getInterestRate() {
		return interestRate;
	}

	public void setInterestRate(double doub) {
		this.interestRate = doub;
	}

	public long getInnerVolume() {
		return innerVolume;
	}

	public void setInnerVolume(long my) {
		this.innerVolume = my;
	}

	public long getOuterVolume() {
		return outerVolume;
	}

	public void setOuterVolume(long my) {
		this.outerVolume = my;
	}

	public long getReserveAmount() {
		return reserveAmount;
	}

	public void setReserveAmount(long my) {
		this.reserveAmount = my;
	}

	public int getMinUnit() {
		return minUnit;
	}

	public void setMinUnit(int my) {
		this.minUnit = my;
	}

	public double getMaxPrice() {
		return maxPrice;
	}

	public void setMaxPrice(double maxPrice) {
		this.maxPrice = maxPrice;
	}

	public double getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(double minPrice) {
		this.minPrice = minPrice;
	}

	public int getDecimalPlaces() {
		return decimalPlaces;
	}

	public void setDecimalPlaces(int decimalPlaces) {
		this.decimalPlaces = decimalPlaces;
	}

	public long getTotalCapital() {
		return totalCapital;
	}

	/**
	 * Stored separately from totalShares; neither setter updates the other, so the two can
	 * disagree.
	 */
	public void setTotalCapital(long totalCapital) {
		this.totalCapital = totalCapital;
	}

	public long getCirculatingCapital() {
		return circulatingCapital;
	}

	public void setCirculatingCapital(long circulatingCapital) {
		this.circulatingCapital = circulatingCapital;
	}

	public long getPendingOrders() {
		return pendingOrders;
	}

	public void setPendingOrders(long my) {
		this.pendingOrders = my;
	}

	public double getPrevSettlementPrice() {
		return prevSettlementPrice;
	}

	public void setPrevSettlementPrice(double prevSettlementPrice) {
		this.prevSettlementPrice = prevSettlementPrice;

		// Also pushed to the Stock when present, as setLastPrice does, so getUpDown and the Stock
		// see the same base.
		if(stock != null)
			stock.setPrevSettlementPrice(prevSettlementPrice);
	}

	public double getSettlementPrice() {
		return settlementPrice;
	}

	public void setSettlementPrice(double settlementPrice) {
		this.settlementPrice = settlementPrice;
	}

	public ArrayList<PriceVolumeItem> getBuyLevels() {
		return buyLevels;
	}

	public void setBuyLevels(ArrayList<PriceVolumeItem> my) {
		this.buyLevels = my;
		// Recomputes the flat fields for both sides, so the sell fields are also refreshed from
		// whatever sellLevels holds now.
		spreadLevels();
	}

	public ArrayList<PriceVolumeItem> getSellLevels() {
		return sellLevels;
	}

	public void setSellLevels(ArrayList<PriceVolumeItem> my) {
		this.sellLevels = my;
		// Same full refresh as setBuyLevels, covering both sides.
		spreadLevels();
	}

	public int getBuyOrderCount() {
		return buyOrderCount;
	}

	public void setBuyOrderCount(int i) {
		this.buyOrderCount = i;
	}

	public int getSellOrderCount() {
		return sellOrderCount;
	}

	public void setSellOrderCount(int i) {
		this.sellOrderCount = i;
	}

	public int getUpCount() {
		return upCount;
	}

	public void setUpCount(int i) {
		this.upCount = i;
	}

	public int getDownCount() {
		return downCount;
	}

	public void setDownCount(int i) {
		this.downCount = i;
	}

	public int getFlatCount() {
		return flatCount;
	}

	public void setFlatCount(int i) {
		this.flatCount = i;
	}

	public int getSuspendedCount() {
		return suspendedCount;
	}

	public void setSuspendedCount(int i) {
		this.suspendedCount = i;
	}

	public int getLimitCount() {
		return limitCount;
	}

	public void setLimitCount(int i) {
		this.limitCount = i;
	}

	public ArrayList<Realtime> getLeadingQuotes() {
		return leadingQuotes;
	}

	public void setLeadingQuotes(ArrayList<Realtime> my) {
		this.leadingQuotes = my;
	}

	public ArrayList<Realtime> getLaggingQuotes() {
		return laggingQuotes;
	}

	public void setLaggingQuotes(ArrayList<Realtime> my) {
		this.laggingQuotes = my;
	}

	public ArrayList<Realtime> getTopQuotes() {
		return topQuotes;
	}

	public void setTopQuotes(ArrayList<Realtime> topQuotes) {
		this.topQuotes = topQuotes;
	}

	public ArrayList<Realtime> getBottomQuotes() {
		return bottomQuotes;
	}

	public void setBottomQuotes(ArrayList<Realtime> bottomQuotes) {
		this.bottomQuotes = bottomQuotes;
	}

	public double getDividend() {
		return dividend;
	}

	public void setDividend(double dividend) {
		this.dividend = dividend;
	}

	public int getMarketFlag() {
		return marketFlag;
	}

	public void setMarketFlag(int marketFlag) {
		this.marketFlag = marketFlag;
	}

	public FinancialItem getFinancialItem() {
		return financialItem;
	}

	public void setFinancialItem(FinancialItem my) {
		this.financialItem = my;
	}
	// ---- order book levels as flat fields and the names the screens use ----

	/** The five bid (buy) and ask (sell) levels, filled by setBuyLevels/setSellLevels. */
	public float buy1Price, buy2Price, buy3Price, buy4Price, buy5Price;
	/**
	 * spreadLevels overwrites all twenty public fields, so a direct assignment lasts only until
	 * the next level setter or getSell1Price/getSell2Price call.
	 */
	public long buy1Volume, buy2Volume, buy3Volume, buy4Volume, buy5Volume;
	public float sell1Price, sell2Price, sell3Price, sell4Price, sell5Price;
	public long sell1Volume, sell2Volume, sell3Volume, sell4Volume, sell5Volume;

	/** 日增仓 (open interest change of the day). */
	protected long dailyIncrease;
	/**
	 * Option fields with no default. getUnderlying and getContractCode fall back to other fields
	 * when these stay null.
	 */
	protected String callOrPut;
	protected double exercisePrice;
	protected int expireDate;
	protected String underlying;
	protected String contractCode;
	/**
	 * A value of 0 counts as unset: getAuxValue then returns the open interest instead.
	 */
	protected long auxValue;

	/**
	 * Rebuilds the flat level fields from the first five entries of each list; entries past the
	 * fifth are ignored. For example, a buy list of two items sets buy1 and buy2, leaving buy3 to
	 * buy5 at 0.
	 */
	private void spreadLevels() {
		float[] bp = new float[5];
		long[] bv = new long[5];
		float[] sp = new float[5];
		long[] sv = new long[5];
		for (int i = 0; i < 5; i++) {
			// A null list, a short list or a null entry leaves that level at 0 instead of
			// throwing.
			if (buyLevels != null && i < buyLevels.size() && buyLevels.get(i) != null) {
				bp[i] = (float) buyLevels.get(i).price;
				bv[i] = buyLevels.get(i).volume;
			}
			if (sellLevels != null && i < sellLevels.size() && sellLevels.get(i) != null) {
				sp[i] = (float) sellLevels.get(i).price;
				sv[i] = sellLevels.get(i).volume;
			}
		}
		// Assigned from the local arrays after the loop, so levels missing from the new lists
		// reset to 0 instead of keeping values from an earlier spread.
		buy1Price = bp[0]; buy2Price = bp[1]; buy3Price = bp[2]; buy4Price = bp[3]; buy5Price = bp[4];
		buy1Volume = bv[0]; buy2Volume = bv[1]; buy3Volume = bv[2]; buy4Volume = bv[3]; buy5Volume = bv[4];
		sell1Price = sp[0]; sell2Price = sp[1]; sell3Price = sp[2]; sell4Price = sp[3]; sell5Price = sp[4];
		sell1Volume = sv[0]; sell2Volume = sv[1]; sell3Volume = sv[2]; sell4Volume = sv[3]; sell5Volume = sv[4];
	}

	public ArrayList<PriceVolumeItem> getBuyItems() {
		// The empty list is new on each call and not stored, so adding to it does not change this
		// snapshot.
		return buyLevels == null ? new ArrayList<PriceVolumeItem>() : buyLevels;
	}

	public ArrayList<PriceVolumeItem> getSellItems() {
		return sellLevels == null ? new ArrayList<PriceVolumeItem>() : sellLevels;
	}

	public void setBidInItems(ArrayList<PriceVolumeItem> items) {
		this.buyLevels = items;
		// Same effect as setBuyLevels.
		spreadLevels();
	}

	public void setBidOutItems(ArrayList<PriceVolumeItem> items) {
		this.sellLevels = items;
		// Same effect as setSellLevels.
		spreadLevels();
	}

	public double getSell1Price() {
		// Spreading again before reading picks up entries changed inside the list after it was
		// set. The float value is widened to double on return.
		spreadLevels();
		return sell1Price;
	}

	public double getSell2Price() {
		spreadLevels();
		return sell2Price;
	}

	/**
	 * Returns buyOrderCount under another name.
	 */
	public int getBuyCount() {
		return buyOrderCount;
	}

	public String getCode() {
		return getStockCode();
	}

	/** The code entry (code, market type code) of this quote, or null without a stock. */
	public StockInfoNew getCodeInfo() {
		// Returns null when no Stock is attached.
		Stock s = getStock();
		if (s == null) {
			return null;
		}
		// Prefers the code entry already held by the Stock.
		if (s.getmCodeInfoNew() != null) {
			return s.getmCodeInfoNew();
		}
		// Otherwise builds a fresh StockInfoNew on each call; it is not saved back to the Stock,
		// so repeated calls return distinct objects.
		return new StockInfoNew(s.getCode(), s.getCodeType(), s.getStockTypeCode());
	}

	/** The market type code (as text) of this quote. */
	public String getCodeType() {
		return getStockTypeCode();
	}

	public double getNewPrice() {
		return getLastPrice();
	}

	public double getPreClosePrice() {
		return getPrevClosePrice();
	}

	public double getPreSettlementPrice() {
		return getPrevSettlementPrice();
	}

	public void setPrevSettlement(double price) {
		setPrevSettlementPrice(price);
	}

	public void setSettlement(double price) {
		// Writes the field directly, like setSettlementPrice, and never touches the Stock.
		this.settlementPrice = price;
	}

	public double getFutureSettlementPrice() {
		return getSettlementPrice();
	}

	public double getUpLimitPrice() {
		return getUpperLimit();
	}

	public double getLimitUpPrice() {
		return getUpperLimit();
	}

	public void setUpPrice(double price) {
		setUpperLimit(price);
	}

	public double getDownLimitPrice() {
		return getLowerLimit();
	}

	public double getLimitDownPrice() {
		return getLowerLimit();
	}

	public void setDownPrice(double price) {
		setLowerLimit(price);
	}

	public void setAvgPrice(double price) {
		setAveragePrice(price);
	}

	/** Change against the previous close (or settlement for futures). */
	public double getUpDown() {
		// Previous settlement is the base when non-zero, otherwise previous close. For example,
		// with settlement 0, close 10.0 and last 10.5, the result is 0.5.
		double base = getPrevSettlementPrice() != 0 ? getPrevSettlementPrice() : getPrevClosePrice();
		// Returns 0 when either price is 0, so a missing price never shows as a full-price drop.
		return getLastPrice() == 0 || base == 0 ? 0 : getLastPrice() - base;
	}

	public long getVolume() {
		return getTradeVolume();
	}

	public long getTotalVolume() {
		return getTradeVolume();
	}

	public void setBusinessAmount(long volume) {
		setTradeVolume(volume);
	}

	/** Volume (成交量), as the screens copy it into Stock.setAmount. */
	public long getAmount() {
		// Returns traded volume, not money; getTotalMoney is the one that returns turnover.
		return getTradeVolume();
	}

	public long getHoldAmount() {
		return getOpenInterest();
	}

	public long getChiCang() {
		return getOpenInterest();
	}

	public long getPosition() {
		return getOpenInterest();
	}

	public long getAuxValue() {
		// Because 0 means unset, a real auxValue of 0 cannot be told apart and yields the open
		// interest.
		return auxValue != 0 ? auxValue : getOpenInterest();
	}

	public void setAuxValue(long auxValue) {
		this.auxValue = auxValue;
	}

	/** Open interest of the previous day (昨持仓). */
	public long getZuoChiCangLiang() {
		// Current open interest minus the day's increase, for example 1200 − 200 = 1000. With
		// dailyIncrease never set, this equals the open interest.
		return getOpenInterest() - dailyIncrease;
	}

	public long getDailyIncrease() {
		return dailyIncrease;
	}

	public long getRiZeng() {
		return dailyIncrease;
	}

	public void setDayAddAmount(long amount) {
		// Feeds getZuoChiCangLiang, getDailyIncrease and getRiZeng.
		this.dailyIncrease = amount;
	}

	public double getTotalMoney() {
		return getTurnover();
	}

	/** Time of the quote as hhmmss (the update time's time part). */
	public int getTradeTime() {
		// Keeps only the last six decimal digits of updateTime, so higher digits never affect the
		// result.
		return (int) (getUpdateTime() % 1000000);
	}

	/** Minutes since midnight of the quote time. */
	public int getTradeMinutes() {
		int t = getTradeTime();
		// Hours × 60 plus minutes, with seconds dropped. For example, 93015 gives 9 × 60 + 30 =
		// 570.
		return t / 10000 * 60 + t / 100 % 100;
	}

	public String getCallOrPut() {
		return callOrPut;
	}

	public void setCallOrPut(String callOrPut) {
		this.callOrPut = callOrPut;
	}

	public double getExercisePrice() {
		return exercisePrice;
	}

	public void setExercisePrice(double exercisePrice) {
		this.exercisePrice = exercisePrice;
	}

	public int getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(int expireDate) {
		this.expireDate = expireDate;
	}

	public String getUnderlying() {
		// Falls back to indexCode when no underlying was set.
		return underlying != null ? underlying : getIndexCode();
	}

	public void setUnderlying(String underlying) {
		this.underlying = underlying;
	}

	public String getContractCode() {
		// Falls back to the stock code, which is itself null without a Stock.
		return contractCode != null ? contractCode : getStockCode();
	}

	public void setContractCode(String contractCode) {
		this.contractCode = contractCode;
	}
}
