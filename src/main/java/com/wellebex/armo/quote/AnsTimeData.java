/*
 * Parses a time answer: the 16-byte head, then at offset 16 a little-endian int, widened to long,
 * holding a timestamp, a date or 0 depending on the request.
 */
package com.wellebex.armo.quote;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * 应答服务时间数据类<br>
 * 如果在当天返回的是时间戳,否则返回的是日期 <br><b>格式</b><br>
 * 作为请求：int <br>
 * {@code 0} 表示请求当前服务器时间(应答的是日期) <br>
 * {@code 1} 表示请求服务器时间戳(当期系统时间至1970年1月1日之间的毫秒数) <br>其他为指定日期或者今天 <br>
 * 作为应答：int(时间戳/日期/0)
 */
public class AnsTimeData extends AnswerData {
	/**
	 * 应答类型ID
	 */
	public static short typeId = 20;

	private long timeValue;

	/**
	 * 构造函数，将字节解析为时间应答类对象
	 * @param buffer 需要解析的字节数组
	 * @throws Exception 加载时间应答类错误
	 */
	public AnsTimeData(byte[] buffer) throws Exception {
		// The offset constructor leaves rawData null, so only this form records the original
		// buffer.
		this(buffer, 0);
		rawData = buffer;
	}

	/**
	 * 构造函数，将字节解析为时间应答类对象
	 * @param buffer 需要解析的字节数组
	 * @param offset 在字节数组中的偏移
	 * @throws Exception 加载时间应答类错误
	 */
	public AnsTimeData(byte[] buffer, int offset) throws Exception {
		// The head is parsed here directly rather than through AnswerData's length-checked
		// constructor, and the time value is read just after it.
		head = new DataHead(buffer, offset);
		timeValue = ByteArrayTool.readIntLE(buffer, offset
				+ 16);
	}

	/**
	 * 获取数据类型ID
	 * @return 返回此数据的类型ID
	 */
	public int getTypeId() {
		// Returns the static typeId, so any assignment to that field changes the result for all
		// instances.
		return typeId;
	}

	/**
	 * 获取应答消息体 <br>
	 * 此时间值可能为一个时间戳(当期系统时间至1970年1月1日之间的毫秒数)或是日期 <br> 
	 * @return timeValue 时间值(可能为时间戳或日期)
	 */
	public long getTimeValue() {
		return timeValue;
	}

	/**
	 * 设置时间值 <br>
	 * 注意 : 此时间值可能为一个时间戳也可能是为一个日期 <br>
	 * 为请求值: <br>
	 * <ul>
	 *   <li>{@code 0} 表示请求当前服务器时间(应答的是日期)</li>
	 *   <li>{@code 1} 表示请求服务器时间戳(当期系统时间至1970年1月1日之间的毫秒数)</li>
	 *   <li>{@code 其他}: 为指定日期</li>
	 * </ul>
	 * @param timeValue 时间值
	 */
	public void setTimeValue(long timeValue) {
			this.timeValue = timeValue;
	}

}
