/*
 * Packet for function 28537 that takes an exchange type and a stock code and reads back
 * stock-related columns. Both setters write into one row of the inherited dataset, appending it
 * first when the dataset is empty, and do nothing when the dataset is null. The getters return the
 * named column, or an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class  RepurchaseStockQuery extends TradePacket {
	public static final int FUNCTION_ID = 28537;

	/**
	 * Calls setFunctionId after the superclass constructor, leaving 28537 as the set id.
	 */
	public  RepurchaseStockQuery(byte[] validCopy){
		super(validCopy);
		this.setFunctionId(28537);
	}

	public RepurchaseStockQuery(){
		super(28537);
	}

	/**
	 * Overrides the TradePacket setter so exchange_type is written into this packet's dataset row.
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

	public void setStockCode(String stock_code) {
		if(this.dataset != null){
			this.dataset.addColumn("stock_code");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("stock_code",stock_code);
		}
	}

	public String getCirculationType() {
		if(this.dataset != null){
			return this.dataset.getString("circulation_type");
		}
		return "";
	}

	/**
	 * enable_amount comes back as text, so it must be parsed before arithmetic, for example new
	 * BigDecimal(getEnableAmount()).
	 */
	public String getEnableAmount() {
		if(this.dataset != null){
			return this.dataset.getString("enable_amount");
		}
		return "";
	}

	public String getEnEquityType() {
		if(this.dataset != null){
			return this.dataset.getString("en_equity_type");
		}
		return "";
	}

	public String getExchangeType() {
		if(this.dataset != null){
			return this.dataset.getString("exchange_type");
		}
		return "";
	}

	public String getHangDate() {
		if(this.dataset != null){
			return this.dataset.getString("hang_date");
		}
		return "";
	}

	/**
	 * getStockCode and getExchangeType read the same column names that the two setters write.
	 */
	public String getStockCode() {
		if(this.dataset != null){
			return this.dataset.getString("stock_code");
		}
		return "";
	}

	public String getStockName() {
		if(this.dataset != null){
			return this.dataset.getString("stock_name");
		}
		return "";
	}

	public String getStockProperty() {
		if(this.dataset != null){
			return this.dataset.getString("stock_property");
		}
		return "";
	}

	public String getStockType() {
		if(this.dataset != null){
			return this.dataset.getString("stock_type");
		}
		return "";
	}

}
