/*
 * Builds the request for function 1506 and reads its reply through the dataset inherited from the
 * parent packet. Each setter adds its named column, appends a first row when the dataset has none,
 * and writes the given string into that column, so a request built from scratch holds a single row
 * whatever order the setters run in. Each getter reads one named column and falls back to an empty
 * string only when the dataset itself is null. Both constructors fix the system id through the
 * parent and the function id here: one starts a fresh request, the other wraps received bytes.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

public class OtherTodayDealQuery extends OtherTradeMarketPacket {

	/**
	 * Function id applied by both constructors below, either passed to the parent or set after the
	 * parent has run.
	 */
	public static final int functionId = 1506;

	/**
	 * The parent constructor runs first with the bytes and also sets the system id; setting the
	 * function id afterwards makes this class's id the one the object keeps.
	 */
	public OtherTodayDealQuery(byte[] data){
		super(data);
		setFunctionId(functionId);
	}

	/**
	 * Starts an outgoing packet by handing the function id to the parent, which pairs it with
	 * system id 118.
	 */
	public OtherTodayDealQuery(){
		super(functionId);
	}



	/**
	 * Like every setter below, this does nothing when the dataset is null, and it calls addColumn
	 * before writing so the column exists even on a fresh packet.
	 */
	public void setBranchNo( String branch_no ) {
		if ( dataset != null ) {
			dataset.addColumn( "branch_no" );
			// On an empty dataset a row is appended first so updateString has a row to write into;
			// later setters see a row count above zero and do not add another.
			if ( dataset.getRowCount() ==0 ) {
				dataset.appendRow();
			}
			dataset.updateString( "branch_no", branch_no );
		}
	}

	public void setClientId( String client_id ) {
		if ( dataset != null ) {
			dataset.addColumn( "client_id" );
			if ( dataset.getRowCount() ==0 ) {
				dataset.appendRow();
			}
			dataset.updateString( "client_id", client_id );
		}
	}

	public void setClientVer( String client_ver ) {
		if ( dataset != null ) {
			dataset.addColumn( "client_ver" );
			if ( dataset.getRowCount() ==0 ) {
				dataset.appendRow();
			}
			dataset.updateString( "client_ver", client_ver );
		}
	}

	public void setCpuid( String cpuid ) {
		if ( dataset != null ) {
			dataset.addColumn( "cpuid" );
			if ( dataset.getRowCount() ==0 ) {
				dataset.appendRow();
			}
			dataset.updateString( "cpuid", cpuid );
		}
	}

	public void setDiskSerialId( String disk_serial_id ) {
		if ( dataset != null ) {
			dataset.addColumn( "disk_serial_id" );
			if ( dataset.getRowCount() ==0 ) {
				dataset.appendRow();
			}
			dataset.updateString( "disk_serial_id", disk_serial_id );
		}
	}

	public void setEntrustSafety( String entrust_safety ) {
		if ( dataset != null ) {
			dataset.addColumn( "entrust_safety" );
			if ( dataset.getRowCount() ==0 ) {
				dataset.appendRow();
			}
			dataset.updateString( "entrust_safety", entrust_safety );
		}
	}

	public void setEntrustWay( String entrust_way ) {
		if ( dataset != null ) {
			dataset.addColumn( "entrust_way" );
			if ( dataset.getRowCount() ==0 ) {
				dataset.appendRow();
			}
			dataset.updateString( "entrust_way", entrust_way );
		}
	}

	public void setFundAccount( String fund_account ) {
		if ( dataset != null ) {
			dataset.addColumn( "fund_account" );
			if ( dataset.getRowCount() ==0 ) {
				dataset.appendRow();
			}
			dataset.updateString( "fund_account", fund_account );
		}
	}

	public void setMacAddr( String mac_addr ) {
		if ( dataset != null ) {
			dataset.addColumn( "mac_addr" );
			if ( dataset.getRowCount() ==0 ) {
				dataset.appendRow();
			}
			dataset.updateString( "mac_addr", mac_addr );
		}
	}

	public void setMobileCode( String mobile_code ) {
		if ( dataset != null ) {
			dataset.addColumn( "mobile_code" );
			if ( dataset.getRowCount() ==0 ) {
				dataset.appendRow();
			}
			dataset.updateString( "mobile_code", mobile_code );
		}
	}

	public void setOpStation( String op_station ) {
		if ( dataset != null ) {
			dataset.addColumn( "op_station" );
			if ( dataset.getRowCount() ==0 ) {
				dataset.appendRow();
			}
			dataset.updateString( "op_station", op_station );
		}
	}

	public void setPassword( String password ) {
		if ( dataset != null ) {
			dataset.addColumn( "password" );
			if ( dataset.getRowCount() ==0 ) {
				dataset.appendRow();
			}
			dataset.updateString( "password", password );
		}
	}

	/**
	 * Writes the same position_str column that getPositionStr reads, so on a packet built from
	 * received bytes both methods use one column.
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

	/**
	 * The count is taken as a string like every other field, and this method does no parsing or
	 * range check on it.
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

	public void setSafetyInfo( String safety_info ) {
		if ( dataset != null ) {
			dataset.addColumn( "safety_info" );
			if ( dataset.getRowCount() ==0 ) {
				dataset.appendRow();
			}
			dataset.updateString( "safety_info", safety_info );
		}
	}

	public void setSessionNo( String session_no ) {
		if ( dataset != null ) {
			dataset.addColumn( "session_no" );
			if ( dataset.getRowCount() ==0 ) {
				dataset.appendRow();
			}
			dataset.updateString( "session_no", session_no );
		}
	}

	public void setUserData( String user_data ) {
		if ( dataset != null ) {
			dataset.addColumn( "user_data" );
			if ( dataset.getRowCount() ==0 ) {
				dataset.appendRow();
			}
			dataset.updateString( "user_data", user_data );
		}
	}

	public void setVersion( String version ) {
		if ( dataset != null ) {
			dataset.addColumn( "version" );
			if ( dataset.getRowCount() ==0 ) {
				dataset.appendRow();
			}
			dataset.updateString( "version", version );
		}
	}

	/**
	 * Like every getter below, this returns whatever dataset.getString gives for the column, with
	 * no null or empty check, and returns an empty string only when there is no dataset.
	 */
	public String getAmountPerHand() {
		if ( dataset != null )
			return dataset.getString( "amount_per_hand" );
		return "";
	}

	public String getBusinessAmount() {
		if ( dataset != null )
			return dataset.getString( "business_amount" );
		return "";
	}

	public String getBusinessTime() {
		if ( dataset != null )
			return dataset.getString( "business_time" );
		return "";
	}

	public String getContractCode() {
		if ( dataset != null )
			return dataset.getString( "contract_code" );
		return "";
	}

	public String getContractName() {
		if ( dataset != null )
			return dataset.getString( "contract_name" );
		return "";
	}

	public String getEntrustBs() {
		if ( dataset != null )
			return dataset.getString( "entrust_bs" );
		return "";
	}

	public String getEntrustBsName() {
		if ( dataset != null )
			return dataset.getString( "entrust_bs_name" );
		return "";
	}

	public String getEntrustNo() {
		if ( dataset != null )
			return dataset.getString( "entrust_no" );
		return "";
	}

	public String getExchangeName() {
		if ( dataset != null )
			return dataset.getString( "exchange_name" );
		return "";
	}

	public String getFrozenFare() {
		if ( dataset != null )
			return dataset.getString( "frozen_fare" );
		return "";
	}

	public String getFutuBusinessNo() {
		if ( dataset != null )
			return dataset.getString( "futu_business_no" );
		return "";
	}

	public String getFutuBusinessPrice() {
		if ( dataset != null )
			return dataset.getString( "futu_business_price" );
		return "";
	}

	public String getFutuEntrustType() {
		if ( dataset != null )
			return dataset.getString( "futu_entrust_type" );
		return "";
	}

	public String getFutuEntrustTypeName() {
		if ( dataset != null )
			return dataset.getString( "futu_entrust_type_name" );
		return "";
	}

	public String getFutuExchType() {
		if ( dataset != null )
			return dataset.getString( "futu_exch_type" );
		return "";
	}

	public String getFuturesAccount() {
		if ( dataset != null )
			return dataset.getString( "futures_account" );
		return "";
	}

	public String getFuturesDirection() {
		if ( dataset != null )
			return dataset.getString( "futures_direction" );
		return "";
	}

	public String getFuturesDirectionName() {
		if ( dataset != null )
			return dataset.getString( "futures_direction_name" );
		return "";
	}

	public String getInitDate() {
		if ( dataset != null )
			return dataset.getString( "init_date" );
		return "";
	}

	public String getMoneyType() {
		if ( dataset != null )
			return dataset.getString( "money_type" );
		return "";
	}

	/**
	 * Reads the column that setPositionStr writes.
	 */
	public String getPositionStr() {
		if ( dataset != null )
			return dataset.getString( "position_str" );
		return "";
	}

	public String getSerialNo() {
		if ( dataset != null )
			return dataset.getString( "serial_no" );
		return "";
	}




}
