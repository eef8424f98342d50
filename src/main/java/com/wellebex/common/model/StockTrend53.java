/*
 * Groups intraday trend data by trading day: each Data holds a date, its minute Items in the order
 * they were added, and a list of index names as text. Items are plain holders for price, the two
 * average prices, volume, amount, several times and per-minute indicator values, all set by
 * whoever builds them. Nothing here computes these values. The outer class has no fields and only
 * groups the two nested types.
 */
package com.wellebex.common.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Intraday trend (分时) data: one Data per trading day, each holding the minute Items.
 */
public class StockTrend53 implements Serializable {

    /** The trend of one trading day. */
    public static class Data implements Serializable {
        /**
         * getFormattedDate relies on this being eight digits for yyyyMMdd.
         */
        private long date;
        private ArrayList<Item> items = new ArrayList<>();
        private List<String> indexes = new ArrayList<>();

        public long getDate() {
            return date;
        }

        public void setDate(long date) {
            this.date = date;
        }

        /** The date as yyyy-MM-dd when it is held as yyyyMMdd. */
        public String getFormattedDate() {
            // An eight-digit value is split 4-2-2 with dashes between; any other length, such as 0
            // before setDate, comes back as its plain digits.
            String s = String.valueOf(date);
            if (s.length() == 8) {
                return s.substring(0, 4) + "-" + s.substring(4, 6) + "-" + s.substring(6);
            }
            return s;
        }

        public ArrayList<Item> getItems() {
            return items;
        }

        public void setItems(ArrayList<Item> items) {
            // Null is replaced by an empty list, so addItem and getItems never meet null; a
            // non-null list is kept itself, not copied.
            this.items = items == null ? new ArrayList<Item>() : items;
        }

        public void addItem(Item item) {
            // Appends with no sorting or duplicate check, so minutes keep the order they are added
            // in.
            items.add(item);
        }

        public List<String> getIndexes() {
            return indexes;
        }

        public void setIndexes(List<String> indexes) {
            // The list is kept as given.
            this.indexes = indexes;
        }
    }

    /** One minute of the trend. */
    public static class Item implements Serializable {
        private double price;
        /**
         * avgPrice and rawAvgPrice are stored separately; nothing here derives one from the other.
         */
        private double avgPrice;
        private double rawAvgPrice;
        private double prevClose;
        private long volume;
        private double amount;
        /**
         * time and date place this minute, and the four open, close, start and end times ride
         * along per item as set, with no check between them.
         */
        private long time;
        private long date;
        private long openTime;
        private long closeTime;
        private long startTime;
        private long endTime;
        /**
         * Indicator values for this minute, stored only, with no calculation in this class.
         */
        private double rsi1;
        private double rsi2;
        private double k;
        private double d;
        private double j;
        private double diff;
        private double dea;
        private double macd;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getAvgPrice() {
            return avgPrice;
        }

        public void setAvgPrice(double avgPrice) {
            this.avgPrice = avgPrice;
        }

        public double getRawAvgPrice() {
            return rawAvgPrice;
        }

        public void setRawAvgPrice(double rawAvgPrice) {
            this.rawAvgPrice = rawAvgPrice;
        }

        public double getPrevClose() {
            return prevClose;
        }

        public void setPrevClose(double prevClose) {
            this.prevClose = prevClose;
        }

        public long getVolume() {
            return volume;
        }

        public void setVolume(long volume) {
            this.volume = volume;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public long getDate() {
            return date;
        }

        public void setDate(long date) {
            this.date = date;
        }

        public long getOpenTime() {
            return openTime;
        }

        public void setOpenTime(long openTime) {
            this.openTime = openTime;
        }

        public long getCloseTime() {
            return closeTime;
        }

        public void setCloseTime(long closeTime) {
            this.closeTime = closeTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public double getRsi1() {
            return rsi1;
        }

        public void setRsi1(double rsi1) {
            this.rsi1 = rsi1;
        }

        public double getRsi2() {
            return rsi2;
        }

        public void setRsi2(double rsi2) {
            this.rsi2 = rsi2;
        }

        public double getK() {
            return k;
        }

        public void setK(double k) {
            this.k = k;
        }

        public double getD() {
            return d;
        }

        public void setD(double d) {
            this.d = d;
        }

        public double getJ() {
            return j;
        }

        public void setJ(double j) {
            this.j = j;
        }

        public double getDiff() {
            return diff;
        }

        public void setDiff(double diff) {
            this.diff = diff;
        }

        public double getDea() {
            return dea;
        }

        public void setDea(double dea) {
            this.dea = dea;
        }

        public double getMacd() {
            return macd;
        }

        public void setMacd(double macd) {
            this.macd = macd;
        }
    }
}
