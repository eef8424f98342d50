/*
 * Holds one entrust row as nine String properties, each with a getter and a setter that store and
 * return the reference unchanged. Nothing is validated or defaulted, so a property that was never
 * set reads back as null.
 */
package com.wellebex.trade.home.model;

/**
 * One entrust row; every value is kept as the server's string, with no parsing.
 */
public class EntrustModel extends TModel{

    /**
     * 合同名称
     */
    private String contractName;

    /**
     * 委托状态
     */
    private String status;

    /**
     * 买卖
     */
    private String entrustBs;

    /**
     * 期货方向
     */
    private String futuresDirection;

    /**
     * 委托价
     */
    private String entrustPrice;

    /**
     * 委托量
     */
    private String entrustAmount;

    /**
     * 成交量
     */
    private String dealAmount;

    /**
     * 撤单量
     */
    private String withdrawAmount;

    /**
     * 委托时间
     */
    private String entrustTime;

    /**
     * Each getter returns exactly what its setter stored, with no trimming or formatting.
     */
    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEntrustBs() {
        return entrustBs;
    }

    public void setEntrustBs(String entrustBs) {
        this.entrustBs = entrustBs;
    }

    public String getFuturesDirection() {
        return futuresDirection;
    }

    public void setFuturesDirection(String futuresDirection) {
        this.futuresDirection = futuresDirection;
    }

    public String getEntrustPrice() {
        return entrustPrice;
    }

    public void setEntrustPrice(String entrustPrice) {
        this.entrustPrice = entrustPrice;
    }

    /**
     * Amounts are strings, so comparing or adding the entrust, deal and withdraw amounts needs
     * parsing by the caller.
     */
    public String getEntrustAmount() {
        return entrustAmount;
    }

    public void setEntrustAmount(String entrustAmount) {
        this.entrustAmount = entrustAmount;
    }

    public String getDealAmount() {
        return dealAmount;
    }

    public void setDealAmount(String dealAmount) {
        this.dealAmount = dealAmount;
    }

    /**
     * An unset withdraw amount is null rather than "0", so displays must handle both.
     */
    public String getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(String withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    /**
     * The time is kept as given, and its format depends on whoever sets it.
     */
    public String getEntrustTime() {
        return entrustTime;
    }

    public void setEntrustTime(String entrustTime) {
        this.entrustTime = entrustTime;
    }
}
