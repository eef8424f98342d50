/*
 * Builds the request and reads the reply for function number 10910 on top of TradePacket. The
 * setters write the date range, position string, product code and request count into one dataset
 * row. On each call a setter adds the column and appends the row if the dataset has none. The
 * getters read columns such as branch, business flag, client, amount, dates, status and product
 * back as strings. Two getters override the base class accessors. Each accessor skips the dataset
 * when it is null, and getters then return "".
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_service;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 历史申购流水查询
 * 
 */
public class ServicePRHisFlowQuery extends TradePacket {

    /** 功能号 */
    public static final int functionId78 = 10910;

    /**
     * 初始化
     * 
     * @param bytes
     *            字节数据
     */
    public ServicePRHisFlowQuery(byte[] bytes) {
        // The base constructor handles the bytes first.
        super(bytes);
        // Then 10910 is set, so a reply packet reports the same function number as a request.
        setFunctionId(functionId78);
    }

    public ServicePRHisFlowQuery() {
        // Starts an empty request for 10910.
        super(functionId78);
    }

    /**
     * 设置 起始日期
     * 
     * @param begin_date
     */
    public void setBeginDate(String begin_date) {
        // With no dataset, the begin date is dropped without an error.
        if (dataset != null) {
            dataset.addColumn("begin_date");
            // All setters write into the one row that the first of them appends.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("begin_date", begin_date);
        }
    }

    /**
     * 设置 结束日期
     * 
     * @param end_date
     */
    public void setEndDate(String end_date) {
        // end_date is set as text with no check against begin_date. For example, a begin date
        // later than the end date is still stored.
        if (dataset != null) {
            dataset.addColumn("end_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("end_date", end_date);
        }
    }

    /**
     * 设置 定位串
     * 
     * @param position_str
     */
    public void setPositionStr(String position_str) {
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
        if (dataset != null) {
            dataset.addColumn("prod_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("prod_code", prod_code);
        }
    }

    /**
     * 设置 请求数量
     * 
     * @param request_num
     */
    public void setRequestNum(String request_num) {
        // The request count is text. For example, "50" is stored as the string "50".
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("request_num", request_num);
        }
    }

    /**
     * 返回 营业部代码
     * 
     * @return branch_no
     */
    public String getBranchNo() {
        if (dataset != null) {
            return dataset.getString("branch_no");
        }
        return "";
    }

    /**
     * 返回 业务标记
     * 
     * @return business_flag
     */
    public String getBusinessFlag() {
        if (dataset != null) {
            return dataset.getString("business_flag");
        }
        return "";
    }

    /**
     * 返回 客户号
     * 
     * @return client_id
     */
    @Override
    public String getClientId() {
        // Overrides the TradePacket accessor so that client_id comes from this packet's dataset,
        // or "" when there is none.
        if (dataset != null) {
            return dataset.getString("client_id");
        }
        return "";
    }

    /**
     * 返回 委托金额
     * 
     * @return entrust_balance
     */
    public String getEntrustBalance() {
        if (dataset != null) {
            return dataset.getString("entrust_balance");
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
     * 返回 委托号
     * 
     * @return entrust_no
     */
    public String getEntrustNo() {
        if (dataset != null) {
            return dataset.getString("entrust_no");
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
        // Overrides the TradePacket accessor so that fund_account comes from the dataset column.
        if (dataset != null) {
            return dataset.getString("fund_account");
        }
        return "";
    }

    /**
     * 返回 币种
     * 
     * @return money_type
     */
    public String getMoneyType() {
        if (dataset != null) {
            return dataset.getString("money_type");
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
        // This reads the prod_code column that setProdCode writes.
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
        // The last reply column, read through the same null check as every other getter.
        if (dataset != null) {
            return dataset.getString("prod_name");
        }
        return "";
    }
}
