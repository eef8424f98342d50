/*
 * Builds the margin security credit-submit request, function ID 0x2C8 (712 decimal), with one
 * dataset column per caller-supplied string, and reads entrust_no, error_info and error_no from
 * the reply. The constructors mirror the other margin packets: the byte-array form sets the ID
 * after the parent takes the bytes, and the empty form passes the ID to the parent. Each setter
 * returns early when there is no dataset, adds its column, appends a row only if none exists, and
 * writes the value, so all fields share one row and can be set in any order. Several account
 * fields come as a base column plus _comm, _crdt and _df columns, each set separately.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginSecuCreditSubmitPacket extends MarginTradePacket {
	/**
	DESC:Margin Service Security Credit Submit
	*/
	public static final int FUNCTION_ID	= 0x2C8;
	
	public MarginSecuCreditSubmitPacket(byte[] bs) {
		super(bs);
		// Setting the ID after super(bs) makes 0x2C8 the last function ID set on the object,
		// whatever the bytes carried.
		setFunctionId(0x2C8);
	}

	public MarginSecuCreditSubmitPacket() {
		super(0x2C8);
	}

	@Override
	public void setSessionNo(String strValue){
		// A missing dataset makes this and every other setter a silent no-op, so values set before
		// a dataset exists are lost.
		if( dataset == null ){
			return;
		}
		// The mixed-case SessionNo and UserCode keys differ in style from the snake_case keys
		// below; the string here is the column name, so it must stay as written.
		dataset.addColumn("SessionNo");
		// The row is appended only on the first write into an empty dataset; every later setter
		// reuses it instead of adding a row per field.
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

	/**
	 * branch_no_comm is its own column: setting it leaves branch_no, branch_no_crdt and
	 * branch_no_df untouched, so each variant must be set explicitly.
	 */
	public void setBranchNoComm(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("branch_no_comm");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("branch_no_comm",strValue);
	}

	public void setBranchNoCrdt(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("branch_no_crdt");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("branch_no_crdt",strValue);
	}

	public void setBranchNoDf(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("branch_no_df");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("branch_no_df",strValue);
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

	/**
	 * client_id has the same split into base, _comm, _crdt and _df columns, and each one is
	 * written only by its own setter.
	 */
	public void setClientIdComm(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("client_id_comm");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("client_id_comm",strValue);
	}

	public void setClientIdCrdt(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("client_id_crdt");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("client_id_crdt",strValue);
	}

	public void setClientIdDf(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("client_id_df");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("client_id_df",strValue);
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

	/**
	 * exchange_type is only written here; unlike the assure-info query, this packet has no getter
	 * to read it back.
	 */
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
	 * fund_account and its three variants follow the same rule, with one column per setter and no
	 * copying between them.
	 */
	public void setFundAccountComm(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("fund_account_comm");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("fund_account_comm",strValue);
	}

	public void setFundAccountCrdt(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("fund_account_crdt");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("fund_account_crdt",strValue);
	}

	public void setFundAccountDf(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("fund_account_df");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("fund_account_df",strValue);
	}

	/**
	 * gh_type goes into the same shared row as every other field and is stored exactly as passed.
	 */
	public void setGhType(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("gh_type");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("gh_type",strValue);
	}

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

	/**
	 * occur_amount is taken as a string, so number format, sign and range are left to the caller;
	 * this method checks none of them.
	 */
	public void setOccurAmount(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("occur_amount");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("occur_amount",strValue);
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

	public void setSeatNo(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("seat_no");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("seat_no",strValue);
	}

	/**
	 * seat_no_comm is separate from seat_no, and the _crdt and _df seat columns below are separate
	 * too.
	 */
	public void setSeatNoComm(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("seat_no_comm");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("seat_no_comm",strValue);
	}

	public void setSeatNoCrdt(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("seat_no_crdt");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("seat_no_crdt",strValue);
	}

	public void setSeatNoDf(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("seat_no_df");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("seat_no_df",strValue);
	}

	/**
	 * serial_no is stored as given; nothing here generates it or checks it for uniqueness.
	 */
	public void setSerialNo(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("serial_no");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("serial_no",strValue);
	}

	public void setStockAccount(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("stock_account");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("stock_account",strValue);
	}

	/**
	 * stock_account_comm, stock_account_crdt and stock_account_df are each distinct from
	 * stock_account, and setting one does not fill the others.
	 */
	public void setStockAccountComm(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("stock_account_comm");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("stock_account_comm",strValue);
	}

	public void setStockAccountCrdt(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("stock_account_crdt");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("stock_account_crdt",strValue);
	}

	public void setStockAccountDf(String strValue){
		if( dataset == null ){
			return;
		}
		dataset.addColumn("stock_account_df");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateValue("stock_account_df",strValue);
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
	 * entrust_no is read from the reply; "" comes back when there is no dataset, so an empty
	 * result does not by itself show that the column was empty.
	 */
	public String getEntrustNo(){
		if( dataset != null){
			return dataset.getString("entrust_no");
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
	
	/**
	 * error_no is read as a string and not parsed, so any numeric comparison is left to the
	 * caller.
	 */
	public String getErrorNo(){
		if( dataset != null){
			return dataset.getString("error_no");
		}
		return "";
	}
	
}
