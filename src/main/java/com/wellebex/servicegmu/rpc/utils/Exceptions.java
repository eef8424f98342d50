package com.wellebex.servicegmu.rpc.utils;

public class Exceptions {
    /** Throws an IllegalArgumentException with the given message. */
    public static void illegalArgument(String msg, Object... params) {
        // msg is a String.format pattern, so a stray '%' in it throws IllegalFormatException
        // instead.
        throw new IllegalArgumentException(String.format(msg, params));
    }
}
