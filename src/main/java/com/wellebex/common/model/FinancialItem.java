/*
 * Carries per-share financial figures and a reporting date for a stock quote. Nothing here
 * computes anything; it only stores the values.
 */
package com.wellebex.common.model;

/**
 * Financial data of a listed company (earnings per share, net assets per share, reporting
 * date) that a stock quote may carry.
 */
public class FinancialItem {

    /**
     * Both figures stay 0 until they are set, and the report date stays "".
     */
    private double earningsPerShare;
    private double netAssetsPerShare;
    private String reportDate = "";

    public double getEarningsPerShare() {
        return earningsPerShare;
    }

    public void setEarningsPerShare(double earningsPerShare) {
        this.earningsPerShare = earningsPerShare;
    }

    public double getNetAssetsPerShare() {
        return netAssetsPerShare;
    }

    public void setNetAssetsPerShare(double netAssetsPerShare) {
        this.netAssetsPerShare = netAssetsPerShare;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }
}
