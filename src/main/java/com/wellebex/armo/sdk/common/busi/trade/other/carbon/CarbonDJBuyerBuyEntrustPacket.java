/*
 * Builds the carbon buy-entrust request for function 602 from four string fields and reads back
 * the entrust_no column. Each setter adds its column, appends a first row when the dataset is
 * empty, and writes the value; nothing is written when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

public class CarbonDJBuyerBuyEntrustPacket extends OtherTradeMarketPacket {

	public static final int functionId = 602;

	public CarbonDJBuyerBuyEntrustPacket(byte[] data) {
		super(data);
		setFunctionId(functionId);
	}

	public CarbonDJBuyerBuyEntrustPacket() {
		super(functionId);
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

	public void setEntrustPrice( String entrust_price ) {
		if ( dataset != null ) {
			dataset.addColumn( "entrust_price" );
			if ( dataset.getRowCount() ==0 ) {
				dataset.appendRow();
			}
			dataset.updateString( "entrust_price", entrust_price );
		}
	}

	public void setStockAccount( String stock_account ) {
		if ( dataset != null ) {
			dataset.addColumn( "stock_account" );
			if ( dataset.getRowCount() ==0 ) {
				dataset.appendRow();
			}
			dataset.updateString( "stock_account", stock_account );
		}
	}

	public void setStockCode( String stock_code ) {
		if ( dataset != null ) {
			dataset.addColumn( "stock_code" );
			if ( dataset.getRowCount() ==0 ) {
				dataset.appendRow();
			}
			dataset.updateString( "stock_code", stock_code );
		}
	}

	/**
	 * Unlike the plain getters in OtherTodayDealQuery, this turns a null or zero-length value into
	 * an empty string, so callers can test isEmpty without a null check; a non-empty value is read
	 * a second time and returned.
	 */
	public String getEntrustNo() {
		if ( dataset == null)
			return "";
		String ret = dataset.getString("entrust_no");
		if ( ret != null && ret.length()>0 )
			return dataset.getString( "entrust_no" );
		return "";
	}

}
