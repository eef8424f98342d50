package com.wellebex.armo.sdk.common.busi.info;

import com.wellebex.armo.sdk.common.busi.TablePacket;

/**
 * 互动交流客户端相关功能的基类，基于TablePacket
 */
public class InfoSubPacket extends TablePacket {
    /** 
     * 从接收缓冲区解析返回包
     * @param newBuff 数据缓冲区
     */
    public InfoSubPacket(byte[] newBuff) {
        // Received packets are given subsystem number 100 after the base class has parsed the
        // buffer.
        super(newBuff);
        setSystemId(100);
    }

    /**
     * 创建指定功能号的TablePacket数据包
     * @param funcno 功能号
     */
    public InfoSubPacket(int funcno) {
        // A send packet is built with subsystem number 100 and the given function id.
        super(100, funcno);
    }

    /** 
     * 设置查询单页的数据条数
     * @param value	查询单页的条数
     */
    public void setRequestNum(int value) {
        // With no dataset this does nothing. Subclasses may override it, and some write the same
        // column in a different way.
        if (dataset != null)
            dataset.addIntColumn("l_request_num", value);
    }

    /** 
     * 设置查询的起始记录ID，即从该ID的下一条记录开始查询
     * @param value	记录位置
     */
    public void setPositionStr(String value) {
        if (dataset != null)
            dataset.addStringColumn("vc_position_str", value);
    }

}
