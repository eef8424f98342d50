/*
 * Decodes a reply that carries a list of multi-level quote records and lets callers read one
 * stock's ten bid and ask levels. unpack reads a 16-byte head, a record count and a status, then
 * builds the records back to back. findSenior selects the record whose code matches and stores it
 * in current. Every level getter reads from current, so findSenior must have returned true before
 * any getter is called; otherwise current is null or still holds an earlier match. Volumes are
 * divided by the inherited volumeUnit, while prices are returned unscaled.
 */
package com.wellebex.armo.sdk.common.busi.quote.utils;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;
import java.util.List;

public class HKAnsRealTimeMultiLevelPacket extends QuotePacket {

	/**
	 * The no-argument constructor passes this to the superclass as both sizes, and the parsing
	 * constructor passes it to setFunctionId.
	 */
	public static final int PACKET_SIZE = 554;

	private DataHead head;
	private short count;
	private short status;
	private int decimals;
	private List<CommRealTimeDataSenior> items;
	/**
	 * Set only by findSenior. It keeps the previous match after a failed search and is null until
	 * the first successful search.
	 */
	private CommRealTimeDataSenior current;

	public HKAnsRealTimeMultiLevelPacket() {
		super(109, PACKET_SIZE, PACKET_SIZE);
	}

	/**
	 * Parses right away. unpack catches any exception and reports it only through its boolean
	 * result, which this constructor does not keep.
	 */
	public HKAnsRealTimeMultiLevelPacket(byte[] data) {
		super(data);
		setFunctionId(PACKET_SIZE);
		unpack(data);
	}

	public int getCount() {
		return count;
	}

	public void setCount(short count) {
		this.count = count;
	}

	public short getStatus() {
		return status;
	}

	public void setStatus(short status) {
		this.status = status;
	}

	@Override
	public boolean unpack(byte[] buf) {
		// Any exception makes this return false, such as a read past the end of a short buffer or
		// a negative count rejected by the ArrayList constructor. Records added before the failure
		// stay in items.
		try {
			int pos = 0;
			head = new DataHead(buf, pos);
			pos += 16;
			this.count = ByteArrayUtil.readShortLE(buf, pos);
			pos += ByteArrayUtil.SIZEOFSHORT;
			this.status = ByteArrayUtil.readShortLE(buf, pos);
			pos += ByteArrayUtil.SIZEOFSHORT;
			// A count of zero gives an empty list and a true result.
			items = new ArrayList<CommRealTimeDataSenior>(count);
			for (int i = 0; i < count; i++) {
				// Each record begins where the previous one ended. The offset advances by the
				// 12 header bytes (size, flag, code) plus getLength(), 349, so 361 per record, and
				// the third record starts at 20 + 2 * 361 = 742.
				CommRealTimeDataSenior info = new CommRealTimeDataSenior(buf,
						pos);
				pos += 12 + info.getLength();
				items.add(info);
			}
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * Null is ignored. Otherwise the code is registered twice through inherited methods: first
	 * cast to IQuoteRequest and added as a request, then added as a code info entry.
	 */
	public void setCodeInfo(CodeInfo codeInfo) {
		if (null == codeInfo)
			return;
		addRequest((IQuoteRequest) codeInfo);
		addCodeInfo(codeInfo);
	}

	/**
	 * Linear search using CodeInfo.equals, so when codes repeat the first record wins. items is
	 * null until unpack has run, so calling this before unpack throws NullPointerException.
	 */
	public boolean findSenior(CodeInfo stkInfo) {
		boolean bRet = false;
		for (CommRealTimeDataSenior info : items) {
			if (info.getCodeInfo().equals(stkInfo)) {
				bRet = true;
				current = info;
				// decimals is refreshed only on a match, together with current.
				decimals = current.getMultiLevel().getTradeNumber();
				break;
			}
		}
		return bRet;
	}
	
    
    //买1到买10量   
    public float getBidVolume1() {
    	// Each volume getter returns the matched level's raw volume divided by volumeUnit; for
    	// example, 5000 with a unit of 100 gives 50. Getter N reads level N of the book.
    	return   current.getMultiLevel().getBidVolume1()/volumeUnit;}
    public  float  getBidVolume2() {
    	return current.getMultiLevel().getBidVolume2()/volumeUnit;}
    public  float  getBidVolume3() {
    	return current.getMultiLevel().getBidVolume3()/volumeUnit;}
    public float  getBidVolume4(){
    	return current.getMultiLevel().getBidVolume4()/volumeUnit;}
    public  float  getBidVolume5() {
    	return current.getMultiLevel().getBidVolume5()/volumeUnit;}
    public  float  getBidVolume6(){
    	return current.getMultiLevel().getBidVolume6()/volumeUnit;}
    public  float  getBidVolume7(){
    	return current.getMultiLevel().getBidVolume7()/volumeUnit;}
    public float  getBidVolume8(){
    	return current.getMultiLevel().getBidVolume8()/volumeUnit;}
    public  float  getBidVolume9(){
    	return current.getMultiLevel().getBidVolume9()/volumeUnit;}
    public  float  getBidVolume10(){
    	return current.getMultiLevel().getBidVolume10()/volumeUnit;}

    //买1到买10价   
    public  long getBidPrice1(){
    	// Price getters pass the book's value through unchanged; unlike the volumes, they are not
    	// divided by volumeUnit.
    	return current.getMultiLevel().getBidPrice1();}
    public  long  getBidPrice2(){
    	return current.getMultiLevel().getBidPrice2();}
    public  long  getBidPrice3(){
    	return current.getMultiLevel().getBidPrice3();}
    public  long  getBidPrice4(){
    	return current.getMultiLevel().getBidPrice4();}
    public  long  getBidPrice5(){
    	return current.getMultiLevel().getBidPrice5();}
    public  long  getBidPrice6(){
    	return current.getMultiLevel().getBidPrice6();}
    public  long  getBidPrice7(){
    	return current.getMultiLevel().getBidPrice7();}
    public  long getBidPrice8(){
    	return current.getMultiLevel().getBidPrice8();}
    public  long  getBidPrice9(){
    	return current.getMultiLevel().getBidPrice9();}
    public  long  getBidPrice10(){
    	return current.getMultiLevel().getBidPrice10();}

    /**
	 * 卖1量->卖10量
	 * 
	 * @return
	 */
	public float getAskVolume1() {
		return current.getMultiLevel().getAskVolume1() / volumeUnit;
	}

	/**
	 * 卖2量
	 * 
	 * @return
	 */
	public float getAskVolume2() {
		return current.getMultiLevel().getAskVolume2() / volumeUnit;
	}

	/**
	 * 卖3量
	 * 
	 * @return
	 */
	public float getAskVolume3() {
		return current.getMultiLevel().getAskVolume3() / volumeUnit;
	}

	/**
	 * 卖4量
	 * 
	 * @return
	 */
	public float getAskVolume4() {
		return current.getMultiLevel().getAskVolume4() / volumeUnit;
	}

	/**
	 * 卖5量
	 * 
	 * @return
	 */
	public float getAskVolume5() {
		return current.getMultiLevel().getAskVolume5() / volumeUnit;
	}

	/**
	 * 卖6量
	 * 
	 * @return
	 */
	public float getAskVolume6() {
		return current.getMultiLevel().getAskVolume6() / volumeUnit;
	}

	/**
	 * 卖7量
	 * 
	 * @return
	 */
	public float getAskVolume7() {
		return current.getMultiLevel().getAskVolume7() / volumeUnit;
	}

    
	/**
	 * 卖8量
	 * 
	 * @return
	 */
	public float getAskVolume8() {
		return current.getMultiLevel().getAskVolume8() / volumeUnit;
	}

	/**
	 * 卖9量
	 * 
	 * @return
	 */
	public float getAskVolume9() {
		return current.getMultiLevel().getAskVolume9() / volumeUnit;
	}

	/**
	 * 卖10量
	 * 
	 * @return
	 */
	public float getAskVolume10() {
		return  current.getMultiLevel().getAskVolume10() / volumeUnit;
	}
	
	/**
	 * 卖1价->卖10价
	 * 
	 * @return
	 */
	public long getAskPrice1() {
		// Ask prices, like bid prices, are returned unscaled.
		return current.getMultiLevel().getAskPrice1();
	}

	/**
	 * 卖2
	 * 
	 * @return
	 */
	public long getAskPrice2() {
		return current.getMultiLevel().getAskPrice2();
	}

	/**
	 * 卖3
	 * 
	 * @return
	 */
	public long getAskPrice3() {
		return current.getMultiLevel().getAskPrice3();
	}

	/**
	 * 卖4
	 * 
	 * @return
	 */
	public long getAskPrice4() {
		return current.getMultiLevel().getAskPrice4();
	}

	/**
	 * 卖5
	 * 
	 * @return
	 */
	public long getAskPrice5() {
		return current.getMultiLevel().getAskPrice5();
	}

	/**
	 * 卖6
	 * 
	 * @return
	 */
	public long getAskPrice6() {
		return current.getMultiLevel().getAskPrice6();
	}

	/**
	 * 卖7
	 * 
	 * @return
	 */
	public long getAskPrice7() {
		return current.getMultiLevel().getAskPrice7();
	}

	/**
	 * 卖8
	 * 
	 * @return
	 */
	public long getAskPrice8() {
		return current.getMultiLevel().getAskPrice8();
	}

	/**
	 * 卖9
	 * 
	 * @return
	 */
	public long getAskPrice9() {
		return current.getMultiLevel().getAskPrice9();
	}

	/**
	 * 卖10 
	 * 
	 * @return
	 */
	public long getAskPrice10() {
			return  current.getMultiLevel().getAskPrice10();
	}
	
	
}
