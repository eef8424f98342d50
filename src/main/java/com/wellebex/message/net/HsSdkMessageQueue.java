/*
 * Tracks one session's requests that await a reply, in a list kept in insertion order and a map
 * from the message id, as a decimal string, to the same message. add ignores duplicates and evicts
 * the oldest entry when full. removeMatch takes an entry out when a reply arrives, and
 * checkTimeouts expires overdue entries through the owning session. Changing methods synchronize
 * on the queue object, which HsH5SessionBase also locks around add and removeMatch.
 */
package com.wellebex.message.net;

import com.wellebex.message.HsSdkMessage;
import com.wellebex.message.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public class HsSdkMessageQueue {


    private final LinkedList<HsSdkMessage> messages;

    private final HashMap<String, HsSdkMessage> messageIndex;

    private static final int INITIAL_LIMIT = 1;

    /**
     * Eviction happens only when the list already holds more than this count, so it can reach 31
     * messages.
     */
    private int maxSize = 30;

    private int dropCount = 0;

    private HsH5SessionBase session;

    public HsSdkMessageQueue(HsH5SessionBase session) {

        this.session = session;
        messages = new LinkedList<HsSdkMessage>();
        messageIndex = new HashMap<String, HsSdkMessage>();
    }

    public void add(HsSdkMessage message) {
        if (message == null)
            return;

        synchronized(this) {
            String flowId = String.valueOf(message.getMessageId());
            // 去重判断
            if (messageIndex.containsKey(flowId)) {
                return;
            }

            // 超出上限时移除最早的消息
            if (messages.size() > maxSize) {
                HsSdkMessage dropped = messages.removeFirst();
                // Removes the dropped message from the index by its string key.
                long mId = dropped.getMessageId();// 获取被移除消息的id
                messageIndex.remove(String.valueOf(mId));
            }
            // 放入队尾
            messages.add(message);
            messageIndex.put(flowId, message);
        }
    }

    /**
     * Restarts the elapsed-time clock and resets the send count of every queued message.
     */
    public void resetAll() {
        synchronized(this) {
            for (int i = 0, size = messages.size(); i < size; i++) {
                messages.get(i).status = 0;
                messages.get(i).setTimestamp(System.currentTimeMillis());
            }
        }
    }

    /**
     * Returns the entry with the same message id even when the function ids differ. It removes the
     * entry only when the ids agree or the incoming message has no comm message, and returns null
     * when the id is unknown.
     */
    public HsSdkMessage removeMatch(HsSdkMessage incomming) {
        synchronized(this) {

            String keyBackend = String.valueOf(incomming.getMessageId());
            if (!messageIndex.containsKey(keyBackend))
                return null;
            // 检测功能号是否相同
            HsSdkMessage sdkMessage = messageIndex.get(keyBackend);
            boolean id_match = true;
            if (incomming.getCommMessage() != null) {
                id_match = (sdkMessage.getCommMessage().getSessionId() == incomming.getCommMessage()
                        .getSessionId());
            }
            if (id_match) {
                messageIndex.remove(keyBackend);
                messages.remove(sdkMessage);
            }
            return sdkMessage;
        }
    }

    public boolean isEmpty() {
        return messages.isEmpty();
    }


    /**
     * Overdue messages are collected and removed in one locked pass, and heartbeats are never
     * expired. Session callbacks, including user response callbacks, run while the queue lock is
     * held, so they must not wait on another thread that needs this lock.
     */
    protected void checkTimeouts() {
        synchronized(this) {
            if (messages.isEmpty()) {
                return;
            }
        }

        ArrayList<HsSdkMessage> timeouts = new ArrayList<HsSdkMessage>();

        synchronized(this) {
            session.getSettings();
            for (HsSdkMessage message : messages) {
                if (message.getCommMessage().getSessionId() != HsH5Session.HEARTBEAT_FUNC_ID
                        && message.getElapsedTime() >= message.resultCode) {

                    System.out.println(LogUtils.getInstance().timestamp() + " HsSdkMessageQueue 请求超时=>"
                            + message.getCommMessage().getSessionId());
                    if (message.isMessageType()) {
                        session.onSendTimeout(message);
                    } else if (message.isSessionType()) {
                        session.compareSequence(message);
                    }
                    timeouts.add(message);
                }
            }

            if (timeouts.isEmpty()) {
                return;
            }
            messages.removeAll(timeouts);
            // Removing through values() takes out every map entry that points to a timed-out
            // message.
            messageIndex.values().removeAll(timeouts);
        }
    }

    public HsSdkMessage peekLast() {
        if (messages == null || messages.isEmpty())
            return null;
        return messages.getLast();
    }

    /**
     * Synchronized on the queue like the other changing methods.
     */
    public synchronized void removeByType(int flag) {
        // Every queued message whose comm message flag equals flag is removed from both the list
        // and the index.
        Iterator<HsSdkMessage> iterator = messages.iterator();
        while (iterator.hasNext()) {
            HsSdkMessage msg = iterator.next();
            if (msg.getCommMessage().getFlag() != flag) {
                continue;
            }
            iterator.remove();
            messageIndex.values().remove(msg);
        }
    }

    /**
     * 去掉回调为callback的全部待应答消息，返回是否去掉了消息
     */
    public synchronized boolean removeByCallback(com.wellebex.message.interfaces.INetworkResponse callback) {
        boolean removed = false;
        Iterator<HsSdkMessage> iterator = messages.iterator();
        while (iterator.hasNext()) {
            HsSdkMessage msg = iterator.next();
            // Callbacks are compared by identity, not by equals.
            if (msg.callback != callback) {
                continue;
            }
            iterator.remove();
            messageIndex.values().remove(msg);
            removed = true;
        }
        return removed;
    }

    public int size() {
        return messages != null ? messages.size() : 0;
    }

    public HsSdkMessage removeAt(int index) {
        return messages != null ? messages.remove(index) : null;
    }
}
