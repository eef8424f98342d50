package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * Request packet for function 834024, with the largest set of input fields here, all written into
 * one codec row.
 */
public class IFSOtcSecuZhuanRangConfirm extends IFSTradePacket {

    public static final int FUNCTION_ID = 834024;

    public IFSOtcSecuZhuanRangConfirm() {
        super(FUNCTION_ID);
    }

    /**
     * Bytes are parsed first, then the id is forced to 834024.
     */
    public IFSOtcSecuZhuanRangConfirm(byte[] data) {
        super(data);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 接口说明：客户号
     */
    @Override
    public void setClientId(String value) {
        // If codec is null every setter is skipped silently, so a partly built request gives no
        // sign that its fields are missing.
        if (codec != null) {
            codec.addField("client_id");
            // Only the first setter creates the row; every later call adds its column and writes
            // into that same row.
            if(codec.getRowCount() == 0) {
                codec.appendRow();
            }
            codec.putString("client_id", value);
        }
    }

    /**
     * 接口说明：资格确认方式
     */
    public void setEligConfirmType(String value) {
        if (codec != null) {
            codec.addField("elig_confirm_type");
            if(codec.getRowCount() == 0) {
                codec.appendRow();
            }
            codec.putString("elig_confirm_type", value);
        }
    }

    /**
     * 接口说明：委托数量
     */
    public void setEntrustAmount(String value) {
        // Quantity and price are sent as strings without parsing or range checks in this class.
        if (codec != null) {
            codec.addField("entrust_amount");
            if(codec.getRowCount() == 0) {
                codec.appendRow();
            }
            codec.putString("entrust_amount", value);
        }
    }

    /**
     * 接口说明：委托价格
     */
    public void setEntrustPrice(String value) {
        if (codec != null) {
            codec.addField("entrust_price");
            if(codec.getRowCount() == 0) {
                codec.appendRow();
            }
            codec.putString("entrust_price", value);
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
     * 接口说明：inv_promise_no
     */
    public void setInvPromiseNo(String value) {
        if (codec != null) {
            codec.addField("inv_promise_no");
            if(codec.getRowCount() == 0) {
                codec.appendRow();
            }
            codec.putString("inv_promise_no", value);
        }
    }

    /**
     * 接口说明：lump_flag
     */
    public void setLumpFlag(String value) {
        if (codec != null) {
            codec.addField("lump_flag");
            if(codec.getRowCount() == 0) {
                codec.appendRow();
            }
            codec.putString("lump_flag", value);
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
     * 接口说明：对手方席位号
     */
    public void setOppoSeatno(String value) {
        if (codec != null) {
            codec.addField("oppo_seatno");
            if(codec.getRowCount() == 0) {
                codec.appendRow();
            }
            codec.putString("oppo_seatno", value);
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
     * 接口说明：prod_promise_no
     */
    public void setProdPromiseNo(String value) {
        if (codec != null) {
            codec.addField("prod_promise_no");
            if(codec.getRowCount() == 0) {
                codec.appendRow();
            }
            codec.putString("prod_promise_no", value);
        }
    }

    /**
     * 接口说明：产品属性
     */
    public void setProdProp(String value) {
        if (codec != null) {
            codec.addField("prod_prop");
            if(codec.getRowCount() == 0) {
                codec.appendRow();
            }
            codec.putString("prod_prop", value);
        }
    }

    /**
     * 接口说明：TA代码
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
     * 接口说明：联系人姓名
     */
    public void setRelationName(String value) {
        if (codec != null) {
            codec.addField("relation_name");
            if(codec.getRowCount() == 0) {
                codec.appendRow();
            }
            // The contact name and phone are copied as given, and each repeated call replaces the
            // earlier value.
            codec.putString("relation_name", value);
        }
    }

    /**
     * 接口说明：联系电话
     */
    public void setRelationTel(String value) {
        if (codec != null) {
            codec.addField("relation_tel");
            if(codec.getRowCount() == 0) {
                codec.appendRow();
            }
            codec.putString("relation_tel", value);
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
     * @return entrust_no
     * 接口说明：委托编号
     */
    public String getEntrustNo() {
        if (codec != null) {
            return codec.getString("entrust_no");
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
     * @return remark
     * 接口说明：备注
     */
    public String getRemark() {
        // Yields an empty string when there is no codec, as every getter here does.
        if (codec != null) {
            return codec.getString("remark");
        }
        return "";
    }

}
