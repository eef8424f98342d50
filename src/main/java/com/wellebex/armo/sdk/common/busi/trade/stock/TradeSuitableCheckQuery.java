/*
 * Builds the request and reads the reply for function 311, which the class comment describes as
 * product-type suitability matching. Each setter writes one named string column into the inherited
 * dataset. It first adds the column and, when the dataset has no rows yet, appends one, so setters
 * can run in any order and all land on the same single row. The getters read reply columns back
 * from that dataset by name. While the dataset is null, setters do nothing and getters return an
 * empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 产品类型匹配分级查询
 *
 */
public class TradeSuitableCheckQuery extends TradePacket {
    /**
     * Both constructors apply this number; the byte-array one does so after the parent constructor
     * has run.
     */
    public static final int FUNCTION_ID = 311;

    public TradeSuitableCheckQuery() {
        super(FUNCTION_ID);
    }

    /**
     * setFunctionId runs after super(abyData), so the packet ends up with this class's function
     * number whatever the parent constructor set from the bytes.
     */
    public TradeSuitableCheckQuery(byte[] abyData) {
        super(abyData);
        this.setFunctionId(FUNCTION_ID);
    }

    @Override
    public void setBranchNo(String strValue) {
        // With a null dataset the value is dropped silently and no error is raised.
        if (this.dataset != null) {
            this.dataset.addColumn("branch_no");
            // The row is appended only when none exists, so the first setter called creates the
            // single request row and every later setter writes its column on that same row,
            // whatever the call order.
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("branch_no", strValue);
        }
    }

    @Override
    public void setFundAccount(String strValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("fund_account");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("fund_account", strValue);
        }
    }

    @Override
    public void setPassword(String strValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("password");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("password", strValue);
        }
    }

    @Override
    public void setExchangeType(String strValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("exchange_type", strValue);
        }
    }

    public void setStockAccount(String strValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("stock_account", strValue);
        }
    }

    public void setStockCode(String strValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("stock_code", strValue);
        }
    }

    @Override
    public void setMacAddr(String strValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("mac_addr");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("mac_addr", strValue);
        }
    }

    @Override
    public void setOpStation(String strValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("op_station");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("op_station", strValue);
        }
    }

    @Override
    public void setOpEntrustWay(String strValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("op_entrust_way");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("op_entrust_way", strValue);
        }
    }


    /**
     * @return 委托编号
     */
    public String getEntrustNo() {
        // Reply getters fall back to an empty string, not null, when there is no dataset.
        if (dataset != null) {
            return dataset.getString("entrust_no");
        }
        return "";
    }

    /**
     * @return 机构投资者风险承受级别
     */
    public String getCorpRiskLevel() {
        if (dataset != null) {
            return dataset.getString("corp_risk_level");
        }
        return "";
    }

    /**
     * @return 机构投资者风险承受级别名称
     */
    public String getCorpRisklevelName() {
        // The column is spelled corp_risklevel_name, with no underscore between risk and level,
        // unlike corp_risk_level above.
        if (dataset != null) {
            return dataset.getString("corp_risklevel_name");
        }
        return "";
    }

    /**
     * @return 本人风险承受级别
     */
    public String getEligRiskLevel() {
        if (dataset != null) {
            return dataset.getString("elig_risk_level");
        }
        return "";
    }

    /**
     * @return 本人风险承受级别名称
     */
    public String getEligRisklevelName() {
        if (dataset != null) {
            return dataset.getString("elig_risklevel_name");
        }
        return "";
    }

    /**
     * @return 本人匹配情况
     */
    public String getEligRiskmatchFlag() {
        if (dataset != null) {
            return dataset.getString("elig_riskmatch_flag");
        }
        return "";
    }

    /**
     * @return 错误信息
     */
    @Override
    public String getErrorInfo() {
        // Overrides the parent's accessor and reads error_info directly from this packet's
        // dataset.
        if (dataset != null) {
            return dataset.getString("error_info");
        }
        return "";
    }

    /**
     * @return 错误代码
     */
    public String getErrorNoText() {
        // Returns the error_no column as a string and does no numeric conversion.
        if (dataset != null) {
            return dataset.getString("error_no");
        }
        return "";
    }

}
