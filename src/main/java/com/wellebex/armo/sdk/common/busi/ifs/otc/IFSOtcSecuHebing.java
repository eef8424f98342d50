/*
 * Builds the request for function 834016 with the same fields as the split packet, where
 * entrust_amount carries the merge quantity, and reads entrust_no and op_remark back. Setters add
 * a column, append a first row only when the dataset is empty, and update the value. Getters read
 * one column each and return an empty string when dataset is null. All of them act on the
 * inherited dataset field and leave it untouched when it is null.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * 基金合并
 */
public class IFSOtcSecuHebing extends IFSTradePacket {
	
	/**
	 * 功能编号
	 */
	public final static int	FUNCTION_ID		= 834016;

	/**
	 * 通过包的字节数组构造一个新的基金合并包
	 * @param bytes		包的字节数组
	 */
	public IFSOtcSecuHebing(byte[] bytes) {
		super(bytes);
		// Set after super(bytes), so a packet decoded from bytes holds FUNCTION_ID as set here.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 构造一个新的基金合并请求包。
	 */
	public IFSOtcSecuHebing() {
		super(FUNCTION_ID);
	}

	/**
	 * 撮合流水号
	 * @param string 字段值
	 */
	public void setAllotNo(String string) {
		if (dataset != null) {
			dataset.addColumn("allot_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("allot_no", string);
		}
	}
	
	/**
	 * 资金帐号
	 * @param string 字段值
	 */
	@Override
	public void setFundAccount(String string) {
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account", string);
		}
	}
	
	/**
	 * 撮合编号
	 * @param string 字段值
	 */
	public void setMatchCode(String string) {
		if (dataset != null) {
			dataset.addColumn("match_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("match_code", string);
		}
	}
	
	/**
	 * 产品代码
	 * @param string 字段值
	 */
	public void setProdCode(String string) {
		if (dataset != null) {
			dataset.addColumn("prod_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prod_code", string);
		}
	}
	
	/**
	 * TA产品代码
	 * @param string 字段值
	 */
	public void setProdtaNo(String string) {
		if (dataset != null) {
			dataset.addColumn("prodta_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prodta_no", string);
		}
	}
	
	/**
	 * 合并数量
	 * @param string 字段值
	 */
	public void setEntrustAmount(String string) {
		if (dataset != null) {
			// Only a row count of zero triggers appendRow, so setEntrustAmount called after
			// setProdCode finds the row setProdCode created and does not add a second one.
			dataset.addColumn("entrust_amount");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_amount", string);
		}
	}
	
	
	/**
	 * 客户代码
	 * @param string 字段值
	 */
	@Override
	public void setClientId(String string) {
		if (dataset != null) {
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_id", string);
		}
	}

	/**
	 * 操作渠道
	 * @param string 字段值
	 */
	@Override
	public void setOpEntrustWay(String string) {
		if (dataset != null) {
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_entrust_way", string);
		}
	}


	/**
	 * 获取服务器返回的委托号
	 * 
	 * @return 服务器返回的委托号
	 */
	public String getEntrustNo() {
		if (dataset != null)
			return dataset.getString("entrust_no");
		return "";
	}
	
	/**
	 * 获取摘要
	 * 
	 * @return 摘要
	 */
	public String getOpRemark() {
		// Returns an empty string for a null dataset and otherwise the raw op_remark string, which
		// no setter in this class writes.
		if (dataset != null)
			return dataset.getString("op_remark");
		return "";
	}
	
	

}
