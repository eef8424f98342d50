/*
 * Holds one quoted contract's identity and its latest quote fields, and keeps three copies of the
 * identity in step: the plain code, codeType and stockTypeCode fields, a CodeInfo and a
 * StockInfoNew. Setting either object copies its code back into the plain fields, while getCode
 * and getStockTypeCode prefer the object values and fall back to the plain fields. Prices are
 * filled one setter at a time. When no text was set, the percent and change texts are worked out
 * from the newest price and a reference price. Equality and hash use only code and market type
 * code, so the numeric codeType and all prices are ignored.
 */
package com.wellebex.common.model;

import com.wellebex.armo.quote.CodeInfo;

import java.io.Serializable;

/**
 * A quoted contract or security as the screens hold it: code, market type, name and the latest
 * price fields that the quote replies fill in.
 */
public class Stock implements Serializable {

    /**
     * Fallback code, copied from codeInfo or mCodeInfoNew whenever either is set through its
     * setter; getCode reads it only when codeInfo has no code.
     */
    private String code = "";
    /**
     * Read only when codeInfo is null, and reused as the type of the CodeInfo that setCodeAndType
     * creates.
     */
    private int codeType;
    /**
     * When empty, getStockTypeCode falls back to the type code held in mCodeInfoNew.
     */
    private String stockTypeCode = "";
    private String stockName = "";
    private CodeInfo codeInfo;
    /**
     * Watch-list form of the same contract; setStockName and setCodeAndType write through to it.
     */
    private StockInfoNew mCodeInfoNew;

    private double newPrice;
    private double prevClosePrice;
    private double prevSettlementPrice;
    private double m_futureSetmentPrice;
    private double highPrice;
    private double lowPrice;
    private double totalMoney;
    private double chiCang;
    private int zuoChiCangLiang;
    private String riZeng = "";
    /**
     * Null means no text was set, and getAnyPersent then computes the value from the prices.
     */
    private String anyPersent;
    /**
     * Null means no text was set, and getUpDownNum then computes the value from the prices.
     */
    private String upDownNum;
    /**
     * Starts as "0", while the other text fields start empty or null.
     */
    private String amount = "0";
    private String buyPrice = "";
    private String sellPrice = "";
    private String buyAmount = "";
    private String sellAmount = "";
    private String callOrPut;
    private String exercisePirce = "";
    private String underlying = "";
    /**
     * Empty or null means getContractCode falls back to getCode.
     */
    private String contractCode = "";
    private String stockKind = "";
    private int expireDate;
    private long specialMarker;
    private OtherForienStock otherForienStock;

    public Stock() {
    }

    /**
     * A null info leaves every field at its default. setmCodeInfoNew runs first so code and type
     * code come from info, then setCodeInfo copies code and codeType back from the new CodeInfo.
     * The name is copied only when non-null, so stockName keeps its "" otherwise.
     */
    public Stock(StockInfoNew info) {
        if (info != null) {
            setmCodeInfoNew(info);
            setCodeInfo(new CodeInfo(info.getCode(), info.getCodeType()));
            if (info.getStockName() != null) {
                stockName = info.getStockName();
            }
        }
    }

    /** Builds a stock from its market type and code, as an H5 page hands them over. */
    public static Stock valueOf(int codeType, String code) {
        // Both identity objects are built from the same arguments, so getCode and getCodeType
        // agree with the watch-list entry; name and market type code stay "" until set.
        Stock stock = new Stock();
        stock.setCodeInfo(new CodeInfo(code, codeType));
        StockInfoNew info = new StockInfoNew(code, (short) codeType);
        stock.setmCodeInfoNew(info);
        return stock;
    }

    public String getCode() {
        // codeInfo wins over the plain field; a CodeInfo with a null code falls through to it.
        if (codeInfo != null && codeInfo.getCode() != null) {
            return codeInfo.getCode();
        }
        return code;
    }

    public int getCodeType() {
        // Same preference as getCode: the plain field serves only a Stock without a CodeInfo.
        return codeInfo != null ? codeInfo.getCodeType() : codeType;
    }

    public CodeInfo getCodeInfo() {
        return codeInfo;
    }

    public void setCodeInfo(CodeInfo codeInfo) {
        this.codeInfo = codeInfo;
        // Null clears codeInfo but keeps the plain code and codeType, so the getters then return
        // the last values copied.
        if (codeInfo != null) {
            this.code = codeInfo.getCode();
            this.codeType = codeInfo.getCodeType();
        }
    }

    /** Sets the code and the market type code ("F4", "SHFE" ...) together. */
    public void setCodeAndType(String code, String stockTypeCode) {
        // Null arguments become "", so the fields and both objects written below get "" rather
        // than null from this call.
        this.code = code == null ? "" : code;
        this.stockTypeCode = stockTypeCode == null ? "" : stockTypeCode;
        // An existing CodeInfo keeps its type and only gets the new code; otherwise one is made
        // with the current codeType.
        if (codeInfo != null) {
            codeInfo.setCode(this.code);
        } else {
            codeInfo = new CodeInfo(this.code, codeType);
        }
        // The entry is created on demand, so after this call both identity objects exist and hold
        // the same code.
        if (mCodeInfoNew == null) {
            mCodeInfoNew = new StockInfoNew();
        }
        mCodeInfoNew.setCode(this.code);
        mCodeInfoNew.setStockTypeCode(this.stockTypeCode);
    }

    public String getStockTypeCode() {
        // The own value wins unless it is null or empty, e.g. own "" with an entry later given
        // "F4" through its own setter returns "F4".
        if ((stockTypeCode == null || stockTypeCode.length() == 0) && mCodeInfoNew != null
                && mCodeInfoNew.getStockTypeCode() != null) {
            return mCodeInfoNew.getStockTypeCode();
        }
        return stockTypeCode;
    }

    public StockInfoNew getmCodeInfoNew() {
        return mCodeInfoNew;
    }

    public void setmCodeInfoNew(StockInfoNew info) {
        this.mCodeInfoNew = info;
        if (info != null) {
            // Only a non-null code and a non-empty type code overwrite the plain fields, so an
            // entry lacking them leaves earlier values in place; codeInfo is not touched.
            if (info.getCode() != null) {
                this.code = info.getCode();
            }
            if (info.getStockTypeCode() != null && info.getStockTypeCode().length() > 0) {
                this.stockTypeCode = info.getStockTypeCode();
            }
        }
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        // Writes through so the watch-list entry carries the same name.
        this.stockName = stockName;
        if (mCodeInfoNew != null) {
            mCodeInfoNew.setStockName(stockName);
        }
    }

    public double getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(double newPrice) {
        this.newPrice = newPrice;
    }

    public String getNewPriceStr() {
        // Plain Double text with no rounding, e.g. 3250 gives "3250.0".
        return String.valueOf(newPrice);
    }

    public double getPrevClosePrice() {
        return prevClosePrice;
    }

    public void setPrevClosePrice(double prevClosePrice) {
        this.prevClosePrice = prevClosePrice;
    }

    public double getPrevSettlementPrice() {
        return prevSettlementPrice;
    }

    public void setPrevSettlementPrice(double prevSettlementPrice) {
        this.prevSettlementPrice = prevSettlementPrice;
    }

    public String getPrevSettlementPriceStr() {
        return String.valueOf(prevSettlementPrice);
    }

    public double getM_futureSetmentPrice() {
        return m_futureSetmentPrice;
    }

    public void setM_futureSetmentPrice(double price) {
        this.m_futureSetmentPrice = price;
    }

    public double getHighPrice() {
        return highPrice;
    }

    public void setHighPrice(double highPrice) {
        this.highPrice = highPrice;
    }

    public double getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(double lowPrice) {
        this.lowPrice = lowPrice;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    /** Open interest (持仓量). */
    public double getChiCang() {
        return chiCang;
    }

    public void setChiCang(double chiCang) {
        this.chiCang = chiCang;
    }

    public int getZuoChiCangLiang() {
        return zuoChiCangLiang;
    }

    public void setZuoChiCangLiang(int zuoChiCangLiang) {
        this.zuoChiCangLiang = zuoChiCangLiang;
    }

    public String getRiZeng() {
        return riZeng;
    }

    public void setRiZeng(String riZeng) {
        this.riZeng = riZeng;
    }

    /**
     * Change in percent, as text ("1.25", "-0.40"); when none was set (setAnyPersent(null) after new
     * prices) it is worked out from the prices, "--" without a price or a reference price.
     */
    public String getAnyPersent() {
        // Uses the set text when there is one. Otherwise, e.g. new 101 and reference 100 give (1 /
        // 100 * 100) = 1, rounded half up to "1.00"; new 49 against a previous close of 50 gives
        // "-2.00".
        if (anyPersent == null) {
            double base = referencePrice();
            return newPrice == 0 || base == 0 ? "--"
                    : new java.math.BigDecimal((newPrice - base) / base * 100).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
        }
        return anyPersent;
    }

    /** The price a change is measured from: the previous settlement, else the previous close. */
    private double referencePrice() {
        // Zero counts as missing, e.g. previous settlement 0 and previous close 50 give 50.
        return prevSettlementPrice != 0 ? prevSettlementPrice : prevClosePrice;
    }

    public void setAnyPersent(String anyPersent) {
        this.anyPersent = anyPersent;
    }

    /** Change against the reference price, as text; worked out from the prices when none was set. */
    public String getUpDownNum() {
        // BigDecimal.valueOf works from the decimal text of each double, so new 3.2 and reference
        // 3.0 give "0.2" and not the binary remainder of a double subtraction.
        if (upDownNum == null) {
            double base = referencePrice();
            return newPrice == 0 || base == 0 ? "--"
                    : java.math.BigDecimal.valueOf(newPrice).subtract(java.math.BigDecimal.valueOf(base)).toPlainString();
        }
        return upDownNum;
    }

    public void setUpDownNum(String upDownNum) {
        this.upDownNum = upDownNum;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getBuyAmount() {
        return buyAmount;
    }

    public void setBuyAmount(String buyAmount) {
        this.buyAmount = buyAmount;
    }

    public String getSellAmount() {
        return sellAmount;
    }

    public void setSellAmount(String sellAmount) {
        this.sellAmount = sellAmount;
    }

    public String getCallOrPut() {
        return callOrPut;
    }

    public void setCallOrPut(String callOrPut) {
        this.callOrPut = callOrPut;
    }

    public String getExercisePirce() {
        return exercisePirce;
    }

    public void setExercisePirce(String exercisePirce) {
        this.exercisePirce = exercisePirce;
    }

    public String getUnderlying() {
        return underlying;
    }

    public void setUnderlying(String underlying) {
        this.underlying = underlying;
    }

    public String getContractCode() {
        // A contract with no own contract code reports its quote code instead.
        return contractCode == null || contractCode.length() == 0 ? getCode() : contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getStockKind() {
        return stockKind;
    }

    public void setStockKind(String stockKind) {
        this.stockKind = stockKind;
    }

    public int getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(int expireDate) {
        this.expireDate = expireDate;
    }

    public long getSpecialMarker() {
        return specialMarker;
    }

    public void setSpecialMarker(long specialMarker) {
        this.specialMarker = specialMarker;
    }

    public OtherForienStock getOtherForienStock() {
        return otherForienStock;
    }

    public void setOtherForienStock(OtherForienStock otherForienStock) {
        this.otherForienStock = otherForienStock;
    }

    @Override
    public boolean equals(Object o) {
        // Compares only code and market type code, matching hashCode. Both can change through
        // setters, so a Stock kept in a hash set or used as a map key must not change them while
        // stored.
        if (this == o) return true;
        if (!(o instanceof Stock)) return false;
        Stock other = (Stock) o;
        return getCode().equals(other.getCode()) && getStockTypeCode().equals(other.getStockTypeCode());
    }

    @Override
    public int hashCode() {
        // Joins the same two values as equals, e.g. code "A1" and type "F4" hash as "A1_F4".
        return (getCode() + "_" + getStockTypeCode()).hashCode();
    }

    @Override
    public String toString() {
        // Reads as name(code.type), e.g. an empty name with A1 and F4 gives "(A1.F4)".
        return stockName + "(" + getCode() + "." + getStockTypeCode() + ")";
    }
    /**
     * Day limit prices, filled by setters like the other prices and 0 until set.
     */
    private double m_highLimmitPirce;
    private double m_LowLimmitPirce;

    /** Upper price limit of the day (涨停价). */
    public double getM_highLimmitPirce() {
        return m_highLimmitPirce;
    }

    public void setM_highLimmitPirce(double price) {
        this.m_highLimmitPirce = price;
    }

    /** Lower price limit of the day (跌停价). */
    public double getM_LowLimmitPirce() {
        return m_LowLimmitPirce;
    }

    public void setM_LowLimmitPirce(double price) {
        this.m_LowLimmitPirce = price;
    }
}
