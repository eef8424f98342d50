/*
 * Builds the request for function 834031, filtered by a date range, account and product fields,
 * position_str and request_num, and reads entrust details back from the same dataset. Setters add
 * their column, append a first row only when the dataset has no rows, and write the value. Getters
 * each read one column and return an empty string when dataset is null. allot_no, client_id,
 * fund_account, position_str, prod_code, prodta_no and secum_account have both a setter and a
 * getter and thus share a column.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * 历史委托查询
 */
public class IFSOtcSecuHisEntrustQuery extends IFSTradePacket {
	
	/**
	 * 功能编号
	 */
	public final static int	FUNCTION_ID		= 834031;

	/**
	 * 通过包的字节数组构造一个新的历史委托查询包
	 * @param bytes		包的字节数组
	 */
	public IFSOtcSecuHisEntrustQuery(byte[] bytes) {
		super(bytes);
		// Called after super(bytes), so FUNCTION_ID is the last id this constructor sets on a
		// packet built from bytes.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 构造一个新的历史委托查询请求包。
	 */
	public IFSOtcSecuHisEntrustQuery() {
		super(FUNCTION_ID);
	}

	/**
	 * 撮合流水号
	 * @param string 字段值
	 */
	public void setAllotNo(String string) {
		if (dataset != null) {
			dataset.addColumn("allot_no");
			// Because a row is appended only at count zero, setAllotNo on an empty dataset creates
			// the row, and a later setBeginDate skips appendRow at a count of 1.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("allot_no", string);
		}
	}
	
	/**
	 * 开始日期
	 * @param string 字段值
	 */
	public void setBeginDate(String string) {
		if (dataset != null) {
			dataset.addColumn("begin_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("begin_date", string);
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
	 * 结束日期
	 * @param string 字段值
	 */
	public void setEndDate(String string) {
		if (dataset != null) {
			dataset.addColumn("end_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// Nothing ties end_date to begin_date; both are stored as the strings given.
			dataset.updateString("end_date", string);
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
	 * 操作渠道
	 * @param string 字段值
	 */
	@Override
	public void setOpEntrustWay(String string) {
		// Overrides the inherited setter and writes op_entrust_way directly; a null dataset makes
		// the call do nothing.
		if (dataset != null) {
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_entrust_way", string);
		}
	}	

	/**
	 * 头寸串
	 * @param string 字段值
	 */
	public void setPositionStr(String string) {
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", string);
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
	 * 请求记录数
	 * @param string 字段值
	 */
	public void setRequestNum(String string) {
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// Kept as a string, so the count is neither parsed nor bounded here.
			dataset.updateString("request_num", string);
		}
	}
	
	/**
	 * 股东代码
	 * @param string 字段值
	 */
	public void setSecumAccount(String string) {
		if (dataset != null) {
			dataset.addColumn("secum_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("secum_account", string);
		}
	}


	/**
	 * 获取撮合流水号
	 * 
	 * @return 撮合流水号
	 */
	public String getAllotNo() {
		// Every getter below returns an empty string for a null dataset and otherwise the value
		// dataset.getString yields for its column.
		if (dataset != null)
			return dataset.getString("allot_no");
		return "";
	}

	/**
	 * 获取营业部代码
	 * 
	 * @return 营业部代码
	 */
	public String getBranchNo() {
		if (dataset != null)
			return dataset.getString("branch_no");
		return "";
	}
	
	/**
	 * 获取成交标志
	 * 
	 * @return 成交标志
	 */
	public String getBusinessFlag() {
		if (dataset != null)
			return dataset.getString("business_flag");
		return "";
	}
	
	/**
	 * 获取客户代码
	 * 
	 * @return 客户代码
	 */
	@Override
	public String getClientId() {
		// Overrides the inherited getter to read client_id from this packet's dataset, the same
		// column that setClientId writes.
		if (dataset != null)
			return dataset.getString("client_id");
		return "";
	}
	
	/**
	 * 获取委托数量
	 * 
	 * @return 委托数量
	 */
	public String getEntrustAmount() {
		if (dataset != null)
			return dataset.getString("entrust_amount");
		return "";
	}
	
	/**
	 * 获取委托金额
	 * 
	 * @return 委托金额
	 */
	public String getEntrustBalance() {
		// entrust_balance and entrust_amount are read separately as strings; nothing here derives
		// one from the other or from entrust_price.
		if (dataset != null)
			return dataset.getString("entrust_balance");
		return "";
	}
	
	/**
	 * 获取委托日期
	 * 
	 * @return 委托日期
	 */
	public String getEntrustDate() {
		if (dataset != null)
			return dataset.getString("entrust_date");
		return "";
	}
		
	/**
	 * 获取委托价格
	 * 
	 * @return 委托价格
	 */
	public String getEntrustPrice() {
		if (dataset != null)
			return dataset.getString("entrust_price");
		return "";
	}
	
	/**
	 * 获取委托状态
	 * 
	 * @return 委托状态
	 */
	public String getEntrustStatus() {
		// The status comes back as the raw column string, with no mapping to named states.
		if (dataset != null)
			return dataset.getString("entrust_status");
		return "";
	}
	
	/**
	 * 获取委托时间
	 * 
	 * @return 委托时间
	 */
	public String getEntrustTime() {
		if (dataset != null)
			return dataset.getString("entrust_time");
		return "";
	}
	
	/**
	 * 获取资金账号
	 * 
	 * @return 资金账号
	 */
	@Override
	public String getFundAccount() {
		if (dataset != null)
			return dataset.getString("fund_account");
		return "";
	}
	
	
	/**
	 * 获取币种类别
	 * 
	 * @return 币种类别
	 */
	public String getMoneyType() {
		if (dataset != null)
			return dataset.getString("money_type");
		return "";
	}
	
	/**
	 * 获取头寸串
	 * 
	 * @return 头寸串
	 */
	public String getPositionStr() {
		if (dataset != null)
			return dataset.getString("position_str");
		return "";
	}
	
	/**
	 * 获取产品代码
	 * 
	 * @return 产品代码
	 */
	public String getProdCode() {
		if (dataset != null)
			return dataset.getString("prod_code");
		return "";
	}
	
	/**
	 * 获取产品简称
	 * 
	 * @return 产品简称
	 */
	public String getProdName() {
		if (dataset != null)
			return dataset.getString("prod_name");
		return "";
	}
	
	/**
	 * 获取产品风险等级标志
	 * 
	 * @return 产品风险等级标志
	 */
	public String getProdriskFlag() {
		// Reads prodrisk_flag as stored; this class does not interpret the value.
		if (dataset != null)
			return dataset.getString("prodrisk_flag");
		return "";
	}
	
	/**
	 * 获取TA产品代码
	 * 
	 * @return TA产品代码
	 */
	public String getProdtaNo() {
		if (dataset != null)
			return dataset.getString("prodta_no");
		return "";
	}
	
	/**
	 * 获取股东代码
	 * 
	 * @return 股东代码
	 */
	public String getSecumAccount() {
		// Last getter; it reads the same secum_account column that setSecumAccount writes.
		if (dataset != null)
			return dataset.getString("secum_account");
		return "";
	}
	


}
