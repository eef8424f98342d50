package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 客户激活(移动)<br> 
 * 客户激活(移动)。<br> 
 */
public class CustomerActivateMobilePacket extends CustomerCommPacket {

	/**
	 * 功能号
	 */
	public static final int FUNCTION_NO = 20215;
	
	/**
	 * 构造方法
	 * @param content 业务信息
	 */
	public CustomerActivateMobilePacket(byte[] content) {
		// Parsed responses get their function number set after unpacking, as the parent only fixes
		// the system number.
		super(content);
    	this.setFunctionId(FUNCTION_NO);
	}
	
    /**
     * 构造方法
     */
	public CustomerActivateMobilePacket() {
		super(FUNCTION_NO);
	}

	/**
	 * 设置[操作方式].<br> 
	 * @param actionIn 操作方式
	 */
	public void setActionIn(int actionIn){
		// These setters assume a non-null dataset; if it is null, a NullPointerException is
		// thrown.
		dataset.addIntColumn("l_action_in",actionIn);
	}
	/**
	 * 设置[移动电话].<br> 
	 * @param mobileTel 移动电话
	 */
	public void setMobileTel(String mobileTel){
		dataset.addStringColumn("vc_mobile_tel",mobileTel);
	}
	/**
	 * 设置[证件].<br> 
	 * @param certificate 证件
	 */
	public void setCertificate(String certificate){
		dataset.addStringColumn("vc_certificate",certificate);
	}
	/**
	 * 设置[国际移动用户识别码].<br> 
	 * @param imsi 国际移动用户识别码
	 */
	public void setImsi(String imsi){
		dataset.addStringColumn("vc_imsi",imsi);
	}
	/**
	 * 设置[国际移动设备识别码].<br> 
	 * @param imei 国际移动设备识别码
	 */
	public void setImei(String imei){
		dataset.addStringColumn("vc_imei",imei);
	}
	/**
	 * 设置[应用程序版本号].<br> 
	 * @param clientVersion 应用程序版本号
	 */
	public void setClientVersion(String clientVersion){
		dataset.addStringColumn("vc_client_version",clientVersion);
	}
	/**
	 * 设置[版本号].<br> 
	 * @param version 版本号
	 */
	public void setVersion(String version){
		// This overload takes a String and writes the vc_version column; it does not change the
		// packet's int version from setVersion(int).
		dataset.addStringColumn("vc_version",version);
	}
	/**
	 * 设置[密码].<br> 
	 * @param password 密码
	 */
	public void setPassword(String password){
		dataset.addStringColumn("vc_pwd",password);
	}
	/**
	 * 设置[客户号].<br> 
	 * @param customer 客户号
	 */
	public void setCustomer(String customer){
		dataset.addStringColumn("c_customer",customer);
	}
	/**
	 * 设置[备注].<br> 
	 * @param remark 备注
	 */
	public void setRemark(String remark){
		dataset.addStringColumn("vc_remark",remark);
	}
	/**
	 * 设置[密钥].<br> 
	 * @param cipherKey 密钥
	 */
	public void setCipherKey(String cipherKey){
		// The column name is mixed case, unlike the other vc_ columns here, so keep it as it
		// stands.
		dataset.addStringColumn("vc_cipherKey",cipherKey);
	}

    // --------------------------响应参数 START----------------------------------------------------------
	/**
	 * 获取[移动电话].<br> 
	 * @return 移动电话
	 */
    public String getMobileTel(){
        return dataset.getString("vc_mobile_tel");
    }

	/**
	 * 获取[证件].<br> 
	 * @return 证件
	 */
    public String getCertificate(){
        return dataset.getString("vc_certificate");
    }

	/**
	 * 获取[备注].<br> 
	 * @return 备注
	 */
    public String getRemark(){
        return dataset.getString("vc_remark");
    }

	/**
	 * 获取[密钥].<br> 
	 * @return 密钥
	 */
    public String getCipherKey(){
        return dataset.getString("vc_cipherKey");
    }
    // --------------------------响应参数 END------------------------------------------------------------

}
