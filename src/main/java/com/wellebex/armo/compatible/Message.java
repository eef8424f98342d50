/*
 * Carries one message through the Handler queue: what and obj hold the payload, callback is an
 * optional Runnable run in place of the handler methods, and target is the Handler that the looper
 * dispatches to.
 */
package com.wellebex.armo.compatible;

/**
 * Android Message兼容类
 */
public class Message {
	/**
	 * 即时异步消息,{@code what} 帮助接收者处理消息. <br>
	 * <b>对程序中的其它类型的消息进行区分(请确保{@code what}的唯一性)</b>
	 * <p>示例代码 :</p>
	 * {@code
	 *   private final int CANDLESTICKDATA_MESSAGE = 0;
	 *   private final int QUERYINFOMATION_MESSAGE = 1;
	 *   handler = new Handler(){
	 *       public void handleMessage(Message msg){
	 *         switch(msg.what){
	 *           case CANDLESTICKDATA_MESSAGE:
	 *             break;
	 *           case QUERYINFOMATION_MESSAGE:
	 *             break;
	 *         }
	 *       }
	 *    }
	 *  }
	 */
	public int what;
	
	/**
	 * 任意类型对象 <br>
	 * 与{@code what}成员类似,用于辅助接收端处理消息.
	 */
	public Object obj;

	/**
	 * 为了兼容Message的常量,映射为Runnable
	 */
     public Runnable callback;
	
	/**
	 * 这个字段的默认为null<br>
	 */
	private Handler target;

	/**
	 * 默认构造函数
	 */
	public Message() {

	}
	
	/**
	 * 以Runnable构造消息
	 * @param callback 分发时执行的Runnable
	 */
	public Message(Runnable callback){
		// When dispatched, this Runnable runs, and the target's Callback and handleMessage are
		// skipped.
		this.callback = callback;
	}
	
	/**
	 * 设置Message的{@code target}
	 * @param handler 待存储的消息处理类
	 */
	public void setTarget(Handler handler){
		// The looper drops messages whose target is null; sendMessage fills it in only when it is
		// unset.
		target = handler;
	}

	/** 获取Message的{@code target}对象 
	 * @return Handler对象，handler */
	
	public Handler getTarget() {
		return target;
	}
}
