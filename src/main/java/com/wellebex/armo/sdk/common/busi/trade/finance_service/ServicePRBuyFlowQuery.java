/*
 * Builds the request and reads the reply for function number 10051 on top of TradePacket. Six
 * setters write conditions into one dataset row: action, batch, status, date and product fields.
 * On each call a setter adds the column and appends the row if the dataset is empty. The getters
 * read flow columns such as dates, amounts, statuses and accounts. Two of them override the base
 * class accessors for client_id and fund_account. All accessors skip the dataset when it is null,
 * and getters then return "".
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_service;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 申购流水查询
 * 
 */
public class ServicePRBuyFlowQuery extends TradePacket {

    /** 功能号 */
    public static final int functionId75 = 10051;

    /**
     * 初始化
     * 
     * @param bytes
     *            字节数据
     */
    public ServicePRBuyFlowQuery(byte[] bytes) {
        // The bytes are handled by the base constructor first.
        super(bytes);
        // Then 10051 is set, so a packet rebuilt from bytes reports this function number.
        setFunctionId(functionId75);
    }

    public ServicePRBuyFlowQuery() {
        // Starts an empty request for 10051.
        super(functionId75);
    }

    /**
     * 设置 订单操作
     * 
     * @param action_in
     */
    public void setActionIn(String action_in) {
        // With no dataset, the action is dropped without an error.
        if (dataset != null) {
            dataset.addColumn("action_in");
            // Only the first setter call creates the row, and later setters write into it.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("action_in", action_in);
        }
    }

    /**
     * 设置 批次号
     * 
     * @param batch_no
     */
    public void setBatchNo(String batch_no) {
        if (dataset != null) {
            dataset.addColumn("batch_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("batch_no", batch_no);
        }
    }

    /**
     * 设置 委托状态
     * 
     * @param en_entrust_status
     */
    public void setEnEntrustStatus(String en_entrust_status) {
        // This writes the en_entrust_status column. getEntrustStatus reads a different column,
        // entrust_status, so a value set here is not what that getter returns.
        if (dataset != null) {
            dataset.addColumn("en_entrust_status");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("en_entrust_status", en_entrust_status);
        }
    }

    /**
     * 设置 委托日期
     * 
     * @param entrust_date
     */
    public void setEntrustDate(String entrust_date) {
        // getEntrustDate reads this same entrust_date column.
        if (dataset != null) {
            dataset.addColumn("entrust_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_date", entrust_date);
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
     * 返回 约定号
     * 
     * @return allot_no
     */
    public String getAllotNo() {
        if (dataset != null) {
            return dataset.getString("allot_no");
        }
        return "";
    }

    /**
     * 返回 批次号
     * 
     * @return batch_no
     */
    public String getBatchNo() {
        // This reads the batch_no column that setBatchNo writes.
        if (dataset != null) {
            return dataset.getString("batch_no");
        }
        return "";
    }

    /**
     * 返回 起始日期
     * 
     * @return begin_date
     */
    public String getBeginDate() {
        // begin_date and end_date are reply columns only; this class has no setters for them.
        if (dataset != null) {
            return dataset.getString("begin_date");
        }
        return "";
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
     * 返回 结束日期
     * 
     * @return end_date
     */
    public String getEndDate() {
        if (dataset != null) {
            return dataset.getString("end_date");
        }
        return "";
    }

    /**
     * 返回 委托金额
     * 
     * @return entrust_balance
     */
    public String getEntrustBalance() {
        // The amount is returned as text and not parsed.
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
     * 返回 原申请编号
     * 
     * @return original_appno
     */
    public String getOriginalAppno() {
        // Returns the original_appno column, or "" without a dataset.
        if (dataset != null) {
            return dataset.getString("original_appno");
        }
        return "";
    }

    /**
     * 返回 付款方式
     * 
     * @return pay_kind
     */
    public String getPayKind() {
        // Returns the pay_kind column, or "" without a dataset.
        if (dataset != null) {
            return dataset.getString("pay_kind");
        }
        return "";
    }

    /**
     * 返回 定位串
     * 
     * @return position_str
     */
    public String getPositionStr() {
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
