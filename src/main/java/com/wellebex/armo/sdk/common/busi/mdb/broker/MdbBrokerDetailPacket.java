/*
 * Wraps the detail query with function id 818264 around the inherited dataset. Setters fill one
 * request row with broker, cert, inst and version. Getters read broker_details, broker_id and
 * version back, returning "" (or "1.1.0" for version) when the dataset or value is missing.
 */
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

	/**
	 * After decoding the buffer, the function id is forced to FUNCTION_ID.
	 */
	public MdbBrokerDetailPacket(byte[] buffer) {
		super(buffer);
		 setFunctionId(FUNCTION_ID);
	}

	public MdbBrokerDetailPacket() {
		super(FUNCTION_ID);
		// This seeds the version column. A new dataset has no version, so getVersion yields
		// "1.1.0" and that value is written.
		this.setVersion(getVersion());
	}
	
	/**
	 * 券商代码
	 * 
	 * @param value String
	 */
	public void setBrokerId(String value){
		// The column is added before it is written. The first setter on an empty dataset also
		// appends the row that the later setters reuse.
		if (dataset != null) {
			dataset.addColumn("broker_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("broker_id", value);
		}
	}
	/**
	 * 授权Id
	 * 
	 * @param value String
	 */
	public void setCertId(String value){
		if (dataset != null) {
			dataset.addColumn("cert_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("cert_id", value);
		}
	}
	/**
	 * 中心编号
	 * 
	 * @param value String
	 */
	public void setInstId(String value){
		if (dataset != null) {
			dataset.addColumn("inst_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("inst_id", value);
		}
	}
	/**
	 * 经纪商版本号
	 * 
	 * @param value String
	 */
	public void setVersion(String value){
		if (dataset != null) {
			dataset.addColumn("version");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("version", value);
		}
	}
	/**
	 * 经纪商详细信息
	 *
	 * @return String
	 */
	public String getBrokerDetails(){
		// Returns the whole broker_details value as one string, or "" when it is null or empty.
		if(dataset == null){
			return "";
		}
		
		String value = dataset.getString("broker_details");
		if(value!=null && value.length()>0) {
			return dataset.getString("broker_details");
		}
		return "";
	}
	/**
	 * 获取券商代码
	 *
	 * @return String
	 */
	public String getBrokerId(){
		if(dataset == null){
			return "";
		}
		
		String value = dataset.getString("broker_id");
		if(value!=null && value.length()>0) {
			return dataset.getString("broker_id");
		}
		return "";
	}
	/**
	 * 获取经纪商版本号
	 *
	 * @return String
	 */
	public String getVersion(){
		// Version is the only column here with a non-empty fallback.
		if(dataset == null){
			return "1.1.0";
		}
		
		String value = dataset.getString("version");
		if(value!=null && value.length()>0) {
			return dataset.getString("version");
		}
		return "1.1.0";
	}
}
