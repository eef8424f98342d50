package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 柜台报价回购委托签约
 **/

public class AgencyEntrustRegister extends TradePacket {
    /**
     * Function 255 signs a new agreement. Its request fields match the modify request except for
     * the status field.
     */
    public static final int FUNCTION_ID = 255;

    public AgencyEntrustRegister(byte[] buffer) {
        super(buffer);
        this.setFunctionId(FUNCTION_ID);
    }

    public AgencyEntrustRegister() {
        // The request starts with no rows. The first setter appends the single row used by all
        // fields.
        super(FUNCTION_ID);
    }

    /**
     * 设置 *柜台帐号代码
     */
    @Override
    public void setBranchNo(String branch_no) {
        // Setters ignore the call when packet is null, so nothing is recorded and no exception is
        // raised.
        if (this.packet != null) {
            this.packet.addField("branch_no");
            // A row is created only once, keeping the request to one row whatever order the
            // setters run in.
            if (this.packet.getRowCount() == 0)
                this.packet.appendRow();
            this.packet.updateString("branch_no", branch_no);
        }
    }

    /**
     * 设置 *客户代码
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
     * 设置 *市场类别
     */
    @Override
    public void setExchangeType(String exchange_type) {
        if (this.packet != null) {
            this.packet.addField("exchange_type");
            if (this.packet.getRowCount() == 0)
                this.packet.appendRow();
            this.packet.updateString("exchange_type", exchange_type);
        }
    }

    /**
     * 设置 *资金帐号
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
     * 设置 *客户身份识别类型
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
     * 设置 *密码
     */
    @Override
    public void setPassword(String password) {
        if (this.packet != null) {
            this.packet.addField("password");
            if (this.packet.getRowCount() == 0)
                this.packet.appendRow();
            this.packet.updateString("password", password);
        }
    }

    /**
     * 设置 *密码类型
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
     * 设置 资金准备数量
     */
    public void setReserveBalance(String reserve_balance) {
        if (this.packet != null) {
            this.packet.addField("reserve_balance");
            if (this.packet.getRowCount() == 0)
                this.packet.appendRow();
            // Optional amount, sent as the string the caller supplies.
            this.packet.updateString("reserve_balance", reserve_balance);
        }
    }

    /**
     * 设置 报价交易的证券账号
     */
    public void setStockAccount(String stock_account) {
        if (this.packet != null) {
            this.packet.addField("stock_account");
            if (this.packet.getRowCount() == 0)
                this.packet.appendRow();
            this.packet.updateString("stock_account", stock_account);
        }
    }

    /**
     * 设置 *产品代码
     */
    public void setStockCode(String stock_code) {
        if (this.packet != null) {
            this.packet.addField("stock_code");
            if (this.packet.getRowCount() == 0)
                this.packet.appendRow();
            this.packet.updateString("stock_code", stock_code);
        }
    }

    /**
     * 设置 *客户令牌
     */
    public void setUserToken(String user_token) {
        if (this.packet != null) {
            this.packet.addField("user_token");
            if (this.packet.getRowCount() == 0)
                this.packet.appendRow();
            this.packet.updateString("user_token", user_token);
        }
    }

    /**
     * 获得 协议号
     */
    public String getSerialNo() {
        // Protocol number assigned on successful signing. It is the key that modify and exercise
        // requests use later.
        if (packet != null) {
            return packet.getString("serial_no");
        }
        // Returns an empty string, not null, when there is no packet.
        return "";
    }

}
