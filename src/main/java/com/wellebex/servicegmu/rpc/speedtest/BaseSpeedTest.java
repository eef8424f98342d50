/*
 * Abstract latency probe with a priority and an on/off flag.
 */
package com.wellebex.servicegmu.rpc.speedtest;

public abstract class BaseSpeedTest {

    public abstract int getPriority();
    public abstract boolean isActivate();
    public abstract int speedTest(String host, String protocol);
}
