/*
 * Builds the outgoing request for function 264 and reads its reply, keeping every field in the
 * inherited dataset. Each setter adds its column, appends a row only while the dataset has none,
 * then writes the string into that row, so all fields land in one record whatever order the
 * setters are called in. The two getters read error columns from a packet built from received
 * bytes. The no-argument constructor starts an outgoing packet; the byte-array constructor wraps
 * incoming bytes and then fixes the function number to 264.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 签署风险提示顺序包
 */ 

public class SecuSignRiskPacket extends TradePacket {
	// 功能号
    public static final int FUNCTION_ID = 264;
    
	/**
	 * Every setter in this class follows the same three steps inside a null guard; when dataset is
	 * null the value is dropped silently instead of throwing.
	 */
	@Override
	public void setSessionNo(String value) {
		if(dataset !=null){
			
			// addColumn runs before updateString in every setter, so the named column is in place
			// when the value is written.
			dataset.addColumn("SessionNo");
			// Only the first setter called on a fresh dataset sees zero rows and appends one;
			// later setters find that row and write into it rather than opening a second record.
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
				}
			// SessionNo, UserCode and UserParam1 to UserParam3 use CamelCase column names while
			// the other fields use snake_case; keep each string exactly as written.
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
	// 批次信息
	public void setBatchInfo(String value) {
		// Uses the same guard and row handling as the overridden setters, writing into the
		// batch_info column.
		if(dataset !=null){
			
			dataset.addColumn("batch_info");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
				}
			dataset.updateString("batch_info", value);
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
	// cpu编号
	@Override
	public void setCpuid(String value) {
		if(dataset !=null){
			
			dataset.addColumn("cpuid");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
				}
			dataset.updateString("cpuid", value);
			}
	}
	// 硬盘序列号
	@Override
	public void setDiskSerialId(String value) {
		if(dataset !=null){
			
			dataset.addColumn("disk_serial_id");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
				}
			dataset.updateString("disk_serial_id", value);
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
	// 国际移动设备识别码
	public void setImeiCodeValue(String value) {
		// The method name ends in Value but the column it fills is imei_code.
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
	// 机器码
	@Override
	public void setMachineCode(String value) {
		if(dataset !=null){
			
			dataset.addColumn("machine_code");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
				}
			dataset.updateString("machine_code", value);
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
	// 安全信息值 
	@Override
	public void setSafetyInfo(String value) {
		if(dataset !=null){
			
			dataset.addColumn("safety_info");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
				}
			dataset.updateString("safety_info", value);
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
	// 错误编号 
	public String getErrorCode() {
		if(dataset != null) {
				// Reads error_code from the dataset; this packet uses error_code and error_result,
				// while the password packet reads error_no and error_info.
				return dataset.getString("error_code");
		}
		// Yields an empty string rather than null when there is no dataset, unlike the getters of
		// SellablePacket, which return null.
		return "";
	}
	// 错误信息
	public String getErrorResult() {
		if(dataset != null) {
				return dataset.getString("error_result");
		}
		return "";
	}
 

/**
 * Wraps received bytes through TradePacket, then sets the function number to 264.
 */
public SecuSignRiskPacket(byte[] buffer) {
		super(buffer);
		// Runs after super(buffer) returns, so any function number assigned during superclass
		// construction is replaced by FUNCTION_ID.
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 构建发送包
	 */   
	public SecuSignRiskPacket() {
		// Passes FUNCTION_ID to TradePacket to start an outgoing packet that the setters then
		// fill.
		super(FUNCTION_ID);	
	}
}
