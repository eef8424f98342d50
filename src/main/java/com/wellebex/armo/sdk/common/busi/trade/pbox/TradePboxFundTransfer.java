/*
 * Packet for function 9411 that writes three columns, money_type, occur_balance and
 * trans_direction, into the inherited dataset and reads serial_no back. It follows the same
 * null-dataset and first-row rules as the other packets in this package.
 */
package com.wellebex.armo.sdk.common.busi.trade.pbox;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class TradePboxFundTransfer extends TradePacket {

    public TradePboxFundTransfer (byte[] pIsKLine) {
    	super(pIsKLine);
        setFunctionId(FUNCTION_ID);
    }
    /**
     * 构造功能号为：9411的业务包
     */
    public TradePboxFundTransfer ()
    {
    	super(FUNCTION_ID);
    }
    /**
     * 功能号：9411
     */
    public static final int FUNCTION_ID = 9411;

    public void setMoneyType(String pValue) {
    	if(this.dataset != null){
    		this.dataset.addColumn("money_type");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("money_type", pValue);
		}
    }

    /**
     * The amount is passed as a String and written unchanged, so its formatting is up to the
     * caller.
     */
    public void setOccurBalance(String pValue) {
    	if(this.dataset != null){
    		this.dataset.addColumn("occur_balance");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("occur_balance", pValue);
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

    /**
     * Returns "" rather than null when the dataset is null.
     */
    public java.lang.String getSerialNo(){
    	if(this.dataset != null){
    		return this.dataset.getString("serial_no");
    	}else{
    		return "";
    	}
    }
}
