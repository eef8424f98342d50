package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * Request packet for function 834012, sharing the single-row field pattern of the other packets in
 * this package.
 */
public class IFSOtcSecuShuhui extends IFSTradePacket {

    public static final int FUNCTION_ID = 834012;

    public IFSOtcSecuShuhui() {
        super(FUNCTION_ID);
    }

    /**
     * The function id is forced to 834012 after parsing, overriding any id found in the bytes.
     */
    public IFSOtcSecuShuhui(byte[] data) {
        super(data);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 接口说明：配售流水号
     */
    public void setAllotNo(String value) {
        // Every setter relies on codec being non-null; without it the value is dropped silently.
        if (codec != null) {
            codec.addField("allot_no");
            // Only the first setter to run appends a row, so all fields end up in row one
            // regardless of call order.
            if(codec.getRowCount() == 0) {
                codec.appendRow();
            }
            codec.putString("allot_no", value);
        }
    }

    /**
     * 接口说明：赎回份额
     */
    public void setAmount(String value) {
        // The share count is passed as a string and is not checked or parsed here.
        if (codec != null) {
            codec.addField("amount");
            if(codec.getRowCount() == 0) {
                codec.appendRow();
            }
            codec.putString("amount", value);
        }
    }

    /**
     * 接口说明：客户号
     */
    @Override
    public void setClientId(String value) {
        if (codec != null) {
            codec.addField("client_id");
            if(codec.getRowCount() == 0) {
                codec.appendRow();
            }
            codec.putString("client_id", value);
        }
    }

    /**
     * 接口说明：开发商标识
     */
    public void setDeveloper(String value) {
        if (codec != null) {
            codec.addField("developer");
            if(codec.getRowCount() == 0) {
                codec.appendRow();
            }
            codec.putString("developer", value);
        }
    }

    /**
     * 接口说明：exceedflag
     */
    public void setExceedflag(String value) {
        if (codec != null) {
            codec.addField("exceedflag");
            if(codec.getRowCount() == 0) {
                codec.appendRow();
            }
            codec.putString("exceedflag", value);
        }
    }

    /**
     * 接口说明：资金账号
     */
    @Override
    public void setFundAccount(String value) {
        if (codec != null) {
            codec.addField("fund_account");
            if(codec.getRowCount() == 0) {
                codec.appendRow();
            }
            codec.putString("fund_account", value);
        }
    }

    /**
     * 接口说明：委托方式
     */
    @Override
    public void setOpEntrustWay(String value) {
        if (codec != null) {
            codec.addField("op_entrust_way");
            if(codec.getRowCount() == 0) {
                codec.appendRow();
            }
            codec.putString("op_entrust_way", value);
        }
    }

    /**
     * 接口说明：产品代码
     */
    public void setProdCode(String value) {
        if (codec != null) {
            codec.addField("prod_code");
            if(codec.getRowCount() == 0) {
                codec.appendRow();
            }
            codec.putString("prod_code", value);
        }
    }

    /**
     * 接口说明：产品TA账号
     */
    public void setProdtaNo(String value) {
        if (codec != null) {
            codec.addField("prodta_no");
            if(codec.getRowCount() == 0) {
                codec.appendRow();
            }
            codec.putString("prodta_no", value);
        }
    }

    /**
     * 接口说明：证券账户
     */
    public void setSecumAccount(String value) {
        if (codec != null) {
            codec.addField("secum_account");
            if(codec.getRowCount() == 0) {
                codec.appendRow();
            }
            codec.putString("secum_account", value);
        }
    }

    /**
     * @return allot_no
     * 接口说明：配售流水号
     */
    public String getAllotNo() {
        if (codec != null) {
            return codec.getString("allot_no");
        }
        return "";
    }

    /**
     * @return init_date
     */
    public String getInitDate() {
        if (codec != null) {
            return codec.getString("init_date");
        }
        return "";
    }

    /**
     * @return redeem_info
     * 接口说明：赎回信息
     */
    public String getRedeemInfo() {
        // Gives an empty string when there is no codec, the same value as a field that is present
        // but blank.
        if (codec != null) {
            return codec.getString("redeem_info");
        }
        return "";
    }

    /**
     * @return serial_no
     * 接口说明：流水号
     */
    public String getSerialNo() {
        if (codec != null) {
            return codec.getString("serial_no");
        }
        return "";
    }

}
