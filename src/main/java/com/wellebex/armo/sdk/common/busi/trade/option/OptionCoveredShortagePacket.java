/*
 * Sends a covered shortage query under function id 9129 and reads the shortage fields of the
 * reply. The three setters, for position_str, request_num and stock_code, each add their column,
 * append a first row only if none exists, and store the value, so call order does not change the
 * row count. Each getter returns its column as a string, or an empty string when the dataset is
 * null. getClientId and getFundAccount override inherited getters to read this dataset the same
 * way.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

/**
 * 备兑欠券查询
 */
public class OptionCoveredShortagePacket extends OptionTradePacket{
    /**
     * Passed to the superclass by the no-argument constructor, and set again after a received
     * buffer is parsed.
     */
    public static final int FUNCTION_ID = 9129;

    public OptionCoveredShortagePacket(byte b_buf[]) {
        super(b_buf);
        this.setFunctionId(FUNCTION_ID);
    }

    public OptionCoveredShortagePacket() {
        super(FUNCTION_ID);
    }
    /**
     * Written under the same name that getPositionStr reads, so a value taken from a reply can be
     * sent back in the next request. With a null dataset nothing is stored.
     */
    public void setPositionStr(String position_str) {
        if (this.dataset != null) {
            this.dataset.addColumn("position_str");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("position_str", position_str);
        }
    }

    /**
     * 请求记录数
     */
    public void setRequestNum(String request_num) {
        // Like every setter here, this calls addColumn before the row check, so the column exists
        // before a first row is appended on an empty dataset.
        if (this.dataset != null) {
            this.dataset.addColumn("request_num");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("request_num", request_num);
        }
    }

    /**
     * 证券代码
     */
    public void setStockCode(String stock_code) {
        if (this.dataset != null) {
            this.dataset.addColumn("stock_code");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("stock_code", stock_code);
        }
    }

    /**
     * 返回分支  branch_no
     */
    public String getBranchNo() {
        // A null dataset gives an empty string, which a caller cannot tell apart from an empty
        // branch_no column.
        if (this.dataset != null)
            return this.dataset.getString("branch_no");
        else
            return "";
    }

    /**
     * 客户代码  client_id
     */
    @Override
    public String getClientId() {
        if (this.dataset != null)
            return this.dataset.getString("client_id");
        else
            return "";
    }

    /**
     * 被锁定备兑股份数  covered_lock_amount
     */
    public String getCoveredLockAmount() {
        // covered_lock_amount, covered_preshort_amount and covered_short_amount are three separate
        // columns returned as strings; none is computed from the others here.
        if (this.dataset != null)
            return this.dataset.getString("covered_lock_amount");
        else
            return "";
    }

    /**
     * 预欠券数  covered_preshort_amount
     */
    public String getCoveredPreshortAmount() {
        if (this.dataset != null)
            return this.dataset.getString("covered_preshort_amount");
        else
            return "";
    }

    /**
     * 已欠券数  covered_short_amount
     */
    public String getCoveredShortAmount() {
        if (this.dataset != null)
            return this.dataset.getString("covered_short_amount");
        else
            return "";
    }

    /**
     * 交易所类型  exchange_type
     */
    public String getExchangeType() {
        if (this.dataset != null)
            return this.dataset.getString("exchange_type");
        else
            return "";
    }

    /**
     * 资金帐户  fund_account
     */
    @Override
    public String getFundAccount() {
        // Overrides the inherited getter so fund_account comes from this packet's dataset, with
        // the empty-string fallback.
        if (this.dataset != null)
            return this.dataset.getString("fund_account");
        else
            return "";
    }

    /**
     * 期权帐户  option_account
     */
    public String getOptionAccount() {
        if (this.dataset != null)
            return this.dataset.getString("option_account");
        else
            return "";
    }

    /**
     * 位置串  position_str
     */
    public String getPositionStr() {
        if (this.dataset != null)
            return this.dataset.getString("position_str");
        else
            return "";
    }

    /**
     * 证券代码  stock_code
     */
    public String getStockCode() {
        if (this.dataset != null)
            return this.dataset.getString("stock_code");
        else
            return "";
    }

    /**
     * 证券类别  stock_type
     */
    public String getStockType() {
        if (this.dataset != null)
            return this.dataset.getString("stock_type");
        else
            return "";
    }


}
