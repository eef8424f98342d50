/*
 * Builds a request for a historical executed-order query and reads its result columns through the
 * TradePacket dataset. Both constructors tie the packet to FUNCTION_ID. Setters add their column,
 * create a first row if the dataset has none, and write the value. Getters read a column by name,
 * or give an empty string when the dataset is null. entrust_no, position_str, prod_code, prodta_no
 * and secum_account are both written and read under the same names.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 理财历史成交委托查询
 */
public class FinanceSecuHistoryTradeEntrustQuery extends TradePacket {

    /**
     * Function number applied by both constructors, through setFunctionId in one and the
     * superclass call in the other.
     */
    public static final int FUNCTION_ID = 10942;

    /**
     * 构造函数
     * 
     * @param lpCache
     *            消息缓冲包数据
     */
    public FinanceSecuHistoryTradeEntrustQuery(byte[] lpCache) {
        // The superclass call must come first in Java, so setting the function number has to
        // follow it.
        super(lpCache);
        // Tags a packet built from a byte buffer with this class's function number.
        this.setFunctionId(FinanceSecuHistoryTradeEntrustQuery.FUNCTION_ID);
    }

    /**
     * 构造函数
     */
    public FinanceSecuHistoryTradeEntrustQuery() {
        // The function number is passed directly to the TradePacket constructor.
        super(FinanceSecuHistoryTradeEntrustQuery.FUNCTION_ID);
    }

    /**
     * 设置 开始日期
     */
    public void setBeginDate(String strBeginDate) {
        // A null dataset makes this setter, and every other setter here, a silent no-op.
        if (this.dataset != null) {
            this.dataset.addColumn("begin_date");
            // Only an empty dataset gets a new row. For example, if setEndDate runs first it
            // appends the row (count 0 to 1), and a later setBeginDate finds one row, skips the
            // append, and writes into it.
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("begin_date", strBeginDate);
        }
    }

    /**
     * 设置 结束日期
     */
    public void setEndDate(String strEndDate) {
        // Writes end_date as given; this class does not check it against begin_date or validate
        // its format.
        if (this.dataset != null) {
            this.dataset.addColumn("end_date");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("end_date", strEndDate);
        }
    }

    /**
     * 设置 委托编号
     */
    public void setEntrustNo(String strEntrustNo) {
        // entrust_no is also read back by getEntrustNo, so the value set here and the one read
        // later use the same column.
        if (this.dataset != null) {
            this.dataset.addColumn("entrust_no");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("entrust_no", strEntrustNo);
        }
    }

    /**
     * 设置 定位串
     */
    public void setPositionStr(String strPositionStr) {
        // Writes position_str, which getPositionStr reads by the same name.
        if (this.dataset != null) {
            this.dataset.addColumn("position_str");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("position_str", strPositionStr);
        }
    }

    /**
     * 设置 产品代码
     */
    public void setProdCode(String strProdCode) {
        if (this.dataset != null) {
            this.dataset.addColumn("prod_code");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("prod_code", strProdCode);
        }
    }

    /**
     * 设置 产品ta代码
     */
    public void setProdtaNo(String strProdtaNo) {
        if (this.dataset != null) {
            this.dataset.addColumn("prodta_no");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("prodta_no", strProdtaNo);
        }
    }

    /**
     * 设置 请求行数
     */
    public void setRequestNum(String strRequestNum) {
        // request_num is a string here, so no numeric range or zero check happens in this class.
        if (this.dataset != null) {
            this.dataset.addColumn("request_num");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("request_num", strRequestNum);
        }
    }

    /**
     * 设置 股东帐号
     */
    public void setSecumAccount(String strSecumAccount) {
        // Writes secum_account, matching getSecumAccount.
        if (this.dataset != null) {
            this.dataset.addColumn("secum_account");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("secum_account", strSecumAccount);
        }
    }

    /**
     * 获取 成交数量
     */
    public String getBusinessAmount() {
        // Each getter returns an empty string when there is no dataset, and otherwise whatever
        // getString returns for its column.
        if (this.dataset != null) {
            return this.dataset.getString("business_amount");
        } else {
            return "";
        }
    }

    /**
     * 获取 成交均价
     */
    public String getBusinessPrice() {
        // Prices and amounts are returned as strings, and any conversion is left to the caller.
        if (this.dataset != null) {
            return this.dataset.getString("business_price");
        } else {
            return "";
        }
    }

    /**
     * 获取 可撤单标识
     */
    public String getCancelFlag() {
        if (this.dataset != null) {
            return this.dataset.getString("cancel_flag");
        } else {
            return "";
        }
    }

    /**
     * 获取 合同编号
     */
    public String getCompactId() {
        if (this.dataset != null) {
            return this.dataset.getString("compact_id");
        } else {
            return "";
        }
    }

    /**
     * 获取 委托数量
     */
    public String getEntrustAmount() {
        if (this.dataset != null) {
            return this.dataset.getString("entrust_amount");
        } else {
            return "";
        }
    }

    /**
     * 获取 委托日期
     */
    public String getEntrustDate() {
        if (this.dataset != null) {
            return this.dataset.getString("entrust_date");
        } else {
            return "";
        }
    }

    /**
     * 获取 委托编号
     */
    public String getEntrustNo() {
        // Reads entrust_no, the column setEntrustNo writes.
        if (this.dataset != null) {
            return this.dataset.getString("entrust_no");
        } else {
            return "";
        }
    }

    /**
     * 获取 委托价格
     */
    public String getEntrustPrice() {
        if (this.dataset != null) {
            return this.dataset.getString("entrust_price");
        } else {
            return "";
        }
    }

    /**
     * 获取 委托状态
     */
    public String getEntrustStatus() {
        if (this.dataset != null) {
            return this.dataset.getString("entrust_status");
        } else {
            return "";
        }
    }

    /**
     * 获取 委托时间
     */
    public String getEntrustTime() {
        if (this.dataset != null) {
            return this.dataset.getString("entrust_time");
        } else {
            return "";
        }
    }

    /**
     * 获取 委托方式
     */
    public String getOpEntrustWay() {
        if (this.dataset != null) {
            return this.dataset.getString("op_entrust_way");
        } else {
            return "";
        }
    }

    /**
     * 获取 操作标识
     */
    public String getOpFlag() {
        if (this.dataset != null) {
            return this.dataset.getString("op_flag");
        } else {
            return "";
        }
    }

    /**
     * 获取 原申报号
     */
    public String getOriginalReportNo() {
        if (this.dataset != null) {
            return this.dataset.getString("original_report_no");
        } else {
            return "";
        }
    }

    /**
     * 获取 定位串
     */
    public String getPositionStr() {
        // Reads position_str, the column setPositionStr writes.
        if (this.dataset != null) {
            return this.dataset.getString("position_str");
        } else {
            return "";
        }
    }

    /**
     * 获取 产品代码
     */
    public String getProdCode() {
        if (this.dataset != null) {
            return this.dataset.getString("prod_code");
        } else {
            return "";
        }
    }

    /**
     * 获取 产品名称
     */
    public String getProdName() {
        if (this.dataset != null) {
            return this.dataset.getString("prod_name");
        } else {
            return "";
        }
    }

    /**
     * 获取 产品属性
     */
    public String getProdProp() {
        if (this.dataset != null) {
            return this.dataset.getString("prod_prop");
        } else {
            return "";
        }
    }

    /**
     * 获取 产品ta代码
     */
    public String getProdtaNo() {
        if (this.dataset != null) {
            return this.dataset.getString("prodta_no");
        } else {
            return "";
        }
    }

    /**
     * 获取 申报号
     */
    public String getReportNo() {
        if (this.dataset != null) {
            return this.dataset.getString("report_no");
        } else {
            return "";
        }
    }

    /**
     * 获取 申报时间
     */
    public String getReportTime() {
        if (this.dataset != null) {
            return this.dataset.getString("report_time");
        } else {
            return "";
        }
    }

    /**
     * 获取 股东帐号
     */
    public String getSecumAccount() {
        // Reads secum_account, the column setSecumAccount writes.
        if (this.dataset != null) {
            return this.dataset.getString("secum_account");
        } else {
            return "";
        }
    }

    /**
     * 获取 股东代码
     */
    public String getStockAccount() {
        if (this.dataset != null) {
            return this.dataset.getString("stock_account");
        } else {
            return "";
        }
    }

    /**
     * 获取 ta代码
     */
    public String getTaCode() {
        if (this.dataset != null) {
            return this.dataset.getString("ta_code");
        } else {
            return "";
        }
    }

    /**
     * 获取 交易账号
     */
    public String getTradeAccount() {
        if (this.dataset != null) {
            return this.dataset.getString("trade_account");
        } else {
            return "";
        }
    }

    /**
     * 获取 撤单标志
     */
    public String getWithdrawStatus() {
        // Returns withdraw_status, or an empty string when there is no dataset.
        if (this.dataset != null) {
            return this.dataset.getString("withdraw_status");
        } else {
            return "";
        }
    }

}
