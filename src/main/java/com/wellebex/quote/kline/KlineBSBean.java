/*
 * Holds one buy/sell point record, filled either by Gson from the server's JSON or row by row from
 * a trade query in KlineBSModel; field names must match the JSON keys because Gson maps them by
 * name.
 */
package com.wellebex.quote.kline;

import java.io.Serializable;

/**
 * description:买卖点数据
 */
public class KlineBSBean implements Serializable {

    /**
     * Date as a number; trade-query rows store it as yyyyMMdd digits.
     */
    private long data_date;
    private String prod_code;
    private String prod_name;
    /**
     * Trade-query rows store "1" to "4" here, or leave it null when the label matched none of the
     * four cases.
     */
    private String futures_direction;
    /**
     * "1" buy, "2" sell when set from a trade query; null if the label matched neither.
     */
    private String entrust_bs;
    private int business_amount;

    public void setData_date(long data_date) {
        this.data_date = data_date;
    }

    public long getData_date() {
        return data_date;
    }

    public void setProd_code(String prod_code) {
        this.prod_code = prod_code;
    }

    public String getProd_code() {
        return prod_code;
    }

    public void setProd_name(String prod_name) {
        this.prod_name = prod_name;
    }

    public String getProd_name() {
        return prod_name;
    }

    public void setFutures_direction(String futures_direction) {
        this.futures_direction = futures_direction;
    }

    public String getFutures_direction() {
        return futures_direction;
    }

    public void setEntrust_bs(String entrust_bs) {
        this.entrust_bs = entrust_bs;
    }

    public String getEntrust_bs() {
        return entrust_bs;
    }

    public void setBusiness_amount(int business_amount) {
        this.business_amount = business_amount;
    }

    public int getBusiness_amount() {
        return business_amount;
    }
}
