/*
 * Request and reply packet for function 255, described as signing an over-the-counter quoted
 * repurchase entrustment. Each setter adds its column to the inherited dataset and appends a row
 * only while none exists. It then writes the value, so the first setter creates the single request
 * row and every later one fills that same row. Reserve balance and stock account are the two
 * setters without an asterisk in their labels. Afterwards getSerialNo reads the agreement number,
 * or gives an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 柜台报价回购委托签约
 **/

public class AgencyEntrustRegister extends TradePacket {
    /**
     * Function number carried by both constructors.
     */
    public static final int FUNCTION_ID = 255;

    public AgencyEntrustRegister(byte[] buffer) {
        super(buffer);
        // Set after super(buffer) so a packet rebuilt from bytes reports 255.
        this.setFunctionId(FUNCTION_ID);
    }

    public AgencyEntrustRegister() {
        // Creates an empty request with only the function id; the row appears on the first setter
        // call.
        super(FUNCTION_ID);
    }

    /**
     * 设置 *柜台帐号代码
     */
    @Override
    public void setBranchNo(String branch_no) {
        // A null dataset makes each setter a no-op, so values are dropped without any error.
        if (this.dataset != null) {
            this.dataset.addColumn("branch_no");
            // Appends a row only for the first field written; without this check each setter would
            // grow the dataset by one row.
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            // Writes into the row that now surely exists.
            this.dataset.updateString("branch_no", branch_no);
        }
    }

    /**
     * 设置 *客户代码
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
     * 设置 *市场类别
     */
    @Override
    public void setExchangeType(String exchange_type) {
        if (this.dataset != null) {
            this.dataset.addColumn("exchange_type");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            // The market type uses the exchange_type column name, which AgencyEntrustModify also
            // writes.
            this.dataset.updateString("exchange_type", exchange_type);
        }
    }

    /**
     * 设置 *资金帐号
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
     * 设置 *客户身份识别类型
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
     * 设置 资金准备数量
     */
    public void setReserveBalance(String reserve_balance) {
        if (this.dataset != null) {
            this.dataset.addColumn("reserve_balance");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            // The reserve amount is sent as text with no numeric check or formatting.
            this.dataset.updateString("reserve_balance", reserve_balance);
        }
    }

    /**
     * 设置 报价交易的证券账号
     */
    public void setStockAccount(String stock_account) {
        if (this.dataset != null) {
            this.dataset.addColumn("stock_account");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            // Stock account and product code use the same column names AgencyEntrustQuery reads
            // back.
            this.dataset.updateString("stock_account", stock_account);
        }
    }

    /**
     * 设置 *产品代码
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
     * 设置 *客户令牌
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
     * 获得 协议号
     */
    public String getSerialNo() {
        // Returns "" instead of null when dataset is null, so callers always receive a String.
        if (dataset != null) {
            return dataset.getString("serial_no");
        }
        return "";
    }

}
