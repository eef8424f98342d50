/*
 * Holds the values of a pending reverse-position order from the time the close is sent until the
 * open is sent. The fields keep their wire-style names. copy() gives an independent snapshot that
 * the caller can change freely.
 */
package com.wellebex.common.model;

/**
 * A pending reverse-position (反手) order: after the closing order is filled, the opening order is sent with these values.
 */
public class FutureFanShouMessage implements java.io.Serializable {

    private int amount;
    /**
     * All string fields start as "", so the getters return null only after a setter has been given
     * null.
     */
    private String contract_code = "";
    private String curFExchType = "";
    private String entrust_bs = "";
    private String entrust_no = "";
    private String entrust_prop = "";
    private String kaicang_price = "";
    private String seat_no = "";
    private int sussess_amount;
    private String time_condition = "";
    private String ping_price = "";
    /**
     * getTime and getSystem_time both read this one field.
     */
    private long system_time;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getContract_code() {
        return contract_code;
    }

    public void setContract_code(String contract_code) {
        this.contract_code = contract_code;
    }

    public String getCurFExchType() {
        return curFExchType;
    }

    public void setCurFExchType(String curFExchType) {
        this.curFExchType = curFExchType;
    }

    public String getEntrust_bs() {
        return entrust_bs;
    }

    public void setEntrust_bs(String entrust_bs) {
        this.entrust_bs = entrust_bs;
    }

    public String getEntrust_no() {
        return entrust_no;
    }

    public void setEntrust_no(String entrust_no) {
        this.entrust_no = entrust_no;
    }

    public String getEntrust_prop() {
        return entrust_prop;
    }

    public void setEntrust_prop(String entrust_prop) {
        this.entrust_prop = entrust_prop;
    }

    public String getKaicang_price() {
        return kaicang_price;
    }

    public void setKaicang_price(String kaicang_price) {
        this.kaicang_price = kaicang_price;
    }

    public String getSeat_no() {
        return seat_no;
    }

    public void setSeat_no(String seat_no) {
        this.seat_no = seat_no;
    }

    public int getSussess_amount() {
        return sussess_amount;
    }

    public void setSussess_amount(int sussess_amount) {
        this.sussess_amount = sussess_amount;
    }

    /** When the message was made (System_time). */
    public long getTime() {
        return system_time;
    }

    public String getTime_condition() {
        return time_condition;
    }

    public void setTime_condition(String time_condition) {
        this.time_condition = time_condition;
    }

    public String getPing_price() {
        return ping_price;
    }

    public void setPing_price(String ping_price) {
        this.ping_price = ping_price;
    }

    public long getSystem_time() {
        return system_time;
    }

    public void setSystem_time(long system_time) {
        this.system_time = system_time;
    }

    public FutureFanShouMessage copy() {
        // Copies field by field into a new object. Every field is a String or a primitive, so
        // later setter calls on either object never show in the other.
        FutureFanShouMessage m = new FutureFanShouMessage();
        m.amount = amount;
        m.contract_code = contract_code;
        m.curFExchType = curFExchType;
        m.entrust_bs = entrust_bs;
        m.entrust_no = entrust_no;
        m.entrust_prop = entrust_prop;
        m.kaicang_price = kaicang_price;
        m.ping_price = ping_price;
        m.seat_no = seat_no;
        m.sussess_amount = sussess_amount;
        m.system_time = system_time;
        m.time_condition = time_condition;
        return m;
    }
}
