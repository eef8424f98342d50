/*
 * Immutable pair of an error code and its message; a null message is stored as "", so toString
 * gives e.g. "-1:" rather than "-1:null".
 */
package com.wellebex.common.network;

/**
 * Why a web API call failed: the server's error code and message, or the HTTP/IO failure
 * (code -1).
 */
public class ReturnCode {

    private final int code;
    private final String message;

    public ReturnCode(int code, String message) {
        this.code = code;
        this.message = message == null ? "" : message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + ":" + message;
    }
}
