package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 银期多账号历史流水查询<BR>
 */
public class BankMultiAccountHisFundSerialQuery extends TradePacket {
    /**
     * Function number 9610 is also a literal in both constructors, so all three places must change
     * together.
     */
    public static final int FUNCTION_ID = 9610;
    /**
     * Parses a received reply buffer, then forces the function id to 9610.
     */
    public BankMultiAccountHisFundSerialQuery(byte[] b) {
        super(b);
        setFunctionId(9610);
    }


    /**
     * Creates an empty 9610 history request; the date range, paging and account fields are set
     * afterwards.
     */
    public BankMultiAccountHisFundSerialQuery() {
        super(9610);
    }


    /**
     * set Sessionid
     * @param value
     */
    @Override
    public void setSessionNo ( String value ) {
        // With a null table every setter silently does nothing.
        if (this.table != null) {
            // Removing then re-adding keeps a single SessionNo column when the setter is called
            // more than once.
            this.table.removeColumn("SessionNo");
            // Only the first write creates a record, so all request fields land in the same single
            // row.
            if(this.table.getRecordCount() == 0) {
                this.table.addRecord();
            }
            this.table.setString("SessionNo",value);
        }
    }

    /**
     * set 用户代码
     * @param value
     */
    @Override
    public void setUserCode ( String value ) {
        if (this.table != null) {
            this.table.removeColumn("UserCode");
            if(this.table.getRecordCount() == 0) {
                this.table.addRecord();
            }
            this.table.setString("UserCode",value);
        }
    }

    /**
     * set 用户自定义字段
     * @param value
     */
    @Override
    public void setUserParam1 ( String value ) {
        if (this.table != null) {
            this.table.removeColumn("UserParam1");
            if(this.table.getRecordCount() == 0) {
                this.table.addRecord();
            }
            this.table.setString("UserParam1",value);
        }
    }

    /**
     * set 用户自定义字段
     * @param value
     */
    @Override
    public void setUserParam2 ( String value ) {
        if (this.table != null) {
            this.table.removeColumn("UserParam2");
            if(this.table.getRecordCount() == 0) {
                this.table.addRecord();
            }
            this.table.setString("UserParam2",value);
        }
    }

    /**
     * set 用户自定义字段
     * @param value
     */
    @Override
    public void setUserParam3 ( String value ) {
        if (this.table != null) {
            this.table.removeColumn("UserParam3");
            if(this.table.getRecordCount() == 0) {
                this.table.addRecord();
            }
            this.table.setString("UserParam3",value);
        }
    }

    /**
     * set 起始日期
     * @param value
     */
    public void setBeginDate ( String value ) {
        // The start date is passed through as a string; no format or range check against the end
        // date is made here.
        if (this.table != null) {
            this.table.removeColumn("begin_date");
            if(this.table.getRecordCount() == 0) {
                this.table.addRecord();
            }
            this.table.setString("begin_date",value);
        }
    }

    /**
     * set  营业部代码
     * @param value
     */
    @Override
    public void setBranchNo ( String value ) {
        if (this.table != null) {
            this.table.removeColumn("branch_no");
            if(this.table.getRecordCount() == 0) {
                this.table.addRecord();
            }
            this.table.setString("branch_no",value);
        }
    }

    /**
     * set  客户号
     * @param value
     */
    @Override
    public void setClientId ( String value ) {
        if (this.table != null) {
            this.table.removeColumn("client_id");
            if(this.table.getRecordCount() == 0) {
                this.table.addRecord();
            }
            this.table.setString("client_id",value);
        }
    }

    /**
     * set  客户端版本号
     * @param value
     */
    @Override
    public void setClientVer ( String value ) {
        if (this.table != null) {
            this.table.removeColumn("client_ver");
            if(this.table.getRecordCount() == 0) {
                this.table.addRecord();
            }
            this.table.setString("client_ver",value);
        }
    }

    /**
     * set  结束日期
     * @param value
     */
    public void setEndDate ( String value ) {
        // The end date is not compared with the start date here; an inverted range reaches the
        // server as given.
        if (this.table != null) {
            this.table.removeColumn("end_date");
            if(this.table.getRecordCount() == 0) {
                this.table.addRecord();
            }
            this.table.setString("end_date",value);
        }
    }

    /**
     * set  委托安全
     * @param value
     */
    @Override
    public void setEntrustSafety ( String value ) {
        if (this.table != null) {
            this.table.removeColumn("entrust_safety");
            if(this.table.getRecordCount() == 0) {
                this.table.addRecord();
            }
            this.table.setString("entrust_safety",value);
        }
    }

    /**
     * set  资金账号
     * @param value
     */
    @Override
    public void setFundAccount ( String value ) {
        if (this.table != null) {
            this.table.removeColumn("fund_account");
            if(this.table.getRecordCount() == 0) {
                this.table.addRecord();
            }
            this.table.setString("fund_account",value);
        }
    }

    /**
     * set  许可证
     * @param value
     */
    public void setHsLicense ( String value ) {
        if (this.table != null) {
            this.table.removeColumn("hs_license");
            if(this.table.getRecordCount() == 0) {
                this.table.addRecord();
            }
            this.table.setString("hs_license",value);
        }
    }

    /**
     * set 机器码
     * @param value
     */
    public void setImeiCode ( String value ) {
        if (this.table != null) {
            this.table.removeColumn("imei_code");
            if(this.table.getRecordCount() == 0) {
                this.table.addRecord();
            }
            this.table.setString("imei_code",value);
        }
    }

    /**
     * set  客户内部IP
     * @param value
     */
    @Override
    public void setInternalIp ( String value ) {
        if (this.table != null) {
            this.table.removeColumn("internal_ip");
            if(this.table.getRecordCount() == 0) {
                this.table.addRecord();
            }
            this.table.setString("internal_ip",value);
        }
    }

    /**
     * set  MAC地址
     * @param value
     */
    @Override
    public void setMacAddr ( String value ) {
        if (this.table != null) {
            this.table.removeColumn("mac_addr");
            if(this.table.getRecordCount() == 0) {
                this.table.addRecord();
            }
            this.table.setString("mac_addr",value);
        }
    }

    /**
     * set  手机渠道UUID
     * @param value
     */
    @Override
    public void setMobileUuid ( String value ) {
        if (this.table != null) {
            this.table.removeColumn("mobile_uuid");
            if(this.table.getRecordCount() == 0) {
                this.table.addRecord();
            }
            this.table.setString("mobile_uuid",value);
        }
    }

    /**
     * set  密码
     * @param value
     */
    @Override
    public void setPassword ( String value ) {
        if (this.table != null) {
            this.table.removeColumn("password");
            if(this.table.getRecordCount() == 0) {
                this.table.addRecord();
            }
            this.table.setString("password",value);
        }
    }

    /**
     * set  请求条数
     * @param value
     */
    public void setRequestNum ( String value ) {
        // The requested row count is a string and is not checked, so a non-numeric or negative
        // value is sent as given.
        if (this.table != null) {
            this.table.removeColumn("request_num");
            if(this.table.getRecordCount() == 0) {
                this.table.addRecord();
            }
            this.table.setString("request_num",value);
        }
    }

    /**
     * set 版本标识
     * @param value
     */
    @Override
    public void setVersion ( String value ) {
        if (this.table != null) {
            this.table.removeColumn("version");
            if(this.table.getRecordCount() == 0) {
                this.table.addRecord();
            }
            this.table.setString("version",value);
        }
    }

    /**
     * 币种
     * 
     */
    public String getMoneyType() {
        if (table != null) {
            return table.getValue("money_type");
        }
        return "";
    }
    /**
     *set 币种
     */
    public void setMoneyType(String value) {
        if(this.table != null) {
            this.table.removeColumn("money_type");
            if(this.table.getRecordCount() == 0) {
                this.table.addRecord();
            }
            this.table.setString("money_type", value);
        }
    }

    /**
     * 委托方式
     * 
     */
    public String getOpEntrustWay() {
        if (table != null) {
            return table.getValue("op_entrust_way");
        }
        return "";
    }
    /**
     *set 委托方式
     */
    @Override
    public void setOpEntrustWay(String value) {
        if(this.table != null) {
            this.table.removeColumn("op_entrust_way");
            if(this.table.getRecordCount() == 0) {
                this.table.addRecord();
            }
            this.table.setString("op_entrust_way", value);
        }
    }

    /**
     * 站点地址
     * 
     */
    public String getOpStation() {
        if (table != null) {
            return table.getValue("op_station");
        }
        return "";
    }
    /**
     *set 站点地址
     */
    @Override
    public void setOpStation(String value) {
        if(this.table != null) {
            this.table.removeColumn("op_station");
            if(this.table.getRecordCount() == 0) {
                this.table.addRecord();
            }
            this.table.setString("op_station", value);
        }
    }

    /**
     * 定位串
     * 
     */
    public String getPositionStr() {
        // The position string from a reply is read here and can be passed back through
        // setPositionStr in the next request.
        if (table != null) {
            return table.getValue("position_str");
        }
        return "";
    }
    /**
     *set 定位串
     */
    public void setPositionStr(String value) {
        // Sets where the next page of history starts; together with request_num it drives paging.
        if(this.table != null) {
            this.table.removeColumn("position_str");
            if(this.table.getRecordCount() == 0) {
                this.table.addRecord();
            }
            this.table.setString("position_str", value);
        }
    }

    /**
     * 银行名称（到）
     * 
     */
    public String getBankNameD() {
        // Suffix D marks the receiving side of a transfer and S the sending side; the bank, branch
        // and account getters come in such pairs.
        if (table != null) {
            return table.getValue("bank_name_d");
        }
        return "";
    }

    /**
     * 银行名称（从）
     * 
     */
    public String getBankNameS() {
        if (table != null) {
            return table.getValue("bank_name_s");
        }
        return "";
    }

    /**
     * 银行代码（到）
     * 
     */
    public String getBankNoD() {
        if (table != null) {
            return table.getValue("bank_no_d");
        }
        return "";
    }

    /**
     * 银行代码（从）
     * 
     */
    public String getBankNoS() {
        if (table != null) {
            return table.getValue("bank_no_s");
        }
        return "";
    }

    /**
     * 营业部代码（到）
     * 
     */
    public String getBranchNoD() {
        if (table != null) {
            return table.getValue("branch_no_d");
        }
        return "";
    }

    /**
     * 营业部代码（从）
     * 
     */
    public String getBranchNoS() {
        if (table != null) {
            return table.getValue("branch_no_s");
        }
        return "";
    }

    /**
     * 业务标志
     * 
     */
    public String getBusinessFlag() {
        if (table != null) {
            return table.getValue("business_flag");
        }
        return "";
    }

    /**
     * 业务名称
     * 
     */
    public String getBusinessName() {
        if (table != null) {
            return table.getValue("business_name");
        }
        return "";
    }

    /**
     * 发生时间
     * 
     */
    public String getCurrTime() {
        // Time and date are returned raw as strings; their format is not checked here.
        if (table != null) {
            return table.getValue("curr_time");
        }
        return "";
    }

    /**
     * 处理状态
     * 
     */
    public String getDealStatus() {
        if (table != null) {
            return table.getValue("deal_status");
        }
        return "";
    }

    /**
     * 期货公司资金账号（到）
     * 
     */
    public String getFundAccountD() {
        if (table != null) {
            return table.getValue("fund_account_d");
        }
        return "";
    }

    /**
     * 期货公司资金账号（从）
     * 
     */
    public String getFundAccountS() {
        if (table != null) {
            return table.getValue("fund_account_s");
        }
        return "";
    }

    /**
     * 发生日期
     * 
     */
    public String getInitDate() {
        if (table != null) {
            return table.getValue("init_date");
        }
        return "";
    }

    /**
     * 发生金额
     * 
     */
    public String getOccurBalance() {
        // The amount is the raw string from the reply; parsing and sign handling are left to the
        // caller.
        if (table != null) {
            return table.getValue("occur_balance");
        }
        return "";
    }

    /**
     * 操作营业部代码
     * 
     */
    public String getOpBranchNo() {
        if (table != null) {
            return table.getValue("op_branch_no");
        }
        return "";
    }

    /**
     * 操作员代码
     * 
     */
    public String getOperatorNo() {
        if (table != null) {
            return table.getValue("operator_no");
        }
        return "";
    }

    /**
     * 流水号
     * 
     */
    public String getSerialNo() {
        // Every history getter reads from the table's current record; with no table it returns an
        // empty string, never null.
        if (table != null) {
            return table.getValue("serial_no");
        }
        return "";
    }
}
