/*
 * Builds the request and reads the reply for function number 10414 on top of TradePacket. The
 * setters put allot_no, original_date, product and account fields into one dataset row. They add
 * each column and append the row on the first write. The getters read init_date and serial_no
 * back. Every accessor does nothing, or returns "", when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 委托撤单
 * 
 */
public class FinanceSecuWithdraw extends TradePacket {

    /** 功能号 */
    public static final int functionId72 = 10414;

    /**
     * 初始化
     * 
     * @param bytes
     *            字节数据
     */
    public FinanceSecuWithdraw(byte[] bytes) {
        // The base constructor takes the bytes first.
        super(bytes);
        // Then 10414 is set, so a packet rebuilt from bytes carries the same function number as a
        // new request.
        setFunctionId(functionId72);
    }

    public FinanceSecuWithdraw() {
        // Starts an empty outgoing request for 10414.
        super(functionId72);
    }

    /**
     * 设置 委托编号
     * 
     * @param allot_no
     */
    public void setAllotNo(String allot_no) {
        // The value is written to the allot_no column. With no dataset, the call does nothing.
        if (dataset != null) {
            dataset.addColumn("allot_no");
            // The row is appended only while the dataset has no rows, so every setter writes into
            // the same first row.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("allot_no", allot_no);
        }
    }

    /**
     * 设置 原委托日期
     * 
     * @param original_date
     */
    public void setOriginalDate(String original_date) {
        if (dataset != null) {
            dataset.addColumn("original_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("original_date", original_date);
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
     * 设置 股东帐号
     * 
     * @param secum_account
     */
    public void setSecumAccount(String secum_account) {
        if (dataset != null) {
            dataset.addColumn("secum_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("secum_account", secum_account);
        }
    }

    /**
     * 设置 交易帐号
     * 
     * @param trade_account
     */
    public void setTradeAccount(String trade_account) {
        // This setter follows the same pattern, so setting trade_account after any other field
        // still leaves a single row.
        if (dataset != null) {
            dataset.addColumn("trade_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("trade_account", trade_account);
        }
    }

    /**
     * 返回 清算日期
     * 
     * @return init_date
     */
    public String getInitDate() {
        // Returns the init_date column, or "" when there is no dataset.
        if (dataset != null) {
            return dataset.getString("init_date");
        }
        return "";
    }

    /**
     * 返回 流水号
     * 
     * @return serial_no
     */
    public String getSerialNo() {
        // Returns the serial_no column, or "" when there is no dataset.
        if (dataset != null) {
            return dataset.getString("serial_no");
        }
        return "";
    }
}
