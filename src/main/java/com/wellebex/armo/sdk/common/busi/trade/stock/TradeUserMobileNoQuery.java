package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 客户通知账户查询
 *
 */
public class TradeUserMobileNoQuery extends TradePacket {
    /**
     * Function number 28363. Both constructors use it.
     */
    public static final int FUNCTION_ID = 28363;

    public TradeUserMobileNoQuery() {
        super(FUNCTION_ID);
    }

    public TradeUserMobileNoQuery(byte[] abyData) {
        super(abyData);
        this.g(FUNCTION_ID);
    }

    /**
     * account_content, input_content and content_type are three independent fields. None of them
     * is checked or defaulted here.
     */
    public void setAccountContent(String strValue) {
        if (this.h != null) {
            this.h.i("account_content");
            if (h.b() == 0)
                h.h();
            this.h.a("account_content", strValue);
        }
    }
    @Override
    public void setBranchNo(String strValue) {
        if (this.h != null) {
            this.h.i("branch_no");
            if (h.b() == 0)
                h.h();
            this.h.a("branch_no", strValue);
        }
    }
    public void setInputContent(String strValue) {
        if (this.h != null) {
            this.h.i("input_content");
            if (h.b() == 0)
                h.h();
            this.h.a("input_content", strValue);
        }
    }
    public void setContentType(String strValue) {
        if (this.h != null) {
            this.h.i("content_type");
            if (h.b() == 0)
                h.h();
            this.h.a("content_type", strValue);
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
    public void setOpEntrustWay(String strValue) {
        if (this.h != null) {
            this.h.i("op_entrust_way");
            if (h.b() == 0)
                h.h();
            this.h.a("op_entrust_way", strValue);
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

    /**
     * This writes the key "imei_code", which differs from the method name.
     */
    public void setDeviceImeiCode(String strValue) {
        if (this.h != null) {
            this.h.i("imei_code");
            if (h.b() == 0)
                h.h();
            this.h.a("imei_code", strValue);
        }
    }
    @Override
    public void setMobileUuid(String strValue) {
        if (this.h != null) {
            this.h.i("mobile_uuid");
            if (h.b() == 0)
                h.h();
            this.h.a("mobile_uuid", strValue);
        }
    }



    /**
     * 手机号码
     * @return
     */    public String  getMobiletelephone(){
        // The key is the single word "mobiletelephone", with no underscore. UserInfoQuery reads
        // the same key.
        if (h != null) {
            return h.e("mobiletelephone");
        }
        return "";

    }
    /**
     * 证件类型
     * @return
     */    public String  getIdKind(){
        // id_kind is returned as raw text. No mapping to names happens here.
        if (h != null) {
            return h.e("id_kind");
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

    /**
     * 错误代码
     * @return
     */
    public String getErrorNoText(){
        // error_no comes back as text, and "" when h is null.
        if (h != null) {
            return h.e("error_no");
        }
        return "";
    }

}
