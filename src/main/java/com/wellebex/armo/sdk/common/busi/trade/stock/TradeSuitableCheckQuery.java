package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 产品类型匹配分级查询
 *
 */
public class TradeSuitableCheckQuery extends TradePacket {
    /**
     * Function number 311. The no-argument constructor passes it to super, and the byte
     * constructor passes it to g, so both forms use the same number.
     */
    public static final int FUNCTION_ID = 311;

    public TradeSuitableCheckQuery() {
        super(FUNCTION_ID);
    }

    public TradeSuitableCheckQuery(byte[] abyData) {
        super(abyData);
        // This is called after super(abyData) returns, because Java allows nothing before the
        // super call.
        this.g(FUNCTION_ID);
    }

    /**
     * Every setter here follows the same steps. It calls h.i with the field name, then calls h.h
     * only when h.b() returns 0, then calls h.a with the same name and the value. Keep both name
     * strings identical. If h is null, the value is dropped without an error.
     */
    @Override
    public void setBranchNo(String strValue) {
        if (this.h != null) {
            this.h.i("branch_no");
            if (h.b() == 0)
                h.h();
            this.h.a("branch_no", strValue);
        }
    }

    @Override
    public void setFundAccount(String strValue) {
        if (this.h != null) {
            this.h.i("fund_account");
            if (h.b() == 0)
                h.h();
            this.h.a("fund_account", strValue);
        }
    }

    @Override
    public void setPassword(String strValue) {
        if (this.h != null) {
            this.h.i("password");
            if (h.b() == 0)
                h.h();
            this.h.a("password", strValue);
        }
    }

    @Override
    public void setExchangeType(String strValue) {
        if (this.h != null) {
            this.h.i("exchange_type");
            if (h.b() == 0)
                h.h();
            this.h.a("exchange_type", strValue);
        }
    }

    /**
     * This setter writes the stock_account field and follows the same steps as the overridden
     * setters above.
     */
    public void setStockAccount(String strValue) {
        if (this.h != null) {
            this.h.i("stock_account");
            if (h.b() == 0)
                h.h();
            this.h.a("stock_account", strValue);
        }
    }

    public void setStockCode(String strValue) {
        if (this.h != null) {
            this.h.i("stock_code");
            if (h.b() == 0)
                h.h();
            this.h.a("stock_code", strValue);
        }
    }

    @Override
    public void setMacAddr(String strValue) {
        if (this.h != null) {
            this.h.i("mac_addr");
            if (h.b() == 0)
                h.h();
            this.h.a("mac_addr", strValue);
        }
    }

    @Override
    public void setOpStation(String strValue) {
        if (this.h != null) {
            this.h.i("op_station");
            if (h.b() == 0)
                h.h();
            this.h.a("op_station", strValue);
        }
    }

    @Override
    public void setOpEntrustWay(String strValue) {
        if (this.h != null) {
            this.h.i("op_entrust_way");
            if (h.b() == 0)
                h.h();
            this.h.a("op_entrust_way", strValue);
        }
    }


    /**
     * @return 委托编号
     */
    public String getEntrustNo() {
        // When h is null this returns "" rather than null. In that case the result can be used
        // without a null check.
        if (h != null) {
            return h.e("entrust_no");
        }
        return "";
    }

    /**
     * @return 机构投资者风险承受级别
     */
    public String getCorpRiskLevel() {
        if (h != null) {
            return h.e("corp_risk_level");
        }
        return "";
    }

    /**
     * @return 机构投资者风险承受级别名称
     */
    public String getCorpRisklevelName() {
        if (h != null) {
            return h.e("corp_risklevel_name");
        }
        return "";
    }

    /**
     * @return 本人风险承受级别
     */
    public String getEligRiskLevel() {
        // The personal level, its name and the match flag are read from three separate fields, and
        // each is returned as raw text.
        if (h != null) {
            return h.e("elig_risk_level");
        }
        return "";
    }

    /**
     * @return 本人风险承受级别名称
     */
    public String getEligRisklevelName() {
        if (h != null) {
            return h.e("elig_risklevel_name");
        }
        return "";
    }

    /**
     * @return 本人匹配情况
     */
    public String getEligRiskmatchFlag() {
        if (h != null) {
            return h.e("elig_riskmatch_flag");
        }
        return "";
    }

    /**
     * @return 错误信息
     */
    @Override
    public String getErrorInfo() {
        if (h != null) {
            return h.e("error_info");
        }
        return "";
    }

    /**
     * @return 错误代码
     */
    public String getErrorNoText() {
        // This reads error_no as a String, so compare it with string values or parse it first.
        if (h != null) {
            return h.e("error_no");
        }
        return "";
    }

}
