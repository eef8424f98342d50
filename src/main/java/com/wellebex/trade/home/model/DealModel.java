/*
 * Plain holder for one deal record: contract name, buy/sell side, price, quantity, time and
 * futures direction, each kept as the string it was set to.
 */
package com.wellebex.trade.home.model;

/**
 * Extends TModel only to inherit Serializable; nothing is parsed or validated, so callers must
 * convert price and amount to numbers themselves.
 */
public class DealModel extends TModel{

    /**
     * 合同名称
     */
    private String contractName;
    /**
     * 买卖
     */
    private String entrustBs;
    /**
     * 成交价
     */
    private String dealPrice;
    /**
     * 成交量
     */
    private String dealAmount;
    /**
     * 成交时间
     */
    private String entrustTime;
    /**
     * 期货方向
     */
    private String futuresDirection;

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getEntrustBs() {
        return entrustBs;
    }

    public void setEntrustBs(String entrustBs) {
        this.entrustBs = entrustBs;
    }

    public String getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(String dealPrice) {
        this.dealPrice = dealPrice;
    }

    /**
     * Returned unchanged, so a null or empty amount reaches the caller as-is.
     */
    public String getDealAmount() {
        return dealAmount;
    }

    public void setDealAmount(String dealAmount) {
        this.dealAmount = dealAmount;
    }

    public String getEntrustTime() {
        return entrustTime;
    }

    public void setEntrustTime(String entrustTime) {
        this.entrustTime = entrustTime;
    }

    public String getFuturesDirection() {
        return futuresDirection;
    }

    public void setFuturesDirection(String futuresDirection) {
        this.futuresDirection = futuresDirection;
    }
}
