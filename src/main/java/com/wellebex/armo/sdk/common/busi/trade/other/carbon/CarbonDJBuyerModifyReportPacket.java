/*
 * Builds the request for function 604, carrying amount, entrust number, price and account as
 * strings, and reads back entrust_no. Unlike the buy-entrust packet it has setEntrustNo, so the
 * request setter writes the same column that getEntrustNo reads.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

public class CarbonDJBuyerModifyReportPacket extends OtherTradeMarketPacket {

	public static final int functionId = 604;

	public CarbonDJBuyerModifyReportPacket(byte[] data) {
		super(data);
		setFunctionId(functionId);
	}

	public CarbonDJBuyerModifyReportPacket() {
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

	public void setEntrustNo( String entrust_no ) {
		if ( dataset != null ) {
			dataset.addColumn( "entrust_no" );
			if ( dataset.getRowCount() ==0 ) {
				dataset.appendRow();
			}
			dataset.updateString( "entrust_no", entrust_no );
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

	/**
	 * Returns an empty string when the dataset is null or the column value is null or empty; for
	 * example, a blank entrust_no comes back as "" and never as null.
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
