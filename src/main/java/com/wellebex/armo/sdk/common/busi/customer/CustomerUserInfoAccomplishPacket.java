package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 用户信息完善或查询
 * @功能号 51206
 *
 * @列名 输入/输出 类型   空或非空 取值范围 描述
 * @vc_mobile_tel(电话号码)	W	C17		
 * @vc_sales_mobile(手机号码)	W	C17		
 * @vc_imei(imei)	W	C64		
 * returndata
 * @列名 输入/输出 类型 空或非空 取值范围 描述
 * @c_oldcustomer(是否老用户)	O	C1	
 * @error_no	O	L		
 * @error_info	O	C127		
 */

public class CustomerUserInfoAccomplishPacket extends CustomerCommPacket
{

	/**
	 * Function number 51206, stamped by both constructors.
	 */
	public static final int functionId6 = 51206;
	
	public CustomerUserInfoAccomplishPacket(byte[] buff) {
		super(buff);
		setFunctionId(functionId6);
	}

	public CustomerUserInfoAccomplishPacket() {
		super(functionId6);
	}

	/**
	 * Each setter adds its column and shares one row, created on the first call if the dataset is
	 * still empty.
	 */
	public void setMobileTel(String value) {
		if(dataset != null) {
			dataset.addColumn("vc_mobile_tel");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("vc_mobile_tel",value);
		}
	}
	
	public void setSalesMobile(String value) {
		if(dataset != null) {
			dataset.addColumn("vc_sales_mobile");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("vc_sales_mobile",value);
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

	
	/**
	 * Returns an empty string when there is no dataset, so an empty result does not mean "not an
	 * old customer".
	 */
	public String getOldCustomer() {
		if(dataset != null) {
			return dataset.getString("c_oldcustomer");
		}
		return "";
	}
	
	/**
	 * Error number is read as a long here; 0 is returned both for no dataset and for a zero code.
	 */
	public long getErrorNo3() {
		if(dataset != null) {
			return dataset.getLong("error_no");
		}
		return 0;
	}
	@Override
	public String getErrorInfo() {
		if(dataset != null) {
			return dataset.getString("error_info");
		}
		return "";
	}

}
