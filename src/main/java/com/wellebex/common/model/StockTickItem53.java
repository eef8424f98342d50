/*
 * Holds one deal-detail tick like StockTickItem, plus open-interest change and direction. The
 * setters for these two take long and narrow it to int, so callers can pass the long values they
 * read while the getters return int.
 */
package com.wellebex.common.model;

/**
 * One trade tick of the deal details (成交明细): time, price, volume, running total, open-interest
 * change and direction (1 buy, 0 sell, as MingxiAdapter colours them).
 */
public class StockTickItem53 implements java.io.Serializable {

    private double price;
    private int time;
    private long volume;
    private long total;
    private int positionChange;
    private int direction;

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

    public int getPositionChange() {
        return positionChange;
    }

    public void setPositionChange(long positionChange) {
        // The cast keeps only the low 32 bits, so a value outside the int range wraps around.
        this.positionChange = (int) positionChange;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(long direction) {
        // Same narrowing as positionChange; the values 1 and 0 pass through it unchanged.
        this.direction = (int) direction;
    }
}
