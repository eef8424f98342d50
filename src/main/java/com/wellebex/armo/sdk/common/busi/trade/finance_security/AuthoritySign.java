/*
 * Builds the request packet for function 28498 as a single-row dataset. Each setter adds its
 * column, makes sure one row exists, and then writes the string into it. The class has no getters,
 * so nothing is read back through it.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.OTCTradePacket;

public class AuthoritySign extends OTCTradePacket {

	/** 授权签署 */
	public static final int functionNo = 28498;

	/**
	 * setFunctionId runs only after super(buffer) has returned, so the id written last is 28498,
	 * whatever the buffer carried.
	 */
	public AuthoritySign(byte[] buffer) {
		super(buffer);
		setFunctionId(functionNo);
	}

	public AuthoritySign() {
		super(functionNo);
	}

	/**
	 * Writes the econtract_type column under this method's own spelling. When there is no dataset,
	 * the call silently does nothing.
	 */
	public void setEconractType(String econractType) {
		if (dataset != null) {
			dataset.addColumn("econtract_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("econtract_type", econractType);
		}
	}

	public void setProdType(String prodType) {
		if (dataset != null) {
			dataset.addColumn("prod_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prod_type", prodType);
		}
	}

	public void setProdTypeAss(String prodTypeAss) {
		if (dataset != null) {
			dataset.addColumn("prod_type_ass");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prod_type_ass", prodTypeAss);
		}
	}

}
