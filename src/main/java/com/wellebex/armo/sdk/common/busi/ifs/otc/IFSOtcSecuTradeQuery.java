/*
 * Packs a query for function 834020 into the inherited dataset and exposes the many columns that
 * can be read back from it. Setters carry values such as dates, numbers, codes, query mode and
 * type, a row count and a position string. Each setter adds its column and appends the shared row
 * only when the dataset has none. Getters read by column name and return an empty string when
 * dataset is null. Several names, among them entrust_no, position_str, fund_account and prod_code,
 * are both written and read, so a getter reads back the column its setter writes.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

public class IFSOtcSecuTradeQuery extends IFSTradePacket {

    /**
     * Handed to the base class by the no-argument constructor and re-applied after decoding by the
     * byte-array constructor.
     */
    public static final int FUNCTION_ID = 834020;

    public IFSOtcSecuTradeQuery() {
        super(FUNCTION_ID);
    }

    public IFSOtcSecuTradeQuery(byte[] data) {
        super(data);
        // Runs after decoding so the function id is FUNCTION_ID even if the bytes held another.
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 接口说明：客户号
     */
    @Override
    public void setClientId(String value) {
        if (dataset != null) {
            dataset.addColumn("client_id");
            // Only the first setter call on an empty dataset appends a row; every later setter
            // finds one and appends nothing.
            if(dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("client_id", value);
        }
    }

    /**
     * 接口说明：委托日期
     */
    public void setEntrustDate(String value) {
        if (dataset != null) {
            // The date goes in as text; its format is not checked here.
            dataset.addColumn("entrust_date");
            if(dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_date", value);
        }
    }

    /**
     * 接口说明：委托编号
     */
    public void setEntrustNo(String value) {
        if (dataset != null) {
            dataset.addColumn("entrust_no");
            if(dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_no", value);
        }
    }

    /**
     * 接口说明：资金账号
     */
    @Override
    public void setFundAccount(String value) {
        if (dataset != null) {
            dataset.addColumn("fund_account");
            if(dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            // Overrides the base setter so fund_account is written into this packet's dataset;
            // like the other setters, it does nothing when dataset is null.
            dataset.updateString("fund_account", value);
        }
    }

    /**
     * 接口说明：委托方式
     */
    @Override
    public void setOpEntrustWay(String value) {
        if (dataset != null) {
            dataset.addColumn("op_entrust_way");
            if(dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("op_entrust_way", value);
        }
    }

    /**
     * 接口说明：定位串
     */
    public void setPositionStr(String value) {
        if (dataset != null) {
            dataset.addColumn("position_str");
            if(dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            // Stored under position_str, the column getPositionStr reads, with no check on its
            // content.
            dataset.updateString("position_str", value);
        }
    }

    /**
     * 接口说明：产品代码
     */
    public void setProdCode(String value) {
        if (dataset != null) {
            dataset.addColumn("prod_code");
            if(dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("prod_code", value);
        }
    }

    /**
     * 接口说明：产品TA账号
     */
    public void setProdtaNo(String value) {
        if (dataset != null) {
            dataset.addColumn("prodta_no");
            if(dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("prodta_no", value);
        }
    }

    /**
     * 接口说明：查询模式
     */
    public void setQueryMode(String value) {
        // query_mode and query_type are separate columns; setting one does not affect the other.
        if (dataset != null) {
            dataset.addColumn("query_mode");
            if(dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("query_mode", value);
        }
    }

    /**
     * 接口说明：查询类型
     */
    public void setQueryType(String value) {
        if (dataset != null) {
            dataset.addColumn("query_type");
            if(dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("query_type", value);
        }
    }

    /**
     * 接口说明：请求行数
     */
    public void setRequestNum(String value) {
        // The row count is passed as text; nothing here parses it or bounds it.
        if (dataset != null) {
            dataset.addColumn("request_num");
            if(dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("request_num", value);
        }
    }

    /**
     * 接口说明：证券账户
     */
    public void setSecumAccount(String value) {
        if (dataset != null) {
            dataset.addColumn("secum_account");
            if(dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("secum_account", value);
        }
    }

    /**
     * @return batch_no
     * 接口说明：批次号
     */
    public String getBatchNo() {
        // Like every getter in this class, this returns an empty string only when dataset is null,
        // and otherwise whatever getString returns.
        if (dataset != null) {
            return dataset.getString("batch_no");
        }
        return "";
    }

    /**
     * @return business_amount
     * 接口说明：成交数量
     */
    public String getBusinessAmount() {
        if (dataset != null) {
            return dataset.getString("business_amount");
        }
        return "";
    }

    /**
     * @return business_price
     * 接口说明：成交价格
     */
    public String getBusinessPrice() {
        // business_price comes back as stored text, not converted to a number.
        if (dataset != null) {
            return dataset.getString("business_price");
        }
        return "";
    }

    /**
     * @return cancel_info
     * 接口说明：撤单信息
     */
    public String getCancelInfo() {
        // cancel_info is returned as raw text.
        if (dataset != null) {
            return dataset.getString("cancel_info");
        }
        return "";
    }

    /**
     * @return elig_check_str
     */
    public String getEligCheckStr() {
        // Returns the elig_check_str column; no setter in this class writes it.
        if (dataset != null) {
            return dataset.getString("elig_check_str");
        }
        return "";
    }

    /**
     * @return entrust_amount
     * 接口说明：委托数量
     */
    public String getEntrustAmount() {
        // Read from entrust_amount; the value stays a string, so arithmetic with getWithdrawAmount
        // or getBusinessAmount needs the caller to parse it first.
        if (dataset != null) {
            return dataset.getString("entrust_amount");
        }
        return "";
    }

    /**
     * @return entrust_date
     * 接口说明：委托日期
     */
    public String getEntrustDate() {
        // Reads the entrust_date column that setEntrustDate writes.
        if (dataset != null) {
            return dataset.getString("entrust_date");
        }
        return "";
    }

    /**
     * @return entrust_no
     * 接口说明：委托编号
     */
    public String getEntrustNo() {
        // Reads the entrust_no column that setEntrustNo writes.
        if (dataset != null) {
            return dataset.getString("entrust_no");
        }
        return "";
    }

    /**
     * @return entrust_price
     * 接口说明：委托价格
     */
    public String getEntrustPrice() {
        if (dataset != null) {
            return dataset.getString("entrust_price");
        }
        return "";
    }

    /**
     * @return entrust_status
     * 接口说明：委托状态
     */
    public String getEntrustStatus() {
        if (dataset != null) {
            return dataset.getString("entrust_status");
        }
        return "";
    }

    /**
     * @return entrust_time
     * 接口说明：委托时间
     */
    public String getEntrustTime() {
        // The time comes back as stored text, not a parsed time.
        if (dataset != null) {
            return dataset.getString("entrust_time");
        }
        return "";
    }

    /**
     * @return error_info
     * 接口说明：错误信息
     */
    @Override
    public String getErrorInfo() {
        // Overrides the base getter so the text comes from this dataset's error_info column, with
        // the same empty-string fallback as the other getters.
        if (dataset != null) {
            return dataset.getString("error_info");
        }
        return "";
    }

    /**
     * @return fund_account
     * 接口说明：资金账号
     */
    @Override
    public String getFundAccount() {
        // Overrides the base getter to read fund_account, the column setFundAccount writes, from
        // this dataset.
        if (dataset != null) {
            return dataset.getString("fund_account");
        }
        return "";
    }

    /**
     * @return init_date
     */
    public String getInitDate() {
        if (dataset != null) {
            return dataset.getString("init_date");
        }
        return "";
    }

    /**
     * @return position_str
     * 接口说明：定位串
     */
    public String getPositionStr() {
        // Reads the column setPositionStr writes; the value is not parsed.
        if (dataset != null) {
            return dataset.getString("position_str");
        }
        return "";
    }

    /**
     * @return prod_code
     * 接口说明：产品代码
     */
    public String getProdCode() {
        // Reads prod_code, the column setProdCode writes.
        if (dataset != null) {
            return dataset.getString("prod_code");
        }
        return "";
    }

    /**
     * @return prod_name
     * 接口说明：产品名称
     */
    public String getProdName() {
        // No setter in this class writes prod_name.
        if (dataset != null) {
            return dataset.getString("prod_name");
        }
        return "";
    }

    /**
     * @return prod_prop
     * 接口说明：产品属性
     */
    public String getProdProp() {
        if (dataset != null) {
            return dataset.getString("prod_prop");
        }
        return "";
    }

    /**
     * @return prodta_no
     * 接口说明：产品TA账号
     */
    public String getProdtaNo() {
        // Reads prodta_no, the column setProdtaNo writes.
        if (dataset != null) {
            return dataset.getString("prodta_no");
        }
        return "";
    }

    /**
     * @return report_no
     * 接口说明：申报编号
     */
    public String getReportNo() {
        if (dataset != null) {
            return dataset.getString("report_no");
        }
        return "";
    }

    /**
     * @return report_time
     * 接口说明：申报时间
     */
    public String getReportTime() {
        if (dataset != null) {
            return dataset.getString("report_time");
        }
        return "";
    }

    /**
     * @return seat_no
     * 接口说明：席位号
     */
    public String getSeatNo() {
        // Read from seat_no, which no setter in this class writes.
        if (dataset != null) {
            return dataset.getString("seat_no");
        }
        return "";
    }

    /**
     * @return secum_account
     * 接口说明：证券账户
     */
    public String getSecumAccount() {
        // Reads secum_account, the column setSecumAccount writes.
        if (dataset != null) {
            return dataset.getString("secum_account");
        }
        return "";
    }

    /**
     * @return withdraw_amount
     * 接口说明：撤单数量
     */
    public String getWithdrawAmount() {
        if (dataset != null) {
            return dataset.getString("withdraw_amount");
        }
        return "";
    }

    /**
     * @return withdraw_flag
     * 接口说明：撤单标志
     */
    public String getWithdrawFlag() {
        // Returned as raw text from withdraw_flag; nothing here maps it to a boolean.
        if (dataset != null) {
            return dataset.getString("withdraw_flag");
        }
        return "";
    }

}
