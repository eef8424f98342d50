/*
 * Carries function number 301: the no-argument constructor starts a request whose columns include
 * stock code, exchange type, entrust price and direction, and the byte-array constructor starts a
 * response. That response is read through getters such as getEnableAmount, getDelistDate and
 * getWarningInfo. Each setter adds its column to the inherited dataset, appends a row only when
 * none exists and writes the string there, so every request field lands in the same single row.
 * Getters map one method to one fixed column and return an empty string when the dataset is null,
 * and setters store nothing in that case.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginEnabledAmountQuery extends MarginTradePacket {

	/**
	 *  功能号: 301
	 */
	public static final int FUNCTION_ID = 301;

	/**
	 *  构造函数 (响应数据)
	 */
	public MarginEnabledAmountQuery(byte[] bytes) {
		super(bytes);
		// Applied after super(bytes) completes, so 301 is the last function id set on a response,
		// whatever the byte array carried.
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 *  构造函数 (请求数据)
	 */
	public MarginEnabledAmountQuery() {
		// Request form: the superclass gets only FUNCTION_ID, and the setters add each column
		// later.
		super(FUNCTION_ID);
	}

	/**
	 * setter方法: 会话号
	 */
	@Override
	public void setSessionNo(String session_no) {
		// With a null dataset this override does nothing: no column, no row, no error.
		if(this.dataset != null)
		{
			// The column key is the camel-case 'SessionNo'; the UserCode and UserParam setters
			// follow the same style, while the later setters use snake-case keys.
			this.dataset.addColumn("SessionNo");
			// All setters share this guard, so the first one called on an empty dataset creates
			// the only row, e.g. setStockCode then setEntrustPrice leaves getRowCount() at 1.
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
	 * setter方法: 银行可用金额
	 */
	public void setBkEnableBalance(String bk_enable_balance) {
		if(this.dataset != null)
		{
			// Stored as the caller's string; this class does not check that it is numeric.
			this.dataset.addColumn("bk_enable_balance");
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("bk_enable_balance", bk_enable_balance);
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
	 * setter方法: 公司风险等级
	 */
	public void setCorpRiskLevel(String corp_risk_level) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("corp_risk_level");
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("corp_risk_level", corp_risk_level);
		}
	}

	/**
	 * setter方法: 买卖方向
	 */
	public void setEntrustBs(String entrust_bs) {
		if(this.dataset != null)
		{
			// Whatever code the caller passes is written verbatim; no set of allowed values is
			// enforced here.
			this.dataset.addColumn("entrust_bs");
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("entrust_bs", entrust_bs);
		}
	}

	/**
	 * setter方法: 委托价格
	 */
	public void setEntrustPrice(String entrust_price) {
		if(this.dataset != null)
		{
			// The price is kept as text, e.g. "10.50" stays "10.50" with no parsing, scaling or
			// rounding in this method.
			this.dataset.addColumn("entrust_price");
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("entrust_price", entrust_price);
		}
	}

	/**
	 * setter方法: 委托属性
	 */
	public void setEntrustProp(String entrust_prop) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("entrust_prop");
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("entrust_prop", entrust_prop);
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
	 * setter方法: 交易所类型
	 */
	@Override
	public void setExchangeType(String exchange_type) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("exchange_type");
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("exchange_type", exchange_type);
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
	public void setImeiCode8(String imei_code) {
		if(this.dataset != null)
		{
			// Writes 'imei_code'; calling it again adds no row since getRowCount() is already 1.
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
			this.dataset.addColumn("password");
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("password", password);
		}
	}

	/**
	 * setter方法: 股东代码
	 */
	public void setStockAccount(String stock_account) {
		if(this.dataset != null)
		{
			// Stock account and stock code are separate columns; setting one leaves the other
			// untouched.
			this.dataset.addColumn("stock_account");
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("stock_account", stock_account);
		}
	}

	/**
	 * setter方法: 股票代码
	 */
	public void setStockCode(String stock_code) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("stock_code");
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("stock_code", stock_code);
		}
	}

	/**
	 * setter方法: 版本
	 */
	@Override
	public void setVersion(String version) {
		if(this.dataset != null)
		{
			// Overrides the inherited setter, storing into the 'version' column, distinct from
			// 'client_ver'.
			this.dataset.addColumn("version");
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString("version", version);
		}
	}

	/**
	 * getter方法: 退市日期
	 */
	public String getDelistDate() {
		if(dataset!=null)
		{
			// The date comes back as the stored string with no date parsing, so any format check
			// is up to the caller.
			return dataset.getString("delist_date");
		}
		return "";
	}

	/**
	 * getter方法: 资格风险匹配标志
	 */
	public String getEligRiskmatchFlag() {
		if(dataset!=null)
		{
			return dataset.getString("elig_riskmatch_flag");
		}
		return "";
	}

	/**
	 * getter方法: 可用数量
	 */
	public String getEnableAmount() {
		if(dataset!=null)
		{
			// The quantity is a string as stored; callers wanting arithmetic must convert it
			// themselves.
			return dataset.getString("enable_amount");
		}
		return "";
	}

	/**
	 * getter方法: 返回信息
	 */
	@Override
	public String getErrorInfo() {
		if(dataset!=null)
		{
			// Overrides the inherited getter to read 'error_info' from this packet's dataset,
			// giving "" when the dataset is null.
			return dataset.getString("error_info");
		}
		return "";
	}

	/**
	 * getter方法: 错误编号
	 */
	public String getErrorNumber() {
		if(dataset!=null)
		{
			// Reads the 'error_no' column and returns it as text, so a numeric comparison needs
			// parsing first.
			return dataset.getString("error_no");
		}
		return "";
	}

	/**
	 * getter方法: 剩余天数
	 */
	public String getResidualDays() {
		if(dataset!=null)
		{
			// Returned raw from 'residual_days'; it is not derived here from getDelistDate or any
			// clock.
			return dataset.getString("residual_days");
		}
		return "";
	}

	/**
	 * getter方法: 股票板块
	 */
	public String getStockPlate() {
		if(dataset!=null)
		{
			return dataset.getString("stock_plate");
		}
		return "";
	}

	/**
	 * getter方法: 警告信息
	 */
	public String getWarningInfo() {
		if(dataset!=null)
		{
			// Like every getter here, it falls back to "" when the dataset is null and otherwise
			// passes getString's result through.
			return dataset.getString("warning_info");
		}
		return "";
	}
}
