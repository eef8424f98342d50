/*
 * Holds the trade ticks of a contract in a list that the getter returns directly.
 */
package com.wellebex.common.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The older form of the deal details: the trade ticks of a contract.
 */
public class DealDetails implements Serializable {

    private ArrayList<StockTickItem> tickItems = new ArrayList<>();

    public ArrayList<StockTickItem> getTickItems() {
        return tickItems;
    }

    public void setTickItems(ArrayList<StockTickItem> tickItems) {
        // A null argument is replaced with an empty list, so getTickItems never returns null.
        this.tickItems = tickItems == null ? new ArrayList<StockTickItem>() : tickItems;
    }
}
