/*
 * Single-method listener through which MessageModel.queryUnreadCount reports its total.
 */
package com.wellebex.main.message.model;

/**
 * Receives the number of unread messages of the message centre (called on a network thread).
 */
public interface MessageModelInterface {
    void onUnreadCount(int unreadCount);
}
