/*
 * Builds a request for an intent-quote query and reads back its result columns through the dataset
 * inherited from TradePacket. The constructors set FUNCTION_ID as the packet's function number.
 * The three setters write prod_code, prod_type and trans_type into a single row, which the first
 * of them creates when the dataset is empty. Getters, including ones for those same three columns,
 * read by column name and return an empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 理财意向报价查询
 */
public class FinanceSecuIntentQuoteQuery extends TradePacket {

    /**
     * Function number for this packet, set by both constructors.
     */
    public static final int FUNCTION_ID = 397;

    /**
     * 构造函数
     * 
     * @param lpCache
     *            消息缓冲包数据
     */
    public FinanceSecuIntentQuoteQuery(byte[] lpCache) {
        // Java requires the superclass call first, so setFunctionId comes on the following line.
        super(lpCache);
        // Tags a packet built from a byte buffer with this class's function number.
        this.setFunctionId(FinanceSecuIntentQuoteQuery.FUNCTION_ID);
    }

    /**
     * 构造函数
     */
    public FinanceSecuIntentQuoteQuery() {
        // Passes the function number directly to the TradePacket constructor.
        super(FinanceSecuIntentQuoteQuery.FUNCTION_ID);
    }

    /**
     * 设置 产品代码
     */
    public void setProdCode(String strProdCode) {
        // With a null dataset the value is dropped without any signal; the other two setters
        // behave the same way.
        if (this.dataset != null) {
            this.dataset.addColumn("prod_code");
            // Only an empty dataset gets a new row. For example, with setProdCode then
            // setTransType, the first call appends the row and the second writes into it, because
            // the count is already 1.
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("prod_code", strProdCode);
        }
    }

    /**
     * 设置 产品种类
     */
    public void setProdType(String strProdType) {
        // Writes prod_type, which getProdType reads back by the same name.
        if (this.dataset != null) {
            this.dataset.addColumn("prod_type");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("prod_type", strProdType);
        }
    }

    /**
     * 设置 交易方向
     */
    public void setTransType(String strTransType) {
        // Writes trans_type, which getTransType reads back by the same name.
        if (this.dataset != null) {
            this.dataset.addColumn("trans_type");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("trans_type", strTransType);
        }
    }

    /**
     * 获取 合同编号
     */
    public String getAllotNo() {
        // All getters fall back to an empty string when there is no dataset; otherwise they return
        // getString's result for the column.
        if (this.dataset != null) {
            return this.dataset.getString("allot_no");
        } else {
            return "";
        }
    }

    /**
     * 获取 发送数量
     */
    public String getBusinessAmount() {
        if (this.dataset != null) {
            return this.dataset.getString("business_amount");
        } else {
            return "";
        }
    }

    /**
     * 获取 客户代码
     */
    @Override
    public String getClientId() {
        // Overrides TradePacket's getClientId to read this packet's client_id column.
        if (this.dataset != null) {
            return this.dataset.getString("client_id");
        } else {
            return "";
        }
    }

    /**
     * 获取 客户姓名
     */
    public String getClientName() {
        if (this.dataset != null) {
            return this.dataset.getString("client_name");
        } else {
            return "";
        }
    }

    /**
     * 获取 约定代号
     */
    public String getConferNo() {
        if (this.dataset != null) {
            return this.dataset.getString("confer_no");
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
     * 获取 委托价格
     */
    public String getEntrustPrice() {
        // Prices and quantities are returned as strings, with no numeric conversion here.
        if (this.dataset != null) {
            return this.dataset.getString("entrust_price");
        } else {
            return "";
        }
    }

    /**
     * 获取 要约撤销标志
     */
    public String getLumpFlag() {
        if (this.dataset != null) {
            return this.dataset.getString("lump_flag");
        } else {
            return "";
        }
    }

    /**
     * 获取 电话委托编码
     */
    public String getPhonecode() {
        if (this.dataset != null) {
            return this.dataset.getString("phonecode");
        } else {
            return "";
        }
    }

    /**
     * 获取 产品代码
     */
    public String getProdCode() {
        // Reads prod_code, the column setProdCode writes.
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
     * 获取 产品ta代码
     */
    public String getProdtaCode() {
        // Reads the prodta_code column, which is a different column name from the prodta_no used
        // by the other packets in this package.
        if (this.dataset != null) {
            return this.dataset.getString("prodta_code");
        } else {
            return "";
        }
    }

    /**
     * 获取 产品种类
     */
    public String getProdType() {
        // Reads prod_type, the column setProdType writes.
        if (this.dataset != null) {
            return this.dataset.getString("prod_type");
        } else {
            return "";
        }
    }

    /**
     * 获取 操作状态
     */
    public String getRecordStatus() {
        if (this.dataset != null) {
            return this.dataset.getString("record_status");
        } else {
            return "";
        }
    }

    /**
     * 获取 联系人姓名
     */
    public String getRelationName() {
        if (this.dataset != null) {
            return this.dataset.getString("relation_name");
        } else {
            return "";
        }
    }

    /**
     * 获取 备注
     */
    public String getRemark() {
        if (this.dataset != null) {
            return this.dataset.getString("remark");
        } else {
            return "";
        }
    }

    /**
     * 获取 报价日期
     */
    public String getReportDate() {
        if (this.dataset != null) {
            return this.dataset.getString("report_date");
        } else {
            return "";
        }
    }

    /**
     * 获取 申报序号
     */
    public String getReportSeqno() {
        if (this.dataset != null) {
            return this.dataset.getString("report_seqno");
        } else {
            return "";
        }
    }

    /**
     * 获取 报价时间
     */
    public String getReportTime() {
        if (this.dataset != null) {
            return this.dataset.getString("report_time");
        } else {
            return "";
        }
    }

    /**
     * 获取 流水号
     */
    public String getSerialNo() {
        if (this.dataset != null) {
            return this.dataset.getString("serial_no");
        } else {
            return "";
        }
    }

    /**
     * 获取 标志
     */
    public String getSpareFlag() {
        if (this.dataset != null) {
            return this.dataset.getString("spare_flag");
        } else {
            return "";
        }
    }

    /**
     * 获取 股东账号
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
     * 获取 交易方向
     */
    public String getTransType() {
        // Reads trans_type, the column setTransType writes.
        if (this.dataset != null) {
            return this.dataset.getString("trans_type");
        } else {
            return "";
        }
    }

    /**
     * 获取 数量单位
     */
    public String getUnitCode() {
        if (this.dataset != null) {
            return this.dataset.getString("unit_code");
        } else {
            return "";
        }
    }

    /**
     * 获取 要约期效
     */
    public String getValidDate() {
        // Returns valid_date as a raw string, or an empty string when there is no dataset.
        if (this.dataset != null) {
            return this.dataset.getString("valid_date");
        } else {
            return "";
        }
    }

}
