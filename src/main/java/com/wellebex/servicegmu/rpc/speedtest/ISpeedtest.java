/*
 * Interface with one latency probe for a host and protocol.
 */
package com.wellebex.servicegmu.rpc.speedtest;

public interface ISpeedtest{
    public int speedTest(String host,String protocol);
}
