/*
 * Carries function 7722, which the class javadoc names as a quote repurchase transaction query, in
 * both directions through the inherited dataset. Request setters add a column, append a row if the
 * dataset is empty, and write a string. Response getters read one named column and fall back to ""
 * when dataset is null; getCurrTime is the exception and falls back to 0. Several keys, such as
 * branch_no, fund_account, position_str and stock_code, have both a setter and a getter. A getter
 * for one of these reads the same column its setter writes. The remaining getters read columns
 * that no setter here writes, so their values can only come from the packet's content.
 */
package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>Description: 报价回购成交查询</p>
 */
public class BjhgTransactionsQuery extends TradePacket {
	/**
	 * Function id 7722. The byte-array constructor sets it after super(content), and the
	 * no-argument constructor hands it to the parent.
	 */
	public static final 	int FUNCTION_ID = 7722;
	
	public BjhgTransactionsQuery(byte[] content){
		// The parent receives only the bytes, so the function id is applied afterwards through
		// setFunctionId.
		super(content);
		this.setFunctionId(FUNCTION_ID);
	}
	
	public BjhgTransactionsQuery(){
		// Used to build an outgoing query; no content is parsed.
		super(FUNCTION_ID);
	}
	/**
	 * 当前连接在网关上的唯一标识 
	 */
	@Override
	public void setSessionNo(String value) {
		// When dataset is null this setter does nothing. The same holds for every setter in the
		// class, so a missing dataset drops request fields without any error.
		if (dataset != null) {
			dataset.addColumn("SessionNo");
			// On the first setter call the dataset has 0 rows, so this appends one; every later
			// setter finds a row and appends nothing.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// Keys are case-sensitive strings, and the session and user fields use CamelCase keys
			// unlike the snake_case keys further down.
			dataset.updateString("SessionNo",value);
		}
	}
	/**
	 * 柜台使用的账户 
	 */
	@Override
	public void setUserCode(String value) {
		if (dataset != null) {
			dataset.addColumn("UserCode");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserCode",value);
		}
	}
	/**
	 * 自定义字段1 
	 */
	@Override
	public void setUserParam1(String value) {
		if (dataset != null) {
			dataset.addColumn("UserParam1");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam1",value);
		}
	}
	/**
	 * 自定义字段2 
	 */
	@Override
	public void setUserParam2(String value) {
		if (dataset != null) {
			dataset.addColumn("UserParam2");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam2",value);
		}
	}
	/**
	 * 自定义字段3 
	 */
	@Override
	public void setUserParam3(String value) {
		if (dataset != null) {
			dataset.addColumn("UserParam3");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam3",value);
		}
	}
	/**
	 * 开始日期 
	 */
	public void setBeginDate(String value) {
		if (dataset != null) {
			// begin_date and end_date are stored as raw strings; nothing here checks their format
			// or that begin is not after end.
			dataset.addColumn("begin_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("begin_date",value);
		}
	}
	/**
	 * 客户端版本 
	 */
	@Override
	public void setClientVer(String value) {
		if (dataset != null) {
			dataset.addColumn("client_ver");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_ver",value);
		}
	}
	/**
	 * cpuid 
	 */
	@Override
	public void setCpuid(String value) {
		if (dataset != null) {
			dataset.addColumn("cpuid");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("cpuid",value);
		}
	}
	/**
	 * 硬盘序列号 
	 */
	@Override
	public void setDiskSerialId(String value) {
		if (dataset != null) {
			dataset.addColumn("disk_serial_id");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("disk_serial_id",value);
		}
	}
	/**
	 * 结束日期 
	 */
	public void setEndDate(String value) {
		if (dataset != null) {
			dataset.addColumn("end_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("end_date",value);
		}
	}
	/**
	 * 委托密码加密串 
	 */
	@Override
	public void setEntrustSafety(String value) {
		if (dataset != null) {
			dataset.addColumn("entrust_safety");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_safety",value);
		}
	}
	/**
	 * IMEI编号 
	 */
	public void setImeiCode62(String value) {
		if (dataset != null) {
			// setImeiCode62 writes the plain "imei_code" key; the numeric suffix exists only in
			// the method name.
			dataset.addColumn("imei_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("imei_code",value);
		}
	}
	/**
	 * 内网ip地址 
	 */
	@Override
	public void setInternalIp(String value) {
		if (dataset != null) {
			dataset.addColumn("internal_ip");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("internal_ip",value);
		}
	}
	/**
	 * mac地址 
	 */
	@Override
	public void setMacAddr(String value) {
		if (dataset != null) {
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mac_addr",value);
		}
	}
	/**
	 * 移动设备标识串 
	 */
	@Override
	public void setMobileUuid(String value) {
		if (dataset != null) {
			dataset.addColumn("mobile_uuid");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mobile_uuid",value);
		}
	}
	/**
	 * 委托方式 
	 */
	@Override
	public void setOpEntrustWay(String value) {
		if (dataset != null) {
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_entrust_way",value);
		}
	}
	/**
	 * 操作站点 
	 */
	@Override
	public void setOpStation(String value) {
		if (dataset != null) {
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_station",value);
		}
	}
	/**
	 * 委托密码 
	 */
	@Override
	public void setPassword(String value) {
		if (dataset != null) {
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("password",value);
		}
	}
	/**
	 * 请求记录数 
	 */
	public void setRequestNum(String value) {
		if (dataset != null) {
			// The record count is passed as a String, so something like "50" is stored as text and
			// is not validated as a number.
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num",value);
		}
	}
	/**
	 * 加密串 
	 */
	@Override
	public void setSafetyInfo(String value) {
		if (dataset != null) {
			dataset.addColumn("safety_info");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("safety_info",value);
		}
	}
	/**
	 * 版本说明 
	 */
	@Override
	public void setVersion(String value) {
		if (dataset != null) {
			dataset.addColumn("version");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("version",value);
		}
	}
	/**
	 * 营业部代码 
	 */
	public String getBranchNo() {
		if (dataset != null) {
			// Reads the same branch_no key that setBranchNo writes, so the request and response
			// values share one column.
			return dataset.getString("branch_no");
		}
		return "";
	}
	/**
	 * 营业部代码 
	 */
	@Override
	public void setBranchNo(String value) {
		if (dataset != null) {
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("branch_no",value);
		}
	}
	/**
	 * 客户代码 
	 */
	@Override
	public String getClientId() {
		if (dataset != null) {
			return dataset.getString("client_id");
		}
		return "";
	}
	/**
	 * 客户代码 
	 */
	@Override
	public void setClientId(String value) {
		if (dataset != null) {
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_id",value);
		}
	}
	/**
	 * 交易所类别 
	 */
	public String getExchangeType() {
		if (dataset != null) {
			// Unlike setExchangeType, this getter has no @Override, yet it reads the same
			// "exchange_type" key the setter writes.
			return dataset.getString("exchange_type");
		}
		return "";
	}
	/**
	 * 交易所类别 
	 */
	@Override
	public void setExchangeType(String value) {
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type",value);
		}
	}
	/**
	 * 资金账号 
	 */
	@Override
	public String getFundAccount() {
		if (dataset != null) {
			return dataset.getString("fund_account");
		}
		return "";
	}
	/**
	 * 资金账号 
	 */
	@Override
	public void setFundAccount(String value) {
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account",value);
		}
	}
	/**
	 * 定位串 
	 */
	public String getPositionStr() {
		if (dataset != null) {
			// position_str is both readable and writable, so a value read from one result can be
			// set on the next request without any conversion.
			return dataset.getString("position_str");
		}
		return "";
	}
	/**
	 * 定位串 
	 */
	public void setPositionStr(String value) {
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str",value);
		}
	}
	/**
	 * 请求序号 
	 */
	public String getSerialNo() {
		if (dataset != null) {
			// Shares the serial_no column with setSerialNo; it returns "" when there is no
			// dataset, so an empty result does not prove the field was unset.
			return dataset.getString("serial_no");
		}
		return "";
	}
	/**
	 * 请求序号 
	 */
	public void setSerialNo(String value) {
		if (dataset != null) {
			dataset.addColumn("serial_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("serial_no",value);
		}
	}
	/**
	 * 股东代码 
	 */
	public String getStockAccount() {
		if (dataset != null) {
			return dataset.getString("stock_account");
		}
		return "";
	}
	/**
	 * 股东代码 
	 */
	public void setStockAccount(String value) {
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_account",value);
		}
	}
	/**
	 * 证券代码 
	 */
	public String getStockCode() {
		if (dataset != null) {
			// stock_code is the last key with both accessors; the getters below have no matching
			// setter in this class.
			return dataset.getString("stock_code");
		}
		return "";
	}
	/**
	 * 证券代码 
	 */
	public void setStockCode(String value) {
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code",value);
		}
	}
	/** 
	 * 买卖方向名称  
	 */
	public String getBsName() {
		if (dataset != null) {
			// Each output getter reads one column by name and returns "" when the dataset is null.
			return dataset.getString("bs_name");
		}
		return "";
	}
	/** 
	 * 成交数量  
	 */
	public String getBusinessAmount() {
		if (dataset != null) {
			// Amounts and balances are returned as text, so callers must parse strings such as
			// "1000.00" themselves.
			return dataset.getString("business_amount");
		}
		return "";
	}
	/** 
	 * 成交金额  
	 */
	public String getBusinessBalance() {
		if (dataset != null) {
			return dataset.getString("business_balance");
		}
		return "";
	}
	/** 
	 * 客户名称  
	 */
	public String getClientName() {
		if (dataset != null) {
			return dataset.getString("client_name");
		}
		return "";
	}
	/** 
	 * 当前日期  
	 */
	public String getCurrDate() {
		if (dataset != null) {
			return dataset.getString("curr_date");
		}
		return "";
	}
	/** 
	 * 当前时间  
	 */
	public long getCurrTime() {
		if (dataset != null) {
			// The only numeric getter: it reads curr_time with getLong and returns 0 when there is
			// no dataset, so 0 can mean that no dataset exists.
			return dataset.getLong("curr_time");
		}
		return 0;
	}
	/** 
	 * 委托金额  
	 */
	public String getEntrustBalance() {
		if (dataset != null) {
			return dataset.getString("entrust_balance");
		}
		return "";
	}
	/** 
	 * 买卖方向  
	 */
	public String getEntrustBs() {
		if (dataset != null) {
			return dataset.getString("entrust_bs");
		}
		return "";
	}
	/** 
	 * 委托编号  
	 */
	public String getEntrustNo() {
		if (dataset != null) {
			return dataset.getString("entrust_no");
		}
		return "";
	}
	/** 
	 * 委托属性  
	 */
	public String getEntrustProp() {
		if (dataset != null) {
			return dataset.getString("entrust_prop");
		}
		return "";
	}
	/** 
	 * 委托类型  
	 */
	public String getEntrustType() {
		if (dataset != null) {
			return dataset.getString("entrust_type");
		}
		return "";
	}
	/** 
	 * 交易所类别名称  
	 */
	public String getExchangeTypeName() {
		if (dataset != null) {
			return dataset.getString("exchange_type_name");
		}
		return "";
	}
	/** 
	 * 到期年利率  
	 */
	public String getExpireYearRate() {
		if (dataset != null) {
			// The expiry rate is read here and the early-termination rate by getPreendYearRate;
			// both are returned as unparsed strings.
			return dataset.getString("expire_year_rate");
		}
		return "";
	}
	/** 
	 * 费用0  
	 */
	public String getFare0() {
		if (dataset != null) {
			// The four fee columns fare0 to fare3 each have their own getter.
			return dataset.getString("fare0");
		}
		return "";
	}
	/** 
	 * 费用1  
	 */
	public String getFare1() {
		if (dataset != null) {
			return dataset.getString("fare1");
		}
		return "";
	}
	/** 
	 * 费用2  
	 */
	public String getFare2() {
		if (dataset != null) {
			return dataset.getString("fare2");
		}
		return "";
	}
	/** 
	 * 费用3  
	 */
	public String getFare3() {
		if (dataset != null) {
			return dataset.getString("fare3");
		}
		return "";
	}
	/** 
	 * 交易日期  
	 */
	public String getInitDate() {
		if (dataset != null) {
			return dataset.getString("init_date");
		}
		return "";
	}
	/** 
	 * 币种  
	 */
	public String getMoneyType() {
		if (dataset != null) {
			return dataset.getString("money_type");
		}
		return "";
	}
	/** 
	 * 提前终止年利率  
	 */
	public String getPreendYearRate() {
		if (dataset != null) {
			return dataset.getString("preend_year_rate");
		}
		return "";
	}
	/** 
	 * 属性名称  
	 */
	public String getPropName() {
		if (dataset != null) {
			return dataset.getString("prop_name");
		}
		return "";
	}
	/** 
	 * 报价回购属性
	 */
	public String getQrpProp() {
		if (dataset != null) {
			// qrp_prop is returned raw, as is prop_name by getPropName above; this class does not
			// relate one to the other.
			return dataset.getString("qrp_prop");
		}
		return "";
	}
	/** 
	 * 实时状态  
	 */
	public String getRealStatus() {
		if (dataset != null) {
			return dataset.getString("real_status");
		}
		return "";
	}
	/** 
	 * 席位号  
	 */
	public String getSeatNo() {
		if (dataset != null) {
			// seat_no is read only and has no setter here, so it cannot be set on a request.
			return dataset.getString("seat_no");
		}
		return "";
	}
	/** 
	 * 状态说明  
	 */
	public String getStatusName() {
		if (dataset != null) {
			return dataset.getString("status_name");
		}
		return "";
	}
	/** 
	 * 证券名称  
	 */
	public String getStockName() {
		if (dataset != null) {
			return dataset.getString("stock_name");
		}
		return "";
	}
	/** 
	 * 总金额  
	 */
	public String getTotalBalance() {
		if (dataset != null) {
			return dataset.getString("total_balance");
		}
		return "";
	}
	/** 
	 * 类型名称  
	 */
	public String getTypeName() {
		if (dataset != null) {
			// The last response getter, following the same pattern: "" when dataset is null,
			// otherwise the type_name column.
			return dataset.getString("type_name");
		}
		return "";
	}
}
