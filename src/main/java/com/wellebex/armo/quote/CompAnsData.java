/*
 * Splits a composite answer into sub-frames. After the 16-byte head come a little-endian count at
 * 16, then count little-endian 2-byte lengths, then the sub-frames back to back. Every count and
 * length is checked against the remaining bytes before use, and any mismatch throws, so a
 * constructed object always holds exactly count copied sub-frames.
 */
package com.wellebex.armo.quote;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;

/**
 * 组合应答处理类<br>
 * 
 * 在此类中,将数据解析处理,封装成一个{@code ArrayList(byte[])}数组,数组中的存放着各个子应答类的数据,
 * <br>根据索引的不同,可以拿到相对应的数据,格式:<br>
 * <table border="1">
 *   <caption><span style='color:blue'><p><b>格式-综合应答帧</b></p></span></caption>
 *   <tr>
 *     <td>head (16 Bytes)</td>
 *   </tr>
 *   <tr>
 *     <td>count (2 Bytes)</td>
 *   </tr>
 *   <tr>
 *     <td>lengths[] (2 * <b>count</b> Bytes)</td>
 *   </tr>
 *   <tr>
 *     <td>items[] (<b>length[i]</b> to <b>length[count]</b> Bytes)</td>
 *   </tr>
 * </table>
 * <br>其中,相应的字段含义如下: <br>
 * <ul>
 *   <li>{@code head}: 此报文头部</li>
 *   <li>{@code count} : 综合应答报文子帧个数</li>
 *   <li>{@code length[]}: 综合应答帧组成长度数组，即长度为{@code count}的数组</li>
 *   <li>{@code items[]}: 综合应答帧组成序列数组，长度{@code length[i]}到{@code length[count]}的序列数组</li>
 * </ul>
 */
public class CompAnsData extends AnswerData{

	/**
	 * 综合报文功能号(与综合请求的功能号36862相同)
	 */
	public static final short FUNCTION_ID = -28674;
	
	/** 
	 * 综合应答关联包的长度、字节数组 
	 */
	private ArrayList<byte[]> items = null;

	/**
	 * 综合应答类构造函数
	 * @param byt 需要解析问综合类的字节数组
	 * @throws Exception 抛出异常
	 */
	public CompAnsData(byte [] byt) throws Exception{
		super(byt);

		int index = 16;
		if(byt == null || byt.length < index + 2){
			throw new Exception("CompAnsData length error");
		}
		short sum = ByteArrayUtil.readShortLE(byt, index);
		index += 2;
		// The length table alone needs 2 * sum bytes; a count of 2 needs bytes 18 through 21.
		if(sum < 0 || byt.length - index < 2 * sum){
			throw new Exception("CompAnsData count error");
		}
		items = new ArrayList<byte[]>(sum);
		
		short[] lens = new short[sum]; // items中的每一项数据的长度
		for(int i = 0;i<lens.length;i++){
			lens[i] = ByteArrayUtil.readShortLE(byt, index);
			index += 2;
		}
		
		byte[] tmp;
		for(int i =0;i<lens.length;i++){
			// Example: count 2 with lengths 30 and 40 puts the first item at 22-51 and the second
			// at 52-91, so the buffer must be at least 92 bytes.
			if(lens[i] < 0 || byt.length - index < lens[i]){
				throw new Exception("CompAnsData item length error");
			}
			tmp = new byte [lens[i]];
			// Each item is a copy, so later changes to byt do not reach it.
			System.arraycopy(byt, index, tmp, 0, tmp.length);
			items.add(tmp);
			index += tmp.length;
		}
	}

	/** 获取综合应答报文子帧个数
	 * @return 综合应答报文子帧个数 */
	public int getCount(){
		if(items == null)
			return -1;
		return items.size();
	}
	
	/**
	 * 获取具体的报文帧, 此报文帧是以字节数组的形式 <br>
	 * @param index 索引,取组合报文相对的索引
	 * @return 具体的报文帧
	 * @throws Exception 抛出异常
	 */
	public byte[] getItem(int index) throws Exception{
		if(items == null){
			throw new Exception("CompAnsData types : null");
		}
		// Only the upper bound is checked here; a negative index is rejected by ArrayList.get.
		if(this.items.size() <= index){
			throw new Exception("CompAnsData types size() <= index");
		}
		return items.get(index);
	}

}
