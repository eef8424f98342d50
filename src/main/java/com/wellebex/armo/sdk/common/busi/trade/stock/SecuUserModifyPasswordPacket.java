/*
 * Builds the password-change request for function 201 and reads its reply through the inherited
 * dataset. Every setter adds its column, appends a row only when the dataset has none, and writes
 * the string into that single row, so fields may be set in any order and still share one record.
 * Besides the password column it carries old_password, new_password and new_password_check as
 * separate columns, plus password_type. Replies are read with two error getters that return an
 * empty string when no dataset exists.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 超级券商客户端修改密码请求
 */ 

public class SecuUserModifyPasswordPacket extends TradePacket {
	// 功能号
    public static final int FUNCTION_ID = 201;
    
	/**
	 * Setters do nothing at all when dataset is null, so a missing dataset shows up only as absent
	 * fields, never as an exception.
	 */
	@Override
	public void setSessionNo(String value) {
		if(dataset !=null){
			
			dataset.addColumn("SessionNo");
			// The zero-row check lets the first setter create the record and makes every later
			// setter reuse it instead of appending another row.
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
				}
			// Calling the same setter again writes to the same column and row a second time.
			dataset.updateString("SessionNo", value);
			}
	}
	@Override
	public void setUserCode(String value) {
		if(dataset !=null){
			
			dataset.addColumn("UserCode");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
				}
			dataset.updateString("UserCode", value);
			}
	}
	@Override
	public void setUserParam1(String value) {
		if(dataset !=null){
			
			dataset.addColumn("UserParam1");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
				}
			dataset.updateString("UserParam1", value);
			}
	}
	@Override
	public void setUserParam2(String value) {
		if(dataset !=null){
			
			dataset.addColumn("UserParam2");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
				}
			dataset.updateString("UserParam2", value);
			}
	}
	@Override
	public void setUserParam3(String value) {
		if(dataset !=null){
			
			dataset.addColumn("UserParam3");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
				}
			dataset.updateString("UserParam3", value);
			}
	}
	// 营业部代码
	@Override
	public void setBranchNo(String value) {
		if(dataset !=null){
			
			dataset.addColumn("branch_no");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
				}
			dataset.updateString("branch_no", value);
			}
	}
	@Override
	public void setClientId(String value) {
		if(dataset !=null){
			
			dataset.addColumn("client_id");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
				}
			dataset.updateString("client_id", value);
			}
	}
	@Override
	public void setClientVer(String value) {
		if(dataset !=null){
			
			dataset.addColumn("client_ver");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
				}
			dataset.updateString("client_ver", value);
			}
	}
	// 当前提交的安全信息
	@Override
	public void setEntrustSafety(String value) {
		if(dataset !=null){
			
			dataset.addColumn("entrust_safety");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
				}
			dataset.updateString("entrust_safety", value);
			}
	}
	// 资金帐号
	@Override
	public void setFundAccount(String value) {
		if(dataset !=null){
			
			dataset.addColumn("fund_account");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
				}
			dataset.updateString("fund_account", value);
			}
	}
	// 证件类型
	public void setIdentityType(String value) {
		// identity_type is added with the same guard and single-row handling as the overridden
		// fields.
		if(dataset !=null){
			
			dataset.addColumn("identity_type");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
				}
			dataset.updateString("identity_type", value);
			}
	}
	// 国际移动设备识别码
	public void setImeiCodeValue(String value) {
		// The column written is imei_code even though the method is named setImeiCodeValue.
		if(dataset !=null){
			
			dataset.addColumn("imei_code");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
				}
			dataset.updateString("imei_code", value);
			}
	}
	// 终端内部ip地址
	@Override
	public void setInternalIp(String value) {
		if(dataset !=null){
			
			dataset.addColumn("internal_ip");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
				}
			dataset.updateString("internal_ip", value);
			}
	}
	// mac地址
	@Override
	public void setMacAddr(String value) {
		if(dataset !=null){
			
			dataset.addColumn("mac_addr");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
				}
			dataset.updateString("mac_addr", value);
			}
	}
	// 移动设备唯一编号
	@Override
	public void setMobileUuid(String value) {
		if(dataset !=null){
			
			dataset.addColumn("mobile_uuid");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
				}
			dataset.updateString("mobile_uuid", value);
			}
	}
	/**
	 * new_password and new_password_check are filled by separate setters, and this class does not
	 * compare the two values.
	 */
	public void setNewPassword(String value) {
		if(dataset !=null){
			
			dataset.addColumn("new_password");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
				}
			dataset.updateString("new_password", value);
			}
	}
	public void setNewPasswordCheck(String value) {
		if(dataset !=null){
			
			dataset.addColumn("new_password_check");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
				}
			dataset.updateString("new_password_check", value);
			}
	}
	/**
	 * old_password is its own column, separate from the password column written by setPassword.
	 */
	public void setOldPassword(String value) {
		if(dataset !=null){
			
			dataset.addColumn("old_password");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
				}
			dataset.updateString("old_password", value);
			}
	}
	// 委托输入方式
	@Override
	public void setOpEntrustWay(String value) {
		if(dataset !=null){
			
			dataset.addColumn("op_entrust_way");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
				}
			dataset.updateString("op_entrust_way", value);
			}
	}
	// 委托交易站点
	@Override
	public void setOpStation(String value) {
		if(dataset !=null){
			
			dataset.addColumn("op_station");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
				}
			dataset.updateString("op_station", value);
			}
	}
	@Override
	public void setPassword(String value) {
		if(dataset !=null){
			
			dataset.addColumn("password");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
				}
			dataset.updateString("password", value);
			}
	}
	// 密码类型
	public void setPasswordType(String value) {
		// password_type is sent as a string like every field here; this class places no limits on
		// its value.
		if(dataset !=null){
			
			dataset.addColumn("password_type");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
				}
			dataset.updateString("password_type", value);
			}
	}
	// 当前终端版本号
	@Override
	public void setVersion(String value) {
		if(dataset !=null){
			
			dataset.addColumn("version");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
				}
			dataset.updateString("version", value);
			}
	}
	// 错误信息
	@Override
	public String getErrorInfo() {
		// Overrides the TradePacket getter to read the error_info column of this reply.
		if(dataset != null) {
				return dataset.getString("error_info");
		}
		return "";
	}
	// 错误编号 
	public String getErrorNoValue() {
		// Reads the error_no column as a string; callers must parse it themselves if they need a
		// number.
		if(dataset != null) {
				return dataset.getString("error_no");
		}
		// With no dataset, both error getters return an empty string rather than null.
		return "";
	}
 

/**
 * Wraps received bytes through TradePacket and then overwrites the function number with 201.
 */
public SecuUserModifyPasswordPacket(byte[] buffer) {
		super(buffer);
		// Must follow super(buffer), since Java requires the superclass constructor to run first.
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 构建发送包
	 */   
	public SecuUserModifyPasswordPacket() {
		// Starts an outgoing packet for function 201, whose dataset the setters then fill.
		super(FUNCTION_ID);	
	}
}
