/*
 * Builds the request for function 834034 from a begin_date and end_date range plus account and
 * product filters, position_str and request_num. It then exposes getters for confirmation amounts,
 * prices, fees and post-clearing figures. Each setter adds a column, appends a first row only if
 * the dataset is empty, and writes the value. Each getter reads one column by name and returns an
 * empty string when dataset is null. position_str, prod_code, prodta_no and secum_account have
 * both a setter and a getter and so share a column; dates and numbers stay strings throughout.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * 历史确认查询
 */
public class IFSOtcSecuHisDealQuery extends IFSTradePacket {
	
	/**
	 * 功能编号
	 */
	public final static int	FUNCTION_ID		= 834034;

	/**
	 * 通过包的字节数组构造一个新的历史确认查询包
	 * @param bytes		包的字节数组
	 */
	public IFSOtcSecuHisDealQuery(byte[] bytes) {
		super(bytes);
		// Runs after the parent constructor has handled the bytes, so FUNCTION_ID is the id this
		// constructor leaves set.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 构造一个新的历史确认查询请求包。
	 */
	public IFSOtcSecuHisDealQuery() {
		super(FUNCTION_ID);
	}

	/**
	 * 开始日期
	 * @param string 字段值
	 */
	public void setBeginDate(String string) {
		if (dataset != null) {
			dataset.addColumn("begin_date");
			// Because a row is appended only at count zero, the begin and end dates share the
			// single row. setBeginDate creates it, and setEndDate sees a count of 1 and skips the
			// append.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// The date is stored as given; nothing here checks its format or that it comes before
			// the end date.
			dataset.updateString("begin_date", string);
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
			dataset.updateString("end_date", string);
		}
	}
	
	/**
	 * 客户代码
	 * @param string 字段值
	 */
	@Override
	public void setClientId(String string) {
		// Overrides the inherited setter and writes client_id straight into the dataset. This
		// class reads no client_id column back.
		if (dataset != null) {
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_id", string);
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
			// The count is kept as a string, so no parsing or range check is done on it here.
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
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
	 * 获取确认金额
	 * 
	 * @return 确认金额
	 */
	public String getBusinessBalance() {
		// Each getter from here on returns an empty string when dataset is null and otherwise
		// exactly what dataset.getString gives for its column.
		if (dataset != null)
			return dataset.getString("business_balance");
		return "";
	}
	
	/**
	 * 获取确认价格
	 * 
	 * @return 确认价格
	 */
	public String getBusinessPrice() {
		if (dataset != null)
			return dataset.getString("business_price");
		return "";
	}
	
	/**
	 * 获取确认状态
	 * 
	 * @return 确认状态
	 */
	public String getBusinessStatus() {
		if (dataset != null)
			return dataset.getString("business_status");
		return "";
	}
			
	/**
	 * 获取确认时间
	 * 
	 * @return 确认时间
	 */
	public String getBusinessTime() {
		if (dataset != null)
			return dataset.getString("business_time");
		return "";
	}
	
	/**
	 * 获取确认数量
	 * 
	 * @return 确认数量
	 */
	public String getBusinessTimes() {
		// Reads business_times, a column separate from business_balance and business_price, and
		// converts nothing.
		if (dataset != null)
			return dataset.getString("business_times");
		return "";
	}
	
	/**
	 * 获取委托号
	 * 
	 * @return 委托号
	 */
	public String getEntrustNo() {
		if (dataset != null)
			return dataset.getString("entrust_no");
		return "";
	}
	
	/**
	 * 获取手续费
	 * 
	 * @return 手续费
	 */
	public String getFare0() {
		// The fee getters read five separate columns, fare0 to fare3 and farex, so each fee comes
		// back on its own and no total is computed here.
		if (dataset != null)
			return dataset.getString("fare0");
		return "";
	}
	
	/**
	 * 获取印花税
	 * 
	 * @return 印花税
	 */
	public String getFare1() {
		if (dataset != null)
			return dataset.getString("fare1");
		return "";
	}
	
	/**
	 * 获取过户费
	 * 
	 * @return 过户费
	 */
	public String getFare2() {
		if (dataset != null)
			return dataset.getString("fare2");
		return "";
	}
	
	/**
	 * 获取其他费用
	 * 
	 * @return 其他费用
	 */
	public String getFare3() {
		if (dataset != null)
			return dataset.getString("fare3");
		return "";
	}
	
	/**
	 * 获取其他费用
	 * 
	 * @return 其他费用
	 */
	public String getFareX() {
		// Reads the farex column, which is distinct from fare3 even though both getters carry the
		// same label.
		if (dataset != null)
			return dataset.getString("farex");
		return "";
	}
	
	/**
	 * 获取初始日期
	 * 
	 * @return 初始日期
	 */
	public String getInitDate() {
		if (dataset != null)
			return dataset.getString("init_date");
		return "";
	}
	
	/**
	 * 获取发生数量
	 * 
	 * @return 发生数量
	 */
	public String getOccurAmount() {
		if (dataset != null)
			return dataset.getString("occur_amount");
		return "";
	}
	
	/**
	 * 获取发生金额
	 * 
	 * @return 发生金额
	 */
	public String getOccurBalance() {
		if (dataset != null)
			return dataset.getString("occur_balance");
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
	 * 获取清算后数量
	 * 
	 * @return 清算后数量
	 */
	public String getPostAmount() {
		// post_amount and post_balance are returned as stored, with no sum or difference worked
		// out against occur_amount or occur_balance.
		if (dataset != null)
			return dataset.getString("post_amount");
		return "";
	}
	
	/**
	 * 获取清算后金额
	 * 
	 * @return 清算后金额
	 */
	public String getPostBalance() {
		if (dataset != null)
			return dataset.getString("post_balance");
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
	 * 获取产品名称
	 * 
	 * @return 产品名称
	 */
	public String getProdName() {
		if (dataset != null)
			return dataset.getString("prod_name");
		return "";
	}
	
	/**
	 * 获取产品属性
	 * 
	 * @return 产品属性
	 */
	public String getProdProp() {
		if (dataset != null)
			return dataset.getString("prod_prop");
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
	 * 获取备注
	 * 
	 * @return 备注
	 */
	public String getRemark() {
		if (dataset != null)
			return dataset.getString("remark");
		return "";
	}
	
	/**
	 * 获取申报号
	 * 
	 * @return 申报号
	 */
	public String getReportNo() {
		if (dataset != null)
			return dataset.getString("report_no");
		return "";
	}
	
	/**
	 * 获取股东代码
	 * 
	 * @return 股东代码
	 */
	public String getSecumAccount() {
		if (dataset != null)
			return dataset.getString("secum_account");
		return "";
	}
	
	/**
	 * 获取流水号
	 * 
	 * @return 流水号
	 */
	public String getSerialNo() {
		// Last getter; like the rest, it reads one column and maps a null dataset to an empty
		// string.
		if (dataset != null)
			return dataset.getString("serial_no");
		return "";
	}
	
	
	

}
