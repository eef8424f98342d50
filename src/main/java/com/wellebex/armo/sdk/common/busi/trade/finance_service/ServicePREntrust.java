/*
 * Builds the request and reads the reply for function number 10010 on top of TradePacket. The
 * setters write dates, consume_balance, developer, pay_kind and product fields into one dataset
 * row. On each call a setter adds the column and appends the row if the dataset is empty.
 * getBatchNo and getInitDate read the reply. With a null dataset, setters do nothing and getters
 * return "".
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_service;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 委托申购
 * 
 */
public class ServicePREntrust extends TradePacket {

    /** 功能号 */
    public static final int functionId77 = 10010;

    /**
     * 初始化
     * 
     * @param bytes
     *            字节数据
     */
    public ServicePREntrust(byte[] bytes) {
        // The bytes go to the base constructor first.
        super(bytes);
        // Then 10010 is set, so packets rebuilt from bytes carry the same number.
        setFunctionId(functionId77);
    }

    public ServicePREntrust() {
        // Starts an empty request for 10010.
        super(functionId77);
    }

    /**
     * 设置 起始日期
     * 
     * @param begin_date
     */
    public void setBeginDate(String begin_date) {
        if (dataset != null) {
            dataset.addColumn("begin_date");
            // Only the first setter call appends the row, so every field ends up in one row
            // whatever order the setters run in.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("begin_date", begin_date);
        }
    }

    /**
     * 设置 申购消费金额
     * 
     * @param consume_balance
     */
    public void setConsumeBalance(String consume_balance) {
        // The balance is passed as text. For example, "100.00" is stored as that exact string,
        // with no rounding.
        if (dataset != null) {
            dataset.addColumn("consume_balance");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("consume_balance", consume_balance);
        }
    }

    /**
     * 设置 开发者
     * 
     * @param developer
     */
    public void setDeveloper(String developer) {
        if (dataset != null) {
            dataset.addColumn("developer");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("developer", developer);
        }
    }

    /**
     * 设置 结束日期
     * 
     * @param end_date
     */
    public void setEndDate(String end_date) {
        if (dataset != null) {
            dataset.addColumn("end_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("end_date", end_date);
        }
    }

    /**
     * 设置 预付款收取方式
     * 
     * @param pay_kind
     */
    public void setPayKind(String pay_kind) {
        if (dataset != null) {
            dataset.addColumn("pay_kind");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("pay_kind", pay_kind);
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
     * 返回 批次号
     * 
     * @return batch_no
     */
    public String getBatchNo() {
        // Returns batch_no, or "" when there is no dataset.
        if (dataset != null) {
            return dataset.getString("batch_no");
        }
        return "";
    }

    /**
     * 返回 清算日期
     * 
     * @return init_date
     */
    public String getInitDate() {
        // Returns init_date, or "" when there is no dataset.
        if (dataset != null) {
            return dataset.getString("init_date");
        }
        return "";
    }
}
