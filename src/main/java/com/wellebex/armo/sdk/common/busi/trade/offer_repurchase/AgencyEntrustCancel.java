package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 柜台报价回购提前行权
 **/

public class AgencyEntrustCancel extends TradePacket {
    /**
     * Function 256 is for early exercise of a counter quote repurchase, although the class name
     * says cancel.
     */
    public static final int FUNCTION_ID = 256;

    public AgencyEntrustCancel(byte[] buffer) {
        super(buffer);
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * This builds a request with no rows. The first setter called appends the single row that
     * every later setter writes into.
     */
    public AgencyEntrustCancel() {
        super(FUNCTION_ID);
    }

    /**
     * 设置 *柜台帐号代码
     */
    @Override
    public void setBranchNo(String branch_no) {
        // The setters skip the field silently when there is no packet, so a null packet sends
        // nothing and raises no error.
        if (this.packet != null) {
            // The column is declared before the row is written so that updateString has a column
            // to fill. Without it the value would not land in the row.
            this.packet.addField("branch_no");
            // A row is appended only when none exists, so the whole request stays one row however
            // many setters run and in whatever order.
            if (this.packet.getRowCount() == 0)
                this.packet.appendRow();
            this.packet.updateString("branch_no", branch_no);
        }
    }

    /**
     * 设置 客户代码
     */
    @Override
    public void setClientId(String client_id) {
        if (this.packet != null) {
            this.packet.addField("client_id");
            if (this.packet.getRowCount() == 0)
                this.packet.appendRow();
            this.packet.updateString("client_id", client_id);
        }
    }

    /**
     * 设置 资金帐号
     */
    @Override
    public void setFundAccount(String fund_account) {
        if (this.packet != null) {
            this.packet.addField("fund_account");
            if (this.packet.getRowCount() == 0)
                this.packet.appendRow();
            this.packet.updateString("fund_account", fund_account);
        }
    }

    /**
     * 设置 客户身份识别类型
     */
    public void setIdentityType(String identity_type) {
        if (this.packet != null) {
            this.packet.addField("identity_type");
            if (this.packet.getRowCount() == 0)
                this.packet.appendRow();
            this.packet.updateString("identity_type", identity_type);
        }
    }

    /**
     * 设置 *操作员所在营业部
     */
    public void setOpBranchNo(String op_branch_no) {
        if (this.packet != null) {
            this.packet.addField("op_branch_no");
            if (this.packet.getRowCount() == 0)
                this.packet.appendRow();
            this.packet.updateString("op_branch_no", op_branch_no);
        }
    }

    /**
     * 设置 *委托方式
     */
    @Override
    public void setOpEntrustWay(String op_entrust_way) {
        if (this.packet != null) {
            this.packet.addField("op_entrust_way");
            if (this.packet.getRowCount() == 0)
                this.packet.appendRow();
            this.packet.updateString("op_entrust_way", op_entrust_way);
        }
    }

    /**
     * 设置 *操作站点
     */
    @Override
    public void setOpStation(String op_station) {
        if (this.packet != null) {
            this.packet.addField("op_station");
            if (this.packet.getRowCount() == 0)
                this.packet.appendRow();
            this.packet.updateString("op_station", op_station);
        }
    }


    /**
     * 设置 用户密码
     */
    @Override
    public void setPassword(String password) {
        if (this.packet != null) {
            this.packet.addField("password");
            if (this.packet.getRowCount() == 0)
                this.packet.appendRow();
            // The password is written into the packet as given. This class does no encoding.
            this.packet.updateString("password", password);
        }
    }

    /**
     * 设置 操作员密码类别
     */
    public void setPasswordType(String password_type) {
        if (this.packet != null) {
            this.packet.addField("password_type");
            if (this.packet.getRowCount() == 0)
                this.packet.appendRow();
            this.packet.updateString("password_type", password_type);
        }
    }

    /**
     * 设置 委托编号
     */
    public void setSerialNo(String serial_no) {
        if (this.packet != null) {
            this.packet.addField("serial_no");
            if (this.packet.getRowCount() == 0)
                this.packet.appendRow();
            // Serial number of the entry to exercise, matching the protocol number returned by
            // register or modify.
            this.packet.updateString("serial_no", serial_no);
        }
    }

    /**
     * 设置 客户令牌
     */
    public void setUserToken(String user_token) {
        if (this.packet != null) {
            this.packet.addField("user_token");
            if (this.packet.getRowCount() == 0)
                this.packet.appendRow();
            this.packet.updateString("user_token", user_token);
        }
    }

}
