/*
 * Describes a single request of function 7705, which the class javadoc names as an early
 * repurchase submission for a quote repurchase reservation. Every field is kept in the inherited
 * dataset as a named string column. Each setter follows the same steps: it does nothing when
 * dataset is null, otherwise it adds the column, appends a row if none exists yet, and writes the
 * value. The three getters read the serial number and the error columns, and return "" when there
 * is no dataset. Setters can be called in any order, because whichever runs first creates the row
 * that the rest then fill in.
 */
package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>Description: 报价回购预约提前购回 提交</p>
 */
public class BjhgReservationAheadCommitPacket extends TradePacket {

	/**
	 * Function id 7705, passed to the parent by the no-argument constructor and set explicitly by
	 * the byte-array constructor.
	 */
	public static final int FUNCTION_ID = 7705;
	
	public BjhgReservationAheadCommitPacket(byte[] content){
		// The byte-array path gives only the content to the parent, so the id is applied on the
		// next line, after the parent constructor has returned.
		super(content);
		this.setFunctionId(FUNCTION_ID);
	}
	
	public BjhgReservationAheadCommitPacket(){
		// A fresh request packet: the parent receives the id directly and no content is parsed
		// here.
		super(FUNCTION_ID);
	}
	
	/**
	 * 当前连接在网关上的唯一标识 
	 */
	@Override
	public void setSessionNo(String value) {
		// A null dataset makes this setter, and every other setter here, a silent no-op, so the
		// caller gets no error and the value is lost.
		if (dataset != null) {
			// addColumn runs on every call, even when the column was added by an earlier call of
			// the same setter.
			dataset.addColumn("SessionNo");
			// This check is why setter order does not matter: on an empty dataset the first setter
			// appends the row, and later setters see a row count of 1 and append nothing.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// Column keys are used exactly as written, so "SessionNo" keeps its mixed case while
			// most other fields use lower-case underscore names such as "branch_no".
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
	 * 记录生成日期 
	 */
	public void setAddDate(String value) {
		if (dataset != null) {
			// add_date and entrust_date are passed through as plain strings; no date format is
			// checked or converted here.
			dataset.addColumn("add_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("add_date",value);
		}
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
	public void setClientId(String value) {
		if (dataset != null) {
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_id",value);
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
	 * 委托日期 
	 */
	public void setEntrustDate(String value) {
		if (dataset != null) {
			dataset.addColumn("entrust_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_date",value);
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
	public void setFundAccount(String value) {
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account",value);
		}
	}
	/**
	 * IMEI编号 
	 */
	public void setImeiCode61(String value) {
		if (dataset != null) {
			// setImeiCode61 writes the same "imei_code" key that other packets use; only the
			// method name carries the suffix.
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
			// The password is written as a plain string column just like every other field;
			// nothing in this class transforms it.
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("password",value);
		}
	}
	/**
	 * 上次交易日 
	 */
	public void setPreDate(String value) {
		if (dataset != null) {
			dataset.addColumn("pre_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("pre_date",value);
		}
	}
	/**
	 * 预约类型 
	 */
	public void setQrpPreType(String value) {
		if (dataset != null) {
			// qrp_pre_type is the reservation type for this request and is stored unchecked;
			// allowed values are not enforced here.
			dataset.addColumn("qrp_pre_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("qrp_pre_type",value);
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
	 * 请求序号 
	 */
	public String getSerialNo() {
		if (dataset != null) {
			// Reads the serial_no column that setSerialNo writes; when dataset is null the method
			// falls through to the empty-string return below.
			return dataset.getString("serial_no");
		}
		// "" here means only that there is no dataset; it cannot be told apart from a column that
		// really holds an empty string.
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
	 * 返回信息  
	 */
	@Override
	public String getErrorInfo() {
		if (dataset != null) {
			// error_info and error_no are only read and never set in this class, so they are
			// filled from the packet's content rather than by the caller.
			return dataset.getString("error_info");
		}
		return "";
	}
	/** 
	 * 错误代码  
	 */
	public String getErrorNo77() {
		if (dataset != null) {
			// getErrorNo77 returns the error code as a String, so callers must parse it themselves
			// if they need a number.
			return dataset.getString("error_no");
		}
		return "";
	}
}
