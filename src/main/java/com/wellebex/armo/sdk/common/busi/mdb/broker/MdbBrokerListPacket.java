/*
 * Sends the list query with function id 818263 and reads the listed brokers' name, introduction,
 * pinyin, order and position string. Request fields are written by setters into one dataset row,
 * and each getter reads one reply column with a fixed fallback. Every accessor is a no-op or
 * returns its fallback when the inherited dataset is null. A position string is both sent, via
 * setPositionStr, and read back, via getPositionStr, under the same column name.
 */
package com.wellebex.armo.sdk.common.busi.mdb.broker;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/**
 *  券商列表查询  功能号：818263
 * 
 */
public class MdbBrokerListPacket extends MdbPacket{
	
	/**
	 * Passed to the parent by the no-arg constructor only.
	 */
	public static final int FUNCTION_ID = 818263;
	
	public MdbBrokerListPacket(){
		super(FUNCTION_ID);
		// Writes version "1.1.0" into a fresh request, because getVersion falls back to it when no
		// version column has a value yet.
		this.setVersion(getVersion());
	}
	
	public MdbBrokerListPacket(byte[] buffer ){
		// Unlike the other broker packets shown, this constructor does not call setFunctionId, so
		// the id stays whatever the parent constructor leaves.
		super(buffer);
	}
	
	/**
	 * 应用类型
	 *@param value String
	 */
	public void setAppType(String value){
		// Each setter adds its column, appends a row only when the dataset is empty, and then
		// stores the value, so all request fields land in one row.
		if(dataset != null){
			dataset.addColumn("app_type");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("app_type",value);
		}
	}
	/**
	 * 授权证书Id
	 *@param value String
	 */
	public void setCertId(String value){
		if(dataset != null){
			dataset.addColumn("cert_id");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("cert_id",value);
		}
	}
	/**
	 * 机构号
	 *@param value String
	 */
	public void setInstId(String value){
		if(dataset != null){
			dataset.addColumn("inst_id");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("inst_id",value);
		}
	}
	/**
	 * 位置字符
	 *@param value String
	 */
	public void setPositionStr(String value){
		if(dataset != null){
			dataset.addColumn("position_str");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("position_str",value);
		}
	}
	/**
	 * 请求记录数
	 *@param value String
	 */
	public void setRequestNum(String value){
		// The record count is taken and stored as a String, with no numeric check here.
		if(dataset != null){
			dataset.addColumn("request_num");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("request_num",value);
		}
	}
	/**
	 * 经纪商版本号
	 *@param value String
	 */
	public void setVersion(String value){
		if(dataset != null){
			dataset.addColumn("version");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("version",value);
		}
	}
	/**
	 * 经纪商代码
	 *@return String
	 */
	public String getBrokerId(){
		// A null or empty column yields "", never null.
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
	 * 经纪商简介
	 *@return String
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
	 * 经纪商网络名称
	 *@return String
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
	 * 位置字符串
	 *@return String
	 */
	public String getPositionStr(){
		if(dataset == null){
			return "";
		}
		
		String value = dataset.getString("position_str");
		if(value!=null && value.length()>0) {
			return dataset.getString("position_str");
		}
		return "";
	}
	/**
	 * 用户版本号
	 *@return String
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
	 * 获取经纪商搜索热度
	 * @return String 
	 */
	public String getBrokerItn(){
		// Falls back to "0" instead of "", both for a null dataset and for a missing or empty
		// broker_itn.
		if(dataset == null){
			return "0";
		}
		
		String value = dataset.getString("broker_itn");
		if(value!=null && value.length()>0) {
			return dataset.getString("broker_itn");
		}
		return "0";
	}
	/**
	 * 获取经纪商拼音
	 * @return String 
	 */
	public String getBrokerPy(){
		if(dataset == null){
			return "";
		}
		
		String value = dataset.getString("broker_py");
		if(value!=null && value.length()>0) {
			return dataset.getString("broker_py");
		}
		return "";
	}
	/**
	 * 获取经纪商展示顺序
	 * @return String 
	 */
	public String getOrderNo(){
		// Like getBrokerItn, falls back to "0" when the dataset or the order_no value is missing.
		if(dataset == null){
			return "0";
		}
		
		String value = dataset.getString("order_no");
		if(value!=null && value.length()>0) {
			return dataset.getString("order_no");
		}
		return "0";
	}
}
