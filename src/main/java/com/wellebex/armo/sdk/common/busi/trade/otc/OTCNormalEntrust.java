/*
 * Packet with function number FUNC_ID whose setters fill an order request and whose two getters
 * read entrust_no and init_date. Setters write string columns into the inherited dataset,
 * appending a first row only when it is empty, and do nothing if it is null. Getters return an
 * empty string when there is no dataset. The fields read back by the getters are not among those
 * the setters write.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 普通委托
 */
public class OTCNormalEntrust extends TradePacket {
	/**
	 * 功能号
	 */
	public final static int FUNC_ID = 13003;

	/**
	 * Parses received bytes through the parent constructor, then sets the function id to FUNC_ID.
	 */
	public OTCNormalEntrust(byte[] buffer) {
		super(buffer);
		this.setFunctionId(FUNC_ID);
	}

	/**
	 * Empty packet, with FUNC_ID passed to the parent constructor.
	 */
	public OTCNormalEntrust() {
		super(FUNC_ID);
	}
	/**
	 * 批量编号
	 */
	public void setBatchNo(String batchNo) {
		if(this.dataset != null){
			this.dataset.addColumn("batch_no");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("batch_no", batchNo);
		}
	}
	/**
	 * 委托数量
	 */
	public void setEntrustAmount(String entrustAmount) {
		// Amount and price are taken as strings and stored unchecked, e.g. "100" and "1.25" are
		// written exactly as given.
		if(this.dataset != null){
			this.dataset.addColumn("entrust_amount");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("entrust_amount", entrustAmount);
		}
	}
	/**
	 * 委托价格
	 */
	public void setEntrustPrice(String entrustPrice) {
		if(this.dataset != null){
			this.dataset.addColumn("entrust_price");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("entrust_price", entrustPrice);
		}
	}
	/**
	 * 委托属性
	 */
	public void setEntrustProp(String entrustProp) {
		if(this.dataset != null){
			this.dataset.addColumn("entrust_prop");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("entrust_prop", entrustProp);
		}
	}
	/**
	 * 交易所类型
	 */
	@Override
	public void setExchangeType(String exchangeType) {
		// Overrides the parent setter so exchange_type is written as a column of this dataset.
		if(this.dataset != null){
			this.dataset.addColumn("exchange_type");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("exchange_type", exchangeType);
		}
	}
	/**
	 * 股东代码
	 */
	public void setStockAccount(String stockAccount) {
		if(this.dataset != null){
			this.dataset.addColumn("stock_account");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("stock_account", stockAccount);
		}
	}
	/**
	 * 证券代码
	 */
	public void setStockCode(String stockCode) {
		if(this.dataset != null){
			this.dataset.addColumn("stock_code");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("stock_code", stockCode);
		}
	}
	/**
	 * 委托编号
	 */
	public String getEntrustNo() {
		// Reads entrust_no. There is no setter for it in this class, so it comes only from the
		// received dataset.
		if(this.dataset != null){
			return this.dataset.getString("entrust_no");
		}
		return "";
	}
	/**
	 * 交易日期
	 */
	public String getInitDate() {
		if(this.dataset != null){
			return this.dataset.getString("init_date");
		}
		return "";
	}
}
