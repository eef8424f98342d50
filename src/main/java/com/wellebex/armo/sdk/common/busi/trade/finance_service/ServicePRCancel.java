/*
 * Builds the request and reads the reply for function number 10012 on top of TradePacket.
 * setAllotNo and setProdCode write into one dataset row, adding the column and appending the row
 * on first use. getInitDate and getSerialNo read the reply. Every accessor does nothing, or
 * returns "", when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_service;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 委托撤销
 * 
 */
public class ServicePRCancel extends TradePacket {

    /** 功能号 */
    public static final int functionId76 = 10012;

    /**
     * 初始化
     * 
     * @param bytes
     *            字节数据
     */
    public ServicePRCancel(byte[] bytes) {
        // The bytes go to the base constructor first.
        super(bytes);
        // Then the function number is set to 10012.
        setFunctionId(functionId76);
    }

    public ServicePRCancel() {
        // Starts an empty request for 10012.
        super(functionId76);
    }

    /**
     * 设置 约定号
     * 
     * @param allot_no
     */
    public void setAllotNo(String allot_no) {
        if (dataset != null) {
            dataset.addColumn("allot_no");
            // The row is appended only while none exists, so both setters share one row.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("allot_no", allot_no);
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
     * 返回 流水号
     * 
     * @return serial_no
     */
    public String getSerialNo() {
        // Returns serial_no, or "" when there is no dataset.
        if (dataset != null) {
            return dataset.getString("serial_no");
        }
        return "";
    }
}
