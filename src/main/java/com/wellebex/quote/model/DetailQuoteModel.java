/*
 * Holds one trade record: a time string plus integer price, volume and amount.
 */
package com.wellebex.quote.model;

public class DetailQuoteModel {

    public String time;
    public int price;
    public int volume; //成交量
    public int amount; //成交金额

}
