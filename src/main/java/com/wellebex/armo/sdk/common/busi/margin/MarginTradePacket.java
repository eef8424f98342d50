/*
 * Both constructors give a margin packet system id 112: the byte one after decoding, the other
 * alongside the function id.
 */
package com.wellebex.armo.sdk.common.busi.margin;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class MarginTradePacket extends TradePacket{
    public MarginTradePacket(byte[] bytes) {
        super(bytes);
        this.setSystemId(112);
    }

    public MarginTradePacket(int functionId) {
        super(112, functionId);
    }
}
