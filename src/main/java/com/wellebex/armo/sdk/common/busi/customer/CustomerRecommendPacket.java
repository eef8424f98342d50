/*
 * Builds and reads the packet for function 20453: setters write request fields into the inherited
 * dataset, and getters read reply fields from it. Each setter adds its column, appends a row only
 * when the dataset has none, then writes the value, so setter calls in any order fill the same
 * single row. Getters return an empty string or zero when dataset is null. A packet built from
 * received bytes hands them to the parent constructor first and then gets this function id.
 */
package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 推荐人推荐注册信息修改包
 * @功能号 20453
 *
 * @列名 输入/输出 类型    空或非空	取值范围	描述
 * @vc_mobile_tel(电话号码)	W	C17		
 * @l_action_in(业务请求标志)	W	L(0或1)		0 来自推荐人注册 1-来自注册成功发送短信
 * @vc_imsi(imsi)	W	C64		
 * @vc_imei(imei)	W	C64		
 * @vc_version(程序版本号)	W	C21		
 * @vc_mobile_tel2(短信发送电话号码)	W	C17		
 * @vc_remark(注册备注信息)	O	C127		
 * @vc_pwd(密码)	W	C65		
 * @vc_client_version(软件更新程序版本号)	W	C21		
 * returndata
 * @列名	输入/输出	类型	空或非空	取值范围	描述
 * @error_info	O	C127		
 * @error_no	O	L		
 * @vc_certificate	O	C129		
 */

public class CustomerRecommendPacket extends CustomerCommPacket
{

	/**
	 * Function id set by both constructors; the byte-array constructor applies it after the parent
	 * constructor has taken the buffer.
	 */
	public static final int functionId2 = 20453;
	
	public CustomerRecommendPacket(byte[] buff) {
		super(buff);
		setFunctionId(functionId2);
	}

	public CustomerRecommendPacket() {
		super(functionId2);
	}

	/**
	 * When dataset is null the call does nothing, and the value is dropped without any error.
	 */
	public void setActionIn(long value) {
		if(dataset != null) {
			dataset.addColumn("l_action_in");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateLong("l_action_in",value);
		}
	}
	
	public void setClientVersion(String value) {
		if(dataset != null) {
			dataset.addColumn("vc_client_version");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("vc_client_version",value);
		}
	}
	
	public void setImei(String value) {
		if(dataset != null) {
			dataset.addColumn("vc_imei");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("vc_imei",value);
		}
	}
	
	public void setImsi(String value) {
		if(dataset != null) {
			dataset.addColumn("vc_imsi");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("vc_imsi",value);
		}
	}	
	
	public void setMobileTel(String value) {
		if(dataset != null) {
			dataset.addColumn("vc_mobile_tel");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("vc_mobile_tel",value);
		}
	}
	
	public void setMobileTel2(String value) {
		if(dataset != null) {
			dataset.addColumn("vc_mobile_tel2");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("vc_mobile_tel2",value);
		}
	}	
	
	
	public void setPwd(String value) {
		if(dataset != null) {
			dataset.addColumn("vc_pwd");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("vc_pwd",value);
		}
	}
	
	public void setVersion(String value) {
		if(dataset != null) {
			dataset.addColumn("vc_version");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("vc_version",value);
		}
	}	
	
	@Override
	public String getErrorInfo() {
		if(dataset != null) {
			return dataset.getString("error_info");
		}
		return "";
	}
	
	/**
	 * Reads error_no as a long, while the override above reads error_info as a string; with no
	 * dataset they fall back to 0 and "" respectively.
	 */
	public long getErrorNo2() {
		if(dataset != null) {
			return dataset.getLong("error_no");
		}
		return 0;
	}
	
	public String getCertificate() {
		if(dataset != null) {
			return dataset.getString("vc_certificate");
		}
		return "";
	}	
	
	public String getRemark() {
		if(dataset != null) {
			return dataset.getString("vc_remark");
		}
		return "";
	}	

}
