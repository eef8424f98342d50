/*
 * Lists a market's contract types, and each type lists its trading sessions. There is no setter
 * for the type list, so callers fill it through the list that getTypeItems returns.
 */
package com.wellebex.common.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A market and its contract types; each TypeItem carries its trading sessions.
 */
public class Market implements Serializable {

    private ArrayList<TypeItem> typeItems = new ArrayList<>();

    public ArrayList<TypeItem> getTypeItems() {
        return typeItems;
    }

    /**
     * One contract type of the market, holding the trade times that belong to it.
     */
    public static class TypeItem implements Serializable {
        private ArrayList<TradeTime> tradeTimes = new ArrayList<>();

        public ArrayList<TradeTime> getTradeTimes() {
            return tradeTimes;
        }

        public void setTradeTimes(ArrayList<TradeTime> tradeTimes) {
            // A null argument becomes an empty list, so getTradeTimes never returns null.
            this.tradeTimes = tradeTimes == null ? new ArrayList<TradeTime>() : tradeTimes;
        }
    }
}
