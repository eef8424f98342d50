/*
 * Builds the request for trade function 9610 and reads record fields back from the same dataset.
 * Each setter, when the dataset is non-null, adds its column, appends a row only if none exists,
 * and writes the string, so every request field lands in one shared row. The getters return a
 * column's string, or an empty string when the dataset is null. Request fields include a date
 * range (begin_date, end_date), request_num and position_str. The many getters with S and D
 * suffixes read paired columns marked 从 and 到 in their docs. money_type, op_entrust_way,
 * op_station and position_str have both a getter and a setter.
 */
package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 银期多账号历史流水查询<BR>
 */
public class BankMultiAccountHisFundSerialQuery extends TradePacket {
    /**
     * Function number 9610, repeated as a literal in both constructors.
     */
    public static final int FUNCTION_ID = 9610;
    public BankMultiAccountHisFundSerialQuery(byte[] b) {
        // The bytes go to the parent first, and 9610 is then set as the function id.
        super(b);
        setFunctionId(9610);
    }


    public BankMultiAccountHisFundSerialQuery() {
        // Creates an empty request for 9610, to be filled through the setters.
        super(9610);
    }


    /**
     * set Sessionid
     * @param value
     */
    @Override
    public void setSessionNo ( String value ) {
        // With no dataset there is no column, no row and no error; the value is simply dropped.
        if (this.dataset != null) {
            this.dataset.addColumn("SessionNo");
            // This check is what lets setters run in any order. Whichever setter runs first on an
            // empty dataset creates the row, and the rest write into it instead of adding rows of
            // their own.
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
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
     * set 起始日期
     * @param value
     */
    public void setBeginDate ( String value ) {
        // Dates are passed as plain strings. This class checks neither their format nor that
        // begin_date comes before the value later given to setEndDate.
        if (this.dataset != null) {
            this.dataset.addColumn("begin_date");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("begin_date",value);
        }
    }

    /**
     * set  营业部代码
     * @param value
     */
    @Override
    public void setBranchNo ( String value ) {
        // branch_no can only be set here. The getters read op_branch_no, branch_no_s and
        // branch_no_d, which are different columns.
        if (this.dataset != null) {
            this.dataset.addColumn("branch_no");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("branch_no",value);
        }
    }

    /**
     * set  客户号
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
     * set  客户端版本号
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
     * set  结束日期
     * @param value
     */
    public void setEndDate ( String value ) {
        if (this.dataset != null) {
            this.dataset.addColumn("end_date");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("end_date",value);
        }
    }

    /**
     * set  委托安全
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
     * set  资金账号
     * @param value
     */
    @Override
    public void setFundAccount ( String value ) {
        // Stored under fund_account, which this class never reads back; the account columns it
        // reads are fund_account_s and fund_account_d.
        if (this.dataset != null) {
            this.dataset.addColumn("fund_account");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("fund_account",value);
        }
    }

    /**
     * set  许可证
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
     * set  客户内部IP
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
     * set  MAC地址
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
     * set  手机渠道UUID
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
     * set  密码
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
     * set  请求条数
     * @param value
     */
    public void setRequestNum ( String value ) {
        // The count is a String, not a number, and is written as given, so "50" and "050" reach
        // the dataset as different strings.
        if (this.dataset != null) {
            this.dataset.addColumn("request_num");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("request_num",value);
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
     * 币种
     * 
     */
    public String getMoneyType() {
        // Reads the column that setMoneyType below writes to.
        if (dataset != null) {
            return dataset.getString("money_type");
        }
        return "";
    }
    /**
     *set 币种
     */
    public void setMoneyType(String value) {
        if(this.dataset != null) {
            this.dataset.addColumn("money_type");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("money_type", value);
        }
    }

    /**
     * 委托方式
     * 
     */
    public String getOpEntrustWay() {
        // Reads the column that setOpEntrustWay below writes to; a null dataset gives an empty
        // string.
        if (dataset != null) {
            return dataset.getString("op_entrust_way");
        }
        return "";
    }
    /**
     *set 委托方式
     */
    @Override
    public void setOpEntrustWay(String value) {
        if(this.dataset != null) {
            this.dataset.addColumn("op_entrust_way");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("op_entrust_way", value);
        }
    }

    /**
     * 站点地址
     * 
     */
    public String getOpStation() {
        if (dataset != null) {
            return dataset.getString("op_station");
        }
        return "";
    }
    /**
     *set 站点地址
     */
    @Override
    public void setOpStation(String value) {
        if(this.dataset != null) {
            this.dataset.addColumn("op_station");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("op_station", value);
        }
    }

    /**
     * 定位串
     * 
     */
    public String getPositionStr() {
        // Because this field has both accessors, a position_str value read from one packet can be
        // passed to setPositionStr on another. This class does nothing with the value beyond
        // storing and returning it.
        if (dataset != null) {
            return dataset.getString("position_str");
        }
        return "";
    }
    /**
     *set 定位串
     */
    public void setPositionStr(String value) {
        if(this.dataset != null) {
            this.dataset.addColumn("position_str");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("position_str", value);
        }
    }

    /**
     * 银行名称（到）
     * 
     */
    public String getBankNameD() {
        // Each 从/到 pair is two independent columns, and this class never checks one side against
        // the other.
        if (dataset != null) {
            return dataset.getString("bank_name_d");
        }
        return "";
    }

    /**
     * 银行名称（从）
     * 
     */
    public String getBankNameS() {
        if (dataset != null) {
            return dataset.getString("bank_name_s");
        }
        return "";
    }

    /**
     * 银行代码（到）
     * 
     */
    public String getBankNoD() {
        if (dataset != null) {
            return dataset.getString("bank_no_d");
        }
        return "";
    }

    /**
     * 银行代码（从）
     * 
     */
    public String getBankNoS() {
        if (dataset != null) {
            return dataset.getString("bank_no_s");
        }
        return "";
    }

    /**
     * 营业部代码（到）
     * 
     */
    public String getBranchNoD() {
        if (dataset != null) {
            return dataset.getString("branch_no_d");
        }
        return "";
    }

    /**
     * 营业部代码（从）
     * 
     */
    public String getBranchNoS() {
        if (dataset != null) {
            return dataset.getString("branch_no_s");
        }
        return "";
    }

    /**
     * 业务标志
     * 
     */
    public String getBusinessFlag() {
        // business_flag and business_name are read from separate columns; no mapping between flag
        // and name happens here.
        if (dataset != null) {
            return dataset.getString("business_flag");
        }
        return "";
    }

    /**
     * 业务名称
     * 
     */
    public String getBusinessName() {
        if (dataset != null) {
            return dataset.getString("business_name");
        }
        return "";
    }

    /**
     * 发生时间
     * 
     */
    public String getCurrTime() {
        // A record's time and date come from two columns, curr_time and init_date. Both are
        // returned unparsed, so combining them is left to the caller.
        if (dataset != null) {
            return dataset.getString("curr_time");
        }
        return "";
    }

    /**
     * 处理状态
     * 
     */
    public String getDealStatus() {
        // The status is a raw string; nothing here interprets its values.
        if (dataset != null) {
            return dataset.getString("deal_status");
        }
        return "";
    }

    /**
     * 期货公司资金账号（到）
     * 
     */
    public String getFundAccountD() {
        // The incoming account numbers are read through this column and fund_account_s, not
        // through fund_account.
        if (dataset != null) {
            return dataset.getString("fund_account_d");
        }
        return "";
    }

    /**
     * 期货公司资金账号（从）
     * 
     */
    public String getFundAccountS() {
        if (dataset != null) {
            return dataset.getString("fund_account_s");
        }
        return "";
    }

    /**
     * 发生日期
     * 
     */
    public String getInitDate() {
        if (dataset != null) {
            return dataset.getString("init_date");
        }
        return "";
    }

    /**
     * 发生金额
     * 
     */
    public String getOccurBalance() {
        // Amounts are strings, and a null dataset returns "". Since Double.parseDouble("") throws
        // NumberFormatException, a caller parsing this value needs to handle that case.
        if (dataset != null) {
            return dataset.getString("occur_balance");
        }
        return "";
    }

    /**
     * 操作营业部代码
     * 
     */
    public String getOpBranchNo() {
        if (dataset != null) {
            return dataset.getString("op_branch_no");
        }
        return "";
    }

    /**
     * 操作员代码
     * 
     */
    public String getOperatorNo() {
        if (dataset != null) {
            return dataset.getString("operator_no");
        }
        return "";
    }

    /**
     * 流水号
     * 
     */
    public String getSerialNo() {
        // Like every getter here, this method adds no trimming or conversion of its own, and
        // returns "" when the dataset is null.
        if (dataset != null) {
            return dataset.getString("serial_no");
        }
        return "";
    }
}
