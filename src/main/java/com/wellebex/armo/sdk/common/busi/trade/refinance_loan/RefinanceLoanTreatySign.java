/*
 * Binds a TradePacket subclass to function ID 9059. Its setters fill a single dataset row with
 * date, term, ratio, amount, flag, remark, account and code columns, and its one getter reads
 * agreement_id back. Each setter adds its column, appends a row only if the dataset is empty, then
 * writes the value, so setters may be called in any order and share one row. A null dataset makes
 * the setters no-ops and makes the getter return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RefinanceLoanTreatySign extends TradePacket {
	/**
	 * Mirrors the literal used by both constructors; keep the three in step.
	 */
	public static final int functionId140 = 9059;
	public RefinanceLoanTreatySign(byte[] buff) {
		// Setting the ID after super(buff) makes the packet carry 9059 whatever the parent
		// constructor did.
		super(buff);
		setFunctionId(9059);
	}
	public RefinanceLoanTreatySign() {
		super(9059);
	}
	/**
	 * 设置 协议开始日期
	 * @param aValue 协议开始日期
	 */
	public void setBeginDate(String aValue) {
		// The whole body is skipped when there is no dataset, so the date is lost without notice.
		if(dataset != null){ 
			dataset.addColumn("begin_date");
			// Only the first setter to run appends a row; every later one writes into it.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("begin_date", aValue);
		}
	}
	/**
	 * 设置 协议结束日期
	 * @param aValue 协议结束日期
	 */
	public void setEndDate(String aValue) {
		if(dataset != null){ 
			dataset.addColumn("end_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("end_date", aValue);
		}
	}
	/**
	 * 设置 前端续约期数
	 * @param aValue 前端续约期数
	 */
	public void setEnRefTerm(String aValue) {
		if(dataset != null){ 
			dataset.addColumn("en_ref_term");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("en_ref_term", aValue);
		}
	}
	/**
	 * 设置 市场
	 * @param aValue 市场
	 */
	@Override
	public void setExchangeType(String aValue) {
		if(dataset != null){ 
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("exchange_type", aValue);
		}
	}
	/**
	 * 设置 最小比例
	 * @param aValue 最小比例
	 */
	public void setMinRatio(String aValue) {
		// The ratio is stored as given; no numeric format or range is checked here.
		if(dataset != null){ 
			dataset.addColumn("min_ratio");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("min_ratio", aValue);
		}
	}
	/**
	 * 设置 期限
	 * @param aValue 期限
	 */
	public void setRefTerm(String aValue) {
		if(dataset != null){ 
			dataset.addColumn("ref_term");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("ref_term", aValue);
		}
	}
	/**
	 * 设置 备注
	 * @param aValue 备注
	 */
	public void setRemark(String aValue) {
		if(dataset != null){ 
			dataset.addColumn("remark");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("remark", aValue);
		}
	}
	/**
	 * 设置 管控状态
	 * @param aValue 管控状态
	 */
	public void setReserveFlag(String aValue) {
		if(dataset != null){ 
			dataset.addColumn("reserve_flag");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("reserve_flag", aValue);
		}
	}
	/**
	 * 设置 股东账号
	 * @param aValue 股东账号
	 */
	public void setStockAccount(String aValue) {
		if(dataset != null){ 
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_account", aValue);
		}
	}
	/**
	 * 设置 证券代码
	 * @param aValue 证券代码
	 */
	public void setStockCode(String aValue) {
		if(dataset != null){ 
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_code", aValue);
		}
	}
	/**
	 * 设置 可融资总额
	 * @param aValue 可融资总额
	 */
	public void setUpperLendAmount(String aValue) {
		// Like the ratio, the amount is written as an unchecked string.
		if(dataset != null){ 
			dataset.addColumn("upper_lend_amount");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("upper_lend_amount", aValue);
		}
	}
	/**
	 * @return 服务协议编号
	 */
	public String getAgreementId() {
		// Returns an empty string, not null, when the dataset is absent.
		if(dataset == null)return "";
		String _strReturn=dataset.getString("agreement_id");
		return _strReturn;
	}
}
