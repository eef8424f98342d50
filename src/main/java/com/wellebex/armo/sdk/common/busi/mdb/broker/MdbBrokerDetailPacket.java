package com.wellebex.armo.sdk.common.busi.mdb.broker;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/**
 * 经纪商详细信息查询 功能号:818264
 * 
 */
public class MdbBrokerDetailPacket extends MdbPacket {

	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 818264;

	public MdbBrokerDetailPacket(byte[] buffer) {
		super(buffer);
		 // As in the other packets, the function id is overwritten to 818264 after decoding the
		 // buffer.
		 setFunctionId(FUNCTION_ID);
	}

	public MdbBrokerDetailPacket() {
		super(FUNCTION_ID);
		// Seeds the request with version "1.1.0", which getVersion returns while the field is
		// still unset.
		this.setVersion(getVersion());
	}
	
	/**
	 * 券商代码
	 * 
	 * @param value String
	 */
	public void setBrokerId(String value){
		// A null dataset turns this setter into a no-op; otherwise it adds the column, creates the
		// first row if none exists, and writes the value.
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
	 * 经纪商详细信息
	 *
	 * @return String
	 */
	public String getBrokerDetails(){
		if(data == null){
			return "";
		}
		
		String value = (String)data.getString("broker_details");
		if(value!=null && value.length()>0) {
			return data.getString("broker_details");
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
	 * 获取经纪商版本号
	 *
	 * @return String
	 */
	public String getVersion(){
		// The version default "1.1.0" is used when there is no data and also when the field is
		// empty.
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
