/*
 * Emulates Android's Handler over one process-wide FIFO queue and a single looper thread, started
 * when the class is first loaded. sendMessage appends under the static lock and wakes the looper,
 * which calls dispatchMessage on each message's target. Dispatch runs the message's Runnable if it
 * has one, otherwise the Callback, then handleMessage. post only records a Runnable so that a
 * later message carrying it is dropped, and postDelayed runs on a fresh Timer thread outside the
 * queue.
 */
package com.wellebex.armo.compatible;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Android Handler兼容类
 */
public class Handler {

	Callback callback;
	/**
	 * Monitor shared by sendMessage and the looper thread; notify on it wakes a looper waiting on
	 * an empty queue.
	 */
	public static byte[] lock = new byte[0];

	//唯一的消息队列
	static MessageQueue queue;

	//唯一的消息循环线程
	private static Thread looperThread;

	/*
	 * 初始化MessageQueue和looperThread
	 */
	static {
		if (queue == null) {
			queue = new MessageQueue();
		}
		if (looperThread == null) {
			looperThread = new MessageLoopThread();
			looperThread.start();
		}
	}

	/**
	 * 分配消息处理
	 * @param msg 即得处理的消息
	 */
	public void dispatchMessage(Message msg) {
		// A message whose Runnable was registered through post is consumed here: one list entry is
		// removed and the message is skipped.
		if(queue.remove(msg.callback))
			return;
		
		if (msg.callback != null) {
			msg.callback.run();
		}else{
			if (callback != null) {
				// A true return from the Callback stops dispatch before handleMessage.
				if (callback.handleMessage(msg))
					return;
			}
			handleMessage(msg);
		}
	}

	/**
	 * 为了兼容Handler不带参数的构造函数而添加
	 */
	public Handler() {
	}

	/**
	 * 为了兼容Handler带参数的构造函数而添加
	 */
	public Handler(Callback callback) {
		this.callback = callback;
	}

	/**
	 * 将消息压入消息队列中
	 * @param msg 消息
	 */
	public void sendMessage(Message msg) {
		if(msg == null)
			return;
		// An existing target is kept, so a message obtained from one Handler is still routed to
		// that Handler.
		if (msg.getTarget() == null) {
			msg.setTarget(this);
		}
		//锁消息buffer
		synchronized (lock) {
			queue.enqueue(msg);
			lock.notify();
		}
	} 
	 

	/**
	 * 将Runnable记入消息队列的Runnable列表中，分发时携带该Runnable的消息会被移除并跳过
	 * @param runnable Runnable对象
	 */
	public void post(Runnable runnable){
		queue.enqueueRunnable(runnable);
	}
	
	/**
	 * 延迟执行任务，注意：Runnable不经过消息队列，而是在定时器线程中延迟一段时间后直接执行
	 * @param runnable 延迟需要执行的Runnable
	 * @param delayMillis 延迟的毫秒数
	 */
	public void postDelayed(Runnable runnable , long delayMillis){
		// Each call creates a new Timer, so the Runnable runs on that timer's thread, never on the
		// looper thread.
		new Timer().schedule(new RunnableTask(runnable), delayMillis);
	}
	
	/**
	 * 获取一个消息对象
	 * @return 消息对象
	 */
	public Message obtainMessage(){
		Message message = new Message() ;
		message.setTarget(this);
		return message;
		
	}
	/**
	 * 消息处理接口
	 */
	public interface Callback {
		public boolean handleMessage(Message msg);
	}

	/**
	 * 此方法需由继承类来实现.
	 */
	public void handleMessage(Message msg) {
		
	}
	
	 private final class RunnableTask extends TimerTask{
		 private Runnable runnable;
		 public RunnableTask(Runnable runnable){
			 this.runnable = runnable ;
		 }
		 
		@Override
		public final void run() {
			runnable.run();			
		}
		 
	 }

}
