/*
 * Builds and reads a single-row packet for function 7793 on top of TradePacket's inherited
 * dataset. A caller creates it empty or from received bytes, then calls the setters. Each setter
 * adds its named column, creates the first row if the dataset has none, and stores the string
 * there. The three getters read named columns of the reply. Every setter does nothing, and every
 * getter returns an empty string, when the inherited dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class  RepurchaseJieyaEntrust extends TradePacket {
	/**
	 * The constructors use the literal 7793 rather than this constant, so a change of id has to be
	 * made in all three places.
	 */
	public static final int FUNCTION_ID = 7793;

	/**
	 * Wraps received bytes, then calls setFunctionId after the superclass constructor has run, so
	 * 7793 is the last id set on the packet.
	 */
	public  RepurchaseJieyaEntrust(byte[] validCopy){
		super(validCopy);
		this.setFunctionId(7793);
	}

	/**
	 * Starts an outgoing packet for function 7793 with no fields set yet.
	 */
	public RepurchaseJieyaEntrust(){
		super(7793);
	}

	/**
	 * The setters share one pattern: appendRow runs only when the row count is zero, so several
	 * setters in any order fill one row instead of adding one row per field. For example,
	 * setActionFlag then setContractId leaves one row holding both columns.
	 */
	public void setActionFlag(String action_flag) {
		if(this.dataset != null){
			this.dataset.addColumn("action_flag");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("action_flag",action_flag);
		}
	}

	public void setContractId(String contract_id) {
		if(this.dataset != null){
			this.dataset.addColumn("contract_id");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("contract_id",contract_id);
		}
	}

	/**
	 * The amount and balance travel as plain strings, with no parsing or range check here, so a
	 * value such as "1000.00" is stored exactly as given.
	 */
	public void setEntrustAmount(String entrust_amount) {
		if(this.dataset != null){
			this.dataset.addColumn("entrust_amount");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("entrust_amount",entrust_amount);
		}
	}

	public void setEntrustBalance(String entrust_balance) {
		if(this.dataset != null){
			this.dataset.addColumn("entrust_balance");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("entrust_balance",entrust_balance);
		}
	}

	public void setEntrustDate(String entrust_date) {
		if(this.dataset != null){
			this.dataset.addColumn("entrust_date");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("entrust_date",entrust_date);
		}
	}

	/**
	 * Overrides the TradePacket version so the value is written into this packet's own dataset
	 * column, the same way as the other fields.
	 */
	@Override
	public void setExchangeType(String exchange_type) {
		if(this.dataset != null){
			this.dataset.addColumn("exchange_type");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("exchange_type",exchange_type);
		}
	}

	public void setSrpApplyType(String srp_apply_type) {
		if(this.dataset != null){
			this.dataset.addColumn("srp_apply_type");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("srp_apply_type",srp_apply_type);
		}
	}

	public void setSrpKind(String srp_kind) {
		if(this.dataset != null){
			this.dataset.addColumn("srp_kind");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("srp_kind",srp_kind);
		}
	}

	public void setStockAccount(String stock_account) {
		if(this.dataset != null){
			this.dataset.addColumn("stock_account");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("stock_account",stock_account);
		}
	}

	public void setStockCode(String stock_code) {
		if(this.dataset != null){
			this.dataset.addColumn("stock_code");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("stock_code",stock_code);
		}
	}

	/**
	 * When there is no dataset, the getters give an empty string rather than null.
	 */
	public String getBonusBalance() {
		if(this.dataset != null){
			return this.dataset.getString("bonus_balance");
		}
		return "";
	}

	/**
	 * Reads the error_info column of the reply through this packet's dataset, overriding the
	 * inherited version. The error_no column is read separately by getErrorNo.
	 */
	@Override
	public String getErrorInfo() {
		if(this.dataset != null){
			return this.dataset.getString("error_info");
		}
		return "";
	}

	public String getErrorNo() {
		if(this.dataset != null){
			return this.dataset.getString("error_no");
		}
		return "";
	}

}
