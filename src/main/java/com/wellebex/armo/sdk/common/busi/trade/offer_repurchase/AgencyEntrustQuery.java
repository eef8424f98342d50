package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 柜台报价回购当前协议查询
 **/

public class AgencyEntrustQuery extends TradePacket {
    /**
     * Function 258 queries the current counter quote repurchase agreements. The setters build a
     * one-row request and the getters read the reply.
     */
    public static final int FUNCTION_ID = 258;

    public AgencyEntrustQuery(byte[] buffer) {
        super(buffer);
        this.setFunctionId(FUNCTION_ID);
    }

    public AgencyEntrustQuery() {
        // This constructs an empty request. The row appears on the first setter call.
        super(FUNCTION_ID);
    }

    /**
     * 设置 *柜台帐号代码
     */
    @Override
    public void setBranchNo(String branch_no) {
        // When packet is null the setter does nothing, so the request is sent without this field.
        if (this.packet != null) {
            this.packet.addField("branch_no");
            // Append a row only when the packet is empty, so every field goes into the same single
            // request row.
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

    /**
     * 获得 状态
     */
    public String getCbpagentacctStatus() {
        // The getters return "" instead of null when no packet exists, so an unset response and an
        // empty field look the same to callers.
        if (packet != null) {
            // getString reads the current row of the reply. When several agreements come back, the
            // caller must position the row before calling these getters.
            return packet.getString("cbpagentacct_status");
        }
        return "";
    }

    /**
     * 获得 开通日期
     */
    public String getOpenDate() {
        if (packet != null) {
            return packet.getString("open_date");
        }
        return "";
    }

    /**
     * 获得 资金准备数量
     */
    public String getReserveBalance() {
        if (packet != null) {
            return packet.getString("reserve_balance");
        }
        return "";
    }

    /**
     * 获得 报价交易的证券账号
     */
    public String getStockAccount() {
        if (packet != null) {
            return packet.getString("stock_account");
        }
        return "";
    }

    /**
     * 获得 产品代码
     */
    public String getStockCode() {
        if (packet != null) {
            return packet.getString("stock_code");
        }
        return "";
    }

    /**
     * 获得 产品名称
     */
    public String getStockName() {
        if (packet != null) {
            return packet.getString("stock_name");
        }
        return "";
    }

}
