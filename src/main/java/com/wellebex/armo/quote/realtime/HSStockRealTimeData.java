/*
 * Parses a stock quote record made of 28 fields laid out in little-endian order. Fields alternate
 * between one that is always 4 bytes and one that grows to 8 bytes when the protocol type from
 * DtkConfig is 0x40. The inherited price, volume, count and status fields are filled along with
 * local totals, margins and close figures. getBidAskImbalance combines ten of the widened values
 * into one ratio.
 */
package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * <p>
 * Title: HSStockRealTimeData
 * </p>
 */
public class HSStockRealTimeData extends AbstractRealTimeData{

	/**
	 * Twenty-eight 4-byte fields × 4 = 112.
	 */
	public  static final int recordSize = 112;
	/**
	 * Twelve of the 28 fields widen to 8 bytes, which adds 12 × 4 = 48 bytes: 112 + 48 = 160.
	 */
	public  static final int wideRecordSize = 160;

	/**
	 * Fields in slots that are always 4 bytes are int. Fields in slots that may hold 8 bytes are
	 * long.
	 */
	private int  tradeCount5;          //成交笔数
	private long  totalAmount4;          //成交总金额
	private int  highPrice4;
	private long  lowPrice3;
	private int  preSettle;//昨结算
	private long  sellVolume;//卖总量
	private int  buyVolume; //买总量
	private long  totalVolume5; //现手
	private int bidPrice;//委比
	private long askPrice;//委差
	private int lastPrice3;//最新成交
	private long turnoverRate;//换手率
	private int marginBuy;//保证金可买
	private long marginSell;//保证金可卖
	private int  closeVolume;
	private long closeAmount;

	public HSStockRealTimeData(byte[] buf) throws Exception {
		this(buf, 0);
	}
	public HSStockRealTimeData(byte[] buf, int offset) throws Exception {
    	// The guard always uses the 112-byte size, whatever the protocol type.
    	if(buf.length>=offset+recordSize){
    		openPrice = ByteArrayUtil.readIntLE(buf, offset);
    		offset += 4;
    		highPrice = ByteArrayUtil.readIntLE(buf, offset);
    		offset += 4;
    		lowPrice = ByteArrayUtil.readIntLE(buf, offset);
    		offset += 4;
    		lastPrice = ByteArrayUtil.readIntLE(buf, offset);//最新成交
    		offset += 4;
    		// Each field that can widen checks the protocol type again and moves the offset by 8
    		// or 4 bytes to match. Missing one of these checks would shift every later field.
    		if((com.wellebex.armo.sdk.common.config.DtkConfig.getInstance()).getProtocolType()==0x40){
    			turnover = ByteArrayTool.readLongLE(buf,offset);    //成交总金额
    			offset += 8;
    		}else{
    			// In the narrow layout turnover uses readUIntLE, while the wide layout reads a
    			// full 8-byte long.
    			turnover = ByteArrayTool.readUIntLE(buf, offset);
    			offset += 4;
    		}
    		if((com.wellebex.armo.sdk.common.config.DtkConfig.getInstance()).getProtocolType()==0x40){
    			changeRate = ByteArrayTool.readLongLE(buf,offset);   //涨幅
    			offset += 8;
    		}else{
    			// The narrow layout stores changeRate as a 4-byte float, while the wide layout
    			// reads it with readLongLE.
    			changeRate = ByteArrayUtil.readFloat(buf, offset);
    			offset += 4;
    		}
    		preClose = ByteArrayUtil.readIntLE(buf, offset);
    		offset += 4;
    		if((com.wellebex.armo.sdk.common.config.DtkConfig.getInstance()).getProtocolType()==0x40){
    			totalVolume = ByteArrayTool.readLongLE(buf,offset);    //总成交量
    			offset += 8;
    		}else{
    			totalVolume = ByteArrayUtil.readIntLE(buf, offset);
    			offset += 4;
    		}
    		tradeCount5 = ByteArrayUtil.readIntLE(buf, offset);
    		offset += 4;
    		if((com.wellebex.armo.sdk.common.config.DtkConfig.getInstance()).getProtocolType()==0x40){
    			totalAmount4 = ByteArrayTool.readLongLE(buf,offset);          //成交总金额
    			offset += 8;
    		}else{
    			totalAmount4 = ByteArrayUtil.readIntLE(buf, offset);
    			offset += 4;
    		}
    		highPrice4 = ByteArrayUtil.readIntLE(buf, offset);
    		offset += 4;
    		if((com.wellebex.armo.sdk.common.config.DtkConfig.getInstance()).getProtocolType()==0x40){
    			lowPrice3 = ByteArrayTool.readLongLE(buf,offset);
    			offset += 8;
    		}else{
    			lowPrice3 = ByteArrayUtil.readIntLE(buf, offset);
    			offset += 4;
    		}
    		preSettle = ByteArrayUtil.readIntLE(buf, offset);
    		offset += 4;
    		if((com.wellebex.armo.sdk.common.config.DtkConfig.getInstance()).getProtocolType()==0x40){
    			sellVolume = ByteArrayTool.readLongLE(buf,offset);
    			offset += 8;
    		}else{
    			sellVolume = ByteArrayUtil.readIntLE(buf, offset);
    			offset += 4;
    		}
    		buyVolume = ByteArrayUtil.readIntLE(buf, offset);
    		offset += 4;
    		if((com.wellebex.armo.sdk.common.config.DtkConfig.getInstance()).getProtocolType()==0x40){
    			totalVolume5 = ByteArrayTool.readLongLE(buf,offset);         //现手
    			offset += 8;
    		}else{
    			totalVolume5 = ByteArrayUtil.readIntLE(buf, offset);
    			offset += 4;
    		}
    		tradeCount = ByteArrayUtil.readIntLE(buf, offset);
    		offset += 4;
    		if((com.wellebex.armo.sdk.common.config.DtkConfig.getInstance()).getProtocolType()==0x40){
    			totalAmount = ByteArrayTool.readLongLE(buf,offset);
    			offset += 8;
    		}else{
    			totalAmount = ByteArrayUtil.readIntLE(buf, offset);
    			offset += 4;
    		}
    		bidPrice = ByteArrayUtil.readIntLE(buf, offset);
    		offset += 4;
    		if((com.wellebex.armo.sdk.common.config.DtkConfig.getInstance()).getProtocolType()==0x40){
    			askPrice = ByteArrayTool.readLongLE(buf,offset);         //委差
    			offset += 8;
    		}else{
    			askPrice = ByteArrayUtil.readIntLE(buf, offset);
    			offset += 4;
    		}
    		lastPrice3 = ByteArrayUtil.readIntLE(buf, offset);
    		offset += 4;
    		if((com.wellebex.armo.sdk.common.config.DtkConfig.getInstance()).getProtocolType()==0x40){
    			turnoverRate = ByteArrayTool.readLongLE(buf,offset);    //换手率
    			offset += 8;
    		}else{
    			turnoverRate = ByteArrayUtil.readIntLE(buf, offset);
    			offset += 4;
    		}
    		marginBuy = ByteArrayUtil.readIntLE(buf, offset);
    		offset += 4;
    		if((com.wellebex.armo.sdk.common.config.DtkConfig.getInstance()).getProtocolType()==0x40){
    			marginSell = ByteArrayTool.readLongLE(buf,offset);
    			offset += 8;
    		}else{
    			marginSell = ByteArrayUtil.readIntLE(buf, offset);
    			offset += 4;
    		}
    		closeVolume = ByteArrayUtil.readIntLE(buf, offset);
    		offset += 4;
    		if((com.wellebex.armo.sdk.common.config.DtkConfig.getInstance()).getProtocolType()==0x40){
    			closeAmount = ByteArrayTool.readLongLE(buf,offset);
    			offset += 8;
    		}else{
    			closeAmount = ByteArrayUtil.readIntLE(buf, offset);
    			offset += 4;
    		}
    		marketStatus = ByteArrayUtil.readIntLE(buf, offset);
    		offset += 4;
    	    // status is the last field, at record byte 108 in the narrow layout and 156 in the
    	    // wide layout.
    	    status = ByteArrayUtil.readIntLE(buf, offset);
    	}else{
    		throw new Exception("Can't Constructs StockRealTimeData Object");
    	}
    }

    public int getTradeCount5(){
        return tradeCount5;
    }

    public long getTotalAmount4(){
        return totalAmount4;
    }

    public int getHighPrice3(){
        return highPrice4;
    }

    public long getLowPrice3(){
        return lowPrice3;
    }

    /**
	 * 获取昨结算
	 */
	public int getPreSettle() {
		return preSettle;
	}

	/**
	 * 获取卖总量
	 */
	public long getSellVolume() {
		return sellVolume;
	}

	/**
	 * 获取买总量
	 */
	public int getBuyTotalVolume() {
		return buyVolume;
	}

	/**
	 * 获取现手
	 */
	public long getTotalVolume5() {
		return totalVolume5;
	}

	/**
	 * 获取委比
	 */
	public int getBidPrice() {
		return bidPrice;
	}
	
	/**
	 * 获取委差
	 */
	public long getAskPrice() {
		return askPrice;
	}

	/**
	 * 获取最新成交2
	 */
	public int getLastPrice2() {
		return lastPrice3;
	}
	/**
	 * 获取换手率
	 */
	public long getTurnoverRate() {
		return turnoverRate;
	}
	
	/**
	 * 获取保证金：可买
	 */
	public int getMarginBuy() {
		return marginBuy;
	}
	
	/**
	 * 获取保证金：可卖
	 */
	public long getMarginSell() {
		return marginSell;
	}
	/**
	 * 获取平仓量
	 */
	public int getCloseVolume() {
		return closeVolume;
	}
	/**
	 * 获取平仓额
	 */
	public long getCloseAmount() {
		return closeAmount;
	}

	@Override
	public int getSize() {
		// Reads the protocol type at call time, so it matches the layout only if the configuration
		// has not changed since this record was parsed.
		if (DtkConfig.getInstance().getProtocolType() == 0x40)
			return wideRecordSize;
		else
			return recordSize;
	}

    public float getBidAskImbalance(){
    	// The difference sx adds five widened fields and subtracts the other five, and zl is the
    	// sum of all ten narrowed to int. For example, groups summing to 600 and 200 give 400 /
    	// 800 = 0.5.
    	float sx = totalVolume + totalAmount4 + lowPrice3 + sellVolume + totalVolume5 - this.totalAmount - askPrice - turnoverRate - marginSell - closeAmount;
    	int zl = (int)(totalVolume + totalAmount4 + lowPrice3 + sellVolume + totalVolume5 + this.totalAmount + askPrice + turnoverRate + marginSell + closeAmount);
		// Returns 0 when the sum is zero, so the division below never runs with a zero divisor.
		if(zl == 0)
			return 0;
		else
			return sx/zl;
	}
}
