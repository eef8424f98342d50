/*
 * Holds one code entry. Stock writes its code, type code and name through to such an entry, and
 * one can also be built from code and numeric type alone. The numeric type is also exposed under
 * the stockType names, and the code under codeStr and stockCode. Two entries are equal when code
 * and market type code match; numeric type and name are ignored.
 */
package com.wellebex.common.model;

import java.io.Serializable;

/**
 * A code entry of the watch list and the search history: code, numeric market type, market type
 * code ("F4", "SHFE" ...) and name.
 */
public class StockInfoNew implements Serializable {

    private String code = "";
    private int codeType;
    private String stockTypeCode = "";
    private String stockName = "";

    public StockInfoNew() {
    }

    /**
     * The code is stored as given and stockTypeCode stays "", so such an entry equals another only
     * if that one also has an empty type code.
     */
    public StockInfoNew(String code, int codeType) {
        this.code = code;
        this.codeType = codeType;
    }

    public StockInfoNew(String code, int codeType, String stockTypeCode) {
        this(code, codeType);
        this.stockTypeCode = stockTypeCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /** The code as the H5 pages pass it (code without market suffix). */
    public String getCodeStr() {
        return code;
    }

    /** Same as getStockCode: the contract code. */
    public String getStockCode() {
        return code;
    }

    public int getCodeType() {
        return codeType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    /**
     * Alias of getCodeType; setStockType widens its short argument into the same field.
     */
    public int getStockType() {
        return codeType;
    }

    public void setStockType(short stockType) {
        this.codeType = stockType;
    }

    public String getStockTypeCode() {
        return stockTypeCode;
    }

    public void setStockTypeCode(String stockTypeCode) {
        this.stockTypeCode = stockTypeCode;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StockInfoNew)) return false;
        StockInfoNew other = (StockInfoNew) o;
        // String.valueOf turns a null code or type code into the text "null" before comparing, so
        // a null field on this side does not throw.
        return String.valueOf(code).equals(other.code) && String.valueOf(stockTypeCode).equals(String.valueOf(other.stockTypeCode));
    }

    @Override
    public int hashCode() {
        // Joins the same two values as equals, so equal entries hash alike, e.g. "A1" with "F4"
        // hashes as "A1_F4".
        return (code + "_" + stockTypeCode).hashCode();
    }
}
