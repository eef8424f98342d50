/*
 * Handles module event-bus actions for the trade module. "event_quote_refresh_hold" starts a hold
 * query through a new FutureTradeNetPresenter whose queue listener does nothing on finish.
 * "set_trade_istrue" sets TradeRunTimeValue.tradeIsTrue. Any other action is ignored.
 */
package com.wellebex.trade.eventbus;

import com.wellebex.common.event.EventAction;
import com.wellebex.common.event.ModuleEventInterface;
import com.wellebex.trade.constant.TradeKeys;
import com.wellebex.trade.constant.TradeRunTimeValue;
import com.wellebex.trade.home.inter.RequestQueueListener;
import com.wellebex.trade.home.presenter.FutureTradeNetPresenter;

/**
 * EventBus通信处理类
 */

public class TradeEventBusHandler implements ModuleEventInterface {

    @Override
    public void onEvent(Object obj) {
        // Any object that is not an EventAction throws ClassCastException here, and a null action
        // string makes the switch throw NullPointerException.
        EventAction action = (EventAction) obj;
        String eventKey = action.getAction();
        switch (eventKey) {
            case "event_quote_refresh_hold"://从行情过来，刷新持仓
                new FutureTradeNetPresenter(new RequestQueueListener() {
                    @Override
                    public boolean onQueueRequest(String startKey) {
                        return false;
                    }

                    @Override
                    public void onQueueFinished() {

                    }
                }).startQueryFrom(TradeKeys.holdQueryPacketKey);

                break;
            case "set_trade_istrue":
                TradeRunTimeValue.tradeIsTrue = true;
                break;
        }
    }

    @Override
    public String getModuleKey() {
        // The key under which this handler is identified to the event system.
        return "trade_module";
    }
}
