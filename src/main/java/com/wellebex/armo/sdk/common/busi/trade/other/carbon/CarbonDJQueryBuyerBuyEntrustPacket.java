/*
 * Builds the request for function 603 from eight string fields and reads back a reply with
 * business amount, balance, price and time, entrust date, time, price and amount, deal type, stock
 * name and related columns. Every setter does nothing when the dataset is null; otherwise it adds
 * its column, appends a first row if there is none, and writes the string. Every getter turns a
 * null dataset, a null value or an empty value into an empty string, so these getters never return
 * null. Seven column names, among them entrust_no, is_modify and withdraw_flag, have both a setter
 * and a getter.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

public class CarbonDJQueryBuyerBuyEntrustPacket extends OtherTradeMarketPacket {

	/**
	 * Function id applied by both constructors as the id of this packet.
	 */
	public static final int functionId = 603;

	/**
	 * The parent constructor runs first with the bytes and the system id; setting the function id
	 * afterwards makes this value the one kept.
	 */
	public CarbonDJQueryBuyerBuyEntrustPacket(byte[] data) {
		super(data);
		setFunctionId(functionId);
	}


	/**
	 * Fresh outgoing packet; the first setter called on an empty dataset appends the row, and
	 * later setters do not add another.
	 */
	public CarbonDJQueryBuyerBuyEntrustPacket() {
		super(functionId);
	}


	/**
	 * Writes the entrust_no column that getEntrustNo reads, so on a packet built from bytes both
	 * methods use the same column.
	 */
	public void setEntrustNo( String entrust_no ) {
		if ( dataset != null ) {
			dataset.addColumn( "entrust_no" );
			if ( dataset.getRowCount() ==0 ) {
				dataset.appendRow();
			}
			dataset.updateString( "entrust_no", entrust_no );
		}
	}

	/**
	 * is_modify is sent as whatever string the caller passes; this method does not check its
	 * value.
	 */
	public void setIsModify( String is_modify ) {
		if ( dataset != null ) {
			dataset.addColumn( "is_modify" );
			if ( dataset.getRowCount() ==0 ) {
				dataset.appendRow();
			}
			dataset.updateString( "is_modify", is_modify );
		}
	}

	public void setPositionStr( String position_str ) {
		if ( dataset != null ) {
			dataset.addColumn( "position_str" );
			if ( dataset.getRowCount() ==0 ) {
				dataset.appendRow();
			}
			dataset.updateString( "position_str", position_str );
		}
	}

	public void setPricingEntrustStatus( String pricing_entrust_status ) {
		if ( dataset != null ) {
			dataset.addColumn( "pricing_entrust_status" );
			if ( dataset.getRowCount() ==0 ) {
				dataset.appendRow();
			}
			dataset.updateString( "pricing_entrust_status", pricing_entrust_status );
		}
	}

	/**
	 * request_num has no matching getter, so in this class the column is only written.
	 */
	public void setRequestNum( String request_num ) {
		if ( dataset != null ) {
			dataset.addColumn( "request_num" );
			if ( dataset.getRowCount() ==0 ) {
				dataset.appendRow();
			}
			dataset.updateString( "request_num", request_num );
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
	 * Pairs with getWithdrawFlag below, which reads the same withdraw_flag column.
	 */
	public void setWithdrawFlag( String withdraw_flag ) {
		if ( dataset != null ) {
			dataset.addColumn( "withdraw_flag" );
			if ( dataset.getRowCount() ==0 ) {
				dataset.appendRow();
			}
			dataset.updateString( "withdraw_flag", withdraw_flag );
		}
	}

	/**
	 * Same shape as every getter here: a null dataset gives an empty string before any read, and a
	 * null or zero-length value also gives an empty string.
	 */
	public String getBusinessAmount() {
		if ( dataset == null)
			return "";
		// This first read only feeds the test; the returned value comes from a second getString
		// call on the same column.
		String ret = dataset.getString("business_amount");
		if ( ret != null && ret.length()>0 )
			return dataset.getString( "business_amount" );
		return "";
	}

	public String getBusinessBalance() {
		if ( dataset == null)
			return "";
		String ret = dataset.getString("business_balance");
		if ( ret != null && ret.length()>0 )
			return dataset.getString( "business_balance" );
		return "";
	}

	/**
	 * Prices, amounts and balances come back as text; for example, a column holding "12.50" is
	 * returned as that string, and any numeric parsing is left to the caller.
	 */
	public String getBusinessPrice() {
		if ( dataset == null)
			return "";
		String ret = dataset.getString("business_price");
		if ( ret != null && ret.length()>0 )
			return dataset.getString( "business_price" );
		return "";
	}

	public String getBusinessTime() {
		if ( dataset == null)
			return "";
		String ret = dataset.getString("business_time");
		if ( ret != null && ret.length()>0 )
			return dataset.getString( "business_time" );
		return "";
	}

	public String getDealType() {
		if ( dataset == null)
			return "";
		String ret = dataset.getString("deal_type");
		if ( ret != null && ret.length()>0 )
			return dataset.getString( "deal_type" );
		return "";
	}

	public String getEntrustAmount() {
		if ( dataset == null)
			return "";
		String ret = dataset.getString("entrust_amount");
		if ( ret != null && ret.length()>0 )
			return dataset.getString( "entrust_amount" );
		return "";
	}

	/**
	 * Date and time are separate columns, read by getEntrustDate and getEntrustTime; neither
	 * method parses or combines them.
	 */
	public String getEntrustDate() {
		if ( dataset == null)
			return "";
		String ret = dataset.getString("entrust_date");
		if ( ret != null && ret.length()>0 )
			return dataset.getString( "entrust_date" );
		return "";
	}

	public String getEntrustNo() {
		if ( dataset == null)
			return "";
		String ret = dataset.getString("entrust_no");
		if ( ret != null && ret.length()>0 )
			return dataset.getString( "entrust_no" );
		return "";
	}

	public String getEntrustPrice() {
		if ( dataset == null)
			return "";
		String ret = dataset.getString("entrust_price");
		if ( ret != null && ret.length()>0 )
			return dataset.getString( "entrust_price" );
		return "";
	}

	public String getEntrustTime() {
		if ( dataset == null)
			return "";
		String ret = dataset.getString("entrust_time");
		if ( ret != null && ret.length()>0 )
			return dataset.getString( "entrust_time" );
		return "";
	}

	public String getIsModify() {
		if ( dataset == null)
			return "";
		String ret = dataset.getString("is_modify");
		if ( ret != null && ret.length()>0 )
			return dataset.getString( "is_modify" );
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

	/**
	 * Reads the column that setPricingEntrustStatus writes in the request.
	 */
	public String getPricingEntrustStatus() {
		if ( dataset == null)
			return "";
		String ret = dataset.getString("pricing_entrust_status");
		if ( ret != null && ret.length()>0 )
			return dataset.getString( "pricing_entrust_status" );
		return "";
	}

	public String getStockAccount() {
		if ( dataset == null)
			return "";
		String ret = dataset.getString("stock_account");
		if ( ret != null && ret.length()>0 )
			return dataset.getString( "stock_account" );
		return "";
	}

	public String getStockCode() {
		if ( dataset == null)
			return "";
		String ret = dataset.getString("stock_code");
		if ( ret != null && ret.length()>0 )
			return dataset.getString( "stock_code" );
		return "";
	}

	/**
	 * stock_name has no setter in this class, so it is only read here.
	 */
	public String getStockName() {
		if ( dataset == null)
			return "";
		String ret = dataset.getString("stock_name");
		if ( ret != null && ret.length()>0 )
			return dataset.getString( "stock_name" );
		return "";
	}

	public String getWithdrawFlag() {
		if ( dataset == null)
			return "";
		String ret = dataset.getString("withdraw_flag");
		if ( ret != null && ret.length()>0 )
			return dataset.getString( "withdraw_flag" );
		return "";
	}

}
