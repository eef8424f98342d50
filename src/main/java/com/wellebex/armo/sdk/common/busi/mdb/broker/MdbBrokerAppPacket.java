package com.wellebex.armo.sdk.common.busi.mdb.broker;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/**
 * 查询创建经纪商APP基础信息 功能号:818265
 * 
 */
public class MdbBrokerAppPacket extends MdbPacket {

	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 818265;

	/**
	 * The received buffer is decoded by the parent; the function id is then forced to 818265, so a
	 * reply carrying another id is still treated as this packet.
	 */
	public MdbBrokerAppPacket(byte[] buffer) {
		super(buffer);
		 setFunctionId(FUNCTION_ID);
	}

	public MdbBrokerAppPacket() {
		super(FUNCTION_ID);
		// Writes the default "1.1.0" into the request, because getVersion finds no version field
		// in a fresh packet and falls back to that constant.
		this.setVersion(getVersion());
	}
	
	/**
	 * 应用类型
	 * 
	 * @param value String
	 */
	public void setAppType(String value){
		// Setters do nothing when no dataset exists, so values set on a packet without data are
		// dropped silently.
		if (data != null) {
			data.insertString("app_type");
			// Every setter adds its column, then makes sure one row exists, so the first setter
			// called creates the single request row and later setters write into that same row.
			if (data.getRowCount() == 0) {
				data.appendRow();
			}
			data.updateString("app_type", value);
		}
	}
	/**
	 * 券商代码
	 * 
	 * @param value String
	 */
	public void setBrokerId(String value){
		if (data != null) {
			data.insertString("broker_id");
			if (data.getRowCount() == 0) {
				data.appendRow();
			}
			data.updateString("broker_id", value);
		}
	}
	/**
	 * 授权Id
	 * 
	 * @param value String
	 */
	public void setCertId(String value){
		if (data != null) {
			data.insertString("cert_id");
			if (data.getRowCount() == 0) {
				data.appendRow();
			}
			data.updateString("cert_id", value);
		}
	}
	/**
	 * 中心编号
	 * 
	 * @param value String
	 */
	public void setInstId(String value){
		if (data != null) {
			data.insertString("inst_id");
			if (data.getRowCount() == 0) {
				data.appendRow();
			}
			data.updateString("inst_id", value);
		}
	}
	/**
	 * 经纪商版本号
	 * 
	 * @param value String
	 */
	public void setVersion(String value){
		if (data != null) {
			data.insertString("version");
			if (data.getRowCount() == 0) {
				data.appendRow();
			}
			data.updateString("version", value);
		}
	}
	/**
	 * 获取APP名称
	 *
	 * @return String
	 */
	public String getAppName(){
		if(data == null){
			return "";
		}
		
		// Getters read the current row; null or empty both map to "", so callers cannot tell an
		// absent field from an empty one.
		String value = (String)data.getString("app_name");
		if(value!=null && value.length()>0) {
			return data.getString("app_name");
		}
		return "";
	}
	/**
	 * 获取应用号
	 *
	 * @return String
	 */
	public String getAppNo(){
		if(data == null){
			return "";
		}
		
		String value = (String)data.getString("app_no");
		if(value!=null && value.length()>0) {
			return data.getString("app_no");
		}
		return "";
	}
	/**
	 * 获取应用类型
	 *
	 * @return String
	 */
	public String getAppType(){
		if(data == null){
			return "";
		}
		
		String value = (String)data.getString("app_type");
		if(value!=null && value.length()>0) {
			return data.getString("app_type");
		}
		return "";
	}
	/**
	 * 获取券商代码
	 *
	 * @return String
	 */
	public String getBrokerId(){
		if(data == null){
			return "";
		}
		
		String value = (String)data.getString("broker_id");
		if(value!=null && value.length()>0) {
			return data.getString("broker_id");
		}
		return "";
	}
	/**
	 * 获取经纪商versionId
	 *
	 * @return String
	 */
	public String getVersion(){
		// Unlike the other getters, version falls back to "1.1.0" rather than "", both when data
		// is null and when the field is empty.
		if(data == null){
			return "1.1.0";
		}
		
		String value = (String)data.getString("version");
		if(value!=null && value.length()>0) {
			return data.getString("version");
		}
		return "1.1.0";
	}
}
