/*
 * Carries a request for function 240, which the class comment describes as setting an investor's
 * grading for stocks. Each setter stores one string column in the inherited dataset. It adds the
 * column, appends the single request row the first time any setter runs, and writes the value
 * there, so call order does not matter. The two error getters read the reply and return an empty
 * string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 投资者分级信息设置功能(股票)
 */
public class TradeSuitableLevelSetPacket extends TradePacket {
    /**
     * The byte-array constructor applies this number again after the parent constructor runs.
     */
    public static final int FUNCTION_ID = 240;

    public TradeSuitableLevelSetPacket() {
        super(FUNCTION_ID);
    }

    public TradeSuitableLevelSetPacket(byte[] abyData) {
        super(abyData);
        this.setFunctionId(FUNCTION_ID);
    }

    @Override
    public void setBranchNo(String strValue) {
        // Every setter here skips silently when the dataset is null.
        if (this.dataset != null) {
            this.dataset.addColumn("branch_no");
            // The first setter to run appends the one row, and later setters reuse it.
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("branch_no", strValue);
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
    public void setClientId(String strValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("client_id");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("client_id", strValue);
        }
    }

    @Override
    public void setLegacyOpEntrustWay(String strValue) {
        // The method name says OpEntrustWay, but the column written is entrust_way, not
        // op_entrust_way.
        if (this.dataset != null) {
            this.dataset.addColumn("entrust_way");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("entrust_way", strValue);
        }
    }

    @Override
    public void setEntrustSafety(String strValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("entrust_safety");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("entrust_safety", strValue);
        }
    }

    /**
     * Writes corp_risk_level, the same column name that TradeSuitableCheckQuery and
     * TradeSuitableSubmitPacket read back from their replies.
     */
    public void setCorpRiskLevel(String strValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("corp_risk_level");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("corp_risk_level", strValue);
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
    public void setSessionNo(String strValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("session_no");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("session_no", strValue);
        }
    }

    @Override
    public void setVersion(String strValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("version");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("version", strValue);
        }
    }

    public void setRemark(String strValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("remark");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("remark", strValue);
        }
    }

    public void setDynPwd(String strValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("dyn_pwd");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("dyn_pwd", strValue);
        }
    }

    /**
     * @return 错误信息
     */
    @Override
    public String getErrorInfo() {
        if (dataset != null) {
            // Reads error_info from this packet's dataset, or gives an empty string without one.
            return dataset.getString("error_info");
        }
        return "";
    }

    /**
     * @return 错误代码
     */
    public String getErrorNoText() {
        // Returns error_no as text, with no conversion to a number.
        if (dataset != null) {
            return dataset.getString("error_no");
        }
        return "";
    }

}
