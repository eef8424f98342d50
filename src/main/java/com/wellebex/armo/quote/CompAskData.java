/*
 * Bundles several AskData frames under one head. add records each frame and its length, and
 * toByteArray writes the head, a little-endian count, one little-endian length per frame, then
 * each frame's bytes. The head's function id is set at construction. Lengths and totalLength are
 * captured when add runs, so an AskData must not change size after it is added.
 */
package com.wellebex.armo.quote;

import java.util.ArrayList;

/**
 * 统一请求报文类 <br>
 * 由多个小的请求报文包来组成,共享一个报文头, 例如 <br><b>格式</b><br>
 * <table border="1">
 *   <caption><span style='color:blue'><p><b>格式-综合请求帧</b></p></span></caption>
 *   <tr>
 *     <td>head (16 Bytes)</td>
 *   </tr>
 *   <tr>
 *     <td>itemCount (2 Bytes)</td>
 *   </tr>
 *   <tr>
 *     <td>length[] (2 * <b>itemCount</b> Bytes)</td>
 *   </tr>
 *   <tr>
 *     <td>item[] ( <b>length[i]</b> to <b>length[count]</b> Bytes)</td>
 *   </tr>
 * </table>
 * <br>其中,相应的字段含义如下: <br><b>表字段含义</b><br>
 * <ul>
 *   <li>{@code head} 此数据请求的数据头部</li>
 *   <li>{@code itemCount} 请求对象的数量</li>
 *   <li>{@code length[]} 请求条目的组成长度的数组</li>
 *   <li>{@code item[]} 请求条目的组成数组，参见{@code AskData}</li>
 * </ul>
 */
public class CompAskData {
	
	private DataHead head;
	private short count;
	private ArrayList<AskData> askList;
	private ArrayList<Short> lengths;
	private int totalLength;//包长（包括报文头）
	
	public CompAskData(){
		head = new DataHead();
		
		this.head.setFunctionId(36862);
		
		askList = new ArrayList<AskData>();
		count = 0;
		lengths = new ArrayList<Short>();
		// The start value covers the header part; each add then grows it by 2 for the length entry
		// plus the frame's size.
		totalLength = 20; // 初始包长
	}
	/**
	 * 添加数据请求
	 * @param ask 数据请求对象
	 */
	public void add(AskData ask){
	    askList.add(ask);
	    count++;
	    // Example: an AskData holding one CodeInfo has length 28, so the first add takes
	    // totalLength from 20 to 50. The cast to short wraps frames longer than 32767 bytes.
	    short len = (short)ask.getLength();
	    totalLength += 2;
	    lengths.add(new Short(len));
	    totalLength += len;
	}
	/**
	 * 获取统一请求报文头
	 * @return DataHead 统一请求报文头
	 */
	public DataHead getHead(){
		return this.head;
	}
	/**
	 * 获取所指定的请求条目个数
	 * @return short 请求条目个数 
	 */
	public short getCount(){
		return this.count;
	}
	/**
	 * 请求包的总字节长度
	 * @return int 请求包的总字节长度 
	 */
	public int getTotalLength(){
		return this.totalLength;
	}
	
	/**
	 * 发送此组包时,报文被格式为此格式数据
	 * @return byte[] 统一请求的字节数组
	 * @throws Exception 抛出异常
	 */
	public byte[] toByteArray() throws Exception{

		prepare();
		// prepare runs first and throws if nothing was added.
		byte[] arrLengthAll = new byte[getTotalLength()];
		//组合头部
		System.arraycopy(head.toByteArray(), 0, arrLengthAll, 0, 16);
		
		//记录数
		arrLengthAll[16] = (byte) (count & 0xff);
		arrLengthAll[17] = (byte) (count >> 8 & 0xff);
		int start = 18; //标记开始拷贝的位置
		
		//拷贝长度域
		
		for (int i = 0; i < lengths.size(); i++) {
			short len = lengths.get(i).shortValue();
			arrLengthAll[start++] = (byte) (len & 0xff);
			arrLengthAll[start++] = (byte) (len >> 8 & 0xff);
		}
    
		//拷贝子包内容
		for (int i = 0; i < askList.size(); i++) {
			AskData data = askList.get(i);
			// Each frame is serialized again here, and its current getLength decides how many
			// bytes are copied.
			System.arraycopy(data.toByteArray(), 0, arrLengthAll, start,
					data.getLength());
			start += data.getLength();
		}
		
		return arrLengthAll;
	}
	/**
	 * 在此请求包变成字节数组之前, 需要调用此方法检查请求包 <br>
	 * 请求包为空时抛出异常; 条目个数不大于0时按请求列表重新统计条目个数并累加子包长度 <br>
	 * @throws Exception 抛出异常
	 */
	public void prepare() throws Exception{
		//对包内容进行验证
		if(askList.size() <= 0){
			throw new Exception("AskData is not initialized.");
		}
		
		// Because add increments count, this recount applies only when count is not positive, for
		// example after the short wraps.
		if(count <= 0){
			count =(short) askList.size(); //综合帧条目数
			//累加子包长度
			AskData data;
			for (int i = 0; i < askList.size(); i++) {
				data = askList.get(i);
				totalLength += data.getLength();	
			}
		}
	}
}
