/*
 * Holds one volatile flag, so a write made on one thread is seen by receivers on any other thread.
 */
package com.wellebex.common.constant;

/**
 * Process-wide flags the receivers look at.
 */
public class Keys {

    /** True once CommonApplication.init has set up the configuration and database. */
    public static volatile boolean initDone = false;

    private Keys() {
    }
}
