/*
 * Measures TCP connect time to port 80 of a host in milliseconds. It returns -1 when the connect
 * fails or does not finish within five seconds, and always reports priority 10 and active.
 */
package com.wellebex.servicegmu.rpc.speedtest.impl;

import com.wellebex.servicegmu.rpc.speedtest.BaseSpeedTest;

import java.net.InetSocketAddress;
import java.net.Socket;

public class Socket80Test extends BaseSpeedTest{
	static final int TIMEOUT = 5000;
    @Override
    public int speedTest(String host, String protocol) {
    	try{
            // Timing starts before the socket and address are created, so the result includes host
            // name resolution done by InetSocketAddress.
            long startTime = System.currentTimeMillis();
            try (Socket s = new Socket()) {
            // The port is fixed at 80 whatever protocol is passed.
            InetSocketAddress address = new InetSocketAddress(host, 80);
            s.connect(address, TIMEOUT);
            long endTime = System.currentTimeMillis();
            int time = (int) (endTime-startTime);
            return time;
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public int getPriority() {
        return 10;
    }

    @Override
    public boolean isActivate() {
        return true;
    }
}
