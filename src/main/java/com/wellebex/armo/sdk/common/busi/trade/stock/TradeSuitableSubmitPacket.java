/*
 * Packet for function 28340, which the class comment describes as submitting the questionnaire.
 * The answers travel as two string columns, batch_entrust_info_head and batch_entrust_info; their
 * inner layout comes from the caller and is not checked here. The other setters add login, station
 * and session fields to the same single row, creating it on first use. Reply getters read the
 * update flag, corporate risk level, total score, advice and remark, and each returns an empty
 * string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 问题提交功能
 *
 */
public class TradeSuitableSubmitPacket extends TradePacket {
    /**
     * The byte-array constructor sets this again after the parent has parsed the data.
     */
    public static final int FUNCTION_ID = 28340;

    public TradeSuitableSubmitPacket() {
        super(FUNCTION_ID);
    }

    public TradeSuitableSubmitPacket(byte[] abyData) {
        super(abyData);
        this.setFunctionId(FUNCTION_ID);
    }

    @Override
    public void setBranchNo(String strValue) {
        // A null dataset makes every setter here a silent no-op.
        if (this.dataset != null) {
            this.dataset.addColumn("branch_no");
            // Only the first setter appends a row; the rest write into it.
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
    /**
     * The header string for the batch answer data is stored exactly as given, with no parsing.
     */
    public void setBatchEntrustInfoHead(String strValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("batch_entrust_info_head");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("batch_entrust_info_head", strValue);
        }
    }
    /**
     * The answer body is stored exactly as given in batch_entrust_info; pairing it with the header
     * is up to the caller.
     */
    public void setBatchEntrustInfo(String strValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("batch_entrust_info");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("batch_entrust_info", strValue);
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
        // This setter writes the column entrust_way, not op_entrust_way.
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

    public void setDynPwd(String strValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("dyn_pwd");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("dyn_pwd", strValue);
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


    /**
     * Reads update_flag from the reply, or an empty string when there is no dataset.
     */
    public String getUpdateFlag(){
        if (dataset != null) {
            return dataset.getString("update_flag");
        }
        return "";
    }

    /**
     * 机构投资者风险承受级别
     * @return
     */
    public String getCorpRiskLevel(){
        // Reads the same corp_risk_level column that TradeSuitableLevelSetPacket writes.
        if (dataset != null) {
            return dataset.getString("corp_risk_level");
        }
        return "";
    }



    /**
     * 问卷总分
     * @return
     */
    public String getTotalScore(){
        // The total score is returned as text; parse it before any arithmetic.
        if (dataset != null) {
            return dataset.getString("total_score");
        }
        return "";
    }


    /**
     * 投资顾问意见
     * @return
     **/
    public String getInvestAdvice(){

        // Reads invest_advice as plain text.
        if (dataset != null) {
            return dataset.getString("invest_advice");
        }
        return "";

    }
    /**
     * 提示信息
     * @return
     */
    public String getRemark(){
        if (dataset != null) {
            return dataset.getString("remark");
        }
        return "";
    }

    /**
     * 错误代码
     * @return
     */
    public String getErrorNoText() {
        // Returns error_no as a string with no conversion.
        if (dataset != null) {
            return dataset.getString("error_no");
        }
        return "";
    }

    /**
     * 错误信息
     * @return
     */
    @Override
    public String getErrorInfo() {
        if (dataset != null) {
            return dataset.getString("error_info");
        }
        return "";
    }

}
