/*
 * Observer given a map of TradeQuery results keyed by string.
 */
package com.wellebex.common.inter;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;

import java.util.HashMap;

public interface IChengjiaoObserver {

    void onTradeQuery(HashMap<String, TradeQuery> result);
}
