/*
 * Holds one gateway address, whose text form adds the port only when it is set.
 */
package com.wellebex.servicegmu.rpc.dns;

/** 梁接口网关的一个地址：ip 与端口（-1 表示用地址里原有的端口） */
public class IpModel {
    public String ip;
    public int port = -1;

    public IpModel() {
    }

    public IpModel(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    @Override
    public String toString() {
        return port == -1 ? ip : ip + ":" + port;
    }
}
