/*
 * Holds the trading facts of one futures product or contract as read from the code file. Most
 * getters fall back from an optional field to a base one: the contract code to the product code,
 * the contract name to the product name, the exchange type to the market code. forContract turns a
 * product entry into a contract entry by cloning it and then setting the contract's own code and
 * name.
 */
package com.wellebex.common.model;

import java.io.Serializable;

/**
 * Trading facts of a futures contract from the code file: product and market, hand size, price
 * step and multiplier.
 */
public class CodeMessage implements Serializable, Cloneable {

    /**
     * Every string field starts as "", so the fallbacks below can test length() on a fresh object
     * without checking for null.
     */
    private String marketType = "";
    private String marketName = "";
    private String prodName = "";
    private String prodCode = "";
    private String prodNameExt = "";
    private String marketCode = "";
    private String jsdProdCode = "";
    private String exchangeType = "";
    private String contractName = "";
    /**
     * A fresh entry counts one unit per hand and a price step of 1 until the code file sets real
     * values.
     */
    private int amountPerHand = 1;
    private float priceStep = 1f;
    private double basePrice;
    private double price;

    public String getMarketType() {
        return marketType;
    }

    public void setMarketType(String marketType) {
        this.marketType = marketType;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getProdNameExt() {
        return prodNameExt;
    }

    public void setProdNameExt(String prodNameExt) {
        this.prodNameExt = prodNameExt;
    }

    public String getMarketCode() {
        return marketCode;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public String getJsdProdCode() {
        return jsdProdCode;
    }

    public void setJsdProdCode(String jsdProdCode) {
        this.jsdProdCode = jsdProdCode;
    }

    /**
     * An empty code means that no contract code was set, and getCode then answers with the product
     * code.
     */
    private String code = "";

    /** The contract code when set (bail query), else the product code. */
    public String getCode() {
        return code.length() > 0 ? code : prodCode;
    }

    public void setCode(String code) {
        // A null is stored as "" so that the length() test in getCode keeps working.
        this.code = code == null ? "" : code;
    }

    public void setCodeName(String name) {
        setContractName(name);
    }

    public String getContractCode() {
        return getCode();
    }

    /** The entry of one contract of this product (the code file lists products): same facts, its own code and name (豆粕2409). */
    public CodeMessage forContract(String contractCode) {
        // The clone is shallow, but every field is a String or a primitive, so changing the copy
        // never touches this entry. The name is the product name plus whatever follows the product
        // code in contractCode: with prodName 豆粕, prodCode "m" and contract "m2409", substring(1)
        // gives "2409" and the name becomes 豆粕2409. contractCode must be at least as long as the
        // product code, or substring throws.
        try {
            CodeMessage c = (CodeMessage) clone();
            c.setCode(contractCode);
            c.setContractName(prodName + contractCode.substring(getProdCode().length()));
            return c;
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so Object.clone does not throw here, and this branch
            // only guards the checked exception.
            return this;
        }
    }

    public String getContractName() {
        // An empty contract name falls back to the product name, so a product entry still shows a
        // name.
        return contractName.length() > 0 ? contractName : prodName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    /** The market type code of the contract (stock type code). */
    public String getCodeType() {
        return marketType;
    }

    /** The exchange type the trade counter expects; the market code unless set. */
    public String getExchangeType() {
        return exchangeType.length() > 0 ? exchangeType : marketCode;
    }

    public void setExchangeType(String exchangeType) {
        this.exchangeType = exchangeType;
    }

    public String getExchType() {
        return getExchangeType();
    }

    public int getAmountPerHand() {
        return amountPerHand;
    }

    public void setAmountPerHand(int amountPerHand) {
        this.amountPerHand = amountPerHand;
    }

    /** Contract multiplier: units per hand. */
    public int getMultiplier() {
        // Returns the same field as getAmountPerHand, so setting the hand size also changes the
        // multiplier.
        return amountPerHand;
    }

    public float getPriceStep() {
        return priceStep;
    }

    public void setPriceStep(float priceStep) {
        this.priceStep = priceStep;
    }

    public double getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(double basePrice) {
        this.basePrice = basePrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
