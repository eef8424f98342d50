/*
 * Packet with function number FUNC_ID that takes a batch flag, order number and exchange type, and
 * reads back entrust_no and init_date. Setters write string columns into the inherited dataset,
 * appending a row only when it is empty. Getters return an empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 普通委托撤单
 */
public class OTCNormalEntrustCalcle extends TradePacket {
	/**
	 * 功能号
	 */
	public final static int FUNC_ID = 13004;

	/**
	 * Builds from received bytes via the parent constructor, then sets the function id to FUNC_ID.
	 */
	public OTCNormalEntrustCalcle(byte[] buffer) {
		super(buffer);
		this.setFunctionId(FUNC_ID);
	}

	public OTCNormalEntrustCalcle() {
		super(FUNC_ID);
	}
	/**
	 * 批量标志
	 */
	public void setBatchFlag(String batchFlag) {
		if(this.dataset != null){
			this.dataset.addColumn("batch_flag");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("batch_flag", batchFlag);
		}
	}
	/**
	 * 委托编号
	 */
	public void setEntrustNo(String entrustNo) {
		// Writes entrust_no, the same column getEntrustNo reads, so both directions use one
		// column.
		if(this.dataset != null){
			this.dataset.addColumn("entrust_no");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("entrust_no", entrustNo);
		}
	}
	/**
	 * 交易所类型
	 */
	@Override
	public void setExchangeType(String exchangeType) {
		if(this.dataset != null){
			this.dataset.addColumn("exchange_type");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("exchange_type", exchangeType);
		}
	}
	/**
	 * 委托编号
	 */
	public String getEntrustNo() {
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
