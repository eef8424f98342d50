/*
 * Request and reply packet for function 9875, described as settlement of an over-the-counter
 * quoted repurchase. Setters write branch, client, function id, fund account, license, identity
 * type, money type, operator and password fields into one request row. Each adds the column,
 * appends a row only when none exists, then writes the value. The reply side reads error_info and
 * error_no from the same dataset, with an empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 柜台报价回购交收
 **/

public class AgencyTransferCancel extends TradePacket {
    /**
     * Function number carried by both constructors.
     */
    public static final int FUNCTION_ID = 9875;

    public AgencyTransferCancel(byte[] buffer) {
        super(buffer);
        // The int argument selects the inherited setFunctionId, not the String overload below, so
        // the packet's id becomes 9875 and no function_id column is added.
        this.setFunctionId(FUNCTION_ID);
    }

    public AgencyTransferCancel() {
        // Creates an empty request with only the function id.
        super(FUNCTION_ID);
    }

    /**
     * 设置 *柜台帐号代码
     */
    @Override
    public void setBranchNo(String branch_no) {
        // A null dataset makes each setter a no-op; values are dropped without any error.
        if (this.dataset != null) {
            this.dataset.addColumn("branch_no");
            // Only the first setter to run appends a row; later setters write into that same row.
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
     * 设置 *功能号
     */
    public void setFunctionId(String function_id) {
        // A String overload distinct from the inherited int setter: it stores the text as a
        // function_id column in the request row rather than changing the packet's function id.
        if (this.dataset != null) {
            this.dataset.addColumn("function_id");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("function_id", function_id);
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
     * 设置 用户许可证
     */
    public void setHsLicense(String hs_license) {
        if (this.dataset != null) {
            this.dataset.addColumn("hs_license");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            // The license text goes under the hs_license column like any other field.
            this.dataset.updateString("hs_license", hs_license);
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
     * 设置 *币种代码
     */
    public void setMoneyType(String money_type) {
        if (this.dataset != null) {
            this.dataset.addColumn("money_type");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            // The money type is written under money_type in the shared request row.
            this.dataset.updateString("money_type", money_type);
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
     * 获得 error_info
     */
    @Override
    public String getErrorInfo() {
        // Overrides the inherited getter to read error_info straight from this packet's dataset,
        // and returns "" when there is none.
        if (dataset != null) {
            return dataset.getString("error_info");
        }
        return "";
    }

    /**
     * 获得 error_no
     */
    public String getErrorNoString() {
        // Returns the error number as the text stored in error_no, without converting it to a
        // number; "" when dataset is null.
        if (dataset != null) {
            return dataset.getString("error_no");
        }
        return "";
    }


}
