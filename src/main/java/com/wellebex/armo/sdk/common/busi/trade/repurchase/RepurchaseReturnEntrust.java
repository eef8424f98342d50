/*
 * Request packet for function 28538 with seven setters and no getters. Each setter adds its
 * column, appends the first row when the dataset is empty, and writes the value there, so all
 * fields land in one row whatever the call order. When the inherited dataset is null, every setter
 * returns without effect.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class  RepurchaseReturnEntrust extends TradePacket {
	public static final int FUNCTION_ID = 28538;

	/**
	 * Calls setFunctionId after the superclass constructor, so 28538 is the last id set.
	 */
	public  RepurchaseReturnEntrust(byte[] validCopy){
		super(validCopy);
		this.setFunctionId(28538);
	}

	public RepurchaseReturnEntrust(){
		super(28538);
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

	public void setEntrustBalance(String entrust_balance) {
		if(this.dataset != null){
			this.dataset.addColumn("entrust_balance");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("entrust_balance",entrust_balance);
		}
	}

	/**
	 * Overrides the TradePacket version so exchange_type is written into this packet's dataset
	 * row.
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

	/**
	 * remark is passed to updateString as given, with no trimming or length check.
	 */
	public void setRemark(String remark) {
		if(this.dataset != null){
			this.dataset.addColumn("remark");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("remark",remark);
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

	public void setStockCode(String stock_code) {
		if(this.dataset != null){
			this.dataset.addColumn("stock_code");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("stock_code",stock_code);
		}
	}

}
