/*
 * Handles events sent to the module keyed "quote_module": onEvent casts each event to EventAction
 * and, for "init_drawline", initializes draw-line state, sets type 5 and loads the draw lines.
 */
package com.wellebex.quote.eventbus;

import com.wellebex.business.utils.DrawLineTradeUtils;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.event.ModuleEventInterface;

public class QuoteEventBusHandler implements ModuleEventInterface {

    @Override
    public String getModuleKey() {
        return "quote_module";
    }

    @Override
    public void onEvent(Object event) {
        // Any event that is not an EventAction throws ClassCastException here, and actions other
        // than "init_drawline" are ignored.
        EventAction eventAction = (EventAction) event;
        switch (eventAction.getAction()) {
            case "init_drawline": {
                DrawLineTradeUtils.initDrawLine();
                DrawLineTradeUtils.setType(5);
                DrawLineTradeUtils.loadDrawLines();
            }
        }
    }
}
