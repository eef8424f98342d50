/*
 * Request packet for function 256, described as early exercise of an over-the-counter quoted
 * repurchase. Each setter writes one string field into a single request row of the inherited
 * dataset. It adds the column, appends a row only while the dataset has none, then updates the
 * value. So the first setter called creates the row and every later one writes beside it, in any
 * call order. When dataset is null every setter does nothing. No reply getters are defined here.
 */
package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 柜台报价回购提前行权
 **/

public class AgencyEntrustCancel extends TradePacket {
    /**
     * Function number carried by both constructors.
     */
    public static final int FUNCTION_ID = 256;

    public AgencyEntrustCancel(byte[] buffer) {
        super(buffer);
        // Set after super(buffer) so a packet rebuilt from bytes reports 256.
        this.setFunctionId(FUNCTION_ID);
    }

    public AgencyEntrustCancel() {
        // Creates an empty request carrying only the function id; fields are added later through
        // the setters.
        super(FUNCTION_ID);
    }

    /**
     * 设置 *柜台帐号代码
     */
    @Override
    public void setBranchNo(String branch_no) {
        // With a null dataset the call is a silent no-op and the value is dropped without any
        // error.
        if (this.dataset != null) {
            this.dataset.addColumn("branch_no");
            // Only the first setter to run finds zero rows and appends one; later setters reuse
            // that row instead of adding another.
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            // Writes into the row the previous step made sure exists.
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
            // Each setter repeats the add-column, ensure-row, update pattern, so fields can be set
            // in any order.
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
     * 设置 用户密码
     */
    @Override
    public void setPassword(String password) {
        if (this.dataset != null) {
            this.dataset.addColumn("password");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            // The password is stored as plain column text in the request row, like every other
            // field.
            this.dataset.updateString("password", password);
        }
    }

    /**
     * 设置 操作员密码类别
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
     * 设置 委托编号
     */
    public void setSerialNo(String serial_no) {
        if (this.dataset != null) {
            this.dataset.addColumn("serial_no");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            // The entrust number goes under serial_no.
            this.dataset.updateString("serial_no", serial_no);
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
            // The client token is written the same way and shares the one request row.
            this.dataset.updateString("user_token", user_token);
        }
    }

}
