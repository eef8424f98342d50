/*
 * Requests the full parameter set for one broker app with function id 818267 and exposes the reply
 * columns. The reply columns include app and product types, broker name and introduction, exchange
 * type, trade type, centralized flag, logo address and three user parameters. Setters place app
 * type, cert, inst and version into one request row. Each getter reads one column and returns a
 * fixed fallback when the inherited dataset is null or the value is null or empty. Most fallbacks
 * are "", except version ("1.1.0"), trade type ("8") and the centralized flag ("1"). The no-arg
 * constructor seeds the version before any other setter runs.
 */
package com.wellebex.armo.sdk.common.busi.mdb.broker;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/**
 * 查询完整经纪商参数
 */
public class MdbBrokerParamFullPacket extends MdbPacket {

	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 818267;

	/**
	 * After super(buffer), setFunctionId runs so the packet reports FUNCTION_ID whatever the
	 * parent set.
	 */
	public MdbBrokerParamFullPacket(byte[] buffer) {
		super(buffer);
		 setFunctionId(FUNCTION_ID);
	}

	public MdbBrokerParamFullPacket() {
		super(FUNCTION_ID);
		// getVersion finds no version on the new dataset and returns "1.1.0", which setVersion
		// then stores. A later setVersion call overwrites it in the same row.
		this.setVersion(getVersion());
	}
	
	/**
	 * 应用类型
	 * 
	 * @param value String
	 */
	public void setAppType(String value){
		// The first setter on an empty dataset appends the one row, and later setters only update
		// it. If dataset is null, nothing is recorded and no error is raised.
		if (dataset != null) {
			dataset.addColumn("app_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("app_type", value);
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
	 * 获取应用号
	 *
	 * @return String
	 */
	public String getAppNo(){
		// Reading the same column twice returns the stored value. The fallback "" covers a null
		// dataset and a null or empty value.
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
	 * 获取授权产品类别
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
	 * 获取经纪商简介
	 *
	 * @return String
	 */
	public String getBrokerIntr(){
		if(dataset == null){
			return "";
		}
		
		String value = dataset.getString("broker_intr");
		if(value!=null && value.length()>0) {
			return dataset.getString("broker_intr");
		}
		return "";
	}
	/**
	 * 获取经纪商或网络名称
	 *
	 * @return String
	 */
	public String getBrokerName(){
		if(dataset == null){
			return "";
		}
		
		String value = dataset.getString("broker_name");
		if(value!=null && value.length()>0) {
			return dataset.getString("broker_name");
		}
		return "";
	}
	/**
	 * 获取信息标识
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
	 * 获取交易所代码
	 * @return String
	 */
	public String getExchangeType(){
		// Returns the exchange_type column unchanged, or "" when it is absent or empty.
		if(dataset == null){
			return "";
		}
		
		String value = dataset.getString("exchange_type");
		if(value!=null && value.length()>0) {
			return dataset.getString("exchange_type");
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
		// The fallback is "8", not "". A reply with an empty trade_type therefore reads the same
		// as one where trade_type is "8".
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
	 * Reads is_centralized, returning "1" when the dataset is null or the value is null or empty.
	 * Callers cannot tell a missing flag from an explicit "1".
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
		// The user parameter getters follow the same pattern, each reading its own numbered column
		// with "" as fallback.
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
		// As with the other getters, an empty user_param3 value and a missing one both return "".
		if(value!=null && value.length()>0) {
			return dataset.getString("user_param3");
		}
		return "";
	}
}
