/*
 * Wraps the margin security assure-info query, function ID 0x2CA (714 decimal). Callers set
 * request_num, exchange_type, position_str and stock_code into the dataset's single row, which
 * each setter creates if it is missing. Getters read result columns such as assure_ratio, end_date
 * and error_no, and return "" when the packet has no dataset.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginSecuAssureInfoQuery extends MarginTradePacket {
	/* 
	DESC:Margin Service Security Assure Info Query
	*/
	public static final int FUNCTION_ID	= 0x2CA;
	
	public MarginSecuAssureInfoQuery(byte[] bs) {
		super(bs);
		// The ID is set after the parent has taken the bytes, so 0x2CA is the last ID set on the
		// object.
		setFunctionId(0x2CA);
	}

	public MarginSecuAssureInfoQuery() {
		super(0x2CA);
	}

	/**
	 * request_num is passed as a string; this class neither parses nor range-checks it.
	 */
	public void setRequestNum(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("request_num");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("request_num",strValue);
	}

	/**
	 * This getter reads the same exchange_type key that setExchangeType writes; position_str and
	 * stock_code are paired the same way.
	 */
	public String getExchangeType(){
		if( dataset != null){
			return dataset.getString("exchange_type");
		}
		return "";
	}
	
	@Override
	public void setExchangeType(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("exchange_type");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("exchange_type",strValue);
	}

	public String getPositionStr(){
		if( dataset != null){
			return dataset.getString("position_str");
		}
		return "";
	}
	
	public void setPositionStr(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("position_str");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("position_str",strValue);
	}

	public String getStockCode(){
		if( dataset != null){
			return dataset.getString("stock_code");
		}
		return "";
	}
	
	public void setStockCode(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("stock_code");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("stock_code",strValue);
	}

	/**
	 * From here on the getters only read reply columns; the class has no setters for any of them.
	 */
	public String getAssureRatio(){
		if( dataset != null){
			return dataset.getString("assure_ratio");
		}
		return "";
	}
	
	public String getAssureRatioStd(){
		if( dataset != null){
			return dataset.getString("assure_ratio_std");
		}
		return "";
	}
	
	public String getAssureStatus(){
		if( dataset != null){
			return dataset.getString("assure_status");
		}
		return "";
	}
	
	public String getEndDate(){
		if( dataset != null){
			return dataset.getString("end_date");
		}
		return "";
	}
	
	@Override
	public String getErrorInfo(){
		if( dataset != null){
			return dataset.getString("error_info");
		}
		return "";
	}
	
	public String getErrorNo(){
		if( dataset != null){
			return dataset.getString("error_no");
		}
		return "";
	}
	
	public String getFloatRatio(){
		if( dataset != null){
			return dataset.getString("float_ratio");
		}
		return "";
	}
	
	public String getModDate(){
		if( dataset != null){
			return dataset.getString("mod_date");
		}
		return "";
	}
	
	public String getRemark(){
		if( dataset != null){
			return dataset.getString("remark");
		}
		return "";
	}
	
	public String getStockName(){
		if( dataset != null){
			return dataset.getString("stock_name");
		}
		return "";
	}
	
	/**
	 * As with every getter here, "" can mean either no dataset or an empty column value.
	 */
	public String getStockType(){
		if( dataset != null){
			return dataset.getString("stock_type");
		}
		return "";
	}
	
}
