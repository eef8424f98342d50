/*
 * Builds the request and reads the reply for function number 10453 on top of TradePacket, keeping
 * every field in the inherited dataset. The setters write query conditions into a single dataset
 * row. On each call a setter adds its column and, if the dataset has no rows yet, appends the row.
 * The getters read result columns such as amounts, prices, statuses, times and accounts back as
 * strings. Each accessor first checks that dataset is not null: if it is null, setters do nothing
 * and getters return an empty string. Construct the object empty to send a request, or from
 * received bytes to read a reply.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 委托查询
 * 
 */
public class FinanceSecuTradeEntrustQuery extends TradePacket {

    /** 功能号 */
    public static final int functionId71 = 10453;

    /**
     * 初始化
     * 
     * @param bytes
     *            字节数据
     */
    public FinanceSecuTradeEntrustQuery(byte[] bytes) {
        // The received bytes go to the TradePacket constructor first, because Java requires the
        // super call before any other statement.
        super(bytes);
        // The function number is set only after the base constructor has run. A packet rebuilt
        // from bytes therefore ends up with 10453, the same number as one made with the
        // no-argument constructor.
        setFunctionId(functionId71);
    }

    public FinanceSecuTradeEntrustQuery() {
        // Starts an outgoing request with 10453. The setters below write into the dataset that the
        // base class holds, and they skip the write if it is null.
        super(functionId71);
    }

    /**
     * 设置 委托编号
     * 
     * @param entrust_no
     */
    public void setEntrustNo(String entrust_no) {
        // With no dataset, the value is dropped without an error, so the caller gets no sign that
        // the field was not set.
        if (dataset != null) {
            // The column is added before the write on every call, so the field has a column even
            // when it is the first value set.
            dataset.addColumn("entrust_no");
            // All setters share one row. Whichever setter runs first appends it, and the later
            // ones find a row already present. For example, setEntrustNo("1") followed by
            // setProdCode("A") gives one row holding both columns.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            // The value is written as passed, with no format or length check.
            dataset.updateString("entrust_no", entrust_no);
        }
    }

    /**
     * 设置 定位串
     * 
     * @param position_str
     */
    public void setPositionStr(String position_str) {
        // getPositionStr reads this same position_str column, so request and reply use one name
        // for the field.
        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("position_str", position_str);
        }
    }

    /**
     * 设置 产品代码
     * 
     * @param prod_code
     */
    public void setProdCode(String prod_code) {
        // The column is named prod_code here, in getProdCode below, and in the other packets of
        // these packages.
        if (dataset != null) {
            dataset.addColumn("prod_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("prod_code", prod_code);
        }
    }

    /**
     * 设置 产品编号
     * 
     * @param prodta_no
     */
    public void setProdtaNo(String prodta_no) {
        if (dataset != null) {
            dataset.addColumn("prodta_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("prodta_no", prodta_no);
        }
    }

    /**
     * 设置 查询方式
     * 
     * @param query_mode
     */
    public void setQueryMode(String query_mode) {
        // The query mode is sent as plain text, and no check is made against a set of allowed
        // values.
        if (dataset != null) {
            dataset.addColumn("query_mode");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("query_mode", query_mode);
        }
    }

    /**
     * 设置 查询类型
     * 
     * @param query_type
     */
    public void setQueryType(String query_type) {
        if (dataset != null) {
            dataset.addColumn("query_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("query_type", query_type);
        }
    }

    /**
     * 设置 请求数量
     * 
     * @param request_num
     */
    public void setRequestNum(String request_num) {
        // The count is a String, not an int. For example, "50" goes into the dataset as the text
        // "50".
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("request_num", request_num);
        }
    }

    /**
     * 设置 股东帐号
     * 
     * @param secum_account
     */
    public void setSecumAccount(String secum_account) {
        // getSecumAccount reads the same secum_account column back.
        if (dataset != null) {
            dataset.addColumn("secum_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("secum_account", secum_account);
        }
    }

    /**
     * 返回 批量号
     * 
     * @return batch_no
     */
    public String getBatchNo() {
        // The getters follow one pattern. With a dataset, the result is whatever dataset.getString
        // returns for the column. Without one, it is "", so treat "" as "nothing available".
        if (dataset != null) {
            return dataset.getString("batch_no");
        }
        return "";
    }

    /**
     * 返回 成交数量
     * 
     * @return business_amount
     */
    public String getBusinessAmount() {
        // The amount is returned as unparsed text, so the caller chooses how to turn it into a
        // number.
        if (dataset != null) {
            return dataset.getString("business_amount");
        }
        return "";
    }

    /**
     * 返回 成交价格
     * 
     * @return business_price
     */
    public String getBusinessPrice() {
        // The price is returned as text, the same way as business_amount.
        if (dataset != null) {
            return dataset.getString("business_price");
        }
        return "";
    }

    /**
     * 返回 撤销标志
     * 
     * @return cancel_flag
     */
    public String getCancelFlag() {
        if (dataset != null) {
            return dataset.getString("cancel_flag");
        }
        return "";
    }

    /**
     * 返回 撤单信息
     * 
     * @return cancel_info
     */
    public String getCancelInfo() {
        if (dataset != null) {
            return dataset.getString("cancel_info");
        }
        return "";
    }

    /**
     * 返回 合约编号
     * 
     * @return compact_id
     */
    public String getCompactId() {
        if (dataset != null) {
            return dataset.getString("compact_id");
        }
        return "";
    }

    /**
     * 返回 委托数量
     * 
     * @return entrust_amount
     */
    public String getEntrustAmount() {
        if (dataset != null) {
            return dataset.getString("entrust_amount");
        }
        return "";
    }

    /**
     * 返回 委托日期
     * 
     * @return entrust_date
     */
    public String getEntrustDate() {
        if (dataset != null) {
            return dataset.getString("entrust_date");
        }
        return "";
    }

    /**
     * 返回 委托编号
     * 
     * @return entrust_no
     */
    public String getEntrustNo() {
        // This reads the entrust_no column that setEntrustNo writes.
        if (dataset != null) {
            return dataset.getString("entrust_no");
        }
        return "";
    }

    /**
     * 返回 委托价格
     * 
     * @return entrust_price
     */
    public String getEntrustPrice() {
        if (dataset != null) {
            return dataset.getString("entrust_price");
        }
        return "";
    }

    /**
     * 返回 委托状态
     * 
     * @return entrust_status
     */
    public String getEntrustStatus() {
        if (dataset != null) {
            return dataset.getString("entrust_status");
        }
        return "";
    }

    /**
     * 返回 委托时间
     * 
     * @return entrust_time
     */
    public String getEntrustTime() {
        if (dataset != null) {
            return dataset.getString("entrust_time");
        }
        return "";
    }

    /**
     * 返回 资金帐号
     * 
     * @return fund_account
     */
    @Override
    public String getFundAccount() {
        // Overrides the TradePacket accessor. Here the value comes from this packet's fund_account
        // column, or "" when there is no dataset.
        if (dataset != null) {
            return dataset.getString("fund_account");
        }
        return "";
    }

    /**
     * 返回 清算日期
     * 
     * @return init_date
     */
    public String getInitDate() {
        if (dataset != null) {
            return dataset.getString("init_date");
        }
        return "";
    }

    /**
     * 返回 委托方式
     * 
     * @return op_entrust_way
     */
    public String getOpEntrustWay() {
        if (dataset != null) {
            return dataset.getString("op_entrust_way");
        }
        return "";
    }

    /**
     * 返回 操作标志
     * 
     * @return op_flag
     */
    public String getOpFlag() {
        if (dataset != null) {
            return dataset.getString("op_flag");
        }
        return "";
    }

    /**
     * 返回 原申报编号
     * 
     * @return original_report_no
     */
    public String getOriginalReportNo() {
        if (dataset != null) {
            return dataset.getString("original_report_no");
        }
        return "";
    }

    /**
     * 返回 定位串
     * 
     * @return position_str
     */
    public String getPositionStr() {
        // This reads the same position_str column that setPositionStr writes.
        if (dataset != null) {
            return dataset.getString("position_str");
        }
        return "";
    }

    /**
     * 返回 产品代码
     * 
     * @return prod_code
     */
    public String getProdCode() {
        if (dataset != null) {
            return dataset.getString("prod_code");
        }
        return "";
    }

    /**
     * 返回 产品名称
     * 
     * @return prod_name
     */
    public String getProdName() {
        if (dataset != null) {
            return dataset.getString("prod_name");
        }
        return "";
    }

    /**
     * 返回 产品属性
     * 
     * @return prod_prop
     */
    public String getProdProp() {
        if (dataset != null) {
            return dataset.getString("prod_prop");
        }
        return "";
    }

    /**
     * 返回 产品编号
     * 
     * @return prodta_no
     */
    public String getProdtaNo() {
        // This reads the prodta_no column that setProdtaNo writes.
        if (dataset != null) {
            return dataset.getString("prodta_no");
        }
        return "";
    }

    /**
     * 返回 申报编号
     * 
     * @return report_no
     */
    public String getReportNo() {
        if (dataset != null) {
            return dataset.getString("report_no");
        }
        return "";
    }

    /**
     * 返回 申报时间
     * 
     * @return report_time
     */
    public String getReportTime() {
        if (dataset != null) {
            return dataset.getString("report_time");
        }
        return "";
    }

    /**
     * 返回 席位号
     * 
     * @return seat_no
     */
    public String getSeatNo() {
        if (dataset != null) {
            return dataset.getString("seat_no");
        }
        return "";
    }

    /**
     * 返回 股东帐号
     * 
     * @return secum_account
     */
    public String getSecumAccount() {
        if (dataset != null) {
            return dataset.getString("secum_account");
        }
        return "";
    }

    /**
     * 返回 股票帐号
     * 
     * @return stock_account
     */
    public String getStockAccount() {
        // This reads the stock_account column, which is separate from secum_account; the two are
        // read independently.
        if (dataset != null) {
            return dataset.getString("stock_account");
        }
        return "";
    }

    /**
     * 返回 基金公司代码
     * 
     * @return ta_code
     */
    public String getTaCode() {
        if (dataset != null) {
            return dataset.getString("ta_code");
        }
        return "";
    }

    /**
     * 返回 交易帐号
     * 
     * @return trade_account
     */
    public String getTradeAccount() {
        if (dataset != null) {
            return dataset.getString("trade_account");
        }
        return "";
    }

    /**
     * 返回 撤单数量
     * 
     * @return withdraw_amount
     */
    public String getWithdrawAmount() {
        if (dataset != null) {
            return dataset.getString("withdraw_amount");
        }
        return "";
    }

    /**
     * 返回 撤单标志
     * 
     * @return withdraw_flag
     */
    public String getWithdrawFlag() {
        if (dataset != null) {
            return dataset.getString("withdraw_flag");
        }
        return "";
    }

    /**
     * 返回 撤单状态
     * 
     * @return withdraw_status
     */
    public String getWithdrawStatus() {
        // The last result column. Like every getter in this class, it never touches the dataset
        // when the dataset is null.
        if (dataset != null) {
            return dataset.getString("withdraw_status");
        }
        return "";
    }
}
