/*
 * Parses a stock base-data answer. After the 16-byte head come a little-endian count at 16, a
 * status byte at 18 and an item size at 19, followed by count records starting at 20. Each record
 * is an 8-byte CodeInfo followed by itemSize bytes, of which BaseData reads four little-endian
 * ints: last, open, high and low price. Only status 0 builds a list; any other status leaves it
 * null.
 */
package com.wellebex.armo.quote;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;

/**
 *应答股票基础数据 <br>
 * 返回股票的代码，昨收，开，最高，最低
 */
public class AnsStockBaseData extends AnswerData{
	private short count; // 请求的个数
	private byte status; //返回状态，0表示正常，非0表示出错
	private byte itemSize; //如果status==0，为每个对象除代码外的字节长度
	private ArrayList<BaseData> baseDataList = null;
	
	public AnsStockBaseData(byte[] b) throws Exception{
		super(b);
		count = ByteArrayUtil.readShortLE(b, 16);
		status = b[18];
		if(status == 0){//状态正常才有数据返回
			int index = 20; //基础数据开始位置
			itemSize = b[19];
			baseDataList = new ArrayList<BaseData>();
			for(int i=0;i<count;i++){
				BaseData baseData = new BaseData(b,index);
				baseDataList.add(baseData);
				// The record stride is the 8-byte code plus itemSize; with itemSize 16, records
				// start at 20, 44 and 68.
				index = index + itemSize + 8;
			}
			
		}
	}
	
	public ArrayList<BaseData> getBaseDataList(){
		return baseDataList;
	}
	
	/**
	 * 返回指定股票基础数据
	 * @param codeInfo 股票代码
	 * @return 对应的基础数据，未找到时为null
	 */
	public BaseData findBaseData(CodeInfo codeInfo){
		if(baseDataList == null)
			return null;
		BaseData bd = null;
		for(int i=0;i<baseDataList.size();i++){
			bd = baseDataList.get(i);
			// Resolves to CodeInfo.equals(CodeInfo), which matches on both code and code type; the
			// first match is returned.
			if(bd.code.equals(codeInfo)){
				return bd;
			}
		}
		return null;
	}
	
	public static class BaseData {
		/**
		 * 股票代码
		 */
		public CodeInfo code;
		public int lastPrice;// 昨收价
		public int openPrice;// 今开价
		public int highPrice;// 最高价
		public int lowPrice;// 最低价

		public BaseData(byte[] b, int offset) throws Exception {
			code = new CodeInfo(b, offset);
			lastPrice = ByteArrayUtil.readIntLE(b, offset + 8);
			openPrice = ByteArrayUtil.readIntLE(b, offset + 8 + 4);
			highPrice = ByteArrayUtil.readIntLE(b, offset + 8 + 4 + 4);
			lowPrice = ByteArrayUtil.readIntLE(b, offset + 8 + 4 + 4 + 4);
		}

		public int getLastPrice() {
			return lastPrice;
		}
		/**
		 * 返回最高价
		 */
		public int getHighPrice(){
			return highPrice;
		}
		
		/**
		 * 返回最低价
		 */
		public int getLowPrice(){
			return lowPrice;
		}
	}
}
