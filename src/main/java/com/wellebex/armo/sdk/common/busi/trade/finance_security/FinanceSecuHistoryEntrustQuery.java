/*
 * Builds a request for a historical order query and reads the rows that come back, on top of the
 * TradePacket base class. Both constructors fix the packet's function number to FUNCTION_ID. The
 * byte-buffer constructor sets it after the superclass call, and the no-argument constructor
 * passes it to the superclass. Each setter writes one named column into the inherited dataset,
 * appending a first row only when the dataset is empty, so setters can be called in any order and
 * share the same row. Each getter reads one named column back and falls back to an empty string
 * when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 理财历史委托查询
 */
public class FinanceSecuHistoryEntrustQuery extends TradePacket {

    /**
     * Function number used by both constructors: the byte-buffer constructor applies it through
     * setFunctionId, and the no-argument constructor hands it to the superclass.
     */
    public static final int FUNCTION_ID = 10940;

    /**
     * 构造函数
     * 
     * @param lpCache
     *            消息缓冲包数据
     */
    public FinanceSecuHistoryEntrustQuery(byte[] lpCache) {
        // Java requires the superclass call to be the first statement, so the function number can
        // only be set on the next line, after TradePacket has received the buffer.
        super(lpCache);
        // Tags the packet built from the buffer with this class's function number.
        this.setFunctionId(FinanceSecuHistoryEntrustQuery.FUNCTION_ID);
    }

    /**
     * 构造函数
     */
    public FinanceSecuHistoryEntrustQuery() {
        // With no buffer, the function number goes straight into the TradePacket constructor
        // instead of through setFunctionId.
        super(FinanceSecuHistoryEntrustQuery.FUNCTION_ID);
    }

    /**
     * 设置 配号
     */
    public void setAllotNo(String strAllotNo) {
        // Without a dataset the setter does nothing and reports nothing, so a null dataset
        // silently drops the value; every setter in this class uses the same guard.
        if (this.dataset != null) {
            // Registers the allot_no column before a value is written to it by name.
            this.dataset.addColumn("allot_no");
            // A dataset with no rows gets one, so whichever setter runs first creates the row. For
            // example, with setAllotNo then setBeginDate on an empty dataset, the first call sees
            // a count of 0 and appends a row, the second sees 1 and skips the append, and both
            // values share that row.
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            // When one or more rows already exist no row is added, and the value is written under
            // allot_no.
            this.dataset.updateString("allot_no", strAllotNo);
        }
    }

    /**
     * 设置 开始日期
     */
    public void setBeginDate(String strBeginDate) {
        // Same steps as setAllotNo, for begin_date; the value is passed through as a string, and
        // no date format is checked here.
        if (this.dataset != null) {
            this.dataset.addColumn("begin_date");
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
        // Writes end_date; nothing in this class compares it with begin_date, so keeping the range
        // in order is up to the caller.
        if (this.dataset != null) {
            this.dataset.addColumn("end_date");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("end_date", strEndDate);
        }
    }

    /**
     * 设置 定位串
     */
    public void setPositionStr(String strPositionStr) {
        // position_str is written here and read back by getPositionStr under the same column name.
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
        // Writes prod_code, which getProdCode reads back by the same name.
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
        // Writes prodta_no, which getProdtaNo reads back by the same name.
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
        // request_num is taken as a string rather than a number, so no range, sign or zero check
        // is applied in this class.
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
        // Writes secum_account, the same column getSecumAccount reads.
        if (this.dataset != null) {
            this.dataset.addColumn("secum_account");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("secum_account", strSecumAccount);
        }
    }

    /**
     * 获取 受理号
     */
    public String getAcceptNo() {
        // All getters share one rule: with no dataset they return an empty string, and with a
        // dataset they return whatever getString yields for the column name.
        if (this.dataset != null) {
            return this.dataset.getString("accept_no");
        } else {
            return "";
        }
    }

    /**
     * 获取 配号
     */
    public String getAllotNo() {
        // Reads allot_no, the column setAllotNo writes, so on a packet the caller has only filled
        // in, it returns the caller's own value.
        if (this.dataset != null) {
            return this.dataset.getString("allot_no");
        } else {
            return "";
        }
    }

    /**
     * 获取 分红方式
     */
    public String getBonusType() {
        if (this.dataset != null) {
            return this.dataset.getString("bonus_type");
        } else {
            return "";
        }
    }

    /**
     * 获取 营业部号
     */
    public String getBranchNo() {
        if (this.dataset != null) {
            return this.dataset.getString("branch_no");
        } else {
            return "";
        }
    }

    /**
     * 获取 业务标识
     */
    public String getBusinessFlag() {
        if (this.dataset != null) {
            return this.dataset.getString("business_flag");
        } else {
            return "";
        }
    }

    /**
     * 获取 业务冻结数量
     */
    public String getBusinessFrozenAmount() {
        // Quantities and balances such as this one come back as strings; any numeric parsing is
        // left to the caller.
        if (this.dataset != null) {
            return this.dataset.getString("business_frozen_amount");
        } else {
            return "";
        }
    }

    /**
     * 获取 业务冻结余额
     */
    public String getBusinessFrozenBalance() {
        if (this.dataset != null) {
            return this.dataset.getString("business_frozen_balance");
        } else {
            return "";
        }
    }

    /**
     * 获取 业务解冻余额
     */
    public String getBusinessUnfrozenBalance() {
        if (this.dataset != null) {
            return this.dataset.getString("business_unfrozen_balance");
        } else {
            return "";
        }
    }

    /**
     * 获取 客户代码
     */
    @Override
    public String getClientId() {
        // Overrides TradePacket's getClientId so the value comes from this packet's client_id
        // column, with the same empty-string fallback when there is no dataset.
        if (this.dataset != null) {
            return this.dataset.getString("client_id");
        } else {
            return "";
        }
    }

    /**
     * 获取 投资者风险等级
     */
    public String getClientRisklevel() {
        if (this.dataset != null) {
            return this.dataset.getString("client_risklevel");
        } else {
            return "";
        }
    }

    /**
     * 获取 归集日期
     */
    public String getCollectDate() {
        if (this.dataset != null) {
            return this.dataset.getString("collect_date");
        } else {
            return "";
        }
    }

    /**
     * 获取 确认金额
     */
    public String getConfirmBalance() {
        if (this.dataset != null) {
            return this.dataset.getString("confirm_balance");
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
     * 获取 委托余额
     */
    public String getEntrustBalance() {
        if (this.dataset != null) {
            return this.dataset.getString("entrust_balance");
        } else {
            return "";
        }
    }

    /**
     * 获取 委托日期
     */
    public String getEntrustDate() {
        // Dates and times are returned as raw strings, with no parsing or format check here.
        if (this.dataset != null) {
            return this.dataset.getString("entrust_date");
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
     * 获取 委托类别
     */
    public String getEntrustType() {
        if (this.dataset != null) {
            return this.dataset.getString("entrust_type");
        } else {
            return "";
        }
    }

    /**
     * 获取 资金账号
     */
    @Override
    public String getFundAccount() {
        // Overrides TradePacket's getFundAccount to read the fund_account column, returning an
        // empty string when there is no dataset.
        if (this.dataset != null) {
            return this.dataset.getString("fund_account");
        } else {
            return "";
        }
    }

    /**
     * 获取 超资标识
     */
    public String getFundExceedFlag() {
        if (this.dataset != null) {
            return this.dataset.getString("fund_exceed_flag");
        } else {
            return "";
        }
    }

    /**
     * 获取 币种
     */
    public String getMoneyType() {
        if (this.dataset != null) {
            return this.dataset.getString("money_type");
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
     * 获取 销售商代码
     */
    public String getOtcfirmId() {
        if (this.dataset != null) {
            return this.dataset.getString("otcfirm_id");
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
     * 获取 预约日期
     */
    public String getPrecontDate() {
        if (this.dataset != null) {
            return this.dataset.getString("precont_date");
        } else {
            return "";
        }
    }

    /**
     * 获取 产品代码
     */
    public String getProdCode() {
        // Reads prod_code, the same column setProdCode writes.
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
     * 获取 风险揭示标识
     */
    public String getProdriskFlag() {
        if (this.dataset != null) {
            return this.dataset.getString("prodrisk_flag");
        } else {
            return "";
        }
    }

    /**
     * 获取 产品风险等级
     */
    public String getProdriskLevel() {
        if (this.dataset != null) {
            return this.dataset.getString("prodrisk_level");
        } else {
            return "";
        }
    }

    /**
     * 获取 产品ta代码
     */
    public String getProdtaNo() {
        // Reads prodta_no, the same column setProdtaNo writes.
        if (this.dataset != null) {
            return this.dataset.getString("prodta_no");
        } else {
            return "";
        }
    }

    /**
     * 获取 产品分类
     */
    public String getProdType() {
        if (this.dataset != null) {
            return this.dataset.getString("prod_type");
        } else {
            return "";
        }
    }

    /**
     * 获取 产品类别
     */
    public String getProdTypeAss() {
        if (this.dataset != null) {
            return this.dataset.getString("prod_type_ass");
        } else {
            return "";
        }
    }

    /**
     * 获取 股东帐号
     */
    public String getSecumAccount() {
        // Reads secum_account, the same column setSecumAccount writes.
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
     * 获取 解冻数量
     */
    public String getUnfrozenAmount() {
        if (this.dataset != null) {
            return this.dataset.getString("unfrozen_amount");
        } else {
            return "";
        }
    }

    /**
     * 获取 撤单数量
     */
    public String getWithdrawAmount() {
        // Returns the withdraw_amount column as a string, or an empty string when there is no
        // dataset.
        if (this.dataset != null) {
            return this.dataset.getString("withdraw_amount");
        } else {
            return "";
        }
    }

    /**
     * 获取 撤单标识
     */
    public String getWithdrawStatus() {
        if (this.dataset != null) {
            return this.dataset.getString("withdraw_status");
        } else {
            return "";
        }
    }

}
