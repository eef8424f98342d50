package com.wellebex.trade.home.model;

/**
 * Plain message holder with public fields and no checks, so any field may be null.
 */
public class TradeSendMsg {
    // 股票名称
    public String name;
    // 标识
    public String type;
    // 值
    public String value;
    // 扩展数据
    public String extra;

}
