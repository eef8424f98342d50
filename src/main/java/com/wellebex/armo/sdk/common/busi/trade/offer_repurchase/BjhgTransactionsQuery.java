package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>Description: 报价回购成交查询</p>
 */
public class BjhgTransactionsQuery extends TradePacket {
	/**
	 * Function number for this query; the (byte[]) constructor also writes it so replies decode as
	 * this request type.
	 */
	public static final 	int FUNCTION_ID = 7722;
	
	/**
	 * Parses received bytes through the superclass, then forces the function id to this class's
	 * value.
	 */
	public BjhgTransactionsQuery(byte[] content){
		super(content);
		this.setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * Empty packet for building an outgoing query.
	 */
	public BjhgTransactionsQuery(){
		super(FUNCTION_ID);
	}
	/**
	 * 当前连接在网关上的唯一标识 
	 */
	@Override
	public void setSessionNo(String value) {
		// Each setter does nothing when table is null; otherwise it drops the old key, then stores
		// the new value as an extra, so repeated calls keep only the last value.
		if (table != null) {
			table.remove("SessionNo");
			// getExtras() runs only on a record-less table and its return value is ignored; it is
			// kept ahead of putExtra.
			if (table.getRecordCount() == 0)
				table.getExtras();
			table.putExtra("SessionNo",value);
		}
	}
	/**
	 * 柜台使用的账户 
	 */
	@Override
	public void setUserCode(String value) {
		if (table != null) {
			table.remove("UserCode");
			if (table.getRecordCount() == 0)
				table.getExtras();
			table.putExtra("UserCode",value);
		}
	}
	/**
	 * 自定义字段1 
	 */
	@Override
	public void setUserParam1(String value) {
		if (table != null) {
			table.remove("UserParam1");
			if (table.getRecordCount() == 0)
				table.getExtras();
			table.putExtra("UserParam1",value);
		}
	}
	/**
	 * 自定义字段2 
	 */
	@Override
	public void setUserParam2(String value) {
		if (table != null) {
			table.remove("UserParam2");
			if (table.getRecordCount() == 0)
				table.getExtras();
			table.putExtra("UserParam2",value);
		}
	}
	/**
	 * 自定义字段3 
	 */
	@Override
	public void setUserParam3(String value) {
		if (table != null) {
			table.remove("UserParam3");
			if (table.getRecordCount() == 0)
				table.getExtras();
			table.putExtra("UserParam3",value);
		}
	}
	/**
	 * 开始日期 
	 */
	public void setBeginDate(String value) {
		if (table != null) {
			table.remove("begin_date");
			if (table.getRecordCount() == 0)
				table.getExtras();
			table.putExtra("begin_date",value);
		}
	}
	/**
	 * 客户端版本 
	 */
	@Override
	public void setClientVer(String value) {
		if (table != null) {
			table.remove("client_ver");
			if (table.getRecordCount() == 0)
				table.getExtras();
			table.putExtra("client_ver",value);
		}
	}
	/**
	 * cpuid 
	 */
	@Override
	public void setCpuid(String value) {
		if (table != null) {
			table.remove("cpuid");
			if (table.getRecordCount() == 0)
				table.getExtras();
			table.putExtra("cpuid",value);
		}
	}
	/**
	 * 硬盘序列号 
	 */
	@Override
	public void setDiskSerialId(String value) {
		if (table != null) {
			table.remove("disk_serial_id");
			if (table.getRecordCount() == 0)
				table.getExtras();
			table.putExtra("disk_serial_id",value);
		}
	}
	/**
	 * 结束日期 
	 */
	public void setEndDate(String value) {
		if (table != null) {
			table.remove("end_date");
			if (table.getRecordCount() == 0)
				table.getExtras();
			table.putExtra("end_date",value);
		}
	}
	/**
	 * 委托密码加密串 
	 */
	@Override
	public void setEntrustSafety(String value) {
		if (table != null) {
			table.remove("entrust_safety");
			if (table.getRecordCount() == 0)
				table.getExtras();
			table.putExtra("entrust_safety",value);
		}
	}
	/**
	 * IMEI编号 
	 */
	public void setImeiCode62(String value) {
		// Stored under "imei_code"; the numeric suffix appears only in the method name.
		if (table != null) {
			table.remove("imei_code");
			if (table.getRecordCount() == 0)
				table.getExtras();
			table.putExtra("imei_code",value);
		}
	}
	/**
	 * 内网ip地址 
	 */
	@Override
	public void setInternalIp(String value) {
		if (table != null) {
			table.remove("internal_ip");
			if (table.getRecordCount() == 0)
				table.getExtras();
			table.putExtra("internal_ip",value);
		}
	}
	/**
	 * mac地址 
	 */
	@Override
	public void setMacAddr(String value) {
		if (table != null) {
			table.remove("mac_addr");
			if (table.getRecordCount() == 0)
				table.getExtras();
			table.putExtra("mac_addr",value);
		}
	}
	/**
	 * 移动设备标识串 
	 */
	@Override
	public void setMobileUuid(String value) {
		if (table != null) {
			table.remove("mobile_uuid");
			if (table.getRecordCount() == 0)
				table.getExtras();
			table.putExtra("mobile_uuid",value);
		}
	}
	/**
	 * 委托方式 
	 */
	@Override
	public void setOpEntrustWay(String value) {
		if (table != null) {
			table.remove("op_entrust_way");
			if (table.getRecordCount() == 0)
				table.getExtras();
			table.putExtra("op_entrust_way",value);
		}
	}
	/**
	 * 操作站点 
	 */
	@Override
	public void setOpStation(String value) {
		if (table != null) {
			table.remove("op_station");
			if (table.getRecordCount() == 0)
				table.getExtras();
			table.putExtra("op_station",value);
		}
	}
	/**
	 * 委托密码 
	 */
	@Override
	public void setPassword(String value) {
		if (table != null) {
			table.remove("password");
			if (table.getRecordCount() == 0)
				table.getExtras();
			table.putExtra("password",value);
		}
	}
	/**
	 * 请求记录数 
	 */
	public void setRequestNum(String value) {
		// The record count is passed as a String and stored unchanged; no range or number check is
		// done here.
		if (table != null) {
			table.remove("request_num");
			if (table.getRecordCount() == 0)
				table.getExtras();
			table.putExtra("request_num",value);
		}
	}
	/**
	 * 加密串 
	 */
	@Override
	public void setSafetyInfo(String value) {
		if (table != null) {
			table.remove("safety_info");
			if (table.getRecordCount() == 0)
				table.getExtras();
			table.putExtra("safety_info",value);
		}
	}
	/**
	 * 版本说明 
	 */
	@Override
	public void setVersion(String value) {
		if (table != null) {
			table.remove("version");
			if (table.getRecordCount() == 0)
				table.getExtras();
			table.putExtra("version",value);
		}
	}
	/**
	 * 营业部代码 
	 */
	public String getBranchNo() {
		// Request-side fields in this class have both a getter and a setter, which read and write
		// the same key, so a value set locally reads back through the getter.
		if (table != null) {
			return table.getValue("branch_no");
		}
		return "";
	}
	/**
	 * 营业部代码 
	 */
	@Override
	public void setBranchNo(String value) {
		if (table != null) {
			table.remove("branch_no");
			if (table.getRecordCount() == 0)
				table.getExtras();
			table.putExtra("branch_no",value);
		}
	}
	/**
	 * 客户代码 
	 */
	@Override
	public String getClientId() {
		if (table != null) {
			return table.getValue("client_id");
		}
		return "";
	}
	/**
	 * 客户代码 
	 */
	@Override
	public void setClientId(String value) {
		if (table != null) {
			table.remove("client_id");
			if (table.getRecordCount() == 0)
				table.getExtras();
			table.putExtra("client_id",value);
		}
	}
	/**
	 * 交易所类别 
	 */
	public String getExchangeType() {
		if (table != null) {
			return table.getValue("exchange_type");
		}
		return "";
	}
	/**
	 * 交易所类别 
	 */
	@Override
	public void setExchangeType(String value) {
		if (table != null) {
			table.remove("exchange_type");
			if (table.getRecordCount() == 0)
				table.getExtras();
			table.putExtra("exchange_type",value);
		}
	}
	/**
	 * 资金账号 
	 */
	@Override
	public String getFundAccount() {
		if (table != null) {
			return table.getValue("fund_account");
		}
		return "";
	}
	/**
	 * 资金账号 
	 */
	@Override
	public void setFundAccount(String value) {
		if (table != null) {
			table.remove("fund_account");
			if (table.getRecordCount() == 0)
				table.getExtras();
			table.putExtra("fund_account",value);
		}
	}
	/**
	 * 定位串 
	 */
	public String getPositionStr() {
		// The position string is read from and written to the same key, so a value returned by one
		// query can be passed back through setPositionStr for the next call.
		if (table != null) {
			return table.getValue("position_str");
		}
		return "";
	}
	/**
	 * 定位串 
	 */
	public void setPositionStr(String value) {
		if (table != null) {
			table.remove("position_str");
			if (table.getRecordCount() == 0)
				table.getExtras();
			table.putExtra("position_str",value);
		}
	}
	/**
	 * 请求序号 
	 */
	public String getSerialNo() {
		if (table != null) {
			return table.getValue("serial_no");
		}
		return "";
	}
	/**
	 * 请求序号 
	 */
	public void setSerialNo(String value) {
		if (table != null) {
			table.remove("serial_no");
			if (table.getRecordCount() == 0)
				table.getExtras();
			table.putExtra("serial_no",value);
		}
	}
	/**
	 * 股东代码 
	 */
	public String getStockAccount() {
		if (table != null) {
			return table.getValue("stock_account");
		}
		return "";
	}
	/**
	 * 股东代码 
	 */
	public void setStockAccount(String value) {
		if (table != null) {
			table.remove("stock_account");
			if (table.getRecordCount() == 0)
				table.getExtras();
			table.putExtra("stock_account",value);
		}
	}
	/**
	 * 证券代码 
	 */
	public String getStockCode() {
		if (table != null) {
			return table.getValue("stock_code");
		}
		return "";
	}
	/**
	 * 证券代码 
	 */
	public void setStockCode(String value) {
		if (table != null) {
			table.remove("stock_code");
			if (table.getRecordCount() == 0)
				table.getExtras();
			table.putExtra("stock_code",value);
		}
	}
	/** 
	 * 买卖方向名称  
	 */
	public String getBsName() {
		// The getters from here on read result fields only; no setters exist for them.
		if (table != null) {
			return table.getValue("bs_name");
		}
		return "";
	}
	/** 
	 * 成交数量  
	 */
	public String getBusinessAmount() {
		// Amounts, balances and rates are returned as raw strings; callers must parse them and
		// handle "" when table is null or the field is empty.
		if (table != null) {
			return table.getValue("business_amount");
		}
		return "";
	}
	/** 
	 * 成交金额  
	 */
	public String getBusinessBalance() {
		if (table != null) {
			return table.getValue("business_balance");
		}
		return "";
	}
	/** 
	 * 客户名称  
	 */
	public String getClientName() {
		if (table != null) {
			return table.getValue("client_name");
		}
		return "";
	}
	/** 
	 * 当前日期  
	 */
	public String getCurrDate() {
		if (table != null) {
			return table.getValue("curr_date");
		}
		return "";
	}
	/** 
	 * 当前时间  
	 */
	public long getCurrTime() {
		// The only numeric getter: it returns 0 when table is null, which looks the same as a time
		// value of 0.
		if (table != null) {
			return table.getLong("curr_time");
		}
		return 0;
	}
	/** 
	 * 委托金额  
	 */
	public String getEntrustBalance() {
		if (table != null) {
			return table.getValue("entrust_balance");
		}
		return "";
	}
	/** 
	 * 买卖方向  
	 */
	public String getEntrustBs() {
		if (table != null) {
			return table.getValue("entrust_bs");
		}
		return "";
	}
	/** 
	 * 委托编号  
	 */
	public String getEntrustNo() {
		if (table != null) {
			return table.getValue("entrust_no");
		}
		return "";
	}
	/** 
	 * 委托属性  
	 */
	public String getEntrustProp() {
		if (table != null) {
			return table.getValue("entrust_prop");
		}
		return "";
	}
	/** 
	 * 委托类型  
	 */
	public String getEntrustType() {
		if (table != null) {
			return table.getValue("entrust_type");
		}
		return "";
	}
	/** 
	 * 交易所类别名称  
	 */
	public String getExchangeTypeName() {
		if (table != null) {
			return table.getValue("exchange_type_name");
		}
		return "";
	}
	/** 
	 * 到期年利率  
	 */
	public String getExpireYearRate() {
		if (table != null) {
			return table.getValue("expire_year_rate");
		}
		return "";
	}
	/** 
	 * 费用0  
	 */
	public String getFare0() {
		// fare0 to fare3 are four separate keys, each read on its own.
		if (table != null) {
			return table.getValue("fare0");
		}
		return "";
	}
	/** 
	 * 费用1  
	 */
	public String getFare1() {
		if (table != null) {
			return table.getValue("fare1");
		}
		return "";
	}
	/** 
	 * 费用2  
	 */
	public String getFare2() {
		if (table != null) {
			return table.getValue("fare2");
		}
		return "";
	}
	/** 
	 * 费用3  
	 */
	public String getFare3() {
		if (table != null) {
			return table.getValue("fare3");
		}
		return "";
	}
	/** 
	 * 交易日期  
	 */
	public String getInitDate() {
		if (table != null) {
			return table.getValue("init_date");
		}
		return "";
	}
	/** 
	 * 币种  
	 */
	public String getMoneyType() {
		if (table != null) {
			return table.getValue("money_type");
		}
		return "";
	}
	/** 
	 * 提前终止年利率  
	 */
	public String getPreendYearRate() {
		if (table != null) {
			return table.getValue("preend_year_rate");
		}
		return "";
	}
	/** 
	 * 属性名称  
	 */
	public String getPropName() {
		if (table != null) {
			return table.getValue("prop_name");
		}
		return "";
	}
	/** 
	 * 报价回购属性
	 */
	public String getQrpProp() {
		if (table != null) {
			return table.getValue("qrp_prop");
		}
		return "";
	}
	/** 
	 * 实时状态  
	 */
	public String getRealStatus() {
		if (table != null) {
			return table.getValue("real_status");
		}
		return "";
	}
	/** 
	 * 席位号  
	 */
	public String getSeatNo() {
		if (table != null) {
			return table.getValue("seat_no");
		}
		return "";
	}
	/** 
	 * 状态说明  
	 */
	public String getStatusName() {
		if (table != null) {
			return table.getValue("status_name");
		}
		return "";
	}
	/** 
	 * 证券名称  
	 */
	public String getStockName() {
		if (table != null) {
			return table.getValue("stock_name");
		}
		return "";
	}
	/** 
	 * 总金额  
	 */
	public String getTotalBalance() {
		if (table != null) {
			return table.getValue("total_balance");
		}
		return "";
	}
	/** 
	 * 类型名称  
	 */
	public String getTypeName() {
		if (table != null) {
			return table.getValue("type_name");
		}
		return "";
	}
}
