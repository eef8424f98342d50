/*
 * Holds a contract's StockTickItem53 ticks. Both getters return the same live list, so whatever a
 * caller adds through one of them is also seen through the other.
 */
package com.wellebex.common.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The deal details (成交明细) of a contract: its trade ticks, oldest first.
 */
public class DealDetails53 implements Serializable {

    private ArrayList<StockTickItem53> tickItems = new ArrayList<>();

    public ArrayList<StockTickItem53> getItems() {
        return tickItems;
    }

    public ArrayList<StockTickItem53> getTickList() {
        return tickItems;
    }

    public void setTickItems(ArrayList<StockTickItem53> tickItems) {
        // A null argument becomes an empty list, so both getters always return a list.
        this.tickItems = tickItems == null ? new ArrayList<StockTickItem53>() : tickItems;
    }
}
