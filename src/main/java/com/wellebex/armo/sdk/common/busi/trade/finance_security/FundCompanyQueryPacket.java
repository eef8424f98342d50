/*
 * Builds the request and reads the reply for function number 10601 on top of TradePacket. Two
 * setters write prodta_no and prod_type into one dataset row, adding the column and appending the
 * row on first use. The getters differ from those in the sibling packets. Each one reads its
 * column once to test it, and returns "" when the dataset is null or the value is null or empty.
 * Only a non-empty value is read again and returned, so callers never see null from this class.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 基金公司信息查询
 * 
 */
public class FundCompanyQueryPacket extends TradePacket {

    /** 功能号 */
    public static final int functionId73 = 10601;

    /**
     * 初始化
     * 
     * @param bytes
     *            字节数据
     */
    public FundCompanyQueryPacket(byte[] bytes) {
        // The bytes go to the base constructor first.
        super(bytes);
        // Then the function number is set, so a packet rebuilt from bytes reports 10601.
        setFunctionId(functionId73);
    }

    public FundCompanyQueryPacket() {
        // Starts an empty request for 10601.
        super(functionId73);
    }

    /**
     * 设置 产品编号
     * 
     * @param prodta_no
     */
    public void setProdtaNo(String prodta_no) {
        if (dataset != null) {
            dataset.addColumn("prodta_no");
            // The row is appended only when the dataset has no rows, so setProdtaNo and
            // setProdType fill the same row.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("prodta_no", prodta_no);
        }
    }

    /**
     * 设置 产品性质
     * 
     * @param prod_type
     */
    public void setProdType(String prod_type) {
        if (dataset != null) {
            dataset.addColumn("prod_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("prod_type", prod_type);
        }
    }

    /**
     * 返回 中介后台编号
     * 
     * @return agency_no
     */
    public String getAgencyNo() {
        // When there is no dataset, the getter returns "" before any read.
        if (dataset == null) {
            return "";
        }
        // The first read only tests the value.
        String value = dataset.getString("agency_no");
        // A null value and a zero-length value both fall through to "". For example, "" read from
        // the dataset returns "", and "A1" passes on to the second read.
        if (value != null && value.length() > 0) {
            // The column is read a second time, and that read is what the getter returns.
            return dataset.getString("agency_no");
        }
        return "";
    }

    /**
     * 返回 电子合同内容
     * 
     * @return econtract_content
     */
    public String getEcontractContent() {
        if (dataset == null) {
            return "";
        }
        String value = dataset.getString("econtract_content");
        if (value != null && value.length() > 0) {
            return dataset.getString("econtract_content");
        }
        return "";
    }

    /**
     * 返回 清算日期
     * 
     * @return init_date
     */
    public String getInitDate() {
        if (dataset == null) {
            return "";
        }
        // init_date follows the same test: its value is returned only when it is non-null and
        // non-empty.
        String value = dataset.getString("init_date");
        if (value != null && value.length() > 0) {
            return dataset.getString("init_date");
        }
        return "";
    }

    /**
     * 返回 产品编号
     * 
     * @return prodta_no
     */
    public String getProdtaNo() {
        if (dataset == null) {
            return "";
        }
        // getProdtaNo reads the same prodta_no column that setProdtaNo writes.
        String value = dataset.getString("prodta_no");
        if (value != null && value.length() > 0) {
            return dataset.getString("prodta_no");
        }
        return "";
    }

    /**
     * 返回 产品性质
     * 
     * @return prod_type
     */
    public String getProdType() {
        if (dataset == null) {
            return "";
        }
        // prod_type is also both set and read by this class, through the same column name.
        String value = dataset.getString("prod_type");
        if (value != null && value.length() > 0) {
            return dataset.getString("prod_type");
        }
        return "";
    }

    /**
     * 返回 风险警示符
     * 
     * @return risk_note
     */
    public String getRiskNote() {
        if (dataset == null) {
            return "";
        }
        String value = dataset.getString("risk_note");
        if (value != null && value.length() > 0) {
            return dataset.getString("risk_note");
        }
        return "";
    }

    /**
     * 返回 TA控制串
     * 
     * @return ta_ctrlstr
     */
    public String getTaCtrlstr() {
        if (dataset == null) {
            return "";
        }
        String value = dataset.getString("ta_ctrlstr");
        if (value != null && value.length() > 0) {
            return dataset.getString("ta_ctrlstr");
        }
        return "";
    }

    /**
     * 返回 ta名称
     * 
     * @return ta_name
     */
    public String getTaName() {
        if (dataset == null) {
            return "";
        }
        String value = dataset.getString("ta_name");
        if (value != null && value.length() > 0) {
            return dataset.getString("ta_name");
        }
        return "";
    }

    /**
     * 返回 ta简称
     * 
     * @return ta_shortname
     */
    public String getTaShortname() {
        if (dataset == null) {
            return "";
        }
        String value = dataset.getString("ta_shortname");
        if (value != null && value.length() > 0) {
            return dataset.getString("ta_shortname");
        }
        return "";
    }

    /**
     * 返回 代理商状态
     * 
     * @return ta_status
     */
    public String getTaStatus() {
        if (dataset == null) {
            return "";
        }
        String value = dataset.getString("ta_status");
        // The same null-and-empty test applies here, so a blank status comes back as "".
        if (value != null && value.length() > 0) {
            return dataset.getString("ta_status");
        }
        return "";
    }
}
