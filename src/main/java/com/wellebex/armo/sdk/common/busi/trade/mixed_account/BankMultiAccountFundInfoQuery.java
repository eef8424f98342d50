/*
 * Builds the request for trade function 9602 and reads bank balance fields back from the same
 * dataset. The setters share one pattern: with a non-null dataset they add the named column,
 * append the first row only if the dataset is empty, and write the string into that row. All
 * fields therefore sit in one row regardless of call order. The getters return the column's
 * string, or an empty string when the dataset is null. fund_account and money_type have both
 * accessors; bank_name, bank_no and the balance and flag fields are read-only, and the remaining
 * fields are write-only.
 */
package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 查询并返回银行的余额，可取资金等信息<BR>
 */
public class BankMultiAccountFundInfoQuery extends TradePacket {
    /**
     * Function number 9602. Both constructors repeat it as a literal, so a change must touch all
     * three places.
     */
    public static final int FUNCTION_ID = 9602;
    public BankMultiAccountFundInfoQuery(byte[] b) {
        // The parent takes the bytes first, and setFunctionId afterwards applies 9602 as this
        // packet's id.
        super(b);
        setFunctionId(9602);
    }


    public BankMultiAccountFundInfoQuery() {
        // Creates an empty request for 9602, to be filled through the setters.
        super(9602);
    }


    /**
     * set Sessionid
     * @param value
     */
    @Override
    public void setSessionNo ( String value ) {
        // A null dataset makes this a silent no-op: nothing is stored and no exception is raised.
        if (this.dataset != null) {
            this.dataset.addColumn("SessionNo");
            // Only the first setter called on an empty dataset appends a row. Later setters see a
            // count of one and write into that same row, so setSessionNo followed by setBranchNo
            // puts both values into the first row.
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            // The value is written under the mixed-case key SessionNo, while most other columns
            // use lower snake_case; the key must keep exactly this spelling for anything that
            // reads the column.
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
     * set 营业部代码
     * @param value
     */
    @Override
    public void setBranchNo ( String value ) {
        // branch_no can be set here but has no getter, unlike fund_account and money_type, which
        // can be read back.
        if (this.dataset != null) {
            this.dataset.addColumn("branch_no");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("branch_no",value);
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
     * 期货公司资金账号
     * 
     */
    @Override
    public String getFundAccount() {
        // Reads the column that setFundAccount below writes to.
        if (dataset != null) {
            return dataset.getString("fund_account");
        }
        // Returns an empty string rather than null when no dataset exists.
        return "";
    }
    /**
     *set 期货公司资金账号
     */
    @Override
    public void setFundAccount(String value) {
        if(this.dataset != null) {
            this.dataset.addColumn("fund_account");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("fund_account", value);
        }
    }

    /**
     * 币种
     * 
     */
    public String getMoneyType() {
        // Reads the money_type column that setMoneyType below writes to.
        if (dataset != null) {
            return dataset.getString("money_type");
        }
        return "";
    }
    /**
     *set 币种
     */
    public void setMoneyType(String value) {
        // Uses the same order as the other setters: add the column, ensure a row exists, then
        // write. Without the row check, updateString would have no row to write into on a fresh
        // dataset.
        if(this.dataset != null) {
            this.dataset.addColumn("money_type");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("money_type", value);
        }
    }

    /**
     * 银行机构名称
     * 
     */
    public String getBankName() {
        if (dataset != null) {
            return dataset.getString("bank_name");
        }
        return "";
    }

    /**
     * 银行代码
     * 
     */
    public String getBankNo() {
        // bank_no and bank_name are separate columns. Both return an empty string on a null
        // dataset, so an empty pair does not show whether the dataset was missing or the values
        // were empty.
        if (dataset != null) {
            return dataset.getString("bank_no");
        }
        return "";
    }

    /**
     * 冻结出金资金
     * 
     */
    public String getCollectBalance() {
        // Amounts come back as strings. A caller converting them must handle the empty-string
        // fallback, since new BigDecimal("") throws NumberFormatException.
        if (dataset != null) {
            return dataset.getString("collect_balance");
        }
        return "";
    }

    /**
     * 银行账户总资金
     * 
     */
    public String getCurrentBalance() {
        if (dataset != null) {
            return dataset.getString("current_balance");
        }
        return "";
    }

    /**
     * 银行账户可用资金
     * 
     */
    public String getEnableBalance() {
        if (dataset != null) {
            return dataset.getString("enable_balance");
        }
        return "";
    }

    /**
     * 可取资金
     * 
     */
    public String getFetchBalance() {
        // fetch_balance, enable_balance and current_balance are separate columns. Nothing here
        // derives one from another; each getter only returns what its own column holds.
        if (dataset != null) {
            return dataset.getString("fetch_balance");
        }
        return "";
    }

    /**
     * 主副账户标志
     * 
     */
    public String getMainFlag() {
        // Flag values are returned as raw strings; this class does not map them to any enum or
        // boolean.
        if (dataset != null) {
            return dataset.getString("main_flag");
        }
        return "";
    }

    /**
     * 是否签约
     * 
     */
    public String getSquareFlag() {
        // square_flag is read-only, like main_flag, and has the same empty-string fallback when
        // the dataset is null.
        if (dataset != null) {
            return dataset.getString("square_flag");
        }
        return "";
    }
}
