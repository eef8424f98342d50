package com.wellebex.armo.sdk.common.busi.mdb.broker;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/**
 * 查询经纪商参数 功能号:818266
 * 
 */
public class MdbBrokerParamPacket extends MdbPacket {

	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 818266;

	public MdbBrokerParamPacket(byte[] buffer) {
		// This constructor does not reset the function id, so it keeps whatever the buffer
		// contained, unlike the App, Detail and Full packets.
		super(buffer);
	}

	public MdbBrokerParamPacket() {
		super(FUNCTION_ID);
		// Seeds the request with the fallback version "1.1.0".
		this.setVersion(getVersion());
	}
	
	/**
	 * 应用号
	 * 
	 * @param value String
	 */
	public void setAppNo(String value){
		// Only this packet has a setter for app_no; like the other setters, it adds the column,
		// ensures one row, and is a no-op on null data.
		if (data != null) {
			data.insertString("app_no");
			if (data.getRowCount() == 0) {
				data.appendRow();
			}
			data.updateString("app_no", value);
		}
	}
	/**
	 * 应用类型
	 * 
	 * @param value String
	 */
	public void setAppType(String value){
		if (data != null) {
			data.insertString("app_type");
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
	 * 获取授权产品类型
	 *
	 * @return String
	 */
	public String getAuthProductType(){
		if(data == null){
			return "";
		}
		
		String value = (String)data.getString("auth_product_type");
		if(value!=null && value.length()>0) {
			return data.getString("auth_product_type");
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
	 * 获取标识信息
	 *
	 * @return String
	 */
	public String getCompId(){
		if(data == null){
			return "";
		}
		
		String value = (String)data.getString("comp_id");
		if(value!=null && value.length()>0) {
			return data.getString("comp_id");
		}
		return "";
	}
	/**
	 * 获取请求内容
	 *
	 * @return String
	 */
	public String getInputContent(){
		if(data == null){
			return "";
		}
		
		String value = (String)data.getString("input_content");
		if(value!=null && value.length()>0) {
			return data.getString("input_content");
		}
		return "";
	}
	/**
	 * 获取经纪商版本号
	 *
	 * @return String
	 */
	public String getVersion(){
		if(data == null){
			return "1.1.0";
		}
		
		String value = (String)data.getString("version");
		if(value!=null && value.length()>0) {
			return data.getString("version");
		}
		return "1.1.0";
	}
	/**
	 * 获取mac地址
	 *
	 * @return String
	 */
	public String getMacsAddress(){
		if(data == null){
			return "";
		}
		
		String value = (String)data.getString("macs_address");
		if(value!=null && value.length()>0) {
			return data.getString("macs_address");
		}
		return "";
	}
	/**
	 * 获取委托方式
	 *
	 * @return String
	 */
	public String getTradeType(){
		// Defaults to "8" when trade_type is absent or empty, matching MdbBrokerParamFullPacket.
		if(data == null){
			return "8";
		}
		
		String value = (String)data.getString("trade_type");
		if(value!=null && value.length()>0) {
			return data.getString("trade_type");
		}
		return "8";
	}
	/**
	 * 获取经纪商LOGO地址
	 * @return String
	 */
	public String getBrokerLogoAddress(){
		if(data == null){
			return "";
		}
		
		String value = (String)data.getString("broker_logo_address");
		if(value!=null && value.length()>0) {
			return data.getString("broker_logo_address");
		}
		return "";
	}
	/**
	 * Defaults to "1" when is_centralized is absent or empty, matching MdbBrokerParamFullPacket.
	 */
	public String getIsCentralized(){
		if(data == null){
			return "1";
		}
		
		String value = (String)data.getString("is_centralized");
		if(value!=null && value.length()>0) {
			return data.getString("is_centralized");
		}
		return "1";
	}
	/**
	 * 获取用户参数1
	 * @return String
	 */
	public String getUserParam1(){
		if(data == null){
			return "";
		}
		
		String value = (String)data.getString("user_param1");
		if(value!=null && value.length()>0) {
			return data.getString("user_param1");
		}
		return "";
	}
	/**
	 * 获取用户参数2
	 * @return String
	 */
	public String getUserParam2(){
		if(data == null){
			return "";
		}
		
		String value = (String)data.getString("user_param2");
		if(value!=null && value.length()>0) {
			return data.getString("user_param2");
		}
		return "";
	}
	/**
	 * 获取用户参数3
	 * @return String
	 */
	public String getUserParam3(){
		if(data == null){
			return "";
		}
		
		String value = (String)data.getString("user_param3");
		if(value!=null && value.length()>0) {
			return data.getString("user_param3");
		}
		return "";
	}
	/**
	 * 获取交易所代码
	 * @return String
	 */
	public String getExchangeType(){
		if(data == null){
			return "";
		}
		
		String value = (String)data.getString("exchange_type");
		if(value!=null && value.length()>0) {
			return data.getString("exchange_type");
		}
		return "";
	}
}
