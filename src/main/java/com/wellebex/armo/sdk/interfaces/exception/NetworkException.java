/*
 * Checked exception for network connection failures, built from a message alone or from a message
 * with its underlying cause.
 */
package com.wellebex.armo.sdk.interfaces.exception;

/**
 * 网络连接异常
 */
public class NetworkException extends Exception {
    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }

    public NetworkException(String message) {
        super(message);
    }
}
