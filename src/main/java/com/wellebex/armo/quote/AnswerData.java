/*
 * Base for answer types: it keeps the parsed 16-byte DataHead and the raw bytes, or builds a fresh
 * head carrying only a function id.
 */
package com.wellebex.armo.quote;

/**
 * 应答消息基类:
 * 解析应答消息的数据头部 <br>格式:
 * <table border="1">
 *   <caption><span style='color:blue'><p><b>格式-应答消息协议头</b></p></span></caption>
 *   <tr>
 *     <td>head (16 Bytes)</td>
 *   </tr>
 * </table>
 */
public class AnswerData {
	
	protected byte[] rawData = null;
	protected DataHead head;

	public AnswerData(){
	}
	
	public AnswerData(int functionId) {
		head = new DataHead();
		head.setFunctionId(functionId);
	}

	/**
	 * 获取数据帧头
	 * @return	返回此数据的帧头
	 * @see DataHead
	 */
	public DataHead getHead() {
		return head;
	}
	
	/**
	 * 设置数据帧头
	 * @param h 数据帧头
	 */
	public void setHead(DataHead h) {
		head = h;
	}

	public AnswerData(byte[] b) {
		this(b, 0);
	}
	public AnswerData(byte[] b,int offset) {
		// A null buffer, or one shorter than offset + 16, leaves head and rawData null instead of
		// throwing, so callers must check getHead().
		if (b == null || b.length < offset+16)
			return;
		head = new DataHead(b,offset);
		rawData = b;
	}
	
	
	/**
	 * 返回解析前的数据
	 * @return	返回数据解析前的字节数
	 */
	public byte[] getRawData(){
		return rawData;
	}

}
