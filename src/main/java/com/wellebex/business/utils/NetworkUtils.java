/*
 * Static helper that formats a packed IPv4 int, lowest byte first, as dotted text.
 */
package com.wellebex.business.utils;

/**
 * 网络工具
 */
public class NetworkUtils {
    private NetworkUtils() {
    }

    /**
     * WifiInfo.getIpAddress() 的整数（小端序）转成点分形式，如 0x0100A8C0 为 "192.168.0.1"
     */
    public static String intToIp(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >>> 24) & 0xFF);
    }
}
