/*
 * Holds one option contract record as plain strings: contract code and name, trade direction,
 * exchange type, last price, futures account and several amounts. Callers fill it through setters
 * and read it back through getters. It is Serializable, so it can be placed in an Intent or
 * Bundle.
 */
package com.wellebex.trade.option.model;

import java.io.Serializable;

public class OptionCodeMessage implements Serializable {

	/**
	 * Every field is a String, including prices and amounts, so callers must parse them before
	 * doing arithmetic or comparisons.
	 */
	private String contract_code;
	private String contract_name;
	private String enable_amount;
	private String entrust_bs;
	private String futu_exch_type;
	private String futu_last_price;
	private String futures_account;
	private String real_amount;
	private String today_open_amount;

	public void setContract_code(String contract_code) {
		this.contract_code = contract_code;
	}

	public void setContract_name(String contract_name) {
		this.contract_name = contract_name;
	}

	public void setEnable_amount(String enable_amount) {
		this.enable_amount = enable_amount;
	}

	public void setEntrust_bs(String entrust_bs) {
		this.entrust_bs = entrust_bs;
	}

	public void setFutu_exch_type(String futu_exch_type) {
		this.futu_exch_type = futu_exch_type;
	}

	public void setFutu_last_price(String futu_last_price) {
		this.futu_last_price = futu_last_price;
	}

	public void setFutures_account(String futures_account) {
		this.futures_account = futures_account;
	}

	public void setReal_amount(String real_amount) {
		this.real_amount = real_amount;
	}

	public String getContract_code() {
		return contract_code;
	}

	public String getContract_name() {
		return contract_name;
	}

	public String getEnable_amount() {
		return enable_amount;
	}

	public String getEntrust_bs() {
		return entrust_bs;
	}

	public String getFutu_exch_type() {
		return futu_exch_type;
	}

	public String getFutu_last_price() {
		return futu_last_price;
	}

	public String getFutures_account() {
		return futures_account;
	}

	public String getReal_amount() {
		return real_amount;
	}

	/**
	 * Callers must use setTodayOpenAmount to set the value that getToday_open_amount returns.
	 */
	public void setTodayOpenAmount(String today_open_amount) {
		this.today_open_amount = today_open_amount;
	}

	public String getToday_open_amount() {
		return today_open_amount;
	}

}
