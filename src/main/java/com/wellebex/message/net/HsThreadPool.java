/*
 * Holds one thread pool executor with 2 core threads, a maximum of 4, and an unbounded queue, so
 * extra tasks queue up rather than start new threads. The executor is created with the object, and
 * shutdown ends it.
 */
package com.wellebex.message.net;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class HsThreadPool {
	private LinkedBlockingQueue queue = new LinkedBlockingQueue();

	/**
	 * Idle threads above the core size end after one minute. With an unbounded LinkedBlockingQueue
	 * the queue never fills, so the pool does not grow past its two core threads.
	 */
	private ThreadPoolExecutor executor = new ThreadPoolExecutor(2 /* corePoolSize*/,


			4 /* maximumPoolSize */,
			1L /* keepAliveTime */,
			TimeUnit.MINUTES /* unit */,
			queue /* workQueue */) {
		@Override protected void afterExecute(Runnable r, Throwable t) {
			// NOP.
		}
	};

	public HsThreadPool() {
	}

	public ThreadPoolExecutor getExecutor() {
		return executor;
	}

	/**
	 * shutdownNow interrupts running tasks and drops queued ones. The field is then nulled, so a
	 * repeat call does nothing and getExecutor returns null afterwards.
	 */
	public synchronized void shutdown() {
		if (executor != null) {
			executor.shutdownNow();
			executor = null;
		}
	}
}
