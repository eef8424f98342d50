/*
 * Listener told when the app moves to the background or returns to the foreground.
 */
package com.wellebex.gmubase.Interface;

/**
 * APP状态监听接口
 *
 */
public interface IAPPStateListener {

    void onAPPEnterBackground();

    void onEnterForeground();

}
