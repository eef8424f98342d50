/*
 * Plain getter/setter holder for a withdrawal record: string fields for account, bank, currency,
 * amount, fee, status, serial number, date, time and remark, plus a success flag and a default
 * time value. Nothing is validated or converted.
 */
package com.wellebex.trade.home.model;

/**
 * Does not extend TModel, so unlike DealModel it is not Serializable.
 */
public class WithDrawModel {
    /**
     * These fields have package access, so code in this package can read or write them without the
     * accessors.
     */
    String accountNo;//资金账号
    String bankAccount;//银行账号
    String bankName;//银行名称
    String currency;//币种
    /**
     * Amount and fee are strings; any sum or comparison needs the caller to parse them.
     */
    String amount;//金额
    String fee;//手续费
    String status;//状态
    String serialNo;//序号
    String date;//日期
    String time;//时间
    String remark;//附言
    /**
     * False until setSuccess is called.
     */
    boolean success;

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * 改单时使用的默认时间条件（该交易所时间条件列表的第一项）
     */
    private String defaultTime;

    /**
     * Returns null until setDefaultTime is called.
     */
    public String getDefaultTime() {
        return defaultTime;
    }

    public void setDefaultTime(String defaultTime) {
        this.defaultTime = defaultTime;
    }
}
