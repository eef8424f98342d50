/*
 * Builds a request for a lot-level share query and reads the returned columns through the
 * TradePacket dataset. Both constructors set FUNCTION_ID as the function number. Each setter adds
 * its column, appends a row only if the dataset has none, and writes the value, so all request
 * values share one row whatever order the setters run in. Getters read columns by name and return
 * an empty string when the dataset is null. position_str, prod_code, prodta_no and secum_account
 * are both written and read under the same names.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 理财批次份额查询
 */
public class FinanceSecuLotQuery extends TradePacket {

    /**
     * Function number applied by both constructors.
     */
    public static final int FUNCTION_ID = 10451;

    /**
     * 构造函数
     * 
     * @param lpCache
     *            消息缓冲包数据
     */
    public FinanceSecuLotQuery(byte[] lpCache) {
        // The superclass call must come first in Java, so the function number is set afterwards.
        super(lpCache);
        // Tags a packet built from a byte buffer with this class's function number.
        this.setFunctionId(FinanceSecuLotQuery.FUNCTION_ID);
    }

    /**
     * 构造函数
     */
    public FinanceSecuLotQuery() {
        // Passes the function number directly to the TradePacket constructor.
        super(FinanceSecuLotQuery.FUNCTION_ID);
    }

    /**
     * 设置 定位串
     */
    public void setPositionStr(String strPositionStr) {
        // A null dataset makes this setter, and every other setter here, a silent no-op.
        if (this.dataset != null) {
            this.dataset.addColumn("position_str");
            // Only an empty dataset gets a new row. For example, with setQueryMode then
            // setRequestNum, the first call appends the row (count 0 to 1) and the second finds
            // one row and writes into it.
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            // Writes position_str, which getPositionStr reads back by the same name.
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
     * 设置 查询模式
     */
    public void setQueryMode(String strQueryMode) {
        // query_mode is passed through as a string, and no allowed values are checked in this
        // class.
        if (this.dataset != null) {
            this.dataset.addColumn("query_mode");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("query_mode", strQueryMode);
        }
    }

    /**
     * 设置 请求行数
     */
    public void setRequestNum(String strRequestNum) {
        // request_num is a string here, so no numeric range, sign or zero check is applied.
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
        // Writes secum_account, which getSecumAccount reads back.
        if (this.dataset != null) {
            this.dataset.addColumn("secum_account");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("secum_account", strSecumAccount);
        }
    }

    /**
     * 获取 累计收益
     */
    public String getAccumIncome() {
        // All getters return an empty string without a dataset, and otherwise whatever getString
        // gives for the column.
        if (this.dataset != null) {
            return this.dataset.getString("accum_income");
        } else {
            return "";
        }
    }

    /**
     * 获取 合同号
     */
    public String getAllotNo() {
        if (this.dataset != null) {
            return this.dataset.getString("allot_no");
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
     * 获取 申购日期
     */
    public String getBuyDate() {
        if (this.dataset != null) {
            return this.dataset.getString("buy_date");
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
     * 获取 成本价
     */
    public String getCostPrice() {
        // Prices, amounts and values come back as strings; parsing them is left to the caller.
        if (this.dataset != null) {
            return this.dataset.getString("cost_price");
        } else {
            return "";
        }
    }

    /**
     * 获取 当前份额
     */
    public String getCurrentAmount() {
        if (this.dataset != null) {
            return this.dataset.getString("current_amount");
        } else {
            return "";
        }
    }

    /**
     * 获取 分红标识
     */
    public String getDividendFlag() {
        if (this.dataset != null) {
            return this.dataset.getString("dividend_flag");
        } else {
            return "";
        }
    }

    /**
     * 获取 可用数量
     */
    public String getEnableAmount() {
        if (this.dataset != null) {
            return this.dataset.getString("enable_amount");
        } else {
            return "";
        }
    }

    /**
     * 获取 冻结份额
     */
    public String getFrozenAmount() {
        if (this.dataset != null) {
            return this.dataset.getString("frozen_amount");
        } else {
            return "";
        }
    }

    /**
     * 获取 资金账号
     */
    @Override
    public String getFundAccount() {
        // Overrides TradePacket's getFundAccount to read this packet's fund_account column.
        if (this.dataset != null) {
            return this.dataset.getString("fund_account");
        } else {
            return "";
        }
    }

    /**
     * 获取 长期份额冻结
     */
    public String getLongFrozenAmount() {
        if (this.dataset != null) {
            return this.dataset.getString("long_frozen_amount");
        } else {
            return "";
        }
    }

    /**
     * 获取 产品市值
     */
    public String getMarketValue() {
        if (this.dataset != null) {
            return this.dataset.getString("market_value");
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
     * 获取 当前净值
     */
    public String getNetValue() {
        if (this.dataset != null) {
            return this.dataset.getString("net_value");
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
     * 获取 可用证券市值
     */
    public String getSecumMarketValue() {
        if (this.dataset != null) {
            return this.dataset.getString("secum_market_value");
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
     * 获取 未实现收益
     */
    public String getUncomeAmount() {
        if (this.dataset != null) {
            return this.dataset.getString("uncome_amount");
        } else {
            return "";
        }
    }

    /**
     * 获取 未实现收益可用
     */
    public String getUncomeEnableShare() {
        // Returns uncome_enable_share as a string, or an empty string when there is no dataset.
        if (this.dataset != null) {
            return this.dataset.getString("uncome_enable_share");
        } else {
            return "";
        }
    }

}
