/*
 * Decodes an 88-byte stock quote record with no separate encoder. The constructor first checks
 * that enough bytes remain, then reads 22 four-byte fields in order. It then calls computeLevels,
 * which derives eight price levels from the base and step fields and also sets the inherited
 * preClose and tradeCount. getImbalance combines two groups of five volume-type fields into a
 * ratio.
 */
package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

public class HSHKStockRealTimeData extends AbstractRealTimeData {
	/**
	 * 22 fields of 4 bytes each: 22 × 4 = 88.
	 */
	public static final int RECORD_SIZE = 88;
	private int levelStep1;
	private int levelStep2;
	private int levelStep3;
	private int levelStep4;
	private int levelStep5;
	private int levelStep6;
	private int levelStep7;
	private int levelStep8;
	private int volume1;
	private int volume2;
	private int volume3;
	private int volume4;
	private int volume5;
	private int volume6;

	private int volume7;

	private int volume8;
	private int volume9;

	private int basePrice;
	private int stepSize;
	private int baseTick;
	private int tickSize;

	public HSHKStockRealTimeData(byte[] changedData) throws Exception {
		this(changedData, 0);
	}

	/**
	 * <p>
	 * 生成一条指定初始位置的基本信息记录
	 * </p>
	 */
	public HSHKStockRealTimeData(byte[] changedData, int offset)
			throws Exception {
		// Rejects a buffer that cannot hold a full record from this offset. For example, a length
		// of 100 with offset 20 needs 108 bytes and throws.
		if (changedData.length < offset + RECORD_SIZE) {

			throw new Exception("Can't Constructs StockRealTimeData Object");

		}

		openPrice = ByteArrayUtil.readIntLE(changedData, offset);
		offset += 4;
		highPrice = ByteArrayUtil.readIntLE(changedData, offset);
		offset += 4;
		lowPrice = ByteArrayUtil.readIntLE(changedData, offset);
		offset += 4;
		lastPrice = ByteArrayUtil.readIntLE(changedData, offset);
		offset += 4;
		turnover = ByteArrayTool.readUIntLE(changedData, offset);
		offset += 4;
		changeRate = ByteArrayUtil.readFloat(changedData, offset);
		offset += 4;
		basePrice = ByteArrayUtil.readIntLE(changedData, offset);
		offset += 4;
		stepSize = ByteArrayUtil.readIntLE(changedData, offset);
		offset += 4;
		baseTick = ByteArrayUtil.readIntLE(changedData, offset);
		offset += 4;
		tickSize = ByteArrayUtil.readIntLE(changedData, offset);
		offset += 4;
		// totalVolume and totalAmount sit between the numbered volume fields, so this read order
		// is fixed by the byte layout, not by the names.
		totalVolume = ByteArrayUtil.readIntLE(changedData, offset);
		offset += 4;
		volume1 = ByteArrayUtil.readIntLE(changedData, offset);
		offset += 4;
		volume2 = ByteArrayUtil.readIntLE(changedData, offset);
		offset += 4;
		volume3 = ByteArrayUtil.readIntLE(changedData, offset);
		offset += 4;
		volume4 = ByteArrayUtil.readIntLE(changedData, offset);
		offset += 4;
		totalAmount = ByteArrayUtil.readIntLE(changedData, offset);
		offset += 4;
		volume5 = ByteArrayUtil.readIntLE(changedData, offset);
		offset += 4;
		volume6 = ByteArrayUtil.readIntLE(changedData, offset);
		offset += 4;
		volume7 = ByteArrayUtil.readIntLE(changedData, offset);
		offset += 4;
		volume8 = ByteArrayUtil.readIntLE(changedData, offset);

		offset += 4;
		marketStatus = ByteArrayUtil.readIntLE(changedData, offset);
		offset += 4;
		volume9 = ByteArrayUtil.readIntLE(changedData, offset);

		// Must run after basePrice, stepSize, baseTick and tickSize are read, because it derives
		// all eight levels from them.
		computeLevels();

	}
	
	public int getLevelStep1(){
		return levelStep1;
	}
	public int getVolume1(){
		return volume1;
	}
	public int getLevelStep2(){
		return levelStep2;
	}
	public int getVolume2(){
		return volume2;
	}
	public int getLevelStep3(){
		return levelStep3;
	}
	public int getVolume3(){
		return volume3;
	}
	public int getLevelStep4(){
		return levelStep4;
	}
	public int getVolume4(){
		return volume4;
	}
	public int getLevelStep5(){
		return levelStep5;
	}
	public int getVolume5(){
		return volume5;
	}
	public int getLevelStep6(){
		return levelStep6;
	}
	public int getVolume6(){
		return volume6;
	}
	public int getLevelStep7(){
		return levelStep7;
	}
	public int getVolume7(){
		return volume7;
	}
	public int getLevelStep8(){
		return levelStep8;
	}
	public int getVolume8(){
		return volume8;
	}
	public int getBasePrice(){
		return basePrice;
	}
	public int getStepSize(){
		return stepSize;
	}
	public int getBaseTick(){
		return baseTick;
	}
	public int getTickSize(){
		return tickSize;
	}
	public int getVolume9(){
		return volume9;
	}
	/**
	 * Subtracts the second group (totalAmount, volume5 to volume8) from the first (totalVolume,
	 * volume1 to volume4), then divides by the sum of both groups. volume9 is not included. For
	 * example, with a first group of 300 and a second of 100, the result is (300 − 100) / 400 =
	 * 0.5. A zero sum returns 0 instead of dividing.
	 */
	public float getImbalance(){
		float tempImbalance=0;
		float sub=0;
		sub = totalVolume + volume1 + volume2 + volume3 + volume4 - totalAmount - volume5
				- volume6 - volume7 - volume8;
		int temp = 0;
		temp = (int) (totalVolume + volume1 + volume2 + volume3 + volume4 + totalAmount + volume5
				+ volume6 + volume7 + volume8);
		if(temp != 0){
			tempImbalance = sub / temp;
		}else{
			tempImbalance = 0;
		}
		return tempImbalance;
		
	}

	/**
	 * Levels 1 to 4 step down from basePrice by stepSize. Levels 5 to 8 step up from baseTick by
	 * tickSize. Example: basePrice 1000 and stepSize 10 give 990, 980, 970, 960; baseTick 1000 and
	 * tickSize 5 give 1005, 1010, 1015, 1020. A zero stepSize sets all eight to 0, including the
	 * upper four. Because the method is public, calling it again simply recomputes from the
	 * current fields.
	 */
	public void computeLevels() {
		this.preClose = this.basePrice;
		this.levelStep1 = stepSize != 0? (this.preClose - this.stepSize):0;
		this.levelStep2 = stepSize != 0?(this.levelStep1 - this.stepSize):0;
		this.levelStep3 = stepSize != 0?(this.levelStep2 - this.stepSize):0;
		this.levelStep4 = stepSize != 0?(this.levelStep3 - this.stepSize):0;
		this.tradeCount = this.baseTick;
		this.levelStep5 = stepSize != 0?(this.tradeCount + this.tickSize):0;
		this.levelStep6 = stepSize != 0?(this.levelStep5 + this.tickSize):0;
		this.levelStep7 = stepSize != 0?(this.levelStep6 + this.tickSize):0;
		this.levelStep8 = stepSize != 0?(this.levelStep7 + this.tickSize):0;
	}

	/***
	 * <p>
	 * 获取基本信息记录大小的常量
	 * </p>
	 * 
	 * @return 基本信息记录大小的常量
	 */
	@Override
	public int getSize() {
		return RECORD_SIZE;
	}
}
