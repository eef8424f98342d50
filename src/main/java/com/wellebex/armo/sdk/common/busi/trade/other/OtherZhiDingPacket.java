/*
 * Builds the request for function 28398 and reads its reply from the inherited dataset. Six
 * setters each add their column, append a first row when the dataset is empty, and write the
 * string value. Three getters read entrust_no, error_info and error_no, and return an empty string
 * only when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

public class OtherZhiDingPacket extends OtherTradeMarketPacket {

	public static final int functionId = 28398;

	public OtherZhiDingPacket(byte[] data){
		// Set after the parent constructor has run, so this id is the one the object keeps.
		super(data);
		setFunctionId(functionId);
	}

	public OtherZhiDingPacket(){
		super(functionId);
	}



	/**
	 * Skipped entirely when the dataset is null; a row is appended only on an empty dataset, so
	 * later setters do not add more rows.
	 */
	public void setContractCode( String contract_code ) {
		if ( dataset != null ) {
			dataset.addColumn( "contract_code" );
			if ( dataset.getRowCount() ==0 ) {
				dataset.appendRow();
			}
			dataset.updateString( "contract_code", contract_code );
		}
	}

	public void setEntrustAmount( String entrust_amount ) {
		if ( dataset != null ) {
			dataset.addColumn( "entrust_amount" );
			if ( dataset.getRowCount() ==0 ) {
				dataset.appendRow();
			}
			dataset.updateString( "entrust_amount", entrust_amount );
		}
	}

	public void setEntrustBs( String entrust_bs ) {
		if ( dataset != null ) {
			dataset.addColumn( "entrust_bs" );
			if ( dataset.getRowCount() ==0 ) {
				dataset.appendRow();
			}
			dataset.updateString( "entrust_bs", entrust_bs );
		}
	}

	public void setEntrustPrice( String entrust_price ) {
		if ( dataset != null ) {
			dataset.addColumn( "entrust_price" );
			if ( dataset.getRowCount() ==0 ) {
				dataset.appendRow();
			}
			dataset.updateString( "entrust_price", entrust_price );
		}
	}

	public void setFuturesAccount( String futures_account ) {
		if ( dataset != null ) {
			dataset.addColumn( "futures_account" );
			if ( dataset.getRowCount() ==0 ) {
				dataset.appendRow();
			}
			dataset.updateString( "futures_account", futures_account );
		}
	}

	public void setPositionDetailNo( String position_detail_no ) {
		if ( dataset != null ) {
			dataset.addColumn( "position_detail_no" );
			if ( dataset.getRowCount() ==0 ) {
				dataset.appendRow();
			}
			dataset.updateString( "position_detail_no", position_detail_no );
		}
	}

	public String getEntrustNo() {
		if ( dataset != null )
			return dataset.getString( "entrust_no" );
		return "";
	}

	/**
	 * Overrides the inherited getErrorInfo so the message comes from the error_info column of this
	 * packet's dataset; getErrorNo reads error_no the same way.
	 */
	@Override
	public String getErrorInfo() {
		if ( dataset != null )
			return dataset.getString( "error_info" );
		return "";
	}

	public String getErrorNo() {
		if ( dataset != null )
			return dataset.getString( "error_no" );
		return "";
	}




}
