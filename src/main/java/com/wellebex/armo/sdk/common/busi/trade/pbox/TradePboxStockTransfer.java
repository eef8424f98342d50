/*
 * Packet for function 9412 that writes exchange_type, occur_amount, trans_direction,
 * stock_account, stock_code and crdttrans_type into the inherited dataset and reads serial_no
 * back. Its setters follow the rule used across this package: do nothing if the dataset is null,
 * otherwise add the column, append the first row only when there are no rows, and write the value.
 */
package com.wellebex.armo.sdk.common.busi.trade.pbox;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class TradePboxStockTransfer extends TradePacket {

    /**
     * setFunctionId must follow super(pIsKLine) because Java allows no statement before the super
     * call; it applies 9412 as the last step of construction.
     */
    public TradePboxStockTransfer (byte[] pIsKLine) {
    	super(pIsKLine);
        setFunctionId(FUNCTION_ID);
    }
    /**
     * 构造功能号为：9412的业务包
     */
    public TradePboxStockTransfer ()
    {
    	super(FUNCTION_ID);
    }
    /**
     * 功能号：9412
     */
    public static final int FUNCTION_ID = 9412;

    @Override
    public void setExchangeType(String pValue) {
    	if(this.dataset != null){
    		this.dataset.addColumn("exchange_type");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("exchange_type", pValue);
		}
    }

    public void setOccurAmount(String pValue) {
    	if(this.dataset != null){
    		this.dataset.addColumn("occur_amount");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("occur_amount", pValue);
		}
    }

    public void setTransDirection(String pValue) {
    	if(this.dataset != null){
    		this.dataset.addColumn("trans_direction");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("trans_direction", pValue);
		}
    }

    public void setStockAccount(String pValue) {
    	if(this.dataset != null){
    		this.dataset.addColumn("stock_account");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("stock_account", pValue);
		}
    }

    public void setStockCode(String pValue) {
    	if(this.dataset != null){
    		this.dataset.addColumn("stock_code");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("stock_code", pValue);
		}
    }
    
    /**
     * crdttrans_type is written as a plain string like the other fields; no allowed values are
     * checked here.
     */
    public void setCrdttransType(String pValue) {
    	if(this.dataset != null){
    		this.dataset.addColumn("crdttrans_type");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("crdttrans_type", pValue);
		}
    }

    /**
     * Returns "" when the dataset is null.
     */
    public java.lang.String getSerialNo(){
    	if(this.dataset != null){
    		return this.dataset.getString("serial_no");
    	}else{
    		return "";
    	}
    }
}
