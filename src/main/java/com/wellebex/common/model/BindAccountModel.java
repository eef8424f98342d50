/*
 * Serializable holder of a bound account's fields, all plain strings that start as "" so that an
 * unfilled model returns "" rather than null. The setters store values as given, with no checks,
 * trimming or parsing; any meaning in the flag and type codes is read by the code that uses the
 * model. Since every field is a String, default Java serialization covers the whole object.
 */
package com.wellebex.common.model;

/**
 * A trading account bound to the user (the bind-account list of the personal information screen).
 */
public class BindAccountModel implements java.io.Serializable {

    private String account = "";
    private String accountType = "";
    /**
     * Kept as raw text; this class does no test such as "is default", so callers compare the value
     * themselves.
     */
    private String defaultFlag = "";
    private String fundAccount = "";
    private String appClientId = "";
    private String appType = "";
    private String clientName = "";
    /**
     * Stored as given text, like the other type fields.
     */
    private String countType = "";
    private String idKind = "";
    private String idNo = "";
    /**
     * Stored as one string; any list format inside it is not split here.
     */
    private String tradingDesks = "";

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(String defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public String getFundAccount() {
        return fundAccount;
    }

    public void setFundAccount(String fundAccount) {
        this.fundAccount = fundAccount;
    }

    public String getAppClientId() {
        return appClientId;
    }

    public void setAppClientId(String appClientId) {
        this.appClientId = appClientId;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getCountType() {
        return countType;
    }

    public void setCountType(String countType) {
        this.countType = countType;
    }

    public String getIdKind() {
        return idKind;
    }

    public void setIdKind(String idKind) {
        this.idKind = idKind;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getTradingDesks() {
        return tradingDesks;
    }

    /**
     * Accepts null without a check, in which case getTradingDesks returns null instead of the ""
     * default.
     */
    public void setTradingDesks(String tradingDesks) {
        this.tradingDesks = tradingDesks;
    }
}
