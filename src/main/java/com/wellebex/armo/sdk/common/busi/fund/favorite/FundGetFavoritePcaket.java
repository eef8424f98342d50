/*
 * Request with op GET_FUND_FAVORITE whose reply is read for each favourite's fund code, short
 * name, style name, advisor name, report date and four double figures. On the request side only
 * mobile, from the base class, is set. Each getter goes straight to the inherited dataset and
 * returns "" or 0d when it is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.favorite;

import com.wellebex.armo.sdk.common.busi.fund.base.FundFavoritePacket;
import com.wellebex.armo.sdk.common.busi.fund.common.FundCommonConstants;

public class FundGetFavoritePcaket extends FundFavoritePacket {
    public FundGetFavoritePcaket(byte[] buffer) {
        super(buffer);
        this.setOp(FundCommonConstants.GET_FUND_FAVORITE);
    }

    public FundGetFavoritePcaket() {
        this.setOp(FundCommonConstants.GET_FUND_FAVORITE);
    }

    public String getFundCode() {
        if (dataset != null) {
            return dataset.getString("fundcode");
        }
        return "";
    }

    public String getFundNameAbbr() {
        if (dataset != null) {
            return dataset.getString("fundnameabbr");
        }
        return "";
    }

    public String getInvestmentStyleName() {
        if (dataset != null) {
            return dataset.getString("investmentstylename");
        }
        return "";
    }

    public String getInvestAdvisorName() {
        if (dataset != null) {
            return dataset.getString("investadvisorname");
        }
        return "";
    }

    public String getReportDate() {
        if (dataset != null) {
            return dataset.getString("reportdate");
        }
        return "";
    }

    /**
     * A 0d result can come from a null dataset as well as from a stored zero, so on its own it
     * does not show that data was present.
     */
    public double getNetValue() {
        if (dataset != null) {
            return dataset.getDouble("netvalue");
        }
        return 0d;
    }

    public double getTotalNetValue() {
        if (dataset != null) {
            return dataset.getDouble("totalnetvalue");
        }
        return 0d;
    }

    /**
     * Read as a double straight from the dailypercent column with no scaling here, so the caller
     * gets whatever unit the reply uses.
     */
    public double getDailyPercent() {
        if (dataset != null) {
            return dataset.getDouble("dailypercent");
        }
        return 0d;
    }


    public double getDailyValue() {
        if (dataset != null) {
            return dataset.getDouble("dailyvalue");
        }
        return 0d;
    }


}
