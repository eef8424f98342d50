package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>Description: 报价回购预约提前购回 提交</p>
 */
public class BjhgReservationAheadCommitPacket extends TradePacket {

	/**
	 * Function number this packet carries; the (byte[]) constructor sets it explicitly so a
	 * decoded buffer is always tagged as this request whatever its header held.
	 */
	public static final int FUNCTION_ID = 7705;
	
	/**
	 * Builds the packet from received bytes; the superclass parses the content, then the function
	 * id is overwritten with this class's value.
	 */
	public BjhgReservationAheadCommitPacket(byte[] content){
		super(content);
		this.setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * Builds an empty request packet for sending, passing the function id to the superclass.
	 */
	public BjhgReservationAheadCommitPacket(){
		super(FUNCTION_ID);
	}
	
	/**
	 * 当前连接在网关上的唯一标识 
	 */
	@Override
	public void setSessionNo(String value) {
		// Every setter here is a no-op while table is null, so values set before a table exists
		// are silently dropped.
		if (table != null) {
			// Removing first keeps a single entry per key, so setting a field twice leaves only
			// the last value.
			table.remove("SessionNo");
			// When the table has no records, getExtras() is called before putExtra; its result is
			// discarded, so the call matters only for whatever it prepares inside the table.
			if (table.getRecordCount() == 0)
				table.getExtras();
			// Values go in as extras rather than record fields, so they are sent alongside the
			// request and not as a data row.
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
	 * 记录生成日期 
	 */
	public void setAddDate(String value) {
		// Has no @Override, so this field exists only on this packet and not on TradePacket.
		if (table != null) {
			table.remove("add_date");
			if (table.getRecordCount() == 0)
				table.getExtras();
			table.putExtra("add_date",value);
		}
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
	public void setClientId(String value) {
		if (table != null) {
			table.remove("client_id");
			if (table.getRecordCount() == 0)
				table.getExtras();
			table.putExtra("client_id",value);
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
	 * 委托日期 
	 */
	public void setEntrustDate(String value) {
		if (table != null) {
			table.remove("entrust_date");
			if (table.getRecordCount() == 0)
				table.getExtras();
			table.putExtra("entrust_date",value);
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
	public void setFundAccount(String value) {
		if (table != null) {
			table.remove("fund_account");
			if (table.getRecordCount() == 0)
				table.getExtras();
			table.putExtra("fund_account",value);
		}
	}
	/**
	 * IMEI编号 
	 */
	public void setImeiCode61(String value) {
		// The suffix in the method name is not part of the key; the value is stored under
		// "imei_code".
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
		// The password is stored as plain text in the table under "password", the same way as
		// every other extra.
		if (table != null) {
			table.remove("password");
			if (table.getRecordCount() == 0)
				table.getExtras();
			table.putExtra("password",value);
		}
	}
	/**
	 * 上次交易日 
	 */
	public void setPreDate(String value) {
		if (table != null) {
			table.remove("pre_date");
			if (table.getRecordCount() == 0)
				table.getExtras();
			table.putExtra("pre_date",value);
		}
	}
	/**
	 * 预约类型 
	 */
	public void setQrpPreType(String value) {
		// No @Override: the reservation type key is specific to this commit request.
		if (table != null) {
			table.remove("qrp_pre_type");
			if (table.getRecordCount() == 0)
				table.getExtras();
			table.putExtra("qrp_pre_type",value);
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
	 * 请求序号 
	 */
	public String getSerialNo() {
		// Every getter returns "" when table is null, so an empty string cannot tell an absent
		// table from an empty field.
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
	 * 返回信息  
	 */
	@Override
	public String getErrorInfo() {
		if (table != null) {
			return table.getValue("error_info");
		}
		return "";
	}
	/** 
	 * 错误代码  
	 */
	public String getErrorNo77() {
		// Reads "error_no" directly from the table; the name suffix is not part of the key.
		if (table != null) {
			return table.getValue("error_no");
		}
		return "";
	}
}
