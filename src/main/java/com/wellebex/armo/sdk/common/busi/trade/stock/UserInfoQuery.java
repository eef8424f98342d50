package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 客户资料查询功能类
 *
 */
public class UserInfoQuery extends TradePacket {
    /**
     * Function number 415. It is passed to super by the no-argument constructor and to g by the
     * byte constructor.
     */
    public static final int FUNCTION_ID = 415;

    public UserInfoQuery() {
        super(FUNCTION_ID);
    }

    public UserInfoQuery(byte[] abyData) {
        super(abyData);
        this.g(FUNCTION_ID);
    }

    /**
     * 设置营业部代码
     *
     * @param strValue
     */
    @Override
    public void setBranchNo(String strValue) {
        // This follows the same setter steps: h.i, then h.h only when h.b() returns 0, then h.a
        // with the same key. If h is null the value is dropped silently.
        if (this.h != null) {
            this.h.i("branch_no");
            if (h.b() == 0)
                h.h();
            this.h.a("branch_no", strValue);
        }
    }

    /**
     * 设置资金帐号
     *
     * @param strValue
     */
    @Override
    public void setFundAccount(String strValue) {
        if (this.h != null) {
            this.h.i("fund_account");
            if (h.b() == 0)
                h.h();
            this.h.a("fund_account", strValue);
        }
    }

    /**
     * 设置密码
     *
     * @param strValue
     */
    @Override
    public void setPassword(String strValue) {
        if (this.h != null) {
            this.h.i("password");
            if (h.b() == 0)
                h.h();
            this.h.a("password", strValue);
        }
    }

    /**
     * 设置MAC地址
     *
     * @param strValue
     */
    @Override
    public void setMacAddr(String strValue) {
        if (this.h != null) {
            this.h.i("mac_addr");
            if (h.b() == 0)
                h.h();
            this.h.a("mac_addr", strValue);
        }
    }

    /**
     * 设置机器站点地址
     *
     * @param strValue
     */
    @Override
    public void setOpStation(String strValue) {
        if (this.h != null) {
            this.h.i("op_station");
            if (h.b() == 0)
                h.h();
            this.h.a("op_station", strValue);
        }
    }

    /**
     * 设置委托方式
     *
     * @param strValue
     */
    @Override
    public void setOpEntrustWay(String strValue) {
        if (this.h != null) {
            this.h.i("op_entrust_way");
            if (h.b() == 0)
                h.h();
            this.h.a("op_entrust_way", strValue);
        }
    }

    /**
     * @return 按年精度计算利息的标志
     */
    public String getProfitFlag() {
        // Every getter below reads one field from h, and returns "" rather than null when h is
        // null.
        if (h != null) {
            return h.e("profit_flag");
        }
        return "";
    }

    /**
     * @return 证件类别
     */
    public String getIdKind() {
        if (h != null) {
            return h.e("id_kind");
        }
        return "";
    }

    /**
     * @return 邮件接收名称
     */
    public String getMailName() {
        if (h != null) {
            return h.e("mail_name");
        }
        return "";
    }

    /**
     * @return 手机号码
     */
    public String getMobiletelephone() {
        // The key is the single word "mobiletelephone", the same one TradeUserMobileNoQuery reads.
        if (h != null) {
            return h.e("mobiletelephone");
        }
        return "";
    }

    /**
     * @return 风险说明
     */
    public String getRiskInfo() {
        if (h != null) {
            return h.e("risk_info");
        }
        return "";
    }

    /**
     * @return 客户分红方式
     */
    public String getAccountDataName() {
        // This reads account_data_name. getAccountData reads the separate field account_data.
        if (h != null) {
            return h.e("account_data_name");
        }
        return "";
    }

    /**
     * This reads risk_name. getRiskInfo reads the separate field risk_info.
     */
    public String getRiskName() {
        if (h != null) {
            return h.e("risk_name");
        }
        return "";
    }

    /**
     * @return 客户性别
     */
    public String getClientSex() {
        if (h != null) {
            return h.e("client_sex");
        }
        return "";
    }

    /**
     * @return 客户姓名
     */
    public String getClientName() {
        if (h != null) {
            return h.e("client_name");
        }
        return "";
    }

    /**
     * @return 证件开始日期
     */
    public String getIdBegindate() {
        // Dates come back as raw strings, with no parsing here. The same applies to birthday.
        if (h != null) {
            return h.e("id_begindate");
        }
        return "";
    }

    /**
     * @return 组信息
     */
    public String getGroupName() {
        if (h != null) {
            return h.e("group_name");
        }
        return "";
    }

    /**
     * @return 寻呼机
     */
    public String getBeeppager() {
        if (h != null) {
            return h.e("beeppager");
        }
        return "";
    }

    /**
     * @return 邮编
     */
    public String getZipcode() {
        if (h != null) {
            return h.e("zipcode");
        }
        return "";
    }

    /**
     * @return 资金卡号
     */
    public String getFundCard() {
        if (h != null) {
            return h.e("fund_card");
        }
        return "";
    }

    /**
     * @return 账号属性（大机构、超级机构）
     */
    public String getAccountData() {
        if (h != null) {
            return h.e("account_data");
        }
        return "";
    }

    /**
     * @return 错误信息
     */
    @Override
    public String getErrorInfo() {
        if (h != null) {
            return h.e("error_info");
        }
        return "";
    }

    /**
     * @return 传真
     */
    public String getFax() {
        if (h != null) {
            return h.e("fax");
        }
        return "";
    }

    /**
     * @return 客户级别
     */
    public String getClientGroup() {
        if (h != null) {
            return h.e("client_group");
        }
        return "";
    }

    /**
     * @return 证件号码
     */
    public String getIdNo() {
        // The ID number is kept as a String and is not parsed.
        if (h != null) {
            return h.e("id_no");
        }
        return "";
    }

    /**
     * @return 公司类型
     */
    public String getOrganProp() {
        if (h != null) {
            return h.e("organ_prop");
        }
        return "";
    }

    /**
     * @return 姓氏
     */
    public String getLastName() {
        if (h != null) {
            return h.e("last_name");
        }
        return "";
    }

    /**
     * @return 公司名称
     */
    public String getOrganName() {
        if (h != null) {
            return h.e("organ_name");
        }
        return "";
    }

    /**
     * @return 证件有效性
     */
    public String getIdStatus() {
        if (h != null) {
            return h.e("id_status");
        }
        return "";
    }

    /**
     * @return 生日
     */
    public String getBirthday() {
        if (h != null) {
            return h.e("birthday");
        }
        return "";
    }

    /**
     * @return 地址
     */
    public String getAddress() {
        if (h != null) {
            return h.e("address");
        }
        return "";
    }

    /**
     * @return 家庭电话
     */
    public String getHomeTel() {
        if (h != null) {
            return h.e("home_tel");
        }
        return "";
    }

    /**
     * @return 证件有效期
     */
    public String getIdTerm() {
        if (h != null) {
            return h.e("id_term");
        }
        return "";
    }

    /**
     * @return 电话校验码
     */
    public String getPhonecode() {
        if (h != null) {
            return h.e("phonecode");
        }
        return "";
    }

    /**
     * @return 证件地址
     */
    public String getIdAddress() {
        if (h != null) {
            return h.e("id_address");
        }
        return "";
    }

    /**
     * @return 营业部代码
     */
    public String getBranchNo() {
        // This reads branch_no from h, the same key that setBranchNo writes.
        if (h != null) {
            return h.e("branch_no");
        }
        return "";
    }

    /**
     * @return 终止标志
     */
    public String getTermFlag() {
        if (h != null) {
            return h.e("term_flag");
        }
        return "";
    }

    /**
     * @return 邮件地址
     */
    public String getEmail() {
        // The key is "e_mail", with an underscore, not "email".
        if (h != null) {
            return h.e("e_mail");
        }
        return "";
    }

    /**
     * @return 错误代码
     */
    public String getErrorNoText() {
        // error_no comes back as text, and "" when h is null.
        if (h != null) {
            return h.e("error_no");
        }
        return "";
    }
}
