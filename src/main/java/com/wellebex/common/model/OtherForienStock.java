/*
 * Carries day values of a foreign stock with the same field names as the web quote.
 */
package com.wellebex.common.model;

import java.io.Serializable;

/**
 * Extra day values of a foreign (overseas) stock that the web quote hands over: opening price,
 * change, change rate and traded amount.
 */
public class OtherForienStock implements Serializable {

    /**
     * The three prices are floats that read 0 until they are set. A 0 here cannot be told apart
     * from a value that was never set.
     */
    private float open_price;
    private float px_change;
    private float px_change_rate;
    /**
     * The amount is kept as a string and shows "--" until the quote supplies a value.
     */
    private String business_amount = "--";

    public float getOpen_price() {
        return open_price;
    }

    public void setOpen_price(float open_price) {
        this.open_price = open_price;
    }

    public float getPx_change() {
        return px_change;
    }

    public void setPx_change(float px_change) {
        this.px_change = px_change;
    }

    public float getPx_change_rate() {
        return px_change_rate;
    }

    public void setPx_change_rate(float px_change_rate) {
        this.px_change_rate = px_change_rate;
    }

    public String getBusiness_amount() {
        return business_amount;
    }

    public void setBusiness_amount(String business_amount) {
        this.business_amount = business_amount;
    }
}
