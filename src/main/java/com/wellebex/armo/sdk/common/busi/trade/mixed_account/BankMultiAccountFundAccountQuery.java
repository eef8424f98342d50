/*
 * Builds the request for trade function 9609 and reads fields back from the same packet. Every
 * setter follows one pattern on the inherited dataset: it does nothing if the dataset is null,
 * otherwise it makes sure the named column exists, creates the first row if there is none, and
 * writes the string into that row. All request fields therefore end up side by side in one row.
 * The two getters read fund_account and branch_no, falling back to an empty string when the
 * dataset is null. Only fund_account can be both written and read here, while branch_no is
 * read-only.
 */
package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 银期多账号资金账号查询<BR>
 */
public class BankMultiAccountFundAccountQuery extends TradePacket {
    /**
     * Function number of this request. Both constructors below pass the same value, 9609, as a
     * literal, so all three places must be changed together.
     */
    public static final int FUNCTION_ID = 9609;
    public BankMultiAccountFundAccountQuery(byte[] b) {
        // The parent is built from the raw bytes first, and only then is the function id set to
        // 9609, so this class's id is the one applied last.
        super(b);
        setFunctionId(9609);
    }


    public BankMultiAccountFundAccountQuery() {
        // Passes the function number to the parent instead of bytes; this is the form for building
        // a new request to be filled through the setters.
        super(9609);
    }


    /**
     * set Sessionid
     * @param value
     */
    @Override
    public void setSessionNo ( String value ) {
        // With no dataset the call returns without storing anything and without raising an error,
        // so a value set before a dataset exists is dropped without notice.
        if (this.dataset != null) {
            this.dataset.addColumn("SessionNo");
            // updateString writes into a row, and a fresh dataset has none. The first setter
            // called appends one; every later setter finds a row count above zero and reuses that
            // row, so setters can be called in any order and still yield a single row.
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            // The column name string is the key the value is stored under, so any reader of this
            // field must use the identical spelling and case. Note the mixed-case key SessionNo
            // beside snake_case keys such as client_id.
            this.dataset.updateString("SessionNo",value);
        }
    }

    /**
     * set 用户代码
     * @param value
     */
    @Override
    public void setUserCode ( String value ) {
        if (this.dataset != null) {
            this.dataset.addColumn("UserCode");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("UserCode",value);
        }
    }

    /**
     * set 用户自定义字段
     * @param value
     */
    @Override
    public void setUserParam1 ( String value ) {
        if (this.dataset != null) {
            this.dataset.addColumn("UserParam1");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("UserParam1",value);
        }
    }

    /**
     * set 用户自定义字段
     * @param value
     */
    @Override
    public void setUserParam2 ( String value ) {
        if (this.dataset != null) {
            this.dataset.addColumn("UserParam2");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("UserParam2",value);
        }
    }

    /**
     * set 用户自定义字段
     * @param value
     */
    @Override
    public void setUserParam3 ( String value ) {
        if (this.dataset != null) {
            this.dataset.addColumn("UserParam3");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("UserParam3",value);
        }
    }

    /**
     * set 操作标志
     * @param value
     */
    public void setActionIn ( String value ) {
        if (this.dataset != null) {
            this.dataset.addColumn("action_in");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("action_in",value);
        }
    }

    /**
     * set 客户号
     * @param value
     */
    @Override
    public void setClientId ( String value ) {
        if (this.dataset != null) {
            this.dataset.addColumn("client_id");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("client_id",value);
        }
    }

    /**
     * set 客户端版本号
     * @param value
     */
    @Override
    public void setClientVer ( String value ) {
        if (this.dataset != null) {
            this.dataset.addColumn("client_ver");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("client_ver",value);
        }
    }

    /**
     * set 委托安全
     * @param value
     */
    @Override
    public void setEntrustSafety ( String value ) {
        if (this.dataset != null) {
            this.dataset.addColumn("entrust_safety");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("entrust_safety",value);
        }
    }

    /**
     * set 许可证
     * @param value
     */
    public void setHsLicense ( String value ) {
        if (this.dataset != null) {
            this.dataset.addColumn("hs_license");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("hs_license",value);
        }
    }

    /**
     * set 机器码
     * @param value
     */
    public void setImeiCode ( String value ) {
        if (this.dataset != null) {
            this.dataset.addColumn("imei_code");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("imei_code",value);
        }
    }

    /**
     * set 客户内部IP
     * @param value
     */
    @Override
    public void setInternalIp ( String value ) {
        if (this.dataset != null) {
            this.dataset.addColumn("internal_ip");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("internal_ip",value);
        }
    }

    /**
     * set MAC地址
     * @param value
     */
    @Override
    public void setMacAddr ( String value ) {
        if (this.dataset != null) {
            this.dataset.addColumn("mac_addr");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("mac_addr",value);
        }
    }

    /**
     * set 手机渠道UUID
     * @param value
     */
    @Override
    public void setMobileUuid ( String value ) {
        if (this.dataset != null) {
            this.dataset.addColumn("mobile_uuid");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("mobile_uuid",value);
        }
    }

    /**
     * set 币种
     * 
     * @param value
     */
    public void setMoneyType ( String value ) {
        // money_type can be set on this request, but this class has no getter for it.
        if (this.dataset != null) {
            this.dataset.addColumn("money_type");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("money_type",value);
        }
    }

    /**
     * set 委托方式
     * @param value
     */
    @Override
    public void setOpEntrustWay ( String value ) {
        if (this.dataset != null) {
            this.dataset.addColumn("op_entrust_way");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("op_entrust_way",value);
        }
    }

    /**
     * set 站点地址
     * @param value
     */
    @Override
    public void setOpStation ( String value ) {
        if (this.dataset != null) {
            this.dataset.addColumn("op_station");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("op_station",value);
        }
    }

    /**
     * set 密码
     * @param value
     */
    @Override
    public void setPassword ( String value ) {
        if (this.dataset != null) {
            this.dataset.addColumn("password");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("password",value);
        }
    }

    /**
     * set 版本标识
     * @param value
     */
    @Override
    public void setVersion ( String value ) {
        if (this.dataset != null) {
            this.dataset.addColumn("version");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("version",value);
        }
    }

    /**
     * 期货账号
     * 
     */
    @Override
    public String getFundAccount() {
        // Reads the same fund_account column that setFundAccount writes, so a value set through it
        // can be read back here.
        if (dataset != null) {
            return dataset.getString("fund_account");
        }
        // A null dataset yields an empty string rather than null, so a stored empty string and a
        // missing dataset look the same to the caller.
        return "";
    }
    /**
     *set 期货账号
     */
    @Override
    public void setFundAccount(String value) {
        if(this.dataset != null) {
            // The column is added before the row check, as in every other setter, so the column
            // exists by the time updateString runs.
            this.dataset.addColumn("fund_account");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("fund_account", value);
        }
    }

    /**
     * 营业部代码
     * 
     */
    public String getBranchNo() {
        // branch_no has no setter in this class, so this returns only what the dataset already
        // holds, or an empty string when there is no dataset.
        if (dataset != null) {
            return dataset.getString("branch_no");
        }
        return "";
    }
}
