package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * Query packet for function 834020. The setters fill one request row, and the getters read result
 * fields such as order, fill and cancel data.
 */
public class IFSOtcSecuTradeQuery extends IFSTradePacket {

    public static final int FUNCTION_ID = 834020;

    public IFSOtcSecuTradeQuery() {
        super(FUNCTION_ID);
    }

    /**
     * The id is reset to 834020 after the bytes are parsed, so a mismatched id in the data is
     * replaced.
     */
    public IFSOtcSecuTradeQuery(byte[] data) {
        super(data);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 接口说明：客户号
     */
    @Override
    public void setClientId(String value) {
        // This setter and all the others do nothing when codec is null, so no exception reports
        // the lost input.
        if (codec != null) {
            codec.addField("client_id");
            // The row is created lazily by whichever setter runs first; later setters see a row
            // count above zero and reuse it.
            if(codec.getRowCount() == 0) {
                codec.appendRow();
            }
            codec.putString("client_id", value);
        }
    }

    /**
     * 接口说明：委托日期
     */
    public void setEntrustDate(String value) {
        if (codec != null) {
            codec.addField("entrust_date");
            if(codec.getRowCount() == 0) {
                codec.appendRow();
            }
            codec.putString("entrust_date", value);
        }
    }

    /**
     * 接口说明：委托编号
     */
    public void setEntrustNo(String value) {
        if (codec != null) {
            codec.addField("entrust_no");
            if(codec.getRowCount() == 0) {
                codec.appendRow();
            }
            codec.putString("entrust_no", value);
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
     * 接口说明：定位串
     */
    public void setPositionStr(String value) {
        // The position string is stored as given; this class does not produce or check it.
        if (codec != null) {
            codec.addField("position_str");
            if(codec.getRowCount() == 0) {
                codec.appendRow();
            }
            codec.putString("position_str", value);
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
     * 接口说明：查询模式
     */
    public void setQueryMode(String value) {
        if (codec != null) {
            codec.addField("query_mode");
            if(codec.getRowCount() == 0) {
                codec.appendRow();
            }
            codec.putString("query_mode", value);
        }
    }

    /**
     * 接口说明：查询类型
     */
    public void setQueryType(String value) {
        if (codec != null) {
            codec.addField("query_type");
            if(codec.getRowCount() == 0) {
                codec.appendRow();
            }
            codec.putString("query_type", value);
        }
    }

    /**
     * 接口说明：请求行数
     */
    public void setRequestNum(String value) {
        // The row count is sent as a string with no numeric check, so a malformed number reaches
        // the codec unchanged.
        if (codec != null) {
            codec.addField("request_num");
            if(codec.getRowCount() == 0) {
                codec.appendRow();
            }
            codec.putString("request_num", value);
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
     * @return batch_no
     * 接口说明：批次号
     */
    public String getBatchNo() {
        // Each getter calls codec.getString with no row selection, so which row it reads in a
        // multi-row result depends on the codec's current position.
        if (codec != null) {
            return codec.getString("batch_no");
        }
        return "";
    }

    /**
     * @return business_amount
     * 接口说明：成交数量
     */
    public String getBusinessAmount() {
        // Amounts and prices come back as strings; callers must parse them and handle the empty
        // string returned when there is no codec.
        if (codec != null) {
            return codec.getString("business_amount");
        }
        return "";
    }

    /**
     * @return business_price
     * 接口说明：成交价格
     */
    public String getBusinessPrice() {
        if (codec != null) {
            return codec.getString("business_price");
        }
        return "";
    }

    /**
     * @return cancel_info
     * 接口说明：撤单信息
     */
    public String getCancelInfo() {
        if (codec != null) {
            return codec.getString("cancel_info");
        }
        return "";
    }

    /**
     * @return elig_check_str
     */
    public String getEligCheckStr() {
        // Like every getter here, this falls back to an empty string when the codec is absent.
        if (codec != null) {
            return codec.getString("elig_check_str");
        }
        return "";
    }

    /**
     * @return entrust_amount
     * 接口说明：委托数量
     */
    public String getEntrustAmount() {
        if (codec != null) {
            return codec.getString("entrust_amount");
        }
        return "";
    }

    /**
     * @return entrust_date
     * 接口说明：委托日期
     */
    public String getEntrustDate() {
        if (codec != null) {
            return codec.getString("entrust_date");
        }
        return "";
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
     * @return entrust_price
     * 接口说明：委托价格
     */
    public String getEntrustPrice() {
        if (codec != null) {
            return codec.getString("entrust_price");
        }
        return "";
    }

    /**
     * @return entrust_status
     * 接口说明：委托状态
     */
    public String getEntrustStatus() {
        if (codec != null) {
            return codec.getString("entrust_status");
        }
        return "";
    }

    /**
     * @return entrust_time
     * 接口说明：委托时间
     */
    public String getEntrustTime() {
        if (codec != null) {
            return codec.getString("entrust_time");
        }
        return "";
    }

    /**
     * @return error_info
     * 接口说明：错误信息
     */
    @Override
    public String getErrorInfo() {
        // This override reads error_info straight from the codec, and yields an empty string
        // without a codec, so an empty result cannot be taken as meaning no error.
        if (codec != null) {
            return codec.getString("error_info");
        }
        return "";
    }

    /**
     * @return fund_account
     * 接口说明：资金账号
     */
    @Override
    public String getFundAccount() {
        // This overrides the parent getter to read the field directly from the codec.
        if (codec != null) {
            return codec.getString("fund_account");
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
     * @return position_str
     * 接口说明：定位串
     */
    public String getPositionStr() {
        if (codec != null) {
            return codec.getString("position_str");
        }
        return "";
    }

    /**
     * @return prod_code
     * 接口说明：产品代码
     */
    public String getProdCode() {
        if (codec != null) {
            return codec.getString("prod_code");
        }
        return "";
    }

    /**
     * @return prod_name
     * 接口说明：产品名称
     */
    public String getProdName() {
        if (codec != null) {
            return codec.getString("prod_name");
        }
        return "";
    }

    /**
     * @return prod_prop
     * 接口说明：产品属性
     */
    public String getProdProp() {
        if (codec != null) {
            return codec.getString("prod_prop");
        }
        return "";
    }

    /**
     * @return prodta_no
     * 接口说明：产品TA账号
     */
    public String getProdtaNo() {
        if (codec != null) {
            return codec.getString("prodta_no");
        }
        return "";
    }

    /**
     * @return report_no
     * 接口说明：申报编号
     */
    public String getReportNo() {
        if (codec != null) {
            return codec.getString("report_no");
        }
        return "";
    }

    /**
     * @return report_time
     * 接口说明：申报时间
     */
    public String getReportTime() {
        if (codec != null) {
            return codec.getString("report_time");
        }
        return "";
    }

    /**
     * @return seat_no
     * 接口说明：席位号
     */
    public String getSeatNo() {
        if (codec != null) {
            return codec.getString("seat_no");
        }
        return "";
    }

    /**
     * @return secum_account
     * 接口说明：证券账户
     */
    public String getSecumAccount() {
        if (codec != null) {
            return codec.getString("secum_account");
        }
        return "";
    }

    /**
     * @return withdraw_amount
     * 接口说明：撤单数量
     */
    public String getWithdrawAmount() {
        if (codec != null) {
            return codec.getString("withdraw_amount");
        }
        return "";
    }

    /**
     * @return withdraw_flag
     * 接口说明：撤单标志
     */
    public String getWithdrawFlag() {
        if (codec != null) {
            return codec.getString("withdraw_flag");
        }
        return "";
    }

}
