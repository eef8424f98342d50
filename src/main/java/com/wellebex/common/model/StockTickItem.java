/*
 * Plain holder for one trade tick's price, time, volume and running total, set and read through
 * accessors; nothing is computed or checked.
 */
package com.wellebex.common.model;

/**
 * One trade tick of the older deal details: time, price, volume and the running total volume.
 */
public class StockTickItem implements java.io.Serializable {

    private double price;
    private int time;
    private long volume;
    private long total;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public long getVolume() {
        return volume;
    }

    public void setVolume(long volume) {
        this.volume = volume;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
