/*
 * Packet for function 415, which the class comment describes as a client profile query. The
 * request needs only login and station fields. Each of these is written by a setter that adds its
 * column, appends the single request row on first use and stores the value. The reply is read
 * through many string getters, one per column, covering identity document, contact, account, risk
 * and error fields. Each getter returns an empty string when there is no dataset and otherwise
 * returns what the dataset's getString gives for that column.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 客户资料查询功能类
 *
 */
public class UserInfoQuery extends TradePacket {
    /**
     * The byte-array constructor applies this number again after super(abyData).
     */
    public static final int FUNCTION_ID = 415;

    public UserInfoQuery() {
        super(FUNCTION_ID);
    }

    public UserInfoQuery(byte[] abyData) {
        super(abyData);
        // This runs after the parent constructor, so the packet carries 415 whatever the parent
        // set.
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * 设置营业部代码
     *
     * @param strValue
     */
    @Override
    public void setBranchNo(String strValue) {
        // With a null dataset the branch number is dropped and no error is raised.
        if (this.dataset != null) {
            this.dataset.addColumn("branch_no");
            // The first setter called creates the single row, and setFundAccount, setPassword and
            // the others then fill columns on it.
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("branch_no", strValue);
        }
    }

    /**
     * 设置资金帐号
     *
     * @param strValue
     */
    @Override
    public void setFundAccount(String strValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("fund_account");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("fund_account", strValue);
        }
    }

    /**
     * 设置密码
     *
     * @param strValue
     */
    @Override
    public void setPassword(String strValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("password");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("password", strValue);
        }
    }

    /**
     * 设置MAC地址
     *
     * @param strValue
     */
    @Override
    public void setMacAddr(String strValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("mac_addr");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("mac_addr", strValue);
        }
    }

    /**
     * 设置机器站点地址
     *
     * @param strValue
     */
    @Override
    public void setOpStation(String strValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("op_station");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("op_station", strValue);
        }
    }

    /**
     * 设置委托方式
     *
     * @param strValue
     */
    @Override
    public void setOpEntrustWay(String strValue) {
        if (this.dataset != null) {
            this.dataset.addColumn("op_entrust_way");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            this.dataset.updateString("op_entrust_way", strValue);
        }
    }

    /**
     * @return 按年精度计算利息的标志
     */
    public String getProfitFlag() {
        // The flag is returned as raw text from profit_flag, with no interpretation.
        if (dataset != null) {
            return dataset.getString("profit_flag");
        }
        return "";
    }

    /**
     * @return 证件类别
     */
    public String getIdKind() {
        // The id kind is read as a string, the same column name TradeUserMobileNoQuery reads.
        if (dataset != null) {
            return dataset.getString("id_kind");
        }
        return "";
    }

    /**
     * @return 邮件接收名称
     */
    public String getMailName() {
        if (dataset != null) {
            return dataset.getString("mail_name");
        }
        return "";
    }

    /**
     * @return 手机号码
     */
    public String getMobiletelephone() {
        if (dataset != null) {
            return dataset.getString("mobiletelephone");
        }
        return "";
    }

    /**
     * @return 风险说明
     */
    public String getRiskInfo() {
        if (dataset != null) {
            return dataset.getString("risk_info");
        }
        return "";
    }

    /**
     * @return 客户分红方式
     */
    public String getAccountDataName() {
        // Reads account_data_name, a separate column from account_data, which getAccountData
        // reads.
        if (dataset != null) {
            return dataset.getString("account_data_name");
        }
        return "";
    }

    /**
     * Reads risk_name; like every getter here it returns an empty string when the dataset is null.
     */
    public String getRiskName() {
        if (dataset != null) {
            return dataset.getString("risk_name");
        }
        return "";
    }

    /**
     * @return 客户性别
     */
    public String getClientSex() {
        if (dataset != null) {
            return dataset.getString("client_sex");
        }
        return "";
    }

    /**
     * @return 客户姓名
     */
    public String getClientName() {
        if (dataset != null) {
            return dataset.getString("client_name");
        }
        return "";
    }

    /**
     * @return 证件开始日期
     */
    public String getIdBegindate() {
        // The start date comes back as text and is not parsed.
        if (dataset != null) {
            return dataset.getString("id_begindate");
        }
        return "";
    }

    /**
     * @return 组信息
     */
    public String getGroupName() {
        if (dataset != null) {
            return dataset.getString("group_name");
        }
        return "";
    }

    /**
     * @return 寻呼机
     */
    public String getBeeppager() {
        // The column name beeppager is used exactly as spelled.
        if (dataset != null) {
            return dataset.getString("beeppager");
        }
        return "";
    }

    /**
     * @return 邮编
     */
    public String getZipcode() {
        // The postal code is read from the zipcode column as a string, so leading zeros are kept.
        if (dataset != null) {
            return dataset.getString("zipcode");
        }
        return "";
    }

    /**
     * @return 资金卡号
     */
    public String getFundCard() {
        if (dataset != null) {
            return dataset.getString("fund_card");
        }
        return "";
    }

    /**
     * @return 账号属性（大机构、超级机构）
     */
    public String getAccountData() {
        // Reads account_data, whose values the Javadoc says distinguish account attributes.
        if (dataset != null) {
            return dataset.getString("account_data");
        }
        return "";
    }

    /**
     * @return 错误信息
     */
    @Override
    public String getErrorInfo() {
        // Overrides the parent's accessor and reads error_info straight from this dataset.
        if (dataset != null) {
            return dataset.getString("error_info");
        }
        return "";
    }

    /**
     * @return 传真
     */
    public String getFax() {
        if (dataset != null) {
            return dataset.getString("fax");
        }
        return "";
    }

    /**
     * @return 客户级别
     */
    public String getClientGroup() {
        if (dataset != null) {
            return dataset.getString("client_group");
        }
        return "";
    }

    /**
     * @return 证件号码
     */
    public String getIdNo() {
        // The id number is returned as a string, with no formatting or masking.
        if (dataset != null) {
            return dataset.getString("id_no");
        }
        return "";
    }

    /**
     * @return 公司类型
     */
    public String getOrganProp() {
        if (dataset != null) {
            return dataset.getString("organ_prop");
        }
        return "";
    }

    /**
     * @return 姓氏
     */
    public String getLastName() {
        if (dataset != null) {
            return dataset.getString("last_name");
        }
        return "";
    }

    /**
     * @return 公司名称
     */
    public String getOrganName() {
        if (dataset != null) {
            return dataset.getString("organ_name");
        }
        return "";
    }

    /**
     * @return 证件有效性
     */
    public String getIdStatus() {
        if (dataset != null) {
            return dataset.getString("id_status");
        }
        return "";
    }

    /**
     * @return 生日
     */
    public String getBirthday() {
        // The birthday is returned as text; convert it before any date arithmetic.
        if (dataset != null) {
            return dataset.getString("birthday");
        }
        return "";
    }

    /**
     * @return 地址
     */
    public String getAddress() {
        if (dataset != null) {
            return dataset.getString("address");
        }
        return "";
    }

    /**
     * @return 家庭电话
     */
    public String getHomeTel() {
        if (dataset != null) {
            return dataset.getString("home_tel");
        }
        return "";
    }

    /**
     * @return 证件有效期
     */
    public String getIdTerm() {
        // The id term is read from id_term as raw text.
        if (dataset != null) {
            return dataset.getString("id_term");
        }
        return "";
    }

    /**
     * @return 电话校验码
     */
    public String getPhonecode() {
        // The column name phonecode is one word, without an underscore.
        if (dataset != null) {
            return dataset.getString("phonecode");
        }
        return "";
    }

    /**
     * @return 证件地址
     */
    public String getIdAddress() {
        if (dataset != null) {
            return dataset.getString("id_address");
        }
        return "";
    }

    /**
     * @return 营业部代码
     */
    public String getBranchNo() {
        // Reads the same branch_no column that setBranchNo writes into this dataset.
        if (dataset != null) {
            return dataset.getString("branch_no");
        }
        return "";
    }

    /**
     * @return 终止标志
     */
    public String getTermFlag() {
        if (dataset != null) {
            return dataset.getString("term_flag");
        }
        return "";
    }

    /**
     * @return 邮件地址
     */
    public String getEmail() {
        // The column name is e_mail, with an underscore, although the method is getEmail.
        if (dataset != null) {
            return dataset.getString("e_mail");
        }
        return "";
    }

    /**
     * @return 错误代码
     */
    public String getErrorNoText() {
        // Returns error_no as a string with no numeric conversion.
        if (dataset != null) {
            return dataset.getString("error_no");
        }
        return "";
    }
}
