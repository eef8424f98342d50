/*
 * Builds requests for, and reads replies to, the query with function id 818265, all through the
 * inherited dataset. Setters put request fields (app type, broker, cert, inst, version) into a
 * single row, and getters read reply columns such as app name and app number. Every accessor does
 * nothing, or returns a fallback, when dataset is null. Use the no-arg constructor for an outgoing
 * request and the byte constructor to wrap received bytes.
 */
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
	 * The function id is set after super(buffer), so the last id stored on the packet is
	 * FUNCTION_ID.
	 */
	public MdbBrokerAppPacket(byte[] buffer) {
		super(buffer);
		 setFunctionId(FUNCTION_ID);
	}

	public MdbBrokerAppPacket() {
		super(FUNCTION_ID);
		// getVersion runs before setVersion. On a fresh dataset with no version value it returns
		// "1.1.0", so the request carries version "1.1.0" until a caller overrides it.
		this.setVersion(getVersion());
	}
	
	/**
	 * 应用类型
	 * 
	 * @param value String
	 */
	public void setAppType(String value){
		// A row is appended only while the dataset has none, so the setters together fill one row
		// in any order. With a null dataset the value is silently dropped.
		if (dataset != null) {
			dataset.addColumn("app_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("app_type", value);
		}
	}
	/**
	 * 券商代码
	 * 
	 * @param value String
	 */
	public void setBrokerId(String value){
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
	 * 获取APP名称
	 *
	 * @return String
	 */
	public String getAppName(){
		// Null and empty values both come back as "", so callers never get null from these
		// getters.
		if(dataset == null){
			return "";
		}
		
		String value = dataset.getString("app_name");
		if(value!=null && value.length()>0) {
			return dataset.getString("app_name");
		}
		return "";
	}
	/**
	 * 获取应用号
	 *
	 * @return String
	 */
	public String getAppNo(){
		if(dataset == null){
			return "";
		}
		
		String value = dataset.getString("app_no");
		if(value!=null && value.length()>0) {
			return dataset.getString("app_no");
		}
		return "";
	}
	/**
	 * 获取应用类型
	 *
	 * @return String
	 */
	public String getAppType(){
		if(dataset == null){
			return "";
		}
		
		String value = dataset.getString("app_type");
		if(value!=null && value.length()>0) {
			return dataset.getString("app_type");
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
	 * 获取经纪商versionId
	 *
	 * @return String
	 */
	public String getVersion(){
		// This getter falls back to "1.1.0" rather than "", and the no-arg constructor copies that
		// value into the request.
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
