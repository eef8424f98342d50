/*
 * Runs a daemon worker that passes messages to a Callback in the order enqueue received them.
 * enqueue adds to incomingQueue under queueLock and wakes the worker through pendingLock. On each
 * pass the worker waits at most one second, moves everything into processingQueue and handles it
 * outside the lock, so enqueue is never blocked by handling. stop only sets a flag, so the worker
 * ends after its current pass.
 */
package com.wellebex.message.net;

import com.wellebex.message.HsSdkMessage;

import java.util.LinkedList;

public class HsMessageThread {
    interface Callback {

        boolean handle(HsSdkMessage message);
    }
    class MessageRunnable implements Runnable {
        @Override
        public void run() {
            // An exception from a pass is printed and the loop goes on; messages not yet handled
            // stay in processingQueue for the next pass.
            while (!stopped) {
                try {
                    drainQueue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    private volatile boolean stopped;
    Thread thread;
    Object pendingLock;
    Object queueLock;

    LinkedList<HsSdkMessage> incomingQueue;

    LinkedList<HsSdkMessage> processingQueue;

    Callback callback;

    private String name = "";

    public HsMessageThread(String threadName, Callback callback) {
        thread = new Thread(new MessageRunnable(), threadName);
        thread.setDaemon(true);
        pendingLock = new Object();
        queueLock = new Object();
        incomingQueue = new LinkedList<HsSdkMessage>();
        processingQueue = new LinkedList<HsSdkMessage>();
        this.callback = callback;
        this.name = threadName;

    }

    /**
     * A Thread can be started only once, so a second call throws IllegalThreadStateException;
     * restart builds a new Thread before calling this.
     */
    public synchronized void start() {
        stopped = false;
        thread.start();
    }

    public synchronized void restart() {
        if (thread != null && thread.isAlive()) {
            // stop only sets the flag, so wait for the old thread to finish its current pass
            // before the new one starts.
            stop();
            Thread old = thread;
            thread = null;
            if (old != Thread.currentThread()) {
                try {
                    old.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        thread = new Thread(new MessageRunnable(), name);
        start();
    }

    void drainQueue() throws InterruptedException {

        synchronized(pendingLock) {
            // If enqueue notifies before this wait begins, the timeout still limits the delay to
            // one second.
            pendingLock.wait(1000);
        }

        synchronized(queueLock) {
            while (incomingQueue.isEmpty() == false) {
                // Example: enqueueing A, B, C gives incoming [C, B, A]; moving items from the back
                // gives processing [C, B, A], and removing from the back handles A, B, C.
                processingQueue.addFirst(incomingQueue.removeLast());
            }
        }

        while (processingQueue.isEmpty() == false) {
            HsSdkMessage msg = processingQueue.removeLast();
            callback.handle(msg);
        }
    }

    public void enqueue(final HsSdkMessage msg) {
        if (msg == null)
            return;
        synchronized(queueLock) {
            incomingQueue.addFirst(msg);
        }

        synchronized(pendingLock) {
            pendingLock.notify();
        }
    }

    public void stop() {
        stopped = true;
    }
}
