/*
 * Builds the margin risk-sign request, function ID 0x108 (264 decimal), by writing each
 * caller-supplied string into a named column of the inherited dataset, and reads error_code and
 * error_result back. The byte-array constructor wraps received bytes and then sets the ID, while
 * the no-argument one hands the ID to the parent. Every setter follows the same sequence: return
 * if there is no dataset, add its column, append a row only if none exists, then update the value.
 * Because of that sequence, setters may be called in any order and all write one shared row.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginRiskSignPacket extends MarginTradePacket {
	/**
	DESC:Margin Service Risk Sign
	*/
	public static final int FUNCTION_ID	= 0x108;
	
	public MarginRiskSignPacket(byte[] bs) {
		super(bs);
		// The ID is set after the parent constructor has taken the bytes, so 0x108 is the last
		// function ID set on this object.
		setFunctionId(0x108);
	}

	public MarginRiskSignPacket() {
		// A fresh packet gets its ID through the parent constructor instead of a later
		// setFunctionId call.
		super(0x108);
	}

	@Override
	public void setSessionNo(String strValue){
		// With no dataset the value is dropped silently, so the caller gets no sign that nothing
		// was stored; every setter in this class keeps this rule.
		if( dataset == null ){
			return;
		}
		// SessionNo and UserCode use mixed-case keys, unlike the snake_case keys further down; the
		// string here is the column name, so renaming it changes where the value is written.
		dataset.addColumn("SessionNo");
		// A row is appended only when the dataset is empty, so the first setter on a new packet
		// creates the row and later setters write into it instead of adding one row per field.
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("SessionNo",strValue);
	}

	@Override
	public void setUserCode(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("UserCode");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("UserCode",strValue);
	}

	@Override
	public void setUserParam1(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("UserParam1");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("UserParam1",strValue);
	}

	@Override
	public void setUserParam2(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("UserParam2");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("UserParam2",strValue);
	}

	@Override
	public void setUserParam3(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("UserParam3");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("UserParam3",strValue);
	}

	public void setBatchInfo(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("batch_info");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("batch_info",strValue);
	}

	@Override
	public void setBranchNo(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("branch_no");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("branch_no",strValue);
	}

	@Override
	public void setClientId(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("client_id");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("client_id",strValue);
	}

	@Override
	public void setClientVer(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("client_ver");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("client_ver",strValue);
	}

	@Override
	public void setCpuid(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("cpuid");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("cpuid",strValue);
	}

	@Override
	public void setDiskSerialId(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("disk_serial_id");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("disk_serial_id",strValue);
	}

	@Override
	public void setEntrustSafety(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("entrust_safety");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("entrust_safety",strValue);
	}

	@Override
	public void setFundAccount(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("fund_account");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("fund_account",strValue);
	}

	/**
	 * imei_code sits in the same single row as the other device fields such as mac_addr and cpuid.
	 */
	public void setImeiCode(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("imei_code");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("imei_code",strValue);
	}

	@Override
	public void setInternalIp(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("internal_ip");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("internal_ip",strValue);
	}

	@Override
	public void setMacAddr(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("mac_addr");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("mac_addr",strValue);
	}

	@Override
	public void setMachineCode(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("machine_code");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("machine_code",strValue);
	}

	@Override
	public void setMobileUuid(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("mobile_uuid");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("mobile_uuid",strValue);
	}

	@Override
	public void setOpEntrustWay(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("op_entrust_way");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("op_entrust_way",strValue);
	}

	@Override
	public void setOpStation(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("op_station");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("op_station",strValue);
	}

	/**
	 * The password is stored exactly as passed; this method does no transformation of it.
	 */
	@Override
	public void setPassword(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("password");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("password",strValue);
	}

	@Override
	public void setSafetyInfo(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("safety_info");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("safety_info",strValue);
	}

	@Override
	public void setVersion(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("version");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("version",strValue);
	}

	/**
	 * Returns "" when there is no dataset, so an empty result alone does not show whether a
	 * dataset was present.
	 */
	public String getErrorCode(){
		if( dataset != null){
			return dataset.getString("error_code");
		}
		return "";
	}
	
	/**
	 * The reply's error columns here are error_code and error_result, not the error_info and
	 * error_no read by the other margin packets.
	 */
	public String getErrorResult(){
		if( dataset != null){
			return dataset.getString("error_result");
		}
		return "";
	}
	
}
