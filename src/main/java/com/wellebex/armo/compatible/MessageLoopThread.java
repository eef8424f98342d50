/*
 * Loops forever, taking messages one at a time from the shared queue and handing each to its
 * target Handler.
 */
package com.wellebex.armo.compatible;

/**
 * 消息循环线程类，循环取出Handler共享消息队列中的消息，并分发给消息的目标Handler处理。
 */
final class MessageLoopThread extends Thread {

	@Override
	public final void run() {
		while (true) {
			Message msg = null;
			// Dispatch runs while Handler.lock is held, so sendMessage on other threads waits for
			// the handler to return; on an empty queue, wait releases the lock until notified.
			synchronized (Handler.lock) {
				if ((msg = Handler.queue.next()) == null) {
					try {
						Handler.lock.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				} else {
					Handler hd = msg.getTarget();
					if(hd!=null)
					    hd.dispatchMessage(msg);
				}
			}

		}

	}
}
