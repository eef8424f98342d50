/*
 * Describes one kind of trading account for login: a type number, an optional display name, the
 * account input code, the counter kind and the login inputs it accepts. getName falls back to the
 * built-in caption for the type number when no name was set. copy gives a new TradeType with its
 * own login-input list, though that list holds the same LoginInput objects.
 */
package com.wellebex.common.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A kind of trading account the login screen offers (securities, futures, options ...), with the
 * ways of logging in (LoginInput) it accepts.
 */
public class TradeType implements Serializable {

    /**
     * The type numbers are powers of two (1, 2, 4), and getTypeName matches only these exact
     * values, so a value such as 3 gets the generic caption.
     */
    public static final int TYPE_STOCK = 1;
    public static final int TYPE_FUTURES = 2;
    public static final int TYPE_OPTION = 4;

    private int type;
    /**
     * This is null unless set by the two-argument constructor or setName, and getName then falls
     * back to getTypeName(type).
     */
    private String name;
    /**
     * It starts as an empty string rather than null, so readers need no null check unless
     * setAccount(null) is called.
     */
    private String account = "";
    private int counterType;
    /**
     * The list is created eagerly so addLoginInput works on any instance, including one made by
     * the no-argument constructor.
     */
    private ArrayList<LoginInput> loginInputs = new ArrayList<>();

    public TradeType() {
    }

    public TradeType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /** The display name of a trade type number. */
    public static String getTypeName(int type) {
        switch (type) {
            case TYPE_STOCK:
                return "证券交易";
            case TYPE_FUTURES:
                return "期货交易";
            case TYPE_OPTION:
                return "期权交易";
            default:
                return "交易";
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** The counter kind of the trade server this type logs in to (0 standard). */
    public int getCounterType() {
        return counterType;
    }

    public void setCounterType(int counterType) {
        this.counterType = counterType;
    }

    /** The type number, as the password request sends it. */
    public int getTypeCode() {
        return type;
    }

    public String getName() {
        // Example: new TradeType(2, null).getName() gives the futures caption, while an explicit
        // name always wins over the caption.
        return name == null ? getTypeName(type) : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The input type code of the account field (资金账号 ...). */
    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * This returns the live list, so callers that add or remove entries change this TradeType.
     */
    public ArrayList<LoginInput> getLoginInputs() {
        return loginInputs;
    }

    public void addLoginInput(LoginInput input) {
        loginInputs.add(input);
    }

    public TradeType copy() {
        TradeType t = new TradeType(type, name);
        t.account = account;
        t.counterType = counterType;
        // The copy gets a new list holding the same LoginInput objects: adding to it leaves the
        // original untouched, but editing a shared LoginInput's public fields shows in both.
        t.loginInputs = new ArrayList<>(loginInputs);
        return t;
    }

    @Override
    public String toString() {
        // This delegates to getName, so a TradeType with a null name still prints its type's
        // default caption.
        return getName();
    }

    /** One way of logging in: its caption and the code sent as the input type. */
    public static class LoginInput implements Serializable {
        /**
         * These are public fields with no checks, and toString returns name even when it is null.
         */
        public String name;
        public String password;

        public LoginInput() {
        }

        public LoginInput(String name, String password) {
            this.name = name;
            this.password = password;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
