/*
 * Serves as the base for the option packets: both constructors fix the system id at 18, and each
 * subclass supplies its own function id.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class OptionTradePacket extends TradePacket {
    public OptionTradePacket(byte bytes[])
    {
        super(bytes);
        setSystemId(18);
    }

    public OptionTradePacket(int i)
    {
        super(18, i);
    }
}
