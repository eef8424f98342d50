/*
 * Builds the request and reads the reply for function number 10000 on top of TradePacket. The
 * setters write filters into one dataset row: position string, product code, internal product
 * code, prodta_no and request count. On each call a setter adds the column and appends the row if
 * there is none. The getters return product attributes such as name, alias, price, currency,
 * status and term as strings. Every accessor skips the dataset when it is null, and getters then
 * return "".
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_service;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 委托产品查询
 * 
 */
public class FinanceServiceCodeQuery extends TradePacket {

    /** 功能号 */
    public static final int functionId74 = 10000;

    /**
     * 初始化
     * 
     * @param bytes
     *            字节数据
     */
    public FinanceServiceCodeQuery(byte[] bytes) {
        // The base constructor gets the bytes first.
        super(bytes);
        // Then 10000 is set, overriding nothing but the function number, so a reply packet carries
        // the same number as a request.
        setFunctionId(functionId74);
    }

    public FinanceServiceCodeQuery() {
        // Starts an empty request for 10000.
        super(functionId74);
    }

    /**
     * 设置 定位串
     * 
     * @param position_str
     */
    public void setPositionStr(String position_str) {
        // With no dataset, the value is discarded without an error.
        if (dataset != null) {
            dataset.addColumn("position_str");
            // Only the first setter call appends a row, so all filters end up in one row.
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
     * 设置 产品内部代码
     * 
     * @param prod_internal_code
     */
    public void setProdInternalCode(String prod_internal_code) {
        // prod_internal_code is its own column, separate from prod_code. getProdInternalCode reads
        // it back.
        if (dataset != null) {
            dataset.addColumn("prod_internal_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("prod_internal_code", prod_internal_code);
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
     * 设置 请求数量
     * 
     * @param request_num
     */
    public void setRequestNum(String request_num) {
        // The request count is passed as text. For example, "20" is stored as the string "20".
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("request_num", request_num);
        }
    }

    /**
     * 返回 电子合同内容
     * 
     * @return econtract_content
     */
    public String getEcontractContent() {
        // Returns the econtract_content column, or "" without a dataset.
        if (dataset != null) {
            return dataset.getString("econtract_content");
        }
        return "";
    }

    /**
     * 返回 电子签署标志
     * 
     * @return econtract_flag
     */
    public String getEcontractFlag() {
        if (dataset != null) {
            return dataset.getString("econtract_flag");
        }
        return "";
    }

    /**
     * 返回 发行价格
     * 
     * @return issue_price
     */
    public String getIssuePrice() {
        // The issue price is returned as text and not parsed.
        if (dataset != null) {
            return dataset.getString("issue_price");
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
     * 返回 产品别名
     * 
     * @return prodalias_name
     */
    public String getProdaliasName() {
        if (dataset != null) {
            return dataset.getString("prodalias_name");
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
     * 返回 发行公司名称
     * 
     * @return prodcompany_name
     */
    public String getProdcompanyName() {
        if (dataset != null) {
            return dataset.getString("prodcompany_name");
        }
        return "";
    }

    /**
     * 返回 产品内部代码
     * 
     * @return prod_internal_code
     */
    public String getProdInternalCode() {
        // This reads the prod_internal_code column that setProdInternalCode writes.
        if (dataset != null) {
            return dataset.getString("prod_internal_code");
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
     * 返回 产品拼音代码
     * 
     * @return prodspell_code
     */
    public String getProdspellCode() {
        if (dataset != null) {
            return dataset.getString("prodspell_code");
        }
        return "";
    }

    /**
     * 返回 产品状态
     * 
     * @return prod_status
     */
    public String getProdStatus() {
        if (dataset != null) {
            return dataset.getString("prod_status");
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
     * 返回 产品期限
     * 
     * @return prod_term
     */
    public String getProdTerm() {
        // The product term is returned as stored text, and no unit is applied.
        if (dataset != null) {
            return dataset.getString("prod_term");
        }
        return "";
    }
}
