/*
 * Holds pending messages in FIFO order plus the Runnables registered by Handler.post. It has no
 * locking of its own; Handler calls enqueue and next under Handler.lock.
 */
package com.wellebex.armo.compatible;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * 消息队列
 */
public class MessageQueue {
	private LinkedList<Message> messages = new LinkedList<Message>();
	private ArrayList<Runnable> runnables = new ArrayList<Runnable>();
	
	public boolean enqueue(Message msg) {
		return	messages.add(msg);
	}

	public Message next() {
		// Returns null when empty, which sends the looper into wait.
		return messages.poll();
	}
	
	public boolean remove(Runnable runnable){
		return runnables.remove(runnable);
	}
	
	public void enqueueRunnable( Runnable runnable){
		runnables.add(runnable);
	}

}
