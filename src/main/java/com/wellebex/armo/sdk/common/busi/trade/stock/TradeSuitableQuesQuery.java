/*
 * Packet for function 28339, which the class comment describes as a question-type query. The reply
 * is read as question and choice fields. Setters put login, station and session values into one
 * row of the inherited dataset, adding the column and creating the row on first use. Getters read
 * the reply by column name: question number, kind, text, choice, score, choice text, question
 * remark and remark. Each returns an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 问题类型查询
 *
 */
public class TradeSuitableQuesQuery extends TradePacket {
    /**
     * The byte-array constructor reapplies this number after super(abyData).
     */
    public static final int FUNCTION_ID = 28339;

    public TradeSuitableQuesQuery() {
        super(FUNCTION_ID);
    }

    /**
     * The function number is set after the parent constructor, so this class's number takes
     * effect.
     */
    public TradeSuitableQuesQuery(byte[] abyData) {
        super(abyData);
        this.setFunctionId(FUNCTION_ID);
    }

    @Override
    public void setBranchNo(String strValue) {
        // The null check makes the setter a no-op on a packet without a dataset.
        if (this.dataset != null) {
            this.dataset.addColumn("branch_no");
            // The row is appended only when the dataset is empty, so every setter fills the same
            // single request row.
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
    public void setOrganFlag(String strValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("organ_flag");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("organ_flag", strValue);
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
    @Override
    public void setSessionNo(String strValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("session_no");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("session_no", strValue);
        }
    }
    public void setDynPwd(String strValue) {
        // dyn_pwd goes into the same row as the password field, through the same add-column,
        // ensure-row, update sequence.
        if (this.dataset != null) {
            this.dataset.addColumn("dyn_pwd");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("dyn_pwd", strValue);
        }
    }    @Override
    public void setEntrustSafety(String strValue) {
        // Stores entrust_safety in the shared request row.
        if (this.dataset != null) {
            this.dataset.addColumn("entrust_safety");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("entrust_safety", strValue);
        }
    }


    /**
     * 问题顺序号
     * @return
     */
    public String  getQuestionNo(){
        // The question number is returned as text; compare or sort it only after converting it.
        if (dataset != null) {
            return dataset.getString("question_no");
        }
        return "";

    }

    /**
     * 问题类型
     * @return
     */
    public String  getQuestionKind(){
        // Question kind is returned as raw text from the question_kind column.
        if (dataset != null) {
            return dataset.getString("question_kind");
        }
        return "";
    }

    /**
     * 问题描述
     * @return
     */
    public String  getQuestionText(){
        if (dataset != null) {
            return dataset.getString("question_text");
        }
        return "";
    }

    /**
     * 问题选项
     * @return
     */
    public String  getQuestionChoice(){
        if (dataset != null) {
            return dataset.getString("question_choice");
        }
        return "";
    }

    /**
     * 得分
     * @return
     */
    public String  getChoiceScore(){
        // The score comes back as a string, so parse it before adding scores together.
        if (dataset != null) {
            return dataset.getString("choice_score");
        }
        return "";
    }

    /**
     * 选项描述
     * @return
     */
    public String  getChoiceText(){
        if (dataset != null) {
            return dataset.getString("choice_text");
        }
        return "";
    }

    /**
     * 问题选项说明
     * @return
     */
    public String getQuestionRemark(){
        // Reads question_remark, which is a separate column from remark below.
        if (dataset != null) {
            return dataset.getString("question_remark");
        }
        return "";
    }

    /**
     * 提示信息(需要告诉客户的信息)
     * @return
     */
    public String  getRemark(){
        // Reads the remark column, which the Javadoc says holds the notice to show the client.
        if (dataset != null) {
            return dataset.getString("remark");
        }
        return "";
    }

}
