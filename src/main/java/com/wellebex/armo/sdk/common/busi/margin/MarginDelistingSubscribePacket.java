/*
 * Carries function number 262: the no-argument constructor starts a request whose fields are set
 * one by one, and the byte-array constructor starts a response whose outcome is read through
 * getErrorCode and getErrorResult. Each setter adds its column to the inherited dataset, appends a
 * row only when the dataset has none, and writes the string there, so all values end up in one
 * shared row. Most setters are overrides that put the value into this packet's dataset under a
 * column key fixed here. When the dataset is null, setters store nothing and getters return an
 * empty string.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginDelistingSubscribePacket extends MarginTradePacket {

	/**
	 *  功能号: 262
	 */
	public static final int FUNCTION_ID = 262;

	/**
	 *  构造函数 (响应数据)
	 */
	public MarginDelistingSubscribePacket(byte[] bytes) {
		super(bytes);
		// Set after super(bytes) returns, so 262 is the last function id applied to a response,
		// however the superclass handled the bytes.
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 *  构造函数 (请求数据)
	 */
	public MarginDelistingSubscribePacket() {
		// Request form: only FUNCTION_ID goes to the superclass; the setters add their columns
		// afterwards.
		super(FUNCTION_ID);
	}

	/**
	 * setter方法: 会话号
	 */
	@Override
	public void setSessionNo(String session_no) {
		// A null dataset makes this override a silent no-op; the session number is neither stored
		// nor reported as lost.
		if(this.dataset != null)
		{
			// The key is the camel-case 'SessionNo' rather than the snake-case parameter name, as
			// with UserCode and UserParam1 to UserParam3; editing the literal changes which column
			// receives the value.
			this.dataset.addColumn("SessionNo");
			// Every setter shares this guard: only the first write to an empty dataset appends a
			// row, e.g. setSessionNo then setUserCode gives getRowCount() of 1 with both columns
			// in it.
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("SessionNo", session_no);
		}
	}

	/**
	 * setter方法: 用户代码
	 */
	@Override
	public void setUserCode(String user_code) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("UserCode");
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("UserCode", user_code);
		}
	}

	/**
	 * setter方法: 用户参数1
	 */
	@Override
	public void setUserParam1(String user_param1) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("UserParam1");
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("UserParam1", user_param1);
		}
	}

	/**
	 * setter方法: 用户参数2
	 */
	@Override
	public void setUserParam2(String user_param2) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("UserParam2");
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("UserParam2", user_param2);
		}
	}

	/**
	 * setter方法: 用户参数3
	 */
	@Override
	public void setUserParam3(String user_param3) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("UserParam3");
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("UserParam3", user_param3);
		}
	}

	/**
	 * setter方法: 批量信息
	 */
	public void setBatchInfo(String batch_info) {
		if(this.dataset != null)
		{
			// From this setter on, column keys are snake-case, unlike the camel-case keys above.
			this.dataset.addColumn("batch_info");
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("batch_info", batch_info);
		}
	}

	/**
	 * setter方法: 营业部代码
	 */
	@Override
	public void setBranchNo(String branch_no) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("branch_no");
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("branch_no", branch_no);
		}
	}

	/**
	 * setter方法: 客户号
	 */
	@Override
	public void setClientId(String client_id) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("client_id");
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("client_id", client_id);
		}
	}

	/**
	 * setter方法: 客户端版本号
	 */
	@Override
	public void setClientVer(String client_ver) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("client_ver");
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("client_ver", client_ver);
		}
	}

	/**
	 * setter方法: cpu id
	 */
	@Override
	public void setCpuid(String cpuid) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("cpuid");
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("cpuid", cpuid);
		}
	}

	/**
	 * setter方法: 硬盘序列号id
	 */
	@Override
	public void setDiskSerialId(String disk_serial_id) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("disk_serial_id");
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("disk_serial_id", disk_serial_id);
		}
	}

	/**
	 * setter方法: 委托安全信息
	 */
	@Override
	public void setEntrustSafety(String entrust_safety) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("entrust_safety");
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("entrust_safety", entrust_safety);
		}
	}

	/**
	 * setter方法: 资金账号
	 */
	@Override
	public void setFundAccount(String fund_account) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("fund_account");
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("fund_account", fund_account);
		}
	}

	/**
	 * setter方法: 手机imei码
	 */
	public void setImeiCode7(String imei_code) {
		// Writes the 'imei_code' column; a repeated call adds no second row because getRowCount()
		// is already 1.
		if(this.dataset != null)
		{
			this.dataset.addColumn("imei_code");
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("imei_code", imei_code);
		}
	}

	/**
	 * setter方法: 内网ip
	 */
	@Override
	public void setInternalIp(String internal_ip) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("internal_ip");
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("internal_ip", internal_ip);
		}
	}

	/**
	 * setter方法: mac地址
	 */
	@Override
	public void setMacAddr(String mac_addr) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("mac_addr");
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("mac_addr", mac_addr);
		}
	}

	/**
	 * setter方法: 机器码
	 */
	@Override
	public void setMachineCode(String machine_code) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("machine_code");
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("machine_code", machine_code);
		}
	}

	/**
	 * setter方法: 手机uuid
	 */
	@Override
	public void setMobileUuid(String mobile_uuid) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("mobile_uuid");
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("mobile_uuid", mobile_uuid);
		}
	}

	/**
	 * setter方法: 委托方式
	 */
	@Override
	public void setOpEntrustWay(String op_entrust_way) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("op_entrust_way");
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("op_entrust_way", op_entrust_way);
		}
	}

	/**
	 * setter方法: 操作站点
	 */
	@Override
	public void setOpStation(String op_station) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("op_station");
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("op_station", op_station);
		}
	}

	/**
	 * setter方法: 密码
	 */
	@Override
	public void setPassword(String password) {
		if(this.dataset != null)
		{
			// The password is stored as a plain String cell like any other field; this method
			// applies no transformation to it.
			this.dataset.addColumn("password");
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("password", password);
		}
	}

	/**
	 * setter方法: 备注
	 */
	public void setRemark(String remark) {
		if(this.dataset != null)
		{
			// The remark is written as given, with no length check or trimming in this method.
			this.dataset.addColumn("remark");
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("remark", remark);
		}
	}

	/**
	 * setter方法: 安全信息
	 */
	@Override
	public void setSafetyInfo(String safety_info) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("safety_info");
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("safety_info", safety_info);
		}
	}

	/**
	 * setter方法: 版本
	 */
	@Override
	public void setVersion(String version) {
		if(this.dataset != null)
		{
			// Overrides the inherited setter; the value goes into the 'version' column, separate
			// from the 'client_ver' column written by setClientVer.
			this.dataset.addColumn("version");
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("version", version);
		}
	}

	/**
	 * getter方法: 结果代码
	 */
	public String getErrorCode() {
		// Returns "" when the dataset is null, so an empty result alone does not show whether a
		// response was parsed.
		if(dataset!=null)
		{
			return dataset.getString("error_code");
		}
		return "";
	}

	/**
	 * getter方法: 返回结果
	 */
	public String getErrorResult() {
		if(dataset!=null)
		{
			// Read independently of getErrorCode; the two columns are not combined or
			// cross-checked here.
			return dataset.getString("error_result");
		}
		return "";
	}
}
