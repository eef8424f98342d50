/*
 * Mutable holder for the figures of one Stock's quote header: prices, change and rate, total and
 * market value, turnover, amplitude, status, precision with its DecimalFormat, volume unit and
 * remark. Each member is a plain field with a getter and setter. No method computes one value from
 * another, so callers must set every figure themselves, and consistently.
 */
package com.wellebex.quote.model;

import com.wellebex.common.model.Stock;

import java.text.DecimalFormat;

public class ColligateHeadDataModle {
    /**
     * setStock keeps the given reference, so later edits to that Stock object show through
     * getStock.
     */
    private Stock stock;
    private float change;
    private float changeRate;
    private float highPrice;
    private float openPrice;
    private float preClose;
    /**
     * These values are float, which holds about seven significant digits, so a large figure such
     * as 123456789 is stored as 123456792.
     */
    private float totalValue;
    private float marketValue;
    private float turnoverRate;
    /**
     * Defaults to 0 until setStatus is called.
     */
    private int status;
    private int type;
    private int precision;//价格精度

    /**
     * lastIndex and count are plain ints that default to 0, with no bounds check on set.
     */
    private int lastIndex;

    /**
     * Set separately from precision; nothing here derives one from the other. A caller that
     * changes precision must also supply a matching format, for example a "0.00" pattern for
     * precision 2.
     */
    private DecimalFormat decimalFormat;//小数位数根据精度而不同
    private String unit;//成交量单位

    public DecimalFormat getDecimalFormat() {
        return decimalFormat;
    }

    public void setDecimalFormat(DecimalFormat decimalFormat) {
        this.decimalFormat = decimalFormat;
    }

    private String remark;
    private float amplitude;

    public float getAmplitude() {
        return amplitude;
    }

    public void setAmplitude(float amplitude) {
        this.amplitude = amplitude;
    }

    /**
     * Returns the field written by setStatus.
     */
    public int getStatus() {
        return this.status;
    }

    /**
     * No method here reads it.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public int getLastIndex() {
        return lastIndex;
    }

    public void setLastIndex(int lastIndex) {
        this.lastIndex = lastIndex;
    }


    public Stock getStock() {
        return stock;
    }

    public float getChange() {
        return change;
    }

    public void setChange(float change) {
        this.change = change;
    }

    public float getChangeRate() {
        return changeRate;
    }

    public void setChangeRate(float changeRate) {
        this.changeRate = changeRate;
    }

    public void setStock(Stock stock) {
        this.stock = stock;
    }

    public float getHighPrice() {
        return highPrice;
    }

    public void setHighPrice(float highPrice) {
        this.highPrice = highPrice;
    }

    public float getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(float openPrice) {
        this.openPrice = openPrice;
    }

    public float getPreClose() {
        return preClose;
    }

    public void setPreClose(float preClose) {
        this.preClose = preClose;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public float getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(float totalValue) {
        this.totalValue = totalValue;
    }

    public float getMarketValue() {
        return marketValue;
    }

    public void setMarketValue(float marketValue) {
        this.marketValue = marketValue;
    }

    /**
     * Declared among the methods but still an ordinary field, defaulting to 0.
     */
    private int count;

    /**
     * Returns the field written by setStatus, as getStatus does.
     */
    public int getStatusValue() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public float getTurnoverRate() {
        return turnoverRate;
    }

    public void setTurnoverRate(float turnoverRate) {
        this.turnoverRate = turnoverRate;
    }
}
