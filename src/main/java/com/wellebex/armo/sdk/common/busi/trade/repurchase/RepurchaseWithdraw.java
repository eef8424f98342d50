/*
 * Builds the request packet for function 7796 from string fields keyed by column name, such as
 * apply_date, contract_id and srp_apply_type. Each setter works on the inherited dataset: it adds
 * its column, creates the one data row if the dataset has none, and stores the value there, so the
 * setters can run in any order. When dataset is null, a setter returns without storing anything.
 * No getters are defined here, so reading a reply depends on what TradePacket itself offers.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RepurchaseWithdraw extends TradePacket {
	/** 7796 */
	public static final int FUNCTION_ID = 7796;

	/**
	 * @param anSourceNetPack 标准网络数据包变量
	 */
	public RepurchaseWithdraw(byte[] anSourceNetPack) {
		// Hands the received bytes to TradePacket first, then sets FUNCTION_ID, so the id is this
		// class's value once construction ends.
		super(anSourceNetPack);
		setFunctionId(FUNCTION_ID);
	}

	/** 构造函数 */
	public RepurchaseWithdraw() {
		// Starts an empty packet already tagged with FUNCTION_ID.
		super(FUNCTION_ID);
	}
	/**
	 * 设置申报日期
	 * @param apply_date 申报日期
	 */
	public void setApplyDate(String apply_date) {
		if (dataset != null) {
			dataset.addColumn("apply_date");
			// appendRow runs only when the row count is 0, so the first setter called creates the
			// row and later setters reuse it instead of adding rows.
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("apply_date", apply_date);
		}
	}
	/**
	 * 设置合约编号
	 * @param contract_id 合约编号
	 */
	public void setContractId(String contract_id) {
		if (dataset != null) {
			dataset.addColumn("contract_id");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("contract_id", contract_id);
		}
	}
	/**
	 * 设置交易市场
	 * @param exchange_type 交易市场
	 */
	@Override
	public void setExchangeType(String exchange_type) {
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("exchange_type", exchange_type);
		}
	}
	/**
	 * 设置委托编号
	 * @param serial_no 委托编号
	 */
	public void setSerialNo(String serial_no) {
		if (dataset != null) {
			dataset.addColumn("serial_no");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("serial_no", serial_no);
		}
	}
	/**
	 * 设置申报类型
	 * @param srp_apply_type 申报类型
	 */
	public void setSrpApplyType(String srp_apply_type) {
		if (dataset != null) {
			dataset.addColumn("srp_apply_type");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("srp_apply_type", srp_apply_type);
		}
	}
	/**
	 * 设置回购品种
	 * @param srp_kind 回购品种
	 */
	public void setSrpKind(String srp_kind) {
		if (dataset != null) {
			dataset.addColumn("srp_kind");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("srp_kind", srp_kind);
		}
	}
	/**
	 * 设置股东代码
	 * @param stock_account 股东代码
	 */
	public void setStockAccount(String stock_account) {
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("stock_account", stock_account);
		}
	}
}
