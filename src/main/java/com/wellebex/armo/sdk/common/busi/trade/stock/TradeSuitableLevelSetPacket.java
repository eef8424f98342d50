package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 投资者分级信息设置功能(股票)
 */
public class TradeSuitableLevelSetPacket extends TradePacket {
    /**
     * Function number 240. It is passed to super by the no-argument constructor and to g by the
     * byte constructor.
     */
    public static final int FUNCTION_ID = 240;

    public TradeSuitableLevelSetPacket() {
        super(FUNCTION_ID);
    }

    public TradeSuitableLevelSetPacket(byte[] abyData) {
        super(abyData);
        this.g(FUNCTION_ID);
    }

    /**
     * This follows the same setter steps: h.i, then h.h only if h.b() is 0, then h.a. If h is null
     * the value is dropped silently.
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
     * This writes the key "entrust_way", not "op_entrust_way". The method name does not match the
     * field name, so search by the key when tracing this value.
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

    /**
     * corp_risk_level is the same key that TradeSuitableCheckQuery and TradeSuitableSubmitPacket
     * read back.
     */
    public void setCorpRiskLevel(String strValue) {
        if (this.h != null) {
            this.h.i("corp_risk_level");
            if (h.b() == 0)
                h.h();
            this.h.a("corp_risk_level", strValue);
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

    @Override
    public void setVersion(String strValue) {
        if (this.h != null) {
            this.h.i("version");
            if (h.b() == 0)
                h.h();
            this.h.a("version", strValue);
        }
    }

    public void setRemark(String strValue) {
        if (this.h != null) {
            this.h.i("remark");
            if (h.b() == 0)
                h.h();
            this.h.a("remark", strValue);
        }
    }

    /**
     * The dynamic password is written exactly as given. Nothing here checks it for null or empty.
     */
    public void setDynPwd(String strValue) {
        if (this.h != null) {
            this.h.i("dyn_pwd");
            if (h.b() == 0)
                h.h();
            this.h.a("dyn_pwd", strValue);
        }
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
        // error_no comes back as text. When h is null the result is "", not a code.
        if (h != null) {
            return h.e("error_no");
        }
        return "";
    }

}
