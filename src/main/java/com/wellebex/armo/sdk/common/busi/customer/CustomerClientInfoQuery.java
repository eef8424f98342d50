package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 参与客户信息查询<br> 
 */
public class CustomerClientInfoQuery extends CustomerCommPacket {

	/**
	 * 功能号
	 */
	public static final int FUNCTION_NO = 50602;
	
	/**
	 * 构造方法
	 * @param content 业务信息
	 */
	public CustomerClientInfoQuery(byte[] content) {
		// The function number is set after the parent has parsed the content.
		super(content);
    	this.setFunctionId(FUNCTION_NO);
	}
	
    /**
     * 构造方法
     */
	public CustomerClientInfoQuery() {
		super(FUNCTION_NO);
	}

	/**
	 * 设置[注册起始日期].<br> 
	 * @param regDateBegin 注册起始日期
	 */
	public void setRegDateBegin(String regDateBegin){
		// Columns with the l_ prefix are still written as strings here; keep the type the service
		// expects.
		dataset.addStringColumn("l_reg_date_begin",regDateBegin);
	}
	/**
	 * 设置[注册结束日期].<br> 
	 * @param regDateEnd 注册结束日期
	 */
	public void setRegDateEnd(String regDateEnd){
		dataset.addStringColumn("l_reg_date_end",regDateEnd);
	}
	/**
	 * 设置[客户号].<br> 
	 * @param customerNo 客户号
	 */
	public void setCustomerNo(String customerNo){
		dataset.addStringColumn("vc_customer_no",customerNo);
	}
	/**
	 * 设置[移动电话].<br> 
	 * @param mobileTel 移动电话
	 */
	public void setMobileTel(String mobileTel){
		dataset.addStringColumn("vc_mobile_tel",mobileTel);
	}
	/**
	 * 设置[Email].<br> 
	 * @param email Email
	 */
	public void setEmail(String email){
		dataset.addStringColumn("vc_email",email);
	}
	/**
	 * 设置[部门号].<br> 
	 * @param departNo 部门号
	 */
	public void setDepartNo(String departNo){
		dataset.addStringColumn("l_depart_no",departNo);
	}
	/**
	 * 设置[登录名称].<br> 
	 * @param loginName 登录名称
	 */
	public void setLoginName(String loginName){
		dataset.addStringColumn("vc_login_name",loginName);
	}
	/**
	 * 设置[用户名称].<br> 
	 * @param customerName 用户名称
	 */
	public void setCustomerName(String customerName){
		dataset.addStringColumn("vc_customer_name",customerName);
	}
	/**
	 * 设置[客户种类].<br> 
	 * @param customerKind 客户种类
	 */
	public void setCustomerKind(String customerKind){
		dataset.addStringColumn("c_customer_kind",customerKind);
	}
	/**
	 * 设置[证件号码].<br> 
	 * @param cardId 证件号码
	 */
	public void setCardId(String cardId){
		dataset.addStringColumn("vc_card_id",cardId);
	}
	/**
	 * 设置[客户状态].<br> 
	 * @param status 客户状态
	 */
	public void setStatus(String status){
		dataset.addStringColumn("c_status",status);
	}
	/**
	 * 设置[请求记录条数].<br> 
	 * @param requestNum 请求记录条数
	 */
	public void setRequestNum(String requestNum){
		// The record count is passed as a string, not an int.
		dataset.addStringColumn("l_request_num",requestNum);
	}
	/**
	 * 设置[定位串].<br> 
	 * @param positionStr 定位串
	 */
	public void setPositionStr(String positionStr){
		// A position string from an earlier response can be sent back here to continue paging.
		dataset.addStringColumn("vc_position_str",positionStr);
	}

    // --------------------------响应参数 START----------------------------------------------------------
	/**
	 * 获取[客户号].<br> 
	 * @return 客户号
	 */
    public String getCustomerNo(){
        // These getters assume a non-null dataset and read the current row.
        return dataset.getString("vc_customer_no");
    }

	/**
	 * 获取[移动电话].<br> 
	 * @return 移动电话
	 */
    public String getMobileTel(){
        return dataset.getString("vc_mobile_tel");
    }

	/**
	 * 获取[Email].<br> 
	 * @return Email
	 */
    public String getEmail(){
        return dataset.getString("vc_email");
    }

	/**
	 * 获取[开户状态].<br> 
	 * @return 开户状态
	 */
    public String getOpen(){
        return dataset.getString("c_open");
    }

	/**
	 * 获取[部门号].<br> 
	 * @return 部门号
	 */
    public String getDepartNo(){
        return dataset.getString("l_depart_no");
    }

	/**
	 * 获取[登录名称].<br> 
	 * @return 登录名称
	 */
    public String getLoginName(){
        return dataset.getString("vc_login_name");
    }

	/**
	 * 获取[用户名称].<br> 
	 * @return 用户名称
	 */
    public String getCustomerName(){
        return dataset.getString("vc_customer_name");
    }

	/**
	 * 获取[客户属性].<br> 
	 * @return 客户属性
	 */
    public String getCustomerProperty(){
        return dataset.getString("c_customer_property");
    }

	/**
	 * 获取[客户种类].<br> 
	 * @return 客户种类
	 */
    public String getCustomerKind(){
        return dataset.getString("c_customer_kind");
    }

	/**
	 * 获取[登陆密码].<br> 
	 * @return 登陆密码
	 */
    public String getPassword(){
        // getPassword and getPasswordCheck both read vc_password.
        return dataset.getString("vc_password");
    }

	/**
	 * 获取[登陆密码].<br> 
	 * @return 登陆密码
	 */
    public String getPasswordCheck(){
        return dataset.getString("vc_password");
    }

	/**
	 * 获取[证件种类].<br> 
	 * @return 证件种类
	 */
    public String getCardKind(){
        return dataset.getString("c_card_kind");
    }

	/**
	 * 获取[证件号码].<br> 
	 * @return 证件号码
	 */
    public String getCardId(){
        return dataset.getString("vc_card_id");
    }

	/**
	 * 获取[国家].<br> 
	 * @return 国家
	 */
    public String getCountry(){
        return dataset.getString("vc_country");
    }

	/**
	 * 获取[省].<br> 
	 * @return 省
	 */
    public String getProvince(){
        return dataset.getString("vc_province");
    }

	/**
	 * 获取[城市].<br> 
	 * @return 城市
	 */
    public String getCity(){
        return dataset.getString("vc_city");
    }

	/**
	 * 获取[详细地址].<br> 
	 * @return 详细地址
	 */
    public String getAddress(){
        return dataset.getString("vc_address");
    }

	/**
	 * 获取[邮编].<br> 
	 * @return 邮编
	 */
    public String getPostcode(){
        return dataset.getString("vc_postcode");
    }

	/**
	 * 获取[联系电话].<br> 
	 * @return 联系电话
	 */
    public String getTelephone(){
        return dataset.getString("vc_telephone");
    }

	/**
	 * 获取[注册日期].<br> 
	 * @return 注册日期
	 */
    public String getRegDate(){
        return dataset.getString("l_reg_date");
    }

	/**
	 * 获取[注册时间].<br> 
	 * @return 注册时间
	 */
    public String getRegTime(){
        return dataset.getString("l_reg_time");
    }

	/**
	 * 获取[取消日期].<br> 
	 * @return 取消日期
	 */
    public String getCancelDate(){
        return dataset.getString("l_cancel_date");
    }

	/**
	 * 获取[客户状态].<br> 
	 * @return 客户状态
	 */
    public String getStatus(){
        return dataset.getString("c_status");
    }

	/**
	 * 获取[备注].<br> 
	 * @return 备注
	 */
    public String getRemark(){
        return dataset.getString("vc_remark");
    }

	/**
	 * 获取[Q Q].<br> 
	 * @return Q Q
	 */
    public String getQq(){
        return dataset.getString("vc_qq");
    }

	/**
	 * 获取[MSN].<br> 
	 * @return MSN
	 */
    public String getMsn(){
        return dataset.getString("vc_msn");
    }

	/**
	 * 获取[激活码].<br> 
	 * @return 激活码
	 */
    public String getValiPwd(){
        return dataset.getString("vc_vali_pwd");
    }

	/**
	 * 获取[激活码有效到期时间].<br> 
	 * @return 激活码有效到期时间
	 */
    public String getValiTime(){
        return dataset.getString("l_vali_time");
    }

	/**
	 * 获取[累计登录次数].<br> 
	 * @return 累计登录次数
	 */
    public String getLoginTimes(){
        return dataset.getString("l_login_times");
    }

	/**
	 * 获取[累计验证次数].<br> 
	 * @return 累计验证次数
	 */
    public String getTryTime(){
        return dataset.getString("l_try_time");
    }

	/**
	 * 获取[投资类型].<br> 
	 * @return 投资类型
	 */
    public String getInvestType(){
        return dataset.getString("vc_invest_type");
    }

	/**
	 * 获取[定位串].<br> 
	 * @return 定位串
	 */
    public String getPositionStr(){
        return dataset.getString("vc_position_str");
    }

	/**
	 * 获取[总共记录数].<br> 
	 * @return 总共记录数
	 */
    public String getTotalCount(){
        // The total count is returned as a string; callers must parse it themselves.
        return dataset.getString("l_total_count");
    }
    // --------------------------响应参数 END------------------------------------------------------------

}
