/*
 * Holds one session's open and close time as two ints, set by constructor or setters. No check
 * ties the two together, so a session that crosses midnight, given in either unit, is kept exactly
 * as given.
 */
package com.wellebex.common.model;

import java.io.Serializable;

/**
 * One trading session of a market: opening and closing time as minutes or hhmm, as the market
 * configuration gives them.
 */
public class TradeTime implements Serializable {

    private int openTime;
    private int closeTime;

    public TradeTime() {
    }

    public TradeTime(int openTime, int closeTime) {
        this.openTime = openTime;
        this.closeTime = closeTime;
    }

    public int getOpenTime() {
        return openTime;
    }

    public void setOpenTime(int openTime) {
        this.openTime = openTime;
    }

    public int getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(int closeTime) {
        this.closeTime = closeTime;
    }
}
