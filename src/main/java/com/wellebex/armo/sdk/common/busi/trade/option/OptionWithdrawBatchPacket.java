/*
 * Wraps function 28741 on the inherited dataset. Two setters write batch_entrust_info_head and
 * batch_entrust_info, and four getters read entrust_no, error_no1, error_result and
 * req_entrust_no. Setters are no-ops and getters return an empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

/**
 * 批量撤单
 * 
 */
public class OptionWithdrawBatchPacket extends OptionTradePacket {

	public static final int functionId = 28741;

	public OptionWithdrawBatchPacket(byte[] buff) {
		super(buff);
		// Re-stamps 28741 after the superclass has been built from the received bytes.
		setFunctionId(28741);
	}

	public OptionWithdrawBatchPacket() {
		super(28741);
	}

	/**
	 * batch_entrust_info 批量撤单信息
	 */
	public void setBatchEntrustInfo(String value) {

		if (this.dataset != null) {
			this.dataset.addColumn("batch_entrust_info");
			// Only a setter that finds zero rows appends one, so calling both setters, in either
			// order, creates at most one row.
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("batch_entrust_info", value);
		}
	}

	/**
	 * batch_entrust_info_head 批量撤单信息描述
	 */
	public void setBatchEntrustInfoHead(String value) {

		if (this.dataset != null) {
			this.dataset.addColumn("batch_entrust_info_head");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("batch_entrust_info_head", value);
		}
	}

	/**
	 * entrust_no 委托序号
	 */
	public String getEntrustNo() {
		// The four getters read columns that no setter in this class writes; each returns an empty
		// string when the dataset is null.
		if (this.dataset != null) return dataset.getString("entrust_no");
		return "";
	}

	/**
	 * error_no1 错误号
	 */
	public String getErrorNo1() {
		if (this.dataset != null) return dataset.getString("error_no1");
		return "";
	}

	/**
	 * error_result 错误信息
	 */
	public String getErrorResult() {
		if (this.dataset != null) return dataset.getString("error_result");
		return "";
	}

	/**
	 * req_entrust_no 撤单请求序号
	 */
	public String getReqEntrustNo() {
		if (this.dataset != null) return dataset.getString("req_entrust_no");
		return "";
	}

}
