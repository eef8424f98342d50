/*
 * Packet for function 258, described as a query of the current over-the-counter quoted repurchase
 * agreement. Account, client, operator, password and token fields are written into one request
 * row. Each setter adds the column, appends a row only when none exists, then writes the value.
 * The reply fields are status, open date, reserve balance, stock account, product code and product
 * name. They are read from the same dataset by getters that return an empty string when the
 * dataset is null. Four of those columns use the names AgencyEntrustRegister and
 * AgencyEntrustModify write.
 */
package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 柜台报价回购当前协议查询
 **/

public class AgencyEntrustQuery extends TradePacket {
    /**
     * Function number carried by both constructors.
     */
    public static final int FUNCTION_ID = 258;

    public AgencyEntrustQuery(byte[] buffer) {
        super(buffer);
        // Set after super(buffer) so a packet rebuilt from bytes reports 258.
        this.setFunctionId(FUNCTION_ID);
    }

    public AgencyEntrustQuery() {
        // Creates an empty request carrying only the function id.
        super(FUNCTION_ID);
    }

    /**
     * 设置 *柜台帐号代码
     */
    @Override
    public void setBranchNo(String branch_no) {
        // With a null dataset the setter silently drops the value.
        if (this.dataset != null) {
            this.dataset.addColumn("branch_no");
            // The first setter to run creates the single row; later ones write into it instead of
            // appending more.
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("branch_no", branch_no);
        }
    }

    /**
     * 设置 客户代码
     */
    @Override
    public void setClientId(String client_id) {
        if (this.dataset != null) {
            this.dataset.addColumn("client_id");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("client_id", client_id);
        }
    }

    /**
     * 设置 资金帐号
     */
    @Override
    public void setFundAccount(String fund_account) {
        if (this.dataset != null) {
            this.dataset.addColumn("fund_account");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("fund_account", fund_account);
        }
    }

    /**
     * 设置 客户身份识别类型
     */
    public void setIdentityType(String identity_type) {
        if (this.dataset != null) {
            this.dataset.addColumn("identity_type");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("identity_type", identity_type);
        }
    }

    /**
     * 设置 *操作员所在营业部
     */
    public void setOpBranchNo(String op_branch_no) {
        if (this.dataset != null) {
            this.dataset.addColumn("op_branch_no");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("op_branch_no", op_branch_no);
        }
    }

    /**
     * 设置 *委托方式
     */
    @Override
    public void setOpEntrustWay(String op_entrust_way) {
        if (this.dataset != null) {
            this.dataset.addColumn("op_entrust_way");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("op_entrust_way", op_entrust_way);
        }
    }

    /**
     * 设置 *操作站点
     */
    @Override
    public void setOpStation(String op_station) {
        if (this.dataset != null) {
            this.dataset.addColumn("op_station");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("op_station", op_station);
        }
    }

    /**
     * 设置 *密码
     */
    @Override
    public void setPassword(String password) {
        if (this.dataset != null) {
            this.dataset.addColumn("password");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            // The password is written as plain text into the request row like any other field.
            this.dataset.updateString("password", password);
        }
    }

    /**
     * 设置 *密码类型
     */
    public void setPasswordType(String password_type) {
        if (this.dataset != null) {
            this.dataset.addColumn("password_type");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("password_type", password_type);
        }
    }

    /**
     * 设置 客户令牌
     */
    public void setUserToken(String user_token) {
        if (this.dataset != null) {
            this.dataset.addColumn("user_token");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            // The token shares the single request row with the fields above.
            this.dataset.updateString("user_token", user_token);
        }
    }

    /**
     * 获得 状态
     */
    public String getCbpagentacctStatus() {
        // Each getter returns "" instead of null when dataset is null, so callers always receive a
        // String.
        if (dataset != null) {
            // Reads the status code from the same cbpagentacct_status column that
            // AgencyEntrustModify writes.
            return dataset.getString("cbpagentacct_status");
        }
        return "";
    }

    /**
     * 获得 开通日期
     */
    public String getOpenDate() {
        if (dataset != null) {
            // The open date is returned as an unparsed string.
            return dataset.getString("open_date");
        }
        return "";
    }

    /**
     * 获得 资金准备数量
     */
    public String getReserveBalance() {
        if (dataset != null) {
            // The reserve amount is returned as text, not a number.
            return dataset.getString("reserve_balance");
        }
        return "";
    }

    /**
     * 获得 报价交易的证券账号
     */
    public String getStockAccount() {
        if (dataset != null) {
            return dataset.getString("stock_account");
        }
        return "";
    }

    /**
     * 获得 产品代码
     */
    public String getStockCode() {
        if (dataset != null) {
            // Product code and name come back as two separate columns, stock_code and stock_name.
            return dataset.getString("stock_code");
        }
        return "";
    }

    /**
     * 获得 产品名称
     */
    public String getStockName() {
        if (dataset != null) {
            return dataset.getString("stock_name");
        }
        return "";
    }

}
