package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 问题提交功能
 *
 */
public class TradeSuitableSubmitPacket extends TradePacket {
    /**
     * Function number 28340. It is passed to super by the no-argument constructor and to g by the
     * byte constructor.
     */
    public static final int FUNCTION_ID = 28340;

    public TradeSuitableSubmitPacket() {
        super(FUNCTION_ID);
    }

    public TradeSuitableSubmitPacket(byte[] abyData) {
        super(abyData);
        this.g(FUNCTION_ID);
    }

    /**
     * This follows the same setter steps: h.i, h.h only if h.b() is 0, then h.a. If h is null the
     * value is dropped silently.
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
    public void setPassword(String strValue) {
        if (this.h != null) {
            this.h.i("password");
            if (h.b() == 0)
                h.h();
            this.h.a("password", strValue);
        }
    }
    /**
     * The head and the body go into two separate fields, batch_entrust_info_head and
     * batch_entrust_info. This class neither builds nor checks either string, so the caller must
     * format both.
     */
    public void setBatchEntrustInfoHead(String strValue) {
        if (this.h != null) {
            this.h.i("batch_entrust_info_head");
            if (h.b() == 0)
                h.h();
            this.h.a("batch_entrust_info_head", strValue);
        }
    }
    public void setBatchEntrustInfo(String strValue) {
        if (this.h != null) {
            this.h.i("batch_entrust_info");
            if (h.b() == 0)
                h.h();
            this.h.a("batch_entrust_info", strValue);
        }
    }
    @Override
    public void setClientId(String strValue) {
        if (this.h != null) {
            this.h.i("client_id");
            if (h.b() == 0)
                h.h();
            this.h.a("client_id", strValue);
        }
    }
    /**
     * This writes the key "entrust_way", not "op_entrust_way", despite the method name.
     */
    @Override
    public void setLegacyOpEntrustWay(String strValue) {
        if (this.h != null) {
            this.h.i("entrust_way");
            if (h.b() == 0)
                h.h();
            this.h.a("entrust_way", strValue);
        }
    }
    @Override
    public void setEntrustSafety(String strValue) {
        if (this.h != null) {
            this.h.i("entrust_safety");
            if (h.b() == 0)
                h.h();
            this.h.a("entrust_safety", strValue);
        }
    }

    public void setDynPwd(String strValue) {
        if (this.h != null) {
            this.h.i("dyn_pwd");
            if (h.b() == 0)
                h.h();
            this.h.a("dyn_pwd", strValue);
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
    public void setSessionNo(String strValue) {
        if (this.h != null) {
            this.h.i("session_no");
            if (h.b() == 0)
                h.h();
            this.h.a("session_no", strValue);
        }
    }


    /**
     * This returns update_flag as raw text, or "" when h is null.
     */
    public String getUpdateFlag(){
        if (h != null) {
            return h.e("update_flag");
        }
        return "";
    }

    /**
     * 机构投资者风险承受级别
     * @return
     */
    public String getCorpRiskLevel(){
        // This reads corp_risk_level, the same key that
        // TradeSuitableLevelSetPacket.setCorpRiskLevel writes.
        if (h != null) {
            return h.e("corp_risk_level");
        }
        return "";
    }



    /**
     * 问卷总分
     * @return
     */
    public String getTotalScore(){
        // The total score is a String. Parse it before any arithmetic, and expect "" when h is
        // null.
        if (h != null) {
            return h.e("total_score");
        }
        return "";
    }


    /**
     * 投资顾问意见
     * @return
     **/
    public String getInvestAdvice(){

        if (h != null) {
            return h.e("invest_advice");
        }
        return "";

    }
    /**
     * 提示信息
     * @return
     */
    public String getRemark(){
        if (h != null) {
            return h.e("remark");
        }
        return "";
    }

    /**
     * 错误代码
     * @return
     */
    public String getErrorNoText() {
        // error_no comes back as text. When h is null the result is "", not a numeric code.
        if (h != null) {
            return h.e("error_no");
        }
        return "";
    }

    /**
     * 错误信息
     * @return
     */
    @Override
    public String getErrorInfo() {
        if (h != null) {
            return h.e("error_info");
        }
        return "";
    }

}
