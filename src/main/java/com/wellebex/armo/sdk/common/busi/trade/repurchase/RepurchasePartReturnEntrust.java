package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class  RepurchasePartReturnEntrust extends TradePacket {
	public static final int FUNCTION_ID = 28541;

	/**
	 * Calls setFunctionId after the superclass has taken the bytes, so 28541 is the id left set.
	 */
	public  RepurchasePartReturnEntrust(byte[] validCopy){
		super(validCopy);
		this.setFunctionId(28541);
	}

	public RepurchasePartReturnEntrust(){
		super(28541);
	}

	public void setOccurBalance(String occur_balance) {
		if(this.dataset != null){
			this.dataset.addColumn("occur_balance");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("occur_balance",occur_balance);
		}
	}

	public String getBalance() {
		if(this.dataset != null){
			return this.dataset.getString("balance");
		}
		return "";
	}

	public String getInterest() {
		if(this.dataset != null){
			return this.dataset.getString("interest");
		}
		return "";
	}

	public String getPenaltyBalance() {
		if(this.dataset != null){
			return this.dataset.getString("penalty_balance");
		}
		return "";
	}

}
