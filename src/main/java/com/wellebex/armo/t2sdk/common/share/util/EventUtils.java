/*
 * One shared instance hands out sequence numbers under a lock, the first being 501. A static
 * describe joins field "11", type, description and source address with '|', or returns "null" for
 * a null event.
 */
package com.wellebex.armo.t2sdk.common.share.util;

import com.wellebex.armo.t2sdk.interfaces.share.event.IEvent;

/**
 * 业务包操作辅助类
 */
public class EventUtils {

	private static EventUtils instance = new EventUtils();

	private byte[] lock = new byte[0];

	//唯一序列
	private long sequence = 500;

	public static EventUtils getInstance(){
		return instance;
	}

	private EventUtils(){
		lock = new byte[0];
	}

	/**
	 * 获取下一个序列号，该方法是线程安全
	 * @return 序列号
	 */
	public long nextSequence(){
	    //线程安全
		synchronized (lock) {
			// After Long.MAX_VALUE the counter restarts, and this call returns 500.
			if(sequence == Long.MAX_VALUE){
				sequence = 500;
			}else{
				sequence++;
			}
			return sequence;
		}
	}


	/**
	 * 获取简单的描述
	 * @return 简单的业务包描述
	 */
	public static String describe(IEvent ev){
		if(ev == null){
			return "null";
		}
		StringBuffer sb = new StringBuffer(100);
		sb.append(ev.getIntField("11"));
		sb.append("|");
		sb.append(ev.getEventType());
		sb.append("|");
		sb.append(ev.getDescription());
		sb.append("|");
		sb.append(ev.getSourceAddress());
		return sb.toString();
	}

}
