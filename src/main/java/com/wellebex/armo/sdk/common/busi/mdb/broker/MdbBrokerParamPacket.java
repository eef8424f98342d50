/*
 * Builds the parameter query with function id 818266 and reads its reply through the inherited
 * dataset. Setters cover app number, app type, broker, cert, inst and version, and all write into
 * a single request row. Getters read back app and product types, comp id, input content, MAC
 * address, trade type, logo address, centralized flag, exchange type and three user parameters. A
 * null dataset makes setters no-ops and getters return their fallback: "" for most, "1.1.0" for
 * version, "8" for trade type and "1" for the centralized flag. setAppNo here lets app_no be sent
 * as well as read.
 */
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

	/**
	 * This constructor only decodes the buffer and does not call setFunctionId, so the id is left
	 * as the parent sets it.
	 */
	public MdbBrokerParamPacket(byte[] buffer) {
		super(buffer);
	}

	public MdbBrokerParamPacket() {
		super(FUNCTION_ID);
		// Seeds the request's version column. With no prior value, getVersion returns "1.1.0" and
		// setVersion writes it.
		this.setVersion(getVersion());
	}
	
	/**
	 * 应用号
	 * 
	 * @param value String
	 */
	public void setAppNo(String value){
		// Adds app_no, appends a row only if the dataset has none, and then stores the value, so
		// this and the other setters share one row whatever their call order.
		if (dataset != null) {
			dataset.addColumn("app_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("app_no", value);
		}
	}
	/**
	 * 应用类型
	 * 
	 * @param value String
	 */
	public void setAppType(String value){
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
		// Overwrites the version seeded by the no-arg constructor in the same row, because a row
		// already exists by then.
		if (dataset != null) {
			dataset.addColumn("version");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("version", value);
		}
	}
	/**
	 * 获取应用号
	 *
	 * @return String
	 */
	public String getAppNo(){
		// Reads the app_no column. If the reply carries no value, or the dataset is null, this
		// returns "" instead of null.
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
	 * 获取授权产品类型
	 *
	 * @return String
	 */
	public String getAuthProductType(){
		if(dataset == null){
			return "";
		}
		
		String value = dataset.getString("auth_product_type");
		if(value!=null && value.length()>0) {
			return dataset.getString("auth_product_type");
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
	 * 获取标识信息
	 *
	 * @return String
	 */
	public String getCompId(){
		if(dataset == null){
			return "";
		}
		
		String value = dataset.getString("comp_id");
		if(value!=null && value.length()>0) {
			return dataset.getString("comp_id");
		}
		return "";
	}
	/**
	 * 获取请求内容
	 *
	 * @return String
	 */
	public String getInputContent(){
		if(dataset == null){
			return "";
		}
		
		String value = dataset.getString("input_content");
		if(value!=null && value.length()>0) {
			return dataset.getString("input_content");
		}
		return "";
	}
	/**
	 * 获取经纪商版本号
	 *
	 * @return String
	 */
	public String getVersion(){
		if(dataset == null){
			return "1.1.0";
		}
		
		String value = dataset.getString("version");
		if(value!=null && value.length()>0) {
			return dataset.getString("version");
		}
		return "1.1.0";
	}
	/**
	 * 获取mac地址
	 *
	 * @return String
	 */
	public String getMacsAddress(){
		if(dataset == null){
			return "";
		}
		
		String value = dataset.getString("macs_address");
		if(value!=null && value.length()>0) {
			return dataset.getString("macs_address");
		}
		return "";
	}
	/**
	 * 获取委托方式
	 *
	 * @return String
	 */
	public String getTradeType(){
		// Returns "8" when trade_type is missing or empty, so an absent value and a stored "8"
		// look alike to callers.
		if(dataset == null){
			return "8";
		}
		
		String value = dataset.getString("trade_type");
		if(value!=null && value.length()>0) {
			return dataset.getString("trade_type");
		}
		return "8";
	}
	/**
	 * 获取经纪商LOGO地址
	 * @return String
	 */
	public String getBrokerLogoAddress(){
		if(dataset == null){
			return "";
		}
		
		String value = dataset.getString("broker_logo_address");
		if(value!=null && value.length()>0) {
			return dataset.getString("broker_logo_address");
		}
		return "";
	}
	/**
	 * Reads is_centralized with "1" as fallback for a null dataset or a null or empty value.
	 */
	public String getIsCentralized(){
		if(dataset == null){
			return "1";
		}
		
		String value = dataset.getString("is_centralized");
		if(value!=null && value.length()>0) {
			return dataset.getString("is_centralized");
		}
		return "1";
	}
	/**
	 * 获取用户参数1
	 * @return String
	 */
	public String getUserParam1(){
		// Each user parameter getter reads its own column, and an empty value is reported as "".
		if(dataset == null){
			return "";
		}
		
		String value = dataset.getString("user_param1");
		if(value!=null && value.length()>0) {
			return dataset.getString("user_param1");
		}
		return "";
	}
	/**
	 * 获取用户参数2
	 * @return String
	 */
	public String getUserParam2(){
		if(dataset == null){
			return "";
		}
		
		String value = dataset.getString("user_param2");
		if(value!=null && value.length()>0) {
			return dataset.getString("user_param2");
		}
		return "";
	}
	/**
	 * 获取用户参数3
	 * @return String
	 */
	public String getUserParam3(){
		if(dataset == null){
			return "";
		}
		
		String value = dataset.getString("user_param3");
		if(value!=null && value.length()>0) {
			return dataset.getString("user_param3");
		}
		return "";
	}
	/**
	 * 获取交易所代码
	 * @return String
	 */
	public String getExchangeType(){
		// Reads the exchange_type column, falling back to "" like the other plain getters.
		if(dataset == null){
			return "";
		}
		
		String value = dataset.getString("exchange_type");
		if(value!=null && value.length()>0) {
			return dataset.getString("exchange_type");
		}
		return "";
	}
}
