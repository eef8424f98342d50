/*
 * Serializable record of one futures position, with contract, side, average prices, quantities and
 * per-hand size stored as strings. Most accessors pass values straight through. The two
 * current-amount getters instead substitute "0" for an empty value, so a reader always gets a
 * numeric-looking string.
 */
package com.wellebex.trade.home.model;

import com.wellebex.common.utils.Tool;

import java.io.Serializable;

public class FutureCodeMessage implements Serializable{

    private String contract_code;
    private String av_position_price;
    private String entrust_bs;
    private String real_amount;
    private String zhubiyingkui;
    private String enable_amount;
    private String futu_average_price;
    // 每手数量
    private String amount_per_hand;
    private String real_current_amount;
    /**
     * Starts at "0" so a fresh object reads as zero before any set.
     */
    private String old_current_amount="0";

    public String getAv_position_price() {
        return av_position_price;
    }

    public String getContract_code() {
        return contract_code;
    }

    public String getEnable_amount() {
        return enable_amount;
    }

    public String getEntrust_bs() {
        return entrust_bs;
    }

    public String getReal_amount() {
        return real_amount;
    }

    public String getZhubiyingkui() {
        return zhubiyingkui;
    }

    public void setContract_code(String contract_code) {
        this.contract_code = contract_code;
    }

    public void setEnable_amount(String enable_amount) {
        this.enable_amount = enable_amount;
    }

    public void setAv_position_price(String av_position_price) {
        this.av_position_price = av_position_price;
    }

    public void setEntrust_bs(String entrust_bs) {
        this.entrust_bs = entrust_bs;
    }

    public void setReal_amount(String real_amount) {
        this.real_amount = real_amount;
    }

    public void setZhubiyingkui(String zhubiyingkui) {
        this.zhubiyingkui = zhubiyingkui;
    }

    public String getFutu_average_price() {
        return futu_average_price;
    }

    public void setFutu_average_price(String futu_average_price) {
        this.futu_average_price = futu_average_price;
    }

    public String getAmount_per_hand() {
        return amount_per_hand;
    }

    public void setAmount_per_hand(String amount_per_hand) {
        this.amount_per_hand = amount_per_hand;
    }

    public String getOld_current_amount() {

      // When Tool.isEmpty reports the value empty, the field itself is overwritten with "0", so
      // this getter both repairs and returns it.
      if( Tool.isEmpty(old_current_amount)){
          old_current_amount="0";
      }
        return old_current_amount;
    }

    public String getReal_current_amount() {
        // Unlike the old amount this field starts null, so reading it before any set stores and
        // returns "0".
        if( Tool.isEmpty(real_current_amount)){
            real_current_amount="0";
        }
        return real_current_amount;
    }

    public void setReal_current_amount(String real_current_amount) {
        this.real_current_amount = real_current_amount;
    }

    /**
     * Stores the value as given; empty input becomes "0" only on the next read.
     */
    public void setOld_current_amount(String old_current_amount) {

        this.old_current_amount = old_current_amount;
    }
}
