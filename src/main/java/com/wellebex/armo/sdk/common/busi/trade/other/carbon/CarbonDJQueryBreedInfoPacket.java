/*
 * Builds the request for function 606 from a position string and a request count, and reads
 * buy_unit, position_str, variety_code and variety_name from the reply. Each getter returns an
 * empty string for a null dataset and for a null or zero-length column value.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

public class CarbonDJQueryBreedInfoPacket extends OtherTradeMarketPacket {

	public static final int functionId = 606;

	public CarbonDJQueryBreedInfoPacket(byte[] data) {
		super(data);
		setFunctionId(functionId);
	}

	public CarbonDJQueryBreedInfoPacket() {
		super(functionId);
	}


	/**
	 * Writes the column that getPositionStr reads; on an empty dataset a row is appended first so
	 * the value has a row to go into.
	 */
	public void setPositionStr( String position_str ) {
		if ( dataset != null ) {
			dataset.addColumn( "position_str" );
			if ( dataset.getRowCount() ==0 ) {
				dataset.appendRow();
			}
			dataset.updateString( "position_str", position_str );
		}
	}

	public void setRequestNum( String request_num ) {
		if ( dataset != null ) {
			dataset.addColumn( "request_num" );
			if ( dataset.getRowCount() ==0 ) {
				dataset.appendRow();
			}
			dataset.updateString( "request_num", request_num );
		}
	}

	/**
	 * The first read only serves the null-or-empty test; a non-empty value is fetched again and
	 * returned.
	 */
	public String getBuyUnit() {
		if ( dataset == null)
			return "";
		String ret = dataset.getString("buy_unit");
		if ( ret != null && ret.length()>0 )
			return dataset.getString( "buy_unit" );
		return "";
	}

	public String getPositionStr() {
		if ( dataset == null)
			return "";
		String ret = dataset.getString("position_str");
		if ( ret != null && ret.length()>0 )
			return dataset.getString( "position_str" );
		return "";
	}

	public String getVarietyCode() {
		if ( dataset == null)
			return "";
		String ret = dataset.getString("variety_code");
		if ( ret != null && ret.length()>0 )
			return dataset.getString( "variety_code" );
		return "";
	}

	public String getVarietyName() {
		if ( dataset == null)
			return "";
		String ret = dataset.getString("variety_name");
		if ( ret != null && ret.length()>0 )
			return dataset.getString( "variety_name" );
		return "";
	}

}
