/*
 * Holds the bars of one k-line series in a list, each Item a plain bar of date, time, prices,
 * volume, amount and one extra value. Bars are filled by setters, and copyFrom can overwrite one
 * in place from another bar. Nothing here sorts, merges or checks the bars; their order and period
 * are whatever the filler put in.
 */
package com.wellebex.common.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * K-line data of a contract: one Item per period (day, week, minute ...).
 */
public class StockKline implements Serializable {

    /**
     * Starts empty, so getItems returns a usable list until setItems is given something else.
     */
    private List<Item> items = new ArrayList<>();

    public List<Item> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes show up here.
     */
    public void setItems(List<Item> items) {
        this.items = items;
    }

    /** One k-line bar. date is yyyyMMdd, time hhmm (minute periods). */
    public static class Item implements Serializable {
        private long date;
        private long time;
        private double openPrice;
        private double highPrice;
        private double lowPrice;
        private double closePrice;
        private double preClosePrice;
        private long volume;
        /**
         * Turnover held as a whole number, unlike the double amount of the trend items.
         */
        private long amount;
        private long auxValue;

        public long getDate() {
            return date;
        }

        public void setDate(long date) {
            this.date = date;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public double getOpenPrice() {
            return openPrice;
        }

        public void setOpenPrice(double openPrice) {
            this.openPrice = openPrice;
        }

        public double getHighPrice() {
            return highPrice;
        }

        public void setHighPrice(double highPrice) {
            this.highPrice = highPrice;
        }

        public double getLowPrice() {
            return lowPrice;
        }

        public void setLowPrice(double lowPrice) {
            this.lowPrice = lowPrice;
        }

        public double getClosePrice() {
            return closePrice;
        }

        public void setClosePrice(double closePrice) {
            this.closePrice = closePrice;
        }

        public double getPreClosePrice() {
            return preClosePrice;
        }

        public void setPreClosePrice(double preClosePrice) {
            this.preClosePrice = preClosePrice;
        }

        public long getVolume() {
            return volume;
        }

        public void setVolume(long volume) {
            this.volume = volume;
        }

        public long getAmount() {
            return amount;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        /** Open interest of futures bars (持仓量). */
        public long getAuxValue() {
            return auxValue;
        }

        public void setAuxValue(long auxValue) {
            this.auxValue = auxValue;
        }

        /** Copies every field of other into this bar. */
        public void copyFrom(Item other) {
            // A null source leaves this bar unchanged instead of throwing. Every field is a
            // primitive, so after the copy the two bars share nothing and can change
            // independently.
            if (other == null) {
                return;
            }
            date = other.date;
            time = other.time;
            openPrice = other.openPrice;
            highPrice = other.highPrice;
            lowPrice = other.lowPrice;
            closePrice = other.closePrice;
            preClosePrice = other.preClosePrice;
            volume = other.volume;
            amount = other.amount;
            auxValue = other.auxValue;
        }
    }
}
